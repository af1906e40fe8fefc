/*
 * Composable content for a column slot. It draws a menu row inside a box sized from the size
 * field, then a device status block. When both enabled and checkedState are true, it adds a
 * clickable row holding one text label. The box and the optional row are emitted as layout nodes
 * by hand: each is started, created or reused, given its measure policy, composition locals, key
 * hash and modifier, and closed with endNode. Replace groups around the optional parts keep the
 * slot table lined up between recompositions, whichever branch runs.
 */
package unnamed;


import java.util.Collection;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.SizeKt;

public final class ToggleRowContent implements Function3 {
    public final boolean checked;
    public final Function0 leadingIcon;
    public final Function0 trailingAction;
    public final String text;
    /**
     * This state is read during composition, so a change to it recomposes this body. That change
     * can show or hide the extra row and alter the menu row's content flag.
     */
    public final State checkedState;
    public final float size;
    public final UpdateInfo state;
    public final String title;
    public final String subtitle;
    public final ilb icon;
    public final String label;
    public final boolean enabled;
    public final boolean clickable;
    public final boolean selected;
    public final Function0 onClick;
    public ToggleRowContent(
            float size,
            UpdateInfo state,
            String title,
            String subtitle,
            ilb icon,
            String label,
            boolean enabled,
            boolean clickable,
            boolean selected,
            Function0 onClick,
            Function0 leadingIcon,
            Function0 trailingAction,
            String text,
            boolean checked,
            MutableState checkedState) {
        this.size = size;
        this.state = state;
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
        this.label = label;
        this.enabled = enabled;
        this.clickable = clickable;
        this.selected = selected;
        this.onClick = onClick;
        this.leadingIcon = leadingIcon;
        this.trailingAction = trailingAction;
        this.text = text;
        this.checked = checked;
        this.checkedState = checkedState;
    }

    /**
     * Receives the column scope, the composer and the changed bit mask that Compose passes to a
     * content lambda, and always returns Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ColumnScope columnScope = (ColumnScope) obj;
        Composer composer = (Composer) obj2;
        int changed = (Integer) obj3;
        columnScope.getClass();
        // When changed is 16, the masked value equals 16 and the composer may skip the body,
        // keeping what it emitted before. A value of 0 or 17 forces the body to run.
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            Modifier.Companion modifierCompanion = Modifier.Companion;
            float f = this.size;
            Modifier rootModifier = yc0.a(modifierCompanion, f);
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, rootModifier);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // Emitting nodes needs an applier; invalidApplier raises the error, so nothing after
            // it runs.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // On first insertion a fresh node is built from nodeFactory. On recomposition the node
            // already at this position is reused, and only the updates below change it.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 measurepolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            // Updates are applied in a fixed order: measure policy, composition locals, key hash,
            // the deactivated-node check, then the modifier. The same setter functions are reused
            // for the optional row further down.
            NodeUpdater.set(composer, measurepolicy, measurePolicy);
            Function2 localsSetter = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(composer, localsSetter, locals);
            Function2 compositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdater.set(composer, compositeKeyHash, Integer.valueOf(hashCode));
            Function1 apply = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            NodeUpdater.reconcile(composer, apply);
            Function2 modifierSetter = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(composer, modifierSetter, materialized);
            Function0 leadingIcon = this.leadingIcon;
            ComposableLambdaImpl leadingContent;
            // The two branches use different group keys. Switching between having and lacking a
            // leading icon then replaces the group rather than mismatching remembered slots.
            if (leadingIcon == null) {
                composer.startReplaceGroup(62068640);
                composer.endReplaceGroup();
                leadingContent = null;
            } else {
                composer.startReplaceGroup(62068641);
                leadingContent = ComposableLambdaKt.rememberComposableLambda(478474727, true, new ComposeButtonContent(leadingIcon), composer, 0);
                composer.endReplaceGroup();
            }
            String titleText = StringResources_androidKt.stringResource(2132018218, composer, 0);
            UpdateInfo info = this.state;
            // The menu row is flagged as having content unless all of these hold: no latest value,
            // not checking, no items, no error, and the extra row hidden. For example, an empty
            // UpdateInfo with enabled true and checkedState false gives false, while checkedState
            // true gives true.
            boolean hasContent = (info.latest == null && !info.checking && ((Collection) info.items).isEmpty() && info.error == null && (!this.enabled || !((Boolean) this.checkedState.getValue()).booleanValue())) ? false : true;
            boolean enabled = this.enabled;
            boolean selected = this.selected;
            // The trailing action is passed on only when the row is enabled and not selected. With
            // enabled true and selected true, null is passed instead.
            Function0 onClick = enabled && !selected ? this.trailingAction : null;
            String str = this.text;
            boolean checked = this.checked;
            MenuComponents.MenuItem(2131231456, 0.0f, leadingContent, titleText, str, false, onClick, hasContent, checked, 0, null, null, false, composer, 0, 0, 7714);
            // Closing the box here makes the device status block and the optional row siblings of
            // the box in the column, not its children.
            composer.endNode();
            DeviceStatusScreen.DeviceStatus(info, this.title, this.subtitle, this.icon, this.label, composer, 8);
            // Both branches open a replace group with its own key, and the shared endReplaceGroup
            // below closes whichever one was opened.
            if (enabled && ((Boolean) this.checkedState.getValue()).booleanValue()) {
                composer.startReplaceGroup(-1909155355);
                Modifier.Companion modifierCompanion2 = Modifier.Companion;
                boolean clickable = this.clickable;
                Function0 function0 = this.onClick;
                // The row fills the width at a height of 52 and passes the size field through the
                // same helper as the box. It is clickable, running onClick, only when clickable is
                // true and selected is false.
                Modifier rowSourceModifier = ComposeUnits.padding(ComposeUnits.clickable(yc0.a(ComposeUnits.height(SizeKt.fillMaxWidth(modifierCompanion2, 1.0f), 52.0f), f), clickable && !selected, null, null, function0, 14), 56.0f, 0.0f, 16.0f, 0.0f, 10);
                MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getCenterVertically(), composer, 48);
                int hashCode2 = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, rowSourceModifier);
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                    throw null;
                }
                // The row node reuses nodeFactory and the setter functions fetched for the box,
                // but gets its own measure policy, locals, key hash and modifier.
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, measurepolicy, rowMeasurePolicy);
                NodeUpdater.set(composer, localsSetter, rowLocals);
                // Here the key hash and the deactivated-node check go through one setKeyHash call,
                // in place of the two calls used for the box.
                NodeUpdater.setKeyHash(hashCode2, composer, compositeKeyHash, composer, apply);
                NodeUpdater.set(composer, modifierSetter, rowModifier);
                ComposeUnits.text(StringResources_androidKt.stringResource(2132017214, composer, 0), null, ColorResources_androidKt.colorResource(2131099920, composer, 0), TextUnitKt.getSp(15), null, FontWeight.Companion.getMedium(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026);
                composer.endNode();
            } else {
                composer.startReplaceGroup(-1961049262);
            }
            composer.endReplaceGroup();
        } else {
            // When the body is skipped, all slots of this group are left as they were.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
