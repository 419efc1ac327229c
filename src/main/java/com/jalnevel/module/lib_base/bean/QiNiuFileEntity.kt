package com.jalnevel.module.lib_base.bean

/**
 * Upload ticket from the server: the key to store the file under and the Qiniu upload token.
 */
class QiNiuFileEntity {
    var fileName: String? = null
    var upToken: String? = null
}
