/*
 * Renders the language sheet for a profile inside Compose groups. With a profile, it remembers a
 * composition coroutine scope and reads the preferred language code from preferences. It turns the
 * default-language flow and the per-code DataStore list into state, then passes them with three
 * callbacks to TransLanguageSheet inside a movable group keyed by the profile id. An effect keyed
 * on that id starts only when the previous profile has the same id. A null profile emits an empty
 * group.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;
import androidx.datastore.preferences.core.Preferences;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;

// Composable content of the language card: remembers its state and renders the language sheet.
public final class LanguageCardContent implements Function2 {
    public final TransLanguageRequest $profile;
    public final Context $context;
    public final TransLanguageRequest $previousProfile;
    public final Function0 $onAction;
    public final RequestRunner $viewState;

    public LanguageCardContent(TransLanguageRequest profile, Context context, TransLanguageRequest previousProfile,
                        Function0 onAction, RequestRunner viewState) {
        this.$profile = profile;
        this.$context = context;
        this.$previousProfile = previousProfile;
        this.$onAction = onAction;
        this.$viewState = viewState;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = (Integer) p2;
        // The first argument is false only when the low two bits of changed are 2. When
        // shouldExecute returns false, the pass goes to skipToGroupEnd.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            TransLanguageRequest profile = this.$profile;
            // Both branches open replace groups with distinct keys and share the endReplaceGroup
            // after them. Switching between a null and a non-null profile therefore replaces the
            // group's contents instead of reusing them.
            if (profile == null) {
                composer.startReplaceGroup(1237266712);
            } else {
                long filterId = profile.id;
                composer.startReplaceGroup(1237266713);
                Object obj = composer.rememberedValue();
                Object empty = Composer.Companion.getEmpty();
                Object scope = obj;
                // The empty sentinel marks a first pass. Only then is a scope built from the
                // composer's apply context and stored; later passes reuse that same scope.
                if (obj == empty) {
                    cxe effectContext = ygf.a_4;
                    scope = EffectsKt.createCompositionCoroutineScope(composer.getApplyCoroutineContext(), composer);
                    composer.updateRememberedValue(scope);
                }
                CoroutineScope soundScope = (CoroutineScope) scope;
                Context context = this.$context;
                PreferenceStore prefs = SharedPrefsExtensions.getPreferences(context);
                String preferredLangCode = prefs.getPreferredLanguage();
                // A missing preference becomes the empty string, so both the default-language flow
                // and the list key below use an empty code.
                if (preferredLangCode == null) {
                    preferredLangCode = "";
                }
                String wakeLangCode = preferredLangCode;
                MutableState defaultCode = uru.a(TransLanguageSheetKt.defaultLanguageFlow(context, preferredLangCode), null, null, composer, 48, 2);
                // The language list is kept per preferred code; for example, code fr reads the
                // DataStore key latest_language_key_fr.
                String settingKey = "latest_language_key_".concat(wakeLangCode);
                Flow<Preferences> backing = DataStoreExtensions.getDataStore(context).getData();
                LanguageListFlow languageListFlow = new LanguageListFlow(backing, settingKey);
                State languages = uru.a(languageListFlow, EmptyList.INSTANCE, null, composer, 48, 2);
                TransLanguageRequest previousProfile = this.$previousProfile;
                // The effect starts only when the previous profile shares this profile's id. It is
                // keyed on that id, and its lambda is rebuilt when the profile or context changes
                // or nothing is remembered yet.
                if (previousProfile != null && previousProfile.id == filterId) {
                    composer.startReplaceGroup(930352824);
                    Long key = filterId;
                    boolean ctxEq = composer.changed(profile) | composer.changedInstance(context);
                    Object eff = composer.rememberedValue();
                    if (!ctxEq && eff != empty) {
                        // no change
                    } else {
                        eff = new RecordLanguageViewEffect(profile, context, null);
                        composer.updateRememberedValue(eff);
                    }
                    EffectsKt.LaunchedEffect(key, (Function2) eff, composer, 0);
                } else {
                    composer.startReplaceGroup(923527244);
                }
                composer.endReplaceGroup();
                // Keyed by the profile id, so state remembered inside follows the id rather than
                // the call position.
                composer.startMovableGroup(722755024, Long.valueOf(filterId));
                // Full width and 76% of the available height.
                Modifier padStart = SizeKt.fillMaxHeight(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 0.76f);
                Unit key2 = Unit.INSTANCE;
                Object vals = composer.rememberedValue();
                // The tap handler is stored once and pointerInput is keyed on Unit, so a
                // recomposition with the same id does not restart it.
                if (vals == empty) {
                    vals = PointerTapHandler.INSTANCE;
                    composer.updateRememberedValue(vals);
                }
                Modifier pointerHandler = SuspendingPointerInputFilterKt.pointerInput(padStart, key2, (PointerInputEventHandler) vals);
                e4h chrome = byj.a;
                Modifier withVerticalPad = ComposeUnits.padding(ComposeUnits.padding(pointerHandler, 16.0f, 0.0f, 2), 0.0f, 0.0f, 0.0f, 16.0f, 7);
                Modifier fillMax1 = WindowInsetsPadding_androidKt.navigationBarsPadding(withVerticalPad);
                String selectedCode = profile.selectedCode;
                String defaultCodeValue = (String) defaultCode.getValue();
                boolean showSetDefault = profile.canShowSetDefault;
                List callbacks = (List) languages.getValue();
                RequestRunner runner = this.$viewState;
                boolean rr = composer.changed(runner);
                boolean py = composer.changed(profile);
                boolean ctxEq2 = composer.changedInstance(context);
                Object s = composer.rememberedValue();
                // The long-press callback is rebuilt only on the first pass or when the runner,
                // profile or context changes; otherwise the stored instance is passed again.
                if (!(rr | py | ctxEq2) && s != empty) {
                    // no change
                } else {
                    s = new LanguageLongPressAction(runner, profile, context);
                    composer.updateRememberedValue(s);
                }
                Function1 onLongPress = (Function1) s;
                boolean ctx3 = composer.changedInstance(soundScope);
                boolean ctx4 = composer.changedInstance(context);
                boolean code = composer.changed(wakeLangCode);
                boolean py2 = composer.changed(profile);
                boolean dc = composer.changed(defaultCode);
                boolean rr2 = composer.changed(runner);
                Object value = composer.rememberedValue();
                // The toggle callback captures six values and is rebuilt when any of them changes.
                // For example, a new preferred code yields a new ContextStateUpdater holding that
                // code.
                if (ctx3 | ctx4 | code | py2 | dc | rr2 || value == empty) {
                    ContextStateUpdater updater = new ContextStateUpdater(soundScope, context, wakeLangCode, profile, defaultCode, runner);
                    composer.updateRememberedValue(updater);
                    value = updater;
                }
                Function2 onToggle = (Function2) value;
                TransLanguageSheetKt.TransLanguageSheet(fillMax1, selectedCode, defaultCodeValue, showSetDefault, callbacks, this.$onAction, onLongPress, onToggle, composer, 0);
                // Closed before the outer replace group, in the reverse of the order they were
                // opened.
                composer.endMovableGroup();
            }
            composer.endReplaceGroup();
        } else {
            // Skips to the end of this group, leaving the content emitted earlier in place.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
