/*
 * Callback for one knowledge point's option choice. Depending on the confirm flag and exercise
 * type, it opens the memorise screen, has the fragment start or offer to restart an exercise, or
 * continues the existing one. Ids come from the bean, and every action except the memorise route
 * is handled by the fragment.
 */
package com.jalnevel.module.home.fragment

import com.jalnevel.module.common.bean.KnowledgePointExerciseListBean
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.utils.Routes

class ShowKnowledgeOptionHandler(private val bean: KnowledgePointExerciseListBean,
                                 private val fragment: TheoryStudyFragment):
  (Boolean, Int) -> Boolean {

  override fun invoke(confirm: Boolean, exerciseType: Int): Boolean {
    if (confirm) {
      // Exercise type 2 opens the memorise screen directly and never checks for an existing
      // record.
      if (exerciseType == 2) {
        val bundle = HashMap<String, Any>()
        bundle["knowledgePointId"] = bean.knowledgePointId ?: ""
        bundle["knowledgePointName"] = bean.knowledgePointName ?: ""
        bundle["isEnterprise"] = fragment.isEnterprise
        Routes.startActivity(
          fragment.requireActivity(), "/module_task/activity/RememberTopicActivity", bundle)
      } else {
        val brushQuestionRecordId: String? = bean.brushQuestionRecordId
        // An existing record makes the fragment show a restart hint instead of starting at once; a
        // null id is checked as an empty string.
        if (MyTextUtil.isValidate(brushQuestionRecordId ?: "")) {
          fragment.showRestartHint(exerciseType, bean.knowledgePointId ?: "")
        } else {
          fragment.startExercise(exerciseType, bean.knowledgePointId ?: "")
        }
      }
    } else {
      // Declining continues the bean's existing exercise.
      fragment.toContinueExercisePage(bean)
    }
    // Returns false on every path.
    return false
  }
}
