package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class TrimmedTextMapper implements Function1 {
    // Trims the text; blank or missing text maps to null
    @Override
    public final Object invoke(Object t) {
        String text = (String) t;
        if (text != null) {
            String trimmed = StringsKt.trim(text).toString();
            if (trimmed != null && trimmed.length() > 0) {
                return trimmed;
            }
        }
        return null;
    }
}
