/*
 * Checks with libphonenumber that a string is a valid mobile number in the CN region. Numbers
 * without a country code are read as CN numbers.
 */
@file:JvmName("UtilsKtxKt")

package com.jalnevel.module.lib_base.ktx

import com.google.i18n.phonenumbers.PhoneNumberUtil

/**
 * @Description: 手机号码合法校验
 */
fun String.isChineseMobile(): Boolean {
    val phoneNumberUtil = PhoneNumberUtil.getInstance() 
    return try {
        val number = phoneNumberUtil.parse(this, "CN")
        val type = phoneNumberUtil.getNumberType(number)
        type == PhoneNumberUtil.PhoneNumberType.MOBILE &&
            phoneNumberUtil.isValidNumberForRegion(number, "CN")
    } catch (e: Exception) {
        // Input that cannot be parsed counts as not a mobile number.
        false
    }
}
