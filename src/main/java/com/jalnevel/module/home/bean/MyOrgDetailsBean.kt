/*
 * Holds detailed organization data: address, location and three status objects.
 */
package com.jalnevel.module.home.bean

/**
 * Every field defaults to null, so an instance can be built with no arguments.
 */
data class MyOrgDetailsBean(
        val address: String? = null,
        val companyStatus: CompanyStatus? = null,
        val id: String? = null,
        val location: AddressLocation? = null,
        val merchantStatus: MerchantStatus? = null,
        val name: String? = null,
        val picUrl: String? = null,
        val userRegistration: UserRegistration? = null)
