/*
 * Click action that closes the note detail more menu, then opens the feedback settings screen for
 * the current note record if that record has an id.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.lorleto.prirelia.common.ui.settings.SettingsFeedbackActivity;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenFeedbackAction2 implements Function0 {
    public final MutableState draftState;
    public final MutableState recordState;
    public final Context context;

    public OpenFeedbackAction2(MutableState draftState, MutableState recordState, Context context) {
        this.draftState = draftState;
        this.recordState = recordState;
        this.context = context;
    }

    @Override // unnamed.ThunkCallback
    public final Object invoke() {
        // The getClass call on the current menu value throws NullPointerException if that state
        // holds null, and it does so before the menu is closed.
        MutableState draftState = this.draftState;
        ((NoteDetailMoreMenuState) draftState.getValue()).getClass();
        draftState.setValue(NoteDetailMoreMenuState.closed());
        NoteRecord noteRecord = (NoteRecord) this.recordState.getValue();
        // A null record or a null id skips navigation, but by then the menu is already closed.
        if (noteRecord != null) {
            String id = noteRecord.getId();
            if (id != null) {
                Intent intent = new Intent(this.context, (Class<?>) SettingsFeedbackActivity.class);
                // The record id is passed to SettingsFeedbackActivity under the "noteRecordId"
                // extra.
                intent.putExtra("noteRecordId", id);
                this.context.startActivity(intent);
            }
        }
        return Unit.INSTANCE;
    }
}
