/*
 * Defines the Int codes that parts of the task module use to tell each other which task, exam or
 * cabin event took place, plus the database file name. The codes fall into two ranges, 1001–1022
 * and 2001–2010. Each value appears only once, so a code always leads back to exactly one
 * constant.
 */
package com.jalnevel.module.task.bean

/**
 * These are const vals, so their values are copied into the calling code at compile time. After
 * changing a value, the callers must be recompiled.
 */
class TaskModuleConfigs {
    companion object {
        const val UPDATE_VIEWPAGER_INDEX = 1001//更新任务模块fragment下标，比如从任务切换到拓展
        const val COMPLETE_CREATE_TASK_FLAG = 1002//完成出题
        const val HAVE_SUBMIT_TASK_FLAG = 1003//完成提交
        const val TASK_PAGER_MAX_FLAG = 1004//刷新本人所有任务列表
        const val STUDENT_SUBMIT_TASK_SUCCESS_FLAG = 1005//教员处-提交报告成功
        const val CHECK_TASK_SUBMIT_SUCCESS_FLAG = 1006//我的-提交报告成功
        const val CHECK_TASK_SUBMIT_FLAG = 1007//教员处-提交报告成功
        const val CHECK_TASK_NEXT_FLAG = 1008//教员处-提交报告界面，下一个
        const val TEACHER_DEL_TASK_FLAG = 1009//刷新删除任务
        const val TEACHER_EDIT_TASK_FLAG = 1010//刷新编辑任务
        const val STUDENT_SUBMIT_TASK_FLAG = 1011//教员处-提交答案周围提交
        const val STUDENT_NEXT_TASK_FLAG = 1012//教员处-任务答题界面，下一个
        const val STUDENT_SUBMIT_EXAM_SUCCESS_FLAG = 1013//教员处-发布考试成功
        const val ADD_TOPIC_FLAG = 1014//出题界面，新增题
        const val ADD_TEST_PAGER_FLAG = 1015//出题界面，新增试卷
        const val NOTIFY_UPDATE_EXERCISE_LIST_FLAG = 1016//数据库有临时数据的刷新通知EXERCISE_LIST
        /**
         * 1018 is declared before 1017, so the list is not in numeric order. Check every value in
         * both ranges before picking a new code.
         */
        const val NOTIFY_UPDATE_EXERCISE_LIST_PROGRESS_FLAG = 1018//上传service提示错误清除数据库数据重拉新数据
        const val STUDENT_DO_TASK_FLAG = 1017//学生模式，做任务成功
        /**
         * This and the next constant split "submission finished" into teacher mode and student
         * mode. 1003 carries no mode.
         */
        const val HAVE_SUBMIT_TASK_FLAG2 = 1019 //完成提交教员模式
        const val HAVE_SUBMIT_TASK_FLAG3 = 1020//完成提交学生模式
        const val HAVE_SAVE_TASK_FLAG3 = 1021//保存学生模式

        const val REPAIR_FAULT_INFO_FLAG = 1022//故障信息

        /**
         * 舱位打分，通知学员考试打分成功
         */
        const val REPAIR_GIVE_SCORE_SUCCESS_FLAG = 2003

        /**
         * 舱位考试发布成功
         */
        const val RELEASE_STATION_EXAM_SUCCESS_FLAG = 2010

        /**
         * 学员向教员展示考试列表
         */
        const val STUDENT_SUBMIT_EXAM_FLAG = 2001

        /**
         * 学员考试页点击下一个
         */
        const val STUDENT_NEXT_EXAM_FLAG = 2002

        /**
         * 状态变化通知(首页修改预约考试状态)
         */
        const val EXAM_STATUS_NOTIFY_FLAG = 2004
        /**
         * 考试开始通知
         */
        const val EXAM_START_NOTIFY_FLAG = 2005
        /**
         * 考试在考列表怎添加其它学员信号
         */
        const val EXAM_ADD_OTHER_STUDENT_FLAG = 2006

        /**
         * 考试在考列表怎添加当前学员题目
         */
        const val REPAIR_EXERCISE_ADD_STUDENT_FLAG = 2007

        /**
         * 舱位推送触发通知
         */
        const val REPAIR_TRIGGER_NOTICE_FLAG = 2008

        /**
         * 舱位推送新增学员通知
         */
        const val REPAIR_ADD_STUDENT_NOTICE_FLAG = 2009
        /**
         * This is a String file name, unlike the Int event codes. Changing it sends any code that
         * opens the database by this name to a different file.
         */
        const val DB_NAME: String = "task.db"
    }
}
