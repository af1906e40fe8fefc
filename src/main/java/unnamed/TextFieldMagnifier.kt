/*
 * Drives a text field magnifier. The node delegates drawing, attachment and measurement to an
 * inner MagnifierNode and animates that node's position. positionAnimatable starts at the center
 * computed from the text style, layout state, density and magnifier size. restartAnimationJob
 * collects a snapshot flow of positions and feeds each one to a MagnifierEmitter, which snaps or
 * animates. The job restarts on attach, on reset and whenever update receives a changed input, and
 * the previous collection is always cancelled first.
 */
package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.runtime.mutableStateOf

class TextFieldMagnifier(
    private var textStyle: TextStyle,
    private var textLayoutState: TextLayoutState,
    private var density: Density,
    private var isSelectionActive: Boolean
) : DelegatingNode(), PointerInputModifierNode {

    /**
     * Starts at zero size, and this value feeds the initial center calculation.
     */
    private val magnifierSize = mutableStateOf(IntSize(0L))

    val positionAnimatable = Animatable(
        initialValue = computeMagnifierCenter(
            textStyle = textStyle,
            textLayoutState = textLayoutState,
            density = density,
            magnifierSize.value
        ),
        Offset.VectorConverter,
        Offset.VisibilityThreshold
    )

    private var animationJob: Job? = null

    private val magnifierNode = MagnifierNode(
        sourceCenter = centerCalculator(this, 1),
        magnifierSize = onSizeChanged(this),
        zoom = Float.NaN,
        useTextDefault = true,
        size = DpSize.Unspecified,
        cornerRadius = Float.NaN,
        elevation = Float.NaN,
        clippingEnabled = true,
        params = PlatformMagnifierParams.Default,
    )

    init {
        // Delegating in init puts the inner node into this node's chain from construction.
        delegate(magnifierNode)
    }

    override fun onAttach(event: ItemEvent) {
        magnifierNode.onAttach(event)
        // The inner node is attached before position collection starts.
        restartAnimationJob()
    }

    override fun onReset() {
        restartAnimationJob()
    }

    override fun ContentDrawScope.draw() {
        drawContent()
        with(magnifierNode) {
            draw()
        }
    }

    override fun onMeasureResultChanged(coordinates: LayoutCoordinates) {
        magnifierNode.onMeasureResultChanged(coordinates)
    }

    override fun update(
        textStyle: TextStyle,
        textLayoutState: TextLayoutState,
        density: Density,
        isSelectionActive: Boolean
    ) {
        val oldTextStyle = this.textStyle
        val oldTextLayoutState = this.textLayoutState
        val oldDensity = this.density
        val wasSelectionActive = this.isSelectionActive

        this.textStyle = textStyle
        this.textLayoutState = textLayoutState
        this.density = density
        this.isSelectionActive = isSelectionActive

        // The job restarts only if at least one of the four inputs differs from its stored value.
        // An identical update keeps the running collection.
        if (textStyle != oldTextStyle ||
            textLayoutState != oldTextLayoutState ||
            density != oldDensity ||
            isSelectionActive != wasSelectionActive) {
            restartAnimationJob()
        }
    }

    fun restartAnimationJob() {
        // Cancelling first keeps at most one position collection running for this node.
        animationJob?.cancel()
        animationJob = null

        animationJob = nodeScope()
            .launch {
                // The emitter gets the collecting coroutine's own scope. Animations it launches
                // are therefore children of animationJob and are cancelled along with it.
                SnapshotStateKt.createFlow(PositionFlow(this@TextFieldMagnifier, 1))
                    .collect(MagnifierEmitter(this@TextFieldMagnifier, this))
            }
    }
}
