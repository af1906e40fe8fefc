/*
 * Captures every argument of a SearchBar call, plus its change masks and default mask, so that the
 * call can be repeated against whatever Composer it is given.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** Re-invokes SearchBar with the captured arguments when its scope recomposes. */
class SearchBarLambda(private val composeState: SearchState,
    private val onValueChange:() -> Float, private val colorScheme: Modifier,
    private val modifierState: Alignment, private val contentPadding: ContentPadding,
    private val changed: Int, private val changed1: Int, private val defaultMask: Int) : Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changedParam: Int) {
            // changedParam is ignored; changed gets bit 0 set via or 1, which forces SearchBar not
            // to skip, while changed1 is updated and defaultMask passes through unchanged.
            SearchBar(composeState, onValueChange, colorScheme, modifierState,
                        contentPadding, composer, updateChangedFlags(changed or 1),
                        updateChangedFlags(changed1), defaultMask)
        }
    }
