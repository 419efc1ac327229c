/*
 * Holds one chapter of a course as an expandable parent node for the tree adapter, whose children
 * are exposed through the childNode getter from the list handed to the long constructor. The same
 * object can be sent through a Parcel: writeToParcel and the Parcel constructor must keep one
 * field order, and only the fields they name travel. The others, such as choose, operateType,
 * recentlyLearned and the child node list, come back at their defaults after unparcelling.
 */
package com.jalnevel.module.common.bean

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

class CourseParentEntityItem() :BaseExpandNode(), Parcelable {
    /**
     * Maps the caller's names onto the fields: title goes to name, chapterId to id,
     * chapterContentId to contentId and nodeNum to nodeNumber, while expand sets the inherited
     * isExpanded flag.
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
        childNode: List<BaseNode>?,
        expand: Boolean,
        recentlyLearned: Boolean,
        onLineSimulation: Boolean,
        trainModel: Boolean,
        clientType: Int,
        tenantId: String,
        comboId: String
        ) : this() {
        // Stored only here and read back by childNode, so a node built with the no-argument or
        // Parcel constructor has no children in the tree.
        this.childNodeEntity = childNode
        this.name = title
        this.courseId = courseId
        this.id = chapterId
        this.contentId = chapterContentId
        this.checked = checked
        this.enabled = enabled
        this.type = type
        this.contentType = contentType
        this.choose = choose
        this.isAuditionChapter = isAuditionChapter
        this.isPlatformCourse = isPlatformCourse
        this.operateType = operateType
        this.operateStatus = operateStatus
        this.nodeNumber = nodeNum
        this.recentlyLearned = recentlyLearned
        this.isExpanded = expand
        this.onLineSimulation = onLineSimulation
        this.trainModel = trainModel
        this.clientType = clientType
        this.tenantId = tenantId
        this.comboId = comboId
    }



    var auditionChapter: Int = 0 // 是否是试听章节  0 否  1是
    var checked: Boolean = false // 是否已完成
    var children: List<CourseChildrenEntityItem> = listOf()
    var contentId: String? = ""
    var contentName: String = "" // 课时名称
    var courseId: String = ""
    var courseItemRecordVo: CourseItemRecordVoEntity? = null
    var enabled: Boolean = false
    var father: Boolean = false
    var id: String = ""
    var name: String = "" // 章节名称
    var nodeNumber: String = "" // 序号
    var parentId: String = ""
    var seq: Int = 0
    var tenantId: String = ""
    var type: Int = 0
    var contentType: Int = 0
    var isPlatformCourse: Boolean = false
    private var childNodeEntity: List<BaseNode>? = null

    var choose: Boolean = false // 是否已选章节
    var isAuditionChapter: Boolean = false // 是否是试听章节
    var comboId: String = "" // 子库id

    var operateType: Int = 0 // 操作权限：0、查看，1、编辑，2、操作
    var operateStatus: Int = 0 // 操作状态：0、启用，1、禁用，2、隐藏

    var recentlyLearned: Boolean = false // 是否当前在学
    var onLineSimulation: Boolean = false // 是否在线模拟
    var trainModel: Boolean = false // 是否是培训模式
    var clientType: Int = 0 // clientType 0-可定制; 1-不可定制

    /**
     * Hands the stored list to the adapter as a mutable list through an unchecked cast; a null
     * list stays null.
     */
    @Suppress("UNCHECKED_CAST")
    override val childNode: MutableList<BaseNode>?
        get() = childNodeEntity as MutableList<BaseNode>?



    constructor(parcel: Parcel) : this() {
        // Reads must follow the exact order and types of writeToParcel; a single swapped line
        // shifts every later value.
        auditionChapter = parcel.readInt()
        checked = parcel.readByte().toInt() != 0
        contentId = parcel.readString()
        // Calling toString on the nullable result turns a null string into the text "null" rather
        // than an empty value, unlike contentId above, which keeps the null.
        contentName = parcel.readString().toString()
        courseId = parcel.readString().toString()
        courseItemRecordVo = parcel.readParcelable(CourseItemRecordVoEntity::class.java.classLoader)
        enabled = parcel.readByte().toInt() != 0
        father = parcel.readByte().toInt() != 0
        id = parcel.readString().toString()
        name = parcel.readString().toString()
        nodeNumber = parcel.readString().toString()
        parentId = parcel.readString().toString()
        seq = parcel.readInt()
        tenantId = parcel.readString().toString()
        type = parcel.readInt()
        contentType = parcel.readInt()

        // The non-null assertion holds because writeToParcel always writes the non-null children
        // list, so a length is present.
        children = parcel.createTypedArrayList(CourseChildrenEntityItem.CREATOR)!!
        isPlatformCourse = parcel.readByte().toInt() != 0
    }

    /**
     * Named CREATOR so Android finds the static field it needs to rebuild this class from a
     * Parcel.
     */
    companion object CREATOR : Parcelable.Creator<CourseParentEntityItem> {
        override fun createFromParcel(parcel: Parcel): CourseParentEntityItem {
            return CourseParentEntityItem(parcel)
        }

        override fun newArray(size: Int): Array<CourseParentEntityItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(auditionChapter)
        // Booleans travel as one byte, 1 or 0, which the Parcel constructor turns back into a
        // Boolean by testing for non-zero.
        parcel.writeByte(if (checked) 1 else 0)
        parcel.writeString(contentId)
        parcel.writeString(contentName)
        parcel.writeString(courseId)
        parcel.writeParcelable(courseItemRecordVo, flags)
        parcel.writeByte(if (enabled) 1 else 0)
        parcel.writeByte(if (father) 1 else 0)
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(nodeNumber)
        parcel.writeString(parentId)
        parcel.writeInt(seq)
        parcel.writeString(tenantId)
        parcel.writeInt(type)
        parcel.writeInt(contentType)
        parcel.writeTypedList(children)
        parcel.writeByte(if (isPlatformCourse) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }
}
