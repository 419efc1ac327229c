/*
 * Sends user-event statistics to the backend as a JSON request body. Each post call first runs
 * init, which stores the caller's lifecycle, registers an observer that clears that reference on
 * destroy, and fills in the device and app fields that are still null, so later calls reuse them.
 * post then builds a parameter map from the cached fields, the public location fields and the
 * event arguments. It drops null entries, serializes the rest with Gson and sends it through
 * CommonApi on the IO scheduler, and the response is not acted on.
 */
package com.jalnevel.module.common.utils

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.google.gson.GsonBuilder
import com.jalnevel.module.common.app.App
import com.jalnevel.module.common.bean.AppType
import com.jalnevel.module.common.http.CommonApi
import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.lib_base.bean.BaseConfigs
import com.jalnevel.module.lib_base.utils.AppUtils
import com.jalnevel.module.network.bean.EmptyBean
import com.jalnevel.module.network.bean.HttpResult
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

/**
 * 统计数据
 */
@SuppressLint("CheckResult")
object UDataUpManager {

  /**
   * These device and app fields are filled lazily by init and cached for the lifetime of the
   * process.
   */
  private var deviceId: String? = null
  private var deviceOs: String? = null
  private var deviceIp: String? = null
  private var deviceBrand: String? = null
  private var deviceModel: String? = null
  private var appVersion: String? =  null
  /**
   * Callers set the location fields directly; they stay null and are left out of the report until
   * someone assigns them.
   */
  var addressProvince: String? = null
  var addressCity: String? = null
  var latitude: Double? = null
  var longitude: Double? = null
  private var lifecycle: Lifecycle? = null
  private val myLifecycleObserver = object : DefaultLifecycleObserver{
    override fun onDestroy(owner: LifecycleOwner) {
      super.onDestroy(owner)
      owner.lifecycle.removeObserver(this)
      // The reference is cleared only when the destroyed owner is the one most recently passed to
      // post, so a newer lifecycle is not wiped by an older one.
      if (UDataUpManager.lifecycle === owner.lifecycle) {
        UDataUpManager.lifecycle = null
      }
    }
  }

  private fun init(lifecycle: Lifecycle) {
    UDataUpManager.lifecycle = lifecycle
    lifecycle.addObserver(myLifecycleObserver)
    if (appVersion == null) {
      App.application?.let {
        appVersion = AppUtils.getVersionName(it)
      }
    }
    if (deviceId == null) {
      deviceId = DeviceUtil.getDevicesId()
    }
    if (deviceOs == null) {
      deviceOs = "Android_${DeviceUtil.getSystemVersion()} / ${DeviceUtil.getRomVersion()}"
    }
    // If application is null the field stays null and is retried on the next post; if getIP
    // returns null, an empty string is cached instead.
    if (deviceIp == null) {
      deviceIp = App.application?.let { NetUtil.getIP(it) ?: "" }
    }
    if (deviceModel == null) {
      deviceModel = DeviceUtil.getModel()
    }
    if (deviceBrand == null) {
      deviceBrand = DeviceUtil.getBrand()
    }
  }

  /**
   * 用户数据收集上报
   *  @param eventId 事件Id，用字典库
   *  @param contentId 内容Id，例如eventId 指的是发生了资讯推荐，那contentId 就是资讯Id
   * */
  fun post(lifecycle: Lifecycle, eventId: String, contentId: String? = null) {
    init(lifecycle)
    // The guide flag is checked first, so if both flags are true the report uses WRJBD_APP.
    val param = mutableMapOf<String, Any?>(
      "eventId" to eventId,
      "appType" to if (BaseConfigs.isGuideApp) AppType.WRJBD_APP.code else if (BaseConfigs.isEnterpriseApp) AppType.FK_APP.code else AppType.ZSTT_APP.code,
      "appVersion" to appVersion,
      "deviceId" to deviceId,
      "deviceOs" to deviceOs,
      "deviceIp" to deviceIp,
      "deviceBrand" to deviceBrand,
      "deviceModel" to deviceModel,
      "lat" to latitude,
      "lon" to longitude,
      "addressProvince" to addressProvince,
      "addressCity" to addressCity,
      "contentId" to contentId
    )

    // 只上报非空字段
    val notNullParam = mutableMapOf<String, Any>()
    // Null values are skipped, so a post without contentId sends JSON with no contentId key at
    // all.
    param.forEach { (key, value) ->
      if (value != null) {
        notNullParam[key] = value
      }
    }
    val json = GsonBuilder().create().toJson(notNullParam)
    val body = RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(), json)

    // onErrorReturn turns any request failure into an HttpResult with code "-20", so the failure
    // reaches onNext rather than onError.
    HttpManager.getService(CommonApi::class.java).userDataCollect(body)
      .onErrorReturn { HttpResult("-20", null, "") }
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(object : Observer<HttpResult<EmptyBean?>> {
        override fun onComplete() {
        }

        override fun onSubscribe(d: Disposable) {
        }

        override fun onNext(t: HttpResult<EmptyBean?>) {
        }

        override fun onError(e: Throwable) {
        }
      })
  }
}
