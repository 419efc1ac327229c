/*
 * Source-only IntDef that lets lint limit an annotated Int to the three POP_CLICK constants.
 */
package com.jalnevel.module.common.impl

import androidx.annotation.IntDef

@Retention(AnnotationRetention.SOURCE)
@IntDef(POP_CLICK_OK, POP_CLICK_CANCEL,POP_CLICK_DISMISS)
annotation class PopClickType
