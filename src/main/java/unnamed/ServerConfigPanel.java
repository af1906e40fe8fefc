/*
 * Composable body for a server-address settings card. It remembers a nullable MutableState for the
 * URL and starts a DevelopUrlLoader effect that is given that state and the Context. It then emits
 * a column holding a title, the ServerUrlFields input group and a save button. The loader, the
 * input fields and the SaveServerUrlAction all receive the same state object, so they share one
 * address value.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.unit.TextUnitKt;

public final class ServerConfigPanel implements Function2 {
    public final Context context;
    public final CoroutineScope scope;
    public final LoadingStateGuard settingsState;

    public ServerConfigPanel(CoroutineScope coroutineScope, LoadingStateGuard loadingStateGuard, Context context) {
        this.context = context;
        this.scope = coroutineScope;
        this.settingsState = loadingStateGuard;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Skips all work when the composer reports unchanged inputs and skipping is allowed.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            Object urlHolder = composer.rememberedValue();
            Object emptySlot = Composer.Companion.getEmpty();
            // The URL state starts as null and is created only on first composition. Later passes
            // reuse the same object, so its value survives recomposition.
            if (urlHolder == emptySlot) {
                urlHolder = SnapshotStateKt.newState(null);
                composer.updateRememberedValue(urlHolder);
            }
            MutableState mutableState = (MutableState) urlHolder;
            Unit unitValue = Unit.INSTANCE;
            Context context = this.context;
            boolean contextChanged = composer.changed(context);
            Object loader = composer.rememberedValue();
            // Rebuilt when the Context changes, so the loader never keeps an older Context; the
            // URL state keeps its identity and is not checked.
            if (contextChanged || loader == emptySlot) {
                loader = new DevelopUrlLoader(null, mutableState, context);
                composer.updateRememberedValue(loader);
            }
            // The effect is given the constant Unit as its key, not the Context.
            PreferenceEffects.launchEffect(composer, (Function2) loader, unitValue);
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier cardModifier = SizeKt.fillMaxWidth(PaddingKt.padding(SizeModifiers.applyInsets(modifierCompanion), 12.0f), 1.0f);
            Object tapHandler = composer.rememberedValue();
            // The tap handler has no inputs, so it is remembered once and never replaced.
            if (tapHandler == emptySlot) {
                tapHandler = NoteSheetTapHandler.instance;
                composer.updateRememberedValue(tapHandler);
            }
            // Order matters here. The pointer handler covers the padded full-width card. Clipping
            // to the sheet shape comes before FlowDurationOps.withDelay with the card color, so
            // what that draws stays inside the shape. The 20-unit horizontal and bottom padding is
            // added last, which insets the content within that area.
            Modifier paddedModifier = PaddingKt.paddingEach(PaddingKt.paddingSymmetric(FlowDurationOps.withDelay(ClipKt.clip(PointerInputModifiers.pointerInput(cardModifier, unitValue, (PointerInputEventHandler) tapHandler), ColorPalette.shapes.sheetShape), ColorResources_androidKt.colorResource(2131099768, composer, 0), ShapeDefaults.standard), 20.0f, 0.0f, 2), 0.0f, 0.0f, 0.0f, 20.0f, 7);
            // Children stack from the top and are centered horizontally.
            SizedSpacing columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getCenterHorizontally(), composer, 48);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap localValues = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, paddedModifier);
            ComposeUiNode.Companion.getClass();
            Function0 layoutNodeConstructor = ComposeUiNode.Companion.getConstructor();
            // Without an applier there is no node tree to emit into, so composition fails here
            // instead of creating a node.
            if (composer.getApplier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // When inserting, a new layout node is created. On recomposition the existing node is
            // reused and only receives the properties set below.
            if (composer.getInserting()) {
                composer.createNode(layoutNodeConstructor);
            } else {
                composer.useNode();
            }
            // Measure policy, composition locals, key hash and modifier must all be set after
            // startReusableNode and before endNode so they apply to this column node.
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localValues);
            Integer keyHashValue = Integer.valueOf(keyHash);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), keyHashValue);
            NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), columnModifier);
            FieldMath.emitLayoutNode(composer, ComposeUnits.height(modifierCompanion, 20.0f));
            ComposeUnits.text("配置服务器地址", null, ColorResources_androidKt.colorResource(2131099921, composer, 0), TextUnitKt.getSp(18), null, TextDecorationSpan.emphasis, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026);
            FieldMath.emitLayoutNode(composer, ComposeUnits.height(modifierCompanion, 20.0f));
            // The fields get the same scope, URL state and Context as the loader and the save
            // action, so edits and loaded values meet in one state.
            Function3Like urlFields = RememberUtilsKt.rememberRestartable(233851554, true, new ServerUrlFields(this.scope, mutableState, this.context), composer);
            CoroutineScope coroutineScope = this.scope;
            HotWordsSheets.ColumnContainer(urlFields, composer, 6);
            Modifier saveModifier = FlowDurationOps.withDelay(ClipKt.clip(LayoutSpacers.spacerThenSized(modifierCompanion, 20.0f, composer, modifierCompanion, 1.0f), ColorPalette.shapes.buttonShape), ColorResources_androidKt.colorResource(2131099920, composer, 0), ShapeDefaults.standard);
            boolean scopeChanged = composer.changed(coroutineScope);
            LoadingStateGuard loadingStateGuard = this.settingsState;
            boolean saveInputsChanged = scopeChanged | composer.changed(loadingStateGuard);
            Object saveAction = composer.rememberedValue();
            // The save action is rebuilt only when the scope or loading guard changes. The URL
            // state never changes identity, so it is left out of the check.
            if (saveInputsChanged || saveAction == emptySlot) {
                saveAction = new SaveServerUrlAction(coroutineScope, mutableState, loadingStateGuard);
                composer.updateRememberedValue(saveAction);
            }
            // Padding comes after clickable, so the 12-unit vertical padding is part of the tap
            // area as well as the rounded button background.
            ComposeUnits.text("保存", PaddingKt.paddingSymmetric(ComposeUnits.clickable(saveModifier, false, null, null, (Function0) saveAction, 15), 0.0f, 12.0f, 1), ColorResources_androidKt.colorResource(2131100965, composer, 0), 0L, null, null, null, 0L, null, new TextAlignment(3), 0L, 0, false, 0, 0, null, null, composer, 6, 0, 130552);
            // Closes the column opened above; each startReusableNode needs exactly one matching
            // endNode.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
