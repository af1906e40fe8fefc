/*
 * Emits the top area of a Compose screen, and what it shows depends on view-model state. While
 * items are selected, it shows a count chip and a close button. Otherwise it shows a back button,
 * a membership badge or label, an optional device-status button, toolbar buttons with two menus,
 * and a sync banner below. invoke reads the drawer, busy and list states from NoteViewModel2,
 * picks a branch, and emits layout nodes in the strict open/close order the Composer requires. The
 * account's user info is loaded through AccountStore and reduced to one yes/no answer about active
 * membership, which chooses between the badge and the plain label. Menu visibility lives in
 * remembered MutableState flags that the toolbar button, the dismiss actions and the menu contents
 * share.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.node.LayoutNode;

import com.lorleto.prirelia.common.ui.main.DeviceItem;
import com.lorleto.prirelia.common.ui.main.MainComponents;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Composable body passed around as a Function3. It keeps the callbacks and states it needs in
 * final fields and reads them each time invoke runs, so one instance can be recomposed many times.
 */
public final class SubscriptionScreenContent implements Function3 {
    /**
     * Source of drawerState, busyState, listSource and syncProgress. It is also captured by the
     * header, menu and title actions, and compared with changedInstance, so a new instance
     * rebuilds the header click action.
     */
    public final NoteViewModel2 viewModel;
    /**
     * Used to reach AccountStore and captured by several click actions. A different Context
     * instance makes those remembered actions be rebuilt.
     */
    public final Context context;
    /**
     * Handed straight to MainComponents.NavigationIconButton at the start of the header row.
     */
    public final Function0 onBackClick;
    /**
     * Wired to the toolbar button built from pda.a(), which appears only when the list is not
     * titled.
     */
    public final Function0 onDismiss;
    /**
     * Holds the DeviceItem for the status button; a null value leaves that button out.
     */
    public final State uiState;
    /**
     * Receives the current DeviceItem through DeviceStatusClickAction when the status button is
     * clicked.
     */
    public final Function1 onActionClick;
    /**
     * CoroutineScope handed to both MoreMenuContent and SecondMenuContent; invoke itself launches
     * nothing on it.
     */
    public final CoroutineScope onNavigate;
    /**
     * SearchQueryState passed only to MoreMenuContent.
     */
    public final SearchQueryState billingClient;
    /**
     * Passed only to MoreMenuContent.
     */
    public final AnalyticsTracker analytics;

    /**
     * Stores each argument as given with no checks, so a null is not rejected here and only
     * surfaces when invoke or a click action reads that field.
     */
    public SubscriptionScreenContent(NoteViewModel2 viewModel, Context context, Function0 onBackClick, Function0 onDismiss, State uiState, Function1 onActionClick, CoroutineScope onNavigate, SearchQueryState billingClient, AnalyticsTracker analytics) {
        this.viewModel = viewModel;
        this.context = context;
        this.onBackClick = onBackClick;
        this.onDismiss = onDismiss;
        this.uiState = uiState;
        this.onActionClick = onActionClick;
        this.onNavigate = onNavigate;
        this.billingClient = billingClient;
        this.analytics = analytics;
    }

    /**
     * Runs once per composition or recomposition. The first argument is not read, the second is
     * the active Composer and the third carries the change flags. Every path that does not throw
     * returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Composer composer2 = (Composer) obj2;
        int intValue = (Integer) obj3;
        // shouldExecute gets false only when the flags masked with 17 equal 16, which lets the
        // Composer skip this body and jump to the group end in the final else. For example, flags
        // of 16 may skip, while 0 or 17 always run the body.
        if (composer2.shouldExecute((intValue & 17) != 16, intValue & 1)) {
            NoteViewModel2 viewModel = this.viewModel;
            // drawerState and its selection fields decide the first branch. listSource is read
            // further down through collectAsState, once in whichever branch runs.
            DrawerStateHolder refreshQueue = viewModel.drawerState;
            MutableState isBusy = viewModel.busyState;
            MutableStateFlow listSource = viewModel.listSource;
            MutableState selectionMode = refreshQueue.selectionMode;
            SnapshotStateList items = refreshQueue.selectedItems;
            // Read through getValue so the snapshot system observes it and recomposes this body
            // when selection mode flips.
            boolean selecting = (Boolean) selectionMode.getValue();
            Modifier.Companion modifier = Modifier.Companion;
            // Sentinel that rememberedValue returns when nothing is stored yet. Every remember
            // block below compares against it to create its value on first composition.
            Object empty = Composer.Companion.getEmpty();
            // The start arrangement and vertical centering are shared by every Row built in this
            // method.
            Arrangement.Horizontal arrangement = Arrangement.INSTANCE.getStart();
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            // Each branch runs inside its own replace group with a distinct key, so the Composer
            // can drop one subtree and insert the other when selection mode changes.
            if (selecting) {
                // Selection bar: number of selected items and a close button
                composer2.startReplaceGroup(2056349495);
                // A full-width Row 48 tall, with padding 16, holds the count chip, a weighted
                // spacer and the close icon.
                Modifier barSize = ComposeUnits.height(SizeKt.fillMaxWidth(modifier, 1.0F),
                        48.0F);
                e4h paddingDefaults = byj.a;
                Modifier barPadding = ComposeUnits.padding(barSize, 16.0F, 0.0F, 2);
                MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(arrangement, centerVertically, composer2, 48);
                // The composite key hash identifies this node's position in the composition. It is
                // stored on the node together with the measure policy, locals and modifier right
                // after the node is created or reused.
                int hashCode = Long.hashCode(composer2.getCompositeKeyHashCode());
                CompositionLocals:
                ;
                CompositionLocalMap localMap = composer2.getCurrentCompositionLocalMap();
                Modifier materialized = ComposedModifierKt.materializeModifier(composer2, barPadding);
                Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
                // Node emission needs an applier. invalidApplier reports its absence by throwing,
                // so the throw after it is not normally reached.
                if (composer2.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                    throw null;
                }
                // Every startReusableNode here is paired with one endNode once its children are
                // emitted. createNode runs on first insertion, and useNode reuses the existing
                // node on recomposition.
                composer2.startReusableNode();
                if (composer2.getInserting()) {
                    composer2.createNode(nodeConstructor);
                } else {
                    composer2.useNode();
                }
                // The setters run in a fixed order: measure policy, resolved locals, key hash, the
                // deactivated-node check, and then the modifier.
                NodeUpdater.set(composer2, ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy);
                NodeUpdater.set(composer2, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
                Integer hash = hashCode;
                NodeUpdater.set(composer2, ComposeUiNode.Companion.getSetCompositeKeyHash(), hash);
                NodeUpdater.reconcile(composer2, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                NodeUpdater.set(composer2, ComposeUiNode.Companion.getSetModifier(), materialized);
                int groupKey;
                int labelRes;
                // More than one selected item picks resource 2132019946 under group key
                // -642273637, while one or zero picks 2132019945 under -642173476. With 3 items
                // the chip reads "3 " followed by the first label; with 0 it reads "0 " followed
                // by the second.
                if (items.size() > 1) {
                    groupKey = -642273637;
                    labelRes = 2132019946;
                } else {
                    groupKey = -642173476;
                    labelRes = 2132019945;
                }
                String label = ResourceLookup.groupedString(composer2, groupKey, labelRes, composer2);
                // Colour 2131099962 is chosen when the list source currently holds
                // ListItem.Accented; otherwise colour 2131099779 is used.
                int colorRes = ((ListItem) SnapshotStateKt.collectAsState(listSource, null, composer2, 0, 1).getValue()) instanceof ListItem.Accented ? 2131099962 : 2131099779;
                String countText = items.size() + " " + label;
                long textColor = ColorResources_androidKt.colorResource(colorRes, composer2, 0);
                long backgroundColor = ColorResources_androidKt.colorResource(2131099795, composer2, 0);
                Color background = new Color(backgroundColor);
                // SelectionCountClickAction is remembered with no key, so one instance is kept for
                // as long as this branch stays composed.
                Object p2 = composer2.rememberedValue();
                if (p2 == empty) {
                    p2 = new SelectionCountClickAction();
                    composer2.updateRememberedValue(p2);
                }
                // The chip gets the count text, the chosen text colour, background colour
                // 2131099795 and the remembered click action.
                SettingsComposablesKt.TextChip(countText, textColor, background, (Function0) p2, composer2, 24576, 4);
                // The weighted spacer with fill set to true takes the free width, which pushes the
                // close button to the far end of the row.
                SpacerKt.Spacer(new LayoutWeightElement(1.0F, true), composer2, 0);
                Painter closeIcon = PainterResources_androidKt.painterResource(2131231483, composer2, 0);
                long iconTint = ColorResources_androidKt.colorResource(2131099795, composer2, 0);
                Color tint = new Color(iconTint);
                // changed compares the drawer state by equality, so an unequal drawer state
                // replaces the remembered DrawerStateAction. The action is built with the drawer
                // state and the value 2.
                boolean y = composer2.changed(refreshQueue);
                Object p3 = composer2.rememberedValue();
                if (y || p3 == empty) {
                    p3 = new DrawerStateAction(refreshQueue, 2);
                    composer2.updateRememberedValue(p3);
                }
                SettingsComposablesKt.PainterIconButton(null, closeIcon, 0.0F, false, false, 0L, tint, (Function0) p3, null, composer2, 64, 317);
                // Closes the Row node and then the selection group. These closes must match the
                // opens above, or the Composer's slot table goes out of step.
                composer2.endNode();
                composer2.endReplaceGroup();
            } else {
                // Non-selection layout: an outer full-width Box, then an inner padded Box with the
                // header Row inside it. After both boxes close come the busy indicator and the
                // optional sync banner.
                composer2.startReplaceGroup(2059056043);
                Modifier fillWidth = SizeKt.fillMaxWidth(modifier, 1.0F);
                Alignment topStart = Alignment.Companion.getTopStart();
                MeasurePolicy outerPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
                int hashCode = Long.hashCode(composer2.getCompositeKeyHashCode());
                CompositionLocalMap localMap = composer2.getCurrentCompositionLocalMap();
                Modifier materialized = ComposedModifierKt.materializeModifier(composer2, fillWidth);
                Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
                if (composer2.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                    throw null;
                }
                composer2.startReusableNode();
                if (composer2.getInserting()) {
                    composer2.createNode(nodeConstructor);
                } else {
                    composer2.useNode();
                }
                // The node setters are fetched once here and reused by every nested node in this
                // branch, and nodeConstructor from above is reused as well.
                Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                NodeUpdater.set(composer2, setMeasurePolicy, outerPolicy);
                Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                NodeUpdater.set(composer2, setLocalMap, localMap);
                Integer hash = hashCode;
                Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                NodeUpdater.set(composer2, setHash, hash);
                Function1 applyCheck = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
                NodeUpdater.reconcile(composer2, applyCheck);
                Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                NodeUpdater.set(composer2, setModifier, materialized);
                // Inner Box with full width and padding 16. The title text, when present, is
                // placed in it after the header Row.
                Modifier innerWidth = SizeKt.fillMaxWidth(modifier, 1.0F);
                e4h paddingDefaults = byj.a;
                Modifier innerPadding = ComposeUnits.padding(innerWidth, 16.0F, 0.0F, 2);
                MeasurePolicy innerPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
                int hashCode1 = Long.hashCode(composer2.getCompositeKeyHashCode());
                CompositionLocalMap localMap1 = composer2.getCurrentCompositionLocalMap();
                Modifier materialized1 = ComposedModifierKt.materializeModifier(composer2, innerPadding);
                if (composer2.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                    throw null;
                }
                composer2.startReusableNode();
                if (composer2.getInserting()) {
                    composer2.createNode(nodeConstructor);
                } else {
                    composer2.useNode();
                }
                NodeUpdater.set(composer2, setMeasurePolicy, innerPolicy);
                NodeUpdater.set(composer2, setLocalMap, localMap1);
                // setKeyHash receives the hash, the setter and the deactivated-node check
                // together, where other nodes call set and reconcile separately.
                NodeUpdater.setKeyHash(hashCode1, composer2, setHash, composer2, applyCheck);
                NodeUpdater.set(composer2, setModifier, materialized1);
                // Visibility flag for the first menu. It is remembered before the titled check, so
                // it keeps its value when the list switches between titled and untitled.
                // ShowMenuAction, DismissMenuAction and MoreMenuContent all share this one
                // instance.
                Object p4 = composer2.rememberedValue();
                if (p4 == empty) {
                    p4 = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                    composer2.updateRememberedValue(p4);
                }
                MutableState mutableState = (MutableState) p4;
                // True when the list source holds ListItem.Titled. It disables the header click,
                // hides the membership area and the device and toolbar controls, and shows
                // TitleActions and the centred title instead.
                boolean titled = SnapshotStateKt.collectAsState(listSource, null, composer2, 0, 1).getValue() instanceof ListItem.Titled;
                Context context = this.context;
                o3e plansFlow = AccountStore.get(context).userInfoFlow;
                // changedInstance compares by identity, so a different flow object from
                // AccountStore builds a new FirstUserInfoLoader, while the same object keeps the
                // old one.
                boolean q = composer2.changedInstance(plansFlow);
                Object p5 = composer2.rememberedValue();
                if (q || p5 == empty) {
                    p5 = new FirstUserInfoLoader((Flow) plansFlow, null);
                    composer2.updateRememberedValue(p5);
                }
                Function2 loader = (Function2) p5;
                // runBlocking runs the remembered loader to completion on the composing thread on
                // every pass through here. Its result is handed to uru.a along with the flow, and
                // the returned State is read later as a UserProfile2 that may be null.
                State state = uru.a(plansFlow, BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, loader), null, composer2, 0, 2);
                // Header row: full width, 56 tall, clipped to a circle shape with background
                // colour 2131099795, clickable only when untitled, then padded by 8.
                Modifier headerShape = ClipKt.clip(ComposeUnits.height(SizeKt.fillMaxWidth(modifier,
                        1.0F), 56.0F), RoundedCornerShapeKt.getCircleShape());
                long headerColor = ColorResources_androidKt.colorResource(2131099795, composer2, 0);
                lqq.a rectangle = RectangleShapeKt.getRectangleShape();
                Modifier headerBackground = ComposeUnits.background(headerShape, headerColor, rectangle);
                boolean clickEnabled = !titled;
                // A non-short-circuit or is used so that both keys are checked and recorded by the
                // Composer on every pass. A change in either one rebuilds HeaderClickAction.
                boolean zQ = composer2.changedInstance(context) | composer2.changedInstance(viewModel);
                Object p6 = composer2.rememberedValue();
                if (zQ || p6 == empty) {
                    p6 = new HeaderClickAction(context, viewModel);
                    composer2.updateRememberedValue(p6);
                }
                Modifier headerModifier = ComposeUnits.padding(ComposeUnits.clickable(headerBackground, clickEnabled, null, null, (Function0) p6, 14), 8.0F, 0.0F, 2);
                MeasurePolicy headerPolicy = RowKt.rowMeasurePolicy(arrangement, centerVertically, composer2, 48);
                int hashCode2 = Long.hashCode(composer2.getCompositeKeyHashCode());
                CompositionLocalMap localMap2 = composer2.getCurrentCompositionLocalMap();
                Modifier materialized2 = ComposedModifierKt.materializeModifier(composer2, headerModifier);
                if (composer2.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                    throw null;
                }
                composer2.startReusableNode();
                if (composer2.getInserting()) {
                    composer2.createNode(nodeConstructor);
                } else {
                    composer2.useNode();
                }
                NodeUpdater.set(composer2, setMeasurePolicy, headerPolicy);
                NodeUpdater.set(composer2, setLocalMap, localMap2);
                NodeUpdater.setKeyHash(hashCode2, composer2, setHash, composer2, applyCheck);
                NodeUpdater.set(composer2, setModifier, materialized2);
                // The back button comes first in the header, before the weighted Row.
                MainComponents.NavigationIconButton(onBackClick, composer2, 0);
                // This weighted Row fills the space between the back button and the trailing
                // controls, and holds the badge or label.
                LayoutWeightElement fillWeight = new LayoutWeightElement(1.0F, true);
                MeasurePolicy weightPolicy = RowKt.rowMeasurePolicy(arrangement, centerVertically, composer2, 48);
                int hashCode3 = Long.hashCode(composer2.getCompositeKeyHashCode());
                CompositionLocalMap localMap3 = composer2.getCurrentCompositionLocalMap();
                Modifier materialized3 = ComposedModifierKt.materializeModifier(composer2, fillWeight);
                if (composer2.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                    throw null;
                }
                composer2.startReusableNode();
                if (composer2.getInserting()) {
                    composer2.createNode(nodeConstructor);
                } else {
                    composer2.useNode();
                }
                NodeUpdater.set(composer2, setMeasurePolicy, weightPolicy);
                NodeUpdater.set(composer2, setLocalMap, localMap3);
                NodeUpdater.setKeyHash(hashCode3, composer2, setHash, composer2, applyCheck);
                NodeUpdater.set(composer2, setModifier, materialized3);
                SpacerKt.Spacer(ComposeUnits.width(modifier, 4.0F), composer2, 0);
                // Runs only for untitled lists. In the titled case an empty replace group keeps
                // the open/close count equal for the endReplaceGroup that follows both branches.
                if (!titled) {
                    composer2.startReplaceGroup(-1168336811);
                    UserProfile2 userProfile = (UserProfile2) state.getValue();
                    // The clock is read once, so every plan in the checks below is compared with
                    // the same instant.
                    long jCurrentTimeMillis = System.currentTimeMillis();
                    // Whether the user has a plan or membership that is active right now
                    boolean hasActiveMembership = false;
                    // A null profile leaves the flag false, so the badge is shown until user info
                    // arrives.
                    if (userProfile != null) {
                        List plans = userProfile.getPlans();
                        List activePlans = EmptyList.INSTANCE;
                        // A null plan list counts as empty and falls through to the profile-level
                        // membership fields further down.
                        if (plans == null) {
                            plans = activePlans;
                        }
                        if (!plans.isEmpty()) {
                            // The current plan's level, or 0 when there is no current plan, is the
                            // fallback for any plan whose own level is null or 0.
                            CurrentPlan currentPlan = userProfile.getCurrentPlan();
                            int memberLevel;
                            if (currentPlan != null) {
                                memberLevel = currentPlan.getMemberLevel();
                            } else {
                                memberLevel = 0;
                            }
                            // When the profile is not subscribed, the list stays EmptyList. No
                            // highest level is then found and no plan is picked, so the result is
                            // no membership even though plans exist.
                            if (userProfile.isSubscribed()) {
                                ArrayList arrayList = new ArrayList<>();
                                for (Object next : plans) {
                                    MemberPlan memberPlan = (MemberPlan) next;
                                    // A plan with no start time borrows the profile's member start
                                    // time only when it is the sole plan; with two or more plans,
                                    // the start stays null.
                                    Long startTime = memberPlan.getStartTime();
                                    if (startTime == null) {
                                        startTime = userProfile.getMemberStartTime();
                                        if (plans.size() != 1) {
                                            startTime = null;
                                        }
                                    }
                                    // The same rule applies to the end time: only a single plan
                                    // inherits the profile's member end time.
                                    Long endTime = memberPlan.getEndTime();
                                    if (endTime == null) {
                                        endTime = userProfile.getMemberEndTime();
                                        if (plans.size() != 1) {
                                            endTime = null;
                                        }
                                    }
                                    // A null start counts as 0 and therefore as already started. A
                                    // null end counts as 0 and therefore as expired, unless the
                                    // plan is lifetime.
                                    boolean started = (startTime != null ? startTime.longValue() : 0L) <= jCurrentTimeMillis;
                                    Integer subUnit = memberPlan.getSubUnit();
                                    int lifetimeValue = PlanPeriod.LIFETIME.getValue();
                                    boolean lifetime = subUnit != null && subUnit.intValue() == lifetimeValue;
                                    // Worked case with now = 1000: start 500 and end 2000 is kept,
                                    // and start 500 and end 900 is dropped. Start 1500 is dropped
                                    // even if lifetime, and a null start with a lifetime unit is
                                    // kept.
                                    if (started && (lifetime || (endTime != null ? endTime.longValue() : 0L) > jCurrentTimeMillis)) {
                                        arrayList.add(next);
                                    }
                                }
                                activePlans = arrayList;
                            }
                            // A plan level of 0 or none falls back to the current plan's level
                            Iterator it = activePlans.iterator();
                            Integer highestLevel;
                            // No active plan leaves highestLevel null, which later makes the
                            // candidate list empty and the result no membership.
                            if (!it.hasNext()) {
                                highestLevel = null;
                            } else {
                                Integer level = ((MemberPlan) it.next()).getMemberLevel();
                                highestLevel = level != null && level.intValue() != 0 ? level.intValue() : memberLevel;
                                while (it.hasNext()) {
                                    Integer nextLevel = ((MemberPlan) it.next()).getMemberLevel();
                                    Integer candidate = nextLevel != null && nextLevel.intValue() != 0 ? nextLevel.intValue() : memberLevel;
                                    // Keeps the largest effective level. With levels 2, 0 and 3
                                    // and a current-plan level of 5, the effective levels are 2, 5
                                    // and 3, and the highest is 5.
                                    if (highestLevel.compareTo(candidate) < 0) {
                                        highestLevel = candidate;
                                    }
                                }
                            }
                            // Keeps, in list order, every active plan whose effective level equals
                            // that highest level, as the candidates.
                            ArrayList arrayList2 = new ArrayList<>();
                            for (Object next : activePlans) {
                                Integer level = ((MemberPlan) next).getMemberLevel();
                                int effectiveLevel = level != null && level.intValue() != 0 ? level.intValue() : memberLevel;
                                if (highestLevel != null && effectiveLevel == highestLevel.intValue()) {
                                    arrayList2.add(next);
                                }
                            }
                            // The profile's current plan id wins when it matches a candidate's id;
                            // otherwise the first candidate is used.
                            Number selectedPlanId = userProfile.getCurrentPlanId();
                            MemberPlan planToUse = null;
                            if (selectedPlanId != null) {
                                long jLongValue = selectedPlanId.longValue();
                                for (Object next : arrayList2) {
                                    Long id = ((MemberPlan) next).getId();
                                    if (id != null && id.longValue() == jLongValue) {
                                        planToUse = (MemberPlan) next;
                                        break;
                                    }
                                }
                            }
                            if (planToUse == null) {
                                planToUse = (MemberPlan) CollectionsKt.firstOrNull(arrayList2);
                            }
                            Integer subUnit;
                            int planUnit;
                            // A missing plan or a null sub-unit counts as PlanPeriod.NONE, so
                            // membership is active only when the chosen plan has a sub-unit other
                            // than NONE.
                            if (planToUse != null && (subUnit = planToUse.getSubUnit()) != null) {
                                planUnit = subUnit;
                            } else {
                                planUnit = PlanPeriod.NONE.getValue();
                            }
                            hasActiveMembership = planUnit != PlanPeriod.NONE.getValue();
                        } else {
                            // Profile-level path for an empty plan list. It needs the profile to
                            // be subscribed, a membership other than NONE, and a start at or
                            // before now, with null counting as 0.
                            Long memberStartTime = userProfile.getMemberStartTime();
                            boolean started = (memberStartTime != null ? memberStartTime.longValue() : 0L) <= jCurrentTimeMillis;
                            boolean lifetime = userProfile.getMembership() == PlanPeriod.LIFETIME.getValue();
                            int membership;
                            if (userProfile.isSubscribed() && userProfile.getMembership() != PlanPeriod.NONE.getValue()
                                    && started) {
                                // Lifetime membership ignores the end time. Any other membership
                                // needs an end strictly after now, so a memberEndTime equal to
                                // now, or null, yields NONE.
                                if (!lifetime) {
                                    Long memberEndTime = userProfile.getMemberEndTime();
                                    if ((memberEndTime != null ? memberEndTime.longValue() : 0L) <= jCurrentTimeMillis) {
                                        membership = PlanPeriod.NONE.getValue();
                                    } else {
                                        membership = userProfile.getMembership();
                                    }
                                } else {
                                    membership = userProfile.getMembership();
                                }
                            } else {
                                membership = PlanPeriod.NONE.getValue();
                            }
                            hasActiveMembership = membership != PlanPeriod.NONE.getValue();
                        }
                    }
                    // Without active membership, a tinted clickable badge with an icon and bold
                    // text is shown; with it, only a plain text label in colour 2131099920.
                    if (!hasActiveMembership) {
                        composer2.startReplaceGroup(-1168257885);
                        // The badge background is colour 2131099779 at 0.17 alpha, clipped by the
                        // shape itr.c returns for the values 8, 100, 100 and 8.
                        Modifier badgeBackground = ComposeUnits.background(ClipKt.clip(modifier, itr.c(8.0F, 100.0F, 100.0F, 8.0F)),
                                ComposeUnits.copyAlpha(ColorResources_androidKt.colorResource(2131099779, composer2, 0), 0.17F), rectangle);
                        // ContextAction is rebuilt only when the Context instance changes, and it
                        // is built with the value 1.
                        boolean q2 = composer2.changedInstance(context);
                        Object p7 = composer2.rememberedValue();
                        if (q2 || p7 == empty) {
                            p7 = new ContextAction(context, 1);
                            composer2.updateRememberedValue(p7);
                        }
                        // The padding of 12 and 8 is applied after the click modifier, so the
                        // padded area lies inside the clickable bounds.
                        Modifier badgeModifier = ComposeUnits.padding(ComposeUnits.clickable(badgeBackground, false, null, null,
                                (Function0) p7, 15), 12.0F, 8.0F);
                        MeasurePolicy badgePolicy = RowKt.rowMeasurePolicy(arrangement, centerVertically, composer2, 48);
                        int hashCode4 = Long.hashCode(composer2.getCompositeKeyHashCode());
                        CompositionLocalMap localMap4 = composer2.getCurrentCompositionLocalMap();
                        Modifier materialized4 = ComposedModifierKt.materializeModifier(composer2, badgeModifier);
                        Function0 badgeConstructor = ComposeUiNode.Companion.getConstructor();
                        if (composer2.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                            throw null;
                        }
                        composer2.startReusableNode();
                        if (composer2.getInserting()) {
                            composer2.createNode(badgeConstructor);
                        } else {
                            composer2.useNode();
                        }
                        NodeUpdater.set(composer2, ComposeUiNode.Companion.getSetMeasurePolicy(), badgePolicy);
                        NodeUpdater.set(composer2, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap4);
                        Integer hash4 = hashCode4;
                        NodeUpdater.set(composer2, ComposeUiNode.Companion.getSetCompositeKeyHash(), hash4);
                        NodeUpdater.reconcile(composer2, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                        NodeUpdater.set(composer2, ComposeUiNode.Companion.getSetModifier(), materialized4);
                        // The icon is 17 square and uses the same colour, 2131099779, as the badge
                        // text and background tint.
                        Modifier badgeIconSize = ComposeUnits.size(modifier, 17.0F);
                        ComposeUnits.icon(PainterResources_androidKt.painterResource(2131231276, composer2, 0), null, badgeIconSize, ColorResources_androidKt.colorResource(2131099779, composer2, 0), composer2, 440,
                                0);
                        String badgeText = TextHelper.spacedString(8.0F, 2132019298, composer2, composer2, modifier);
                        FontWeight badgeWeight = FontWeight.Companion.getBold();
                        ComposeUnits.text(badgeText, null, ColorResources_androidKt.colorResource(2131099779, composer2, 0), TextUnitKt.getSp(14), null, badgeWeight, null, 0L, null, null,
                                0L, 0, false, 0, 0, null, null, composer2, 199680, 0, 131026);
                        // Closes the badge Row node and then its replace group.
                        composer2.endNode();
                        composer2.endReplaceGroup();
                    } else {
                        composer2.startReplaceGroup(-1166740807);
                        ComposeUnits.text(StringResources_androidKt.stringResource(2132019300, composer2, 0), null, ColorResources_androidKt.colorResource(2131099920, composer2, 0), TextUnitKt.getSp(16), null, null, null,
                                0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 3072, 0, 131058);
                        composer2.endReplaceGroup();
                    }
                } else {
                    composer2.startReplaceGroup(-1202921279);
                }
                // Closes the group opened by whichever branch of the titled check ran, then closes
                // the weighted Row node.
                composer2.endReplaceGroup();
                composer2.endNode();
                Alignment center = Alignment.Companion.getCenter();
                // Titled lists show TitleActions in place of the device status, the toolbar button
                // and the menus.
                if (titled) {
                    composer2.startReplaceGroup(-924723563);
                    MainComponents.TitleActions(viewModel, composer2, 0);
                    composer2.endReplaceGroup();
                } else {
                    composer2.startReplaceGroup(-923707104);
                    // A null DeviceItem emits an empty group and skips the status button, while
                    // the toolbar button and menus below are still shown.
                    DeviceItem deviceItem = (DeviceItem) uiState.getValue();
                    if (deviceItem == null) {
                        composer2.startReplaceGroup(-924327973);
                        composer2.endReplaceGroup();
                    } else {
                        composer2.startReplaceGroup(-924327972);
                        // Battery and Connection pick different content-description strings. Any
                        // other DeviceItem subtype throws gdm before any node is emitted.
                        boolean battery = deviceItem instanceof DeviceItem.Battery;
                        int descriptionRes;
                        if (battery) {
                            descriptionRes = 2132017392;
                        } else {
                            if (!(deviceItem instanceof DeviceItem.Connection)) {
                                throw new gdm();
                            }
                            descriptionRes = 2132017388;
                        }
                        String strA = StringResources_androidKt.stringResource(descriptionRes, composer2, 0);
                        // An outer Box, 40 square, centres an inner Box that fills it, is clipped
                        // to a circle, carries the description semantics and handles clicks.
                        Modifier statusSize = ComposeUnits.size(modifier, 40.0F);
                        MeasurePolicy statusPolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
                        int hashCode4 = Long.hashCode(composer2.getCompositeKeyHashCode());
                        CompositionLocalMap localMap4 = composer2.getCurrentCompositionLocalMap();
                        Modifier materialized4 = ComposedModifierKt.materializeModifier(composer2, statusSize);
                        Function0 statusConstructor = ComposeUiNode.Companion.getConstructor();
                        if (composer2.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                            throw null;
                        }
                        composer2.startReusableNode();
                        if (composer2.getInserting()) {
                            composer2.createNode(statusConstructor);
                        } else {
                            composer2.useNode();
                        }
                        Function2 statusMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                        NodeUpdater.set(composer2, statusMeasurePolicy, statusPolicy);
                        Function2 statusLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                        NodeUpdater.set(composer2, statusLocalMap, localMap4);
                        Integer hash4 = hashCode4;
                        Function2 statusHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        NodeUpdater.set(composer2, statusHash, hash4);
                        Function1 statusApplyCheck = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
                        NodeUpdater.reconcile(composer2, statusApplyCheck);
                        Function2 statusModifier = ComposeUiNode.Companion.getSetModifier();
                        NodeUpdater.set(composer2, statusModifier, materialized4);
                        Modifier modifierC2 = ClipKt.clip(SizeKt.fillMaxSize(modifier, 1.0F), RoundedCornerShapeKt.getCircleShape());
                        // The semantics block is rebuilt only when the description string changes,
                        // for example after a switch between Battery and Connection.
                        boolean y2 = composer2.changed(strA);
                        Object p8 = composer2.rememberedValue();
                        if (y2 || p8 == empty) {
                            p8 = new ContentDescriptionSemantics(strA, 0);
                            composer2.updateRememberedValue(p8);
                        }
                        Modifier modifierA = h2t.a(modifierC2, false, (Function1) p8);
                        Function1 singleParamCallback = this.onActionClick;
                        // changed on the callback and changedInstance on the item are both
                        // evaluated on every pass. Either one rebuilds DeviceStatusClickAction,
                        // which holds onActionClick and the item.
                        boolean zY = composer2.changed(singleParamCallback) | composer2.changedInstance(deviceItem);
                        Object p9 = composer2.rememberedValue();
                        if (zY || p9 == empty) {
                            p9 = new DeviceStatusClickAction(singleParamCallback, deviceItem);
                            composer2.updateRememberedValue(p9);
                        }
                        Modifier modifierB3 = ComposeUnits.clickable(modifierA, false, null, null, (Function0) p9, 15);
                        MeasurePolicy innerStatusPolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
                        int hashCode5 = Long.hashCode(composer2.getCompositeKeyHashCode());
                        CompositionLocalMap localMap5 = composer2.getCurrentCompositionLocalMap();
                        Modifier materialized5 = ComposedModifierKt.materializeModifier(composer2, modifierB3);
                        if (composer2.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                            throw null;
                        }
                        composer2.startReusableNode();
                        if (composer2.getInserting()) {
                            composer2.createNode(statusConstructor);
                        } else {
                            composer2.useNode();
                        }
                        NodeUpdater.set(composer2, statusMeasurePolicy, innerStatusPolicy);
                        NodeUpdater.set(composer2, statusLocalMap, localMap5);
                        NodeUpdater.setKeyHash(hashCode5, composer2, statusHash, composer2, statusApplyCheck);
                        NodeUpdater.set(composer2, statusModifier, materialized5);
                        // Battery draws BatteryStatus from level, charging and critical.
                        // Connection draws ConnectionStatus from connected and signal. Both
                        // indicators are 22 square.
                        if (battery) {
                            composer2.startReplaceGroup(-2097571437);
                            DeviceItem.Battery deviceItem2 = (DeviceItem.Battery) deviceItem;
                            BatteryStatusIndicator.BatteryStatus(deviceItem2.level, deviceItem2.charging, deviceItem2.critical, ComposeUnits.size(modifier, 22.0F), composer2, 27648,
                                    0);
                            composer2.endReplaceGroup();
                        } else {
                            if (!(deviceItem instanceof DeviceItem.Connection)) {
                                composer2.startReplaceGroup(-2097573709);
                                composer2.endReplaceGroup();
                                throw new gdm();
                            }
                            composer2.startReplaceGroup(-2097553264);
                            DeviceItem.Connection cardItem = (DeviceItem.Connection) deviceItem;
                            ConnectionStatusIcon.ConnectionStatus(cardItem.connected, cardItem.signal, ComposeUnits.size(modifier, 22.0F), composer2, 3456, 0);
                            composer2.endReplaceGroup();
                        }
                        // The two endNode calls close the inner and then the outer status box, and
                        // a spacer 4 wide then separates them from the next button.
                        composer2.endNode();
                        composer2.endNode();
                        SpacerKt.Spacer(ComposeUnits.width(modifier, 4.0F), composer2, 0);
                        Unit unit = Unit.INSTANCE;
                        composer2.endReplaceGroup();
                    }
                    // Shown for every untitled list, whether or not a DeviceItem is present.
                    MainComponents.ToolbarIconButton(pda.a(), onDismiss, composer2);
                    SpacerKt.Spacer(ComposeUnits.width(modifier, 16.0F), composer2, 0);
                    // A plain Box wraps the more button and both il0.a calls, so all three are
                    // emitted inside the same node.
                    MeasurePolicy menuPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
                    int hashCode4 = Long.hashCode(composer2.getCompositeKeyHashCode());
                    CompositionLocalMap localMap4 = composer2.getCurrentCompositionLocalMap();
                    Modifier materialized4 = ComposedModifierKt.materializeModifier(composer2, modifier);
                    Function0 menuConstructor = ComposeUiNode.Companion.getConstructor();
                    if (composer2.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                        throw null;
                    }
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(menuConstructor);
                    } else {
                        composer2.useNode();
                    }
                    NodeUpdater.set(composer2, ComposeUiNode.Companion.getSetMeasurePolicy(), menuPolicy);
                    NodeUpdater.set(composer2, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap4);
                    Integer hash4 = hashCode4;
                    NodeUpdater.set(composer2, ComposeUiNode.Companion.getSetCompositeKeyHash(), hash4);
                    NodeUpdater.reconcile(composer2, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                    NodeUpdater.set(composer2, ComposeUiNode.Companion.getSetModifier(), materialized4);
                    // Lazily built "more" icon, cached in a static field
                    ImageVector imageVectorA = wyl.a;
                    // Built on the first pass only; later passes, and other instances, read the
                    // vector already stored in wyl.a.
                    if (imageVectorA == null) {
                        ImageVector.a imageVectorBuilder = new ImageVector.a("Filled.MoreVert", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int defaultFillType = u5y.a;
                        j5v fill = new j5v(Color.b);
                        xap xap1 = jt.a(12.0F, 8.0F);
                        xap1.c(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                        xap1.k(-0.9F, -2.0F, -2.0F, -2.0F);
                        xap1.k(-2.0F, 0.9F, -2.0F, 2.0F);
                        xap1.k(0.9F, 2.0F, 2.0F, 2.0F);
                        xap1.a();
                        xap1.h(12.0F, 10.0F);
                        xap1.c(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                        xap1.k(0.9F, 2.0F, 2.0F, 2.0F);
                        xap1.k(2.0F, -0.9F, 2.0F, -2.0F);
                        xap1.k(-0.9F, -2.0F, -2.0F, -2.0F);
                        xap1.a();
                        xap1.h(12.0F, 16.0F);
                        xap1.c(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                        xap1.k(0.9F, 2.0F, 2.0F, 2.0F);
                        xap1.k(2.0F, -0.9F, 2.0F, -2.0F);
                        xap1.k(-0.9F, -2.0F, -2.0F, -2.0F);
                        xap1.a();
                        ((ImageVector.a) null).a(imageVectorBuilder, xap1.a, fill);
                        imageVectorA = imageVectorBuilder.b();
                        wyl.a = imageVectorA;
                    }
                    // ShowMenuAction is keyed only on Context. The flag it receives is remembered
                    // without a key, so that flag's identity stays the same across passes.
                    boolean zQ2 = composer2.changedInstance(context);
                    Object p10 = composer2.rememberedValue();
                    if (zQ2 || p10 == empty) {
                        p10 = new ShowMenuAction(mutableState, context);
                        composer2.updateRememberedValue(p10);
                    }
                    MainComponents.ToolbarIconButton(imageVectorA, (Function0) p10, composer2);
                    // Visibility flag for the second menu. It is remembered inside the untitled
                    // group, so it is forgotten when the list becomes titled and starts again as
                    // false when the list returns to untitled.
                    Object p11 = composer2.rememberedValue();
                    if (p11 == empty) {
                        p11 = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                        composer2.updateRememberedValue(p11);
                    }
                    MutableState mutableState3 = (MutableState) p11;
                    // Packed (x = 0, y = 12) offset for the dropdown menus
                    long jA = (long) Float.floatToRawIntBits(0.0F) << 32
                            | Float.floatToRawIntBits(12.0F) & 0xffffffffL;
                    // Read through getValue, so changes made by the show and dismiss actions
                    // recompose this call.
                    boolean zBooleanValue = (Boolean) mutableState.getValue();
                    Object p12 = composer2.rememberedValue();
                    // DismissMenuAction has no key; it closes over the first flag, whose identity
                    // never changes.
                    if (p12 == empty) {
                        p12 = new DismissMenuAction(mutableState);
                        composer2.updateRememberedValue(p12);
                    }
                    Function0 dismissMenu = (Function0) p12;
                    // A new MoreMenuContent is built on each pass with both flags and the scope,
                    // billingClient and analytics fields. rememberComposableLambda keeps one
                    // lambda object under key -1776784550 and updates its body, so il0.a sees a
                    // stable lambda.
                    MoreMenuContent menuContent = new MoreMenuContent(viewModel, context, mutableState, this.onNavigate, this.billingClient, mutableState3, this.analytics);
                    // il0.a receives the first flag's current value, the dismiss action and the
                    // packed offset, along with the content lambda.
                    il0.a(zBooleanValue, dismissMenu, null, jA, null, null, ComposableLambdaKt.rememberComposableLambda(-1776784550, true, menuContent, composer2, 0), composer2,
                            1572912, 52);
                    // Same packing as the first offset. The raw bits of 0.0F, which are 0, go in
                    // the high 32 bits, and those of 12.0F, 0x41400000, go in the low 32 bits,
                    // giving 0x0000000041400000. The mask stops a negative low value from
                    // sign-extending over the high half.
                    long offset2 = (long) Float.floatToRawIntBits(0.0F) << 32
                            | Float.floatToRawIntBits(12.0F) & 0xffffffffL;
                    boolean zBooleanValue2 = (Boolean) mutableState3.getValue();
                    Object p13 = composer2.rememberedValue();
                    if (p13 == empty) {
                        p13 = new DismissSecondMenuAction(mutableState3);
                        composer2.updateRememberedValue(p13);
                    }
                    // The second il0.a call mirrors the first, using the second flag,
                    // DismissSecondMenuAction and SecondMenuContent; SecondMenuContent also
                    // receives the first flag, the view model and the context.
                    il0.a(zBooleanValue2, (Function0) p13, null, offset2, null, null,
                            ComposableLambdaKt.rememberComposableLambda(1840048145, true, new SecondMenuContent(this.onNavigate, mutableState3, viewModel, context), composer2, 0), composer2, 1572912, 52);
                    // Closes the menu Box node, then the untitled replace group.
                    composer2.endNode();
                    composer2.endReplaceGroup();
                }
                // Closes the header Row node.
                composer2.endNode();
                // The title text is placed in the inner Box after the header, at half the width,
                // in a semibold 17 sp style with colour 2131100945. Untitled lists get an empty
                // group.
                if (titled) {
                    composer2.startReplaceGroup(653519389);
                    Modifier modifierG2 = SizeKt.fillMaxWidth(BoxScopeInstance.INSTANCE.b(modifier, center), 0.5F);
                    ComposeUnits.text(StringResources_androidKt.stringResource(2132020050, composer2, 0), modifierG2, ColorResources_androidKt.colorResource(2131100945, composer2, 0), TextUnitKt.getSp(17), null, FontWeight.Companion.getSemiBold(), null, 0L,
                            null, oaw.a(), 0L, 2, false, 1, 0, null, null, composer2, 199680, 3120, 120272);
                } else {
                    composer2.startReplaceGroup(590665897);
                }
                composer2.endReplaceGroup();
                // The two endNode calls close the inner padded Box and then the outer full-width
                // Box, in that order.
                composer2.endNode();
                composer2.endNode();
                // The busy indicator is always emitted with the current busy flag, after the boxes
                // and before the optional banner.
                MainComponents.BusyIndicator((Boolean) isBusy.getValue(), null, composer2, 0);
                if ((Boolean) isBusy.getValue()) {
                    composer2.startReplaceGroup(2090952036);
                    ybv syncProgress = viewModel.syncProgress;
                    TaskState initial = TaskState.INITIAL;
                    // uru.a gets the view model's syncProgress with TaskState.INITIAL as its
                    // second argument, and the result is read as a TaskState.
                    TaskState progress = (TaskState) uru.a(syncProgress, initial, null, composer2, 0, 2).getValue();
                    // Sync banner only while a large metadata sync is running
                    if (progress.status == SyncStatus.METADATA && progress.total >= 10) {
                        // With status METADATA, a total of 10 qualifies and 9 does not. No
                        // startReplaceGroup appears on this path before the endReplaceGroup that
                        // follows the banner, so the group that call closes is the one spacerGroup
                        // opens with key 2091305002.
                        RowStyle.spacerGroup(24.0F, 2091305002, composer2, composer2, modifier);
                        // Banner row: padded 16, full width, 40 tall, clipped to a circle shape
                        // with background colour 2131099930, then given inner padding 12.
                        Modifier modifierH2 = ComposeUnits.padding(ComposeUnits.background(ClipKt.clip(ComposeUnits.height(SizeKt.fillMaxWidth(ComposeUnits.padding(modifier,
                                16.0F, 0.0F, 2), 1.0F), 40.0F), RoundedCornerShapeKt.getCircleShape()), ColorResources_androidKt.colorResource(2131099930, composer2, 0), rectangle), 12.0F, 0.0F,
                                2);
                        MeasurePolicy bannerPolicy = RowKt.rowMeasurePolicy(arrangement, centerVertically, composer2, 48);
                        int hashCode4 = Long.hashCode(composer2.getCompositeKeyHashCode());
                        CompositionLocalMap localMap4 = composer2.getCurrentCompositionLocalMap();
                        Modifier materialized4 = ComposedModifierKt.materializeModifier(composer2, modifierH2);
                        Function0 bannerConstructor = ComposeUiNode.Companion.getConstructor();
                        if (composer2.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                            throw null;
                        }
                        composer2.startReusableNode();
                        if (composer2.getInserting()) {
                            composer2.createNode(bannerConstructor);
                        } else {
                            composer2.useNode();
                        }
                        NodeUpdater.set(composer2, ComposeUiNode.Companion.getSetMeasurePolicy(), bannerPolicy);
                        NodeUpdater.set(composer2, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap4);
                        Integer hash4 = hashCode4;
                        NodeUpdater.set(composer2, ComposeUiNode.Companion.getSetCompositeKeyHash(), hash4);
                        NodeUpdater.reconcile(composer2, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                        NodeUpdater.set(composer2, ComposeUiNode.Companion.getSetModifier(), materialized4);
                        // One colour, 2131099779, tints both the cloud icon and the progress text.
                        long a4 = ColorResources_androidKt.colorResource(2131099779, composer2, 0);
                        Modifier modifierN2 = ComposeUnits.size(modifier, 19.0F);
                        // Lazily built cloud icon, cached in a static field
                        ImageVector imageVector = g9c.a;
                        // Built on first use and stored in g9c.a, so later passes reuse the
                        // vector.
                        if (imageVector == null) {
                            ImageVector.a imageVectorBuilder2 = new ImageVector.a("Filled.Cloud", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int defaultFillType = u5y.a;
                            j5v fill2 = new j5v(Color.b);
                            xap xap12 = jt.a(19.35F, 10.04F);
                            xap12.b(18.67F, 6.59F, 15.64F, 4.0F, 12.0F, 4.0F);
                            xap12.b(9.11F, 4.0F, 6.6F, 5.64F, 5.35F, 8.04F);
                            xap12.b(2.34F, 8.36F, 0.0F, 10.91F, 0.0F, 14.0F);
                            xap12.c(0.0F, 3.31F, 2.69F, 6.0F, 6.0F, 6.0F);
                            xap12.e(13.0F);
                            xap12.c(2.76F, 0.0F, 5.0F, -2.24F, 5.0F, -5.0F);
                            xap12.c(0.0F, -2.64F, -2.05F, -4.78F, -4.65F, -4.96F);
                            xap12.a();
                            ((ImageVector.a) null).a(imageVectorBuilder2, xap12.a, fill2);
                            imageVector = imageVectorBuilder2.b();
                            g9c.a = imageVector;
                        }
                        ComposeUnits.icon(imageVector, null, modifierN2, a4, composer2, 432, 0);
                        SpacerKt.Spacer(ComposeUnits.width(modifier, 8.0F), composer2, 0);
                        // Progress is read again from syncProgress for the text. With done 3 and
                        // total 12, the text is the resource string followed by ": 3/12...".
                        TaskState value = (TaskState) uru.a(viewModel.syncProgress, initial, null, composer2, 0, 2).getValue();
                        String progressText = StringResources_androidKt.stringResource(2132020141, composer2, 0) + ": " + value.done + "/" + value.total + "...";
                        long textSize = TextUnitKt.getSp(14);
                        FontWeight fontWeight = FontWeight.b;
                        ComposeUnits.text(progressText, null, a4, textSize, null, ((FontWeight.a) null).a(), null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, null, composer2, 199680, 0, 131026);
                        // Closes the banner Row node. The group end that follows matches either
                        // the banner's group or the empty group used for a small or non-metadata
                        // sync.
                        composer2.endNode();
                    } else {
                        composer2.startReplaceGroup(2027064601);
                    }
                    composer2.endReplaceGroup();
                } else {
                    // When not busy, an empty group with the same key as the small-sync case keeps
                    // the following endReplaceGroup balanced.
                    composer2.startReplaceGroup(2027064601);
                }
                composer2.endReplaceGroup();
                // Closes the non-selection replace group opened at the start of this branch.
                composer2.endReplaceGroup();
            }
        } else {
            // Skipping leaves this body's groups and nodes exactly as they were after the last
            // run.
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
