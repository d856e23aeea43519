/*
 * Shows the rejected-application screen from its data-binding layout, and lets the user go back
 * and revise the submitted material. Tapping the revision text replaces this screen with a
 * MerchantEnterFragment whose arguments carry true under AppNavigator's merchant-enter key.
 */
package com.jalnomex.kfx.vipcenter.view

import android.os.Bundle
import com.jalnomex.kfx.core.app.AppNavigator
import com.jalnomex.kfx.core.util.throttleFirstClick
import com.jalnomex.kfx.core.view.fragment.BaseDataBindingFragment
import com.jalnomex.kfx.vipcenter.R
import com.jalnomex.kfx.vipcenter.databinding.FragmentMerchantEnterUnpassBinding

class MerchantEnterUnpassFragment : BaseDataBindingFragment<FragmentMerchantEnterUnpassBinding>() {
    override fun getLayoutId() = R.layout.fragment_merchant_enter_unpass

    override fun initViews(binding: FragmentMerchantEnterUnpassBinding?) {
        // Built once per initViews call, so every tap hands the host this same instance.
        val fragment = MerchantEnterFragment().apply {
            arguments = Bundle().apply {
                putBoolean(AppNavigator.merchantEnterArgKey(), true)
            }
        }
        // Reads the view through this.binding rather than the nullable parameter.
        // throttleFirstClick guards against repeated taps.
        this.binding.revisionMaterialText.throttleFirstClick {
            resolveHost().replaceFragment(fragment, true)
        }
    }
}
