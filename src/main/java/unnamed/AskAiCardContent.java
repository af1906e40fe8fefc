/*
 * Composes a full settings-style card as a Compose lambda: an outer column filling the width and
 * 92% of the height, with its top corners clipped by cornerRadius over a resource background.
 * Inside it sits a header box holding an icon button that calls onBack, a centred semibold title
 * and, at the end, a box with an icon button running a StateClickAction over expandedState next to
 * kfl.i called with AskAiMenuContent. Below a 16-unit spacer, v3q.b hosts the content; it receives
 * state.isRefreshing, a remembered RefreshAction, refreshState, a RefreshIndicatorContent lambda
 * and an AskAiListContent lambda. The menu and the list share state, onSelect and context, and
 * expandedState links the end button to the menu.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import com.lorleto.prirelia.common.ui.todo.TodoContent$PointerHandler;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;

public final class AskAiCardContent
    implements Function2 {

    public final CalendarAccountSettingsState state;
    public final Function1 onRefresh;
    public final CalendarDeviceSettingsState settingsState;
    public final b4q refreshState;
    public final Function0 onBack;
    public final Context context;
    /**
     * Shared by the end button's click action and AskAiMenuContent, so both work on the same state
     * object.
     */
    public final MutableState expandedState;
    public final Function1 onSelect;

    @Override
    public final Object invoke(Object composerArg,
                               Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // The body composes only when shouldExecute allows it for the low bits of changed;
        // otherwise the else branch keeps the earlier output through skipToGroupEnd.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            Modifier.Companion companion = Modifier.Companion;
            // Full width and 92% of the available height; in a parent 1000 px tall the column is
            // 920 px tall.
            Modifier sized = SizeKt.fillMaxHeight(SizeKt.fillMaxWidth(companion, 1.0F), 0.92F);
            Unit unit = Unit.INSTANCE;
            // The pointer handler is a singleton, so it is stored once when the slot is empty and
            // reused after; keyed on Unit, pointerInput never sees a new key and so never restarts
            // it.
            Object pointerHandler = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (pointerHandler == empty) {
                pointerHandler = TodoContent$PointerHandler.INSTANCE;
                composer.updateRememberedValue(pointerHandler);
            }
            Modifier withPointer = SuspendingPointerInputFilterKt.pointerInput(sized, unit, (PointerInputEventHandler) pointerHandler);
            ShapeTokens shapes = AppDimensHolder.shapes;
            float cornerRadius = shapes.cornerRadius;
            // The itr.d shape gets cornerRadius for its first two corners and 0 for the other two;
            // clipping before the background keeps the colour inside that shape.
            Modifier background = ComposeUnits.background(ClipKt.clip(withPointer, itr.d(cornerRadius, cornerRadius, 0.0F, 0.0F, 12)), ColorResources_androidKt.colorResource(2131099768, composer, 0), RectangleShapeKt.getRectangleShape());
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(),
                                            Alignment.Companion.getStart(),
                                            composer, 0);
            // Long.hashCode folds the 64-bit composite key into an int by XOR of its high and low
            // halves, the form SetCompositeKeyHash takes.
            int hash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, background);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            // Nodes can only be emitted through an applier; invalidApplier reports a composer
            // without one, so the emission below never runs in that case.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            // Opens the column node: it is created on first insertion and reused on later
            // compositions, then policy, locals, key hash and modifier are written in this order
            // before any child; it stays open until the final endNode, so everything emitted up to
            // then becomes its child.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
            Integer boxedHash = hash;
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), boxedHash);
            NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), columnModifier);
            DurationSettings typography = AppDimensHolder.typography;
            // Header box modifier: rax.a on the full-width companion, then height 44 and padding
            // with 16.
            Modifier headerModifier = ComposeUnits.padding(ComposeUnits.height(rax.a(companion, 16.0F, composer, companion, 1.0F), 44.0F), 16.0F,
                                               0.0F,
                                               2);
            Alignment center = Alignment.Companion.getCenter();
            MeasurePolicy headerPolicy = BoxKt.maybeCachedBoxMeasurePolicy(center,
                                               false);
            int headerHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap headerLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier headerBoxModifier = ComposedModifierKt.materializeModifier(composer, headerModifier);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            // Second node, the header box, nested in the column; its policy centres children, and
            // each child sets its own place through boxScope.b.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), headerPolicy);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), headerLocalMap);
            NodeUpdater.setKeyHash(headerHash, composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), headerBoxModifier);
            Alignment startAlignment = Alignment.Companion.getCenterStart();
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // Icon button aligned to the header's centre-start; a click calls onBack directly.
            SettingsComposablesKt.IconButton(boxScope.b(companion, startAlignment), PainterResources_androidKt.painterResource(2131231483, composer, 0),
                                           0.0F,
                                           false,
                                           false,
                                           0L,
                                           null,
                                           onBack,
                                           null, composer, 64, 380);
            // The title is centred in the header and drawn semibold at typography.titleSize in a
            // resource colour.
            Modifier titleModifier = boxScope.b(companion,
                                                  center);
            String title = StringResources_androidKt.stringResource(2132018097, composer, 0);
            long titleSize = AppDimensHolder.typography.titleSize;
            FontWeight weight = FontWeight.Companion.getSemiBold();
            ComposeUnits.text(title,
                          titleModifier,
                          ColorResources_androidKt.colorResource(2131099920, composer, 0),
                          titleSize,
                          null,
                          weight,
                          null,
                          0L,
                          null,
                          null, 0L,
                          0,
                          false,
                          0,
                          0,
                          null, null, composer, 196608, 0, 131024);
            // Third node: a box at the header's centre-end that holds the icon button and kfl.i,
            // so both are placed together at that spot.
            Modifier endModifier = boxScope.b(companion,
                                                  Alignment.Companion.getCenterEnd());
            MeasurePolicy endPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(),
                                       false);
            int endHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap endLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier endBoxModifier = ComposedModifierKt.materializeModifier(composer, endModifier);

            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), endPolicy);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), endLocalMap);
            NodeUpdater.setKeyHash(endHash, composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), endBoxModifier);
            Context context = this.context;
            // The semantics lambda captures context, so it is rebuilt whenever a different Context
            // instance arrives, not only on the first composition.
            boolean contextChanged = composer.changedInstance(context);
            Object semantics = composer.rememberedValue();
            if (contextChanged || semantics == empty) {
                semantics = new SettingsIconSemantics(context);
                composer.updateRememberedValue(semantics);
            }
            Modifier iconModifier = h2t.a(companion, false,
                                                (Function1) semantics);
            Painter icon = PainterResources_androidKt.painterResource(2131231140, composer, 0);
            // Created only on the first composition and reused after that; it keeps the
            // expandedState instance it was built with.
            Object clickAction = composer.rememberedValue();
            MutableState expandedState = this.expandedState;
            if (clickAction == empty) {
                clickAction = new StateClickAction(expandedState, 0);
                composer.updateRememberedValue(clickAction);
            }
            SettingsComposablesKt.IconButton(iconModifier,
                                           icon,
                                           0.0F,
                                           false,
                                           false,
                                           0L,
                                           null,
                                           (Function0) clickAction,
                                           null, composer, 12582976, 380);
            // Colour and shape inputs for kfl.i start from the values composer.consume reads for
            // idc.a and wbu.a, passed to gdc.a with a resource colour and to sbu.a with
            // shapes.largeShape.
            gdc colors = gdc.a((gdc) composer.consume(idc.a),
                                                  ColorResources_androidKt.colorResource(2131099795, composer, 0), 8159);
            sbu shapeSet = sbu.a((sbu) composer.consume(wbu.a),
                                                  shapes.largeShape);
            CalendarAccountSettingsState state = this.state;
            Function1 onSelect = this.onSelect;
            // kfl.i receives a remembered AskAiMenuContent lambda that captures state, onSelect,
            // expandedState and context.
            kfl.i(colors, null,
                                              shapeSet,
                                              ComposableLambdaKt.rememberComposableLambda(903180742, true, new AskAiMenuContent(state, onSelect, expandedState, context), composer, 0),
                                              composer, 3072, 2);
            // These two endNode calls close the end box and then the header box, in reverse order
            // of opening; the spacer and the refresh area after them are children of the column.
            composer.endNode();
            composer.endNode();
            SpacerKt.Spacer(ComposeUnits.height(companion, 16.0F), composer, 0);
            // Content modifier: tb.b with 1.0, the full-width modifier and true.
            Modifier contentModifier = tb.b(1.0F,
                                                  SizeKt.fillMaxWidth(companion, 1.0F),
                                                  true);
            // Unboxed from state.isRefreshing on every composition and passed to v3q.b as its
            // refreshing flag.
            boolean refreshing = (Boolean) state.isRefreshing.getValue();
            boolean stateChanged = composer.changedInstance(state);
            Function1 onRefresh = this.onRefresh;
            // The non-short-circuit | makes each changedInstance call run on every composition,
            // since each one checks and updates its own slot in order; with || an early true would
            // skip later calls and shift those slots.
            boolean callbacksChanged = stateChanged | composer.changedInstance(onRefresh);
            CalendarDeviceSettingsState settingsState = this.settingsState;
            boolean anyChanged = callbacksChanged | composer.changedInstance(settingsState);
            Object refreshAction = composer.rememberedValue();
            // RefreshAction is rebuilt whenever state, onRefresh or settingsState is a new
            // instance, so it always holds the current three.
            if (anyChanged || refreshAction == empty) {
                refreshAction = new RefreshAction(state, onRefresh, settingsState);
                composer.updateRememberedValue(refreshAction);
            }
            Function0 refreshCallback = (Function0) refreshAction;
            b4q refreshState = this.refreshState;
            // v3q.b gets the flag, the callback, the content modifier, refreshState, null, then
            // the indicator and list lambdas; refreshState goes to both v3q.b and
            // RefreshIndicatorContent, so they follow the same object.
            v3q.b(refreshing, refreshCallback, contentModifier, refreshState, null,
                                         ComposableLambdaKt.rememberComposableLambda(-1637747521, true, new RefreshIndicatorContent(state, refreshState), composer, 0),
                                         ComposableLambdaKt.rememberComposableLambda(-1791520576, true, new AskAiListContent(state, settingsState, onSelect, context), composer, 0),
                                         composer, 1769472, 16);
            // Closes the column, the last node still open.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Only stores the captured values; nothing is composed until the composer calls invoke.
     */
    public AskAiCardContent(CalendarAccountSettingsState state,
                             Function1 onRefresh,
                             CalendarDeviceSettingsState settingsState,
                             b4q refreshState,
                             Function0 onBack,
                             Context context,
                             MutableState expandedState,
                             Function1 onSelect) {
        this.state = state;
        this.onRefresh = onRefresh;
        this.settingsState = settingsState;
        this.refreshState = refreshState;
        this.onBack = onBack;
        this.context = context;
        this.expandedState = expandedState;
        this.onSelect = onSelect;
    }
}
