/*
 * Carries a choice question's option list and answer text between Android components through a
 * Parcel. The parcel constructor and writeToParcel must handle the fields in the same order, or
 * reading shifts every value.
 */
package com.jalnevel.module.common.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Description 选择题中的内容
 */
class ChooseBean() :Parcelable {


    /**
     * Reads fields in the same order writeToParcel writes them: the answer, then the option list.
     */
    constructor(parcel: Parcel) : this() {
        answer = parcel.readString()
        // readArrayList returns a raw list, so it is cast to the typed list; a list written as
        // null reads back as null.
        content = parcel.readArrayList(ChooseChildBean::class.java.classLoader) as ArrayList<ChooseChildBean>?
    }

    /**
     * content : [{"label":"a","value":"<div style=\"text-align:left;\">直流电</div>","imgs":[]},{"label":"b","value":"<div style=\"text-align:left;\">交流电。</div>","imgs":[]},{"label":"c","value":"<div style=\"text-align:left;\">恒定电流</div>","imgs":[]},{"label":"d","value":"<div style=\"text-align:left;\">高频电</div>","imgs":[]}]
     * answer : a
     */
    var content: List<ChooseChildBean>? = null
    var answer: String? = null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(answer)
        parcel.writeList(content)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Parcel looks up to
     * rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<ChooseBean> {
        override fun createFromParcel(parcel: Parcel): ChooseBean {
            return ChooseBean(parcel)
        }

        override fun newArray(size: Int): Array<ChooseBean?> {
            return arrayOfNulls(size)
        }
    }
}
