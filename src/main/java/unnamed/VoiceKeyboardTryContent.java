/*
 * Compose content for a voice keyboard try-out screen. It lays out a full-size column with a title
 * bar whose action calls finish on the activity, an optional footer with the footer text and a
 * clickable label, and an Android view that fills the remaining height. The title and placeholder
 * come from the config JSON, the colors from resources, and a size from ColorPalette.settings
 * converted to pixels. Each click handler and the view factory are remembered and rebuilt only
 * when their inputs change. The input state comes from rememberState with an initializer keyed on
 * key.
 */
package unnamed;


import com.lorleto.prirelia.common.ui.main.root.VoiceKeyboardTryActivity;

import org.json.JSONObject;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.Density;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.ColumnKt;
import kotlin.text.StringsKt;
import kotlin.Function;

public final class VoiceKeyboardTryContent implements Function2 {
    public final VoiceKeyboardTryActivity activity;
    public final JSONObject config;
    public final String footerText;
    public final boolean isEnabled;
    public final boolean isRequired;
    public final boolean isVisible;
    public final String key;

    public VoiceKeyboardTryContent(String key, JSONObject config, VoiceKeyboardTryActivity activity, String footerText, boolean isEnabled, boolean isRequired, boolean isVisible) {
        this.key = key;
        this.config = config;
        this.activity = activity;
        this.footerText = footerText;
        this.isEnabled = isEnabled;
        this.isRequired = isRequired;
        this.isVisible = isVisible;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        int i = VoiceKeyboardTryActivity.DEFAULT_VALUE;
        // The body runs unless the changed bits masked with 3 equal 2, which marks no changed
        // input with skipping allowed. In that case skipToGroupEnd keeps the previous output.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            Object[] objArr = new Object[0];
            String str = this.key;
            // The initializer, a SwitchInvoker2 of key and 3, is rebuilt only when key changes.
            // rememberState itself gets an empty array of input keys.
            boolean y = composer.changed(str);
            Object initializer = composer.rememberedValue();
            if (y || initializer == Composer.Companion.getEmpty()) {
                initializer = new SwitchInvoker2(str, 3);
                composer.updateRememberedValue(initializer);
            }
            MutableState inputState = (MutableState) ResourceStateFactory.rememberState(objArr, (Function0) initializer, composer, 0);
            // The fallback stringResource call runs only for a blank title. It therefore sits in
            // its own replace group, which keeps the slot layout consistent between the two cases.
            composer.startReplaceGroup(1751523566);
            // A missing or blank title falls back to a string resource.
            String text = this.config.optString("title");
            if (StringsKt.isBlank(text)) {
                text = Field25519.stringResource(2132019073, composer);
            }
            composer.endReplaceGroup();
            String placeholder = this.config.optString("placeholder");
            long titleColor = ColorResources.color(2131099920, composer);
            long hintColor = ColorResources.color(2131099922, composer);
            // Density comes from the composition local and turns ColorPalette.settings.fourth into
            // pixels for the view factory.
            Density density3 = (Density) composer.consume(CompositionLocals.localDensity);
            composer.startReplaceGroup(1751533822);
            PaletteSettings paletteSettingsHolder = ColorPalette.settings;
            float fourthPx = density3.toPx(paletteSettingsHolder.fourth);
            composer.endReplaceGroup();
            Modifier.Companion companion = Modifier.Companion;
            // Modifier order: fill the whole size, withDelay with a resource color and the default
            // shape, then adjustInner, adjustMiddle and adjustOuter in that order.
            Modifier modifier = SizeModifiers.adjustOuter(SizeModifiers.adjustMiddle(SizeModifiers.adjustInner(FlowDurationOps.withDelay(SizeKt.fillMaxSize(companion, 1.0f), ColorResources.color(2131099768, composer), ShapeDefaults.defaultShape))));
            Arrangement.AlignVertical arrangement = Arrangement.INSTANCE.getTop();
            AlignmentTypes.AlignHorizontal horizontal = Alignment.Companion.getStart();
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(arrangement, horizontal, composer, 0);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
            Function0 layoutNode$a = ComposeUiNode.Companion.b_3;
            // Node emission works as for every layout node here: an applier is required, a node is
            // created on insertion and reused otherwise, and then its properties are set.
            if (composer.getApplier() == null) {
                DefaultHelper.invalidComposition();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(layoutNode$a);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), Integer.valueOf(keyHash));
            NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
            VoiceKeyboardTryActivity activity = this.activity;
            boolean q = composer.changedInstance(activity);
            Object finishAction = composer.rememberedValue();
            // The finish callback is a function reference to the activity's finish method. It is
            // remembered and rebuilt only for a new activity instance.
            if (q || finishAction == Composer.Companion.getEmpty()) {
                finishAction = new VoiceKeyboardTryActivity.TryFinishCallback(0, activity, VoiceKeyboardTryActivity.class, "finish", "finish()V", 0);
                composer.updateRememberedValue(finishAction);
            }
            // Title bar with the resolved title and the finish callback; the flag 124 leaves its
            // other parameters at their defaults.
            IconButtonFactory.ActionRow(text, (Function0) (Function) finishAction, null, 0.0f, null, null, null, composer, 0, 124);
            String text2 = this.footerText;
            // Both branches open a replace group, each with its own key, and the shared
            // endReplaceGroup below closes either one. Showing or hiding the footer therefore
            // swaps the group's content instead of misaligning slots.
            if (!StringsKt.isBlank(text2)) {
                composer.startReplaceGroup(-1030810253);
                Modifier fullWidth = SizeKt.fillMaxWidth(companion, 1.0f);
                PaletteSettings paletteSettingsHolder2 = ColorPalette.settings;
                // The footer column is full width with padding values 16 and 8.
                // paletteSettingsHolder2 also supplies the text style used below.
                Modifier modifier3 = PaddingKt.g(fullWidth, 16.0f, 8.0f);
                MeasurePolicy footerPolicy = ColumnKt.columnMeasurePolicy(arrangement, horizontal, composer, 0);
                int footerKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap footerLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier footerModifier = ComposedModifierKt.materializeModifier(composer, modifier3);
                if (composer.getApplier() == null) {
                    DefaultHelper.invalidComposition();
                    throw null;
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(layoutNode$a);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), footerPolicy);
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), footerLocalMap);
                NodeUpdater.setKeyHash(footerKeyHash, composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), footerModifier);
                // Footer text is drawn in the title color with the third style setting.
                ComposeUnits.text(text2, null, titleColor, paletteSettingsHolder2.third, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 0, 0, 131058);
                String text3 = LabelFormatter.formatLabel(8.0f, 2132018378, composer, composer, companion);
                long color = ColorResources.color(2131099962, composer);
                Modifier clipped = ClipKt.clip(companion, ComposeUnits.roundedCornerShape(8.0f));
                // The copy action is rebuilt whenever the activity or the footer text changes, so
                // it always holds the text currently shown.
                boolean q2 = composer.changedInstance(activity) | composer.changed(text2);
                Object copyAction = composer.rememberedValue();
                if (q2 || copyAction == Composer.Companion.getEmpty()) {
                    copyAction = new CopyTextAction(activity, text2);
                    composer.updateRememberedValue(copyAction);
                }
                // The clip to an 8-rounded shape comes before clickable and the 8 padding comes
                // after it, so the click area is the rounded box including the padding.
                ComposeUnits.text(text3, PaddingKt.f(ComposeUnits.clickable(clipped, false, null, null, (Function0) copyAction, 15), 8.0f), color, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 0, 0, 131064);
                // Closes the footer column before the Android view is added to the outer column.
                composer.endNode();
            } else {
                composer.startReplaceGroup(-1034176295);
            }
            composer.endReplaceGroup();
            // Weight 1 with fill true gives the view all the height left by the title bar and
            // footer, inside 16 of padding.
            Modifier modifier2 = PaddingKt.f(WeightModifier.weight(1.0f, SizeKt.fillMaxWidth(companion, 1.0f), true), 16.0f);
            boolean enabled = this.isEnabled;
            boolean enabledChanged = composer.changed(enabled);
            boolean required = this.isRequired;
            // The factory is rebuilt when any of its ten inputs changes: enabled, required, both
            // colors, the pixel size, placeholder, input state, visible, key or activity. The
            // colors and the size are compared by value.
            boolean changed = enabledChanged | composer.changed(required) | composer.changed(titleColor) | composer.changed(hintColor) | composer.changed(fourthPx) | composer.changed(placeholder) | composer.changed(inputState);
            boolean visible = this.isVisible;
            boolean z3 = changed | composer.changed(visible) | composer.changed(str) | composer.changedInstance(activity);
            Object viewFactory = composer.rememberedValue();
            if (z3 || viewFactory == Composer.Companion.getEmpty()) {
                VoiceKeyboardViewFactory factory = new VoiceKeyboardViewFactory(enabled, required, titleColor, hintColor, fourthPx, placeholder, visible, str, activity, inputState);
                composer.updateRememberedValue(factory);
                viewFactory = factory;
            }
            // Embeds the Android view built by the remembered factory, using the weighted
            // modifier.
            ViewInterop.androidView((Function1) viewFactory, modifier2, null, composer, 0, 4);
            // Closes the outer column.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
