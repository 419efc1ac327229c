/*
 * Serves the exercise list screen with two server calls through the task Api. One fetches a page
 * of knowledge-point exercise records, and the other switches the question ordering of a brushing
 * record. Both return the Api's LiveData directly, with no caching or thread switching of their
 * own.
 */
package com.jalnevel.module.task.viewModel

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import android.app.Application
import androidx.lifecycle.LiveData
import com.google.gson.GsonBuilder
import com.jalnevel.module.common.bean.KnowledgePointExerciseListBean
import com.jalnevel.module.common.bean.KnowledgePointExtendBean
import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.lib_base.viewmodel.BaseViewModel
import com.jalnevel.module.network.bean.BaseChildResponseList
import com.jalnevel.module.network.bean.EmptyBean
import com.jalnevel.module.network.bean.HttpResult
import com.jalnevel.module.task.http.Api
import okhttp3.MediaType
import okhttp3.RequestBody

class ExerciseTypeListViewModel(application: Application) : BaseViewModel(application) {

    /**
     * page, pageSize and a possibly null category id are forwarded unchanged.
     */
    fun getKnowledgePointExercisePage(
        knowledgePointCategoryId: String?, page: Int, pageSize: Int
    ): LiveData<HttpResult<BaseChildResponseList<KnowledgePointExerciseListBean, KnowledgePointExtendBean>>> {
        return HttpManager.getService(Api::class.java)
            .knowledgePointExercisePage(knowledgePointCategoryId, page, pageSize)
    }

    fun knowledgePointSwitchedExercise(
        brushQuestionRecordId: String?, questionSortType: Int
    ): LiveData<HttpResult<EmptyBean?>> {
        val map = HashMap<String, Any>(2)
        // A null record id is sent as an empty string, because the map holds only non-null values;
        // the result looks like {"brushQuestionRecordId":"","questionSortType":2}.
        map["brushQuestionRecordId"] = brushQuestionRecordId ?: ""
        map["questionSortType"] = questionSortType
        val service = HttpManager.getService(Api::class.java)
        val json = GsonBuilder().create().toJson(map)
        val request = RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(), json)
        return service.knowledgePointSwitchedExercise(request)
    }

}
