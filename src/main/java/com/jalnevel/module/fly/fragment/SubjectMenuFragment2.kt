/*
 * Shows the flight subjects of one field type, lets the user switch type with four tab views,
 * narrow the list by a search keyword and pick a subject. init builds the adapter, highlights the
 * first tab and asks the view model for all subjects. The observer keeps only the subjects of
 * mSubjectType and applies mKeyword to them. The search listener filters the same cached
 * mSubjectList. A tapped item either posts SWITCH_MONITOR_SUBJECT and finishes the activity, shows
 * a toast when it is the subject already flown, or opens SubjectCourseTipFragment, depending on
 * whether a student exists and on the item's trainable value.
 */
package com.jalnevel.module.fly.fragment

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalnevel.module.common.R as CommonR
import com.jalnevel.module.common.bean.SubjectContentEntity
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.ktx.afterTextChange
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.ViewUtils
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.adapter.SubjectAdapter
import com.jalnevel.module.fly.bean.EnumFieldType
import com.jalnevel.module.fly.databinding.FragmentSubjectMenu2Binding
import com.jalnevel.module.fly.viewmodel.SubjectMenuViewModel
import com.jalnevel.module.lib_base.utils.FragmentController
import com.jalnevel.module.lib_base.utils.MyTextUtil

/**
 * When showBlackBackground is false, init clears the background of layoutContent; the default true
 * keeps the layout's own background.
 */
class SubjectMenuFragment2(val showBlackBackground: Boolean = true) : BaseRightFragment<FragmentSubjectMenu2Binding>(),
    View.OnClickListener {
    private lateinit var mAdapterSubject: SubjectAdapter
    /**
     * Set from the "freeFly" argument in onCreate and stays false when the fragment has no
     * arguments.
     */
    private var mFreeFly = false
    /**
     * Holds the unfiltered subjects of the selected type from the last successful response. It is
     * null until the first response, so the search listener falls back to an empty list before
     * then.
     */
    private var mSubjectList: MutableList<SubjectContentEntity>? = null
    /**
     * Starts as CIRCLE so that it matches tvAopaSubject, which init highlights.
     */
    private var mSubjectType: String = EnumFieldType.CIRCLE.type
    /**
     * Holds the latest search text, so a list that arrives after a tab switch is filtered by the
     * same keyword.
     */
    private var mKeyword: String = ""

    /**
     * Created on first use, with this fragment as the ViewModel's owner.
     */
    private val viewModel: SubjectMenuViewModel by lazy {
        ViewModelProvider(this)[SubjectMenuViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mFreeFly = it.getBoolean("freeFly")
        }
    }

    override fun onStateCreate() {
        super.onStateCreate()
        init()
    }

    override fun init(isRegister: Boolean) {
        super.init(isRegister)

        // This must run before getAllFlySubject, because the response observer uses the lateinit
        // mAdapterSubject.
        initRecycler()
        if (!showBlackBackground) {
            binding.layoutContent.setBackgroundResource(0)
        }
        // The back view is visible only when freeFlyMode() is true.
        binding.tvBack.visibleOrGone(freeFlyMode())
        binding.tvAopaSubject.background =
            ContextCompat.getDrawable(requireContext(), CommonR.drawable.shape_rectangle_blue_conner4_2)
        getStudent()?.temporaryStudent()

        getAllFlySubject()
    }

    override fun initListener() {
        super.initListener()
        binding.run {
            tvAopaSubject.setOnClickListener(this@SubjectMenuFragment2)
            tvPolygonSubject.setOnClickListener(this@SubjectMenuFragment2)
            tvFixWingSubject.setOnClickListener(this@SubjectMenuFragment2)
            tvPoliceSubject.setOnClickListener(this@SubjectMenuFragment2)
            tvBack.setOnClickListener(this@SubjectMenuFragment2)
            // A valid keyword keeps the cached subjects whose name contains it, and the match is
            // case-sensitive: with "A1" and "b2" cached, typing "A" leaves "A1" and typing "B"
            // leaves nothing. Any other text restores the full cached list.
            searchEt.afterTextChange {
                mKeyword = it
                if (MyTextUtil.isValidate(it)) mAdapterSubject.setNewInstance(
                    mSubjectList?.filter { item -> item.name.contains(
                        it
                    ) }?.toMutableList() ?: ArrayList()
                )
                 else mAdapterSubject.setNewInstance(mSubjectList ?: ArrayList())
            }
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            binding.tvBack -> {
                // Pops the back stack when a top fragment exists; otherwise it puts
                // FreeFlyModeFragment into frameContent.
                if (FragmentController.existTopFragment()) {
                    FragmentController.popBackStack()
                } else {
                    FragmentController.navigate(R.id.frameContent, FreeFlyModeFragment::class.java)
                }
            }
            // Each tab branch follows the same steps: set the field type, request the subjects
            // again, give the tapped tab the blue shape and give the other three the dim shape.
            binding.tvAopaSubject -> {
                mSubjectType = EnumFieldType.CIRCLE.type
                getAllFlySubject()

                binding.tvAopaSubject.background =
                    ContextCompat.getDrawable(requireContext(), CommonR.drawable.shape_rectangle_blue_conner4_2)
                binding.tvPolygonSubject.background =
                    ContextCompat.getDrawable(requireContext(), CommonR.drawable.shape_rectangle_black_radius4_opacity20)
                binding.tvFixWingSubject.background =
                    ContextCompat.getDrawable(requireContext(), CommonR.drawable.shape_rectangle_black_radius4_opacity20)
                binding.tvPoliceSubject.background =
                    ContextCompat.getDrawable(requireContext(), CommonR.drawable.shape_rectangle_black_radius4_opacity20)
            }
            binding.tvPolygonSubject -> {
                mSubjectType = EnumFieldType.POLYGON.type
                getAllFlySubject()

                binding.tvPolygonSubject.background =
                    ContextCompat.getDrawable(requireContext(), CommonR.drawable.shape_rectangle_blue_conner4_2)
                binding.tvAopaSubject.background =
                    ContextCompat.getDrawable(requireContext(), CommonR.drawable.shape_rectangle_black_radius4_opacity20)
                binding.tvFixWingSubject.background =
                    ContextCompat.getDrawable(requireContext(), CommonR.drawable.shape_rectangle_black_radius4_opacity20)
                binding.tvPoliceSubject.background =
                    ContextCompat.getDrawable(requireContext(), CommonR.drawable.shape_rectangle_black_radius4_opacity20)
            }
            binding.tvFixWingSubject -> {
                mSubjectType = EnumFieldType.FIX_WING.type
                getAllFlySubject()

                binding.tvFixWingSubject.background =
                    ContextCompat.getDrawable(requireContext(), CommonR.drawable.shape_rectangle_blue_conner4_2)
                binding.tvPolygonSubject.background =
                    ContextCompat.getDrawable(requireContext(), CommonR.drawable.shape_rectangle_black_radius4_opacity20)
                binding.tvAopaSubject.background =
                    ContextCompat.getDrawable(requireContext(), CommonR.drawable.shape_rectangle_black_radius4_opacity20)
                binding.tvPoliceSubject.background =
                    ContextCompat.getDrawable(requireContext(), CommonR.drawable.shape_rectangle_black_radius4_opacity20)
            }
            binding.tvPoliceSubject -> {
                mSubjectType = EnumFieldType.POLICE.type
                getAllFlySubject()

                binding.tvPoliceSubject.background =
                    ContextCompat.getDrawable(requireContext(), CommonR.drawable.shape_rectangle_blue_conner4_2)
                binding.tvPolygonSubject.background =
                    ContextCompat.getDrawable(requireContext(), CommonR.drawable.shape_rectangle_black_radius4_opacity20)
                binding.tvFixWingSubject.background =
                    ContextCompat.getDrawable(requireContext(), CommonR.drawable.shape_rectangle_black_radius4_opacity20)
                binding.tvAopaSubject.background =
                    ContextCompat.getDrawable(requireContext(), CommonR.drawable.shape_rectangle_black_radius4_opacity20)
            }
        }
    }

    private fun initRecycler() {
        // The adapter receives the id of the subject being flown, or "" when there is none, and
        // whether a student is present.
        mAdapterSubject = SubjectAdapter(
            requireContext(), getSubject()?.id ?: "", getStudent() != null
        )
        binding.subjectRecycler.layoutManager = LinearLayoutManager(context)
        binding.subjectRecycler.adapter = mAdapterSubject
        mAdapterSubject.setOnItemClickListener { adapter, _, position ->
            var contentEntity = mAdapterSubject.data[position]
            getField()
            // With a student, trainable 0 acts like a direct switch, while 1 and 2 open the course
            // tip page; any other value does nothing. Without a student, any subject different
            // from the current one, or any subject when there is no current one, is switched to
            // directly.
            if (getStudent() != null) {
                if (contentEntity.trainable == 0) {
                    if (contentEntity.id == getSubject()?.id) {
                        // The chosen subject is the one already being flown
                        ToastUtil.showToast(getString(R.string.title_bring_flying_subject))
                    } else {
                        (requireContext() as Activity).finish()
                        // Hand the chosen subject back to the flying page
                        IEventBus.post(
                            EventMsg<Any>(EventMsg.SWITCH_MONITOR_SUBJECT, contentEntity)
                        )
                    }
                } else if (contentEntity.trainable == 1) {
                    // SubjectCourseTipFragment receives the subject under "subjectData" and its
                    // trainable value under "type"; the 1 and 2 branches build the same bundle.
                    var bundle = Bundle().apply {
                        putParcelable("subjectData", contentEntity)
                        putInt("type", contentEntity.trainable)
                    }
                    FragmentController.navigate(R.id.frameContent, SubjectCourseTipFragment::class.java, bundle)
                } else if (contentEntity.trainable == 2) {
                    var bundle = Bundle().apply {
                        putParcelable("subjectData", contentEntity)
                        putInt("type", contentEntity.trainable)
                    }
                    FragmentController.navigate(R.id.frameContent, SubjectCourseTipFragment::class.java, bundle)
                }

            } else {
                // With no subject in progress, nothing can match, so the chosen subject is always
                // handed back.
                if (getSubject() == null) {
                    (requireContext() as Activity).finish()
                    IEventBus.post(
                        EventMsg<Any>(EventMsg.SWITCH_MONITOR_SUBJECT, contentEntity)
                    )
                } else {
                    // Picking the subject that is already being flown only shows the toast and
                    // leaves the activity open.
                    if (contentEntity.id == getSubject()?.id) {
                        ToastUtil.showToast(getString(R.string.title_bring_flying_subject))
                    } else {
                        (requireContext() as Activity).finish()
                        IEventBus.post(
                            EventMsg<Any>(EventMsg.SWITCH_MONITOR_SUBJECT, contentEntity)
                        )
                    }
                }
            }
        }

    }

    // Loads all subjects and shows those of the selected field type, filtered by the search keyword
    private fun getAllFlySubject() {
        // Each call registers an observer with this fragment as lifecycle owner. A code of "0"
        // counts as success, and data must then be non-null, or the !! throws.
        viewModel.getAllFlySubject().observe(this) {
            if (it.code == "0") {
                // Only subjects whose fieldCode equals the selected tab's type are kept; the whole
                // list is still fetched every time.
                var list = it.data!!.filter { item -> item.fieldCode == mSubjectType }
                    .toMutableList()
                if (list.isNotEmpty()) {
                    mSubjectList = list
                    // A non-blank keyword is applied to the new list at once, so after a tab
                    // switch the view stays filtered without any new typing.
                    if (mKeyword.isNotBlank()) mAdapterSubject.setNewInstance(list.filter { item -> item.name.contains(mKeyword) }.toMutableList())
                    else mAdapterSubject.setNewInstance(list)
                }else {
                    // An empty result still replaces the cache, so a later search finds nothing
                    // instead of showing the previous tab's subjects.
                    mSubjectList = list
                    // Old rows are cleared only when some are shown, and then the no-data view is
                    // installed.
                    if (mAdapterSubject.data.isNotEmpty()) {
                        mAdapterSubject.setList(ArrayList())
                    }
                    mAdapterSubject.setEmptyView(
                        ViewUtils.emptyDataView(
                            CommonR.string.no_data,
                            requireContext()
                        )
                    )
                }
            } else {
                // On failure the server message is shown, or an empty toast when msg is null; the
                // list and the cache are left unchanged.
                ToastUtil.showToast(requireContext(), it.msg ?: "")
            }
        }
    }

    companion object {
        /**
         * Key name for student data in a Bundle.
         */
        const val STUDENT_DATA = "studentData"
    }
}
