/*
 * Prepares requests for creating and editing a hiring post, and forwards detail lookup and
 * deletion to the Api service from HttpManager, returning each call's LiveData unchanged. submit
 * and update follow the same path. Label names become maps with fresh UUIDs, and fields go into a
 * map. Null entries are filtered out, and the rest is serialized with Gson into a JSON
 * RequestBody. The two differ only in how optional fields and missing coordinates are placed into
 * the map, and no state is kept between calls.
 */
package com.jalnevel.module.home.viewmodel

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.google.gson.GsonBuilder
import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.home.bean.HireInfoDetailsBean
import com.jalnevel.module.home.http.Api
import com.jalnevel.module.network.bean.EmptyBean
import com.jalnevel.module.network.bean.HttpResult
import java.util.UUID
import okhttp3.MediaType
import okhttp3.RequestBody

class ReleaseHirePostViewModel : ViewModel() {

    /**
     * 新增求职信息(labelList key: name)
     */
    fun submit(
        name: String,
        descriptions: String,
        benefits: String,
        experience: Int?,
        qualifications: Int?,
        minSalary: String,
        maxSalary: String,
        phone: String,
        address: String?,
        latitude: Double?,
        longitude: Double?,
        area: String?,
        city: String?,
        province: String?,
        id: String?,
        onlySave: Boolean,
        tenantId: String?,
        labelList: List<String>?,
    ): LiveData<HttpResult<String>> {
        // Each label name becomes a map with a new random UUID as uid, so repeated calls give new
        // uids even for unchanged names. A null labelList leaves this list empty, and it is still
        // sent as label: [].
        val labels = arrayListOf<HashMap<String, Any>>()
        labelList?.forEach {
            labels.add(
                hashMapOf(
                    "name" to it,
                    "uid" to UUID.randomUUID()
                )
            )
        }

        val paramsHableMap = hashMapOf<String, Any?>().apply {
            address?.let {
                put("address", address)
            }
            // addressLocation is added only when both coordinates are present, so a single
            // coordinate on its own is dropped.
            if (latitude != null && longitude != null) {
                put("addressLocation", hashMapOf("latitude" to latitude, "longitude" to longitude))
            }
            area?.let {
                put("area", area)
            }
            put("benefits", benefits)

            city?.let {
                put("city", city)
            }
            put("descriptions", descriptions)
            experience?.let {
                put("experience", experience)
            }
            // id and tenantId may be null here; filterValues below removes null entries before
            // serialization, so they are then left out of the JSON.
            put("id", id)
            put("label", labels)
            // Empty salary text leaves the key out; any other text is parsed to Int.
            if (maxSalary.isNotEmpty()) {
                put("maxSalary", maxSalary.toInt())
            }
            if (minSalary.isNotEmpty()) {
                put("minSalary", minSalary.toInt())
            }
            put("name", name)
            put("onlySave", onlySave)
            put("phone", phone)
            province?.let {
                put("province", province)
            }
            qualifications?.let {
                put("qualifications", qualifications)
            }
            put("tenantId", tenantId)
        }

        // Null-valued entries are removed, then a new Gson instance serializes the map, which is
        // sent with a UTF-8 JSON media type.
        return HttpManager.getService(Api::class.java).recruitmentAdd(
            RequestBody.create(
                "application/json;charset=UTF-8".toMediaTypeOrNull(),
                (paramsHableMap.filterValues { it != null } as Any).let {
                    if (it is String) {
                        it
                    } else {
                        GsonBuilder().create().toJson(it)
                    }
                }
            )
        )
    }

    /**
     * 修改求职信息
     */
    fun update(
        name: String,
        descriptions: String,
        benefits: String,
        experience: Int?,
        qualifications: Int?,
        minSalary: String,
        maxSalary: String,
        phone: String,
        address: String?,
        latitude: Double?,
        longitude: Double?,
        area: String?,
        city: String?,
        province: String?,
        id: String?,
        onlySave: Boolean,
        tenantId: String?,
        labelList: List<String>?,
    ): LiveData<HttpResult<String>> {
        val labels = arrayListOf<HashMap<String, Any>>()
        labelList?.forEach {
            labels.add(
                hashMapOf(
                    "name" to it,
                    "uid" to UUID.randomUUID()
                )
            )
        }

        // Every key is put unconditionally, but nulls are still removed by filterValues below, so
        // the fields sent match submit except for addressLocation.
        val paramsHableMap = hashMapOf<String, Any?>().apply {
            put("address", address)
            // Unlike submit, addressLocation is always sent, and a missing coordinate becomes 0.0:
            // latitude 30.5 with no longitude sends {latitude: 30.5, longitude: 0.0}.
            put("addressLocation", hashMapOf("latitude" to (latitude ?: 0.0), "longitude" to (longitude ?: 0.0)))
            put("area", area)
            put("benefits", benefits)

            put("city", city)
            put("descriptions", descriptions)
            put("experience", experience)
            put("id", id)
            put("label", labels)
            // Empty salary text is omitted, as in submit. Any other text must be a whole number,
            // or toInt throws NumberFormatException.
            put("maxSalary", maxSalary.takeIf { it.isNotEmpty() }?.toInt())
            put("minSalary", minSalary.takeIf { it.isNotEmpty() }?.toInt())
            put("name", name)
            put("onlySave", onlySave)
            put("phone", phone)
            put("province", province)
            put("qualifications", qualifications)
            put("tenantId", tenantId)
        }

        return HttpManager.getService(Api::class.java).recruitmentUpdate(
            RequestBody.create(
                "application/json;charset=UTF-8".toMediaTypeOrNull(),
                (paramsHableMap.filterValues { it != null } as Any).let {
                    if (it is String) {
                        it
                    } else {
                        GsonBuilder().create().toJson(it)
                    }
                }
            )
        )
    }

    /**
     * 获取求职信息详情
     */
    fun getHireInfoDetails(id: String?): LiveData<HttpResult<HireInfoDetailsBean>> {
        return HttpManager.getService(Api::class.java).getHireInfoDetails(
            id
        )
    }

    /**
     * 删除求职信息
     */
    fun deleteHire(id: String): LiveData<HttpResult<EmptyBean>> {
        return HttpManager.getService(Api::class.java).deleteHire(id)
    }
}
