/*
 * Subject list fragment that reads a required string type from its arguments in onCreate. It also
 * holds a subject adapter, a subject list and a view model created lazily for this fragment.
 */
package com.jalnevel.module.fly.fragment

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.jalnevel.module.common.bean.SubjectContentEntity
import com.jalnevel.module.fly.adapter.SubjectAdapter
import com.jalnevel.module.fly.databinding.FragmentSubjectListBinding
import com.jalnevel.module.fly.viewmodel.MonitorViewModel

class SubjectListFragment : BaseRightFragment<FragmentSubjectListBinding>() {

    private var mAdapterSubject : SubjectAdapter? = null
    private var subjectList : List<SubjectContentEntity>? =null
    private var mType = ""

    private val viewModel: MonitorViewModel by lazy {
        // Created on first access and scoped to this fragment.
        ViewModelProvider(this)[MonitorViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Throws if arguments exist without a TYPE string; with no arguments mType stays
            // empty.
            mType = it.getString(TYPE)!!
        }
    }

    companion object{
        const val TYPE = "type"
    }

}
