/*
 * Fetches license tasks from the home service. Both filters default to null, so it can be called
 * with no arguments, and they are forwarded unchanged.
 */
package com.jalnevel.module.home.viewmodel

import android.app.Application

import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.home.http.Api
import com.jalnevel.module.lib_base.viewmodel.BaseViewModel

class LicenseCourseListViewModel(application: Application) : BaseViewModel(application) {

    fun getLicenseTaskList(
        licenseId: String? = null,
        licenseType: String? = null
    ) = HttpManager.getService(Api::class.java).getLicenseTaskList(licenseId, licenseType)

}
