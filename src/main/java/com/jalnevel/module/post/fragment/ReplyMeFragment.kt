/*
 * A fragment that shows a paged list of comment records from MyCommentViewModel, with
 * pull-to-refresh and load-more, and lets the user reply to an entry through an input dialog.
 * Setup runs init, then initRecycler, which ends by calling refreshData; refreshData and
 * onLoadMore set the shared page and isLoad fields and then call getPostList. getPostList hands
 * each response to the showList extension, and modifyData fills in each record's title and imgs. A
 * reply goes from the adapter's callback to showCommentDialog and then to comment, which sends the
 * body as JSON and shows a toast chosen by the response code.
 */
package com.jalnevel.module.post.fragment

import android.content.DialogInterface
import android.os.Handler
import android.util.Log
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.GsonBuilder
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.jalnevel.module.common.bean.ImageTxtBean
import com.jalnevel.module.common.bean.MyCommentListBean
import com.jalnevel.module.common.ktx.showList
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.CommentInputDialog
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import com.jalnevel.module.lib_base.bean.FileTypeBean
import com.jalnevel.module.lib_base.fragment.BaseBindingFragment
import com.jalnevel.module.lib_base.utils.KeyboardUtils
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.post.R
import com.jalnevel.module.post.adapter.MyCommentListAdapter
import com.jalnevel.module.post.bean.PostCommentBodyV2
import com.jalnevel.module.post.databinding.ReplyMeFragmentBinding
import com.jalnevel.module.post.viewmodel.MyCommentViewModel

class ReplyMeFragment : BaseBindingFragment<ReplyMeFragmentBinding>(), OnRefreshLoadMoreListener {

    /**
     * Scoped to this fragment and created on first use, which is the first getPostList or comment
     * call.
     */
    private val viewModel : MyCommentViewModel by lazy {
        ViewModelProvider(this).get(MyCommentViewModel::class.java)
    }
    private lateinit var adapter : MyCommentListAdapter
    /**
     * Zero-based page index sent to getMyComments; refreshData resets it to 0, onLoadMore raises
     * it, and a failed load-more lowers it again.
     */
    private var page = 0
    /**
     * True while the current request is a load-more; it is passed to showList and decides whether
     * a failure rolls page back.
     */
    private var isLoad = false
    /**
     * Must exist before initRecycler runs, because refreshData reaches getPostList, which passes
     * this manager to showList.
     */
    private lateinit var mLoadingManager: LoadingAndRetryManager


    override fun onStateCreate() {
        super.onStateCreate()
        init()
    }

    /**
     * 初始化
     */
    override fun init(isRegister: Boolean) {
        super.init(isRegister)

        // Tapping the retry view reloads from page 0 instead of repeating the last page.
        mLoadingManager = LoadingAndRetryManager(binding.recyclerView, object : OnLoadingAndRetryListener{
            override fun setRetryEvent(retryView: View) {
                retryView.setOnClickListener { refreshData() }
            }
        })

        // The loading state is shown before the first request is sent from initRecycler.
        mLoadingManager.showLoading()

        initRecycler()

    }

    private fun initRecycler() {

        val layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.layoutManager = layoutManager
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)

        adapter = MyCommentListAdapter(requireContext(),0)
        binding.recyclerView.adapter = adapter
        adapter.setOnReplyClickListener(object : MyCommentListAdapter.OnReplyClickListener{
            override fun onReply(
                position: Int,
                topicId: String,
                firstCommentId: String,
                parentId: String,
                srcUserId: String,
                srcNikeName: String,
                srcAvatar: String,
                dstUserId: String,
                dstNikeName: String,
                dstAvatar: String
            ) {
                // The first argument is always 1 here; the hint is the reply string followed by
                // the target's nickname.
                showCommentDialog(
                    1,
                    position,
                    topicId,
                    requireContext().resources.getString(R.string.reply) + dstNikeName,
                    firstCommentId,
                    parentId,
                    srcUserId,
                    srcNikeName,
                    srcAvatar,
                    dstUserId,
                    dstNikeName,
                    dstAvatar
                )
            }

        })

        // The first page is loaded only after the adapter is set, because getPostList's observer
        // uses adapter.
        refreshData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        refreshData()
    }

    private fun refreshData(){
        page = 0
        isLoad = false

        getPostList()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
        isLoad = true

        getPostList()
    }


    /**
     * 评论
     */
    private fun showCommentDialog(type : Int,position: Int,topicId: String, hint: String,
                                  firstCommentId: String? = null,
                                  parentId: String? = null,
                                  srcUserId: String? = null,
                                  srcNikeName: String? = null,
                                  srcAvatar: String? = null,
                                  dstUserId: String? = null,
                                  dstNikeName: String? = null,
                                  dstAvatar: String? = null) {
        val dialog = CommentInputDialog(requireContext(), true, hint, dstNikeName)
        dialog.show()
        dialog.setOnDismissListener(DialogInterface.OnDismissListener {
            // The keyboard is hidden 200 ms after the dialog is dismissed, on the looper of the
            // thread that handles the dismissal.
            Handler().postDelayed({ KeyboardUtils.hideSoftInput(activity) }, 200)
        })
        dialog.setOnKeyListener(DialogInterface.OnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dialog.dismiss()
            }
            // Returning false means the key event is not consumed, so the dialog still handles the
            // key after the explicit dismiss.
            false
        })

        // Toggles the soft keyboard so the user can type into the dialog right away.
        KeyboardUtils.toggleSoftInput(context)

        dialog.setOnSendListener(object : CommentInputDialog.OnSendListener {
            override fun onSend(content: String) {
                dialog.dismiss()
                // topicType is fixed to "3", and a null firstCommentId or parentId is sent as an
                // empty string.
                comment(type,"3",position,content,topicId,firstCommentId ?: "",parentId ?: "",srcUserId,srcNikeName,srcAvatar,dstUserId,dstNikeName,dstAvatar)
            }
        })
    }

    fun comment( type: Int,topicType : String,position: Int,content: String?,topicId: String?,firstCommentId: String?,parentId: String?,
                 srcUserId: String? = null,
                 srcNikeName: String? = null,
                 srcAvatar: String? = null,
                 dstUserId: String? = null,
                 dstNikeName: String? = null,
                 dstAvatar: String? = null
    ) {

        // Only content, parentId, dstUserId, topicId and firstCommentId come from the arguments,
        // with nulls turned into "", while the fourth field is always "0".
        val bean = PostCommentBodyV2(content ?: "",parentId,dstUserId ?: "","0",topicId ?: "",topicType,firstCommentId ?:"")

        val gson = GsonBuilder().create()
        val string = gson.toJson(bean)
        Log.v("","评论的内容==》$string")
        // The observer is tied to the fragment's lifecycle. A code of "0" shows the success
        // message, "-20" shows the common server-error string, and any other code shows the
        // server's msg, or an empty toast if msg is null.
        viewModel.comments(string).observe(this, {
            if (it.code == "0"){
                ToastUtil.showToast(context, R.string.reply_success)
            }else if (it.code == "-20"){
                ToastUtil.showToast(context,resources.getString(com.jalnevel.module.common.R.string.server_error))
            }else{
                ToastUtil.showToast(context,it.msg ?: "")
            }
        })
    }


    private fun getPostList() {
        // Requests 20 records per page, with "0" as the first argument.
        viewModel.getMyComments("0",page,20).observe(viewLifecycleOwner, Observer { data ->
            adapter.showList(requireContext(),mLoadingManager,binding.refreshLayout,data,isLoad){
                // modifyData returns null only when records is null, so the !! throws if this
                // lambda runs on a response without records.
                modifyData(data.data?.records)!!
            }
            // On a failed load-more, the page number is undone so the next attempt asks for the
            // same page again.
            if (isLoad && data.code != "0") page--
        })

    }

    /**
     * Changes each record in place and returns the same list: it builds imgs from mediaContent and
     * sets title from the text, or from a label for the kind of media.
     */
    private fun modifyData(list : MutableList<MyCommentListBean>?): MutableList<MyCommentListBean>? {

        if (list != null) {
            for(data in list){
                val fileList = arrayListOf<FileTypeBean>()

                if (!data.mediaContent.isNullOrEmpty()){

                    for(media in data.mediaContent!!){
                        val file = FileTypeBean()
                        // Media type 0 stays 0, and every other type becomes 2, so getContentType
                        // only sees these two values from this path.
                        file.type = if (media.type == 0) 0 else 2
                        file.path = media.url
                        file.width = media.width
                        file.height = media.height
                        fileList.add(file)
                    }
                }

                // Valid text takes priority over media. For example, a record with text and two
                // images gets its text as its title.
                if (MyTextUtil.isValidate(data.txtContent)){
                    data.title = data.txtContent
                }else{
                    // For example, two type-0 files give 1, so the title becomes the share_img
                    // string; one image plus one video gives 3, the share_content string.
                    val contentType = getContentType(fileList)
                    when(contentType){
                        0  -> {//空内容
                            data.title = ""
                        }
                        1  -> {//纯图片
                            data.title = getString(com.jalnevel.module.common.R.string.share_img)
                        }
                        2 -> {//纯视频
                            data.title = getString(com.jalnevel.module.common.R.string.share_video)
                        }
                        3 -> {//图文混合
                            data.title = getString(com.jalnevel.module.common.R.string.share_content)
                        }
                    }
                }

                // Always assigned, so a record without media gets an empty list rather than
                // keeping its old value.
                data.imgs = fileList
            }
        }

        return list
    }



    /**
     * 0：空内容  1：纯图片  2：纯视频  3：图文混合
     */
    private fun getContentType(list: MutableList<FileTypeBean>): Int {
        if (list.size == 0){
            return 0
        }

        var pic = 0
        var video = 0

        for(info in list){
            if (info.type == 0){
                pic ++
            }

            if (info.type == 2){
                video ++
            }
        }

        if (pic == list.size){
            return 1
        }

        if (video == list.size){
            return 2
        }

        // This is reached only when the list holds some type other than 0 or 2; if such values mix
        // with just one of the two types, the result is 0.
        if (pic == 0 || video == 0){

            return 0
        }

        return 3
    }


    /**
     * Returns the first entry's valid txt, or "" if the list is null or has none, and appends to
     * the caller's fileList as a side effect.
     */
    private fun getTitle(
        fileList: MutableList<FileTypeBean>,
        list: MutableList<ImageTxtBean>?
    ): String {

        if (list == null){
            return ""
        }

        var title = ""
        var getTile = false

        for(data in list){
            if (MyTextUtil.isValidate(data.txt)){
                if (!getTile){
                    getTile = true
                    title = data.txt ?: ""
                }
            }

            if (MyTextUtil.isValidate(data.files)){
                // Only the first file of each entry with valid files is appended.
                fileList.add(data.files!![0])
            }
        }

        return title
    }
}
