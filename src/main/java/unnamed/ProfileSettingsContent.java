/*
 * Emits a settings section as a restartable Compose lambda: a header item, a box holding a
 * dropdown menu, three SpeakerSheetUiKt rows each bound to one state field of ContactEditorState,
 * and an optional trailing item. $isExpanded drives both sides: items are enabled only while it is
 * false, and rows get click handlers only while it is true. Whether the menu shows is kept in a
 * remembered Boolean state owned by this composition, which the header click o8u and the dismiss
 * handler q8u both receive. Each handler is cached in a remembered slot keyed on what it captures.
 */
package unnamed;

import android.content.Context;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.SnapshotStateKt;


public final class ProfileSettingsContent implements Function2 {
    public final ContactEditorState $state;
    public final boolean $isExpanded;
    /**
     * Together with $navigator and $context, this feeds the header click and each row's click
     * handler.
     */
    public final Function0 $onSelect;
    public final CoroutineScope $navigator;
    public final Context $context;
    /**
     * When true, the trailing item is left out.
     */
    public final boolean $isLoading;
    public final Function1 $onBack;
    /**
     * Captured only by the header click handler, separately from the local menu state.
     */
    public final MutableState $expandedState;
    /**
     * $onRetry and $onConfirm are only passed to the dropdown menu content.
     */
    public final Function0 $onRetry;
    public final Function0 $onConfirm;

    public ProfileSettingsContent(ContactEditorState state,
                                  boolean isExpanded,
                                  Function0 onSelect,
                                  CoroutineScope navigator,
                                  Context context,
                                  boolean isLoading,
                                  Function1 onBack,
                                  MutableState expandedState,
                                  Function0 onRetry,
                                  Function0 onConfirm) {
        this.$state = state;
        this.$isExpanded = isExpanded;
        this.$onSelect = onSelect;
        this.$navigator = navigator;
        this.$context = context;
        this.$isLoading = isLoading;
        this.$onBack = onBack;
        this.$expandedState = expandedState;
        this.$onRetry = onRetry;
        this.$onConfirm = onConfirm;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        Composer composer = (Composer) $composer;
        int changed = (Integer) $changed;
        // The low two bits of changed let Compose skip. With changed = 2 the first argument is
        // false and, if shouldExecute agrees, skipToGroupEnd keeps the previous output; with 0 or
        // 1 the body runs.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int compositeKey = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            androidx.compose.runtime.Applier applier = composer.getApplier();
            // Declared early because only the expanded branch of the third row assigns it;
            // otherwise it stays null.
            Function0 thirdRowClick = null;
            if (applier == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(composer, setLocalMap, localMap);
            Integer keyValue = compositeKey;
            Function2 setCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdater.set(composer, setCompositeKey, keyValue);
            Function1 applyCompositeKey = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            NodeUpdater.reconcile(composer, applyCompositeKey);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(composer, setModifier, columnModifier);
            Object rememberedMenu = composer.rememberedValue();
            Object emptyMarker = Composer.Companion.getEmpty();
            // Remembered without a key, so the menu state is created once for this position and
            // survives recompositions. structuralEqualityPolicy means that writing an equal
            // Boolean triggers no recomposition.
            if (rememberedMenu == emptyMarker) {
                rememberedMenu = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(rememberedMenu);
            }
            MutableState menuExpanded = (MutableState) rememberedMenu;
            Modifier headerModifier = yc0.a(modifierCompanion, 1.0F);
            String headerTitle = StringResources_androidKt.stringResource(2132017842, composer, 0);
            long headerColor = ColorResources_androidKt.colorResource(2131099920, composer, 0);
            boolean isExpanded = this.$isExpanded;
            // The header and the rows are enabled only while not expanded.
            boolean enabled = !isExpanded;
            ContactEditorState state;
            // The assignment inside the call also sets the local state that the rest of the method
            // uses.
            ComposableLambdaImpl headerIcon = ComposableLambdaKt.rememberComposableLambda(-427862051, true, new m8u(state = this.$state, isExpanded), composer, 0);
            boolean expandedChanged = composer.changed(isExpanded);
            Function0 onSelect = $onSelect;
            boolean selectChanged = expandedChanged | composer.changed(onSelect);
            CoroutineScope navigator = $navigator;
            boolean navigatorChanged = selectChanged | composer.changedInstance(navigator);
            Context context = $context;
            // The header click o8u is rebuilt when isExpanded, onSelect, navigator, context or
            // state changes; menuExpanded is remembered and stays the same instance.
            boolean headerChanged = navigatorChanged | composer.changedInstance(context) | composer.changedInstance(state);
            Object headerClick = composer.rememberedValue();
            if (headerChanged || headerClick == emptyMarker) {
                o8u click = new o8u(isExpanded, state, menuExpanded, this.$expandedState, onSelect, navigator, context);
                composer.updateRememberedValue(click);
                headerClick = click;
            }
            SettingsItemKt.b(headerModifier, null, 0.0F, false, headerTitle, null, null, headerIcon, enabled, false, 0L,
                    headerColor, false, (Function0) headerClick, composer, 100663350, 0, 11500);
            Modifier boxFill = SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int boxKey = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap boxLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier boxModifier = ComposedModifierKt.materializeModifier(composer, boxFill);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, boxPolicy);
            NodeUpdater.set(composer, setLocalMap, boxLocalMap);
            NodeUpdater.setKeyHash(boxKey, composer, setCompositeKey, composer, applyCompositeKey);
            NodeUpdater.set(composer, setModifier, boxModifier);
            // Reading the value subscribes this lambda, so opening or closing the menu recomposes
            // it and passes the new visibility to ExpandableDropdown.i.
            boolean menuVisible = (Boolean) menuExpanded.getValue();
            Object dismissMenu = composer.rememberedValue();
            MutableState menuState;
            // The dismiss handler needs no key because it captures only menuExpanded, which is
            // itself remembered.
            if (dismissMenu == emptyMarker) {
                dismissMenu = new q8u(menuState = menuExpanded);
                composer.updateRememberedValue(dismissMenu);
            } else {
                menuState = menuExpanded;
            }
            ExpandableDropdown.i(menuVisible, null, (Function0) dismissMenu,
                    ComposableLambdaKt.rememberComposableLambda(-373393344, true, new r8u(this.$onRetry, $onConfirm, menuState), composer, 0), composer, 3456, 2);
            // These calls close the box and then the column. As a result, the three rows and the
            // trailing item are emitted into the layout that encloses this lambda, not into the
            // column.
            composer.endNode();
            composer.endNode();
            String firstTitle = StringResources_androidKt.stringResource(2132019452, composer, 0);
            String firstDescription = StringResources_androidKt.stringResource(2132019452, composer, 0);
            // Each row reads its value from a different state field: e here, and f and g below.
            AskUiState firstValue = (AskUiState) state.e.getValue();
            Function0 firstRowClick;
            // Separate replace-group keys for the two branches keep the expanded branch's
            // remembered click slot apart from the empty collapsed branch. Flipping isExpanded
            // therefore drops or recreates that cache instead of reading the wrong slot.
            if (isExpanded) {
                composer.startReplaceGroup(-279601155);
                boolean firstChanged = composer.changed(onSelect) | composer.changedInstance(navigator) | composer.changedInstance(context) | composer.changedInstance(state);
                Object firstClick = composer.rememberedValue();
                if (firstChanged || firstClick == emptyMarker) {
                    firstClick = new s8u(onSelect, navigator, context, state);
                    composer.updateRememberedValue(firstClick);
                }
                firstRowClick = (Function0) firstClick;
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-279503722);
                composer.endReplaceGroup();
                firstRowClick = null;
            }
            // The change handler t8u depends only on state, so it is cached independently of
            // isExpanded.
            boolean firstStateChanged = composer.changedInstance(state);
            Object firstChange = composer.rememberedValue();
            if (firstStateChanged || firstChange == emptyMarker) {
                firstChange = new t8u(state);
                composer.updateRememberedValue(firstChange);
            }
            // Each row gets two strings, a fixed integer of its own, the current value, enabled,
            // isExpanded, the optional click and the change handler.
            SpeakerSheetUiKt.e(firstTitle, firstDescription, 1, firstValue, enabled, isExpanded, firstRowClick, (Function1) firstChange,
                    composer, 384);
            String secondTitle = StringResources_androidKt.stringResource(2132018613, composer, 0);
            String secondDescription = StringResources_androidKt.stringResource(2132018614, composer, 0);
            AskUiState secondValue = (AskUiState) state.f.getValue();
            Function0 secondRowClick;
            if (isExpanded) {
                composer.startReplaceGroup(-278806563);
                boolean secondChanged = composer.changed(onSelect) | composer.changedInstance(navigator) | composer.changedInstance(context) | composer.changedInstance(state);
                Object secondClick = composer.rememberedValue();
                if (secondChanged || secondClick == emptyMarker) {
                    secondClick = new n5l(onSelect, navigator, context, state);
                    composer.updateRememberedValue(secondClick);
                }
                secondRowClick = (Function0) secondClick;
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-278709130);
                composer.endReplaceGroup();
                secondRowClick = null;
            }
            boolean secondStateChanged = composer.changedInstance(state);
            Object secondChange = composer.rememberedValue();
            if (secondStateChanged || secondChange == emptyMarker) {
                // u8u here and jr3 below each capture state plus a distinct integer, so every row
                // keeps its own change handler.
                secondChange = new u8u(state, 0);
                composer.updateRememberedValue(secondChange);
            }
            SpeakerSheetUiKt.e(secondTitle, secondDescription, 6, secondValue, enabled, isExpanded, secondRowClick,
                    (Function1) secondChange, composer, 384);
            String thirdTitle = StringResources_androidKt.stringResource(2132019594, composer, 0);
            String thirdDescription = StringResources_androidKt.stringResource(2132019565, composer, 0);
            AskUiState thirdValue = (AskUiState) state.g.getValue();
            // The third row repeats the same pattern; when collapsed, its click keeps the null
            // from its declaration.
            if (isExpanded) {
                composer.startReplaceGroup(-278017923);
                boolean thirdChanged = composer.changed(onSelect) | composer.changedInstance(navigator) | composer.changedInstance(context) | composer.changedInstance(state);
                Object thirdClick = composer.rememberedValue();
                if (thirdChanged || thirdClick == emptyMarker) {
                    thirdClick = new v8u(onSelect, navigator, context, state);
                    composer.updateRememberedValue(thirdClick);
                }
                thirdRowClick = (Function0) thirdClick;
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-277920490);
                composer.endReplaceGroup();
            }
            boolean thirdStateChanged = composer.changedInstance(state);
            Object thirdChange = composer.rememberedValue();
            if (thirdStateChanged || thirdChange == emptyMarker) {
                thirdChange = new jr3(state, 1);
                composer.updateRememberedValue(thirdChange);
            }
            SpeakerSheetUiKt.e(thirdTitle, thirdDescription, 4, thirdValue, enabled, isExpanded, thirdRowClick,
                    (Function1) thirdChange, composer, 384);
            Function1 onBack;
            // The trailing item is shown only when not loading and $onBack is non-null. The
            // assignment in the condition also gives the click handler zjh its onBack.
            if (!$isLoading && (onBack = this.$onBack) != null) {
                composer.startReplaceGroup(-277607917);
                String backTitle = StringResources_androidKt.stringResource(2132017242, composer, 0);
                ComposableLambdaImpl backIcon = ComposableLambdaKt.rememberComposableLambda(-1668432958, true, new n8u(state), composer, 0);
                boolean backChanged = composer.changedInstance(state) | composer.changed(onBack);
                Object backClick = composer.rememberedValue();
                if (backChanged || backClick == emptyMarker) {
                    backClick = new zjh(1, state, onBack);
                    composer.updateRememberedValue(backClick);
                }
                SettingsItemKt.b(null, null, 0.0F, false, backTitle, null, null, backIcon, false, false, 0L, 0L, false,
                        (Function0) backClick, composer, 100663296, 0, 16111);
            } else {
                // Opening a group with another key here lets the single endReplaceGroup below
                // close whichever group was started.
                composer.startReplaceGroup(-301658182);
            }
            composer.endReplaceGroup();
        } else {
            // A skipped recomposition keeps the previously emitted nodes unchanged.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
