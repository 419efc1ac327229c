package com.jalnevel.module.common.bean

/** How many ratings gave [stars] stars. */
data class StarsStatic(val count: Int, val stars: Int)
