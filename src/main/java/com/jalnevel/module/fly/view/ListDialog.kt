/*
 * Shows a list of CommonSetBean items in a centered, dimmed dialog and reports the tapped item to
 * a listener, together with the type given at construction. All setup runs in the init block, so
 * the dialog is ready once constructed. The click listener can be set later, because the item
 * callback reads it only when an item is tapped.
 */
package com.jalnevel.module.fly.view

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.adapter.CommonSetListAdapter
import com.jalnevel.module.fly.bean.CommonSetBean

class ListDialog(ctx: Context, type: Int, list: List<CommonSetBean>) : Dialog(ctx, R.style.list_loading_style), View.OnClickListener {
    private lateinit var recyclerView: RecyclerView

    private var listener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    interface OnItemClickListener {
        /**
         * Receives the constructor's type, the adapter position and the bean, and is called after
         * the dialog has been dismissed.
         */
        fun onItemClickListener(type: Int, p: Int, data: CommonSetBean)

    }

    init {
        setContentView(R.layout.list_pop_view)
        recyclerView = findViewById(R.id.recyclerView)
        recyclerView.requestFocus()
        val layoutManager = LinearLayoutManager(ctx)
        layoutManager.orientation = RecyclerView.VERTICAL
        recyclerView.layoutManager = layoutManager
        recyclerView.itemAnimator = null
        val adapter = CommonSetListAdapter(ctx)
        recyclerView.adapter = adapter
        adapter.setList(list)
        adapter.setOnMyItemClickListener(object : CommonSetListAdapter.OnMyItemClickListener {
            override fun onMyItemClickListener(p: Int, data: CommonSetBean) {
                // Dismissing first means the listener runs while the dialog is already closing;
                // with a null listener the tap just closes it.
                dismiss()
                listener?.onItemClickListener(type, p, data)
            }
        })

        val dialogWindow = window
        dialogWindow?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        val params = dialogWindow!!.attributes
        // This assignment replaces the whole flag set instead of adding to it, so FLAG_DIM_BEHIND
        // is the only flag left, and dimAmount 0.5 depends on it.
        params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
        params.dimAmount = 0.5f
        params.gravity = Gravity.CENTER
        dialogWindow.attributes = params
        dialogWindow.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onClick(v: View?) {

    }
}
