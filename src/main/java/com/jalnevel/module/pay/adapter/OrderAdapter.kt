/*
 * Binds payment records into order list rows and runs a per-row payment countdown for orders still
 * waiting for payment. convert fills each row from the first order item and the order status, then
 * starts a timer through showCountDown when the pay deadline lies ahead. Each timer is held in
 * three places: the countdown view's tag, a map keyed by order id, and a CompositeDisposable. The
 * tag lets a recycled row stop its old timer, the map lets one order's timer be replaced or
 * queried, and dispose() stops every timer at once, for example when the owning screen goes away.
 */
package com.jalnevel.module.pay.adapter

import android.content.Context
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.jalnevel.module.common.R
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.utils.DoubleUtil
import com.jalnevel.module.common.utils.TimeUtils
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.pay.bean.EnumProductType
import com.jalnevel.module.pay.bean.EnumQueryOrderStatus
import com.jalnevel.module.pay.bean.PayRecordEntity
import com.jalnevel.module.pay.databinding.ItemMyOrderBinding
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.HashMap
import java.util.concurrent.TimeUnit

class OrderAdapter(private val mContext: Context) :
    BaseBindingQuickAdapter<PayRecordEntity, ItemMyOrderBinding>(ItemMyOrderBinding::inflate) {

    override fun convert(holder: BaseBindingHolder<ItemMyOrderBinding>, item: PayRecordEntity) {
        holder.binding.apply {
            EnumProductType.values().forEach {
                // The first order item decides the type label and the image, so every record is
                // expected to carry at least one item; an empty list would throw here.
                if (item.orderItemVos[0].productType == it.code) {
                    itemTypeName.text = mContext.getString(it.desc)
                }
            }
            // Invoice buttons show only for finished orders: invoiceStatus 0 offers getting one, 1
            // or 2 offers viewing one, and any other value shows neither button.
            tvGetInvoice.visibleOrGone(
                item.status.toString() == EnumQueryOrderStatus.ORDER_FINISHED.code &&
                        item.invoiceStatus == 0
            )
            tvSeeInvoice.visibleOrGone(
                item.status.toString() == EnumQueryOrderStatus.ORDER_FINISHED.code &&
                        (item.invoiceStatus == 1 || item.invoiceStatus == 2)
            )
            tvCancelOrder.visibleOrGone(item.status.toString() == EnumQueryOrderStatus.ORDER_WAIT_PAY.code)
            itemStatus.text = item.statusStr
            // The red colour is chosen by comparing the displayed status text with the localized
            // wait-pay description, not by the status code.
            if (item.statusStr.toString() == mContext.getString(EnumQueryOrderStatus.ORDER_WAIT_PAY.desc)) {
                itemStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_EE4646))
            } else {
                itemStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_333))
            }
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
            itemPrice.text = DoubleUtil.getYuanPrice(item.payAmount)
            // A recycled row may still carry the timer of the order it showed before.
            (tvCountDownTime.tag as? Disposable)?.let { disposeTimer(it) }
            // The tag is cleared so that a row which starts no new timer keeps no stale reference.
            tvCountDownTime.tag = null
            if (item.status.toString() == EnumQueryOrderStatus.ORDER_WAIT_PAY.code) {
                tvPayContinue.visible()
                tvCountDownTime.visible()
                // payEndTime is compared as epoch milliseconds; integer division truncates, so
                // 90,500 ms remaining gives 90 seconds, and under one second gives 0, which makes
                // the timer complete at once and hide both views.
                if (System.currentTimeMillis() < item.payEndTime) {
                    tvCountDownTime.visible()
                    val second: Long = (item.payEndTime - System.currentTimeMillis()) / 1000
                    showCountDown(item.id, second, tvCountDownTime, tvPayContinue)
                } else {
                    tvCountDownTime.gone()
                }
            } else {
                tvPayContinue.gone()
                tvCountDownTime.gone()
            }
        }
    }

    private fun showCountDown(
        id: String,
        resetSecond: Long,
        tvCountDown: TextView,
        tvPayContinue: TextView
    ) {
        // Any timer already registered for this order id is removed, which in RxJava 2 also
        // disposes it, so one order never runs two countdowns.
        dispose(id)
        // Emits 0 up to resetSecond - 1, the first value at once and then one per second; with
        // resetSecond 5 the text shows 5, 4, 3, 2, 1, and completion follows straight after the
        // last value.
        Observable.intervalRange(0, resetSecond, 0, 1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object :
                Observer<Long> {
                // onSubscribe runs before any emission, so the timer is registered and tagged on
                // the view before the first text update.
                override fun onSubscribe(d: Disposable) {
                    add(id, d)
                    tvCountDown.tag = d
                }

                override fun onNext(t: Long) {
                    tvCountDown.text =
                        String.format(
                            mContext.getString(com.jalnevel.module.pay.R.string.title_reset_count_down),
                            TimeUtils.getTime(resetSecond - t)
                        )
                }

                override fun onError(e: Throwable) {
                }

                // On completion the countdown and the pay-continue button are hidden and the
                // registration is dropped, so hasDisposable then returns false for this id.
                override fun onComplete() {
                    tvCountDown.gone()
                    tvPayContinue.gone()
                    dispose(id)
                }

            })
    }

    /**
     * Created lazily by add and reset to null by dispose().
     */
    private var mCompositeDisposable: CompositeDisposable? = null
    /**
     * Maps order id to its running timer and is also lazily created by add.
     */
    private var mDisposableHashMap: HashMap<String, Disposable>? = null


    private fun add(key: String, d: Disposable) {
        if (mDisposableHashMap == null) mDisposableHashMap = HashMap()
        if (mCompositeDisposable == null) mCompositeDisposable = CompositeDisposable()
        mDisposableHashMap!![key] = d
        mCompositeDisposable?.add(d)
    }


    /**
     * Does nothing unless both the map and the composite exist and hold a timer for the key.
     */
    private fun dispose(key: String) {
        if (mDisposableHashMap == null) return
        if (mDisposableHashMap!!.containsKey(key)) {
            val disposable: Disposable? = mDisposableHashMap!![key]
            if (mCompositeDisposable != null && disposable != null) {
                mDisposableHashMap?.remove(key)
                mCompositeDisposable?.remove(disposable)
            }
        }
    }

    /**
     * Used for the timer found on a recycled view's tag, whose order id is not at hand, so the map
     * entry is removed by value.
     */
    private fun disposeTimer(d: Disposable) {
        mDisposableHashMap?.values?.remove(d)
        mCompositeDisposable?.remove(d)
        d.dispose()
    }

    /**
     * Reports whether a countdown is currently registered for the given order id.
     */
    fun hasDisposable(key: String): Boolean {
        if (mDisposableHashMap == null) return false
        if (mDisposableHashMap!!.containsKey(key)) {
            return true
        }
        return false
    }

    fun dispose() {
        if (mDisposableHashMap != null) {
            mDisposableHashMap?.clear()
        }
        if (mCompositeDisposable != null) {
            // A disposed CompositeDisposable would dispose anything added later, so the field is
            // nulled and add builds a fresh one on the next countdown.
            mCompositeDisposable?.dispose()
            mCompositeDisposable = null
        }
    }
}
