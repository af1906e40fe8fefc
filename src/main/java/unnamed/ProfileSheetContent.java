/*
 * Emits a sheet body as a Compose content lambda: a rounded, tappable outer column holding a
 * divider and an inner column. The inner column holds a header row, an optional chat message and
 * retrieval details. What appears depends on three flags captured at construction (isEmpty,
 * isExpanded, isSelected) and on noteState and retrievalState read from viewState; viewModel only
 * supplies metadataState. Layout nodes are emitted by hand through the composer. Tap and launch
 * handlers are kept in composer slots and rebuilt only when an input they capture changes.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import com.lorleto.prirelia.common.data.protocols.AskAICompletionChoice;
import com.lorleto.prirelia.common.ui.ask.AskSourceSheetKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionContext;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.graphics.painter.Painter;

public final class ProfileSheetContent implements Function2 {
    public final boolean isSelected;
    public final Context context;
    public final boolean isEmpty;
    public final boolean isExpanded;
    public final CoroutineScope onAction;
    public final ChatViewModel viewModel;
    public final ChatViewModel viewState;

    public ProfileSheetContent(boolean isExpanded, ChatViewModel viewState, Context context, boolean isSelected, ChatViewModel viewModel, CoroutineScope onAction, boolean isEmpty) {
        this.isExpanded = isExpanded;
        this.viewState = viewState;
        this.context = context;
        this.isSelected = isSelected;
        this.viewModel = viewModel;
        this.onAction = onAction;
        this.isEmpty = isEmpty;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int changedFlags = (Integer) o1;
        // Bits 0 and 1 of changedFlags decide whether to run. For example, changedFlags 2 gives (2
        // & 3) == 2, so the first argument is false and the composer may skip to the group end in
        // the else branch.
        if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
            Modifier.Companion companion = Modifier.Companion;
            Modifier sizedModifier = SizeKt.wrapSize(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companion, 1.0F));
            Dimens dimens = AppDimensHolder.dimens;
            Modifier paddedModifier = PaddingKt.padding(sizedModifier, 8.0F);
            Unit unit = Unit.INSTANCE;
            boolean isExpanded = this.isExpanded;
            boolean expandedChanged = composer.changed(isExpanded);
            ChatViewModel viewState = this.viewState;
            // The changed checks are joined with the non-short-circuit |, so every input is
            // compared and its slot updated even after one change has already been found.
            boolean stateChanged = expandedChanged | composer.changedInstance(viewState);
            Context context = this.context;
            boolean contextChanged = stateChanged | composer.changedInstance(context);
            boolean isSelected = this.isSelected;
            boolean headerChanged = contextChanged | composer.changed(isSelected);
            Object headerTapHandler = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The header tap handler is rebuilt when any of its four captured inputs changed, or
            // when the slot is still empty on first composition. Otherwise the remembered instance
            // is reused.
            if (headerChanged || headerTapHandler == empty) {
                headerTapHandler = new AskSourceSheetKt.RetrievalSnippetTapHandler(isExpanded, viewState, context, isSelected);
                composer.updateRememberedValue(headerTapHandler);
            }
            Modifier tappableModifier = PointerInputKt.pointerInput(paddedModifier, unit, (PointerInputEventHandler) headerTapHandler);
            CornerDimens cornerDimens = AppDimensHolder.cornerDimens;
            float topRadius = cornerDimens.top;
            float bottomRadius = cornerDimens.bottom;
            // The top radius is used for both top corners and the bottom radius for both bottom
            // corners of the clip shape.
            Modifier sheetModifier = PaddingKt.paddingDefault(FlowDurationOps.withDelay(ClipKt.clip(tappableModifier, RoundedShape.create(topRadius, topRadius, bottomRadius, bottomRadius)),
                    ColorResources_androidKt.colorResource(2131099768, composer, 0), ShapeDefaults.rectangle), 0.0F, 0.0F,
                    0.0F, 20.0F, 7);
            Arrangement.ArrangementTop top = Arrangement.INSTANCE.getTop();
            MeasurePolicy sheetPolicy = ColumnKt.columnMeasurePolicy(top, Alignment.Companion.getCenterHorizontally(), composer, 48);
            // The 64-bit compound key is folded to an int with Long.hashCode before it is stored
            // on the node.
            int sheetKeyHash = Long.hashCode(composer.getCompoundKeyHash());
            androidx.compose.runtime.CompositionLocalMap sheetLocals = composer.getCurrentCompositionLocalMap();
            Modifier sheetMaterialized = ComposedKt.materializeModifier(composer, sheetModifier);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.nodeFactory;
            // Every node emission first requires an applier; if failInvalidApplier ever returns,
            // the throw null ends the path.
            if (composer.getApplier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // While inserting, a new node comes from nodeFactory; on recomposition the existing
            // node is reused through useNode.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            // The node is updated in a fixed order: measure policy, composition locals, key hash,
            // deactivation check, then modifier. The later nodes repeat this sequence, using
            // NodeUpdater.setKeyHash to set the key hash and run the deactivation check together.
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(composer, setMeasurePolicy, sheetPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(composer, setLocals, sheetLocals);
            Integer sheetKeyHashValue = sheetKeyHash;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdater.set(composer, setKeyHash, sheetKeyHashValue);
            Function1 checkDeactivated = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            NodeUpdater.reconcile(composer, checkDeactivated);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(composer, setModifier, sheetMaterialized);
            // The divider is the outer column's first child, placed above the padded inner column.
            AuthLoginUtils.Divider(0.0F, composer, 0, 1);
            Modifier contentModifier = PaddingKt.paddingDefault(PaddingKt.paddingSymmetricDefault(PaddingKt.paddingSymmetricDefault(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companion, 1.0F), 16.0F, 0.0F, 2), 12.0F, 0.0F,
                    2), 0.0F, 12.0F, 0.0F, 24.0F, 5);
            // The inner column aligns its children to the start, unlike the horizontally centered
            // outer column.
            MeasurePolicy contentPolicy = ColumnKt.columnMeasurePolicy(top, Alignment.Companion.getStart(), composer, 0);
            int contentKeyHash = Long.hashCode(composer.getCompoundKeyHash());
            androidx.compose.runtime.CompositionLocalMap contentLocals = composer.getCurrentCompositionLocalMap();
            Modifier contentMaterialized = ComposedKt.materializeModifier(composer, contentModifier);
            if (composer.getApplier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, contentPolicy);
            NodeUpdater.set(composer, setLocals, contentLocals);
            NodeUpdater.setKeyHash(contentKeyHash, composer, setKeyHash, composer, checkDeactivated);
            NodeUpdater.set(composer, setModifier, contentMaterialized);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            // The header row centers its children vertically. Its modifier is the bare companion,
            // so it adds no size or padding of its own.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
            int rowKeyHash = Long.hashCode(composer.getCompoundKeyHash());
            androidx.compose.runtime.CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedKt.materializeModifier(composer, companion);
            if (composer.getApplier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, rowPolicy);
            NodeUpdater.set(composer, setLocals, rowLocals);
            NodeUpdater.setKeyHash(rowKeyHash, composer, setKeyHash, composer, checkDeactivated);
            NodeUpdater.set(composer, setModifier, rowMaterialized);
            boolean isEmpty = this.isEmpty;
            int iconKey;
            int iconRes;
            Painter icon;
            // Icon choice checks isEmpty, then isExpanded, then isSelected. For example, isEmpty
            // false, isExpanded false and isSelected true gives the same drawable id as the
            // expanded case, under the different group key 1489820627.
            if (!isEmpty) {
                int selectedIconKey;
                if (isExpanded) {
                    selectedIconKey = 1489818035;
                    icon = PainterResources_androidKt.painterResource(composer, selectedIconKey, 2131231561, composer, 0);
                } else if (!isSelected) {
                    iconKey = 1489823128;
                    iconRes = 2131231451;
                    icon = PainterResources_androidKt.painterResource(composer, iconKey, iconRes, composer, 0);
                } else {
                    selectedIconKey = 1489820627;
                    icon = PainterResources_androidKt.painterResource(composer, selectedIconKey, 2131231561, composer, 0);
                }
            } else {
                iconKey = 1489815253;
                iconRes = 2131231275;
                icon = PainterResources_androidKt.painterResource(composer, iconKey, iconRes, composer, 0);
            }
            // The tint depends only on isExpanded, whatever the other two flags are; the icon is
            // sized 20 inside 4 of padding.
            ComposeUnits.icon(icon, null, ComposeUnits.size(PaddingKt.padding(companion, 4.0F), 20.0F),
                    isExpanded ? GroupedColorResources.colorResource(composer, -1059770475, 2131099816, composer) : GroupedColorResources.colorResource(composer, -1059666470, 2131099920, composer), composer,
                    56, 0);
            SpacerKt.Spacer(composer, ComposeUnits.width(companion, 2.0F));
            int titleKey;
            int titleRes;
            // Title precedence matches the icon's: isEmpty wins, then isExpanded, then isSelected.
            // The last string is used only when all three flags are false.
            if (isEmpty) {
                titleKey = 1489849105;
                titleRes = 2132017749;
            } else if (isExpanded) {
                titleKey = 1489851897;
                titleRes = 2132017743;
            } else if (isSelected) {
                titleKey = 1489854799;
                titleRes = 2132017689;
            } else {
                titleKey = 1489857297;
                titleRes = 2132017729;
            }
            String title = RegionProviderFactory.stringResource(composer, titleKey, titleRes, composer);
            long titleSize = TextUnitKt.getSp(18);
            ComposeUnits.text(title, null, ColorResources_androidKt.colorResource(2131099920, composer, 0), titleSize, null, TextDecorationSpan.medium, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 199680, 0, 131026);
            PaddingLayout.placePadded(composer, companion, 12.0F, composer);
            // A null note opens and closes an empty group under its own key, so the slot table
            // keeps separate groups for the two branches across recompositions.
            Note2 note = (Note2) viewState.noteState.getValue();
            if (note == null) {
                composer.startReplaceGroup(-1442482751);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1442482750);
                useChatListComposable.renderChatMessage(note, false, false, false, false, null, false, false, 0.0F, 0.0F, null, null, composer, 48, 0, 4092);
                composer.endReplaceGroup();
            }
            // retrieval is read once and drives the next four groups: a source row when expanded,
            // a tappable item when empty, source text when neither, and a placeholder when it is
            // null.
            AskAICompletionChoice.RetrievalData retrieval = (AskAICompletionChoice.RetrievalData) viewState.retrievalState.getValue();
            // Both branches start a replace group, and the single endReplaceGroup after the
            // if-else closes whichever one was opened. The shared key -1489545028 marks the empty
            // branch here and in the later groups.
            if (isExpanded && retrieval != null) {
                composer.startReplaceGroup(-1442134124);
                AskSourceItemUi source = AskSourceSheetKt.toAskSource(retrieval);
                // Metadata comes from viewModel, while note and retrieval come from viewState.
                AskSourceChatMetadata metadata = (AskSourceChatMetadata) viewModel.metadataState.getValue();
                CoroutineScope onAction = this.onAction;
                // The launch task captures onAction, context, retrieval and viewState, so a change
                // in any of them rebuilds it; otherwise the remembered task is reused as
                // SourceRow's click action.
                boolean launchChanged = composer.changedInstance(onAction) | composer.changedInstance(viewState) | composer.changedInstance(context) | composer.changedInstance(retrieval);
                Object launchTask = composer.rememberedValue();
                if (launchChanged || launchTask == empty) {
                    launchTask = new LaunchAskTask(onAction, context, retrieval, viewState);
                    composer.updateRememberedValue(launchTask);
                }
                AskSourceSheetKt.SourceRow(source, metadata, (Function0) launchTask, false, false, 0.0F, composer, 224256, 0);
            } else {
                composer.startReplaceGroup(-1489545028);
            }
            composer.endReplaceGroup();
            // The full-width item box is tappable, and its handler is rebuilt only when retrieval
            // or context changes. This branch opens its own node and closes it with endNode before
            // the replace group ends.
            if (isEmpty && retrieval != null) {
                composer.startReplaceGroup(-1441163824);
                Modifier itemModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companion, 1.0F);
                boolean itemChanged = composer.changedInstance(retrieval) | composer.changedInstance(context);
                Object itemTapHandler = composer.rememberedValue();
                if (itemChanged || itemTapHandler == empty) {
                    itemTapHandler = new AskSourceSheetKt.SourceItemTapHandler(context, retrieval);
                    composer.updateRememberedValue(itemTapHandler);
                }
                Modifier tappableItem = PointerInputKt.pointerInput(itemModifier, unit, (PointerInputEventHandler) itemTapHandler);
                MeasurePolicy itemPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                int itemKeyHash = Long.hashCode(composer.getCompoundKeyHash());
                androidx.compose.runtime.CompositionLocalMap itemLocals = composer.getCurrentCompositionLocalMap();
                Modifier itemMaterialized = ComposedKt.materializeModifier(composer, tappableItem);
                if (composer.getApplier() == null) {
                    ComposerUtils.failInvalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, setMeasurePolicy, itemPolicy);
                NodeUpdater.set(composer, setLocals, itemLocals);
                NodeUpdater.setKeyHash(itemKeyHash, composer, setKeyHash, composer, checkDeactivated);
                NodeUpdater.set(composer, setModifier, itemMaterialized);
                AskSourceSheetKt.RetrievalSourceItem(AskSourceSheetKt.toAskSource(retrieval),
                        false, PaddingKt.paddingValuesDefault(0.0F, 3), false, null, composer, 28080, 0);
                composer.endNode();
            } else {
                composer.startReplaceGroup(-1489545028);
            }
            composer.endReplaceGroup();
            if (retrieval != null) {
                composer.startReplaceGroup(-1440358785);
                // Source type and content appear only when the sheet is neither empty nor
                // expanded, and only if both strings are non-null and not blank. For example, a
                // blank content hides both lines.
                if (!isEmpty && !isExpanded) {
                    composer.startReplaceGroup(-1440307573);
                    String sourceType = retrieval.getSourceType();
                    String content = retrieval.getContent();
                    if (sourceType != null && !StringsKt.isBlank(sourceType) && content != null && !StringsKt.isBlank(content)) {
                        composer.startReplaceGroup(-1440092154);
                        // The source type is the single format argument of this string resource.
                        ComposeUnits.text(StringResources.formattedStringResource(2132017710, new Object[]{sourceType}, composer), null, ColorResources_androidKt.colorResource(2131099922, composer, 0),
                                TextUnitKt.getSp(16), null, TextDecorationSpan.semiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                                199680, 0, 131026);
                        ComposeUnits.text(content,
                                PaddingKt.paddingDefault(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companion, 1.0F), 0.0F, 4.0F, 0.0F, 0.0F, 13),
                                ColorResources_androidKt.colorResource(2131099922, composer, 0), TextUnitKt.getSp(16), null, null, null, 0L, null, null, 0L, 0, false, 9,
                                0, null, null, composer, 3072, 3072, 122864);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-1489545028);
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.startReplaceGroup(-1489545028);
                }
                // This closes the inner group opened by either branch above; the next
                // endReplaceGroup closes the outer one.
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1489545028);
            }
            composer.endReplaceGroup();
            // With no retrieval data, a centered full-width box of height 200 shows a single text
            // in place of the source details.
            if (retrieval == null) {
                composer.startReplaceGroup(-1439125853);
                Modifier placeholderModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(ComposeUnits.height(companion, 200.0F),
                        1.0F);
                MeasurePolicy placeholderPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
                int placeholderKeyHash = Long.hashCode(composer.getCompoundKeyHash());
                androidx.compose.runtime.CompositionLocalMap placeholderLocals = composer.getCurrentCompositionLocalMap();
                Modifier placeholderMaterialized = ComposedKt.materializeModifier(composer, placeholderModifier);
                if (composer.getApplier() == null) {
                    ComposerUtils.failInvalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, setMeasurePolicy, placeholderPolicy);
                NodeUpdater.set(composer, setLocals, placeholderLocals);
                NodeUpdater.setKeyHash(placeholderKeyHash, composer, setKeyHash, composer, checkDeactivated);
                NodeUpdater.set(composer, setModifier, placeholderMaterialized);
                ComposeUnits.text(StringResources_androidKt.stringResource(2132017702, composer, 0), null, ColorResources_androidKt.colorResource(2131099923, composer, 0), 0L, null, TextDecorationSpan.normal, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, null, composer, 196608, 0, 131034);
                composer.endNode();
            } else {
                composer.startReplaceGroup(-1489545028);
            }
            composer.endReplaceGroup();
            composer.endNode();
            composer.endNode();
        } else {
            // When skipped, the previously emitted sheet stays as it is.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
