/*
 * Wraps a nullable list of MyCommentListBean entries under the content property.
 */
package com.jalnevel.module.common.bean

class MyCommentListParentBean {
    var content:List<MyCommentListBean>? = null
}
