/*
 * Runnable that, when run, asks the captured voice keyboard activity to request focus and show the
 * keyboard.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.main.root.VoiceKeyboardTryActivity;

public final class VoiceKeyboardRunnable implements Runnable {
    /**
     * The activity stays strongly referenced until this runnable is run or dropped.
     */
    public final VoiceKeyboardTryActivity activity;

    public VoiceKeyboardRunnable(VoiceKeyboardTryActivity voiceKeyboardTryActivityMiui) {
        this.activity = voiceKeyboardTryActivityMiui;
    }

    @Override
    public final void run() {
        this.activity.requestFocusAndShowKeyboard();
    }
}
