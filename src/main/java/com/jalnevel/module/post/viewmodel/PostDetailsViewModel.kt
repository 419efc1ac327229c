/*
 * Loads and updates the data for one post's detail screen. getDetailsData uses RxJava to combine
 * the post detail and the first comment page into a single LiveData value. Later comment pages,
 * nested replies, commenting, collecting and liking are separate calls that return LiveData. Only
 * the Rx subscription is kept, in the inherited disposableList. The LiveData calls hold no state
 * in this class.
 */
package com.jalnevel.module.post.viewmodel

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.jalnevel.module.common.bean.PostListBean
import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.lib_base.viewmodel.BaseViewModel
import com.jalnevel.module.network.bean.BaseResponseList
import com.jalnevel.module.network.bean.HttpResult
import com.jalnevel.module.post.bean.PostCommentBean
import com.jalnevel.module.post.http.Api

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

import okhttp3.MediaType
import okhttp3.RequestBody

class PostDetailsViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Loads the post and its first comment page together; a failed request yields a result with code "-20".
     */
    fun getDetailsData(id: String?): MutableLiveData<Pair<HttpResult<PostListBean>, HttpResult<BaseResponseList<PostCommentBean>>>> {
        val liveData =
            MutableLiveData<Pair<HttpResult<PostListBean>, HttpResult<BaseResponseList<PostCommentBean>>>>()
        // zip waits for one item from each source and emits the two as a Pair. onErrorReturn turns
        // a failed call into a normal item, so one failing request does not end the stream with an
        // error. Example: if the detail call fails and the comments load, the pair is (the "-20"
        // result, the comment page).
        val disposable: Disposable =
            Observable.zip(getPostDetails(id).onErrorReturn {
                HttpResult("-20", null, "")
            }, getCommentList(id, 0, 20).onErrorReturn {
                HttpResult("-20", null, "")
            }, BiFunction { t1, t2 ->
                Pair(t1, t2)
            })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    liveData.value = it
                }
        disposableList.add(disposable)
        // A new LiveData is made on each call and holds null until the zipped pair arrives.
        return liveData
    }

    private fun getPostDetails(id: String?): Observable<HttpResult<PostListBean>> {
        return HttpManager.getService(Api::class.java).getPostDetails(id)
    }

    private fun getCommentList(
        id: String?, page: Int, size: Int
    ): Observable<HttpResult<BaseResponseList<PostCommentBean>>> {
        return HttpManager.getService(Api::class.java).getCommentList(id, page, size)
    }

    fun getCommentLists(
        id: String?, page: Int, size: Int
    ): LiveData<HttpResult<BaseResponseList<PostCommentBean>>> {
        return HttpManager.getService(Api::class.java).getCommentLists(id, page, size)
    }

    /**
     * 评论的评论列表
     */
    fun getCommentDetailsList(
        id: String?, page: Int, size: Int
    ): LiveData<HttpResult<BaseResponseList<PostCommentBean>>> {
        return HttpManager.getService(Api::class.java).getCommentDetailsList(id, page, size)
    }

    /**
     * 评论
     */
    fun comments(content: String): LiveData<HttpResult<String>> {
        val service = HttpManager.getService(Api::class.java)
        val body = RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(), content)
        return service.comments(body)
    }

    /**
     * 收藏
     */
    fun collect(content: String): LiveData<HttpResult<Boolean>> {
        val service = HttpManager.getService(Api::class.java)
        val body = RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(), content)
        return service.collect(body)
    }

    /**
     * 点赞
     */
    fun approve(content: String): LiveData<HttpResult<Boolean>> {
        val service = HttpManager.getService(Api::class.java)
        val body = RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(), content)
        return service.approves(body)
    }
}
