/*
 * Shows the user's orders in six tabs, each backed by a fragment in a ViewPager, and puts a count
 * badge on some tabs. Setup builds the titles and fragments in matching order. It then attaches a
 * TabLayoutMediator that inflates a custom view for each tab, and requests the order counts. When
 * the counts arrive, the mediator is detached and replaced by one that also fills the badges,
 * which rebuilds every tab. Some event-bus messages repeat the count request, and setTabWidth runs
 * again after each rebuild.
 */
package com.jalnevel.module.pay.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.ktx.invisible
import com.jalnevel.module.common.ktx.visibleOrInvisible
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.adapter.BaseViewPagerAdapter
import com.jalnevel.module.lib_base.view.LoadDialog
import com.jalnevel.module.pay.R
import com.jalnevel.module.pay.bean.EnumQueryOrderStatus
import com.jalnevel.module.pay.databinding.ActivityPayRecordBinding
import com.jalnevel.module.pay.fragment.MyOrderFragment
import com.jalnevel.module.pay.fragment.MyRefundOrderFragment
import com.jalnevel.module.pay.viewmodel.OrderViewModel

/**
 * Hosts the order tabs and refreshes their badges whenever the counts are fetched.
 */
class MyOrderActivity :
    BaseBindingActivity<ActivityPayRecordBinding>() {

    private val viewModel: OrderViewModel by viewModels()
    //标题  0：全部,1：待付款, 2：待发货, 3：待收货, 4：已完成, 5：退款
    private val listTitles = mutableListOf<String>()
    /**
     * Kept so the current mediator can be detached before getOrderNum replaces it; stays null
     * until initViewPager attaches the first one.
     */
    private var orderTabMediator: TabLayoutMediator? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(com.jalnevel.module.common.R.string.title_pay_record)
    }

    /**
     * The pager must be built before getOrderNum runs, since its callback reads listTitles and
     * replaces the mediator created there.
     */
    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        mTitleBar.setRightTextAndIcon(getString(R.string.invoice_record), R.mipmap.icon_invoice_record){
            InvoiceRecordActivity.toActivity(this)
        }

        initViewPager()
        getOrderNum()
    }

    private fun initViewPager() {
        // Titles and fragments are added in the same order. The badge positions in getOrderNum (1,
        // 2, 3 and 5) rely on this order, so moving an entry shifts which tab gets which count.
        listTitles.add(getString(EnumQueryOrderStatus.ORDER_ALL.desc))
        listTitles.add(getString(EnumQueryOrderStatus.ORDER_WAIT_PAY.desc))
        listTitles.add(getString(EnumQueryOrderStatus.ORDER_WAIT_SEND_CARGO.desc))
        listTitles.add(getString(EnumQueryOrderStatus.ORDER_WAIT_ACCEPT.desc))
        listTitles.add(getString(EnumQueryOrderStatus.ORDER_FINISHED.desc))
        listTitles.add(getString(EnumQueryOrderStatus.ORDER_REFUND.desc))
        val list = arrayListOf<Fragment>()
        list.add(MyOrderFragment.newInstance(EnumQueryOrderStatus.ORDER_ALL.code))
        list.add(MyOrderFragment.newInstance(EnumQueryOrderStatus.ORDER_WAIT_PAY.code))
        list.add(MyOrderFragment.newInstance(EnumQueryOrderStatus.ORDER_WAIT_SEND_CARGO.code))
        list.add(MyOrderFragment.newInstance(EnumQueryOrderStatus.ORDER_WAIT_ACCEPT.code))
        list.add(MyOrderFragment.newInstance(EnumQueryOrderStatus.ORDER_FINISHED.code))
        // The last tab uses a separate refund fragment that takes no status code.
        list.add(MyRefundOrderFragment.newInstance())
        val adapter = BaseViewPagerAdapter(this, list)

        // Moves the pager to the chosen tab and colours its custom label with the theme colour,
        // while the unselected label goes back to dark grey.
        binding.tabLayout.addOnTabSelectedListener(object :TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab) {
                binding.viewPager.currentItem = tab.position
                tab.text = listTitles[tab.position]
                val textView = tab.customView?.findViewById<TextView>(R.id.tabNameTv)
                textView?.setTextColor(ContextCompat.getColor(mContext,com.jalnevel.module.common.R.color.theme_color2))
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val textView = tab.customView?.findViewById<TextView>(R.id.tabNameTv)
                textView?.setTextColor(ContextCompat.getColor(mContext,com.jalnevel.module.common.R.color.color_333333))
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
        binding.viewPager.adapter = adapter
        // The two true flags make the mediator repopulate the tabs when the adapter data changes
        // and scroll smoothly on tab clicks. Every badge starts hidden here until the counts load.
        orderTabMediator = TabLayoutMediator(binding.tabLayout, binding.viewPager, true, true) { tab, position ->
            tab.setCustomView(R.layout.order_tab)
            val textView = tab.customView?.findViewById<TextView>(R.id.tabNameTv)
            val tv_num = tab.customView?.findViewById<TextView>(R.id.redNumTv)
            textView?.text = listTitles[position]
            tv_num?.invisible()
        }
        orderTabMediator?.attach()
        setTabWidth()
    }


    private fun setTabWidth() {
        binding.tabLayout.post {
            // Posted so the tab count is read after layout. Each tab gets an equal share of the
            // screen width; for example, 1080 px over six tabs gives a minimum of 180 px each.
            val tabWidth = resources.displayMetrics.widthPixels / binding.tabLayout.tabCount
            // Child 0 of the TabLayout is the strip that holds the tab views, so its child i is
            // tab i.
            for (i in 0 until binding.tabLayout.tabCount) {
                (binding.tabLayout.getChildAt(0) as ViewGroup).getChildAt(i).minimumWidth = tabWidth
            }
        }
    }


    /**
     * 获得订单状态 下拉数量
     */
    private fun getOrderNum() {
        // The dialog is dismissed on every response, whether it succeeds or fails.
        LoadDialog.show(this)
        viewModel.getOrderNum().observe(this) { response ->
            LoadDialog.dismiss(this)
            // Code "0" counts as success; any other code shows the server's message in a toast.
            if (response.code == "0") {
                // A successful response with null data leaves the tabs as they are, with badges
                // hidden.
                response.data?.let {
                    // Detaching first drops the old mediator's link between the tab layout and the
                    // pager. Attaching the new one recreates all tabs, which is how the badges get
                    // filled.
                    orderTabMediator?.detach()
                    orderTabMediator = TabLayoutMediator(binding.tabLayout, binding.viewPager, true, true) { tab, position ->
                        tab.setCustomView(R.layout.order_tab)
                        val textView = tab.customView?.findViewById<TextView>(R.id.tabNameTv)
                        val red_num = tab.customView?.findViewById<TextView>(R.id.redNumTv)
                        textView?.text = listTitles[position]
                        // Counts map to tabs by position: count1 to pending payment, count2 to
                        // awaiting shipment, count3 to awaiting receipt and count4 to refunds. A
                        // badge is visible only when its count is above zero, so a count of 0
                        // stays hidden. Positions 0 and 4 never show a badge.
                        when (position) {
                           1 -> {//待支付
                                 red_num?.visibleOrInvisible(it.count1 > 0)
                                 red_num?.text = it.count1.toString()
                            }
                            2 -> {//待发货
                                 red_num?.visibleOrInvisible(it.count2 > 0)
                                 red_num?.text = it.count2.toString()
                            }
                            3 -> {//待收货
                                 red_num?.visibleOrInvisible(it.count3 > 0)
                                 red_num?.text = it.count3.toString()
                            }
                            //退款
                            5 -> {
                                 red_num?.visibleOrInvisible(it.count4 > 0)
                                 red_num?.text = it.count4.toString()
                            }
                            else -> {
                                red_num?.invisible()
                            }
                        }
                    }
                    orderTabMediator?.attach()
                    // The tabs were recreated, so their minimum widths must be set again.
                    setTabWidth()
                }
            } else {
                ToastUtil.showToast(mContext, response.msg ?: "")
            }
        }
    }



    /**
     * 消息
     *
     * @param event
     */
    override fun <T> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        if (event is EventMsg<*>) {
            val eventMsg = event
            // Any of these three message types refreshes the counts, which rebuilds the tabs once
            // more.
            if (eventMsg.type == 106 || eventMsg.type == 29 || eventMsg.type == 105
            ) {
                getOrderNum()
            }
        }
    }



    companion object{
        private val TAG = MyOrderActivity::class.java.simpleName
        /**
         * Opens this screen with a plain intent that carries no extras.
         */
        fun toActivity(context: Context) {
            context.startActivity(Intent(context, MyOrderActivity::class.java))
        }
    }
}
