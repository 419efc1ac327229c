package com.jalnevel.module.task.activity

/**
 * File-private constants; only code in this file can refer to them.
 */
private const val NO_HANDLE = 0
private const val HANDING = 1
