/*
 * Builds, with Jetpack Compose, the screens that show a member's subscription plans.
 * manageSubscriptionScreen collects the signed-in UserProfile from the app container's account
 * provider and, when one exists, hands it to a padded box. Several pro-section composables each
 * stack the same pieces inside a column: the plan list with the current plan first, a manage card,
 * a heading with description, and a benefit list with duplicates removed. Three of them also keep
 * a remembered dialog flag and register popup content under their own key in the shared
 * PopupProvider map. Every composable brackets its work in a restart group: it computes change
 * bits, emits nodes or skips, then registers a lambda that reruns it with the same arguments.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.foundation.layout.SizeKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.text.AnnotatedString;

/**
 * Static holder for the composables; none of its methods keep state outside the composer's slot
 * table and the popup map.
 */
public final class SubscriptionScreensKt {
    /**
     * Pro section whose manage card runs a FlowBuilderAction and whose popup content is a
     * SubscriptionPopupContent built with the value 1; the flag i carries the caller's change bits
     * for userProfile.
     */
    public static final void appleProSection(UserProfile userProfile, Composer composer, int i) {
        // The constant key identifies this function's group in the slot table, so it must stay
        // unique and unchanged, or recomposition will not match earlier state.
        Composer startRestartGroup = composer.startRestartGroup(-488035426);
        // Bits 1 to 3 describe userProfile: 4 means the instance differs from the last
        // composition, 2 means it is the same, and bits the caller already set in i are kept.
        int dirty = i | (startRestartGroup.changedInstance(userProfile) ? 4 : 2);
        // (dirty & 3) != 2 is true unless userProfile is reported unchanged with no force bit;
        // dirty & 1 forwards that force bit, and a false result lets the composer skip the whole
        // body.
        if (startRestartGroup.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            // The Android Context comes from the composition local, so the manage action and popup
            // content follow the hosting activity.
            Context context = (Context) startRestartGroup.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Object rememberedValue = startRestartGroup.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // rememberedValue returns the Empty sentinel only on the first composition of this
            // slot, so the false flag is created once and then survives recomposition.
            if (rememberedValue == empty) {
                rememberedValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                startRestartGroup.updateRememberedValue(rememberedValue);
            }
            // This one MutableState is handed to the popup content, so that content reads and
            // writes the same visibility flag for as long as this section stays in composition.
            MutableState dialogVisible = (MutableState) rememberedValue;
            ((PopupProvider) startRestartGroup.consume(ActionSheetKt.popupProvider)).map
                    .put("subscribe_management_apple_pro", MemoryKt.rememberComposableLambda(1459946984, true,
                            new SubscriptionPopupContent(1, context, dialogVisible), startRestartGroup));
            // A top-arranged, start-aligned column policy; the steps that follow create or reuse
            // one layout node and set its policy, locals, key hash and modifier in a fixed order.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(),
                    startRestartGroup, 0);
            // Folds the 64-bit composite key hash into an int so it can be stored on the node for
            // state restoration.
            int hash = Long.hashCode(startRestartGroup.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap compositionLocalMap = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier.Companion companion = Modifier.Companion;
            Modifier modifierChain = ComposedModifierKt.materializeModifier(startRestartGroup, companion);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            // createNode and useNode need an applier; invalidApplier is expected to throw, and the
            // throw null after it is never reached and only ends the branch.
            if (startRestartGroup.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
                throw null;
            }
            // Opens a reusable node group that the endNode call near the end of the body must
            // close; every child emitted in between becomes a child of this column.
            startRestartGroup.startReusableNode();
            // On first composition the node is built from the constructor; on recomposition the
            // existing node is reused and the setters below only write values that differ.
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor);
            } else {
                startRestartGroup.useNode();
            }
            NodeUpdater.set(startRestartGroup, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy);
            NodeUpdater.set(startRestartGroup, ComposeUiNode.Companion.getSetResolvedCompositionLocals(),
                    compositionLocalMap);
            Integer hashKey = hash;
            NodeUpdater.set(startRestartGroup, ComposeUiNode.Companion.getSetCompositeKeyHash(), hashKey);
            // Runs the deactivated-node assertion against the current node before the modifier is
            // set.
            NodeUpdater.reconcile(startRestartGroup, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(startRestartGroup, ComposeUiNode.Companion.getSetModifier(), modifierChain);
            DimensHolder dimens = ColorPalette.INSTANCE;
            Spacers.spacer(startRestartGroup, ComposeUnits.height(companion, 36.0F));
            // dirty & 0xe keeps only userProfile's change bits, so planList and benefitList see
            // the same changed or unchanged verdict this method computed, without the force bit.
            int planFlags = dirty & 0xe;
            planList(userProfile, startRestartGroup, planFlags);
            // Adds a 32dp spacer before reading the manage label resource; the spacer is emitted
            // first, so it sits between the plan list and the card.
            String manageText = SpacedStrings.spacerAndString(32.0F, 2132019376, startRestartGroup, startRestartGroup,
                    companion);
            boolean contextChanged = startRestartGroup.changedInstance(context);
            Object onManage = startRestartGroup.rememberedValue();
            // The click action is rebuilt when the context instance changes or on first use, so
            // actionCard keeps receiving the same lambda and can skip while nothing changed.
            if (contextChanged || onManage == empty) {
                onManage = new FlowBuilderAction(context);
                startRestartGroup.updateRememberedValue(onManage);
            }
            // Flags 0 tell actionCard nothing about its arguments, so it compares text and onClick
            // itself.
            actionCard(0, startRestartGroup, (Function0) onManage, manageText);
            Spacers.spacer(startRestartGroup, ComposeUnits.height(companion, 32.0F));
            long fontSize = TextUnitKt.getSp(14);
            TextUnits.checkArithmetic(fontSize);
            // Keeps the unit bits of 14sp and scales its value by 1.66: 14 times 1.66 gives a line
            // height of about 23.24sp for the 14sp description text.
            long lineHeight = TextUnits.pack(fontSize & 0xff00000000L, TextUnitValues.value(fontSize) * 1.66F);
            // Bold heading from a string resource, using the default font size since 0L is passed
            // in the size slot.
            ComposeUnits.text(StringResources.getString(2132018864, startRestartGroup), null,
                    ColorResources_androidKt.colorResource(2131099920, startRestartGroup, 0), 0L, null, TextWeight.BOLD, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, startRestartGroup, 196608, 0, 131034);
            // Description below the heading after a 4dp spacer, drawn at 14sp with the derived
            // line height; the 3072 flag marks the font size argument as unchanging.
            ComposeUnits.text(SpacedStrings.spacerAndString(4.0F, 2132017511, startRestartGroup, startRestartGroup,
                    companion), null, ColorResources_androidKt.colorResource(2131099920, startRestartGroup, 0), fontSize, null, null,
                    null, 0L, null, null, lineHeight, 0, false, 0, 0, null, null, startRestartGroup, 3072, 0, 130034);
            benefitList(userProfile, startRestartGroup, planFlags);
            // Closes the column node opened earlier; it must match that startReusableNode or the
            // node tree goes out of balance.
            startRestartGroup.endNode();
        } else {
            // When nothing changed, the composer jumps past this group and keeps the nodes emitted
            // last time.
            startRestartGroup.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing in the body read state that could invalidate
        // it; otherwise the lambda reruns this method with the original userProfile and flags i,
        // not dirty.
        androidx.compose.runtime.ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new AppleProSectionRestart(userProfile, i));
        }
    }

    /**
     * Shows the title and description of each benefit drawn from the profile's plans, with 20dp
     * gaps between entries and 26dp of trailing space.
     */
    public static final void benefitList(UserProfile userProfile, Composer composer, int i) {
        Composer startRestartGroup = composer.startRestartGroup(1129011652);
        int dirty = i | (startRestartGroup.changedInstance(userProfile) ? 4 : 2);
        if (startRestartGroup.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            // Starts from sortedPlans, so benefits of the current plan come first when the profile
            // names one.
            Iterable<MemberPlan> plans = sortedPlans(userProfile);
            IterableSequence planSequence = new IterableSequence(plans);
            PlanFilter planFilter = new PlanFilter();
            // Keeps the plans that PlanFilter accepts (the true argument keeps matches rather than
            // rejects them), then flattens each kept plan into its benefits in plan order.
            Sequence benefits = SequencesKt.flatMap(new FilteringSequence<>(planSequence, true, planFilter),
                    new PlanBenefitsMapper());
            // The key selector decides which benefits count as duplicates; the distinct iterator
            // keeps the first benefit seen for each key and drops later ones.
            BenefitKeySelector keySelector = new BenefitKeySelector(1);
            // Benefits of all matching plans, without duplicates
            Iterator iterator = new DistinctIterator<>(benefits.iterator(), keySelector);
            // Drains the iterator into a list: zero items give the shared empty list, one item a
            // single-element list, and two or more a growable ArrayList.
            List planBenefits;
            if (!iterator.hasNext()) {
                planBenefits = EmptyList.INSTANCE;
            } else {
                Object first = iterator.next();
                if (!iterator.hasNext()) {
                    planBenefits = CollectionsKt.listOf(first);
                } else {
                    ArrayList list = new ArrayList<>();
                    list.add(first);
                    while (iterator.hasNext()) {
                        list.add(iterator.next());
                    }
                    planBenefits = list;
                }
            }
            // With no benefits only the 26dp trailing spacer is drawn, inside an empty replaceable
            // group so the group structure stays matched between the two cases.
            boolean empty = planBenefits.isEmpty();
            Modifier.Companion companion = Modifier.Companion;
            if (!empty) {
                // Each branch opens a group with its own key, which lets the composer tell the two
                // layouts apart when the list switches between empty and non-empty.
                startRestartGroup.startReplaceableGroup(497402831);
                DimensHolder dimens = ColorPalette.INSTANCE;
                Spacers.spacer(startRestartGroup, ComposeUnits.height(companion, 20.0F));
                long fontSize = TextUnitKt.getSp(14);
                TextUnits.checkArithmetic(fontSize);
                long lineHeight = TextUnits.pack(fontSize & 0xff00000000L, TextUnitValues.value(fontSize) * 1.66F);
                int index = 0;
                for (Object item : planBenefits) {
                    int next = index + 1;
                    // index only goes negative if it wraps past the largest int, and then the loop
                    // throws instead of drawing with a bad index.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    BenefitItem benefitItem = (BenefitItem) item;
                    ComposeUnits.text(StringResources.getString(benefitItem.title, startRestartGroup), null,
                            ColorResources_androidKt.colorResource(2131099920, startRestartGroup, 0), 0L, null, TextWeight.BOLD, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, null, startRestartGroup, 196608, 0, 131034);
                    DimensHolder itemDimens = ColorPalette.INSTANCE;
                    Spacers.spacer(startRestartGroup, ComposeUnits.height(companion, 4.0F));
                    ComposeUnits.text(StringResources.getString(benefitItem.description, startRestartGroup), null,
                            ColorResources_androidKt.colorResource(2131099920, startRestartGroup, 0), fontSize, null, null, null, 0L,
                            null, null, lineHeight, 0, false, 0, 0, null, null, startRestartGroup, 3072, 0, 130034);
                    // A 20dp spacer group follows every benefit except the last; with three
                    // benefits, spacers come after the first and second only.
                    if (index != CollectionsKt.getLastIndex(planBenefits)) {
                        SpacerGroups.startGroupWithSpacer(20.0F, -983071793, startRestartGroup, startRestartGroup,
                                companion);
                    } else {
                        // The last benefit gets an empty group in place of the spacer group, so
                        // the endReplaceGroup below always has exactly one group to close.
                        startRestartGroup.startReplaceableGroup(-1014065500);
                    }
                    // Closes whichever group the if or else just opened.
                    startRestartGroup.endReplaceGroup();
                    index = next;
                }
            } else {
                // Empty placeholder group for the no-benefit case, matched by the endReplaceGroup
                // that follows.
                startRestartGroup.startReplaceableGroup(467094782);
            }
            startRestartGroup.endReplaceGroup();
            // The trailing 26dp spacer is drawn whether or not any benefit was shown.
            Spacers.spacer(startRestartGroup, ComposeUnits.height(companion, 26.0F));
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new BenefitListRestart(userProfile, i));
        }
    }

    /**
     * Section shown with no subscription: a title, two label rows each ending in the same fallback
     * string, and a subscribe card; it takes no data, only flags.
     */
    public static final void noSubscriptionSection(int i, Composer composer) {
        Composer startRestartGroup = composer.startRestartGroup(-1898848889);
        // With no parameters to compare, the body runs when the caller passes any nonzero flag;
        // otherwise the force bit and the composer's skipping state decide.
        if (startRestartGroup.shouldExecute(i != 0, i & 1)) {
            Context context = (Context) startRestartGroup.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(),
                    startRestartGroup, 0);
            int hash = Long.hashCode(startRestartGroup.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap compositionLocalMap = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier.Companion companion = Modifier.Companion;
            Modifier modifierChain = ComposedModifierKt.materializeModifier(startRestartGroup, companion);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            if (startRestartGroup.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
                throw null;
            }
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor);
            } else {
                startRestartGroup.useNode();
            }
            NodeUpdater.set(startRestartGroup, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy);
            NodeUpdater.set(startRestartGroup, ComposeUiNode.Companion.getSetResolvedCompositionLocals(),
                    compositionLocalMap);
            Integer hashKey = hash;
            NodeUpdater.set(startRestartGroup, ComposeUiNode.Companion.getSetCompositeKeyHash(), hashKey);
            NodeUpdater.reconcile(startRestartGroup, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(startRestartGroup, ComposeUiNode.Companion.getSetModifier(), modifierChain);
            DimensHolder dimens = ColorPalette.INSTANCE;
            // 36dp of space, then the title resource, drawn at 18sp bold; planList uses the same
            // resource for its empty-plans message.
            String title = SpacedStrings.spacerAndString(36.0F, 2132018736, startRestartGroup, startRestartGroup,
                    companion);
            long titleSize = TextUnitKt.getSp(18);
            ComposeUnits.text(title, null, ColorResources_androidKt.colorResource(2131099920, startRestartGroup, 0), titleSize, null,
                    TextWeight.BOLD, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, startRestartGroup, 199680, 0,
                    131026);
            // Joins the label resource that planItem puts before the plan period with the shared
            // fallback string, after 12dp of spacing.
            ComposeUnits.text(StringJoins.concat(SpacedStrings.spacerAndString(12.0F, 2132019802, startRestartGroup,
                    startRestartGroup, companion), StringResources.getString(2132019795, startRestartGroup)), null,
                    ColorResources_androidKt.colorResource(2131099920, startRestartGroup, 0), 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, startRestartGroup, 0, 0, 131066);
            // Same pattern with the label resource that planItem puts before the next billing
            // date.
            ComposeUnits.text(StringJoins.concat(SpacedStrings.spacerAndString(12.0F, 2132019793, startRestartGroup,
                    startRestartGroup, companion), StringResources.getString(2132019795, startRestartGroup)), null,
                    ColorResources_androidKt.colorResource(2131099920, startRestartGroup, 0), 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, startRestartGroup, 0, 0, 131066);
            String subscribeText = SpacedStrings.spacerAndString(32.0F, 2132019778, startRestartGroup,
                    startRestartGroup, companion);
            boolean contextChanged = startRestartGroup.changedInstance(context);
            Object onSubscribe = startRestartGroup.rememberedValue();
            // SubscribeAction is rebuilt only when the context instance changes, so actionCard
            // sees a stable click lambda otherwise.
            if (contextChanged || onSubscribe == Composer.Companion.getEmpty()) {
                onSubscribe = new SubscribeAction(context);
                startRestartGroup.updateRememberedValue(onSubscribe);
            }
            actionCard(0, startRestartGroup, (Function0) onSubscribe, subscribeText);
            // Adds the closing 26dp spacer and closes the column here; unlike the other sections,
            // this method makes no separate endNode call.
            SpacerEnds.spacerThenEndGroup(companion, 26.0F, startRestartGroup, true);
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart lambda captures nothing, since this composable has no arguments to
            // replay.
            endRestartGroup.updateScope(new NoSubscriptionSectionRestart());
        }
    }

    /**
     * Full-width clickable card with centered bold 16sp text; text and onClick are the only inputs
     * that decide whether it recomposes.
     */
    public static final void actionCard(int i, Composer composer, Function0<Unit> onClick, String text) {
        Composer startRestartGroup = RestartGroups.start(1774717719, composer, onClick, text);
        // Bits 1 to 3 hold the change state of text and bits 4 to 6 that of onClick, where 32
        // means changed and 16 unchanged.
        int dirty = i | (startRestartGroup.changed(text) ? 4 : 2) | (startRestartGroup.changedInstance(onClick) ? 32 : 16);
        // 0x13 masks the force bit plus the low bit of each parameter slot; 18 means both text and
        // onClick are reported unchanged with no force, which permits skipping.
        if (startRestartGroup.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            // Fills the width, clips to the palette's card shape and paints a color resource
            // behind it; the clip comes before the background, so the color follows the card
            // shape.
            Modifier background = Backgrounds.background(ClipKt.clip(
                    SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), ColorPalette.shapes.card),
                    ColorResources_androidKt.colorResource(2131099925, startRestartGroup, 0), ShapeDefaults.Shape);
            // dirty & 0x70 equals 32 only when onClick was reported changed, which triggers a
            // fresh ActionInvoker wrapping the new callback.
            boolean clickChanged = (dirty & 0x70) == 32;
            Object onClickAction = startRestartGroup.rememberedValue();
            if (clickChanged || onClickAction == Composer.Companion.getEmpty()) {
                onClickAction = new ActionInvoker(onClick, 1);
                startRestartGroup.updateRememberedValue(onClickAction);
            }
            // The remembered invoker becomes the click handler, so taps run whatever onClick was
            // captured on the last change.
            Modifier clickable = ComposeUnits.clickable(background, false, null, null,
                    (Function0) onClickAction, 15);
            DimensHolder dimens = ColorPalette.INSTANCE;
            Modifier padding = ComposeUnits.padding(clickable, 0.0F, 12.0F, 1);
            // Box policy that centers its single child, the label text.
            MeasurePolicy boxPolicy = BoxMeasurePolicies.boxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int hash = Long.hashCode(startRestartGroup.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap compositionLocalMap = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier modifierChain = ComposedModifierKt.materializeModifier(startRestartGroup, padding);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            if (startRestartGroup.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
                throw null;
            }
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor);
            } else {
                startRestartGroup.useNode();
            }
            NodeUpdater.set(startRestartGroup, ComposeUiNode.Companion.getSetMeasurePolicy(), boxPolicy);
            NodeUpdater.set(startRestartGroup, ComposeUiNode.Companion.getSetResolvedCompositionLocals(),
                    compositionLocalMap);
            Integer hashKey = hash;
            NodeUpdater.set(startRestartGroup, ComposeUiNode.Companion.getSetCompositeKeyHash(), hashKey);
            NodeUpdater.reconcile(startRestartGroup, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(startRestartGroup, ComposeUiNode.Companion.getSetModifier(), modifierChain);
            long textColor = ColorResources_androidKt.colorResource(2131099920, startRestartGroup, 0);
            // dirty & 0xe passes text's change bits to the text call's first slot; the constant
            // bits describe the fixed color, size and weight arguments.
            ComposeUnits.text(text, null, textColor, TextUnitKt.getSp(16), null, TextWeight.BOLD, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, startRestartGroup, dirty & 0xe | 0x30c00, 0, 131026);
            startRestartGroup.endNode();
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // Replays actionCard with the same flags, callback and text when its scope is
            // invalidated.
            endRestartGroup.updateScope(new ActionCardRestart(i, onClick, text));
        }
    }

    /**
     * Same layout as appleProSection, but its popup content, popup key, manage action
     * (GooglePlayManageAction) and description resource differ.
     */
    public static final void googlePlayProSection(UserProfile userProfile, Composer composer, int i) {
        Composer startRestartGroup = composer.startRestartGroup(888833713);
        int dirty = i | (startRestartGroup.changedInstance(userProfile) ? 4 : 2);
        if (startRestartGroup.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            Context context = (Context) startRestartGroup.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Object rememberedValue = startRestartGroup.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (rememberedValue == empty) {
                rememberedValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                startRestartGroup.updateRememberedValue(rememberedValue);
            }
            // Remembered visibility flag handed to GooglePlayPopupContent and kept across
            // recompositions of this section.
            MutableState dialogVisible = (MutableState) rememberedValue;
            ((PopupProvider) startRestartGroup.consume(ActionSheetKt.popupProvider)).map
                    .put("subscribe_management_google_play_pro", MemoryKt.rememberComposableLambda(294188667, true,
                            new GooglePlayPopupContent(dialogVisible, context), startRestartGroup));
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(),
                    startRestartGroup, 0);
            int hash = Long.hashCode(startRestartGroup.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap compositionLocalMap = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier.Companion companion = Modifier.Companion;
            Modifier modifierChain = ComposedModifierKt.materializeModifier(startRestartGroup, companion);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            if (startRestartGroup.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
                throw null;
            }
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor);
            } else {
                startRestartGroup.useNode();
            }
            NodeUpdater.set(startRestartGroup, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy);
            NodeUpdater.set(startRestartGroup, ComposeUiNode.Companion.getSetResolvedCompositionLocals(),
                    compositionLocalMap);
            Integer hashKey = hash;
            NodeUpdater.set(startRestartGroup, ComposeUiNode.Companion.getSetCompositeKeyHash(), hashKey);
            NodeUpdater.reconcile(startRestartGroup, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(startRestartGroup, ComposeUiNode.Companion.getSetModifier(), modifierChain);
            DimensHolder dimens = ColorPalette.INSTANCE;
            Spacers.spacer(startRestartGroup, ComposeUnits.height(companion, 36.0F));
            int planFlags = dirty & 0xe;
            planList(userProfile, startRestartGroup, planFlags);
            String manageText = SpacedStrings.spacerAndString(32.0F, 2132019376, startRestartGroup, startRestartGroup,
                    companion);
            boolean contextChanged = startRestartGroup.changedInstance(context);
            Object onManage = startRestartGroup.rememberedValue();
            if (contextChanged || onManage == empty) {
                // GooglePlayManageAction is rebuilt only when the context instance changes or on
                // first use.
                onManage = new GooglePlayManageAction(context);
                startRestartGroup.updateRememberedValue(onManage);
            }
            actionCard(0, startRestartGroup, (Function0) onManage, manageText);
            Spacers.spacer(startRestartGroup, ComposeUnits.height(companion, 32.0F));
            long fontSize = TextUnitKt.getSp(14);
            TextUnits.checkArithmetic(fontSize);
            long lineHeight = TextUnits.pack(fontSize & 0xff00000000L, TextUnitValues.value(fontSize) * 1.66F);
            ComposeUnits.text(StringResources.getString(2132018864, startRestartGroup), null,
                    ColorResources_androidKt.colorResource(2131099920, startRestartGroup, 0), 0L, null, TextWeight.BOLD, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, startRestartGroup, 196608, 0, 131034);
            // 4dp of space, then this section's description resource, at 14sp with the 1.66 line
            // height.
            ComposeUnits.text(SpacedStrings.spacerAndString(4.0F, 2132018791, startRestartGroup, startRestartGroup,
                    companion), null, ColorResources_androidKt.colorResource(2131099920, startRestartGroup, 0), fontSize, null, null,
                    null, 0L, null, null, lineHeight, 0, false, 0, 0, null, null, startRestartGroup, 3072, 0, 130034);
            benefitList(userProfile, startRestartGroup, planFlags);
            startRestartGroup.endNode();
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new GooglePlayProSectionRestart(userProfile, i));
        }
    }

    /**
     * Top-level screen: a title bar wired to onBack above a scrolling column that shows
     * subscription content only while a UserProfile is available.
     */
    public static final void manageSubscriptionScreen(Function0<Unit> onBack, Composer composer, int i) {
        Composer startRestartGroup = composer.startRestartGroup(-230398424);
        // The applier is read once and reused for the null check before each of the three nodes
        // this method opens.
        androidx.compose.runtime.Applier applier = startRestartGroup.getApplier();
        // Only onBack's change state is tracked; the profile is read from state further down, so
        // its changes recompose through the collected state, not these flags.
        int dirty = i | (startRestartGroup.changedInstance(onBack) ? 4 : 2);
        if (startRestartGroup.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            Modifier.Companion companion = Modifier.Companion;
            // The outer column fills the whole screen so the title bar and the weighted scroll
            // area can share its height.
            Modifier fillMaxSize = SizeKt.fillMaxSize(companion, 1.0F);
            Arrangement.Vertical arrangement = Arrangement.INSTANCE.getTop();
            Alignment.Horizontal horizontal = Alignment.Companion.getStart();
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(arrangement, horizontal, startRestartGroup, 0);
            int hash = Long.hashCode(startRestartGroup.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap compositionLocalMap = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier modifierChain = ComposedModifierKt.materializeModifier(startRestartGroup, fillMaxSize);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            if (applier == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
                throw null;
            }
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor);
            } else {
                startRestartGroup.useNode();
            }
            // Each node setter is fetched once and reused for the outer column, the scrolling
            // column and the padded box.
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(startRestartGroup, setMeasurePolicy, columnPolicy);
            Function2 setCompositionLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(startRestartGroup, setCompositionLocals, compositionLocalMap);
            Integer hashKey = hash;
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdater.set(startRestartGroup, setCompositeKeyHash, hashKey);
            Function1 applyCompositeKeyHash = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            NodeUpdater.reconcile(startRestartGroup, applyCompositeKeyHash);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeSetup.setModifier(startRestartGroup, modifierChain, setModifier, companion, startRestartGroup);
            // dirty << 3 & 0x70 moves onBack's change bits from slot 0 into slot 1, where TitleBar
            // takes onBack; a changed flag of 4 becomes 32.
            TitleBarKt.TitleBar(StringResources.getString(2132020027, startRestartGroup), onBack, null, 0.0F, null, null,
                    null, startRestartGroup, dirty << 3 & 0x70, 124);
            // weight(1) gives the scroll area all height left under the title bar, and
            // verticalScroll with a remembered scroll state keeps the position across
            // recompositions.
            Modifier scrollModifier = Scrolling.verticalScroll(WeightModifiers.weight(1.0F,
                    SizeKt.fillMaxWidth(companion, 1.0F), true),
                    Scrolling.rememberScrollState(startRestartGroup), false, 14);
            MeasurePolicy scrollColumnPolicy = ColumnKt.columnMeasurePolicy(arrangement, horizontal,
                    startRestartGroup, 0);
            int scrollHash = Long.hashCode(startRestartGroup.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap scrollLocalMap = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier scrollModifierChain = ComposedModifierKt.materializeModifier(startRestartGroup, scrollModifier);
            if (applier == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
                throw null;
            }
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor);
            } else {
                startRestartGroup.useNode();
            }
            NodeUpdater.set(startRestartGroup, setMeasurePolicy, scrollColumnPolicy);
            NodeUpdater.set(startRestartGroup, setCompositionLocals, scrollLocalMap);
            // Writes the key hash on the scrolling column and runs the same deactivated-node
            // assertion that the outer column ran.
            NodeUpdater.setKeyHash(scrollHash, startRestartGroup, setCompositeKeyHash,
                    startRestartGroup, applyCompositeKeyHash);
            NodeUpdater.set(startRestartGroup, setModifier, scrollModifierChain);
            Context context = (Context) startRestartGroup.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // Collects the account provider as Compose state, so a new profile value recomposes
            // this screen; the value is null until a profile is present.
            UserProfile value = (UserProfile) SnapshotStateKt.collectAsState(AppContainer.get(context).accountProvider,
                    null, null, startRestartGroup, 48, 2).getValue();
            // Without a profile the scroll area stays empty; the two branches use different group
            // keys so the composer can swap them cleanly.
            if (value != null) {
                startRestartGroup.startReplaceableGroup(-10486126);
                Modifier fillWidth = SizeKt.fillMaxWidth(companion, 1.0F);
                DimensHolder dimens = ColorPalette.INSTANCE;
                // 16dp padding on a full-width, top-start box that hosts the subscription content.
                Modifier cardPadding = ComposeUnits.padding(fillWidth, 16.0F);
                MeasurePolicy boxPolicy = BoxMeasurePolicies.boxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                int boxHash = Long.hashCode(startRestartGroup.getCompositeKeyHashCode());
                androidx.compose.runtime.CompositionLocalMap boxLocalMap = startRestartGroup.getCurrentCompositionLocalMap();
                Modifier boxModifierChain = ComposedModifierKt.materializeModifier(startRestartGroup, cardPadding);
                if (applier == null) {
                    androidx.compose.runtime.ComposablesKt.invalidApplier();
                    throw null;
                }
                startRestartGroup.startReusableNode();
                if (startRestartGroup.getInserting()) {
                    startRestartGroup.createNode(constructor);
                } else {
                    startRestartGroup.useNode();
                }
                NodeUpdater.set(startRestartGroup, setMeasurePolicy, boxPolicy);
                NodeUpdater.set(startRestartGroup, setCompositionLocals, boxLocalMap);
                NodeUpdater.setKeyHash(boxHash, startRestartGroup, setCompositeKeyHash,
                        startRestartGroup, applyCompositeKeyHash);
                NodeUpdater.set(startRestartGroup, setModifier, boxModifierChain);
                // Hands ManageSubscriptionContent, built from the context and the current profile,
                // to SectionTitle as a remembered composable lambda.
                SectionTitle.invoke(MemoryKt.rememberComposableLambda(343183839, true,
                        new ManageSubscriptionContent(context, value), startRestartGroup), startRestartGroup, 6);
                startRestartGroup.endNode();
            } else {
                startRestartGroup.startReplaceableGroup(-20378970);
            }
            // Closes the profile branch group, then the scrolling column, then the outer column,
            // in the reverse of the order they were opened.
            startRestartGroup.endReplaceGroup();
            startRestartGroup.endNode();
            startRestartGroup.endNode();
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // Replays the screen with the same flags and back callback.
            endRestartGroup.updateScope(new ManageSubscriptionScreenRestart(i, onBack));
        }
    }

    /**
     * Pro section without a remembered dialog flag or popup registration; after the manage card it
     * goes straight to the heading, whose 32dp gap comes from spacerAndString.
     */
    public static final void altPlatformProSection(UserProfile userProfile, Composer composer, int i) {
        Composer startRestartGroup = composer.startRestartGroup(556143469);
        int dirty = i | (startRestartGroup.changedInstance(userProfile) ? 4 : 2);
        if (startRestartGroup.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            Context context = (Context) startRestartGroup.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(),
                    startRestartGroup, 0);
            int hash = Long.hashCode(startRestartGroup.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap compositionLocalMap = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier.Companion companion = Modifier.Companion;
            Modifier modifierChain = ComposedModifierKt.materializeModifier(startRestartGroup, companion);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            if (startRestartGroup.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
                throw null;
            }
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor);
            } else {
                startRestartGroup.useNode();
            }
            NodeUpdater.set(startRestartGroup, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy);
            NodeUpdater.set(startRestartGroup, ComposeUiNode.Companion.getSetResolvedCompositionLocals(),
                    compositionLocalMap);
            Integer hashKey = hash;
            NodeUpdater.set(startRestartGroup, ComposeUiNode.Companion.getSetCompositeKeyHash(), hashKey);
            NodeUpdater.reconcile(startRestartGroup, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(startRestartGroup, ComposeUiNode.Companion.getSetModifier(), modifierChain);
            DimensHolder dimens = ColorPalette.INSTANCE;
            Spacers.spacer(startRestartGroup, ComposeUnits.height(companion, 36.0F));
            int planFlags = dirty & 0xe;
            planList(userProfile, startRestartGroup, planFlags);
            String manageText = SpacedStrings.spacerAndString(32.0F, 2132019376, startRestartGroup, startRestartGroup,
                    companion);
            boolean contextChanged = startRestartGroup.changedInstance(context);
            Object onManage = startRestartGroup.rememberedValue();
            if (contextChanged || onManage == Composer.Companion.getEmpty()) {
                // AltPlatformManageAction is rebuilt only when the context instance changes or on
                // first use.
                onManage = new AltPlatformManageAction(context);
                startRestartGroup.updateRememberedValue(onManage);
            }
            actionCard(0, startRestartGroup, (Function0) onManage, manageText);
            ComposeUnits.text(SpacedStrings.spacerAndString(32.0F, 2132018864, startRestartGroup, startRestartGroup,
                    companion), null, ColorResources_androidKt.colorResource(2131099920, startRestartGroup, 0), 0L, null, TextWeight.BOLD,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, null, startRestartGroup, 196608, 0, 131034);
            String benefitsHint = SpacedStrings.spacerAndString(4.0F, 2132017511, startRestartGroup, startRestartGroup,
                    companion);
            long textColor = ColorResources_androidKt.colorResource(2131099920, startRestartGroup, 0);
            long fontSize = TextUnitKt.getSp(14);
            long baseSize = TextUnitKt.getSp(14);
            TextUnits.checkArithmetic(baseSize);
            // Derives the same 14sp times 1.66 line height as the other sections, computed inline
            // from a second 14sp value.
            ComposeUnits.text(benefitsHint, null, textColor, fontSize, null, null, null, 0L, null, null,
                    TextUnits.pack(0xff00000000L & baseSize, TextUnitValues.value(baseSize) * 1.66F), 0, false, 0, 0,
                    null, null, startRestartGroup, 3072, 0, 130034);
            benefitList(userProfile, startRestartGroup, planFlags);
            startRestartGroup.endNode();
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new AltPlatformProSectionRestart(userProfile, i));
        }
    }

    /**
     * One plan block: a title chosen from level and plan kind, a plan-type line, an optional
     * payment-method line, and a billing or end date line.
     */
    public static final void planItem(MemberPlan memberPlan, Context context, Composer composer, int i) {
        Composer startRestartGroup = composer.startRestartGroup(-1659274431);
        // memberPlan's change state sits in bits 1 to 3 and context's in bits 4 to 6; both must be
        // unchanged, with no force bit, for the block to be skipped.
        int dirty = i | (startRestartGroup.changedInstance(memberPlan) ? 4 : 2)
                | (startRestartGroup.changedInstance(context) ? 32 : 16);
        if (startRestartGroup.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            // A plan counts as auto-renewing only if its product type is the auto-renewable
            // subscription and its sign state is SIGN_SUCCESS; a null in either field counts as
            // not.
            Integer productType = memberPlan.getProductType();
            int autoRenewableValue = ProductType.AUTO_RENEWABLE_SUBSCRIPTION.getValue();
            boolean autoRenewing;
            if (productType != null && productType.intValue() == autoRenewableValue) {
                Integer signState = memberPlan.getSignState();
                int signSuccessValue = SignState.SIGN_SUCCESS.getValue();
                autoRenewing = signState != null && signState.intValue() == signSuccessValue;
            } else {
                autoRenewing = false;
            }
            Integer productType1 = memberPlan.getProductType();
            int nonRenewingValue = ProductType.NON_RENEWING_SUBSCRIPTION.getValue();
            // Non-renewing three-year plan
            boolean threeYearPlan;
            if (productType1 != null && productType1.intValue() == nonRenewingValue) {
                Integer subUnit = memberPlan.getSubUnit();
                int yearValue = SubscriptionUnit.YEAR.getValue();
                if (subUnit != null && subUnit.intValue() == yearValue) {
                    Integer subDuration = memberPlan.getSubDuration();
                    threeYearPlan = subDuration != null && subDuration.intValue() == 3;
                } else {
                    threeYearPlan = false;
                }
            } else {
                threeYearPlan = false;
            }
            Integer enterprise = memberPlan.isEnterprise();
            // Enterprise one-year plan
            boolean enterpriseYearPlan;
            if (enterprise != null && enterprise.intValue() == 1) {
                Integer subUnit = memberPlan.getSubUnit();
                int yearValue = SubscriptionUnit.YEAR.getValue();
                if (subUnit != null && subUnit.intValue() == yearValue) {
                    Integer subDuration = memberPlan.getSubDuration();
                    enterpriseYearPlan = subDuration != null && subDuration.intValue() == 1;
                } else {
                    enterpriseYearPlan = false;
                }
            } else {
                enterpriseYearPlan = false;
            }
            // A plan that is either fixed-term kind drops out of the lifetime and auto-renewal
            // date handling below.
            boolean fixedTermPlan = threeYearPlan || enterpriseYearPlan;
            Integer subUnit = memberPlan.getSubUnit();
            SubscriptionUnit lifetimeUnit = SubscriptionUnit.LIFETIME;
            int lifetimeValue = lifetimeUnit.getValue();
            // lifetime needs the LIFETIME unit and also that neither fixed-term flag holds; a null
            // unit is never lifetime.
            boolean lifetime = subUnit != null && subUnit.intValue() == lifetimeValue && !fixedTermPlan;
            Integer memberLevel = memberPlan.getMemberLevel();
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(),
                    startRestartGroup, 0);
            int hash = Long.hashCode(startRestartGroup.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap compositionLocalMap = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier.Companion companion = Modifier.Companion;
            Modifier modifierChain = ComposedModifierKt.materializeModifier(startRestartGroup, companion);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            if (startRestartGroup.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
                throw null;
            }
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor);
            } else {
                startRestartGroup.useNode();
            }
            NodeUpdater.set(startRestartGroup, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy);
            NodeUpdater.set(startRestartGroup, ComposeUiNode.Companion.getSetResolvedCompositionLocals(),
                    compositionLocalMap);
            Integer hashKey = hash;
            NodeUpdater.set(startRestartGroup, ComposeUiNode.Companion.getSetCompositeKeyHash(), hashKey);
            NodeUpdater.reconcile(startRestartGroup, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(startRestartGroup, ComposeUiNode.Companion.getSetModifier(), modifierChain);
            MemberLevel plusLegacyLevel = MemberLevel.PLUS_LEGACY;
            int plusLegacyValue = plusLegacyLevel.getValue();
            String title;
            // Title choice: PLUS_LEGACY and lifetime, PLUS_LEGACY otherwise, any other level when
            // lifetime, and otherwise a title chosen by level and plan kind; each reads its own
            // string resource in its own group key.
            if (memberLevel == null || memberLevel.intValue() != plusLegacyValue || !lifetime) {
                int plusLegacyValue1 = plusLegacyLevel.getValue();
                if (memberLevel == null || memberLevel.intValue() != plusLegacyValue1) {
                    if (lifetime) {
                        title = GroupStrings.groupedString(startRestartGroup, 1260333088, 2132020129, startRestartGroup,
                                false);
                    } else {
                        // For non-lifetime plans of a level other than PLUS_LEGACY, a base title
                        // comes from PLUS, MAX or a default, and the enterprise and three-year
                        // checks below may replace it.
                        startRestartGroup.startReplaceableGroup(1260429374);
                        int plusValue = MemberLevel.PLUS.getValue();
                        if (memberLevel == null || memberLevel.intValue() != plusValue) {
                            int maxValue = MemberLevel.MAX.getValue();
                            title = memberLevel == null || memberLevel.intValue() != maxValue
                                    ? GroupStrings.groupedString(startRestartGroup, 40666709, 2132019798,
                                            startRestartGroup, false)
                                    : GroupStrings.groupedString(startRestartGroup, 40664328, 2132020126,
                                            startRestartGroup, false);
                        } else {
                            title = GroupStrings.groupedString(startRestartGroup, 40661385, 2132020127,
                                    startRestartGroup, false);
                        }
                        // The enterprise title takes priority over the three-year title; a plan
                        // flagged enterprise with isEnterprise equal to 1 never shows the
                        // three-year title.
                        Integer enterprise1 = memberPlan.isEnterprise();
                        if (enterprise1 == null || enterprise1.intValue() != 1) {
                            if (threeYearPlan) {
                                title = GroupStrings.groupedString(startRestartGroup, 40673836, 2132020130,
                                        startRestartGroup, false);
                            } else {
                                // Empty group keeps the group structure matched when neither
                                // override applies and the level-based title stays.
                                startRestartGroup.startReplaceableGroup(40676286);
                                startRestartGroup.endReplaceGroup();
                            }
                        } else {
                            title = GroupStrings.groupedString(startRestartGroup, 40671116, 2132020128,
                                    startRestartGroup, false);
                        }
                        startRestartGroup.endReplaceGroup();
                    }
                } else {
                    title = GroupStrings.groupedString(startRestartGroup, 1260238786, 2132020131, startRestartGroup,
                            false);
                }
            } else {
                title = GroupStrings.groupedString(startRestartGroup, 1260109857, 2132020132, startRestartGroup, false);
            }
            long titleSize = TextUnitKt.getSp(18);
            ComposeUnits.text(title, null, ColorResources_androidKt.colorResource(2131099920, startRestartGroup, 0), titleSize, null,
                    TextWeight.BOLD, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, startRestartGroup, 199680, 0,
                    131026);
            DimensHolder dimens = ColorPalette.INSTANCE;
            Spacers.spacer(startRestartGroup, ComposeUnits.height(companion, 12.0F));
            // The type line is an AnnotatedString: a label in SEMI_BOLD followed by the plan
            // period in the default weight.
            startRestartGroup.startReplaceableGroup(40686714);
            AnnotatedString.Builder typeBuilder = new AnnotatedString.Builder();
            startRestartGroup.startReplaceableGroup(40687022);
            TextWeight labelWeight = TextWeight.SEMI_BOLD;
            int typeStyleIndex = typeBuilder.pushStyle(new SpanStyle(0L, 0L, labelWeight, null, null, null, null, 0L,
                    null, null, null, 0L, null, null, 65531));
            // pop runs in finally so the style is closed even if reading the string throws,
            // keeping the builder's style stack balanced.
            try {
                typeBuilder.append(StringResources.getString(2132019802, startRestartGroup));
            } finally {
                typeBuilder.pop(typeStyleIndex);
            }
            startRestartGroup.endReplaceGroup();
            String period;
            // The period comes from the subscription unit only for auto-renewing plans that are
            // not three-year; every other plan shows the shared fallback string.
            if (autoRenewing && !threeYearPlan) {
                startRestartGroup.startReplaceableGroup(90338678);
                Integer subUnit1 = memberPlan.getSubUnit();
                int weekValue = SubscriptionUnit.WEEK.getValue();
                if (subUnit1 == null || subUnit1.intValue() != weekValue) {
                    int monthValue = SubscriptionUnit.MONTH.getValue();
                    if (subUnit1 == null || subUnit1.intValue() != monthValue) {
                        int yearValue = SubscriptionUnit.YEAR.getValue();
                        if (subUnit1 == null || subUnit1.intValue() != yearValue) {
                            int lifetimeValue1 = lifetimeUnit.getValue();
                            // WEEK, MONTH, YEAR and LIFETIME each map to their own string; a null
                            // or unmatched unit falls back to the shared fallback string.
                            period = subUnit1 == null || subUnit1.intValue() != lifetimeValue1
                                    ? GroupStrings.groupedString(startRestartGroup, 1249855281, 2132019795,
                                            startRestartGroup, false)
                                    : GroupStrings.groupedString(startRestartGroup, 1249852445, 2132019796,
                                            startRestartGroup, false);
                        } else {
                            period = GroupStrings.groupedString(startRestartGroup, 1249848828, 2132019782,
                                    startRestartGroup, false);
                        }
                    } else {
                        period = GroupStrings.groupedString(startRestartGroup, 1249845371, 2132019783,
                                startRestartGroup, false);
                    }
                } else {
                    period = GroupStrings.groupedString(startRestartGroup, 1249841914, 2132019784, startRestartGroup,
                            false);
                }
                startRestartGroup.endReplaceGroup();
            } else {
                period = GroupStrings.groupedString(startRestartGroup, 90894353, 2132019795, startRestartGroup, false);
            }
            typeBuilder.append(period);
            AnnotatedString typeText = typeBuilder.toAnnotatedString();
            startRestartGroup.endReplaceGroup();
            TextHelper.Text(typeText, null, ColorResources_androidKt.colorResource(2131099920, startRestartGroup, 0), 0L, null, null, 0L,
                    null, 0L, 0, false, 0, 0, null, null, null, startRestartGroup, 0, 0, 262138);
            Spacers.spacer(startRestartGroup, ComposeUnits.height(companion, 12.0F));
            String payType;
            // The payment-method line appears only for plans that are not lifetime and whose pay
            // type is non-null and not blank.
            if (!lifetime && (payType = memberPlan.getPayType()) != null && !StringsKt.isBlank(payType)) {
                startRestartGroup.startReplaceableGroup(1262456867);
                startRestartGroup.startReplaceableGroup(40725237);
                AnnotatedString.Builder payBuilder = new AnnotatedString.Builder();
                startRestartGroup.startReplaceableGroup(40726309);
                SpanStyle payLabelStyle = new SpanStyle(0L, 0L, labelWeight, null, null, null, null, 0L, null, null,
                        null, 0L, null, null, 65531);
                int payStyleIndex = payBuilder.pushStyle(payLabelStyle);
                try {
                    payBuilder.append(StringResources.getString(2132019579, startRestartGroup));
                } finally {
                    payBuilder.pop(payStyleIndex);
                }
                startRestartGroup.endReplaceGroup();
                // Looks up the PayType entry for the stored value and takes its label from a
                // function of the context.
                payBuilder.append((String) PayType.Companion.getByValue(memberPlan.getPayType()).getGetLabel()
                        .invoke(context));
                AnnotatedString payText = payBuilder.toAnnotatedString();
                startRestartGroup.endReplaceGroup();
                TextHelper.Text(payText, null, ColorResources_androidKt.colorResource(2131099920, startRestartGroup, 0), 0L, null, null,
                        0L, null, 0L, 0, false, 0, 0, null, null, null, startRestartGroup, 0, 0, 262138);
                // Adds 12dp after the payment line and closes the outer pay-row group opened
                // above.
                SpacerEnds.spacerThenEndGroup(companion, 12.0F, startRestartGroup, false);
            } else {
                startRestartGroup.startReplaceableGroup(1227376523);
                startRestartGroup.endReplaceGroup();
            }
            startRestartGroup.startReplaceableGroup(40743704);
            AnnotatedString.Builder dateBuilder = new AnnotatedString.Builder();
            // Auto-renewing plans that are not fixed-term show the next billing date under one
            // label; all others show an end date under another.
            if (autoRenewing && !fixedTermPlan) {
                startRestartGroup.startReplaceableGroup(-1381139877);
                startRestartGroup.startReplaceableGroup(-1845668042);
                int dateStyleIndex = dateBuilder.pushStyle(new SpanStyle(0L, 0L, labelWeight, null, null, null, null,
                        0L, null, null, null, 0L, null, null, 65531));
                try {
                    dateBuilder.append(StringResources.getString(2132019793, startRestartGroup));
                } finally {
                    dateBuilder.pop(dateStyleIndex);
                }
                startRestartGroup.endReplaceGroup();
                Long nextBillingTime = memberPlan.getNextBillingTime();
                // A null or non-positive billing time shows the fallback string rather than a
                // formatted date.
                if (nextBillingTime != null && nextBillingTime > 0L) {
                    startRestartGroup.startReplaceableGroup(-1380865744);
                    startRestartGroup.endReplaceGroup();
                    // Formats with a fixed US locale and the device's default time zone, as
                    // four-digit year, month and day separated by slashes.
                    String billingDate = new SimpleDateFormat("yyyy/MM/dd", Locale.US)
                            .format(new Date(nextBillingTime.longValue()));
                    dateBuilder.append(billingDate);
                } else {
                    startRestartGroup.startReplaceableGroup(-1380703056);
                    dateBuilder.append(StringResources.getString(2132019795, startRestartGroup));
                    startRestartGroup.endReplaceGroup();
                }
                startRestartGroup.endReplaceGroup();
            } else {
                startRestartGroup.startReplaceableGroup(-1381818746);
                startRestartGroup.startReplaceableGroup(-1845690077);
                int dateStyleIndex = dateBuilder.pushStyle(new SpanStyle(0L, 0L, labelWeight, null, null, null, null,
                        0L, null, null, null, 0L, null, null, 65531));
                try {
                    dateBuilder.append(StringResources.getString(2132019361, startRestartGroup));
                } finally {
                    dateBuilder.pop(dateStyleIndex);
                }
                startRestartGroup.endReplaceGroup();
                Long endTime = memberPlan.getEndTime();
                // Lifetime plans show the fallback string even when an end time is set.
                if (lifetime) {
                    startRestartGroup.startReplaceableGroup(-1381593872);
                    dateBuilder.append(StringResources.getString(2132019795, startRestartGroup));
                    startRestartGroup.endReplaceGroup();
                } else if (endTime != null && endTime > 0L) {
                    startRestartGroup.startReplaceableGroup(-1381442747);
                    startRestartGroup.endReplaceGroup();
                    // End dates also carry hours and minutes in 24-hour form, unlike billing
                    // dates.
                    String endDate = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.US)
                            .format(new Date(endTime.longValue()));
                    dateBuilder.append(endDate);
                } else {
                    startRestartGroup.startReplaceableGroup(-1381269488);
                    dateBuilder.append(StringResources.getString(2132019795, startRestartGroup));
                    startRestartGroup.endReplaceGroup();
                }
                startRestartGroup.endReplaceGroup();
            }
            // Closes the date group only after the builder is finished, so all string lookups for
            // the line happen inside it.
            AnnotatedString dateText = dateBuilder.toAnnotatedString();
            startRestartGroup.endReplaceGroup();
            TextHelper.Text(dateText, null, ColorResources_androidKt.colorResource(2131099920, startRestartGroup, 0), 0L, null, null, 0L,
                    null, 0L, 0, false, 0, 0, null, null, null, startRestartGroup, 0, 0, 262138);
            startRestartGroup.endNode();
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new PlanItemRestart(memberPlan, context, i));
        }
    }

    /**
     * Clickable box with a background color j, text color j2 and bold 16sp text; every argument
     * takes part in the skip check.
     */
    public static final void textButton(Modifier modifier, String text, long j, long j2, Function0<Unit> onClick,
            Composer composer, int i) {
        Composer startRestartGroup = composer.startRestartGroup(1674773443);
        // Five parameters take bit slots at shifts 1, 4, 7, 10 and 13; each adds its changed value
        // or its unchanged value.
        int dirty = i | (startRestartGroup.changed(modifier) ? 4 : 2) | (startRestartGroup.changed(text) ? 32 : 16)
                | (startRestartGroup.changed(j) ? 256 : 128) | (startRestartGroup.changed(j2) ? 2048 : 1024)
                | (startRestartGroup.changedInstance(onClick) ? 16384 : 8192);
        // 0x2493 masks the force bit and the low bit of each slot; 9362 means all five arguments
        // are reported unchanged.
        if (startRestartGroup.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            // The caller's modifier is clipped to the card shape, then painted with j, then made
            // clickable, so taps cover the whole painted area.
            Modifier clickable = ComposeUnits.clickable(Backgrounds.background(ClipKt.clip(modifier,
                    ColorPalette.shapes.card), j, ShapeDefaults.Shape), false, null, null, onClick, 15);
            DimensHolder dimens = ColorPalette.INSTANCE;
            Modifier padding = ComposeUnits.padding(clickable, 0.0F, 12.0F, 1);
            MeasurePolicy boxPolicy = BoxMeasurePolicies.boxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int hash = Long.hashCode(startRestartGroup.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap compositionLocalMap = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier modifierChain = ComposedModifierKt.materializeModifier(startRestartGroup, padding);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            if (startRestartGroup.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
                throw null;
            }
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor);
            } else {
                startRestartGroup.useNode();
            }
            NodeUpdater.set(startRestartGroup, ComposeUiNode.Companion.getSetMeasurePolicy(), boxPolicy);
            NodeUpdater.set(startRestartGroup, ComposeUiNode.Companion.getSetResolvedCompositionLocals(),
                    compositionLocalMap);
            Integer hashKey = hash;
            NodeUpdater.set(startRestartGroup, ComposeUiNode.Companion.getSetCompositeKeyHash(), hashKey);
            NodeUpdater.reconcile(startRestartGroup, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(startRestartGroup, ComposeUiNode.Companion.getSetModifier(), modifierChain);
            long fontSize = TextUnitKt.getSp(16);
            // Shifting by 3 moves text's bits from slot 1 to slot 0 and j2's from slot 3 to slot
            // 2, for example 2048 becomes 256 inside 0x380, matching the text call's argument
            // order.
            int shiftedFlags = dirty >> 3;
            ComposeUnits.text(text, null, j2, fontSize, null, TextWeight.BOLD, null, 0L, null, null, 0L, 2, false, 1, 0,
                    null, null, startRestartGroup, shiftedFlags & 0xe | 0x30c00 | shiftedFlags & 0x380, 3504, 116690);
            startRestartGroup.endNode();
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new TextButtonRestart(modifier, text, j, j2, onClick, i));
        }
    }

    /**
     * Shows a popup while z is true, with content built from i, i2 and both callbacks; onDismiss
     * is also the popup's dismiss handler.
     */
    public static final void confirmDialog(boolean z, Function0<Unit> onDismiss, int i, int i2,
            Function0<Unit> onConfirm, Composer composer, int i3) {
        Composer startRestartGroup = composer.startRestartGroup(2094510165);
        // onDismiss adds no bits to dirty here, so a new onDismiss alone does not stop this call
        // from being skipped.
        int dirty = i3 | (startRestartGroup.changed(z) ? 4 : 2) | (startRestartGroup.changed(i) ? 256 : 128)
                | (startRestartGroup.changed(i2) ? 2048 : 1024)
                | (startRestartGroup.changedInstance(onConfirm) ? 16384 : 8192);
        if (startRestartGroup.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            // dirty & 0xe forwards z's change bits to the popup's visibility slot; the content
            // lambda is remembered and refreshed with the current arguments.
            ActionSheetKt.popup(z, null, null, null, 0L, onDismiss, MemoryKt.rememberComposableLambda(1232837129, true,
                    new ConfirmDialogContent(i, i2, onDismiss, onConfirm), startRestartGroup), startRestartGroup,
                    dirty & 0xe | 0x1b0000, 30);
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ConfirmDialogRestart(z, onDismiss, i, i2, onConfirm, i3));
        }
    }

    /**
     * Column of planItem blocks for the plans in sortedPlans order, with 32dp between consecutive
     * blocks and a message when the profile has no plans.
     */
    public static final void planList(UserProfile userProfile, Composer composer, int i) {
        Composer startRestartGroup = composer.startRestartGroup(-1226589659);
        // The caller's flags are ORed in, so a parent that already knows userProfile changed can
        // pass 4 through i.
        int dirty = (startRestartGroup.changedInstance(userProfile) ? 4 : 2) | i;
        if (startRestartGroup.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            Context context = (Context) startRestartGroup.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // Sorting runs on every composition that executes the body; it is not remembered.
            List<MemberPlan> sortedPlans = sortedPlans(userProfile);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(),
                    startRestartGroup, 0);
            int hash = Long.hashCode(startRestartGroup.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap compositionLocalMap = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier.Companion companion = Modifier.Companion;
            Modifier modifierChain = ComposedModifierKt.materializeModifier(startRestartGroup, companion);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            if (startRestartGroup.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
                throw null;
            }
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor);
            } else {
                startRestartGroup.useNode();
            }
            NodeUpdater.set(startRestartGroup, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy);
            NodeUpdater.set(startRestartGroup, ComposeUiNode.Companion.getSetResolvedCompositionLocals(),
                    compositionLocalMap);
            Integer hashKey = hash;
            NodeUpdater.set(startRestartGroup, ComposeUiNode.Companion.getSetCompositeKeyHash(), hashKey);
            NodeUpdater.reconcile(startRestartGroup, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(startRestartGroup, ComposeUiNode.Companion.getSetModifier(), modifierChain);
            // Wraps the loop in one group so a change in the number of plans stays contained
            // inside it.
            startRestartGroup.startReplaceableGroup(-962274330);
            int index = 0;
            for (MemberPlan plan : sortedPlans) {
                int next = index + 1;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                planItem(plan, context, startRestartGroup, 0);
                // Only the last plan skips the spacer; with one plan no spacer is drawn.
                if (index != sortedPlans.size() - 1) {
                    SpacerGroups.startGroupWithSpacer(32.0F, -1200827970, startRestartGroup, startRestartGroup,
                            companion);
                } else {
                    startRestartGroup.startReplaceableGroup(-1232295481);
                }
                startRestartGroup.endReplaceGroup();
                index = next;
            }
            startRestartGroup.endReplaceGroup();
            // Checks the raw plan list, so a null or empty list shows the bold 18sp message under
            // the (then empty) column of plans.
            List<MemberPlan> plans = userProfile.getPlans();
            if (plans != null && !plans.isEmpty()) {
                startRestartGroup.startReplaceableGroup(202925875);
                startRestartGroup.endReplaceGroup();
            } else {
                startRestartGroup.startReplaceableGroup(234537629);
                String emptyText = StringResources.getString(2132018736, startRestartGroup);
                long fontSize = TextUnitKt.getSp(18);
                ComposeUnits.text(emptyText, null, ColorResources_androidKt.colorResource(2131099920, startRestartGroup, 0), fontSize, null,
                        TextWeight.BOLD, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, startRestartGroup, 199680,
                        0, 131026);
                startRestartGroup.endReplaceGroup();
            }
            startRestartGroup.endNode();
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new PlanListRestart(userProfile, i));
        }
    }

    /**
     * Pro section whose description turns text between double asterisks into bold, underlined
     * links, and whose popup content is a WechatPopupContent.
     */
    public static final void wechatProSection(UserProfile userProfile, Composer composer, int i) {
        Composer startRestartGroup = composer.startRestartGroup(-1990943196);
        int dirty = i | (startRestartGroup.changedInstance(userProfile) ? 4 : 2);
        if (startRestartGroup.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            Context context = (Context) startRestartGroup.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Object rememberedValue = startRestartGroup.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (rememberedValue == empty) {
                rememberedValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                startRestartGroup.updateRememberedValue(rememberedValue);
            }
            MutableState dialogVisible = (MutableState) rememberedValue;
            ((PopupProvider) startRestartGroup.consume(ActionSheetKt.popupProvider)).map
                    .put("subscribe_management_wechat_pro", MemoryKt.rememberComposableLambda(1709379054, true,
                            new WechatPopupContent(dialogVisible, context), startRestartGroup));
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(),
                    startRestartGroup, 0);
            int hash = Long.hashCode(startRestartGroup.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap compositionLocalMap = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier.Companion companion = Modifier.Companion;
            Modifier modifierChain = ComposedModifierKt.materializeModifier(startRestartGroup, companion);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            if (startRestartGroup.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
                throw null;
            }
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor);
            } else {
                startRestartGroup.useNode();
            }
            NodeUpdater.set(startRestartGroup, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy);
            NodeUpdater.set(startRestartGroup, ComposeUiNode.Companion.getSetResolvedCompositionLocals(),
                    compositionLocalMap);
            Integer hashKey = hash;
            NodeUpdater.set(startRestartGroup, ComposeUiNode.Companion.getSetCompositeKeyHash(), hashKey);
            NodeUpdater.reconcile(startRestartGroup, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(startRestartGroup, ComposeUiNode.Companion.getSetModifier(), modifierChain);
            DimensHolder dimens = ColorPalette.INSTANCE;
            Spacers.spacer(startRestartGroup, ComposeUnits.height(companion, 36.0F));
            int planFlags = dirty & 0xe;
            planList(userProfile, startRestartGroup, planFlags);
            String manageText = SpacedStrings.spacerAndString(32.0F, 2132019376, startRestartGroup, startRestartGroup,
                    companion);
            boolean contextChanged = startRestartGroup.changedInstance(context);
            Object onManage = startRestartGroup.rememberedValue();
            if (contextChanged || onManage == empty) {
                // ContextAction built with the value 2 serves as the manage click; it is rebuilt
                // only when the context instance changes or on first use.
                onManage = new ContextAction(context, 2);
                startRestartGroup.updateRememberedValue(onManage);
            }
            actionCard(0, startRestartGroup, (Function0) onManage, manageText);
            Spacers.spacer(startRestartGroup, ComposeUnits.height(companion, 32.0F));
            long fontSize = TextUnitKt.getSp(14);
            TextUnits.checkArithmetic(fontSize);
            long lineHeight = TextUnits.pack(fontSize & 0xff00000000L, TextUnitValues.value(fontSize) * 1.66F);
            ComposeUnits.text(StringResources.getString(2132018864, startRestartGroup), null,
                    ColorResources_androidKt.colorResource(2131099920, startRestartGroup, 0), 0L, null, TextWeight.BOLD, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, startRestartGroup, 196608, 0, 131034);
            Spacers.spacer(startRestartGroup, ComposeUnits.height(companion, 4.0F));
            // The description builder lives in its own group, and the match loop in a nested one,
            // so the remember calls inside the loop stay grouped apart from the rest of the
            // section.
            startRestartGroup.startReplaceableGroup(1794474214);
            AnnotatedString.Builder descriptionBuilder = new AnnotatedString.Builder();
            String description = StringResources.getString(2132017512, startRestartGroup);
            // Text wrapped in ** ** becomes a bold, underlined link
            Regex linkPattern = new Regex("\\*\\*(.*?)\\*\\*");
            startRestartGroup.startReplaceableGroup(1794481210);
            // The lazy match sequence finds each non-overlapping pair of double asterisks in
            // order; the non-greedy group stops at the first closing pair.
            MatchSequence matches = Regex.findAll(linkPattern, description);
            MatchSequence.MatchIterator matchIterator = new MatchSequence.MatchIterator(matches);
            // lastEnd marks how much of the description has been copied; plain text between
            // matches is appended before each link.
            int lastEnd = 0;
            while (matchIterator.hasNext()) {
                MatchResult match = (MatchResult) matchIterator.next();
                // The range is inclusive, so end is one past the closing asterisks; for "Go
                // **here** now" the range is 3 to 10 and end is 11.
                int start = match.getRange().first;
                int end = match.getRange().last + 1;
                String linkText = (String) match.getGroupValues().get(1);
                // Adjacent matches leave start equal to lastEnd, so nothing is appended between
                // them; in the example "Go " is appended first.
                if (start > lastEnd) {
                    descriptionBuilder.append(description.substring(lastEnd, start));
                }
                // The listener is remembered once per match position and rebuilt when the context
                // instance changes, so every link opens a ModifySubscriptionAction.
                boolean linkContextChanged = startRestartGroup.changedInstance(context);
                Object rememberedListener = startRestartGroup.rememberedValue();
                if (linkContextChanged || rememberedListener == empty) {
                    rememberedListener = new ModifySubscriptionAction(context);
                    startRestartGroup.updateRememberedValue(rememberedListener);
                }
                LinkInteractionListener linkListener = (LinkInteractionListener) rememberedListener;
                // The link annotation wraps the styled text; the tag string is fixed and the same
                // for every match.
                int linkIndex = descriptionBuilder.pushLink(new LinkAnnotation.Clickable("\u4fee\u6539\u8ba2\u9605",
                        null, linkListener));
                try {
                    // Bold with underline marks the link text; the style sits inside the link and
                    // is popped before it.
                    int styleIndex = descriptionBuilder.pushStyle(new SpanStyle(0L, 0L, TextWeight.BOLD, null, null,
                            null, null, 0L, null, null, null, 0L, TextDecoration.Underline, null, 61435));
                    try {
                        descriptionBuilder.append(linkText);
                    } finally {
                        descriptionBuilder.pop(styleIndex);
                    }
                } finally {
                    descriptionBuilder.pop(linkIndex);
                }
                // Moving lastEnd past the closing asterisks drops the markers themselves from the
                // output.
                lastEnd = end;
            }
            startRestartGroup.endReplaceGroup();
            // Copies the tail after the last match; with no matches the whole description is
            // copied, and an empty description copies nothing.
            if (lastEnd < description.length()) {
                descriptionBuilder.append(description.substring(lastEnd));
            }
            AnnotatedString descriptionText = descriptionBuilder.toAnnotatedString();
            startRestartGroup.endReplaceGroup();
            // The built text is drawn at 14sp with the 1.66 line height, like the plain
            // descriptions in the other sections.
            TextHelper.Text(descriptionText, null, ColorResources_androidKt.colorResource(2131099920, startRestartGroup, 0), fontSize,
                    null, null, 0L, null, lineHeight, 0, false, 0, 0, null, null, null, startRestartGroup, 3072, 0,
                    261106);
            benefitList(userProfile, startRestartGroup, planFlags);
            startRestartGroup.endNode();
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new WechatProSectionRestart(userProfile, i));
        }
    }

    // Returns the plans with the current plan moved to the front
    public static final List<MemberPlan> sortedPlans(UserProfile userProfile) {
        // A null plan list is treated as empty, so the result is never null.
        List<MemberPlan> plans = userProfile.getPlans();
        if (plans == null) {
            plans = EmptyList.INSTANCE;
        }
        Number currentPlanId = userProfile.getCurrentPlanId();
        int i = 0;
        Number number;
        // Scans for the first plan whose id equals the current plan id; plans with a null id never
        // match, and later plans with the same id stay in place.
        if (currentPlanId != null) {
            long longValue = currentPlanId.longValue();
            Iterator<MemberPlan> iterator = plans.iterator();
            int index = 0;
            while (true) {
                if (!iterator.hasNext()) {
                    index = -1;
                    break;
                }
                Long id = iterator.next().getId();
                if (id != null && id.longValue() == longValue) {
                    break;
                }
                index++;
            }
            number = index;
            // No match gives index -1, which is turned into null so the original list is returned.
            if (index < 0) {
                number = null;
            }
        } else {
            number = null;
        }
        if (number != null) {
            int intValue = number.intValue();
            // Puts the matched plan in its own list; for ids 5, 7 and 9 with current id 9 this
            // holds the plan with id 9.
            List<MemberPlan> currentPlan = CollectionsKt.listOf(plans.get(intValue));
            ArrayList<MemberPlan> list = new ArrayList<>();
            for (MemberPlan plan : plans) {
                int next = i + 1;
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                // Copies every other plan in original order, skipping only the matched position,
                // giving 5 and 7 in the example.
                if (i != intValue) {
                    list.add(plan);
                }
                i = next;
            }
            // Joins the current plan in front of the rest, so the example returns ids 9, 5 and 7
            // as a new list.
            return CollectionsKt___CollectionsKt.plus(currentPlan, list);
        }
        // Without a current id, or without a matching plan, the input list itself is returned
        // unchanged.
        return plans;
    }
}
