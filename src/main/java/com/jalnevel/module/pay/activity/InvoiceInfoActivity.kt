/*
 * Collects the data for an invoice application over the order ids and total amount passed in by
 * toActivity, and submits it through InvoiceViewModel. The Apply button checks the required
 * fields, copies the form into an ApplyInvoiceEntity and shows a confirmation popup. The popup's
 * submit button calls applyInvoice, and the mApplying flag limits this to one request at a time. A
 * second popup lists saved invoice titles. Picking one fetches its detail and fills the form. An
 * EventMsg of type 114 reloads that list into mTitleAdapter, which is only set once the title
 * popup has been opened.
 */
package com.jalnevel.module.pay.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.PopupWindow
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.impl.PopClickListener
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.utils.DoubleUtil
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.ViewUtils
import com.jalnevel.module.common.view.MyPopupWindowManager
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.pay.R
import com.jalnevel.module.pay.adapter.CommonInvoiceTitleAdapter
import com.jalnevel.module.pay.bean.ApplyInvoiceEntity
import com.jalnevel.module.pay.bean.CommonInvoiceTitleEntity
import com.jalnevel.module.pay.databinding.ActivityInvoiceInfoBinding
import com.jalnevel.module.pay.databinding.PopWindowCommonUseInvoiceTitleBinding
import com.jalnevel.module.pay.databinding.PopWindowInvoiceConfirmBinding
import com.jalnevel.module.pay.viewmodel.InvoiceViewModel

// 开具发票
class InvoiceInfoActivity : BaseBindingActivity<ActivityInvoiceInfoBinding>() {
    companion object {
        private const val AMOUNT = "amount"
        private const val ID_LIST = "ids"
        /**
         * Callers must go through here: the ids and amount are read only from these two extras,
         * under the keys ID_LIST and AMOUNT.
         */
        fun toActivity(context: Context, ids: List<String>, totalAmount: Int) {
            val intent = Intent(context, InvoiceInfoActivity::class.java)
            intent.putStringArrayListExtra(ID_LIST, ArrayList(ids))
            intent.putExtra(AMOUNT, totalAmount)
            context.startActivity(intent)
        }
    }

    /**
     * If the extra is missing this is 0, and that 0 is then shown and submitted as the amount.
     */
    private val mAmount by lazy {
        intent.getIntExtra(AMOUNT,0)
    }
    /**
     * This can be null if the extra is absent. The submit step asserts it is non-null, relying on
     * toActivity always putting the list in.
     */
    private val mIdList by lazy {
        intent.getStringArrayListExtra(ID_LIST)
    }
    /**
     * An empty string means no saved title has been picked yet. When the list reloads, only the
     * row whose id matches this value is marked checked.
     */
    private var mSelectTitleId = ""
    /**
     * This is set before a request is sent and cleared only when the request fails. Repeated taps
     * on the confirm button therefore cannot send duplicate applications.
     */
    private var mApplying = false
    private lateinit var mTitleAdapter: CommonInvoiceTitleAdapter
    private val viewModel: InvoiceViewModel by lazy {
        ViewModelProvider(this).get(
            InvoiceViewModel::class.java
        )
    }

    private val listTitles = arrayOf(
        R.string.able_to_get_invoice,
        R.string.already_get_invoice,
        R.string.other_order
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(R.string.invoice_info)

    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        // Fills the amount field from the integer extra through DoubleUtil.getYuanPrice. This
        // needs the binding created by super.init, so it must run after it.
        binding.etInvoiceCount.setText(DoubleUtil.getYuanPrice(mAmount).toString())

    }

    override fun initListener() {
        super.initListener()
        binding.toInvoiceTitle.setOnClickListener(this)
        binding.applyInvoice.setOnClickListener(this)
        binding.etOtherContent.setOnClickListener(this)
        // The tax-number row is shown only for rbType2_a, which later maps to recipientType 0. Any
        // other checked id leaves the visibility unchanged.
        binding.rgType2.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.rbType2_a) {
                binding.titleTaxNum.visible()
                binding.etTaxNum.visible()
            } else if (checkedId == R.id.rbType2_b) {
                binding.titleTaxNum.gone()
                binding.etTaxNum.gone()
            }
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v === binding.etOtherContent) {
            // The optional section's current visibility is the only toggle state. Each tap flips
            // the section, the label text and the up or down arrow together.
            if (binding.layoutUnnecessaryContent.visibility == View.GONE) {
                binding.layoutUnnecessaryContent.visible()
                binding.etOtherContent.setText(getString(R.string.shrink_unnecesary_content))
                binding.etOtherContent.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    com.jalnevel.module.common.R.mipmap.icon_select_up,
                    0
                )
            } else {
                binding.layoutUnnecessaryContent.gone()
                binding.etOtherContent.setText(getString(R.string.expand_not_must_input_options))
                binding.etOtherContent.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    com.jalnevel.module.common.R.mipmap.select_down,
                    0
                )
            }
        } else if (v === binding.toInvoiceTitle) {
            showTitleWindow(v)
        } else if (v === binding.applyInvoice) {
            val body = ApplyInvoiceEntity()
            // The first radio of each group maps to 0 and anything else maps to 1. For example,
            // rbType1A plus rbType2B gives invoiceType 0 and recipientType 1.
            body.invoiceType = if (binding.rbType1A.isChecked) 0 else 1
            body.recipientType = if (binding.rbType2A.isChecked) 0 else 1

            if (binding.rbType2A.isChecked) {
                body.invoiceTitle = binding.etInvoiceTitle.text.toString()
            } else {
                body.invoiceTitle = binding.etInvoiceTitle.text.toString()
            }
            body.bankAccount = binding.etBankAccount.text.toString()
            body.bankName = binding.etBankName.text.toString()
            body.phone = binding.etPhone.text.toString()
            body.registerAddress = binding.etAddress.text.toString()
            body.taxNumber = binding.etTaxNum.text.toString()
            body.remark = binding.etRemark.text.toString()
            body.email = binding.etMail.text.toString()
            body.orderIds = mIdList!!
            body.amount=mAmount
            body.content = binding.titleSoftwareFee.text.toString()
            // The title and email are always required. A tax number is also required when
            // recipientType is 0. For example, recipientType 0 with a blank tax number shows the
            // toast and no popup, while recipientType 1 with a blank tax number goes on to
            // confirmation.
            if (binding.etInvoiceTitle.text.isNotBlank() && binding.etMail.text.isNotBlank()) {
                if (body.recipientType == 0) {
                    if(binding.etTaxNum.text.isNotBlank()){
                        showConfirmWindow(v, body)
                    }else{
                        ToastUtil.showToast(getString(R.string.sure_to_input_all_need_info))
                    }
                } else {
                    showConfirmWindow(v, body)
                }
            } else {
                ToastUtil.showToast(getString(R.string.sure_to_input_all_need_info))
            }
        }
    }

    /**
     * The popup only repeats the title, tax number and email for the user to check. Its submit
     * button sends the body that was built before it opened.
     */
    private fun showConfirmWindow(v: View, body: ApplyInvoiceEntity) {
        val confirmBinding = PopWindowInvoiceConfirmBinding.inflate(layoutInflater)
        val confirmWindow =
            MyPopupWindowManager(v, confirmBinding.root,object : PopClickListener{
                override fun result(result: Int, view: View?) {

                }

            },"","").show()
        confirmBinding.etInvoiceTitle.text = body.invoiceTitle
        confirmBinding.etTaxNum.text = body.taxNumber
        confirmBinding.etMail.text = body.email
        // The tax-number row follows the same recipientType 0 rule as the form.
        confirmBinding.etTaxNum.visibleOrGone(body.recipientType == 0)
        confirmBinding.titleTaxNum.visibleOrGone(body.recipientType == 0)

        confirmBinding.emptyView.setOnClickListener {
            confirmWindow.dismiss()
        }
        confirmBinding.title.setOnClickListener {
            confirmWindow.dismiss()
        }
        confirmBinding.addNew.setOnClickListener {
           if (!mApplying) {
               mApplying = true
               applyInvoice(body)
           }
        }

    }

    private fun showTitleWindow(v: View) {
        val titleBinding = PopWindowCommonUseInvoiceTitleBinding.inflate(layoutInflater)
        // A new adapter is made on every opening, and the field is replaced. Later list loads and
        // event-driven reloads therefore fill the most recently opened popup.
        mTitleAdapter = CommonInvoiceTitleAdapter(this, 0)
        titleBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        titleBinding.recyclerView.adapter = mTitleAdapter
        val titleWindow = MyPopupWindowManager(v, titleBinding.root,object :PopClickListener{
            override fun result(result: Int, view: View?) {

            }

        },"","").show()
        // Tapping a row records its id and loads its detail. The popup closes only after that
        // detail loads successfully.
        mTitleAdapter.setOnItemClickListener { baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, i: Int ->

            val entity = baseQuickAdapter.data[i] as CommonInvoiceTitleEntity
            mSelectTitleId = entity.id
            getCommonInvoiceTitleDetail(entity.id, titleWindow)
        }
        mTitleAdapter.addChildClickViewIds(R.id.checkbox)
        // The checkbox is a child view, so its clicks come here rather than to the row listener.
        // The row's check flag takes the box's new state before the detail is loaded.
        mTitleAdapter.setOnItemChildClickListener { adapter: BaseQuickAdapter<*, *>, view: View, i: Int ->
            val entity = mTitleAdapter.data[i]
            if (view.id == R.id.checkbox) {
                mSelectTitleId = entity.id
                entity.check = (view as CheckBox).isChecked
                getCommonInvoiceTitleDetail(entity.id, titleWindow)
            }
        }
        titleBinding.emptyView.setOnClickListener {
            titleWindow.dismiss()
        }
        titleBinding.title.setOnClickListener {
            titleWindow.dismiss()
        }
        titleBinding.addNew.setOnClickListener {
            InvoiceTitleListActivity.toActivity(this)
        }
        // The list is requested after the listeners are in place, so the adapter is ready for the
        // result.
        getCommonInvoiceTitleList()
    }

    private fun applyInvoice(body: ApplyInvoiceEntity) {
        viewModel.applyInvoice(body)
            .observe(this) {
              // A code of "0" means success. The screen closes, posts event 113 and opens the
              // result screen. Any other code re-enables submission and toasts the server message,
              // or an empty string if the message is null.
              if (it.code=="0"){
                  finish()
                  IEventBus.post(EventMsg<Any>(113))
                  InvoiceCommitResultActivity.toActivity(this)
              }
                else{
                  mApplying = false
                  ToastUtil.showToast(this,it.msg?:"")
              }
            }
    }

    fun getCommonInvoiceTitleList() {
        viewModel.getCommonInvoiceTitleList().observe(this) {
            if (it.code == "0") {
                // The data may be null, and that case is handled like an empty list.
                val list = it.data as MutableList<CommonInvoiceTitleEntity>?
                if (!list.isNullOrEmpty()) {
                    for (entity in list) {
                        // This restores the earlier pick. If mSelectTitleId is "7" and the rows
                        // have ids 3 and 7, only row 7 ends up checked.
                        entity.check = entity.id==mSelectTitleId
                    }
                    mTitleAdapter.setNewInstance(list)
                } else {
                    // Old rows are cleared before the empty view is set, so stale rows from an
                    // earlier load do not stay visible.
                    if(mTitleAdapter.data.isNotEmpty()){
                        mTitleAdapter.setList(emptyList())
                    }
                    mTitleAdapter.setEmptyView(
                        ViewUtils.emptyDataView(
                            com.jalnevel.module.common.R.string.no_data,
                            mContext
                        )
                    )
                }
            } else {
                ToastUtil.showToast(mContext, it.msg ?: "")
                // The error view's retry action calls this same method again.
                mTitleAdapter.setEmptyView(ViewUtils.serverErrorView(mContext)
                { getCommonInvoiceTitleList() })
            }
        }
    }

    /**
     * On success the popup is closed and the form is overwritten with the saved title's fields. On
     * failure the popup stays open and shows a toast.
     */
    private fun getCommonInvoiceTitleDetail(s: String, window: PopupWindow) {
        viewModel.getCommonInvoiceTitleDetail(s)
            .observe(this){
                if (it.code=="0"){
                    window.dismiss()
                    val entity = it.data as CommonInvoiceTitleEntity
                    // Checking a radio button in a RadioGroup also fires the rgType2 listener. The
                    // visibility calls below then set the same tax-number state explicitly from
                    // recipientType.
                    if (entity.recipientType==0){
                        binding.rbType2A.isChecked=true
                    }else{
                        binding.rbType2B.isChecked=true
                    }
                    binding.titleTaxNum.visibleOrGone(entity.recipientType==0)
                    binding.etTaxNum.visibleOrGone(entity.recipientType==0)
                    binding.etInvoiceTitle.setText(entity.invoiceTitle)
                    binding.etTaxNum.setText(entity.taxNumber)
                    binding.etAddress.setText(entity.registerAddress)
                    binding.etPhone.setText(entity.phone)
                    binding.etBankName.setText(entity.bankName)
                    binding.etBankAccount.setText(entity.bankAccount)
                }else{
                    ToastUtil.showToast(mContext,it.msg?:"")
                }
            }
    }

    override fun <T : Any?> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        // Only type 114 triggers a reload. mTitleAdapter is lateinit, so this path needs the title
        // popup to have been opened at least once.
        if (event is EventMsg<*> && event.type ==114){
            getCommonInvoiceTitleList()
        }
    }
}
