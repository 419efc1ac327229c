package com.jalnevel.module.common.bean

class PostLicensePersonalFile {
    var licenseId: String = ""
    /**
     * Starts empty and mutable, so inputs can be added without a null check.
     */
    var inputList:MutableList<Input> = mutableListOf()
}
