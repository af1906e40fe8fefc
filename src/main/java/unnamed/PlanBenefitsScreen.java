/*
 * Composable that draws a full-width card containing a title, a divider, a scrolling description
 * and a bottom action row. The description starts as a formatted string. One resource string
 * inside it is swapped for one of two texts, chosen by whether num matches the PLUS_LEGACY
 * membership value. The result is then split on ** markers into styled text. The action row's
 * click handler wraps thunkCallback and is remembered across recompositions. When the body is
 * skipped, the group ends unchanged, and a restarter holding the same arguments is registered so
 * that this function can recompose on its own.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.lorleto.prirelia.common.ui.note.detail.template.TemplateActionSheetKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.text.StringsKt;

public final class PlanBenefitsScreen {
    /**
     * num may be null. i carries the caller's changed bits, which are merged with this call's own
     * comparison of both arguments.
     */
    public static final void PlanBenefitsContent(Integer num, Function0<Unit> thunkCallback, Composer composer, int i) {
        // getClass() makes a null callback fail at once with NullPointerException.
        thunkCallback.getClass();
        androidx.compose.runtime.Composer startRestartGroup = composer.startRestartGroup(1710981422);
        androidx.compose.runtime.Applier applier = startRestartGroup.getApplier();
        // num sets 4 when changed and 2 when unchanged. The callback sets 32 when changed and 16
        // when unchanged. For example, with i = 0 and both arguments unchanged, i4 = 2 | 16 = 18.
        int i4 = i | (startRestartGroup.changed(num) ? 4 : 2) | (startRestartGroup.changedInstance(thunkCallback) ? 32 : 16);
        // Mask 19 keeps bit 0 plus both unchanged bits. The test is false only when the result is
        // exactly 18, meaning both arguments are unchanged and bit 0 is clear. shouldExecute then
        // decides whether skipping is allowed.
        if (!startRestartGroup.shouldExecute((i4 & 19) != 18, i4 & 1)) {
            startRestartGroup.skipToGroupEnd();
        } else {
            Modifier.Companion companion = Modifier.Companion;
            // Clip comes before background in the chain, so the resource color is painted only
            // inside the palette's card shape.
            Modifier backgroundModifier = BackgroundModifier.background(ClipKt.clip(ComposeUnits.sizeIn(ComposeUnits.padding(SizeKt.fillMaxWidth(companion,
                    1.0f), 24.0f, 0.0f, 2), 0.0f, 0.0f, 0.0f, 550.0f, 7), ColorPalette.colors.cardShape), ColorResources_androidKt.colorResource(2131099795, startRestartGroup, 0), ShapeDefaults.Default);
            AppDimens appDimens = ColorPalette.dimens;
            // Padding of 16 is added after the background, so the content is inset within the
            // painted card rather than shrinking it.
            Modifier paddedModifier = ComposeUnits.padding(backgroundModifier, 16.0f);
            Arrangement.Vertical arrangementTop = Arrangement.INSTANCE.getTop();
            UiAlignment.Horizontal horizontalAlignment = Alignment.Companion.horizontal;
            MeasurePolicy rememberCachedAlignment = ColumnKt.columnMeasurePolicy(arrangementTop, horizontalAlignment, startRestartGroup, 0);
            int hashCode = Long.hashCode(startRestartGroup.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap localMap = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(startRestartGroup, paddedModifier);
            LayoutNodeOps.INSTANCE.getClass();
            Function0 nodeConstructor = LayoutNodeOps.Companion.nodeConstructor;
            // A null applier means this composer cannot build UI nodes. If failInvalidApplier ever
            // returned, throw null would still stop here with NullPointerException.
            if (applier == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            startRestartGroup.startReusableNode();
            // On first composition a layout node is created with nodeConstructor. On later
            // recompositions the existing node is reused.
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(nodeConstructor);
            } else {
                startRestartGroup.useNode();
            }
            LayoutNodeOps.Companion.SetMeasurePolicy measurePolicySetter = LayoutNodeOps.Companion.measurePolicySetter;
            // Measure policy, composition locals, key hash and modifier are pushed to the node.
            // The same setters are reused for the two nested columns below.
            NodeUpdaters.set(startRestartGroup, measurePolicySetter, rememberCachedAlignment);
            LayoutNodeOps.Companion.SetLocalMap localMapSetter = LayoutNodeOps.Companion.localMapSetter;
            NodeUpdaters.set(startRestartGroup, localMapSetter, localMap);
            Integer valueOf = Integer.valueOf(hashCode);
            Function2 keyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdaters.set(startRestartGroup, keyHashSetter, valueOf);
            Function1 deactivationCheck = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            NodeUpdaters.check(startRestartGroup, deactivationCheck);
            LayoutNodeOps.Companion.SetModifier modifierSetter = LayoutNodeOps.Companion.modifierSetter;
            NodeUpdaters.set(startRestartGroup, modifierSetter, materialized);
            // The inner column takes a weight-1 share of the card's height and is padded by 8 on
            // every side.
            Modifier innerModifier = ComposeUnits.padding(ColumnWeights.weight(SizeKt.fillMaxWidth(companion, 1.0f), 1.0f), 8.0f);
            MeasurePolicy rememberCachedAlignment2 = ColumnKt.columnMeasurePolicy(arrangementTop, horizontalAlignment, startRestartGroup, 0);
            int hashCode2 = Long.hashCode(startRestartGroup.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap localMap2 = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier materialized2 = ComposedModifierKt.materializeModifier(startRestartGroup, innerModifier);
            if (applier == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(nodeConstructor);
            } else {
                startRestartGroup.useNode();
            }
            NodeUpdaters.set(startRestartGroup, measurePolicySetter, rememberCachedAlignment2);
            NodeUpdaters.set(startRestartGroup, localMapSetter, localMap2);
            // Does in one call what the separate key-hash set and deactivation check did for the
            // outer node.
            NodeUpdater.setKeyHash(hashCode2, startRestartGroup, keyHashSetter, startRestartGroup, deactivationCheck);
            NodeUpdaters.set(startRestartGroup, modifierSetter, materialized2);
            String stringResource = StringResources_androidKt.stringResource(2132019618, startRestartGroup, 0);
            long fontSizeOf = TextUnitKt.getSp(20);
            // Title from a string resource, drawn at 20 sp in a resource color.
            ComposeUnits.text(stringResource, null, ColorResources_androidKt.colorResource(2131099920, startRestartGroup, 0), fontSizeOf, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, startRestartGroup, 3072, 0, 131058);
            Spacers.spacer(startRestartGroup, ComposeUnits.height(companion, 16.0f));
            SearchUiKt.SearchDividerPacked(0L, 1, startRestartGroup, 0);
            // The scroll column also takes a weight-1 share. The title and divider therefore stay
            // fixed while only the description scrolls, and the remembered scroll state keeps its
            // position across recompositions.
            Modifier scrollModifier = ScrollModifiers.verticalScroll(ColumnWeights.weight(SizeKt.fillMaxWidth(companion, 1.0f), 1.0f), ScrollModifiers.rememberScrollState(startRestartGroup), false, 14);
            MeasurePolicy rememberCachedAlignment3 = ColumnKt.columnMeasurePolicy(arrangementTop, horizontalAlignment, startRestartGroup, 0);
            int hashCode3 = Long.hashCode(startRestartGroup.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap localMap3 = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier materialized3 = ComposedModifierKt.materializeModifier(startRestartGroup, scrollModifier);
            if (applier == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(nodeConstructor);
            } else {
                startRestartGroup.useNode();
            }
            NodeUpdaters.set(startRestartGroup, measurePolicySetter, rememberCachedAlignment3);
            NodeUpdaters.set(startRestartGroup, localMapSetter, localMap3);
            NodeUpdater.setKeyHash(hashCode3, startRestartGroup, keyHashSetter, startRestartGroup, deactivationCheck);
            NodeUpdaters.set(startRestartGroup, modifierSetter, materialized3);
            Spacers.spacer(startRestartGroup, ComposeUnits.height(companion, 16.0f));
            // Context is read from the composition so that the description can name the current
            // language.
            Context context = (Context) startRestartGroup.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            int value = MembershipLevel.PLUS_LEGACY.getValue();
            // The second string is used only when num is non-null and equals PLUS_LEGACY's value.
            // Null or any other value gets the first string.
            String stringResource2 = StringResources_androidKt.stringResource(num == null || num.intValue() != value ? 2132019616 : 2132019617, startRestartGroup, 0);
            // Every case-sensitive occurrence of one resource string in the formatted description
            // is replaced by the text chosen above. The ignoreCase argument is false.
            String replace = StringsKt.replace(StringResources.formattedStringResource(2132019613, new Object[]{LocaleUtils.currentLanguageName(context)}, startRestartGroup), StringResources_androidKt.stringResource(2132019615, startRestartGroup, 0), stringResource2, false);
            // Replace groups bracket the builder and the loop, because the number of colorResource
            // reads changes with the number of marker pairs.
            startRestartGroup.startReplaceGroup(-709597486);
            StyledText.Builder builder = new StyledText.Builder();
            startRestartGroup.startReplaceGroup(-709595117);
            int i5 = 0;
            // Text between "**" markers is appended with an emphasis style
            while (i5 < replace.length()) {
                // For example, with "a **b** c" the opening marker is at 2 and the closing one at
                // 5. "a " is plain, "b" is styled, and scanning resumes at 7, appending " c"
                // plainly.
                int indexOf = StringUtils2.indexOf(replace, "**", i5, false, 4);
                if (indexOf == -1) {
                    builder.append(replace.substring(i5));
                    break;
                }
                int i6 = indexOf + 2;
                int indexOf2 = StringUtils2.indexOf(replace, "**", i6, false, 4);
                // An opening marker with no closing one is kept as literal text, along with
                // everything after it.
                if (indexOf2 == -1) {
                    builder.append(replace.substring(i5));
                    break;
                }
                builder.append(replace.substring(i5, indexOf));
                String substring = replace.substring(i6, indexOf2);
                TextDecorationSpan textDecorationSpan = TextDecorationSpan.DEFAULT;
                long fontSizeOf2 = TextUnitKt.getSp(16);
                long colorResource3 = ColorResources_androidKt.colorResource(2131099921, startRestartGroup, 0);
                // Emphasis runs are drawn at 16 sp in their own resource color with
                // TextDecorationSpan.DEFAULT.
                int styleIndex = builder.pushStyle(new TextSpanStyle(colorResource3, fontSizeOf2, textDecorationSpan, null, null, null, null, 0L, null, null, null, 0L, null, null, 65528));
                try {
                    builder.append(substring);
                    Unit unit = Unit.INSTANCE;
                } finally {
                    // pop runs in finally, so the style stack stays balanced even if append
                    // throws.
                    builder.pop(styleIndex);
                }
                // Skips the two characters of the closing marker.
                i5 = indexOf2 + 2;
            }
            startRestartGroup.endReplaceGroup();
            StyledText styledText = builder.toStyledText();
            startRestartGroup.endReplaceGroup();
            long fontSizeOf3 = TextUnitKt.getSp(15);
            // Base description text is 15 sp, while emphasized runs keep their own 16 sp size.
            TextHelper.MembershipDescription(styledText, null, ColorResources_androidKt.colorResource(2131099922, startRestartGroup, 0), fontSizeOf3, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, null,
                    startRestartGroup, 3072, 0, 262130);
            // Closes the scroll column and then the inner column, so the action row below becomes
            // a child of the outer card column.
            startRestartGroup.endNode();
            startRestartGroup.endNode();
            AppDimens appDimens2 = ColorPalette.dimens;
            Modifier buttonModifier = LayoutOutlines.spacedFillWidth(companion, 16.0f, startRestartGroup, companion, 1.0f);
            String stringResource3 = StringResources_androidKt.stringResource(2132019614, startRestartGroup, 0);
            long colorResource4 = ColorResources_androidKt.colorResource(2131099920, startRestartGroup, 0);
            long colorResource5 = ColorResources_androidKt.colorResource(2131100965, startRestartGroup, 0);
            // The value is 1 only when the callback bits read 32, meaning the callback changed. In
            // that case a new ThunkAdapter replaces the remembered one.
            int i3 = (i4 & 112) == 32 ? 1 : 0;
            Object rememberedValue = startRestartGroup.rememberedValue();
            // Empty means first composition, so a wrapper must be created even though the callback
            // did not change.
            if (i3 != 0 || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new ThunkAdapter(thunkCallback, 1);
                startRestartGroup.updateRememberedValue(rememberedValue);
            }
            // The row receives the label, two resource colors and the remembered wrapper as its
            // action.
            TemplateActionSheetKt.TemplateLanguageSelectedRow(buttonModifier, stringResource3, false, false, colorResource5, colorResource4, (Function0) rememberedValue, startRestartGroup,
                    6, 12);
            startRestartGroup.endNode();
        }
        // endRestartGroup returns null when no restart is needed. Otherwise the restarter reruns
        // this function with the same num, callback and flags.
        androidx.compose.runtime.ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new PlanBenefitsRestarter(num, thunkCallback, i));
        }
    }
}
