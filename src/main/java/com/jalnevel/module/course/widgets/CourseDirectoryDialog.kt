/*
 * Shows a course's directory as a tree list in a dialog pinned to the right edge, at full height
 * and three fifths of the screen width. show(...) puts the CourseEntity into the arguments as a
 * Parcelable, stores a callback in the companion and shows the fragment. onViewCreated reads the
 * entity back and fills a CourseNodeTreeAdapter with its node tree. onCreateView and onStart both
 * set the window height, and the size applied in onStart is the one that takes effect.
 */
package com.jalnevel.module.course.widgets

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalnevel.module.common.bean.CourseEntity
import com.jalnevel.module.common.ktx.bindView
import com.jalnevel.module.course.R
import com.jalnevel.module.course.adapter.CourseNodeTreeAdapter

open class CourseDirectoryDialog : DialogFragment(), View.OnClickListener {

    private val mRecyclerView by bindView<RecyclerView>(R.id.recyView)
    private lateinit var mAdapterCourse: CourseNodeTreeAdapter
    private lateinit var mCourseEntity: CourseEntity

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Sets the animation style and full height on the window before the content is inflated.
        dialog?.window?.apply {
            attributes.windowAnimations = R.style.CommonDialog
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT
        }
        // Inflating with a null parent drops the root's layout parameters, so the window size
        // comes only from the window attributes set here and in onStart.
        return inflater.inflate(R.layout.dialog_course_directory, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // The non-null assertion makes COURSE_DATA mandatory; showing the dialog without it
            // throws here.
            mCourseEntity = it.getParcelable(COURSE_DATA)!!
            mRecyclerView.layoutManager = LinearLayoutManager(context)
            mAdapterCourse = CourseNodeTreeAdapter()
            mRecyclerView.adapter = mAdapterCourse
            // The list is set once when the view is created and is not refreshed afterwards.
            mAdapterCourse.setList(mCourseEntity.getNodeTreeEntity(""))
        }
    }

    override fun onStart() {
        super.onStart()
        dialog ?: return
        val window = dialog!!.window!!
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        val params: WindowManager.LayoutParams = dialog!!.window!!.attributes
        params.height = WindowManager.LayoutParams.MATCH_PARENT
        // For example, a 1080 px wide screen gives a 648 px wide panel.
        params.width = displayMetrics.widthPixels * 3 / 5
        params.gravity = Gravity.RIGHT
        dialog!!.window!!.attributes = params
    }

    override fun onClick(v: View) {
        when (v.id) {

        }
    }

    companion object {
        private const val COURSE_DATA = "courseData"
        private var dialog: CourseDirectoryDialog? = null
        private var listener: OnEditListener? = null

        /**
         * Replaces any stored listener and dialog reference, then shows a new instance under the
         * tag "dialog".
         */
        fun show(
            context: FragmentActivity,
            courseDirect: CourseEntity,
            receive: (Double, Double) -> Unit
        ) {
            // Adapts the lambda to OnEditListener so it receives the two Double values passed to
            // onFinishEdit.
            listener = object : OnEditListener {
                override fun onFinishEdit(height: Double, speed: Double) {
                    receive.invoke(height, speed)
                }

            }
            dialog = CourseDirectoryDialog()
            val bundle = Bundle().apply {
                putParcelable(COURSE_DATA, courseDirect)
            }
            dialog?.arguments = bundle
            dialog?.show(context.supportFragmentManager, "dialog")
        }

        interface OnEditListener {
            fun onFinishEdit(height: Double, speed: Double)
        }
    }
}
