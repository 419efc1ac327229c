/*
 * Maps a picked index to list[index] and opens the pay page for that class on
 * PackageDetailActivityV2; the item text is ignored.
 */
package com.jalnevel.module.home.activity.combo

import com.jalnevel.module.common.bean.ClassEntity

internal class ClassItemSelectListener(
    private val activity: PackageDetailActivityV2,
    private val list: List<ClassEntity>
) : (Int, String) -> Unit {
    override fun invoke(index: Int, item: String) {
        activity.toPayPage(list[index])
    }
}
