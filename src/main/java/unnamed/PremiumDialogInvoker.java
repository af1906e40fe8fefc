/*
 * One-argument callback that ignores its argument. When the stored context is an lz0, it passes
 * the result of H() and a fixed tag to Y on a new PremiumDialogFragment; any other context does
 * nothing.
 */
package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PremiumDialogInvoker implements Function1 {
    public final Context context;

    public PremiumDialogInvoker(Context context) {
        this.context = context;
    }

    @Override
    public final Object invoke(Object offset) {
        Context context = this.context;
        if (context instanceof lz0) {
            m8h fragmentManager = ((lz0) context).H();

            new PremiumDialogFragment().Y(fragmentManager, "PremiumDialogFragment");
        }

        return Unit.INSTANCE;
    }
}
