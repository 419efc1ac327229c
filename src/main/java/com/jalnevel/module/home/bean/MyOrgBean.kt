/*
 * Holds an organization's id, name, picture URL and roles, each defaulting to null.
 */
package com.jalnevel.module.home.bean

data class MyOrgBean(val id: String? = null,
                     val name: String? = null,
                     val picUrl: String? = null,
                     val roles: List<String>? = null)
