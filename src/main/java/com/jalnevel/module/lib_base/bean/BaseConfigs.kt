package com.jalnevel.module.lib_base.bean

/**
 * Server addresses (changed at run time by the API config dialog) and the flavour switches of this
 * build: the regular app, neither the guide nor the enterprise one.
 */
object BaseConfigs {
    @JvmField
    var BASE_URL = "https://203.0.113.10:9030/"

    @JvmField
    var NETTY_HOST = "203.0.113.10"

    @JvmField
    var NETTY_PORT = 9070

    @JvmField
    var WEBSOCKET_URL = "ws://$NETTY_HOST:$NETTY_PORT"

    const val WX_APP_ID = "YOUR_WX_APP_ID"

    const val isDebug = false
    const val isGuideApp = false
    const val isEnterpriseApp = false
    const val isCloseHireInfo = false

    /** Rich text handed to the next web page, which clears it after showing it. */
    @JvmField
    var content: String? = null
}
