/*
 * A lint annotation that limits an Int to the FILE_TYPE_* codes. It is checked in source only.
 */
package com.jalnevel.module.lib_base.impl

import androidx.annotation.IntDef

/**
 * @Description 任务附件的Type
 */
//语音，图片，视频，文档
@IntDef(
    FILE_TYPE_IMAGE,
    FILE_TYPE_VOICE,
    FILE_TYPE_VIDEO,
    FILE_TYPE_FILE,
    FILE_TYPE_IMAGE_VIDEO
)
@Retention(AnnotationRetention.SOURCE)
annotation class TaskFileType
