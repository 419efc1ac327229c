package com.jalnevel.module.fly.activity

import com.google.gson.reflect.TypeToken
import com.jalnevel.module.fly.bean.FlyTrackEntity
import com.jalnevel.module.network.bean.HttpResult

/**
 * 轨迹列表返回数据的Gson类型
 */
internal class PracticeTracksTrackDataTypeToken : TypeToken<HttpResult<List<FlyTrackEntity.TracksBean>>>() {}
