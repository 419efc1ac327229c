/*
 * Page envelope that adds two optional extra payloads of type E.
 */
package com.jalnevel.module.network.bean

class BaseChildResponseList<T,E> : BaseResponseList<T>() {
    var extData :E?=null
    var extend :E?=null
}
