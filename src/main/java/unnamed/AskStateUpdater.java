/*
 * Function0 callback that stores a session selection as the pending value of the ask view model's
 * data source and then sets that source's enabled state to true, returning Unit.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.ask.AskViewModel2;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AskStateUpdater implements Function0 {
    public final AskViewModel2 askHost;
    public final SessionHolder2 selection;

    public AskStateUpdater(final AskViewModel2 askHost, final SessionHolder2 selection) {
        this.askHost = askHost;
        this.selection = selection;
    }

    @Override
    public final Object invoke() {
        final ToolPickerState toolHost = askHost.dataSource;
        // The getClass calls act as null checks, so a null data source or selection fails here
        // before either state is written.
        toolHost.getClass();
        final SessionHolder2 $this$requestPendingTool_u24lambda_u2d0 = selection;
        $this$requestPendingTool_u24lambda_u2d0.getClass();
        final MutableState _pendingTool = toolHost.pendingValue;
        // The selection is written before the enabled state turns true, so code that reacts to the
        // flag can already read the new pending value.
        _pendingTool.setValue($this$requestPendingTool_u24lambda_u2d0);
        final MutableState _requestCounter = toolHost.enabledState;
        _requestCounter.setValue(Boolean.TRUE);
        Unit result = Unit.INSTANCE;
        return result;
    }
}
