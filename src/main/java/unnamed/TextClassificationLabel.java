/*
 * Composable lambda that returns the captured TextClassification's label as a String, read inside
 * a replaceable group.
 */
package unnamed;

import android.view.textclassifier.TextClassification;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class TextClassificationLabel implements Function2 {
    public final TextClassification textClassification;

    public TextClassificationLabel(final TextClassification textClassification) {
        this.textClassification = textClassification;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer) o;
        ((Integer) o2).getClass();
        // Start and end must pair, with the label read between them, so the composer's group
        // structure stays balanced.
        composer.startReplaceableGroup(950061013);
        // String.valueOf turns a null label into the text "null" instead of throwing.
        final String string = String.valueOf(this.textClassification.getLabel());
        composer.endReplaceableGroup();
        return string;
    }
}
