/*
 * Composable content lambda that shows a query history section for a fixed list of items and sends
 * item selection to an AskViewModel2. On each call it first asks the composer whether it may skip.
 * If it may not, it passes the items and a remembered selection callback to QueryHistorySection.
 * The callback is rebuilt only when the view model instance changes or nothing is remembered yet.
 */
package unnamed;

import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class AskItemListContent implements Function3 {
    public final List items;
    public final com.lorleto.prirelia.common.ui.ask.AskViewModel2 listener;

    public AskItemListContent(com.lorleto.prirelia.common.ui.ask.AskViewModel2 askViewModel2, List list) {
        this.items = list;
        this.listener = askViewModel2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier columnScope = (Modifier) obj;
        Composer composer2 = (Composer) obj2;
        int intValue = (Integer) obj3;
        // Throws a NullPointerException if the scope argument is null; the scope is otherwise not
        // used.
        columnScope.getClass();
        if (composer2.shouldExecute((intValue & 17) != 16, intValue & 1)) {
            com.lorleto.prirelia.common.ui.ask.AskViewModel2 listener = this.listener;
            boolean changed = composer2.changedInstance(listener);
            Object remembered = composer2.rememberedValue();
            if (changed || remembered == Composer.Companion.getEmpty()) {
                remembered = new AskItemSelectCallback(listener);
                composer2.updateRememberedValue(remembered);
            }
            Function1 onSelect = (Function1) remembered;
            com.lorleto.prirelia.common.ui.ask.AskComposablesKt.QueryHistorySection(
                    this.items,
                    onSelect,
                    composer2,
                    0
            );
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

}
