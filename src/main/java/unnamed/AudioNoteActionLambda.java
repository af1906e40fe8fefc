/*
 * No-argument callback that runs one of two actions, chosen by variant. Case 0 refreshes the token
 * resolver of a MutexRunner with the activity's current uid and access token. Any other value
 * clears a text state and deselects all items.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.note.add.audio.AddAudioNoteActivity;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AudioNoteActionLambda implements Function0 {
    /**
     * Picks the branch in invoke: 0 selects the token refresh, and every other value selects the
     * clearing branch.
     */
    public final int variant;
    public final Object first;
    public final Object second;

    public AudioNoteActionLambda(int i, Object obj, Object obj2) {
        this.variant = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        Object obj = this.second;
        Object obj2 = this.first;
        switch (i) {
            case 0:
                AddAudioNoteActivity activity = (AddAudioNoteActivity) obj;
                CachedTokenResolver resolver = ((MutexRunner) obj2).tokenResolver;
                ConfigManager.Factory factory = ConfigManager.FACTORY;
                // getInstance is called twice on the same activity, once for the uid and once for
                // the access token.
                resolver.refresh(factory.getInstance(activity).uid(), factory.getInstance(activity).getAccessToken());
                return Unit.INSTANCE;
            default:
                ((MutableState) obj2).setValue("");
                ((ItemSelectionState) obj).setAllSelected(false);
                return Unit.INSTANCE;
        }
    }
}
