/*
 * Loads a typeface from a font resource, either by suspending until an asynchronous load reports
 * back or by reading a cached typeface right away. Both paths accept only resource font specs and
 * end by passing the typeface through a weight adjustment based on the spec's weight. The async
 * path hands unknown spec types to IllegalArgumentThrower, and the blocking path returns null for
 * them.
 */
package unnamed

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import kotlinx.coroutines.suspendCancellableCoroutine

class FontResourceLoader(
    context: Context
) {

    /**
     * Only the application context is stored, so the loader does not keep a passed-in activity
     * alive.
     */
    val context: Context = context.applicationContext

    suspend fun loadFont(type: FontSpec): Typeface? {
        if (type is PlatformFontSpec) {
            throw NullPointerException()
        }
        if (type !is ResourceFontSpec) {
            IllegalArgumentThrower.throwIllegalArgument(type, "Unknown font type: ")
            return null
        }
        val context = this.context
        // Suspends until the continuation handed to ResourceFontCallback is resumed, and
        // cancelling the caller ends the wait.
        val typeface = suspendCancellableCoroutine<Typeface> { continuation ->
            val resId = type.resId
            val callback: FontsCompat.FontCallback = ResourceFontCallback(continuation, type)
            // A restricted context skips the load and reports failure straight to the callback.
            if (context.isRestricted) {
                // -4: the context is not allowed to load resources.
                callback.onRetrievalFailed(-4)
            } else {
                FontsCompat.load(
                    context,
                    resId,
                    TypedValue(),
                    0,
                    callback,
                    false,
                    false
                )
            }
        }
        // The weight adjustment runs only after the resource load has produced a typeface.
        return FontVariationKt.applyFontWeightAdjustment(typeface, type.weight, context)
    }

    fun loadFontBlocking(type: FontSpec): Typeface? {
        if (type is PlatformFontSpec) {
            throw NullPointerException()
        }
        if (type is ResourceFontSpec) {
            val resId = type.resId
            val context = this.context
            // Reads the cached typeface for this resource id without waiting for a load.
            val typeface = FontsCompat.getCached(context, resId)
            return FontVariationKt.applyFontWeightAdjustment(typeface, type.weight, context)
        }
        return null
    }
}
