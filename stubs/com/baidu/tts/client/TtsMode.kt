// Stand-in for the Baidu speech synthesis SDK (com.baidu.tts), for the JVM/Robolectric build: speaks nothing, reports each utterance as started and finished.
package com.baidu.tts.client

enum class TtsMode { ONLINE }

class SpeechError

interface SpeechSynthesizerListener {
    fun onSynthesizeStart(utteranceId: String)
    fun onSynthesizeDataArrived(utteranceId: String?, audioData: ByteArray?, progress: Int, engineType: Int)
    fun onSynthesizeFinish(utteranceId: String)
    fun onSpeechStart(utteranceId: String)
    fun onSpeechProgressChanged(utteranceId: String, progress: Int)
    fun onSpeechFinish(utteranceId: String)
    fun onError(utteranceId: String, speechError: SpeechError)
}
