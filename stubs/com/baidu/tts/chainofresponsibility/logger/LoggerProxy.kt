// Stand-in for the Baidu speech synthesis SDK (com.baidu.tts), for the JVM/Robolectric build: speaks nothing, reports each utterance as started and finished.
package com.baidu.tts.chainofresponsibility.logger

object LoggerProxy {
    private var printable = false

    @JvmStatic
    fun printable(enable: Boolean) {
        printable = enable
    }
}
