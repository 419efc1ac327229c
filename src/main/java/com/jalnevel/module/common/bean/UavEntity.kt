/*
 * Holds one aircraft record and carries it between Android components as a Parcelable. The parcel
 * constructor reads thirteen fields in exactly the order writeToParcel writes them, and CREATOR
 * hands unparceling to that constructor. Derived read-only properties turn sn into a short label
 * and a module check, and turn network into an online flag and a string resource id.
 */
package com.jalnevel.module.common.bean

import android.os.Parcel
import android.os.Parcelable
import com.jalnevel.module.common.R
import com.jalnevel.module.common.app.App
import com.jalnevel.module.lib_base.utils.MyTextUtil

class UavEntity() : Parcelable {
    //云端飞机ID
    var cloudId = ""
    var createTime: Long = 0
    var id = ""
    var model = ""
    var name = ""
    /**
     * Starts at -1, so a fresh entity counts as offline until network is set to 0; isOnline treats
     * any value other than 0 as offline.
     */
    var network = -1//0在线
    var sn = ""
    var tenantId = ""
    var typeId = ""
    var typeName: String? = ""
    //最后选中
    var lastSelect = false
    var voltageWarningValue = 0
    var voltageWarningType = 0
    /**
     * voltageDialogShowed, hasUpdate, autoLocate and belongToMe are not written to the parcel, so
     * a copy rebuilt by CREATOR holds their defaults.
     */
    var voltageDialogShowed = false
    var hasUpdate = 0
    var autoLocate = false
    var belongToMe = false

    /**
     * sn最后8位；sn为空时返回等待连接的提示
     */
    val last8SerialNumber: String
        get() = if (MyTextUtil.isEmpty(sn)) {
            // App.application must already be set, because the !! throws when it is null.
            App.application!!.getString(R.string.drone_wait_connect)
        } else {
            val length = sn.length
            // For sn "ABCDEFGHIJ" (length 10) this takes substring(2, 10), giving "CDEFGHIJ"; a
            // serial of eight characters or fewer is returned whole.
            if (length > 8) {
                sn.substring(length - 8, length)
            } else sn
        }

    /**
     * Reads must match writeToParcel in order and type; adding or moving a field in one without
     * the other shifts every later read.
     */
    constructor(parcel: Parcel) : this() {
        cloudId = parcel.readString().toString()
        createTime = parcel.readLong()
        id = parcel.readString().toString()
        model = parcel.readString().toString()
        name = parcel.readString().toString()
        network = parcel.readInt()
        sn = parcel.readString().toString()
        tenantId = parcel.readString().toString()
        typeId = parcel.readString().toString()
        typeName = parcel.readString()
        lastSelect = parcel.readByte().toInt()!=0
        voltageWarningValue = parcel.readInt()
        voltageWarningType = parcel.readInt()
    }

    /**
     * 是否为模块
     */
    val isModule: Boolean
        get() = sn.startsWith("017")
                || sn.startsWith("024")

    /**
     * 设备是否在线
     */
    val isOnline: Boolean
        get() = network == 0

    /**
     * 设备的在线/离线状态
     */
    val statusStrSource: Int
        get() = if (isOnline) R.string.online else R.string.title_offline

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cloudId)
        parcel.writeLong(createTime)
        parcel.writeString(id)
        parcel.writeString(model)
        parcel.writeString(name)
        parcel.writeInt(network)
        parcel.writeString(sn)
        parcel.writeString(tenantId)
        parcel.writeString(typeId)
        parcel.writeString(typeName)
        parcel.writeByte((if (lastSelect) 1 else 0).toByte())
        parcel.writeInt(voltageWarningValue)
        parcel.writeInt(voltageWarningType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UavEntity> {
        override fun createFromParcel(parcel: Parcel): UavEntity {
            return UavEntity(parcel)
        }

        override fun newArray(size: Int): Array<UavEntity?> {
            return arrayOfNulls(size)
        }
    }
}
