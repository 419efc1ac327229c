package com.jalnevel.module.lib_base.impl

import com.jalnevel.module.lib_base.bean.FileTypeBean

/**
 * @Description 文件选择的结果监听器
 */
interface FileSelectCallback {
    /**
     * 选择的文件结果
     * @param fileType Int 文件的类型
     * @param list List<FileTypeBean> 文件选择的结果集
     */
    fun onSelectResult(fileType: Int, list: List<FileTypeBean>?)
}
