/*
 * Content observer that restarts the calendar repository's refresh on every change notification,
 * ignoring the self-change flag and URI; callbacks run on the given Handler's thread.
 */
package unnamed;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

public final class SettingsObserver extends ContentObserver {
    public final CalendarRepository repository;

    public SettingsObserver(CalendarRepository calendarRepository, Handler handler) {
        super(handler);
        this.repository = calendarRepository;
    }

    @Override
    public final void onChange(boolean z) {
        this.repository.restartRefresh();
    }

    @Override
    public final void onChange(boolean z, Uri uri) {
        this.repository.restartRefresh();
    }
}
