/*
 * Full-screen image pager: it reads a parcelable list of FileTypeBean and a start index from the
 * Intent, builds one MaxImgFragment per entry in a ViewPager2, and shows the current entry's
 * fileName in indexTv. init, called from onCreate, makes the navigation bar transparent and sizes
 * the status and navigation spacer views before the pager is built. The page callback registered
 * in initViewPager keeps the label in step, and onDestroy unregisters it.
 */
package com.jalnevel.module.common.activity

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.jalnevel.module.common.R
import com.jalnevel.module.common.databinding.ActivityMaxImgBinding
import com.jalnevel.module.common.fragment.MaxImgFragment
import com.jalnevel.module.common.ktx.navigationBarDefaultHeight
import com.jalnevel.module.common.ktx.statusDefaultHeight
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.adapter.BaseViewPagerAdapter
import com.jalnevel.module.lib_base.bean.FileTypeBean

/**
 * Intent extra keys: imgs holds the FileTypeBean list and index the start position.
 */
const val MAX_IMG_TAG = "imgs"
const val MAX_IMG_INDEX = "index"
const val MAX_IMG_TITLE = "title"

class MaxImgActivity : BaseBindingActivity<ActivityMaxImgBinding>(false) {

    private var imgs: MutableList<FileTypeBean>? = null
    private var index = 0
    private var mAdapter: BaseViewPagerAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // -1 gives no title resource; no event bus, full status mode.
        init(-1, false, true)
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        window.navigationBarColor =
            ContextCompat.getColor(mContext, R.color.transparent)
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        imgs = intent?.getParcelableArrayListExtra<FileTypeBean>(MAX_IMG_TAG)?.toMutableList()
        index = intent?.getIntExtra(MAX_IMG_INDEX, 0) ?: 0
        binding.statusView.statusDefaultHeight()
        binding.navigationView.navigationBarDefaultHeight()
        // A null list or an out-of-range index leaves the label unset; e.g. with 3 images, index 3
        // skips it.
        if (index < (imgs?.size ?: 0)) {
            val fileName = imgs?.get(index)?.fileName
            if (fileName.isNullOrEmpty().not()) {
                binding.indexTv.text = fileName ?: ""
            }
        }
        initViewPager()
    }

    override fun initListener() {
        super.initListener()
        binding.back.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v == binding.back) {
            finish()
        }
    }

    private fun initViewPager() {
        val list = arrayListOf<Fragment>()
        // Each fragment is given its own position in the list.
        imgs?.forEachIndexed { i, fileTypeBean ->
            list.add(MaxImgFragment(fileTypeBean, i))
        }
        mAdapter = BaseViewPagerAdapter(this, list)
        binding.viewPager2.adapter = mAdapter
        // false jumps straight to the page without a scroll animation; ViewPager2 clamps an index
        // past the end to the last page.
        binding.viewPager2.setCurrentItem(index , false)
        binding.viewPager2.registerOnPageChangeCallback(callback)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // 0,0 removes the exit transition animation.
        overridePendingTransition(0,0)
    }

    private val callback: ViewPager2.OnPageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (position < (imgs?.size ?: 0)) {
                    // An empty name leaves the previous label showing.
                    if (imgs?.get(position)?.fileName.isNullOrEmpty().not()) {
                        binding.indexTv.text = imgs?.get(position)?.fileName  ?: ""
                    }
                }
            }
        }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering avoids label updates after the activity is destroyed.
        binding.viewPager2.unregisterOnPageChangeCallback(callback)
    }

}
