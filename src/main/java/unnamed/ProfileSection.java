package unnamed;

import android.content.Context;

import androidx.compose.ui.node.LayoutNode$a;

import com.lorleto.prirelia.common.ui.main.root.VoiceKeyboardSettingsScreens;

public final class ProfileSection implements pbh {
    public final LanguageOption languageOption;
    public final Context context;
    public final String currentLanguage;
    public final CoroutineScope3 coroutineScope;
    public final ConfigManager configManager;
    public final int displayedNumber;
    public final RequestRunner requestRunner;
    public final f4m optionState;
    public final f4m expandedState;
    public final f4m smartSwitchState;
    public final f4m autoStopState;

    public ProfileSection(LanguageOption languageOption, Context context, String str, CoroutineScope3 coroutineScope3, ConfigManager configManager, int i, RequestRunner requestRunner, f4m optionState, f4m expandedState, f4m smartSwitchState, f4m autoStopState) {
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
        pzc composer = (pzc) obj;
        if (composer.m(intValue & 1, (intValue & 3) != 2)) {
            BasePainter painterResource = PainterResources.painterResource(2131231555, composer, 0);
            String stringResource = Field25519.stringResource(2132019062, composer);
            LanguageOption languageOption = this.languageOption;
            String invoke = languageOption.getLabel().invoke(this.context);
            boolean z = composer.y(this.currentLanguage) | composer.q(this.context);
            boolean changedInstance = z | composer.q(this.coroutineScope) | composer.k(languageOption.ordinal());
            boolean changedInstance2 = changedInstance | composer.q(this.configManager);
            Object rememberedValue = composer.p();
            Object empty = pzc.a.a;
            if (changedInstance2 || rememberedValue == empty) {
                rememberedValue = new ProfileActionHandler(this.currentLanguage, this.context, this.coroutineScope, this.requestRunner, languageOption, this.configManager);
                composer.G(rememberedValue);
            }
            SettingsComposeKt.SettingsRow(null, painterResource, 0.0f, false, stringResource, null, invoke, null, false, false, 0L, 0L, true, (ThunkCallback) rememberedValue, composer, 64, 3072, 8109);
            whl measurePolicy = BoxAlignment.rememberBoxMeasurePolicy(AlignmentDefaults.Companion.TOP_START, false);
            int hashCode = Long.hashCode(composer.s());
            pep compositionLocals = composer.t();
            Modifier4 materialize = ComposeLayout2.materialize(composer, Modifier4.ModifierCompanion.EMPTY);
            hzc.g0.getClass();
            LayoutNode$a nodeFactory = hzc.a.b_3;
            if (composer.C() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            composer.v();
            if (composer.A()) {
                composer.I(nodeFactory);
            } else {
                composer.c();
            }
            BooleanFlagFactory.updateIfChanged(composer, hzc.a.f_3, measurePolicy);
            BooleanFlagFactory.updateIfChanged(composer, hzc.a.e_3, compositionLocals);
            BooleanFlagFactory.updateIfChanged(composer, hzc.a.g, hashCode);
            BooleanFlagFactory.registerCallback(composer, hzc.a.h);
            BooleanFlagFactory.updateIfChanged(composer, hzc.a.d_3, materialize);
            BasePainter painterResource2 = PainterResources.painterResource(2131231554, composer, 0);
            String stringResource2 = Field25519.stringResource(2132019060, composer);
            int groupKey;
            int textRes;
            if ((Boolean) this.optionState.getValue()) {
                groupKey = -1772822001;
                textRes = 2132019054;
            } else {
                groupKey = -1772820209;
                textRes = 2132019059;
            }
            String resolve = ResourceLookup.resolve(composer, groupKey, textRes, composer);
            Object rememberedValue2 = composer.p();
            if (rememberedValue2 == empty) {
                rememberedValue2 = new ExpandToggleAction(this.expandedState);
                composer.G(rememberedValue2);
            }
            SettingsComposeKt.SettingsRow(null, painterResource2, 0.0f, false, stringResource2, null, resolve, null, false, false, 0L, 0L, true, (ThunkCallback) rememberedValue2, composer, 64, 27648, 8109);
            se3 center = AlignmentDefaults.Companion.CENTER;
            DefaultSessionFactory defaultSessionFactory = DefaultSessionFactory.instance;
            Modifier4 centered = defaultSessionFactory.transform(Modifier4.ModifierCompanion.EMPTY, center);
            Object paletteDefaults = ColorPalette.defaults;
            Modifier4 padded = v3p.j(centered, 0.0f, 0.0f, 16.0f, 0.0f, 11);
            whl measurePolicy2 = BoxAlignment.rememberBoxMeasurePolicy(AlignmentDefaults.Companion.TOP_START, false);
            int hashCode2 = Long.hashCode(composer.s());
            pep compositionLocals2 = composer.t();
            Modifier4 materialize2 = ComposeLayout2.materialize(composer, padded);
            if (composer.C() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            composer.v();
            if (composer.A()) {
                composer.I(nodeFactory);
            } else {
                composer.c();
            }
            BooleanFlagFactory.updateIfChanged(composer, hzc.a.f_3, measurePolicy2);
            BooleanFlagFactory.updateIfChanged(composer, hzc.a.e_3, compositionLocals2);
            AbtComponentRegistrar.configure(hashCode2, composer, hzc.a.g, composer, hzc.a.h);
            BooleanFlagFactory.updateIfChanged(composer, hzc.a.d_3, materialize2);
            ScreenRecomposeHelper.surface(ModifierChain.background((ModifierChain) composer.x(idc.a), ColorResources.colorResource(2131099795, composer), 8159), null, CardShapes.withMedium((CardShapes) composer.x(wbu.a), ColorPalette.shapes.medium), RememberUtilsKt.rememberRestartable(1614937847, true, new ProfileContentLambda(this.expandedState, this.optionState, this.context), composer), composer, 3072, 2);
            composer.u();
            composer.u();
            BasePainter painterResource3 = PainterResources.painterResource(2131231551, composer, 0);
            String stringResource3 = Field25519.stringResource(2132019069, composer);
            int groupKey2;
            int textRes2;
            if ((Boolean) this.smartSwitchState.getValue()) {
                groupKey2 = 1766712548;
                textRes2 = 2132019066;
            } else {
                groupKey2 = 1766714181;
                textRes2 = 2132019065;
            }
            String resolve2 = ResourceLookup.resolve(composer, groupKey2, textRes2, composer);
            boolean changedInstance3 = composer.q(this.context);
            Object rememberedValue3 = composer.p();
            if (changedInstance3 || rememberedValue3 == empty) {
                rememberedValue3 = new OpenSmartSwitchAction(this.context);
                composer.G(rememberedValue3);
            }
            SettingsComposeKt.SettingsRow(null, painterResource3, 0.0f, false, stringResource3, null, resolve2, null, false, false, 0L, 0L, true, (ThunkCallback) rememberedValue3, composer, 64, 3072, 8109);
            String stringResource4 = Field25519.stringResource(2132019052, composer);
            String stringResource5 = Field25519.stringResource(2132019053, composer);
            boolean booleanValue = (Boolean) this.autoStopState.getValue();
            boolean changedInstance4 = composer.q(this.context);
            Object rememberedValue4 = composer.p();
            if (changedInstance4 || rememberedValue4 == empty) {
                rememberedValue4 = new AutoStopPreferenceSetter(this.autoStopState, this.context);
                composer.G(rememberedValue4);
            }
            VoiceKeyboardSettingsScreens.SettingsToggleItem(2131231552, stringResource4, stringResource5, true, booleanValue, (SingleParamCallback) rememberedValue4, false, composer, 3072, 64);
            BasePainter painterResource4 = PainterResources.painterResource(2131231319, composer, 0);
            String stringResource6 = Field25519.stringResource(2132019067, composer);
            String valueOf = String.valueOf(this.displayedNumber);
            boolean changedInstance5 = composer.q(this.context);
            Object rememberedValue5 = composer.p();
            if (changedInstance5 || rememberedValue5 == empty) {
                rememberedValue5 = new ContactSupportAction(this.context, 1);
                composer.G(rememberedValue5);
            }
            SettingsComposeKt.SettingsRow(null, painterResource4, 0.0f, false, stringResource6, null, valueOf, null, false, false, 0L, 0L, false, (ThunkCallback) rememberedValue5, composer, 64, 6, 15277);
        } else {
            composer.f();
        }
        return UnitValue.UNIT;
    }
}
