/*
 * Shows the preparation screen for joining an organization: a top banner sized to the screen, an
 * intro text whose tail links to the materials section, and a fixed two-column grid of six sample
 * documents. The intro text and grid are built once, in init. Tapping a grid item opens
 * MaxImgActivity with the full list and the tapped position. Each of the three action buttons
 * requests location and phone-state permissions, with a callback that opens JoinOrgActivity and
 * closes this screen.
 */
package com.jalnevel.module.home.activity.org

import android.Manifest
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.jalnevel.module.common.manager.MyGridLayoutManager
import com.jalnevel.module.home.R
import com.jalnevel.module.home.adapter.GeneralPrepareGridAdapter
import com.jalnevel.module.home.databinding.ActivityJoinOrgGeneralPrepareBinding
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.bean.FileTypeBean
import com.jalnevel.module.lib_base.utils.AppUtils
import com.jalnevel.module.lib_base.utils.DensityUtil
import com.jalnevel.module.lib_base.utils.Routes

class JoinOrgGeneralPrepareActivity : BaseBindingActivity<ActivityJoinOrgGeneralPrepareBinding>() {
    private lateinit var mAdapter: GeneralPrepareGridAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(R.string.join_org)
    }

    override fun init(
        title: Int,
        isRegisterEventBus: Boolean,
        isFullStatus: Boolean
    ) {
        super.init(title, isRegisterEventBus, isFullStatus)
        // The banner takes three fifths of the display height, e.g. 2000 px gives 6000 / 5 = 1200
        // px; multiplying before dividing keeps integer truncation to a single step.
        binding.topBg.updateLayoutParams { height = 3 * DensityUtil.getDisplayHeight2(mContext) /5 }
        val join_submit_data_des = getString(R.string.join_submit_data_des)
        val builder=SpannableStringBuilder();
        builder.append(join_submit_data_des)
        // The last six characters act as a link to the materials section
        val s= join_submit_data_des.length-6
        // The span covers [s, e), so the string must have at least six characters or setSpan gets
        // a negative start; e.g. length 20 gives indices 14 to 19.
        val e= join_submit_data_des.length
        val span: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Scrolls so the top of titleLayout4, measured in its parent's coordinates, lines
                // up with the top of the scroll view.
                binding.scrollView.smoothScrollTo(0, binding.titleLayout4.top)
            }
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(mContext, com.jalnevel.module.lib_base.R.color.theme_color2)
                ds.isUnderlineText = false // 去掉下划线
            }
        }
        builder.setSpan(span, s, e, 0)
        // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpan, so
        // the link would never fire.
        binding.joinSubmitDataDesTv.movementMethod = LinkMovementMethod.getInstance()
        binding.joinSubmitDataDesTv.setText(builder,TextView.BufferType.SPANNABLE)
        initRecycler()
    }

    private fun initRecycler() {
        val array = arrayOf(
            R.mipmap.pre_img1,
            R.mipmap.pre_img2,
            R.mipmap.pre_img3,
            R.mipmap.pre_img4,
            R.mipmap.pre_img5,
            R.mipmap.pre_img6
        )
        val arrayT = arrayOf(
            R.string.org_license1,
            R.string.org_license2,
            R.string.org_icon2,
            R.string.org_details2,
            R.string.org_logo2,
            R.string.org_des2
        )
        val imgList: MutableList<FileTypeBean> = ArrayList()
        // Pairs each image with the caption at the same index, so array and arrayT must stay the
        // same length and order; mapIndexed is used only for the add on each element.
        array.mapIndexed { index, i ->  if (imgList.add(FileTypeBean().apply { pathId = i; fileName = getString(arrayT[index]) })) array[index] }
        // Every tap sends the whole list plus the tapped position, so the viewer can start at that
        // image; a null position falls back to the first image.
        mAdapter = GeneralPrepareGridAdapter(mContext) { _, position, _, _ ->
            val bundle: MutableMap<String, Any> = HashMap()
            bundle["imgs"] = imgList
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
        // Six items in two columns give three rows; scrolling is switched off so the grid scrolls
        // with the outer scroll view.
        val layoutManager = MyGridLayoutManager(mContext, 2)
        layoutManager.orientation = RecyclerView.VERTICAL
        layoutManager.setScrollEnabled(false)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = mAdapter
        mAdapter.setNewInstance(imgList)

    }

    override fun initListener() {
        super.initListener()
        binding.zeroJoinTv.setOnClickListener(this)
        binding.ljGetTv.setOnClickListener(this)
        binding.nextTv.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when(v){
            // All three buttons lead to the same permission request and the same next screen.
            binding.zeroJoinTv,binding.ljGetTv,binding.nextTv->{
                // A tap is ignored when AppUtils.doubleClick() reports true, so the permission
                // flow starts once per burst of quick taps.
                if (AppUtils.doubleClick())return
                requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.READ_PHONE_STATE),com.jalnevel.module.lib_base.R.string.get_phone_state_per_title,com.jalnevel.module.lib_base.R.string.get_phone_state_per_des){
                    Routes.startActivity(mContext,"/module_home/activity/JoinOrgActivity")
                    finish()
                }
            }
        }
    }
}
