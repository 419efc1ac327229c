/*
 * Builds request bodies for creating and editing a station exam and hands each one to the service
 * from HttpManager.getService(Api::class.java), returning the LiveData that the service call gives
 * back. The two field-based save methods share one pattern. They put the fields into a map, drop
 * null entries, serialize the map with Gson and wrap the result as a UTF-8 JSON RequestBody. The
 * other methods forward their arguments unchanged, so paging and id handling are left to the
 * service.
 */
package com.jalnevel.module.task.viewModel

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.google.gson.GsonBuilder
import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.network.bean.BaseResponseList
import com.jalnevel.module.network.bean.HttpResult
import com.jalnevel.module.task.bean.StationExamContentDetailsBean
import com.jalnevel.module.task.bean.StationExamDetailsBean
import com.jalnevel.module.task.bean.StationTopicBean
import com.jalnevel.module.task.http.Api

import okhttp3.MediaType
import okhttp3.RequestBody

class CreateGroundStationViewModel : ViewModel() {
    /**
     * id defaults to null, which keeps the id key out of the body: name "A" with no id sends only
     * name, startTime, endTime, gradeIdList and introduce.
     */
    fun saveExamBaseInfo(
        name: String,
        startTime: Long,
        endTime: Long,
        gradeIdList: List<String>,
        introduce: String, id: String? = null,
    ): LiveData<HttpResult<String?>> {
        val params = hashMapOf<String, Any?>()
        params["id"]=id
        params["name"] = name
        params["startTime"] = startTime
        params["endTime"] = endTime
        params["gradeIdList"] = gradeIdList
        params["introduce"] = introduce
        val service = HttpManager.getService(Api::class.java)
        // null values are left out of the JSON body
        val json = GsonBuilder().create().toJson(params.filterValues { it != null })
        // The serialized, null-free map becomes the entire request body, tagged with the JSON
        // media type parsed by toMediaTypeOrNull.
        val body = RequestBody.create(
            "application/json;charset=UTF-8".toMediaTypeOrNull(),
            json
        )
        return service.saveExamBaseInfo(body)
    }

    fun getStationTopicList(
        subjectType: String,
        type: String,
        page: Int,
        size: Int
    ): LiveData<HttpResult<BaseResponseList<StationTopicBean>>> {
        return HttpManager.getService(Api::class.java).getStationTopicList(
            subjectType, type, page, size
        )
    }

    fun saveExamInfo(body: RequestBody): LiveData<HttpResult<String>> {
        return HttpManager.getService(Api::class.java).saveExamInfo(body)
    }

    /**
     * releaseTime and coachIds are nullable and, like id, disappear from the JSON when null.
     * releaseType and saveType are always sent, with saveType fixed at 1.
     */
    fun saveExamSet(
        releaseType: Int,
        coachIds: List<String>?,
        releaseTime: Long?,id: String? = null
    ): LiveData<HttpResult<String?>> {
        var params = hashMapOf<String, Any?>()
        params["id"]=id
        params["releaseTime"] = releaseTime
        params["releaseType"] = releaseType
        params["coachIds"] = coachIds
        params["saveType"]=1
        val service = HttpManager.getService(Api::class.java)
        // null values are left out of the JSON body
        val json = GsonBuilder().create().toJson(params.filterValues { it != null })
        val body = RequestBody.create(
            "application/json;charset=UTF-8".toMediaTypeOrNull(),
            json
        )
        return service.saveExamSet(body)
    }

    fun getStationExamDetail(examId: String?): LiveData<HttpResult<StationExamDetailsBean>> {
        return HttpManager.getService(Api::class.java)
            .getStationExamDetail(examId)
    }

    fun getStationExamContentDetail(examId: String?): LiveData<HttpResult<StationExamContentDetailsBean>> {
        return HttpManager.getService(Api::class.java)
            .getStationExamContentDetail(examId)
    }
}
