/*
 * Passes the context, image record and path to AskComposablesKt.collectAttachments and returns its
 * AskPopupImage unchanged.
 */
package com.lorleto.prirelia.common.ui.ask

import android.content.Context

private suspend fun AskDirectiveImagePreview(context: Context, rec: AskDirective.ImageRecord, imagePath: String): AskPopupImage {
    val cropped = AskComposablesKt.collectAttachments(context = context, record = rec, imagePath = imagePath)
    return cropped
}
