/*
 * Appends a value to a StringBuilder, using the callback's result whenever a callback is given.
 */
package unnamed;

import java.io.IOException;
import kotlin.jvm.functions.Function1;

public class TextAppender {
    public static void appendValue(StringBuilder sb, Object obj, Function1 singleParamCallback) throws IOException {
        if (singleParamCallback != null) {
            ((Appendable) sb).append((CharSequence) singleParamCallback.invoke(obj));
            return;
        }
        // A null value appends the text "null"; a Character is appended as a char, and any other
        // object through toString().
        if (obj == null ? true : obj instanceof CharSequence) {
            ((Appendable) sb).append((CharSequence) obj);
        } else if (obj instanceof Character) {
            ((Appendable) sb).append(((Character) obj).charValue());
        } else {
            ((Appendable) sb).append((CharSequence) obj.toString());
        }
    }
}
