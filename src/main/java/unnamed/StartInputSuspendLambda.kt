/*
 * Starts a legacy text-input session for a node. It builds an InputMethodRequest whose cursor rect
 * comes from the node, may launch stylus handwriting tracking, and then runs startInput with the
 * request installed as the adapter's session.
 */
package unnamed

import android.os.Build
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

private suspend fun InputSession.startLegacyInput(
    onStart: Function1<InputMethodRequest, Unit>?,
    adapter: PlatformTextInputConnection,
    node: LegacyPlatformTextInputServiceAdapter.LegacyPlatformTextInputNode,
): Nothing {
    coroutineScope {
        val handwritingHelper = StylusHandwritingHelper(view)
        val request = InputMethodRequest(
            view = view,
            rectProvider = { matrix ->
                node.W()?.takeIf { it.isValid }?.transform(matrix.values)
            },
            stylusHandwritingHelper = handwritingHelper,
        )
        // The handwriting job is a child of this scope, so it is cancelled when startInput throws.
        if (FeatureFlags.stylusHandwritingEnabled) {
            launch {
                StylusInteractionTracker().also {
                    AndroidComposeScope.forContext(coroutineContext)
                        .awaitPointerEvents(PointerEventSink(it))
                }
                adapter.getOrCreateFlow()?.collect {
                    // startStylusHandwriting is only called on API 34 and above, so older devices
                    // collect the flow without acting on it.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        handwritingHelper.inputMethodManager.startStylusHandwriting(handwritingHelper.view)
                    }
                }
            }
        }
        onStart?.invoke(request)
        adapter.session = request
        try {
            startInput(request)
        } finally {
            // The session is cleared even if startInput is cancelled.
            adapter.session = null
        }
    }
}
