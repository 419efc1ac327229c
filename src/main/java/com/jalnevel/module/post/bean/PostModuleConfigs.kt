/*
 * Declares a singleton object that has no members.
 */
package com.jalnevel.module.post.bean

object PostModuleConfigs
