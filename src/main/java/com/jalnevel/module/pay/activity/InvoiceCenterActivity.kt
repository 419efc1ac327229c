/*
 * Shows the invoice center as three swipeable InvoiceOrderFragment pages under a tab strip. The
 * order id from the launching intent goes only to the first page. init reads that id, then
 * initViewPager builds the fragments and tints the selected tab's custom label. It then binds tabs
 * to pages through TabLayoutMediator, which also sets each tab's title.
 */
package com.jalnevel.module.pay.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.adapter.BaseViewPagerAdapter
import com.jalnevel.module.pay.R
import com.jalnevel.module.pay.databinding.ActivityInvoiceCenterBinding
import com.jalnevel.module.pay.fragment.InvoiceOrderFragment
import com.jalnevel.module.pay.viewmodel.OrderViewModel

class InvoiceCenterActivity : BaseBindingActivity<ActivityInvoiceCenterBinding>() {

    companion object{
        private const val ID = "id"

        /**
         * Passes the order id under ID, which init reads back into mOrderId.
         */
        fun toActivity(context: Context, id: String){
            val intent = Intent(context, InvoiceCenterActivity::class.java)
            intent.putExtra(ID, id)
            context.startActivity(intent)
        }
    }

    private val viewModel: OrderViewModel by lazy { ViewModelProvider(this)[OrderViewModel::class.java] }
    private var mOrderId: String? = null
    private var adapter: BaseViewPagerAdapter? = null
    /**
     * Tab title string ids, indexed by page position. Their order must match the fragment order in
     * initViewPager.
     */
    private val listTitles = arrayOf(R.string.able_to_get_invoice, R.string.already_get_invoice, R.string.other_order)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(R.string.invoice_center)
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        mOrderId = intent.getStringExtra(ID)

        initViewPager()
    }

    override fun initListener() {
        super.initListener()

    }

    override fun onClick(v: View?) {
        super.onClick(v)

    }

    private fun initViewPager() {
        val list: MutableList<Fragment> = ArrayList()
        // Type 0 gets the incoming order id, or an empty one when it is absent. Types 1 and 2 are
        // created with only their type.
        list.add(InvoiceOrderFragment.newInstance(0, mOrderId?:""))
        list.add(InvoiceOrderFragment.newInstance(1))
        list.add(InvoiceOrderFragment.newInstance(2))

        adapter = BaseViewPagerAdapter(this@InvoiceCenterActivity, list)

        // Selecting a tab moves the pager and recolours the tabNameTv label in the tab's custom
        // view. Tabs without a custom view only get their text reset.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                binding.viewPager.currentItem = tab.position
                tab.text = getString(listTitles[tab.position])
                val tabView = tab.customView
                val mTextView = tabView?.findViewById<TextView>(R.id.tabNameTv)
                mTextView?.setTextColor(ContextCompat.getColor(this@InvoiceCenterActivity.mContext,
                    com.jalnevel.module.common.R.color.theme_color2
                ))
            }

            // Resets the label to color_333333 when another tab takes over.
            override fun onTabUnselected(tab: TabLayout.Tab) {
                val tabView = tab.customView
                val mTextView = tabView?.findViewById<TextView>(R.id.tabNameTv)
                mTextView?.setTextColor(ContextCompat.getColor(this@InvoiceCenterActivity.mContext,
                    com.jalnevel.module.common.R.color.color_333333
                ))
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        binding.viewPager.adapter = adapter

        // The two true arguments are autoRefresh and smoothScroll, and the lambda titles each tab
        // from listTitles by position. attach needs the pager's adapter already set, which is why
        // the adapter is assigned first.
        TabLayoutMediator(binding.tabLayout, binding.viewPager, true, true
        ) { tab: TabLayout.Tab, position: Int -> tab.text = getString(listTitles[position]) }
            .attach()

    }

    /**
     * EventBus 消息回调事件
     */
    override fun <T> onMessageEvent(event: T) {
        super.onMessageEvent(event)

        if (event is EventMsg<*>) {
            val msg = (event as EventMsg<*>).type

        }
    }
}
