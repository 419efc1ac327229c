package com.jalnevel.module.fly.bean

/**
 * 查询飞行器最新版本（根据uav_serial）返回参数entity
 */
data class UpdateInfo(
        /**
         * 当前版本
         */
        val currentVersion: String = "",
        /**
         * 1 飞行器  2 遥控器
         */
        val deviceType: Int=0,
        /**
         * 最新版本
         */
        val newVersion: String = "",

        /**
         * 上架时间
         */
        val releaseTime: String = "",
        /**
         * 升级包大小 M为单位
         */
        val size: Double = 0.0,
        /**
         * 是否需要升级 0 不需要 1 需要
         */
        val update: Int = 0,
        /**
         * 发布内容
         */
        val updateContent: String = "",


        //是否显示更新进度
        var showProgress:Boolean = false,
        /**
         * 进度 0-100
         */
        var progress: Int=0,
        /**
         * 0 等待更新,1 更新中，2 升级失败，3 升级成功
         */
        var updateState: Int = 0
)
