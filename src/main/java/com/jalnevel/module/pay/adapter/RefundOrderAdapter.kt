/*
 * Binds refund records into list rows showing the product type, image, name, the latest refund
 * event and the refunded amount. The first order item decides the type label and the image, in the
 * same way as the order list, and the price column shows a figure only once the refund has
 * succeeded.
 */
package com.jalnevel.module.pay.adapter

import android.content.Context
import com.jalnevel.module.common.R
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.utils.DoubleUtil
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.pay.bean.EnumProductType
import com.jalnevel.module.pay.bean.EnumRefundStatus
import com.jalnevel.module.pay.bean.PayRecordEntity
import com.jalnevel.module.pay.databinding.ItemRefundOrderBinding

class RefundOrderAdapter(private val mContext: Context) :
    BaseBindingQuickAdapter<PayRecordEntity, ItemRefundOrderBinding>(ItemRefundOrderBinding::inflate) {

    override fun convert(holder: BaseBindingHolder<ItemRefundOrderBinding>, item: PayRecordEntity) {
        holder.binding.apply {
            EnumProductType.values().forEach {
                // Requires at least one order item; the matching product type code picks the
                // localized type name.
                if (item.orderItemVos[0].productType == it.code) {
                    itemTypeName.text = mContext.getString(it.desc)
                }
            }
            //退款状态
            tvStatus.text = item.latestEvent?.name
            // The current and the next progress are joined with a full-width comma; when
            // latestEvent is null, each slot renders as the text null.
            tvTip.text = "${item.latestEvent?.currentProgress}，${item.latestEvent?.nextProgress}"
            when (item.orderItemVos[0].productType) {
                EnumProductType.PRODUCT_COURSE_FEE.code -> {
                    //课程费用
                    img.glide(mContext, item.orderItemVos[0].productCover)
                }
                EnumProductType.PRODUCT_COMBO_FEE.code -> {
                    //套餐费用
                    img.glide(mContext, item.orderItemVos[0].productCover)
                }
                EnumProductType.PRODUCT_RESERVATION_FEE.code, EnumProductType.PRODUCT_RESERVATION_FEE_OPEN.code -> {
                    //订金
                    img.setImageResource(R.mipmap.img_product_bring_fly)
                }
                EnumProductType.PRODUCT_EXAM_FEE.code -> {
                    //考试费
                    img.setImageResource(R.mipmap.img_product_exam)
                }
                EnumProductType.PRODUCT_APPLICATION_FEE.code -> {
                    //报名费
                    img.setImageResource(R.mipmap.img_product_registe_exam)
                }
                EnumProductType.PRODUCT_MOCK_EXAM_FEE.code -> {
                    //模拟考试费用
                    img.setImageResource(R.mipmap.img_product_mock_exam)
                }
            }
            itemName.text = item.orderItemVos[0].productName
            // Only a refund with the successful status shows its amount converted to yuan; every
            // other status shows a dash.
            if (item.status == EnumRefundStatus.REFUND_SUCCESSFULLY.code) {
                itemPrice.text = DoubleUtil.getYuanPrice(item.refundAmount).toString()
            } else {
                itemPrice.text = "-"
            }
        }
    }
}
