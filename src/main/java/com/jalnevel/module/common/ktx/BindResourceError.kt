/*
 * Checked exception whose message carries the resource id that could not be bound, plus a reason
 * text.
 */
package com.jalnevel.module.common.ktx

class BindResourceError(id: Int, msg: String) : Exception("cant'bind resource $id for $msg")
