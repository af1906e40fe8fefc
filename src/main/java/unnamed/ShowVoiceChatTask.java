/*
 * A Runnable that cancels the CHAT voice session owned by a note detail activity when the process
 * lifecycle is at least STARTED but that activity is not RESUMED. When the process is below
 * STARTED or the activity is resumed, it does nothing.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.lorleto.prirelia.common.ui.note.detail.NoteDetailComposeActivity;
import com.lorleto.prirelia.common.ui.voice.VoiceSessionManager;

public final class ShowVoiceChatTask implements Runnable {
    public final NoteDetailComposeActivity activity;

    public ShowVoiceChatTask(NoteDetailComposeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        kotlin.collections.ArrayDeque<String> callDeque = NoteDetailComposeActivity.Companion.getOpenNoteIds();
        // For example, with the process STARTED and the activity only STARTED, the session is
        // cancelled; with the process CREATED, the task returns without checking the activity.
        if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0) {
            NoteDetailComposeActivity owner = this.activity;
            if (owner.getLifecycle().getCurrentState().compareTo(Lifecycle.State.RESUMED) >= 0) {
                return;
            }
            VoiceSessionManager voiceSessionManager = VoiceSessionManager.INSTANCE;
            voiceSessionManager.cancelForOwner(owner, ChatMode.CHAT);
        }
    }
}
