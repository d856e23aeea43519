/*
 * Shows the auditing layout for type "1" in MerchantEnterActivity. initViews binds nothing, and
 * onDestroyView only calls the base class.
 */
package com.jalnomex.kfx.vipcenter.view

import com.jalnomex.kfx.core.view.fragment.BaseDataBindingFragment
import com.jalnomex.kfx.vipcenter.R
import com.jalnomex.kfx.vipcenter.databinding.FragmentMerchantEnterAuditingBinding

class MerchantEnterOutFragment : BaseDataBindingFragment<FragmentMerchantEnterAuditingBinding>() {
    override fun getLayoutId() = R.layout.fragment_merchant_enter_auditing

    override fun initViews(binding: FragmentMerchantEnterAuditingBinding?) {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
