/*
 * Drives a form that creates a new shipping address or edits the one passed in the intent, with a
 * province/city/district picker in a bottom dialog. The region tree is read from a bundled JSON
 * asset into addressMap, and loadDefaultSelected flattens it into addressList; for an edited
 * address it also rebuilds the city and area lists around the saved names. The dialog's single
 * RecyclerView swaps between the province, city and area adapters, and each tap rebuilds the next
 * level. The old*Index/old*ChildIndex pairs record where the current pick sits so its select flag
 * can be cleared, and selectAddressList keeps the picks in order for the header chips and for
 * submit. Submitting validates the fields and calls the view model's update or add, depending on
 * whether the entity has an id.
 */
package com.jalnevel.module.home.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.jalnevel.module.common.bean.AddressBean
import com.jalnevel.module.common.bean.AddressV2
import com.jalnevel.module.common.bean.AreaBeanV2
import com.jalnevel.module.common.bean.AreaV2
import com.jalnevel.module.common.bean.CityBean2
import com.jalnevel.module.common.bean.CityBeanV2
import com.jalnevel.module.common.bean.HomeModuleConfig
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.bean.M_AREA
import com.jalnevel.module.common.bean.M_CITY
import com.jalnevel.module.common.bean.M_PROVINCE
import com.jalnevel.module.common.bean.ProvinceBean
import com.jalnevel.module.common.bean.UserAddressEntity
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.BottomDialog
import com.jalnevel.module.home.R
import com.jalnevel.module.home.adapter.AddressSelectAdapter
import com.jalnevel.module.home.adapter.AreaSelectAdapter
import com.jalnevel.module.home.adapter.CitySelectAdapter
import com.jalnevel.module.home.databinding.ActivityAddAddressBinding
import com.jalnevel.module.home.databinding.SelectedAddressItemBinding
import com.jalnevel.module.home.viewmodel.AddAddressViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.DensityUtil
import com.jalnevel.module.lib_base.utils.MyPicker
import com.jalnevel.module.lib_base.view.LoadDialog
import kotlinx.coroutines.launch

/** 新增或修改地址 */
class AddAddressActivity : BaseBindingActivity<ActivityAddAddressBinding>() {

    /**
     * A new dialog is built on every tap of addrTv, so this always points at the most recent one.
     */
    private var addressDialog: BottomDialog? = null
    /**
     * The one list inside the dialog; province, city and area adapters take turns being attached
     * to it.
     */
    private var recyclerView: RecyclerView? = null
    /**
     * Null when adding a new address. Its id chooses update over add, and setupAreaAdapter writes
     * each confirmed pick back into it so a reopened dialog can restore that pick.
     */
    private var userAddressEntity: UserAddressEntity? = null

    // 省 列表索引
    var oldProvinceIndex: Int = -1
    /**
     * Together with oldProvinceIndex it locates the picked province as
     * addressList[group].addressList[child]. A value of -1 means nothing is picked. The province
     * tap handlers read the pair to clear the old select flag before they set the new one.
     */
    private var oldProvinceChildIndex: Int = -1

    // 市 列表索引
    var oldCityIndex: Int = -1
    /**
     * Child index of the picked city inside currentCityList[oldCityIndex].cityList, or -1 when
     * there is none.
     */
    private var oldCityChildIndex: Int = -1

    // 区 列表索引
    var oldAreaIndex: Int = -1
    /**
     * Child index of the picked district inside currentAreaList[oldAreaIndex].areaList, or -1 when
     * there is none.
     */
    private var oldAreaChildIndex: Int = -1

    /** 当前，城市数据 */
    private val currentCityList: MutableList<CityBeanV2> = mutableListOf()

    /** 当前，区域数据 */
    private val currentAreaList: MutableList<AreaBeanV2> = mutableListOf()

    /**
     * Holds the picks in level order: a province, an optional city, then a district. It is a var
     * because updateAddressSelection swaps in a filtered copy when a city is picked.
     */
    private var selectAddressList: MutableList<AddressV2> = mutableListOf()
    /**
     * Province groups built by loadDefaultSelected. The same list object is handed to mAdapter, so
     * it is cleared and refilled in place.
     */
    private val addressList: MutableList<AddressBean> = mutableListOf()
    /**
     * Stays null until the coroutine in getAddress finishes parsing. While it is null,
     * loadDefaultSelected leaves addressList empty.
     */
    private var addressMap: Map<String, MutableList<ProvinceBean>>? = null
    /**
     * Sent to the server as is: 1 marks the default address and 0 means not default.
     */
    private var isDefault: Int = 0
    private var mAdapter: AddressSelectAdapter? = null
    private var cityAdapter: CitySelectAdapter? = null
    private var areaAdapter: AreaSelectAdapter? = null
    /**
     * Used to size the picker dialog; for example, 2400 px gives a dialog 1920 px tall.
     */
    private var screenHeight: Int = 0
    /**
     * The dialog's row of chips, one for each picked level.
     */
    private var topLinear: LinearLayout? = null
    /**
     * The chip currently highlighted. After each rebuild of the chips it points at the last one.
     */
    private var oldText: TextView? = null
    /**
     * The level the list is showing now. A chip tap only switches lists when its tag differs from
     * this value.
     */
    private var currentSelectType = M_PROVINCE
    private val viewModel: AddAddressViewModel by viewModels()

    /**
     * All setup runs in init. The remaining arguments take the defaults declared by the base
     * class.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(R.string.add_addr)
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        // The screen height is read once here and reused every time the dialog is sized.
        screenHeight = DensityUtil.getDisplayHeight2(this@AddAddressActivity)
        userAddressEntity = intent.getParcelableExtra("address")
        binding.shrEt.setText(userAddressEntity?.recipientName ?: "")
        binding.phoneEt.setText(userAddressEntity?.mobilePhone ?: "")
        // Missing parts of the address turn into empty strings, so a new address shows an empty
        // label.
        binding.addrTv.text = "${userAddressEntity?.province ?: ""}${userAddressEntity?.city ?: ""}${userAddressEntity?.district ?: ""}"
        binding.detailsEt.setText(userAddressEntity?.detailedAddress ?: "")
        // isDefault starts at 0, so only an entity flagged 1 starts out checked.
        if (userAddressEntity?.isDefault == 1) {
            isDefault = 1
            binding.checkImg.setImageDrawable(
                ContextCompat.getDrawable(mContext, R.mipmap.addr_check_img_press)
            )
        } else {
            binding.checkImg.setImageDrawable(
                ContextCompat.getDrawable(mContext, com.jalnevel.module.common.R.mipmap.icon_not_check)
            )
        }
        // The saved names are seeded before the asset loads. That lets submit pass the district
        // check without the picker ever being opened.
        loadSelectAddressList()
        getAddress()
    }

    /** 加载以及选中的地址 */
    private fun loadSelectAddressList() {
        // Province and district are always added, even as empty strings, while the city is added
        // only when it is non-empty. This method does not clear the list, so callers that reload
        // it must clear it first.
        userAddressEntity?.let {
            selectAddressList.add(AddressV2(it.province ?: "", M_PROVINCE))
            if (!it.city.isNullOrEmpty()) {
                selectAddressList.add(AddressV2(it.city ?: "", M_CITY))
            }
            selectAddressList.add(AddressV2(it.district ?: "", M_AREA))
        }
    }

    override fun initListener() {
        super.initListener()
        binding.addrTv.setOnClickListener(this)
        binding.checkImg.setOnClickListener(this)
        binding.addAddrTv.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            // The dialog takes four fifths of the screen height. Its close button only dismisses
            // it; the picks made so far are kept.
            binding.addrTv -> {
                // 显示地址选择对话框
                addressDialog = BottomDialog(
                    mContext,
                    R.layout.dialog_address_select,
                    screenHeight * 4 / 5,
                    com.jalnevel.module.common.R.style.dialog_more_style
                )
                addressDialog?.show()
                // Builds the adapters and chooses the first list to show, based on what has been
                // picked so far.
                addressDialog?.let { dialog ->
                    initRecycler(dialog = dialog)
                }
                val view = addressDialog?.findViewById<ImageView>(R.id.closeImg)
                view?.setOnClickListener { addressDialog?.dismiss() }
            }
            // Switches isDefault between 0 and 1 and changes the icon to match.
            binding.checkImg -> {
                if (isDefault == 0) {
                    isDefault = 1
                    binding.checkImg.setImageDrawable(
                        ContextCompat.getDrawable(mContext, R.mipmap.addr_check_img_press)
                    )
                } else {
                    isDefault = 0
                    binding.checkImg.setImageDrawable(
                        ContextCompat.getDrawable(mContext, com.jalnevel.module.common.R.mipmap.icon_not_check)
                    )
                }
            }
            binding.addAddrTv -> {
                // The fields are trimmed, so input made only of spaces counts as empty.
                val shr = binding.shrEt.text.toString().trim()
                val phone = binding.phoneEt.text.toString().trim()
                val address = binding.detailsEt.text.toString().trim()
                // Any district entry counts, even one with an empty name that came from
                // loadSelectAddressList.
                val isAddr = selectAddressList.any { it.areaType == M_AREA };
                // The checks run in order (name, phone, district, detail). The first one that
                // fails shows its toast and stops the save.
                val check = when {
                    shr.isEmpty() -> {
                        ToastUtil.showToast(R.string.input_shr)
                        false
                    }

                    phone.isEmpty() -> {
                        ToastUtil.showToast(R.string.input_shr_phone)
                        false
                    }

                    !isAddr -> {
                        ToastUtil.showToast(mContext, R.string.select_addr_hint)
                        false
                    }

                    address.isEmpty() -> {
                        ToastUtil.showToast(R.string.input_xq_hint)
                        false
                    }

                    else -> true
                }
                if (check) {
                    // A level that was not picked is sent as an empty string; for example, a
                    // province with no city level sends city "".
                    val province = selectAddressList.find { it.areaType == M_PROVINCE }?.name ?: "";
                    val city = selectAddressList.find { it.areaType == M_CITY }?.name ?: "";
                    val area = selectAddressList.find { it.areaType == M_AREA }?.name ?: "";
                    // The loading dialog is dismissed inside each observer callback, whether the
                    // call succeeded or failed.
                    LoadDialog.show(mContext)
                    // A non-empty id means the address already exists, so it is updated. Anything
                    // else is added as new, and each path posts its own event flag.
                    if (!userAddressEntity?.id.isNullOrEmpty()) {
                        viewModel.updateShippingAddress(
                            userAddressEntity?.id ?: "",
                            shr,
                            phone,
                            province,
                            city,
                            area,
                            address,
                            isDefault
                        ).observe(this) {
                            LoadDialog.dismiss(mContext)
                            // Only code "0" counts as success. Any other result shows the server's
                            // msg and keeps the form open so the user can retry.
                            if (it.code == "0") {
                                // 通知刷新地址列表
                                IEventBus.post(IMessageEvent(HomeModuleConfig.UPDATE_ADDRESS_SUCCESS_FLAG, null))
                                finish()
                            } else {
                                ToastUtil.showToast(it.msg)
                            }
                        }
                    } else {
                        viewModel.addShippingAddress(
                            shr, phone, province, city, area, address, isDefault
                        )
                            .observe(this) {
                                LoadDialog.dismiss(mContext)
                                if (it.code == "0") {
                                    // 通知刷新地址列表
                                    IEventBus.post(IMessageEvent(HomeModuleConfig.ADD_ADDRESS_SUCCESS_FLAG, null))
                                    finish()
                                } else {
                                    ToastUtil.showToast(it.msg)
                                }
                            }
                    }

                }
            }
        }
    }

    /**
     * The province adapter gets two tap callbacks: the first fills the city level and the second
     * goes straight to the district level. Which one runs for a given province is up to
     * AddressSelectAdapter.
     */
    private fun initRecycler(dialog: BottomDialog) {
        recyclerView = dialog.findViewById(R.id.recyclerView)
        // With no item animator, the notifyItemChanged calls below redraw rows without a change
        // animation.
        recyclerView?.itemAnimator = null
        topLinear = dialog.findViewById(R.id.linear)
        recyclerView?.layoutManager = LinearLayoutManager(this@AddAddressActivity)

        // 省级适配器初始化
        mAdapter = AddressSelectAdapter(
            mContext,
            { map, name, i, i1 ->
                // 更新省级选中状态
                if (oldProvinceChildIndex != -1) {
                    // The bounds check guards against stored indices that no longer fit the
                    // current data.
                    if (oldProvinceIndex < (mAdapter?.data?.size ?: 0) &&
                        oldProvinceChildIndex < (mAdapter?.data?.get(oldProvinceIndex)?.addressList?.size ?: 0)
                    ) {
                        mAdapter?.data?.get(oldProvinceIndex)?.addressList?.get(oldProvinceChildIndex)?.select =
                            false
                    }
                }
                // Marks the tapped item; i is its group row and i1 its position inside that group.
                mAdapter?.data?.get(i)?.addressList?.get(i1)?.select = true
                oldProvinceChildIndex = i1   // 记录选中的省级子项索引
                // Redraws the old and new group rows and records i as the new province group.
                handleSelectionChange(i, M_PROVINCE, oldProvinceIndex) {
                    oldProvinceIndex = it
                }
                // Picking a province starts the selection over with just that province.
                updateAddressSelection(name, M_PROVINCE)
                // The city list is about to be rebuilt, so the old city flag and indices are reset
                // first.
                clearCitySelection()
                // 加载市级数据
                prepareNextLevelData(map, currentCityList) { key, value ->
                    CityBeanV2().apply {
                        this.name = key
                        @Suppress("UNCHECKED_CAST")
                        this.cityList = value as MutableList<CityBean2>
                    }
                }
                // Builds a new city adapter and attaches it to the list.
                setupCityAdapter()  // 初始化市级适配器
            },
            { map, name, i, i1 ->
                // 更新省级选中状态
                if (oldProvinceChildIndex != -1) {
                    // Same clearing as in the first callback. This one runs for provinces that go
                    // straight to districts.
                    if (oldProvinceIndex < (mAdapter?.data?.size ?: 0) &&
                        oldProvinceChildIndex < (mAdapter?.data?.get(oldProvinceIndex)?.addressList?.size ?: 0)
                    ) {
                        mAdapter?.data?.get(oldProvinceIndex)?.addressList?.get(oldProvinceChildIndex)?.select =
                            false
                    }
                }
                mAdapter?.data?.get(i)?.addressList?.get(i1)?.select = true
                oldProvinceChildIndex = i1   // 记录选中的省级子项索引
                handleSelectionChange(i, M_PROVINCE, oldProvinceIndex) {
                    oldProvinceIndex = it
                }
                updateAddressSelection(name, M_PROVINCE)
                // Resets any city state left over from an earlier province that had cities.
                clearCitySelection()
                // 直接加载区域数据
                prepareNextLevelData(map, currentAreaList) { key, value ->
                    AreaBeanV2().apply {
                        this.name = key
                        // Each element of the entry's list becomes a district, named by its
                        // toString.
                        this.areaList = value.map { AreaV2().apply { this.name = it.toString() } }.toMutableList()
                    }
                }
                setupAreaAdapter()  // 初始化区域适配器
            }
        )
        val list = selectAddressList.none { it.areaType == M_AREA }
        // True when no district has been picked yet. For an edit, the half-finished picks are
        // thrown away and the last confirmed address (or the original one) is restored at the
        // district level. For a new address, the province list is shown instead. When a district
        // is already picked, the chips are shown and the district list opens.
        if (list) {
            // 如果没有选择地址，显示省级地址列表
            currentCityList.clear()
            currentAreaList.clear()
            if (userAddressEntity != null) {
                // 编辑地址，恢复已选中的地址
                selectAddressList.clear()
                loadDefaultSelected()
                loadSelectAddressList()
                showSelectedAddress(true)
            } else {
                // 设置适配器
                recyclerView?.adapter = mAdapter
                mAdapter?.setNewInstance(addressList)
            }
        } else {
            // 如果已经选择了地址，显示已选地址列表
            showSelectedAddress(true)
        }
    }

    // 处理选择变化的通用方法
    private fun handleSelectionChange(
        newIndex: Int,
        currentSelectType: Int,
        oldIndex: Int,
        updateIndex: (Int) -> Unit
    ) {
        // The notifications go to whichever adapter is attached, which is the one whose tap led
        // here.
        this.currentSelectType = currentSelectType
        recyclerView?.adapter?.notifyItemChanged(newIndex)
        // Moving from group 3 to group 5 redraws rows 5 and 3. A second tap inside the same group
        // redraws that row only once.
        if (oldIndex != -1 && oldIndex != newIndex) {
            recyclerView?.adapter?.notifyItemChanged(oldIndex)
        }
        // The caller stores the new group index through this callback.
        updateIndex(newIndex)
    }

    // 更新地址选择状态
    private fun updateAddressSelection(name: String, i: Int) {
        // Picks at lower levels are cleared and each level keeps a single entry. For example, [A,
        // B, C] plus province D gives [D].
        if (i == M_PROVINCE) {
            selectAddressList.clear()
        }
        // A city keeps only the province. For example, [A, B, C] plus city D gives [A, D].
        if (i == M_CITY) {
            selectAddressList = selectAddressList.filter { it.areaType == M_PROVINCE }.toMutableList()
        }
        // Each call rebuilds the chips, but none of them is highlighted.
        selectAddressList.add(AddressV2(name, i));
        showSelectedAddress()
    }

    // 清除已选中的市级项并重置市级索引
    private fun clearCitySelection() {
        // getOrNull makes -1 or out-of-range indices a no-op. This has to run before
        // currentCityList is refilled, so the flag is cleared on the old object.
        currentCityList.getOrNull(oldCityIndex)?.cityList?.getOrNull(oldCityChildIndex)?.select = false
        oldCityIndex = -1
        oldCityChildIndex = -1
    }

    // 准备下一级数据的通用方法
    private fun <T> prepareNextLevelData(
        map: Map<String, List<Any>>,
        targetList: MutableList<T>,
        beanFactory: (String, List<Any>) -> T
    ) {
        // targetList is the same list the adapters hold, so its contents are replaced in place.
        targetList.clear()
        // Items are added in the map's iteration order, one group for each key.
        map.forEach { (key, value) ->
            targetList.add(beanFactory(key, value))
        }
    }

    private fun setupCityAdapter() {
        // A new adapter is built on every call. Its single callback moves from the picked city on
        // to the district level.
        cityAdapter = CitySelectAdapter(
            mContext,
            { map, name, i, i1 ->
                // 更新市级选中状态
                if (oldCityChildIndex != -1) {
                    if (oldCityIndex < (cityAdapter?.data?.size ?: 0) &&
                        oldCityChildIndex < (cityAdapter?.data?.get(oldCityIndex)?.cityList?.size ?: 0)
                    ) {
                        cityAdapter?.data?.get(oldCityIndex)?.cityList?.get(oldCityChildIndex)?.select =
                            false
                    }
                }
                // Marks the tapped city before the row redraws.
                cityAdapter?.data?.get(i)?.cityList?.get(i1)?.select = true
                oldCityChildIndex = i1
                handleSelectionChange(i, M_CITY, oldCityIndex) {
                    oldCityIndex = it
                }
                // Cuts the selection back to the province and then adds this city.
                updateAddressSelection(name, M_CITY)
                // 加载区域数据
                prepareNextLevelData(map, currentAreaList) { key, value ->
                    AreaBeanV2().apply {
                        this.name = key
                        this.areaList = value.map { AreaV2().apply { this.name = it.toString() } }.toMutableList()
                    }
                }
                // The city's districts are ready, so the list moves on to them.
                setupAreaAdapter()
            }
        )
        // The city adapter replaces whatever adapter was attached and shows currentCityList.
        recyclerView?.adapter = cityAdapter
        cityAdapter?.setNewInstance(currentCityList)
    }

    private fun setupAreaAdapter() {
        // A district tap ends the picking: it records the district, updates the label and closes
        // the dialog.
        areaAdapter = AreaSelectAdapter(
            mContext,
            { name, i, i1 ->
                // 更新区域选中状态
                if (oldAreaChildIndex != -1) {
                    // Same clearing of the old flag as at the other levels, guarded by bounds
                    // checks.
                    if (oldAreaIndex < (areaAdapter?.data?.size ?: 0) &&
                        oldAreaChildIndex < (areaAdapter?.data?.get(oldAreaIndex)?.areaList?.size ?: 0)
                    ) {
                        areaAdapter?.data?.get(oldAreaIndex)?.areaList?.get(oldAreaChildIndex)?.select =
                            false
                    }
                }
                // Marks the tapped district before the row redraws.
                areaAdapter?.data?.get(i)?.areaList?.get(i1)?.select = true
                oldAreaChildIndex = i1
                handleSelectionChange(i, M_AREA, oldAreaIndex) {
                    oldAreaIndex = it
                }
                // Renames the existing district entry, so the list never holds two of them.
                val isAddr = selectAddressList.find { it.areaType == M_AREA }
                if (isAddr != null) {
                    isAddr.name = name
                } else {
                    selectAddressList.add(AddressV2(name, M_AREA))
                }
                // Only has an effect when editing. It keeps the entity in step so that reopening
                // the dialog restores this pick.
                userAddressEntity?.province = selectAddressList.find { it.areaType == M_PROVINCE }?.name ?: ""
                userAddressEntity?.city = selectAddressList.find { it.areaType == M_CITY }?.name ?: ""
                userAddressEntity?.district = selectAddressList.find { it.areaType == M_AREA }?.name ?: ""
                // 显示选中的地址
                showSelectedAddress()
                // The levels are joined with no separator; for example, A, B and C give the label
                // "ABC".
                val sb = StringBuilder()
                selectAddressList.forEach { sb.append(it.name) }
                // Submit reads the levels from selectAddressList, not from this label.
                binding.addrTv.text = sb.toString()
                // Closing the dialog ends the pick; the next tap on addrTv builds a fresh dialog.
                addressDialog?.dismiss()
            }
        )
        recyclerView?.adapter = areaAdapter
        areaAdapter?.setNewInstance(currentAreaList)
    }

    // 显示已选择的地址
    private fun showSelectedAddress(isExistAddress: Boolean = false) {
        // Rebuilds every chip from selectAddressList on each call.
        topLinear?.removeAllViews()
        for (i in 0..<selectAddressList.size) {
            val v = selectAddressList[i]
            // Each chip gets its own inflated item view.
            val itemBinding = SelectedAddressItemBinding.inflate(layoutInflater)
            itemBinding.nameTv.text = v.name
            // With the flag set, the last chip is highlighted and the others are dark. Without it,
            // the chips keep the layout's colours.
            if (isExistAddress) {
                itemBinding.nameTv.setTextColor(
                    if (i == selectAddressList.size - 1) ContextCompat.getColor(mContext, com.jalnevel.module.common.R.color.theme_color2) else ContextCompat.getColor(
                        mContext,
                        com.jalnevel.module.common.R.color.color_333333
                    )
                )
            }
            // Once the loop ends, this points at the last chip.
            oldText = itemBinding.nameTv
            // Each chip except the last shows a divider line.
            itemBinding.line.visibleOrGone(i != selectAddressList.size - 1)
            topLinear?.addView(itemBinding.root)
            // The chip's tag stores its level, which the click handler reads back.
            itemBinding.nameTv.tag = v.areaType
            // Tapping a chip for another level moves the highlight to it and shows that level's
            // list.
            itemBinding.nameTv.setOnClickListener { tv ->
                val intValue = tv.tag as Int
                // Tapping the chip for the level already shown does nothing.
                if (intValue != currentSelectType) {
                    currentSelectType = intValue
                    oldText?.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            com.jalnevel.module.common.R.color.color_333333
                        )
                    )
                    val tempView = tv as TextView
                    tempView.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            com.jalnevel.module.common.R.color.theme_color2
                        )
                    )
                    oldText = tempView
                    changePCAList(intValue)
                }
            }
        }
        // Restoring an existing pick always opens the district list.
        if (isExistAddress) {
            currentSelectType = M_AREA
            changePCAList(M_AREA)
        }
    }

    // 根据选择类型切换地址列表
    private fun changePCAList(areaType: Int) {
        // Shows the adapter for the given level. City and district adapters are built on first
        // use; after that they are reused.
        when (areaType) {
            M_PROVINCE -> {
                // The province adapter is reattached with addressList.
                recyclerView?.adapter = mAdapter
                mAdapter?.setNewInstance(addressList)
            }

            M_CITY -> {
                // A city adapter left over from an earlier dialog is reused with the current city
                // data.
                if (cityAdapter != null) {
                    recyclerView?.adapter = cityAdapter
                    cityAdapter?.setNewInstance(currentCityList)
                } else {
                    setupCityAdapter()
                }
            }

            M_AREA -> {
                if (areaAdapter != null) {
                    recyclerView?.adapter = areaAdapter
                    areaAdapter?.setNewInstance(currentAreaList)
                } else {
                    setupAreaAdapter()
                }
            }
        }
    }

    /** 获取地址集合 */
    private fun getAddress() {
        // lifecycleScope launches on the main thread by default, so the lists are only touched
        // there.
        lifecycleScope.launch {
            // The Gson instance uses default settings and is only used for this single parse.
            val addressGson = GsonBuilder().create()
            // The asset parses into a map from a group key to that group's provinces.
            addressMap = addressGson.fromJson(
                MyPicker.getJson(mContext, "address_final_data.json"),
                object : TypeToken<Map<String, MutableList<ProvinceBean>>>() {}.type
            )
            // 初始化默认选中项
            loadDefaultSelected()
        }
    }

    /** 默认选中 */
    private fun loadDefaultSelected() {
        // The province pointers are reset and addressList is rebuilt from scratch.
        oldProvinceIndex = -1
        oldProvinceChildIndex = -1
        // The clear keeps addressList as the same object, which the adapters still reference.
        addressList.clear()
        // Each map entry becomes one province group row.
        addressMap?.forEach { (key, value) ->
            if (oldProvinceChildIndex == -1) {
                // Counting stops once the saved province is found. For example, if it sits in
                // group 1 at position 4, the index goes 0, 1 and then stays there, giving (1, 4).
                // If no match is found, it ends at the last group with a child index of -1.
                oldProvinceIndex++
            }
            val beanParent = AddressBean()
            beanParent.name = key
            beanParent.addressList = arrayListOf()
            for (i in 0..<value.size) {
                val bean = value[i]
                val beanChild = ProvinceBean()
                beanChild.name = bean.name
                beanChild.cityList = bean.cityList
                beanChild.areaList = bean.areaList
                // Matches by name only. Child lists are copied by reference into the new bean.
                if (bean.name == userAddressEntity?.province) {
                    oldProvinceChildIndex = i
                    beanChild.select = true
                    // 更新城市列表
                    oldCityIndex = -1
                    oldCityChildIndex = -1
                    currentCityList.clear()
                    // Each city map entry becomes a group; the index counting here works the same
                    // way as for provinces.
                    bean.cityList?.forEach { (key1, value1) ->
                        val newCity = CityBeanV2()
                        newCity.name = key1
                        newCity.cityList = arrayListOf()
                        if (oldCityChildIndex == -1) {
                            oldCityIndex++
                        }
                        for (i in 0..<value1.size) {
                            val cityItem = value1[i]
                            val city = CityBean2()
                            city.name = cityItem.name
                            city.areaList = cityItem.areaList
                            // A city match fills the district lists and their pointers in the same
                            // way.
                            if (cityItem.name == userAddressEntity?.city) {
                                oldCityChildIndex = i
                                city.select = true
                                // 更新区域数据
                                oldAreaIndex = -1
                                oldAreaChildIndex = -1
                                currentAreaList.clear()
                                // District groups and flags follow the same counting scheme.
                                cityItem.areaList?.forEach { (key2, value2) ->
                                    if (oldAreaChildIndex == -1) {
                                        oldAreaIndex++
                                    }
                                    val newArea = AreaBeanV2()
                                    newArea.name = key2
                                    newArea.areaList = arrayListOf()
                                    for (x in 0..<value2.size) {
                                        val areaItem = AreaV2()
                                        areaItem.name = value2[x]
                                        if (areaItem.name == userAddressEntity?.district) {
                                            oldAreaChildIndex = x
                                            areaItem.select = true
                                        }
                                        newArea.areaList?.add(areaItem)
                                    }
                                    currentAreaList.add(newArea)
                                }
                            }
                            newCity.cityList?.add(city)
                        }
                        currentCityList.add(newCity)
                    }
                    // A province with no city map takes its districts straight from areaList.
                    if (bean.cityList == null) {
                        oldAreaIndex = -1
                        oldAreaChildIndex = -1
                        currentAreaList.clear()
                        bean.areaList?.forEach { (key, value) ->
                            if (oldAreaChildIndex == -1) {
                                oldAreaIndex++
                            }
                            val newArea = AreaBeanV2()
                            newArea.name = key
                            newArea.areaList = arrayListOf()
                            for (x in 0..<value.size) {
                                val areaItem = AreaV2()
                                areaItem.name = value[x]
                                if (areaItem.name == userAddressEntity?.district) {
                                    oldAreaChildIndex = x
                                    areaItem.select = true
                                }
                                newArea.areaList?.add(areaItem)
                            }
                            currentAreaList.add(newArea)
                        }
                    }
                }
                beanParent.addressList?.add(beanChild)
            }
            addressList.add(beanParent)
        }
    }

}
