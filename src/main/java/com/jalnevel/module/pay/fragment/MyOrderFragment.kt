/*
 * Shows a paged, pull-to-refresh list of the user's payment orders filtered by a type string, and
 * sends each row's actions to payment, cancellation and invoice screens. newInstance stores the
 * type in arguments, onCreate reads it back, and onStateCreate wires the refresh layout and
 * adapter before loading the first page. onRefresh and onLoadMore set mPageIndex and isLoadMore
 * before calling getData, whose observer replaces or appends rows based on those fields, so both
 * must be set before every fetch. "Continue payment" picks a target screen from the first order
 * item's product type, and fetches extra details first for practice and exam orders.
 */
package com.jalnevel.module.pay.fragment

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.jalnevel.module.common.bean.AppointmentDateEntity
import com.jalnevel.module.common.bean.AppointmentRecordEntity
import com.jalnevel.module.common.bean.AppointmentTimeEntity
import com.jalnevel.module.common.bean.CourseEntity
import com.jalnevel.module.common.bean.ExamStatusBean
import com.jalnevel.module.common.bean.LicenseEntity
import com.jalnevel.module.common.bean.PackageDetailEntity
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.ktx.timestampToString
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.ViewUtils
import com.jalnevel.module.common.view.CommonChooseDialog3
import com.jalnevel.module.lib_base.fragment.BaseBindingFragment
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.lib_base.view.LoadDialog
import com.jalnevel.module.network.bean.BaseResponseList
import com.jalnevel.module.pay.R
import com.jalnevel.module.pay.activity.InvoiceCenterActivity
import com.jalnevel.module.pay.activity.InvoiceRecordActivity
import com.jalnevel.module.pay.activity.OrderDetailActivity
import com.jalnevel.module.pay.adapter.OrderAdapter
import com.jalnevel.module.pay.bean.EnumProductType
import com.jalnevel.module.pay.bean.EnumQueryOrderStatus
import com.jalnevel.module.pay.bean.PayRecordEntity
import com.jalnevel.module.pay.databinding.FragmentMyOrderBinding
import com.jalnevel.module.pay.viewmodel.OrderViewModel

class MyOrderFragment : BaseBindingFragment<FragmentMyOrderBinding>(),
    OnRefreshLoadMoreListener {

    companion object {
        /**
         * Lets Java callers reach newInstance without going through the companion object.
         */
        @JvmStatic
        fun newInstance(type: String?): MyOrderFragment {
            return MyOrderFragment().apply {
                arguments = Bundle().apply {
                    // The key "type" must match the one read in onCreate; a null type is stored
                    // and read back as null.
                    putString("type", type)
                }
            }
        }
    }

    /**
     * Created on first access and scoped to this fragment through ViewModelProvider, so the same
     * instance serves every request here.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(OrderViewModel::class.java)
    }
    /**
     * Order-status filter sent to getMyOrder and compared against EnumQueryOrderStatus codes in
     * onMessageEvent.
     */
    private var mType: String? = null
    /**
     * Zero-based page number: onRefresh resets it to 0, onLoadMore adds 1, and a failed load-more
     * subtracts 1 again.
     */
    private var mPageIndex: Int = 0
    /**
     * Tells getData's observer whether to append the returned page or replace the whole list.
     */
    private var isLoadMore = false
    /**
     * Sent to getMyOrder as the keyword filter; nothing in this class assigns it, so requests
     * carry null.
     */
    private var mKeywords: String? = null
    /**
     * Assigned in initAdapter, which runs from init during onStateCreate; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: OrderAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are null when the fragment is built without newInstance, and mType then stays
        // null.
        arguments?.let {
            mType = it.getString("type")
        }
    }

    override fun onStateCreate() {
        super.onStateCreate()
        // init runs before getData so the adapter exists when the first result arrives.
        init()
        getData()
    }

    override fun init(isRegister: Boolean) {
        super.init(isRegister)
        // The fragment itself receives both pull-to-refresh and load-more callbacks.
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
        initAdapter()
    }

    private fun initAdapter() {
        mAdapter = OrderAdapter(requireContext())
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = mAdapter
        //条目点击
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val entity = adapter.data[position] as PayRecordEntity
            // Opens the order detail by orderNo; the other two arguments are always "" and 0 from
            // this list.
            OrderDetailActivity.toActivity(requireActivity(), entity.orderNo, "", 0)
        }
        // Only views registered here deliver taps to the child click listener below.
        mAdapter.addChildClickViewIds(
            R.id.tv_pay_continue, R.id.tvCancelOrder, R.id.tvGetInvoice,
            R.id.tvSeeInvoice
        )
        mAdapter.setOnItemChildClickListener { _, view, position ->
            val entity = mAdapter.data[position] as PayRecordEntity
            when (view.id) {
                R.id.tv_pay_continue -> {//继续支付
                    //当前各类产品都只能有一个种类 故只取第一项
                    // 课程费用 套餐费用 预约练习费用 模拟考试费用 驾考费用 报名费用
                    val orderItemEntity = entity.orderItemVos[0]
                    // Each branch below passes payContinue=true and the existing orderNo, so the
                    // payment screen reuses this order.
                    val productType = orderItemEntity.productType
                    if (productType == EnumProductType.PRODUCT_COURSE_FEE.code) {
                        // The two zeros are fixed constructor arguments; price and platform come
                        // from the order item.
                        val courseEntity = CourseEntity(
                            orderItemEntity.productId,
                            orderItemEntity.productName,
                            orderItemEntity.productCover,
                            0,
                            0,
                            orderItemEntity.amount,
                            orderItemEntity.platform
                        )
                        val data = HashMap<String, Any?>()
                        data["payContinue"] = true
                        data["orderNo"] = entity.orderNo
                        data["data"] = courseEntity
                        Routes.startActivity(
                            requireActivity(),
                            "/module_pay/activity/PayCourseActivity",
                            data
                        )
                    } else if (productType == EnumProductType.PRODUCT_COMBO_FEE.code) {
                        // The order's payAmount fills both price fields of the package.
                        val dataPackage = PackageDetailEntity(
                            orderItemEntity.productId,
                            orderItemEntity.productName,
                            entity.payAmount, entity.payAmount,
                            orderItemEntity.productCover,
                            orderItemEntity.platform
                        )
                        val data = HashMap<String, Any?>()
                        data["payContinue"] = true
                        data["orderNo"] = entity.orderNo
                        data["dataPackage"] = dataPackage
                        // A null gradeDto or name sends an empty class name instead of null.
                        data["className"] = entity.gradeDto?.name ?: ""
                        Routes.startActivity(
                            requireActivity(),
                            "/module_pay/activity/PayPackageActivity",
                            data
                        )
                    } else if (productType == EnumProductType.PRODUCT_RESERVATION_FEE.code
                        || productType == EnumProductType.PRODUCT_RESERVATION_FEE_OPEN.code
                    ) {
                        //预约练习费用
                        getAppointmentDetail(entity)
                    } else if (productType == EnumProductType.PRODUCT_MOCK_EXAM_FEE.code) {
                        val data = HashMap<String, Any?>()
                        data["payContinue"] = true
                        data["orderNo"] = entity.orderNo
                        // The mock exam screen gets the order total and the item's quantity as the
                        // number of sittings.
                        data["mockExamPrice"] = entity.payAmount
                        data["mockExamTimes"] = orderItemEntity.quantity
                        Routes.startActivity(
                            requireActivity(),
                            "/module_pay/activity/PayMockExamActivity",
                            data
                        )
                    } else if (productType == EnumProductType.PRODUCT_EXAM_FEE.code) {
                        // Exam orders need the exam record from the server before routing.
                        getStudentExamDetails(entity)
                    } else if (productType == EnumProductType.PRODUCT_APPLICATION_FEE.code) {
                    }
                }
                R.id.tvCancelOrder -> {
                    // Reasons come from a string array resource; the dialog preselects index 0 and
                    // its callback passes the chosen reason as the cancellation remark.
                    val cancelResArr = resources.getStringArray(R.array.cancel_reason)
                    val cancelList = cancelResArr.toMutableList()
                    CommonChooseDialog3.show(
                        requireActivity().supportFragmentManager,
                        getString(R.string.cancel_order), cancelList as ArrayList<String>, 0
                    ) { position, resultEntity ->
                        cancelOrder(entity.id, resultEntity)
                    }
                }
                R.id.tvGetInvoice -> {
                    // An invoice request is tied to this order's id, while viewing invoices opens
                    // the general record list without an id.
                    InvoiceCenterActivity.toActivity(requireActivity(), entity.id)
                }
                R.id.tvSeeInvoice -> {
                    InvoiceRecordActivity.toActivity(requireActivity())
                }
            }
        }

    }

    /**
     * Both refresh indicators stop whatever the result, and on success loadMoreEnable decides
     * whether the load-more footer stays active.
     */
    fun getData() {
        viewModel.getMyOrder(mType, mKeywords, mPageIndex).observe(this) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            if (it.code == "0") {
                // Unchecked cast: the response data is assumed to be a page of PayRecordEntity.
                val pageData = it.data as BaseResponseList<PayRecordEntity>
                binding.refreshLayout.setEnableLoadMore(pageData.loadMoreEnable())
                val dataList = pageData.records
                // Example: a refresh returns 10 records and replaces the list; a load-more on page
                // 1 returns 3 more, giving 13 rows; an empty load-more page leaves the 13 as they
                // are.
                if (dataList.isNotEmpty()) {
                    if (isLoadMore) {
                        mAdapter.addData(dataList)
                    } else {
                        mAdapter.setNewInstance(dataList)
                    }
                } else if (!isLoadMore) {
                    // Only an empty refresh clears the rows, and only when there are rows to
                    // clear, before the no-data view is shown.
                    if (mAdapter.data.isNotEmpty()) {
                        mAdapter.setList(mutableListOf())
                    }
                    mAdapter.setEmptyView(
                        ViewUtils.emptyDataView(
                            com.jalnevel.module.common.R.string.no_data,
                            requireContext()
                        )
                    )
                }
            } else {
                ToastUtil.showToast(context, it.msg ?: "")
                // Undoes onLoadMore's increment: if page 2 fails, the index goes back to 1 and the
                // next load-more asks for page 2 again.
                if (isLoadMore) mPageIndex -= 1
                // The retry button calls getData with the current page index and mode.
                mAdapter.setEmptyView(ViewUtils.serverErrorView(requireContext()) {
                    getData()
                })
            }
        }
    }

    /**
     * 预约练习费用查询api
     */
    private fun getAppointmentDetail(entity: PayRecordEntity) {
        // Only the first order item is used; its productId identifies the appointment record.
        val orderItemEntity = entity.orderItemVos[0]
        // The loading dialog opens before the request and closes first in the observer, on success
        // or error.
        LoadDialog.show(context)
        viewModel.getAppointmentDetail(orderItemEntity.productId).observe(this) {
            LoadDialog.dismiss(context)
            if (it.code == "0") {
                val appointmentEntity = it.data as AppointmentRecordEntity
                val data = HashMap<String, Any?>()
                data["payContinue"] = true
                data["orderNo"] = entity.orderNo
                // Rebuilds the date, time and license objects the practice screen expects from the
                // record's flat fields, turning nulls into empty strings.
                val dataAppointment = AppointmentDateEntity()
                val selectAppointmentTimeEntity = AppointmentTimeEntity()
                dataAppointment.realName = appointmentEntity.realName ?: ""
                dataAppointment.arrangementDate = appointmentEntity.arrangementDate ?: ""
                selectAppointmentTimeEntity.beginTime = appointmentEntity.beginTime ?: ""
                selectAppointmentTimeEntity.endTime = appointmentEntity.endTime ?: ""
                dataAppointment.selectAppointmentTimeEntity = selectAppointmentTimeEntity
                data["dataAppointment"] = dataAppointment
                val dataLicense = LicenseEntity()
                dataLicense.name = appointmentEntity.licenseName ?: ""
                dataLicense.id = appointmentEntity.licenseId ?: ""
                // The license price is the order item's amount, not a value from the appointment
                // record.
                dataLicense.price = orderItemEntity.amount
                data["dataLicense"] = dataLicense

                data["className"] = entity.gradeDto?.name ?: ""

                Routes.startActivity(
                    requireActivity(),
                    "/module_pay/activity/PayPracticeActivity",
                    data
                )
            } else {
                ToastUtil.showToast(requireContext(), it.msg ?: "")
            }
        }
    }

    /**
     * 驾考费用查询api
     */
    private fun getStudentExamDetails(entity: PayRecordEntity) {
        // Unlike the practice lookup, this request shows no loading dialog.
        viewModel.getStudentExamDetails(entity.orderItemVos[0].productId).observe(this) {
            if (it.code == "0") {
                val data = HashMap<String, Any?>()
                data["payContinue"] = true
                data["orderNo"] = entity.orderNo
                val examEntity = it.data as ExamStatusBean
                data["examName"] = examEntity.name ?: ""
                data["examFee"] = entity.payAmount
                // The line2 resource is formatted with the start time and end time as its two
                // arguments.
                val s = getString(com.jalnevel.module.common.R.string.line2)
                val newS = String.format(
                    s,
                    timestampToString(examEntity.startTime),
                    timestampToString(examEntity.endTime)
                )
                data["examTime"] = newS
                // examStudentId must be present in the response; `!!` throws a
                // NullPointerException when it is null.
                data["examStudentId"] = examEntity.examStudentId!!
                data["className"] = entity.gradeDto?.name ?: ""
                Routes.startActivity(
                    requireActivity(),
                    "/module_pay/activity/PayExamActivity",
                    data
                )
            } else {
                ToastUtil.showToast(requireContext(), it.msg ?: "")
            }
        }
    }

    /**
     * 取消订单
     */
    fun cancelOrder(id: String?, remark: String?) {
        // The request body holds the order id and the chosen reason under the keys id and remark.
        val data = HashMap<String, Any?>()
        data["id"] = id
        data["remark"] = remark
        viewModel.cancelOrder(data).observe(this) {
            LoadDialog.dismiss(requireContext())
            if (it.code == "0") {
                // After a successful cancel the list reloads from page 0, and event 106 is posted;
                // onMessageEvent here also refreshes on 106.
                onRefresh(binding.refreshLayout)
                IEventBus.post(EventMsg<Any>(106))
            } else {
                ToastUtil.showToast(requireContext(), it.msg ?: "")
            }
        }
    }

    /**
     * Also called directly with binding.refreshLayout; the parameter itself is not used.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        isLoadMore = false
        mPageIndex = 0
        getData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        isLoadMore = true
        // Example: after page 0 the first load-more asks for page 1, the next for page 2.
        mPageIndex += 1
        getData()
    }

    override fun <T : Any?> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        if (event is EventMsg<*>) {
            when (event.type) {
                // Event 29 reloads only the all, waiting-payment and finished lists; other order
                // types ignore it.
                29 -> {
                    if (mType == EnumQueryOrderStatus.ORDER_ALL.code
                        || mType == EnumQueryOrderStatus.ORDER_WAIT_PAY.code
                        || mType == EnumQueryOrderStatus.ORDER_FINISHED.code
                    ) {
                        onRefresh(binding.refreshLayout)
                    }
                }
                // Events 105 and 113 reload the list whatever its type.
                105, 113 -> {
                    onRefresh(binding.refreshLayout)
                }
                106 -> {
                    onRefresh(binding.refreshLayout)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy and depends on initAdapter having assigned mAdapter.
        mAdapter.dispose()
    }
}
