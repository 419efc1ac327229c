/*
 * Builds the requests for question practice: starting or resuming knowledge-point exercises,
 * submitting answers, listing wrong and collected questions, collecting a question and asking for
 * an AI analysis. Most methods put their arguments in a HashMap, turn it into a JSON body with the
 * file-private toJson, and return the LiveData from the matching Api method on HttpManager's
 * service unchanged. Paired methods with and without the enterprise prefix send the same body and
 * differ only in the Api method they call. getAiAnalysis alone goes through AiHttpManager and
 * returns a Retrofit Call that the caller must run.
 */
package com.jalnevel.module.task.viewModel

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import android.app.Application

import androidx.lifecycle.LiveData

import com.google.gson.GsonBuilder
import com.jalnevel.module.common.bean.TaskBean
import com.jalnevel.module.common.http.AiHttpManager
import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.common.ktx.toJsonV2
import com.jalnevel.module.lib_base.viewmodel.BaseViewModel
import com.jalnevel.module.network.bean.EmptyBean
import com.jalnevel.module.network.bean.HttpResult
import com.jalnevel.module.task.bean.ExerciseBean
import com.jalnevel.module.task.http.Api

import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call

/**
 * Wraps the receiver as a JSON request body; strings are sent as they are.
 */
private fun Any.toJson(): RequestBody {
    // Non-string values go through a new default Gson instance. A HashMap becomes a JSON object
    // whose key order follows the map's iteration order, and Boolean and Int values stay JSON
    // booleans and numbers rather than strings.
    val content = if (this is String) this else GsonBuilder().create().toJson(this)
    // The media type string is a fixed, valid value, so toMediaTypeOrNull returns a non-null type
    // and the body is labelled as JSON with a UTF-8 charset.
    return RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(), content)
}

class DoTopicViewModel(application: Application) : BaseViewModel(application) {

    /**
     * 知识点继续、重新练习（针对驾校）
     */
    fun knowledgePointContinueExercise(
        brushQuestionRecordId: String,
        questionShuffle: Boolean
    ): LiveData<HttpResult<ExerciseBean>> {
        // For example, ("r1", true) gives {"brushQuestionRecordId":"r1","questionShuffle":true},
        // with the flag sent as a JSON boolean.
        val params = HashMap<String, Any>(2).apply {
            put("brushQuestionRecordId", brushQuestionRecordId)
            put("questionShuffle", questionShuffle)
        }
        return HttpManager.getService(Api::class.java).knowledgePointContinueExercise(params.toJson())
    }

    /**
     * 知识点继续、重新练习（针对企业）
     */
    fun enterpriseKnowledgePointContinueExercise(
        brushQuestionRecordId: String,
        questionShuffle: Boolean
    ): LiveData<HttpResult<ExerciseBean>> {
        // This is the same body as knowledgePointContinueExercise, and only the target Api method
        // differs, so keep the two key sets in step when changing either one.
        val params = HashMap<String, Any>(2).apply {
            put("brushQuestionRecordId", brushQuestionRecordId)
            put("questionShuffle", questionShuffle)
        }
        return HttpManager.getService(Api::class.java).enterpriseKnowledgePointContinueExercise(
            params.toJson()
        )
    }

    /**
     * 错误题目列表
     * @param tenantId 租户ID
     * @param categoryId 科目ID
     * @param todayErrorQuestion 今日错题
     */
    fun getErrorQuestionList(
        tenantId: String?,
        categoryId: String,
        todayErrorQuestion: Boolean
    ): LiveData<HttpResult<List<TaskBean>>> {
        // No body is built here: the three arguments go to the Api method as given, and a null
        // tenantId is passed on unchanged.
        return HttpManager.getService(Api::class.java).getErrorQuestionList(
            tenantId,
            categoryId,
            todayErrorQuestion
        )
    }

    /**
     * 题目列表
     *
     * @param categoryId 分类ID
     * @param tenantId 租户ID
     */
    fun getCollectQuestionList(
        categoryId: String,
        tenantId: String
    ): LiveData<HttpResult<List<TaskBean>>> {
        return HttpManager.getService(Api::class.java).getCollectQuestionList(
            categoryId,
            tenantId
        )
    }

    /**
     * 知识点练习
     * @param knowledgePointId 考点id
     * @param questionSortType 题目排序类型[0-普通练习，1-考试练习]int
     */
    fun knowledgePointToExercise(
        knowledgePointId: String,
        questionSortType: Int
    ): LiveData<HttpResult<ExerciseBean>> {
        // questionSortType is not checked against the 0/1 values in the KDoc, so any Int is sent
        // as a JSON number; for example, ("k7", 1) gives
        // {"knowledgePointId":"k7","questionSortType":1}.
        val params = HashMap<String, Any>(2).apply {
            put("knowledgePointId", knowledgePointId)
            put("questionSortType", questionSortType)
        }
        return HttpManager.getService(Api::class.java).knowledgePointToExercise(params.toJson())
    }

    /**
     * 知识点练习（针对企业）
     * @param knowledgePointId 考点id
     * @param questionSortType 题目排序类型[0-普通练习，1-考试练习]int
     */
    fun enterpriseKnowledgePointToExercise(
        knowledgePointId: String,
        questionSortType: Int
    ): LiveData<HttpResult<ExerciseBean>> {
        val params = HashMap<String, Any>(2).apply {
            put("knowledgePointId", knowledgePointId)
            put("questionSortType", questionSortType)
        }
        return HttpManager.getService(Api::class.java).enterpriseKnowledgePointToExercise(
            params.toJson()
        )
    }

    /**
     * 知识点练习题目提交
     * @param brushQuestionRecordId 练习记录Id
     * @param answerIndex  答题数量
     */
    fun knowledgePointExerciseSubmit(
        brushQuestionRecordId: String,
        answerId: String,
        userAnswer: String,
        answerIndex: Int
    ): LiveData<HttpResult<EmptyBean>> {
        // Each call submits exactly one answer, wrapped in a one-element answerList; for example,
        // ("r1", "a9", "B", 3) gives
        // {"brushQuestionRecordId":"r1","answerIndex":3,"answerList":[{"answerId":"a9","answer":"B"}]}.
        val params = HashMap<String, Any>(2).apply {
            put("brushQuestionRecordId", brushQuestionRecordId)
            put("answerIndex", answerIndex)
            val answerList = ArrayList<Any>().apply {
                add(HashMap<String, Any>(2).apply {
                    put("answerId", answerId)
                    put("answer", userAnswer)
                })
            }
            put("answerList", answerList)
        }
        return HttpManager.getService(Api::class.java).knowledgePointExerciseSubmit(params.toJson())
    }

    /**
     * 知识点练习题目提交（针对企业）
     * @param brushQuestionRecordId 练习记录Id
     * @param answerIndex  答题数量
     */
    fun enterpriseKnowledgePointExerciseSubmit(
        brushQuestionRecordId: String,
        answerId: String,
        userAnswer: String,
        answerIndex: Int
    ): LiveData<HttpResult<EmptyBean>> {
        // This builds the same nested body as knowledgePointExerciseSubmit and sends it to the
        // enterprise Api method instead.
        val params = HashMap<String, Any>(2).apply {
            put("brushQuestionRecordId", brushQuestionRecordId)
            put("answerIndex", answerIndex)
            val answerList = ArrayList<Any>().apply {
                add(HashMap<String, Any>(2).apply {
                    put("answerId", answerId)
                    put("answer", userAnswer)
                })
            }
            put("answerList", answerList)
        }
        return HttpManager.getService(Api::class.java).enterpriseKnowledgePointExerciseSubmit(
            params.toJson()
        )
    }

    /**
     * 提交错题
     * @param answerId 提交答案ID
     * @param answer 提交答案
     */
    fun submitErrorQuestion(
        answerId: String,
        answer: String
    ): LiveData<HttpResult<EmptyBean>> {
        // Unlike the exercise submit methods, the answer is sent flat rather than inside an
        // answerList, and the body carries no record id or index.
        val params = HashMap<String, Any>(2).apply {
            put("answerId", answerId)
            put("answer", answer)
        }
        return HttpManager.getService(Api::class.java).submitErrorQuestion(params.toJson())
    }

    /**
     * 收藏题目
     * @param topicId 题目ID
     */
    fun collectQuestion(topicId: String): LiveData<HttpResult<Boolean>> {
        val params = HashMap<String, Any>(2).apply {
            put("topicId", topicId)
            // topicType is always the string "1", so the JSON holds "1" rather than the number 1,
            // and callers cannot choose another type.
            put("topicType", "1")
        }
        return HttpManager.getService(Api::class.java).collectQuestion(params.toJson())
    }

    /**
     * 提交题目
     * @param id 提交答案ID
     * @param answer 答案
     */
    fun submitQuestion(id: String, answer: String): LiveData<HttpResult<EmptyBean>> {
        val params = HashMap<String, Any>(2).apply {
            // The answer id goes under the key id here, not answerId as in submitErrorQuestion.
            put("id", id)
            put("answer", answer)
        }
        return HttpManager.getService(Api::class.java).submitQuestion(params.toJson())
    }

    fun getAiAnalysis(
        token:String,
        map:HashMap<String, Any?>
    ):Call<ResponseBody>{
        // This body is built with toJsonV2 instead of the file-private toJson, so how the map and
        // its nullable values are serialized follows that extension rather than the default Gson
        // above.
        val body = RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(), map.toJsonV2())
        // This returns an unexecuted Retrofit Call rather than LiveData. Nothing is sent until the
        // caller runs execute or enqueue, and the caller must read and close the ResponseBody.
        return AiHttpManager.getService(Api::class.java).getAiAnalysis(token,body)
    }

}
