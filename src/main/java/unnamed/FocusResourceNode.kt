/*
 * Holds a focus resource while the node is focused. Its focus target callback compares the old and
 * new focus states. On gaining focus it observes reads to capture a ColorMasks value and stores
 * what that value acquires; on losing focus it releases the held resource and clears it. onReady
 * captures the value again and, if the node is focused, replaces the held resource with a fresh
 * one.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Ref

class FocusResourceNode : DelegatingModifierNode(), ObservedReadsListener, ModifierNodeMarker {
    private var focusResource: ColorMasks.FeatureCapabilities? = null

    private val focusHandler = FocusTarget(0, object : FunctionReferenceImpl(2, this, FocusResourceNode::class.java, "onFocusStateChange", "onFocusStateChange(Landroidx/compose/ui/focus/FocusState;Landroidx/compose/ui/focus/FocusState;)V", 0), Function2<Any?, Any?, Any?> {
        override fun invoke(p1: Any?, p2: Any?): Any? {
            val node = this.receiver as FocusResourceNode
            // Focus changes that arrive while the node is detached are ignored.
            if (node.isAttached) {
                val isFocusedFlag = (p2 as ToggleEvent).isFocused()
                // Only a real change of focus acts; an event whose old and new focus flags are
                // equal does nothing.
                if (isFocusedFlag != (p1 as ToggleEvent).isFocused()) {
                    if (isFocusedFlag) {
                        val capturedObject = Ref.ObjectRef<ColorMasks?>()
                        SnapshotObserverHelper.observeReads(node, ResultCaptureLambda(capturedObject, node))
                        node.focusResource = capturedObject.element?.acquire()
                    } else {
                        val resource = node.focusResource
                        resource?.release()
                        node.focusResource = null
                    }
                }
            }
            return Unit
        }
    }, 9).also { delegate(it) }

    override fun onReady() {
        val focusedResource = Ref.ObjectRef<ColorMasks?>()
        SnapshotObserverHelper.observeReads(this, ResultCaptureLambda(focusedResource, this))
        val element = focusedResource.element
        if (focusHandler.currentState().isFocused()) {
            // The previous resource is released before it is replaced, so it is not left acquired.
            focusResource?.release()
            focusResource = element?.acquire()
        }
    }
}
