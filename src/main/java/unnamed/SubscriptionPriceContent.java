/*
 * Composes a subscription purchase sheet as a Compose Function2 that receives the Composer and
 * change flags. invoke emits a nested tree of layout nodes by hand: a root column with a handle
 * and title, then a padded content column. That column holds an image banner overlaid with a
 * slogan and the current product price, a terms block with two clickable links and a renewal note,
 * an action button chosen by whether a purchase result exists, and a clickable navigation button.
 * Values come from the SubscriptionUiState, and callbacks and effects are remembered in the
 * composer's slot table across recompositions.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.List;

import okhttp3.internal.Util;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionContext;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import kotlin.text.StringsKt;

/**
 * Each invoke rebuilds the sheet from the captured fields. Nothing is written to the instance
 * between calls, and per-composition state lives in the composer's remembered slots.
 */
public final class SubscriptionPriceContent implements Function2 {
    /**
     * Holds the SubscriptionUiState. Its product state feeds the price and renewal note, and its
     * resultState decides which action button appears.
     */
    public final SubscriptionUiState viewModel;
    public final Context context;
    public final Function1 onAction;
    /**
     * CoroutineScope handed to the subscribe and navigate callbacks; a different instance causes
     * both to be rebuilt.
     */
    public final CoroutineScope navigator;
    public final SubscriptionViewModel callbacks;

    /**
     * Parameters arrive in a different order from the fields, with navigator second and context
     * last, so callers must follow this order.
     */
    public SubscriptionPriceContent(SubscriptionUiState vm, CoroutineScope navigator, Function1 onAction, SubscriptionViewModel callbacks, Context context) {
        this.viewModel = vm;
        this.context = context;
        this.onAction = onAction;
        this.navigator = navigator;
        this.callbacks = callbacks;
    }

    /**
     * a1 must be the Composer and a2 the Integer change flags; other types throw
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object a1, Object a2) {
        Composer composer = (Composer) a1;
        int changed = (Integer) a2;
        // The composer is asked to compose unless the low two bits of changed equal 2. For
        // example, changed = 2 gives (2 & 3) = 2 and passes false, letting it skip to the else
        // branch, while changed = 0 passes true.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier fullWidth = SizeKt.fillMaxWidth(modifierCompanion, 1.0f);
            AppShapes shapes = AppDimensHolder.shapes;
            // The card shape from AppDimensHolder.shapes clips the full-width root, and the banner
            // below is clipped with the same shape.
            Modifier clipped = ClipKt.clip(fullWidth, shapes.cardShape);
            Unit unit = Unit.INSTANCE;
            Object pointerHandler = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // BillingPointerHandler.INSTANCE is stored on first composition only, so every pass
            // gives pointerInput the identical handler.
            if (pointerHandler == empty) {
                pointerHandler = BillingScreenKt.BillingPointerHandler.INSTANCE;
                composer.updateRememberedValue(pointerHandler);
            }
            // Keying pointerInput by Unit keeps one handler for the node's lifetime instead of
            // restarting it on recomposition.
            Modifier withPointer = PointerInputKt.pointerInput(clipped, unit, (PointerInputEventHandler) pointerHandler);
            long backgroundColor = ColorResources_androidKt.colorResource(2131099795, composer, 0);
            ShapeDefaults.BorderSpec rectangle = ShapeDefaults.rectangle;
            // FlowDurationOps.withDelay receives a color resource and ShapeDefaults.rectangle; the
            // handle, banner and button below use the same pattern.
            Modifier modifier = FlowDurationOps.withDelay(withPointer, backgroundColor, rectangle);
            Arrangement.Vertical arrangement = Arrangement.INSTANCE.getTop();
            // The root column stacks its children from the top and centers them horizontally.
            MeasurePolicy layoutMeasureBlock = ColumnKt.columnMeasurePolicy(arrangement, Alignment.Companion.getCenterHorizontally(), composer, 48);
            // Long.hashCode folds the 64-bit key into an int as (int)(v ^ (v >>> 32)). For
            // example, (1L << 32) | 5 becomes 1 ^ 5 = 4.
            int rootKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap rootLocals = composer.getCurrentCompositionLocalMap();
            Modifier rootModifier = ComposedKt.materialize(composer, modifier);
            ComposeUiNode.Companion.getClass();
            Function0 layoutNodeConstructor = ComposeUiNode.Companion.getConstructor();
            // Without an applier no node can be created, so composition stops here before any node
            // is touched; the same guard precedes every node below.
            if (composer.getApplier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            // startReusableNode opens the root node. On the inserting pass createNode builds it
            // from ComposeUiNode's constructor, and on later passes useNode reuses the existing
            // node. Each node opened this way needs a matching endNode, and for the root that is
            // the last call in this branch.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(layoutNodeConstructor);
            } else {
                composer.useNode();
            }
            // These setter functions are fetched once and reused for every node below.
            // densitySetter holds the measure-policy setter, modifierSetter holds the
            // composition-locals setter, and measurePolicySetter holds the modifier setter.
            Function2 densitySetter = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(composer, densitySetter, layoutMeasureBlock);
            Function2 modifierSetter = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(composer, modifierSetter, rootLocals);
            Integer rootKeyHashValue = rootKeyHash;
            Function2 compositeKeyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdater.set(composer, compositeKeyHashSetter, rootKeyHashValue);
            Function1 applyCheck = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            // reconcile runs applyCheck against the node after its key hash is set. Later nodes
            // instead pass the key hash, key-hash setter and applyCheck together to
            // NodeUpdater.setKeyHash.
            NodeUpdater.reconcile(composer, applyCheck);
            Function2 measurePolicySetter = ComposeUiNode.Companion.getSetModifier();
            // The modifier is set last, after measure policy, locals and key hash, and every node
            // here keeps that order.
            NodeUpdater.set(composer, measurePolicySetter, rootModifier);
            AppDimens material3 = AppDimensHolder.dimens;
            // The handle is a 36 by 5 box with 12 units of padding.
            Modifier handleModifier = ComposeUnits.height(ComposeUnits.width(ComposeUnits.padding(modifierCompanion, 0.0f,
                    12.0f, 0.0f, 0.0f, 13), 36.0f), 5.0f);
            RoundedShape pill = RoundedShapes.pill;
            // Clipping to RoundedShapes.pill comes before FlowDurationOps.withDelay, so whatever
            // that call adds is bounded by the pill.
            BoxKt.Box(FlowDurationOps.withDelay(ClipKt.clip(handleModifier, pill), ColorResources_androidKt.colorResource(2131099923, composer, 0), rectangle), composer, 0);
            String title = LabelFormatter.formatLabel(12.0f, 2132017941, composer, composer, modifierCompanion);
            long titleColor = ColorResources_androidKt.colorResource(2131099920, composer, 0);
            TextDecorationSpan fontWeight = TextDecorationSpan.emphasized;
            // The title is drawn at 20sp with TextDecorationSpan.emphasized and a resource color;
            // fontWeight is reused for the later emphasized texts.
            ComposeUnits.text(title, null, titleColor, TextUnitKt.getSp(20), null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680,
                    0, 131026);
            // The content column takes its spacing and full width from
            // LayoutSpacers.spaceThenFillWidth, followed by padding of 24.
            Modifier contentModifier = ComposeUnits.padding(LayoutSpacers.spaceThenFillWidth(modifierCompanion, 12.0f, composer, modifierCompanion, 1.0f), 24.0f);
            AlignmentSpec.Horizontal start = Alignment.Companion.getStart();
            // Start alignment replaces center for this content column and for the info, slogan and
            // terms columns.
            MeasurePolicy contentPolicy = ColumnKt.columnMeasurePolicy(arrangement, start, composer, 0);
            int contentKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap contentLocals = composer.getCurrentCompositionLocalMap();
            Modifier contentMaterialized = ComposedKt.materialize(composer, contentModifier);
            if (composer.getApplier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(layoutNodeConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, densitySetter, contentPolicy);
            NodeUpdater.set(composer, modifierSetter, contentLocals);
            // setKeyHash takes the key hash, its setter and applyCheck in one call, standing in
            // for the separate set and reconcile used for the root.
            NodeUpdater.setKeyHash(contentKeyHash, composer, compositeKeyHashSetter, composer, applyCheck);
            NodeUpdater.set(composer, measurePolicySetter, contentMaterialized);
            // The banner spans full width with padding of 23, goes through ChatSupport.withSpacing
            // with a fixed factor, and is then clipped to the card shape and styled with a color
            // and the rectangle.
            Modifier bannerModifier = FlowDurationOps.withDelay(ClipKt.clip(ChatSupport.withSpacing(SizeKt.fillMaxWidth(ComposeUnits.padding(modifierCompanion, 23.0f, 0.0f, 2), 1.0f),
                    1.5957447f), shapes.cardShape), ColorResources_androidKt.colorResource(2131099923, composer, 0), rectangle);
            AlignmentSpec topStart = Alignment.Companion.getTopStart();
            // The banner is a box aligned top-start, so its two children, the image box and the
            // info column, are laid over each other.
            MeasurePolicy bannerPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
            int bannerKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap bannerLocals = composer.getCurrentCompositionLocalMap();
            Modifier bannerMaterialized = ComposedKt.materialize(composer, bannerModifier);
            if (composer.getApplier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(layoutNodeConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, densitySetter, bannerPolicy);
            NodeUpdater.set(composer, modifierSetter, bannerLocals);
            NodeUpdater.setKeyHash(bannerKeyHash, composer, compositeKeyHashSetter, composer, applyCheck);
            NodeUpdater.set(composer, measurePolicySetter, bannerMaterialized);
            // The image box fills the banner and clips to 16-unit rounded corners through
            // RoundedClips.clipRounded.
            Modifier imageBoxModifier = RoundedClips.clipRounded(SizeKt.fillMaxSize(modifierCompanion, 1.0f), 16.0f);
            MeasurePolicy imageBoxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
            int imageBoxKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap imageBoxLocals = composer.getCurrentCompositionLocalMap();
            Modifier imageBoxMaterialized = ComposedKt.materialize(composer, imageBoxModifier);
            if (composer.getApplier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(layoutNodeConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, densitySetter, imageBoxPolicy);
            NodeUpdater.set(composer, modifierSetter, imageBoxLocals);
            NodeUpdater.setKeyHash(imageBoxKeyHash, composer, compositeKeyHashSetter, composer, applyCheck);
            NodeUpdater.set(composer, measurePolicySetter, imageBoxMaterialized);
            Modifier imageModifier = SizeKt.fillMaxSize(modifierCompanion, 1.0f);
            IconKt.a(PainterResources_androidKt.painterResource(2131231717, composer, 0), null, imageModifier, null, ContentPadding.Values.defaultScale, 0.0f, null, composer, 25016, 104);
            // Closing the image box here makes the following info column the banner's second
            // child, placed over the image.
            composer.endNode();
            Modifier infoModifier = ComposeUnits.padding(modifierCompanion, 12.0f, 16.0f);
            // The info column holds the slogan row, a weighted gap and the price, stacked from the
            // top.
            MeasurePolicy infoPolicy = ColumnKt.columnMeasurePolicy(arrangement, start, composer, 0);
            int infoKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap infoLocals = composer.getCurrentCompositionLocalMap();
            Modifier infoMaterialized = ComposedKt.materialize(composer, infoModifier);
            if (composer.getApplier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(layoutNodeConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, densitySetter, infoPolicy);
            NodeUpdater.set(composer, modifierSetter, infoLocals);
            NodeUpdater.setKeyHash(infoKeyHash, composer, compositeKeyHashSetter, composer, applyCheck);
            NodeUpdater.set(composer, measurePolicySetter, infoMaterialized);
            AlignmentSpec.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            // The row places the icon, a gap and the two-line slogan from the start and centers
            // them vertically.
            MeasurePolicy rowPlacement = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
            int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedKt.materialize(composer, modifierCompanion);
            if (composer.getApplier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(layoutNodeConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, densitySetter, rowPlacement);
            NodeUpdater.set(composer, modifierSetter, rowLocals);
            NodeUpdater.setKeyHash(rowKeyHash, composer, compositeKeyHashSetter, composer, applyCheck);
            NodeUpdater.set(composer, measurePolicySetter, rowMaterialized);
            // The icon is sized 25.67 through ComposeUnits.size.
            Modifier iconModifier = ComposeUnits.size(modifierCompanion, 25.67f);
            IconKt.a(PainterResources_androidKt.painterResource(2131231360, composer, 0), null, iconModifier, null, null, 0.0f, null, composer, 440, 120);
            // A node with a 7-wide modifier sits between the icon and the slogan column.
            FieldMath.emitLayoutNode(composer, ComposeUnits.width(modifierCompanion, 7.0f));
            MeasurePolicy sloganPolicy = ColumnKt.columnMeasurePolicy(arrangement, start, composer, 0);
            int sloganKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap sloganLocals = composer.getCurrentCompositionLocalMap();
            Modifier sloganMaterialized = ComposedKt.materialize(composer, modifierCompanion);
            if (composer.getApplier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(layoutNodeConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, densitySetter, sloganPolicy);
            NodeUpdater.set(composer, modifierSetter, sloganLocals);
            NodeUpdater.setKeyHash(sloganKeyHash, composer, compositeKeyHashSetter, composer, applyCheck);
            NodeUpdater.set(composer, measurePolicySetter, sloganMaterialized);
            // The first slogan line is 10sp and emphasized; the second line keeps the size and
            // color but has no weight.
            ComposeUnits.text("Never", null, ColorResources_androidKt.colorResource(2131099920, composer, 0), TextUnitKt.getSp(10), null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 199686, 0, 131026);
            // A 2-high node separates the two slogan lines.
            FieldMath.emitLayoutNode(composer, ComposeUnits.height(modifierCompanion, 2.0f));
            ComposeUnits.text("miss an idea.", null, ColorResources_androidKt.colorResource(2131099920, composer, 0), TextUnitKt.getSp(10), null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 3078, 0, 131058);
            // The first endNode closes the slogan column and the second closes the row; dropping
            // or reordering either would attach later nodes to the wrong parent.
            composer.endNode();
            composer.endNode();
            // LayoutWeightElement(1.0f, true) gives this node all of the info column's leftover
            // height, which pushes the price text to the column's bottom.
            FieldMath.emitLayoutNode(composer, new LayoutWeightElement(1.0f, true));
            SubscriptionUiState uiState = this.viewModel;
            ReadableState productState = uiState.product;
            ReadableState resultState = uiState.resultState;
            // product may hold null, in which case no price text is emitted.
            InAppBillingProduct price = (InAppBillingProduct) productState.getValue();
            Context context = this.context;
            // The null branch still opens and closes a group with its own key, so the two branches
            // use distinct groups and their slots do not mix.
            if (price == null) {
                composer.startReplaceGroup(-858331896);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-858331895);
                // Every ".00" is removed case-sensitively, so "30.00" becomes "30" while "30.50"
                // stays unchanged.
                String amount = StringsKt.replace(price.getProductPrice(), ".00", "", false);
                composer.startReplaceGroup(-1413156998);
                TextInputState.Builder builder = new TextInputState.Builder();
                // pushStyle opens a 32sp span for the amount and returns the index that pop needs.
                int styleIndex = builder.pushStyle(new TextSpanStyle(0L, TextUnitKt.getSp(32), null, null, null, null, null, 0L, null, null, null, 0L, null, null,
                        65533));
                try {
                    builder.append(amount);
                } finally {
                    // Popping in finally closes the 32sp span even if append throws, so the suffix
                    // appended next falls outside that span.
                    builder.pop(styleIndex);
                }
                // The unit text is "元" when either the locale check or the region check passes,
                // and "RMB" otherwise.
                String unitText = RegionChecks.isChineseLocale(context) || RegionChecks.isChineseRegion(context) ? "元" : "RMB";
                PlanPeriod planPeriod = price.getAppProduct().getSubUnit();
                // Both the group key and the resource depend on whether the plan period is YEAR,
                // so yearly and other plans read their period label from separate groups.
                int groupKey = planPeriod == PlanPeriod.YEAR ? -812950470 : -812828423;
                int unitResId = planPeriod == PlanPeriod.YEAR ? 2132020530 : 2132019377;
                // The unit, a slash and the period label are appended after the amount. For
                // example, amount "30" with unit "RMB" gives "30RMB/" followed by the label.
                builder.append(new StringBuilder().append(unitText).append('/').append(ResourceLookup.stringInGroup(composer, groupKey, unitResId, composer)).toString());
                TextInputState annotatedString = builder.toAnnotatedString();
                composer.endReplaceGroup();
                // The whole price renders at 14sp, emphasized, in a resource color; the 32sp span
                // overrides the size for the amount only.
                TextComposable.annotatedText(annotatedString, null, ColorResources_androidKt.colorResource(2131100965, composer, 0), TextUnitKt.getSp(14), fontWeight, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                        null, composer, 199680, 0, 262098);
                composer.endReplaceGroup();
            }
            // Closes the info column, then the banner box.
            composer.endNode();
            composer.endNode();
            FieldMath.emitLayoutNode(composer, ComposeUnits.height(modifierCompanion, 16.0f));
            // The terms column is full width with padding of 16 and start alignment.
            Modifier termsModifier = ComposeUnits.padding(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), 16.0f, 0.0f, 2);
            MeasurePolicy termsPolicy = ColumnKt.columnMeasurePolicy(arrangement, start, composer, 0);
            int termsKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap termsLocals = composer.getCurrentCompositionLocalMap();
            Modifier termsMaterialized = ComposedKt.materialize(composer, termsModifier);
            if (composer.getApplier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(layoutNodeConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, densitySetter, termsPolicy);
            NodeUpdater.set(composer, modifierSetter, termsLocals);
            NodeUpdater.setKeyHash(termsKeyHash, composer, compositeKeyHashSetter, composer, applyCheck);
            NodeUpdater.set(composer, measurePolicySetter, termsMaterialized);
            // Both link labels are used twice: as format arguments for the template, and as
            // delimiters for splitting the result.
            String[] delimiters = new String[2];
            Object[] formatArgs = new Object[2];
            String firstArgument = StringResources_androidKt.stringResource(2132019621, composer, 0);
            formatArgs[0] = firstArgument;
            String secondArgument = StringResources_androidKt.stringResource(2132017833, composer, 0);
            formatArgs[1] = secondArgument;
            String template = StringResources_androidKt.stringResource(2132020483, composer, 0);
            delimiters[0] = firstArgument;
            delimiters[1] = secondArgument;
            // Split the formatted text around both link labels
            List parts = StringUtils2.split(Util.h(template, formatArgs), delimiters, 6);
            // parts must have at least three entries, for the text before, between and after the
            // two labels. A shorter list makes List.get throw IndexOutOfBoundsException.
            String firstPart = (String) parts.get(0);
            String secondPart = (String) parts.get(1);
            String thirdPart = (String) parts.get(2);
            // The annotated terms text is built inside its own replace group, with a nested group
            // for each link listener.
            composer.startReplaceGroup(-1129804988);
            TextInputState.Builder termsBuilder = new TextInputState.Builder();
            termsBuilder.append(firstPart);
            composer.startReplaceGroup(-1129803090);
            // ShareLauncher is rebuilt only when a different Context instance arrives; otherwise
            // the remembered one is reused.
            boolean contextChanged = composer.changedInstance(context);
            Object shareLauncher = composer.rememberedValue();
            if (contextChanged || shareLauncher == empty) {
                shareLauncher = new ShareLauncher(context);
                composer.updateRememberedValue(shareLauncher);
            }
            LinkListener firstListener = (LinkListener) shareLauncher;
            // pushLink wraps the first label in a link annotation that carries the listener, and
            // the outer finally pops it after the styled label is appended.
            int firstLink = termsBuilder.pushLink(new LinkAnnotation.a(firstArgument, null, firstListener));
            TextDecorations decoration;
            try {
                // decoration is assigned here and read again for the second link, so both labels
                // share TextDecorations.linkDecoration.
                decoration = TextDecorations.linkDecoration;
                long linkColor = ColorResources_androidKt.colorResource(2131099922, composer, 0);
                // The link style, carrying the link color and decoration, is nested inside the
                // link, so the styled range matches the clickable range.
                int linkStyle = termsBuilder.pushStyle(new TextSpanStyle(linkColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, decoration, null, 61438));
                try {
                    termsBuilder.append(firstArgument);
                } finally {
                    termsBuilder.pop(linkStyle);
                }
            } finally {
                termsBuilder.pop(firstLink);
            }
            composer.endReplaceGroup();
            // The text between the two labels is appended without link or style.
            termsBuilder.append(secondPart);
            composer.startReplaceGroup(-1129773963);
            boolean contextChangedAgain = composer.changedInstance(context);
            Object termsOpener = composer.rememberedValue();
            if (contextChangedAgain || termsOpener == empty) {
                // AutoRenewalTermsOpener follows the ShareLauncher rule and is rebuilt only for a
                // new Context instance.
                termsOpener = new AutoRenewalTermsOpener(context);
                composer.updateRememberedValue(termsOpener);
            }
            LinkListener secondListener = (LinkListener) termsOpener;
            int secondLink = termsBuilder.pushLink(new LinkAnnotation.a(secondArgument, null, secondListener));
            try {
                long linkColor = ColorResources_androidKt.colorResource(2131099922, composer, 0);
                int linkStyle = termsBuilder.pushStyle(new TextSpanStyle(linkColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, decoration, null, 61438));
                try {
                    termsBuilder.append(secondArgument);
                } finally {
                    termsBuilder.pop(linkStyle);
                }
            } finally {
                termsBuilder.pop(secondLink);
            }
            composer.endReplaceGroup();
            // The final part completes the sequence: part 0, link 1, part 1, link 2, part 2.
            termsBuilder.append(thirdPart);
            TextInputState termsText = termsBuilder.toAnnotatedString();
            composer.endReplaceGroup();
            long termsSize = TextUnitKt.getSp(12);
            // The terms use the same color resource as the links, so the links differ only by
            // their decoration; the size is 12sp with no weight.
            TextComposable.annotatedText(termsText, null, ColorResources_androidKt.colorResource(2131099922, composer, 0), termsSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, null,
                    composer, 3072, 0, 262130);
            // product is read again here, and a null product falls to the else branch below.
            InAppBillingProduct paywall = (InAppBillingProduct) uiState.product.getValue();
            PlanPeriod productUnit;
            int noteGroupKey;
            int noteResId;
            // The yearly test compares the unit's getValue with YEAR's value and short-circuits on
            // a null product or null unit, both of which pick the non-yearly note.
            if (paywall != null && (productUnit = paywall.getProductUnit()) != null
                    && productUnit.getValue() == PlanPeriod.YEAR.getValue()) {
                noteGroupKey = -662017521;
                noteResId = 2132018372;
            } else {
                noteGroupKey = -661904371;
                noteResId = 2132017907;
            }
            // The renewal note comes from the chosen resource within the chosen group and renders
            // at 12sp, emphasized.
            String renewalNote = ResourceLookup.stringInGroup(composer, noteGroupKey, noteResId, composer);
            long noteSize = TextUnitKt.getSp(12);
            ComposeUnits.text(renewalNote, null, ColorResources_androidKt.colorResource(2131099920, composer, 0), noteSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 199680, 0, 131026);
            composer.endNode();
            FieldMath.emitLayoutNode(composer, ComposeUnits.height(modifierCompanion, 16.0f));
            // A non-null result replaces the subscribe button with a message button.
            Object result = resultState.getValue();
            CoroutineScope navigator = this.navigator;
            if (result != null) {
                composer.startReplaceGroup(90575171);
                // The message state starts as an empty string, is created once, and is handed to
                // the countdown effect below.
                Object messageHolder = composer.rememberedValue();
                if (messageHolder == empty) {
                    messageHolder = FlowBuilder.stateOf("");
                    composer.updateRememberedValue(messageHolder);
                }
                MutableState messageState = (MutableState) messageHolder;
                // | is used rather than || so both checks run on every pass; each changed call
                // reads a slot, and skipping one would shift the slot reads that follow.
                boolean changedForMessage = composer.changed(uiState) | composer.changedInstance(context);
                Object messageEffect = composer.rememberedValue();
                if (changedForMessage || messageEffect == empty) {
                    // The effect is rebuilt when the ui state or the context instance changes, and
                    // it is handed to launchEffect with Unit as the last argument.
                    messageEffect = new BillingScreenKt.ResendCountdownCoroutine(uiState, messageState, context, null);
                    composer.updateRememberedValue(messageEffect);
                }
                PreferenceEffects.launchEffect(composer, (Function2) messageEffect, unit);
                Object currentResult = resultState.getValue();
                boolean changedForResult = composer.changed(uiState);
                Object resultEffect = composer.rememberedValue();
                if (changedForResult || resultEffect == empty) {
                    // The result effect depends only on the ui state and is launched with the
                    // current result value as its last argument.
                    resultEffect = new BillingScreenKt.ResultEffect(uiState, null);
                    composer.updateRememberedValue(resultEffect);
                }
                PreferenceEffects.launchEffect(composer, (Function2) resultEffect, currentResult);
                // The button shows whatever the message state holds, which starts as the empty
                // string.
                String text = (String) messageState.getValue();
                Object dismissAction = composer.rememberedValue();
                if (dismissAction == empty) {
                    // EmptyAction is remembered once and used as the button's action.
                    dismissAction = new EmptyAction();
                    composer.updateRememberedValue(dismissAction);
                }
                BillingComposablesKt.actionButton(390, 0, composer, (Function0) dismissAction, text, false);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(92216714);
                // With no result, the button shows a string resource and runs a
                // SubscriptionCallback.
                String subscribeText = StringResources_androidKt.stringResource(2132017844, composer, 0);
                boolean viewModelChanged = composer.changed(uiState);
                Function1 onAction = this.onAction;
                // All five inputs are checked with | so every changed call runs; a change in the
                // ui state, onAction, context, navigator or callbacks rebuilds the callback.
                boolean changedForSubscribe = viewModelChanged | composer.changed(onAction) | composer.changedInstance(context) | composer.changedInstance(navigator);
                SubscriptionViewModel callbacks = this.callbacks;
                boolean changedAll = changedForSubscribe | composer.changedInstance(callbacks);
                Object subscribeCallback = composer.rememberedValue();
                if (changedAll || subscribeCallback == empty) {
                    subscribeCallback = new SubscriptionCallback(uiState, navigator, onAction, callbacks, context);
                    composer.updateRememberedValue(subscribeCallback);
                }
                BillingComposablesKt.actionButton(0, 1, composer, (Function0) subscribeCallback, subscribeText, false);
                composer.endReplaceGroup();
            }
            // The navigation button takes spacing and full width, is 48 high, is clipped to the
            // pill, and is styled with a color and the rectangle.
            Modifier buttonModifier = FlowDurationOps.withDelay(ClipKt.clip(ComposeUnits.height(LayoutSpacers.spaceThenFillWidth(modifierCompanion, 12.0f, composer, modifierCompanion, 1.0f), 48.0f), pill),
                    ColorResources_androidKt.colorResource(2131099925, composer, 0), rectangle);
            boolean changedForNavigate = composer.changedInstance(navigator) | composer.changed(uiState);
            Object navigateCallback = composer.rememberedValue();
            if (changedForNavigate || navigateCallback == empty) {
                // NavigateCallback gets 0 as its first argument and is rebuilt when the navigator
                // instance or the ui state changes.
                navigateCallback = new NavigateCallback(0, navigator, uiState);
                composer.updateRememberedValue(navigateCallback);
            }
            // The callback is attached through ComposeUnits.clickable before materialization, so
            // the whole pill-shaped box is the click target.
            Modifier clickableModifier = ComposeUnits.clickable(buttonModifier, false, null, null, (Function0) navigateCallback, 15);
            MeasurePolicy buttonPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
            int buttonKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap buttonLocals = composer.getCurrentCompositionLocalMap();
            Modifier buttonMaterialized = ComposedKt.materialize(composer, clickableModifier);
            if (composer.getApplier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(layoutNodeConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, densitySetter, buttonPolicy);
            NodeUpdater.set(composer, modifierSetter, buttonLocals);
            NodeUpdater.setKeyHash(buttonKeyHash, composer, compositeKeyHashSetter, composer, applyCheck);
            NodeUpdater.set(composer, measurePolicySetter, buttonMaterialized);
            AlignmentSpec center = Alignment.Companion.getCenter();
            // The label is centered in the button box at 16sp, emphasized.
            Modifier labelModifier = AskPageKt.AskPageDefaults.align(modifierCompanion, center);
            String buttonLabel = StringResources_androidKt.stringResource(2132018337, composer, 0);
            long labelSize = TextUnitKt.getSp(16);
            ComposeUnits.text(buttonLabel, labelModifier, ColorResources_androidKt.colorResource(2131099920, composer, 0), labelSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 199680, 0, 131024);
            // Closes the button box; a 16-high node follows it as bottom spacing.
            composer.endNode();
            FieldMath.emitLayoutNode(composer, ComposeUnits.height(modifierCompanion, 16.0f));
            // These two calls close the content column and then the root column, which closes
            // every node opened in this branch.
            composer.endNode();
            composer.endNode();
        } else {
            // When the parameters are unchanged, skipToGroupEnd keeps the previous output without
            // emitting any node.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
