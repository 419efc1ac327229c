/*
 * Int result codes for popup clicks: OK, cancel and dismiss, numbered 0 to 2.
 */
@file:JvmName("PopClickListenerKt")

package com.jalnevel.module.common.impl

const val POP_CLICK_OK = 0
const val POP_CLICK_CANCEL = 1
const val POP_CLICK_DISMISS = 2
