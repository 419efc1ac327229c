/*
 * Turns an altitude into a marker colour. The altitude gives a hue by linear interpolation between
 * fixed altitude stops, while saturation and lightness are fixed at 85 and 50. The three values
 * are then normalised or clamped and converted by AndroidX into a packed colour int.
 */
package com.jalnevel.module.home.utils

class ColorUtils {

    companion object {

        /**
         * 根据高度计算标记颜色
         */
        fun getMarkerColor(alt: Double): Int {
            val f = getColorByAlt(alt)
            var h: Float = f[0]
            var s: Float = f[1]
            var l: Float = f[2]

            // 色调归一到 [0, 360)
            if (h < 0) {
                h = h % 360 + 360
            } else if (h >= 360) {
                h %= 360
            }

            // 饱和度限制在 [5, 95]
            if (s < 5) {
                s = 5f
            } else if (s > 95) {
                s = 95f
            }

            // 亮度限制在 [5, 95]
            if (l < 5) {
                l = 5f
            } else if (l > 95) {
                l = 95f
            }

            // HSLToColor takes saturation and lightness as fractions, hence the division by 100.
            return androidx.core.graphics.ColorUtils.HSLToColor(floatArrayOf(h, s / 100, l / 100))
        }

        /**
         * 通过高度获取了 H 色调
         * S 饱和度与 L 亮度固定
         */
        private fun getColorByAlt(alt: Double): FloatArray {
            val aItemList = mutableListOf(
                ColorAltBean(-1000, 0f),
                ColorAltBean(2000, 20f),
                ColorAltBean(10000, 140f),
                ColorAltBean(40000, 300f))
            var h = 0f

            // Scans the stops from highest down and uses the first one the altitude exceeds. For
            // example, 6000 lies above the 2000 stop: 20 + 4000 * 120 / 8000 = 80. Altitudes at or
            // below -1000 keep hue 0.
            for (i in aItemList.size - 1 downTo 0) {
                val item = aItemList[i]
                if (alt > item.alt) {
                    // Above the top stop, the hue stays at 300 without extrapolating.
                    h = if (i == aItemList.size - 1) {
                        item.h
                    } else {
                        item.h + (alt - item.alt) * (aItemList[i + 1].h - item.h) / (aItemList[i + 1].alt - item.alt)
                    }.toFloat()
                    break
                }
            }

            if (h < 0) {
                h = h % 360 + 360
            } else if (h >= 360) {
                h %= 360
            }

            return floatArrayOf(h, 85f, 50f)
        }

    }

    /**
     * One interpolation stop: an altitude and its hue in degrees.
     */
    data class ColorAltBean(val alt: Int, val h: Float)
}
