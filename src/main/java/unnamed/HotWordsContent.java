/*
 * Composable content for HotWordsLibraryActivity. It remembers a TypewriterPlayer and a TokenStore
 * across recompositions and builds three callbacks tied to the activity and keyword. These are
 * passed to ConditionalPanel, ToggleRow and PositionPopup. Remembered slots are read in a fixed
 * order, so the sequence of rememberedValue calls must stay the same between compositions or slots
 * would be mismatched. Callbacks are rebuilt only when the activity instance or the keyword
 * changes.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.settings.HotWordsLibraryActivity;
import com.lorleto.prirelia.common.ui.settings.HotWordsLibraryActivity.FinishReference;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class HotWordsContent implements Function2 {
    public final HotWordsLibraryActivity activity;
    public final String keyword;

    public HotWordsContent(HotWordsLibraryActivity activity, String keyword) {
        this.activity = activity;
        this.keyword = keyword;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        int changed = (Integer) object2;
        int unset = HotWordsLibraryActivity.UNSET_VALUE;
        // The body is skipped only when the low two change bits equal 2, meaning no input changed,
        // and the force bit 1 is clear.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            Object rememberedValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The player and the store are created on first composition and reused afterwards,
            // since neither depends on the captured fields.
            if (rememberedValue == empty) {
                rememberedValue = new TypewriterPlayer();
                composer.updateRememberedValue(rememberedValue);
            }

            TypewriterPlayer typewriterPlayer = (TypewriterPlayer) rememberedValue;
            Object rememberedValue2 = composer.rememberedValue();
            if (rememberedValue2 == empty) {
                rememberedValue2 = new TokenStore();
                composer.updateRememberedValue(rememberedValue2);
            }

            TokenStore tokenStore = (TokenStore) rememberedValue2;
            HotWordsLibraryActivity activity = this.activity;
            boolean activityChanged = composer.changedInstance(activity);
            Object rememberedValue3 = composer.rememberedValue();
            // The finish reference is rebuilt whenever the activity instance changes, so the
            // callback follows the current activity.
            if (activityChanged || rememberedValue3 == empty) {
                FinishReference finishReference = new FinishReference(0, activity, HotWordsLibraryActivity.class,
                        "finish", "finish()V", 0);
                composer.updateRememberedValue(finishReference);
                rememberedValue3 = finishReference;
            }
            Function0 onFinish = (Function0) (FunctionAdapter) rememberedValue3;
            boolean activityChanged2 = composer.changedInstance(activity);
            String keyword = this.keyword;
            // Bitwise OR rather than || keeps both changed calls running. Each records a value in
            // the slot table, and short-circuiting would shift later slots.
            boolean confirmChanged = activityChanged2 | composer.changed(keyword);
            Object rememberedValue4 = composer.rememberedValue();
            if (confirmChanged || rememberedValue4 == empty) {
                rememberedValue4 = new BoundFunction(1, activity, keyword);
                composer.updateRememberedValue(rememberedValue4);
            }
            Function0 onConfirm = (Function0) rememberedValue4;
            boolean callbackChanged = composer.changedInstance(activity) | composer.changed(keyword);
            Object rememberedValue5 = composer.rememberedValue();
            if (callbackChanged || rememberedValue5 == empty) {
                rememberedValue5 = new KeywordCallback(activity, keyword);
                composer.updateRememberedValue(rememberedValue5);
            }
            HotWordsSheets.ConditionalPanel(typewriterPlayer, tokenStore, onFinish, onConfirm,
                    (Function1) rememberedValue5, true, composer, 1573382);
            HotWordsSheets.ToggleRow(typewriterPlayer, composer, 0);
            PositionPopupKt.PositionPopup(tokenStore, composer, 8);
        } else {
            // When nothing changed, the whole group is skipped and the previous output stays.
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
