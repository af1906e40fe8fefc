package unnamed;

import android.content.Context;
import kotlin.jvm.functions.Function1;

public final class SwitchInvoker implements Function1 {

    public final int mode;
    public SwitchInvoker(int mode) {
        this.mode = mode;
    }
    @Override
    public final Object invoke(Object value) {
        Holder holder;
        switch (mode) {
            case 0:
                Context context = (Context) value;
                return ContextStrings.load(context, 2132018847);
            default:
                holder = (Holder) value;
                // A null Holder throws here before the field is read.
                holder.getClass();
                return holder.value;
        }
    }
}
