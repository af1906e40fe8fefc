/*
 * Renders a push message detail screen with Jetpack Compose. articleScreen lays out a full-screen
 * column with a header row (back card and title) and then picks one of three bodies from the
 * BooleanStates values: a progress indicator, the message drawn by articleItem, or a tappable
 * retry text. articleItem stacks the message's optional title, an image or fallback icon, and the
 * optional body in a scrolling column. Below that column it adds an open button only for a
 * deeplink that is not blank and does not parse to a MessageDetail target. Both functions follow
 * the Compose calling convention: a restart group, change bits packed into the last int argument,
 * and node and replace groups that must open and close in matching order.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import com.lorleto.prirelia.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.layout.SizeKt;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ArrowBackIosNewKt;
import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.text.StringsKt;

/**
 * Holds only static composable functions and keeps no state of its own.
 */
public final class ArticleUiKt {

    /**
     * Emits the content for one PushMessage. The last argument packs three change bits per
     * parameter: bits 1–3 for modifier4, 4–6 for pushMessage and 7–9 for singleParamCallback, with
     * bit 0 as the force flag. A zero slot means the caller did not know whether that argument
     * changed, so the function asks the composer itself.
     */
    public static final void articleItem(Modifier modifier4, PushMessage pushMessage, Function1<? super String, Unit> singleParamCallback, Composer composer, int i) {
        int i2;
        int i3;
        androidx.compose.runtime.Composer composerStartRestartGroup = composer.startRestartGroup(-1665932544);
        androidx.compose.runtime.Applier applier = composerStartRestartGroup.getApplier();
        // Only when the caller left the modifier slot empty does changed() decide between 4
        // (different) and 2 (same). pushMessage and the callback are checked the same way with
        // changedInstance, giving 32/16 and 256/128.
        if ((i & 6) == 0) {
            if (composerStartRestartGroup.changed(modifier4)) {
                i2 = 4;
            } else {
                i2 = 2;
            }
            i3 = i2 | i;
        } else {
            i3 = i;
        }
        if ((i & 48) == 0) {
            i3 |= composerStartRestartGroup.changedInstance(pushMessage) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i3 |= composerStartRestartGroup.changedInstance(singleParamCallback) ? 256 : 128;
        }
        // 147 keeps the force bit and each slot's unchanged bit (2, 16, 128). The result is 146
        // only when all three read unchanged and no force is set, and shouldExecute decides
        // whether the body runs. Example: a new pushMessage sets 32 instead of 16, so i3 & 147 is
        // 130 and the body runs.
        if (composerStartRestartGroup.shouldExecute((i3 & 147) != 146, i3 & 1)) {
            Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
            Alignment.Horizontal start = Alignment.Companion.getStart();
            // The outer column stacks from the top, aligned to the start. Its measure policy,
            // composition locals, key hash and materialized modifier are gathered before the node
            // opens, because they are written into it right after.
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(top, start, composerStartRestartGroup, 0);
            int compoundKeyHash = Long.hashCode(composerStartRestartGroup.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap currentCompositionLocalMap = composerStartRestartGroup.getCurrentCompositionLocalMap();
            Modifier modifier4Materialize = ComposedModifierKt.materializeModifier(composerStartRestartGroup, modifier4);
            ComposeUiNode.Companion.getClass();
            Function0 layoutNodeConstructor = ComposeUiNode.Companion.getConstructor();
            // Emitting layout nodes needs an applier; a null one fails before any node is started.
            if (applier == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            // Inserting means nothing was composed at this position before, so a new node is built
            // from the constructor. Otherwise the existing node is reused and only the values set
            // below are written to it.
            composerStartRestartGroup.startReusableNode();
            if (composerStartRestartGroup.getInserting()) {
                composerStartRestartGroup.createNode(layoutNodeConstructor);
            } else {
                composerStartRestartGroup.useNode();
            }
            // densitySetter writes the measure policy, modifierSetter the composition locals and
            // measurePolicySetter the modifier. All of them, with the key hash setter and the
            // apply check, are reused for every nested node in this function.
            Function2 densitySetter = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(composerStartRestartGroup, densitySetter, columnMeasurePolicy);
            Function2 modifierSetter = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(composerStartRestartGroup, modifierSetter, currentCompositionLocalMap);
            Function2 compositeKeyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdater.set(composerStartRestartGroup, compositeKeyHashSetter, Integer.valueOf(compoundKeyHash));
            Function1 applyCheck = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            // On the outer node the key hash is set and the apply check reconciled as two calls.
            // Each nested node does both in one setKeyHash call that receives the same setter and
            // check.
            NodeUpdater.reconcile(composerStartRestartGroup, applyCheck);
            Function2 measurePolicySetter = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(composerStartRestartGroup, measurePolicySetter, modifier4Materialize);
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // The inner column takes all height left in the outer column through weight 1 with
            // fill. It scrolls vertically with a scroll state remembered across recompositions and
            // starting at 0, so a long message scrolls while the button area below it stays put.
            Modifier modifier4WithScroll = ScrollKt.verticalScroll(ColumnScopeInstance.INSTANCE.weight(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), 1.0f, true), ScrollKt.rememberScrollState(0, composerStartRestartGroup, 0, 1), true, null, false);
            DurationSettings durationSettings = ColorPalette.durations;
            Modifier modifier4PaddingDefault = ComposeUnits.padding(modifier4WithScroll, 20.0f, 0.0f, 2);
            MeasurePolicy columnMeasurePolicy2 = ColumnKt.columnMeasurePolicy(top, start, composerStartRestartGroup, 0);
            int compoundKeyHash2 = Long.hashCode(composerStartRestartGroup.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap currentCompositionLocalMap2 = composerStartRestartGroup.getCurrentCompositionLocalMap();
            Modifier modifier4Materialize2 = ComposedModifierKt.materializeModifier(composerStartRestartGroup, modifier4PaddingDefault);
            if (applier == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            composerStartRestartGroup.startReusableNode();
            if (composerStartRestartGroup.getInserting()) {
                composerStartRestartGroup.createNode(layoutNodeConstructor);
            } else {
                composerStartRestartGroup.useNode();
            }
            NodeUpdater.set(composerStartRestartGroup, densitySetter, columnMeasurePolicy2);
            NodeUpdater.set(composerStartRestartGroup, modifierSetter, currentCompositionLocalMap2);
            NodeUpdater.setKeyHash(compoundKeyHash2, composerStartRestartGroup, compositeKeyHashSetter, composerStartRestartGroup, applyCheck);
            NodeUpdater.set(composerStartRestartGroup, measurePolicySetter, modifier4Materialize2);
            // A title that is null, empty or only whitespace counts as absent, and then neither
            // text nor its spacer is emitted. Example: a title of two spaces shows nothing.
            String title = pushMessage.getTitle();
            String str = (title == null || StringsKt.isBlank(title)) ? null : title;
            if (str == null) {
                // Each branch opens a replace group with its own key. That way the composer can
                // tell which branch ran last time and drop the other's content when the title
                // appears or disappears.
                composerStartRestartGroup.startReplaceGroup(-129418939);
                composerStartRestartGroup.endReplaceGroup();
            } else {
                composerStartRestartGroup.startReplaceGroup(-129418938);
                long j = ColorPalette.durations.fifth;
                FontWeight textDecorationSpan = FontWeight.Companion.getMedium();
                // The title uses the durations.fifth value and medium weight in the
                // push_detail_text color, and the spacer below leaves 12 before the image.
                ComposeUnits.text(str, null, ColorResources_androidKt.colorResource(R.color.push_detail_text, composerStartRestartGroup, 0), j, null, textDecorationSpan, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerStartRestartGroup, 196608, 0, 131026);
                SpacerKt.Spacer(ComposeUnits.height(modifierCompanion, 12.0f), composerStartRestartGroup, 0);
                Unit unitValue = Unit.INSTANCE;
                composerStartRestartGroup.endReplaceGroup();
            }
            String imageUrl = pushMessage.getImageUrl();
            // With a non-blank image URL, the painter from rememberAsyncImagePainter fills the
            // width, is clipped to the medium shape and cropped. Otherwise a 40-size
            // ic_push_large_icon drawable takes its place, so this slot always shows something.
            String str2 = (imageUrl == null || StringsKt.isBlank(imageUrl)) ? null : imageUrl;
            if (str2 != null) {
                composerStartRestartGroup.startReplaceGroup(-128962804);
                Modifier modifier4Clip = ClipKt.clip(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), ColorPalette.shapes.medium);
                ImageKt.Image(ComposeUnits.rememberAsyncImagePainter(str2, composerStartRestartGroup, 0), null, modifier4Clip, null, ContentScale.Companion.getCrop(), 0.0f, null, composerStartRestartGroup, 24624, 104);
                composerStartRestartGroup.endReplaceGroup();
            } else {
                composerStartRestartGroup.startReplaceGroup(-128498951);
                Modifier modifier4N = ComposeUnits.size(modifierCompanion, 40.0f);
                ImageKt.Image(PainterResources_androidKt.painterResource(R.drawable.ic_push_large_icon, composerStartRestartGroup, 0), null, modifier4N, null, null, 0.0f, null, composerStartRestartGroup, 440, 120);
                composerStartRestartGroup.endReplaceGroup();
            }
            SpacerKt.Spacer(ComposeUnits.height(modifierCompanion, 12.0f), composerStartRestartGroup, 0);
            String body = pushMessage.getBody();
            // The body follows the same blank rule as the title. Both branches open a replace
            // group, and the single endReplaceGroup after the if closes whichever one was opened.
            String str3 = (body == null || StringsKt.isBlank(body)) ? null : body;
            if (str3 == null) {
                composerStartRestartGroup.startReplaceGroup(-128144994);
            } else {
                composerStartRestartGroup.startReplaceGroup(-128144993);
                long j2 = ColorPalette.durations.fourth;
                // The mask keeps the unit-type bits of j2 and only the value is scaled. For
                // example, 16 of a unit becomes a line height of 24 of the same unit.
                                // Line height: same unit type as the font size, value scaled by 1.5
                long jWithAlphaScaled = (0xff00000000L & j2) | (Float.floatToRawIntBits(Float.intBitsToFloat((int) j2) * 1.5f) & 0xffffffffL);
                // The body text uses durations.fourth with the scaled line height computed above,
                // and gets no weight argument, unlike the title.
                ComposeUnits.text(str3, null, ColorResources_androidKt.colorResource(R.color.push_detail_text, composerStartRestartGroup, 0), j2, null, null, null, 0L, null, null, jWithAlphaScaled, 0, false, 0, 0, null, null, composerStartRestartGroup, 0, 0, 130034);
                Unit unitValue2 = Unit.INSTANCE;
            }
            composerStartRestartGroup.endReplaceGroup();
            // Twenty of space ends the scrolling content, so the last body line does not touch the
            // button area.
            SpacerKt.Spacer(ComposeUnits.height(modifierCompanion, 20.0f), composerStartRestartGroup, 0);
            // Closes the scrolling inner column; everything emitted after this belongs to the
            // outer column and does not scroll.
            composerStartRestartGroup.endNode();
            // The open button needs a deeplink that is non-null and not blank, and whose
            // DeepLinkTarget.parse result is not a MessageDetail. Example: a link that parses to
            // MessageDetail becomes null here, so no button is shown.
            String deeplink = pushMessage.getDeeplink();
            if (deeplink != null) {
                if (StringsKt.isBlank(deeplink)) {
                    deeplink = null;
                }
                deeplink = (deeplink == null || !(DeepLinkTarget.Companion.parse(deeplink) instanceof DeepLinkTarget.MessageDetail)) ? deeplink : null;
            }
            if (deeplink != null) {
                // The button is two nested boxes. The outer one fills the width with padding of 20
                // and centers its child. The inner one carries the clipped push_detail_text
                // background, the click handler and a padding of 12 as the second padding value.
                composerStartRestartGroup.startReplaceGroup(527223845);
                Modifier modifier4PaddingHorizontal = ComposeUnits.padding(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), 20.0f, 0.0f, 2);
                Alignment alignment = Alignment.Companion.getCenter();
                MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment, false);
                int compoundKeyHash3 = Long.hashCode(composerStartRestartGroup.getCompositeKeyHashCode());
                androidx.compose.runtime.CompositionLocalMap currentCompositionLocalMap3 = composerStartRestartGroup.getCurrentCompositionLocalMap();
                Modifier modifier4Materialize3 = ComposedModifierKt.materializeModifier(composerStartRestartGroup, modifier4PaddingHorizontal);
                if (applier == null) {
                    ComposerUtils.failInvalidApplier();
                    throw null;
                }
                composerStartRestartGroup.startReusableNode();
                if (composerStartRestartGroup.getInserting()) {
                    composerStartRestartGroup.createNode(layoutNodeConstructor);
                } else {
                    composerStartRestartGroup.useNode();
                }
                NodeUpdater.set(composerStartRestartGroup, densitySetter, measurePolicy);
                NodeUpdater.set(composerStartRestartGroup, modifierSetter, currentCompositionLocalMap3);
                NodeUpdater.setKeyHash(compoundKeyHash3, composerStartRestartGroup, compositeKeyHashSetter, composerStartRestartGroup, applyCheck);
                NodeUpdater.set(composerStartRestartGroup, measurePolicySetter, modifier4Materialize3);
                Modifier column2WithDelay = ComposeUnits.background(ClipKt.clip(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), ColorPalette.shapes.medium), ColorResources_androidKt.colorResource(R.color.push_detail_text, composerStartRestartGroup, 0), RectangleShapeKt.getRectangleShape());
                // The handler is rebuilt on first composition, when the callback's slot reads
                // exactly changed (256), or when the deeplink string changed. Otherwise the
                // remembered DeeplinkClickHandler is reused, so clickable keeps receiving the same
                // object.
                boolean z = (i3 & 896) == 256;
                boolean z1 = composerStartRestartGroup.changed(deeplink) | z;
                Object objRememberedValue = composerStartRestartGroup.rememberedValue();
                if (z1 || objRememberedValue == Composer.Companion.getEmpty()) {
                    objRememberedValue = new DeeplinkClickHandler(singleParamCallback, deeplink);
                    composerStartRestartGroup.updateRememberedValue(objRememberedValue);
                }
                Modifier modifier4PaddingVertical = ComposeUnits.padding(ComposeUnits.clickable(column2WithDelay, false, null, null, (Function0) objRememberedValue, 15), 0.0f, 12.0f, 1);
                MeasurePolicy measurePolicy2 = BoxKt.maybeCachedBoxMeasurePolicy(alignment, false);
                int compoundKeyHash4 = Long.hashCode(composerStartRestartGroup.getCompositeKeyHashCode());
                androidx.compose.runtime.CompositionLocalMap currentCompositionLocalMap4 = composerStartRestartGroup.getCurrentCompositionLocalMap();
                Modifier modifier4Materialize4 = ComposedModifierKt.materializeModifier(composerStartRestartGroup, modifier4PaddingVertical);
                if (applier == null) {
                    ComposerUtils.failInvalidApplier();
                    throw null;
                }
                composerStartRestartGroup.startReusableNode();
                if (composerStartRestartGroup.getInserting()) {
                    composerStartRestartGroup.createNode(layoutNodeConstructor);
                } else {
                    composerStartRestartGroup.useNode();
                }
                NodeUpdater.set(composerStartRestartGroup, densitySetter, measurePolicy2);
                NodeUpdater.set(composerStartRestartGroup, modifierSetter, currentCompositionLocalMap4);
                NodeUpdater.setKeyHash(compoundKeyHash4, composerStartRestartGroup, compositeKeyHashSetter, composerStartRestartGroup, applyCheck);
                NodeUpdater.set(composerStartRestartGroup, measurePolicySetter, modifier4Materialize4);
                Alignment alignment2 = Alignment.Companion.getCenterStart();
                Modifier modifier4Transform = BoxScopeInstance.INSTANCE.align(modifierCompanion, alignment2);
                // The label comes from the push_detail_open string and sits center-start in the
                // inner box, in the push_detail_on_button color with durations.fourth and medium
                // weight.
                String strStringResource = StringResources_androidKt.stringResource(R.string.push_detail_open, composerStartRestartGroup, 0);
                long j3 = ColorPalette.durations.fourth;
                FontWeight textDecorationSpan2 = FontWeight.Companion.getMedium();
                ComposeUnits.text(strStringResource, modifier4Transform, ColorResources_androidKt.colorResource(R.color.push_detail_on_button, composerStartRestartGroup, 0), j3, null, textDecorationSpan2, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerStartRestartGroup, 196608, 0, 131024);
                // The button's text box and the button's box close here.
                composerStartRestartGroup.endNode();
                composerStartRestartGroup.endNode();
                // Twelve of space under the button, emitted only together with it.
                SpacerKt.Spacer(ComposeUnits.height(modifierCompanion, 12.0f), composerStartRestartGroup, 0);
            } else {
                // Without a button this group stays empty; the endReplaceGroup below closes
                // whichever branch's group was opened.
                composerStartRestartGroup.startReplaceGroup(516161836);
            }
            composerStartRestartGroup.endReplaceGroup();
            // A spacer sized by the navigation bar insets keeps the bottom of the column clear of
            // the system navigation bar.
            SpacerKt.Spacer(WindowInsetsPadding_androidKt.navigationBarsPadding(modifierCompanion), composerStartRestartGroup, 0);
            // Closes the outer column opened at the start of the body.
            composerStartRestartGroup.endNode();
        } else {
            // The arguments read as unchanged, so the composer skips the whole group and keeps
            // what it emitted before.
            composerStartRestartGroup.skipToGroupEnd();
        }
        // When endRestartGroup returns a scope, that scope receives a ComposeLambdaWithFlags built
        // from the same four arguments, which the runtime uses to recompose this function on its
        // own.
        androidx.compose.runtime.ScopeUpdateScope scopeUpdateEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.updateScope(new ComposeLambdaWithFlags(modifier4, pushMessage, singleParamCallback, i));
        }
    }

    /**
     * Builds the whole screen from one BooleanStates holder. singleParamCallback is handed down to
     * articleItem's button handler, thunkCallback becomes the retry click, and thunkCallback2 goes
     * to the back card in the header.
     */
    public static final void articleScreen(BooleanStates booleanStates, Function1<? super String, Unit> singleParamCallback, Function0<Unit> thunkCallback, Function0<Unit> thunkCallback2, Composer composer, int i) {
        androidx.compose.runtime.Composer composerStartRestartGroup = composer.startRestartGroup(1671014699);
        androidx.compose.runtime.Applier applier = composerStartRestartGroup.getApplier();
        // Unlike articleItem, this function queries all four parameters' change bits
        // unconditionally and ORs them into the caller's flags. booleanStates uses the 4/2 slot,
        // and the three callbacks use 32/16, 256/128 and 2048/1024.
        int i2 = i | (composerStartRestartGroup.changed(booleanStates) ? 4 : 2)
                | (composerStartRestartGroup.changedInstance(singleParamCallback) ? 32 : 16)
                | (composerStartRestartGroup.changedInstance(thunkCallback) ? 256 : 128)
                | (composerStartRestartGroup.changedInstance(thunkCallback2) ? 2048 : 1024);
        // 1171 keeps the force bit and each unchanged bit (2, 16, 128, 1024). The result equals
        // 1170 only when all four parameters read unchanged with no force set.
        if (composerStartRestartGroup.shouldExecute((i2 & 1171) != 1170, i2 & 1)) {
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // The root column fills the screen, paints page_background with a rectangle shape, and
            // is padded below the status bar.
            Modifier modifier4 = WindowInsetsPadding_androidKt.statusBarsPadding(ComposeUnits.background(SizeKt.fillMaxSize(modifierCompanion, 1.0f), ColorResources_androidKt.colorResource(R.color.page_background, composerStartRestartGroup, 0), RectangleShapeKt.getRectangleShape()));
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composerStartRestartGroup, 0);
            int compoundKeyHash = Long.hashCode(composerStartRestartGroup.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap currentCompositionLocalMap = composerStartRestartGroup.getCurrentCompositionLocalMap();
            Modifier modifier4Materialize = ComposedModifierKt.materializeModifier(composerStartRestartGroup, modifier4);
            ComposeUiNode.Companion.getClass();
            Function0 layoutNodeConstructor = ComposeUiNode.Companion.getConstructor();
            if (applier == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            composerStartRestartGroup.startReusableNode();
            if (composerStartRestartGroup.getInserting()) {
                composerStartRestartGroup.createNode(layoutNodeConstructor);
            } else {
                composerStartRestartGroup.useNode();
            }
            Function2 densitySetter = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(composerStartRestartGroup, densitySetter, columnMeasurePolicy);
            Function2 modifierSetter = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(composerStartRestartGroup, modifierSetter, currentCompositionLocalMap);
            Function2 compositeKeyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdater.set(composerStartRestartGroup, compositeKeyHashSetter, Integer.valueOf(compoundKeyHash));
            Function1 applyCheck = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            NodeUpdater.reconcile(composerStartRestartGroup, applyCheck);
            Function2 measurePolicySetter = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(composerStartRestartGroup, measurePolicySetter, modifier4Materialize);
            Modifier modifier4FillWidth = SizeKt.fillMaxWidth(modifierCompanion, 1.0f);
            DurationSettings durationSettings = ColorPalette.durations;
            // The header row fills the width, is padded by 8 and 8, and centers its children
            // vertically.
            Modifier modifier4PaddingHorizontalVertical = ComposeUnits.padding(modifier4FillWidth, 8.0f, 8.0f);
            Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, composerStartRestartGroup, 48);
            int compoundKeyHash2 = Long.hashCode(composerStartRestartGroup.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap currentCompositionLocalMap2 = composerStartRestartGroup.getCurrentCompositionLocalMap();
            Modifier modifier4Materialize2 = ComposedModifierKt.materializeModifier(composerStartRestartGroup, modifier4PaddingHorizontalVertical);
            if (applier == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            composerStartRestartGroup.startReusableNode();
            if (composerStartRestartGroup.getInserting()) {
                composerStartRestartGroup.createNode(layoutNodeConstructor);
            } else {
                composerStartRestartGroup.useNode();
            }
            NodeUpdater.set(composerStartRestartGroup, densitySetter, rowMeasurePolicy);
            NodeUpdater.set(composerStartRestartGroup, modifierSetter, currentCompositionLocalMap2);
            NodeUpdater.setKeyHash(compoundKeyHash2, composerStartRestartGroup, compositeKeyHashSetter, composerStartRestartGroup, applyCheck);
            NodeUpdater.set(composerStartRestartGroup, measurePolicySetter, modifier4Materialize2);
            // The shift moves thunkCallback2's three change bits from bits 10–12 up to bits 28–30.
            // That is the slot SearchCard reads for its tenth argument, which is thunkCallback2.
            // The card shows the filled ArrowBackIosNew icon.
            SearchUiKt.SearchCard(null, 0.0f, ArrowBackIosNewKt.getArrowBackIosNew(Icons.Filled.INSTANCE), 0.0f, null, false, 0L, null, null, thunkCallback2, composerStartRestartGroup, (i2 << 18) & 1879048192, 507);
            String strStringResource = StringResources_androidKt.stringResource(R.string.push_detail_title, composerStartRestartGroup, 0);
            DurationSettings durations = ColorPalette.durations;
            long j = durations.fifth;
            FontWeight textDecorationSpan = FontWeight.Companion.getMedium();
            // The header title comes from push_detail_title, with the same durations.fifth value
            // and medium weight as the message title.
            ComposeUnits.text(strStringResource, null, ColorResources_androidKt.colorResource(R.color.push_detail_text, composerStartRestartGroup, 0), j, null, textDecorationSpan, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerStartRestartGroup, 196608, 0, 131026);
            // Closes the header row; the body below is a sibling of the header inside the root
            // column.
            composerStartRestartGroup.endNode();
            // nullState supplies the message, which may be null. trueState and falseState are read
            // as Booleans to pick the body.
            PushMessage pushMessage = (PushMessage) booleanStates.nullState.getValue();
            boolean zBooleanValue = ((Boolean) booleanStates.trueState.getValue()).booleanValue();
            Alignment alignment = Alignment.Companion.getCenterStart();
            BoxScopeInstance defaultSessionFactory = BoxScopeInstance.INSTANCE;
            Alignment center = Alignment.Companion.getCenter();
            // The three outcomes are checked in order. If trueState is true, a progress indicator
            // shows. Otherwise, falseState false with a message present shows articleItem. Every
            // other case shows the retry text, including falseState true or a null message.
            // Example: trueState false, falseState false and no message falls through to retry.
            if (zBooleanValue) {
                composerStartRestartGroup.startReplaceGroup(-620254972);
                // Each branch's content takes the height left under the header through weight 1
                // with fill, so switching branches does not move the header.
                Modifier column1Weight = ColumnScopeInstance.INSTANCE.weight(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), 1.0f, true);
                MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
                int compoundKeyHash3 = Long.hashCode(composerStartRestartGroup.getCompositeKeyHashCode());
                androidx.compose.runtime.CompositionLocalMap currentCompositionLocalMap3 = composerStartRestartGroup.getCurrentCompositionLocalMap();
                Modifier modifier4Materialize3 = ComposedModifierKt.materializeModifier(composerStartRestartGroup, column1Weight);
                if (applier == null) {
                    ComposerUtils.failInvalidApplier();
                    throw null;
                }
                composerStartRestartGroup.startReusableNode();
                if (composerStartRestartGroup.getInserting()) {
                    composerStartRestartGroup.createNode(layoutNodeConstructor);
                } else {
                    composerStartRestartGroup.useNode();
                }
                NodeUpdater.set(composerStartRestartGroup, densitySetter, measurePolicy);
                NodeUpdater.set(composerStartRestartGroup, modifierSetter, currentCompositionLocalMap3);
                NodeUpdater.setKeyHash(compoundKeyHash3, composerStartRestartGroup, compositeKeyHashSetter, composerStartRestartGroup, applyCheck);
                NodeUpdater.set(composerStartRestartGroup, measurePolicySetter, modifier4Materialize3);
                Modifier modifier4Transform = defaultSessionFactory.align(modifierCompanion, alignment);
                // The indicator is aligned center-start inside a box whose own alignment is
                // center, and is tinted button_secondary_text.
                PushMessageDetailLinksKt.pushDetailProgress(modifier4Transform, ColorResources_androidKt.colorResource(R.color.button_secondary_text, composerStartRestartGroup, 0), composerStartRestartGroup, 0);
                composerStartRestartGroup.endNode();
                composerStartRestartGroup.endReplaceGroup();
            } else if (!((Boolean) booleanStates.falseState.getValue()).booleanValue() && pushMessage != null) {
                composerStartRestartGroup.startReplaceGroup(-619088845);
                // articleItem gets a weighted full-width modifier. The shift moves
                // singleParamCallback's bits from bits 4–6 to bits 7–9, the third slot that
                // articleItem reads. The first two slots are left zero, so articleItem checks
                // those arguments itself.
                articleItem(ColumnScopeInstance.INSTANCE.weight(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), 1.0f, true), pushMessage, singleParamCallback, composerStartRestartGroup, (i2 << 3) & 896);
                composerStartRestartGroup.endReplaceGroup();
            } else {
                composerStartRestartGroup.startReplaceGroup(-619801721);
                Modifier column1Weight2 = ColumnScopeInstance.INSTANCE.weight(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), 1.0f, true);
                MeasurePolicy measurePolicy2 = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
                int compoundKeyHash4 = Long.hashCode(composerStartRestartGroup.getCompositeKeyHashCode());
                androidx.compose.runtime.CompositionLocalMap currentCompositionLocalMap4 = composerStartRestartGroup.getCurrentCompositionLocalMap();
                Modifier modifier4Materialize4 = ComposedModifierKt.materializeModifier(composerStartRestartGroup, column1Weight2);
                if (applier == null) {
                    ComposerUtils.failInvalidApplier();
                    throw null;
                }
                composerStartRestartGroup.startReusableNode();
                if (composerStartRestartGroup.getInserting()) {
                    composerStartRestartGroup.createNode(layoutNodeConstructor);
                } else {
                    composerStartRestartGroup.useNode();
                }
                NodeUpdater.set(composerStartRestartGroup, densitySetter, measurePolicy2);
                NodeUpdater.set(composerStartRestartGroup, modifierSetter, currentCompositionLocalMap4);
                NodeUpdater.setKeyHash(compoundKeyHash4, composerStartRestartGroup, compositeKeyHashSetter, composerStartRestartGroup, applyCheck);
                NodeUpdater.set(composerStartRestartGroup, measurePolicySetter, modifier4Materialize4);
                // The retry text is clipped to the small shape and aligned center-start. The
                // padding of 12 is chained after clickable, so it lies inside the clickable area.
                Modifier modifier4Clip = ClipKt.clip(defaultSessionFactory.align(modifierCompanion, alignment), ColorPalette.shapes.small);
                // thunkCallback itself is remembered, and it is replaced only on first composition
                // or when its slot reads exactly changed (256).
                boolean z = (i2 & 896) == 256;
                Object objRememberedValue = composerStartRestartGroup.rememberedValue();
                if (z || objRememberedValue == Composer.Companion.getEmpty()) {
                    objRememberedValue = thunkCallback;
                    composerStartRestartGroup.updateRememberedValue(objRememberedValue);
                }
                Modifier modifier4PaddingFourSides = ComposeUnits.padding(ComposeUnits.clickable(modifier4Clip, false, null, null, (Function0) objRememberedValue, 15), 12.0f);
                String strStringResource2 = StringResources_androidKt.stringResource(R.string.push_detail_retry, composerStartRestartGroup, 0);
                // The retry label uses durations.third in the text_secondary color.
                long j2 = durations.third;
                ComposeUnits.text(strStringResource2, modifier4PaddingFourSides, ColorResources_androidKt.colorResource(R.color.text_secondary, composerStartRestartGroup, 0), j2, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerStartRestartGroup, 0, 0, 131056);
                composerStartRestartGroup.endNode();
                composerStartRestartGroup.endReplaceGroup();
            }
            // Closes the root column.
            composerStartRestartGroup.endNode();
        } else {
            // All four arguments read unchanged, so the previous output of the whole screen is
            // kept.
            composerStartRestartGroup.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope scopeUpdateEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            // ComposeCallbackInvoker carries all four arguments plus the original flags, so a
            // recomposition of this scope calls the screen again with them.
            scopeUpdateEndRestartGroup.updateScope(new ComposeCallbackInvoker(booleanStates, singleParamCallback, thunkCallback, thunkCallback2, i));
        }
    }
}
