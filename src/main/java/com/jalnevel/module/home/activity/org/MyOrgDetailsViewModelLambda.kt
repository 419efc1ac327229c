/*
 * Fetches MyOrgDetailsViewModel from the owner's ViewModelStore, so repeated calls on the same
 * owner return the same instance until that store is cleared.
 */
package com.jalnevel.module.home.activity.org

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.jalnevel.module.home.viewmodel.MyOrgDetailsViewModel

/**
 * 获取viewModel
 */
class MyOrgDetailsViewModelLambda(private val owner: ViewModelStoreOwner) : () -> MyOrgDetailsViewModel {
    override fun invoke(): MyOrgDetailsViewModel {
        return ViewModelProvider(owner)[MyOrgDetailsViewModel::class.java]
    }
}
