/*
 * Base ViewModel that holds RxJava subscriptions registered by subclasses and disposes each
 * still-active one when the ViewModel is cleared.
 */
package com.jalnevel.module.lib_base.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import io.reactivex.disposables.Disposable

open class BaseViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * 解除订阅，防止内存泄露
     */
    var disposableList: MutableList<Disposable> = mutableListOf()


    override fun onCleared() {
        super.onCleared()
        if (disposableList.size > 0) {
            for (disposable in disposableList){
                // Already-disposed entries are skipped.
                if (!disposable.isDisposed) {
                    disposable.dispose()
                }
            }
        }
    }
}
