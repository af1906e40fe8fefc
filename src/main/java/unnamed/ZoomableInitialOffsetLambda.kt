/*
 * At zoom 1 it derives an offset from the tapped point, clamps it and animates toward maxScale; at
 * any other zoom it resets the view state.
 */
package unnamed

import kotlinx.coroutines.coroutineScope
import androidx.compose.ui.geometry.Offset

internal class ZoomableInitialOffsetLambda(private val state: ZoomPanState, private val offset: Offset) {
    suspend fun run() {
        val value = offset.packedValue
        if (state.zoomAnimatable.value == 1.0f) {
            // The upper 32 bits of packedValue hold x as float bits; e.g. maxScale 2, bounds
            // height 100 and x 30 give 2 * (50 - 30) = 40.
            val offsetX = state.maxScale * (state.getBoundsHeight() / 2f - Float.fromBits((value shr 32).toInt()))
            // The lower 32 bits hold y, measured against half the bounds width.
            val offsetY = state.maxScale * (state.getBoundsWidth() / 2f - Float.fromBits((value and 0x00000000_ffffffffL).toInt()))
            val minY = state.maxScale.offsetRange(state.getBoundsHeight(), state.getFitScale())
            val minX = state.maxScale.offsetRange(state.getBoundsWidth(), state.getContentWidth())
            val clampedY = offsetX.clampToRange(minY)
            val clampedX = offsetY.clampToRange(minX)
            coroutineScope {
                scaleToMaxCoroutine(state, clampedY, state.scaleAnimatable, minY, clampedX, minX)
            }
        } else {
            coroutineScope {
                zoomableViewStateReset(state, state.scaleAnimatable)
            }
        }
    }
}
