/*
 * Positions a platform magnifier for a Compose node. onUpdate, rerun by snapshot observation, adds
 * the offset from centerCalculator to the node's root position, creates the popup on first use,
 * and dismisses it when either value is unspecified. Every draw offers a signal on a rendezvous
 * channel; a loop started on attach waits for it, then for the next frame, then refreshes the
 * popup content. Popup size changes are reported in dp through onSizeChanged.
 */
package unnamed

import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.CoroutineStart

class MagnifierNode(
    private var centerCalculator: (Density) -> Offset,
    private var onSizeChanged: ((DpSize) -> Unit)?,
    private var zoom: Float,
    private var clippingEnabled: Boolean,
    private var size: Long,
    private var cornerRadius: Float,
    private var elevation: Float,
    private var borderEnabled: Boolean,
    private var platformParams: MagnifierFactory,
) : Modifier.ModifierNodeImpl(), PositionAwareNode, DrawNode, SemanticsModifier2, ActivityCallback {

    private var sizeLazy: LazyHolder<Offset>? = null
    /**
     * Built once on first access from coordinatesState, so it follows new coordinates from
     * onGloballyPositioned and stays Unspecified until any arrive.
     */
    private val sourceSize: Offset
        get() {
            if (sizeLazy == null) {
                sizeLazy = derivedStateOf { coordinatesState.value?.positionInRoot() ?: Offset.Companion.Unspecified }
            }
            return when (val lazy = sizeLazy) {
                null -> {
                    Offset.Companion.Unspecified
                }

                else -> lazy.value
            }
        }

    private var density: Density? = null
    private var view: View? = null
    private var popup: ProgressController? = null
    private var lastSize: DragEvent2? = null
    private val coordinatesState: MutableState<RectF2?> = mutableStateOf(null)
    private var frameChannel: Channel<Unit>? = null
    private var center: Offset = Offset.Companion.Unspecified

    override fun applyTo(itemEvent: ItemEvent) {
        // Publishes a lambda rather than a value, so readers always see the latest center.
        itemEvent.set(MagnifierModifierFactory.magnifierPositionInRootKey, { this.center })
    }

    override fun onReady() {
        InteractionSourceHelper.observeSnapshot(this) { onUpdate() }
    }

    override fun onAttach() {
        onReady()
        // With a rendezvous channel, trySend from draw succeeds only while the loop waits in
        // receive, so draws during a refresh are dropped, not queued.
        frameChannel = Channel<Unit>(Channel.Factory.RENDEZVOUS)
        coroutineScope.launch(start = CoroutineStart.UNDISPATCHED) {
            while (true) {
                frameChannel?.receive()
                if (popup != null) {
                    // Wait for the next frame before refreshing the magnifier content.
                    withFrameMillis { }
                    popup?.updateContent()
                }
            }
        }
    }

    override fun onDetach() {
        popup?.dismiss()
        // Clearing the popup makes the next valid update after reattach create a fresh one.
        popup = null
    }

    override fun ContentDrawScope.draw() {
        drawContent()
        frameChannel?.trySend(Unit)
    }

    override fun onGloballyPositioned(coordinates: RectF2) {
        coordinatesState.value = coordinates
    }

    private fun onUpdate() {
        // Density is fetched from the layout node once and cached.
        val density = density ?: requireLayoutNode().density.also { this.density = it }
        val newCenter = centerCalculator(density)
        if (!newCenter.isUnspecified && !sourceSize.isUnspecified) {
            // Example: root position (100, 200) plus center (10, 20) gives (110, 220).
            center = sourceSize + newCenter

            if (popup == null) {
                showMagnifier()
            }
            popup?.setProgress(center, Offset.Companion.Unspecified, zoom)
            notifySize()
        } else {
            center = Offset.Companion.Unspecified
            // The popup is dismissed but kept, so a later valid update reuses it through
            // setProgress without calling showMagnifier.
            popup?.dismiss()
        }
    }

    private fun showMagnifier() {
        // Any previous popup is dismissed before being replaced.
        popup?.dismiss()
        val view = view ?: requireView().also { this.view = it }
        val density = density ?: requireLayoutNode().density.also { this.density = it }
        val androidPopup =
            platformParams.create(
                view,
                clippingEnabled,
                size,
                cornerRadius,
                elevation,
                borderEnabled,
                density,
                zoom,
            )
        popup = androidPopup
        notifySize()
    }

    private fun notifySize() {
        val p = popup ?: return
        val d = density ?: return
        // The callback fires only when the size differs from the last one reported, which is then
        // remembered.
        if (p.getSize() != lastSize) {
            onSizeChanged?.invoke(d.toDpSize(p.getSize().toSize()))
            lastSize = p.getSize()
        }
    }
}
