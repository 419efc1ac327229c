/*
 * Wraps the flight module's station exam, practice, pre-plan, re-plan and emergency-return
 * endpoints for screens. Most methods ask HttpManager.getService for the service and return its
 * call unchanged, so callers observe or execute the result themselves. The two score updates first
 * turn a map into a JSON request body, and the track-data methods return an unstarted Retrofit
 * Call. getClassAndSubject is the one method with its own flow: it runs a class-list request and a
 * subject-list request in parallel, pairs their results, and pushes the pair into a fresh
 * MutableLiveData, keeping the subscription in the inherited disposableList.
 */
package com.jalnevel.module.fly.viewmodel

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.GsonBuilder
import com.jalnevel.module.common.bean.ClassEntity
import com.jalnevel.module.common.bean.StationTrainingListBean
import com.jalnevel.module.common.bean.SubjectContentEntity
import com.jalnevel.module.common.http.CommonApi
import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.fly.bean.PreplanRecordListEntity
import com.jalnevel.module.fly.bean.RePlannedRecordEntity
import com.jalnevel.module.fly.bean.StationPracticeDetailEntity
import com.jalnevel.module.fly.http.Api
import com.jalnevel.module.lib_base.viewmodel.BaseViewModel
import com.jalnevel.module.network.bean.BaseResponseList
import com.jalnevel.module.network.bean.HttpResult

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlin.Pair

import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call

/**
 * Holds no fields of its own; each method call asks HttpManager for the service again and issues a
 * new service call, so calling a method twice sends two requests.
 */
class StationViewModel(application: Application) : BaseViewModel(application) {

    /**获取航站楼考试阶段列表*/
    fun getStationExamStep(examStudentId: String)
            = HttpManager.getService(Api::class.java).getStationExamStep(examStudentId)

    /**根据答案实例ID查询答题详情*/
    fun getStationExamAnswerDetail(answerId: String)
            = HttpManager.getService(Api::class.java).getStationExamAnswerDetail(answerId)

    /**航站楼重新规划评分*/
    fun postReplanScore(map: Map<String, Any?>): LiveData<HttpResult<Any>> {
        // 已是字符串时直接作为请求体，否则序列化为 JSON
        val source: Any = map
        val content = if (source is String) {
            source
        } else {
            // Gson with default settings drops map entries whose value is null, so a null is left
            // out of the JSON instead of being sent as null; for example, mapOf("score" to 80,
            // "remark" to null) becomes {"score":80}.
            GsonBuilder().create()
                    .toJson(map)
        }
        // The media type string always parses, so toMediaTypeOrNull yields a non-null type, and
        // the text is encoded as UTF-8 to match the charset parameter.
        val body = RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(), content)
        return HttpManager.getService(Api::class.java).postReplanScore(body)
    }

    /**获取考试轨迹数据*/
    fun getStationExamTrackData(answerId: String): Call<ResponseBody>{
        // The Call is returned without being run; nothing reaches the network until the caller
        // invokes execute or enqueue, and a Retrofit Call can be run only once.
        return HttpManager.getService(Api::class.java).getStationExamTrackData(answerId)
    }

    /**查询重新规划记录详情*/
    fun getStationPracticeReplannedDetail(id: String)
            = HttpManager.getService(Api::class.java).getStationPracticeReplannedDetail(id)

    /**查询应急返航记录详情*/
    fun getEmergencyReturnRecordDetail(id: String)
            = HttpManager.getService(Api::class.java).getEmergencyReturnRecordDetail(id)

    /**学员重新规划评阅总分更新*/
    fun postReplanPracticeScore(map: Map<String, Any?>): LiveData<HttpResult<Any>> {
        // 已是字符串时直接作为请求体，否则序列化为 JSON
        val source: Any = map
        val content = if (source is String) {
            source
        } else {
            // Serializes the map the same way as postReplanScore; only the endpoint differs.
            GsonBuilder().create()
                    .toJson(map)
        }
        val body = RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(), content)
        return HttpManager.getService(Api::class.java).postReplanPracticeScore(body)
    }

    /**获取练习轨迹数据*/
    fun getStationPracticeTrackData(answerId: String): Call<ResponseBody> {
        return HttpManager.getService(Api::class.java).getStationPracticeTrackData(answerId)
    }

    /**获取预规划记录列表*/
    fun getPrePlanRecords(
            subjectId: String? = null,
            classId: String? = null,
            pass: String? = null,
            keywords: String?,
            startTime: Long? = null,
            endTime: Long? = null,
            pageIndex: Int
    ): LiveData<HttpResult<BaseResponseList<PreplanRecordListEntity>>> {
        // Null filters are passed through as null; keywords has no default, so callers must supply
        // it, even as null, and pageIndex selects the page.
        return HttpManager.getService(Api::class.java).getPrePlanRecords(subjectId, classId, pass, keywords, startTime, endTime, pageIndex)
    }

    /**获取预规划记录详情*/
    fun getPrePlanRecordDetail(id: String): LiveData<HttpResult<StationPracticeDetailEntity>> =
            HttpManager.getService(Api::class.java).getPrePlanRecordDetail(id)


    fun rePlannedTrainingList(): LiveData<HttpResult<List<StationTrainingListBean>>> {
        return HttpManager.getService(CommonApi::class.java).rePlannedTrainingList()
    }


    fun getRePlannedRecordPage(
            mKeywords: String?,
            classId: String? = null,
            pass: String? = null,
            startTime: Long? = null,
            endTime: Long? = null,
            mPageIndex: Int
    ): LiveData<HttpResult<BaseResponseList<RePlannedRecordEntity>>> {
        // Unlike getPrePlanRecords there is no subject filter; the page uses the same
        // RePlannedRecordEntity type as the emergency-return page.
        return HttpManager.getService(Api::class.java).getRePlannedRecordPage(mKeywords, classId, pass, startTime, endTime, mPageIndex)

    }

    //获取应急返回记录列表
    fun getEmergencyReturnRecordPage(
            mKeywords: String?,
            classId: String? = null,
            pass: String? = null,
            startTime: Long? = null,
            endTime: Long? = null,
            mPageIndex: Int
    ): LiveData<HttpResult<BaseResponseList<RePlannedRecordEntity>>> {
        // Takes the same parameters and returns the same entity type as getRePlannedRecordPage;
        // only the endpoint differs.
        return HttpManager.getService(Api::class.java).getEmergencyReturnRecordPage(mKeywords, classId, pass, startTime, endTime, mPageIndex)
    }

    fun getStationSubject(): LiveData<HttpResult<List<SubjectContentEntity>>> {
        // Passes the same fixed arguments, 3 and 0, as getAllFlySubjectObservable, so this
        // LiveData form and the Observable used by getClassAndSubject request the same subject
        // list.
        return HttpManager.getService(Api::class.java).getAllFlySubject(3,0)

    }

    /**
     * A roleType of 0 selects the student class list; any other value, negatives included, selects
     * the coach list. In both branches Observable.zip emits only once both requests have produced
     * a value.
     */
    fun getClassAndSubject(roleType: Int): MutableLiveData<Pair<HttpResult<List<ClassEntity>>, HttpResult<List<SubjectContentEntity>>>> {
        // A new LiveData is created per call, and it stays empty until the zipped pair arrives.
        val liveData = MutableLiveData<Pair<HttpResult<List<ClassEntity>>, HttpResult<List<SubjectContentEntity>>>>()
        if (roleType == 0) {
            // onErrorReturn turns a failed request into an HttpResult with code "-20", null data
            // and an empty message. One failure therefore still lets zip emit and keeps the other
            // result, and callers check the code to find the failed half.
            disposableList.add(
                    Observable.zip(
                            getMyClassForStudent2().onErrorReturn { HttpResult("-20", null, "") },
                            getAllFlySubjectObservable().onErrorReturn { HttpResult("-20", null, "") }, { t1, t2 ->
                        Pair(t1, t2)
                    })
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe {
                                // The requests run on the io scheduler and the result is delivered
                                // on the main thread, which setValue requires.
                                liveData.value = it
                            }
            )
        } else {
            // This coach branch matches the student branch except for the class request.
            disposableList.add(
                    Observable.zip(
                            getMyClassForCoach2().onErrorReturn { HttpResult("-20", null, "") },
                            getAllFlySubjectObservable().onErrorReturn { HttpResult("-20", null, "") }, { t1, t2 ->
                        Pair(t1, t2)
                    })
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe {
                                liveData.value = it
                            }
            )
        }
        return liveData
    }

    private fun getAllFlySubjectObservable(): Observable<HttpResult<List<SubjectContentEntity>>> =
            HttpManager.getService(Api::class.java).getAllFlySubjectObservable(3,0)

    /**
     * The Observable form of getMyClassForCoach, used for zipping.
     */
    fun getMyClassForCoach2(): Observable<HttpResult<List<ClassEntity>>> {
        return HttpManager.getService(CommonApi::class.java).getMyClassForCoach2()
    }

    fun getMyClassForStudent2(): Observable<HttpResult<List<ClassEntity>>> {
        return HttpManager.getService(CommonApi::class.java).getMyClassForStudent2()
    }

    //获取学员所属班级的列表
    fun getMyClassForStudent(): LiveData<HttpResult<List<ClassEntity>>> {
        return HttpManager.getService(CommonApi::class.java).getMyClassForStudent()
    }

    //获取教练关联班级
    fun getMyClassForCoach(): LiveData<HttpResult<List<ClassEntity>>> {
        return HttpManager.getService(CommonApi::class.java).getMyClassForCoach()
    }




}
