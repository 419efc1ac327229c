/*
 * Displays a fixed list of packages passed in as arguments, with no network loading, refresh or
 * paging. newInstance packs the list and an optional tenant id into the arguments, onCreate
 * unpacks them, and onStateCreate builds the adapter from that list. Tapping a package opens its
 * detail screen along with the stored tenant id.
 */
package com.jalnevel.module.home.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalnevel.module.common.bean.PackageEntity
import com.jalnevel.module.common.utils.ViewUtils
import com.jalnevel.module.home.activity.combo.PackageDetailActivityV2
import com.jalnevel.module.home.adapter.PackageAdapter2
import com.jalnevel.module.home.databinding.FragmentCourseListBinding
import com.jalnevel.module.lib_base.fragment.BaseBindingFragment
import java.util.ArrayList

class PackageListFragment : BaseBindingFragment<FragmentCourseListBinding>() {

    /**
     * Assigned only when arguments exist, so the fragment must be created through newInstance or
     * initAdapter throws on first access.
     */
    private lateinit var mList: List<PackageEntity>

    private lateinit var mPackageAdapter: PackageAdapter2
    private var mTenantId = ""

    companion object {
        @JvmStatic
        fun newInstance(
            list: List<PackageEntity>,
            tenantId: String? = null
        ) =
            PackageListFragment().apply {
                arguments = Bundle().apply {
                    // The caller must pass an ArrayList, since any other List implementation fails
                    // this cast.
                    putParcelableArrayList("list", list as ArrayList<PackageEntity>)
                    putString("tenantId", tenantId)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mList = it.getParcelableArrayList("list")!!
            // A null tenantId is stored as an empty string before it is passed on.
            mTenantId = it.getString("tenantId") ?: ""
        }
    }

    override fun onStateCreate() {
        super.onStateCreate()
        init()
    }

    override fun init(isRegister: Boolean) {
        super.init(isRegister)
        // Refresh and load-more are both disabled because the whole list is supplied up front.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setEnableLoadMore(false)
        initAdapter()
    }


    private fun initAdapter() {
        mPackageAdapter = PackageAdapter2(requireContext(), PackageAdapter2.TYPE_ALL)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = mPackageAdapter
        // An empty list gets the shared empty view instead of a blank RecyclerView.
        if (mList.isEmpty()) {
            mPackageAdapter.setEmptyView(ViewUtils.emptyDataView(requireContext()))
        } else {
            mPackageAdapter.setNewInstance(mList as MutableList<PackageEntity>)
        }

        mPackageAdapter.setOnItemClickListener { adapter, view, i ->
            val bean = adapter.data[i] as PackageEntity
            // Each detail screen opens in TYPE_ALL mode with the row's id and clientType plus the
            // fragment-wide tenant id.
            PackageDetailActivityV2.toActivity(
                requireContext(),
                bean.id,
                bean.clientType,
                PackageDetailActivityV2.TYPE_ALL,
                mTenantId
            )

        }
    }

}
