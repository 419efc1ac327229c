/*
 * Supplies WebViewModel to Kotlin's lazy delegate; each call fetches the owner's stored instance
 * through ViewModelProvider.
 */
package com.jalnevel.module.common.fragment

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.jalnevel.module.common.viewmodel.WebViewModel

class WebViewModelProvider(private val owner: ViewModelStoreOwner): () -> WebViewModel {
    override fun invoke(): WebViewModel {
        return ViewModelProvider(owner).get(WebViewModel::class.java)
    }

}
