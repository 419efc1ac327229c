/*
 * Shows a two-tab or one-tab pager of field lists and an add button that opens the field-dotting
 * screen. When freeFly() is true, only FieldListFragment(1) is added with one label; otherwise
 * FieldListFragment(1) and FieldListFragment(0) get two labels. The pager adapter uses each
 * fragment's hashCode as its item id and checks ids against pageIds, so pageIds must be rebuilt
 * after the fragment list is filled. On an add click, the UAV from getUav() is used if present.
 * Otherwise the user's UAV list is fetched and its first entry is used, or the user is sent to
 * bind one when the list is empty.
 */
package com.jalnevel.module.fly.fragment

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayoutMediator
import com.jalnevel.module.common.bean.UavEntity
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.activity.field.FieldDotActivityV2
import com.jalnevel.module.fly.activity.uav.MyUavActivity
import com.jalnevel.module.fly.bean.EnumFieldType
import com.jalnevel.module.fly.databinding.FragmentFieldBinding
import com.jalnevel.module.fly.viewmodel.MonitorViewModel
import com.jalnevel.module.lib_base.adapter.BaseViewPagerAdapter
import com.jalnevel.module.lib_base.view.LoadDialog

class FieldContainerFragment : BaseRightFragment<FragmentFieldBinding>() {
    val fragmentLists: MutableList<Fragment> =
        ArrayList<Fragment>() // 管理viewPager2 Fragment
    /**
     * The list is still empty here, so pageIds starts empty and only holds real ids after
     * initAdapter reassigns it.
     */
    var pageIds = fragmentLists.map { it.hashCode().toLong() }
    private var adapter: BaseViewPagerAdapter? = null
    /**
     * In the code shown this stays the CIRCLE type and is passed to every FieldDotActivityV2
     * launch.
     */
    private var mFieldCode: String = EnumFieldType.CIRCLE.type

    companion object {
        const val DATA = "data"
    }

    private val viewModel: MonitorViewModel by lazy {
        ViewModelProvider(this)[MonitorViewModel::class.java]
    }

    override fun onStateCreate() {
        super.onStateCreate()
        init()
    }

    override fun init(isRegister: Boolean) {
        super.init(isRegister)
        initAdapter()
    }

    override fun initListener() {
        super.initListener()
        binding.ivAdd.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v == binding.ivAdd) {
            if (getUav() == null) {
                getMyUavList()
            } else {
                FieldDotActivityV2.toActivity(
                    requireActivity(), getUav(), mFieldCode, true, freeFly()
                )
            }

        }
    }


    private fun initAdapter() {
        val fragmentLabelList: List<String>
        if (freeFly()) {
            fragmentLists.add(FieldListFragment(1))
            fragmentLabelList = arrayListOf(getString(R.string.title_mine_field))
        } else {
            fragmentLists.add(FieldListFragment(1))
            fragmentLists.add(FieldListFragment(0))
            fragmentLabelList = arrayListOf(
                getString(R.string.title_mine_field), getString(R.string.title_all_field)
            )
        }
        // This must run after the fragments are added; built earlier it would be empty and
        // containsItem would reject every page id.
        pageIds = fragmentLists.map { it.hashCode().toLong() }
        adapter = object : BaseViewPagerAdapter(requireActivity(), fragmentLists) {
            // The id is tied to the fragment instance, so it stays the same for a page as long as
            // the same object stays at that position.
            override fun getItemId(position: Int): Long {
                return fragmentLists[position].hashCode().toLong()
            }

            override fun containsItem(itemId: Long): Boolean {
                return pageIds.contains(itemId)
            }
        }
        // With at most two pages, a limit of 1 keeps the neighbouring tab's fragment alive while
        // the other is shown.
        binding.viewPager2.offscreenPageLimit = 1
        binding.viewPager2.adapter = adapter
        // Tab labels are looked up by position, so fragmentLabelList must have one entry per
        // fragment in fragmentLists, either 1 or 2.
        TabLayoutMediator(binding.tabLayout, binding.viewPager2,
            true,
            true
        ) { tab, position ->
            tab.text = fragmentLabelList[position]
        }.attach()
    }

    private fun getMyUavList() {
        LoadDialog.show(requireContext())
        // The request argument follows the same mode switch as the tabs: 1 when freeFly() is true,
        // 0 otherwise.
        viewModel.getMyUavList(if (freeFly()) 1 else 0).observe(this) {
            LoadDialog.dismiss(requireContext())
            if (it.code == "0") {
                // The !! throws if a successful response carries null data.
                val mUavList = it.data!! as MutableList<UavEntity>
                if (mUavList.isNotEmpty()) {
                    FieldDotActivityV2.toActivity(
                        requireActivity(), mUavList[0], mFieldCode, true, freeFly()
                    )
                } else {
                    ToastUtil.showToast(requireContext(), R.string.bind_drone_hint)
                    // The toast explains the redirect, and no field screen opens until a UAV
                    // exists.
                    MyUavActivity.toActivity(requireContext(), platform = false, true)
                }
            } else {
                ToastUtil.showToast(requireContext(), it.msg ?: "")
            }
        }
    }

}
