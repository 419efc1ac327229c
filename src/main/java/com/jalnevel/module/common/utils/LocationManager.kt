/*
 * Wraps the platform location service so callers can start and stop position updates and receive
 * each fix as a sticky event. initClient must run first to store the context and fetch the
 * service. start then picks a provider and registers the single listener, and release unregisters
 * it and drops the service. Each fix is written into UDataUpManager, reverse-geocoded to province
 * and city when possible, and posted with code 2002.
 */
package com.jalnevel.module.common.utils

import android.content.Context
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.os.Bundle
import android.util.Log
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.bean.MyLocation
import com.jalnevel.module.lib_base.utils.MLog
import java.util.Locale

class LocationManager {


    private var locationManager: android.location.LocationManager? = null
    private var mContext:Context? = null
    private val TAG = "LocationManager"

    /**
     * The context is replaced on every call, but the service is fetched only once until release
     * clears it.
     */
    fun initClient(context: Context) {
        this.mContext = context
        if (locationManager == null) {
            locationManager = context.getSystemService(Context.LOCATION_SERVICE) as android.location.LocationManager

        }
    }

    /**
     * Prefers GPS over network among enabled providers and asks for updates at least 2500 ms apart
     * with no minimum distance. With neither provider, or before initClient, it only logs and
     * returns.
     */
    fun start() {
        // 获取位置提供的类型
        val listProvider: List<String>? = locationManager?.getProviders(true)
        val provider: String = if (listProvider?.contains(android.location.LocationManager.GPS_PROVIDER) == true) {
            //如果是GPS
            android.location.LocationManager.GPS_PROVIDER
        } else if (listProvider?.contains(android.location.LocationManager.NETWORK_PROVIDER) == true) {
            //如果是Network
            android.location.LocationManager.NETWORK_PROVIDER
        } else {
            MLog.d("no provider")
            return
        }

        //请求定位
        locationManager?.requestLocationUpdates(provider, 2500, 0f, listener)
    }

    /**
     * After this, start does nothing until initClient fetches the service again.
     */
    fun release() {
        locationManager?.removeUpdates(listener)
        locationManager = null
    }


    //定义LocationListener对象，位置监听器
    private val listener: LocationListener = object : LocationListener {
        // Needs mContext from initClient for the Geocoder, which uses the China locale for place
        // names.
        override fun onLocationChanged(location: Location) {
            UDataUpManager.latitude = location.latitude
            UDataUpManager.longitude = location.longitude
            var myLocation = MyLocation()
            myLocation.latitude = location.latitude
            myLocation.longitude = location.longitude
            //获取地址信息
            val gc = Geocoder(mContext!!, Locale.CHINA)
            // Asks for at most one address. An IOException leaves province and city unset instead
            // of failing the update.
            var  list = try { gc.getFromLocation(location.latitude, location.longitude, 1) } catch (e: java.io.IOException) { null }
            if (null != list && list.isNotEmpty()) {
                val address = list[0]
                // A missing admin area or locality becomes an empty string.
                val province: String = address.adminArea ?: ""
                val city: String = address.locality ?: ""
                UDataUpManager.addressProvince = province
                UDataUpManager.addressCity = city
                myLocation.province = province
                myLocation.city = city
            }
            Log.d(TAG, "定位结果 $location")
            // Sticky, so a subscriber registering later still gets the latest fix.
            IEventBus.postSticky(IMessageEvent(2002, myLocation))
        }

        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
            MLog.d("onStatusChanged:provider:${provider} status:${status} ")
        }

        override fun onProviderEnabled(provider: String) {
            MLog.d("onProviderEnabled:provider:${provider}")
        }

        override fun onProviderDisabled(provider: String) {
            MLog.d("onProviderDisabled:provider:${provider}")
        }

    }

}
