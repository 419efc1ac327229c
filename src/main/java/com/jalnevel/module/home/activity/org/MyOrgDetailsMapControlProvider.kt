/*
 * Supplies a new MapboxManager on every invocation and keeps no shared instance.
 */
package com.jalnevel.module.home.activity.org

import com.jalnevel.module.home.utils.MapboxManager

/**
 * 地图控制
 */
object MyOrgDetailsMapControlProvider : () -> MapboxManager {
    override fun invoke(): MapboxManager {
        return MapboxManager()
    }
}
