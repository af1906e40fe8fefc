/*
 * Composable body of a settings section. Unless the composer can skip it, it emits a language row,
 * an option row with content in a padded Box, a smart-switch row, an auto-stop toggle and a row
 * showing displayedNumber. Click handlers are stored with rememberedValue and rebuilt only when
 * the values they are compared on change. Labels are read from the MutableState fields, so they
 * refresh on each recomposition. Two Box layout nodes are opened by hand; the second option row
 * and the second Box sit inside the first Box, and both are closed together.
 */
package unnamed;

import android.content.Context;


import com.lorleto.prirelia.common.ui.main.root.VoiceKeyboardSettingsScreens;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.foundation.layout.BoxKt;

public final class ProfileSection implements Function2 {
    public final LanguageOption languageOption;
    public final Context context;
    public final String currentLanguage;
    public final CoroutineScope coroutineScope;
    public final ConfigManager configManager;
    public final int displayedNumber;
    public final RequestRunner requestRunner;
    public final MutableState optionState;
    public final MutableState expandedState;
    public final MutableState smartSwitchState;
    public final MutableState autoStopState;

    public ProfileSection(LanguageOption languageOption, Context context, String str, CoroutineScope coroutineScope3, ConfigManager configManager, int i, RequestRunner requestRunner, MutableState optionState, MutableState expandedState, MutableState smartSwitchState, MutableState autoStopState) {
        this.languageOption = languageOption;
        this.context = context;
        this.currentLanguage = str;
        this.coroutineScope = coroutineScope3;
        this.configManager = configManager;
        this.displayedNumber = i;
        this.requestRunner = requestRunner;
        this.optionState = optionState;
        this.expandedState = expandedState;
        this.smartSwitchState = smartSwitchState;
        this.autoStopState = autoStopState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int intValue = (Integer) obj2;
        Composer composer = (Composer) obj;
        // Under the Compose change-flag convention, low bits equal to 2 mean the caller reports
        // nothing changed. In that case the body runs only if the composer still requires it.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            BasePainter painterResource = PainterResources_androidKt.painterResource(2131231555, composer, 0);
            String stringResource = Field25519.stringResource(2132019062, composer);
            LanguageOption languageOption = this.languageOption;
            String invoke = languageOption.getLabel().invoke(this.context);
            // The language handler's inputs are combined with bitwise OR so that every changed()
            // call runs and records its slot, instead of stopping at the first true.
            boolean z = composer.changed(this.currentLanguage) | composer.changedInstance(this.context);
            boolean changedInstance = z | composer.changedInstance(this.coroutineScope) | composer.changed(languageOption.ordinal());
            boolean changedInstance2 = changedInstance | composer.changedInstance(this.configManager);
            Object rememberedValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The handler is rebuilt on first composition, when rememberedValue returns the Empty
            // sentinel, or when any compared input changed.
            if (changedInstance2 || rememberedValue == empty) {
                rememberedValue = new ProfileActionHandler(this.currentLanguage, this.context, this.coroutineScope, this.requestRunner, languageOption, this.configManager);
                composer.updateRememberedValue(rememberedValue);
            }
            SettingsComposeKt.SettingsRow(null, painterResource, 0.0f, false, stringResource, null, invoke, null, false, false, 0L, 0L, true, (Function0) rememberedValue, composer, 64, 3072, 8109);
            // Box policy with top-start alignment and no propagation of minimum constraints to
            // children.
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            // The composite key hash is folded from a long into an int to tag the new node.
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap compositionLocals = composer.getCurrentCompositionLocalMap();
            Modifier materialize = ComposedModifierKt.materializeModifier(composer, Modifier.Companion);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // A layout node can only be emitted with an applier; without one this path fails
            // before any node is started.
            if (composer.getApplier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // A new node is built from the factory only while inserting; on recomposition the
            // existing node in the slot is reused.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            // Measure policy, composition locals, key hash and modifier are pushed onto the node,
            // and the modifier is set last after the deactivation check.
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), compositionLocals);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), hashCode);
            NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), materialize);
            BasePainter painterResource2 = PainterResources_androidKt.painterResource(2131231554, composer, 0);
            String stringResource2 = Field25519.stringResource(2132019060, composer);
            int groupKey;
            int textRes;
            // The option row label depends on optionState. Each branch passes its own group key
            // with its string resource, so each label resolves in its own group.
            if ((Boolean) this.optionState.getValue()) {
                groupKey = -1772822001;
                textRes = 2132019054;
            } else {
                groupKey = -1772820209;
                textRes = 2132019059;
            }
            String resolve = ResourceLookup.resolve(composer, groupKey, textRes, composer);
            Object rememberedValue2 = composer.rememberedValue();
            // ExpandToggleAction captures only expandedState and is created once, with no change
            // checks.
            if (rememberedValue2 == empty) {
                rememberedValue2 = new ExpandToggleAction(this.expandedState);
                composer.updateRememberedValue(rememberedValue2);
            }
            // Emitted while the first Box is still open, so this row is a child of that Box.
            SettingsComposeKt.SettingsRow(null, painterResource2, 0.0f, false, stringResource2, null, resolve, null, false, false, 0L, 0L, true, (Function0) rememberedValue2, composer, 64, 27648, 8109);
            Alignment center = Alignment.Companion.getCenter();
            DefaultSessionFactory defaultSessionFactory = DefaultSessionFactory.instance;
            Modifier centered = defaultSessionFactory.transform(Modifier.Companion, center);
            Object paletteDefaults = ColorPalette.defaults;
            // Only the third padding value, 16, is non-zero, applied to the centered modifier.
            Modifier padded = ComposeUnits.padding(centered, 0.0f, 0.0f, 16.0f, 0.0f, 11);
            MeasurePolicy measurePolicy2 = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int hashCode2 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap compositionLocals2 = composer.getCurrentCompositionLocalMap();
            // The padded modifier is materialized for the second Box, which is nested inside the
            // first.
            Modifier materialize2 = ComposedModifierKt.materializeModifier(composer, padded);
            if (composer.getApplier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy2);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), compositionLocals2);
            // One call carries both the key hash and the deactivated-node assertion that the first
            // Box applied in two separate steps.
            NodeUpdater.setKeyHash(hashCode2, composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), materialize2);
            // The surface gets a themed background chain, a medium shape, and content kept across
            // recompositions by rememberRestartable. That content is a ProfileContentLambda
            // reading expandedState, optionState and context.
            ScreenRecomposeHelper.surface(ModifierChain.background((ModifierChain) composer.consume(idc.a), ColorResources_androidKt.colorResource(2131099795, composer, 0), 8159), null, CardShapes.withMedium((CardShapes) composer.consume(wbu.a), ColorPalette.shapes.medium), RememberUtilsKt.rememberRestartable(1614937847, true, new ProfileContentLambda(this.expandedState, this.optionState, this.context), composer), composer, 3072, 2);
            // Closes the second Box and then the first, in reverse of opening; a missing endNode
            // would leave later rows inside the Box.
            composer.endNode();
            composer.endNode();
            BasePainter painterResource3 = PainterResources_androidKt.painterResource(2131231551, composer, 0);
            String stringResource3 = Field25519.stringResource(2132019069, composer);
            int groupKey2;
            int textRes2;
            // The smart-switch label switches between two resources on smartSwitchState, with a
            // separate group key per branch as in the option row.
            if ((Boolean) this.smartSwitchState.getValue()) {
                groupKey2 = 1766712548;
                textRes2 = 2132019066;
            } else {
                groupKey2 = 1766714181;
                textRes2 = 2132019065;
            }
            String resolve2 = ResourceLookup.resolve(composer, groupKey2, textRes2, composer);
            // OpenSmartSwitchAction depends only on context, so only a context change rebuilds it.
            boolean changedInstance3 = composer.changedInstance(this.context);
            Object rememberedValue3 = composer.rememberedValue();
            if (changedInstance3 || rememberedValue3 == empty) {
                rememberedValue3 = new OpenSmartSwitchAction(this.context);
                composer.updateRememberedValue(rememberedValue3);
            }
            SettingsComposeKt.SettingsRow(null, painterResource3, 0.0f, false, stringResource3, null, resolve2, null, false, false, 0L, 0L, true, (Function0) rememberedValue3, composer, 64, 3072, 8109);
            String stringResource4 = Field25519.stringResource(2132019052, composer);
            String stringResource5 = Field25519.stringResource(2132019053, composer);
            // The toggle's checked value is read from autoStopState on every recomposition.
            boolean booleanValue = (Boolean) this.autoStopState.getValue();
            boolean changedInstance4 = composer.changedInstance(this.context);
            Object rememberedValue4 = composer.rememberedValue();
            if (changedInstance4 || rememberedValue4 == empty) {
                // The setter captures both autoStopState and context, but only context is
                // compared.
                rememberedValue4 = new AutoStopPreferenceSetter(this.autoStopState, this.context);
                composer.updateRememberedValue(rememberedValue4);
            }
            VoiceKeyboardSettingsScreens.SettingsToggleItem(2131231552, stringResource4, stringResource5, true, booleanValue, (Function1) rememberedValue4, false, composer, 3072, 64);
            BasePainter painterResource4 = PainterResources_androidKt.painterResource(2131231319, composer, 0);
            String stringResource6 = Field25519.stringResource(2132019067, composer);
            // displayedNumber is shown as decimal text; for example 42 is shown as "42".
            String valueOf = String.valueOf(this.displayedNumber);
            boolean changedInstance5 = composer.changedInstance(this.context);
            Object rememberedValue5 = composer.rememberedValue();
            if (changedInstance5 || rememberedValue5 == empty) {
                // The contact action is remembered per context instance.
                rememberedValue5 = new ContactSupportAction(this.context, 1);
                composer.updateRememberedValue(rememberedValue5);
            }
            SettingsComposeKt.SettingsRow(null, painterResource4, 0.0f, false, stringResource6, null, valueOf, null, false, false, 0L, 0L, false, (Function0) rememberedValue5, composer, 64, 6, 15277);
        } else {
            // When skipping, the composer jumps past this group and the previously emitted rows
            // stay as they are.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
