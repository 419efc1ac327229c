/*
 * Models one option of a choice question: its label, its text as plain, rich and node-list forms,
 * its images, and flags for answer, selection, correctness, error and editability. Instances
 * travel through a Parcel in a fixed field order, while @Expose marks the fields kept by a Gson
 * instance that only serializes exposed fields. Each is-prefixed flag has an alias property that
 * reads and writes the same backing value.
 */
package com.jalnevel.module.common.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.jalnevel.module.lib_base.bean.FileTypeBean

class ChooseChildBean :Parcelable {

    /**
     * label : a
     * value : <div style="text-align:left;">直流电</div>
     * imgs : []
     */
    @Expose
    var imgs: List<String>? = null

    var imgsV2: List<FileTypeBean>? = null

    var enEdit:Boolean =true

    @Expose
    var label: String? = null
    var valueSlateBean: List<SlateNode>? = null

    var value:String? = null

    @Expose
    var richTextValue: String? = null
    //选择题答案
    var isAnswer:Boolean = false
    /**
     * 此选线是否被选中
     */
    var isClick: Boolean = false
    var click: Boolean
        get() = isClick
        /**
         * The setter is renamed because isClick already compiles to setClick, which this setter
         * would otherwise also generate on the JVM.
         */
        @JvmName("setClickAlias") set(value) {
            isClick = value
        }
    /**
     * 是否选对了
     */
    var isCorrect: Boolean = false
    var correct: Boolean
        get() = isCorrect
        @JvmName("setCorrectAlias") set(value) {
            isCorrect = value
        }
    /**
     * 是否选错了
     */
    var isError: Boolean = false
    var error: Boolean
        get() = isError
        @JvmName("setErrorAlias") set(value) {
            isError = value
        }


    constructor()

    /**
     * Only the fields read here cross the parcel, so imgs and imgsV2 keep their null defaults in
     * the rebuilt copy.
     */
    constructor(parcel: Parcel) : this() {
        label = parcel.readString()
        valueSlateBean = parcel.createTypedArrayList(SlateNode.CREATOR)
        value = parcel.readString()
        richTextValue = parcel.readString()
        // Each flag comes back as a byte, any nonzero value meaning true, in the exact order
        // writeToParcel writes them.
        isAnswer = parcel.readByte() != 0.toByte()
        isClick = parcel.readByte() != 0.toByte()
        isCorrect = parcel.readByte() != 0.toByte()
        isError = parcel.readByte() != 0.toByte()
        enEdit = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeTypedList(valueSlateBean)
        parcel.writeString(value)
        parcel.writeString(richTextValue)
        parcel.writeByte(if (isAnswer == true) 1 else 0)
        parcel.writeByte(if (isClick == true) 1 else 0)
        parcel.writeByte(if (isCorrect == true) 1 else 0)
        parcel.writeByte(if (isError == true) 1 else 0)
        parcel.writeByte(if (enEdit == true) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChooseChildBean> {
        override fun createFromParcel(parcel: Parcel): ChooseChildBean {
            return ChooseChildBean(parcel)
        }

        override fun newArray(size: Int): Array<ChooseChildBean?> {
            return arrayOfNulls(size)
        }
    }

}
