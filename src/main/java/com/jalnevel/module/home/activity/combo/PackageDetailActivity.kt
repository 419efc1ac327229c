/*
 * Shows a service package's detail screen and starts the purchase flow for it. The launching
 * intent carries a package id and a type; TYPE_ALL shows the public catalogue view, and TYPE_MINE
 * shows a package the user already owns and hides the pay button. Once the view model's detail
 * result succeeds, the screen stores it, fills the header, service counts and price, then builds
 * the tabs. Tapping pay loads the student's classes and picks one. That choice, together with the
 * stored detail, is routed to the payment page.
 */
package com.jalnevel.module.home.activity.combo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jalnevel.module.common.bean.ClassEntity
import com.jalnevel.module.common.bean.PackageDetailEntity
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.utils.DoubleUtil
import com.jalnevel.module.common.utils.StackManager
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.CommonChooseDialog
import com.jalnevel.module.common.view.CommonDialog
import com.jalnevel.module.home.R
import com.jalnevel.module.home.databinding.ActivityPackageDetailBinding
import com.jalnevel.module.home.fragment.CourseListFragment
import com.jalnevel.module.home.fragment.LicenseIntroduceFragment
import com.jalnevel.module.home.viewmodel.PackageViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.adapter.BaseViewPagerAdapter
import com.jalnevel.module.lib_base.utils.Routes

class PackageDetailActivity : BaseBindingActivity<ActivityPackageDetailBinding>() {
    /**
     * Read lazily from the launching intent on first access, so it is only valid once the activity
     * has its intent; toActivity is the helper that puts both extras in.
     */
    private val mPackageId: String? by lazy {
        intent.getStringExtra(PACKAGE_ID)
    }
    /**
     * Falls back to TYPE_ALL when the extra is absent, so a plain launch without a type behaves as
     * the catalogue view.
     */
    private val mType: Int by lazy {
        intent.getIntExtra(TYPE, TYPE_ALL)
    }

    private val viewModel: PackageViewModel by lazy { ViewModelProvider(this).get(PackageViewModel::class.java) }

    /**
     * Assigned only when the detail request succeeds; toPayPage checks isInitialized because the
     * pay button can be tapped before that happens.
     */
    private lateinit var mPackageDetailData: PackageDetailEntity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StackManager.getStackManager().pushActivity(this)
        init(
            getString(R.string.title_package_detail),
            false,
        )
        getPackageDetail()
    }

    override fun init(
        title: String?,
        isRegisterEventBus: Boolean,
        isFullStatus: Boolean
    ) {
        super.init(title, isRegisterEventBus, isFullStatus)
        // The mine view drops the pay button, because those packages are already held.
        if (mType == TYPE_ALL) {

        } else if (mType == TYPE_MINE) {
            binding.tvToPay.gone()
        }
    }

    override fun initListener() {
        super.initListener()
        binding.tvToPay.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        if (v == binding.tvToPay) {
            getClassList()
        }
    }

    private fun getPackageDetail() {
        // Each type uses a different view model call; the branch picks which LiveData to observe.
        when (mType) {
            TYPE_ALL -> {
                viewModel.getPackageDetailForAll(mPackageId!!, 0)
            }
            TYPE_MINE -> {
                viewModel.getPackageDetailForMine(mPackageId!!)
            }
            else -> {
                null
            }
        }!!.observe(this) {
            if (it.code == "0") {
                val data: PackageDetailEntity = it.data!!

                // Stored before the views are filled so a later pay tap sees the same data that is
                // on screen.
                mPackageDetailData = data
                setData(data)
                initViewPager(data)
                when (data.type) {
                    1 -> {

                    }
                }
            } else {
                ToastUtil.showToast(mContext, it.msg ?: "")
            }
        }
    }

    private fun setData(data: PackageDetailEntity) {
        binding.tvName.text = data.name
        binding.tvLicense.text = data.businessName
        binding.tvLicense.isVisible = data.businessName != null
        // The catalogue and owned views read their service items from different lists of the same
        // entity.
        val dataService = if (mType == TYPE_ALL) {
            data.comboItemVos
        } else {
            data.comboItemServiceVos
        }
        // Item types: 1 = bring-fly service, 2 = apply-exam service, 3 = exam service
        if (dataService.any { it.type == 1 || it.type == 2 || it.type == 3 }) {
            if (dataService.any { it.type == 1 }) {
                // Only the first item of each type is shown; further items of the same type are
                // ignored.
                val entity = dataService.filter { it.type == 1 }[0]
                binding.tvBringFlyServiceCount.text = getString(
                    com.jalnevel.module.common.R.string.title_num_count,
                    entity.quantity
                )
                // Remaining reset counts only make sense for owned packages, so they are shown
                // only in the mine view.
                binding.tvBringFlyServiceCountReset.isVisible = mType == TYPE_MINE
                binding.tvBringFlyServiceCountReset.text =
                    getString(com.jalnevel.module.common.R.string.title_reset_count, entity.resetServiceCount)
            } else {
                binding.tvBringFlyServiceCount.gone()
                binding.titleBringFlyService.gone()
            }
            if (dataService.any { it.type == 2 }) {
                val entity = dataService.filter { it.type == 2 }[0]
                binding.tvApplyExamServiceCount.text = getString(
                    com.jalnevel.module.common.R.string.title_num_count,
                    entity.quantity
                )
                binding.tvApplyExamServiceCountReset.isVisible = mType == TYPE_MINE
                binding.tvApplyExamServiceCountReset.text =
                    getString(com.jalnevel.module.common.R.string.title_reset_count, entity.resetServiceCount)
            } else {
                binding.tvApplyExamServiceCount.gone()
                binding.titleApplyExamService.gone()
            }
            if (dataService.any { it.type == 3 }) {
                val entity = dataService.filter { it.type == 3 }[0]
                binding.tvExamServiceCount.text = getString(
                    com.jalnevel.module.common.R.string.title_num_count,
                    entity.quantity
                )
                binding.tvExamServiceCountReset.isVisible = mType == TYPE_MINE
                binding.tvExamServiceCountReset.text =
                    getString(com.jalnevel.module.common.R.string.title_reset_count, entity.resetServiceCount)
            } else {
                binding.tvExamServiceCount.gone()
                binding.titleExamService.gone()
            }
        } else {
            binding.serviceDetail.gone()
        }
        // Group and price labels are mutually exclusive: isGroup 1 shows the group label, any
        // other value shows the price.
        binding.tvGroup.isVisible = data.isGroup == 1
        binding.tvPrice.isVisible = data.isGroup != 1
        binding.tvPrice.text = DoubleUtil.getYuanPrice(data.price)
        val spannableString = SpannableString(binding.tvPrice.text)
        // Shrinks only the first character of the formatted price to 12dp, leaving the rest at the
        // view's text size.
        spannableString.setSpan(AbsoluteSizeSpan(12, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvPrice.text = spannableString
        binding.img.glide(mContext, data.coverUrl)
    }

    /**
     * Titles and fragments are built as two parallel lists that must keep the same length and
     * order, since the mediator looks up a title by page position.
     */
    private fun initViewPager(data: PackageDetailEntity) {
        val listTitles = ArrayList<String>()
        listTitles.add(getString(R.string.title_package_introduce))
        // With no courses there is one tab (introduction only); with courses there are two, and
        // the course list is second.
        if (data.courseVos.isNotEmpty()) {
            listTitles.add(getString(R.string.title_relative_course))
        }
        val list = ArrayList<Fragment>()
        list.add(
            LicenseIntroduceFragment.newInstance(
                data.remark ?: getString(com.jalnevel.module.common.R.string.title_not_available)
            )
        )
        if (data.courseVos.isNotEmpty()) {
            list.add(
                CourseListFragment.newInstance(
                    data.courseVos,
                )
            )
        }

        val adapter = BaseViewPagerAdapter(
            this,
            list
        )
        binding.viewPager.adapter = adapter

        // The two true flags are autoRefresh and smoothScroll: tabs are recreated when the adapter
        // changes, and tab taps animate the page switch.
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager,
            true,
            true
        ) { tab, position ->
            tab.text = listTitles[position]
        }.attach()

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Keeps the pager and the selected tab in step and re-applies that tab's title.
                binding.viewPager.currentItem = tab.position
                tab.text = listTitles[tab.position]
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })
    }

    /**
     * Fetches the student's classes and routes the pay action by how many have status 0.
     */
    private fun getClassList() {
        viewModel.getMyClassForStudent()
            .observe(this) {
                if (it.code == "0") {
                    val data: MutableList<ClassEntity> = it.data as MutableList<ClassEntity>
                    // Only classes with status 0 are offered for payment.
                    val dataFilter = data.filter { entity ->
                        entity.status == 0
                    }
                    // No usable class: ask the user to join one first, and open the class list
                    // only if they confirm.
                    if (dataFilter.isEmpty()) {
                        CommonDialog.show(
                            this,
                            getString(com.jalnevel.module.common.R.string.tip_no_class_pls_join_first),
                            false
                        ) { _isConfirm ->
                            if (_isConfirm) {
                                Routes.startActivity(this, "/module_class/activity/ClassListAllActivity")
                            }
                        }
                    } else if (dataFilter.size == 1) {
                        toPayPage(dataFilter[0])
                    } else if (dataFilter.size > 1) {
                        // Names are mapped in dataFilter's order, so the chosen position indexes
                        // straight back into dataFilter; for example, picking the second name pays
                        // for dataFilter[1].
                        CommonChooseDialog.show(
                            supportFragmentManager,
                            getString(com.jalnevel.module.common.R.string.title_pls_select_class3),
                            ArrayList(dataFilter.map { it.name })
                        ) { position, _ ->
                            toPayPage(dataFilter[position])
                        }
                    }
                } else {
                    ToastUtil.showToast(mContext, it.msg ?: "")
                }
            }
    }

    fun toPayPage(classEntity: ClassEntity) {
        // Does nothing until the detail has loaded, because the payment page needs the package
        // data.
        if (!::mPackageDetailData.isInitialized) return
        val map = HashMap<String, Any?>()
        // The map keys are the names the payment route reads, so renaming them here breaks that
        // hand-off.
        map["dataPackage"] = mPackageDetailData
        map["classId"] = classEntity.id
        map["className"] = classEntity.name
        Routes.startActivity(mContext, "/module_pay/activity/PayPackageActivity", map)
    }

    companion object {
        const val PACKAGE_ID = "packageId"
        const val TYPE = "type"
        const val TYPE_ALL = 0
        const val TYPE_MINE = 1

        /**
         * Starts this screen with the package id and the view type; the type should be TYPE_ALL or
         * TYPE_MINE, which are the only values getPackageDetail handles.
         */
        fun toActivity(context: Context, id: String, type: Int) {
            val intent = Intent(context, PackageDetailActivity::class.java)
            intent.putExtra(PACKAGE_ID, id)
            intent.putExtra(TYPE, type)
            context.startActivity(intent)
        }
    }
}
