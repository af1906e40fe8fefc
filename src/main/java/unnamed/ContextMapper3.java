/*
 * Maps a Context to the result of LanguageOption.traditionalChineseLocalized for that context.
 */
package unnamed;

import android.content.Context;
import kotlin.jvm.functions.Function1;

public final class ContextMapper3 implements Function1 {
    @Override
    public final Object invoke(Object context) {
        return LanguageOption.traditionalChineseLocalized((Context) context);
    }
}
