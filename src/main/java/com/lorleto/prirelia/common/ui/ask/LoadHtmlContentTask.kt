/*
 * Passes the file and name to AskFilePreviewShareHelper.readFileDocument and returns its result
 * unchanged.
 */
package com.lorleto.prirelia.common.ui.ask

import java.io.File

internal class LoadHtmlContentTask(private val file: File, private val name: String) {
    operator fun invoke() = AskFilePreviewShareHelper.readFileDocument(file, name)
}
