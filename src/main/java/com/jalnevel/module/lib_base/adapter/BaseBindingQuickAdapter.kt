/*
 * Creates item holders from a supplied ViewBinding inflate function rather than a layout id:
 * BaseQuickAdapter calls onCreateDefViewHolder, which inflates the binding and wraps it in
 * BaseBindingHolder so bind code reaches typed views, while the optional callbacks are open
 * properties subclasses may override.
 */
package com.jalnevel.module.lib_base.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseBindingQuickAdapter<T, VB : ViewBinding>(
    private val inflateMethod: (LayoutInflater, ViewGroup, Boolean) -> VB,
    layoutResId: Int = -1,
    open val callback1: ((T) -> Unit)? = null,
    open val callback2: ((T, Int) -> Unit)? = null,
    open val callback3: ((T, Int, Int) -> Unit)? = null,
    open val callback: ((T, Int, View, Int) -> Unit)? = null,
    ) : BaseQuickAdapter<T, BaseBindingQuickAdapter.BaseBindingHolder<VB>>(
    layoutResId
) {
    /**
     * Keeps the binding whose root becomes the holder's itemView; binding_2 returns the same
     * instance.
     */
    class BaseBindingHolder<VB : ViewBinding>(val binding: VB) :
        BaseViewHolder(binding.root) {
        val binding_2: VB get() = binding
        // Wraps a plain item view in a ViewBinding whose root is that view
        @Suppress("UNCHECKED_CAST")
        constructor(itemView: View) : this(ViewBinding { itemView } as VB)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseBindingHolder<VB> {
        // 通过 ViewBinding 的 inflate 方法，获取所传入类的 ViewBinding 实例
        val layoutInflater = LayoutInflater.from(parent.context)
        // Passing parent with false gives the view proper layout params while leaving attachment
        // to the RecyclerView.
        val binding = inflateMethod(layoutInflater, parent, false)
        // 将 ViewBinding 存到 BaseBindingHolder，并注意是 ViewHolder 型
        return BaseBindingHolder<VB>(binding)
    }
}
