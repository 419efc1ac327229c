/*
 * Function object taking a Boolean; invoking it has no effect.
 */
package com.jalnevel.module.home.activity.org

object OrgDetailActivityGetDataAction : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
    }
}
