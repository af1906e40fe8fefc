/*
 * Restart callback that re-invokes the RecordingItem composable with the exact arguments captured
 * from one earlier call. Compose calls invoke with a composer and an int; the int is read and
 * dropped, and the stored changed mask is used instead, with bit 0 set before updateChangedFlags
 * adjusts it. Every other argument passes through unchanged, so the replay matches the original
 * call.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposableInvoker3 implements Function2 {
    public final CardRecordingRowUi recording;
    public final boolean isSelected;
    public final CardDownloadProgress downloadProgress;
    public final boolean isSelectionMode;
    public final boolean isExpanded;
    public final boolean isEnabled;
    public final Function1 onClick;
    public final Function1 onLongClick;
    public final Function1 onDownload;
    /**
     * Changed-bit mask from the original call; it is never passed raw, but first OR-ed with 1 and
     * passed through updateChangedFlags.
     */
    public final int changed;

    /**
     * Captures every argument of a single RecordingItem call so the call can be replayed later on
     * any composer.
     */
    public ComposableInvoker3(CardRecordingRowUi cardRecordingRowUi, boolean isSelected, CardDownloadProgress cardDownloadProgress, boolean isSelectionMode, boolean isExpanded, boolean isEnabled, Function1 onClick, Function1 onLongClick, Function1 onDownload, int changed) {
        this.recording = cardRecordingRowUi;
        this.isSelected = isSelected;
        this.downloadProgress = cardDownloadProgress;
        this.isSelectionMode = isSelectionMode;
        this.isExpanded = isExpanded;
        this.isEnabled = isEnabled;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onDownload = onDownload;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Setting bit 0 marks the replay as forced; e.g. a stored mask of 6 becomes 7 before
        // updateChangedFlags runs.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // Arguments go back in the same order they were captured, followed by the composer and the
        // adjusted mask.
        CardRecordingDataKt.RecordingItem(this.recording, this.isSelected, this.downloadProgress, this.isSelectionMode, this.isExpanded, this.isEnabled, this.onClick, this.onLongClick, this.onDownload, composer, flags);
        return Unit.INSTANCE;
    }
}
