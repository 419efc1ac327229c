/*
 * Hosts a right-side panel that copies its setup from the launching Intent into public fields,
 * binds FragmentController to this activity's fragment manager and, for page type 1, shows
 * DotTypeSelectFragment in frameContent. It posts SHOW_MONITOR_RIGHT_ACTION with false while
 * opening, and SHOW_DOT_RIGHT_ACTION and SHOW_MONITOR_RIGHT_ACTION with true once destroyed, so
 * IEventBus listeners can hide and restore their own controls for as long as this screen lives.
 * Tapping view1 or view2 acts as a back press.
 */
package com.jalnevel.module.fly.activity.field

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.jalnevel.module.common.bean.UavEntity
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.bean.EnumFieldType
import com.jalnevel.module.fly.databinding.ActivityDotRightContainerBinding
import com.jalnevel.module.fly.fragment.dot.DotTypeSelectFragment
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.FragmentController
import com.jalnevel.module.common.R as CommonR

class DotRightContainerActivity :
    BaseBindingActivity<ActivityDotRightContainerBinding>(false, false, true) {

    /**
     * Read from the PAGE_TYPE extra in init and used only there to choose which fragment to show.
     */
    private var pageType = 0
    /**
     * These public fields are filled in init from Intent extras; when an extra is missing, each
     * falls back to CIRCLE's type, null, an empty string or false.
     */
    var mFieldType = ""
    var mSelectUav: UavEntity? = null
    var mDoting = false
    var mFieldName: String? = ""
    var mFreeFly = false

    companion object {
        const val PAGE_TYPE = "pageType"
        const val DATA_SELECT_SUBJECT = "selectSubject"
        const val FREE_FLY = "freeFly"

        /**
         * Only pageType is put on the Intent, so screens started this way get CIRCLE as the field
         * type, no UAV, an empty field name and both flags false.
         */
        fun toActivity(activity: Context, pageType: Int) {
            val intent = Intent(activity, DotRightContainerActivity::class.java)
            intent.putExtra(PAGE_TYPE, pageType)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(CommonR.anim.left_anim_enter, CommonR.anim.left_anim_exit)

        // Extra reading and fragment navigation happen inside the init override below, so they run
        // after super.onCreate has finished.
        init(-1, isFullStatus = true)

        //隐藏虚拟按键
        ImmersionBar.with(this, false).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).init()
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)

        // 跳转类型
        pageType = intent?.getIntExtra(PAGE_TYPE, 0) ?: 0
        // 绘制类型
        mFieldType = intent?.getStringExtra("fieldType") ?: EnumFieldType.CIRCLE.type
        // 无人机
        mSelectUav = intent?.getParcelableExtra("uavSn")
        // 场区名称
        mFieldName = intent?.getStringExtra("fieldName") ?: ""
        // 样点
        mDoting = intent?.getBooleanExtra("doting", false) ?: false
        // 自由飞行
        mFreeFly = intent?.getBooleanExtra("freeFly", false) ?: false
        // The controller must be bound to this activity's supportFragmentManager before the
        // navigate call below.
        FragmentController.init(supportFragmentManager)

        // 通知打开画点界面
        IEventBus.post(EventMsg(EventMsg.SHOW_MONITOR_RIGHT_ACTION, false))

        // Only value 1 shows a fragment; with the default 0 or any other value, frameContent stays
        // empty.
        when (pageType) {
            1 -> {
                FragmentController.navigate(R.id.frameContent, DotTypeSelectFragment::class.java)
            }

        }

    }

    override fun initListener() {
        super.initListener()
        binding.view1.setOnClickListener(this)
        binding.view2.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            // Both views act as dismiss areas outside the panel and take the normal back path.
            binding.view1, binding.view2 -> {
                onBackPressed()
            }
        }
    }

    override fun finish() {
        super.finish()
        // Uses the same left_anim pair as onCreate, so closing through finish mirrors the opening
        // slide.
        overridePendingTransition(CommonR.anim.left_anim_enter, CommonR.anim.left_anim_exit)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Posted with true to reverse the false sent from init, so listeners show their controls
        // again after this screen is gone.
        IEventBus.post(EventMsg(EventMsg.SHOW_DOT_RIGHT_ACTION, true))
        IEventBus.post(EventMsg(EventMsg.SHOW_MONITOR_RIGHT_ACTION, true))
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Requested after super, so a back press asks for anim_fin/anim_fout after anything finish
        // requested.
        overridePendingTransition(CommonR.anim.anim_fin, CommonR.anim.anim_fout)
    }
}
