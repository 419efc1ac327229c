/*
 * Declares a binding-based fragment that also implements the SmartRefreshLayout refresh and
 * load-more listener, so it can be registered as the handler for both gestures of a RefreshLayout.
 */
package com.jalnevel.module.task.fragment

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.jalnevel.module.lib_base.fragment.BaseBindingFragment
import com.jalnevel.module.task.databinding.ErrorBankFragmentBinding

class ErrorBankFragment : BaseBindingFragment<ErrorBankFragmentBinding>(),OnRefreshLoadMoreListener {

    override fun onRefresh(refreshLayout: RefreshLayout) {
        TODO("Not yet implemented")
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        TODO("Not yet implemented")
    }
}
