/*
 * Turns the activity's getCommentPage call into a no-argument function value.
 */
package com.jalnevel.module.home.activity.org

class OrgDetailActivityGetCommentPageAction(private val activity: OrgDetailActivity) : Function0<Unit> {
    override
    operator fun invoke() {
        activity.getCommentPage()
    }
}
