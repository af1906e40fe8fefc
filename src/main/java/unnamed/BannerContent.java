/*
 * Renders a full-width clickable banner in Compose: one text row whose string depends on whether a
 * shared MutableState holds null, plus a divider and a second clickable text row when it does not.
 * Both click handlers are cached in the composer's remembered slots and rebuilt only when a
 * captured input changes. Tapping the first row runs a CoroutineLaunchTask built from the captured
 * scope, state, action object, context and controller. Tapping the second row runs a
 * StateClickAction over the same state. When the change flags allow skipping, the whole body is
 * skipped to the group end.
 */
package unnamed;

import android.content.Context;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.layout.MeasurePolicy;


public final class BannerContent implements Function2 {
    public final Context $context;
    public final MutableState $isProForever$delegate;
    public final AudioContactEditorState $onAction;
    public final AudioSectionController $viewModel;
    public final CoroutineScope $viewModelScope;

    public BannerContent(CoroutineScope coroutineScope2, MutableState mutableState, AudioContactEditorState audioContactEditorState, Context context, AudioSectionController audioSectionController) {
        this.$viewModelScope = coroutineScope2;
        this.$isProForever$delegate = mutableState;
        this.$onAction = audioContactEditorState;
        this.$context = context;
        this.$viewModel = audioSectionController;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer it = (Composer) p0;
        int changed = (Integer) p1;
        // A value of 2 in the low two bits of the changed mask marks the arguments as unchanged,
        // so the composer may skip the body and take the skipToGroupEnd branch below.
        if (it.shouldExecute((changed & 3) != 2, changed & 1)) {
            Modifier.Companion companion = Modifier.Companion;
            Modifier fillMaxWidth = SizeKt.fillMaxWidth(companion, 1.0f);
            CoroutineScope viewModelScope = this.$viewModelScope;
            // Each captured value is compared with what the composer stored last time, and any
            // difference forces the remembered click task to be rebuilt with fresh references.
            boolean invalid = it.changed(viewModelScope);
            MutableState isProForever = this.$isProForever$delegate;
            // The state holder is compared by identity with changedInstance, while the other
            // inputs use changed, which compares by equals.
            invalid = invalid | it.changedInstance(isProForever);
            AudioContactEditorState onAction = this.$onAction;
            invalid = invalid | it.changed(onAction);
            Context context = this.$context;
            invalid = invalid | it.changed(context);
            AudioSectionController viewModel = this.$viewModel;
            invalid = it.changed(viewModel) | invalid;
            Object launchAction = it.rememberedValue();
            Object emptySlot = Composer.Companion.getEmpty();
            MutableState proState;
            // The cached task is reused only when no input changed and the slot already holds a
            // value. The Empty sentinel means this is the first composition.
            if (!invalid && launchAction != emptySlot) {
                proState = isProForever;
            } else {
                launchAction = new CoroutineLaunchTask(viewModelScope, isProForever, onAction, context, viewModel);
                proState = isProForever;
                it.updateRememberedValue(launchAction);
            }
            Modifier clickableModifier = ComposeUnits.clickable(fillMaxWidth, false, null, null, (Function0) launchAction, 15);
            DurationSpec durationSpec = DurationSettings.INSTANCE;
            // Padding comes after clickable in the chain, so the touch area covers the padded
            // region and not only the text.
            Modifier modifierPaddingHorizontalVertical = ComposeUnits.padding(clickableModifier, 16.0f, 12.0f);
            int groupKey;
            int titleRes;
            // The group key and the title resource are chosen together. A null state picks one
            // pair and a non-null state picks the other, so each variant reads its string inside
            // its own composition group.
            if (proState.getValue() == null) {
                groupKey = 1247773535;
                titleRes = 2132017487;
            } else {
                groupKey = 1247890653;
                titleRes = 2132018604;
            }
            String strB = ResourceLookup.stringResourceInGroup(it, groupKey, titleRes, it);
            long jA = ColorResources_androidKt.colorResource(2131099779, it, 0);
            long jD = ColorKt.toTextUnit(17);
            TextDecorationSpan textDecoration = TextDecorationSpan.STANDARD;
            ComposeUnits.text(strB, modifierPaddingHorizontalVertical, jA, jD, null, textDecoration, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, it, 199680, 0, 131024);
            // Both branches open a replace group, so the single endReplaceGroup at the bottom
            // always balances. Only a non-null state adds the divider and the second row.
            if (proState.getValue() != null) {
                it.startReplaceGroup(1248306239);
                Modifier boxModifier = ComposeUnits.padding(companion, 16.0f, 0.0f, 2);
                MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignments.Defaults.DEFAULT, false);
                int compoundKeyHash = Long.hashCode(it.getCompoundKeyHash());
                androidx.compose.runtime.CompositionLocalMap localMap = it.getCurrentCompositionLocalMap();
                Modifier materialized = ModifierMaterializer.materialize(it, boxModifier);
                Function0 constructor = ComposeUiNode.Setters.CONSTRUCTOR;
                // A node can be emitted only when the composer has an applier. Otherwise
                // ComposeErrors.invalidApplier is called and the method throws.
                if (it.getApplier() == null) {
                    ComposeErrors.invalidApplier();
                    throw null;
                }
                // Layout node emitted inline around the divider line.
                it.startReusableNode();
                // On first insertion a fresh layout node is created with the constructor. On
                // recomposition the existing node is reused.
                if (it.getInserting()) {
                    it.createNode(constructor);
                } else {
                    it.useNode();
                }
                // Measure policy, composition locals, key hash and modifier are written into the
                // box node before its divider child is emitted. endNode then closes the node.
                NodeUpdater.set(it, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
                NodeUpdater.set(it, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
                Integer keyHash = compoundKeyHash;
                NodeUpdater.set(it, ComposeUiNode.Companion.getSetCompositeKeyHash(), keyHash);
                NodeUpdater.reconcile(it, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                NodeUpdater.set(it, ComposeUiNode.Companion.getSetModifier(), materialized);
                SearchUiKt.SearchDividerPacked(0L, 1, it, 0);
                it.endNode();
                Modifier gVarG = SizeKt.fillMaxWidth(companion, 1.0f);
                // The second click action is cached in the same way as the first, but it depends
                // only on the state instance.
                boolean zQ = it.changedInstance(proState);
                Object objP = it.rememberedValue();
                if (zQ || objP == emptySlot) {
                    objP = new StateClickAction(proState, 0);
                    it.updateRememberedValue(objP);
                }
                Modifier modifierPaddingHorizontalVertical2 = ComposeUnits.padding(ComposeUnits.clickable(gVarG, false, null, null, (Function0) objP, 15), 16.0f, 12.0f);
                ComposeUnits.text(StringResources_androidKt.stringResource(2132019874, it, 0), modifierPaddingHorizontalVertical2, ColorResources_androidKt.colorResource(2131099816, it, 0), ColorKt.toTextUnit(17), null, textDecoration, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, it, 199680, 0, 131024);
            } else {
                // An empty replace group keeps the group structure consistent when the second row
                // is absent.
                it.startReplaceGroup(1185682767);
            }
            it.endReplaceGroup();
        } else {
            it.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
