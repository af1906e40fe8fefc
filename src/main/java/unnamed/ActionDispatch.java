/*
 * Wraps one of two no-argument actions, chosen by kind. Kind 0 runs a stored Function0. Any other
 * kind treats target as a SettingsLanguageActivity, logs a "recording_word_click" event and opens
 * HotWordsLibraryActivity. Both branches return Unit so the object meets the Function0 contract.
 */
package unnamed;

import android.content.Intent;

import com.lorleto.prirelia.common.ui.settings.HotWordsLibraryActivity;
import com.lorleto.prirelia.common.ui.settings.SettingsLanguageActivity;

import java.util.Collections;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionDispatch implements Function0 {
    public final int kind;
    public final Object target;

    public ActionDispatch(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    public final Object invoke() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((Function0) obj).invoke();
                return Unit.INSTANCE;
            // Every kind other than 0 lands here, and the cast fails unless target is a
            // SettingsLanguageActivity. The same "setting" source goes into both the logged event
            // and the intent extra.
            default:
                SettingsLanguageActivity settingsLanguageActivity = (SettingsLanguageActivity) obj;
                int defaultKey = SettingsLanguageActivity.DEFAULT_KEY;
                EventUtils.instance.logEvent(settingsLanguageActivity, "recording_word_click", Collections.singletonMap("source", "setting"));
                Intent intent = new Intent(settingsLanguageActivity, HotWordsLibraryActivity.class);
                intent.putExtra("hot_words_source", "setting");
                settingsLanguageActivity.startActivity(intent);
                return Unit.INSTANCE;
        }
    }
}
