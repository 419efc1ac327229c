/*
 * Hosts one of many right-side panels, chosen by an integer page type in the launching intent. On
 * creation it plays a slide-in transition, goes full screen with the navigation bar hidden, and
 * copies the selection data from intent extras into public fields. It then posts
 * SHOW_MONITOR_RIGHT_ACTION with false and navigates the frameContent container to the panel for
 * that page type. Tapping view1 or view2, or destroying the activity, posts the same event with
 * true. While it is open, it watches UAV state events to track whether the selected UAV is
 * practicing.
 */
package com.jalnevel.module.fly.activity

import android.os.Bundle
import android.view.View
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.jalnevel.drone.protocol.msg.MsgUavState
import com.jalnevel.module.common.bean.ClassStudentEntity
import com.jalnevel.module.common.bean.ExamStandardEntity
import com.jalnevel.module.common.bean.LicenseEntity
import com.jalnevel.module.common.bean.SubjectContentEntity
import com.jalnevel.module.common.bean.UavEntity
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.bean.FieldInfoEntity
import com.jalnevel.module.fly.databinding.ActivityMonitorRightContainerBinding
import com.jalnevel.module.fly.fragment.ElectronicFenceFragment
import com.jalnevel.module.fly.fragment.EmergencyInstructionsFragment
import com.jalnevel.module.fly.fragment.ExamMissionFragment
import com.jalnevel.module.fly.fragment.ExamineeStudentBaseModeFragment
import com.jalnevel.module.fly.fragment.ExamineeStudentFragment
import com.jalnevel.module.fly.fragment.FieldContainerFragment
import com.jalnevel.module.fly.fragment.FlyGuideFragment
import com.jalnevel.module.fly.fragment.FlyTypeFragment
import com.jalnevel.module.fly.fragment.FlyTypeFragment2
import com.jalnevel.module.fly.fragment.FreeFlyModeFragment
import com.jalnevel.module.fly.fragment.LampInfoFragment
import com.jalnevel.module.fly.fragment.OperationBaseConfigsFragment
import com.jalnevel.module.fly.fragment.PracticalOperationFragment
import com.jalnevel.module.fly.fragment.PracticalOperationSetFragment
import com.jalnevel.module.fly.fragment.StandardListFragment
import com.jalnevel.module.fly.fragment.StandardListFragment2
import com.jalnevel.module.fly.fragment.StudentContainerFragment
import com.jalnevel.module.fly.fragment.SubjectMenuFragment2
import com.jalnevel.module.fly.fragment.TaskMissionFragment
import com.jalnevel.module.fly.fragment.TaskMissionTopicFragment
import com.jalnevel.module.fly.fragment.TaskStudentContainerFragment
import com.jalnevel.module.fly.fragment.TemporaryStudentListFragment
import com.jalnevel.module.fly.fragment.TrainContentFragment
import com.jalnevel.module.fly.fragment.UavListFragment
import com.jalnevel.module.fly.map.ExamUtils
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.FragmentController
import com.jalnevel.module.lib_base.utils.MMKVUtils
import org.json.JSONException

/**
 * The selection fields below are public vars, so code that holds this activity can read or replace
 * them; init fills them once from the intent.
 */
class MonitorRightContainerActivity : BaseBindingActivity<ActivityMonitorRightContainerBinding>(false, false, true) {

    /**
     * Chooses the panel in init; it is 0 when the extra is absent, which selects
     * StudentContainerFragment.
     */
    private var pageType = 0

    //选中的科目
    var mSelectSubject: SubjectContentEntity? = null

    //选中的标准
    var mSelectStandard: ExamStandardEntity? = null

    //选中的执照类型
    var mSelectedLicense: LicenseEntity? = null

    //选中的学生
    var mSelectStudent: ClassStudentEntity? = null

    //选中的考试学生
    var mSelectedExamineeStudent: ClassStudentEntity? = null

    //选中的无人机
    var mSelectedUav: UavEntity? = null

    //选中的试飞场
    var mSelectedField: FieldInfoEntity? = null

    //考试id
    var mExamId: String? = null

    //是否为1X考试
    var m1XExam: Boolean = false

    //是否不再提醒学生注册
    var mAvoidRemindSync = false

    //是否正在练习
    var mPracticing = false

    //任务id
    var mTaskId: String? = null

    /**
     * Copied from the SETTING_MODE extra in init, or 0 when missing; this class only stores it.
     */
    var mSettingMode = 0
    /**
     * Set from the FREE_FLY and FREE_FLY_MODE extras, or false when absent; neither flag is read
     * elsewhere in this class.
     */
    var mFreeFly = false
    var mFreeFlyMode =false

    /**
     * init is called here with title -1 and full-screen status, so all intent parsing and the
     * first navigation happen inside onCreate, after super and after the enter transition is set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //进场动画
        overridePendingTransition(
            com.jalnevel.module.common.R.anim.left_anim_enter,
            com.jalnevel.module.common.R.anim.left_anim_exit
        )
        //设置全屏
        init(-1, isFullStatus = true)
        //隐藏导航栏
        ImmersionBar
            .with(this, false)
            .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
            .init()
    }

    /**
     * Every extra is read with a default or as nullable, so a missing intent or extra leaves a
     * field null, false or 0 instead of failing.
     */
    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        pageType = intent?.getIntExtra(PAGE_TYPE,0) ?: 0
        mSelectSubject = intent?.getParcelableExtra(DATA_SELECT_SUBJECT)
        mSelectStandard = intent?.getParcelableExtra(DATA_SELECT_STANDARD)
        mSelectedLicense = intent?.getParcelableExtra(DATA_SELECT_LICENSE)
        mSelectStudent = intent?.getParcelableExtra(DATA_SELECT_STUDENT)
        // mSelectStudent and mSelectedExamineeStudent both start from the same DATA_SELECT_STUDENT
        // extra.
        mSelectedExamineeStudent = intent?.getParcelableExtra(DATA_SELECT_STUDENT)
        mSelectedUav = intent?.getParcelableExtra(DATA_SELECT_UAV)
        mSelectedField = intent?.getParcelableExtra(DATA_SELECT_FIELD)
        mExamId = intent?.getStringExtra(DATA_EXAM_ID)
        // Comparing with true turns a null intent into false.
        m1XExam = intent?.getBooleanExtra(DATA_EXAM_IS_1X, false) == true
        // Only a stored true sets the flag; any other result leaves it false.
        mAvoidRemindSync = MMKVUtils.decodeBoolean("key_do_not_remind_student_to_register") == true
        mSettingMode = intent?.getIntExtra(SETTING_MODE, 0) ?: 0
        mFreeFly = intent?.getBooleanExtra(FREE_FLY, false) ?: false
        mFreeFlyMode = intent?.getBooleanExtra(FREE_FLY_MODE, false) ?: false

        // FragmentController gets this activity's fragment manager before any navigate call below.
        // The right-container event with false is posted after that and before the panel is
        // chosen.
        FragmentController.init(supportFragmentManager)

        //发送右侧容器状态事件
        IEventBus.post(EventMsg<Any?>(EventMsg.SHOW_MONITOR_RIGHT_ACTION, false))
        //判断需要跳转的页面
        when (pageType) {
            // Each branch maps one page type to one fragment class in frameContent. A pageType
            // outside 0 to 23 matches no branch, so nothing is navigated there.
            0 -> {
                val bundle = Bundle()
                bundle.putParcelable(DATA_SELECT_STUDENT, intent?.getParcelableExtra(DATA_SELECT_STUDENT))
                FragmentController.navigate(R.id.frameContent, StudentContainerFragment::class.java)
            }
            1 -> {
                FragmentController.navigate(R.id.frameContent, UavListFragment::class.java)
            }
            2 -> {
                FragmentController.navigate(R.id.frameContent, FlyTypeFragment::class.java)
            }
            3 -> {
                FragmentController.navigate(R.id.frameContent, PracticalOperationFragment::class.java)
            }
            4 -> {
                FragmentController.navigate(R.id.frameContent, OperationBaseConfigsFragment::class.java)
            }
            5 -> {
                FragmentController.navigate(R.id.frameContent, ElectronicFenceFragment::class.java)
            }
            6 -> {
                FragmentController.navigate(R.id.frameContent, EmergencyInstructionsFragment::class.java)
            }
            7 -> {
                FragmentController.navigate(R.id.frameContent, FieldContainerFragment::class.java)
            }
            8 -> {
                FragmentController.navigate(R.id.frameContent, PracticalOperationSetFragment::class.java)
            }
            9 -> {
                FragmentController.navigate(R.id.frameContent, StandardListFragment::class.java)
            }
            10 -> {
                FragmentController.navigate(R.id.frameContent, FlyGuideFragment::class.java)
            }
            11 -> {
                // Only page 11 passes arguments: the selected subject under
                // TrainContentFragment.SUBJECT_DATA, which is null if the subject extra was
                // absent.
                FragmentController.navigate(R.id.frameContent, TrainContentFragment::class.java,
                    Bundle().apply { putParcelable(TrainContentFragment.SUBJECT_DATA, mSelectSubject) })
            }
            12 -> {
                FragmentController.navigate(R.id.frameContent, SubjectMenuFragment2::class.java)
            }
            13 -> {
                //考试
                FragmentController.navigate(R.id.frameContent, ExamineeStudentFragment::class.java)
            }
            14 -> {
                //任务 临时学生列表
                FragmentController.navigate(R.id.frameContent, TemporaryStudentListFragment::class.java)
            }
            15 -> {
                //选中基本信息设置选择考生
                FragmentController.navigate(R.id.frameContent, ExamineeStudentBaseModeFragment::class.java)
            }
            16 -> {
                //选中不同模式
                FragmentController.navigate(R.id.frameContent, FlyTypeFragment2::class.java)
            }
            17-> {
                //在需求里面选中不同模式执行
                FragmentController.navigate(R.id.frameContent, StandardListFragment2::class.java)
            }
            18-> {
                //考试详情
                FragmentController.navigate(R.id.frameContent, ExamMissionFragment::class.java)
            }
            19-> {
                //任务详情
                FragmentController.navigate(R.id.frameContent, TaskMissionFragment::class.java)
            }
            20-> {
                //选完无人机进入的学生列表
                FragmentController.navigate(R.id.frameContent, TaskStudentContainerFragment::class.java)
            }
            21-> {
                //教员队列中任务详情界面
                FragmentController.navigate(R.id.frameContent, TaskMissionTopicFragment::class.java)
            }
            22-> {
                FragmentController.navigate(R.id.frameContent, FreeFlyModeFragment::class.java)
            }
            23-> {
                FragmentController.navigate(R.id.frameContent, LampInfoFragment::class.java)
            }
        }

    }

    /**
     * 初始化点击事件
     */
    override fun initListener() {
        super.initListener()
        // Both views send their clicks to onClick below, where either one closes the panel the
        // same way.
        binding.view1.setOnClickListener(this)
        binding.view2.setOnClickListener(this)
    }

    /**
     * 处理点击
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        when(v){
            // A tap first posts SHOW_MONITOR_RIGHT_ACTION with true, the opposite of the false
            // posted on open, and then finishes.
            binding.view1 -> {
                IEventBus.post(EventMsg(EventMsg.SHOW_MONITOR_RIGHT_ACTION,true))
                finish()
            }
            binding.view2 -> {
                IEventBus.post(EventMsg(EventMsg.SHOW_MONITOR_RIGHT_ACTION,true))
                finish()
            }
        }
    }


    /**
     * 接收event
     */
    @Throws(JSONException::class)
    override fun <T : Any?> onMessageEvent(event: T) {
        super.onMessageEvent(event)

        when(event){
            is EventMsg<*> -> {
                when(event.type){
                    //监听无人机
                    EventMsg.HANDLE_UAV_STATE_DATA -> {
                        // The cast expects a HANDLE_UAV_STATE_DATA event to carry a MsgUavState;
                        // any other payload throws ClassCastException.
                        val msgUavState = event.data as MsgUavState
                        val sn = msgUavState.uavSerial
                        // States from other UAVs return early and leave mPracticing unchanged.
                        // With no UAV selected, the serial is compared against null.
                        if (sn != mSelectedUav?.sn) {
                            return
                        }
                        val addition = msgUavState.addition
                        val droneMsg = ExamUtils.getDroneMsg(addition)
                        // Each matching update overwrites the flag. It becomes true when ExamUtils
                        // extracts a drone message from the addition payload, and false when it
                        // returns null.
                        mPracticing = droneMsg != null
                    }
                }
            }
        }
    }

    /**
     * The transition is applied after super.finish, so closing uses the same enter and exit
     * animations as opening.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(
            com.jalnevel.module.common.R.anim.left_anim_enter,
            com.jalnevel.module.common.R.anim.left_anim_exit
        )
    }

    /**
     * The event with true is posted here as well, so a close by tap posts it once in onClick and
     * again on destroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        //发送右侧容器状态事件
        IEventBus.post(EventMsg<Any?>(EventMsg.SHOW_MONITOR_RIGHT_ACTION, true))
        finish()
    }

    /**
     * These are the intent extra keys that init reads; a launcher must use the same keys and value
     * types, such as Parcelable entities, an Int page type and Boolean flags.
     */
    companion object {

        /**
         * 页面类型,决定右侧加载的页面
         */
        const val PAGE_TYPE = "pageType"

        //数据源选中科目
        const val DATA_SELECT_SUBJECT = "selectSubject"

        //数据源选中标准
        const val DATA_SELECT_STANDARD = "selectStandard"

        //数据源选中学生
        const val DATA_SELECT_STUDENT = "selectStudent"

        //数据源选中执照类型
        const val DATA_SELECT_LICENSE = "selectLicense"

        //数据源选中无人机
        const val DATA_SELECT_UAV = "selectUav"

        //数据源选中试飞场
        const val DATA_SELECT_FIELD = "selectField"

        //考试id
        const val DATA_EXAM_ID = "examId"

        //是否为1X考试
        const val DATA_EXAM_IS_1X = "1XExam"

        /**
         * This key feeds mSettingMode, read with getIntExtra and a default of 0.
         */
        const val SETTING_MODE = "settingMode"

        /**
         * These two keys feed mFreeFly and mFreeFlyMode, read as Booleans with a default of false.
         */
        const val FREE_FLY = "freeFly"
        const val FREE_FLY_MODE = "freeFlyMode"

    }

}
