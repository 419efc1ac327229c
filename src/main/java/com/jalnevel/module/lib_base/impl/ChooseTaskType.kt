package com.jalnevel.module.lib_base.impl

import androidx.annotation.IntDef

//单选题，多选题，问答题
@IntDef(TASK_SINGLE, TASK_MULTIPLE, TASK_QA)
@Retention(AnnotationRetention.SOURCE)
annotation class ChooseTaskType
