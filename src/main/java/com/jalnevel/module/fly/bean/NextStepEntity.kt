/*
 * Holds an optional next chapter and a syncUcloud flag, which default to null and false.
 */
package com.jalnevel.module.fly.bean

import com.jalnevel.module.common.bean.SubjectChapterEntity

data class NextStepEntity(
    var nextStep: SubjectChapterEntity? = null,
    var syncUcloud: Boolean = false
)
