package com.jalnevel.module.common.bean

/*
考试传问题
*/
const val TOPIC_TYPE_TASK = 0  //任务
/**
 * Values stored in TaskBean.topicType; each must stay distinct, since only the integer is
 * parceled.
 */
const val TOPIC_TYPE_EXAM = 1 //考核
const val TOPIC_TYPE_RANDOM_TEST = 2 // 随堂测验
const val TOPIC_TYPE_MOCK_EXAM = 3 //模拟考试
const val TOPIC_TYPE_TEST_QUESTION = 4
