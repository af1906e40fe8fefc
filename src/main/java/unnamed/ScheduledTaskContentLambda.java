/*
 * Composable lambda that draws the speaker settings page from a stored page state and four
 * actions. The constructor's final int is not kept. On invoke, the first argument is used as the
 * composer, the second is only checked for null, and the page is drawn with changed flags derived
 * from 1.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ScheduledTaskContentLambda implements Function2 {
    public final SpeakerPageState state;
    public final Function0 leadingAction;
    public final Function0 primaryAction;
    public final Function0 secondaryAction;
    public final Function0 trailingAction;

    public ScheduledTaskContentLambda(SpeakerPageState speakerPageState, Function0 function0, Function0 function02, Function0 function03, Function0 function04, int i) {
        this.state = speakerPageState;
        this.leadingAction = function0;
        this.primaryAction = function02;
        this.secondaryAction = function03;
        this.trailingAction = function04;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // 1 is the force bit that the skip tests elsewhere check as dirty & 1.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        SpeakerSettingsKt.SettingsSpeakerNewPage(this.state, this.leadingAction, this.primaryAction, this.secondaryAction, this.trailingAction, composer, flags);
        return Unit.INSTANCE;
    }
}
