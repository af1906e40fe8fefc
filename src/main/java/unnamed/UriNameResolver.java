/*
 * Callback for a picked Uri that puts the file's display name into Compose state. It then launches
 * PickFirmwareCoroutine with the context, the Uri, onResolved and the size, type and loaded
 * states. The name query runs on the calling thread, while the coroutine runs in the captured
 * scope. loadedFlag is shared with that coroutine and blocks further calls while it is true.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.io.Closeable;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class UriNameResolver implements Function1 {
    public final Context context;
    public final Function0 onResolved;
    public final boolean resolveEnabled;
    public final CoroutineScope scope;
    public final MutableState loadedFlag;
    public final MutableState displayName;
    public final MutableState fileSize;
    public final MutableState mimeType;

    /** Creates a helper that resolves URI names into shared state. */
    public UriNameResolver(
            boolean resolveEnabled,
            Context context,
            CoroutineScope scope,
            MutableState loadedFlag,
            MutableState displayName,
            MutableState fileSize,
            MutableState mimeType,
            Function0 onResolved) {
        this.resolveEnabled = resolveEnabled;
        this.context = context;
        this.scope = scope;
        this.loadedFlag = loadedFlag;
        this.displayName = displayName;
        this.fileSize = fileSize;
        this.mimeType = mimeType;
        this.onResolved = onResolved;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            Uri uri = (Uri) obj;
            // A null Uri, or resolveEnabled being true, returns Unit without touching any state.
            if (uri != null && !this.resolveEnabled) {
                // loadedFlag is set before the query, so any later call finds it true and does
                // nothing until it is set false again.
                if (!((Boolean) this.loadedFlag.getValue()).booleanValue()) {
                    this.loadedFlag.setValue(Boolean.TRUE);
                    String str = null;
                    // Only the _display_name column is requested, so the name is read from index 0
                    // of the first row.
                    Cursor query = this.context.getContentResolver().query(uri, new String[]{"_display_name"}, null, null, null);
                    if (query != null) {
                        Closeable closeable = (Closeable) query;
                        // If reading throws, closeFinally closes the cursor with that error before
                        // it is rethrown; otherwise the cursor is closed after the read.
                        try {
                            Cursor cursor = (Cursor) closeable;
                            if (cursor.moveToFirst()) {
                                str = cursor.getString(0);
                            }
                        } catch (Throwable th) {
                            CloseableHelper.closeFinally(closeable, th);
                            throw th;
                        }
                        closeable.close();
                    }
                    // If there is no row or the name is null, the last path segment is used
                    // instead, and it may itself be null. For example, a path ending in
                    // /docs/fw.bin gives fw.bin.
                    if (str == null) {
                        str = uri.getLastPathSegment();
                    }
                    this.displayName.setValue(str);
                    // Size and type are cleared before the coroutine starts, and the coroutine
                    // receives these same state objects.
                    this.fileSize.setValue(null);
                    this.mimeType.setValue(null);
                    PickFirmwareCoroutine pickFirmwareCoroutine = new PickFirmwareCoroutine(this.context, uri, this.onResolved, this.fileSize, this.mimeType, this.loadedFlag, null);
                    // Launched with an empty context and default start, so it runs on the scope's
                    // own dispatcher.
                    BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, pickFirmwareCoroutine);
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Any throwable, checked ones included, is passed through rethrow unchanged.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
