/*
 * Builds the body of a sort-order picker inside a ColumnScope. When the composer lets it run, it
 * emits one full-width layout node that is arranged from the top and aligned to the start. Inside
 * that node go two SortOptionRow entries: FREQUENCY, marked true, then ALPHABET, marked false.
 * Both rows share the captured Function1, MutableState and current SortOrder. When the composer
 * does not let it run, the group is skipped.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.ColumnKt;
import kotlin.jvm.functions.Function2;


/** Content for FREQUENCY+ALPHABET sort order: two SortOptionRow items. */
public final class FrequencyAlphabetContent implements Function3 {
    public final Function1 frequencyOptions;
    public final MutableState alphabetOptions;
    public final SortOrder state;

    public FrequencyAlphabetContent(
            Function1 frequencyOptions,
            MutableState alphabetOptions,
            SortOrder state) {
        this.frequencyOptions = frequencyOptions;
        this.alphabetOptions = alphabetOptions;
        this.state = state;
    }

    @Override
    public Object invoke(Object p0, Object p1, Object p2) {
        ColumnScope columnScope = (ColumnScope) p0;
        Composer composer = (Composer) p1;
        int changed = (Integer) p2;
        // A null scope throws NullPointerException here.
        columnScope.getClass();

        // The body is skipped only if the composer allows it, and the first argument is false only
        // when bit 0x10 is set and bit 1 is clear, for example with changed 16.
        if ((composer.shouldExecute((changed & 0b10001) != 0b10000, changed & 1))) {
            var modifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
            var rowArrangement = Arrangement.INSTANCE.getTop();
            var sides = Alignment.Companion.getStart();
            var rowPolicy = ColumnKt.columnMeasurePolicy(rowArrangement, sides, composer, 0);
            var rowHash = Long.hashCode(composer.getCompositeKeyHashCode());
            var rowCompositionLocals = composer.getCurrentCompositionLocalMap();
            var rowModifiers = ComposedModifierKt.materializeModifier(composer, modifier);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Setters.constructor;
            // Without an applier, no layout node can be emitted, so composition fails here.
            if (composer.getApplier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            // This start must be matched by endNode after the two rows, or the composer's group
            // structure goes out of balance.
            composer.startReusableNode();
            // During insertion a new node is built with the ComposeUiNode constructor; on
            // recomposition the existing node is reused.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            // The measure policy, composition locals and key hash are each written only when they
            // differ from the node's stored values. The node assertion is then reconciled and the
            // modifier is set last.
            Function2 insertFn = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(composer, insertFn, rowPolicy);
            Function2 modifierSetter = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(composer, modifierSetter, rowCompositionLocals);
            var compositeKeySetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdater.set(composer, compositeKeySetter, rowHash);
            Function1 applyFn = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            NodeUpdater.reconcile(composer, applyFn);
            Function2 measureSetter = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(composer, measureSetter, rowModifiers);
            // Each row's label is looked up from a string resource inside the composition, so it
            // follows the current configuration.
            var freqLabel = Field25519.stringResource(2132020115, composer);
            SpeakerSettingsKt.SortOptionRow(
                    frequencyOptions, alphabetOptions, state,
                    SortOrder.FREQUENCY, freqLabel, true, composer);
            var alphaLabel = Field25519.stringResource(2132020114, composer);
            SpeakerSettingsKt.SortOptionRow(
                    frequencyOptions, alphabetOptions, state,
                    SortOrder.ALPHABET, alphaLabel, false, composer);
            // Closes the node that startReusableNode opened.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
