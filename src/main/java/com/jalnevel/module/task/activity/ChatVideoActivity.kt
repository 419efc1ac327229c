/*
 * Plays the video whose address comes in the "url" extra straight in Jzvd's fullscreen mode, using
 * MJzVideo as the player class. The window is made fullscreen before init starts playback. onPause
 * and onResume pause and resume MJzVideo playback, and onDestroy releases all videos. The close
 * button finishes the activity without an exit animation.
 */
package com.jalnevel.module.task.activity

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import cn.jzvd.Jzvd
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.task.databinding.ChatVideoActivityBinding
import com.jalnevel.module.task.view.MJzVideo

/**
 * 全屏观看视频
 */
class ChatVideoActivity : BaseBindingActivity<ChatVideoActivityBinding>(), View.OnClickListener {
    private var url: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before init(-1) starts playback.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        init(-1)
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        url = intent?.getStringExtra("url")
        // A missing extra leaves url null, and it is passed on as is.
        Jzvd.startFullscreenDirectly(this, MJzVideo::class.java, url, "")
        initListener()
    }

    /**
     * Does not call super, so the only listener registered here is the one on the close button;
     * init calls this method itself.
     */
    override fun initListener() {
        binding.closeImg.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.closeImg -> {
                finish()
                // Zero for both animations turns off the exit transition.
                overridePendingTransition(0, 0)
            }
        }
    }
    override fun onPause() {
        super.onPause()
        MJzVideo.goOnPlayOnPause()
    }

    override fun onResume() {
        super.onResume()
        MJzVideo.goOnPlayOnResume()
    }
    override fun onDestroy() {
        super.onDestroy()
        // Releases the players so none keeps running after the activity is gone.
        MJzVideo.releaseAllVideos()
    }
}
