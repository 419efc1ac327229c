/*
 * Shows a centered, cancelable dialog after an appointment is booked, whose link closes it and
 * opens an appointment record screen through Routes. The companion show() packs three ints into
 * the arguments bundle and adds a new fragment, and onViewCreated copies them back into fields.
 * onCreateView must run before onViewCreated because it sets the binding that the click setup
 * reads with !!. BaseConfigs.isGuideApp chooses the target: the guide app opens the user record
 * screen with an empty map, and otherwise the student record screen gets all three values.
 */
package com.jalnevel.module.common.view

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.jalnevel.module.common.R
import com.jalnevel.module.common.databinding.DialogAppointmentSuccBinding
import com.jalnevel.module.lib_base.bean.BaseConfigs
import com.jalnevel.module.lib_base.utils.Routes

/**
 * Des: 预约成功
 */
class AppointmentSuccessDialog : DialogFragment() {

  /**
   * Assigned in onCreateView and dereferenced with !! in onViewCreated, so it is only usable after
   * inflation.
   */
  private var binding: DialogAppointmentSuccBinding? = null
  /**
   * These three fields keep 0 when no arguments were set or a key is missing, because getInt falls
   * back to 0.
   */
  private var mSubjectType = 0

  private var mQueryType = 0

  private var mWhichRecord = 0

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    this.isCancelable = true
    // setStyle has to be called before the dialog is created, which is why it runs in onCreate.
    setStyle(STYLE_NORMAL, R.style.CommonDialog)
  }

  override fun onCreateView(
      inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
  ): View {
    binding = DialogAppointmentSuccBinding.inflate(inflater, container, false)
    return binding!!.root
  }

  override fun onStart() {
    super.onStart()
    // The window calls below use !!, so this returns first when the fragment has no dialog.
    if (dialog == null) {
      return
    }

    // ColorDrawable(0) is fully transparent, so only the inflated layout's own background is
    // visible.
    dialog!!.window!!.setBackgroundDrawable(ColorDrawable(0))
    val dm = DisplayMetrics()
    activity?.windowManager?.defaultDisplay?.getMetrics(dm)
    val params = dialog!!.window!!.attributes
    params.gravity = Gravity.CENTER
    dialog!!.window!!.attributes = params
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    arguments?.apply {
      mSubjectType = getInt(SUBJECT_TYPE)

      mQueryType = getInt(QUERY_TYPE)

      mWhichRecord = getInt(TO_WHICH_RECORD)
    }

    binding!!.tvToRecord.setOnClickListener {
      dismiss()
      // Navigation runs only while a context is attached. For example, show(activity, 2, 1) yields
      // appointmentSubjectType=2, queryType=1 and toWhichRecord=0 in the non-guide branch.
      context?.let { ctx ->
        if (BaseConfigs.isGuideApp) {
          val data = HashMap<String, Any>()
          Routes.startActivity(
              requireContext(), "/module_fly/activity/UserAppointmentRecordActivity", data
          )
        } else {
          val data = HashMap<String, Any>()
          data["appointmentSubjectType"] = mSubjectType
          data["queryType"] = mQueryType
          data["toWhichRecord"] = mWhichRecord
          Routes.startActivity(
              ctx,
              "/module_fly/activity/student/AppointmentRecordActivity",
              data
          )
        }
      }

    }
  }

  companion object {

    private const val SUBJECT_TYPE = "subjectType"

    private const val QUERY_TYPE = "queryType"

    private const val TO_WHICH_RECORD = "toWhichRecord"

    /**
     * Holds the most recently created dialog, and each show() call replaces it.
     */
    private var instance: AppointmentSuccessDialog? = null

    /**
     *
     * 显示预约成功弹窗
     */
    fun show(context: FragmentActivity, subjectType: Int, queryType: Int, toWhichRecord: Int = 0) {
      // toWhichRecord defaults to 0 when the caller omits it.
      val bundle = Bundle()
      bundle.putInt(SUBJECT_TYPE, subjectType)

      bundle.putInt(QUERY_TYPE, queryType)

      bundle.putInt(TO_WHICH_RECORD, toWhichRecord)

      instance = AppointmentSuccessDialog()
      instance?.arguments = bundle
      val fragmentManager = context.supportFragmentManager
      val ft = fragmentManager.beginTransaction()
      ft.add(instance!!, "SuccessDialog")
      // commitAllowingStateLoss lets the add go through after the activity has saved its state,
      // but the dialog may then be lost on restore. Each call adds another fragment under the same
      // tag.
      ft.commitAllowingStateLoss()
    }
  }
}
