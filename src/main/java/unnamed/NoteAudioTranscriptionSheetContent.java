/*
 * Draws a full-screen editing sheet for three text values held in MutableStates. It has a header
 * with dismiss and confirm actions, a title row containing a title field and a labelled content
 * field, a speaker text field, and an optional delete button. Edits flow straight back into the
 * states through setter lambdas remembered once, while the confirm, delete and dismiss lambdas run
 * only on clicks. Layout nodes are emitted directly: each is opened with startReusableNode,
 * configured through NodeUpdater with setter functions fetched once for the root, and closed
 * later. When the composer allows it the whole body is skipped, and any returned restart scope is
 * bound to a lambda that calls this function again.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.WeakHashMap;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionContext;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.Density;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.layout.SizeKt;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;

public final class NoteAudioTranscriptionSheetContent {
    public static final Flow3 SheetShape = FlowFactory.create(0, 7, null);

    public static final JobScope LocalSheetContent = MutableFlowFactory.create(null);

    /**
     * Only confirm, delete and dismiss are re-checked below. The change state of the three
     * MutableState arguments is whatever the caller reports in changed.
     */
    public static final void NoteAudioTranscriptionSheet(MutableState<String> mutableStateTitle, MutableState<String> mutableStateContent, MutableState<String> mutableStateSpeaker, Function0<Unit> function0Confirm, Function0<Unit> function0Delete, Function0<Unit> function0Dismiss, Composer composer, int changed) {
        // Each getClass() throws NullPointerException on a null argument. function0Delete is not
        // checked because null is a valid value that hides the delete button.
        mutableStateTitle.getClass();
        mutableStateContent.getClass();
        mutableStateSpeaker.getClass();
        function0Confirm.getClass();
        function0Dismiss.getClass();

        // Every path, skipped or not, reaches endRestartGroup at the end, which pairs with this
        // start.
        Composer composerImplB = composer.startRestartGroup(245444333);
        androidx.compose.runtime.Applier applier = composerImplB.getApplier();
        // Each lambda gets a three-bit slot: confirm at bits 10-12, delete at 13-15, dismiss at
        // 16-18. A slot holds 0b010 (2048, 16384, 131072) when changedInstance reports a new
        // instance and 0b001 (1024, 8192, 65536) when it does not.
        int flags = changed | (composerImplB.changedInstance(function0Confirm) ? 2048 : 1024) | (composerImplB.changedInstance(function0Delete) ? 16384 : 8192) | (composerImplB.changedInstance(function0Dismiss) ? 131072 : 65536);
        // Mask 0x12493 covers bit 0 plus the low bit of each of six slots, and 74898 is the same
        // pattern without bit 0. The first argument is therefore false only when every slot reads
        // 0b001 and bit 0 is clear. For example, changed = 146 (2|16|128) with all three lambdas
        // unchanged gives 146|1024|8192|65536, masked to 74898, so the composer may skip.
        if (composerImplB.shouldExecute((0x12493 & flags) != 74898, flags & 1)) {
            // The context is used both as a remember key and as an argument for the delete action.
            Context context = (Context) composerImplB.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Density density2 = (Density) composerImplB.consume(UiLocals.localDensity);
            Modifier.Companion companion = Modifier.Companion;
            Modifier fillMaxWidth = SizeKt.fillMaxSize(companion, 1.0F);
            long sheetColor = ColorResources_androidKt.colorResource(2131099768, composerImplB, 0);
            RectangleShapes.Rectangle rectangle = RectangleShapes.RECTANGLE;
            Modifier sheetBackground = ComposeUnits.background(fillMaxWidth, sheetColor, rectangle);
            StyleToken styleToken = StyleTokens.DEFAULT;
            Modifier sheetPadding = ComposeUnits.padding(sheetBackground, 16.0F, 0.0F, 2);
            Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
            Alignment.Horizontal start = Alignment.Companion.getStart();
            // Root column with top arrangement and start alignment; every later row, box and
            // spacer nests inside it.
            MeasurePolicy RowPlacementColumn = ColumnKt.columnMeasurePolicy(top, start, composerImplB, 0);
            int hashCode = Long.hashCode(composerImplB.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap compositionContext = composerImplB.getCurrentCompositionLocalMap();
            Modifier c1_fillWidth = ComposedKt.materializeModifier(composerImplB, sheetPadding);
            ComposeUiNode.Companion.getClass();
            Function0 layoutNode$a$a = ComposeUiNode.Companion.getConstructor();
            // Nodes can only be emitted into a composer with an applier. This check is repeated
            // before each node so none is started without one.
            if (applier == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            composerImplB.startReusableNode();
            // On first insertion a new layout node is built from the ComposeUiNode constructor. On
            // recomposition the node already at this slot is reused.
            if (composerImplB.getInserting()) {
                composerImplB.createNode(layoutNode$a$a);
            } else {
                composerImplB.useNode();
            }
            // These setter functions are fetched once here and reused for every nested node below,
            // so all nodes are configured the same way.
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(composerImplB, setMeasurePolicy, RowPlacementColumn);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(composerImplB, setLocals, compositionContext);
            Integer keyHash = hashCode;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdater.set(composerImplB, setKeyHash, keyHash);
            Function1 nodeAssertion = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            NodeUpdater.reconcile(composerImplB, nodeAssertion);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            // The root passes its materialized modifier, setter and companion to one helper, while
            // nested nodes call NodeUpdater.set for the modifier directly.
            LayoutHelpers.setModifier(composerImplB, c1_fillWidth, setModifier, companion, composerImplB);

            // Header row: dismiss button, spacer and confirm button
            Modifier c1 = ComposeUnits.padding(SizeKt.fillMaxWidth(companion, 1.0F), 0.0F, 12.0F, 1);
            Arrangement.Horizontal startArrangement = Arrangement.INSTANCE.getStart();
            // The header row centres its children vertically; 48 is the flag word passed with the
            // two alignment arguments.
            MeasurePolicy d$i$f$a_row = RowKt.rowMeasurePolicy(startArrangement, Alignment.Companion.getCenterVertically(), composerImplB, 48);
            int hashCode_0 = Long.hashCode(composerImplB.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap compositionContext_0 = composerImplB.getCurrentCompositionLocalMap();
            Modifier c1_0 = ComposedKt.materializeModifier(composerImplB, c1);
            if (applier == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            composerImplB.startReusableNode();
            if (composerImplB.getInserting()) {
                composerImplB.createNode(layoutNode$a$a);
            } else {
                composerImplB.useNode();
            }
            NodeUpdater.set(composerImplB, setMeasurePolicy, d$i$f$a_row);
            NodeUpdater.set(composerImplB, setLocals, compositionContext_0);
            // Nested nodes hand the key hash, key-hash setter and deactivated-node assertion to
            // one helper, where the root called set and reconcile separately.
            NodeUpdater.setKeyHash(hashCode_0, composerImplB, setKeyHash, composerImplB, nodeAssertion);
            NodeUpdater.set(composerImplB, setModifier, c1_0);

            // The shift moves dismiss's slot from bits 16-18 to bits 28-30, which the mask
            // 0x70000000 keeps. The icon button thus receives the dismiss lambda's change state in
            // the slot of its tenth argument, where function0Dismiss is passed.
            SearchUiKt.iconButton(null, 48.0F, ImageVectorHolder.painterResource(2131231182, composerImplB, 0), 0.5F, null, false, 0L, null, null, function0Dismiss, composerImplB, flags << 12 & 0x70000000 | 0xe30, 497);

            if (!(1.0F > 0.0)) {
                Preconditions3.throwIllegalArgumentException("invalid weight; must be greater than zero");
            }
            // A weight of 1 takes all free width between dismiss and confirm, pushing confirm to
            // the end of the row.
            ComposeScreens.spacer(composerImplB, new LayoutWeight(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true));

            // Confirm is enabled only when all three fields are filled in
            boolean z = ((CharSequence) mutableStateTitle.getValue()).length() > 0 && ((CharSequence) mutableStateContent.getValue()).length() > 0 && ((CharSequence) mutableStateSpeaker.getValue()).length() > 0;
            // Alpha animates towards 1 when confirm is enabled and towards 0.4 when not, so the
            // button dims as soon as any of the three fields is emptied.
            Modifier c5 = GraphicsLayerModifiers.graphicsLayer(companion, 0.0F, 0.0F, ((Number) AnimationKt.animateFloatAsState(z ? 1.0F : 0.4F, null, null, composerImplB, 0, 30).getValue()).floatValue(), 0.0F, null, 0x7fffb);
            CornerShape circle = RoundedShape.circle;
            Modifier background = ComposeUnits.background(ClipKt.clip(c5, circle), ColorResources_androidKt.colorResource(2131099920, composerImplB, 0), rectangle);
            // True only when the confirm slot reads 0b010, meaning the caller passed a different
            // lambda. In that case, or on first composition when the slot holds the Empty
            // sentinel, a fresh InvokeAction wraps the current confirm lambda.
            boolean confirmChanged = (flags & 0x1c00) == 2048;
            Object obj_confirm = composerImplB.rememberedValue();
            Object obj_$Object_76 = Composer.Companion.getEmpty();
            if (confirmChanged || obj_confirm == obj_$Object_76) {
                obj_confirm = new InvokeAction(1, function0Confirm);
                composerImplB.updateRememberedValue(obj_confirm);
            }

            // The same enabled value drives the click handler, so taps are ignored while any field
            // is empty; the padding is applied inside the clickable area.
            Modifier modifier = ComposeUnits.padding(ComposeUnits.clickable(background, z, null, null, (Function0) obj_confirm, 14), 12.0F, 8.0F);
            String stringUpdate = StringResources_androidKt.stringResource(2132019915, composerImplB, 0);
            FontWeight medium = FontWeight.medium;
            ComposeUnits.text(stringUpdate, modifier, ColorResources_androidKt.colorResource(2131100965, composerImplB, 0), TextUnitKt.getSp(15), null, medium, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImplB, 199680, 0, 131024);

            SpacerHelper.endThenSpace(composerImplB, true, companion, 8.0F, composerImplB);

            // Upper-cased with the first entry of the current locale list, so casing follows the
            // user's language. The getClass() after it is a null check on the result.
            String stringUpdated = StringResources_androidKt.stringResource(2132020223, composerImplB, 0).toUpperCase(LocaleHolder.companion.current().first().platformLocale);
            stringUpdated.getClass();

            SheetFieldsKt.sectionTitle(stringUpdated, composerImplB, 0);

            // Title row
            Modifier c1_1 = SizeKt.fillMaxWidth(companion, 1.0F);
            MeasurePolicy d$i$f$a_1 = RowKt.rowMeasurePolicy(startArrangement, Alignment.Companion.getTop(), composerImplB, 0);
            int hashCode_1 = Long.hashCode(composerImplB.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap compositionContext_1 = composerImplB.getCurrentCompositionLocalMap();
            Modifier c1_2 = ComposedKt.materializeModifier(composerImplB, c1_1);
            if (applier == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            composerImplB.startReusableNode();
            if (composerImplB.getInserting()) {
                composerImplB.createNode(layoutNode$a$a);
            } else {
                composerImplB.useNode();
            }
            NodeUpdater.set(composerImplB, setMeasurePolicy, d$i$f$a_1);
            NodeUpdater.set(composerImplB, setLocals, compositionContext_1);
            NodeUpdater.setKeyHash(hashCode_1, composerImplB, setKeyHash, composerImplB, nodeAssertion);
            NodeUpdater.set(composerImplB, setModifier, c1_2);
            String value = mutableStateTitle.getValue();

            // Keyed on nothing, so this setter is built once and keeps writing to the MutableState
            // passed on first composition.
            Object obj_composer = composerImplB.rememberedValue();
            if (obj_composer == obj_$Object_76) {
                obj_composer = new TitleChangeFunction(mutableStateTitle);
                composerImplB.updateRememberedValue(obj_composer);
            }

            // The title field reads the state's current value each composition and writes edits
            // back through the remembered setter.
            SheetFieldsKt.titleField(value, (Function1) obj_composer, composerImplB, 0);
            ComposeScreens.spacer(composerImplB, ComposeUnits.width(companion, 12.0F));

            if (!(1.0F > 0.0)) {
                Preconditions3.throwIllegalArgumentException("invalid weight; must be greater than zero");
            }
            // This weighted box takes the width left over after the title field and its 12-wide
            // spacer.
            LayoutWeight layoutweight = new LayoutWeight(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true);
            Alignment topStart = Alignment.Companion.getTopStart();
            // The top-start box policy looked up here is also used for the speaker box further
            // down.
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
            int hashCode_2 = Long.hashCode(composerImplB.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap compositionContext_2 = composerImplB.getCurrentCompositionLocalMap();
            Modifier c1_3 = ComposedKt.materializeModifier(composerImplB, layoutweight);

            if (applier == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            composerImplB.startReusableNode();
            if (composerImplB.getInserting()) {
                composerImplB.createNode(layoutNode$a$a);
            } else {
                composerImplB.useNode();
            }
            NodeUpdater.set(composerImplB, setMeasurePolicy, measurePolicy);
            NodeUpdater.set(composerImplB, setLocals, compositionContext_2);
            NodeUpdater.setKeyHash(hashCode_2, composerImplB, setKeyHash, composerImplB, nodeAssertion);
            NodeUpdater.set(composerImplB, setModifier, c1_3);
            String textUpdated = StringResources_androidKt.stringResource(2132020185, composerImplB, 0);

            String value_0 = mutableStateContent.getValue();

            Object obj_composerImplWithKey_0 = composerImplB.rememberedValue();
            if (obj_composerImplWithKey_0 == obj_$Object_76) {
                obj_composerImplWithKey_0 = new ContentChangeFunction(mutableStateContent);
                composerImplB.updateRememberedValue(obj_composerImplWithKey_0);
            }

            Function1 function1 = (Function1) obj_composerImplWithKey_0;
            // The content field's extra callback is a ProxyDismissFunction built once with no
            // captured values, so it never needs rebuilding.
            Object obj_composerImplWithKey = composerImplB.rememberedValue();
            if (obj_composerImplWithKey == obj_$Object_76) {
                obj_composerImplWithKey = new ProxyDismissFunction();
                composerImplB.updateRememberedValue(obj_composerImplWithKey);
            }

            SheetFieldsKt.labeledField(textUpdated, value_0, function1, (Function0) obj_composerImplWithKey, composerImplB, 24576, 1);
            ComposeScreens.spacer(composerImplB, ColumnLayout.endNodesThenHeight(composerImplB, true, true, companion, 20.0F));
            SheetFieldsKt.sectionTitle(StringResources_androidKt.stringResource(2132020182, composerImplB, 0), composerImplB, 0);

            // Speaker text field box
            Modifier weightMod = WeightModifier.weight(1.0F, SizeKt.fillMaxWidth(companion, 1.0F), true);
            // The speaker box is weighted 1 with fill on, so it takes the height left in the
            // column between the section title and the bottom area.
            MeasurePolicy measurePolicy_0 = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
            int hashCode_3 = Long.hashCode(composerImplB.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap compositionContext_3 = composerImplB.getCurrentCompositionLocalMap();
            Modifier c1_4 = ComposedKt.materializeModifier(composerImplB, weightMod);
            if (applier == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            composerImplB.startReusableNode();
            if (composerImplB.getInserting()) {
                composerImplB.createNode(layoutNode$a$a);
            } else {
                composerImplB.useNode();
            }
            NodeUpdater.set(composerImplB, setMeasurePolicy, measurePolicy_0);
            NodeUpdater.set(composerImplB, setLocals, compositionContext_3);
            NodeUpdater.setKeyHash(hashCode_3, composerImplB, setKeyHash, composerImplB, nodeAssertion);
            NodeUpdater.set(composerImplB, setModifier, c1_4);

            long longD = TextUnitKt.getSp(16);
            Modifier fillMaxWidth_0 = SizeKt.fillMaxSize(companion, 1.0F);
            TextUnits.checkArithmetic(longD);
            // Line height is the 16sp size times 1.4, which is 22.4sp. Masking with 0xff00000000
            // keeps the unit-type bits of the packed value, so the result stays in sp.
            long longF = TextUnits.pack(longD & 0xff00000000L, TextUnit.value(longD) * 1.4F);
            long textColor = ColorResources_androidKt.colorResource(2131099920, composerImplB, 0);
            // The text colour uses the same colour resource as the confirm button's background.
            TextStyle3 textStyle = new TextStyle3(textColor, longD, null, null, 0L, null, 0, 0, longF, 0, 16646140);
            String value_1 = mutableStateSpeaker.getValue();

            // The speaker setter is also created only once, bound to the mutableStateSpeaker of
            // the first composition.
            Object obj_composerImplWithKey_1 = composerImplB.rememberedValue();
            if (obj_composerImplWithKey_1 == obj_$Object_76) {
                obj_composerImplWithKey_1 = new SetStringStateAction(mutableStateSpeaker);
                composerImplB.updateRememberedValue(obj_composerImplWithKey_1);
            }
            // The text field fills the weighted box, and each edit goes straight to
            // mutableStateSpeaker through the remembered setter.
            EditableTextField.textField(value_1, (Function1) obj_composerImplWithKey_1, fillMaxWidth_0, false, false, textStyle, null, null, false, 0, 0, null, null, null, null, TextFieldDecorations.DEFAULT, composerImplB, 384, 196608, 32728);

            SpacerHelper.endThenSpace(composerImplB, true, companion, 20.0F, composerImplB);

            // Bottom column with the optional delete button and inset spacers
            Modifier paddingModifierDefault = DurationSettings.animateContentSize(SizeKt.fillMaxWidth(companion, 1.0F), null, 3);
            // The bottom column's modifier comes from animateContentSize, so showing or hiding the
            // delete area changes its height through that modifier.
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(top, start, composerImplB, 0);
            int hashCode_4 = Long.hashCode(composerImplB.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap compositionContext_4 = composerImplB.getCurrentCompositionLocalMap();
            Modifier c1_6 = ComposedKt.materializeModifier(composerImplB, paddingModifierDefault);
            if (applier == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            composerImplB.startReusableNode();
            if (composerImplB.getInserting()) {
                composerImplB.createNode(layoutNode$a$a);
            } else {
                composerImplB.useNode();
            }
            NodeUpdater.set(composerImplB, setMeasurePolicy, columnMeasurePolicy);
            NodeUpdater.set(composerImplB, setLocals, compositionContext_4);
            NodeUpdater.setKeyHash(hashCode_4, composerImplB, setKeyHash, composerImplB, nodeAssertion);
            NodeUpdater.set(composerImplB, setModifier, c1_6);
            WeakHashMap<View, WindowInsetsHolder> weakHashMap = WindowInsetsHolder.viewMap;
            // While the IME inset's bottom exceeds 100, the column stays empty. Otherwise it shows
            // the delete button when present, followed by a navigation-bar spacer. Each branch
            // uses its own replace-group key, so Compose discards one branch's content when the
            // other is taken.
            if (WindowInsetsHolder.Companion.current(composerImplB).ime.getInsets().bottom > 100) {
                composerImplB.startReplaceGroup(-1397984415);
                composerImplB.endReplaceGroup();
            } else {
                composerImplB.startReplaceGroup(-1385081533);
                // A null function0Delete omits the button but still adds the navigation-bar spacer
                // below it.
                if (function0Delete != null) {
                    composerImplB.startReplaceGroup(-1385045666);

                    Modifier b2 = ComposeUnits.background(ClipKt.clip(SizeKt.fillMaxWidth(companion, 1.0F), circle), ColorResources_androidKt.colorResource(2131099816, composerImplB, 0), rectangle);
                    // The delete action is rebuilt when the context instance changes, when the
                    // delete slot reads 0b010 (16384), or when nothing is stored yet.
                    boolean obj_composerImplWithKey_3 = composerImplB.changedInstance(context) | (flags & 0xe000) == 16384;

                    Object obj_composerImplWithKey_4 = composerImplB.rememberedValue();
                    if (obj_composerImplWithKey_3 || obj_composerImplWithKey_4 == obj_$Object_76) {
                        obj_composerImplWithKey_4 = new DeleteClickFunction(1, context, function0Delete);
                        composerImplB.updateRememberedValue(obj_composerImplWithKey_4);
                    }

                    // The padding is applied inside the clickable area.
                    Modifier c = ComposeUnits.padding(ComposeUnits.clickable(b2, false, null, null, (Function0) obj_composerImplWithKey_4, 15), 0.0F, 16.0F, 1);
                    long deleteTextColor = ColorResources_androidKt.colorResource(2131100965, composerImplB, 0);
                    ComposeUnits.text(StringResources_androidKt.stringResource(2132018508, composerImplB, 0), c, deleteTextColor, 0L, null, medium, null, 0L, null, TextAlignments.center(), 0L, 0, false, 0, 0, null, null, composerImplB, 196608, 0, 130520);
                    SpacerEndHelper.spaceThenEnd(companion, 20.0F, composerImplB, false);
                } else {
                    composerImplB.startReplaceGroup(-1397984415);
                    composerImplB.endReplaceGroup();
                }
                ComposeScreens.spacer(composerImplB, WindowInsetsPadding.navigationBarsHeight(companion));
                composerImplB.endReplaceGroup();
            }
            // endNode closes the innermost open node. The IME-height spacer that follows is
            // therefore added to the node still open outside it.
            composerImplB.endNode();
            ComposeScreens.spacer(composerImplB, WindowInsetsPadding.imeHeight(companion));
            // This last endNode closes the node opened first, the root column.
            composerImplB.endNode();
        } else {
            // Skip path: the composer moves past this group's recorded content without running any
            // of the layout code above.
            composerImplB.skipToGroupEnd();
        }
        // endRestartGroup returns a scope only when this group may need recomposing later. The
        // lambda passed re-invokes this function with the same arguments and the original changed
        // value, not flags, so the slot bits are recomputed on each run.
        androidx.compose.runtime.ScopeUpdateScope scopeUpdate = composerImplB.endRestartGroup();
        if (scopeUpdate != null) {
            NoteAudioTranscriptionSheetFunction function12 = new NoteAudioTranscriptionSheetFunction(mutableStateTitle, mutableStateContent, mutableStateSpeaker, function0Confirm, function0Delete, function0Dismiss, changed);
            scopeUpdate.updateScope(function12);
        }
    }
}
