package com.jalnevel.module.lib_base.activity

import android.Manifest
import android.app.Application
import android.content.Intent
import com.jalnevel.module.lib_base.R
import com.jalnevel.module.lib_base.bean.FileTypeBean
import com.jalnevel.module.lib_base.databinding.HintPopView3Binding
import com.jalnevel.module.lib_base.impl.FileSelectCallback
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BaseBindingFileActivityTest {

    class PickActivity : BaseBindingFileActivity<HintPopView3Binding>()

    private val results = mutableListOf<Pair<Int, List<FileTypeBean>?>>()
    private val callback = object : FileSelectCallback {
        override fun onSelectResult(fileType: Int, list: List<FileTypeBean>?) {
            results += fileType to list
        }
    }

    @Before
    fun grantStorage() {
        AppStatusManager.mAppStatus = 1
        shadowOf(RuntimeEnvironment.getApplication() as Application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    @Test
    fun aVoiceRecordingChoiceIsHandedBackAtOnce() {
        val activity = Robolectric.buildActivity(PickActivity::class.java).setup().get()

        activity.myRequestPermissions(1, callback, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), R.string.tip_permission, R.string.read_external_storage)

        assertEquals(listOf(1 to null), results)
    }

    @Test
    fun aFileChoiceOpensTheSystemChooser() {
        val activity = Robolectric.buildActivity(PickActivity::class.java).setup().get()

        activity.myRequestPermissions(3, callback, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), R.string.tip_permission, R.string.read_external_storage)

        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(1003, started.requestCode)
        assertEquals(Intent.ACTION_CHOOSER, started.intent.action)
        assertEquals("*/*", started.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.type)
    }
}
