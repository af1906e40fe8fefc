/*
 * Returns the text of a value that must be an AskMessagePart.Text; any other type fails the cast
 * with ClassCastException.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.ask.AskMessagePart;
import kotlin.jvm.functions.Function1;

public final class AskItemValueExtractor implements Function1 {
    @Override
    public final Object invoke(Object value) {
        AskMessagePart.Text part = (AskMessagePart.Text) value;
        return part.text;
    }
}
