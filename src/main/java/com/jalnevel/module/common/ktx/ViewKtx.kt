/*
 * Kotlin helpers for views: visibility switches, a click listener that drops repeated taps, text
 * watchers reduced to one callback, soft keyboard show and hide, sizing a placeholder to the
 * status or navigation bar, popups, lazy view lookups for dialogs, and forwarding list results to
 * an adapter. Several extensions have a plain-function twin taking the view as an argument.
 * JvmName fixes the Java class name these compile into as ViewKtxKt.
 */
@file:JvmName("ViewKtxKt")

package com.jalnevel.module.common.ktx

import android.app.Dialog
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.jalnevel.module.common.impl.PopClickListener
import com.jalnevel.module.common.view.MyPopupWindowManager
import com.jalnevel.module.common.view.MySmartRefreshLayout
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.lib_base.utils.DensityUtil
import com.jalnevel.module.network.bean.HttpResult

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/** gone(false) shows the view again. */
fun View.gone(gone: Boolean = true) {
    // GONE frees the view's layout space, unlike INVISIBLE, which keeps it.
    visibility = if (gone) View.GONE else View.VISIBLE
}

fun View.visibleOrGone(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.visibleOrInvisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

fun visible(vararg views: View) = views.forEach { it.visible() }

fun invisible(vararg views: View) = views.forEach { it.invisible() }

fun gone(vararg views: View) = views.forEach { it.gone() }

/**
 * Without this name, the plain form and the visibleOrGone extension would both compile to the same
 * static visibleOrGone(View, boolean) in ViewKtxKt and clash.
 */
@JvmName("visibleOrGoneOf")
fun visibleOrGone(view: View, visible: Boolean) = view.visibleOrGone(visible)

/** Ignores clicks that follow the last handled one within [interval] ms. */
fun View.clickNoRepeat(interval: Long = 500, action: (View) -> Unit) {
    // Each call keeps its own lastClick inside the listener it installs, replacing any earlier
    // click listener. The first click always passes because lastClick starts at 0. With interval
    // 500 and taps at t, t+300 and t+600, the second tap is dropped and the third runs.
    var lastClick = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        if (lastClick == 0L || now - lastClick >= interval) {
            lastClick = now
            action(it)
        }
    }
}

fun TextView.afterTextChange(after: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            // A null Editable is passed on as an empty string.
            after(s?.toString() ?: "")
        }
    })
}

fun TextView.onTextChange(change: (CharSequence, Int, Int, Int) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            change(s ?: "", start, before, count)
        }
        override fun afterTextChanged(s: Editable?) {}
    })
}

fun View.openKeyBoard() {
    // Focus comes first because showSoftInput acts on the focused view.
    requestFocus()
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun View.hideKeyBoard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(windowToken, 0)
}

private fun View.setHeight(height: Int) {
    val lp = layoutParams
    // Does nothing while the view has no layout params; reassigning them makes the view lay out
    // again at the new height.
    if (lp != null) {
        lp.height = height
        layoutParams = lp
    }
}

/** Sizes a placeholder view to the status bar's height. */
fun View.statusDefaultHeight() = setHeight(DensityUtil.getStatusHeighByDensity(context))

/** Sizes a placeholder view to the navigation bar's height. */
fun View.navigationBarDefaultHeight() {
    // getIdentifier returns 0 when the system has no such dimen, and the height then becomes 0.
    val id = resources.getIdentifier("navigation_bar_height", "dimen", "android")
    setHeight(if (id > 0) resources.getDimensionPixelSize(id) else 0)
}

/** Shows this layout as a full-screen popup over [parent]; buttons report to [listener]. */
fun View.showPop(parent: View, listener: PopClickListener?): PopupWindow =
    MyPopupWindowManager(parent, this, listener).show()

/**
 * Renamed for the same reason as visibleOrGoneOf: the showPop extension already compiles to
 * showPop(View, View, PopClickListener).
 */
@JvmName("showPopOf")
fun showPop(view: View, parent: View, listener: PopClickListener?): PopupWindow =
    view.showPop(parent, listener)

/**
 * lazy defers findViewById to the first access, so the property may be declared before the dialog
 * has its content; a missing id throws BindResourceError.
 */
fun <V : View> Dialog.bindView(id: Int): Lazy<V> =
    lazy { findViewById<V>(id) ?: throw BindResourceError(id, "view") }

fun <V : View> DialogFragment.bindView(id: Int): Lazy<V> =
    lazy { view?.findViewById<V>(id) ?: dialog?.findViewById<V>(id) ?: throw BindResourceError(id, "view") }

fun <T> showList(
    adapter: BaseBindingQuickAdapter<T, *>,
    mContext: Context,
    mLoadingManager: LoadingAndRetryManager?,
    refreshLayout: MySmartRefreshLayout? = null,
    result: HttpResult<*>,
    isLoad: Boolean,
    modifyData: ((list: MutableList<T>) -> MutableList<T>)? = null
) = adapter.showList(mContext, mLoadingManager, refreshLayout, result, isLoad, modifyData)
