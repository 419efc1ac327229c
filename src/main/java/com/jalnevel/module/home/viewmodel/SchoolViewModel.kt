/*
 * Exposes the school, coach, course and comment network calls of the home screens as LiveData.
 * Each method fetches a service interface from HttpManager, either the home module's Api or the
 * shared CommonApi, and returns that call's LiveData to the caller unchanged. The view model holds
 * no state of its own, so calls can be made in any order and repeated freely.
 */
package com.jalnevel.module.home.viewmodel

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import android.app.Application
import androidx.lifecycle.LiveData
import com.jalnevel.module.common.bean.ClassCoachEntity
import com.jalnevel.module.common.bean.CommentEntity
import com.jalnevel.module.common.bean.CommentStatistic
import com.jalnevel.module.common.bean.CourseEntity
import com.jalnevel.module.common.bean.PackageDetailEntity
import com.jalnevel.module.common.bean.TenantBean
import com.jalnevel.module.common.bean.TenantDetailBean
import com.jalnevel.module.common.http.CommonApi
import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.home.http.Api
import com.jalnevel.module.lib_base.viewmodel.BaseViewModel
import com.jalnevel.module.network.bean.BaseResponseList
import com.jalnevel.module.network.bean.HttpResult
import okhttp3.MediaType
import okhttp3.RequestBody

class SchoolViewModel(application: Application) : BaseViewModel(application) {

	//获取热门培训机构列表
	fun getRecommendTenantList(
		addressCity: String? = null,
		addressProvince: String? = null,
		latitude: Double? = null,
		longitude: Double? = null,
		keywords: String? = null,
		labelList: String? = null,
		order: String = "",
		asc: Boolean = true,
		page: Int = 0,
		pageSize: Int = 20
	): LiveData<HttpResult<BaseResponseList<TenantBean>>> {
		// All ten arguments are forwarded in the same order. The defaults give the first page of
		// 20 results, ascending, with an empty order string; null filters pass through unchanged.
		return HttpManager.getService(Api::class.java)
			.getRecommendTenantList(addressCity, addressProvince, latitude, longitude, keywords, labelList, order, asc, page, pageSize)
	}

	//获取排行榜机构
	fun getTenantRankList(
		latitude: Double? = null,
		longitude: Double? = null,
		type: Int? = null,
		page: Int = 0
	): LiveData<HttpResult<List<TenantBean>>> {
		// Passing page by name lets it skip any parameters the service declares between type and
		// page.
		return HttpManager.getService(Api::class.java).getTenantRankList(latitude, longitude, type, page = page)
	}

	//获取教练排行榜列表
	fun getCoachRankList(
		latitude: Double? = null,
		longitude: Double? = null,
		keywords: String? = null,
		page: Int = 0
	): LiveData<HttpResult<BaseResponseList<ClassCoachEntity>>> {
		return HttpManager.getService(Api::class.java).getCoachRankList(latitude, longitude, keywords, page)
	}

	//班型详情-所有角色使用
	fun getPackageDetailForAll(id: String, clientType: Int): LiveData<HttpResult<PackageDetailEntity>> {
		return HttpManager.getService(Api::class.java).getPackageDetailForAll(id, clientType)
	}

	//获取教练列表
	fun getTenantCoachList(): LiveData<HttpResult<BaseResponseList<ClassCoachEntity>>> {
		// The page is fixed at 0, so this method only ever asks for the first page of coaches.
		return HttpManager.getService(Api::class.java).getTenantCoachList(0)
	}

	//获取驾校详情
	fun getRecommendTenantDetail(id: String): LiveData<HttpResult<TenantDetailBean>> {
		return HttpManager.getService(Api::class.java).getRecommendTenantDetail(id)
	}

	//获取评论列表
	fun getCommentPage(topicId: String, topicType: Int, mPageIndex: Int): LiveData<HttpResult<BaseResponseList<CommentEntity>>> {
		// The page size is fixed at 5. Only the caller's mPageIndex moves through the comment
		// list.
		return HttpManager.getService(CommonApi::class.java)
			.getCommentsList(topicId, topicType, page = mPageIndex, pageSize = 5)
	}

	//获取名校公开课列表
	fun getPublicCourseList2(
		courseCategoryId: String?,
		licenseId: String?,
		majorId: String?,
		keywords: String?,
		pageIndex: Int
	): LiveData<HttpResult<BaseResponseList<CourseEntity>>> {
		return HttpManager.getService(Api::class.java).getPublicCourseList2(keywords, pageIndex)
	}

	//获取课程评论统计数据
	fun getCommentStatistic(topicId: String, topicType: Int): LiveData<HttpResult<CommentStatistic>> {
		// topicType goes over as its decimal text, so 3 is sent as "3".
		return HttpManager.getService(CommonApi::class.java).getCommentStatistic(topicId, topicType.toString())
	}

	//获取标签列表
	fun getLabelList(): LiveData<HttpResult<List<String>>> {
		return HttpManager.getService(CommonApi::class.java).getLabelList()
	}

	//驾校意向提交
	fun postOrgWantInfo(content: String): LiveData<HttpResult<String?>> {
		val service = HttpManager.getService(CommonApi::class.java)
		// content is used as the raw request body under a JSON media type, so the caller must pass
		// text that is already serialized JSON.
		val body = RequestBody.create(
			"application/json;charset=UTF-8".toMediaTypeOrNull(),
			content
		)
		// The result type allows a null String.
		return service.postOrgWantInfo(body)
	}
}
