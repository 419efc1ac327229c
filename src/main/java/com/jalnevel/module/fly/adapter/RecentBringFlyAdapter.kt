/*
 * Fills each row of a recent-flights list from a TrainRecordEntity, picking what to show first by
 * the role code given at construction and then by the record's businessType and status. The base
 * adapter inflates ItemRecentBringFlyBinding and passes each holder and item to convert, the only
 * override. convert writes the avatar, texts and visibility straight into the binding. Branch 1
 * builds the row around the student, and branch 0 around the coach or examiner. Holders are
 * reused, so any view that a path leaves alone keeps what an earlier item put there.
 */
package com.jalnevel.module.fly.adapter

import android.content.Context
import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.EnumStudentFlyMode
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.timestampToString
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.utils.TimeUtils
import com.jalnevel.module.fly.bean.TrainRecordEntity
import com.jalnevel.module.fly.databinding.ItemRecentBringFlyBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

/**
 * mContext supplies string resources and the context for glide. mType is fixed for the adapter's
 * life, so every row goes down the same branch of convert.
 */
class RecentBringFlyAdapter(
    private val mContext: Context,
    private val mType: Int //角色类型,0学员，1教练
) :
    BaseBindingQuickAdapter<TrainRecordEntity, ItemRecentBringFlyBinding>(
        ItemRecentBringFlyBinding::inflate
    ) {

    /**
     * Any mType other than 0 or 1 matches no branch, so the holder keeps exactly what its last
     * bind wrote.
     */
    override fun convert(
        holder: BaseBindingHolder<ItemRecentBringFlyBinding>,
        item: TrainRecordEntity
    ) {
        val binding = holder.binding
        when (mType) {
            1 -> {
                // The avatar comes from the student record, and default_avatar is passed to glide
                // next to the URL.
                glide(binding.itemAvatar, mContext, R.mipmap.default_avatar, item.student?.avatar)
                binding.itemName.text = item.student?.realName
                // The license text falls back in order: the lastFlyLicense name, then the
                // selectLicense name, then no_data2. Each let block ends in an assignment and
                // yields Unit, never null, so a run fallback runs only when the name before it is
                // null.
                item.student?.lastFlyLicense?.name?.let {
                    binding.itemLicense.text = mContext.getString(
                        R.string.title_license_type2,
                        item.student?.lastFlyLicense?.name
                    )
                } ?: kotlin.run {
                    item.student?.selectLicense?.name?.let {
                        binding.itemLicense.text = mContext.getString(
                            R.string.title_license_type2,
                            item.student?.selectLicense?.name
                        )
                    } ?: kotlin.run {
                        binding.itemLicense.text = mContext.getString(
                            R.string.title_license_type2,
                            mContext.getString(R.string.no_data2)
                        )
                    }

                }
                // 临时学员标识
                binding.ivTemporary.visibleOrGone(
                    item.student?.temporaryStudent() == true
                )
                // The text is set here for every status, but whether the duration is visible is
                // decided by the status block below.
                binding.itemFlyDuration.text =
                    mContext.getString(
                        com.jalnevel.module.fly.R.string.title_fly_duration,
                        TimeUtils.computingTime2(item.flyTotalTime)
                    )
                // A null grade shows title_empty inside the class-name format instead of a blank.
                binding.itemClassName.text =
                    mContext.getString(
                        R.string.title_class_name,
                        item.grade?.name ?: mContext.getString(R.string.title_empty)
                    )
                // Status 0 hides the start time and duration, and status 1 shows them, so each
                // handled status sets both views both ways. Any other status leaves itemStatus,
                // itemToBringFly, itemTime and itemFlyDuration as an earlier bind left them.
                if (item.status == 0) {
                    binding.itemStatus.text =
                        mContext.getString(
                            com.jalnevel.module.fly.R.string.title_bring_fly_status,
                            mContext.getString(com.jalnevel.module.fly.R.string.title_not_start)
                        )
                    binding.itemToBringFly.text =
                        mContext.getString(com.jalnevel.module.fly.R.string.title_to_bring_fly)
                    binding.itemTime.gone()
                    binding.itemFlyDuration.gone()
                } else if (item.status == 1) {
                    binding.itemStatus.text =
                        mContext.getString(
                            com.jalnevel.module.fly.R.string.title_bring_fly_status,
                            mContext.getString(com.jalnevel.module.fly.R.string.title_under_way)
                        )
                    binding.itemToBringFly.text =
                        mContext.getString(com.jalnevel.module.fly.R.string.title_to_bring_fly_continue)
                    binding.itemTime.text =
                        mContext.getString(
                            R.string.title_start_time,
                            item.beginTime?.timestampToString()
                        )
                    binding.itemTime.visible()
                    binding.itemFlyDuration.visible()
                }
                // This block runs after the status block, so for FLY_ONESELF the name and button
                // text set here replace those set above. A businessType outside these three codes
                // leaves itemType and itemClassName unchanged.
                when (item.businessType) {
                    EnumStudentFlyMode.FLY_WITH_COACH_APPOINTMENT.code -> {
                        binding.itemType.text =
                            mContext.getString(R.string.title_appointment_bring_fly)
                        // Only appointment flights show the class name. The other two modes hide
                        // it, because the row may have been bound to an appointment before.
                        binding.itemClassName.visible()
                    }
                    EnumStudentFlyMode.FLY_WITH_COACH_DIRECT.code -> {
                        binding.itemType.text = mContext.getString(R.string.title_direct_bring_fly)
                        binding.itemClassName.gone()
                    }
                    EnumStudentFlyMode.FLY_ONESELF.code -> {
                        binding.itemType.text = mContext.getString(R.string.title_fly_oneself)
                        binding.itemClassName.gone()
                        //自助飞行
                        binding.itemName.text =
                            if (item.roleCode == 1) item.coachName else item.student?.realName
                                ?: ""
                        binding.itemToBringFly.text =
                            mContext.getString(com.jalnevel.module.fly.R.string.title_to_fly_continue)
                    }
                }
                // A null student or a null flag counts as false, so the cloud icon is hidden.
                binding.ivSyncCloud.visibleOrGone(item.student?.sync2Ucloud == true)

            }
            0 -> {
                // On this branch the avatar is the coach's, not the student's.
                glide(binding.itemAvatar, mContext, R.mipmap.default_avatar, item.coachAvatar)
                // The class name is hidden first and shown again only for appointment flights, at
                // the visibleOrGone further down.
                binding.itemClassName.gone()
                item.student?.lastFlyLicense?.name?.let {
                    binding.itemLicense.text = mContext.getString(
                        R.string.title_license_type2,
                        item.student?.lastFlyLicense?.name
                    )
                } ?: kotlin.run {
                    item.student?.selectLicense?.name?.let {
                        binding.itemLicense.text = mContext.getString(
                            R.string.title_license_type2,
                            item.student?.selectLicense?.name
                        )
                    } ?: kotlin.run {
                        binding.itemLicense.text = mContext.getString(
                            R.string.title_license_type2,
                            mContext.getString(R.string.no_data2)
                        )
                    }

                }
                // For both coach-led modes, examinerType 0 names the coach and any other value
                // names mangerName, inside the title_coach2 format.
                if (item.businessType == EnumStudentFlyMode.FLY_WITH_COACH_APPOINTMENT.code || item.businessType == EnumStudentFlyMode.FLY_WITH_COACH_DIRECT.code) {
                    //约飞 直飞
                    binding.itemName.text = mContext.getString(
                        R.string.title_coach2, if (item.examinerType == 0)
                            item.coachName
                        else
                            item.mangerName
                    )
                    // The action button is hidden for coach-led modes and shown only for
                    // self-flight, so a reused row does not keep a stale button.
                    binding.itemToBringFly.gone()
                    binding.itemFlyDuration.text = mContext.getString(
                        com.jalnevel.module.fly.R.string.title_fly_duration,
                        TimeUtils.computingTime2(item.flyTotalTime)
                    )
                    binding.itemClassName.text =
                        mContext.getString(
                            R.string.title_class_name,
                            item.grade?.name ?: mContext.getString(R.string.title_empty)
                        )
                    binding.itemClassName.visibleOrGone(item.businessType == EnumStudentFlyMode.FLY_WITH_COACH_APPOINTMENT.code)
                    // The status handling is the same as branch 1, except that the button text is
                    // not touched here.
                    if (item.status == 0) {
                        binding.itemStatus.text =
                            mContext.getString(
                                com.jalnevel.module.fly.R.string.title_bring_fly_status,
                                mContext.getString(com.jalnevel.module.fly.R.string.title_not_start)
                            )

                        binding.itemTime.gone()
                        binding.itemFlyDuration.gone()
                    } else if (item.status == 1) {
                        binding.itemStatus.text =
                            mContext.getString(
                                com.jalnevel.module.fly.R.string.title_bring_fly_status,
                                mContext.getString(com.jalnevel.module.fly.R.string.title_under_way)
                            )
                        binding.itemTime.text =
                            mContext.getString(
                                R.string.title_start_time,
                                item.beginTime?.timestampToString()
                            )
                        binding.itemTime.visible()


                        binding.itemFlyDuration.visible()
                    }
                } else if (item.businessType == EnumStudentFlyMode.FLY_ONESELF.code) {
                    //自助飞行
                    binding.itemName.text =
                        if (item.roleCode == 1) item.coachName else item.student?.realName
                            ?: ""
                    // Self-flight always shows the under-way status, the start time and the
                    // duration, whatever item.status holds.
                    binding.itemStatus.text =
                        mContext.getString(
                            com.jalnevel.module.fly.R.string.title_bring_fly_status,
                            mContext.getString(com.jalnevel.module.fly.R.string.title_under_way)
                        )
                    binding.itemToBringFly.text =
                        mContext.getString(com.jalnevel.module.fly.R.string.title_to_fly_continue)
                    binding.itemToBringFly.visible()

                    binding.itemTime.text =
                        mContext.getString(
                            R.string.title_start_time,
                            item.beginTime?.timestampToString()
                        )
                    binding.itemTime.visible()

                    binding.itemFlyDuration.text = mContext.getString(
                        com.jalnevel.module.fly.R.string.title_fly_duration,
                        TimeUtils.computingTime2(item.flyTotalTime)
                    )
                    binding.itemFlyDuration.visible()
                }
                // Scans every EnumStudentFlyMode and writes the desc resource of the one whose
                // code equals businessType. For example, a businessType equal to FLY_ONESELF.code
                // shows FLY_ONESELF.desc. If no code matches, itemType keeps its old text.
                EnumStudentFlyMode.values().toList().forEach {
                    if (item.businessType == it.code) {
                        binding.itemType.text = mContext.getString(it.desc)
                    }
                }
                // This branch always hides the cloud-sync icon, whatever the student's sync flag
                // says.
                binding.ivSyncCloud.gone()
            }
        }
    }

}
