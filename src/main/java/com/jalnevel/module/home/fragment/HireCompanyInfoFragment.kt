/*
 * Shows a company's introduction and a horizontal strip of its photos on the company detail
 * screen, reading the data from the hosting CompanyDetailsActivityV2's mDetailData. onStateCreate
 * runs init, which sets up the collapsible description and the photo adapter before setData fills
 * them. Tapping a photo opens a full-screen viewer tied to the strip, and tapping tvMorePicture
 * opens the album screen with every photo URL.
 */
package com.jalnevel.module.home.fragment

import android.app.Activity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.hitomi.tilibrary.style.index.NumberIndexIndicator
import com.hitomi.tilibrary.style.progress.ProgressBarIndicator
import com.hitomi.tilibrary.transfer.TransferConfig
import com.hitomi.tilibrary.transfer.Transferee
import com.hitomi.tilibrary.utils.GlideImageLoader
import com.jalnevel.module.common.ktx.toPx
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.utils.ViewUtils
import com.jalnevel.module.home.R
import com.jalnevel.module.home.activity.company.CompanyDetailsActivityV2
import com.jalnevel.module.home.activity.company.CompanyPhotoAlbumActivity
import com.jalnevel.module.home.adapter.CompanyPhotoAlbumAdapter2
import com.jalnevel.module.home.bean.CompanyDetailEntity
import com.jalnevel.module.home.databinding.HireCompanyInfoFragmentBinding
import com.jalnevel.module.home.viewmodel.CompanyViewModel
import com.jalnevel.module.lib_base.fragment.BaseBindingFragment
import com.jalnevel.module.lib_base.utils.DensityUtil

class HireCompanyInfoFragment : BaseBindingFragment<HireCompanyInfoFragmentBinding>(),
    View.OnClickListener {
    private val viewModel: CompanyViewModel by lazy {
        ViewModelProvider(this).get(
            CompanyViewModel::class.java
        )
    }

    /**
     * Built lazily on the first photo tap, when the fragment is attached and requireContext
     * succeeds.
     */
    private val transferee: Transferee by lazy { Transferee.getDefault(requireContext()) }

    override fun onStateCreate() {
        super.onStateCreate()
        init()
    }

    /**
     * initRecycler must run before setData, because setData uses the lateinit mAdapterPhoto. If
     * mDetailData is still null, nothing is filled. The cast throws if the fragment is hosted by
     * any other activity.
     */
    override fun init(isRegister: Boolean) {
        super.init(isRegister)
        initView()
        initRecycler()
        //刷新界面
        (requireActivity() as CompanyDetailsActivityV2).mDetailData?.let { setData(it) }
    }

    private fun initView() {
        // The text width is the display width minus 40.toPx(), truncated to Int.
        binding.desTv.initWidth((DensityUtil.getDisplayWidth2(requireContext()) - 40.toPx()).toInt())
        binding.desTv.setMaxLines(5)// 设置默认最大展示行数
        binding.desTv.setHasAnimation(false)// 设置是否显示动画
        binding.desTv.setCloseInNewLine(false) // 关闭是否在新行
        binding.desTv.setOpenSuffixColor(
            ContextCompat.getColor(
                requireContext(),
                com.jalnevel.module.common.R.color.color_499FFD
            )
        )// 展开后缀颜色
        binding.desTv.setCloseSuffixColor(
            ContextCompat.getColor(
                requireContext(),
                com.jalnevel.module.common.R.color.color_499FFD
            )
        )// 关闭后缀颜色
    }

    private lateinit var mAdapterPhoto: CompanyPhotoAlbumAdapter2
    private fun initRecycler() {
        mAdapterPhoto = CompanyPhotoAlbumAdapter2(requireContext())
        val manager = LinearLayoutManager(requireContext())
        manager.orientation = LinearLayoutManager.HORIZONTAL
        binding.recyclerViewPhoto.layoutManager = manager
        binding.recyclerViewPhoto.adapter = mAdapterPhoto
        // The URL list is rebuilt from the adapter on every tap, so the viewer always matches what
        // the strip currently holds. The tapped position is the starting index, and R.id.img names
        // the image view inside each item.
        mAdapterPhoto.setOnItemClickListener { adapter, view, position ->
            val list: MutableList<String> = ArrayList()
            for (mItemBinding in mAdapterPhoto.data) {
                list.add(mItemBinding)
            }
            val config: TransferConfig =
                TransferConfig.build().setProgressIndicator(ProgressBarIndicator())
                    .setIndexIndicator(NumberIndexIndicator())
                    .setImageLoader(GlideImageLoader.with(requireContext()))
                    .enableJustLoadHitPage(true)
                    .setNowThumbnailIndex(position).setSourceUrlList(list)
                    .bindRecyclerView(binding.recyclerViewPhoto, R.id.img)
            transferee.apply(config).show()
        }
    }

    private fun setData(data: CompanyDetailEntity) {
        binding.desTv.setOriginalText(data.introduction)
        // The title, the more button and the strip are all hidden when picUrl is null or empty.
        binding.titleCompanyPhoto.visibleOrGone(!data.picUrl.isNullOrEmpty())
        binding.tvMorePicture.visibleOrGone(!data.picUrl.isNullOrEmpty())
        binding.recyclerViewPhoto.visibleOrGone(!data.picUrl.isNullOrEmpty())
        // This branch is taken only for a non-null empty list. A null picUrl falls through to the
        // else branch, which passes null to setNewInstance.
        if (data.picUrl?.isEmpty() == true) {
            mAdapterPhoto.setEmptyView(
                ViewUtils.emptyDataView(
                    com.jalnevel.module.common.R.string.no_data2,
                    requireContext()
                )
            )
        } else {
            // A null url becomes an empty string instead of being dropped, so adapter positions
            // stay aligned with picUrl.
            mAdapterPhoto.setNewInstance(data.picUrl?.map { it.url ?: "" }?.toMutableList())
        }
    }

    override fun initListener() {
        super.initListener()
        binding.tvMorePicture.setOnClickListener(this)
    }

    /**
     * The detail data is read again at click time rather than cached, so it reflects whatever the
     * activity holds now.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        if (v == binding.tvMorePicture) {
            val data = (requireActivity() as CompanyDetailsActivityV2).mDetailData
            if (data != null) {
                // A non-null empty list opens the album with an empty list. A null picUrl opens
                // nothing, because the let below is skipped.
                if (data.picUrl?.isEmpty() == true) {
                    CompanyPhotoAlbumActivity.toActivity(
                        requireActivity() as Activity,
                        arrayListOf()
                    )
                } else {
                    data.picUrl?.let { picUrl ->
                        CompanyPhotoAlbumActivity.toActivity(
                            requireActivity() as Activity,
                            picUrl.map { it.url ?: "" })
                    }
                }

            }
        }
    }
}
