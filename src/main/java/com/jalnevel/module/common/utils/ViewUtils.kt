/*
 * Builds placeholder views for empty and failed content. Each builder inflates a shared layout
 * without a parent and then sets the image, text, text colour or click handlers inside it. The
 * overloads that take fewer arguments pass default string and image resources on to a fuller
 * overload. The returned view is detached, so the caller must add it to a container.
 */
package com.jalnevel.module.common.utils

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.jalnevel.module.common.R

object ViewUtils {
  @SuppressLint("InflateParams")
  fun emptyDataView(context: Context): View { //空数据 "暂无"
    // Uses the default "not available" text and empty_img; for example, emptyDataView(context)
    // ends up calling emptyDataView(R.string.title_not_available, R.mipmap.empty_img, context).
    return emptyDataView(R.string.title_not_available, R.mipmap.empty_img, context)
  }
  @SuppressLint("InflateParams")
  fun emptyDataView(emptyTvId: Int, context: Context): View { //空数据，提示文字自定义
    return emptyDataView(emptyTvId, R.mipmap.empty_img, context)
  }
  @SuppressLint("InflateParams")
  fun emptyDataView(emptyStr: String, context: Context): View { //空数据，提示文字自定义
    // Inflating with a null parent drops the root layout parameters from the XML, which is why
    // InflateParams is suppressed; the container that receives the view decides its size.
    val view = LayoutInflater.from(context).inflate(R.layout.base_empty_view2, null)
    view?.let {
      it.findViewById<ImageView>(R.id.empty_img)?.apply {
        setImageResource(R.mipmap.empty_img)
      }
      it.findViewById<TextView>(R.id.empty_tv)?.apply {
        text = emptyStr
      }
    }
    return view
  }
  @SuppressLint("InflateParams")
  fun emptyDataView(emptyTvId: Int, emptyImg: Int, context: Context): View { //空数据，提示文字和图标自定义
    val view = LayoutInflater.from(context).inflate(R.layout.base_empty_view2, null)
    view?.let {
      it.findViewById<ImageView>(R.id.empty_img)?.apply {
        setImageResource(emptyImg)
      }
      it.findViewById<TextView>(R.id.empty_tv)?.apply {
        setText(emptyTvId)
      }
    }
    return view
  }
  @SuppressLint("InflateParams")
  fun emptyDataWrapView(emptyStr: String, context: Context): View { //空数据，wrap高度，提示文字自定义
    // Uses base_empty_view3 rather than base_empty_view2, and the method name marks it as the
    // wrap-height variant; the image and text ids are the same.
    val view = LayoutInflater.from(context).inflate(R.layout.base_empty_view3, null)
    view?.let {
      it.findViewById<ImageView>(R.id.empty_img)?.apply {
        setImageResource(R.mipmap.empty_img)
      }
      it.findViewById<TextView>(R.id.empty_tv)?.apply {
        text = emptyStr
      }
    }
    return view
  }
  @SuppressLint("InflateParams")
  fun emptyTextView(context: Context?): View { //只显示文本 "暂无"
    return emptyTextView(R.string.title_not_available, context)
  }
  @SuppressLint("InflateParams")
  private fun emptyTextView(emptyTvId: Int, context: Context?): View { //只显示文本，提示文字自定义
    // Only the text is set, so the image shows whatever the layout itself defines.
    val view = LayoutInflater.from(context).inflate(R.layout.base_empty_view2, null)
    view?.let {
      it.findViewById<TextView>(R.id.empty_tv)?.apply {
        setText(emptyTvId)
      }
    }
    return view
  }
  @SuppressLint("InflateParams")
  fun emptyTextView(context: Context, emptyTvId: Int, textColor: Int, drawableRes: Int, onClick: () -> Unit): View { //只显示文本，提示文字、颜色、图标自定义，可点击
    val view = LayoutInflater.from(context).inflate(R.layout.base_empty_view2, null)
    val empty_tv = view.findViewById<TextView>(R.id.empty_tv)
    view?.let {
      empty_tv?.apply {
        setText(emptyTvId)
      }
      empty_tv?.apply {
        // textColor is a colour resource id, resolved through ContextCompat, not a packed ARGB
        // value.
        setTextColor(ContextCompat.getColor(context,textColor))
      }
      // The drawable goes in the right-hand slot, after the text, at its intrinsic size.
      empty_tv?.setCompoundDrawablesWithIntrinsicBounds(null,null,ContextCompat.getDrawable(context,drawableRes),null)
    }
    // The click listener is on the text view itself, so only taps on the text invoke onClick.
    empty_tv.setOnClickListener { onClick() }
    return view
  }

  @SuppressLint("InflateParams")
  fun serverErrorTextView(context: Context?): View { //服务器异常，请稍后重试
    // Same layout as the empty views, but with the "load failed, try again later" string.
    val view = LayoutInflater.from(context).inflate(R.layout.base_empty_view2, null)
    view?.let {
      it.findViewById<TextView>(R.id.empty_tv)?.apply {
        setText(R.string.load_fail_try_again_later)
      }
    }
    return view
  }
  @SuppressLint("InflateParams")
  fun serverErrorView(
    context: Context,
    @DrawableRes
    errorImgId: Int = R.mipmap.load_failure,
    transParent: Boolean = false,
    onClickRetry: () -> Unit
  ): View {//服务器异常，请稍后重试
    val view = LayoutInflater.from(context).inflate(R.layout.base_error_view2, null)
    // Transparent mode replaces the background of the inflated root, letting the content behind it
    // show through.
    if (transParent) {
      view.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
    }
    view?.let {
      it.findViewById<ImageView>(R.id.empty_img)?.apply {
        setImageResource(errorImgId)
      }
      it.findViewById<TextView>(R.id.empty_tv)?.apply {
        setText(R.string.load_fail_try_again_later)
      }
    }
    // The retry action is bound to retry_tv, which base_error_view2 must contain.
    view.findViewById<View>(R.id.retry_tv).setOnClickListener { onClickRetry() }
    return view
  }
}
