/*
 * Compose content for the quick-phrases screen. When the composer decides to run, it renders
 * QuickPhrasesPage with a close callback that calls finish() on the activity; otherwise it skips
 * to the end of the group.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.main.root.KeyboardQuickPhrasesActivity;
import com.lorleto.prirelia.common.ui.main.root.QuickPhrasesCloser;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Function;

public final class QuickPhrasesContent implements Function2 {
    public final KeyboardQuickPhrasesActivity activity;

    public QuickPhrasesContent(KeyboardQuickPhrasesActivity keyboardQuickPhrasesActivity) {
        this.activity = keyboardQuickPhrasesActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        int stable = KeyboardQuickPhrasesActivity.$stable;
        // When the two low bits of the flags are exactly 2, the composer is allowed to skip; bit 0
        // is passed along as its second argument.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            KeyboardQuickPhrasesActivity keyboardQuickPhrasesActivity = this.activity;
            boolean changed = composer.changedInstance(keyboardQuickPhrasesActivity);
            Object remembered = composer.rememberedValue();
            // The closer is remembered across recompositions and rebuilt only when the activity
            // instance changes or nothing is stored yet. QuickPhrasesPage therefore keeps getting
            // the same callback object between recompositions.
            if (changed || remembered == Composer.Companion.getEmpty()) {
                QuickPhrasesCloser closer = new QuickPhrasesCloser(0, keyboardQuickPhrasesActivity, KeyboardQuickPhrasesActivity.class, "finish", "finish()V", 0);
                composer.updateRememberedValue(closer);
                remembered = closer;
            }
            KeyboardQuickPhrasesKt.QuickPhrasesPage((Function0) ((Function) remembered), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
