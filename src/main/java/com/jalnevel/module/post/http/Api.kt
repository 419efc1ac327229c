/*
 * Declares the Retrofit endpoints of the post module: posts (日记), comments and replies, likes,
 * collections, topics and upload details. The view models in this package get an implementation
 * through HttpManager.getService and make one call per request. Most methods return LiveData,
 * which needs a call adapter that can produce LiveData to be registered with Retrofit. Post
 * detail, upload details and the comment detailPage call return RxJava Observables so they can be
 * combined. detailPage is declared twice, once as an Observable for zipping and once as LiveData.
 * Write calls take a prebuilt JSON RequestBody, not an object to serialize, and a null @Path value
 * makes Retrofit reject the call.
 */
package com.jalnevel.module.post.http

import androidx.lifecycle.LiveData

import com.jalnevel.module.common.bean.MyCommentListBean
import com.jalnevel.module.common.bean.PostListBean
import com.jalnevel.module.common.bean.TopicListBean
import com.jalnevel.module.lib_base.bean.QiNiuFileEntity
import com.jalnevel.module.network.bean.BaseResponseList
import com.jalnevel.module.network.bean.HttpResult
import com.jalnevel.module.post.bean.ApprovesListBean
import com.jalnevel.module.post.bean.PostCommentBean

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Keeps generic types such as List<TopicListBean> free of Java wildcards in the generated
 * signatures, so Retrofit sees the exact types when it picks converters and call adapters.
 */
@JvmSuppressWildcards
interface Api {
    @GET("qiniu/upload")
    fun uploadFile(
        @Query("mimeType") mimeType: String,
        @Query("appName") appName: String,
        @Query("isPrivate") isPrivate: Int?
    ): Observable<HttpResult<QiNiuFileEntity>>

    /**
     * 我发表的日记
     */
    @GET("comment-server/mobile/moment/user")
    fun getMyReleaseList(
        @Query("page") page: Int?,
        @Query("size") size: Int?
    ): LiveData<HttpResult<BaseResponseList<PostListBean>>>

    /**
     * 删除我发表的日记
     */
    @DELETE("comment-server/mobile/moment/{id}")
    fun delPost(@Path("id") id: String?): LiveData<HttpResult<String>>

    /**
     * 帖子详情
     */
    @GET("comment-server/mobile/moment/detail")
    fun getPostDetails(
        @Query("id") id: String?
    ): Observable<HttpResult<PostListBean>>

    /**
     * 评论列表
     * 被评论列表
     */
    @GET("comment-server/mobile/moment/detailPage")
    fun getCommentList(
        @Query("id") id: String?,
        @Query("page") page: Int?,
        @Query("size") size: Int?
    ): Observable<HttpResult<BaseResponseList<PostCommentBean>>>

    /**
     * 评论列表
     * 被评论列表
     */
    @GET("comment-server/mobile/moment/detailPage")
    fun getCommentLists(
        @Query("id") id: String?,
        @Query("page") page: Int?,
        @Query("size") size: Int?
    ): LiveData<HttpResult<BaseResponseList<PostCommentBean>>>

    /**
     * 评论的评论列表
     */
    @GET("comment-server/mobile/moment/commentDetailPage")
    fun getCommentDetailsList(
        @Query("id") id: String?,
        @Query("page") page: Int?,
        @Query("size") size: Int?
    ): LiveData<HttpResult<BaseResponseList<PostCommentBean>>>

    /**
     * 评论（帖子）
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("comment-server/mobile/comment")
    fun comments(
        @Body body: RequestBody?
    ): LiveData<HttpResult<String>>

    /**
     * 收藏
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("comment-server/mobile/collection")
    fun collect(
        @Body body: RequestBody?
    ): LiveData<HttpResult<Boolean>>

    /**
     * 点赞
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("comment-server/mobile/approve")
    fun approves(
        @Body body: RequestBody?
    ): LiveData<HttpResult<Boolean>>

    /**
     * 我的回复
     */
    @GET("comment-server/mobile/comment/user/{initiative}")
    fun getMyComments(
        @Path("initiative") initiative: String?,
        @Query("page") page: Int?,
        @Query("size") size: Int?
    ): LiveData<HttpResult<BaseResponseList<MyCommentListBean>>>

    /**
     * 修改日记
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @PUT("comment-server/mobile/moment")
    fun updatePost(
        @Body body: RequestBody?
    ): LiveData<HttpResult<String>>

    /**
     * Looks up topics by name. A null name drops the parameter, and the result is a plain list
     * rather than a paged BaseResponseList.
     */
    @GET("comment-server/mobile/topic/list")
    fun getTopicList(
        @Query("name") name: String?
    ): LiveData<HttpResult<List<TopicListBean>>>

    /**
     * 上传（日记）
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("comment-server/mobile/moment")
    fun uploadTask(
        @Body body: RequestBody?
    ): LiveData<HttpResult<String>>

    /**
     * 点赞列表
     */
    @GET("comment-server/mobile/approve/user")
    fun getApprovesList(
        @Query("page") page: Int?,
        @Query("size") size: Int?
    ): LiveData<HttpResult<BaseResponseList<ApprovesListBean>>>

    companion object {
        private const val GATEWAY = ""
    }
}
