/*
 * Speaks text prompts for any map activity built on this base, using one speech synthesizer that
 * is fetched and initialised on every resume. Callers use the playWarningSound overloads, which
 * clean the text and then either start it at once, cut in on a jumpable utterance, or add it to
 * the waiting queue. The synthesizer callbacks drive the rest: onSpeechStart and onSpeechFinish
 * toggle mIsSpeaking, and onSpeechFinish drains the queue or schedules a five-second repeat of the
 * current entry. mCurrentSpeechEntity is shared by every path as the duplicate-text guard, and the
 * interval repeat switches back to the UI thread before touching it.
 */
package com.jalnevel.module.fly.activity.base

import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import androidx.viewbinding.ViewBinding
import com.baidu.tts.chainofresponsibility.logger.LoggerProxy
import com.baidu.tts.client.SpeechError
import com.baidu.tts.client.SpeechSynthesizer
import com.baidu.tts.client.SpeechSynthesizerListener
import com.baidu.tts.client.TtsMode
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.fly.bean.BaseSpeechEntity
import com.jalnevel.module.lib_base.utils.MLog
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.LinkedList
import java.util.concurrent.TimeUnit

abstract class BaseBDSpeechActivity<VB : ViewBinding>(
	override val isImmersionBar: Boolean = false,
	override val fullScreen: Boolean = true,
) : BaseMapActivity<VB>(
	isImmersionBar = isImmersionBar,
	fullScreen = fullScreen
), SpeechSynthesizerListener
{

	companion object
	{
		private const val TAG = "BaseBDSpeechActivity"
	}

	// Set only by initSpeech from the initTts result; startSpeech does nothing while it is false.
	private var mIsInit: Boolean = false
	private var mSpeechSynthesizer: SpeechSynthesizer? = null

	// 是否跳过语音播放，强制播放
	private val mIsJump: Boolean = true

	// 是否需要语音播报
	var mNeedSpeech: Boolean = true

	//当前播放的语音实体
	private var mCurrentSpeechEntity: BaseSpeechEntity? = null

	// 是否正在播放语音
	private var mIsSpeaking: Boolean = false

	// 不播放的语音信息
	private var mSkipContent: String? = null

	// 等待播放的语音信息队列
	private val mRecordSpeechEntityQueue = LinkedList<BaseSpeechEntity>()

	// 定时器
	private var mTimer: CountDownTimer? = null

	// 循环播放
	private var mObservable: Disposable? = null

	override fun onCreate(savedInstanceState: Bundle?)
	{
		super.onCreate(savedInstanceState)
		// Seed entity with empty text, so the non-null reads in playWarningSound and
		// onSpeechFinish have a value before anything is spoken; its second argument is the slot
		// playWarningSound fills with isJump.
		mCurrentSpeechEntity = BaseSpeechEntity("", true, false, false)
		// 打开日志记录
		LoggerProxy.printable(true);
	}

	override fun onResume()
	{
		super.onResume()
		// Runs on every resume, so the synthesizer is fetched and initialised again each time the
		// activity returns to the foreground.
		initSpeech()
	}

	private fun initSpeech()
	{
		mSpeechSynthesizer = SpeechSynthesizer.getInstance()
		mSpeechSynthesizer?.apply {
			// 传入Activity
			setContext(this@BaseBDSpeechActivity)
			// 传入监听器
			setSpeechSynthesizerListener(this@BaseBDSpeechActivity)
			//设置appId,appKey.secretKey
			setAppId("YOUR_APP_ID")
			setApiKey("YOUR_API_KEY", "YOUR_SECRET_KEY")
			// 合成参数
			setParams()
			// 初始化speechSynthesizer
			val res = this.initTts(TtsMode.ONLINE)
			// A non-zero result leaves mIsInit false, so every later startSpeech is a no-op until
			// a later resume succeeds.
			if (res != 0)
			{
				MLog.e(TAG, "initTts 初始化失败 + errorCode：$res")
				mIsInit = false
			} else
			{
				MLog.i(TAG, "initTts 初始化成功")
				mIsInit = true
			}
		}
	}

	private fun setParams()
	{
		mSpeechSynthesizer?.apply {
			// 设置发音人
			setParam(
				SpeechSynthesizer.PARAM_SPEAKER,
				"0"
			)
			// 设置合成的音量
			setParam(
				SpeechSynthesizer.PARAM_VOLUME,
				"9"
			)
			// 设置合成的语速
			setParam(
				SpeechSynthesizer.PARAM_SPEED,
				"6"
			)
			// 设置合成的语调
			setParam(
				SpeechSynthesizer.PARAM_PITCH,
				"5"
			)
			setParam(
				SpeechSynthesizer.PARAM_MIX_MODE,
				SpeechSynthesizer.MIX_MODE_HIGH_SPEED_NETWORK
			)
		}
	}

	// Mutes or unmutes by setting both stereo channels to 0 or 1, leaving PARAM_VOLUME unchanged;
	// does nothing before initSpeech has fetched the synthesizer.
	fun setParamVolume(voice: Boolean)
	{
		mSpeechSynthesizer?.apply {
			if (voice)
			{
				setStereoVolume(1f, 1f)
			} else
			{
				setStereoVolume(0f, 0f)
			}
		}
	}

	fun playWarningSoundAndToast(resId: Int)
	{
		val msg = getString(resId)
		playWarningSound(msg)
		ToastUtil.showToast(resId)
	}

	fun playWarningSoundAndToast(text: String)
	{
		playWarningSound(text)
		ToastUtil.showToast(text)
	}


	// Plays once; the repeatTime of Int.MAX_VALUE only matters when needRepeat is true.
	fun playWarningSound(text: String, isJump: Boolean = false)
	{
		playWarningSound(
			text = text,
			isJump = isJump,
			needRepeat = false,
			showText = true,
			skipSameTextCheck = false,
			repeatTime = Int.MAX_VALUE
		)
	}

	fun playWarningSound(
		text: String,
		needRepeat: Boolean,
		showText: Boolean,
		repeatTime: Int
	)
	{
		playWarningSound(
			text = text,
			isJump = false,
			needRepeat = needRepeat,
			showText = showText,
			skipSameTextCheck = false,
			repeatTime = repeatTime
		)
	}

	fun playWarningSound(resId: Int, isJump: Boolean = false, showText: Boolean = true)
	{
		val text = getString(resId)
		playWarningSound(
			text = text,
			isJump = isJump,
			needRepeat = false,
			showText = showText,
			skipSameTextCheck = false,
			repeatTime = Int.MAX_VALUE
		)
	}

	fun playWarningSound(
		text: String,
		isJump: Boolean,
		needRepeat: Boolean,
		showText: Boolean = true,
		skipSameTextCheck: Boolean = false,
		repeatTime: Int = Int.MAX_VALUE
	)
	{
		// Everything from the first half- or full-width bracket onward is dropped, e.g. "Turn left
		// (slow)" becomes "Turn left " with its trailing space kept.
		var realContent = text
		if (realContent.contains("(") || realContent.contains("（"))
		{
			// 截掉半角或全角括号及之后的内容
			realContent = realContent.substring(0, realContent.indexOfFirst { it == '(' || it == '（' })
		}
		realContent = handleHomophone(realContent)
		val newCurrentSpeechEntity = BaseSpeechEntity(
			realContent, isJump,
			needRepeat, showText, skipSameTextCheck, repeatTime
		)
		MLog.i(
			TAG,
			"接收到语音信息---: " + newCurrentSpeechEntity
		)
		// 正在播放，插入队列中，等待播放
		if (mIsSpeaking)
		{
			// 可执行插队的内容
			if (mCurrentSpeechEntity!!.isJumpable)
			{
				// stopSpeech also clears the whole waiting queue, so checkSpeechQueue then finds
				// it empty and speaks the new entry at once.
				stopSpeech()
				checkSpeechQueue(newCurrentSpeechEntity)
			} else
			{
				// A non-jumpable entry is never interrupted; the new one waits for onSpeechFinish.
				mRecordSpeechEntityQueue.addLast(newCurrentSpeechEntity)
			}
		} else
		{
			// When idle but entries are still queued, the new one goes behind them and the queue
			// is drained from the front.
			checkSpeechQueue(newCurrentSpeechEntity)
		}
	}

	/**
	 * 播放队列内第一个非跳过播放内容，再播放队列内容
	 */
	private fun checkSpeechQueue(speechEntity: BaseSpeechEntity)
	{
		if (mRecordSpeechEntityQueue.size > 0)
		{
			MLog.e(TAG, "add $speechEntity into queue, $mRecordSpeechEntityQueue")
			mRecordSpeechEntityQueue.addLast(speechEntity)
			playSpeechQueue(mRecordSpeechEntityQueue)
		} else
		{
			startSpeech(speechEntity)
		}
	}

	/**
	 * 语音播报队列
	 */
	private fun playSpeechQueue(speechQueue: LinkedList<BaseSpeechEntity>)
	{
		// Removes entries from the front until one qualifies: a non-jumpable entry, or the last
		// one. Jumpable entries before it are discarded unheard. Example: [A jumpable, B jumpable,
		// C non-jumpable, D] plays C and leaves D queued; [A jumpable, B jumpable] plays B. A
		// match of the current text without the skip flag is dropped and the scan goes on, so the
		// loop can end having played nothing.
		val iterator = speechQueue.iterator()
		while (iterator.hasNext())
		{
			val first = iterator.next()
			iterator.remove()
			// 非跳过的语音播报或者是最后一个
			if (!first.isJumpable || !iterator.hasNext())
			{
				// 与当前内容相同的条目会被忽略，继续查找下一条
				if (mCurrentSpeechEntity?.text == first.text && !first.isSkipSameTextCheck) continue
				startSpeech(first)
				break
			}
		}
	}

	// Never queues: while a non-jumpable entry is speaking the new text is dropped; otherwise the
	// synthesizer is stopped and the text spoken at once, with the waiting queue left as is.
	fun playWarningSoundForTrack(text: String, isJump: Boolean)
	{
		if (text.isBlank())
		{
			return
		}
		val realContent = handleHomophone(text)
		val newCurrentSpeechEntity = BaseSpeechEntity(
			realContent, isJump,
			false, true
		)
		if (mIsSpeaking)
		{
			// 当前内容不可插队，忽略新内容
			if (mCurrentSpeechEntity != null && !mCurrentSpeechEntity!!.isJumpable)
			{
				MLog.i(
					TAG,
					"mRecordSpeechEntityQueue插入：" + newCurrentSpeechEntity
							+ "\n 当前的mRecordSpeechEntityQueue：" + mRecordSpeechEntityQueue
				)
				return
			}
		}
		// 播放相同内容的话，直接跳过
		if (mCurrentSpeechEntity?.text == newCurrentSpeechEntity.text)
		{
			return
		}
		mSpeechSynthesizer?.stop()
		startSpeech(newCurrentSpeechEntity)
	}

	// Appends a pinyin tone hint after every 旋 and 重 and turns newlines into spaces; startSpeech
	// strips the hints again before showing the text.
	private fun handleHomophone(content: String): String
	{
		// 指定多音字的读音
		var realContent = content
		if (realContent.contains("旋"))
		{
			realContent = realContent.replace("旋", "旋(xuan2)")
		}
		if (realContent.contains("重"))
		{
			realContent = realContent.replace("重", "重(chong2)")
		}
		if (realContent.contains("\n"))
		{
			realContent = realContent.replace("\n", " ")
		}
		return realContent
	}

	/**
	 * 按照指定时间重复播放
	 */
	private fun countDownRepeat(entity: BaseSpeechEntity)
	{
		stopCountDownRepeat()
		// Only the first tick is used: startSpeech disposes this subscription before speaking and
		// onSpeechFinish creates a new one, so each repeat starts about five seconds after the
		// previous playback ended.
		mObservable = Observable.interval(5, TimeUnit.SECONDS)
			.subscribeOn(Schedulers.io())
			.subscribe {
				// 循环播放
				runOnUiThread { startSpeech(entity, true) }
			}
	}

	private fun stopCountDownRepeat()
	{
		mObservable?.dispose()
		mObservable = null
	}

	/**
	 * 停止播放语音信息
	 */
	private fun stopPlayRecordSound()
	{
		mRecordSpeechEntityQueue.clear()
	}

	// Drops the request if init failed, the text is blank, or, unless isRepeat, it equals the
	// current text without the skip flag. Otherwise cancels any pending repeat and records the
	// entity as current, so onSpeechFinish reads its repeat settings.
	private fun startSpeech(speechEntity: BaseSpeechEntity?, isRepeat: Boolean = false)
	{
		if (mIsInit && mSpeechSynthesizer != null)
		{
			speechEntity?.let {
				if (it.text.isNullOrBlank()) return
				// 重复播放时跳过检查
				if (!isRepeat)
				{
					// 同一条信息将被忽略
					if (mCurrentSpeechEntity != null && mCurrentSpeechEntity!!.text == it.text && !it.isSkipSameTextCheck)
					{
						return
					}
				}

				// 先停止之前的循环播放
				stopCountDownRepeat()
				mCurrentSpeechEntity = it
				// Every utterance uses id "0"; the callbacks here do not read the id.
				mSpeechSynthesizer!!.speak(speechEntity.text, "0")
				MLog.i(
					TAG,
					"开始播放，内容---$speechEntity"
				)
				if (speechEntity.isShowText == true)
				{
					runOnUiThread {
						setSpeakText(
							speechEntity.text
								.replace("(xuan2)", "")
								.replace("(chong2)", "")
						)
					}
				}
			}
		}
	}


	override fun onSynthesizeStart(utteranceId: String)
	{

	}

	override fun onSynthesizeDataArrived(
		utteranceId: String?,
		audioData: ByteArray?,
		progress: Int,
		engineType: Int
	)
	{

	}

	override fun onSynthesizeFinish(utteranceId: String)
	{

	}

	override fun onSpeechStart(utteranceId: String)
	{
		// Set when audio starts rather than when speak is called, so requests before this callback
		// see the synthesizer as idle.
		mIsSpeaking = true
	}

	override fun onSpeechProgressChanged(utteranceId: String, progress: Int)
	{

	}

	override fun onSpeechFinish(utteranceId: String)
	{
		mIsSpeaking = false
		if (mRecordSpeechEntityQueue.size > 0)
		{
			// 停止循环播放
			stopCountDownRepeat()
			// A single waiting entry plays directly, without the jumpable filtering of
			// playSpeechQueue.
			if (mRecordSpeechEntityQueue.size == 1)
			{
				startSpeech(mRecordSpeechEntityQueue.pollFirst())
			} else
			{
				playSpeechQueue(mRecordSpeechEntityQueue)
			}
		} else
		{
			// 需要重复播放
			if (mCurrentSpeechEntity!!.isNeedRepeat == true)
			{
				// 重复次数减一
				if (mCurrentSpeechEntity!!.isRepeatTime > 1)
				{
					// Example: repeatTime 3 plays once, drops to 2 and replays five seconds later,
					// then drops to 1 and stops, three plays in all; 1 or less never repeats.
					mCurrentSpeechEntity!!.isRepeatTime--
					countDownRepeat(mCurrentSpeechEntity!!)
				}
			}
		}
	}


	// Moves on through onSpeechFinish only when entries wait; with an empty queue an error also
	// ends any repeating.
	override fun onError(utteranceId: String, speechError: SpeechError)
	{
		Log.e(TAG, "onError: s=$utteranceId   speechError=$speechError")
		mIsSpeaking = false
		if (mRecordSpeechEntityQueue.size > 0)
		{
			onSpeechFinish(utteranceId)
		}
	}

	open fun setSpeakText(text: String)
	{
	}

	// Empties the waiting queue but keeps any pending repeat and the current entity;
	// stopSpeechAndRepeat clears those too.
	fun stopSpeech()
	{
		mSpeechSynthesizer?.run {
			stop()
			mIsSpeaking = false
		}
		stopPlayRecordSound()
	}

	fun stopSpeechAndRepeat()
	{
		stopCountDownRepeat()
		stopSpeech()
		// With no current entity the same text can play again on the next request.
		mCurrentSpeechEntity = null
	}

	override fun onDestroy()
	{
		// Released here and nulled, so a later initSpeech has to fetch the instance again.
		mSpeechSynthesizer?.run {
			stop()
			release()
			mSpeechSynthesizer = null
		}
		stopCountDownRepeat()
		stopPlayRecordSound()
		mCurrentSpeechEntity = null
		super.onDestroy()
	}

}
