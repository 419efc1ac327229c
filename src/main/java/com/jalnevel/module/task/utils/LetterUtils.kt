/*
 * Maps a letter string to its index in the shared LETTER sequence.
 */
package com.jalnevel.module.task.utils

import com.jalnevel.module.common.bean.LETTER

/**
 * 字母位置工具类
 */
class LetterUtils {

    companion object {

        fun getLetterPosition(l: String): Int {
            var position = 0
            for (index in LETTER.indices) {
                if (l == LETTER[index]) {
                    position = index
                    break
                }
            }
            // The first match wins, and a letter with no match also returns 0, the same as index
            // zero.
            return position
        }
    }
}
