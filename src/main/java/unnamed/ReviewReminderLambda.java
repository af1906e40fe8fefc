/*
 * Composable lambda with two modes. Mode 0 forwards its two content lambdas to
 * TextSpacing.Content. Mode 1 builds a scrolling settings column: a remembered boolean state feeds
 * a reminder section, a coroutine scope and request gate feed a "Review Reminder" section, and two
 * fixed ReviewSections follow under "Personalized AI Review". Spacers separate the sections.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;


public final class ReviewReminderLambda implements Function2 {

    /**
     * Set by the constructor used: 0 means first and second are Function2 content lambdas; 1 means
     * they are a CoroutineScope and a RequestGate.
     */
    public final int mode;
    public final Object first;
    public final Object second;

    public ReviewReminderLambda(Function2 function2, Function2 function22, int n) {
        this.mode = 0;
        this.first = function2;
        this.second = function22;
    }

    public ReviewReminderLambda(CoroutineScope coroutineScope3, RequestGate requestGate) {
        this.mode = 1;
        this.first = coroutineScope3;
        this.second = requestGate;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit result;
        // Mode 1 takes the default branch; only mode 0 has its own case.
        switch (this.mode) {
            default: {
                CoroutineScope coroutineScope3 = (CoroutineScope) this.first;
                RequestGate requestGate = (RequestGate) this.second;
                Composer composer = (Composer) composerArg;
                int n = (Integer) changedArg;
                // When the composer reports nothing to do for these changed bits, the whole group
                // is skipped and the existing column stays as it was.
                if (!composer.shouldExecute((n & 3) != 2, n & 1)) {
                    composer.skipToGroupEnd();
                    result = Unit.INSTANCE;
                    return result;
                }
                Modifier.Companion modifierCompanion = Modifier.Companion;
                // The column fills the available size and scrolls vertically with a scroll state
                // remembered from position 0; padding of 16.0f is then applied through
                // ComposeUnits.padding.
                Modifier modifier = SizeKt.fillMaxSize(modifierCompanion, 1.0f);
                Modifier modifier2 = RingOtaUnits.verticalScroll(modifier, ScrollKt.rememberScrollState(0, composer, 0, 1));
                DurationSettings durationSettings = ColorPalette.durations;
                modifier2 = ComposeUnits.padding(modifier2, 16.0f, 0.0f, 2);
                // Children are placed from the top and aligned to the start edge.
                MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                // The composite key hash is read before the node starts and stored on it below, so
                // it reflects this call site.
                int n2 = Long.hashCode(composer.getCompositeKeyHashCode());
                androidx.compose.runtime.CompositionLocalMap localValueMap = composer.getCurrentCompositionLocalMap();
                Modifier modifier3 = ComposedModifierKt.materializeModifier(composer, modifier2);
                ComposeUiNode.Companion.getClass();
                Function0 layoutNode$a = ComposeUiNode.Companion.getConstructor();
                // A null applier means the composer cannot emit layout nodes, so composition fails
                // here.
                if (composer.getApplier() == null) {
                    ComposerUtils.failInvalidApplier();
                    throw null;
                }
                // On first composition a new layout node is created; on later passes the existing
                // node is reused. Either way it must be closed by the endNode at the end of this
                // branch.
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(layoutNode$a);
                } else {
                    composer.useNode();
                }
                // Measure policy, composition locals, key hash and modifier are written to the
                // node before its children are emitted, so the node is configured before layout.
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localValueMap);
                Integer compositeKeyHash = n2;
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), compositeKeyHash);
                NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), modifier3);
                modifier2 = ComposeUnits.height(modifierCompanion, 24.0f);
                SpacerKt.Spacer(modifier2, composer, 6);
                // The boolean state is created once, starting false, and survives recompositions
                // because it is stored in the composer's remembered slot.
                Object remembered = composer.rememberedValue();
                if (remembered == Composer.Companion.getEmpty()) {
                    remembered = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                    composer.updateRememberedValue(remembered);
                }
                MutableState state = (MutableState) remembered;
                // The reminder section gets the remembered state through ReminderStateLambda,
                // wrapped in a remembered composable lambda with a fixed key so recompositions
                // keep its identity.
                SkillCreatePartsKt.ContentContainer((kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(-769078976, true, new ReminderStateLambda(state), composer, 54), composer, 6);
                modifier2 = ComposeUnits.height(modifierCompanion, 24.0f);
                SpacerKt.Spacer(modifier2, composer, 6);
                SettingsComposeKt.SectionTitle("Review Reminder", composer, 0);
                // The request section captures the coroutine scope and request gate, so it can
                // start work that outlives one composition pass.
                SkillCreatePartsKt.ContentContainer((kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(-269659287, true, new ReminderRequestLambda(coroutineScope3, requestGate), composer, 54), composer, 6);
                modifier2 = ComposeUnits.height(modifierCompanion, 24.0f);
                SpacerKt.Spacer(modifier2, composer, 6);
                SettingsComposeKt.SectionTitle("Personalized AI Review", composer, 0);
                SkillCreatePartsKt.ContentContainer(ReviewSections.first, composer, 6);
                modifier2 = ComposeUnits.height(modifierCompanion, 12.0f);
                SpacerKt.Spacer(modifier2, composer, 6);
                SkillCreatePartsKt.ContentContainer(ReviewSections.second, composer, 6);
                // A 48.0f spacer ends the column, leaving room below the last section.
                SpacerKt.Spacer(ComposeUnits.height(modifierCompanion, 48.0f), composer, 6);
                composer.endNode();
                result = Unit.INSTANCE;
                break;
            }
            case 0: {
                Function2 content = (Function2) this.first;
                Function2 trailing = (Function2) this.second;
                Composer composer = (Composer) composerArg;
                // The changed argument is ignored; fixed flags from updateChangedFlags(7) are sent
                // to TextSpacing.Content instead.
                int n3 = RecomposeScopeImplKt.updateChangedFlags(7);
                TextSpacing.Content(content, trailing, composer, n3);
                result = Unit.INSTANCE;
            }
        }
        return result;
    }
}
