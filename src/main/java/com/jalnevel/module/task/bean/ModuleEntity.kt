package com.jalnevel.module.task.bean

/**
 * A repair-training module: its tab name and the code its fault list is loaded by.
 */
data class ModuleEntity(
    val name: String = "",
    val code: String = ""
)
