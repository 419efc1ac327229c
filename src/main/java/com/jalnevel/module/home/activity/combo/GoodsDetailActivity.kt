/*
 * Loads the full detail of the package the item belongs to, picks out the item whose id matches
 * the one passed in, and fills image, name, price, period, description and remarks from it.
 * toActivity puts the ids and the package type into the intent, and the lazy properties read them
 * back. The type chooses both the request and which item list of the answer is searched. The plain
 * description is shown with tappable web addresses, and the copy icon copies the whole
 * description.
 */
package com.jalnevel.module.home.activity.combo

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.util.Patterns
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.jalnevel.module.common.bean.ComboItemVos
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.utils.DoubleUtil
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.stringConvertToStaleList
import com.jalnevel.module.home.R
import com.jalnevel.module.home.databinding.ActivityGoodsDetailBinding
import com.jalnevel.module.home.utils.LinkTouchMovementMethod
import com.jalnevel.module.home.viewmodel.PackageViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.DensityUtil
import com.jalnevel.module.lib_base.utils.Routes
import kotlin.math.abs

/**
 * 套餐内商品（服务）详情：从所属套餐的详情里取出该商品展示。
 */
class GoodsDetailActivity : BaseBindingActivity<ActivityGoodsDetailBinding>(false) {

    /**
     * A missing id becomes empty, which matches only an item with an empty id; otherwise it ends
     * in the data error toast.
     */
    private val mId by lazy { intent.getStringExtra(ID) ?: "" }
    private val mPackageId by lazy { intent.getStringExtra(PackageDetailActivityV2.PACKAGE_ID) ?: "" }
    /**
     * Without a TYPE extra, the request goes to the all-packages branch.
     */
    private val mType by lazy { intent.getIntExtra(PackageDetailActivityV2.TYPE, PackageDetailActivityV2.TYPE_ALL) }
    private val mClientType by lazy { intent.getIntExtra(PackageDetailActivityV2.CLIENT_TYPE, 0) }
    private val mTenantId by lazy { intent.getStringExtra(PackageDetailActivityV2.TENANT_ID) }

    private val viewModel by lazy { ViewModelProvider(this)[PackageViewModel::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(null, true, true)
        getData()
    }

    override fun init(title: String?, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        // Both placeholders take the status bar height, so content starts below the bar in the
        // full-screen layout.
        listOf(binding.statusView, binding.statusView2).forEach {
            it.layoutParams = it.layoutParams.apply { height = DensityUtil.getStatusHeighByDensity(mContext) }
        }
        // The toolbar fades in as the bar collapses: alpha is offset over range. With a range of
        // 300, an offset of -150 gives 0.5, and full collapse gives 1.
        binding.appBarLayout.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            binding.toolbar.alpha = abs(1f * verticalOffset) / appBarLayout.totalScrollRange
        }
        // This movement method is what lets the spans set in linkify react to touches on tvDesc.
        binding.tvDesc.movementMethod = LinkTouchMovementMethod.getInstance()
    }

    override fun initListener() {
        super.initListener()
        binding.imgBack.setOnClickListener(this)
        binding.ivCopy.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        super.onClick(view)
        when (view) {
            binding.imgBack -> finish()
            // Copies the whole description text, links included.
            binding.ivCopy -> copy(binding.tvDesc.text.toString())
        }
    }

    private fun getData() {
        // Own packages are requested by package id alone; other packages also send the client type
        // and tenant id.
        val data = if (mType == PackageDetailActivityV2.TYPE_MINE) viewModel.getPackageDetailForMine(mPackageId)
        else viewModel.getPackageDetailForAll(mPackageId, mClientType, mTenantId)
        data.observe(this) {
            // A code of "0" means success; any other code shows the server's message.
            if (it.code == "0") {
                // Own packages list their items in comboItemServiceVos, others in comboItemVos.
                val items = if (mType == PackageDetailActivityV2.TYPE_MINE) it.data?.comboItemServiceVos else it.data?.comboItemVos
                // A missing list, or no item with a matching id, shows the data error toast
                // instead.
                items?.firstOrNull { item -> item.id == mId }?.let { item -> setData(item) }
                    ?: ToastUtil.showToast(com.jalnevel.module.common.R.string.data_error)
            } else {
                ToastUtil.showToast(mContext, it.msg ?: "")
            }
        }
    }

    private fun setData(item: ComboItemVos) {
        binding.img.glide(mContext, item.coverUrl)
        binding.tvName.text = item.name
        binding.tvPrice.text = DoubleUtil.getYuanPrice(item.price)
        // cycleUnit 0 and 1 put cycleQuantity into their strings, 2 uses a string without a
        // number, and any other value leaves the field blank.
        binding.tvTime.text = when (item.cycleUnit) {
            0 -> getString(R.string.privileged_time, item.cycleQuantity)
            1 -> getString(R.string.privileged_time1, item.cycleQuantity)
            2 -> getString(R.string.privileged_time2)
            else -> ""
        }
        binding.tvDesc.text = linkify(item.description ?: "")
        binding.detailsEditor.loadData(stringConvertToStaleList(item.richTextDescription, item.description))
        // Remarks show when either the plain or the rich-text remark is non-empty.
        binding.layoutRemark.visibleOrGone(!item.remarks.isNullOrEmpty() || !item.richTextRemarks.isNullOrEmpty())
        binding.remarkEditor.loadData(stringConvertToStaleList(item.richTextRemarks, item.remarks))
    }

    /**
     * Web addresses in the text open in the web page on tap and are copied on a long press.
     */
    private fun linkify(text: String): CharSequence {
        val spannable = SpannableString(text)
        // Each web address found gets its own span over exactly its matched range.
        val matcher = Patterns.WEB_URL.matcher(text)
        while (matcher.find()) {
            val url = matcher.group()
            spannable.setSpan(object : TouchableSpan() {
                override fun onClick(widget: View) {
                    // Tapping opens the web page route with that address and an empty name.
                    Routes.startActivity(mContext, "/module_common/activity/WebActivity", hashMapOf<String, Any>("name" to "", "url" to url))
                }

                // A long press copies only this address, not the whole text.
                override fun onLongClick(widget: View) = copy(url)
            }, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannable
    }

    private fun copy(text: String) {
        (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("goods", text))
        ToastUtil.showToast(com.jalnevel.module.common.R.string.already_copy)
    }

    /**
     * A link span that also answers a long press, see LinkTouchMovementMethod.
     */
    abstract class TouchableSpan : ClickableSpan() {
        abstract fun onLongClick(widget: View)
    }

    companion object {
        private const val ID = "id"

        fun toActivity(context: Context, id: String, packageId: String, type: Int, clientType: Int, tenantId: String) {
            val intent = Intent(context, GoodsDetailActivity::class.java)
            intent.putExtra(ID, id)
            intent.putExtra(PackageDetailActivityV2.PACKAGE_ID, packageId)
            intent.putExtra(PackageDetailActivityV2.TYPE, type)
            intent.putExtra(PackageDetailActivityV2.CLIENT_TYPE, clientType)
            intent.putExtra(PackageDetailActivityV2.TENANT_ID, tenantId)
            context.startActivity(intent)
        }
    }
}
