/*
 * Callback that opens the random test screen, either as a new test or as a continuation of the
 * fragment's saved record, depending on the confirm flag. It reads every value it sends from the
 * fragment, except the item count and business type, which are passed in.
 */
package com.jalnevel.module.home.fragment

import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.utils.Routes

class GetLastRandomTestHandler(private val fragment: TheoryStudyFragment):
(Boolean,Int,Int)->Boolean{
    override fun invoke(confirm: Boolean, bt: Int, itemCount:Int): Boolean {
        // When confirm is true, a fresh test starts with the fragment's category id and the
        // requested item count; a null category id is sent as an empty string.
        if (confirm) {
            val data = HashMap<String, Any>()
            data["knowledgePointCategoryId"] = fragment.knowledgePointCategoryId ?: ""
            data["itemCount"] = itemCount
            data["isEnterprise"] = fragment.isEnterprise
            data["businessType"] = bt
            Routes.startActivity(fragment.requireActivity(), "/module_task/activity/RandomTestActivity", data)
        } else if (MyTextUtil.isValidate(fragment.brushQuestionRecordId)) {
            val data = HashMap<String, Any>()
            data["brushQuestionRecordId"] = fragment.brushQuestionRecordId ?: ""
            data["isContinue"] = true
            data["isEnterprise"] = fragment.isEnterprise
            data["businessType"] = bt
            Routes.startActivity(fragment.requireActivity(), "/module_task/activity/RandomTestActivity", data)
        }
        // Returns false on every path.
        return false
    }
}
