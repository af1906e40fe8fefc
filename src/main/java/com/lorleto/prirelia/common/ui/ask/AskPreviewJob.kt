/*
 * Sets the view model's loadingState to the tier parsed from key.
 */
package com.lorleto.prirelia.common.ui.ask

import android.content.Context
import unnamed.ConfigManager
import androidx.compose.runtime.MutableState

class AskPreviewJob(
    private val context: Context,
    private val viewModel: AskViewModel2,
    private val key: String,
) {
    suspend fun run() {
        val loadingState: MutableState<AskModelTier> = viewModel.loadingState
        var askModelTierParse = AskModelTier.ModelInfoCompanion.parse(key)
        // The tier saved for the current uid is loaded only when key does not parse, so a parsable
        // key always wins.
        if (askModelTierParse == null) {
            askModelTierParse = loadChatTier(context, ConfigManager.UserSessionManagerCompanion.getInstance(context).uid)
        }
        loadingState.value = askModelTierParse
    }
}
