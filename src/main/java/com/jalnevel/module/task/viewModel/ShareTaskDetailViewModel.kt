/*
 * Declares a ViewModel that adds no requests or state to BaseViewModel.
 */
package com.jalnevel.module.task.viewModel

import android.app.Application

import com.jalnevel.module.lib_base.viewmodel.BaseViewModel

class ShareTaskDetailViewModel(application: Application) : BaseViewModel(application)
