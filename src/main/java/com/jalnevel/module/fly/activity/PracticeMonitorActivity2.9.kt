package com.jalnevel.module.fly.activity

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import com.mapbox.mapboxsdk.geometry.LatLng
import com.jalnevel.module.common.bean.SubjectContentEntity
import com.jalnevel.module.common.bean.TrainRecordDetailEntity
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.CommonDialog
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.activity.base.BaseMonitorActivity
import com.jalnevel.module.fly.activity.field.FieldDotActivity2
import com.jalnevel.module.fly.bean.EnumFieldType
import com.jalnevel.module.fly.bean.FieldInfoEntity
import com.jalnevel.module.fly.bean.PracticeMonitorEntity
import com.jalnevel.module.fly.bean.UavFenceEntity
import com.jalnevel.module.fly.databinding.ActivityPracticeMonitor2Binding
import com.jalnevel.module.fly.map.MapBoxControl
import com.jalnevel.module.network.bean.HttpResult

// This file is one part of the PracticeMonitorActivity2 class. It covers the field list and
// fence handling, and the standard list loading. The members below are declared in other parts
// and are used here:
// private fun getViewModel(): MonitorViewModel
// private fun checkStandardTip(type: Int): Boolean
// private fun startNextPractice()
// private fun setField(data: FieldInfoEntity)
// private fun showFieldAction(show: Boolean)
// private fun getMyUavList(i: Int, entity: UavEntity? = null)
// private fun handleStandardList(type: Int, activity: PracticeMonitorActivity2, matchField: Boolean, selectSubject: SubjectContentEntity, autoNext: Boolean, result: HttpResult<*>)
class PracticeMonitorActivity2 : BaseMonitorActivity<ActivityPracticeMonitor2Binding>() {

    private lateinit var mMapControl: MapBoxControl

    private lateinit var mMonitorEntity: PracticeMonitorEntity


    //获取未删除的地块列表
    private fun getMyFieldList(fieldInfo: FieldInfoEntity) {
        getViewModel().getMyFieldList().observe(this@PracticeMonitorActivity2) { result ->
            if (result.code == "0") {
                // A "0" code with null data throws here; an empty list is handled below.
                val dataList = result.data!!
                if (dataList.isNotEmpty()){
                    val idList = dataList.map { it.id }
                    //当前地块在列表中则选择原先的地块
                    if (idList.contains(fieldInfo.id)) {
                        // The id matched, but the entity already held is re-applied, not the list
                        // entry with that id, so any newer data for the same field from the server
                        // is not used here.
                        this@PracticeMonitorActivity2.setField(mMonitorEntity.fieldEntity)
                    } else {
                        //当前已删除或者修改了地块
                        mMonitorEntity.fieldEntity = null
                        binding.tvField.text = getString(R.string.title_click_to_select_field)
                        //重新选择地块绘制地块
                        mMapControl.removeAllLayers()
                        CommonDialog.show(
                            mContext,
                            getString(
                                R.string.title_field_is_delete_pls_select_other,
                                fieldInfo.name
                            ),
                            false
                        ) { isLeft ->
                            if (!isLeft) {
                                this.getFenceInfo()
                            }
                        }
                        // The map is zoomed to level 18 on the last known UAV position, but only
                        // if a state has arrived.
                        mMsgUavState?.let {
                            mMapControl.zoomMap(18.0, LatLng(it.lat,it.lon))
                        }
                    }

                }else{
                    //当前已删除或者修改了地块
                    mMonitorEntity.fieldEntity = null

                    // Only the type whose code matches the subject's field code gets a toast. If
                    // no type matches, nothing is shown.
                    val fieldTypeList = EnumFieldType.values().toList()

                    for (fieldType in fieldTypeList) {
                        if (fieldType.type == mMonitorEntity.subjectEntity.fieldCode)
                            ToastUtil.showToast(mContext,getString(R.string.title_no_field2, fieldType.desc))
                    }

                    //如果没有地块就进到添加地块
                    if (mMonitorEntity.droneEntity != null)
                        // If there is no subject, the field code falls back to the circle type.
                        FieldDotActivity2.toActivity(
                            this@PracticeMonitorActivity2,
                            mMonitorEntity.droneEntity,
                            mMonitorEntity.subjectEntity?.fieldCode ?: EnumFieldType.CIRCLE.type,
                            true
                        )
                    else {
                        // With no drone selected, the UAV list is loaded instead of opening field
                        // creation.
                        getMyUavList(3)
                    }
                }

            } else {
                ToastUtil.showToast(mContext, result.msg ?: "")
            }
        }
    }

    // 获取当前地块的围栏信息
    private fun getFenceInfo() {
        // Does nothing unless both a field and a drone are set. After the field is cleared, this
        // stays a no-op until a field is chosen again.
        if (mMonitorEntity.fieldEntity != null && mMonitorEntity.droneEntity != null) {
            getViewModel().getFenceInfo(
                mMonitorEntity.droneEntity.id,
                mMonitorEntity.fieldEntity.id
            ).observe(this@PracticeMonitorActivity2) { result ->
                if (result.code == "0") {

                    // Null data on success means the field has no fence, and the old one is
                    // removed.
                    val fenceEntity = result.data as UavFenceEntity?

                    if (fenceEntity != null) {
                        // Subscribers get the fence through event 78 before the height tip is
                        // shown.
                        IEventBus.post(EventMsg(78, fenceEntity))
                        //开启了电子围栏多边形要提示该地块最大飞行高度
                        if (fenceEntity.openStatus == 1) {
                            if (mMonitorEntity.fieldEntity.fieldCode == EnumFieldType.POLYGON.type) {
                                // The tip shows the greatest height among the polygon's points.
                                ToastUtil.showToast(
                                    getString(
                                        R.string.tip_polygon_field_max_height,
                                        mMonitorEntity.fieldEntity!!.points.map { it.height }.max()
                                            .toString()
                                    )
                                )
                            }
                        }
                    } else {
                        //没有围栏 就停移除之前的
                        mMapControl.removeFence()
                    }
                } else {
                    // A failed request also clears the drawn fence, so no outdated fence stays on
                    // the map.
                    mMapControl.removeFence()
                    ToastUtil.showToast(this@PracticeMonitorActivity2, result.msg ?: "")
                }
            }
        }
    }

    //获取课目库列表
    private fun getStandardList(
        type: Int = 0,
        licenseId: String? = null,
        selectSubject: SubjectContentEntity,
        matchField: Boolean = false,
        autoNext: Boolean = false
    ) {
        // The same handler is used for every call, so type, matchField and autoNext decide what
        // happens after loading.
        getViewModel().getStandardList(
            standardId = licenseId,
            subjectId = selectSubject.id
        ).observe(this@PracticeMonitorActivity2) { result ->
            handleStandardList(type, this@PracticeMonitorActivity2, matchField, selectSubject, autoNext, result)
        }
    }


    companion object {

        fun toActivity(activity: Activity, trainDetailEntity: TrainRecordDetailEntity? = null) {
            val intent =
                Intent(activity, PracticeMonitorActivity2::class.java).apply {
                    // The cast picks the Parcelable overload, so a null entity can still be
                    // passed.
                    putExtra("data", trainDetailEntity as Parcelable?)
                }
            // The result comes back to the caller with request code 101.
            activity.startActivityForResult(intent, 101)
        }

        /**
         * Picks the last-selected field, or the first one if none is flagged. It stores and draws
         * that field before the optional auto-start and the fence request, since both read
         * mMonitorEntity.fieldEntity.
         */
        private fun handleFieldListByCode(
            activity: PracticeMonitorActivity2,
            autoNext: Boolean,
            result: HttpResult<MutableList<FieldInfoEntity>?>,
        ) {
            if (result.code == "0") {
                val dataList = result.data!!
                if (dataList.isNotEmpty()) {
                    //尝试取出上次选择的地块，不行就随便取一个
                    val fieldInfo =
                        dataList.find { it.isLastSelect }
                            ?: dataList[0]
                    activity.binding.tvStartPractice.visible()
                    activity.showFieldAction(true)
                    activity.binding.tvField.text = fieldInfo.name
                    // The subject's second code is copied onto the field before setField runs, so
                    // drawing and later checks see it.
                    fieldInfo.fieldSecondCode =
                        activity.mMonitorEntity.subjectEntity.fieldSecondCode
                    activity.mMonitorEntity.fieldEntity = fieldInfo
                    activity.setField(fieldInfo)
                    //满足自动进行下一操作
                    if (autoNext && activity.checkStandardTip(1)) {
                        activity.startNextPractice()
                    }
                    //请求围栏
                    activity.getFenceInfo()
                } else {

                    activity.mMonitorEntity.fieldEntity = null
                    val fieldTypeList = EnumFieldType.values().toList()

                    for (fieldType in fieldTypeList) {
                        if (fieldType.type == activity.mMonitorEntity.subjectEntity.fieldCode)
                            ToastUtil.showToast(activity.mContext,activity.getString(R.string.title_no_field2, fieldType.desc))
                    }

                    //如果没有地块就进到添加地块
                    if (activity.mMonitorEntity.droneEntity != null)
                        FieldDotActivity2.toActivity(
                            activity,
                            activity.mMonitorEntity.droneEntity,
                            activity.mMonitorEntity.subjectEntity?.fieldCode
                                ?: EnumFieldType.CIRCLE.type,
                            true
                        )
                    else {
                        activity.getMyUavList(3)
                    }
                }

            } else {
                ToastUtil.showToast(activity.mContext, result.msg ?: "")
            }
        }
    }

}
