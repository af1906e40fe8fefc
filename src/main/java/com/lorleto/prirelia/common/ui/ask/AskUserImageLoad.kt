/*
 * Fetches an attachment path into valueState once and sets loadingState while the fetch runs. A
 * null or empty value means the next call fetches again.
 */
package com.lorleto.prirelia.common.ui.ask

import android.content.Context
import androidx.compose.runtime.MutableState

internal suspend fun AskUserImageLoad(
    valueState: MutableState<String?>,
    loadingState: MutableState<Boolean>,
    context: Context,
    imageId: String,
) {
    if (!valueState.value.isNullOrEmpty()) {
        return
    }
    loadingState.value = true
    valueState.value = fetchAttachmentPath(context, imageId)
    loadingState.value = false
}
