/*
 * Shows the upload preparation screen for an organization application, carrying the application's
 * id, tenant id and settled status from the launching intent. init reads these extras before
 * building a fixed two-column grid of four sample documents, and tapping an item opens
 * MaxImgActivity with the list and position. The next button requests location and phone-state
 * permissions, with a callback that passes the stored values on to JoinOrgActivity and closes this
 * screen.
 */
package com.jalnevel.module.home.activity.org

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jalnevel.module.common.manager.MyGridLayoutManager
import com.jalnevel.module.home.R
import com.jalnevel.module.home.adapter.GeneralPrepareGridAdapter
import com.jalnevel.module.home.databinding.ActivityJoinOrgManagerPrepareBinding
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.bean.FileTypeBean
import com.jalnevel.module.lib_base.utils.Routes

class JoinOrgManagerPrepareActivity : BaseBindingActivity<ActivityJoinOrgManagerPrepareBinding>() {
    private var applyId: String? = null
    private var applyTenantId: String? = null
    private var settledStatus: Int? = null
    private lateinit var mAdapter: GeneralPrepareGridAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(R.string.org_upload)
    }

    override fun init(
        title: Int,
        isRegisterEventBus: Boolean,
        isFullStatus: Boolean
    ) {
        super.init(title, isRegisterEventBus, isFullStatus)
        // Either string extra may be missing, and then stays null until it is replaced with an
        // empty string when forwarded.
        applyId = intent?.getStringExtra("applyId")
        applyTenantId = intent?.getStringExtra("applyTenantId")
        // A missing extra gives 0, so settledStatus is 0 from here on whenever the intent carries
        // no value.
        settledStatus = intent?.getIntExtra("settledStatus", 0)?:0
        initRecycler()
    }

    override fun initListener() {
        super.initListener()
        binding.nextTv.setOnClickListener(this)
    }

    private fun initRecycler() {
        val array = arrayOf(
            R.mipmap.pre_img2,
            R.mipmap.pre_img3,
            R.mipmap.pre_img4,
            R.mipmap.pre_img6
        )
        val arrayT = arrayOf(
            R.string.org_license2,
            R.string.org_icon2,
            R.string.org_details2,
            R.string.org_des2
        )
        val imgTypeList: MutableList<FileTypeBean> = ArrayList()
        // Builds one entry per image with the caption at the same index, so array and arrayT must
        // keep equal length and matching order.
        array.mapIndexed { index, i ->  if (imgTypeList.add(FileTypeBean().apply { pathId = i; fileName = getString(arrayT[index]) })) array[index] }
        // A null position opens the viewer at the first of the four images.
        mAdapter = GeneralPrepareGridAdapter(mContext) { _, position, _, _ ->
            val bundle: MutableMap<String, Any> = HashMap()
            bundle["imgs"] = imgTypeList
            bundle["index"] = position ?: 0
            Routes.startActivity(
                mContext,
                "/module_common/activity/MaxImgActivity",
                bundle,
                0,
                null,
                false
            )
        }
        // Four items in two columns give two rows, with the grid's own scrolling turned off.
        val layoutManager = MyGridLayoutManager(mContext, 2)
        layoutManager.orientation = RecyclerView.VERTICAL
        layoutManager.setScrollEnabled(false)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = mAdapter
        mAdapter.setNewInstance(imgTypeList)

    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when(v){
            binding.nextTv->{
                requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.READ_PHONE_STATE),com.jalnevel.module.lib_base.R.string.get_phone_state_per_title,com.jalnevel.module.lib_base.R.string.get_phone_state_per_des) {
                    val bundle: MutableMap<String, Any> = HashMap()
                    // The map values are non-null Any, so missing ids become empty strings and a
                    // missing status becomes 0, keeping the keys present for JoinOrgActivity.
                    bundle["applyId"] = applyId?:""
                    bundle["settledStatus"] = settledStatus?:0
                    bundle["applyTenantId"] = applyTenantId?:""
                    Routes.startActivity(mContext, "/module_home/activity/JoinOrgActivity", bundle)
                    finish()
                }
            }
        }
    }
}
