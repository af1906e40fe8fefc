/*
 * Reads the current LocalModifierChain value from the composition and casts it to ModifierChain.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class ComposeLocalAccessor {
    public static ModifierChain getCurrentModifierChain(Composer composer) {
        return (ModifierChain) composer.consume(LocalModifierChainKt.LocalModifierChain);
    }
}
