/*
 * Tries a list of font entries in turn and keeps the first one that loads, publishing it through
 * observable state. loadFonts only considers entries whose kind() is 2. It stops at the first
 * non-null typeface and yields between failed attempts. Its finally block always clears active and
 * reports the current value, together with whether the coroutine was still active, even after a
 * cancellation. loadFontWithTimeout bounds a single attempt at 15 seconds and turns a timeout or
 * other failure into null.
 */
package unnamed

import kotlinx.coroutines.CoroutineExceptionHandler
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class FontLoader(
    val fontList: List<FontEntry>,
    value: Any,
    val fontConfig: FontConfig,
    val loader: AsyncTypefaceLoader,
    val onResult: Function1<FontResult, Unit>,
    val context: FontResourceLoader
) : ValueHolder7<Any> {
    /**
     * Starts at the initial value passed in and is replaced only when a font resolves.
     */
    val resultState: MutableState<Any> = mutableStateOf(value)
    var active: Boolean = true

    override fun getValue(): Any = resultState.getValue()

    suspend fun loadFonts() {
        try {
            for (i in fontList.indices) {
                val font = fontList[i]
                if (font.kind() == 2) {
                    val result = loader.loadTypeface(font, context, AsyncFontTypefaceLoader(this, font))
                    if (result != null) {
                        resultState.setValue(resolveFont(fontConfig.fontFamily, result, font, fontConfig.fontWeight, fontConfig.fontStyle))
                        return
                    }
                    // let other work run before trying the next font
                    yieldNow()
                }
            }
        } finally {
            val isActive = isContextActive(coroutineContext)
            active = false
            onResult(FontResult(resultState.getValue(), isActive))
        }
    }

    suspend fun loadFontWithTimeout(font: FontEntry): Any? {
        return try {
            runWithTimeout(15000L, FontLoadAttempt(this, font))
        } catch (e: CancellationException) {
            // A cancellation while the coroutine is still active comes from the timeout, so it
            // counts as a failed font; otherwise the caller was cancelled and the exception must
            // propagate.
            if (isContextActive(coroutineContext)) {
                null
            } else {
                throw e
            }
        } catch (e: Exception) {
            coroutineContext[CoroutineExceptionHandler]?.handleException(
                coroutineContext,
                IllegalStateException("Unable to load font $font", e)
            )
            null
        }
    }
}
