/*
 * Composable column content for the note editor that emits an inner column of note facts followed
 * by a list of rows, each preceded by a divider. Dates come from the activity's view model, which
 * prefers currentMemo and falls back to noteState. Every row goes through
 * NoteEditorActivity.showConfirmDialog with the shared dialogVisible state and a click handler
 * that is remembered across recompositions. Which rows appear depends on note style, editability,
 * attachments, saved state and conversation split state. Replace groups wrap each conditional part
 * so the composer can tell its branches apart.
 */
package unnamed;


import com.lorleto.prirelia.common.ui.note.detail.editor.NoteEditorActivity;

import java.util.Date;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.layout.MeasurePolicy;

public final class NoteEditorInfoColumn implements Function3 {
    public final NoteEditorActivity activity;
    public final CoroutineScope scope;
    public final String noteTitle;
    public final ShareActionSheetState shareState;
    public final ShareImageSheetState imageSheetState;
    public final MutableState timestampState;
    /**
     * This is passed to every showConfirmDialog call below, so all rows share one visibility
     * state.
     */
    public final MutableState dialogVisible;
    public final NoteTarget target;
    /**
     * Used both as a remember key and as a constructor argument for StyleMenuClickHandler.
     */
    public final MutableState dialogState;
    public final MutableState snackbarState;

    public NoteEditorInfoColumn(NoteEditorActivity activity, CoroutineScope scope, String noteTitle, ShareActionSheetState shareState, ShareImageSheetState imageSheetState, MutableState timestampState, MutableState dialogVisible, NoteTarget target, MutableState dialogState, MutableState snackbarState) {
        this.activity = activity;
        this.scope = scope;
        this.noteTitle = noteTitle;
        this.shareState = shareState;
        this.imageSheetState = imageSheetState;
        this.timestampState = timestampState;
        this.dialogVisible = dialogVisible;
        this.target = target;
        this.dialogState = dialogState;
        this.snackbarState = snackbarState;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        ColumnScope columnScope = (ColumnScope) o;
        Composer composer = (Composer) o1;
        int changedBitmask = (Integer) o2;
        int stable = NoteEditorActivity.stable;
        // Dereferences the receiver so a null scope fails here with a NullPointerException.
        columnScope.getClass();
        // Only bits 0 and 4 are tested: a mask of 16 passes false with force bit 0, so the
        // composer may skip, while 17 passes true.
        if (composer.shouldExecute((changedBitmask & 17) != 16, changedBitmask & 1)) {
            Modifier modifierG = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
            DurationSettings durationSettings = ColorPalette.durations;
            Modifier modifier4PaddingFromEdges = PaddingKt.padding(modifierG, 12.0f);
            RowSpacingFixed rowSpacingFixed = new RowSpacingFixed(8.0f, true, new RtlCenterAlignment());
            Alignment alignmentDefaults = Alignment.INSTANCE;
            // The inner column uses full width, 12 padding, spacing of 8 and start alignment.
            MeasurePolicy columnMeasurePolicyRememberCachedAlignment = ColumnKt.columnMeasurePolicy(rowSpacingFixed, alignmentDefaults.start, composer, 0);
            int iHashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap callBuilderFactoryT = composer.getCurrentCompositionLocalMap();
            Modifier modifier4C = ComposedModifierKt.materializeModifier(composer, modifier4PaddingFromEdges);
            ComposeUiNode.Companion.getClass();
            Function0 layoutNode$a = ComposeUiNode.Companion.getConstructor();
            // Emitting a layout node needs an applier; without one, composition stops here.
            if (composer.getApplier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // On first composition a new node is created with the layout constructor; on later
            // passes the existing node is reused.
            if (composer.getInserting()) {
                composer.createNode(layoutNode$a);
            } else {
                composer.useNode();
            }
            // Each set call pushes one value into the node only when it differs. The
            // deactivated-node check runs before the modifier is applied.
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), columnMeasurePolicyRememberCachedAlignment);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), callBuilderFactoryT);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), Integer.valueOf(iHashCode));
            NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), modifier4C);
            NoteEditorActivity noteEditorActivity = this.activity;
            AiMemoViewModel aiMemoViewModelR = noteEditorActivity.getViewModel();
            // The created date comes from currentMemo when that is present, otherwise from
            // noteState. When both are null, no line is emitted.
            Date dateB = null;
            NoteRecord2 noteRecord2V0 = (NoteRecord2) aiMemoViewModelR.currentMemo.getValue();
            if (noteRecord2V0 != null) {
                dateB = noteRecord2V0.getCreatedAt();
            } else {
                NoteRecord note2 = (NoteRecord) aiMemoViewModelR.noteState.getValue();
                if (note2 != null) {
                    dateB = note2.getCreatedAt();
                }
            }
            if (dateB == null) {
                // Both branches open a group with a different key and share the endReplaceGroup
                // below, so switching between having and lacking a date replaces the group instead
                // of mismatching slots.
                composer.startReplaceGroup(1740565190);
            } else {
                composer.startReplaceGroup(1740565191);
                // The date is formatted relative to now through DateFormats.formatRelative and
                // inserted into a formatted string resource.
                NoteEditorActivity.showSnackbar(Field25519.formattedStringResource(2132018556, new Object[]{DateFormats.formatRelative(noteEditorActivity, dateB, 0L, 4)}, composer), composer);
                Unit unitValue = Unit.INSTANCE;
            }
            composer.endReplaceGroup();
            // The updated date uses the same fallback order as the created date above.
            AiMemoViewModel aiMemoViewModelR2 = noteEditorActivity.getViewModel();
            Date dateC = null;
            NoteRecord2 noteRecord2V02 = (NoteRecord2) aiMemoViewModelR2.currentMemo.getValue();
            if (noteRecord2V02 != null) {
                dateC = noteRecord2V02.getUpdatedAt();
            } else {
                NoteRecord note22 = (NoteRecord) aiMemoViewModelR2.noteState.getValue();
                if (note22 != null) {
                    dateC = note22.getUpdatedAt();
                }
            }
            if (dateC == null) {
                composer.startReplaceGroup(1741324101);
            } else {
                composer.startReplaceGroup(1741324102);
                NoteEditorActivity.showSnackbar(Field25519.formattedStringResource(2132018547, new Object[]{DateFormats.formatRelative(noteEditorActivity, dateC, 0L, 4)}, composer), composer);
                Unit unitValue2 = Unit.INSTANCE;
            }
            composer.endReplaceGroup();
            // The third fact line shows the length() of the view model's content. It is emitted
            // unconditionally, so no group is needed.
            NoteEditorActivity.showSnackbar(Field25519.formattedStringResource(2132018555, new Object[]{Integer.valueOf(noteEditorActivity.getViewModel().getContent().length())}, composer), composer);
            // Closes the inner column. Everything after this is emitted into the outer
            // ColumnScope.
            composer.endNode();
            SearchUiKt.SearchDividerPacked(0L, 1, composer, 0);
            boolean zQ = composer.changedInstance(noteEditorActivity);
            Object objP = composer.rememberedValue();
            Object emptySlot = Composer.Companion.getEmpty();
            // The handler is rebuilt only when the activity instance changed or the slot is still
            // empty; otherwise the stored instance is reused, which keeps the lambda stable across
            // recompositions.
            if (zQ || objP == emptySlot) {
                objP = new NoteMemoEditClickHandler(noteEditorActivity, this.timestampState);
                composer.updateRememberedValue(objP);
            }
            MutableState mutableState = this.dialogVisible;
            NoteEditorActivity.showConfirmDialog(mutableState, 2132018600, 2131231237, 0L, (Function0) objP, composer, 12);
            Number noteStyle = noteEditorActivity.getViewModel().getNoteStyle();
            // The outer group splits on whether a style exists. Inside it, the style row appears
            // only for an editable note with style 2. For example, style 2 while not editable
            // yields an empty inner group.
            if (noteStyle == null) {
                composer.startReplaceGroup(-1801850334);
            } else {
                composer.startReplaceGroup(-1801850333);
                int iIntValue = noteStyle.intValue();
                if (noteEditorActivity.getViewModel().isEditable() && iIntValue == 2) {
                    composer.startReplaceGroup(-719564350);
                    SearchUiKt.SearchDividerPacked(0L, 1, composer, 0);
                    // The bitwise OR runs every changed check on each pass; short-circuiting would
                    // skip slot reads and misalign the slot table.
                    boolean zQ2 = composer.changedInstance(noteEditorActivity) | composer.changedInstance(this.target);
                    MutableState mutableState2 = this.dialogState;
                    boolean zY = zQ2 | composer.changed(mutableState2);
                    Object objP2 = composer.rememberedValue();
                    if (zY || objP2 == emptySlot) {
                        objP2 = new StyleMenuClickHandler(noteEditorActivity, this.target, this.snackbarState, mutableState2);
                        composer.updateRememberedValue(objP2);
                    }
                    NoteEditorActivity.showConfirmDialog(mutableState, 2132017494, 2131231453, 0L, (Function0) objP2, composer, 12);
                } else {
                    composer.startReplaceGroup(-745261769);
                }
                composer.endReplaceGroup();
                Unit unitValue3 = Unit.INSTANCE;
            }
            composer.endReplaceGroup();
            boolean zHasAttachments = noteEditorActivity.getViewModel().hasAttachments();
            boolean zIsSaved = noteEditorActivity.getViewModel().isSaved();
            // Two rows appear only when the note has attachments and is not yet saved. In any
            // other combination, an empty group keeps the slot layout stable.
            if (zHasAttachments && !zIsSaved) {
                composer.startReplaceGroup(-1800502670);
                SearchUiKt.SearchDividerPacked(0L, 1, composer, 0);
                boolean zQ3 = composer.changedInstance(noteEditorActivity);
                Object objP3 = composer.rememberedValue();
                if (zQ3 || objP3 == emptySlot) {
                    objP3 = new DispatchingAction3(noteEditorActivity, 1);
                    composer.updateRememberedValue(objP3);
                }
                NoteEditorActivity.showConfirmDialog(mutableState, 2132018680, 2131231261, 0L, (Function0) objP3, composer, 12);
                SearchUiKt.SearchDividerPacked(0L, 1, composer, 0);
                boolean zQ4 = composer.changedInstance(noteEditorActivity);
                Object objP4 = composer.rememberedValue();
                if (zQ4 || objP4 == emptySlot) {
                    objP4 = new NoteEditorLaunchAction2(noteEditorActivity);
                    composer.updateRememberedValue(objP4);
                }
                NoteEditorActivity.showConfirmDialog(mutableState, 2132019898, 2131231453, 0L, (Function0) objP4, composer, 12);
            } else {
                composer.startReplaceGroup(-1827438291);
            }
            composer.endReplaceGroup();
            SearchUiKt.SearchDividerPacked(0L, 1, composer, 0);
            // The share handler is rebuilt when the activity, scope, title or either sheet state
            // changes. All five checks run because the ORs do not short-circuit.
            boolean zQ5 = composer.changedInstance(noteEditorActivity) | composer.changedInstance(this.scope) | composer.changed(this.noteTitle);
            ShareActionSheetState shareActionSheetState = this.shareState;
            boolean zQ6 = zQ5 | composer.changedInstance(shareActionSheetState);
            ShareImageSheetState shareImageSheetState = this.imageSheetState;
            boolean zQ7 = zQ6 | composer.changedInstance(shareImageSheetState);
            Object objP5 = composer.rememberedValue();
            if (zQ7 || objP5 == emptySlot) {
                objP5 = new ShareMenuClickHandler(noteEditorActivity, this.scope, shareActionSheetState, shareImageSheetState, this.noteTitle);
                composer.updateRememberedValue(objP5);
            }
            NoteEditorActivity.showConfirmDialog(mutableState, 2132020033, 2131231400, 0L, (Function0) objP5, composer, 12);
            AiMemoViewModel aiMemoViewModelR3 = noteEditorActivity.getViewModel();
            MutableStateImpl mutableStateImpl = aiMemoViewModelR3.noteState;
            // 会话笔记在拆分后且未隐藏时不显示该菜单项
            menuItem:
            {
                if (aiMemoViewModelR3.currentFile.getValue() == null) {
                    NoteRecord2 noteRecord2V03 = (NoteRecord2) aiMemoViewModelR3.currentMemo.getValue();
                    if (noteRecord2V03 != null && noteRecord2V03.isConversation()) {
                        NoteRecord note5 = (NoteRecord) mutableStateImpl.getValue();
                        if (note5 != null && note5.isAfterMemoSplit()) {
                            NoteRecord note6 = (NoteRecord) mutableStateImpl.getValue();
                            if (note6 == null || !note6.hasAfterMemoHide()) {
                                composer.startReplaceGroup(-1827438291);
                                // Leaving the labeled block jumps straight to the shared
                                // endReplaceGroup, so each path opens exactly one group and closes
                                // it once. This empty branch reuses the empty-group key from the
                                // attachments section.
                                break menuItem;
                            }
                        }
                    }
                    composer.startReplaceGroup(-1794396352);
                    SearchUiKt.SearchDividerPacked(0L, 1, composer, 0);
                    long jA = ColorResources_androidKt.colorResource(2131099816, composer, 0);
                    boolean zQ8 = composer.changedInstance(noteEditorActivity);
                    Object objP6 = composer.rememberedValue();
                    if (zQ8 || objP6 == emptySlot) {
                        objP6 = new TintedMenuClickHandler(noteEditorActivity, 0);
                        composer.updateRememberedValue(objP6);
                    }
                    // Unlike the other rows, this one passes a resolved color resource in place of
                    // 0L.
                    NoteEditorActivity.showConfirmDialog(mutableState, 2132018508, 2131231382, jA, (Function0) objP6, composer, 4);
                } else {
                    composer.startReplaceGroup(-1827438291);
                }
            }
            composer.endReplaceGroup();
        } else {
            // When the composer allows skipping, the whole body is bypassed and the previous
            // output is kept.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
