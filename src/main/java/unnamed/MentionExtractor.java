/*
 * Gets a mention from text: it trims the input, takes what comes after "@" through
 * StringUtils2.substringAfter, and trims that again. A null input or an empty result gives null.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class MentionExtractor implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        if (str != null) {
            String trimmed = StringsKt.trim(str).toString();
            if (trimmed != null) {
                String mention = StringsKt.trim(StringUtils2.substringAfter("@", trimmed)).toString();
                if (mention != null && mention.length() > 0) {
                    return mention;
                }
            }
            return null;
        }
        return null;
    }
}
