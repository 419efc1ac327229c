/*
 * Shows a license detail screen with a collapsible introduction text above a task list. onCreate
 * calls init with the screen title. init first has the base class set up the page, then configures
 * the expandable text view (width, three collapsed lines, no animation, inline close text, suffix
 * colours) before giving it the introduction text. Last, initRecycler attaches a linear list with
 * its adapter.
 */
package com.jalnevel.module.home.activity

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalnevel.module.common.bean.LicenseContentEntity
import com.jalnevel.module.common.ktx.toPx
import com.jalnevel.module.home.R
import com.jalnevel.module.home.adapter.LicenseDetailsTaskListAdapter
import com.jalnevel.module.home.databinding.ActivityObtainLicenseDetailsBinding
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.DensityUtil

/**
 * descip:多旋翼视距内驾驶员
 *
 *
 */
class ObtainLicenseDetailsActivity : BaseBindingActivity<ActivityObtainLicenseDetailsBinding>() {

    /**
     * Assigned only in initRecycler, so reading it before init has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: LicenseDetailsTaskListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the title is passed, so the other two flags take the default values declared on the
        // base class's init.
        init("多旋翼视距内驾驶员")
    }

    override fun init(
        title: String?,
        isRegisterEventBus: Boolean,
        isFullStatus: Boolean
    ) {
        // The base setup must run first because the lines below use binding and mContext.
        super.init(title, isRegisterEventBus, isFullStatus)

        // Set the maximum width for license introduction text
        val maxWidth = (DensityUtil.getDisplayWidth2(mContext) - 26.toPx()).toInt()
        // The width is the display width minus 26 converted by toPx, truncated to Int; for example
        // a 1080 px display with 26.toPx() giving 78 yields 1002.
        binding.licenseIntroduceTv.initWidth(maxWidth)
        binding.licenseIntroduceTv.setMaxLines(3) // Set the maximum lines for initial display
        binding.licenseIntroduceTv.setHasAnimation(false) // Disable animations
        binding.licenseIntroduceTv.setCloseInNewLine(false) // Keep the close text inline
        // The open and close suffixes use the same colour resource, so both states look alike.
        binding.licenseIntroduceTv.setOpenSuffixColor(
            ContextCompat.getColor(
                mContext,
                R.color.color_00ABFE
            )
        ) // Open text color
        binding.licenseIntroduceTv.setCloseSuffixColor(
            ContextCompat.getColor(
                mContext,
                R.color.color_00ABFE
            )
        ) // Close text color

        val desc = "飞行执照就是飞机驾驶执照，在中国内地的共分为三个类别，一是航线运输驾驶执照，持有人可以担任客运飞机机长；二是商用飞机驾照，持有人可以担任小型喷气机机长和客运飞机副驾驶；三是私用飞机驾照，此种驾照的持有人只能进行不能以盈利为目的的飞"
        // The text is supplied only after width, line limit and suffix settings are applied.
        binding.licenseIntroduceTv.setOriginalText(desc)

        // Runs after the text view is configured; it is the only place mAdapter gets its value.
        initRecycler()
    }


    /**
     * 初始化RecyclerView
     */
    private fun initRecycler() {
        // Initialize the adapter with an empty item callback
        mAdapter =
            LicenseDetailsTaskListAdapter(mContext) { _: LicenseContentEntity, paramInt: Int?, view: View?, integer: Int? ->

            }

        // Set up the RecyclerView with a linear layout manager
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = mAdapter
    }


}
