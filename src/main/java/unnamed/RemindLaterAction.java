/*
 * Opens the calendar editor prefilled for a later reminder. On invoke it logs a remind_later guide
 * click and picks a reminder time. It then hands the launcher an intent carrying that time, the
 * stored title and remark, and a desktop-guide flag.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.lorleto.prirelia.common.ui.todo.CalendarEditorActivity;

import java.util.Calendar;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RemindLaterAction implements Function0 {
    public final Context context;
    public final LauncherResultObserver intentLauncher;
    public final String initialRemark;
    public final String initialTitle;

    public RemindLaterAction(Context context, LauncherResultObserver launcherResultObserver, String str, String str2) {
        this.context = context;
        this.intentLauncher = launcherResultObserver;
        this.initialTitle = str;
        this.initialRemark = str2;
    }

    @Override
    public final Object invoke() {
        Context context = this.context;
        SidebarDesktopGuide.logGuideClick(context, "remind_later");
        Calendar calendar = Calendar.getInstance();
        // Before 18:00 remind at 20:00 today, otherwise at 10:00 tomorrow
        boolean z = calendar.get(11) < 18;
        if (!z) {
            // The day is advanced before the hour is set, and Calendar rolls the month and year as
            // needed. Example: 21:30 on a month's last day gives 10:00 on the first of the next
            // month.
            calendar.add(5, 1);
        }
        calendar.set(11, z ? 20 : 10);
        // Minutes, seconds and milliseconds are zeroed so the time falls exactly on the hour;
        // 14:37:12.500 becomes 20:00:00.000 the same day.
        calendar.set(12, 0);
        calendar.set(13, 0);
        calendar.set(14, 0);
        long timeInMillis = calendar.getTimeInMillis();
        Intent intent = new Intent(context, CalendarEditorActivity.class);
        intent.putExtra("initial_date", timeInMillis);
        intent.putExtra("initial_title", this.initialTitle);
        intent.putExtra("initial_remark", this.initialRemark);
        intent.putExtra("from_desktop_guide", true);
        this.intentLauncher.onResult(intent);
        return Unit.INSTANCE;
    }
}
