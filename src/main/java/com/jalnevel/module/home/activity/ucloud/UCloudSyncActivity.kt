/*
 * Shows the user's U-Cloud registration state, package validity, accumulated flight times and
 * flight-standard tables for a chosen UAV type. init reads intent extras into fields and then
 * calls setView, which draws every state-dependent view from those fields. Each server request
 * returns LiveData observed by this activity, so tables, times and labels fill in whenever
 * responses arrive. Registration goes through a screen started for result 1001; its result updates
 * param, clears isNeedSyncUCloud, posts a sync event and reruns setView. Event bus messages of
 * type 29 or 96 trigger uCloudCheck, which refreshes the signed-in label and the validity time.
 */
package com.jalnevel.module.home.activity.ucloud

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.jalnevel.module.common.bean.EnumPackageType
import com.jalnevel.module.common.bean.HomeModuleConfig
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.bean.Param
import com.jalnevel.module.common.bean.UCloudCheckBean2
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.timestampToString
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.TimeUtils
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.home.R
import com.jalnevel.module.home.activity.EnterpriseAuthActivity
import com.jalnevel.module.home.activity.PersonalAuthActivity
import com.jalnevel.module.home.activity.combo.PackageAllActivity
import com.jalnevel.module.home.bean.UcloudFlyStandardEntity
import com.jalnevel.module.home.bean.UcloudFlyStandardItemEntity
import com.jalnevel.module.home.bean.UcloudFlyTimeEntity
import com.jalnevel.module.home.databinding.ActivityUcloudSyncBinding
import com.jalnevel.module.home.viewmodel.UCloudSyncViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.bean.BaseConfigs
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.lib_base.utils.DensityUtil
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.lib_base.view.LoadDialog

import org.json.JSONException

class UCloudSyncActivity : BaseBindingActivity<ActivityUcloudSyncBinding>() {


    /**
     * Resolved once, on first access in setView; a user change after that point is not seen
     * through this field.
     */
    private val userBean: LoginEntity? by lazy {
        AccountUtil.getUser()
    }

    /**
     * True means the user still has to register. It controls the confirm button's enabled state,
     * visibility and text, as well as the hint and the signed label. A successful result from the
     * 1001 screen sets it back to false.
     */
    private var isNeedSyncUCloud = false
    private var param: Param? = null
    /**
     * Starts from the intent extra and is overwritten by the 1001 result, which is then posted on
     * the event bus with SYNC_UCLOUD_FLAG.
     */
    private var needAuth = false
    private var isUcloudTeacher = false

    /**
     * 套餐有效期结束时间
     */
    private var endTime: Long = 0L
    /**
     * When isNeedSyncUCloud is false, a value of 1 (or an endTime of 0) makes setView show the
     * package-used-up hint and the package entry.
     */
    private var status: Int = 0


    /**
     * Keyed by the uavType passed to getUcloudFlyStandard. Holds the last non-empty successful
     * list for that type.
     */
    private val mMapStandard = hashMapOf<Int, MutableList<UcloudFlyStandardEntity>>()

    /**
     * Obtained through ViewModelProvider with this activity as owner, so the same instance is
     * reused across configuration changes.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(UCloudSyncViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(R.string.my_ucloud)
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        // A missing intent or extra falls back to false or 0, which setView treats as already
        // registered with no package.
        isNeedSyncUCloud = intent?.getBooleanExtra("isNeedSyncUCloud", false) ?: false
        isUcloudTeacher = intent?.getBooleanExtra("isUcloudTeacher", false) ?: false
        needAuth = intent?.getBooleanExtra("needAuth", false) ?: false
        param = intent?.getParcelableExtra("Param")
        endTime = intent?.getLongExtra("endTime", 0L) ?: 0L
        status = intent?.getIntExtra("status", 0) ?: 0

        // The guide flavor is checked first, so it wins if both flags are set.
        if (BaseConfigs.isGuideApp) {
            binding.imgLauncher.setImageResource(R.mipmap.empower_tta_img_guide)
        } else if (BaseConfigs.isEnterpriseApp) {
            binding.imgLauncher.setImageResource(R.mipmap.empower_tta_img_enterprise)
        } else {
            binding.imgLauncher.setImageResource(R.mipmap.empower_tta_img)
        }
        // setView must run after the extras are read, because every branch in it depends on those
        // fields. The two requests then fill the standard tables (type 0) and the flight times.
        setView()
        setOnStandardImageViewClickListener()
        getUcloudFlyStandard(0)
        getUcloudFlyTime()
    }

    /**
     * Gives every ImageView child of layoutUavType a click handler. The handler tints the tapped
     * image blue, tints the other images black, and requests standards for the tapped image. The
     * handler casts the parent to ConstraintLayout, so layoutUavType must be one.
     */
    private fun setOnStandardImageViewClickListener() {
        val childCount = binding.layoutUavType.childCount
        for (i in 0 until childCount) {
            val temp = binding.layoutUavType.getChildAt(i)
            if (temp is ImageView) {
                val child = temp
                child.setOnClickListener {
                    //一次遍历去设置子View的颜色
                    for (j in 0 until (it.parent as ConstraintLayout).childCount) {
                        val c = (it.parent as ConstraintLayout).getChildAt(j)
                        if (c is ImageView) {
                            if (c == it) {
                                c.setColorFilter(
                                    Color.parseColor("#4A6BEF"), PorterDuff.Mode.SRC_IN
                                )

                                // j is the index among all children of the parent, not just the
                                // images. If a non-image view sat at index 0, tapping the first
                                // image would request uavType 1.
                                getUcloudFlyStandard(j)

                            } else {
                                c.setColorFilter(
                                    resources.getColor(android.R.color.black),
                                    PorterDuff.Mode.SRC_IN
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Rebuilds one standards table. The first two rows are kept and every row added by an earlier
     * call is removed, so switching UAV type replaces rows instead of appending them. For example,
     * 2 kept rows plus 5 old rows gives childCount 7, and removeViews(2, 5) runs. Each item then
     * becomes one TableRow holding a horizontal LinearLayout with four cells.
     */
    private fun initTable(itemList: List<UcloudFlyStandardItemEntity>, tabLayout: TableLayout) {
        if (tabLayout.childCount > 2) {
            tabLayout.removeViews(2, tabLayout.childCount - 2)
        }
        itemList.forEachIndexed { index, it ->
            val tableRow = TableRow(applicationContext)
            tableRow.layoutParams = TableRow.LayoutParams()
            val linearLayout = LinearLayout(applicationContext).apply {
                orientation = LinearLayout.HORIZONTAL
                // Only the last row gets rounded bottom corners. Its left and right cells get
                // matching left and right rounded backgrounds below.
                if (index == itemList.size - 1) {
                    setBackgroundResource(com.jalnevel.module.common.R.drawable.shape_rectangle_white_left_bottom_right_bottom_radius10)
                }
            }
            // Both branches give 1dp, so every row has the same 1dp bottom margin.
            var bottomMargin = DensityUtil.dp2px(this@UCloudSyncActivity, 1)
            if (index == itemList.size - 1) {
                bottomMargin = DensityUtil.dp2px(this@UCloudSyncActivity, 1)
            }
            val textView = TextView(applicationContext).apply {
                setCommonTextView(this)
                // A width of 0 with weight 1 makes the four cells split the row width equally.
                layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                    .apply {
                        setMargins(
                            DensityUtil.dp2px(this@UCloudSyncActivity, 1),
                            0,
                            DensityUtil.dp2px(this@UCloudSyncActivity, 1),
                            bottomMargin
                        )
                    }
                text = it.name
                if (index == itemList.size - 1) {
                    setBackgroundResource(com.jalnevel.module.common.R.drawable.shape_rectangle_white_left_bottom_radius10)
                }
            }
            val textView1 = TextView(applicationContext).apply {
                setCommonTextView(this)
                layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                    .apply {
                        setMargins(0, 0, DensityUtil.dp2px(this@UCloudSyncActivity, 1), bottomMargin)
                    }
                // The colour and 16dp size cover everything except the last two characters. For a
                // 6-character teacherTime, characters 0 to 3 are styled and 4 to 5 keep the
                // default look. A value shorter than two characters gives a negative end index,
                // which setSpan rejects with an exception.
                val span = ForegroundColorSpan(Color.parseColor("#4A6BF0"))
                val spannableString = SpannableString(it.teacherTime)
                spannableString.setSpan(span, 0, spannableString.length - 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                spannableString.setSpan(
                    AbsoluteSizeSpan(16, true),
                    0, spannableString.length - 2,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                text = spannableString
            }
            val textView2 = TextView(applicationContext).apply {
                setCommonTextView(this)
                layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                    .apply {
                        setMargins(0, 0, DensityUtil.dp2px(this@UCloudSyncActivity, 1), bottomMargin)
                    }
                val span = ForegroundColorSpan(Color.parseColor("#4A6BF0"))
                // Same two-span styling as the teacher-time cell, applied to singleTime.
                val spannableString = SpannableString(it.singleTime)
                spannableString.setSpan(span, 0, spannableString.length - 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                spannableString.setSpan(
                    AbsoluteSizeSpan(16, true),
                    0, spannableString.length - 2,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                text = spannableString
            }
            val textView3 = TextView(applicationContext).apply {
                setCommonTextView(this)
                layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                    .apply {
                        setMargins(0, 0, DensityUtil.dp2px(this@UCloudSyncActivity, 1), bottomMargin)
                    }
                val span = ForegroundColorSpan(Color.parseColor("#4A6BF0"))
                // Same two-span styling, applied to totalTime.
                val spannableString = SpannableString(it.totalTime)
                spannableString.setSpan(span, 0, spannableString.length - 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                spannableString.setSpan(
                    AbsoluteSizeSpan(16, true),
                    0, spannableString.length - 2,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                text = spannableString
                if (index == itemList.size - 1) {
                    setBackgroundResource(com.jalnevel.module.common.R.drawable.shape_rectangle_white_right_bottom_radius10)
                }
            }
            // The order of addView calls sets the column order: name, teacherTime, singleTime,
            // totalTime.
            linearLayout.addView(textView)
            linearLayout.addView(textView1)
            linearLayout.addView(textView2)
            linearLayout.addView(textView3)
            tableRow.addView(linearLayout)
            tabLayout.addView(tableRow)

        }
    }

    /**
     * Runs first inside each cell's apply block. A later setBackgroundResource on a last-row cell
     * therefore replaces this white background.
     */
    private fun setCommonTextView(tv: TextView) {
        tv.setBackgroundColor(Color.parseColor("#FFFFFF"))
        tv.setTextColor(ContextCompat.getColor(this, com.jalnevel.module.common.R.color.color_333))
        tv.gravity = Gravity.CENTER
        tv.setSingleLine()
        val padding = DensityUtil.dp2px(this, 5)
        tv.setPadding(padding, padding, padding, padding)
    }

    /**
     * Redraws every view that depends on isNeedSyncUCloud, endTime, status and the user's role. It
     * is called from init and again after a successful registration result.
     */
    private fun setView() {
        binding.confirmSignBtn.isEnabled = isNeedSyncUCloud
        binding.tvValidity.text = if (endTime != 0L) {
            endTime.timestampToString("yyyy-MM-dd HH:mm:ss")
        } else {
            "--"
        }
        // The hint is cleared first, so text from an earlier call does not remain when no branch
        // below sets it.
        binding.empowerUcHintTv.text = ""
        if (isNeedSyncUCloud) {
            binding.empowerUcHintTv.text = getString(R.string.empower_uc_hint)
        } else {
            // These checks run in order and the last match wins. With status 1, isUcloudTeacher
            // false and role COACH, the hint shows the teacher-not-registered text, while
            // tvPackage stays visible from the first check.
            if (status == 1 || endTime == 0L) {
                binding.empowerUcHintTv.text =
                    getString(R.string.title_ucloud_sync_package_used_finished)
                binding.tvPackage.visible()
            }
            if (!isUcloudTeacher) {
                val role = userBean?.basicUserBrief?.mobileRole?.currentRole
                if (role == "COACH") {
                    binding.empowerUcHintTv.text =
                        getString(R.string.title_tip_from_ucloud_teacher_is_not_register)
                }
            }
            checkUcloudExpire()
        }

        // When registration is not needed the button is hidden by the next line, so only the
        // register label is ever seen on it.
        binding.confirmSignBtn.text = getString(
            if (!isNeedSyncUCloud) {
                R.string.have_sign_in2
            } else {
                com.jalnevel.module.common.R.string.title_to_register
            }
        )
        binding.confirmSignBtn.visibleOrGone(isNeedSyncUCloud)

        binding.tvAuthed.text = getString(
            if (!isNeedSyncUCloud) {
                R.string.have_sign_in2
            } else {
                R.string.have_not_sign_in2
            }
        )
        // White marks the registered state and grey marks the unregistered one; uCloudCheck
        // applies the same white style on success.
        binding.tvAuthed.setTextColor(
            if (!isNeedSyncUCloud) {
                ContextCompat.getColor(this, com.jalnevel.module.common.R.color.white)
            } else {
                ContextCompat.getColor(this, com.jalnevel.module.common.R.color.color_C9C9C9)
            }
        )
    }

    private fun checkUcloudExpire() {
    }

    private fun checkUcloudComboCount() {
    }

    /**
     * All six views share this activity as their click listener, and onClick tells them apart by
     * identity.
     */
    override fun initListener() {
        super.initListener()
        binding.confirmSignBtn.setOnClickListener(this)
        binding.toRecord.setOnClickListener(this)
        binding.renewUcloudPackage.setOnClickListener(this)
        binding.tvEnterpriseAuth.setOnClickListener(this)
        binding.tvPersonalAuth.setOnClickListener(this)
        binding.tvPackage.setOnClickListener(this)

        // Radio buttons rbA to rbD map to uavType 0 to 3; any other checked id triggers no
        // request.
        binding.rg.setOnCheckedChangeListener { group, checkedId ->

            val radioButton = group.findViewById<RadioButton>(checkedId)
            if (checkedId == binding.rbA.id) {
                getUcloudFlyStandard(0)
            } else if (checkedId == binding.rbB.id) {
                getUcloudFlyStandard(1)
            } else if (checkedId == binding.rbC.id) {
                getUcloudFlyStandard(2)
            } else if (checkedId == binding.rbD.id) {
                getUcloudFlyStandard(3)
            }
        }
        // The group's first child must be a RadioButton. If it was not already checked, checking
        // it fires the listener above and requests uavType 0.
        val rbButton = binding.rg.getChildAt(0) as RadioButton
        rbButton.isChecked = true
    }


    override fun onClick(v: View?) {
        super.onClick(v)
        if (v == binding.confirmSignBtn) {
            // Request code 1001 must match the check in onActivityResult, otherwise the
            // registration result is ignored.
            Routes.startActivityForResult(
                this@UCloudSyncActivity,
                "/module_home/activity/UCloudInfoConfirmActivity",
                null,
                1001
            )

        } else if (v == binding.toRecord) {
            UCloudFlyRecordActivity.toActivity(this@UCloudSyncActivity)
        } else if(v== binding.renewUcloudPackage){
            //续费套餐
            renewUcloudPackage()
        }else if(v== binding.tvEnterpriseAuth){
            EnterpriseAuthActivity.toActivity(this)
        }else if(v== binding.tvPersonalAuth){
            PersonalAuthActivity.toActivity(this)
        }else if(v== binding.tvPackage){
            PackageAllActivity.toActivity(
                this,
                1,
                EnumPackageType.CARGO.code.toInt()
            )
        }
    }

    /**
     * Only acts on a successful, non-null result for request 1001. If no Param came with the
     * intent, one is created; otherwise the existing one is updated in place. A missing sex extra
     * defaults to 1.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK && data!=null) {
            needAuth = data.getBooleanExtra("needAuth", false)
            val phone = data.getStringExtra("phone")
            val name = data.getStringExtra("name")
            val identity = data.getStringExtra("identity")
            val sex = data.getIntExtra("sex", 1)
            if (param == null) {
                param = Param(
                    null,
                    identity,
                    name,
                    phone,
                    sex
                )
            } else {
                param!!.apply {
                    this.identity = identity
                    this.name = name
                    this.phone = phone
                    this.sex = sex
                }
            }
            // This must be cleared before setView below, or the view would still show the
            // unregistered state.
            isNeedSyncUCloud = false

            // Lets other event-bus listeners learn that registration finished, along with the
            // needAuth value returned by the confirm screen.
            IEventBus.post(IMessageEvent(HomeModuleConfig.SYNC_UCLOUD_FLAG, needAuth))
            setView()

        }
    }

    /**
     * A code of "0" means success. Null or empty data leaves the tables as they were. Only the
     * first three entries are drawn, into tables 1 to 3, and any further entries are skipped. On
     * failure, the server message (or an empty string) is shown as a toast.
     */
    private fun getUcloudFlyStandard(uavType: Int) {

        viewModel.getUcloudFlyStandard(uavType).observe(this@UCloudSyncActivity) {
            if (it?.code == "0") {
                val list = it?.data ?: return@observe
                if (list.isEmpty()) return@observe
                list.forEachIndexed { index, entity ->

                    when (index) {
                        0 -> {
                            binding.tvTableTitle0.text = entity.licenseName
                            initTable(entity.standardList, binding.tableLayout1)
                        }
                        1 -> {
                            binding.tvTableTitle1.text = entity.licenseName
                            initTable(entity.standardList, binding.tableLayout2)
                        }
                        2 -> {
                            binding.tvTableTitle2.text = entity.licenseName
                            initTable(entity.standardList, binding.tableLayout3)
                        }
                        else -> {

                        }
                    }
                }
                // Stored only after a non-empty successful response has been drawn.
                mMapStandard[uavType] = list
            } else {
                ToastUtil.showToast(mContext, it?.msg ?: "")
            }
        }
    }

    /**
     * With no logged-in user, an empty id is sent. Each of the four durations falls back to 0 when
     * absent and is formatted by TimeUtils.computingTime4.
     */
    private fun getUcloudFlyTime() {
        viewModel.getUcloudFlyTime(AccountUtil.getUser()?.basicUserBrief?.id ?: "").observe(
            this@UCloudSyncActivity
        ) {
            if (it?.code == "0") {
                val entity = it?.data
                binding.tvFlyAloneTime.text = TimeUtils.computingTime4(entity?.singleFly ?: 0L)
                binding.tvBringFlyTimeForStudent.text =
                    TimeUtils.computingTime4(entity?.teacherFly ?: 0L)
                binding.tvBringFlyTimeForCoach.text =
                    TimeUtils.computingTime4(entity?.coachFly ?: 0L)
                binding.tvScanCodeFlyTime.text = TimeUtils.computingTime4(entity?.scanFly ?: 0L)
            } else {
                ToastUtil.showToast(mContext, it?.msg ?: "")
            }
        }
    }

    /**
     * 续费套餐
     */
    private fun renewUcloudPackage(){
        // On success the renew button is hidden and the hint cleared; the validity label is not
        // changed here.
        viewModel.renewUcloudPackage().observe(this@UCloudSyncActivity){
            if(it?.code == "0"){
                binding.renewUcloudPackage.gone()
                binding.empowerUcHintTv.text = ""
            }else{
                ToastUtil.showToast(mContext, it?.msg ?: "")
            }
        }
    }

    /**
     * Dismisses LoadDialog on every response, successful or not. On success it shows the signed
     * state, hides the hint and package entry, and redraws the validity from the returned
     * expiration time. In that redraw, 0 or a missing value shows "--". A failed response changes
     * nothing else and shows no toast.
     */
    private fun uCloudCheck() {
        viewModel.uCloudCheck().observe(this) {
            LoadDialog.dismiss(this)
            if (it?.code == "0") {
                binding.tvAuthed.text = getString(R.string.have_sign_in2)
                binding.tvAuthed.setTextColor(ContextCompat.getColor(this, com.jalnevel.module.common.R.color.white))
                binding.empowerUcHintTv.gone()
                binding.tvPackage.gone()
                // The data is cast to UCloudCheckBean2?, so a response carrying another type would
                // throw here.
                val entity = it?.data as UCloudCheckBean2?
                endTime = entity?.expirationTime?.endTime ?: 0L
                binding.tvValidity.text = if (endTime != 0L) {
                    endTime.timestampToString("yyyy-MM-dd HH:mm:ss")
                } else {
                    "--"
                }
            }
        }

    }

    /**
     * Only EventMsg events of type 29 or 96 trigger uCloudCheck; all other events are ignored
     * after the base class has handled them.
     */
    @Throws(JSONException::class)
    override fun <T> onEventBusMessage(event: T) {
        super.onEventBusMessage(event)
        if (event is EventMsg<*>) {
            if (event.type == 29) {
                uCloudCheck()
            } else if (event.type == 96) {
                uCloudCheck()
            }
        }

    }
}
