package com.jalnevel.module.fly.activity.coach

import com.google.gson.reflect.TypeToken
import com.jalnevel.module.fly.bean.FlyTrackEntity
import com.jalnevel.module.network.bean.HttpResult

//解析飞行地图时的类型
class TrackListTypeToken : TypeToken<HttpResult<List<FlyTrackEntity.TracksBean>>>()
