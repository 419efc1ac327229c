/*
 * Shows a company's business registration details, read from the CompanyDetailsActivityV2 that
 * hosts it. onStateCreate calls init, which takes mDetailData from that activity and, if it is
 * present, fills the text fields.
 */
package com.jalnevel.module.home.fragment

import com.jalnevel.module.common.ktx.timestampToString
import com.jalnevel.module.home.R
import com.jalnevel.module.home.activity.company.CompanyDetailsActivityV2
import com.jalnevel.module.home.bean.CompanyDetailEntity
import com.jalnevel.module.home.databinding.BusinessInfoFragmentBinding
import com.jalnevel.module.lib_base.fragment.BaseBindingFragment

class BusinessInfoFragment:BaseBindingFragment<BusinessInfoFragmentBinding>() {


    override fun onStateCreate() {
        super.onStateCreate()
        init()
    }

    override fun init(isRegister: Boolean) {
        super.init(isRegister)
        // This cast throws if the fragment is placed in any other activity.
        val mainActivity=requireActivity() as CompanyDetailsActivityV2
        // If the details have not been loaded yet, the fields keep their layout defaults.
        mainActivity.mDetailData?.let { setData(it) }

    }

    private fun setData(it: CompanyDetailEntity) {
        binding.tvCompanyName.text=it.companyName
        binding.tvLawer.text=it.legalPersons?:""
        // The founding timestamp is shown as a date only, for example 2020-03-15.
        binding.tvCreateDate.text=timestampToString(it.founded,"yyyy-MM-dd")
        // The capital is divided by 10000 and rounded to two decimals for the w_yuan string, so
        // 250000.0 becomes "25.00".
        binding.tvRegisteredCapital.text=getString(R.string.w_yuan, String.format("%.2f",it.registeredCapital/10000))
        binding.tvSocialCreditIdentifier.text=it.code
        binding.tvRegisteredAdd.text=it.registeredAddress

    }
}
