package unnamed;

import android.widget.PopupWindow;

import com.lorleto.prirelia.common.ui.todo.CalendarActivity;
import com.lorleto.prirelia.common.ui.todo.CalendarActivity.CalendarPermissionEmitter;

public final class CalendarPopupDismisser implements ResultCallback3 {
    public final /* synthetic */ CalendarActivity activity;

    public CalendarPopupDismisser(CalendarActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object p0) {
        boolean hasPermission = ((Boolean) p0).booleanValue();
        int i = CalendarActivity.DEFAULT_VALUE;
        CalendarActivity activity = this.activity;
        CoroutineLauncher4.launch(activity, null, null, new CalendarPermissionEmitter(activity, hasPermission, null), 3);
        PopupWindow popupWindow = DialogUtils.loadingPopup;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        DialogUtils.loadingPopup = null;
    }
}
