/*
 * Compose UI for choosing how a scheduled task repeats. RepeatOptionsSheet owns the editing state:
 * a category, a weekday set, a month-day set, an interval and a frequency index. These are
 * reseeded from the incoming rule when the rule or visibility changes, and the category decides
 * which of four sheets is visible. Every sheet goes through DialogKt.FlatActionSheet with a body
 * lambda, and the confirm actions are built from onSelected and the shared states.
 * applyRepeatChange derives an updated rule from an existing one and those states and passes it to
 * onSelected. Each composable records in a bit mask which arguments changed and skips its body
 * when none did.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.time.DayOfWeek;
import java.time.LocalDateTime;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.collections.EmptySet;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import kotlin.collections.CollectionsKt;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;

public final class ScheduledTaskRepeatSheetKt {

    /**
     * Built from all seven DayOfWeek constants in their enum order, Monday first.
     */
    public static final List<DayOfWeek> EnumEntries = o61.K(DayOfWeek.values());

    /**
     * Fixed order of frequencies; a frequency's position here is the value kept in the frequency
     * index state, so HOURLY is 0, DAILY 1, WEEKLY 2 and MONTHLY 3.
     */
    public static final List<RecurrenceRule.RecurrenceFrequency> repeatTypes;

    static {
        RecurrenceRule.RecurrenceFrequency[] elements = new RecurrenceRule.RecurrenceFrequency[]{
                RecurrenceRule.RecurrenceFrequency.HOURLY,
                RecurrenceRule.RecurrenceFrequency.DAILY,
                RecurrenceRule.RecurrenceFrequency.WEEKLY,
                RecurrenceRule.RecurrenceFrequency.MONTHLY};
        repeatTypes = CollectionsKt.listOf(elements);
    }

    /**
     * Custom repeat sheet that forwards visibility and onDismiss to FlatActionSheet and lets
     * RepeatSheetContentBody draw the interval and frequency controls from the pending values. It
     * keeps no state of its own, so a change only shows once the caller stores it through
     * onIntervalChange or onFrequencyChange and passes the new value back in.
     */
    public static final void RepeatSheetContent(boolean visible, Object baseRule, int pendingInterval, int maxInterval,
                                                int pendingFrequencyIndex, Function0<Unit> onBack, Function0<Unit> onDismiss,
                                                Function1<? super Integer, Unit> onIntervalChange,
                                                Function1<? super Integer, Unit> onFrequencyChange, Function0<Unit> onFinish,
                                                Composer composer, int $changed) {
        Composer $composer = composer.startRestartGroup(1610464548);
        int $dirty;
        // Each argument owns a three-bit slot in $changed, starting at bit 1. A zero slot means
        // the caller did not know, so the value is compared here and 4 (different) or 2 (same) is
        // written, shifted to that slot: visible at bits 1-3, baseRule at bits 4-6, and so on up
        // to onFinish at bits 28-30.
        if (($changed & 6) == 0) {
            $dirty = ($composer.changed(visible) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= $composer.changedInstance(baseRule) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            $dirty |= $composer.changed(pendingInterval) ? 256 : 128;
        }
        if (($changed & 0xc00) == 0) {
            $dirty |= $composer.changed(maxInterval) ? 2048 : 1024;
        }
        if (($changed & 0x6000) == 0) {
            $dirty |= $composer.changed(pendingFrequencyIndex) ? 16384 : 8192;
        }
        if ((0x30000 & $changed) == 0) {
            $dirty |= $composer.changedInstance(onBack) ? 131072 : 65536;
        }
        if ((0x180000 & $changed) == 0) {
            $dirty |= $composer.changedInstance(onDismiss) ? 1048576 : 524288;
        }
        if ((0xc00000 & $changed) == 0) {
            $dirty |= $composer.changedInstance(onIntervalChange) ? 8388608 : 4194304;
        }
        if ((0x6000000 & $changed) == 0) {
            $dirty |= $composer.changedInstance(onFrequencyChange) ? 67108864 : 33554432;
        }
        if ((0x30000000 & $changed) == 0) {
            $dirty |= $composer.changedInstance(onFinish) ? 536870912 : 268435456;
        }
        // Skips the body when no argument changed
        if ($composer.shouldExecute((0x12492493 & $dirty) != 306783378, $dirty & 1)) {
            // Four labels, as many as there are entries in repeatTypes, read from string resources
            // during this composition and handed to the body lambda.
            List items = CollectionsKt.listOf(new String[]{StringResources_androidKt.stringResource(2132020426, $composer, 0), StringResources_androidKt.stringResource(2132020425, $composer, 0),
                    StringResources_androidKt.stringResource(2132020366, $composer, 0), StringResources_androidKt.stringResource(2132020387, $composer, 0)});
            // visible keeps slot 0. onDismiss moves from slot 6 (bits 19-21) to FlatActionSheet's
            // slot 5 by shifting right 3. 0xc00030 marks the constant true argument and the
            // content lambda as unchanged.
            DialogKt.FlatActionSheet(visible, true, false, 0L, false, onDismiss, null,
                    ComposableLambdaKt.rememberComposableLambda(-1410747934, true, new RepeatSheetContentBody(onBack, onFinish, baseRule, visible,
                            maxInterval, pendingInterval, onIntervalChange, pendingFrequencyIndex, onFrequencyChange,
                            items), $composer, 0),
                    $composer, $dirty & 0xe | 0xc00030 | $dirty >> 3 & 0x70000, 92);
        } else {
            // Skipping keeps the nodes and remembered values from the last run untouched.
            $composer.skipToGroupEnd();
        }
        // A scope comes back only when the body read observable state. The restart object then
        // calls this function again with the same arguments and the original $changed when that
        // state changes.
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new RepeatSheetContentRestart(visible, baseRule, pendingInterval, maxInterval,
                    pendingFrequencyIndex, onBack, onDismiss, onIntervalChange, onFrequencyChange, onFinish, $changed));
        }
    }

    /**
     * Round 40-unit chip with centered text that calls onClick on tap. selected picks both the
     * background color and the text color.
     */
    public static final void TaskTitleRow(int $changed, Composer composer, Function0 onClick, String text, boolean selected) {
        Composer $composer = composer.startRestartGroup(2013273168);
        // All three arguments are compared every time and ORed into the caller's bits, rather than
        // only when the caller's slot is zero.
        int $dirty = $changed | ($composer.changed(text) ? 4 : 2) | ($composer.changed(selected) ? 32 : 16)
                | ($composer.changedInstance(onClick) ? 256 : 128);
        // Example: text same (2), selected same (16) and onClick same (128) give 146, which is
        // 0x92; masked with 0x93 it equals 146, so the body is skipped. A 'different' value in any
        // slot, or the force bit, breaks the match and runs the body.
        if ($composer.shouldExecute(($dirty & 0x93) != 146, $dirty & 1)) {
            // The modifier is built in this order: size 40, clip to a circle, a background chosen
            // by selected, then clickable.
            Modifier buttonModifier = ComposeUnits.clickable(ComposeUnits.background(ClipKt.clip(ComposeUnits.size(Modifier.Companion,
                    40.0F), RoundedCornerShapeKt.getCircleShape()),
                    selected ? ColorSelector.groupedColor($composer, 2020237742, 2131099920, $composer, false)
                    : ColorSelector.groupedColor($composer, 2020238896, 2131099795, $composer, false), RectangleShapeKt.getRectangleShape()),
                    false, null, null, onClick, 15);
            // Box layout that centers its single child.
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int keyHash = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            Modifier compositeModifier = ComposedModifierKt.materializeModifier($composer, buttonModifier);
            Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
            // A missing applier means this is not running inside a UI composition; invalidApplier
            // throws, so the throw after it is not reached.
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            // Emits the layout node: it creates the node on first insertion or reuses the existing
            // one. It then sets the measure policy, composition locals, key hash and modifier, and
            // the child text is emitted before endNode closes it.
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(nodeConstructor);
            } else {
                $composer.useNode();
            }
            NodeUpdater.set($composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
            NodeUpdater.set($composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
            Integer keyHashValue = keyHash;
            NodeUpdater.set($composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), keyHashValue);
            NodeUpdater.reconcile($composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set($composer, ComposeUiNode.Companion.getSetModifier(), compositeModifier);
            // The text color also flips with selected. $dirty & 0xe passes text's slot through
            // unchanged, and 0xc00 marks the font size as unchanged.
            ComposeUnits.text(text, null,
                    selected ? ColorSelector.groupedColor($composer, 120954760, 2131100902, $composer, false)
                    : ColorSelector.groupedColor($composer, 120955912, 2131099920, $composer, false),
                    TextUnitKt.getSp(16), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer,
                    $dirty & 0xe | 0xc00, 0, 131058);
            $composer.endNode();
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new TaskTitleRowRestart($changed, onClick, text, selected));
        }
    }

    /**
     * Month-day picker sheet. The selected set and all callbacks go unchanged to
     * MonthlyDaysSheetBody, so the caller keeps the set and receives replacements through
     * onDayClick.
     */
    public static final void MonthlyDaysSheet(boolean visible, Set<Integer> selectedDays, Function0<Unit> onBack,
                                              Function0<Unit> onDismiss, Function1<? super Set<Integer>, Unit> onDayClick,
                                              Function0<Unit> onFinish, Composer composer, int $changed) {
        Composer $composer = composer.startRestartGroup(-401872134);
        int $dirty;
        // Same per-slot scheme as the other sheets: a slot is compared only when the caller left
        // it at zero.
        if (($changed & 6) == 0) {
            $dirty = ($composer.changed(visible) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= $composer.changedInstance(selectedDays) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            $dirty |= $composer.changedInstance(onBack) ? 256 : 128;
        }
        if (($changed & 0xc00) == 0) {
            $dirty |= $composer.changedInstance(onDismiss) ? 2048 : 1024;
        }
        if (($changed & 0x6000) == 0) {
            $dirty |= $composer.changedInstance(onDayClick) ? 16384 : 8192;
        }
        if ((0x30000 & $changed) == 0) {
            $dirty |= $composer.changedInstance(onFinish) ? 131072 : 65536;
        }
        // 0x12493 covers the force bit and the low bit of each of the six slots; 74898 (0x12492)
        // is the pattern in which every slot reads 'same'.
        if ($composer.shouldExecute((0x12493 & $dirty) != 74898, $dirty & 1)) {
            // onDismiss sits in slot 3 (bits 10-12) here and is shifted left 6 into
            // FlatActionSheet's slot 5 (bits 16-18).
            DialogKt.FlatActionSheet(visible, true, false, 0L, false, onDismiss, null,
                    ComposableLambdaKt.rememberComposableLambda(1516944252, true, new MonthlyDaysSheetBody(selectedDays, onBack, onFinish, onDayClick), $composer, 0),
                    $composer, $dirty & 0xe | 0xc00030 | $dirty << 6 & 0x70000, 92);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new MonthlyDaysSheetRestart(visible, selectedDays, onBack, onDismiss, onDayClick, onFinish,
                    $changed));
        }
    }

    /**
     * Repeat option list sheet. It reads the Android Context from composition locals and passes
     * it, the rule and both callbacks to RepeatDateSheetBody.
     */
    public static final void RepeatDateSheet(int $changed, Composer composer, Function0 onDismiss, Function1 onValueChanged,
                                             RecurrenceRule recurrenceRule, boolean visible) {
        Composer $composer = composer.startRestartGroup(593549629);
        int $dirty = $changed | ($composer.changed(visible) ? 4 : 2);
        // recurrenceRule is compared only when the caller left its slot empty, while visible and
        // onValueChanged are always compared. onDismiss is never compared here and relies on the
        // caller's bits.
        int $dirty1 = (($changed & 0x30) == 0 ? $dirty | ($composer.changedInstance(recurrenceRule) ? 32 : 16) : $dirty)
                | ($composer.changedInstance(onValueChanged) ? 2048 : 1024);
        // 0x493 checks the force bit and slots 0-3. Slot 2 (onDismiss) only passes when the caller
        // filled it, which RepeatOptionsSheet does with 0x180.
        if ($composer.shouldExecute(($dirty1 & 0x493) != 1170, $dirty1 & 1)) {
            Context context = (Context) $composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // 0xc30030 marks the constant true argument, the onDismiss slot and the content lambda
            // for FlatActionSheet; visible's bits pass through from slot 0.
            DialogKt.FlatActionSheet(visible, true, false, 0L, false, onDismiss, null,
                    ComposableLambdaKt.rememberComposableLambda(926855999, true, new RepeatDateSheetBody(onDismiss, recurrenceRule, context, onValueChanged), $composer, 0),
                    $composer, $dirty1 & 0xe | 0xc30030, 92);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new RepeatDateSheetRestart($changed, onDismiss, onValueChanged, recurrenceRule, visible));
        }
    }

    /**
     * Text button whose isEnabled flag changes only the background and text colors; onClick goes
     * to clickable in both cases.
     */
    public static final void SheetActionItem(int $changed, Composer composer, Function0 onClick, String text, boolean isEnabled) {
        Composer $composer = composer.startRestartGroup(-1224727897);
        int $dirty = ($composer.changed(text) ? 4 : 2) | $changed | ($composer.changed(isEnabled) ? 32 : 16)
                | ($composer.changedInstance(onClick) ? 256 : 128);
        // Same skip rule as TaskTitleRow: 146 means text, isEnabled and onClick all read 'same'.
        if ($composer.shouldExecute(($dirty & 0x93) != 146, $dirty & 1)) {
            RoundedCornerShape shape = byj.b.l;
            // The chain clips to the shape, fills the background, adds clickable and then applies
            // padding of 16 and 10, so the padded area lies inside the tappable region.
            ComposeUnits.text(text, ComposeUnits.padding(ComposeUnits.clickable(ComposeUnits.background(ClipKt.clip(Modifier.Companion, shape),
                    isEnabled ? ColorSelector.groupedColor($composer, -142463771, 2131099920, $composer, false)
                    : ColorSelector.groupedColor($composer, -142462617, 2131099795, $composer, false), RectangleShapeKt.getRectangleShape()),
                    false, null, null, onClick, 15), 16.0F, 10.0F),
                    isEnabled ? ColorSelector.groupedColor($composer, -142456603, 2131100902, $composer, false)
                    : ColorSelector.groupedColor($composer, -142455451, 2131099920, $composer, false),
                    TextUnitKt.getSp(16), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer,
                    $dirty & 0xe | 0xc00, 0, 131056);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SheetActionItemRestart($changed, onClick, text, isEnabled));
        }
    }

    /**
     * Sheet frame. It is a full-width clipped panel that swallows touches and pads for the
     * navigation bar, and it stacks a divider, a SheetHeader, a 20-unit gap, the caller's content
     * and a 48-unit gap in a top-aligned, horizontally centered column. In $default, bit 4 means
     * confirmEnabled was omitted and becomes true, and bit 8 means onConfirm was omitted and
     * becomes null. Example: $default 12 yields an enabled header with no confirm button.
     */
    public static final void SettingsSection(String title, Function0 onBack, boolean confirmEnabled, Function0 onConfirm,
                                             ComposableLambdaImpl content, Composer composer, int $changed, int $default) {
        Composer $composer = composer.startRestartGroup(393019299);
        int $dirty = $changed | ($composer.changed(title) ? 4 : 2) | ($composer.changedInstance(onBack) ? 32 : 16);
        // An omitted argument gets fixed slot bits (0x180 or 0xc00) instead of a comparison,
        // because its default value never changes between calls.
        int enabledDefault = $default & 4;
        int $dirty1;
        if (enabledDefault != 0) {
            $dirty1 = $dirty | 0x180;
        } else {
            $dirty1 = $dirty | ($composer.changed(confirmEnabled) ? 256 : 128);
        }
        int confirmDefault = $default & 8;
        int $dirty2;
        Function0 confirmAction;
        if (confirmDefault != 0) {
            $dirty2 = $dirty1 | 0xc00;
            confirmAction = onConfirm;
        } else {
            confirmAction = onConfirm;
            $dirty2 = $dirty1 | ($composer.changedInstance(onConfirm) ? 2048 : 1024);
        }
        // 0x2493 checks the force bit and slots 0-3; 9362 (0x2492) is the all-'same' pattern.
        if ($composer.shouldExecute(($dirty2 & 0x2493) != 9362, $dirty2 & 1)) {
            // Defaults are applied only in the executing branch; the restart object gets $default
            // too, so a rerun applies them again.
            if (enabledDefault != 0) {
                confirmEnabled = true;
            }
            if (confirmDefault != 0) {
                confirmAction = null;
            }
            Modifier.Companion companion = Modifier.Companion;
            Modifier background = ComposeUnits.background(ClipKt.clip(SizeKt.fillMaxWidth(companion, 1.0F), byj.b.j),
                    ColorResources_androidKt.colorResource(2131099768, $composer, 0), RectangleShapeKt.getRectangleShape());
            Unit unit = Unit.INSTANCE;
            // The pointer handler is created once and kept in the slot table, so later
            // recompositions pass the same instance to pointerInput.
            Object handler = $composer.rememberedValue();
            if (handler == Composer.Companion.getEmpty()) {
                handler = ConsumePointerHandler.INSTANCE;
                $composer.updateRememberedValue(handler);
            }
            // Consumes pointer input so touches don't pass through the sheet
            Modifier sheetModifier = WindowInsetsPadding_androidKt.navigationBarsPadding(SuspendingPointerInputFilterKt.pointerInput(background, unit, (PointerInputEventHandler) handler));
            e4h theme = byj.a;
            Modifier paddedModifier = ComposeUnits.padding(sheetModifier, 16.0F, 0.0F, 2);
            Alignment.Horizontal horizontalAlignment = Alignment.Companion.getCenterHorizontally();
            // The 48 passed with the column policy marks its two alignment arguments as unchanged.
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), horizontalAlignment, $composer, 48);
            int keyHash = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            Modifier compositeModifier = ComposedModifierKt.materializeModifier($composer, paddedModifier);
            Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(nodeConstructor);
            } else {
                $composer.useNode();
            }
            NodeUpdater.set($composer, ComposeUiNode.Companion.getSetMeasurePolicy(), columnMeasurePolicy);
            NodeUpdater.set($composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
            Integer keyHashValue = keyHash;
            NodeUpdater.set($composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), keyHashValue);
            NodeUpdater.reconcile($composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set($composer, ComposeUiNode.Companion.getSetModifier(), compositeModifier);
            AuthLoginUtils.Divider(0.0F, $composer, 0, 1);
            // The back-arrow flag given to SheetHeader is whether a confirm action exists, so a
            // section without onConfirm shows the other navigation icon. Title keeps slot 0 and
            // confirmEnabled slot 2; onBack moves from slot 1 to slot 3 by shifting left 6, and
            // onConfirm from slot 3 to slot 4 by shifting left 3.
            SheetHeader(title, confirmAction != null, confirmEnabled, onBack, confirmAction, $composer,
                    $dirty2 & 0x38e | $dirty2 << 6 & 0x1c00 | $dirty2 << 3 & 0xe000);
            FieldMath.emitLayoutNode($composer, ComposeUnits.height(companion, 20.0F));
            content.invoke($composer, Integer.valueOf(6));
            SpacerHelper.spacerThenEndNode(companion, 48.0F, $composer, true);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SettingsSectionRestart(title, onBack, confirmEnabled, confirmAction, content, $changed,
                    $default));
        }
    }

    /**
     * Full-width header box 48 units high with three children placed by alignment. A navigation
     * button sits at center-start and is wired to onNavigationClick, the bold 18 sp title sits at
     * the center, and a confirm button sits at center-end, but only when onConfirm is non-null.
     */
    public static final void SheetHeader(String title, boolean showBackArrow, boolean confirmEnabled,
                                         Function0<Unit> onNavigationClick, Function0<Unit> onConfirm, Composer composer, int $changed) {
        Composer $composer = composer.startRestartGroup(82585076);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = ($composer.changed(title) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= $composer.changed(showBackArrow) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            $dirty |= $composer.changed(confirmEnabled) ? 256 : 128;
        }
        if (($changed & 0xc00) == 0) {
            $dirty |= $composer.changedInstance(onNavigationClick) ? 2048 : 1024;
        }
        if (($changed & 0x6000) == 0) {
            $dirty |= $composer.changedInstance(onConfirm) ? 16384 : 8192;
        }
        // Same five-slot skip rule as SettingsSection: 9362 means every slot reads 'same'.
        if ($composer.shouldExecute(($dirty & 0x2493) != 9362, $dirty & 1)) {
            Modifier.Companion companion = Modifier.Companion;
            Modifier fullWidth = SizeKt.fillMaxWidth(companion, 1.0F);
            x53$b iconButtonDefaults = x53.a_4;
            Modifier headerModifier = ComposeUnits.height(fullWidth, 48.0F);
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int keyHash = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            Modifier compositeModifier = ComposedModifierKt.materializeModifier($composer, headerModifier);
            Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(nodeConstructor);
            } else {
                $composer.useNode();
            }
            NodeUpdater.set($composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
            NodeUpdater.set($composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
            Integer keyHashValue = keyHash;
            NodeUpdater.set($composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), keyHashValue);
            NodeUpdater.reconcile($composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set($composer, ComposeUiNode.Companion.getSetModifier(), compositeModifier);
            Alignment startAlignment = Alignment.Companion.getCenterStart();
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            Modifier navigationModifier = boxScope.b(companion, startAlignment);
            ImageVector navigationIcon;
            // The flag chooses between the back-arrow vector, which is built on first use and kept
            // in a static field, and the icon returned by the other call.
            if (showBackArrow) {
                navigationIcon = q61.a;
                if (navigationIcon == null) {
                    // Builds and caches the back arrow vector
                    ImageVector.a builder = new ImageVector.a("Filled.ArrowBack", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int defaultFillType = u5y.a;
                    j5v fill = new j5v(Color.b);
                    xap path = new xap();
                    path.h(20.0F, 11.0F);
                    path.d(7.83F);
                    path.g(5.59F, -5.59F);
                    path.f(12.0F, 4.0F);
                    path.g(-8.0F, 8.0F);
                    path.g(8.0F, 8.0F);
                    path.g(1.41F, -1.41F);
                    path.f(7.83F, 13.0F);
                    path.d(20.0F);
                    path.m(-2.0F);
                    path.a();
                    ImageVector.a.a(builder, path.a, fill);
                    navigationIcon = builder.b();
                    q61.a = navigationIcon;
                }
            } else {
                navigationIcon = w8c.a();
            }
            // onNavigationClick moves from slot 3 (bits 10-12) to the button's slot 7 (bits 22-24)
            // by shifting left 12.
            x53.b(navigationModifier, navigationIcon, 0.0F, false, false, 0L, null, onNavigationClick, null,
                    $composer, $dirty << 12 & 0x1c00000, 380);
            Modifier titleModifier = boxScope.b(companion, Alignment.Companion.getCenter());
            long titleColor = ColorResources_androidKt.colorResource(2131099920, $composer, 0);
            FontWeight fontWeight = FontWeight.Companion.getBold();
            // $dirty & 0xe passes the title's slot through, and 0x30c00 marks the constant font
            // size and weight as unchanged.
            ComposeUnits.text(title, titleModifier, titleColor, TextUnitKt.getSp(18), null, fontWeight, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, null, $composer, $dirty & 0xe | 0x30c00, 0, 131024);
            // The two branches use different replace-group keys, so the slot table stays aligned
            // when onConfirm switches between null and non-null across recompositions.
            if (onConfirm != null) {
                $composer.startReplaceGroup(1683675063);
                Modifier confirmModifier = boxScope.b(companion, Alignment.Companion.getCenterEnd());
                ImageVector confirmIcon = j5c.a();
                long containerColor = Color.d;
                // The tint keeps the resource color at full alpha when enabled and drops it to
                // 0.35 when disabled, and confirmEnabled is also passed to the button itself.
                long tint = ComposeUnits.copyAlpha(ColorResources_androidKt.colorResource(2131099779, $composer, 0), confirmEnabled ? 1.0F : 0.35F);
                // onConfirm moves from slot 4 to slot 7 (shift 9) and confirmEnabled from slot 2
                // to slot 4 (shift 6); 0x30000 marks the constant container color.
                x53.b(confirmModifier, confirmIcon, 0.0F, false, confirmEnabled, containerColor, new Color(tint),
                        onConfirm, null, $composer, 0xe000 & $dirty << 6 | 0x30000 | $dirty << 9 & 0x1c00000, 268);
            } else {
                $composer.startReplaceGroup(1661772788);
            }
            $composer.endReplaceGroup();
            $composer.endNode();
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SheetHeaderRestart(title, showBackArrow, confirmEnabled, onNavigationClick, onConfirm,
                    $changed));
        }
    }

    /**
     * Weekday picker sheet. It builds seven localized labels and passes them, the selected set and
     * the callbacks to WeekdaySheetBody. Like MonthlyDaysSheet it stores nothing, so the selection
     * shown is whatever set the caller passes in.
     */
    public static final void WeekdaySheet(boolean visible, Set<? extends DayOfWeek> selectedDays, Function0<Unit> onBack,
                                          Function0<Unit> onDismiss,
                                          Function1<? super Set<? extends DayOfWeek>, Unit> onWeekdayClick,
                                          Function0<Unit> onFinish, Composer composer, int $changed) {
        Composer $composer = composer.startRestartGroup(-656414188);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = ($composer.changed(visible) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= $composer.changedInstance(selectedDays) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            $dirty |= $composer.changedInstance(onBack) ? 256 : 128;
        }
        if (($changed & 0xc00) == 0) {
            $dirty |= $composer.changedInstance(onDismiss) ? 2048 : 1024;
        }
        if (($changed & 0x6000) == 0) {
            $dirty |= $composer.changedInstance(onWeekdayClick) ? 16384 : 8192;
        }
        if ((0x30000 & $changed) == 0) {
            $dirty |= $composer.changedInstance(onFinish) ? 131072 : 65536;
        }
        // Same six-slot skip rule as MonthlyDaysSheet.
        if ($composer.shouldExecute((0x12493 & $dirty) != 74898, $dirty & 1)) {
            // Seven labels, one per day, in the fixed order of this list; the body receives them
            // as they are.
            List dayLabels = CollectionsKt.listOf(new String[]{StringResources_androidKt.stringResource(2132020389, $composer, 0), StringResources_androidKt.stringResource(2132020393, $composer, 0),
                    StringResources_androidKt.stringResource(2132020394, $composer, 0), StringResources_androidKt.stringResource(2132020392, $composer, 0), StringResources_androidKt.stringResource(2132020388, $composer, 0),
                    StringResources_androidKt.stringResource(2132020390, $composer, 0), StringResources_androidKt.stringResource(2132020391, $composer, 0)});
            // onDismiss moves from slot 3 into FlatActionSheet's slot 5 by shifting left 6, as in
            // MonthlyDaysSheet.
            DialogKt.FlatActionSheet(visible, true, false, 0L, false, onDismiss, null,
                    ComposableLambdaKt.rememberComposableLambda(-1425800878, true, new WeekdaySheetBody(selectedDays, onBack, onFinish, dayLabels,
                            onWeekdayClick), $composer, 0),
                    $composer, $dirty & 0xe | 0xc00030 | $dirty << 6 & 0x70000, 92);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new WeekdaySheetRestart(visible, selectedDays, onBack, onDismiss, onWeekdayClick, onFinish,
                    $changed));
        }
    }

    /**
     * Full-width box 220 units high around speakerPicker. The picker gets selectedValue, 0 and
     * maxValue, an overlay lambda built from visible and a label lambda that wraps formatter.
     */
    public static final void NumberPickerSection(int selectedValue, int maxValue, boolean visible, Function1 onValueChange,
                                                 Function3 formatter, Composer composer, int $changed) {
        Composer $composer = composer.startRestartGroup(-1180408717);
        int $dirty = $changed | ($composer.changed(selectedValue) ? 4 : 2) | ($composer.changed(maxValue) ? 32 : 16)
                | ($composer.changedInstance(onValueChange) ? 2048 : 1024) | ($composer.changedInstance(formatter) ? 16384 : 8192);
        // 0x2493 checks the force bit and slots 0-3; slot 2, which belongs to visible, counts only
        // through the caller's bits.
        if ($composer.shouldExecute(($dirty & 0x2493) != 9362, $dirty & 1)) {
            Modifier pickerModifier = ComposeUnits.height(
                    SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 220.0F);
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int keyHash = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            Modifier compositeModifier = ComposedModifierKt.materializeModifier($composer, pickerModifier);
            Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(nodeConstructor);
            } else {
                $composer.useNode();
            }
            NodeUpdater.set($composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
            NodeUpdater.set($composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
            Integer keyHashValue = keyHash;
            NodeUpdater.set($composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), keyHashValue);
            NodeUpdater.reconcile($composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set($composer, ComposeUiNode.Companion.getSetModifier(), compositeModifier);
            // Flags for speakerPicker: selectedValue keeps slot 0, and maxValue moves from slot 1
            // to slot 2 (shift left 3) because the literal 0 takes slot 1. onValueChange stays in
            // slot 3, and 0x36000 marks the two lambda slots as unchanged. Example: a changed
            // maxValue contributes 32, which shifts to 256 in the picker's slot 2.
            SpeakerPickerKt.speakerPicker(selectedValue, 0, maxValue, onValueChange,
                    ComposableLambdaKt.rememberComposableLambda(-1596989557, true, new NumberPickerOverlay(visible), $composer, 0),
                    ComposableLambdaKt.rememberComposableLambda(1882701911, true, new NumberPickerLabel(formatter), $composer, 0), $composer,
                    $dirty & 0xe | 0x36000 | $dirty << 3 & 0x380 | $dirty & 0x1c00, 2);
            $composer.endNode();
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new NumberPickerSectionRestart(selectedValue, maxValue, visible, onValueChange, formatter,
                    $changed));
        }
    }

    /**
     * Owns all repeat-editing state and switches between the four sheets through a remembered
     * category that starts at Options. Every remembered state here is rebuilt when visible is
     * reported different or recurrenceRule changes, so reopening the sheet or passing a new rule
     * throws away unsaved edits. Each sheet's dismiss goes straight to onDismiss, while the back
     * and confirm actions are built from the shared states.
     */
    public static final void RepeatOptionsSheet(int $changed, Composer composer, Function0 onDismiss, Function1 onSelected,
                                                RecurrenceRule recurrenceRule, boolean visible) {
        Composer $composer = composer.startRestartGroup(93943625);
        // Slots are recurrenceRule 0, visible 1, onDismiss 2 (taken only from the caller's bits)
        // and onSelected 3, all ORed into the caller's bits.
        int $dirty = $changed | ($composer.changedInstance(recurrenceRule) ? 4 : 2) | ($composer.changed(visible) ? 32 : 16)
                | ($composer.changedInstance(onSelected) ? 2048 : 1024);
        if ($composer.shouldExecute(($dirty & 0x493) != 1170, $dirty & 1)) {
            // visibleBits is visible's slot; 32 means visible was reported different, which forces
            // each remembered value below to be recreated.
            int visibleBits = $dirty & 0x70;
            boolean categoryInvalid = visibleBits == 32 | $composer.changed(recurrenceRule);
            Object categoryValue = $composer.rememberedValue();
            RepeatCategory options = RepeatCategory.Options;
            Object empty = Composer.Companion.getEmpty();
            // The category goes back to Options whenever the keys change or nothing is stored yet.
            if (categoryInvalid || categoryValue == empty) {
                categoryValue = SnapshotStateKt.mutableStateOf(options, SnapshotStateKt.structuralEqualityPolicy());
                $composer.updateRememberedValue(categoryValue);
            }
            MutableState category = (MutableState) categoryValue;
            boolean weekdaysInvalid = visibleBits == 32 | $composer.changed(recurrenceRule);
            Object weekdaysValue = $composer.rememberedValue();
            Set emptySet = EmptySet.INSTANCE;
            if (weekdaysInvalid || weekdaysValue == empty) {
                Set set;
                // Weekdays come from the rule. An empty set falls back to a value built from the
                // rule's day of week, taken from localDateTime() or, when that returns null, from
                // dateTime. With no rule the state holds the empty set.
                if (recurrenceRule != null) {
                    Collection weekdays = (Collection) recurrenceRule.weekdays;
                    if (weekdays.isEmpty()) {
                        LocalDateTime time = recurrenceRule.localDateTime();
                        weekdays = adt.c((time == null ? recurrenceRule.dateTime : time).getDayOfWeek());
                    }
                    set = (Set) weekdays;
                } else {
                    set = null;
                }
                weekdaysValue = SnapshotStateKt.mutableStateOf(set == null ? emptySet : set, SnapshotStateKt.structuralEqualityPolicy());
                $composer.updateRememberedValue(weekdaysValue);
            }
            MutableState selectedWeekdays = (MutableState) weekdaysValue;
            boolean monthDaysInvalid = visibleBits == 32 | $composer.changed(recurrenceRule);
            Object monthDaysValue = $composer.rememberedValue();
            if (monthDaysInvalid || monthDaysValue == empty) {
                Set set;
                if (recurrenceRule != null) {
                    Collection monthDays = (Collection) recurrenceRule.monthDays;
                    // Month days use the same fallback, but from the day of the month.
                    if (monthDays.isEmpty()) {
                        LocalDateTime time = recurrenceRule.localDateTime();
                        monthDays = adt.c((time == null ? recurrenceRule.dateTime : time).getDayOfMonth());
                    }
                    set = (Set) monthDays;
                } else {
                    set = null;
                }
                monthDaysValue = SnapshotStateKt.mutableStateOf(set != null ? set : emptySet, SnapshotStateKt.structuralEqualityPolicy());
                $composer.updateRememberedValue(monthDaysValue);
            }
            MutableState selectedMonthDays = (MutableState) monthDaysValue;
            boolean intervalInvalid = visibleBits == 32 | $composer.changed(recurrenceRule);
            Object intervalValue = $composer.rememberedValue();
            // The interval starts at the rule's interval, or at 1 when there is no rule.
            h3m customInterval = (h3m) (intervalInvalid || intervalValue == empty
                    ? SizeStateFactory.rememberIntState(recurrenceRule != null ? recurrenceRule.interval : 1, $composer)
                    : intervalValue);
            boolean frequencyInvalid = visibleBits == 32 | $composer.changed(recurrenceRule);
            Object frequencyValue = $composer.rememberedValue();
            if (frequencyInvalid || frequencyValue == empty) {
                RecurrenceRule.RecurrenceFrequency frequency = recurrenceRule != null ? recurrenceRule.frequency : null;
                List<RecurrenceRule.RecurrenceFrequency> types = repeatTypes;
                // A null or unlisted frequency gives -1 from indexOf and is clamped to 0, which
                // selects HOURLY; a WEEKLY rule gives 2.
                int indexOf = types.indexOf(frequency);
                frequencyValue = SizeStateFactory.rememberIntState(indexOf < 0 ? 0 : indexOf, $composer);
            }
            h3m selectedFrequency = (h3m) frequencyValue;
            FocusManager focusManager = (FocusManager) $composer.consume(CompositionLocalsKt.getLocalFocusManager());
            SoftwareKeyboardController keyboardController = (SoftwareKeyboardController) $composer.consume(CompositionLocalsKt.getLocalSoftwareKeyboardController());
            Boolean visibleKey = visible;
            RepeatCategory currentCategory = (RepeatCategory) category.getValue();
            // The effect lambda is rebuilt when visibility or the focus objects change.
            // LaunchedEffect restarts it whenever visible or the current category changes, so
            // moving between sheets runs it again.
            boolean effectInvalid = visibleBits == 32 | $composer.changedInstance(focusManager) | $composer.changed(keyboardController);
            Object effect = $composer.rememberedValue();
            if (effectInvalid || effect == empty) {
                effect = new RepeatSheetEffect(visible, focusManager, keyboardController, null);
                $composer.updateRememberedValue(effect);
            }
            EffectsKt.LaunchedEffect(visibleKey, currentCategory, (Function2) effect, $composer, 0);
            // Each of the four visibility flags needs visible and a different category value, so
            // at most one sheet shows at a time.
            boolean optionsVisible = visible && (RepeatCategory) category.getValue() == options;
            boolean ruleChanged = $composer.changedInstance(recurrenceRule);
            int onSelectedBits = $dirty & 0x1c00;
            // The option action is rebuilt when the rule, onSelected, either selection state or
            // the category state changes, so it holds the current references.
            boolean selectInvalid = ruleChanged | onSelectedBits == 2048 | $composer.changed(selectedWeekdays)
                    | $composer.changed(selectedMonthDays) | $composer.changed(category);
            Object selectValue = $composer.rememberedValue();
            if (selectInvalid || selectValue == empty) {
                RepeatOptionSelectAction selectAction = new RepeatOptionSelectAction(recurrenceRule, onSelected,
                        selectedWeekdays, selectedMonthDays, category);
                $composer.updateRememberedValue(selectAction);
                selectValue = selectAction;
            }
            Function1 onOptionSelected = (Function1) selectValue;
            // Moves the rule's changed bits into the slot the child sheets expect
            int ruleFlag = $dirty << 3 & 0x70;
            // 0x180 fills RepeatDateSheet's onDismiss slot with bits that read as unchanged,
            // because that function never compares onDismiss itself.
            RepeatDateSheet(ruleFlag | 0x180, $composer, onDismiss, onOptionSelected, recurrenceRule, optionsVisible);
            boolean weeklyVisible = visible && (RepeatCategory) category.getValue() == RepeatCategory.Weekly;
            Set weekdays = (Set) selectedWeekdays.getValue();
            boolean weeklyBackInvalid = $composer.changed(category);
            Object weeklyBackValue = $composer.rememberedValue();
            // The back action depends only on the category state, so it is kept across rule
            // changes.
            if (weeklyBackInvalid || weeklyBackValue == empty) {
                weeklyBackValue = new WeeklyBackAction(category);
                $composer.updateRememberedValue(weeklyBackValue);
            }
            Function0 onWeeklyBack = (Function0) weeklyBackValue;
            boolean weekdaysChangeInvalid = $composer.changed(selectedWeekdays);
            Object weekdaysChangeValue = $composer.rememberedValue();
            if (weekdaysChangeInvalid || weekdaysChangeValue == empty) {
                weekdaysChangeValue = new StateValueSetter(selectedWeekdays, 1);
                $composer.updateRememberedValue(weekdaysChangeValue);
            }
            Function1 onWeekdaysChange = (Function1) weekdaysChangeValue;
            // The weekly confirm action is rebuilt when onSelected is reported different, when the
            // rule instance changes or when either day-set state changes.
            boolean weeklyConfirmInvalid = onSelectedBits == 2048 | $composer.changedInstance(recurrenceRule)
                    | $composer.changed(selectedWeekdays) | $composer.changed(selectedMonthDays);
            Object weeklyConfirmValue = $composer.rememberedValue();
            if (weeklyConfirmInvalid || weeklyConfirmValue == empty) {
                weeklyConfirmValue = new WeeklyConfirmAction(recurrenceRule, onSelected, selectedWeekdays,
                        selectedMonthDays);
                $composer.updateRememberedValue(weeklyConfirmValue);
            }
            // 3072 (0xc00) fills WeekdaySheet's onDismiss slot so it skips that comparison; its
            // other slots are zero and get compared there.
            WeekdaySheet(weeklyVisible, weekdays, onWeeklyBack, onDismiss, onWeekdaysChange, (Function0) weeklyConfirmValue,
                    $composer, 3072);
            boolean monthlyVisible = visible && (RepeatCategory) category.getValue() == RepeatCategory.Monthly;
            Set monthDays = (Set) selectedMonthDays.getValue();
            boolean monthlyBackInvalid = $composer.changed(category);
            Object monthlyBackValue = $composer.rememberedValue();
            if (monthlyBackInvalid || monthlyBackValue == empty) {
                monthlyBackValue = new StateResetAction(category, 1);
                $composer.updateRememberedValue(monthlyBackValue);
            }
            Function0 onMonthlyBack = (Function0) monthlyBackValue;
            boolean monthDaysChangeInvalid = $composer.changed(selectedMonthDays);
            Object monthDaysChangeValue = $composer.rememberedValue();
            if (monthDaysChangeInvalid || monthDaysChangeValue == empty) {
                monthDaysChangeValue = new MonthDaysChangeAction(selectedMonthDays);
                $composer.updateRememberedValue(monthDaysChangeValue);
            }
            Function1 onMonthDaysChange = (Function1) monthDaysChangeValue;
            boolean monthlyConfirmInvalid = $composer.changedInstance(recurrenceRule) | onSelectedBits == 2048
                    | $composer.changed(selectedWeekdays) | $composer.changed(selectedMonthDays);
            Object monthlyConfirmValue = $composer.rememberedValue();
            if (monthlyConfirmInvalid || monthlyConfirmValue == empty) {
                monthlyConfirmValue = new MonthlyConfirmAction(recurrenceRule, onSelected, selectedWeekdays,
                        selectedMonthDays);
                $composer.updateRememberedValue(monthlyConfirmValue);
            }
            Function0 onMonthlyConfirm = (Function0) monthlyConfirmValue;
            // Same 3072 for MonthlyDaysSheet's onDismiss slot.
            MonthlyDaysSheet(monthlyVisible, monthDays, onMonthlyBack, onDismiss, onMonthDaysChange, onMonthlyConfirm,
                    $composer, 3072);
            boolean customVisible = visible && (RepeatCategory) category.getValue() == RepeatCategory.Custom;
            int intervalValueInt = customInterval.getIntValue();
            // The picker's upper bound is at least 99 and stretches to fit a larger stored
            // interval. Example: an interval of 5 gives 99, and an interval of 120 gives 120.
            int maxInterval = Math.max(99, recurrenceRule != null ? recurrenceRule.interval : 1);
            int frequencyIndex = selectedFrequency.getIntValue();
            boolean customBackInvalid = $composer.changed(category);
            Object customBackValue = $composer.rememberedValue();
            if (customBackInvalid || customBackValue == empty) {
                customBackValue = new CustomBackAction(category);
                $composer.updateRememberedValue(customBackValue);
            }
            Function0 onCustomBack = (Function0) customBackValue;
            boolean intervalChangeInvalid = $composer.changed(customInterval);
            Object intervalChangeValue = $composer.rememberedValue();
            if (intervalChangeInvalid || intervalChangeValue == empty) {
                intervalChangeValue = new IntervalChangeAction(customInterval);
                $composer.updateRememberedValue(intervalChangeValue);
            }
            Function1 onIntervalChange = (Function1) intervalChangeValue;
            boolean frequencyChangeInvalid = $composer.changed(selectedFrequency);
            Object frequencyChangeValue = $composer.rememberedValue();
            if (frequencyChangeInvalid || frequencyChangeValue == empty) {
                frequencyChangeValue = new FrequencyIndexChangeAction(selectedFrequency);
                $composer.updateRememberedValue(frequencyChangeValue);
            }
            Function1 onFrequencyChange = (Function1) frequencyChangeValue;
            // The custom confirm depends on six inputs, the frequency and interval states
            // included, so it is rebuilt whenever any of them changes.
            boolean customConfirmInvalid = $composer.changedInstance(recurrenceRule) | onSelectedBits == 2048
                    | $composer.changed(selectedWeekdays) | $composer.changed(selectedMonthDays) | $composer.changed(selectedFrequency)
                    | $composer.changed(customInterval);
            Object customConfirmValue = $composer.rememberedValue();
            if (customConfirmInvalid || customConfirmValue == empty) {
                CustomConfirmAction customConfirm = new CustomConfirmAction(selectedFrequency, customInterval,
                        recurrenceRule, onSelected, selectedWeekdays, selectedMonthDays);
                $composer.updateRememberedValue(customConfirm);
                customConfirmValue = customConfirm;
            }
            // ruleFlag puts the rule's bits in baseRule's slot 1, and 0x180000 fills the onDismiss
            // slot 6 so RepeatSheetContent skips that comparison.
            RepeatSheetContent(customVisible, recurrenceRule, intervalValueInt, maxInterval, frequencyIndex,
                    onCustomBack, onDismiss, onIntervalChange, onFrequencyChange, (Function0) customConfirmValue, $composer,
                    ruleFlag | 0x180000);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new RepeatOptionsSheetRestart($changed, onDismiss, onSelected, recurrenceRule, visible));
        }
    }

    /**
     * Builds a new rule from existingRule for the given frequency and interval and passes it to
     * onSelected; a null existingRule returns without calling onSelected. A first copy resets the
     * fields that depend on frequency. When the frequency is non-null, a second copy applies the
     * clamped interval and the day sets taken from the two states.
     */
    public static final void applyRepeatChange(RecurrenceRule existingRule,
                                               Function1<? super RecurrenceRule, Unit> onSelected,
                                               MutableState<Set<DayOfWeek>> weekdaysState, MutableState<Set<Integer>> monthDaysState,
                                               RecurrenceRule.RecurrenceFrequency frequency, int interval) {
        if (existingRule == null) {
            return;
        }
        Set<DayOfWeek> selectedWeekdays = weekdaysState.getValue();
        Set<Integer> selectedMonthDays = monthDaysState.getValue();
        Set weekdays = existingRule.weekdays;
        LocalDateTime dateTime = existingRule.dateTime;
        // A new frequency restarts at interval 1 and rebuilds the weekdays; the same frequency
        // keeps the old interval.
        boolean frequencyChanged = existingRule.frequency != frequency;
        int baseInterval = frequencyChanged ? 1 : existingRule.interval;
        Set emptySet = EmptySet.INSTANCE;
        RecurrenceRule.RecurrenceFrequency weekly = RecurrenceRule.RecurrenceFrequency.WEEKLY;
        if (frequency == weekly) {
            // Weekly keeps the rule's weekdays unless the frequency changed or the set is empty,
            // in which case it falls back to a value built from dateTime's day of week.
            if (frequencyChanged || weekdays.isEmpty()) {
                weekdays = adt.c(dateTime.getDayOfWeek());
            }
        } else {
            // Every frequency other than WEEKLY, null included, clears the weekdays.
            weekdays = emptySet;
        }
        RecurrenceRule.RecurrenceFrequency monthly = RecurrenceRule.RecurrenceFrequency.MONTHLY;
        // Month days survive only when the frequency stays MONTHLY, and repeatEnd is dropped when
        // the frequency is null.
        RecurrenceRule updatedRule = RecurrenceRule.copy(existingRule, null, frequency, baseInterval, weekdays,
                !frequencyChanged && frequency == monthly ? existingRule.monthDays : emptySet,
                frequency == null ? null : existingRule.repeatEnd, 7);
        // A null frequency skips this block, so onSelected receives the first copy: empty day sets
        // and no repeat end.
        if (frequency != null) {
            // 逻辑：如果 interval 小于 1 则使用 1，否则使用传入的 interval
            int newInterval = interval < 1 ? 1 : interval;
            Set weekdaySet;
            if (frequency == weekly) {
                // An empty weekday selection falls back to dateTime's day of week; a non-empty one
                // is used as it is.
                Collection<DayOfWeek> collection = selectedWeekdays;
                weekdaySet = (Set) (collection.isEmpty() ? adt.c(dateTime.getDayOfWeek()) : collection);
            } else {
                weekdaySet = emptySet;
            }
            Set monthDaySet = emptySet;
            // Example: MONTHLY with an empty month-day selection and dateTime on the 15th builds
            // the fallback from 15, while a selection of {1, 15} is used as it is.
            if (frequency == monthly) {
                Collection<Integer> collection = selectedMonthDays;
                monthDaySet = (Set) (collection.isEmpty() ? adt.c(Integer.valueOf(dateTime.getDayOfMonth()))
                        : collection);
            }
            updatedRule = RecurrenceRule.copy(updatedRule, null, null, newInterval, weekdaySet, monthDaySet, null,
                    143);
        }
        // Reached for every non-null existingRule, once per call.
        onSelected.invoke(updatedRule);
    }
}
