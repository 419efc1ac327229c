/*
 * Room DAO for TaskParentBean rows, with every query filtered by acountId. Lookups by mid or
 * taskId return plain lists. query2 and query3 return observable LiveData sorted newest createTime
 * first, with query2 also narrowed by isDoTask. del removes one user's rows for a single mid.
 */
package com.jalnevel.module.task.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.jalnevel.module.common.bean.TaskParentBean

@Dao
interface TaskParentBeanDao {

    @Insert
    fun insert(t: TaskParentBean):Long

    @Update
    fun update(t: TaskParentBean)

    @Query("delete from taskparentbean where  mid=:mid and acountId=:userId ")
    fun del(userId:String,mid:Long)
    @Query("select *from taskparentbean where  mid=:mId and acountId=:userId")
    fun query(userId:String,mId:Long):List<TaskParentBean>

    @Query("select *from taskparentbean where    taskId=:id and acountId=:userId")
    fun query(userId:String,id:String):List<TaskParentBean>

    @Query("select *from taskparentbean where   isDoTask=:type and acountId=:userId order by createTime desc")
    fun query2(userId:String,type:String):LiveData<List<TaskParentBean>>

    @Query("select *from taskparentbean where  acountId=:userId order by createTime desc")
    fun query3(userId: String): LiveData<List<TaskParentBean>>
}
