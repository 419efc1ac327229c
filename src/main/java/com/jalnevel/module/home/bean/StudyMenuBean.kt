package com.jalnevel.module.home.bean

/**
 * @describe: 主菜单
 */
data class StudyMenuBean(val id: Int, val name: Int)
