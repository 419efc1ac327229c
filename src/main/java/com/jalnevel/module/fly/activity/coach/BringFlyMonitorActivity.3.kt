package com.jalnevel.module.fly.activity.coach

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.PopupWindow
import androidx.core.view.isVisible
import com.jalnevel.module.common.bean.CoachExamBean
import com.jalnevel.module.common.bean.MonitorInfoEntity
import com.jalnevel.module.common.bean.TaskParentBean
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.invisible
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.CommonDialog
import com.jalnevel.module.common.view.MyPopupWindowManager
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.activity.base.BaseMonitorActivityV2
import com.jalnevel.module.fly.databinding.ActivityBringFlyBinding
import com.jalnevel.module.fly.databinding.PracticeTypeSwitchBinding
import com.jalnevel.module.lib_base.utils.Routes
import java.util.HashMap

class BringFlyMonitorActivity : BaseMonitorActivityV2() {

    private var MONITOR_PRACTICE = 0
    private val MONITOR_EXAM = 1
    private val MONITOR_TASK = 2

    /*0练 1考 2任务*/
    private var mMonitorModel = MONITOR_PRACTICE

    private var mTaskParentBean: TaskParentBean? = null

    private var mCoachExamBean: CoachExamBean? = null


    override fun onClick(v: View) {
        super.onClick(v)
        when (v) {
            binding.tvTypeSwitch -> {
                val contentView = PracticeTypeSwitchBinding.inflate(layoutInflater)

                // The popup anchors under tvExamMissionName while that line is shown (exam and
                // task modes), otherwise under the switch button itself.
                val v: View =
                    if (binding.tvExamMissionName.isVisible) binding.tvExamMissionName else binding.tvTypeSwitch

                val mPopupWindowManager = MyPopupWindowManager(
                    v,
                    contentView.root,
                    null,
                    isFocusable = false
                )
                val mPopupWindow = mPopupWindowManager.showDropDown2(v)
                contentView.tvPractice.setOnClickListener {
                    checkIsPractice(MONITOR_PRACTICE, mPopupWindow)
                }
                contentView.tvExam.setOnClickListener {
                    checkIsPractice(MONITOR_EXAM, mPopupWindow)
                }
                contentView.tvDoTask.setOnClickListener {
                    checkIsPractice(MONITOR_TASK, mPopupWindow)
                }
                contentView.contentView.setOnClickListener {
                    mPopupWindow.dismiss()
                }

                // layoutShrinkUavAndField is hidden while the popup is open. It comes back on
                // every dismissal, because the item clicks and the background click all dismiss
                // the popup.
                binding.layoutShrinkUavAndField.invisible()
                mPopupWindow.setOnDismissListener {
                    binding.layoutShrinkUavAndField.visible()
                }
            }

            binding.tvStudentName -> {
                if (mMonitorModel == MONITOR_PRACTICE) {
                    toStudentPage()
                } else if (mMonitorModel == MONITOR_EXAM) {
                    // In exam mode the exam must be chosen before an examinee can be.
                    if (mCoachExamBean == null) {
                        toExamPage()
                    } else {
                        toExamineePage()
                    }
                } else if (mMonitorModel == MONITOR_TASK) {
                    //判断是否有任务
                    if (mTaskParentBean == null) {
                        ToastUtil.showToast(R.string.title_pls_select_task)
                        toTaskPage()
                    } else {
                        // A task is treated as not chosen when questionId, taskId and taskName are
                        // all blank. With a task but no question, the topic page for that task
                        // opens. Otherwise the student page opens.
                        if (mMonitorEntity.subjectChapterEntity?.questionId.isNullOrBlank()
                            && mMonitorEntity.subjectChapterEntity?.taskId.isNullOrBlank()
                            && mMonitorEntity.subjectChapterEntity?.taskName.isNullOrBlank()
                        ) {
                            ToastUtil.showToast(R.string.title_pls_select_task)
                            toTaskPage()
                        } else if (mMonitorEntity.subjectChapterEntity?.questionId.isNullOrBlank()) {
                            toTaskTopicPage(
                                mMonitorEntity.subjectChapterEntity?.taskId ?: "",
                                mMonitorEntity.subjectChapterEntity?.taskName ?: ""
                            )
                        } else {
                            toTaskStudentPage()
                        }
                    }

                }
            }

            binding.layoutLicenseAndStandard -> {
                if (mMonitorModel == MONITOR_PRACTICE) {
                    if (checkSubject()) {
                        toStandardPage()
                    }
                } else if (mMonitorModel == MONITOR_EXAM) {
                    // Exam and task modes send the user to the first missing choice, in order exam
                    // then examinee, or task then student, and reach the standard page only when
                    // both are set. Practice mode needs only a subject, checked by checkSubject.
                    if (mCoachExamBean == null) {
                        toExamPage()
                    } else if (mMonitorEntity.studentEntity == null) {
                        toExamineePage()
                    } else {
                        toStandardPage()
                    }
                } else if (mMonitorModel == MONITOR_TASK) {
                    //判断是否有任务
                    if (mTaskParentBean == null) {
                        toTaskPage()
                    } else {
                        //有任务，判断是否有学员
                        if (mMonitorEntity.studentEntity == null) {
                            toTaskStudentPage()
                        } else {
                            toStandardPage()
                        }
                    }
                }
            }

            binding.tvSubjectName -> {
                if (mMonitorModel == MONITOR_PRACTICE) {
                    toSubjectPage()
                } else if (mMonitorModel == MONITOR_EXAM) {
                    if (mCoachExamBean == null) {
                        toExamPage()
                    } else if (mMonitorEntity.studentEntity == null) {
                        toExamineePage()
                    } else {
                        toExamPage()
                    }
                } else if (mMonitorModel == MONITOR_TASK) {
                    //判断是否有任务
                    if (mTaskParentBean == null) {
                        toTaskPage()
                    } else {
                        if (mMonitorEntity.subjectChapterEntity?.questionId.isNullOrBlank()
                            && mMonitorEntity.subjectChapterEntity?.taskId.isNullOrBlank()
                            && mMonitorEntity.subjectChapterEntity?.taskName.isNullOrBlank()
                        ) {
                            toTaskPage()
                        } else {
                            toTaskPage()
                        }
                    }

                }
            }

            binding.tvQuickEnter -> {
                val params = HashMap<String, Any>()
                params["pageType"] = 8
                Routes.startActivity(
                    mContext,
                    "/module_fly/activity/MonitorRightContainerActivity",
                    params
                )
            }


            // In practice mode this view is gone, so a click here only acts in exam or task mode.
            binding.tvExamMissionName -> {
                if (mMonitorModel == MONITOR_EXAM) {
                    toExamPage()
                } else if (mMonitorModel == MONITOR_TASK) {
                    toTaskPage()
                }
            }
        }
    }

    /**
     * 切换云端时间、无人机和场地信息的显示和隐藏
     */
    private fun shrinkUavInfo(shrink: Boolean) {
        if (shrink) {
            binding.layoutUcloudTime.invisible()
            binding.layoutUav.invisible()
            binding.layoutField.invisible()
        } else {
            // Expanding again keeps the cloud time hidden in exam mode, matching the layout that
            // checkIsPractice set for exams.
            binding.layoutUcloudTime.visible(mMonitorModel != MONITOR_EXAM)//考试模式下不显示云端时间
            binding.layoutUav.visible()
            binding.layoutField.visible()
        }
    }

    /**
     * type is one of MONITOR_PRACTICE, MONITOR_EXAM or MONITOR_TASK. The popup is dismissed on
     * both paths before anything else is shown.
     */
    private fun checkIsPractice(type: Int, popupWindowManager: PopupWindow) {
        // A switch is refused only while mPracticing is true and a different mode is picked.
        // Picking the current mode again falls to the else branch, which re-applies that mode's
        // layout and, for exam or task, opens the container page again.
        if (mPracticing && mMonitorModel != type) {
            popupWindowManager.dismiss()
            val modelTypeStr =
                if (mMonitorModel == MONITOR_PRACTICE) getString(com.jalnevel.module.common.R.string.title_practice2)
                else if (mMonitorModel == MONITOR_EXAM) getString(com.jalnevel.module.common.R.string.mock_examination)
                else if (mMonitorModel == MONITOR_TASK) getString(com.jalnevel.module.common.R.string.title_task)
                else ""
            CommonDialog.show(
                mContext,
                getString(R.string.please_attention),
                getString(R.string.title_practicing_in_mode_pls_wait, modelTypeStr, modelTypeStr),
                getString(R.string.title_force_end_practice),
                getString(R.string.title_continue_practice_or_exam, modelTypeStr),
                singleButton = false,
                cancelable = false
            ) { confirm ->
                if (!confirm) {
                    // Only the negative button (confirm false) ends the running session: exams
                    // through forceEndExam, practice and task through stopPractice. mMonitorModel
                    // is left unchanged here, so the user has to pick the new mode again after the
                    // session ends.
                    if (mMonitorModel == MONITOR_EXAM) {
                        forceEndExam()
                    } else {
                        stopPractice()
                    }
                }
            }

        } else {
            popupWindowManager.dismiss()
            // The mode is assigned before modelTypeStr is built, so the label and icon passed to
            // switchModel describe the new mode, not the old one.
            mMonitorModel = type
            val modelTypeStr =
                if (mMonitorModel == MONITOR_PRACTICE) getString(com.jalnevel.module.common.R.string.title_practice2)
                else if (mMonitorModel == MONITOR_EXAM) getString(com.jalnevel.module.common.R.string.mock_examination)
                else if (mMonitorModel == MONITOR_TASK) getString(com.jalnevel.module.common.R.string.title_task)
                else ""
            if (type == MONITOR_PRACTICE) {
                binding.tvExamMissionName.gone()
                switchModel(true, modelTypeStr, R.mipmap.icon_monitor_type_practice, true)
            } else if (type == MONITOR_EXAM) {
                // The title shows the no-data placeholder until an exam is chosen on the page
                // opened below.
                binding.tvExamMissionName.text =
                    getString(
                        R.string.title_current_exam_name,
                        getString(com.jalnevel.module.common.R.string.no_data2)
                    )
                binding.tvExamMissionName.visible()

                val params = HashMap<String, Any>()
                params["pageType"] = 18
                Routes.startActivity(
                    mContext,
                    "/module_fly/activity/MonitorRightContainerActivity",
                    params
                )

                switchModel(false, modelTypeStr, R.mipmap.icon_monitor_type_exam, true)
                //考试模式，隐藏云端状态和云端时间。
                binding.tvUcloudSyncTip.gone()
                binding.tvUcloudSyncTip2.gone()
                binding.layoutUcloudTime.gone()
                binding.layoutBringFlyTimeShrink.gone()
            } else if (type == MONITOR_TASK) {
                // The title shows the no-data placeholder until a task is chosen on the page
                // opened below.
                binding.tvExamMissionName.text =
                    getString(
                        R.string.title_current_task_name,
                        getString(com.jalnevel.module.common.R.string.no_data2)
                    )
                binding.tvExamMissionName.visible()
                val params = HashMap<String, Any>()
                params["pageType"] = 19
                Routes.startActivity(
                    mContext,
                    "/module_fly/activity/MonitorRightContainerActivity",
                    params
                )

                switchModel(false, modelTypeStr, R.mipmap.icon_monitor_type_task, true)
            }
        }
    }

    companion object {
        fun toActivity(activity: Activity, entity: MonitorInfoEntity? = null) {
            val intent = Intent(activity, BringFlyMonitorActivity::class.java).apply {
                putExtra("data", entity)
            }
            // Opened for a result with request code 101. entity may be null and is passed under
            // the "data" extra.
            activity.startActivityForResult(intent, 101)
        }
    }
}
