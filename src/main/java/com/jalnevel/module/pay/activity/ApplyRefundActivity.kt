/*
 * Shows a refund application form for the order passed in the intent, where the user picks a
 * reason, may attach up to six pictures and, for with-goods refunds, sees and copies a return
 * address before submitting. onCreate leads through init to initView, which sets up the layouts,
 * fills in the order summary and loads the reason and express-company arrays, and then to
 * initRecycler. A confirm click checks the reason and then either uploads the pictures and submits
 * with their paths, or submits straight away. The picture grid's adapter data is shared by the
 * viewer, delete, add, permission callback and upload steps. A successful submission posts event
 * 105, pops the stacked activities and opens the result screen.
 */
package com.jalnevel.module.pay.activity

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.Gravity
import android.view.View
import com.hitomi.tilibrary.style.index.NumberIndexIndicator
import com.hitomi.tilibrary.style.progress.ProgressBarIndicator
import com.hitomi.tilibrary.transfer.TransferConfig
import com.hitomi.tilibrary.transfer.Transferee
import com.hitomi.tilibrary.utils.GlideImageLoader
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.jalnevel.module.common.adapter.AddImgGridAdapter
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.ktx.afterTextChange
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.utils.DoubleUtil
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.StackManager
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.CommonChooseDialog2
import com.jalnevel.module.lib_base.activity.BaseBindingFileActivity
import com.jalnevel.module.lib_base.bean.FileTypeBean
import com.jalnevel.module.lib_base.impl.FileSelectCallback
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.view.LoadDialog
import com.jalnevel.module.pay.R
import com.jalnevel.module.pay.bean.ApplyRefundBody
import com.jalnevel.module.pay.bean.ChannelBean
import com.jalnevel.module.pay.bean.EnumProductType
import com.jalnevel.module.pay.bean.OrderDetailEntity
import com.jalnevel.module.pay.bean.ReturnInfoEntity
import com.jalnevel.module.pay.databinding.ActivityApplyRefundBinding
import com.jalnevel.module.pay.viewmodel.OrderViewModel
import io.reactivex.disposables.Disposable

class ApplyRefundActivity : BaseBindingFileActivity<ActivityApplyRefundBinding>() {
    /**
     * Filled only by getAddressInfo when the response code is "0"; while it is null, the copy
     * button does nothing.
     */
    private var returnInfo: ReturnInfoEntity? = null
    private var span: SpannableString? = null
    private var disposable: Disposable? = null
    private var salesChannelsId: String = ""

    companion object {
        const val ORDER_NO = "orderNo"
        /**
         * Intent extra key that mPackageDetailEntity reads the OrderDetailEntity from.
         */
        const val DATA = "data"
        const val PAY_CONTINUE = "payContinue"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pushing this screen onto StackManager lets popAllActivitys close it together with the
        // rest of the stack after a successful refund.
        StackManager.getStackManager().pushActivity(this)
        // init calls initView, so every lazy intent read below first happens inside init; true
        // here is the isRegisterEventBus flag.
        init(R.string.apply_refund, true)
    }

    /**
     * First read in initView; the non-null assertion and cast throw if the DATA extra is missing
     * or of another Parcelable type.
     */
    private val mPackageDetailEntity by lazy {
        intent.getParcelableExtra<Parcelable>(DATA)!! as OrderDetailEntity
    }
    /**
     * 0 hides the picture, return and express layouts and submits hasGoods = false; 1 shows
     * pictures, requires at least one and submits hasGoods = true. Any other value skips both
     * branches in initView and onClick.
     */
    private val mType by lazy {
        intent.getIntExtra("type", 0)
    }

    /**
     * When true, the type-specific setup is skipped, so reasonList stays empty and no return
     * address is fetched.
     */
    private val mJumpCargoCheck by lazy {
        intent.getBooleanExtra("jumpCargoCheck", false)
    }
    private var mOutTradeNo = "" //订单号

    private var channelList: MutableList<ChannelBean> = mutableListOf()

    private var reasonList: MutableList<String> = mutableListOf()
    private var companyList: MutableList<String> = mutableListOf()
    private var mPayWay = 1
    private var mPayment: String = "0.00" //支付价格
    private lateinit var mAdapter: AddImgGridAdapter
    private val transferee: Transferee? by lazy {
        Transferee.getDefault(mContext)
    }
    private var tempPosition = 0
    /**
     * Limits the grid; the remaining count is maxPicture minus the current size, e.g. 4 pictures
     * leave 2 slots for the picker.
     */
    private val maxPicture = 6 // 最大图片数

    /**
     * Scoped to this activity through ViewModelProvider, so the observers below stop with its
     * lifecycle.
     */
    private val viewModel: OrderViewModel by lazy {
        ViewModelProvider(this).get(OrderViewModel::class.java)
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        initView()
    }

    private fun initView() {
        if (mJumpCargoCheck) {
            binding.layoutChannel.gone()
        } else {
            // The free-text reason layout starts hidden and is shown only when the last entry of
            // reasonList is picked.
            binding.layoutReason.gone()
            if (mType == 0) {
                binding.tvType.text = getString(R.string.want_refund_no_cargo)
                binding.layoutPicture.gone()
                binding.layoutReturnInfo.gone()
                binding.layoutExpressInfo.gone()
                //获取退订理由
                reasonList = resources.getStringArray(R.array.refund_reason).toMutableList()
            } else if (mType == 1) {
                binding.tvType.text = getString(R.string.want_refund_with_cargo)
                binding.layoutPicture.visible()
                reasonList = resources.getStringArray(R.array.refund_reason2).toMutableList()
                companyList = resources.getStringArray(R.array.express_company).toMutableList()
                // Only the with-goods flow loads the return address that btCopySrc copies.
                getAddressInfo()
            }
        }
        binding.tvPackageName.text = mPackageDetailEntity.title.toString()
        binding.tvPackageAmount.text =
            DoubleUtil.getYuanPrice(mPackageDetailEntity.payAmount)

        // Matches only the first order item's product type against every enum code; if no code
        // matches, itemTypeName keeps its layout text.
        EnumProductType.values().forEach {
            if (mPackageDetailEntity.orderItemVos[0].productType == it.code) {
                binding.itemTypeName.text = mContext.getString(it.desc)
            }
        }
        // Wraps the formatted amount so that only its first character is drawn at 12 dp; the rest
        // keeps the TextView's size.
        val amountSpan = SpannableString(binding.tvPackageAmount.text)
        amountSpan.setSpan(AbsoluteSizeSpan(12, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvPackageAmount.text = amountSpan
        mPayment =
            DoubleUtil.getYuanPrice(mPackageDetailEntity.payAmount)

        // There is no else branch, so other product types keep whatever image the layout sets.
        when (mPackageDetailEntity.orderItemVos[0].productType) {
            EnumProductType.PRODUCT_COMBO_FEE.code -> {
                binding.imgPackage.glide(
                    this,
                    mPackageDetailEntity.orderItemVos[0].productCover
                )
            }
            EnumProductType.PRODUCT_RESERVATION_FEE.code,
            EnumProductType.PRODUCT_RESERVATION_FEE_OPEN.code,
            -> {
                binding.imgPackage.setImageResource(com.jalnevel.module.common.R.mipmap.img_product_bring_fly)
            }
        }
        binding.tvConfirm.isEnabled = true
        initRecycler()
    }

    /**
     * The adapter callback passes an action code: 0 opens the viewer at the tapped index, 1
     * deletes that item, 2 starts adding pictures.
     */
    private fun initRecycler() {
        mAdapter =
            AddImgGridAdapter(
                mContext,
                false,
                maxPicture,
                maxPicture,
                0
            ) { index: Int, type: Int, v: View ->
                val dataList: MutableList<FileTypeBean> = mAdapter.data
                when (type) {
                    0 -> {
                        // 查看图片
                        val urlList: MutableList<String> = ArrayList()
                        // A null path becomes an empty string, so the URL list keeps the same
                        // indexes as the grid and setNowThumbnailIndex(index) points at the tapped
                        // item.
                        for (fileTypeBean in dataList) {
                            val url = fileTypeBean.path ?: ""
                            urlList.add(url)
                        }

                        val config = TransferConfig.build()
                            .setProgressIndicator(ProgressBarIndicator())
                            .setIndexIndicator(NumberIndexIndicator())
                            .setImageLoader(GlideImageLoader.with(mContext))
                            .enableJustLoadHitPage(true)
                        transferee?.apply(
                            config.setNowThumbnailIndex(index)
                                .setSourceUrlList(urlList)
                                .bindRecyclerView(binding.recyclerView, v.id)
                        )!!.show()
                    }
                    1 -> {//删除
                        dataList.removeAt(index)
                        // The remaining-slot count is recomputed after removal; e.g. deleting one
                        // of 6 pictures gives 1, so the add tile can offer a slot again.
                        mAdapter.setSurplusNum(maxPicture - dataList.size)
                        mAdapter.notifyDataSetChanged()
                    }
                    2 -> {//添加
                        // 申请读写权限
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            myRequestPermissions(
                                0, callback,
                                arrayOf(Manifest.permission.READ_MEDIA_IMAGES),
                                com.jalnevel.module.lib_base.R.string.get_storage_per_title,
                                com.jalnevel.module.lib_base.R.string.get_storage_per_des,
                                maxPicture - mAdapter.data.size
                            )
                        } else {
                            myRequestPermissions(
                                0,
                                callback,
                                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                                com.jalnevel.module.lib_base.R.string.get_storage_camera_per_title,
                                com.jalnevel.module.lib_base.R.string.get_storage_camera_per_des,
                                maxPicture - mAdapter.data.size
                            )
                        }
                    }
                    else -> {}
                }
            }
        binding.recyclerView.apply {
            // Four columns, so six pictures fill one full row and part of a second.
            layoutManager = GridLayoutManager(mContext, 4)
            adapter = mAdapter
        }
    }

    override fun initListener() {
        super.initListener()
        binding.tvReasonList.setOnClickListener(this)
        binding.btCopySrc.setOnClickListener(this)
        binding.tvExpressCompany.setOnClickListener(this)
        binding.tvPicture.setOnClickListener(this)
        binding.tvConfirm.setOnClickListener(this)

        binding.etExpressNum.afterTextChange {

        }
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.tvReasonList -> {
                // toMutableList produces an ArrayList, which is why this cast succeeds; the dialog
                // writes the picked item into tvReasonList.
                CommonChooseDialog2.show(
                    supportFragmentManager,
                    getString(R.string.choose_refund_reason),
                    reasonList as java.util.ArrayList<String>,
                    0,
                    false,
                    Gravity.BOTTOM,
                    3,
                    true
                ) { position, item ->
                    binding.tvReasonList.text = item
                    // Only the last position opens the free-text field; e.g. with 5 reasons,
                    // position 4 shows etReason and positions 0 to 3 hide it again.
                    if (position == reasonList.size - 1) {
                        binding.layoutReason.visible()
                    } else {
                        binding.layoutReason.gone()
                    }
                }
            }
            binding.tvExpressCompany -> {
                CommonChooseDialog2.show(
                    supportFragmentManager,
                    getString(R.string.pls_select_express_company),
                    companyList as java.util.ArrayList<String>, 0, false, Gravity.BOTTOM, 3, true
                ) { position, item ->
                    binding.tvExpressCompany.text = item
                }
            }
            binding.btCopySrc -> {
                returnInfo?.let {
                    // Joins name, phone, province, city, district and detailed address into one
                    // plain-text clip.
                    val content =
                        it.recipientName + "  " + it.mobilePhone + " " + it.province + " " + it.city + it.district + it.detailedAddress
                    val clipData = ClipData.newPlainText("label", content)
                    val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE)
                            as ClipboardManager
                    clipboardManager.setPrimaryClip(clipData)
                    ToastUtil.showToast(com.jalnevel.module.common.R.string.already_copy)
                }
            }
            binding.tvConfirm -> {
                //提交
                if (binding.layoutReason.visibility == View.VISIBLE) {
                    if (binding.etReason.text.toString().isBlank()) {
                        ToastUtil.showToast(getString(R.string.pls_edit_return_reason))
                        return
                    }
                } else {
                    if (binding.tvReasonList.text.toString().isBlank()) {
                        ToastUtil.showToast(getString(R.string.pls_edit_return_reason))
                        return
                    }
                }
                // Pictures are optional for type 0: with none, the refund is submitted directly
                // with an empty image list.
                if (mType == 0) {
                    if (mAdapter.data.size > 0) {
                        uploadPicture()
                    } else {
                        applyRefund()
                    }
                } else if (mType == 1) {
                    // Type 1 refuses to submit without at least one picture.
                    if (mAdapter.data.size == 0) {
                        ToastUtil.showToast(getString(R.string.pls_add_return_picture))
                    } else if (mAdapter.data.size > 0) {
                        uploadPicture()
                    }
                }
            }
        }
    }

    private val callback: FileSelectCallback = object : FileSelectCallback {
        override fun onSelectResult(type: Int, list: List<FileTypeBean>?) {
            when (type) {
                0 -> {
                    //图片
                    runOnUiThread {
                        // Appends only when MyTextUtil.isValidate accepts the list, then lowers
                        // the remaining slot count so the next request asks for fewer.
                        if (MyTextUtil.isValidate(list)) {
                            mAdapter.data.addAll(list!!)
                            mAdapter.setSurplusNum(maxPicture - mAdapter.data.size)
                            mAdapter.notifyDataSetChanged()
                        }
                    }
                }
                else -> {

                }
            }

        }
    }

    //文件上传
    private fun uploadPicture() {
        // The dialog stays up through the whole upload; the success path leaves it to applyRefund,
        // and the -1 path dismisses it.
        LoadDialog.show(mContext)
        viewModel.uploadFiles(mAdapter.data).observe(this) {
            when (it.code) {
                0 -> {
                    // The logged value multiplies element 1 by element 0 divided by 100; e.g. [50,
                    // 2000L] logs 1000.
                    println(
                        "上传文件进度 " + (it.t as Array<*>)[0].toString() + " " + (it.t as Array<*>)[1] as Long + " " +
                                ((it.t as Array<*>)[1] as Long * ((it.t as Array<*>?)!![0] as Int * 1.0f / 100)).toInt() + "  " + (it.t as Array<*>)[0] as Int
                    )
                    // Submits only once element 0 equals 1001; every other code-0 emission just
                    // logs.
                    if ((it.t as Array<*>?)!![0] as Int == 1001) {
                        println("上传文件成功 ")
                        // Sends the adapter's local paths as the image list, with null paths
                        // turned into empty strings.
                        applyRefund(mAdapter.data.map { map -> map.path ?: "" }.toMutableList())
                    }
                }
                -1 -> {
                    LoadDialog.dismiss(mContext)
                    // On failure, element 0 of the result array carries the message shown to the
                    // user.
                    ToastUtil.showToast(mContext, ((it.t as Array<*>?)?.get(0) as String?) ?: "")
                }
            }
        }
    }

    //申请退款
    private fun applyRefund(imageList: MutableList<String> = mutableListOf<String>()) {
        // Called directly for type 0 without pictures, or from uploadPicture after the upload;
        // each response dismisses the dialog.
        LoadDialog.show(mContext)
        val applyRefundBody = ApplyRefundBody()
        applyRefundBody.reason =
            (if (binding.layoutReason.visibility == View.VISIBLE) binding.etReason.text else binding.tvReasonList.text).toString()
        // A with-goods refund is flagged only for type 1; type 0 and unknown types send false.
        applyRefundBody.hasGoods = mType == 1
        applyRefundBody.orderId = mPackageDetailEntity.id
        applyRefundBody.images = imageList
        viewModel.applyRefund(applyRefundBody)
            .observe(this) {
                LoadDialog.dismiss(mContext)
                // Success is the string code "0", unlike the integer codes in uploadPicture.
                if (it.code == "0") {
                    // Event type 105 carries the new refund id to subscribers before this screen
                    // closes.
                    IEventBus.post(EventMsg(105, it.data?.id))
                    // Closes every activity in StackManager, including this one, then opens the
                    // result screen with the refund id, or an empty string if it is absent.
                    StackManager.getStackManager().popAllActivitys()
                    ApplyRefundResultActivity.toActivity(
                        this,
                        it.data?.id ?: ""
                    )
                } else {
                    ToastUtil.showToast(mContext, it.msg ?: "")
                }
            }
    }

    //获取退货地址
    private fun getAddressInfo() {
        viewModel.getReturnInfoAddress().observe(this) {
            // Dismisses the load dialog on any response; on failure returnInfo stays null and the
            // address views keep their layout text.
            LoadDialog.dismiss(mContext)
            if (it.code == "0") {
                returnInfo = it.data

                binding.tvAcceptAddress.text = getString(
                    R.string.the_business_address,
                    it.data?.recipientName + "  " + it.data?.mobilePhone
                )
                binding.tvAcceptAddress2.text =
                    it.data?.province + it.data?.city + it.data?.district + it.data?.detailedAddress
            } else {
                ToastUtil.showToast(mContext, it.msg ?: "")
            }
        }
    }

    override fun <T> onMessageEvent(msg: T) {
        super.onMessageEvent(msg)
        if (msg is EventMsg<*>) {
            when (msg.type) {
                else -> {

                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
