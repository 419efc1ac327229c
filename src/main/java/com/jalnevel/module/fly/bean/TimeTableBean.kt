/*
 * Carries one timetable entry across Android Parcel boundaries. The Parcel constructor reads
 * fields in exactly the order writeToParcel writes them, and CREATOR hands that constructor to the
 * framework. Nested subject and chapter objects travel as Parcelables and are read back with their
 * own class loaders.
 */
package com.jalnevel.module.fly.bean

import android.os.Parcel
import android.os.Parcelable
import com.jalnevel.module.common.bean.SubjectChapterEntity
import com.jalnevel.module.common.bean.SubjectContentEntity

data class TimeTableBean(val content:String? = null,
                         val subjectContent: SubjectContentEntity?= null,
                         val sourceId:String,
                         val trainRecordId:String? = null,
                         val status:String,
                         val statusCode: Int? = 0,
                         val type:Int,
    val appointmentType:Int,
   val  practiceCourseVo: SubjectChapterEntity?=null,//课程练习
   val practiceTaskVo: SubjectChapterEntity?=null//任务练习
): Parcelable {

   /**
    * The read order must mirror writeToParcel field for field. Calling toString() on a null read
    * gives sourceId or status the text "null" rather than throwing.
    */
   constructor(parcel: Parcel) : this(
      parcel.readString(),
      parcel.readParcelable(SubjectContentEntity::class.java.classLoader),
      parcel.readString().toString(),
      parcel.readString(),
      parcel.readString().toString(),
      parcel.readValue(Int::class.java.classLoader) as? Int,
      parcel.readInt(),
      parcel.readInt(),
      parcel.readParcelable(SubjectChapterEntity::class.java.classLoader),
      parcel.readParcelable(SubjectChapterEntity::class.java.classLoader)
   )

   override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.apply {
         writeString(content)
         writeParcelable(subjectContent, flags)
         writeString(sourceId)
         writeString(trainRecordId)
         writeString(status)
         // writeValue is used because statusCode is a nullable Int, and writeInt cannot encode
         // null.
         writeValue(statusCode)
         writeInt(type)
         writeInt(appointmentType)
         writeParcelable(practiceCourseVo, flags)
         writeParcelable(practiceTaskVo, flags)
      }
   }

   override fun describeContents(): Int {
      return 0
   }

   /**
    * Naming the companion CREATOR produces the static CREATOR field that the Parcelable machinery
    * looks up on the class.
    */
   companion object CREATOR : Parcelable.Creator<TimeTableBean> {
      override fun createFromParcel(parcel: Parcel): TimeTableBean {
         return TimeTableBean(parcel)
      }

      override fun newArray(size: Int): Array<TimeTableBean?> {
         return arrayOfNulls(size)
      }
   }
}
