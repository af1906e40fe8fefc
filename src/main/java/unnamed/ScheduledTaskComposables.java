/*
 * Compose UI for viewing and editing a scheduled task: two small field and row helpers, and a
 * detail screen that shows a top bar and then either the editable sections for a loaded task and
 * draft or a loading or error box. Each function opens a restart group and folds per-parameter
 * comparisons into a dirty bit set. It skips its body when nothing changed, and on exit it hands
 * the runtime a lambda that recomposes it with the same arguments. The detail screen keeps
 * sheet-open flags and an actions width in remembered state, registers four picker sheets into a
 * shared popup provider, and reports every edit through the callbacks it receives.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.lorleto.prirelia.common.ui.ask.ScheduledTaskDraft;

import java.time.Instant;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.foundation.layout.RowKt;
import com.lorleto.prirelia.R;
import kotlin.text.StringsKt;

public final class ScheduledTaskComposables {
    /**
     * Text field for one task value; numeric mode swaps in custom keyboard options and leaves line
     * height unspecified. onClear is optional: bit 0x40 of changed2 marks it as defaulted, and it
     * then becomes null.
     */
    public static final void EditableTaskField(Modifier modifier, String value, String placeholder, boolean enabled, boolean isNumeric, Function1<? super String, Unit> onValueChange, Function0<Unit> onClear, Composer composer, int changed, int changed2) {
        Composer composerImpl = composer.startRestartGroup(-100879718);
        // Each parameter has a three-bit slot in dirty, slot n starting at bit 3n+1; the code
        // stores 2 there when the value differs from the last pass and 1 when it matches, so value
        // adds 32 or 16 and enabled 2048 or 1024. modifier and isNumeric are not compared, so
        // their slots carry only what the caller passed in changed.
        int dirty = changed | (composerImpl.changed(value) ? 32 : 16) | (composerImpl.changed(placeholder) ? 256 : 128) | (composerImpl.changed(enabled) ? 2048 : 1024) | (composerImpl.changedInstance(onValueChange) ? 131072 : 65536);
        int clearDefaulted = changed2 & 0x40;
        Function0<Unit> clear = onClear;
        if (clearDefaulted != 0) {
            // A defaulted onClear gets slot value 3 (0x180000 is 3 at bit 19), which the skip test
            // treats as unchanged and which never equals the 2 tested for clearChanged.
            dirty |= 0x180000;
        } else {
            dirty |= composerImpl.changedInstance(onClear) ? 1048576 : 524288;
        }
        // The mask keeps bit 0 and the lowest bit of slots 0 to 6; the result equals 599186
        // (0x92492) only when bit 0 is clear and every slot holds 1 or 3, and then the body is
        // skipped. A slot holding 2, as when value changed, or a set bit 0 makes the body run.
        if (composerImpl.shouldExecute((0x92493 & dirty) != 599186, dirty & 1)) {
            if (clearDefaulted != 0) {
                // The default is resolved only inside the body; on a skipped pass clear still
                // holds the onClear that was passed, and that is what the restart lambda captures.
                clear = null;
            }
            KeyboardOptions keyboardOptions = isNumeric ? new KeyboardOptions(0, 7, 119) : KeyboardOptions.DEFAULT;
            // True only when onClear's slot reads 2 (1048576 is 2 at bit 19), so a defaulted or
            // unchanged onClear reuses the remembered ClearValueLambda after the first pass.
            boolean clearChanged = (0x380000 & dirty) == 1048576;
            // rememberedValue returns the next stored slot; on the first composition it is the
            // empty marker, so the lambda is created and stored.
            Object remembered = composerImpl.rememberedValue();
            if (clearChanged || remembered == Composer.Companion.getEmpty()) {
                remembered = new ClearValueLambda(clear);
                composerImpl.updateRememberedValue(remembered);
            }
            TextFieldTrailing textFieldTrailing = new TextFieldTrailing((Function1) remembered, null, null, 62);
            // The container uses the same input background color resource as the session link row
            // on the detail screen.
            ColorValue containerColor = new ColorValue(ColorResources_androidKt.colorResource(R.color.scheduledTaskInputBg, composerImpl, 0));
            // Text is 17sp; numeric fields leave line height unspecified, and others use 25sp. The
            // first changed int moves this function's slots into textField's argument order: dirty
            // >> 3 & 0xe shifts value from bits 4-6 to bits 1-3, dirty >> 12 & 0x70 moves
            // onValueChange from bits 16-18 to bits 4-6, and dirty << 3 & 0xe000 moves enabled
            // from bits 10-12 to bits 13-15.
            DialogHost.textField(value, onValueChange, modifier, false, enabled, new TextStyle3(ColorResources_androidKt.colorResource(2131100902, composerImpl, 0), TextUnitKt.getSp(17), null, null, 0L, null, 0, 0, isNumeric ? TextStyle3.Units.Defaults.UNSPECIFIED : TextUnitKt.getSp(25), 0, 16646140), keyboardOptions, textFieldTrailing, isNumeric, 0, 0, null, null, null, containerColor, RememberUtilsKt.rememberRestartable(-1620458537, true, new EditableLabelLambda(value, placeholder), composerImpl), composerImpl, dirty << 3 & 0xe000 | (dirty >> 3 & 0xe | dirty >> 12 & 0x70 | 0x180) | 0x6000000, 196608, 15880);
        } else {
            // Nothing changed, so the runtime keeps this group's previous output.
            composerImpl.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope scope = composerImpl.endRestartGroup();
        // A null scope means there is nothing to restart; otherwise the scope gets a lambda that
        // calls this function again with the same arguments and flags.
        if (scope == null) {
            return;
        }
        scope.updateScope(new EditableTaskFieldLambda(modifier, value, placeholder, enabled, isNumeric, onValueChange, clear, changed, changed2));
    }

    /**
     * Settings row that shows a label and a value, either as the subtitle or, when trailingValue
     * is set, as trailing text in valueColor; enabled falls back to true when defaulted.
     */
    public static final void TaskSelectionRow(String label, String value, boolean trailingValue, long valueColor, boolean selected, boolean enabled, Function0<Unit> onClick, Composer composer, int changed, int changed2) {
        Composer composerImpl = composer.startRestartGroup(-2021478375);
        // Same slot layout as EditableTaskField: label takes slot 0 (4 when it differs, 2 when it
        // matches), and selected takes slot 4 (16384 or 8192).
        int dirty = changed | (composerImpl.changed(label) ? 4 : 2) | (composerImpl.changed(value) ? 32 : 16) | (composerImpl.changed(trailingValue) ? 256 : 128) | (composerImpl.changed(valueColor) ? 2048 : 1024) | (composerImpl.changed(selected) ? 16384 : 8192);
        // Bit 0x20 of changed2 marks enabled (parameter 5) as defaulted; its slot then becomes 3
        // (0x30000 is 3 at bit 16), which the skip test counts as unchanged.
        int enabledDefaulted = changed2 & 0x20;
        if (enabledDefaulted != 0) {
            dirty |= 0x30000;
        } else {
            dirty |= composerImpl.changed(enabled) ? 131072 : 65536;
        }
        dirty |= composerImpl.changedInstance(onClick) ? 1048576 : 524288;
        // Skip test over slots 0 to 6, exactly as in EditableTaskField.
        if (composerImpl.shouldExecute((0x92493 & dirty) != 599186, dirty & 1)) {
            if (enabledDefaulted != 0) {
                enabled = true;
            }
            ComposableLambdaImpl content = null;
            // The value is shown either as the subtitle or as trailing content.
            String subtitle = trailingValue ? null : value;
            // Each branch opens a replace group with its own key, including the empty one, so
            // flipping trailingValue makes the composer replace the content group instead of
            // reusing it.
            if (trailingValue) {
                composerImpl.startReplaceGroup(-2125464525);
                // The trailing label is a restartable lambda that holds value and valueColor.
                content = RememberUtilsKt.rememberRestartable(-631640749, true, new RepeatLabelLambda(value, valueColor), composerImpl);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(-2125375804);
                composerImpl.endReplaceGroup();
            }
            SettingsComposeKt.SettingsRow(null, null, 0.0F, false, label, null, subtitle, content, selected, enabled, 0L, 0L, false, onClick, composerImpl, dirty << 12 & 0xe000 | dirty << 15 & 0x70000000, dirty >> 15 & 0xe | dirty >> 6 & 0xe000, 14511);
        } else {
            composerImpl.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope scope = composerImpl.endRestartGroup();
        // As in EditableTaskField, a non-null scope receives a lambda that reruns this row with
        // the same arguments.
        if (scope == null) {
            return;
        }
        scope.updateScope(new TaskSelectionRowLambda(label, value, trailingValue, valueColor, selected, enabled, onClick, changed, changed2));
    }

    /**
     * Detail screen for one scheduled task. It reads the saved task and the edit draft from state
     * and reports every user action through its callbacks.
     */
    public static final void ScheduledTaskDetailScreen(final ScheduledTaskDetailUiState state, final Function0 onBack, final Function0 onRetry, final Function0 onShowAdvanced, final Function0 onSelectChannel, final Function0 onDeleteTask, final Function1 onTitleChange, final Function1 onPromptChange, final Function1 onRuleChange, final Function1 onScheduleChange, final Function1 onChannelSelected, final Function1 onEndDateChange, final Function1 onPromptEdit, final Function0 onOpenChannel, final Function0 onRemoveTask, final Function1 onOpenUrl, Composer composer, final int changed) {
        Composer composerImpl = composer.startRestartGroup(-1502514046);
        // The applier is read once here and checked before each node is emitted below.
        androidx.compose.runtime.Applier applier = composerImpl.getApplier();
        // Ten parameters fill dirty, from state in slot 0 to onScheduleChange in slot 9 (536870912
        // or 268435456). The remaining six use slots 0 to 5 of dirty1, which never sets bit 0.
        int dirty = changed | (composerImpl.changedInstance(state) ? 4 : 2) | (composerImpl.changedInstance(onBack) ? 32 : 16) | (composerImpl.changedInstance(onRetry) ? 256 : 128) | (composerImpl.changedInstance(onShowAdvanced) ? 2048 : 1024) | (composerImpl.changedInstance(onSelectChannel) ? 16384 : 8192) | (composerImpl.changedInstance(onDeleteTask) ? 131072 : 65536) | (composerImpl.changedInstance(onTitleChange) ? 1048576 : 524288) | (composerImpl.changedInstance(onPromptChange) ? 8388608 : 4194304) | (composerImpl.changedInstance(onRuleChange) ? 67108864 : 33554432) | (composerImpl.changedInstance(onScheduleChange) ? 536870912 : 268435456);
        int dirty1 = (composerImpl.changedInstance(onChannelSelected) ? 4 : 2) | (composerImpl.changedInstance(onEndDateChange) ? 32 : 16) | (composerImpl.changedInstance(onPromptEdit) ? 256 : 128) | (composerImpl.changedInstance(onOpenChannel) ? 2048 : 1024) | (composerImpl.changedInstance(onRemoveTask) ? 16384 : 8192) | (composerImpl.changedInstance(onOpenUrl) ? 131072 : 65536);
        // Skip only when every slot in both sets holds 1 or 3 and bit 0 of dirty is clear;
        // 306783378 and 74898 are the all-unchanged patterns for masks 0x12492493 and 0x12493.
        if (composerImpl.shouldExecute((0x12492493 & dirty) != 306783378 || (dirty1 & 0x12493) != 74898, dirty & 1)) {
            // onBack is the second argument both here and in BackHandler, so its slot bits pass
            // through unshifted; ActionRow reuses the same flags.
            int onBackFlags = dirty & 0x70;
            TopBarKt.BackHandler(false, onBack, composerImpl, onBackFlags, 1);
            Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            String title = StringResources_androidKt.stringResource(R.string.scheduledTaskDetailTitle, composerImpl, 0);
            ScheduledTask task = state.task;
            ScheduledTaskDraft draft = state.draft;
            // Saving needs pending changes and no save already in progress; canSave feeds the save
            // handler and several section cards.
            boolean canSave = state.hasChanges() && !state.isSaving();
            RecurrenceRule recurrence;
            // The draft's rule is preferred, the saved task is parsed as a fallback, and the
            // result is null when neither exists; the assignment inside the condition keeps the
            // draft's rule when it is non-null.
            if (draft == null || (recurrence = draft.recurrence) == null) {
                if (task != null) {
                    recurrence = RecurrenceParser.parseRecurrence(task);
                } else {
                    recurrence = null;
                }
            }
            // Five sheet and menu flags are each created once as false. rememberedValue hands out
            // stored slots in call order, so these calls must run in the same order on every pass,
            // because a conditional remember would shift every later slot.
            Object empty = Composer.Companion.getEmpty();
            Object repeatValue = composerImpl.rememberedValue();
            if (repeatValue == empty) {
                repeatValue = FlowBuilder.mutableStateOf(Boolean.FALSE);
                composerImpl.updateRememberedValue(repeatValue);
            }
            MutableState repeatSheetOpen = (MutableState) repeatValue;
            Object timeValue = composerImpl.rememberedValue();
            if (timeValue == empty) {
                timeValue = FlowBuilder.mutableStateOf(Boolean.FALSE);
                composerImpl.updateRememberedValue(timeValue);
            }
            MutableState timeSheetOpen = (MutableState) timeValue;
            Object dateValue = composerImpl.rememberedValue();
            if (dateValue == empty) {
                dateValue = FlowBuilder.mutableStateOf(Boolean.FALSE);
                composerImpl.updateRememberedValue(dateValue);
            }
            MutableState dateSheetOpen = (MutableState) dateValue;
            Object endDateValue = composerImpl.rememberedValue();
            if (endDateValue == empty) {
                endDateValue = FlowBuilder.mutableStateOf(Boolean.FALSE);
                composerImpl.updateRememberedValue(endDateValue);
            }
            MutableState endDateSheetOpen = (MutableState) endDateValue;
            Object menuValue = composerImpl.rememberedValue();
            if (menuValue == empty) {
                menuValue = FlowBuilder.mutableStateOf(Boolean.FALSE);
                composerImpl.updateRememberedValue(menuValue);
            }
            MutableState menuOpen = (MutableState) menuValue;
            FocusController focusController = (FocusController) composerImpl.consume(CompositionLocals.localFocusController);
            Dismissable keyboard = (Dismissable) composerImpl.consume(CompositionLocals.localKeyboard);
            // One dispatcher lives as long as the screen stays composed; the reveal effect and the
            // schedule card share it.
            Object dispatcherValue = composerImpl.rememberedValue();
            if (dispatcherValue == empty) {
                dispatcherValue = new EventDispatcherImpl();
                composerImpl.updateRememberedValue(dispatcherValue);
            }
            EventDispatcher eventDispatcher = (EventDispatcher) dispatcherValue;
            Long scrollRequestId = state.scrollRequestId;
            int stateFlags = dirty & 0xe;
            // stateFlags == 4 means state's slot reads 2; changedInstance catches changes the
            // caller's flags did not report. The lambda is rebuilt whenever state or the
            // dispatcher changes.
            boolean revealChanged = (stateFlags == 4 || composerImpl.changedInstance(state)) | composerImpl.changedInstance(eventDispatcher);
            Object revealValue = composerImpl.rememberedValue();
            if (revealChanged || revealValue == empty) {
                revealValue = new RevealEffectLambda(state, eventDispatcher, null);
                composerImpl.updateRememberedValue(revealValue);
            }
            // The effect is handed scrollRequestId along with the lambda, which captures state and
            // the dispatcher.
            PreferenceEffects.launchedEffect(composerImpl, (Function2) revealValue, scrollRequestId);
            // The save handler depends on state, the focus controller, the keyboard, canSave and
            // onRemoveTask; (dirty1 & 0xe000) == 16384 is onRemoveTask's slot reading 2.
            boolean saveChanged = (stateFlags == 4 || composerImpl.changedInstance(state)) | composerImpl.changedInstance(focusController) | composerImpl.changed(keyboard) | composerImpl.changed(canSave) | (dirty1 & 0xe000) == 16384;
            Object saveValue = composerImpl.rememberedValue();
            if (saveChanged || saveValue == empty) {
                saveValue = new EditChannelLambda(state, canSave, onRemoveTask, focusController, keyboard);
                composerImpl.updateRememberedValue(saveValue);
            }
            // This handler is passed to the schedule card as its save action.
            Function1 onSave = (Function1) saveValue;
            PopupProvider popupProvider = (PopupProvider) composerImpl.consume(ActionSheetKt.popupProvider);
            // Every pass registers four sheet contents under fixed string keys in the provider's
            // sheets. Each one closes over the current draft, its own open flag and the callback
            // that applies the picked value: onScheduleChange for repeat, time and date, and
            // onEndDateChange for the end date.
            popupProvider.sheets.put("scheduled_task_detail_repeat", RememberUtilsKt.rememberRestartable(-66966664, true, new RepeatSectionLambda(draft, onScheduleChange, repeatSheetOpen), composerImpl));
            popupProvider.sheets.put("scheduled_task_detail_time", RememberUtilsKt.rememberRestartable(227837871, true, new TimeSectionLambda(draft, onScheduleChange, timeSheetOpen), composerImpl));
            popupProvider.sheets.put("scheduled_task_detail_date", RememberUtilsKt.rememberRestartable(-1519179920, true, new DateSectionLambda(draft, onScheduleChange, dateSheetOpen), composerImpl));
            popupProvider.sheets.put("scheduled_task_detail_end_date", RememberUtilsKt.rememberRestartable(1028769585, true, new EndDateSectionLambda(draft, onEndDateChange, endDateSheetOpen), composerImpl));
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier fillWidth = SizeKt.fillMaxSize(modifierCompanion, 1.0F);
            long pageBackground = ColorResources_androidKt.colorResource(R.color.scheduledTaskPageBg, composerImpl, 0);
            // Full-size column with the page background, wrapped in status bar, navigation bar and
            // keyboard inset padding in that nesting order.
            Modifier rootModifier = SizeModifiers.imePadding(SizeModifiers.navigationBarsPadding(SizeModifiers.statusBarsPadding(FlowDurationOps.background(fillWidth, pageBackground, ShapeDefaults.RECTANGLE))));
            MeasurePolicy rootPolicy = RowKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composerImpl, 0);
            // The key hash, current locals and materialized modifier are taken before startNode,
            // so the node receives the values for this position.
            int rootKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap rootLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier rootMaterialized = ComposedModifierKt.materializeModifier(composerImpl, rootModifier);
            ComposeUiNode.Companion.getClass();
            Function0 nodeConstructor = ComposeUiNode.Setters.CONSTRUCTOR;
            if (applier == null) {
                ComposerUtilsKt.invalidApplier();
                throw null;
            }
            // On the first composition the node is created from the constructor; on later passes
            // the existing node is reused, and the setters below update it.
            composerImpl.startNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeConstructor);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetMeasurePolicy(), rootPolicy);
            NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), rootLocals);
            Integer rootKeyHashValue = rootKeyHash;
            NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetCompositeKeyHash(), rootKeyHashValue);
            NodeUpdater.init(composerImpl, ComposeUiNode.Setters.ON_ATTACH);
            NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetModifier(), rootMaterialized);
            // In the content path this group is closed by the second of the two endReplaceGroup
            // calls at the end of that branch.
            composerImpl.startReplaceGroup(1585433416);
            ScreenDensity density = (ScreenDensity) composerImpl.consume(CompositionLocals.localDensity);
            Object widthValue = composerImpl.rememberedValue();
            if (widthValue == empty) {
                // Measured width of the top-bar actions, starting at 40dp; the actions lambda
                // receives this state together with the density.
                widthValue = FlowBuilder.mutableStateOf(new Dp(40.0F));
                composerImpl.updateRememberedValue(widthValue);
            }
            MutableState actionsWidth = (MutableState) widthValue;
            // The task's own title replaces the default only when it is non-blank: "  " and null
            // keep the resource string, and "Daily" becomes the title.
            if (task != null) {
                String taskTitle = task.getTitle();
                if (taskTitle != null) {
                    if (StringsKt.isBlank(taskTitle)) {
                        taskTitle = title;
                    }
                    if (taskTitle != null) {
                        title = taskTitle;
                    }
                }
            }
            Dp minActionsWidth = new Dp(40.0F);
            float measuredWidth = ((Dp) actionsWidth.getValue()).value;
            // The action slot is the larger of 40dp and the measured width, plus 8dp: a measured
            // 56 gives 64, and 30 gives 48.
            float actionsSlotWidth = ((Dp) CollatorUtils.max(minActionsWidth, new Dp(measuredWidth))).value + 8.0F;
            ComposableLambdaImpl actions;
            // Actions exist only for a loaded task; the two replace-group keys differ, so the slot
            // content is swapped when the task appears.
            if (task != null) {
                composerImpl.startReplaceGroup(1585410320);
                actions = RememberUtilsKt.rememberRestartable(-679911702, true, new TopBarActionsLambda(density, actionsWidth, state, focusController, onShowAdvanced, menuOpen, task, onDeleteTask, onSelectChannel), composerImpl);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(1589316133);
                composerImpl.endReplaceGroup();
                actions = null;
            }
            IconButtonFactory.ActionRow(title, onBack, null, 0.0F, null, actions, new Dp(actionsSlotWidth), composerImpl, onBackFlags, 28);
            Alignment center = Alignment.Companion.getCenter();
            // The editable form needs both the saved task and a draft; otherwise the loading or
            // error box is shown.
            if (task != null && draft != null) {
                composerImpl.startReplaceGroup(1568938346);
                composerImpl.endReplaceGroup();
                Instant now = Instant.now();
                boolean scheduleInvalid;
                // The schedule is flagged invalid when state asks for the error, or when the draft
                // still matches the task and its rule, validated against now, reports
                // OnceMustBeFuture. For example, a one-time run saved for a moment that has
                // passed, opened without edits, is flagged; once the draft differs from the task,
                // this check is skipped.
                if (!state.showScheduleError) {
                    now.getClass();
                    RecurrenceRule draftRecurrence = draft.recurrence;
                    if (draftRecurrence == null || !draft.isUnchanged(task) || !draftRecurrence.validate(now).contains(RecurrenceRule.Issue.OnceMustBeFuture)) {
                        scheduleInvalid = false;
                    } else {
                        scheduleInvalid = true;
                    }
                } else {
                    scheduleInvalid = true;
                }
                long errorColor = ColorResources_androidKt.colorResource(2131099816, composerImpl, 0);
                // The form column takes the remaining height through weight 1, scrolls vertically,
                // and gets 16dp padding.
                Modifier scrollModifier = ScrollModifiers.verticalScroll(new LayoutWeightElement(1.0F, true), ScrollModifiers.rememberScrollState(composerImpl), false, 14);
                PaletteEntry paletteDefault = ColorPalette.DEFAULT;
                Modifier contentModifier = PaddingKt.symmetricPaddingDefault(scrollModifier, 16.0F, 0.0F, 2);
                MeasurePolicy contentPolicy = RowKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composerImpl, 0);
                int contentKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                androidx.compose.runtime.CompositionLocalMap contentLocals = composerImpl.getCurrentCompositionLocalMap();
                Modifier contentMaterialized = ComposedModifierKt.materializeModifier(composerImpl, contentModifier);
                if (applier == null) {
                    ComposerUtilsKt.invalidApplier();
                    throw null;
                }
                composerImpl.startNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(nodeConstructor);
                } else {
                    composerImpl.useNode();
                }
                NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetMeasurePolicy(), contentPolicy);
                NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), contentLocals);
                NodeUpdater.setKeyHash(contentKeyHash, composerImpl, ComposeUiNode.Companion.getSetCompositeKeyHash(), composerImpl, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetModifier(), contentMaterialized);
                // Cards run top to bottom: a 24dp gap, the rule card, then titled cards for
                // channel, prompt and schedule; the first three card lambdas capture the draft and
                // canSave.
                Spacers.spacer(composerImpl, ComposeUnits.height(modifierCompanion, 24.0F));
                SurfaceFactory.ContentContainer(RememberUtilsKt.rememberRestartable(1768631255, true, new RuleSectionLambda(draft, canSave, onRuleChange, state, task), composerImpl), composerImpl, 6);
                SettingsComposeKt.SectionTitle(VoiceInputManager.spacedString(24.0F, R.string.scheduledTaskSectionChannel, composerImpl, composerImpl, modifierCompanion), composerImpl, 0);
                SurfaceFactory.ContentContainer(RememberUtilsKt.rememberRestartable(1394457678, true, new TitleSectionLambda(draft, canSave, onTitleChange, focusController), composerImpl), composerImpl, 6);
                SettingsComposeKt.SectionTitle(VoiceInputManager.spacedString(24.0F, R.string.scheduledTaskSectionPrompt, composerImpl, composerImpl, modifierCompanion), composerImpl, 0);
                SurfaceFactory.ContentContainer(RememberUtilsKt.rememberRestartable(746274575, true, new PromptFieldLambda(draft, canSave, onPromptChange), composerImpl), composerImpl, 6);
                SettingsComposeKt.SectionTitle(VoiceInputManager.spacedString(24.0F, R.string.scheduledTaskSectionSchedule, composerImpl, composerImpl, modifierCompanion), composerImpl, 0);
                // The schedule card gets the resolved recurrence, the save handler, the invalid
                // flag with its error color, the dispatcher, all four sheet-open flags and
                // onChannelSelected.
                SurfaceFactory.ContentContainer(RememberUtilsKt.rememberRestartable(98091472, true, new ScheduleSectionLambda(recurrence, state, onSave, context, scheduleInvalid, errorColor, eventDispatcher, repeatSheetOpen, dateSheetOpen, timeSheetOpen, endDateSheetOpen, onChannelSelected, focusController, keyboard), composerImpl), composerImpl, 6);
                boolean unchanged = draft.isUnchanged(task);
                String scheduleSubtitle;
                // The passed-time message is shown for an invalid schedule, nothing for an
                // unedited draft, and otherwise a description of the pending state.
                if (scheduleInvalid) {
                    scheduleSubtitle = StringGroups.stringInGroup(composerImpl, -2110995762, R.string.scheduledTaskScheduleSubtitleSecondPassed, composerImpl, false);
                } else if (unchanged) {
                    composerImpl.startReplaceGroup(-1016216209);
                    composerImpl.endReplaceGroup();
                    scheduleSubtitle = null;
                } else {
                    composerImpl.startReplaceGroup(-2110988626);
                    composerImpl.endReplaceGroup();
                    boolean hasChanges = state.hasChanges();
                    // For example, with changes pending and saved status 0, draft status 1 passes
                    // Hidden and draft status 2 passes None; a matching status falls back to the
                    // saved status and next run time.
                    int draftStatus = draft.status;
                    // An edited status that differs from the saved one takes precedence over the next run date.
                    scheduleSubtitle = ScheduleStatusFormatter.describe(context, task, hasChanges && draftStatus != task.getStatus() ? draftStatus == 1 ? EventVisibility.Hidden.INSTANCE : EventVisibility.None.INSTANCE : RecurrenceParser.toDateValue(task.getStatus(), task.getNextRunAt()));
                }
                // A null subtitle still opens an empty group with its own key, so the composer can
                // tell the two cases apart.
                if (scheduleSubtitle == null) {
                    composerImpl.startReplaceGroup(-1015998651);
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.startReplaceGroup(-1015998650);
                    PaletteEntry subtitlePalette = ColorPalette.DEFAULT;
                    PaletteEntry subtitlePalette2 = ColorPalette.DEFAULT;
                    Modifier subtitleModifier = PaddingKt.symmetricPadding(modifierCompanion, 8.0F, 8.0F);
                    long subtitleColor = errorColor;
                    // The error color is kept for an invalid schedule; otherwise the subtitle
                    // color resource is used.
                    if (scheduleInvalid) {
                        composerImpl.startReplaceGroup(-528376356);
                        composerImpl.endReplaceGroup();
                    } else {
                        subtitleColor = VoiceInputManager.groupColor(composerImpl, -528375762, R.color.scheduledTaskSubtitle, composerImpl, false);
                    }
                    ComposeUnits.text(scheduleSubtitle, subtitleModifier, subtitleColor, TextUnitKt.getSp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 3072, 0, 131056);
                    Unit unit = Unit.INSTANCE;
                    composerImpl.endReplaceGroup();
                    Unit unit2 = Unit.INSTANCE;
                }
                SettingsComposeKt.SectionTitle(VoiceInputManager.spacedString(24.0F, R.string.scheduledTaskSectionIdle, composerImpl, composerImpl, modifierCompanion), composerImpl, 0);
                // The last card gets the open-channel and prompt-edit callbacks along with the
                // draft and canSave.
                SurfaceFactory.ContentContainer(RememberUtilsKt.rememberRestartable(-550091631, true, new ChannelPickerLambda(state, draft, focusController, onOpenChannel, task, canSave, onPromptEdit), composerImpl), composerImpl, 6);
                Spacers.spacer(composerImpl, ComposeUnits.height(modifierCompanion, 24.0F));
                // Closes the form column; the session link below sits outside the scroll area,
                // under the form.
                composerImpl.endNode();
                // The session link is offered only for a task that has already run.
                String session = null;
                String sessionId = task.getSessionId();
                if (sessionId != null) {
                    // For example, " abc " becomes "abc" and is kept if lastRunAt or lastRunStatus
                    // is non-blank; an id of only spaces, or both run fields blank, hides the
                    // link.
                    String trimmed = StringsKt.trim(sessionId).toString();
                    if (trimmed.length() > 0) {
                        session = trimmed;
                        String lastRunAt = task.getLastRunAt();
                        if (lastRunAt == null || StringsKt.isBlank(lastRunAt)) {
                            String lastRunStatus = task.getLastRunStatus();
                            if (lastRunStatus == null || StringsKt.isBlank(lastRunStatus)) {
                                session = null;
                            }
                        }
                    }
                }
                if (session != null) {
                    composerImpl.startReplaceGroup(1599644683);
                    Modifier sessionBackground = FlowDurationOps.background(ClipModifiers.clip(PaddingKt.padding(SizeKt.fillMaxWidth(modifierCompanion, 1.0F), 16.0F), ColorPalette.Shapes.LARGE), ColorResources_androidKt.colorResource(R.color.scheduledTaskInputBg, composerImpl, 0), ShapeDefaults.RECTANGLE);
                    // The link cannot be tapped while saving; (dirty1 & 0x70000) == 131072 is
                    // onOpenUrl's slot reading 2, and the open lambda is rebuilt when that or the
                    // trimmed session changes.
                    boolean clickEnabled = !state.isSaving();
                    boolean openChanged = (dirty1 & 0x70000) == 131072 | composerImpl.changed(session);
                    Object openValue = composerImpl.rememberedValue();
                    if (openChanged || openValue == empty) {
                        openValue = new OpenSessionLambda(onOpenUrl, session);
                        composerImpl.updateRememberedValue(openValue);
                    }
                    Modifier sessionModifier = PaddingKt.symmetricPaddingDefault(ComposeUnits.clickable(sessionBackground, clickEnabled, null, null, (Function0) openValue, 14), 0.0F, 16.0F, 1);
                    // A centered box holds the link text.
                    MeasurePolicy sessionPolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
                    int sessionKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                    androidx.compose.runtime.CompositionLocalMap sessionLocals = composerImpl.getCurrentCompositionLocalMap();
                    Modifier sessionMaterialized = ComposedModifierKt.materializeModifier(composerImpl, sessionModifier);
                    if (applier == null) {
                        ComposerUtilsKt.invalidApplier();
                        throw null;
                    }
                    composerImpl.startNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(nodeConstructor);
                    } else {
                        composerImpl.useNode();
                    }
                    NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetMeasurePolicy(), sessionPolicy);
                    NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), sessionLocals);
                    NodeUpdater.setKeyHash(sessionKeyHash, composerImpl, ComposeUiNode.Companion.getSetCompositeKeyHash(), composerImpl, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                    NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetModifier(), sessionMaterialized);
                    ComposeUnits.text(StringResources_androidKt.stringResource(2132020303, composerImpl, 0), null, ColorResources_androidKt.colorResource(2131100902, composerImpl, 0), TextUnitKt.getSp(17), null, FontWeights.MEDIUM, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 199680, 0, 131026);
                    composerImpl.endNode();
                } else {
                    composerImpl.startReplaceGroup(1568938346);
                }
                composerImpl.endReplaceGroup();
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(1589397013);
                Modifier boxModifier = SizeKt.fillMaxSize(modifierCompanion, 1.0F);
                MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
                int boxKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                androidx.compose.runtime.CompositionLocalMap boxLocals = composerImpl.getCurrentCompositionLocalMap();
                Modifier boxMaterialized = ComposedModifierKt.materializeModifier(composerImpl, boxModifier);
                if (applier == null) {
                    ComposerUtilsKt.invalidApplier();
                    throw null;
                }
                composerImpl.startNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(nodeConstructor);
                } else {
                    composerImpl.useNode();
                }
                NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetMeasurePolicy(), boxPolicy);
                NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), boxLocals);
                NodeUpdater.setKeyHash(boxKeyHash, composerImpl, ComposeUiNode.Companion.getSetCompositeKeyHash(), composerImpl, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetModifier(), boxMaterialized);
                // A failed load shows the error text as a tap target that calls onRetry; otherwise
                // a progress indicator is shown.
                if (state.loadFailed) {
                    composerImpl.startReplaceGroup(-959698216);
                    Modifier retryModifier = PaddingKt.padding(ComposeUnits.clickable(modifierCompanion, false, null, null, onRetry, 15), 24.0F);
                    ComposeUnits.text(StringResources_androidKt.stringResource(R.string.scheduledTaskErrorTitle, composerImpl, 0), retryModifier, ColorResources_androidKt.colorResource(R.color.scheduledTaskSubtitle, composerImpl, 0), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 131064);
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.startReplaceGroup(-959347203);
                    LinearProgress.indicator(0.0F, 0, 0, 29, ColorResources_androidKt.colorResource(R.color.scheduledTaskLoading, composerImpl, 0), 0L, composerImpl, null);
                    composerImpl.endReplaceGroup();
                }
                GroupEnds.endNodes(composerImpl, true, false, false);
            }
            // Closes the root column opened before the top bar.
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope scope = composerImpl.endRestartGroup();
        // As in the helpers, a non-null scope receives a lambda that reruns the whole screen with
        // the same state, callbacks and flags.
        if (scope == null) {
            return;
        }
        scope.updateScope(new ScheduledTaskDetailLambda(state, onBack, onRetry, onShowAdvanced, onSelectChannel, onDeleteTask, onTitleChange, onPromptChange, onRuleChange, onScheduleChange, onChannelSelected, onEndDateChange, onPromptEdit, onOpenChannel, onRemoveTask, onOpenUrl, changed));
    }
}
