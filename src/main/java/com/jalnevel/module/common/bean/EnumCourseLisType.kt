/*
 * Pairs each course list type number, from 1 to 6, with a label resource.
 */
package com.jalnevel.module.common.bean

import com.jalnevel.module.common.R

/**
 * Enum of course list type.
 */
enum class EnumCourseLisType(val type: Int, val typeName: Int){
    ALL(type = 1, typeName = R.string.title_all_course),
    MINE(type = 2, typeName = R.string.my_course),
    CLASS(type = 3, typeName = R.string.title_class_course),
    PUBLIC(type = 4, typeName = R.string.public_course),
    RECOMMEND(type = 5, typeName = R.string.best_course),
    /**
     * This uses the same label resource as ALL but has its own type number, 6, so code must tell
     * them apart by type.
     */
    ALL_FOR_COACH(type = 6, typeName = R.string.title_all_course);

}
