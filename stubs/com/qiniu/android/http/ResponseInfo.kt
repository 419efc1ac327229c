// Stand-in for the Qiniu upload SDK's ResponseInfo (com.qiniu.android.http), for the JVM/Robolectric build: the
// answer to an upload, as the stand-in storage in com.qiniu.android.storage gives it. Called members only.
package com.qiniu.android.http

/** [statusCode] 200 with no [error] is a stored file; the SDK's negative codes name what went wrong. */
class ResponseInfo(val statusCode: Int, val error: String?) {
    val isOK: Boolean get() = statusCode == 200 && error == null
}
