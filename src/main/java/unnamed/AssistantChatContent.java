/*
 * Compose content lambda for the assistant chat screen. When invoked, it renders AskContent with
 * the activity's view model, the ask state it captured, and a close-style callback. That callback
 * is kept across recompositions by the composer.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.ask.AskViewModel2;
import com.lorleto.prirelia.common.ui.main.assistant.AssistantChatActivity;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AssistantChatContent implements Function2 {
    public final AssistantChatActivity activity;
    public final AskViewModel2 askState;

    public AssistantChatContent(AssistantChatActivity activity, AskViewModel2 askState) {
        this.activity = activity;
        this.askState = askState;
    }

    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        int i = (Integer) p2;
        int stability = AssistantChatActivity.STABILITY;
        // Skips the body when the changed bits show nothing changed and skipping is allowed, such
        // as when i & 3 equals 2; otherwise it renders.
        if ($composer.shouldExecute((i & 3) != 2, i & 1)) {
            AssistantChatActivity activity = this.activity;
            AskViewModelProvider viewModel = activity.getViewModel();
            boolean changed = $composer.changed(activity);
            Object value = $composer.rememberedValue();
            // Builds a new ActivityCallback only when the activity changed or nothing is
            // remembered yet, so recompositions reuse one callback instance.
            if (changed || value == Composer.Companion.getEmpty()) {
                value = new ActivityCallback(activity, 0);
                $composer.updateRememberedValue(value);
            }
            Function0 callback = (Function0) value;
            // Passes 0 as the changed flags, so AskContent compares its inputs itself.
            AskScreen.AskContent(viewModel, this.askState, callback, $composer, 0);
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
