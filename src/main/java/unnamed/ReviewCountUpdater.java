/*
 * Action that clears the loading flag, copies the current review count into the note and saves the
 * note through the context's ConfigManager.
 */
package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReviewCountUpdater implements Function0 {
    public final ObservableState loadingState;
    public final Note note;
    public final ColumnCount reviewCount;
    public final Context ctx;

    public ReviewCountUpdater(Note pKMNote, ColumnCount mutableInt, ObservableState mutableState, Context context) {
        this.loadingState = mutableState;
        this.note = pKMNote;
        this.reviewCount = mutableInt;
        this.ctx = context;
    }

    @Override
    public final Object invoke() {
        loadingState.setValue(Boolean.FALSE);
        // The count is read at invoke time, not captured at construction, so the latest value is
        // stored.
        note.setReviewCount(reviewCount.getValue());
        ConfigManager.factory.getInstance(ctx).setDriftConfig(note);
        return Unit.INSTANCE;
    }
}
