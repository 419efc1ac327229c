/*
 * Each invoke asks ViewModelProvider for the owner's PostDetailsViewModel, so repeated calls with
 * one owner return the same stored instance.
 */
package com.jalnevel.module.post.activity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.jalnevel.module.post.viewmodel.PostDetailsViewModel

internal class PostDetailsViewModelInitializer(private val owner: ViewModelStoreOwner) : Function0<ViewModel> {
    override fun invoke() = ViewModelProvider(owner).get(PostDetailsViewModel::class.java)
}
