/*
 * Hosts a WebFragment in R.id.container and sets the page title from intent extras. Extras are
 * read before super.onCreate so titleBar can be switched off for URLs containing "MatchList". On
 * first creation a new fragment is committed synchronously. After recreation the fragment restored
 * by the FragmentManager is looked up instead. The back key is always routed to the fragment.
 */
package com.jalnevel.module.common.activity

import android.os.Bundle
import android.view.KeyEvent
import com.jalnevel.module.common.R
import com.jalnevel.module.common.databinding.ActivityWebBinding
import com.jalnevel.module.common.fragment.WebFragment
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.Routes

class WebActivity : BaseBindingActivity<ActivityWebBinding>() {

    companion object {
        // 公告
        const val WEB_NOTICE_FLAG: Int = 1

        const val WEB_BANNER_FLAG: Int = 2

    }

    private var titleName = ""
    private var url = ""
    private var type = 0
    private var webFragment: WebFragment? = null
    private var content = ""
    private var linkType = 0
    private var isEnterprise = false

    override fun onCreate(savedInstanceState: Bundle?) {
        linkType = intent?.getIntExtra("linkType", 0) ?: 0
        content = intent?.getStringExtra("content") ?: ""
        titleName = intent?.getStringExtra("name") ?: ""
        url = intent?.getStringExtra("url") ?: ""
        type = intent?.getIntExtra("type", 0) ?: 0
        // Changed before super.onCreate, so base creation already sees false, e.g. for
        // ".../MatchList?id=1".
        if(url.contains("MatchList")) {
            titleBar = false
        }
        super.onCreate(savedInstanceState)
        val id = intent?.getStringExtra("id") ?: ""
        val isHiddenAllNotice = intent?.getBooleanExtra("isHiddenAllNotice", false) ?: false
        isEnterprise = intent?.getBooleanExtra("isEnterprise", false) ?: false
        // Only a fresh start builds a fragment, since after recreation the FragmentManager
        // restores the old one and replacing it would discard that state. commitNow attaches it
        // before the code below runs.
        if (null == savedInstanceState) {
            webFragment = WebFragment.newInstance(type, url, id, isEnterprise, linkType, content)
            supportFragmentManager.apply {
                beginTransaction()
                    .replace(R.id.container, webFragment!!)
                    .commitNow()
            }
        } else {
            // The as? cast yields null if the container holds something else, and back presses are
            // then swallowed with no action.
            webFragment = supportFragmentManager.findFragmentById(R.id.container) as? WebFragment
        }

        if (type == WEB_NOTICE_FLAG) {
            if (isHiddenAllNotice) {
                init(titleName)
            } else {
                init("")
            }
            if (!isHiddenAllNotice){
                mTitleBar.setRightText(R.string.all_notice) {
                    HashMap<String, Any>().apply {
                        put("isEnterprise", isEnterprise)
                        Routes.startActivity(mContext, "/module_home/activity/AllNoticeListActivity", this)
                    }
                    finish()
                }
            }
        } else {
            // A "MatchList" page gets no title and full-status mode, matching the titleBar change
            // made before super.onCreate.
            if(url.contains("MatchList")) {
                init(null, isFullStatus = true)
            }else {
                init(titleName)
            }
        }
    }

    override fun init(title: String?, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is always consumed here and left to the fragment, so this activity never finishes
        // itself on back.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            webFragment?.onKeyDown()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
