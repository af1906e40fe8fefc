/*
 * Callback that receives a Boolean permission result, launches a coroutine on the calendar
 * activity to emit that result, then dismisses and clears the shared loading popup.
 */
package unnamed;

import android.widget.PopupWindow;

import com.lorleto.prirelia.common.ui.todo.CalendarActivity;
import com.lorleto.prirelia.common.ui.todo.CalendarActivity.CalendarPermissionEmitter;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class CalendarPopupDismisser implements ResultCallback3 {
    public final /* synthetic */ CalendarActivity activity;

    public CalendarPopupDismisser(CalendarActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object p0) {
        // Unboxing throws if the result is null, so the input must be a non-null Boolean.
        boolean hasPermission = ((Boolean) p0).booleanValue();
        int i = CalendarActivity.DEFAULT_VALUE;
        CalendarActivity activity = this.activity;
        BuildersKt.launch(activity, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CalendarPermissionEmitter(activity, hasPermission, null));
        PopupWindow popupWindow = DialogUtils.loadingPopup;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        // The static reference is cleared whether or not a popup existed, so a later call finds no
        // popup to dismiss.
        DialogUtils.loadingPopup = null;
    }
}
