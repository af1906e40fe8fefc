/*
 * Composable row content that shows one line of text. The text is a resolved string resource
 * followed by what CalendarSearchUi.formatRange produces for the stored ContentOwner and context.
 */
package unnamed;

import android.content.Context;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ResourceTextComposable implements Function3 {
    public final Context context;
    public final ContentOwner source;

    public ResourceTextComposable(ContentOwner contentOwner, Context context) {
        this.context = context;
        this.source = contentOwner;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Scope2 Row = (Scope2) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        // Null-checks the row scope; nothing else here reads it.
        Row.getClass();
        // Runs the body unless bit 0x10 is set and bit 0x01 is clear. Flags 16 give 16, so the
        // group is skipped; flags 17 give 17 & 0x11 = 17, so the text is built.
        if (composer.shouldExecute((intValue & 0x11) != 16, intValue & 1)) {
            Object[] copy = new Object[0];
            Context context = this.context;
            // The prefix comes from StringResolver.b with the context, a fixed resource id and an
            // empty argument array.
            String prefix = StringResolver.b(context, 2132018012, copy);
            StringBuilder sb = new StringBuilder();
            sb.append(prefix);
            sb.append("");
            String formatRange = CalendarSearchUi.formatRange(this.source, context);
            sb.append(formatRange);
            // Only the string is supplied; the other arguments are passed as nulls, zeros and
            // false alongside the composer.
            ComposeUnits.text(sb.toString(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
