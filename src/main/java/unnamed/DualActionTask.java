/*
 * Zero-argument task whose action depends on kind. Kind 0 logs a photo-camera click, hides the
 * view model's menu and shows its camera. Any other kind queries the content resolver for the row
 * behind an image Uri and returns its later timestamp in milliseconds. That kind returns null when
 * the query yields no cursor or no row.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DualActionTask implements Function0 {
    public final int kind;
    public final Context context;
    public final Object payload;

    public DualActionTask(Context context, int kind, Object payload) {
        this.kind = kind;
        this.context = context;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        Long timestamp;
        switch (this.kind) {
            case 0:
                ViewModel2 viewModel = (ViewModel2) this.payload;
                Context context = this.context;
                EventUtils eventUtils = EventUtils.INSTANCE;
                AnalyticsLogger.logClickEvent("click_location", "photo_camera", eventUtils, context, "more_function_click");
                viewModel.showMenu.setValue(Boolean.FALSE);
                viewModel.showCamera.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                Uri imageUri = (Uri) this.payload;
                Context appContext = this.context;
                appContext.getClass();
                imageUri.getClass();
                // Only the added and modified times are requested, and the later of the two is
                // used.
                String[] projection = {"date_added", "date_modified"};
                Cursor cursor = appContext.getContentResolver().query(imageUri, projection, null, null, null);
                // A null cursor from query skips column reading and returns null.
                if (cursor != null) {
                    try {
                        // An empty result sets the timestamp to null, but the cursor is still
                        // closed.
                        if (cursor.moveToFirst()) {
                            int columnIndexOrThrow = cursor.getColumnIndexOrThrow("date_added");
                            int columnIndexOrThrow2 = cursor.getColumnIndexOrThrow("date_modified");
                            // Columns hold seconds; the result is in milliseconds.
                            timestamp = Long.valueOf(Math.max(cursor.getLong(columnIndexOrThrow), cursor.getLong(columnIndexOrThrow2)) * 1000);
                        } else {
                            timestamp = null;
                        }
                    } catch (Throwable error) {
                        // On any failure while reading, the cursor is closed, with close errors
                        // attached as suppressed to the original, and the original is rethrown,
                        // much as try-with-resources would do.
                        try {
                            throw error;
                        } catch (Throwable rethrown) {
                            CloseableUtil.closeSuppressed(cursor, error);
                            throw rethrown;
                        }
                    }
                    cursor.close();
                    return timestamp;
                }
                return null;
        }
    }
}
