/*
 * Room DAO for TaskBean rows, with every query and keyed delete filtered by acountId and isDoTask
 * and then by either mid or taskId plus topicType. The deletes by mid and by taskId match the two
 * list queries, so the same set can be read and then removed. queryCount returns LiveData that
 * re-emits whenever the taskbean table changes.
 */
package com.jalnevel.module.task.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.jalnevel.module.common.bean.TaskBean

/**
 * mid，taskId，acountId ,topicType
 */
@Dao
interface TaskBeanDao {

    @Insert
    fun insert(t: TaskBean): Long

    @Insert
    fun insert(t: List<TaskBean>)

    @Update
    fun update(t: TaskBean)

    @Delete
    fun del(t: TaskBean)

    @Query("delete from taskbean  where  acountId  = :accessToken and mid=:mId and isDoTask=:isDoTask ")
    fun del(accessToken:String,mId:Long,isDoTask: Boolean)

    @Query("delete from taskbean  where  acountId  = :accessToken and taskId=:taskId and isDoTask=:isDoTask and topicType=:topicType")
    fun del(accessToken:String,taskId:String,isDoTask: Boolean,topicType:Int)

    @Query("SELECT  count(*)  from TaskBean   where acountId=:accessToken  and taskId=:taskId and  isDoTask=:isDoTask ")
    fun queryCount( accessToken:String,taskId: String,isDoTask: Boolean): LiveData<Int>

    @Query("select *from taskbean  where  acountId  = :accessToken and mid=:mid and isDoTask=:isDoTask  ")
    fun query(accessToken:String,mid:Long,isDoTask: Boolean): MutableList<TaskBean>

    @Query("select *from taskbean  where  acountId  = :accessToken and taskId=:taskId and isDoTask=:isDoTask and topicType=:topicType")
    fun query(accessToken:String,taskId: String,isDoTask: Boolean,topicType:Int):MutableList<TaskBean>
}
