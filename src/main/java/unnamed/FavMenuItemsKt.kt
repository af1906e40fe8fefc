/*
 * Shows a favorite toggle for a device when the audio file provider is bound, the device id is not
 * blank, and its favorite state has emitted a value. A click dismisses the menu and launches
 * setFavorite with the opposite state.
 */
@file:JvmName("FavMenuItemsKt")

package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.launch
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.material3.IconButton

@Composable
fun FavTargetMenuItem(
    target: DeviceInfo?,
    color: Long,
    dismiss: () -> Unit,
    leadingIcon: ImageVector? = null
) {
    val context = LocalContext.current
    // The provider is looked up through the Hilt entry point once per context, and an empty
    // optional becomes null, which hides the item.
    val audioFile = remember(context) {
        EntryPointAccessors.fromApplication(
            context.applicationContext,
            FavTargetMenuItemEntryPoint::class.java
        )
            .audioFileProvider()
            .orElse(null)
    }
    val device = target
    if (audioFile != null && device != null && !device.id.isBlank()) {
        val scope = rememberCoroutineScope()
        val isFavor = remember(device) { audioFile.favoriteState(device) }
            .collectAsState(initial = null)
            .value
        if (isFavor != null) {
            val isFav = isFavor
            IconButton({
                dismiss()
                scope.launch { setFavorite(audioFile, device, !isFav, context) }
            }) {
                FavMenuItemContent(leadingIcon, color, isFav)
            }
        }
    }
}
