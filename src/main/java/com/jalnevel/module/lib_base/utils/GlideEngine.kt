package com.jalnevel.module.lib_base.utils

import com.huantansheng.easyphotos.engine.ImageEngine

/**
 * The image engine handed to the photo album.
 */
class GlideEngine private constructor() : ImageEngine {

    companion object {
        private val instance = GlideEngine()

        @JvmStatic
        fun getInstance(): GlideEngine = instance
    }
}
