/*
 * Holds one course's fields, turns its chapter tree into list nodes for an adapter, and carries
 * part of its state across a Parcel. getNodeTreeEntity walks courseItemTreeNodeVos and makes one
 * CourseParentEntityItem for each top-level entry, with that entry's children nested as
 * CourseChildrenEntityItem nodes. Course-wide values such as platform, learningModel, operateType,
 * clientType, tenantId and comboId are copied into every node. The Parcel constructor must read
 * fields in the same order that writeToParcel writes them. Fields that are not written, such as
 * collected, hasStudyRecord, onLineSimulation, avgStars and comboId, come back at their defaults
 * after unparceling.
 */
package com.jalnevel.module.common.bean

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.node.BaseNode

class CourseEntity constructor() : Parcelable {
    //课程收藏
    var collected = false

    //默认选中第一个，如果有学习记录，选中最近一次学习章节
    var hasStudyRecord = false

    //在线模拟（在题库做题）
    var onLineSimulation = false

    //课程结业状态
    val finishStatus: Int? = null

    // 课程即将结课提示按钮
    val hiddenButton: Int? = null

    /**
     * Delegating to this() first runs every property initializer, including those declared further
     * down, so the values assigned here are not overwritten by those defaults; all other fields
     * keep their defaults.
     */
    constructor(
        id: String,
        name: String,
        cover: String,
        chapterNum: Int,
        itemNum: Int,
        price: Int,
        platform: Int
    ) : this() {
        this.name = name
        this.id = id
        this.cover = cover
        this.chapterNum = chapterNum
        this.itemNum = itemNum
        this.price = price
        this.platform = platform
    }

    var tenantId: String? = ""
    var avgStars: String = "0.0"
    var totalNumberOfStudents = 0
    var gradeNames: String? = null
    var comboId: String? = ""
    var chapterNum = 0
    var itemNum = 0
    var learningModel = 0
    var chargingModel = 0
    var operateType = 0
    var operateStatus = 0
    var name: String? = null
    var price = 0
    var top = 0
    var platform = 0

    //是否可以领取课程
    var enableReceive = false
    var progress = 0.0
    var status = 0
    var clientType: Int? = null
    var courseItemTreeNodeVos: List<CourseParentEntityItem> = emptyList()
    var cover: String = ""
    var id: String = ""
    var richTextIntroduction: String = ""
    var introduction: String = ""
    /**
     * Returns only the top-level nodes, each holding its own children; a node is marked chosen
     * when its id equals chapterId, so a blank chapterId marks none; an empty
     * courseItemTreeNodeVos gives an empty list.
     */
    fun getNodeTreeEntity(chapterId: String): MutableList<BaseNode> {
        val entities = mutableListOf<BaseNode>()
        for (i in courseItemTreeNodeVos.indices) {
            val children = mutableListOf<BaseNode>()
            // A parent with no children still gets an empty child list, which later makes its
            // jumpChapter false unless the last branch applies.
            if (courseItemTreeNodeVos[i].children.isNotEmpty()) {
                for (j in courseItemTreeNodeVos[i].children.indices) {
                    // Null contentId, clientType, tenantId and comboId fall back to "" or 0;
                    // platform == 1, auditionChapter == 1 and learningModel == 1 become booleans;
                    // the child gets null for its own child list.
                    children.add(
                        CourseChildrenEntityItem(
                            courseItemTreeNodeVos[i].children[j].name,
                            courseItemTreeNodeVos[i].children[j].courseId,
                            courseItemTreeNodeVos[i].children[j].id,
                            courseItemTreeNodeVos[i].children[j].contentId ?: "",
                            courseItemTreeNodeVos[i].children[j].checked,
                            courseItemTreeNodeVos[i].children[j].enabled,
                            courseItemTreeNodeVos[i].children[j].type,
                            courseItemTreeNodeVos[i].children[j].contentType,
                            courseItemTreeNodeVos[i].children[j].nodeNumber,
                            courseItemTreeNodeVos[i].children[j].id == chapterId,
                            courseItemTreeNodeVos[i].children[j].auditionChapter == 1,
                            platform == 1,
                            operateType,
                            operateStatus,
                            null,
                            courseItemTreeNodeVos[i].children[j].recentlyLearned,
                            onLineSimulation,
                            learningModel == 1,
                            clientType ?: 0,
                            tenantId ?: "",
                            comboId ?: ""
                        )
                    )

                }

            }

            // Picks which parent to flag: with a non-blank chapterId, a parent whose child has
            // that id; otherwise, with hasStudyRecord, a parent with a recentlyLearned child;
            // otherwise only index 0. Example: three parents, blank chapterId, hasStudyRecord
            // false gives true, false, false. A parent whose own id matches chapterId is not
            // flagged here unless one of its children matches too. A whitespace-only chapterId
            // counts as blank.
            val jumpChapter = if (chapterId.isNotBlank()) {
                //外部传入了网课章节id就需要跳转到目标章节，否则默认选中第一个，如果有学习记录，选中最近一次学习章节
                children.isNotEmpty() && (children.firstOrNull { (it as CourseChildrenEntityItem).choose } != null)
            } else if (hasStudyRecord) {
                // More than one parent is flagged if several children across parents are marked
                // recentlyLearned.
                children.isNotEmpty() && (children.firstOrNull { (it as CourseChildrenEntityItem).recentlyLearned } != null)
            } else {
                // The first parent is flagged even if it has no children.
                i == 0
            }


            // The parent carries the children built above and the jumpChapter result in addition
            // to the same per-node fields its children get.
            entities.add(
                CourseParentEntityItem(
                    courseItemTreeNodeVos[i].name,
                    courseItemTreeNodeVos[i].courseId,
                    courseItemTreeNodeVos[i].id,
                    courseItemTreeNodeVos[i].contentId ?: "",
                    courseItemTreeNodeVos[i].checked,
                    courseItemTreeNodeVos[i].enabled,
                    courseItemTreeNodeVos[i].type,
                    courseItemTreeNodeVos[i].contentType,
                    courseItemTreeNodeVos[i].nodeNumber,
                    courseItemTreeNodeVos[i].id == chapterId,
                    courseItemTreeNodeVos[i].auditionChapter == 1,
                    platform == 1,
                    operateType,
                    operateStatus,
                    children,
                    jumpChapter,
                    courseItemTreeNodeVos[i].recentlyLearned,
                    onLineSimulation,
                    learningModel == 1,
                    clientType ?: 0,
                    tenantId ?: "",
                    comboId ?: ""
                )
            )
        }

        return entities
    }

    /**
     * Reads in exactly the order writeToParcel writes; inserting or moving a field on one side
     * only misaligns every later read.
     */
    constructor(parcel: Parcel) : this() {
        chapterNum = parcel.readInt()
        itemNum = parcel.readInt()
        // The !! requires the typed list to be present in the Parcel, which writeTypedList always
        // provides for the non-null list.
        courseItemTreeNodeVos = parcel.createTypedArrayList(CourseParentEntityItem.CREATOR)!!
        cover = parcel.readString().toString()
        id = parcel.readString().toString()
        introduction = parcel.readString().toString()
        learningModel = parcel.readInt()
        chargingModel = parcel.readInt()
        operateType = parcel.readInt()
        operateStatus = parcel.readInt()
        name = parcel.readString()
        price = parcel.readInt()
        tenantId = parcel.readString()
        top = parcel.readInt()
        platform = parcel.readInt()
        // The boolean travels as one byte, 1 or 0, and any non-zero byte reads back as true.
        enableReceive = parcel.readByte() != 0.toByte()
        progress = parcel.readDouble()
        status = parcel.readInt()
        // writeValue and readValue keep a null clientType as null; the as? cast also yields null
        // if the stored value is not an Int.
        clientType = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    /**
     * Only this subset of fields is written, and its order is what the Parcel constructor relies
     * on.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(chapterNum)
        parcel.writeInt(itemNum)
        parcel.writeTypedList(courseItemTreeNodeVos)
        parcel.writeString(cover)
        parcel.writeString(id)
        parcel.writeString(introduction)
        parcel.writeInt(learningModel)
        parcel.writeInt(chargingModel)
        parcel.writeInt(operateType)
        parcel.writeInt(operateStatus)
        parcel.writeString(name)
        parcel.writeInt(price)
        parcel.writeString(tenantId)
        parcel.writeInt(top)
        parcel.writeInt(platform)
        parcel.writeByte(if (enableReceive) 1 else 0)
        parcel.writeDouble(progress)
        parcel.writeInt(status)
        parcel.writeValue(clientType)
    }

    /**
     * Zero means the Parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR to rebuild the object; newArray returns an array of nulls for
     * the framework to fill.
     */
    companion object CREATOR : Parcelable.Creator<CourseEntity> {
        override fun createFromParcel(parcel: Parcel): CourseEntity {
            return CourseEntity(parcel)
        }

        override fun newArray(size: Int): Array<CourseEntity?> {
            return arrayOfNulls(size)
        }
    }
}
