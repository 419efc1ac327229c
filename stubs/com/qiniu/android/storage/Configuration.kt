// Stand-in for the Qiniu upload SDK's Configuration (com.qiniu.android.storage), for the JVM/Robolectric build:
// Qiniu's storage cloud can't be had here, and the stand-in storage (UploadManager) keeps files in the app's
// files, with no connection to time or secure, nor blocks to upload at once. The builder takes the settings that
// the app gives (8.x's concurrency ones among them) and has no use for them. Called members only.
package com.qiniu.android.storage

class Configuration private constructor() {

    class Builder {
        fun connectTimeout(seconds: Int) = this

        fun responseTimeout(seconds: Int) = this

        fun useHttps(use: Boolean) = this

        fun useConcurrentResumeUpload(use: Boolean) = this

        fun concurrentTaskCount(count: Int) = this

        fun build() = Configuration()
    }
}
