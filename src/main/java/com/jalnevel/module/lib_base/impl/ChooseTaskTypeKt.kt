/*
 * Integer codes shared across the module: question kinds for ChooseTaskType, tenant types,
 * collection sources, scoring modes, task kinds for TaskType, attachment kinds for TaskFileType,
 * and configuration codes in steps of 1000.
 */
@file:JvmName("ChooseTaskTypeKt")

package com.jalnevel.module.lib_base.impl

const val TASK_SINGLE = 0
const val TASK_MULTIPLE = 1
const val TASK_QA = 2

const val TENANT_TYPE_VED = 0
const val TENANT_TYPE_1X = 1
const val TENANT_TYPE_BASIC = 2

const val ERROR_BANK = 1
const val COLLECT_TITLE = 2
const val ERROR_BANK_V2 = 3
//魔题限制
const val CUSTOM_SCORE = 0
const val HUNDRED_MARK_SYSTEM = 1

const val KNOW_POINT_EXERCISE = 0//知识点训练
const val PRACTICAL_OPERATION = 1//实操训练
const val EXAM_1X = 3 //VED-1X考试
const val REPAIR_COURSE = 4 //修复训练-课程
const val REPAIR_EXAM = 2 //修复训练-考试
const val REPAIR_EXERCISE = 6 //修复训练-训练
/**
 * Task-kind values overlap (THEORY and KNOW_POINT_EXERCISE are both 0; REPAIR_COURSE, SUBJECT_FLY
 * and GROUND_STATION are all 4), so a value alone cannot tell these kinds apart.
 */
const val THEORY = 0 //理论基础
const val SUBJECT_FLY = 4 //主科飞行
const val FREE_FLY = 3 //自由飞行
const val GROUND_STATION = 4 //地面站练习

const val MATCH_CUSTOM = 5 //自定义套卷

const val FILE_TYPE_VOICE = 1//语音文件
const val FILE_TYPE_IMAGE = 0
const val FILE_TYPE_VIDEO = 2
const val FILE_TYPE_FILE = 3//docx格式
const val FILE_TYPE_IMAGE_VIDEO = 4

//路由和鸿蒙过来的参数区分
const val CONFIG_TASK = 1000
const val CONFIG_EXAM = 2000
const val CONFIG_MOCK_EXAM = 3000
const val CONFIG_RANDOM = 4000
const val CONFIG_MAP = 5000
const val CONFIG_TEST_QUESTION = 6000
const val CONFIG_POST = 7000
const val CONFIG_USER = 8000
const val CONFIG_USER2 = 9000
