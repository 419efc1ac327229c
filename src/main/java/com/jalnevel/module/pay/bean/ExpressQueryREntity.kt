package com.jalnevel.module.pay.bean

/**
 * The tracking query result of a shipment: its id, whose timestamp is in seconds, and the
 * tracking entries, newest first.
 */
data class ExpressQueryREntity(
    val id: Id? = null,
    val data: List<ExpressData>? = null
) {
    data class Id(val timestamp: Long? = null)
}
