/*
 * Turns system network broadcasts into connectivity flags posted on RxBus under event code 49.
 * Wi-Fi enable and disable broadcasts are only logged. Wi-Fi network-state and general
 * connectivity broadcasts each read a NetworkInfo extra and post true or false. Each action is
 * checked on its own, and both network branches post to the same code, so subscribers can receive
 * a signal from either kind of broadcast.
 */
package com.jalnomex.kfx.core.util.broadcastreceiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Parcelable
import com.jalnomex.kfx.core.util.LogUtils
import com.jalnomex.kfx.core.util.loading.RxBus

class NetworkConnectChangedReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (WifiManager.WIFI_STATE_CHANGED_ACTION == intent.action) {
            //这个监听wifi的打开与关闭，与wifi的连接无关
            LogUtils.logDebug("TAG", "wifiState:" + intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0))
        }
        if (WifiManager.NETWORK_STATE_CHANGED_ACTION == intent.action) {
            // The extra can be absent, so a missing NetworkInfo posts nothing rather than a false
            // disconnect.
            val parcelableExtra = intent.getParcelableExtra<Parcelable>(WifiManager.EXTRA_NETWORK_INFO)
            //检测wifi连接状态的广播
            if (parcelableExtra != null) {
                // 获取联网状态的NetworkInfo 对象
                val networkInfo = parcelableExtra as NetworkInfo
                //获取的State对象则代表着连接成功与否等状态
                val connected = networkInfo.state == NetworkInfo.State.CONNECTED
                LogUtils.logDebug("isConnected:$connected")
                //判断网络是否已经连接
                RxBus.getInstance().postWithPayload(49, connected)
            }
        }

        if (ConnectivityManager.CONNECTIVITY_ACTION == intent.action) {
            val parcelableExtra = intent.getParcelableExtra<Parcelable>(ConnectivityManager.EXTRA_NETWORK_INFO)
            if (parcelableExtra != null) {
                val networkInfo = parcelableExtra as NetworkInfo
                val networkType = networkInfo.type
                // Connected requires both the CONNECTED state and isAvailable. A connected network
                // that is neither Wi-Fi nor mobile posts nothing, but any other state posts false
                // whatever the network type.
                if (NetworkInfo.State.CONNECTED == networkInfo.state && networkInfo.isAvailable) {
                    if (networkType == ConnectivityManager.TYPE_WIFI || networkType == ConnectivityManager.TYPE_MOBILE) {
                        LogUtils.logInfo(getConnectionType(networkType) + "连上")
                        RxBus.getInstance().postWithPayload(49, true)
                    }
                } else {
                    // For types other than mobile or Wi-Fi the label is empty, so only the suffix
                    // is logged.
                    LogUtils.logInfo(getConnectionType(networkType) + "断开")
                    RxBus.getInstance().postWithPayload(49, false)
                }
            }
        }
    }

    /**
     * Maps only mobile and Wi-Fi to a readable label; any other type returns the empty string.
     */
    private fun getConnectionType(type: Int): String {
        val connType = ""
        if (type == ConnectivityManager.TYPE_MOBILE) {
            return "移动网络数据"
        } else if (type == ConnectivityManager.TYPE_WIFI) {
            return "WIFI网络"
        }
        return connType
    }

}
