/*
 * Applies a chosen history retention period. It records the choice in UI state, rejects values not
 * in ExcludedCardTypes.values, stores the value in the keyboard_voice preferences and closes the
 * dialog. When a token is present, it also starts a background settings sync.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorleto.prirelia.common.ui.main.root.SettingsSyncEffect;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.jvm.internal.Intrinsics;

public final class PlaySpeedSaver implements Function0 {
    public final int retentionDays;
    public final Context context;
    public final String token;
    public final CoroutineScope scope;
    public final MutableState selectedDays;
    public final MutableState dialogVisible;

    public PlaySpeedSaver(int retentionDays, Context context, String token, CoroutineScope scope, MutableState selectedDays, MutableState dialogVisible) {
        this.retentionDays = retentionDays;
        this.context = context;
        this.token = token;
        this.scope = scope;
        this.selectedDays = selectedDays;
        this.dialogVisible = dialogVisible;
    }

    @Override public final Object invoke() {
        int days = this.retentionDays;
        // This is set before validation, so selectedDays changes even when the value is then
        // rejected.
        this.selectedDays.setValue(Integer.valueOf(days));
        if (!ExcludedCardTypes.values.contains(Integer.valueOf(days))) {
            // Throws IllegalArgumentException, so for an unlisted value neither the preference nor
            // the dialog state is touched.
            Intrinsics.throwIllegalArgument("Failed requirement.");
            return null;
        }
        Context context = this.context;
        SharedPreferences sharedPreferences = context.getSharedPreferences("keyboard_voice", 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("history_retention_days", days);
        // apply writes to disk asynchronously, but readers of these preferences see the new value
        // at once.
        editor.apply();
        this.dialogVisible.setValue(Boolean.FALSE);
        String token = this.token;
        // A blank or empty token skips the sync; otherwise SettingsSyncEffect runs on the IO
        // dispatcher in the given scope.
        if (!StringsKt.isBlank(token)) {
            CoroutineDispatcher dispatchers = Dispatchers.getDefault();
            BuildersKt.launch(this.scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new SettingsSyncEffect(context, token, null));
        }
        return Unit.INSTANCE;
    }
}
