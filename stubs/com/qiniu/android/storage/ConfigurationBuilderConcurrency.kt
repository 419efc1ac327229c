// Stand-in for the two Configuration.Builder methods that qiniu-android-sdk 8.x adds (the served
// 7.5.2 lacks them), for the JVM/Robolectric build. 7.x uploads one block at a time, so both
// settings are taken and have no effect.
package com.qiniu.android.storage

fun Configuration.Builder.useConcurrentResumeUpload(use: Boolean): Configuration.Builder = this

fun Configuration.Builder.concurrentTaskCount(count: Int): Configuration.Builder = this
