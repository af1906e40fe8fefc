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
        CallDeque<String> callDeque = NoteDetailComposeActivity.openNoteIds;
        if (ProcessLifecycleOwner.h.f.d.compareTo(Lifecycle.State.STARTED) >= 0) {
            BaseComponentActivity owner = this.activity;
            if (owner.lifecycleRegistry.d.compareTo(Lifecycle.State.RESUMED) >= 0) {
                return;
            }
            VoiceSessionManager voiceSessionManager = VoiceSessionManager.INSTANCE;
            VoiceSessionManager.cancelForOwner(owner, ChatMode.CHAT);
        }
    }
}
