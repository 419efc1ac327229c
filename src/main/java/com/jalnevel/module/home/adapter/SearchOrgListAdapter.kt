/*
 * Binds organization search results with the tenant name, the first manager's masked name and
 * phone, and a tap that hands the item to callback1. maskName masks names, and
 * desensitizePhoneNumber masks phones, passing hyphenated numbers on to desensitizeLandline.
 */
package com.jalnevel.module.home.adapter

import android.content.Context
import com.jalnevel.module.home.R
import com.jalnevel.module.home.bean.SearchOrgEntity
import com.jalnevel.module.home.databinding.OrgBaseInfoListItemBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class SearchOrgListAdapter(
    private val mContext: Context,
    override val callback1: Function1<SearchOrgEntity, Unit>?
) : BaseBindingQuickAdapter<SearchOrgEntity, OrgBaseInfoListItemBinding>(OrgBaseInfoListItemBinding::inflate) {

    override fun convert(holder: BaseBindingHolder<OrgBaseInfoListItemBinding>, item: SearchOrgEntity) {
        val binding = holder.binding
        binding.orgNameTv.text = item.tenantName ?: ""
        // Only the first manager is shown; with none, both contact lines are cleared.
        if ((item.tenantInitManagerVos?.size ?: 0) > 0) {
            binding.connectNameTv.text = mContext.getString(
                R.string.org_connect_name,
                maskName(item.tenantInitManagerVos?.get(0)?.realName ?: "")
            )
            binding.connectPhoneTv.text = mContext.getString(
                R.string.org_connect_phone,
                desensitizePhoneNumber(item.tenantInitManagerVos?.get(0)?.mobilePhone ?: "")
            )
        } else {
            binding.connectNameTv.text = ""
            binding.connectPhoneTv.text = ""
        }

        binding.itemLayout.setOnClickListener {
            callback1?.invoke(item)
        }
    }

    /**
     * Keeps the first and last character and stars everything between them, so a five-character
     * name becomes its first character, three stars and its last character. A two-character name
     * keeps only its first character plus one star, and shorter names come back unchanged.
     */
    private fun maskName(name: String): String {
        return if (name.length > 2) {
            name.first() + "*".repeat(name.length - 2) + name.last()
        } else if (name.length == 2) {
            name.first() + "*"
        } else {
            name
        }
    }

    private fun desensitizePhoneNumber(number: String): String {
        // For 13812345678 the 11-digit branch replaces indices 3 to 6, giving 138****5678. For an
        // eight-character value with no hyphen, the else branch replaces indices 2 to 5, so
        // 12345678 becomes 12****78.
        return when {
            // 手机号：保留前3位和后4位，中间4位替换为****
            number.matches(Regex("\\d{11}")) ->
                number.replaceRange(3, 7, "****")

            // 固定电话（区号-号码格式）：保留区号、号码前2位和后2位，中间部分替换为****
            number.contains("-") -> {
                desensitizeLandline(number)
            }

            // 其他情况：长度大于7时，倒数第6位到倒数第3位替换为****
            else -> {
                if (number.length > 7) {
                    number.replaceRange(
                        number.length - 6,
                        number.length - 2,
                        "****"
                    )
                } else {
                    number
                }
            }
        }
    }

    private fun desensitizeLandline(phone: String): String {
        // 处理带区号的情况：保留区号、号码前2位和后2位
        if (phone.contains("-")) {
            // Destructuring takes the text before the first hyphen as the area code and the next
            // piece as the number, so 010-12345678 becomes 010-12****78. A four-character number
            // such as 1234 has an empty middle range, so the stars are inserted and it becomes
            // 12****34.
            val (areaCode, number) = phone.split("-")
            return if (number.length >= 4) {
                "$areaCode-${number.replaceRange(2, number.length - 2, "****")}"
            } else {
                "$areaCode-$number"
            }
        }

        // 处理不带区号的固定电话
        return if (phone.length > 7) {
            phone.replaceRange(phone.length - 6, phone.length - 2, "****")
        } else {
            phone
        }
    }


}
