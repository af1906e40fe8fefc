/*
 * Composes a column card that lists audio input choices and, when an onAction callback is given,
 * an extra internal-audio row. The card's modifier chain is built first, then a layout node is
 * created or reused and given its measure policy, locals, key and modifier, and the rows are
 * emitted as its children. Each row's click action is remembered across recompositions and rebuilt
 * only when the scope, state, source, controller or callback change. Selection depends on both
 * audioSource and selectedSource, so choosing internal audio clears the highlight on every input
 * row.
 */
package unnamed;


import java.util.Iterator;
import java.util.List;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.layout.MeasurePolicy;

public final class SourceListContent implements Function2 {

    public final AddAudioViewModel chatState;
    /**
     * May be null; when it is, the internal-audio row is left out and the last input row gets no
     * divider.
     */
    public final Function1 onAction;
    /**
     * INTERNAL_AUDIO here selects the extra row and unselects every input row.
     */
    public final AudioSource audioSource;
    public final CoroutineScope coroutineScope;
    public final PositionSourceState sourceNavController;
    public final AudioInput selectedSource;

    public SourceListContent(
            AddAudioViewModel chatState,
            Function1 onAction, AudioSource audioSource, CoroutineScope coroutineScope, PositionSourceState sourceNavController, AudioInput selectedSource
    ) {
        this.chatState = chatState;
        this.onAction = onAction;
        this.audioSource = audioSource;
        this.coroutineScope = coroutineScope;
        this.sourceNavController = sourceNavController;
        this.selectedSource = selectedSource;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;

        // The first argument is false only when (changed & 3) equals 2; shouldExecute may then let
        // the group be skipped, and skipToGroupEnd keeps the previous output.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            AppColors colors = AppDimensHolder.colors;
            // Padding of 20 and 12 on the first two sides, then a fixed width of 220.
            Modifier padded = ComposeUnits.width(ComposeUnits.padding(Modifier.Companion, 20.0f, 12.0f, 0.0f, 0.0f, 12), 220.0f);
            // The shadow elevation is four spacing units; for example, it is 16 when Spacing.unit
            // is 4.
            float elevation = Spacing.unit * 4.0f;
            AppDimens dimens = AppDimensHolder.dimens;
            Modifier shadowed = BorderModifierKt.shadow(padded, elevation, dimens.extraSmall, false, 0L, 0L, 28);
            // The shadow is applied first, then the content is clipped to the same extraSmall
            // shape and filled with the scheme's container colour, so the background stays inside
            // the clip.
            Modifier clip = BackgroundModifier.background(ClipKt.clip(shadowed, dimens.extraSmall), ((ModifierChain) composer.consume(ColorSchemeLocals.localColorScheme)).containerColor(), RectangleShapes.rectangle);

            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            // The long composite key hash is folded to an int because the node setter below takes
            // an Integer.
            int composeCompilerKey = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap compositionContext = composer.getCurrentCompositionLocalMap();

            // Resolves any composed parts of the modifier chain against this composer before the
            // node stores it.
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, clip);

            ComposeUiNode.Companion.getClass();
            Function0 layoutNodeConstructor = ComposeUiNode.Companion.getConstructor();

            // A node can only be emitted when the composer has an applier; otherwise
            // invalidApplier throws, and the throw after it is not reached.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }

            composer.startReusableNode();

            // On first composition (inserting) a new node is created from the constructor; on
            // recomposition the existing node is reused.
            if (composer.getInserting()) {
                composer.createNode(layoutNodeConstructor);
            } else {
                composer.useNode();
            }

            // Pushes the measure policy, locals, key hash and modifier into the node, with the
            // modifier set last, after the reconcile call.
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), compositionContext);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), Integer.valueOf(composeCompilerKey));
            NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);

            AddAudioViewModel chatState = this.chatState;
            // Without a capture session only the microphone can be offered
            List sources = chatState.getState().getCapture() != null ? AudioInput.ALL : ListFactory.listOf(AudioInput.Mic);
            // Replace groups around the loop and each optional branch give the composer stable
            // slot identities, so switching branches replaces that part instead of mismatching
            // slots.
            composer.startReplaceGroup(1530133436);
            Iterator iterator = ((Iterable) sources).iterator();
            while (iterator.hasNext()) {
                AudioInput source = (AudioInput) iterator.next();
                String stringResource = Field25519.stringResource(source.labelRes, composer);
                IconResource icon = source.icon;
                // An input row is highlighted only when it is the selected source and internal
                // audio is not chosen; for example, selectedSource Mic with audioSource
                // INTERNAL_AUDIO highlights no input row.
                boolean selected = this.audioSource != AudioSource.INTERNAL_AUDIO && source == this.selectedSource;

                // The non-short-circuit | makes every changed call run, so each key is recorded on
                // every pass; with || the later checks would be skipped when an earlier key
                // changed.
                boolean shouldUpdate = composer.changed(this.coroutineScope) | composer.changed(chatState) | composer.changed(source.ordinal()) | composer.changed(this.sourceNavController) | composer.changedInstance(this.onAction);
                Object rememberedValue = composer.rememberedValue();

                // The action is rebuilt when a key changed or nothing is remembered yet, which
                // happens on first composition; otherwise the stored instance is reused, so the
                // lambda stays the same object.
                if (shouldUpdate || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new SelectSourceAction(this.coroutineScope, chatState, source, this.sourceNavController, this.onAction);
                    composer.updateRememberedValue(rememberedValue);
                }

                AudioSourceItems.item(stringResource, selected, icon, null, (Function0) rememberedValue, composer, 0, 8);

                // A divider follows every row except the last one when no internal audio row comes after it
                if (source != CollectionUtils2.last(sources) || this.onAction != null) {
                    // With only Mic listed and onAction null, Mic is last and gets no divider;
                    // with onAction set, Mic gets a divider before the internal-audio row.
                    composer.startReplaceGroup(903928794);
                    SearchUiKt.SearchDividerPacked(0L, 1, composer, 0);
                } else {
                    composer.startReplaceGroup(-2116031754);
                }
                composer.endReplaceGroup();
            }
            composer.endReplaceGroup();

            if (this.onAction != null) {
                composer.startReplaceGroup(190359085);
                String stringResource2 = Field25519.stringResource(2132019556, composer);
                PainterResource painterResource = PainterResources_androidKt.painterResource(2131231142, composer, 0);
                // Selected exactly when audioSource is INTERNAL_AUDIO, the same condition that
                // clears every input row.
                boolean selected2 = this.audioSource == AudioSource.INTERNAL_AUDIO;

                // This action has fewer keys than an input row's, since it does not take the chat
                // state or a source.
                boolean shouldUpdate = composer.changed(this.coroutineScope) | composer.changed(this.sourceNavController) | composer.changedInstance(this.onAction);
                Object rememberedValue2 = composer.rememberedValue();

                if (shouldUpdate || rememberedValue2 == Composer.Companion.getEmpty()) {
                    rememberedValue2 = new SelectInternalAudioAction(this.coroutineScope, this.sourceNavController, this.onAction);
                    composer.updateRememberedValue(rememberedValue2);
                }

                // Unlike the input rows, this row passes a painter instead of an icon.
                AudioSourceItems.item(stringResource2, selected2, null, painterResource, (Function0) rememberedValue2, composer, 4096, 4);
            } else {
                // An empty group with its own key keeps the slot structure consistent when the
                // internal-audio row is absent.
                composer.startReplaceGroup(117183337);
            }
            composer.endReplaceGroup();
            // Closes the node opened by startReusableNode; the rows emitted above become its
            // children.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

}
