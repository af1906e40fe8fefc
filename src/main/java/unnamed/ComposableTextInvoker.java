/*
 * Composable wrapper that shows SectionHeader for the stored text. The change flags passed in are
 * unboxed and ignored; the stored flags, with bit 0 set, go through ActivityKt.asBinder instead.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableTextInvoker implements Function2 {
    public final String text;
    public final int changed;

    public ComposableTextInvoker(String str, int i) {
        this.text = str;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Integer)object2).intValue();
        int changedFlags = ActivityKt.asBinder(this.changed | 1);
        ConnectionComposablesKt.SectionHeader(this.text, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
