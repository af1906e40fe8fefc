/*
 * Keeps a single ScrollDelegateNode in step with this node's scroll settings, and attaches one
 * content node taken from the forward or the reverse provider. New settings arrive through
 * updateParams, which stores them, swaps the attached content node when needed and pushes
 * everything to the delegate. The node re-derives its own reversed flag from the layout direction,
 * orientation and reverseDirection, and it re-runs the update on attach and whenever
 * LocalScrollAnchor changes. createDelegate must run before the delegate receives any updates,
 * because until then delegatedImpl is null.
 */
package unnamed

import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.ui.unit.Density

/**
 * Delegates scrolling to a [ScrollDelegateNode] and attaches the content node of either the
 * forward or the reverse content provider.
 */
class DirectionalScrollNode :
    DelegatingNode(),
    ScrollModifierNode,
    ActivityCallback {
    var forwardContent: ContentNodeProvider? = null
    var reverseContent: ContentNodeProvider? = null

    var layoutState: DragSource? = null

    var orientation: Orientation? = null
    var usesAlternateContent = false // false for forward content, true for reverse
    var reverseScrolling = false
    /**
     * Derived value, not an input: computeReversed recomputes it and every push to the delegate
     * passes it as the delegate's reversal flag.
     */
    var reversed = false
    var reverseDirection = false
    var density: Density? = null
    var fontFamilyResolver: InteractionSource? = null
    var textStyle: TextStyle? = null
    var lastAnchor: ScrollAnchor? = null
    var delegatedImpl: ScrollDelegateNode? = null
    var attachedNode: NodeLifecycle? = null

    override fun onAttach() {
        // Layout direction may only be readable once attached, so the flag is recomputed here and
        // the update is re-run only when it actually changed.
        val reversed = computeReversed()
        if (this.reversed != reversed) {
            this.reversed = reversed
            val layoutState = this.layoutState
            val orientation = this.orientation

            // The forward provider and the current flags are passed back in, so only the derived
            // reversed value is new; updateParams recomputes it and forwards it to the delegate.
            updateParams(
                textStyle,
                density,
                fontFamilyResolver,
                orientation,
                forwardContent,
                layoutState,
                usesAlternateContent,
                reverseScrolling,
                reverseDirection
            )
        }
    }

    override fun onReady() {
        // A new anchor drops the reverse provider and the attached node, so updateDelegate takes
        // its lookup branch again instead of re-attaching the old node.
        val newAnchor = LocalScrollAnchor.currentValue(this)

        if (newAnchor != lastAnchor) {
            lastAnchor = newAnchor

            reverseContent = null
            attachedNode?.let { detachNode(it) }
            attachedNode = null

            updateDelegate()

            delegatedImpl?.updateParams(
                textStyle,
                density,
                fontFamilyResolver,
                orientation,
                if (usesAlternateContent) {
                    reverseContent
                } else {
                    forwardContent
                },
                layoutState,
                reverseScrolling,
                reversed
            )
        }
    }

    /**
     * Always false, so this node does not ask to be invalidated automatically.
     */
    override val shouldAutoInvalidate: Boolean
        get() = false

    override fun createDelegate() {
        // reversed must be set before the delegate is built, because the constructor receives it
        // as the delegate's initial reversal flag.
        reversed = computeReversed()
        updateDelegate()
        // The delegate is created and attached only once; later calls keep the existing instance
        // and only refresh the content node.
        delegatedImpl ?: run {
            delegatedImpl = ScrollDelegateNode(
                textStyle,
                density,
                fontFamilyResolver,
                orientation,
                if (usesAlternateContent) {
                    reverseContent
                } else {
                    forwardContent
                },
                layoutState,
                reverseScrolling,
                reversed
            ).apply {
                attachNode(this)
            }
        }
    }

    override fun onDetach() {
        // The reference is kept after detaching, so a later updateDelegate re-attaches the same
        // node rather than looking one up again.
        attachedNode?.let { detachNode(it) }
    }

    /**
     * Re-attaches the current content node, or looks up and attaches the node of the active
     * content provider when none is attached yet.
     */
    fun updateDelegate() {
        this.attachedNode?.also {
            if (!it.node.isAttached) {
                attachNode(it)
            }
        } ?: run {
            if (usesAlternateContent) {
                observeSnapshot {
                    updateDelegateInternal()
                }
            }
            (if (usesAlternateContent) reverseContent else forwardContent)?.let {
                val node = it.getNode()
                if (!node.node.isAttached) {
                    attachNode(node)
                    attachedNode = node
                }
            }
        }
    }

    fun computeReversed(): Boolean {
        // Before attachment, left-to-right is assumed.
        val layoutDirection = if (isAttached) {
            TextLayoutHelper.layoutNodeOf(this).layoutDirection
        } else {
            LayoutDirection.Ltr
        }
        val orientation = orientation
        val reverseDirection = reverseDirection
        // Only non-vertical scrolling in RTL keeps the requested direction as is
        if (layoutDirection == LayoutDirection.Rtl && orientation != Orientation.Vertical) {
            return reverseDirection
        }
        return !reverseDirection
    }

    fun updateParams(
        textStyle: TextStyle?,
        density: Density?,
        fontFamilyResolver: InteractionSource?,
        orientation: Orientation?,
        content: ContentNodeProvider?,
        layoutState: DragSource?,
        useAlternateContent: Boolean,
        reverseScrolling: Boolean,
        reverseDirection: Boolean
    ) {
        this.layoutState = layoutState
        this.orientation = orientation

        var updatedActiveNode = false
        if (this.usesAlternateContent != useAlternateContent) {
            this.usesAlternateContent = useAlternateContent
            updatedActiveNode = true
        }

        var updatedForwardNode = false
        // The content argument only ever replaces forwardContent; reverseContent is never set
        // here.
        if (this.forwardContent != content) {
            this.forwardContent = content
            updatedForwardNode = true
        }

        // The node is swapped when the active side flips, or when the forward provider changes
        // while it is the active one; a forward change is ignored while reverse content is active.
        if (updatedActiveNode || (updatedForwardNode && !usesAlternateContent)) {
            attachedNode?.let { detachNode(it) }
            attachedNode = null
            updateDelegate()
        }

        this.reverseScrolling = reverseScrolling
        this.reverseDirection = reverseDirection
        this.density = density
        this.fontFamilyResolver = fontFamilyResolver
        this.textStyle = textStyle
        // This must come after reverseDirection and orientation are stored, because
        // computeReversed reads those fields, not the arguments.
        this.reversed = computeReversed()
        delegatedImpl?.updateParams(
            textStyle,
            density,
            fontFamilyResolver,
            orientation,
            if (usesAlternateContent) {
                reverseContent
            } else {
                forwardContent
            },
            layoutState,
            reverseScrolling,
            reversed
        )
    }
}
