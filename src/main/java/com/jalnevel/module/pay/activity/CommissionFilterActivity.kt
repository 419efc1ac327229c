/*
 * Shows a filter screen for commission records and returns the chosen filters to the caller as an
 * activity result. A caller starts it through toActivity with the current filters. init reads them
 * back from the intent, builds class chips for coaches and a sale-type grid for salesmen, and
 * wires a name box whose text drives a remote fuzzy name search. Selections live in the entities'
 * check flags and in the mKeyword, mStartTime, mEndTime and mSearchUserId fields. confirm gathers
 * them into a result bundle, and reset clears everything and then confirms empty filters.
 */
package com.jalnevel.module.pay.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.forEachIndexed
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalnevel.module.common.bean.ClassEntity
import com.jalnevel.module.common.bean.StudentInfoEntity
import com.jalnevel.module.common.ktx.afterTextChange
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.manager.MyGridLayoutManager
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.ViewUtils
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.pay.adapter.CommissionNameAdapter
import com.jalnevel.module.pay.adapter.CommissionTypeAdapter
import com.jalnevel.module.pay.bean.CommissionTypeEntity
import com.jalnevel.module.pay.bean.EnumCommissionSaleType
import com.jalnevel.module.pay.databinding.ActivityCommissionFilterBinding
import com.jalnevel.module.pay.databinding.ItemCommissionType2Binding
import com.jalnevel.module.pay.viewmodel.CommissionViewModel
import com.jalnevel.module.pay.widgets.DateConfigDialogFragment

class CommissionFilterActivity : BaseBindingActivity<ActivityCommissionFilterBinding>(false) {

    companion object {
        //销售
        const val TYPE_SALESMAN = 0

        //教练
        const val TYPE_COACH = 1

        /**
         * Request code under which toActivity starts this screen, so the caller's onActivityResult
         * can pick out this result.
         */
        const val REQUEST_CODE = 101

        /**
         * Extra keys shared by the launch intent and the result bundle. SALE_BUSINESS_TYPE_NAME
         * and CLASS_NAME are only written into the result, while COMMISSION_TYPE and CLASS_LIST
         * are only written into the launch intent.
         */
        const val COMMISSION_TYPE = "commissionType"
        const val SALE_BUSINESS_TYPE = "saleBusinessType"
        const val SALE_BUSINESS_TYPE_NAME = "saleBusinessTypeName"
        const val CLASS_ID = "classId"
        const val CLASS_NAME = "className"
        const val CLASS_LIST = "classList"

        const val KEY_WORD = "keyword"
        const val START_TIME = "startTime"
        const val END_TIME = "endTime"

        const val SEARCH_USER_ID = "searchUserId"

        /**
         * Packs the caller's current filters into the intent and starts this screen for a result.
         * searchUserName travels under KEY_WORD and prefills the name box, and the custom enter
         * animation replaces the default transition.
         */
        fun toActivity(
            activity: Activity,
            type: Int? = -1,
            saleType: Int? = -1,
            searchUserName: String? = null,
            startTime: String? = null,
            endTime: String? = null,
            searchUserId: String? = null,
            classList: ArrayList<ClassEntity>?,
            classId: String?
        ) {

            val intent = Intent(activity, CommissionFilterActivity::class.java).apply {
                putExtra(COMMISSION_TYPE, type)
                putExtra(SALE_BUSINESS_TYPE, saleType)
                putExtra(KEY_WORD, searchUserName)
                putExtra(START_TIME, startTime)
                putExtra(END_TIME, endTime)
                putExtra(SEARCH_USER_ID, searchUserId)
                putExtra(CLASS_ID, classId)
                putParcelableArrayListExtra(CLASS_LIST, classList)
            }
            activity.startActivityForResult(intent, REQUEST_CODE)
            activity.overridePendingTransition(
                com.jalnevel.module.common.R.anim.anim_enter,
                com.jalnevel.module.common.R.anim.anim_exit
            )
        }
    }

    //原来的类型 0 销售  1教练
    private var mType = -1

    //销售业务类型
    private var mSaleBusinessType: Int? = null

    /**
     * Current filter values. Blank strings mean no filter and are sent back as null by confirm.
     */
    private var mKeyword = ""
    var mStartTime: String = ""
    var mEndTime: String = ""
    private var mSearchUserId: String? = null

    //判断是否调接口搜索
    private var mNeedSearchHttp = true

    private lateinit var mAdapterOrder: CommissionTypeAdapter
    private lateinit var mAdapterName: CommissionNameAdapter
    /**
     * Classes offered as chips. Their isCheck flags hold the class selection, and their order
     * matches the child order of the chip views in recyclerClassRecycler.
     */
    private var classList: MutableList<ClassEntity>? = null
    private var classId: String? = null
    /**
     * Created on the first name search and scoped to this activity.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(CommissionViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(null, true, true)

    }

    override fun init(
        title: String?,
        isRegisterEventBus: Boolean,
        isFullStatus: Boolean
    ) {
        super.init(title, isRegisterEventBus, isFullStatus)
        // Missing extras fall back to -1 or empty strings, so mSaleBusinessType is not null after
        // this point and -1 means no sale type chosen.
        mType = intent.getIntExtra(COMMISSION_TYPE, -1)
        mSaleBusinessType = intent.getIntExtra(SALE_BUSINESS_TYPE, -1)
        mKeyword = intent.getStringExtra(KEY_WORD) ?: ""
        mStartTime = intent.getStringExtra(START_TIME) ?: ""
        mEndTime = intent.getStringExtra(END_TIME) ?: ""
        mSearchUserId = intent.getStringExtra(SEARCH_USER_ID) ?: ""
        classId = intent.getStringExtra(CLASS_ID) ?: ""
        classList = intent.getParcelableArrayListExtra(CLASS_LIST)
        // The prefilled text is set before the text listener is attached below, so restoring the
        // keyword neither starts a search nor clears mSearchUserId.
        if (mKeyword.isNotBlank()) {
            binding.etSearch.setText(mKeyword)
            binding.etSearch.setSelection(binding.etSearch.text.toString().length)
        }
        if (mStartTime.isNotBlank()) {
            binding.startTimeTv.text = mStartTime
        }
        if (mEndTime.isNotBlank()) {
            binding.endTimeTv.text = mEndTime
        }
        // Any edit drops the chosen user id, since the text may no longer match that user. A
        // non-blank text starts a fuzzy search unless the change came from picking a suggestion,
        // and an emptied box hides the suggestion list.
        binding.etSearch.afterTextChange {
            mSearchUserId = null
            if (it.isNotBlank() && mNeedSearchHttp) {
                indistinctSearchName(it)
            } else if (it.isBlank()) {
                binding.recyclerName.gone()
            }
            mNeedSearchHttp = true
        }

        // Class chips show only for non-salesman types whose class list MyTextUtil.isValidate
        // accepts, and the sale-type grid shows only for salesmen.
        binding.titleClass.visibleOrGone(mType != TYPE_SALESMAN && MyTextUtil.isValidate(classList))
        binding.recyclerClassRecycler.visibleOrGone(mType != TYPE_SALESMAN && MyTextUtil.isValidate(classList))
        binding.titleType.visibleOrGone(mType == TYPE_SALESMAN)
        binding.recyclerOrderType.visibleOrGone(mType == TYPE_SALESMAN)
        // Old chips are removed first so that each chip's child index equals its classList index,
        // which the click handler and reset both rely on.
        binding.recyclerClassRecycler.removeAllViews()
        if (MyTextUtil.isValidate(classList)) {
            classList!!.forEachIndexed { index, entity ->
                val itemBinding = ItemCommissionType2Binding.inflate(layoutInflater)
                itemBinding.tvName.text = entity.name

                // Only the class whose id equals the incoming classId starts checked, with the
                // blue stroke and text color; every other chip gets the gray style.
                entity.isCheck = entity.id == classId
                if (entity.isCheck) {
                    itemBinding.tvName.setBackgroundResource(
                        com.jalnevel.module.common.R.drawable.shape_rectangle_stroke_blue_radius20_solid_white
                    )
                    itemBinding.tvName.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            com.jalnevel.module.common.R.color.color_4A6BEF
                        )
                    )

                } else {
                    itemBinding.tvName.setBackgroundResource(
                        com.jalnevel.module.common.R.drawable.shape_rectangle_gray_radius20
                    )
                    itemBinding.tvName.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            com.jalnevel.module.common.R.color.color_333
                        )
                    )
                }

                binding.recyclerClassRecycler.addView(itemBinding.root)
                // The tag stores the chip's position so the shared click handler can find both its
                // entity and its view.
                itemBinding.tvName.tag = index
                // Single choice: every chip is reset to unchecked gray, then the tapped one is
                // checked and turned blue. Tapping the checked chip again keeps it checked, so
                // only reset clears the class.
                itemBinding.tvName.setOnClickListener {
                    val key = it.tag as Int

                    binding.recyclerClassRecycler.forEachIndexed { childIndex, _ ->
                        classList!![childIndex].isCheck = false
                        binding.recyclerClassRecycler.getChildAt(childIndex).findViewById<TextView>(
                            com.jalnevel.module.pay.R.id.tvName
                        ).setBackgroundResource(com.jalnevel.module.common.R.drawable.shape_rectangle_gray_radius20)
                        binding.recyclerClassRecycler.getChildAt(childIndex)
                            .findViewById<TextView>(com.jalnevel.module.pay.R.id.tvName).setTextColor(
                                ContextCompat.getColor(
                                    mContext,
                                    com.jalnevel.module.common.R.color.color_333
                                )
                            )
                    }

                    classList!![key].isCheck = true
                    binding.recyclerClassRecycler.getChildAt(key).findViewById<TextView>(
                        com.jalnevel.module.pay.R.id.tvName
                    ).setBackgroundResource(
                        com.jalnevel.module.common.R.drawable.shape_rectangle_stroke_blue_radius20_solid_white
                    )
                    binding.recyclerClassRecycler.getChildAt(key).findViewById<TextView>(
                        com.jalnevel.module.pay.R.id.tvName
                    ).setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            com.jalnevel.module.common.R.color.color_4A6BEF
                        )
                    )
                }
            }
        } else {
            binding.titleClass.gone()
            binding.recyclerClassRecycler.gone()
        }
        mAdapterOrder = CommissionTypeAdapter(mContext)
        mAdapterOrder.run {
            // Three-column vertical grid with scrolling turned off.
            MyGridLayoutManager(mContext, 3).also {
                it.orientation = LinearLayoutManager.VERTICAL
                it.setScrollEnabled(false)
                binding.recyclerOrderType.layoutManager = it
            }
            binding.recyclerOrderType.adapter = mAdapterOrder

            // Single choice among sale types: only the tapped entry keeps check true, and
            // mSaleBusinessType follows its code, though confirm reads the choice from the check
            // flags.
            setOnItemClickListener { adapter, _, position ->
                val item = adapter.data[position] as CommissionTypeEntity
                mAdapterOrder.data.forEachIndexed { index, saleItem ->
                    saleItem.check = index == position
                }
                // A full refresh is used because every entry's flag may have changed, not just the
                // tapped one.
                mAdapterOrder.notifyDataSetChanged()
                mSaleBusinessType = item.code
            }
        }

        mAdapterName = CommissionNameAdapter(mContext)
        mAdapterName.run {
            binding.recyclerName.layoutManager = LinearLayoutManager(this@CommissionFilterActivity)
            binding.recyclerName.adapter = mAdapterName
            setOnItemClickListener { adapter, view, position ->
                val item = adapter.data[position] as StudentInfoEntity
                // The flag is lowered before setText so the text listener skips the search this
                // write would start. The listener also nulls mSearchUserId, which is why the user
                // id is assigned only after setText.
                mNeedSearchHttp = false
                binding.etSearch.setText(item.realName)
                binding.etSearch.setSelection(binding.etSearch.text.toString().length)
                mSearchUserId = item.userId
                mKeyword = item.realName ?: ""
                binding.recyclerName.gone()
            }
        }
        initType()
    }

    /**
     * Fills the sale-type grid with one entry per EnumCommissionSaleType value. When
     * mSaleBusinessType holds the code of one of those values, that entry starts checked; when it
     * is -1, the entries are built without the check argument.
     */
    private fun initType() {
        binding.titleType.gone(mType == TYPE_COACH)
        binding.recyclerOrderType.gone(mType == TYPE_COACH)
        if (mSaleBusinessType == null || mSaleBusinessType != -1) {
            mAdapterOrder.setNewInstance(EnumCommissionSaleType.values().toList().map {
                CommissionTypeEntity(it.code, getString(it.desc),
                    mSaleBusinessType != null && mSaleBusinessType == it.code)
            } as MutableList<CommissionTypeEntity>)
        } else {
            mAdapterOrder.setNewInstance(EnumCommissionSaleType.values().toList().map {
                CommissionTypeEntity(
                    it.code, getString(it.desc)
                )
            } as MutableList<CommissionTypeEntity>)
        }
    }

    /**
     * Every clickable view here routes to onClick below.
     */
    override fun initListener() {
        super.initListener()
        binding.emptyView.setOnClickListener(this)
        binding.tvReset.setOnClickListener(this)
        binding.tvComfirm.setOnClickListener(this)
        binding.slotSetLinear.setOnClickListener(this)
        binding.ivClose.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v == binding.ivClose) {
            onBackPressed()
        } else if (v === binding.emptyView) {
            onBackPressed()
        } else if (v === binding.tvReset) {
            // Reset unchecks every class chip and sale type and empties the search text and dates.
            // It then rebuilds the grid with -1 and calls confirm, so the caller receives an
            // all-empty filter and the screen closes.
            if (mType != TYPE_SALESMAN && MyTextUtil.isValidate(classList)) {
                binding.recyclerClassRecycler.forEachIndexed { index, view ->
                    classList!![index].isCheck = false
                    binding.recyclerClassRecycler.getChildAt(index).findViewById<TextView>(
                        com.jalnevel.module.pay.R.id.tvName
                    ).setBackgroundResource(com.jalnevel.module.common.R.drawable.shape_rectangle_gray_radius20)
                    binding.recyclerClassRecycler.getChildAt(index)
                        .findViewById<TextView>(com.jalnevel.module.pay.R.id.tvName).setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                com.jalnevel.module.common.R.color.color_333
                            )
                        )
                }
            }
            // Sale-type flags are cleared only for salesmen, and initType below rebuilds the list
            // in every case.
            if (mType == TYPE_SALESMAN) {
                mAdapterOrder.data.forEach {
                    it.check = false
                }
                mAdapterOrder.notifyDataSetChanged()
            }

            // Clearing etSearch fires the text listener, which nulls mSearchUserId and hides the
            // suggestions before the lines below set it to an empty string.
            binding.etSearch.setText("")
            binding.startTimeTv.text = ""
            binding.endTimeTv.text = ""
            mKeyword = ""
            mStartTime = ""
            mEndTime = ""
            mSearchUserId = ""

            mSaleBusinessType = -1
            initType()
            confirm()

        } else if (v === binding.tvComfirm) {
            confirm()
        } else if (v === binding.slotSetLinear) {
            showCalenderDialog()
        }
    }


    /**
     * Builds the result from the current selection. The sale type comes from the first checked
     * grid entry, giving -1 and an empty name when none is checked. Class id and name are added
     * only when the class list passed validation, as empty strings if no chip is checked, and the
     * keyword and dates become null when blank.
     */
    private fun confirm() {
        val result = Intent()
        var bundle = Bundle()
        val saleType = mAdapterOrder.data.firstOrNull {
            it.check == true
        }
        bundle.putInt(SALE_BUSINESS_TYPE, saleType?.code ?: -1)
        bundle.putString(SALE_BUSINESS_TYPE_NAME, saleType?.desc ?: "")

        if (MyTextUtil.isValidate(classList)) {
            val classEntity = classList!!.firstOrNull {
                it.isCheck
            }
            bundle.putString(CLASS_ID, classEntity?.id ?: "")
            bundle.putString(CLASS_NAME, classEntity?.name ?: "")
        }

        bundle.putString(
            KEY_WORD, if (binding.etSearch.text.toString().isBlank()) {
                null
            } else {
                binding.etSearch.text.toString()
            }
        )
        bundle.putString(
            START_TIME, if (mStartTime.isBlank()) {
                null
            } else {
                mStartTime
            }
        )
        bundle.putString(
            END_TIME, if (mEndTime.isBlank()) {
                null
            } else {
                mEndTime
            }
        )
        // If the box text exactly equals the only suggestion shown, that user's id is used even
        // when the name was typed rather than picked. For example, one suggestion whose realName
        // equals the text yields its userId, while two suggestions or a partial text keep the
        // current mSearchUserId.
        if (mAdapterName.data.size == 1) {
            if (mAdapterName.data[0].realName == binding.etSearch.text.toString()) {
                mSearchUserId = mAdapterName.data[0].userId
            }
        }

        // The user id is dropped whenever the box is blank, so a user id is never returned without
        // a keyword.
        bundle.putString(
            SEARCH_USER_ID,
            if (binding.etSearch.text.toString().isBlank()) null else mSearchUserId
        )

        result.putExtras(bundle)
        // -1 is the value of Activity.RESULT_OK.
        setResult(-1, result)
        onBackPressed()
    }

    /**
     * Only a date range is taken from the dialog. It updates both the fields read by confirm and
     * the two labels, and the specific-days callback does nothing.
     */
    private fun showCalenderDialog() {
        DateConfigDialogFragment.newInstance(
            0,
            object : DateConfigDialogFragment.Companion.Callback {
                override fun onSelectRangeDays(start: String, end: String) {
                    mStartTime = start
                    mEndTime = end

                    binding.startTimeTv.text = start
                    binding.endTimeTv.text = end
                }

                override fun onSelectSpecificDays(dateList: List<String>) {
                }

            }
        ).show(supportFragmentManager, "DateConfigDialogFragment")
    }

    /**
     * 模糊搜索姓名
     */
    fun indistinctSearchName(name: String) {
        // Each call observes the LiveData the view model returns for this name. Code "0" counts as
        // success: a non-empty list replaces the suggestions and shows them, while an empty one
        // hides the list, clears old rows and sets the no-data view. Any other code shows the
        // message as a toast and sets an error view whose retry repeats the search for the same
        // name.
        viewModel.indistinctSearchName(name).observe(this) {
            if (it.code == "0") {
                val list = it.data as MutableList<StudentInfoEntity>

                binding.recyclerName.visibleOrGone(list.isNotEmpty())

                if (list.isNotEmpty()) {
                    mAdapterName.setNewInstance(list)
                } else {
                    if (mAdapterName.data.isNotEmpty()) {
                        mAdapterName.setList(ArrayList<StudentInfoEntity>())
                    }
                    mAdapterName.setEmptyView(
                        ViewUtils.emptyDataView(
                            com.jalnevel.module.common.R.string.no_data,
                            mContext
                        )
                    )
                }
            } else {
                ToastUtil.showToast(mContext, it.msg ?: "")
                mAdapterName.setEmptyView(ViewUtils.serverErrorView(mContext) {
                    indistinctSearchName(name)
                })
            }
        }
    }

    /**
     * Every close path, including confirm, reset, the close icon and the empty area, passes
     * through here and plays the exit animation.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(
            com.jalnevel.module.common.R.anim.anim_fin,
            com.jalnevel.module.common.R.anim.anim_fout
        )
    }
}
