/*
 * Given a Context, loads the paywall_footer menu resource through ResourceLoader and returns the
 * result.
 */
package unnamed;

import android.content.Context;
import kotlin.jvm.functions.Function1;
import com.lorleto.prirelia.R;

public final class ContextResourceFunction implements Function1 {
    public final Object invoke(Object c) {
        Context context = (Context) c;
        return ResourceLoader.load(context, R.menu.paywall_footer);
    }
}
