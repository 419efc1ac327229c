/*
 * Holds a task title as two optional lists, one of text-and-image items and one of audio, video or
 * file items, and implements Parcelable so the title can be passed in a Bundle or Intent.
 */
package com.jalnevel.module.common.bean

import android.os.Parcel
import android.os.Parcelable

import com.jalnevel.module.lib_base.bean.FileTypeBean

class TaskTitleBean() : Parcelable {

    /**
     *  文字 图片
     */
    var imageTxtBeanList: List<ImageTxtBean>? = null

    /**
     *  音频 视频 文件
     */
    var fileTypeBeanList: List<FileTypeBean>? = null

    constructor(parcel: Parcel) : this() {
        imageTxtBeanList = parcel.createTypedArrayList(ImageTxtBean.CREATOR)
        fileTypeBeanList = parcel.createTypedArrayList(FileTypeBean.CREATOR)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Lists are written in the same order the parcel constructor reads them, text-and-image
        // first. Changing one order without the other mixes up the lists. A null list is written
        // as a marker and read back as null.
        parcel.writeTypedList(imageTxtBeanList)
        parcel.writeTypedList(fileTypeBeanList)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TaskTitleBean> {
        override fun createFromParcel(parcel: Parcel): TaskTitleBean {
            return TaskTitleBean(parcel)
        }

        override fun newArray(size: Int): Array<TaskTitleBean?> {
            return arrayOfNulls(size)
        }
    }
}
