/*
 * Shows the outcome of a payment, reading the result, product type, continue flag and product id
 * from the launching intent. It offers one button to view the purchased item and another to go
 * back. toActivity packs those four extras. init picks the view button's label from the type, and
 * on failure it swaps the icon and hides the back button. Tapping the view button clears the
 * activity stack through StackManager and routes by type, except that a continued task exam first
 * fetches exam details through PayViewModel and routes only once they arrive.
 */
package com.jalnevel.module.pay.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.jalnevel.module.common.bean.CourseEntity
import com.jalnevel.module.common.utils.StackManager
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.bean.BaseConfigs
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.pay.R
import com.jalnevel.module.pay.databinding.ActivityPayResultBinding
import com.jalnevel.module.pay.viewmodel.PayViewModel

/**
 * 支付结果页
 * @ClassName: PayResultActivity
 */
class PayResultActivity : BaseBindingActivity<ActivityPayResultBinding>(false) {
    /**
     * Defaults to PAY_SUCC when the extra is absent, so only an explicit PAY_FAIL shows the
     * failure state.
     */
    private val mPayResult by lazy { intent.getIntExtra(PAY_RESULT,PAY_SUCC) }
    /**
     * 0 matches none of the TYPE_ constants, so a missing type keeps the layout's own label and
     * routes nowhere on tap.
     */
    private val mPayType by lazy { intent.getIntExtra(PAY_TYPE,0) }
    private val mPayContinue by lazy { intent.getBooleanExtra(PAY_CONTINUE,false) }
    /**
     * May be null when not supplied; the course and exam branches dereference it with !! only when
     * mPayContinue is true.
     */
    private val mProductId by lazy { intent.getStringExtra(PRODUCT_ID) }

    private val viewModel by lazy{
        ViewModelProvider(this).get(PayViewModel::class.java)
    }

    /**
     * These keys must match what toActivity writes and what the lazy fields read. TYPE_EXAM and
     * TYPE_MOCK_EXAM share a label but route differently.
     */
    companion object {
        const val PAY_RESULT = "pay_result"  //支付结果
        const val PAY_SUCC = 0  //支付成功
        const val PAY_FAIL = 1  //支付失败
        const val PAY_TYPE = "pay_type"  //支付类型
        const val TYPE_COURSE = 1  //课程
        const val TYPE_PRACTICE = 2  //练习
        const val TYPE_PACKAGE = 3  //套餐
        const val TYPE_EXAM = 4  //任务考试
        const val TYPE_MOCK_EXAM = 5  //模拟考试
        const val PAY_CONTINUE = "payContinue"  //支付后是否跳转
        const val PRODUCT_ID = "productId"  //商品id

        /**
         * produceId is stored under PRODUCT_ID; callers pass one of the PAY_ values and one of the
         * TYPE_ values.
         */
        fun toActivity(activity: Activity, payResult:Int, type: Int, payContinue: Boolean, produceId: String) {
            val intent = Intent(activity, PayResultActivity::class.java)
            intent.putExtra(PAY_RESULT, payResult)
            intent.putExtra(PAY_TYPE, type)
            intent.putExtra(PAY_CONTINUE, payContinue)
            intent.putExtra(PRODUCT_ID, produceId)
            activity.startActivity(intent)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers this screen with StackManager so that popAllActivitys, called from every exit
        // path below, also finishes it.
        StackManager.getStackManager().pushActivity(this)
        // Passes -1 as the title resource and true for isFullStatus. The overridden init below
        // then sets the label and icon.
        init(-1, false, true)
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        when(mPayType) {
            TYPE_COURSE -> {
                binding.tvSeeProduct.text = getString(R.string.title_see_course)
            }
            TYPE_PRACTICE -> {
                binding.tvSeeProduct.text = getString(R.string.title_see_appointment_record)
            }
            TYPE_PACKAGE -> {
                binding.tvSeeProduct.text = getString(R.string.title_see_package)
            }
            TYPE_EXAM, TYPE_MOCK_EXAM -> {
                binding.tvSeeProduct.text = getString(R.string.title_into_exam)
            }
        }
        // Only the failure case changes the layout; success keeps the layout's own icon and back
        // button.
        if (mPayResult == PAY_FAIL) {
            binding.ivPayResult.setBackgroundResource(com.jalnevel.module.common.R.mipmap.pay_fail)
            binding.tvBack.visibility = View.GONE
        }
    }

    override fun initListener() {
        super.initListener()
        binding.tvSeeProduct.setOnClickListener(this)
        binding.tvBack.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // Matches by view identity against the binding's views, so clicks on any other view do
        // nothing beyond the base handler.
        when(v) {
            binding.tvSeeProduct -> {
                toProduct()
            }
            binding.tvBack -> {
                StackManager.getStackManager().popAllActivitys()
            }
        }
    }

    //查看所购商品
    private fun toProduct() {
        // This pop runs for every type, even where no route follows, such as a course or exam with
        // mPayContinue false; a continued exam pops once its details arrive.
        if (!(mPayType == TYPE_EXAM && mPayContinue)) {
            StackManager.getStackManager().popAllActivitys()
        }
        // The branches are exclusive. For example, type 3 opens the package list with hideAll true
        // and type 1, while type 5 opens the mock exam setup with no extras.
        if (mPayType == TYPE_PRACTICE) {
            // Guide builds and student builds use different appointment record routes; the guide
            // branch passes an empty map.
            if (BaseConfigs.isGuideApp) {
                val map = hashMapOf<String, Any>()
                Routes.startActivity(this, "/module_fly/activity/UserAppointmentRecordActivity", map)
            } else {
                Routes.startActivity(this, "/module_fly/activity/student/AppointmentRecordActivity")
            }
        }
        else if (mPayType == TYPE_PACKAGE) {
            val map = hashMapOf<String, Any>()
            //获取隐藏全部班级
            map["hideAll"] = true
            //获取购买套餐
            map["type"] = 1
            Routes.startActivity(this, "/module_home/activity/PackageUserActivity", map)
        }
        else if (mPayType == TYPE_COURSE) {
            if (mPayContinue) {
                val map = hashMapOf<String, Any>()
                // Only the id is filled into the CourseEntity handed to the course home screen.
                val courseEntity = CourseEntity()
                courseEntity.id = mProductId!!
                map["courseData"] = courseEntity  //课程信息
                Routes.startActivity(this, "/module_course/activity/CourseHomeActivity", map)
            }
        }
        else if (mPayType == TYPE_EXAM) {
            if (mPayContinue) {
                getStudentExamDetails()
            }
        }
        else if (mPayType == TYPE_MOCK_EXAM) {
            Routes.startActivity(this, "/module_task/activity/MockExamTypeSetActivity")
        }
    }

    //任务考试跳转至答题结果页
    private fun getStudentExamDetails() {
        // Observing with this activity as lifecycle owner ties the callback to it; each tap starts
        // another request with another observer.
        viewModel.getStudentExamDetails(mProductId!!).observe(this, Observer {
            // Code "0" is success, and data, examRecordId and examStudentId are then dereferenced
            // with !!. Other codes toast msg, or an empty string when msg is null.
            when(it.code) {
                "0" -> {
                    val map = hashMapOf<String, Any>()
                    map["examRecordId"] = it.data!!.examRecordId!!
                    map["examStudentId"] = it.data!!.examStudentId!!
                    map["type"] = it.data!!.type
                    Routes.startActivity(mContext, "/module_task/activity/ExamStatusActivity", map)
                    // The stack is cleared only after the route starts, which is why toProduct
                    // skips its early pop for continued exams.
                    StackManager.getStackManager().popAllActivitys()
                }
                else -> {
                    ToastUtil.showToast(this, it.msg ?: "")
                }
            }
        })
    }


    /**
     * After the default back handling, the pop clears every activity StackManager holds.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        StackManager.getStackManager().popAllActivitys()
    }
}
