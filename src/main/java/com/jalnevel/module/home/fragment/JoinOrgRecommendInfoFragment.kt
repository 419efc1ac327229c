/*
 * Second step of a join-organization form: it collects one list cover image, up to nine detail
 * images, an introduction and up to nine text labels, then hands them to the hosting
 * JoinOrgActivity. Both image pickers go through myRequestPermissions with one shared callback.
 * currentSelectImgType is set just before each request and tells the callback whether the picked
 * path becomes coverPath or is appended to the grid adapter's data. init fills the UI from the
 * activity's joinOrgBean, and loadData can refill it later. On submit, each field is checked in
 * turn, and the first missing one stops submission with a toast.
 */
package com.jalnevel.module.home.fragment

import android.Manifest
import android.os.Build
import android.view.View
import com.hitomi.tilibrary.style.index.NumberIndexIndicator
import com.hitomi.tilibrary.style.progress.ProgressBarIndicator
import com.hitomi.tilibrary.transfer.TransferConfig
import com.hitomi.tilibrary.transfer.Transferee
import com.hitomi.tilibrary.utils.GlideImageLoader
import androidx.recyclerview.widget.GridLayoutManager
import com.jalnevel.module.common.databinding.AddLabelLayoutBinding
import com.jalnevel.module.common.ktx.afterTextChange
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.home.R
import com.jalnevel.module.home.activity.org.JoinOrgActivity
import com.jalnevel.module.home.adapter.AddJoinOrgImgGridAdapter
import com.jalnevel.module.home.bean.JoinOrgBean
import com.jalnevel.module.home.databinding.JoinOrgRecommendInfoFragmentBinding
import com.jalnevel.module.lib_base.bean.FileTypeBean
import com.jalnevel.module.lib_base.fragment.BaseBindingFileFragment
import com.jalnevel.module.lib_base.impl.FileSelectCallback
import com.jalnevel.module.lib_base.utils.FileUtil
import com.jalnevel.module.lib_base.utils.MyTextUtil
import java.util.ArrayList
import java.util.UUID

class JoinOrgRecommendInfoFragment : BaseBindingFileFragment<JoinOrgRecommendInfoFragmentBinding>(),
    View.OnClickListener {

    /**
     * 选择的相册封面图
     */
    var coverPath: String? = null
        /**
         * Only this fragment can set it: the picker callback, the delete button and loadDataToUi.
         * A null or empty value means no cover is chosen, which blocks submission.
         */
        private set

    //选择的图
    private var mAdapter: AddJoinOrgImgGridAdapter? = null

    // 1: 列表封面图, 2: 详情封面图
    private var currentSelectImgType = 1

    //标签
    val labelList: MutableList<String> = ArrayList()

    /**
     * Created on first use, so requireContext is called only when a preview is first opened from
     * the grid.
     */
    private val transferee: Transferee? by lazy {
        Transferee.getDefault(requireContext())
    }

    //选择图标返回结果
    private val callback = object : FileSelectCallback {
        // Only fileType 0 with a non-empty list is handled, and only the first entry's path is
        // used. The target is chosen by currentSelectImgType when the result arrives, so that
        // field must be set before each picker request.
        override fun onSelectResult(
            fileType: Int,
            list: List<FileTypeBean>?,
        ) {
            if (fileType == 0 && MyTextUtil.isValidate(list)) {
                val path = list!![0].path
                if (currentSelectImgType == 1) {
                    coverPath = path
                    //显示信息
                    glide(binding.addJoinIconImg, requireContext(), path)
                    visible(binding.delIconImg)
                } else if (currentSelectImgType == 2) {
                    //详情封面图
                    requireActivity().runOnUiThread {
                        path?.let {
                            // Appending and then recomputing the remaining slots: with maxNum 9
                            // and three images already shown, adding one gives setSurplusNum(9 -
                            // 4) = 5. A null path adds nothing.
                            mAdapter?.data?.add(it)
                            mAdapter?.setSurplusNum(maxNum - (mAdapter?.data?.size ?: 0))
                            mAdapter?.notifyItemRangeChanged(0, mAdapter?.data?.size ?: 0)
                        }
                    }

                }
            }
        }
    }


    /**
     * Initialization runs from onStateCreate, after the base class's own state setup.
     */
    override fun onStateCreate() {
        super.onStateCreate()
        init()
    }

    /**
     * The grid must be built before loadDataToUi, because loadDataToUi writes the detail images
     * into mAdapter. The cast requires the host activity to be JoinOrgActivity.
     */
    override fun init(isRegister: Boolean) {
        super.init(isRegister)
        initRecycler()

        //初始化数据
        val bean = (requireActivity() as JoinOrgActivity).joinOrgBean
        loadDataToUi(bean)
    }

    override fun initListener() {
        super.initListener()

        binding.addJoinIconImg.setOnClickListener(this)
        binding.delIconImg.setOnClickListener(this)
        binding.addLabelTv.setOnClickListener(this)
        binding.lastTv.setOnClickListener(this)
        binding.submitTv.setOnClickListener(this)

        //介绍字数
        binding.orgDesEt.afterTextChange {
            // The counter is recomputed from the whole current text on each change; for example,
            // 37 characters formats tv_length200_2 with 37.
            binding.orgLabelDesNumTv.text = getString(R.string.tv_length200_2, it.length)
        }
    }


    override fun onClick(v: View?) {
        super.onClick(v)
        if (v == binding.addJoinIconImg) {
            currentSelectImgType = 1
            // A new random file name under the cache directory's crop folder is built on each tap
            // and passed to the picker request along with the values 101f and 77f.
            val path = FileUtil.getExternalCacheDir(requireContext()) + "crop/" + UUID.randomUUID()

            // On Android 13 (TIRAMISU) and later the request asks for READ_MEDIA_IMAGES; on
            // earlier versions it asks for READ_EXTERNAL_STORAGE. All other arguments are the
            // same.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                myRequestPermissions(
                    "temp",
                    0, callback, arrayOf(Manifest.permission.READ_MEDIA_IMAGES), 1,
                    com.jalnevel.module.lib_base.R.string.get_storage_camera_per_title,
                    com.jalnevel.module.lib_base.R.string.get_storage_camera_per_des,
                    true,
                    path,
                    101f, 77f
                )
            } else {
                myRequestPermissions(
                    "temp",
                    0, callback, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), 1,
                    com.jalnevel.module.lib_base.R.string.get_storage_camera_per_title,
                    com.jalnevel.module.lib_base.R.string.get_storage_camera_per_des,
                    true,
                    path,
                    101f, 77f
                )
            }
        } else if (v == binding.delIconImg) {
            // Restores the placeholder mipmap and nulls coverPath, so the next submit asks for a
            // cover again.
            gone(binding.delIconImg)
            coverPath = null
            glide(binding.addJoinIconImg, requireContext(), R.mipmap.add_org_icon_img)
        } else if (v == binding.addLabelTv) {
            //添加标签
            if (labelList.size >= 9) {
                // With nine labels already present, the toast is shown and nothing is added. This
                // limit is a literal here and is separate from maxNum.
                ToastUtil.showToast(R.string.label_num_limit)
                return
            }

            // Whitespace-only input is ignored, and the field keeps its text.
            val label = binding.labelEt.text.toString().trim()
            if (label.isNotEmpty()) {
                //标签块布局
                val labelBinding = AddLabelLayoutBinding.inflate(layoutInflater)
                labelBinding.labelTv.text = label
                //处理删除事件
                labelBinding.delIconImg.tag = label
                // The label text is kept in the tag, and removal from labelList is by value. If
                // there are duplicate labels, remove drops the first equal entry, and the list
                // content ends up the same.
                labelBinding.delIconImg.setOnClickListener {
                    binding.labelGroupLayout.removeView(labelBinding.root)
                    labelList.remove(it.tag)
                }
                binding.labelGroupLayout.addView(labelBinding.root)
                labelList.add(label)

                // The input is cleared only after a label has been added.
                binding.labelEt.setText("")
            }
        } else if (v == binding.lastTv) {
            (requireActivity() as JoinOrgActivity).setCurrentItem(0)
        } else if (v == binding.submitTv) {
            //提交数据
            val introduction = binding.orgDesEt.text.toString().trim()
            // The checks run in this order: cover, detail images, introduction, labels. The first
            // one that fails shows its toast and returns, so one tap shows at most one message.
            if (coverPath.isNullOrEmpty()) {
                //请选择封面图
                ToastUtil.showToast(R.string.please_select_org_list_cover)
                return
            }

            val imgSize = mAdapter?.data?.size ?: 0
            if (imgSize <= 0) {
                //请选择详情封面图
                ToastUtil.showToast(R.string.please_select_org_details_img)
                return
            }

            if (introduction.isEmpty()) {
                //请输入介绍
                ToastUtil.showToast(R.string.please_add_org_des)
                return
            }

            if (labelList.size <= 0) {
                //请添加标签
                ToastUtil.showToast(R.string.please_add_org_label)
                return
            }

            //设置数据
            (requireActivity() as JoinOrgActivity).setTwoStepData(
                coverPath ?: "",
                mAdapter?.data ?: arrayListOf(),
                introduction,
                labelList
            )
        }
    }

    /**
     * Builds the 3-column image grid. The adapter reports taps through a lambda with a position,
     * an action type and the tapped view: type 0 previews, 1 deletes and 2 starts a detail-image
     * pick.
     */
    private fun initRecycler() {
        mAdapter =
            AddJoinOrgImgGridAdapter(requireContext(), false, maxNum, maxNum) { pos, type, view ->
                val list = mAdapter?.data ?: arrayListOf()
                when (type) {
                    // The preview opens at index pos over all current image paths and is bound to
                    // the grid. view must be non-null here because of the !!.
                    0 -> {
                        //去预览
                        transferee?.apply(
                            TransferConfig.build()
                                .setProgressIndicator(ProgressBarIndicator())
                                .setIndexIndicator(NumberIndexIndicator())
                                .setImageLoader(GlideImageLoader.with(requireContext()))
                                .enableJustLoadHitPage(true)
                                .setNowThumbnailIndex(pos)
                                .setSourceUrlList(list)
                                .bindRecyclerView(binding.recyclerView, view!!.id)
                        )!!.show()
                    }

                    1 -> {
                        //删除
                        list.removeAt(pos)
                        // For example, deleting one of five images leaves four, so setSurplusNum(9
                        // - 4) = 5. The whole grid is redrawn because the items after pos shift
                        // down.
                        mAdapter?.setSurplusNum(maxNum - list.size)
                        mAdapter?.notifyDataSetChanged()
                    }

                    2 -> {
                        //去添加
                        currentSelectImgType = 2
                        val path = FileUtil.getExternalCacheDir(requireContext()) + "crop/" + UUID.randomUUID()

                        // Unlike the cover picker, the pre-Android 13 branch here also asks for
                        // WRITE_EXTERNAL_STORAGE. The last two values, 116f and 72f, also differ
                        // from the cover's.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            myRequestPermissions(
                                "temp",
                                0, callback, arrayOf(Manifest.permission.READ_MEDIA_IMAGES), 1,
                                com.jalnevel.module.lib_base.R.string.get_storage_camera_per_title,
                                com.jalnevel.module.lib_base.R.string.get_storage_camera_per_des,
                                true,
                                path,
                                116f, 72f
                            )
                        } else {
                            myRequestPermissions(
                                "temp",
                                0, callback, arrayOf(
                                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest
                                        .permission
                                        .WRITE_EXTERNAL_STORAGE
                                ), 1,
                                com.jalnevel.module.lib_base.R.string.get_storage_camera_per_title,
                                com.jalnevel.module.lib_base.R.string.get_storage_camera_per_des,
                                true,
                                path,
                                116f, 72f
                            )
                        }
                    }
                }
            }

        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.recyclerView.adapter = mAdapter
    }


    /**
     * 加载数据
     */
    fun loadData(joinOrgBean: JoinOrgBean) {
        // Skipped while the fragment is not added, because loadDataToUi uses binding and
        // requireContext.
        if (isAdded)
            loadDataToUi(joinOrgBean)
    }

    private fun loadDataToUi(joinOrgBean: JoinOrgBean?) {
        // With a null bean, the cover is cleared, the grid gets an empty list and no labels are
        // added.
        coverPath = joinOrgBean?.contentCover

        //封面
        glide(binding.addJoinIconImg, requireContext(), R.mipmap.add_org_icon_img, joinOrgBean?.contentCover)

        // The delete button shows only when a non-empty cover came in.
        visibleOrGone(binding.delIconImg, !joinOrgBean?.contentCover.isNullOrEmpty())

        //详情封面图
        mAdapter?.apply {
            // Replaces the adapter's list entirely, and a null url becomes an empty string; for
            // example, entries with urls a and null give [a, ""].
            data = joinOrgBean?.coverList?.map { it.url ?: "" }?.toMutableList() ?: arrayListOf()
        }

        //介绍
        binding.orgDesEt.setText(joinOrgBean?.introduction)

        //标签
        joinOrgBean?.labelList?.forEach {
            // Labels with a null or empty name are skipped. Each remaining one gets the same
            // removable chip as the add path in onClick.
            if (!it.name.isNullOrEmpty()) {
                val label = it.name!!
                //标签块布局
                val labelBinding = AddLabelLayoutBinding.inflate(layoutInflater)
                labelBinding.labelTv.text = label
                //处理删除事件
                labelBinding.delIconImg.tag = label
                labelBinding.delIconImg.setOnClickListener { view ->
                    binding.labelGroupLayout.removeView(labelBinding.root)
                    labelList.remove(view.tag)
                }
                binding.labelGroupLayout.addView(labelBinding.root)
                labelList.add(label)

                binding.labelEt.setText("")
            }
        }
    }

    /**
     * 获取详情封面图列表
     */
    fun getDetailsImgs(): MutableList<String> {
        // Returns the adapter's own list, or a new empty list if the adapter does not exist yet.
        return mAdapter?.data ?: arrayListOf()
    }


    fun getIntroduction(): String {
        // Returns an empty string when the fragment is not added, so binding is never read then.
        return if (isAdded) {
            binding.orgDesEt.text.toString()
                .trim()
        } else {
            ""
        }
    }

    companion object {
        /**
         * Upper bound on detail images. It is passed as both adapter limits and is the base for
         * the remaining-slot count.
         */
        private const val maxNum = 9
    }
}
