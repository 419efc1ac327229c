package com.jalnevel.module.network.http

import androidx.lifecycle.LiveData
import com.google.gson.GsonBuilder
import com.jalnevel.module.network.adapter.GsonAnyAdapter
import com.jalnevel.module.network.adapter.GsonListAdapter
import com.jalnevel.module.network.factory.LiveDataCallAdapter
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * One back end: a Retrofit client for mBaseUrl with the subclass's request interceptor and, when
 * useResponseInterceptor (off for raw downloads and streamed answers), its response interceptor.
 * Services answer as LiveData, Observable, Call or suspend functions. Setting another base URL
 * rebuilds the client for the next getService.
 */
abstract class Network(private var mBaseUrl: String, private val useResponseInterceptor: Boolean = true) {

    private var retrofit: Retrofit? = null

    abstract fun getRequestInterceptor(): Interceptor

    abstract fun getResponseInterceptor(): Interceptor

    @Synchronized
    fun setMBaseUrl(url: String) {
        mBaseUrl = url
        retrofit = null
    }

    fun <T> getService(service: Class<T>): T = getRetrofit().create(service)

    @Synchronized
    private fun getRetrofit(): Retrofit = retrofit ?: Retrofit.Builder()
        .baseUrl(mBaseUrl)
        .client(getOkHttpClient())
        .addConverterFactory(
            GsonConverterFactory.create(
                GsonBuilder()
                    .registerTypeHierarchyAdapter(List::class.java, GsonListAdapter())
                    .registerTypeAdapter(Any::class.java, GsonAnyAdapter())
                    .create()
            )
        )
        .addCallAdapterFactory(LiveDataCallAdapterFactory)
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
        .also { retrofit = it }

    private fun getOkHttpClient(): OkHttpClient {
        val builder = OkHttpClient.Builder().addInterceptor(getRequestInterceptor())
        if (useResponseInterceptor) {
            builder.addInterceptor(getResponseInterceptor())
        }
        return builder.build()
    }

    /** Serves service methods that return LiveData<HttpResult<...>>. */
    private object LiveDataCallAdapterFactory : CallAdapter.Factory() {
        override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
            if (getRawType(returnType) != LiveData::class.java) return null
            require(returnType is ParameterizedType) { "LiveData must have a type argument" }
            return LiveDataCallAdapter<Any>(getParameterUpperBound(0, returnType))
        }
    }
}
