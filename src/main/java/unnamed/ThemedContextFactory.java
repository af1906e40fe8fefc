/*
 * Function that wraps a Context with the app's no-action-bar theme style through
 * ResourceLoader.withTheme and returns the result.
 */
package unnamed;

import android.content.Context;
import kotlin.jvm.functions.Function1;
import com.lorleto.prirelia.R;

public final class ThemedContextFactory implements Function1 {
    @Override
    public final Object invoke(Object context) {
        Context it = (Context) context;
        return ResourceLoader.withTheme(it, R.style.Theme_PrireLia_NoActionBar);
    }
}
