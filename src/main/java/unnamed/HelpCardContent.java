/*
 * Composes a help card by emitting Compose layout nodes directly through the Composer. The nodes
 * are an outer padded, clipped, background-filled column, then an inner column holding a rounded
 * handle, a header row with a bold title and a circular clickable icon, three help items and a
 * footer. Each node opens the same way: check the applier, start a reusable node, create it on
 * insertion or reuse it, then set measure policy, composition locals, key hash and modifier. Click
 * actions live in composition slots and are rebuilt only when the instances they capture change.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;

public final class HelpCardContent implements Function2 {

    /**
     * Captured together with viewModel by the header icon action, the three help-item actions and
     * the footer; a different instance rebuilds each of them.
     */
    public final CoroutineScope scope;

    public final ViewModel2 viewModel;

    /**
     * flag, text, requestSender and the three detail strings are not read in this body; they pass
     * unchanged into HelpCardFooter.
     */
    public final boolean flag;

    public final String text;

    public final RequestSender requestSender;

    public final String firstDetail;

    public final String secondDetail;

    public final String thirdDetail;

    public HelpCardContent(
            CoroutineScope coroutineScope,
            ViewModel2 viewModel2,
            boolean flag,
            String text,
            RequestSender rs,
            String firstDetail,
            String secondDetail,
            String thirdDetail) {

        this.scope = coroutineScope;
        this.viewModel = viewModel2;
        this.flag = flag;
        this.text = text;
        this.requestSender = rs;
        this.firstDetail = firstDetail;
        this.secondDetail = secondDetail;
        this.thirdDetail = thirdDetail;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // When (flags & 3) equals 2 and the low force bit is clear, shouldExecute may let the
        // composer skip this body; the else branch then keeps the earlier output through
        // skipToGroupEnd.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            // Read once from LocalContext; the three help-item actions and the footer all capture
            // this Context.
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Modifier.Companion companion = Modifier.Companion;
            Modifier m = WindowInsetsPadding_androidKt.navigationBarsPadding(SizeKt.fillMaxWidth(companion, 1.0f));
            DurationSettings durationSettings = ColorPalette.durationSettings;
            Modifier m2 = ComposeUnits.padding(m, 8.0f);
            Unit unit = Unit.INSTANCE;
            // The pointer handler captures nothing, so it is stored once on first composition and
            // never replaced. Keying pointerInput on Unit keeps its gesture coroutine running
            // across recompositions instead of restarting it.
            Object pointerHandler = composer.rememberedValue();
            // This empty marker is reused by every later remember check in this body.
            Object emptySlot = Composer.Companion.getEmpty();
            if (pointerHandler == emptySlot) {
                pointerHandler = SettingsComposables.ConsumePointerHandler.INSTANCE;
                composer.updateRememberedValue(pointerHandler);
            }
            Modifier pointerModifier = SuspendingPointerInputFilterKt.pointerInput(m2, unit, (PointerInputEventHandler) pointerHandler);
            CornerSpec corners = ColorPalette.cardCorners;
            float topRadius = corners.topRadius;
            float bottomRadius = corners.bottomRadius;
            // The four radii passed are top, top, bottom, bottom, all taken from the palette's
            // card corners.
            Modifier clipped = ClipKt.clip(pointerModifier, itr.c(topRadius, topRadius, bottomRadius, bottomRadius));
            long backgroundColor = ColorResources_androidKt.colorResource(2131099768, composer, 0);
            lqq$a rectangleShape = RectangleShapeKt.getRectangleShape();
            Modifier sheetModifier = ComposeUnits.padding(ComposeUnits.background(clipped, backgroundColor, rectangleShape), 0.0f, 0.0f, 0.0f, 20.0f, 7);
            p51$k arrangementTop = Arrangement.INSTANCE.getTop();
            Alignment.Horizontal alignmentStart = Alignment.Companion.getCenterHorizontally();
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(arrangementTop, alignmentStart, composer, 48);
            // The composer's long key hash is folded to an int with Long.hashCode before it is
            // stored on the node.
            int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, sheetModifier);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            // A node can only be emitted when the composer has an applier; without one,
            // invalidApplier reports the error and this body goes no further.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // On first composition (inserting) a new node is built with the ComposeUiNode
            // constructor; on later passes the node already in the slot table is reused and only
            // updated.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            // Setters run in a fixed order: measure policy, resolved composition locals, composite
            // key hash, the deactivated-node check, then the materialized modifier.
            NodeUpdater.set(composer, setMeasurePolicy, columnMeasurePolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(composer, setLocalMap, localMap);
            Integer keyHash = compositeKeyHash;
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdater.set(composer, setCompositeKeyHash, keyHash);
            Function1 applyCheck = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            NodeUpdater.reconcile(composer, applyCheck);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(composer, setModifier, materialized);
            // The inner column reuses the outer column's top arrangement and horizontal centering,
            // but has its own full-width padded modifier.
            Modifier innerModifier = ComposeUnits.padding(SizeKt.fillMaxWidth(companion, 1.0f), 16.0f, 0.0f, 2);
            MeasurePolicy columnMeasurePolicy2 = ColumnKt.columnMeasurePolicy(arrangementTop, alignmentStart, composer, 48);
            int compositeKeyHash2 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
            Modifier materialized2 = ComposedModifierKt.materializeModifier(composer, innerModifier);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, columnMeasurePolicy2);
            NodeUpdater.set(composer, setLocalMap, localMap2);
            // Does in one call the key-hash store and deactivated-node check that the outer column
            // performs step by step.
            RememberUtilsKt.updateCompositeKeyHash(compositeKeyHash2, composer, setCompositeKeyHash, composer, applyCheck);
            NodeUpdater.set(composer, setModifier, materialized2);
            // Handle bar: 36 wide and 5 high, clipped to a circle shape and filled with its own
            // colour.
            Modifier handleModifier = ComposeUnits.height(ComposeUnits.width(ComposeUnits.padding(companion, 0.0f,
                    12.0f, 1), 36.0f), 5.0f);
            RoundedCornerShape circleShape = RoundedCornerShapeKt.getCircleShape();
            BoxKt.Box(ComposeUnits.background(ClipKt.clip(handleModifier, circleShape), ColorResources_androidKt.colorResource(2131099923, composer, 0), rectangleShape), composer, 0);
            Alignment.Vertical alignmentCenterVertically = Alignment.Companion.getCenterVertically();
            // The header row lays children out from the start and centres them vertically.
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), alignmentCenterVertically, composer, 48);
            int compositeKeyHash3 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap3 = composer.getCurrentCompositionLocalMap();
            Modifier materialized3 = ComposedModifierKt.materializeModifier(composer, companion);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, rowMeasurePolicy);
            NodeUpdater.set(composer, setLocalMap, localMap3);
            RememberUtilsKt.updateCompositeKeyHash(compositeKeyHash3, composer, setCompositeKeyHash, composer, applyCheck);
            NodeUpdater.set(composer, setModifier, materialized3);
            String title = StringResources.format(8.0f, 2132018821, composer, composer, companion);
            long fontSize = TextUnitKt.getSp(15);
            FontWeight fontWeight = FontWeight.Companion.getBold();
            ComposeUnits.text(title, null, ColorResources_androidKt.colorResource(2131099921, composer, 0), fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 199680, 0, 131026);
            // Weight 1 with fill true makes this spacer take all the width the title leaves, which
            // pushes the icon box to the row's end.
            SpacerKt.Spacer(new LayoutWeightElement(1.0f, true), composer, 0);
            // The icon box is 44 square and clipped to a circle. Its background is the icon's own
            // colour at 0.1 alpha.
            Modifier iconBoxModifier = ComposeUnits.background(ClipKt.clip(ComposeUnits.size(companion, 44.0f), circleShape),
                    ComposeUnits.copyAlpha(ColorResources_androidKt.colorResource(2131099920, composer, 0), 0.1f), rectangleShape);
            CoroutineScope coroutineScope = this.scope;
            // The icon action is rebuilt when scope or viewModel is a different instance, or when
            // the slot is still empty on first composition.
            boolean changedScope = composer.changedInstance(coroutineScope);
            ViewModel2 viewModel2 = this.viewModel;
            boolean changed = changedScope | composer.changedInstance(viewModel2);
            Object iconAction = composer.rememberedValue();
            if (changed || iconAction == emptySlot) {
                iconAction = new HelpCardIconAction(coroutineScope, viewModel2);
                composer.updateRememberedValue(iconAction);
            }
            Modifier clickableModifier = ComposeUnits.clickable(iconBoxModifier, false, null, null, (Function0) iconAction, 15);
            // The box centres its single icon; false means minimum constraints are not passed down
            // to the child.
            MeasurePolicy boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int compositeKeyHash4 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap4 = composer.getCurrentCompositionLocalMap();
            Modifier materialized4 = ComposedModifierKt.materializeModifier(composer, clickableModifier);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, boxMeasurePolicy);
            NodeUpdater.set(composer, setLocalMap, localMap4);
            RememberUtilsKt.updateCompositeKeyHash(compositeKeyHash4, composer, setCompositeKeyHash, composer, applyCheck);
            NodeUpdater.set(composer, setModifier, materialized4);
            Modifier iconModifier = ComposeUnits.size(companion, 21.0f);
            ComposeUnits.icon(PainterResources_androidKt.painterResource(2131231273, composer, 0), null, iconModifier, ColorResources_androidKt.colorResource(2131099920, composer, 0), composer, 440, 0);
            // These close the icon box and then the header row, innermost first; both columns stay
            // open for the content below.
            composer.endNode();
            composer.endNode();
            SpacerKt.Spacer(ComposeUnits.height(companion, 12.0f), composer, 0);
            qks.b(0, 1, 0L, composer);
            SpacerKt.Spacer(ComposeUnits.height(companion, 12.0f), composer, 0);
            Painter itemIcon = PainterResources_androidKt.painterResource(2131231413, composer, 0);
            String itemTitle = StringResources_androidKt.stringResource(2132019283, composer, 0);
            String itemContent = StringResources_androidKt.stringResource(2132019284, composer, 0);
            // Each help item owns its own slot, and rememberedValue reads slots in call order.
            // Reordering or removing one of these blocks would shift every later slot and pair
            // cached actions with the wrong checks.
            boolean changed2 = composer.changedInstance(context) | composer.changedInstance(coroutineScope) | composer.changedInstance(viewModel2);
            Object itemAction = composer.rememberedValue();
            if (changed2 || itemAction == emptySlot) {
                itemAction = new HelpCardAction1(context, coroutineScope, viewModel2);
                composer.updateRememberedValue(itemAction);
            }
            SettingsComposables.helpItem(itemIcon, itemTitle, itemContent, (Function0) itemAction, composer, 8, 6);
            SpacerKt.Spacer(ComposeUnits.height(companion, 12.0f), composer, 0);
            Painter itemIcon2 = PainterResources_androidKt.painterResource(2131231272, composer, 0);
            String itemTitle2 = StringResources_androidKt.stringResource(2132019285, composer, 0);
            String itemContent2 = StringResources_androidKt.stringResource(2132019286, composer, 0);
            boolean changed3 = composer.changedInstance(context) | composer.changedInstance(coroutineScope) | composer.changedInstance(viewModel2);
            Object itemAction2 = composer.rememberedValue();
            if (changed3 || itemAction2 == emptySlot) {
                itemAction2 = new HelpCardAction2(context, coroutineScope, viewModel2);
                composer.updateRememberedValue(itemAction2);
            }
            SettingsComposables.helpItem(itemIcon2, itemTitle2, itemContent2, (Function0) itemAction2, composer, 56, 4);
            SpacerKt.Spacer(ComposeUnits.height(companion, 12.0f), composer, 0);
            Painter itemIcon3 = PainterResources_androidKt.painterResource(2131231513, composer, 0);
            String itemTitle3 = StringResources_androidKt.stringResource(2132018886, composer, 0);
            String itemContent3 = StringResources_androidKt.stringResource(2132017312, composer, 0);
            boolean changed4 = composer.changedInstance(context) | composer.changedInstance(coroutineScope) | composer.changedInstance(viewModel2);
            Object itemAction3 = composer.rememberedValue();
            if (changed4 || itemAction3 == emptySlot) {
                itemAction3 = new HelpCardAction3(context, coroutineScope, viewModel2);
                composer.updateRememberedValue(itemAction3);
            }
            SettingsComposables.helpItem(itemIcon3, itemTitle3, itemContent3, (Function0) itemAction3, composer, 8, 6);
            PaddingLayout.placePadded(composer, companion, 16.0f, composer);
            // The footer is a remembered composable lambda with a fixed key and tracking on. It
            // receives the local context, viewModel, scope and every remaining constructor value.
            ht3.a(SizeKt.fillMaxWidth(companion, 1.0f), null,
                    ComposableLambdaKt.rememberComposableLambda(-220174484, true, new HelpCardFooter(context, viewModel2, coroutineScope, this.flag, this.text,
                            this.requestSender, this.firstDetail, this.secondDetail, this.thirdDetail), composer, 0),
                    composer, 3078, 6);
            ComposeUiNodeSpacer.spacerAndEndNode(companion, 36.0f, composer, companion, composer);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
