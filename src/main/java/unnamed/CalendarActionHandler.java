/*
 * Runs one of two actions, chosen by the caseId given at construction. Case 0 takes a page-type
 * string and opens the calendar settings detail screen for it. Any other caseId treats the stored
 * context as a RingConnectActivity and starts a ring connection with the given callback.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.lorleto.prirelia.common.ui.main.ring.RingConnectActivity;
import com.lorleto.prirelia.common.ui.todo.CalendarSettingsDetailActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CalendarActionHandler implements Function1 {
    public final int caseId;
    public final Context context;

    public CalendarActionHandler(Context context, int i) {
        this.caseId = i;
        this.context = context;
    }

    /**
     * Cast order is fixed: the first argument must be the Composer and the second an Integer.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                String pageType = (String) obj;
                // getClass() serves as a null check: a null page type throws NullPointerException
                // before any screen is opened.
                pageType.getClass();
                int request = CalendarSettingsDetailActivity.DEFAULT_REQUEST;
                Context context = this.context;
                context.getClass();
                // Only known calendar pages open the detail screen
                if (CollectionHelpers.listOf(new String[]{"local", "default", "prirelia"}).contains(pageType)) {
                    // For example, "local" starts the activity with extra
                    // calendar_settings_page=local, while an unknown value such as "work" does
                    // nothing and still returns Unit.
                    context.startActivity(new Intent(context, CalendarSettingsDetailActivity.class)
                            .putExtra("calendar_settings_page", pageType));
                }
                return Unit.INSTANCE;
            default:
                // This cast throws ClassCastException unless the context passed with a non-zero
                // caseId really is a RingConnectActivity.
                RingConnectActivity ringConnectActivity = (RingConnectActivity) this.context;
                Function0 thunkCallback = (Function0) obj;
                int i = RingConnectActivity.DEFAULT_REQUEST;
                // A null callback throws here, before RingConnector.connect is reached.
                thunkCallback.getClass();
                RingConnector.connect(ringConnectActivity, thunkCallback);
                return Unit.INSTANCE;
        }
    }
}
