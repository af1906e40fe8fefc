/*
 * Composes a row of purchase-plan cards inside a constraints scope, sized from the available
 * width. It first derives a card width in dp from the plan count and the maximum width. It then
 * lays out each card's discount badge against that width and fits the title, price and footer text
 * to measure every card's height. A shared minimum height is chosen only when those heights
 * differ. One or two plans are emitted as a fixed row node and more plans as a lazy horizontal
 * list, with selection wired through the pending-SKU state and callback given at construction.
 */
package unnamed;


import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.SizeKt;

/**
 * Compose calls invoke with the constraints scope, the composer and an int of change flags. invoke
 * returns Unit after either emitting the cards or skipping the group.
 */
public final class ListItemsContent3 implements Function3 {
    /**
     * Plans to show, in order. Its size picks the width rule and the layout branch, and entry i is
     * paired with card i when the cards are emitted.
     */
    public final List $currentPlans;

    /**
     * Passed unchanged to rememberCardItem for every product.
     */
    public final String $currentPlanSku;

    /**
     * Read for the pending value given to each card. It is also a key for recreating the selection
     * handlers and the carousel content.
     */
    public final MutableState $localPendingPlanSku$delegate;

    /**
     * Passed straight through to every card and captured by the carousel content.
     */
    public final Function1 $localSetPendingPlanSku$delegate;

    public ListItemsContent3(List list, String str, MutableState mutableState2, Function1 singleParamCallback) {
        this.$currentPlans = list;
        this.$currentPlanSku = str;
        this.$localPendingPlanSku$delegate = mutableState2;
        this.$localSetPendingPlanSku$delegate = singleParamCallback;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        DrawerLayoutState BoxWithConstraints = (DrawerLayoutState) p0;
        Composer composer = (Composer) p1;
        int intValue = (Integer) p2;
        // When the caller supplied no change information for the scope, ask the composer whether
        // it changed and merge the answer into the flags.
        if ((intValue & 6) == 0) {
            intValue |= composer.changed(BoxWithConstraints) ? 4 : 2;
        }
        // The composer decides from the flags whether the body must run; otherwise skipToGroupEnd
        // keeps the previous output.
        if (composer.shouldExecute((intValue & 0x13) != 18, intValue & 1)) {
            List currentPlans = this.$currentPlans;
            float fraction;
            // With three or more plans, a card takes 36% of the maximum width in dp; for example,
            // 400 dp gives 144 dp.
            if (currentPlans.size() >= 3) {
                composer.startReplaceableGroup(2051179214);
                composer.endReplaceableGroup();
                fraction = BoxWithConstraints.getMaxWidth() * 0.36F;
            } else {
                composer.startReplaceableGroup(2051257706);
                // One or two plans: the width is computed in whole pixels from the current density
                // and converted back to dp at the end.
                Density density = (Density) composer.consume(CompositionLocals.localDensity);
                int maxWidthPx = density.roundToPx(BoxWithConstraints.getMaxWidth());
                int size = currentPlans.size();
                int horizontalPaddingPx = density.roundToPx(16.0F);
                int spacingPx = density.roundToPx(12.0F);
                int cardWidthPx;
                // A non-positive pixel width or an empty list gives a card width of 0.
                if (maxWidthPx > 0 && size > 0) {
                    // Padding is clamped at 0 and removed from both sides. For example, at density
                    // 2 a 400 dp width is 800 px, and removing 32 px twice leaves 736 px.
                    int availablePx = maxWidthPx - (horizontalPaddingPx < 0 ? 0 : horizontalPaddingPx) * 2;
                    if (availablePx < 0) {
                        availablePx = 0;
                    }
                    if (size == 1) {
                        // One plan gets half of availablePx, bounded by 0 and availablePx; for
                        // example, 736 px gives 368 px, or 184 dp at density 2.
                        cardWidthPx = MathUtils.coerceIn(BitUtils.roundToInt(availablePx * 0.5F), 0, availablePx);
                    } else if (size == 2) {
                        // Two plans lose one 12 dp gap and split the rest evenly; for example, 736
                        // - 24 = 712 px, giving 356 px per card.
                        int withoutSpacingPx = availablePx - (spacingPx < 0 ? 0 : spacingPx);
                        if (withoutSpacingPx < 0) {
                            withoutSpacingPx = 0;
                        }
                        cardWidthPx = MathUtils.coerceIn(BitUtils.roundToInt(withoutSpacingPx / 2.0F), 0, withoutSpacingPx);
                    } else {
                        cardWidthPx = BitUtils.roundToInt(maxWidthPx * 0.36F);
                        if (cardWidthPx < 0) {
                            cardWidthPx = 0;
                        }
                    }
                } else {
                    cardWidthPx = 0;
                }
                // Converting back to dp puts fraction in the same unit as the three-plan branch.
                fraction = density.toDp(cardWidthPx);
                composer.endReplaceableGroup();
            }
            int size = currentPlans.size();
            // One card item per plan, built in list order, so every later list is index-aligned
            // with currentPlans.
            ArrayList cardItems = new ArrayList<>(size);
            composer.startReplaceableGroup(1924483454);
            for (InAppBillingProduct product : (List<InAppBillingProduct>) currentPlans) {
                cardItems.add(BillingComposablesKt.rememberCardItem(product, this.$currentPlanSku, composer));
            }
            composer.endReplaceableGroup();
            // Only the four text fields are copied into the measure inputs; badge layout and text
            // fitting read from these.
            ArrayList purchaseCards = new ArrayList<>(cardItems.size());
            Iterator it = cardItems.iterator();
            while (it.hasNext()) {
                PurchaseCardItem cardItem = (PurchaseCardItem) it.next();
                String badgeText = cardItem.badgeText;
                String titleText = cardItem.titleText;
                String priceText = cardItem.priceText;
                String footerText = cardItem.footerText;
                purchaseCards.add(new PurchaseCardMeasureInput(badgeText, titleText, priceText, footerText));
            }
            Density density = (Density) composer.consume(CompositionLocals.localDensity);
            LayoutDirection layoutDirection = (LayoutDirection) composer.consume(CompositionLocals.localLayoutDirection);
            TextStyle3 typography = (TextStyle3) composer.consume(TextHelper.localTextStyle);
            // Text layout state shared by every fitText call below.
            TextLayoutFactory layoutTextCached = TextLayoutFactories.rememberTextLayoutState(composer);
            // Lay out the discount badge of every card; cards without a badge get null.
            ArrayList discountBadges = new ArrayList<>(purchaseCards.size());
            composer.startReplaceableGroup(-545286734);
            Iterator badgeIterator = purchaseCards.iterator();
            while (true) {
                boolean hasNext = badgeIterator.hasNext();
                // Reset on each pass, so a card with a null or blank badge text adds null. This
                // keeps discountBadges the same length and order as the cards.
                DiscountBadgeLayout badge = null;
                if (!hasNext) {
                    break;
                }
                String badgeText = ((PurchaseCardMeasureInput) badgeIterator.next()).badgeText;
                if (badgeText != null && !StringChecks.isBlank(badgeText)) {
                    composer.startReplaceableGroup(276135587);
                    composer.startReplaceableGroup(1132179981);
                    // Only a finite card width is measured. An infinite or NaN width fails this
                    // test and takes the else branch, which builds the layout with false as its
                    // second argument, one line and 0 size.
                    if (Math.abs(fraction) <= Float.MAX_VALUE) {
                        TextLayoutFactory badgeLayoutFactory = TextLayoutFactories.rememberTextLayoutState(composer);
                        Density badgeDensity = (Density) composer.consume(CompositionLocals.localDensity);
                        LayoutDirection badgeLayoutDirection = (LayoutDirection) composer.consume(CompositionLocals.localLayoutDirection);
                        float horizontalPadding = DiscountTextLayouter.horizontalPadding;
                        float iconSize = DiscountTextLayouter.iconSize;
                        // The room for text is the card width minus the icon and the padding on
                        // both sides. If, for example, the icon is 16 dp and the padding 8 dp, a
                        // 144 dp card leaves 112 dp.
                        float availableWidth = fraction - iconSize - horizontalPadding * 2.0F;
                        int availableWidthPx;
                        // A width of zero or less becomes 0 px instead of being rounded, so it
                        // takes the unmeasured path below.
                        if (Dp.compareValues(availableWidth, 0.0F) <= 0) {
                            availableWidthPx = 0;
                        } else {
                            availableWidthPx = badgeDensity.roundToPx(availableWidth);
                        }
                        // With no room at all, the badge layout is built without measuring, at
                        // size 0.
                        if (availableWidthPx <= 0) {
                            badge = DiscountTextLayouter.badgeLayout(badgeText, true, false, 1, 0.0F, false);
                            composer.endReplaceableGroup();
                        } else {
                            TextStyle3 badgeStyle = new TextStyle3(0L, DiscountTextLayouter.fontSize, TextDecorationSpan.emphasized, null, 0L, null, 0, 0, 0L, 0, 16777209);
                            // The first attempt measures the badge on a single line bounded by
                            // availableWidthPx. If nothing overflows, the badge keeps one line and
                            // the low 32 bits of the packed measured size, converted to dp.
                            MeasuredText singleLine = TextLayoutFactory.measure(1, 768, ConstraintsUtils.create(0, availableWidthPx, 0, 0, 13), badgeDensity, badgeLayoutDirection, badgeLayoutFactory, badgeStyle, badgeText, true);
                            if (!singleLine.hasVisualOverflow()) {
                                badge = DiscountTextLayouter.badgeLayout(badgeText, true, false, 1, badgeDensity.toDp((int) (singleLine.size & 0xffffffffL)), false);
                                composer.endReplaceableGroup();
                            } else {
                                // The badge does not fit on one line: measure the compact variant.
                                TextStyle3 compactStyle = TextStyle3.copy(badgeStyle, 0L, 0L, null, null, 0L, DiscountTextLayouter.compactLetterSpacing, null, null, 12451839);
                                // The compact variant changes only the letter spacing of the badge
                                // style, and it uses its own horizontal padding and shortened
                                // text.
                                float compactWidth = fraction - iconSize - DiscountTextLayouter.compactHorizontalPadding * 2.0F;
                                int compactWidthPx;
                                if (Dp.compareValues(compactWidth, 0.0F) <= 0) {
                                    compactWidthPx = 0;
                                } else {
                                    compactWidthPx = badgeDensity.roundToPx(compactWidth);
                                }
                                String compactText = DiscountTextLayouter.compactText(badgeText);
                                // The bound is raised to at least 1 px, so the wrapped measurement
                                // always gets a positive maximum width even when the compact room
                                // is gone.
                                if (compactWidthPx < 1) {
                                    compactWidthPx = 1;
                                }
                                MeasuredText wrapped = TextLayoutFactory.measure(0, 784, ConstraintsUtils.create(0, compactWidthPx, 0, 0, 13), badgeDensity, badgeLayoutDirection, badgeLayoutFactory, compactStyle, compactText, true);
                                // The compact badge records its wrapped line count, its measured
                                // size in dp and whether even the wrapped text still overflows.
                                badge = DiscountTextLayouter.badgeLayout(badgeText, true, true, wrapped.paragraph.lineCount, badgeDensity.toDp((int) (wrapped.size & 0xffffffffL)), wrapped.hasVisualOverflow());
                                composer.endReplaceableGroup();
                            }
                        }
                    } else {
                        badge = DiscountTextLayouter.badgeLayout(badgeText, false, false, 1, 0.0F, false);
                        composer.endReplaceableGroup();
                    }
                    composer.endReplaceableGroup();
                } else {
                    // A card without a badge still opens and closes a group, under its own key.
                    composer.startReplaceableGroup(276092869);
                    composer.endReplaceableGroup();
                }
                discountBadges.add(badge);
            }
            composer.endReplaceableGroup();
            // One default fit per card with the standard title and body sizes. These are used
            // whenever measurement is skipped below.
            ArrayList defaultFits = new ArrayList<>(CollectionUtils.sizeOrDefault(purchaseCards, 10));
            for (PurchaseCardMeasureInput card : (ArrayList<PurchaseCardMeasureInput>) purchaseCards) {
                long titleFontSize = TextDefaults.defaultFontSize;
                long footerFontSize = TextDefaults.bodyFontSize;
                defaultFits.add(new PurchaseCardTextFit(titleFontSize, footerFontSize));
            }
            MeasuredPurchaseCards measured;
            // Measuring needs at least one card and a finite, positive card width; otherwise the
            // defaults are kept with NaN as the shared height.
            if (!purchaseCards.isEmpty() && Math.abs(fraction) <= Float.MAX_VALUE && Dp.compareValues(fraction, 0.0F) > 0) {
                int cardWidthPx = density.roundToPx(fraction);
                // Content width removes 12 dp on each side. For example, a 144 dp card at density
                // 2 is 288 px, and 288 - 48 leaves 240 px.
                int contentWidthPx = cardWidthPx - density.roundToPx(12.0F) * 2;
                if (cardWidthPx > 0 && contentWidthPx > 0) {
                    int badgePaddingPx = density.roundToPx(DiscountTextLayouter.badgeVerticalPadding);
                    int spacingPx = density.roundToPx(4.0F);
                    TextStyle3 nameStyle = typography.merge(new TextStyle3(0L, 0L, TextDefaults.primaryWeight, null, 0L, null, 0, 0, 0L, 0, 16777211));
                    TextStyle3 priceStyle = typography.merge(new TextStyle3(0L, 0L, TextDefaults.secondaryWeight, null, 0L, null, 0, 0, 0L, 0, 16777211));
                    ArrayList heights = new ArrayList<>(purchaseCards.size());
                    ArrayList textFits = new ArrayList<>(purchaseCards.size());
                    int count = purchaseCards.size();
                    for (int index = 0; index < count; index++) {
                        PurchaseCardMeasureInput card = (PurchaseCardMeasureInput) purchaseCards.get(index);
                        // Each text is fitted to contentWidthPx from its own starting font size
                        // and returns the chosen font size and its height in px. The title and
                        // footer sizes are kept for the card, while the price only adds height.
                        TextFitResult nameFit = TextDefaults.fitText(layoutTextCached, card.titleText, nameStyle, TextDefaults.defaultFontSize, contentWidthPx, 2, true, true, density, layoutDirection);
                        TextFitResult priceFit = TextDefaults.fitText(layoutTextCached, card.priceText, priceStyle, TextDefaults.secondaryFontSize, contentWidthPx, 1, false, false, density, layoutDirection);
                        TextFitResult footerFit = TextDefaults.fitText(layoutTextCached, card.footerText, typography, TextDefaults.bodyFontSize, contentWidthPx, 2, true, true, density, layoutDirection);
                        long titleFontSize = nameFit.fontSize;
                        long footerFontSize = footerFit.fontSize;
                        textFits.add(new PurchaseCardTextFit(titleFontSize, footerFontSize));
                        DiscountBadgeLayout badge = (DiscountBadgeLayout) discountBadges.get(index);
                        // A card without a badge still reserves the default badge height, so its
                        // height is comparable with cards that have one.
                        int badgeHeightPx = density.roundToPx(badge != null ? badge.height : DiscountTextLayouter.defaultBadgeHeight);
                        int nameHeightPx = nameFit.height;
                        int priceHeightPx = priceFit.height;
                        int footerHeightPx = footerFit.height;
                        // Height is twice the badge padding, plus the badge, title, spacing,
                        // price, spacing and footer, with each negative term clamped to 0. For
                        // example, padding 4, badge 40, title 60, spacing 8, price 36 and footer
                        // 50 px give 8+40+60+8+36+8+50 = 210.
                        int paddingPx = (badgePaddingPx < 0 ? 0 : badgePaddingPx) * 2;
                        if (badgeHeightPx < 0) {
                            badgeHeightPx = 0;
                        }
                        int height = paddingPx + badgeHeightPx;
                        if (nameHeightPx < 0) {
                            nameHeightPx = 0;
                        }
                        height = height + nameHeightPx + (spacingPx < 0 ? 0 : spacingPx);
                        if (priceHeightPx < 0) {
                            priceHeightPx = 0;
                        }
                        height = height + priceHeightPx + (spacingPx < 0 ? 0 : spacingPx);
                        if (footerHeightPx < 0) {
                            footerHeightPx = 0;
                        }
                        heights.add(Integer.valueOf(height + footerHeightPx));
                    }
                    // A shared height is only set when the measured card heights differ.
                    Integer sharedHeight;
                    uniform: {
                        // With fewer than two cards, or when all heights are equal, the result is
                        // NaN, meaning no shared height. When they differ, the tallest card's
                        // height is taken.
                        if (heights.size() >= 2) {
                            // For example, heights {210, 240, 210}: 240 differs from the first
                            // value, 210, so the maximum, 240 px, becomes the shared height.
                            // Heights {210, 210} fall through to null.
                            int first = ((Number) ListUtils.first(heights)).intValue();
                            if (!heights.isEmpty()) {
                                for (Number number : (ArrayList<Number>) heights) {
                                    if (number.intValue() == first) {
                                        continue;
                                    }
                                    sharedHeight = (Integer) Collections.max(heights);
                                    break uniform;
                                }
                            }
                        }
                        sharedHeight = null;
                    }
                    // 240 px at density 2 becomes 120 dp.
                    float sharedHeightDp = sharedHeight == null ? Float.NaN : density.toDp(sharedHeight.intValue());
                    measured = new MeasuredPurchaseCards(sharedHeightDp, textFits);
                } else {
                    measured = new MeasuredPurchaseCards(Float.NaN, defaultFits);
                }
            } else {
                measured = new MeasuredPurchaseCards(Float.NaN, defaultFits);
            }
            // Fits, card items and badges are read at the same index, which relies on each list
            // holding one entry per plan. The default and measured fit lists are both built that
            // way.
            ArrayList fits = measured.textFits;
            ArrayList measuredCards = new ArrayList<>(cardItems.size());
            int cardCount = cardItems.size();
            for (int index = 0; index < cardCount; index++) {
                PurchaseCardTextFit fit = (PurchaseCardTextFit) fits.get(index);
                PurchaseCardItem cardItem = (PurchaseCardItem) cardItems.get(index);
                DiscountBadgeLayout badge = (DiscountBadgeLayout) discountBadges.get(index);
                long titleFontSize = fit.titleFontSize;
                long footerFontSize = fit.footerFontSize;
                measuredCards.add(new MeasuredPurchaseCard(cardItem, badge, titleFontSize, footerFontSize));
            }
            float uniformHeight = measured.uniformHeight;
            MeasuredPurchaseRow row = new MeasuredPurchaseRow(uniformHeight, measuredCards);
            // The plan count picks the layout: one plan, two plans, or a scrolling list for any
            // other count.
            int planCount = currentPlans.size();
            Modifier.Companion modifierCompanion = Modifier.Companion;
            MutableState pendingPlanSku = this.$localPendingPlanSku$delegate;
            Function1 setPendingPlanSku = this.$localSetPendingPlanSku$delegate;
            Alignments.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
            Object empty = Composer.Companion.getEmpty();
            // One plan: a full-width row with 16 dp horizontal padding, whose single card fills
            // half of the row width.
            if (planCount == 1) {
                composer.startReplaceableGroup(2051785884);
                Modifier fullWidth = SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
                Modifier padded = ComposeUnits.padding(fullWidth, 16.0F, 0.0F, 2);
                SpacingAligner aligner = new SpacingAligner();
                // Children are spaced 12 dp apart and centred vertically.
                MeasurePolicy measurePolicy = RowMeasurePolicies.rowMeasurePolicy(new Arrangement.SpacedAligned(12.0F, true, aligner), verticalAlignment, composer, 0);
                int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                Modifier materialized = ComposedModifiers.materialize(composer, padded);
                Function0 constructor = ComposeUiNode.Companion.getConstructor();
                // With a null applier the node cannot be emitted, and this path ends by throwing.
                if (composer.getApplier() == null) {
                    ApplierErrors.invalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                // A new node is created only while inserting; on recomposition the existing node
                // is reused and the setters below update it.
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
                Integer keyHash = compositeKeyHash;
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), keyHash);
                NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
                composer.startReplaceableGroup(852205108);
                int index = 0;
                for (Object item : measuredCards) {
                    int nextIndex = index + 1;
                    // Guards against the index wrapping past Integer.MAX_VALUE.
                    if (index < 0) {
                        IndexUtils.throwIndexOverflow();
                        throw null;
                    }
                    MeasuredPurchaseCard card = (MeasuredPurchaseCard) item;
                    Modifier cardModifier = SizeKt.fillMaxWidth(modifierCompanion, 0.5F);
                    // The plan at the card's index goes with the card, so currentPlans and
                    // measuredCards must stay the same length.
                    InAppBillingProduct product = (InAppBillingProduct) currentPlans.get(index);
                    String value = (String) pendingPlanSku.getValue();
                    boolean changed = composer.changed(pendingPlanSku);
                    Object remembered = composer.rememberedValue();
                    // The handler is recreated only when pendingPlanSku changed or nothing is
                    // remembered yet; otherwise recomposition reuses the same instance.
                    if (changed || remembered == empty) {
                        remembered = new SinglePlanSelectionHandler(pendingPlanSku);
                        composer.updateRememberedValue(remembered);
                    }
                    Function1 onSelect = (Function1) remembered;
                    // The shared height from measurement is passed to every card, and it is NaN
                    // when the heights matched or were not measured.
                    BillingComposablesKt.purchasePlanCard(cardModifier, product, card, row.uniformMinHeight, value, setPendingPlanSku, onSelect, null, composer, 6, 128);
                    index = nextIndex;
                }
                composer.endReplaceableGroup();
                composer.endNode();
                composer.endReplaceableGroup();
            } else if (currentPlans.size() == 2) {
                composer.startReplaceableGroup(2052632804);
                Modifier fullWidth = SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
                Modifier padded = ComposeUnits.padding(fullWidth, 16.0F, 0.0F, 2);
                SpacingAligner aligner = new SpacingAligner();
                MeasurePolicy measurePolicy = RowMeasurePolicies.rowMeasurePolicy(new Arrangement.SpacedAligned(12.0F, true, aligner), verticalAlignment, composer, 0);
                int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                Modifier materialized = ComposedModifiers.materialize(composer, padded);
                Function0 constructor = ComposeUiNode.Companion.getConstructor();
                if (composer.getApplier() == null) {
                    ApplierErrors.invalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
                Integer keyHash = compositeKeyHash;
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), keyHash);
                NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
                composer.startReplaceableGroup(-411234219);
                int index = 0;
                for (Object item : measuredCards) {
                    int nextIndex = index + 1;
                    if (index < 0) {
                        IndexUtils.throwIndexOverflow();
                        throw null;
                    }
                    MeasuredPurchaseCard card = (MeasuredPurchaseCard) item;
                    LayoutWeight weight = new LayoutWeight(1.0F, true);
                    InAppBillingProduct product = (InAppBillingProduct) currentPlans.get(index);
                    String value = (String) pendingPlanSku.getValue();
                    boolean changed = composer.changed(pendingPlanSku);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == empty) {
                        // Uses PlanSelectionHandler with 0 in place of the single-plan handler,
                        // under the same recreate-on-change rule.
                        remembered = new PlanSelectionHandler(0, pendingPlanSku);
                        composer.updateRememberedValue(remembered);
                    }
                    Function1 onSelect = (Function1) remembered;
                    BillingComposablesKt.purchasePlanCard(weight, product, card, row.uniformMinHeight, value, setPendingPlanSku, onSelect, null, composer, 0, 128);
                    index = nextIndex;
                }
                composer.endReplaceableGroup();
                composer.endNode();
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(2053469122);
                // Other counts: a lazy horizontal list with remembered scroll state. Its coroutine
                // scope is created once, on the first composition, and remembered afterwards.
                ScrollListState listState = LazyListStates.remember(0, composer, 0, 3);
                Object remembered = composer.rememberedValue();
                if (remembered == empty) {
                    remembered = CoroutineScopes.create(composer.getApplyCoroutineContext(), composer);
                    composer.updateRememberedValue(remembered);
                }
                CompositionScope scope = (CompositionScope) remembered;
                Modifier fullWidth = SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
                ContentPadding contentPadding = PaddingModifiers.paddingValues(16.0F, 2);
                SpacingAligner aligner = new SpacingAligner();
                Arrangement.SpacedAligned arrangement = new Arrangement.SpacedAligned(12.0F, true, aligner);
                // The item content is rebuilt whenever any captured input changes, including the
                // card width fraction, so the list never draws with stale sizes or state.
                boolean changed = composer.changedInstance(row) | composer.changedInstance(currentPlans) | composer.changed(fraction) | composer.changed(pendingPlanSku) | composer.changed(setPendingPlanSku) | composer.changed(listState)
                        | composer.changedInstance(scope);
                Object content = composer.rememberedValue();
                if (changed || content == empty) {
                    PlanCarouselContent carouselContent = new PlanCarouselContent(row, currentPlans, fraction, pendingPlanSku, setPendingPlanSku, listState, scope);
                    composer.updateRememberedValue(carouselContent);
                    content = carouselContent;
                }
                // The list gets 16 dp padding, the same 12 dp spacing as the rows, and the
                // remembered content, which places the cards.
                LazyRows.lazyRow(fullWidth, listState, contentPadding, false, arrangement, null, null, false, null, (Function1) content, composer, 6, 488);
                composer.endReplaceableGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
