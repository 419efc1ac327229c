/*
 * Mutable Parcelable tree node whose children are nodes of the same type, written to and rebuilt
 * from a Parcel recursively. Two boolean flags can each be reached under two property names that
 * share one backing field.
 */
package com.jalnevel.module.common.bean

import android.os.Parcel
import android.os.Parcelable

class PointCategoryBean() : Parcelable {
    var checked:Boolean = false
    /**
     * Alias of checked; its setter is renamed for the JVM because both properties would otherwise
     * compile to a setChecked method.
     */
    var isChecked: Boolean
        get() = checked
        @JvmName("setIsCheckedAlias") set(value) {
            checked = value
        }
    var children: List<PointCategoryBean>? = null
    var enabled:Boolean = false
    var father:Boolean = false
    var id: String? = null
    var name: String? = null
    var nodeNumber: String? = null
    var parentId: String? =null
    var cover:String? = null

    var seq:Int = 0

    var isClick:Boolean = false
    /**
     * Alias of isClick; its setter is renamed because both properties would otherwise compile to a
     * setClick method.
     */
    var click: Boolean
        get() = isClick
        @JvmName("setClickAlias") set(value) {
            isClick = value
        }

    constructor(parcel: Parcel) : this() {
        checked = parcel.readByte() != 0.toByte()
        // Children are read through this same CREATOR, so nested nodes are rebuilt recursively,
        // and a list written as null comes back as null.
        children = parcel.createTypedArrayList(CREATOR)
        enabled = parcel.readByte() != 0.toByte()
        father = parcel.readByte() != 0.toByte()
        id = parcel.readString()
        name = parcel.readString()
        nodeNumber = parcel.readString()
        parentId = parcel.readString()
        cover = parcel.readString()
        seq = parcel.readInt()
        isClick = parcel.readByte() != 0.toByte()
    }

    /**
     * Field order here must match the Parcel constructor exactly, since values in a Parcel carry
     * no names.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (checked) 1 else 0)
        parcel.writeTypedList(children)
        parcel.writeByte(if (enabled) 1 else 0)
        parcel.writeByte(if (father) 1 else 0)
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(nodeNumber)
        parcel.writeString(parentId)
        parcel.writeString(cover)
        parcel.writeInt(seq)
        parcel.writeByte(if (isClick) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PointCategoryBean> {
        override fun createFromParcel(parcel: Parcel): PointCategoryBean {
            return PointCategoryBean(parcel)
        }

        override fun newArray(size: Int): Array<PointCategoryBean?> {
            return arrayOfNulls(size)
        }
    }
}
