/*
 * Runs one of three click actions on a captured target, chosen by kind. Kind 0 calls the target as
 * a Function0. Kind 1 launches a NoteDetailComposeActivity.AudioPermissionCoroutine with the
 * activity as the coroutine scope. Any other kind finishes a SettingsCacheActivity. The target's
 * type must match the kind, or the cast throws ClassCastException.
 */
package unnamed;

import android.app.Activity;

import com.lorleto.prirelia.common.ui.note.detail.NoteDetailComposeActivity;
import com.lorleto.prirelia.common.ui.settings.SettingsCacheActivity;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ClickAction2 implements Function0 {
    public final int kind;

    public final Object target;

    public ClickAction2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Any kind other than 0 or 1 falls to default, so a new action needs its own case placed
        // before default.
        switch (kind) {
            case 0:
                ((Function0) target).invoke();
                break;
            case 1:
                NoteDetailComposeActivity detailActivity = (NoteDetailComposeActivity) target;
                CallDeque<String> openNoteIds = NoteDetailComposeActivity.openNoteIds;
                BuildersKt.launch(
                        detailActivity,
                        EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT,
                        new NoteDetailComposeActivity.AudioPermissionCoroutine(detailActivity, null)
                );
                break;
            default:
                Activity cacheActivity = (SettingsCacheActivity) target;
                int flags = SettingsCacheActivity.NO_FLAGS;
                cacheActivity.finish();
                break;
        }
        return Unit.INSTANCE;
    }
}
