/*
 * Holds a tenant's join-application details as nullable properties that outside code can read but
 * not assign. Its Parcelable side pairs an empty writeToParcel with a constructor that reads
 * nothing.
 */
package com.jalnevel.module.home.bean

import android.os.Parcel
import android.os.Parcelable

class JoinOrgMyTenantBean() : Parcelable {
    /**
     * Nothing in this class calls any private setter, so every property keeps its null initial
     * value.
     */
    var applyId: String? = null
        private set
    var applyTenantManagerAccount: String? = null
        private set
    var applyTenantManagerPwd: String? = null
        private set
    var auditStatus: Int? = null
        private set
    var logo: String? = null
        private set
    var managerClientUrl: String? = null
        private set
    var settledStatus: Int? = null
        private set
    var tenantId: String? = null
        private set
    var tenantName: String? = null
        private set

    // Fields are not carried through the parcel; a fresh empty instance is created.
    constructor(parcel: Parcel) : this() {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * CREATOR builds instances through the Parcel constructor, and newArray gives a null-filled
     * array of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<JoinOrgMyTenantBean> {
        override fun createFromParcel(parcel: Parcel): JoinOrgMyTenantBean {
            return JoinOrgMyTenantBean(parcel)
        }

        override fun newArray(size: Int): Array<JoinOrgMyTenantBean?> {
            return arrayOfNulls(size)
        }

    }

}
