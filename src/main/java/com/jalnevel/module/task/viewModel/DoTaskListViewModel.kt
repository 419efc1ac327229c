/*
 * Declares a view model that adds nothing to BaseViewModel.
 */
package com.jalnevel.module.task.viewModel

import android.app.Application

import com.jalnevel.module.lib_base.viewmodel.BaseViewModel

class DoTaskListViewModel(application: Application) : BaseViewModel(application)
