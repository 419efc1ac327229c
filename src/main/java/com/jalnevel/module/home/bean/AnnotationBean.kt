/*
 * Groups a reassignable obj with a fixed annotation and an optional manager that defaults to null.
 */
package com.jalnevel.module.home.bean

data class AnnotationBean<O, out A, out M>(
    var obj: O, //parameter
    val annotation: A, //view
    val manager: M? = null //annotationSourceManager
)
