package com.jalnevel.module.common.bean

/** A plain id/name option. */
data class MockEntity(val id: String, val name: String)
