/*
 * Adapts a Retrofit Call into LiveData that emits one HttpResult for the request, and starts the
 * request only when the LiveData first gains an active observer. Successful responses pass their
 * body through. HTTP errors and transport failures become HttpResult values carrying a code and
 * message, so observers receive errors as data rather than as exceptions.
 */
package com.jalnevel.module.network.factory

import androidx.lifecycle.LiveData

import com.jalnevel.module.network.bean.HttpResult

import java.io.IOException
import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicBoolean

import retrofit2.Call
import retrofit2.Callback
import retrofit2.CallAdapter
import retrofit2.Response

class LiveDataCallAdapter<R>(private val responseType: Type) :
    CallAdapter<R, LiveData<HttpResult<*>>> {

    override fun responseType(): Type {
        return responseType
    }

    override fun adapt(call: Call<R>): LiveData<HttpResult<*>> {
        return object : LiveData<HttpResult<*>>() {
            var started = AtomicBoolean(false)
            override fun onActive() {
                super.onActive()
                // compareAndSet makes the call enqueue only once, even if observers leave and
                // return; later observers get the value LiveData keeps.
                if (started.compareAndSet(false, true)) {
                    call.enqueue(object : Callback<R> {
                        override fun onResponse(call: Call<R>, response: Response<R>) {
                            var result = HttpResult<Any?>()
                            if (response.isSuccessful) {
                                // A null body keeps the empty result instead of posting null.
                                result = response.body() as HttpResult<Any?>? ?: result
                            } else {
                                try {
                                    result.msg = response.errorBody()!!.string()
                                } catch (e: IOException) {
                                    e.printStackTrace()
                                }
                                result.data = null
                                result.code = response.code().toString()
                            }
                            postValue(result)
                        }

                        override fun onFailure(call: Call<R>, throwable: Throwable) {
                            val result: HttpResult<Any> =
                                HttpResult()
                            // "-10" tags failures reported through onFailure, set apart from the
                            // HTTP status strings such as "404" that error responses store above.
                            result.code = "-10"
                            result.data = null
                            result.msg = throwable.message
                            postValue(result)
                        }
                    })
                }
            }
        }
    }
}
