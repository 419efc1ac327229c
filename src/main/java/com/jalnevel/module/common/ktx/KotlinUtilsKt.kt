/*
 * Independent extension helpers for Glide image loading, Gson conversion to JSON strings and
 * OkHttp request bodies, Locale.CHINA date formatting, list joining, paged list display and view
 * sizing. Each call builds its own Gson or SimpleDateFormat, so the helpers share no state. The
 * paging helper drives a BaseBindingQuickAdapter from an HttpResult code, with an optional
 * LoadingAndRetryManager and MySmartRefreshLayout choosing between the empty, content and retry
 * views.
 */
@file:JvmName("KotlinUtilsKt")

package com.jalnevel.module.common.ktx

import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import android.view.WindowManager
import android.widget.ImageView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.bumptech.glide.Glide
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.jalnevel.module.common.R
import com.jalnevel.module.common.app.App
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.MySmartRefreshLayout
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.network.bean.BaseResponseList
import com.jalnevel.module.network.bean.HttpResult
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody


/**
 * 适配器的图片加载
 * @param path 图片路径
 */
fun ImageView.glide(context: Context, place: Int, path: Any?) {
    // Glide.with(context) ties the request to that context's lifecycle, and the placeholder shows
    // until the path has loaded.
    Glide.with(context).load(path).placeholder(place).into(this)
}

/**
 * 头像加载
 * @param path 图片路径
 */
fun ImageView.glidePortrait(
    context: Context,
    path: Any?,
    place: Int = R.mipmap.default_avatar
) {
    Glide.with(context).load(path).placeholder(place).into(this)
}

/**
 * 适配器的图片加载
 * @param path 图片路径
 */
fun ImageView.glide(context: Context, path: Any?) {
    Glide.with(context).load(path).into(this)
}


fun <T> T.toJson(): String {
    val json = GsonBuilder().create()
    return json.toJson(this)
}


fun <T> T.toJson3(): String {
    val json = GsonBuilder().create()
    return json.toJson(this)
}


fun <T> T.toJsonV2(): String {
    // Only fields marked with Gson's @Expose are written, and all other fields are left out of the
    // JSON.
    val json = GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()
    return json.toJson(this)
}


fun <T> T.toBody(): RequestBody {
    // A String receiver is sent unchanged, and any other value is first serialized with a default
    // Gson.
    val param =
        if (this is String) {
            this
        } else {
            val json = GsonBuilder().create()
            json.toJson(this)
        }
    return RequestBody.create(
        "application/json;charset=UTF-8".toMediaTypeOrNull(),
        param
    )
}

fun <T> T.toBodyV2(): RequestBody {
    val param = if (this is String) {
        this
    } else {
        this.toJsonV2()
    }
    return RequestBody.create(
        "application/json;charset=UTF-8".toMediaTypeOrNull(),
        param
    )
}


inline fun <reified T> String.fromJsonArray(): List<T> {
    // The anonymous TypeToken subclass keeps List<T> with the reified T, so Gson builds elements
    // of type T rather than generic maps.
    return GsonBuilder().create().fromJson<List<T>>(this, object : TypeToken<List<T>>() {}.type)
}


inline fun <reified T> String.fromJson(): T {
    val gson = GsonBuilder().create()
    return gson.fromJson(this, T::class.java)

}


/**
 * Because T is reified, this returns the simple class name of the static type T, not of the
 * runtime object.
 */
inline fun <reified T> T.TAG(): String = T::class.java.simpleName


/**
 * `Timestamp` 转 `String`, 默认格式为 `yyyy-MM-dd HH:mm`
 */
fun Long.timestampToString(format: String = "yyyy-MM-dd HH:mm") =
    SimpleDateFormat(format, Locale.CHINA).format(Date(this))

fun Long.timestampToString2(format: String = "yyyy-MM-dd HH:mm:ss") =
    SimpleDateFormat(format, Locale.CHINA).format(Date(this))

fun Long.timestampToString3(format: String = "yyyy.MM.dd") =
    SimpleDateFormat(format, Locale.CHINA).format(Date(this))

/**
 * `String` 转 `Timestamp`, 默认格式为 `yyyy-MM-dd HH:mm`
 */
fun String.stringToTimestamp(format: String = "yyyy-MM-dd HH:mm") =
    SimpleDateFormat(format, Locale.CHINA).parse(this)!!.time

/**
 * The last day of a `yyyy-MM` month, as `yyyy-MM-dd`.
 */
fun String.monthLastDay() = Calendar.getInstance().apply {
    // Parsing with yyyy-MM gives midnight on the first day of the month, and setting DATE to its
    // actual maximum moves to the last day, so a 30-day month yields day 30. A string that does
    // not match the pattern makes parse throw.
    timeInMillis = stringToTimestamp("yyyy-MM")
    set(Calendar.DATE, getActualMaximum(Calendar.DATE))
}.timeInMillis.timestampToString("yyyy-MM-dd")


/**
 * List转String逗号拼接
 */
fun <T> List<T>.listToString(): String {
    val stringBuilder = StringBuilder()
    // Appends each element's toString with a comma between neighbours, so [1, 2, 3] gives "1,2,3"
    // and an empty list gives an empty string.
    for (i in 0 until this.size) {
        stringBuilder.append(this[i])
        if (i < this.size - 1) {
            stringBuilder.append(",")
        }
    }
    return stringBuilder.toString()
}

/**
 * This is the plain-function form. Without JvmName it would compile to the same static name and
 * parameter as the extension above and clash with it.
 */
@JvmName("listToStringOf")
fun <T> listToString(list: List<T>): String = list.listToString()

/**
 * List转String横线拼接
 */
fun <T> List<T>.listToStringV2(): String {
    val stringBuilder = StringBuilder()
    for (i in 0 until this.size) {
        stringBuilder.append(this[i])
        if (i < this.size - 1) {
            stringBuilder.append("-")
        }
    }
    return stringBuilder.toString()
}

/**
 * 分页列表数据展示
 */
fun <T> BaseBindingQuickAdapter<T, *>.showList(
    mContext: Context,
    mLoadingManager: LoadingAndRetryManager?,
    refreshLayout: MySmartRefreshLayout? = null,
    result: HttpResult<*>,
    isLoad: Boolean,
    modifyData: ((list: MutableList<T>) -> MutableList<T>)? = null
) {
    refreshLayout?.finishRefresh()
    refreshLayout?.finishLoadMore()
    result.code.let {
        when (it) {
            "0" -> {
                result.data?.let { data ->
                    val mData = data as BaseResponseList<T>
                    // Load-more stays enabled only while the response's loadMoreEnable() allows
                    // further pages.
                    refreshLayout?.setEnableLoadMore(mData.loadMoreEnable())

                    // modifyData may replace the records before they are shown; when it is null,
                    // the records are used unchanged.
                    val newData = modifyData?.invoke(mData.records) ?: mData.records

                    if (!MyTextUtil.isValidate(newData)) {
                        // An empty first page shows the empty view. An empty later page leaves the
                        // list and the views as they are.
                        if (!isLoad) {
                            mLoadingManager?.setEmpty(
                                mContext,
                                R.string.no_data,
                                R.mipmap.empty_img
                            )
                            mLoadingManager?.showEmpty()
                        }

                    } else {
                        // A first page replaces the adapter's data, and a later page appends to
                        // it.
                        if (!isLoad) setNewInstance(newData)
                        else addData(newData)

                        mLoadingManager?.showContent()
                    }
                }
            }

            "-20" -> {
                ToastUtil.showToast(mContext, mContext.getString(R.string.server_error))
                mLoadingManager?.showRetry()
            }

            else -> {
                // Any other code shows the server's msg, or an empty string when msg is null, and
                // then offers retry.
                ToastUtil.showToast(mContext, result.msg ?: "")
                mLoadingManager?.showRetry()
            }
        }
    }
}


/**
 * AC这里应该传this
 * T 这里传ViewModel
 * 用法： private val mViewModel: PersonViewModel by viewModels()
 */
inline fun <reified T : ViewModel> ViewModelStoreOwner.viewModels() = lazy {
    // The ViewModelProvider is built lazily, on first access. The receiver's ViewModelStore keeps
    // one instance per class.
    ViewModelProvider(this).get(T::class.java)
}

// 转换px值
fun Number.toPx(): Float {
    // resources  系统资源
    val resources = Resources.getSystem()
    // Uses the system display metrics, so 10 at density 3.0 returns 30.5.
    val displayMetrics = resources.displayMetrics
    // 这里的0.5的作用是为了四舍五入用
    return this.toFloat() * displayMetrics.density + 0.5f
}


/**
 * 屏幕宽度的百分比
 */
fun Float.sw(): Float {
    val dm = DisplayMetrics()
    val wm =
        App.application!!.applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    wm.defaultDisplay.getMetrics(dm)
    // Gives a fraction of the default display's width in pixels: 0.5f on a 1080-pixel-wide display
    // gives 540.
    return dm.widthPixels * this
}

/**
 * 屏幕高度的百分比
 */
fun Float.sh(): Float {
    val dm = DisplayMetrics()
    val wm =
        App.application!!.applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    wm.defaultDisplay.getMetrics(dm)
    return dm.heightPixels * this
}


fun String.toast() {
    ToastUtil.showToast(this)
}
