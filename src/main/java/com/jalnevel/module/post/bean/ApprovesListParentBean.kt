/*
 * Wraps a list of ApprovesListBean entries, which stays null until it is assigned.
 */
package com.jalnevel.module.post.bean

class ApprovesListParentBean
{
    var content: List<ApprovesListBean>? = null
}
