/*
 * Animates offset to syncOffset with a 200 ms tween.
 */
package unnamed

import androidx.compose.animation.core.tween

suspend fun TapSyncTarget.tapSync() {
    offset.animateTo(syncOffset, tween(200))
}
