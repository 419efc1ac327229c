/*
 * Contract for a single phone() callback that implementers must provide.
 */
package com.zm.audio.kotlin.interfaces

interface IPhoneState {
    //加一个打电话的接口
    fun phone()

}
