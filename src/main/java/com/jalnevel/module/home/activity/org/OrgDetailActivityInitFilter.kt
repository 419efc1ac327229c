/*
 * Forwards only true values from the wrapped Boolean flow and drops false ones. Every collect call
 * collects the source again from the start.
 */
package com.jalnevel.module.home.activity.org

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OrgDetailActivityInitFilter(private val source: Flow<Boolean>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Only pass on true values
        source.collect(object : FlowCollector<Boolean> {
            override suspend fun emit(value: Boolean) {
                if (value) {
                    collector.emit(value)
                }
            }
        })
    }
}
