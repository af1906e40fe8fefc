/*
 * No-argument callback that passes its captured Context, the captured record's title and the
 * notice string to a static ShareActionSheetState method, then returns Unit.
 */
package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StorageCleanupTask implements Function0 {
    public final Context $context$inline;
    public final String $notice;
    public final NoteRecord $result;

    public StorageCleanupTask(NoteRecord noteRecord, ShareActionSheetState shareActionSheetState, Context context, String str) {
        this.$context$inline = context;
        this.$result = noteRecord;
        this.$notice = str;
    }

    @Override
    public final Object invoke() {
        String notice = this.$notice;
        // The title is read when the callback runs, not when it is built.
        String title = this.$result.getTitle();
        ShareActionSheetState.openNewObsidianNote(this.$context$inline, title, notice);
        return Unit.INSTANCE;
    }
}
