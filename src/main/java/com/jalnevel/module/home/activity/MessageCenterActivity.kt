/*
 * Shows the user's praise and comment counts as two badges, and opens the matching list screen
 * when either entry is tapped. init reads both counts from the launching intent and draws the
 * badges. Only when both counts are zero does it ask MessageCenterViewModel for them and redraw
 * the badges from the reply. Tapping an entry hides its badge before routing, and the activity
 * itself handles clicks for both entries.
 */
package com.jalnevel.module.home.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.home.R
import com.jalnevel.module.home.databinding.ActivityMessageCenterBinding
import com.jalnevel.module.home.viewmodel.MessageCenterViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.Routes

class MessageCenterActivity : BaseBindingActivity<ActivityMessageCenterBinding>() {
    private val viewModel by lazy {
        ViewModelProvider(this@MessageCenterActivity).get(MessageCenterViewModel::class.java)
    }
    /**
     * Kept as fields so getMsgNum can overwrite both counts with the values from the server reply.
     */
    private var approveCount: Int = 0
    private var commentCount: Int = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(R.string.my_msg)
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        approveCount = intent.getIntExtra("approveCount", 0)
        commentCount = intent.getIntExtra("commentCount", 0)
        // Badge rule, repeated in getMsgNum: zero or less hides the badge, 1 to 99 shows the
        // number, and anything above 99 shows the _99_plus string. For example, 42 shows "42" and
        // 150 shows that string.
        if (approveCount<=0){
            binding.dzNumTv.visibility = View.GONE
        }else{
            binding.dzNumTv.visibility = View.VISIBLE
            binding.dzNumTv.text = approveCount.toString()
            if (approveCount>99){
                binding.dzNumTv.text = getString(R.string._99_plus)
            }else{
                binding.dzNumTv.text = approveCount.toString()
            }
        }

        if (commentCount<=0){
            binding.commentNumTv.visibility = View.GONE
        }else{
            binding.commentNumTv.visibility = View.VISIBLE
            if (commentCount>99){
                binding.commentNumTv.text = getString(R.string._99_plus)
            }else{
                binding.commentNumTv.text = commentCount.toString()
            }
        }
        binding.msgDzCon.setOnClickListener(this)
        binding.msgCommentCon.setOnClickListener(this)

        // The server is asked only when both extras are exactly zero, which includes when they are
        // absent. A negative count does not trigger the request.
        if (approveCount == 0 && commentCount == 0) {
            getMsgNum()
        }
    }

    /**
     * Hiding a badge affects only the view; approveCount and commentCount keep their values.
     */
    override fun onClick(v: View?) {
        when (v) {
            binding.msgDzCon -> {
                binding.dzNumTv.visibility = View.GONE
                //进入点赞页面
                Routes.startActivity(
                    mContext,
                    "/module_post/activity/AcceptPraiseActivity"
                )

            }

            binding.msgCommentCon -> {
                binding.commentNumTv.visibility = View.GONE
                //进入我的评论页面
                Routes.startActivity(
                    mContext,
                    "/module_post/activity/MyCommentActivity"
                )

            }
            else -> {}
        }
    }

    private fun getMsgNum() {
        viewModel.socialCount().observe(this, {
            if (it.code == "0") {
                val data = it.data
                if (data != null) {
                    // A null count in the reply becomes 0, which hides that badge.
                    approveCount = data.approveCount ?: 0
                    commentCount = data.commentCount ?: 0
                    if (approveCount <= 0) {
                        binding.dzNumTv.visibility = View.GONE
                    } else {
                        binding.dzNumTv.visibility = View.VISIBLE
                        if (approveCount > 99) {
                            binding.dzNumTv.text = getString(R.string._99_plus)
                        } else {
                            binding.dzNumTv.text = approveCount.toString()
                        }
                    }

                    if (commentCount <= 0) {
                        binding.commentNumTv.visibility = View.GONE
                    } else {
                        binding.commentNumTv.visibility = View.VISIBLE
                        if (commentCount > 99) {
                            binding.commentNumTv.text = getString(R.string._99_plus)
                        } else {
                            binding.commentNumTv.text = commentCount.toString()
                        }
                    }
                }

            } else {
                // On failure the badges keep whatever init drew, and only a toast is shown, with
                // empty text when msg is null.
                ToastUtil.showToast(mContext, it.msg ?: "")
            }
        })
    }
}
