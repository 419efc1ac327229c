/*
 * Groups organization requests into one BaseViewModel: recommended and ranked tenants, coach
 * lists, package and course details, comments and their statistics, labels, join progress and the
 * civil aviation notice. Every method resolves a service through HttpManager, either the home
 * module's Api or the shared CommonApi, forwards its arguments and returns the resulting LiveData.
 * No fields or shared state exist, so the calls can be made in any order and independently of one
 * another.
 */
package com.jalnevel.module.home.viewmodel

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import android.app.Application

import androidx.lifecycle.LiveData

import com.jalnevel.module.common.bean.AviationNoticeBean
import com.jalnevel.module.common.bean.ClassCoachEntity
import com.jalnevel.module.common.bean.CommentEntity
import com.jalnevel.module.common.bean.CommentStatistic
import com.jalnevel.module.common.bean.CourseEntity
import com.jalnevel.module.common.bean.PackageDetailEntity
import com.jalnevel.module.common.bean.TenantBean
import com.jalnevel.module.common.bean.TenantDetailBean
import com.jalnevel.module.common.http.CommonApi
import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.home.bean.JoinOrgBean
import com.jalnevel.module.home.bean.JoinOrgMyTenantBean
import com.jalnevel.module.home.http.Api
import com.jalnevel.module.lib_base.viewmodel.BaseViewModel
import com.jalnevel.module.network.bean.BaseResponseList
import com.jalnevel.module.network.bean.HttpResult

import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * Extends BaseViewModel with the Application it receives. The list methods take optional location,
 * keyword and paging filters whose defaults apply when a caller omits them: page 0, 20 rows and
 * ascending order with an empty sort field for recommended tenants. getTenantRankList passes page
 * by name, so any Api parameters it skips keep their own defaults. getTenantCoachList takes
 * nothing and always asks for page 0.
 */
class OrgViewModel(application: Application) : BaseViewModel(application) {

    //机构推荐
    fun getRecommendTenantList(
        //原公民地址_市名称
        addressCity: String? = null,
        //原公民地址_省名称
        addressProvince: String? = null,
        //纬度
        latitude: Double? = null,
        //经度
        longitude: Double? = null,
        //关键字查询
        keywords: String? = null,
        //机构标签查询
        labelList: String? = null,
        //排序字段
        order: String = "",
        //升序
        asc: Boolean = true,
        //页码
        page: Int = 0,
        //条数
        pageSize: Int = 20
    
    ): LiveData<HttpResult<BaseResponseList<TenantBean>>> =
    
        HttpManager.getService(Api::class.java).getRecommendTenantList(
            addressCity,
            addressProvince,
            latitude,
            longitude,
            keywords,
            labelList,
            order,
            asc,
            page,
            pageSize
        )
    

    //机构排行
    fun getTenantRankList(
        //纬度
        latitude: Double? = null,
        //经度
        longitude: Double? = null,
        type: Int? = null,
        //页码
        page: Int = 0,
    
    ): LiveData<HttpResult<List<TenantBean>>> =
        HttpManager.getService(Api::class.java)
            .getTenantRankList(latitude, longitude, type, page = page)


    //教练排行
    fun getCoachRankList(
        //纬度
        latitude: Double? = null,
        //经度
        longitude: Double? = null,
        //关键字查询
        keywords: String? = null,
        //页码
        page: Int = 0,
    
    ): LiveData<HttpResult<BaseResponseList<ClassCoachEntity>>> =
        HttpManager.getService(Api::class.java)
            .getCoachRankList(latitude, longitude, keywords, page)


    //约教练列表
    fun getAppointCoachList(
        //纬度
        latitude: Double? = null,
        //经度
        longitude: Double? = null,
        //关键字查询
        keywords: String? = null,
        //页码
        page: Int = 0,
    
    ): LiveData<HttpResult<MutableList<ClassCoachEntity>>> =

        HttpManager.getService(Api::class.java)
            .getAppointCoachList(latitude, longitude, keywords, page)

    /**
     * 业务包信息详情-所有人
     */
    fun getPackageDetailForAll(
        //业务包id
        id: String,
        //客户端类型
        clientType: Int

    ): LiveData<HttpResult<PackageDetailEntity>> =
        HttpManager.getService(Api::class.java)
            .getPackageDetailForAll(id, clientType)

    /**
     * 机构教练列表
     */
    fun getTenantCoachList(
        
    ): LiveData<HttpResult<BaseResponseList<ClassCoachEntity>>> =
        HttpManager.getService(Api::class.java).getTenantCoachList(0)


    /**
     * Loads one recommended tenant's detail by id through the home Api, the same service the list
     * and ranking calls use.
     */
    fun getRecommendTenantDetail(id: String): LiveData<HttpResult<TenantDetailBean>> {

        return HttpManager.getService(Api::class.java).getRecommendTenantDetail(id)
    }
    
    /**
     * Comments come from CommonApi with pageSize fixed at 5; mPageIndex only chooses which page is
     * returned.
     */
    fun getCommentPage(
        topicId: String, topicType: Int, mPageIndex: Int
    ): LiveData<HttpResult<BaseResponseList<CommentEntity>>> {
        return HttpManager.getService(CommonApi::class.java)
            .getCommentsList(topicId, topicType, page = mPageIndex, pageSize = 5)
    }



    //公开课程
    fun getPublicCourseList2(
        courseCategoryId: String?,
        licenseId: String?,
        majorId: String?,
        keywords: String?,
        pageIndex: Int
    ): LiveData<HttpResult<BaseResponseList<CourseEntity>>> =
        HttpManager.getService(Api::class.java).getPublicCourseList2(keywords, pageIndex)




    fun getCommentStatistic(
        topicId: String,
        topicType: Int,
    ): LiveData<HttpResult<CommentStatistic>> {
        // topicType is passed as its decimal text because this endpoint takes a String, e.g. 3
        // becomes "3", while getCommentsList above takes the Int.
        return HttpManager.getService(CommonApi::class.java).getCommentStatistic(topicId, topicType.toString())
    }

    fun getLabelList(): LiveData<HttpResult<List<String>>> {
        // Fetches the label list from CommonApi as plain strings, with no paging or filter
        // arguments.
        return HttpManager.getService(CommonApi::class.java).getLabelList()
    }


  
    //找机构期望信息
    fun postOrgWantInfo(content:String): LiveData<HttpResult<String?>> {
        // content becomes the raw request body, so the caller must already have serialized it to
        // JSON; OkHttp encodes the text in the UTF-8 charset named by the media type.
        return HttpManager.getService(CommonApi::class.java).postOrgWantInfo(
            RequestBody.create(
                "application/json;charset=UTF-8".toMediaTypeOrNull(), content)
        )
    }
    

//用户加入 入口信息
    fun getJoinProgress(): LiveData<HttpResult<JoinOrgBean>>{
        // Takes no arguments and returns the join entry bean; getJoinTenant below is a separate
        // call for the tenant list, so a caller needing both must make both calls.
        return  HttpManager.getService(Api::class.java).getJoinProgress();
    }




    fun getJoinTenant(): LiveData<HttpResult<List<JoinOrgMyTenantBean>>> {
        return HttpManager.getService(Api::class.java).getJoinTenant()
    }
    
    
    //课程详情
    fun getCourseDetail(
        id: String,
        clientType: Int? = null,
        tenantId: String? = null,
    ): LiveData<HttpResult<CourseEntity>> {
        // Course detail comes from CommonApi; clientType and tenantId stay null unless given and
        // are forwarded unchanged.
        return HttpManager.getService(CommonApi::class.java)
            .getCourseDetail(id, clientType, tenantId)
    }
    
    /**
     * C端-主页-民航通告
     */
    fun mobileHomePageCivilAviationNotice(): LiveData<HttpResult<AviationNoticeBean>> =
        HttpManager.getService(Api::class.java).mobileHomePageCivilAviationNoticeV2()
   
}
