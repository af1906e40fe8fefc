/*
 * Fetches the devices and writes how many there are into the given Compose state, so any
 * composable reading that state recomposes with the new count.
 */
package com.lorleto.prirelia.common.ui.account

import android.content.Context
import androidx.compose.runtime.MutableState
import unnamed.fetchDevices

class LoadItemCount(
    private val context: Context,
    private val count: MutableState<Int>
) {
    suspend fun load() {
        try {
            val items = fetchDevices(context)
            count.value = items.size
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
