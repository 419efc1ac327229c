package com.jalnevel.module.fly.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.widget.PopupWindow
import androidx.lifecycle.ViewModelProvider
import com.jalnevel.module.common.bean.EnumFlyContentSourceType
import com.jalnevel.module.common.bean.EnumStudentFlyMode
import com.jalnevel.module.common.bean.SubjectChapterEntity
import com.jalnevel.module.common.bean.TrainRecordDetailEntity
import com.jalnevel.module.common.ktx.glidePortrait
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.utils.StackManager
import com.jalnevel.module.fly.activity.base.BaseMonitorActivity
import com.jalnevel.module.fly.bean.PracticeMonitorEntity
import com.jalnevel.module.fly.bean.UavEvaluateInfo
import com.jalnevel.module.fly.databinding.ActivityPracticeMonitor2Binding
import com.jalnevel.module.fly.map.MapBoxControl
import com.jalnevel.module.fly.viewmodel.MonitorViewModel
import com.jalnevel.module.lib_base.utils.MMKVUtils
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class PracticeMonitorActivity2 : BaseMonitorActivity<ActivityPracticeMonitor2Binding>() {

    companion object {
        const val DATA = "data"
        private const val REQUEST_CODE = 101

        /**
         * The result is returned under REQUEST_CODE 101. A null entity leaves initData with only
         * the user-derived defaults unless a "subjectChapter" extra is present.
         */
        fun toActivity(activity: Activity, entity: TrainRecordDetailEntity? = null) {
            val intent = Intent(activity, PracticeMonitorActivity2::class.java)
            intent.putExtra(DATA, entity)
            activity.startActivityForResult(intent, REQUEST_CODE)
        }
    }

    private var mActivityVisible = false
    private var mBringFlyEntity: TrainRecordDetailEntity? = null
    private lateinit var mMonitorEntity: PracticeMonitorEntity
    private var mMapControl: MapBoxControl? = null

    /*通知后台去开始练习 标志*/
    private var mSendStartPractice = false

    /*当前操练终止了 netty 不再接收数据 标志*/
    private var mStopPractice = false
    private var mPracticing = false //当前是否正在练习中

    private var mBaseMode = false //是否 底层用户

    private var xDev = 0
    private var mResult = ""
    private var mCompositeDisposable = CompositeDisposable()

    private val viewModel by lazy {
        ViewModelProvider(this).get(MonitorViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The map view gets the saved state before init() runs, because init() hands
        // binding.mapView to MapBoxControl.
        binding.mapView.onCreate(savedInstanceState)
        StackManager.getStackManager().pushActivity(this)
        init(null, true, true)
        connectNetty()
    }

    override fun init(title: String?, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)

        //默认不显示套行动
        showUavAction(false)
        showFieldAction(false)

        //重置机型号、uav编码
        resetUavInfo()

        //扬声器静音标志
        val muteFlag = MMKVUtils.decodeBoolean("key_monitor_mute_flag")
        // Sound is on exactly when the stored mute flag is false.
        setParamVolume(!muteFlag!!)

        //初始化数据、地图
        initData()
        initMapBox()
    }

    private var mCurrentExamIndex = 0

    private fun initData() {
        // Needs a logged-in user with a basic brief; the !! throws otherwise.
        mBaseMode = mUser?.basicUserBrief?.baseTenant()!!

        //最近操作:
        mBringFlyEntity =
            intent.getParcelableExtra(DATA)

        //保存操练数据
        mMonitorEntity = PracticeMonitorEntity()
        // Missing user fields fall back to empty strings, so the entity never holds null for
        // these.
        mMonitorEntity.tenantId = mUser?.basicUserBrief?.currentTenantId ?: ""
        mMonitorEntity.coachName = mUser?.basicUserBrief?.realName ?: ""
        mMonitorEntity.coachId = mUser?.basicUserBrief?.mobileRole?.coachId ?: ""
        mMonitorEntity.businessType = EnumStudentFlyMode.FLY_WITH_COACH_DIRECT.code
        mMonitorEntity.flyContentType = 0 //科目

        // A passed record with a non-blank id restores the last session. One without an id only
        // carries the chosen student and license, so the user goes on to pick a subject. With no
        // record, a "subjectChapter" extra starts a course practice instead.
        if (mBringFlyEntity != null) {

            //显示上次操作信息
            if (!mBringFlyEntity?.id.isNullOrBlank()) {
                handleRecentBringFly(mBringFlyEntity!!)
            } else {
                // In this branch the record must carry a student, or the !! throws.
                binding.tvStudentName.text = mBringFlyEntity?.student!!.realName
                binding.ivAvatar.glidePortrait(
                    mContext, mBringFlyEntity?.student!!.avatar
                )
                binding.tvStudentLicense.text = mBringFlyEntity?.student?.selectLicense?.name
                mMonitorEntity.studentEntity = mBringFlyEntity?.student
                mMonitorEntity.licenseEntity = mBringFlyEntity?.student?.selectLicense

                toSubjectPage()

                //获取我的飞机
                getMyUavList(0)
            }
        } else if (intent.getParcelableExtra<Parcelable>("subjectChapter") != null) {
            val subjectChapterDetail =
                intent.getParcelableExtra<Parcelable>("subjectChapter") as SubjectChapterEntity?
            subjectChapterDetail?.let {
                binding.tvStartPractice.visible()
                binding.tvSubjectName.text = it.content.name

                mMonitorEntity.subjectEntity = it.content
                // A new entity is built rather than reusing the incoming one. It records the
                // source as a course, and the incoming chapter id becomes courseItemId.
                val newSubjectChapter = SubjectChapterEntity()
                newSubjectChapter.flyContentSourceType = EnumFlyContentSourceType.COURSE.code //课程
                newSubjectChapter.courseItemId = subjectChapterDetail.id
                newSubjectChapter.courseOrTaskName = subjectChapterDetail.courseName?:""
                newSubjectChapter.courseId = subjectChapterDetail.courseId
                mMonitorEntity.subjectChapterEntity = newSubjectChapter
                mMonitorEntity.flyContentSourceParentName =
                    subjectChapterDetail.courseName?:"" //课程名称
                getStandardList(0, "", subjectChapterDetail.content, true)
            }
        }
    }

    private fun initMapBox() {
        mMapControl = MapBoxControl()
        mMapControl?.init(this, binding.mapView)
    }

    private var mEarthZoom = true // true 缩小   false 放大

    private var mCenterLat = 0.0
    private var mCenterLon = 0.0
    private var mNextStepDisposable: Disposable? = null
    private val TAG = "FieldMonitorActivity2"

    private var mPracticeFinishWindow = PopupWindow()
    private var mCurrentFlyRecordId = ""

    private var mUavEvaluateInfo: UavEvaluateInfo? = null
}
