/*
 * Keeps the user's prompts in step between the local prompt cache and the server. Deleting edits
 * the cache first, removing by name, and then sends the same prompts in a delete request.
 * Uploading sends the prompts and, on a reply, replaces the whole cache with the prompts the
 * server returns. Server failures in either method are only logged and never thrown.
 */
package unnamed

import android.content.Context

object DeletePromptsHelper {
    suspend fun deletePrompts(context: Context, prompts: List<UserPrompt>) {
        // Delete from local cache
        val configManager = ConfigManager.factory.getInstance(context)
        // A null cache skips the local step, but the server request is still sent.
        val cached = configManager.userPromptCache.get()?.toMutableList()
        if (cached != null) {
            for (prompt in prompts) {
                // Each requested prompt removes at most one cached entry with the same name.
                val index = cached.indexOfFirst { it.name == prompt.name }
                if (index != -1) {
                    cached.removeAt(index)
                }
            }
            configManager.userPromptCache.set(cached)
        }

        // Delete from server
        try {
            val apiClient = ApiClientHolder2.factory.getInstance(context)
            val cfg = apiClient.configStore
            val requestData = PromptsRequest(clientInfo = apiClient.getUpdatedClientInfo(), prompts = prompts)
            val resp = ApiRequests.callWithDefaults(
                cfg.deletePrompt(requestData),
                PromptsResponse::class.java,
                apiClient.cachedId
            )
            DebugLog.logMessage("deletePrompts response: $resp", "OnPrireLia")
        } catch (t: Throwable) {
            // The local removal above stays even when this request fails.
            DebugLog.logMessage("deletePrompts error $t", "OnPrireLia")
        }
    }

    suspend fun requestUploadPrompts(context: Context, prompts: List<UserPrompt>) {
        try {
            val apiClient = ApiClientHolder2.factory.getInstance(context)
            val cfg = apiClient.configStore
            val requestData = PromptsRequest(clientInfo = apiClient.getUpdatedClientInfo(), prompts = prompts)
            val resp = ApiRequests.callWithDefaults(
                cfg.updatePrompt(requestData),
                PromptsResponse::class.java,
                apiClient.cachedId
            )
            DebugLog.logMessage("uploadPrompts response: $resp", "OnPrireLia")
            // A null reply or null prompt list leaves the cache as it was.
            resp?.prompts?.let { updated ->
                val configManager = ConfigManager.factory.getInstance(context)
                configManager.userPromptCache.set(updated)
            }
        } catch (t: Throwable) {
            DebugLog.logMessage("requestUploadPrompts error $t", "OnPrireLia")
        }
    }
}
