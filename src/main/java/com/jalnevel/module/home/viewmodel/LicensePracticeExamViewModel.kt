/*
 * Provides requests for a license practice exam: the exam detail, the student's classes, the
 * appointment list and an exam reset. Each method returns its service call for the caller to
 * subscribe, and the reset builds its own argument map.
 */
package com.jalnevel.module.home.viewmodel

import android.app.Application

import com.jalnevel.module.common.http.CommonApi
import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.home.http.Api
import com.jalnevel.module.lib_base.viewmodel.BaseViewModel

class LicensePracticeExamViewModel(application: Application) : BaseViewModel(application) {

    /**
     * licenseId defaults to null and is forwarded unchanged.
     */
    fun getLicenseExamDetail(licenseId: String? = null) = HttpManager.getService(Api::class.java).getLicenseExamDetail(licenseId)

    fun getMyClassForStudent() = HttpManager.getService(CommonApi::class.java).getMyClassForStudent()

    fun getAppointmentList() =
        HttpManager.getService(Api::class.java).getAppointmentList()

    /**
     * The reset argument is a map holding the single key examId. It is created with an initial
     * capacity of 2.
     */
    fun resetLicenseExam(examId: String) =
        HttpManager.getService(Api::class.java).resetLicenseExam(HashMap<String, String>(2).apply {
            put("examId", examId)
        })

}
