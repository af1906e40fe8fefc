/*
 * Composable body for a language-picker sheet. It builds a column with a divider, a header box
 * holding a close button and the title, a search field, and a lazy list of matching languages. The
 * query text lives in a remembered MutableState that starts empty, and the field gets a
 * StateUpdateCallback built over that state. Each new query string rebuilds the filtered Language
 * list. LanguageListContent receives that list together with the result-click callback, the scope
 * and the request state. The close button's DeferredTask is built from the same scope and state.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.text.StringsKt;

public final class TranslationSearchPanel implements Function2 {
    public final Function3 onResultClick;
    public final CoroutineScope scope;
    public final TranslationRequestState state;
    public final String title;
    public final ItemSelectionState viewModel;
    public final Context context;

    public TranslationSearchPanel(Function3 triFunction, CoroutineScope coroutineScope, TranslationRequestState translationRequestState, String str, ItemSelectionState itemSelectionState, Context context) {
        this.onResultClick = triFunction;
        this.scope = coroutineScope;
        this.state = translationRequestState;
        this.title = str;
        this.viewModel = itemSelectionState;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Skips all work when the composer reports unchanged inputs and skipping is allowed.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // The sheet spans full width and 94% of the available height. Clipping to the sheet
            // shape comes before FlowDurationOps.withDelay with the background color, so the fill
            // stays inside the rounded outline.
            Modifier withDelay = FlowDurationOps.withDelay(ClipKt.clip(SizeKt.fillMaxHeight(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), 0.94f), ColorPalette.shapes.sheetShape), ColorResources_androidKt.colorResource(2131099768, composer, 0), ShapeDefaults.standard);
            Unit unitValue = Unit.INSTANCE;
            Object pointerHandler = composer.rememberedValue();
            Object emptySlot = Composer.Companion.getEmpty();
            // The dismiss pointer handler is a shared object with no inputs, so it is remembered
            // once on first composition.
            if (pointerHandler == emptySlot) {
                pointerHandler = DismissPointerHandler.INSTANCE;
                composer.updateRememberedValue(pointerHandler);
            }
            Modifier modifierPointerInput = PointerInputModifiers.pointerInput(withDelay, unitValue, (PointerInputEventHandler) pointerHandler);
            DurationSettings durationSettings = ColorPalette.durations;
            // The 16-unit horizontal padding sits outside the column, so every child, the list
            // included, is inset by it.
            Modifier paddedModifier = PaddingKt.paddingSymmetric(modifierPointerInput, 16.0f, 0.0f, 2);
            SizedSpacing columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getCenterHorizontally(), composer, 48);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap localValues = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, paddedModifier);
            ComposeUiNode.Companion.getClass();
            Function0 layoutNodeConstructor = ComposeUiNode.Companion.getConstructor();
            // Without an applier there is no node tree to emit into, so composition fails here.
            if (composer.getApplier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            // Outer column node. The header box opened below nests inside it, and each is closed
            // by its own endNode.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(layoutNodeConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localValues);
            Integer keyHashValue = Integer.valueOf(keyHash);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), keyHashValue);
            NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), columnModifier);
            // A divider forms the first child, above the header row.
            AuthLoginUtils.Divider(0.0f, composer, 0, 1);
            Modifier fullWidth = SizeKt.fillMaxWidth(modifierCompanion, 1.0f);
            ImageCacheLruMap lruMap = SettingsComposablesKt.imageCache;
            Modifier headerModifier = ComposeUnits.height(fullWidth, 48.0f);
            // The box defaults children to top-start. The close icon and title each pick their own
            // placement through DefaultSessionFactory.instance.transform: center-start for the
            // icon, center for the title. Both share the 48-high header row.
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int headerKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap headerLocalValues = composer.getCurrentCompositionLocalMap();
            Modifier headerMaterialized = ComposedModifierKt.materializeModifier(composer, headerModifier);
            if (composer.getApplier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // Reuses the same layout-node constructor obtained for the column.
            if (composer.getInserting()) {
                composer.createNode(layoutNodeConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), boxPolicy);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), headerLocalValues);
            NodeUpdater.setKeyHash(headerKeyHash, composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), headerMaterialized);
            Modifier closeModifier = DefaultSessionFactory.instance.transform(modifierCompanion, Alignment.Companion.getCenterStart());
            ImageVector closeIcon = CloseIcons.get();
            CoroutineScope scope = this.scope;
            boolean scopeChanged = composer.changed(scope);
            TranslationRequestState state = this.state;
            boolean closeInputsChanged = scopeChanged | composer.changed(state);
            Object closeAction = composer.rememberedValue();
            // Rebuilt only when the scope or request state changes, so the same close action
            // instance survives other recompositions.
            if (closeInputsChanged || closeAction == emptySlot) {
                closeAction = new DeferredTask(0, scope, state);
                composer.updateRememberedValue(closeAction);
            }
            SettingsComposablesKt.CardSurface(closeModifier, closeIcon, 0.0f, false, false, 0L, null, (Function0) closeAction, null, composer, 0, 380);
            Modifier titleModifier = DefaultSessionFactory.instance.transform(modifierCompanion, Alignment.Companion.getCenter());
            long titleColor = ColorResources_androidKt.colorResource(2131100945, composer, 0);
            long fontSize = TextUnitKt.getSp(18);
            TextDecorationSpan textDecorationSpan = TextDecorationSpan.emphasis;
            TextAlignment textAlignment = new TextAlignment(3);
            // The title is centered across the full header width, so it stays centered whatever
            // the close icon's width.
            ComposeUnits.text(this.title, titleModifier, titleColor, fontSize, null, textDecorationSpan, null, 0L, null, textAlignment, 0L, 2, false, 1, 0, null, null, composer, 199680, 3120, 120272);
            // Closes the header box; the following children go back into the outer column.
            composer.endNode();
            FieldMath.emitLayoutNode(composer, ComposeUnits.height(modifierCompanion, 12.0f));
            Object queryHolder = composer.rememberedValue();
            // The search text starts as an empty string and keeps the same state object for the
            // life of this composition.
            if (queryHolder == emptySlot) {
                queryHolder = SnapshotStateKt.newState("");
                composer.updateRememberedValue(queryHolder);
            }
            MutableState mutableState = (MutableState) queryHolder;
            ItemSelectionState itemSelectionState = this.viewModel;
            // Reading the state during composition subscribes this scope, so each edit triggers
            // recomposition with the new text.
            String str = (String) mutableState.getValue();
            Object queryCallback = composer.rememberedValue();
            if (queryCallback == emptySlot) {
                // The callback is built over the query state, which never changes identity, so it
                // is remembered once.
                queryCallback = new StateUpdateCallback(mutableState, 1);
                composer.updateRememberedValue(queryCallback);
            }
            Function1 singleParamCallback = (Function1) queryCallback;
            // TextFieldSection sees both the query state and the selection view model.
            Function3Like fieldContent = RememberUtilsKt.rememberRestartable(-1009180630, true, new TextFieldSection(mutableState, itemSelectionState), composer);
            MutableState queryState = mutableState;
            DialogHost.inputField(str, singleParamCallback, null, false, false, null, null, null, false, 0, 0, null, null, null, null, fieldContent, composer, 48, 196608, 32764);
            // changedInstance compares by reference, so even a new String with equal text counts
            // as changed and rebuilds the filtered list.
            boolean queryChanged = composer.changedInstance((String) queryState.getValue());
            Object filtered = composer.rememberedValue();
            if (queryChanged || filtered == emptySlot) {
                Iterable entries = Language.getEntries();
                ArrayList arrayList = new ArrayList();
                Iterator it = entries.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    // CLEAR_TRANSLATION is never offered in this picker, whatever the query.
                    if (((Language) next) != Language.CLEAR_TRANSLATION) {
                        arrayList.add(next);
                    }
                }
                ArrayList arrayList2 = new ArrayList();
                for (Object language : arrayList) {
                    // Matching uses each language's localized label from resources, not the enum
                    // name.
                    String label = this.context.getString(((Language) language).getLabel());
                    label.getClass();
                    // Case-insensitive substring match: "eng" matches a label "English". An empty
                    // query is contained in every label, so an empty search lists every language
                    // except CLEAR_TRANSLATION.
                    if (StringsKt.contains(label, (CharSequence) queryState.getValue(), true)) {
                        arrayList2.add(language);
                    }
                }
                // The result keeps the order of Language.getEntries(), and is remembered until the
                // query changes again.
                filtered = arrayList2;
                composer.updateRememberedValue(filtered);
            }
            List list = (List) filtered;
            // Weight 1 makes the list fill the height left below the header and search field
            // inside the 94%-high sheet.
            Modifier listModifier = WeightModifier.weight(1.0f, SizeKt.fillMaxWidth(modifierCompanion, 1.0f), true);
            PaddingValues listPadding = PaddingKt.paddingValues(0.0f, 4.0f, 0.0f, 0.0f, 13);
            Function3 triFunction = this.onResultClick;
            // The callback is compared by reference, while the list, scope and state use
            // changed(), which compares with equals. So a rebuilt list holding the same languages
            // does not by itself force new item content.
            boolean listInputsChanged = composer.changedInstance(triFunction) | composer.changed(list) | composer.changed(scope) | composer.changed(state);
            Object listContent = composer.rememberedValue();
            if (listInputsChanged || listContent == emptySlot) {
                listContent = new LanguageListContent(triFunction, list, scope, state);
                composer.updateRememberedValue(listContent);
            }
            LazyColumnHost.show(listModifier, null, listPadding, null, null, null, false, null, (Function1) listContent, composer, 0, 506);
            // Closes the outer column opened near the top, matching its startReusableNode.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
