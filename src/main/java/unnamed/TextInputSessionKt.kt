/*
 * Opens a platform text input session for a modifier node. If a TextInputInterceptor is provided
 * at the node's position in the composition, the session is routed through it. Both functions
 * return Nothing, so they end only by throwing, for example on cancellation.
 */
package unnamed

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.node.Owner
import androidx.compose.ui.node.requireLayoutNode
import androidx.compose.ui.node.requireOwner
import androidx.compose.ui.platform.PlatformTextInputSessionScope

/**
 * Defaults to null, so sessions go straight to the owner unless a provider supplies an
 * interceptor.
 */
val LocalTextInputInterceptor = staticCompositionLocalOf<TextInputInterceptor?> { null }

suspend fun TextInputModifierNode.establishTextInputSession(
    block: suspend PlatformTextInputSessionScope.() -> Nothing
): Nothing {
    // requireOwner and requireLayoutNode need an attached node, so this check comes first.
    require(node.isAttached) { "establishTextInputSession called from an unattached node" }
    val owner = requireOwner()
    // Reads the interceptor from the composition locals in effect at this node's layout node.
    val interceptor = requireLayoutNode().compositionLocalMap[LocalTextInputInterceptor]
    runTextInputSession(owner, interceptor, block)
}

suspend fun runTextInputSession(
    owner: Owner,
    interceptor: TextInputInterceptor?,
    block: suspend PlatformTextInputSessionScope.() -> Nothing
): Nothing {
    if (interceptor == null) {
        owner.textInputSession(block)
    } else {
        interceptor.textInputSession(owner, block)
    }
}
