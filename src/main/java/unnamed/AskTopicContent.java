/*
 * Composes the ask-topic screen for an activity. invoke collects the view model's state as Compose
 * state. It remembers two callbacks tied to the activity, one that finishes it and one built by
 * OpenNoteDetailAction. It then passes the current state and both callbacks to
 * SessionComposables.renderActionPanel. When the composer reports nothing changed, the body is
 * skipped.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.ask.AskTopicActivity;
import com.lorleto.prirelia.common.ui.ask.AskTopicActivity$FinishActivityRef;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.SnapshotStateKt;

public final class AskTopicContent implements Function2 {
    public final AskTopicActivity activity;

    public AskTopicContent(AskTopicActivity askTopicActivity) {
        this.activity = askTopicActivity;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        int changed = (Integer)changedArg;
        int stable = AskTopicActivity.$stable;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            AskTopicActivity activity = this.activity;
            // collectAsState subscribes during composition, so each new state value recomposes
            // this block and calls renderActionPanel again.
            AskTopicUiState state = (AskTopicUiState)SnapshotStateKt.collectAsState(((AskTopicViewModel)activity.viewModel.getValue()).state, null, composer, 0, 1).getValue();
            boolean activityChanged = composer.changedInstance(activity);
            Object finishAction = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The finish reference is rebuilt whenever a different activity instance arrives or
            // the slot is empty, so it never calls finish on an earlier activity.
            if (activityChanged || finishAction == empty) {
                AskTopicActivity$FinishActivityRef finishRef = new AskTopicActivity$FinishActivityRef(0, activity, AskTopicActivity.class, "finish", "finish()V", 0);
                composer.updateRememberedValue(finishRef);
                finishAction = finishRef;
            }
            Function0 onFinish = (Function0)(poj)finishAction;
            boolean activityChangedAgain = composer.changedInstance(activity);
            Object openAction = composer.rememberedValue();
            if (activityChangedAgain || openAction == empty) {
                openAction = new OpenNoteDetailAction(activity);
                composer.updateRememberedValue(openAction);
            }
            SessionComposables.renderActionPanel(state, onFinish, (Function1)openAction, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
