package com.jalnevel.module.common.bean

class PostLicensePersonalFile {
    var licenseId: String = ""
    /**
     * Starts empty, so readers need no null check.
     */
    var inputList:List<Input> = mutableListOf()
}
