/*
 * Stateless singleton that appends a TweenElement built from three ValueTweens to the given
 * modifier, so the modifiers already in the chain come first.
 */
package unnamed;

import androidx.compose.ui.Modifier;

public final class ComposeModifierFactory implements ModifierFactory {
    public static final ComposeModifierFactory INSTANCE = new ComposeModifierFactory();

    @Override
    public final Modifier create(Modifier modifier4, ValueTween valueTween, ValueTween valueTween2, ValueTween valueTween3) {
        return modifier4.then(new TweenElement(valueTween, valueTween2, valueTween3));
    }
}
