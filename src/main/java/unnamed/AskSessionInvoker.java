/*
 * Exposes AskViewModel2.buildSession as a two-argument Kotlin function: invoke passes both
 * arguments through and returns buildSession's result.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.ask.AskViewModel2;
import com.lorleto.prirelia.common.ui.ask.SyncRecord;
import kotlin.jvm.functions.Function2;

public final class AskSessionInvoker implements Function2
{
    public final AskViewModel2 askViewModel;
    
    public AskSessionInvoker(final AskViewModel2 askViewModel) {
        this.askViewModel = askViewModel;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final String s = (String)o;
        final SyncRecord.TodoRecord syncRecord = (SyncRecord.TodoRecord)o2;
        return this.askViewModel.buildSession(s, syncRecord);
    }
}
