/*
 * Shows the detail page of either a notice or a banner as rich text, picked by the "type" intent
 * extra. The Int-title init reads the extras, sets the title and the optional "all notices"
 * action, and wraps the content area in a LoadingAndRetryManager. It then calls onRefreshData,
 * which picks the ViewModel request. Each response observer switches the manager between empty,
 * content and retry states and fills the slate editor. mLoadingManager must exist before
 * onRefreshData runs, because both observers and the retry click use it.
 */
package com.jalnevel.module.common.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.jalnevel.module.common.R
import com.jalnevel.module.common.databinding.ActivityRichTextBinding
import com.jalnevel.module.common.utils.stringConvertToStaleList
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import com.jalnevel.module.common.viewmodel.RichTextViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.Routes

class RichTextActivity : BaseBindingActivity<ActivityRichTextBinding>() {

    private val viewModel by viewModels<RichTextViewModel>()

    /**
     * A value of 1 selects notice details. Any other value, including the default 0 when the extra
     * is missing, selects banner details.
     */
    private var mType: Int = 0
    /**
     * Assigned in init before the first onRefreshData call. Touching it earlier would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var mLoadingManager: LoadingAndRetryManager
    /**
     * Null when the "id" extra is absent, in which case onRefreshData requests with an empty
     * string.
     */
    private var mId: String? = null
    private var isEnterprise = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Goes through the Int overload below, which may then replace this title with the "name"
        // extra through the String overload.
        init(R.string.details)
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        mId = intent?.getStringExtra("id")
        val name = intent?.getStringExtra("name") ?: ""
        mType = intent?.getIntExtra("type", 0) ?: 0
        val isHiddenAllNotice = intent?.getBooleanExtra("isHiddenAllNotice", false) ?: false
        isEnterprise = intent?.getBooleanExtra("isEnterprise", false) ?: false
        if (mType == 1) {// 公告
            // Hiding "all notices" shows the notice name as the title. Otherwise the title stays
            // blank and the right-hand action takes its place.
            if (isHiddenAllNotice) {
                init(name)
            } else {
                init("")
            }
            if (!isHiddenAllNotice){
                // Opens the all-notice list, passing isEnterprise, and finishes this page so it
                // leaves the back stack.
                mTitleBar.setRightText(R.string.all_notice) {
                    HashMap<String, Any>().apply {
                        put("isEnterprise", isEnterprise)
                        Routes.startActivity(mContext, "/module_home/activity/AllNoticeListActivity", this)
                    }
                    finish()
                }
            }
        } else {
            init(name)
        }
        // Wraps binding.linear. The retry view re-runs onRefreshData, so a failed request can be
        // repeated in place.
        mLoadingManager = LoadingAndRetryManager(binding.linear, object : OnLoadingAndRetryListener {
            override fun setRetryEvent(retryView: View) {
                retryView.setOnClickListener { onRefreshData() }
            }
        })
        mLoadingManager.showLoading()
        onRefreshData()
    }

    private fun onRefreshData() {
        val id = mId ?: ""
        if (mType == 1) {
            getNoticeDetails(id)
        } else {
            getBannerDetail(id)
        }
    }

    private fun getBannerDetail(headerId: String) {
        // Each call observes the LiveData returned for this id. A code of "0" counts as success,
        // and anything else shows retry plus the server message.
        viewModel.getBannerDetail(headerId).observe(this) {
            if (it.code == "0") {
                // Shows empty when richTextContent is null or "", even if content is present.
                if (it.data?.richTextContent.isNullOrEmpty()) {
                    mLoadingManager.showEmpty()
                } else {
                    mLoadingManager.showContent()
                    binding.slateEditor.loadData(stringConvertToStaleList(it.data?.richTextContent, it.data?.content))
                }
            } else {
                mLoadingManager.showRetry()
                ToastUtil.showToast(it.msg)
            }
        }
    }

    private fun getNoticeDetails(id: String) {
        viewModel.civilAviationNotice(id).observe(
            this
        ) {
            if (it.code == "0") {
                // Notices use the *Text fields, unlike banners, for both the emptiness check and
                // the converter input.
                if (it.data?.richTextContentText.isNullOrEmpty()) {
                    mLoadingManager.showEmpty()
                } else {
                    mLoadingManager.showContent()
                    binding.slateEditor.loadData(stringConvertToStaleList(it.data?.richTextContentText, it.data?.contentText))
                }
            } else {
                mLoadingManager.showRetry()
                ToastUtil.showToast(it.msg)
            }
        }
    }

}
