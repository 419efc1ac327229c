/*
 * Memberless type for responses whose body carries no data.
 */
package com.jalnevel.module.network.bean

class EmptyBean
