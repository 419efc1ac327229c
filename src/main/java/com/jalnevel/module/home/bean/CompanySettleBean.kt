/*
 * Carries an enterprise settlement application together with the company data entered for it. A
 * Parcel holds it as one string: writeToParcel stores Gson's JSON of the whole bean, nested
 * contentData included, and CREATOR parses that string back into a new instance.
 */
package com.jalnevel.module.home.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson

/**
 * 企业入驻申请；auditStatus 0 审核中 1 通过 2 不通过，status 0 表示已下架。
 * Travels between screens as its JSON text.
 */
data class CompanySettleBean(
    val id: String? = null,
    val applyId: String? = null,
    val uuid: String? = null,
    val applyType: Int? = null,
    var auditStatus: Int? = null,
    val auditTime: Long? = null,
    var createTime: Long? = null,
    var status: Int? = null,
    var reason: String? = null,
    val downDate: Long? = null,
    val companyId: String? = null,
    val tenantId: String? = null,
    val tenantName: String? = null,
    val logo: String? = null,
    val managerClientUrl: String? = null,
    val applyTenantManagerAccount: String? = null,
    val applyTenantManagerPwd: String? = null,
    val contentData: CompanySettleContent? = null
) : Parcelable {

    /**
     * flags are not used. With Gson's default settings, null fields are left out of the JSON and
     * come back null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(Gson().toJson(this))

    /**
     * 0 means the contents hold no file descriptors.
     */
    override fun describeContents() = 0

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * when reading a parcel.
     */
    companion object CREATOR : Parcelable.Creator<CompanySettleBean> {
        override fun createFromParcel(parcel: Parcel): CompanySettleBean =
            Gson().fromJson(parcel.readString(), CompanySettleBean::class.java)

        /**
         * Arrays start with every slot null.
         */
        override fun newArray(size: Int) = arrayOfNulls<CompanySettleBean>(size)
    }
}

/**
 * 入驻时填写的企业资料
 */
data class CompanySettleContent(
    val companyName: String? = null,
    val companyAddress: String? = null,
    val companyLocation: AddressLocation? = null,
    val companyLogo: String? = null,
    val applyTenantLeaderName: String? = null,
    val applyTenantLeaderPhone: String? = null,
    val staffSize: Int? = null,
    val introduction: String? = null,
    val industryLabelList: List<IndustryLabel>? = null,
    val picUrl: List<PicUrl>? = null,
    val legalPersons: String? = null,
    val founded: Long? = null,
    val registeredCapital: Double? = null,
    val code: String? = null,
    val registeredAddress: String? = null,
    val licenseUrl: String? = null
)
