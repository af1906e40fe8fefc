/*
 * Stores the given tier's value in a data store under a key that includes the signed-in uid when
 * there is one.
 */
package com.lorleto.prirelia.common.ui.ask

import android.content.Context
import unnamed.ConfigManager
import unnamed.MediaFiles
import unnamed.PreferenceKeys

class AskChatTierJob(
    private val context: Context,
    private val tier: AskModelTier,
) {
    suspend fun run() {
        val uid = ConfigManager.UserSessionManagerCompanion.getInstance(context).uid
        // A null or blank uid falls back to the shared, unscoped key.
        val key = if (uid != null && !uid.isBlank()) {
            "ASK_AGENT_CHAT_TIER_$uid"
        } else {
            "ASK_AGENT_CHAT_TIER"
        }
        PreferenceKeys.put(MediaFiles.getDataStore2(context), key, tier.value)
    }
}
