// Stand-in for the Baidu speech synthesis SDK (com.baidu.tts), for the JVM/Robolectric build: speaks nothing, reports each utterance as started and finished.
package com.baidu.tts.client

import android.content.Context
import android.os.Handler
import android.os.Looper

class SpeechSynthesizer private constructor() {
    private val handler = Handler(Looper.getMainLooper())
    private var listener: SpeechSynthesizerListener? = null
    private val params = HashMap<String, String>()

    fun setContext(context: Context) {}
    fun setSpeechSynthesizerListener(listener: SpeechSynthesizerListener) {
        this.listener = listener
    }
    fun setAppId(appId: String) {}
    fun setApiKey(apiKey: String, secretKey: String) {}
    fun setParam(key: String, value: String) {
        params[key] = value
    }
    fun setStereoVolume(left: Float, right: Float) {}

    /** Always succeeds: 0. */
    fun initTts(mode: TtsMode) = 0

    /**
     * This reports start, then finish, on the main looper, with no audio and no synthesize or
     * progress callbacks; the Baidu SDK synthesizes and plays the text.
     */
    fun speak(text: String, utteranceId: String): Int {
        handler.post {
            listener?.onSpeechStart(utteranceId)
            listener?.onSpeechFinish(utteranceId)
        }
        return 0
    }

    fun stop() = handler.removeCallbacksAndMessages(null)

    fun release() {
        stop()
        listener = null
    }

    companion object {
        const val PARAM_SPEAKER = "speaker"
        const val PARAM_VOLUME = "volume"
        const val PARAM_SPEED = "speed"
        const val PARAM_PITCH = "pitch"
        const val PARAM_MIX_MODE = "mix_mode"
        const val MIX_MODE_HIGH_SPEED_NETWORK = "high_speed_network"

        private val single by lazy { SpeechSynthesizer() }

        @JvmStatic
        fun getInstance() = single
    }
}
