/*
 * Lists, deletes and re-flags the user's shipping addresses. Each method forwards straight to a
 * service call and returns its LiveData.
 */
package com.jalnevel.module.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.jalnevel.module.common.bean.UserAddressEntity
import com.jalnevel.module.common.http.CommonApi
import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.home.http.Api
import com.jalnevel.module.network.bean.HttpResult

class AddressListViewModel : ViewModel() {

    fun userShippingAddressList(): LiveData<HttpResult<List<UserAddressEntity>>> {
        return HttpManager.getService(CommonApi::class.java).userShippingAddressList()
    }

    fun deleteAddress(id: String?): LiveData<HttpResult<Any>> {
        return HttpManager.getService(Api::class.java).deleteAddress(id)
    }

    fun updateDefaultAddress(id: String?, isDefault: Int): LiveData<HttpResult<Any>> {
        // Unlike the add and edit screens, isDefault travels here as a string value in a map, and
        // the id is passed as a separate argument.
        val map = HashMap<String, String>()
        map["isDefault"] = isDefault.toString()
        return HttpManager.getService(Api::class.java).updateDefaultAddress(id, map)
    }
}
