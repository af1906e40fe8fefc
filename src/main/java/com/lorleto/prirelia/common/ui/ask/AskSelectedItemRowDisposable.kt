/*
 * On dispose, removes the ask_selected_item_row_images entry from the holder's map.
 */
package com.lorleto.prirelia.common.ui.ask

import unnamed.SelectedImagesHolder
import androidx.compose.runtime.DisposableEffectResult

internal class AskSelectedItemRowDisposable(
    private val holder: SelectedImagesHolder
) : DisposableEffectResult {
    override fun dispose() {
        holder.map.remove("ask_selected_item_row_images")
    }
}
