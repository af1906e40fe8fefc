/*
 * Zero-argument callback whose action is picked by kind: 0 finishes the target AskActivity, and
 * any other value shows the no-matches toast through the target CardDeviceViewModel's context.
 * Either way invoke returns Unit.
 */
package unnamed;

import android.app.Activity;

import com.lorleto.prirelia.common.ui.ask.AskActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import com.lorleto.prirelia.R;

public final class AskActionRunner implements Function0 {
    /**
     * Selector indicating which action to execute.
     */
    public final int kind;

    /**
     * Target context for this action.
     */
    public final Object target;

    public AskActionRunner(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        // The target must fit the kind or the cast throws ClassCastException, so pair kind 0 only
        // with an AskActivity.
        switch (this.kind) {
            case 0:
                Activity askActivity = (AskActivity) this.target;
                int i = AskActivity.REQUEST_NONE;
                askActivity.finish();
                break;
            default:
                CardDeviceViewModel cardDeviceViewModel = (CardDeviceViewModel) this.target;
                ToastUtils.showToastResource(cardDeviceViewModel.context, R.string.grammar_editor_search_no_matches);
                break;
        }
        return Unit.INSTANCE;
    }
}
