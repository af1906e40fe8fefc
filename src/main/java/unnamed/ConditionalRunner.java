/*
 * Captures a widget snapshot, two flags and two callbacks. When Compose calls it with a Composer
 * and an Integer, it passes everything on to SessionHelper.b.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ConditionalRunner implements Function2 {
    public final TodoWidgetSnapshot source;
    public final boolean showHeader;
    public final boolean showFooter;
    public final Function0 header;
    public final Function1 footer;

    public ConditionalRunner(TodoWidgetSnapshot todoWidgetSnapshot, boolean z, boolean z2, Function0 header, Function1 footer, int i) {
        this.source = todoWidgetSnapshot;
        this.showHeader = z;
        this.showFooter = z2;
        this.header = header;
        this.footer = footer;
    }

    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The changed-flags value is always derived from 1 rather than from the incoming Integer,
        // so the callee sees the same flags on every call.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        SessionHelper.b(this.source, this.showHeader, this.showFooter, this.header, this.footer, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
