package com.jalnevel.module.common.ktx

import android.content.Context
import android.widget.ImageView

/*
 * The extensions of KotlinUtilsKt.kt called in plain form, with the receiver as the first argument.
 */

fun timestampToString(time: Long, format: String = "yyyy-MM-dd HH:mm") = time.timestampToString(format)

fun glide(view: ImageView, context: Context, place: Int, path: Any?) = view.glide(context, place, path)

fun glide(view: ImageView, context: Context, path: Any?) = view.glide(context, path)

fun glidePortrait(view: ImageView, context: Context, path: Any?) = view.glidePortrait(context, path)
