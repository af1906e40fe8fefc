package unnamed;

import android.content.Context;

public final class PremiumDialogInvoker implements bbh {
    public final Context context;

    public PremiumDialogInvoker(Context context) {
        this.context = context;
    }

    @Override
    public final Object invoke(Object offset) {
        Context context = this.context;
        // Contexts that are not lz0 do nothing. The offset argument is never read.
        if (context instanceof lz0) {
            m8h fragmentManager = ((lz0) context).H();

            new PremiumDialogFragment().Y(fragmentManager, "PremiumDialogFragment");
        }

        return jvx.a;
    }
}
