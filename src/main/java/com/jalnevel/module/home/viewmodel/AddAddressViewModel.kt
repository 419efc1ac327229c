/*
 * Sends the create and edit forms of a shipping address as JSON request bodies. Both methods put
 * the fields in a map, serialize it with Gson into a UTF-8 JSON body and hand it to the matching
 * service call. They return its LiveData untouched and differ only in the added id.
 */
package com.jalnevel.module.home.viewmodel

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.google.gson.GsonBuilder
import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.home.http.Api
import com.jalnevel.module.network.bean.EmptyBean
import com.jalnevel.module.network.bean.HttpResult
import okhttp3.MediaType
import okhttp3.RequestBody

class AddAddressViewModel : ViewModel() {

    fun addShippingAddress(
        recipientName: String,
        mobilePhone: String,
        province: String,
        city: String,
        district: String,
        detailedAddress: String,
        isDefault: Int
    ): LiveData<HttpResult<EmptyBean>> {
        // Values are typed as Any so that isDefault is written as a JSON number, not a string.
        // HashMap gives the JSON keys no fixed order.
        val dataMap = HashMap<String, Any>()
        dataMap["recipientName"] = recipientName
        dataMap["mobilePhone"] = mobilePhone
        dataMap["province"] = province
        dataMap["city"] = city
        dataMap["district"] = district
        dataMap["detailedAddress"] = detailedAddress
        dataMap["isDefault"] = isDefault
        val body = RequestBody.create(
            "application/json;charset=UTF-8".toMediaTypeOrNull(),
            GsonBuilder().create().toJson(dataMap)
        )
        return HttpManager.getService(Api::class.java).addShippingAddress(body)
    }

    fun updateShippingAddress(
        id: String,
        recipientName: String,
        mobilePhone: String,
        province: String,
        city: String,
        district: String,
        detailedAddress: String,
        isDefault: Int
    ): LiveData<HttpResult<EmptyBean>> {
        val dataMap = HashMap<String, Any>()
        // The id names which stored address is overwritten, and every other field is sent in full
        // alongside it.
        dataMap["id"] = id
        dataMap["recipientName"] = recipientName
        dataMap["mobilePhone"] = mobilePhone
        dataMap["province"] = province
        dataMap["city"] = city
        dataMap["district"] = district
        dataMap["detailedAddress"] = detailedAddress
        dataMap["isDefault"] = isDefault
        val body = RequestBody.create(
            "application/json;charset=UTF-8".toMediaTypeOrNull(),
            GsonBuilder().create().toJson(dataMap)
        )
        return HttpManager.getService(Api::class.java).updateShippingAddress(body)
    }
}
