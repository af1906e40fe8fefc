/*
 * Builds the add-link screen as a Compose UI tree and turns a chosen link into a callback.
 * AddLinkPage emits a full-size background box whose pointer input is tied to onBack. Inside it
 * sits a column of four icons, a heading and an explanation, then a box holding a text field. The
 * field's state starts empty and may be filled from the clipboard by a launched coroutine. That
 * state, the context, the clipboard and onLinkChosen are handed to the field's ContentRenderer.
 * openLink logs the save event and passes the link on, upgrading a leading "http:" to "https:".
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.ClipboardManager;

import java.util.List;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.text.StringsKt;

public final class AddLinkScreenKt {
    /**
     * Composes the page. The argument i carries the caller's change and force bits, and the two
     * callbacks add their own changed bits so Compose can skip the whole body when nothing
     * changed.
     */
    public static final void AddLinkPage(final Function1<? super String, Unit> onLinkChosen, final Function0<Unit> onBack, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(onLinkChosen, "");
        Intrinsics.checkNotNullParameter(onBack, "");
        Composer startRestartGroupImpl = composer.startRestartGroup(1917444373);
        androidx.compose.runtime.Applier applier = startRestartGroupImpl.getApplier();
        // A value of 4 or 2 marks onLinkChosen as changed or unchanged, and 32 or 16 does the same
        // for onBack. Example: both unchanged with i = 0 gives 2 | 16 = 18.
        int i2 = i | (startRestartGroupImpl.changedInstance(onLinkChosen) ? 4 : 2) | (startRestartGroupImpl.changedInstance(onBack) ? 32 : 16);
        // Masking with 19 keeps the two unchanged bits and the force bit. Only the result 18 (both
        // unchanged, not forced) lets the group skip. With onBack changed, i2 = 2 | 32 = 34 and 34
        // & 19 = 2, so the body runs.
        if (startRestartGroupImpl.shouldExecute((i2 & 19) != 18, i2 & 1)) {
            // The context is read once here and used later for the package check and by the
            // field's content renderer.
            Context context = (Context) startRestartGroupImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // Full-screen background that fills the available size and paints a color resource in
            // a rectangle shape through FlowDurationOps.withDelay.
            Modifier modifierBackground = FlowDurationOps.withDelay(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), ColorResources_androidKt.colorResource(2131099768, startRestartGroupImpl, 0), LayoutShapes.rectangle);
            Unit unitValue = Unit.INSTANCE;
            // Masking with 112 isolates onBack's bits, and the value 32 means it changed. In that
            // case the remembered handler below is rebuilt, so it never holds an older onBack.
            boolean backChanged = (i2 & 112) == 32;
            Object objRememberedValue = startRestartGroupImpl.rememberedValue();
            // The handler is created on first composition, when the slot holds the empty sentinel,
            // or when onBack changed. Otherwise the stored instance is reused across
            // recompositions.
            if (backChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                objRememberedValue = new PointerInputEventHandler() {
                    @Override
                    public final Object invoke(ScopeOwner scopeOwner, Continuation<? super Unit> continuation) {
                        // Passes the pointer scope and an OnBackAction wrapping onBack to
                        // PointerEventAwaiter.launch. A suspended marker is passed back so the
                        // pointer coroutine waits; any other result finishes the handler with
                        // Unit.
                        Object objLaunch = PointerEventAwaiter.launch(scopeOwner, null, null, new OnBackAction(onBack, 0), continuation, 7);
                        return objLaunch == CoroutineSingletons.COROUTINE_SUSPENDED ? objLaunch : Unit.INSTANCE;
                    }
                };
                startRestartGroupImpl.updateRememberedValue(objRememberedValue);
            }
            // The pointer input is keyed on Unit, so its key never differs between compositions.
            Modifier foregroundColor = PointerInputModifiers.pointerInput(modifierBackground, unitValue, (PointerInputEventHandler) objRememberedValue);
            Alignment companion = Alignment.Companion.getTopStart();
            // The outer box aligns children to the top start and does not propagate its minimum
            // constraints to them.
            MeasurePolicy measurePolicyBoxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(companion, false);
            // The compound key hash identifies this node's position in the composition and is
            // stored on the node below.
            int i3 = Long.hashCode(startRestartGroupImpl.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap compositionLocalScopeCurrentCompositionLocalScope = startRestartGroupImpl.getCurrentCompositionLocalMap();
            Modifier modifierMaterialize = ComposedModifierKt.materializeModifier(startRestartGroupImpl, foregroundColor);
            ComposeUiNode.companionRef.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // A null applier ends composition at this point instead of emitting a node into the
            // tree.
            if (applier == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            // startNode opens the node. While inserting (first composition) a new node is built
            // from the factory; afterwards the existing node in this slot is reused and only the
            // setters below update it.
            startRestartGroupImpl.startNode();
            if (startRestartGroupImpl.getInserting()) {
                startRestartGroupImpl.createNode(nodeFactory);
            } else {
                startRestartGroupImpl.useNode();
            }
            // The node is configured in a fixed order: measure policy, resolved composition
            // locals, key hash, then the materialized modifier.
            NodeUpdater.set(startRestartGroupImpl, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicyBoxMeasurePolicy);
            NodeUpdater.set(startRestartGroupImpl, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), compositionLocalScopeCurrentCompositionLocalScope);
            NodeUpdater.set(startRestartGroupImpl, ComposeUiNode.Companion.getSetCompositeKeyHash(), Integer.valueOf(i3));
            NodeUpdater.reconcile(startRestartGroupImpl, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(startRestartGroupImpl, ComposeUiNode.Companion.getSetModifier(), modifierMaterialize);
            Modifier modifierFillMaxSize$default = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
            float weight = 0.68f;
            // The column spans the full width, and ChatSupport.withSpacing then applies the 0.68f
            // value to that modifier.
            Modifier modifierWithSpacing = ChatSupport.withSpacing(modifierFillMaxSize$default, weight);
            Alignment.Horizontal horizontalAlignment = Alignment.Companion.getCenterHorizontally();
            // Children stack from the top and are centered horizontally.
            MeasurePolicy columnMeasurePolicyRememberCachedAlignment = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), horizontalAlignment, startRestartGroupImpl, 54);
            int i4 = Long.hashCode(startRestartGroupImpl.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap compositionLocalScopeCurrentCompositionLocalScope2 = startRestartGroupImpl.getCurrentCompositionLocalMap();
            Modifier modifierMaterialize2 = ComposedModifierKt.materializeModifier(startRestartGroupImpl, modifierWithSpacing);
            if (applier == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            startRestartGroupImpl.startNode();
            if (startRestartGroupImpl.getInserting()) {
                startRestartGroupImpl.createNode(nodeFactory);
            } else {
                startRestartGroupImpl.useNode();
            }
            NodeUpdater.set(startRestartGroupImpl, ComposeUiNode.Companion.getSetMeasurePolicy(), columnMeasurePolicyRememberCachedAlignment);
            NodeUpdater.set(startRestartGroupImpl, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), compositionLocalScopeCurrentCompositionLocalScope2);
            // setKeyHash does in one call what the outer box did in two: storing the key hash and
            // running the deactivated-node check.
            NodeUpdater.setKeyHash(i4, startRestartGroupImpl, ComposeUiNode.Companion.getSetCompositeKeyHash(), startRestartGroupImpl, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(startRestartGroupImpl, ComposeUiNode.Companion.getSetModifier(), modifierMaterialize2);
            DurationSettings durationSettings = ColorPalette.defaults;
            // The icon row has a fixed spacing of 20 between children, is centered as a group, and
            // aligns each child to the vertical center.
            MeasurePolicy measurePolicyRowMeasurePolicy = RowKt.rowMeasurePolicy(new Arrangement.RowSpacingFixed(20.0f, true, new RtlCenterAlignment()), Alignment.Companion.getCenterVertically(), startRestartGroupImpl, 0);
            int i5 = Long.hashCode(startRestartGroupImpl.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap compositionLocalScopeCurrentCompositionLocalScope3 = startRestartGroupImpl.getCurrentCompositionLocalMap();
            // The row has no modifier of its own, so its size comes from its children.
            Modifier modifierMaterialize3 = ComposedModifierKt.materializeModifier(startRestartGroupImpl, Modifier.Companion);
            if (applier == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            startRestartGroupImpl.startNode();
            if (startRestartGroupImpl.getInserting()) {
                startRestartGroupImpl.createNode(nodeFactory);
            } else {
                startRestartGroupImpl.useNode();
            }
            NodeUpdater.set(startRestartGroupImpl, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicyRowMeasurePolicy);
            NodeUpdater.set(startRestartGroupImpl, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), compositionLocalScopeCurrentCompositionLocalScope3);
            NodeUpdater.setKeyHash(i5, startRestartGroupImpl, ComposeUiNode.Companion.getSetCompositeKeyHash(), startRestartGroupImpl, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(startRestartGroupImpl, ComposeUiNode.Companion.getSetModifier(), modifierMaterialize3);
            // Four drawable resources, drawn in list order, each at size 33 with one shared tint.
            List<Integer> listOf = ListFactory.listOf(new Integer[]{2131231275, 2131231559, 2131231556, 2131231557});
            // The loop runs inside its own replaceable group so the icons it emits keep stable
            // slots. endReplaceGroup must close that group before endNode closes the row.
            startRestartGroupImpl.startReplaceableGroup(1334799970);
            for (Number number : listOf) {
                int iIntValue = number.intValue();
                IconComposables.Icon(PainterResources_androidKt.painterResource(iIntValue, startRestartGroupImpl, 0), (String) null, ComposeUnits.size(Modifier.Companion, 33.0f), ColorResources_androidKt.colorResource(2131099922, startRestartGroupImpl, 0), startRestartGroupImpl, 440, 0);
            }
            startRestartGroupImpl.endReplaceGroup();
            startRestartGroupImpl.endNode();
            DurationSettings durationSettings2 = ColorPalette.defaults;
            // The heading's modifier is built by layoutTwoSides from 36 and 1.0f, then padded with
            // 36 and 0.
            Modifier modifierLayoutTwoSides = CompressionMethods.layoutTwoSides(Modifier.Companion, 36.0f, startRestartGroupImpl, Modifier.Companion, 1.0f);
            float f3 = 36.0f;
            // The heading uses the fifth size from the palette defaults and the heading weight.
            ComposeUnits.text(Field25519.stringResource(2132019157, startRestartGroupImpl), ComposeUnits.padding(modifierLayoutTwoSides, 36.0f, 0.0f, 2), ColorResources_androidKt.colorResource(2131099920, startRestartGroupImpl, 0), durationSettings2.fifth, null, TextWeight.heading, null, 0L, null, new TextAlign(3), 0L, 0, false, 0, 0, null, null, startRestartGroupImpl, 196608, 0, 130512);
            // A spacer 20 high separates the heading from the explanation text.
            FieldMath.emitLayoutNode(startRestartGroupImpl, ComposeUnits.height(Modifier.Companion, 20.0f));
            // The explanation depends on whether BuildUtilsKt.isAppPackage holds for the context.
            // Each branch resolves its own string under its own group key, so switching branches
            // does not mix their slots.
            String strResolveString = BuildUtilsKt.isAppPackage(context) ? ResourceStrings.resolveString(startRestartGroupImpl, 1909377339, 2132019156, startRestartGroupImpl, false) : ResourceStrings.resolveString(startRestartGroupImpl, 1909460543, 2132019155, startRestartGroupImpl, false);
            ComposeUnits.text(strResolveString, ComposeUnits.padding(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), f3, 0.0f, 2), ColorResources_androidKt.colorResource(2131099923, startRestartGroupImpl, 0), TextUnitKt.getSp(15), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, startRestartGroupImpl, 3072, 0, 131056);
            // Closes the column, which makes the text-field box below a sibling of the column
            // inside the outer box.
            startRestartGroupImpl.endNode();
            long j2 = durationSettings2.fourth;
            long jColorResource = ColorResources_androidKt.colorResource(2131100893, startRestartGroupImpl, 0);
            // Text style for the field, built from a color resource and the fourth size from the
            // defaults. The remaining arguments take their defaults.
            final TextStyle3 textStyle3 = new TextStyle3(jColorResource, j2, null, null, 0L, null, 0, 0, 0L, 0, 16777212);
            Object objRememberedValue2 = startRestartGroupImpl.rememberedValue();
            // The empty sentinel, reused by each remember check below.
            Object obj = Composer.Companion.getEmpty();
            if (objRememberedValue2 == obj) {
                // The state is created only on first composition, so typed or pasted text survives
                // recomposition. Structural equality means writing an equal value does not trigger
                // recomposition.
                objRememberedValue2 = SnapshotStateKt.mutableStateOf(new TextFieldValue("", 0L, 6), SnapshotStateKt.structuralEqualityPolicy());
                startRestartGroupImpl.updateRememberedValue(objRememberedValue2);
            }
            final MutableState mutableState = (MutableState) objRememberedValue2;
            Object objRememberedValue3 = startRestartGroupImpl.rememberedValue();
            if (objRememberedValue3 == obj) {
                // A single AutoSaveWorker is remembered and shared by the paste coroutine and the
                // text field modifier.
                objRememberedValue3 = new AutoSaveWorker();
                startRestartGroupImpl.updateRememberedValue(objRememberedValue3);
            }
            final AutoSaveWorker autoSaveWorker = (AutoSaveWorker) objRememberedValue3;
            final ClipboardManager clipboardManager = (ClipboardManager) startRestartGroupImpl.consume(UiLocals.LocalClipboardManager);
            Unit unitValue2 = Unit.INSTANCE;
            // The paste coroutine captures the clipboard, so it is rebuilt whenever a different
            // clipboard manager instance is provided.
            boolean zChangedInstance = startRestartGroupImpl.changedInstance(clipboardManager);
            Object objRememberedValue4 = startRestartGroupImpl.rememberedValue();
            if (zChangedInstance || objRememberedValue4 == obj) {
                objRememberedValue4 = new ClipboardPasteCoroutine(mutableState, autoSaveWorker, clipboardManager, null);
                startRestartGroupImpl.updateRememberedValue(objRememberedValue4);
            }
            // Hands the paste coroutine to CallBuilderImpl2.effect with a Unit key, so the key
            // alone never causes a relaunch.
            CallBuilderImpl2.effect(startRestartGroupImpl, (Function2) objRememberedValue4, unitValue2);
            Modifier modifierFillMaxSize$default2 = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
            Alignment companion2 = Alignment.Companion.inputAlignment;
            // The field box spans the width and is transformed by DefaultSessionFactory with the
            // input alignment; the next two lines make it fill, then wrap, its content size.
            Modifier companion3 = DefaultSessionFactory.instance.transform(modifierFillMaxSize$default2, companion2);
            Modifier modifierFillMaxSize = SizeModifiers.fillMaxSize(companion3);
            Modifier modifierWrapContentSize = SizeModifiers.wrapContentSize(modifierFillMaxSize);
            Alignment companion4 = Alignment.Companion.getTopStart();
            MeasurePolicy measurePolicyBoxMeasurePolicy2 = BoxKt.maybeCachedBoxMeasurePolicy(companion4, false);
            int i6 = Long.hashCode(startRestartGroupImpl.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap compositionLocalScopeCurrentCompositionLocalScope4 = startRestartGroupImpl.getCurrentCompositionLocalMap();
            Modifier modifierMaterialize4 = ComposedModifierKt.materializeModifier(startRestartGroupImpl, modifierWrapContentSize);
            ComposeUiNode.companionRef.getClass();
            Function0 nodeFactory2 = ComposeUiNode.Companion.getConstructor();
            if (applier == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            startRestartGroupImpl.startNode();
            if (startRestartGroupImpl.getInserting()) {
                startRestartGroupImpl.createNode(nodeFactory2);
            } else {
                startRestartGroupImpl.useNode();
            }
            NodeUpdater.set(startRestartGroupImpl, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicyBoxMeasurePolicy2);
            NodeUpdater.set(startRestartGroupImpl, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), compositionLocalScopeCurrentCompositionLocalScope4);
            NodeUpdater.set(startRestartGroupImpl, ComposeUiNode.Companion.getSetCompositeKeyHash(), Integer.valueOf(i6));
            NodeUpdater.reconcile(startRestartGroupImpl, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(startRestartGroupImpl, ComposeUiNode.Companion.getSetModifier(), modifierMaterialize4);
            // Ties the field to the same AutoSaveWorker that the paste coroutine flushes.
            Modifier modifierCreate = TextFieldModifier.create(Modifier.Companion, autoSaveWorker);
            // Reading the state here subscribes this composition, so each new value, whether typed
            // or pasted, recomposes the field.
            TextFieldValue textFieldValue = (TextFieldValue) mutableState.getValue();
            long jColor = textStyle3.color();
            Object objRememberedValue5 = startRestartGroupImpl.rememberedValue();
            if (objRememberedValue5 == obj) {
                // TextStateSetter writes edits back into the state. It captures only the
                // remembered state, so it is created once and reused.
                objRememberedValue5 = new TextStateSetter(mutableState, 0);
                startRestartGroupImpl.updateRememberedValue(objRememberedValue5);
            }
            // Renders the field with the current value, the style and a ColorValue of the style's
            // color. It also passes a restartable ContentRenderer that receives the state,
            // context, onLinkChosen and clipboard.
            DialogHost.render(textFieldValue, (Function1) objRememberedValue5, modifierCreate, false, false, textStyle3, null, null, true, 0, 0, null, null, null, new ColorValue(jColor), RememberUtilsKt.rememberRestartable(-1911267796, true, new ContentRenderer(mutableState, context, onLinkChosen, clipboardManager), startRestartGroupImpl), startRestartGroupImpl, 100663344, 196608, 16088);
            // Closes the field box and then the outer full-screen box, matching the two startNode
            // calls still open.
            startRestartGroupImpl.endNode();
            startRestartGroupImpl.endNode();
        } else {
            // Nothing changed, so the previous output is kept and composition jumps past this
            // group.
            startRestartGroupImpl.skipToGroupEnd();
        }
        // endRestartGroup returns a scope only when this composition read observable state.
        // Registering AddLinkPageUpdate lets Compose rerun AddLinkPage with the same callbacks and
        // the original i.
        androidx.compose.runtime.ScopeUpdateScope scopeUpdateEndRestartGroup = startRestartGroupImpl.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.updateScope(new AddLinkPageUpdate(onLinkChosen, onBack, i));
        }
    }

    /**
     * Logs the save click through AnalyticsLogger, then invokes the callback exactly once with the
     * link, adjusted as below.
     */
    public static final void openLink(Context context, Function1<? super String, Unit> singleParamCallback, String str) {
        AnalyticsLogger.log("feedback", "success", EventUtils.instance, context, "more_weblink_save_click");
        // The prefix check is case-sensitive. "http:abc" becomes "https:abc", while "https:abc"
        // does not match because its fifth character is 's'. "HTTP:abc" is passed on unchanged.
        if (StringsKt.startsWith(str, "http:", false)) {
            singleParamCallback.invoke(StringsKt.replacePrefix(str, "http:", "https:"));
            return;
        }
        singleParamCallback.invoke(str);
    }
}
