/*
 * Declares an empty ViewModel that only inherits BaseViewModel's behaviour.
 */
package com.jalnevel.module.task.viewModel

import android.app.Application

import com.jalnevel.module.lib_base.viewmodel.BaseViewModel

class ReleaseTaskViewModel(application: Application) : BaseViewModel(application) {

}
