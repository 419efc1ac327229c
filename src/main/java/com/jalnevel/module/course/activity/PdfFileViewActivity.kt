/*
 * Shows a local PDF in a vertically scrolling viewer, taking the file path and screen title from
 * the launching intent's "filePath" and "name" extras. onCreate registers the screen with
 * StackManager and calls init, and the init override builds and loads the viewer. onDestroy
 * removes the screen from StackManager again. The activity itself serves as the viewer's
 * page-change and page-error listener.
 */
package com.jalnevel.module.course.activity

import android.os.Bundle
import android.util.Log
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener
import com.github.barteksc.pdfviewer.util.FitPolicy
import com.jalnevel.module.common.utils.StackManager
import com.jalnevel.module.course.databinding.ActivityPdfFileViewBinding
import com.jalnevel.module.lib_base.activity.BaseBindingFileActivity
import java.io.File

class PdfFileViewActivity : BaseBindingFileActivity<ActivityPdfFileViewBinding>(),
    OnPageChangeListener, OnLoadCompleteListener, OnPageErrorListener {
    private val mFilePath: String? by lazy {
        intent.getStringExtra("filePath")
    }

    private val mName: String? by lazy {
        intent.getStringExtra("name")
    }

    private var pageNumber = 0
    private val TAG = "PdfViewActivity"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StackManager.getStackManager().pushActivity(this)
        // This two-argument call still reaches the three-argument override below, because an
        // override inherits the base declaration's default value for isFullStatus.
        init(mName, true)
    }

    override fun init(title: String?, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        // super.init runs before the viewer is built. Pages fit the view width, open at the first
        // page and scroll vertically with no spacing, snapping or fling between them.
        binding.pdfView.fromFile(File(mFilePath))
            .enableSwipe(true)
            .swipeHorizontal(false)
            .enableDoubletap(true)
            .defaultPage(0)
            .onPageChange(this)
            .onPageError(this)
            .enableAnnotationRendering(false)
            .scrollHandle(null)
            .enableAntialiasing(true)
            .spacing(0)
            .autoSpacing(false)
            .pageFitPolicy(FitPolicy.WIDTH)
            .fitEachPage(false)
            .pageSnap(false)
            .pageFling(false)
            .nightMode(false)
            .load()
    }

    override fun onPageChanged(page: Int, pageCount: Int) {
        // Keeps the latest page index the viewer reports through this listener.
        pageNumber = page
    }

    override fun onPageError(page: Int, t: Throwable?) {
        // A page that fails is only logged with its index and error, and nothing is shown to the
        // user.
        Log.e(
            TAG, "Cannot load page $page t=$t"
        )
    }

    override fun loadComplete(nbPages: Int) {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the pushActivity call in onCreate.
        StackManager.getStackManager().popActivity(this)
    }
}
