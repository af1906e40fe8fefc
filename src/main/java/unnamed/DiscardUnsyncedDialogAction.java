/*
 * Click action that shows a confirmation dialog before discarding local changes. Cancel only
 * closes the dialog. The confirm button receives a DiscardUnsyncedClickListener built from every
 * captured value, so the event, callback, scope and the four UI states reach the discard logic
 * only after the user agrees.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

/**
 * "放弃" 二次确认:只放弃未同步的修改,确认后交给 {@link DiscardUnsyncedClickListener} 处理。
 */
public final class DiscardUnsyncedDialogAction implements Function0 {
    public final String accountName;
    public final String calendarName;
    public final CalendarEvent event;
    public final ActionCallback callback;
    public final CoroutineScope scope;
    /**
     * This and the next three states are not read here; they are only forwarded to the click
     * listener.
     */
    public final MutableState busyState;
    public final MutableState errorState;
    public final MutableState progressState;
    public final MutableState doneState;
    /**
     * The dialog is shown on this context, so it must be able to host a window, such as an
     * Activity.
     */
    public final Context context;

    public DiscardUnsyncedDialogAction(CalendarEvent event, ActionCallback callback, CoroutineScope scope, MutableState busyState, MutableState errorState, MutableState progressState, MutableState doneState, Context context, String accountName, String calendarName) {
        this.context = context;
        this.scope = scope;
        this.accountName = accountName;
        this.calendarName = calendarName;
        this.event = event;
        this.callback = callback;
        this.busyState = busyState;
        this.errorState = errorState;
        this.progressState = progressState;
        this.doneState = doneState;
    }

    @Override
    public final Object invoke() {
        Context context = this.context;
        int stable = DialogTheme.stable;
        // A new dialog and listener are built on each invoke. A null listener on the cancel button
        // still dismisses the dialog through AlertDialog's default handling.
        new AlertDialog.Builder(context).setMessage("仅放弃未同步的修改，不会撤销已同步到第三方日历的更改。").setNegativeButton("取消", null).setPositiveButton("放弃", new DiscardUnsyncedClickListener(this.event, this.callback, this.scope, this.busyState, this.errorState, this.progressState, this.doneState, context, this.accountName, this.calendarName)).show();
        return Unit.INSTANCE;
    }
}
