package com.jalnevel.module.common.view

import android.content.Context
import android.util.AttributeSet

/**
 * Label container that wraps its children onto new rows, as AutoNewLineLayout does.
 */
class MyLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AutoNewLineLayout(context, attrs)
