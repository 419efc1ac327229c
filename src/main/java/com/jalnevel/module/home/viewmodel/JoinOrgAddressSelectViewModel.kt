/*
 * Looks up an address for a latitude and longitude through the common service and returns that
 * call to the caller.
 */
package com.jalnevel.module.home.viewmodel

import androidx.lifecycle.ViewModel

import com.jalnevel.module.common.http.CommonApi
import com.jalnevel.module.common.http.HttpManager

class JoinOrgAddressSelectViewModel : ViewModel() {

    fun getAddress(lat: Double, lng: Double) = HttpManager.getService(CommonApi::class.java).getAddress(lat, lng)

}
