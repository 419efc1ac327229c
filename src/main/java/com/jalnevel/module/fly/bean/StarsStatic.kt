package com.jalnevel.module.fly.bean

//星级分布
data class StarsStatic(val count: Int,val stars: Int)
