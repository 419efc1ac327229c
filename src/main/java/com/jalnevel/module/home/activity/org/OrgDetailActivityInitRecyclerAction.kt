/*
 * Function object shaped like a four-argument comment item callback; invoking it does nothing with
 * its arguments.
 */
package com.jalnevel.module.home.activity.org

import android.view.View
import com.jalnevel.module.common.bean.CommentEntity

object OrgDetailActivityInitRecyclerAction : Function4<CommentEntity, Int?, View?, Int?, Unit> {
    override fun invoke(
        p1: CommentEntity,
        p2: Int?,
        p3: View?,
        p4: Int?
    ) {
    }
}
