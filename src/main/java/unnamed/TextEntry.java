/*
 * Modifier node that writes its current text into the semantics builder under key r2t.A each time
 * applySemantics runs.
 */
package unnamed;

import androidx.compose.ui.Modifier;

public final class TextEntry extends Modifier.ModifierNodeImpl implements SemanticsModifier2 {
    public String text;

    @Override
    public final void applySemantics(ItemEvent builder) {
        String text = this.text;
        builder.set(r2t.A, text);
    }
}
