/*
 * Creates a new invoice title or edits an existing one, depending on whether a non-blank id
 * arrived in the intent. onCreate runs init, which selects recipient type A and shows the delete
 * button only when an id is present, and then loads that record into the form. The submit button
 * builds an entity from the form and either posts it as new or sends it as an edit. Delete asks
 * for confirmation first. A successful create, edit or delete (code "0") posts event 114 on the
 * event bus and finishes the screen, while a failure shows the server message as a toast.
 */
package com.jalnevel.module.pay.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.RadioGroup
import androidx.lifecycle.ViewModelProvider
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.CommonDialog
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.pay.R
import com.jalnevel.module.pay.bean.CommonInvoiceTitleEntity
import com.jalnevel.module.pay.databinding.ActivityInvoiceTitleEditBinding
import com.jalnevel.module.pay.viewmodel.InvoiceViewModel

class InvoiceTitleEditActivity :
    BaseBindingActivity<ActivityInvoiceTitleEditBinding>() {
    /**
     * Read lazily from the intent. Null or blank means create mode, and that one test decides
     * whether delete is shown, whether details load, and whether submit posts or edits.
     */
    private val mId by lazy { intent.getStringExtra(ID) }

    private val viewModel: InvoiceViewModel by lazy {
        ViewModelProvider(this).get(InvoiceViewModel::class.java)
    }

    companion object {
        private const val ID = "id"

        /**
         * Always puts the id extra, so a screen opened here is in edit mode unless the given id is
         * blank.
         */
        fun toActivity(context: Context, id: String) {
            val intent = Intent(context, InvoiceTitleEditActivity::class.java)
            intent.putExtra(ID, id)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(com.jalnevel.module.common.R.string.title_edit)
        getCommonInvoiceTitleDetail()
    }

    override fun init(
        title: Int,
        isRegisterEventBus: Boolean,
        isFullStatus: Boolean
    ) {
        super.init(title, isRegisterEventBus, isFullStatus)
        // Type A is the starting choice; a loaded record with recipientType other than 0 switches
        // it to B afterwards.
        binding.rbType2A.isChecked = true
        binding.tvDelete.visibleOrGone(!mId.isNullOrBlank())
    }

    override fun initListener() {
        super.initListener()
        binding.tvDelete.setOnClickListener(this)
        binding.addNew.setOnClickListener(this)
        // Type A shows the extra field group and labels the name field as a company name. Type B
        // hides the group and uses the invoice title label.
        binding.rgType2.setOnCheckedChangeListener { group: RadioGroup?, checkedId: Int ->
            if (checkedId == R.id.rbType2_a) {
                binding.viewGroup.visible()
                binding.titleCompanyName.text =
                    getString(com.jalnevel.module.common.R.string.company_name)
            } else if (checkedId == R.id.rbType2_b) {
                binding.viewGroup.gone()
                binding.titleCompanyName.text =
                    getString(R.string.invoice_title_name)
            }
        }
    }

    override fun onClick(view: View?) {
        super.onClick(view)
        if (view == binding.tvDelete) {
            CommonDialog.show(
                mContext,
                getString(com.jalnevel.module.common.R.string.tip),
                getString(R.string.sure_to_delete_this),
                getString(com.jalnevel.module.common.R.string.cancel),
                getString(com.jalnevel.module.common.R.string.title_confirm),
                false,
                Gravity.CENTER
            ) { confirm: Boolean ->
                if (confirm) {
                    deleteInvoiceTitle()
                }
            }
        } else if (view == binding.addNew) {
            val body: CommonInvoiceTitleEntity
            body = CommonInvoiceTitleEntity()
            // A checked maps to 0 and anything else to 1, matching the detail loader, where 0
            // selects A.
            body.recipientType = (if (binding.rbType2A.isChecked) 0 else 1)
            // Fields inside the hidden group are still read and sent for type B, with whatever
            // text they hold.
            body.invoiceTitle = binding.etCompanyName.text.toString()
            body.bankAccount = binding.etBankAccount.text.toString()
            body.bankName = binding.etBankName.text.toString()
            body.phone = binding.etPhone.text.toString()
            body.registerAddress = binding.etAddress.text.toString()
            body.taxNumber = binding.etTaxNum.text.toString()

            if (mId.isNullOrBlank()) {
                postCommonInvoiceTitle(body)
            } else {
                // mId is non-blank on this branch, so the empty-string fallback only satisfies the
                // nullable type.
                body.id = mId ?: ""
                editInvoiceTitle(body)
            }
        }
    }

    private fun getCommonInvoiceTitleDetail() {
        // In create mode nothing is fetched and the form keeps its defaults.
        if (mId.isNullOrBlank()) {
            return
        }
        viewModel.getCommonInvoiceTitleDetail(mId ?: "")
            .observe(this) {
                if (it.code == "0") {
                    // The unchecked cast throws ClassCastException if the response data is not
                    // this entity.
                    val data = it.data as CommonInvoiceTitleEntity
                    if (data.recipientType == 0) {
                        binding.rbType2A.isChecked = true
                        binding.viewGroup.visible()
                    } else {
                        binding.rbType2B.isChecked = true
                        binding.viewGroup.gone()
                    }
                    binding.etCompanyName.setText(data.invoiceTitle)
                    binding.etBankAccount.setText(data.bankAccount)
                    binding.etBankName.setText(data.bankName)
                    binding.etPhone.setText(data.phone)
                    binding.etTaxNum.setText(data.taxNumber)
                    binding.etAddress.setText(data.registerAddress)

                } else {
                    ToastUtil.showToast(mContext, it.msg ?: "")
                }
            }
    }

    private fun postCommonInvoiceTitle(body: CommonInvoiceTitleEntity) {
        viewModel.postCommonInvoiceTitle(body)
            .observe(this) {
                if (it.code == "0") {
                    val data = it.data
                    // Uses the same event code 114 as edit and delete, so subscribers handle all
                    // three changes the same way.
                    IEventBus.post(EventMsg<Any>(114))
                    finish()
                } else {
                    ToastUtil.showToast(this, it.msg ?: "")
                }
            }
    }

    private fun editInvoiceTitle(body: CommonInvoiceTitleEntity) {
        viewModel.editInvoiceTitle(body)
            .observe(this) {
                if (it.code == "0") {
                    val data = it.data
                    IEventBus.post(EventMsg<Any>(114))
                    finish()
                } else {
                    ToastUtil.showToast(this, it.msg ?: "")
                }
            }
    }

    private fun deleteInvoiceTitle() {
        // Only reached through the delete button, which init shows only when mId is non-blank.
        viewModel.deleteInvoiceTitle(mId ?: "")
            .observe(this) {
                if (it.code == "0") {
                    IEventBus.post(EventMsg<Any>(114))
                    finish()
                } else {
                    ToastUtil.showToast(mContext, it.msg ?: "")
                }
            }
    }
}
