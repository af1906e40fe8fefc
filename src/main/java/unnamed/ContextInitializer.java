/*
 * Function1 whose argument must be a Context, or the cast throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import kotlin.jvm.functions.Function1;

public final class ContextInitializer implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return LanguageOption.cantoneseLocalized((Context) obj);
    }
}
