/*
 * Detail screen that shows the description text passed in by the list screen. It uses the same
 * title resource as the list.
 */
package com.jalnevel.module.home.activity

import android.os.Bundle
import androidx.annotation.StringRes
import com.jalnevel.module.home.R
import com.jalnevel.module.home.databinding.ActivityFunctionIntroduceDetailsBinding
import com.jalnevel.module.lib_base.activity.BaseBindingActivity

/**
 * @Description: 功能介绍详情
 */
class FunctionIntroduceDetailsActivity :
    BaseBindingActivity<ActivityFunctionIntroduceDetailsBinding>() {

    private var description: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.init(R.string.function_introduce)
    }

    override fun init(
        @StringRes title: Int,
        isRegisterEventBus: Boolean,
        isFullStatus: Boolean
    ) {
        super.init(title, isRegisterEventBus, isFullStatus)
        // A missing intent or a missing "description" extra both leave the text empty rather than
        // null.
        description = intent?.getStringExtra("description") ?: ""
        binding.contentTv.text = description
    }

}
