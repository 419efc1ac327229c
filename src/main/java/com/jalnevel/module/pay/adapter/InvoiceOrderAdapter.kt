/*
 * Binds invoice-eligible orders to list rows showing the first order item's name and image, the
 * booking time, a status, and the paid amount. The status is red only while awaiting payment, and
 * the amount's first character is enlarged. The invoiceType given at construction sets the row
 * mode: 0 shows a checkbox driven by each entity's check flag, 2 shows a tip naming the order's
 * tenant, and any other value hides both. The checkbox is only read from the entity here, so a
 * change in selection must update check and rebind the row.
 */
package com.jalnevel.module.pay.adapter

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import androidx.core.content.ContextCompat
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.ktx.timestampToString2
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.utils.DoubleUtil
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.pay.R
import com.jalnevel.module.pay.bean.EnumProductType
import com.jalnevel.module.pay.bean.EnumQueryOrderStatus
import com.jalnevel.module.pay.bean.InvoiceOrderEntity
import com.jalnevel.module.pay.databinding.ItemInvoiceOrderBinding

class InvoiceOrderAdapter(private val mContext: Context, private val invoiceType: Int) :
    BaseBindingQuickAdapter<InvoiceOrderEntity, ItemInvoiceOrderBinding>(ItemInvoiceOrderBinding::inflate) {

    override fun convert(holder: BaseBindingHolder<ItemInvoiceOrderBinding>, item: InvoiceOrderEntity) {
        holder.binding.apply {
            // Each order must carry at least one item, because only the first one supplies the
            // name, product type and cover.
            itemName.text = item.orderItemVos[0].productName
            itemDate.text = mContext.getString(R.string.title_book_time) + item.createTime.timestampToString2()
            checkbox.isChecked = item.check
            checkbox.visibleOrGone(invoiceType == 0)
            tip.visibleOrGone(invoiceType == 2)
            tip.text = context.getString(R.string.connect_other_tenant_to_get_invoice, item.tenantName)
            itemStatus.text = item.statusStr
            // The status is matched by comparing its text with the localized ORDER_WAIT_PAY
            // description, so statusStr has to come from that same string resource to turn red.
            if (item.statusStr.toString() == mContext.getString(EnumQueryOrderStatus.ORDER_WAIT_PAY.desc)) {
                itemStatus.setTextColor(ContextCompat.getColor(mContext, com.jalnevel.module.common.R.color.color_EE4646))
            } else {
                itemStatus.setTextColor(ContextCompat.getColor(mContext, com.jalnevel.module.common.R.color.color_999))
            }
            //图片
            when (item.orderItemVos[0].productType) {
                EnumProductType.PRODUCT_COURSE_FEE.code -> {
                    img.glide(mContext, item.orderItemVos[0].productCover)
                }
                EnumProductType.PRODUCT_COMBO_FEE.code -> {
                    img.glide(mContext, item.orderItemVos[0].productCover)
                }
                EnumProductType.PRODUCT_RESERVATION_FEE.code -> {
                    img.setImageResource(com.jalnevel.module.common.R.mipmap.img_product_bring_fly)
                }
                EnumProductType.PRODUCT_RESERVATION_FEE_OPEN.code -> {
                    img.setImageResource(com.jalnevel.module.common.R.mipmap.img_product_bring_fly)
                }
                EnumProductType.PRODUCT_EXAM_FEE.code -> {
                    img.setImageResource(com.jalnevel.module.common.R.mipmap.img_product_exam)
                }
                EnumProductType.PRODUCT_APPLICATION_FEE.code -> {
                    img.setImageResource(com.jalnevel.module.common.R.mipmap.img_product_registe_exam)
                }
                EnumProductType.PRODUCT_MOCK_EXAM_FEE.code -> {
                    img.setImageResource(com.jalnevel.module.common.R.mipmap.img_product_mock_exam)
                }
            }


            //价格
            itemPrice.text = DoubleUtil.getYuanPrice(item.payAmount)
            // AbsoluteSizeSpan(18, true) sets only the first character of the formatted price to
            // 18dp. The rest of the text keeps the view's own size.
            val span = SpannableString(itemPrice.text)
            span.setSpan(AbsoluteSizeSpan(18, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            itemPrice.text = span

        }
    }
}
