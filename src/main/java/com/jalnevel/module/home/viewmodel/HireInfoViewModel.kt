/*
 * Searches hiring posts with filters and lists hiring companies. getHireList puts every filter
 * into a map, copies only the non-null entries into a LinkedHashMap and sends that as a JSON body.
 * getHireCompanyList takes no arguments.
 */
package com.jalnevel.module.home.viewmodel

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.google.gson.GsonBuilder
import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.home.bean.CompanySettleBean
import com.jalnevel.module.home.bean.HireInfoDetailsBean
import com.jalnevel.module.home.http.Api
import com.jalnevel.module.network.bean.BaseResponseList
import com.jalnevel.module.network.bean.HttpResult

import okhttp3.MediaType
import okhttp3.RequestBody

class HireInfoViewModel :ViewModel() {

    /**
     * 获取招聘列表
     */
    fun getHireList(
            searchType: Int = 0,
            company: String?,
            experience: List<Int>?,
            salaryMin:Int,
            salaryMax:Int,
            keywords:String?,
            latitude: Double?,
            longitude: Double?,
            name:String?,
            qualifications:List<Int>?,
            mPageIndex: Int):LiveData<HttpResult<BaseResponseList<HireInfoDetailsBean>>>{



        // searchType, min, max, size and page are non-null Ints and are always sent. company,
        // experience, keywords, latitude, longitude, name and qualifications are omitted when
        // null, and Gson writes the two lists as JSON arrays.
        var map: MutableMap<String, Any?> = HashMap() //请求参数
        map.put("searchType",searchType)
        map.put("company",company)
        map.put("experience",experience)
        map.put("min",salaryMin)
        map.put("max",salaryMax)
        map.put("keywords",keywords)
        map.put("latitude",latitude)
        map.put("longitude",longitude)
        map.put("name",name)
        map.put("qualifications",qualifications)
        // The page size is fixed at 20, and mPageIndex is passed as given with no offset.
        map.put("size",20)
        map.put("page",mPageIndex)



        val gson = GsonBuilder().create()
        //把其他参数 作为body
        //过滤掉value为空的参数
        val bodyMap: MutableMap<String, Any?> = LinkedHashMap()
        val entrySet: Set<Map.Entry<String, Any?>> = map.entries
        for (entry in entrySet) {
            if (entry.value != null) {
                bodyMap[entry.key] = entry.value
            }
        }
        val bodyMapJson = gson.toJson(bodyMap)
        val requestBody = RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(), bodyMapJson)
        return  HttpManager.getService(Api::class.java).getHireList(requestBody)

    }

    /**
     * 招聘企业列表
     */
    fun getHireCompanyList():LiveData<HttpResult<List<CompanySettleBean>>>{
        return  HttpManager.getService(Api::class.java).getHireCompanyList()
    }
}
