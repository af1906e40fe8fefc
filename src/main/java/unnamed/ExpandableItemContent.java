/*
 * Compose content for an expandable list item. It emits a box using the item's modifier and holds
 * a remembered expansion state. Inside the box, a column shows an expandable layout with a header
 * and a body, followed by a 16-unit spacer. The state is created once and kept by the composer, so
 * expansion survives recomposition, and the body and the layout get the same state. Both nodes use
 * one node constructor and the same setters, and two endNode calls close them in reverse order of
 * opening.
 */
package unnamed;

import android.content.Context;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.layout.MeasurePolicy;


public final class ExpandableItemContent implements Function3 {
    public final ScreenHost host;
    public final ScreenModel model;
    public final CoroutineScope scope;
    public final Context context;
    public final String primaryText;
    public final String secondaryText;
    public final String labelText;
    public final UiCallbacks callbacks;
    public final String extraText;

    public ExpandableItemContent(ScreenHost host, ScreenModel model, CoroutineScope scope, Context context,
            String primaryText, String secondaryText, String labelText, UiCallbacks callbacks, String extraText) {
        this.host = host;
        this.model = model;
        this.scope = scope;
        this.context = context;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.labelText = labelText;
        this.callbacks = callbacks;
        this.extraText = extraText;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        ItemScope itemScope = (ItemScope) o;
        Composer composer = (Composer) o1;
        int changed = (Integer) o2;
        itemScope.getClass();
        // If the caller gave no info about itemScope in bits 4 and 2, the composer is asked: 4
        // when the scope changed, 2 when it did not. For example, changed 0 with an unchanged
        // scope becomes 2.
        if ((changed & 6) == 0) {
            changed |= composer.changed(itemScope) ? 4 : 2;
        }
        // shouldExecute gets false as its first argument only when the masked bits equal 18; when
        // it declines, the whole group is skipped to its end instead of emitting the nodes again.
        if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
            Modifier.Companion companion = Modifier.Companion;
            Modifier itemModifier = ItemScope.itemModifier(itemScope, companion, null, 7);
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignments.Companion.TOP_START, false);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier boxModifier = ModifierMaterializer.materialize(composer, itemModifier);
            UiNodeOps.COMPANION.getClass();
            Function0 nodeConstructor = UiNodeOps.Companion.nodeConstructor;
            // Emitting a node needs an applier; without one invalidApplier is called and no node
            // is started.
            if (composer.getApplier() == null) {
                ComposeErrors.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // While inserting, a new node is built with the constructor; on recomposition the node
            // already at this slot is reused.
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            // Each set stores a value on the current node: measure policy, composition locals, key
            // hash, the init step, then the modifier last.
            NodeUpdater.set(composer, setMeasurePolicy, boxPolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(composer, setLocalMap, localMap);
            Integer keyHashValue = keyHash;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdater.set(composer, setKeyHash, keyHashValue);
            Function1 initNode = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            NodeUpdater.init(composer, initNode);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(composer, setModifier, boxModifier);
            // The remembered slot is empty only on first composition, so one ExpansionState is
            // created then and handed back unchanged on later passes.
            Object remembered = composer.rememberedValue();
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = new ExpansionState();
                composer.updateRememberedValue(remembered);
            }
            ExpansionState expansionState = (ExpansionState) remembered;
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignments.Companion.START,
                    composer, 0);
            int columnKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ModifierMaterializer.materialize(composer, companion);
            if (composer.getApplier() == null) {
                ComposeErrors.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
            NodeUpdater.set(composer, setLocalMap, columnLocalMap);
            // The column's key hash and init step go through one setKeyHash call, given the same
            // setter and init function the box used.
            NodeUpdater.setKeyHash(columnKeyHash, composer, setKeyHash, composer, initNode);
            NodeUpdater.set(composer, setModifier, columnModifier);
            ScreenHost host;
            ScreenModel model;
            // The header lambda gets host and model; the body gets the scope, the text fields, the
            // callbacks and the same expansionState passed to the layout.
            ExpandableLayout.show(false, expansionState,
                    ComposableLambdas.remember(1682223497, true,
                            new ExpandableItemHeader(host = this.host, model = this.model), composer),
                    null,
                    ComposableLambdas.remember(1807593799, true,
                            new ExpandableItemBody(scope, expansionState, host, context, primaryText, secondaryText,
                                    this.labelText, this.callbacks, extraText, model),
                            composer),
                    composer, 25024, 9);
            LocalValue spacingLocal = LocalValues.CURRENT;
            SpacerLayout.spacer(composer, ComposeUnits.height(companion, 16.0F));
            // The first endNode closes the column and the second the box; each matches a
            // startReusableNode above, so the two must stay paired.
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
