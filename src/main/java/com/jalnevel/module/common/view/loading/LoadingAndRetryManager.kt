/*
 * Puts a FrameLayout where the content view stood and stacks the content with a loading, an empty
 * and a retry layout inside it, so switching state only changes visibility. The constructor does
 * the swap and hands the retry view to the listener. show then makes exactly one of the four views
 * visible and sets the rest to GONE. The setEmpty methods fill the empty layout's text and image,
 * and do nothing when that layout lacks the matching id.
 */
package com.jalnevel.module.common.view.loading

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.jalnevel.module.common.R
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * Wraps a content view in a frame that shows one of four states: content, loading, empty or retry.
 * The content keeps its place and layout params in its parent.
 */
class LoadingAndRetryManager(content: View?, listener: OnLoadingAndRetryListener) {
    private val container: FrameLayout
    private val contentView: View
    private val loadingView: View
    private val emptyView: View
    private val retryView: View

    init {
        // A null content view throws IllegalArgumentException here.
        val view = requireNotNull(content)
        contentView = view
        container = FrameLayout(view.context)
        val parent = view.parent as? ViewGroup
        if (parent is RefreshLayout) {
            // The refresh layout lays out only its registered content, so the frame is registered.
            parent.setRefreshContent(container)
        } else if (parent != null) {
            // The frame takes the content's index and layout params, so the siblings and the
            // parent's layout rules see no change.
            val index = parent.indexOfChild(view)
            val params = view.layoutParams
            parent.removeView(view)
            parent.addView(container, index, params)
        }
        // -1 is MATCH_PARENT on both sides, so the content fills the frame.
        container.addView(view, FrameLayout.LayoutParams(-1, -1))
        val inflater = LayoutInflater.from(view.context)
        // These are inflated against the frame without attaching, so their root layout params are
        // built for a FrameLayout. They are added just below and drawn above the content in this
        // order.
        loadingView = inflater.inflate(R.layout.base_loading_layout, container, false)
        emptyView = inflater.inflate(R.layout.base_empty_view2, container, false)
        retryView = inflater.inflate(R.layout.base_error_view2, container, false)
        listOf(loadingView, emptyView, retryView).forEach { container.addView(it) }
        // The retry button takes the tap, as in ViewUtils.serverErrorView.
        listener.setRetryEvent(retryView.findViewById<View>(R.id.retry_tv) ?: retryView)
        showContent()
    }

    private fun show(view: View) {
        listOf(contentView, loadingView, emptyView, retryView).forEach {
            it.visibility = if (it === view) View.VISIBLE else View.GONE
        }
    }

    fun showContent() = show(contentView)

    fun showLoading() = show(loadingView)

    fun showEmpty() = show(emptyView)

    fun showRetry() = show(retryView)

    fun setEmpty(context: Context, textId: Int, imgId: Int) = setEmpty(context, context.getString(textId), imgId)

    fun setEmpty(context: Context, text: String, imgId: Int) {
        setEmptyText(text)
        setEmptyImg(imgId)
    }

    fun setEmptyText(textId: Int) = setEmptyText(emptyView.context.getString(textId))

    fun setEmptyText(text: String) {
        emptyView.findViewById<TextView>(R.id.empty_tv)?.text = text
    }

    fun setEmptyImg(imgId: Int) {
        emptyView.findViewById<ImageView>(R.id.empty_img)?.setImageResource(imgId)
    }
}
