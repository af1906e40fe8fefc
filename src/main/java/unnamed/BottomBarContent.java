/*
 * Composes a full-width bottom bar inside a Box layout node, wired to the controller, notification
 * state and item list given at construction. invoke either skips the whole group or emits one
 * reusable node, sets its measure policy, locals, key hash and modifier, then builds up to three
 * remembered actions and hands them to BottomBar before closing the node. Each action stays in the
 * slot table and is rebuilt only when a value it captured changes. Remembered slots are matched by
 * position, so the order of rememberedValue calls must stay the same between compositions.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.List;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.SizeKt;

public final class BottomBarContent implements Function2 {
    public final float padding;
    public final StatusNotification state;
    public final boolean showStart;
    public final boolean showEnd;
    public final DeviceStateHolder controller;
    public final List items;

    public BottomBarContent(final float padding, final StatusNotification state, final boolean showStart, final boolean showEnd, final DeviceStateHolder controller, final List items) {
        this.padding = padding;
        this.state = state;
        this.showStart = showStart;
        this.showEnd = showEnd;
        this.controller = controller;
        this.items = items;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        Composer composer = (Composer) o;
        int changed = (Integer) o2;
        boolean bothShown = true;
        // When the low two bits of changed equal 2, no argument is known to have changed, and if
        // the composer allows skipping the else branch keeps the previous output; for example,
        // changed 0 or 1 runs the body.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            float padding = this.padding;
            Modifier modifier = ComposeUnits.padding(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), padding, 0.0F, padding, 0.0F, 10);
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            androidx.compose.runtime.Applier applier = composer.getApplier();
            Function0 startAction = null;
            // No node can be emitted without an applier; invalidApplier reports it, and the throw
            // ends the method if it returns.
            if (applier == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            // A new node is built with the factory while the composer is inserting, otherwise the
            // existing one is reused; endNode closes it after BottomBar.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
            Integer keyHash = compositeKeyHash;
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), keyHash);
            NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
            boolean showStart = this.showStart;
            boolean showEnd = this.showEnd;
            // For example, showStart true and showEnd false gives bothShown false.
            if (!showStart || !showEnd) {
                bothShown = false;
            }
            DeviceStateHolder controller = this.controller;
            // rememberedValue returns this sentinel for a slot that holds nothing yet, so each
            // cache check below treats it as a miss.
            Object empty = Composer.Companion.getEmpty();
            // the first action only exists while both sides are shown
            if (showStart && showEnd) {
                // Each branch opens its own group with a distinct key, so the primary action lives
                // only in the both-shown group and switching branches drops it without shifting
                // later slots.
                composer.startReplaceGroup(921833448);
                boolean controllerChanged = composer.changedInstance(controller);
                Object cached = composer.rememberedValue();
                // The primary action is rebuilt when the controller instance changes or nothing is
                // remembered yet.
                if (controllerChanged || cached == empty) {
                    cached = new PrimaryActionLambda(controller);
                    composer.updateRememberedValue(cached);
                }
                startAction = (Function0) cached;
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(921937112);
                composer.endReplaceGroup();
            }
            boolean contextChanged = composer.changedInstance(context);
            StatusNotification state = this.state;
            // The checks are joined with | rather than || so every call runs; each records its
            // argument in the slot table, and skipping one would misalign the slots read after it.
            boolean invalid = contextChanged | composer.changed(state) | composer.changedInstance(controller);
            Object cached = composer.rememberedValue();
            if (invalid || cached == empty) {
                cached = new ContextActionLambda(context, state, controller);
                composer.updateRememberedValue(cached);
            }
            Function0 contextAction = (Function0) cached;
            boolean flagsChanged = composer.changed(showStart) | composer.changed(showEnd);
            List items = this.items;
            // The list action is rebuilt when the items, either flag, the state or the controller
            // changes.
            boolean itemsInvalid = composer.changedInstance(items) | flagsChanged | composer.changed(state) | composer.changedInstance(controller);
            Object cachedList = composer.rememberedValue();
            if (itemsInvalid || cachedList == empty) {
                ListActionLambda listAction = new ListActionLambda(showStart, showEnd, items, state, controller);
                composer.updateRememberedValue(listAction);
                cachedList = listAction;
            }
            Function0 itemsAction = (Function0) cachedList;
            int groupKey;
            int stringRes;
            // The bar text comes from a different group key and string id when both sides are
            // shown than in any other case.
            if (showStart && showEnd) {
                groupKey = 923220698;
                stringRes = 2132018326;
            } else {
                groupKey = 923307870;
                stringRes = 2132018325;
            }
            // BottomBar gets the state, bothShown, the possibly null startAction, the two
            // remembered actions and the resolved string.
            BottomBarKt.BottomBar(state, bothShown, startAction, contextAction, itemsAction, ComposeText.stringInGroup(composer, groupKey, stringRes, composer), composer, 0);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
