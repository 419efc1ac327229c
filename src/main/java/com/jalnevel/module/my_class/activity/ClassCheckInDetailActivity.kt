/*
 * Check-in detail screen. onCreate runs the base init with the check-in page title and false for
 * isRegisterEventBus, then calls getData before mockData. Screens reach it through toActivity,
 * which puts the class id into the launch intent. The ViewModel is created lazily from the
 * activity's ViewModelProvider on first access.
 */
package com.jalnevel.module.my_class.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.jalnevel.module.common.bean.MockEntity
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.my_class.R
import com.jalnevel.module.my_class.databinding.ActivityClassCheckInDetailBinding
import com.jalnevel.module.my_class.viewmodel.ClassListViewModel

class ClassCheckInDetailActivity : BaseBindingActivity<ActivityClassCheckInDetailBinding>() {

    /**
     * mock data
     * **/
    private var mDataList: MutableList<MockEntity> = ArrayList<MockEntity>()

    private val viewModel: ClassListViewModel by lazy {
        ViewModelProvider(this).get(ClassListViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(R.string.title_check_in_page, false)


        getData()
        mockData()
    }


    /**
     * Overridden only to delegate to the base init; any screen-specific setup would go after the
     * super call.
     */
    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
    }

    private fun getData() {
    }

    private fun mockData() {
    }


    companion object {

        const val CLASS_NAME = "className"
        const val CLASS_ID = "classId"


        /**
         * 跳转签到详情 {@link ClassCheckInDetailActivity}
         */
        fun toActivity(
            activity: Activity,
            classId: String,
        ) {
            activity.apply {
                val intent = Intent(this, ClassCheckInDetailActivity::class.java)
                intent.putExtra(CLASS_ID, classId)
                intent.putExtra(CLASS_NAME, classId)
                startActivity(intent)
            }
        }
    }
}
