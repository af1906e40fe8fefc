/*
 * Supplier whose kind chooses what it returns from the held object: the current chat id of an
 * AskViewModel2, or an androidx.lifecycle.x built from an activity.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.ask.AskViewModel2;
import kotlin.jvm.functions.Function0;

public final class ViewModelSource implements Function0 {
    public final int kind;
    public final Object factory;

    public ViewModelSource(Object obj, int i) {
        this.kind = i;
        this.factory = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.factory;
        switch (i) {
            case 0:
                return (String) ((AskViewModel2) obj).currentChatId.getValue();
            default:
                // Passes the activity's application, the activity and its intent extras, or null
                // when there is no intent.
                ActivityEvent componentActivity = (ActivityEvent) obj;
                return new androidx.lifecycle.x(componentActivity.getApplication(), componentActivity, componentActivity.getIntent() != null ? componentActivity.getIntent().getExtras() : null);
        }
    }
}
