/*
 * Represents one chapter or content entry in an expandable course outline that can be passed
 * between Android components as a Parcelable. Instances come empty, from the long field-setting
 * constructor, or from a Parcel via CREATOR. Only part of the state travels through a Parcel:
 * choose, comboId, childNodeEntity, operateType, recentlyLearned and the other unwritten fields
 * come back at their defaults.
 */
package com.jalnevel.module.common.bean

import android.os.Parcel
import android.os.Parcelable

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

class CourseChildrenEntityItem() :BaseExpandNode(),Parcelable{
    var auditionChapter: Int = 0
    var checked: Boolean = false
    var contentId: String = ""
    var contentName: String = ""
    var courseId: String = ""
    var courseItemRecordVo: CourseItemRecordVoEntity? = null
    var enabled: Boolean = false
    var father: Boolean = false
    var id: String = ""
    var name: String = ""
    var nodeNumber: String = ""
    var parentId: String = ""
    var seq: Int = 0
    var tenantId: String = ""
    var type: Int = 0
    var contentType:Int=0
    var operateStatus:Int=0
    var comboId: String = ""//课包id
    var isPlatformCourse = false //是否平台 true.平台    false.租户
    var childNodeEntity: List<BaseNode>? = null
    var choose:Boolean=false//是否选中
    var isAuditionChapter: Boolean = false//是否是试听章
    var operateType:Int=0
    var recentlyLearned:Boolean=false//是否最近学习
    var onLineSimulation: Boolean = false//是否是模拟考试
    var trainModel: Boolean = false
    var clientType: Int = 0
    /**
     * Reads fields in exactly the order writeToParcel writes them, so reordering or adding a field
     * must change both places or later values are misread; booleans come back true for any nonzero
     * byte.
     */
    constructor(source: Parcel) : this() {
        auditionChapter = source.readInt()
        checked = source.readByte() != 0.toByte()
        // toString makes the nullable read non-null; a null string would turn into the text
        // "null".
        contentId = source.readString().toString()
        contentName = source.readString().toString()
        courseId = source.readString().toString()
        // Uses the entry class's loader so the nested Parcelable can be instantiated.
        courseItemRecordVo = source.readParcelable(CourseItemRecordVoEntity::class.java.classLoader)
        enabled = source.readByte() != 0.toByte()
        father = source.readByte() != 0.toByte()
        id = source.readString().toString()
        name = source.readString().toString()
        nodeNumber = source.readString().toString()
        parentId = source.readString().toString()
        seq = source.readInt()
        tenantId = source.readString().toString()
        type = source.readInt()
        contentType=source.readInt()
        operateStatus=source.readInt()
        isPlatformCourse = source.readByte()!=0.toByte()
    }

    /**
     * Fills the outline entry from explicit values: title becomes name, chapterId becomes id and
     * chapterContentId becomes contentId, while parentId, seq, father, auditionChapter,
     * contentName and courseItemRecordVo keep their defaults.
     */
    constructor(
        title: String,
        courseId: String,
        chapterId: String,
        chapterContentId: String,
        checked: Boolean,
        enabled: Boolean,
        type: Int,
        contentType: Int,
        nodeNum: String,
        choose: Boolean,
        isAuditionChapter: Boolean,
        isPlatformCourse: Boolean,
        operateType: Int,
        operateStatus: Int,
        childNode:List<BaseNode>?,
        recentlyLearned:Boolean,
        onLineSimulation: Boolean,
        trainModel: Boolean,
        clientType: Int,
        tenantId: String,
        comboId: String
    ) : this() {
        this.childNodeEntity=childNode
        this.name=title
        this.courseId=courseId
        this.id=chapterId
        this.contentId=chapterContentId
        this.checked=checked
        this.enabled=enabled
        this.type=type
        this.contentType=contentType
        this.choose=choose
        this.isAuditionChapter=isAuditionChapter
        this.operateType=operateType
        this.operateStatus=operateStatus
        this.nodeNumber=nodeNum
        this.isPlatformCourse=isPlatformCourse
        this.recentlyLearned=recentlyLearned
        // Every entry built here starts collapsed, whatever children it was given.
        isExpanded=false
        this.onLineSimulation = onLineSimulation
        this.trainModel = trainModel
        this.clientType = clientType
        this.tenantId = tenantId
        this.comboId = comboId
    }

    /**
     * Always null, so the base expand node reports no children to the tree, whatever
     * childNodeEntity holds.
     */
    override val childNode: MutableList<BaseNode>?
        get() = null

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(auditionChapter)
        // Booleans are stored as one byte, 1 for true and 0 for false, to pair with the nonzero
        // checks on read.
        writeByte((if (checked) 1 else 0).toByte())
        writeString(contentId)
        writeString(contentName)
        writeString(courseId)
        // Writes a null marker when there is no record, and the reader then gets null back.
        writeParcelable(courseItemRecordVo, flags)
        writeByte((if (enabled) 1 else 0).toByte())
        writeByte((if (father) 1 else 0).toByte())
        writeString(id)
        writeString(name)
        writeString(nodeNumber)
        writeString(parentId)
        writeInt(seq)
        writeString(tenantId)
        writeInt(type)
        writeInt(contentType)
        writeInt(operateStatus)
        writeByte((if (isPlatformCourse) 1 else 0).toByte())
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Parcelable framework can find it to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<CourseChildrenEntityItem> {
        override fun createFromParcel(source: Parcel): CourseChildrenEntityItem {
            return CourseChildrenEntityItem(source)
        }

        /**
         * Returns an array of nulls of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<CourseChildrenEntityItem?> {
            return arrayOfNulls(size)
        }
    }
}
