/*
 * A composable lambda that lays out the topic screen's content. When the group must run, it
 * remembers two job lambdas, each keyed on the inputs it captures. It then emits the item list
 * sheet, toggle section, permission banner, loading overlay and position popup in that order;
 * otherwise it skips the whole group.
 */
package unnamed;

import android.content.Context;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class ScreenContentComposable2 implements Lambda2 {
    public final ModeState modeState;
    public final AutoTagViewModel autoTagViewModel;
    public final SwitchState switchState;
    public final Context context;
    public final TopicCreateStepState topicCreateStepState;
    public final ChatSuggestionFetcher chatSuggestionFetcher;
    public final TokenStore tokenStore;

    public ScreenContentComposable2(ModeState modeState, AutoTagViewModel autoTagViewModel,
            SwitchState switchState, Context context, TopicCreateStepState topicCreateStepState,
            ChatSuggestionFetcher chatSuggestionFetcher, TokenStore tokenStore) {
        this.modeState = modeState;
        this.autoTagViewModel = autoTagViewModel;
        this.switchState = switchState;
        this.context = context;
        this.topicCreateStepState = topicCreateStepState;
        this.chatSuggestionFetcher = chatSuggestionFetcher;
        this.tokenStore = tokenStore;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Runs unless the low two flag bits equal 2 and the composer allows skipping, and on a
        // skip nothing below is emitted.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            AutoTagViewModel autoTagViewModel = this.autoTagViewModel;
            // LoadTagsJob is rebuilt only on the first composition or when autoTagViewModel
            // changes, so the sheet gets a stable lambda across recompositions.
            boolean changed = composer.changed(autoTagViewModel);
            Object rememberedValue = composer.rememberedValue();
            Object emptySlot = Composer.Companion.getEmpty();
            if (changed || rememberedValue == emptySlot) {
                rememberedValue = new TopicScreenJobs.LoadTagsJob(autoTagViewModel, null);
                composer.updateRememberedValue(rememberedValue);
            }
            Lambda1 loadTags = (Lambda1) rememberedValue;
            boolean changed2 = composer.changed(this.switchState);
            SwitchState switchState = this.switchState;
            Context context = this.context;
            // Using | rather than || makes every changed call run each time, which keeps the
            // composer's slot reads in the same order whatever the results.
            boolean changed3 = changed2 | composer.changed(context);
            boolean changed4 = composer.changed(autoTagViewModel);
            TopicCreateStepState topicCreateStepState = this.topicCreateStepState;
            boolean changed5 = changed4 | changed3
                    | composer.changed(topicCreateStepState);
            Object rememberedValue2 = composer.rememberedValue();
            // TopicPageLoadJob captures all four keys, so a change to any of them rebuilds it.
            if (changed5 || rememberedValue2 == emptySlot) {
                rememberedValue2 = new TopicScreenJobs.TopicPageLoadJob(switchState, topicCreateStepState, context,
                        autoTagViewModel, null);
                composer.updateRememberedValue(rememberedValue2);
            }
            // The children are emitted in a fixed order, which the composer relies on to match
            // their groups across recompositions.
            ComposeScreens.ItemListSheet(this.modeState, loadTags, (Lambda1) rememberedValue2, null,
                    composer, 8, 8);
            ComposeScreens.ToggleSection(switchState, composer, 8);
            ComposeScreens.PermissionBanner(topicCreateStepState, this.chatSuggestionFetcher, composer, 72);
            ComposeScreens.LoadingOverlay(this.chatSuggestionFetcher, composer, 8);
            PositionPopupKt.PositionPopup(this.tokenStore, composer, 8);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
