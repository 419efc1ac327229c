/*
 * Lets an application record cross between screens as a Parcelable by turning the whole object
 * into one Gson JSON string. writeToParcel writes only that string, and createFromParcel reads one
 * string back and parses it into a fresh instance. The parcel format is therefore simply the JSON
 * of the properties, matched by name.
 */
package com.jalnevel.module.home.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson

/**
 * 机构入驻申请；status 0 审核中 1 通过 2 不通过（3 为本地拼出的开通成功步骤）。
 * Travels between screens as its JSON text.
 */
data class JoinOrgBean(
    val id: String? = null,
    val applyTenantId: String? = null,
    val applyTenantName: String? = null,
    val applyTenantAddress: String? = null,
    val applyTenantLocation: ApplyTenantLocation? = null,
    val applyTenantLogoUrl: String? = null,
    val applyWorkLicenseUrl: String? = null,
    val qualificationsUrl: String? = null,
    val applyTenantLeaderName: String? = null,
    val applyTenantLeaderPhone: String? = null,
    val contentCover: String? = null,
    val coverList: List<PicUrl>? = null,
    val introduction: String? = null,
    val labelList: List<Label>? = null,
    var status: Int? = null,
    val reason: String? = null,
    val createTime: Long? = null,
    var updateTime: Long? = null,
    val auditTime: Long? = null,
    val managerClientUrl: String? = null,
    val applyTenantManagerAccount: String? = null,
    val applyTenantManagerPwd: String? = null
) : Parcelable {

    /**
     * One writeString holds every property, nested lists and location included; flags is not used.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(Gson().toJson(this))

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<JoinOrgBean> {
        /**
         * Must read exactly the one string that writeToParcel wrote; Gson maps the JSON keys back
         * onto the properties by name.
         */
        override fun createFromParcel(parcel: Parcel): JoinOrgBean =
            Gson().fromJson(parcel.readString(), JoinOrgBean::class.java)

        override fun newArray(size: Int) = arrayOfNulls<JoinOrgBean>(size)
    }
}
