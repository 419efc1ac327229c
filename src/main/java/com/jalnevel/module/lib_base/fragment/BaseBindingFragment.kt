/*
 * A base fragment that inflates a ViewBinding typed by its VB argument, calls its creation hooks,
 * and tears down subscriptions when its view is destroyed. onCreateView builds the binding, then
 * runs onStateCreate() and onStateCreate(savedInstanceState) in that order before returning the
 * root. EventBus registration and listener setup happen only if a subclass calls init.
 * onDestroyView undoes the registration and disposes the tracked Disposables.
 */
package com.jalnevel.module.lib_base.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.jalnevel.module.lib_base.ktx.ViewBindingUtil
import com.jalnevel.module.lib_base.utils.KeyboardUtils
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException

@Suppress("UNCHECKED_CAST")
open class BaseBindingFragment<VB : ViewBinding> : Fragment(), View.OnClickListener {
    /**
     * Records whether register was called, so onDestroyView unregisters only a registered
     * instance.
     */
    private var isRegister: Boolean = false

    lateinit var binding: VB

    open var disposableList: MutableList<Disposable> = mutableListOf<Disposable>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val layoutInflater = layoutInflater
        binding = ViewBindingUtil.inflateWithGeneric(this, layoutInflater)
        onStateCreate()
        onStateCreate(savedInstanceState)
        return binding.root
    }


    /**
     * This class never calls init itself. Registering the same instance twice makes EventBus
     * throw.
     */
    open fun init(isRegister: Boolean = true) {
        registerEventBus(isRegister)
        initListener()
    }

    open fun initListener(){}

    open fun onStateCreate() {}

    open fun onStateCreate(savedInstanceState: Bundle?) {}

    override fun onClick(v: View?) {
        KeyboardUtils.hideSoftInput(requireActivity())
    }

    open fun registerEventBus(isRegister: Boolean) {
        this.isRegister = isRegister
        if (isRegister) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * The type parameter T is erased to Object, so this subscriber matches every event posted to
     * the default bus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Throws(JSONException::class)
    open fun <T> onEventBusMessage(event: T) { onMessageEvent(event) }

    @Throws(JSONException::class)
    open fun <T> onMessageEvent(event: T) {}

    override fun onDestroyView() {
        super.onDestroyView()
        if (isRegister) {
            EventBus.getDefault().unregister(this)
        }
        // Only Disposables that are still active are disposed. The list itself is left as it is.
        if (disposableList.size > 0) {
            for (disposable in disposableList) {
                if (!disposable.isDisposed) {
                    disposable.dispose()
                }
            }
        }
    }

}
