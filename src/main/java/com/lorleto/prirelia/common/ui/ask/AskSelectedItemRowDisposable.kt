package com.lorleto.prirelia.common.ui.ask

import unnamed.DisposableResult
import unnamed.SelectedImagesHolder

internal class AskSelectedItemRowDisposable(
    private val holder: SelectedImagesHolder
) : DisposableResult {
    override fun dispose() {
        // Only this row's key is removed; other holder entries stay.
        holder.map.remove("ask_selected_item_row_images")
    }
}
