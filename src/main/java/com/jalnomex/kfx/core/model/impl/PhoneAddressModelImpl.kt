/*
 * Reads the phone's contacts and syncs their invite status with a server. getLocalContacts queries
 * the Android contacts provider, normalizes and deduplicates numbers, drops the caller's own
 * number and non-mobile numbers, and loads avatars. getContactPage sends those numbers to
 * inviteMobileFriends, writes the returned statuses into the same list objects and wraps the list
 * with the returned userCode. searchContacts sends invitation SMS for a given list and emits that
 * list.
 */
package com.jalnomex.kfx.core.model.impl

import android.content.ContentUris
import android.database.Cursor
import android.graphics.BitmapFactory
import android.provider.ContactsContract
import com.blankj.utilcode.util.RegexUtils
import com.jalnomex.kfx.core.app.getApplication
import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.model.entity.ContactsInfo
import com.jalnomex.kfx.core.model.api.ContactsApi
import com.jalnomex.kfx.core.model.gen.AppDaoMaster
import com.jalnomex.kfx.core.model.network.api.InviteApi
import com.jalnomex.kfx.core.util.LogUtils
import com.jalnomex.kfx.core.util.PinyinUtils
import com.jalnomex.kfx.core.util.StringUtils
import com.jalnomex.kfx.core.util.applySchedulers
import com.jalnomex.kfx.core.util.getAsString2
import com.jalnomex.kfx.core.util.handleResult
import com.google.gson.JsonElement
import retrofit2.Retrofit
import rx.Observable
import java.util.regex.Pattern

class PhoneAddressModelImpl(dataBaseHelper: AppDaoMaster.UpgradeOpenHelper,
                            retrofit: Retrofit)
  : BaseRepository(dataBaseHelper, retrofit), ContactsApi {

  private val service: InviteApi = retrofit.create(InviteApi::class.java)

  override fun getContacts(myPhoneNumber: String): Observable<ArrayList<ContactsInfo>> {
    // unsafeCreate runs getLocalContacts on the subscribing thread at every subscription, with no
    // scheduler applied here, and emits one list before completing.
    return Observable.unsafeCreate<ArrayList<ContactsInfo>> { subscriber ->
      subscriber.onNext(getLocalContacts(myPhoneNumber)
      )
      subscriber.onCompleted()
    }
  }

  override fun getContactPage(myPhoneNumber: String, token: String): Observable<CommonListEntity<ContactsInfo>> {
    return getContacts(myPhoneNumber)
      .flatMap {
        val numbers = StringUtils.joinList(it, DealNumberMapper)
        service.inviteMobileFriends(token, numbers).handleResult().applySchedulers().map { json ->
          applyInviteStatus(it, json.get("Invitation"))
          val entity = CommonListEntity<ContactsInfo>()
          entity.jsonMap["userCode"] = json.getAsString2("userCode", "")
          entity.list = it
          entity
        }
      }
  }

  /**
   * Emits the list passed in through ConstantListFunc, not data parsed from the SMS response.
   */
  override fun searchContacts(token: String, userCode: String, list: ArrayList<ContactsInfo>) =
    service.sendInvitationSms(token, StringUtils.joinList(list, InviteNumberMapper), userCode)
      .handleResult().applySchedulers()
      .map(ConstantListFunc(list))

  /**
   * 填充手机联系人列表的邀请状态
   */
  private fun applyInviteStatus(infos: ArrayList<ContactsInfo>?, arrayJson: JsonElement?) {
    // Returns without changes when any input is missing, so every contact keeps its previous
    // status.
    if (infos == null || arrayJson == null || arrayJson.asJsonArray == null) return
    for (json in arrayJson.asJsonArray) {
      val obj = json.asJsonObject
      val mobile = obj.get("mobile")?.asString
      val status = obj.get("status")?.asString
      // Only the first contact with an equal number is updated, and getLocalContacts keeps each
      // number only once, so any match is unique.
      for (info in infos) {
        val number = info.number
        if (number != null && number == mobile) {
          info.msgInviteStatus = status
          // Only the statuses invited and registered mark the contact as messaged; any other
          // status or a missing one sets this to false.
          info.hasSendMessage = status == "invited" || status == "registered"
          break
        }
      }
    }
  }

  /**
   * 读取本地手机通讯录
   *
   * @param myNumber 过滤掉自己的号码
   * @return 通讯录中的手机号联系人
   */
  private fun getLocalContacts(myNumber: String): ArrayList<ContactsInfo> {
    // Matches every non-digit, so spaces, dashes and a plus sign are stripped from numbers.
    val p = Pattern.compile("[^0-9]")
    val infolist = ArrayList<ContactsInfo>()
    // Holds every normalized number seen so far, including rejected ones, so later duplicates are
    // skipped.
    val numSet = ArrayList<String>()
    var cursor: Cursor? = null
    try {
      cursor = getApplication().contentResolver.query(
        ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
        arrayOf<String>(ContactsContract.Data.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY, ContactsContract.Data.PHOTO_ID, ContactsContract.Data.CONTACT_ID, ContactsContract.CommonDataKinds.Phone.NUMBER),
        null,
        null,
        ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY)
      assert(cursor != null)
      while (cursor!!.moveToNext()) {
        val name = cursor.getString(cursor.getColumnIndex(ContactsContract.Data.DISPLAY_NAME))
        var number = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
        val contactid = cursor.getInt(cursor.getColumnIndex(ContactsContract.Data.CONTACT_ID)
        ).toLong()
        val dh = cursor.getLong(cursor.getColumnIndex(ContactsContract.Data.PHOTO_ID))
        val sortKey = cursor.getString(1)
        val startIndex = PinyinUtils.getFirstLetter(sortKey)

        var info: ContactsInfo? = null
        if (number != null) {
          // Example: a stored number of +86 138-0013-8000 becomes 8613800138000, then loses the 86
          // prefix and ends as 13800138000.
          number = p.matcher((number)).replaceAll("").trim({ it <= ' ' })
          if (number.startsWith("86")) {
            number = number.substring(2)
          }
          // The own number is compared after normalization, so myNumber must already be digits
          // only and carry no 86 prefix.
          if (number != myNumber && !numSet.contains(number)) {
            numSet.add(number)
            if (RegexUtils.isMobileExact(number)) {
              info = ContactsInfo(name, number, startIndex, contactid, dh)
            }
          }
        }

        if (info != null) {
          try {
            val uri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactid)
            // This stream is null when the contact has no photo, hence the null-safe close after
            // decoding.
            val stream = ContactsContract.Contacts.openContactPhotoInputStream(getApplication().contentResolver, uri)
            try {
              info.avatar = BitmapFactory.decodeStream(stream)
            } finally {
              stream?.close()
            }
          } catch (ex: Exception) {
            // 头像读取失败时不设置头像
          }

          // Contacts with no display name are dropped here, although their number is already
          // recorded in numSet.
          if (name != null) {
            infolist.add(info)
          }

        }
      }
      cursor.close()
    } catch (e: Exception) {
      // Any query or read failure ends the loop, and the contacts gathered so far are still
      // returned.
      LogUtils.logError(e)
    } finally {
      if (cursor != null) {
        cursor.close()
      }
    }
    return infolist
  }

}
