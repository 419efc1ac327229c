/*
 * Supplies the default Transferee for the editor's context each time it is invoked.
 */
package com.jalnevel.module.common.view

import com.hitomi.tilibrary.transfer.Transferee

/**
 * 获取默认的 Transferee 实例
 */
private class TransfereeProvider(private val editor: SlateEditor) : (() -> Transferee) {
    override fun invoke() = Transferee.getDefault(editor.context)
}
