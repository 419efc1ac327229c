/*
 * Same shape as AnnotationBean, but its last two fields are named source and layer.
 */
package com.jalnevel.module.home.bean

data class AnnotationBeanV2<O, out A, out M>(
    var obj: O, //parameter
    val source: A, //view
    val layer: M? = null //annotationSourceManager
)
