/*
 * Fills the same student row layout as AllStudentAdapter2, but from TaskStateStudentChildBean. It
 * takes studentName and studentLicense, marks the row whose id equals flyingStudentId, and hides
 * the divider on the last row.
 */
package com.jalnevel.module.fly.adapter

import android.content.Context
import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.TaskStateStudentChildBean
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.fly.databinding.ItemAllStudent2Binding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class AllTaskStudentAdapter  constructor(
    private val mContext: Context,
    private val mType : Int = 1,
    private val flyingStudentId : String
) :
    BaseBindingQuickAdapter<TaskStateStudentChildBean, ItemAllStudent2Binding>(ItemAllStudent2Binding::inflate) {
    override fun convert(holder: BaseBindingHolder<ItemAllStudent2Binding>, item: TaskStateStudentChildBean) {
        holder.binding.apply {
            line.visibleOrGone(holder.adapterPosition != data.size - 1)
            classMemberName.text = item.studentName
            classMemberAvatar.glide(mContext, R.mipmap.default_avatar, item.avatar)
            // Unlike the other adapters, this tests for null rather than emptiness, so an empty
            // studentLicense list joins to "" and a null one also sets "".
            if (item.studentLicense!=null) itemLicenseType.text = item.studentLicense!!.joinToString { it.name } else itemLicenseType.text = ""
            ivSelected.visibleOrGone(flyingStudentId == item.id)
            // The sync icon is hidden on every row of this adapter because no sync value is read
            // from the item.
            ivSyncCloud.gone()
        }
    }
}
