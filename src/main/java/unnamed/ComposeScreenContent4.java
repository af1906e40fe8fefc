/*
 * Composable content lambda that draws four pieces in order from state captured at construction: a
 * toggle section, a permission banner, a loading overlay and a position popup. When the composer
 * says the group need not run, it skips to the group end instead.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeScreenContent4 implements Function2 {
    public final SwitchState toggleState;

    public final TopicCreateStepState ageChoices;

    public final ChatSuggestionFetcher scanState;

    public final TokenStore scanParticipationToggle;

    public ComposeScreenContent4(SwitchState switchState, TopicCreateStepState arrayList, ChatSuggestionFetcher chatSuggestionFetcher, TokenStore function00) {
        this.toggleState = switchState;
        this.ageChoices = arrayList;
        this.scanState = chatSuggestionFetcher;
        this.scanParticipationToggle = function00;
    }

    @Override
    public final Object invoke(Object composer, Object transparency) {
        Composer targetComposer = (Composer) composer;
        int mask = (int) (((Integer) transparency).intValue());
        // (mask & 3) != 2 is false only when the low two bits equal 2, which lets the composer
        // skip if it can; with mask 0 or 1 the content is drawn. mask & 1 is passed on as the
        // second flag.
        if (targetComposer.shouldExecute((mask & 3) != 2, mask & 1)) {
            ComposeScreens.ToggleSection(toggleState, targetComposer, 8);
            // The same fetcher feeds both the banner and the overlay, so both read one shared
            // state.
            ComposeScreens.PermissionBanner(ageChoices, scanState, targetComposer, 72);
            ComposeScreens.LoadingOverlay(scanState, targetComposer, 8);
            PositionPopupKt.PositionPopup(scanParticipationToggle, targetComposer, 8);
        } else {
            targetComposer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
