/*
 * Composes a bordered, clipped card column holding four membership menu items, each with a string
 * label, an icon id and a click action built from the same coroutine scope and position state. The
 * body emits one layout node: it checks the applier, starts or reuses the node, applies measure
 * policy, composition locals, key hash and modifier, then emits the items and ends the node. When
 * the incoming flags allow skipping, the whole body is skipped instead.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.layout.MeasurePolicy;


public final class MembershipSectionContent implements Function2 {
    public final CoroutineScope onAction;
    public final PositionSourceState onNavigate;

    public MembershipSectionContent(CoroutineScope coroutineScope3, PositionSourceState positionSourceState) {
        this.onAction = coroutineScope3;
        this.onNavigate = positionSourceState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // When the low two bits of the changed flags equal 2 the caller reports no change and
        // shouldExecute may let the composer skip; bit 0 is passed along to force execution
        // anyway.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            PaletteTokens paletteTokens = ColorPalette.tokens;
            // The card takes padding of 20 and 12, a width of 260 and a border four times
            // LanguageSettingsUi.borderWidth in the palette shape, then is clipped to that shape
            // and filled with the theme's primary color.
            Modifier mWidth = ComposeUnits.width(ComposeUnits.padding(Modifier.Companion, 20.0f, 12.0f, 0.0f, 0.0f, 12), 260.0f);
            float strokeWidth = LanguageSettingsUi.borderWidth * 4.0f;
            ColorSet colors = ColorPalette.colors;
            Modifier cardModifier = ComposeUnits.padding(BackgroundModifiers.background(ClipKt.clip(BorderModifierKt.border(mWidth, strokeWidth, colors.shape, false, 0L, 0L, 28), colors.shape), ((ModifierChain) composer.consume(ThemeLocals.localColors)).getPrimary(), ShapeDefaults.RECTANGLE), 0.0f, 8.0f, 1);
            Arrangement.Vertical vertical = Arrangement.INSTANCE.getTop();
            MeasurePolicy columnMeasurePolicyRememberCachedAlignment = ColumnKt.columnMeasurePolicy(vertical, Alignment.Companion.getStart(), composer, 0);
            Integer numValueOf = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap compositionContext = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, cardModifier);
            ComposeUiNode.Companion.getClass();
            Function0 aVar = ComposeUiNode.Companion.getConstructor();
            // Without an applier the node cannot be emitted, so composition fails here before
            // startNode.
            if (composer.getApplier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            composer.startNode();
            // A node is created only when the composer is inserting; on recomposition the existing
            // node is reused and the set calls that follow update it.
            if (composer.getInserting()) {
                composer.createNode(aVar);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), columnMeasurePolicyRememberCachedAlignment);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), compositionContext);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), numValueOf);
            NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
            String strStringResource = Field25519.stringResource(2132019285, composer);
            CoroutineScope coroutineScope3 = this.onAction;
            // Both changed calls always run because the results are joined with | instead of ||;
            // each call uses a composer slot, so short-circuiting would shift every later slot.
            boolean zChanged = composer.changed(coroutineScope3);
            PositionSourceState positionSourceState = this.onNavigate;
            boolean zChanged2 = composer.changed(positionSourceState) | zChanged;
            Object objRememberedValue = composer.rememberedValue();
            // The action is rebuilt only when the scope or position state changed or the slot is
            // still empty, so the same instance survives ordinary recompositions.
            if (zChanged2 || objRememberedValue == Composer.Companion.getEmpty()) {
                objRememberedValue = new SwitchableAction(0, coroutineScope3, positionSourceState);
                composer.updateRememberedValue(objRememberedValue);
            }
            MembershipMenuItem.show(strStringResource, 2131231272, 0.0f, 0L, (Function0) objRememberedValue, composer, 0, 12);
            String strStringResource2 = Field25519.stringResource(2132018323, composer);
            // Remembered slots are read by position, so the four item blocks must keep this order
            // for each action to land in its own slot.
            boolean zChanged3 = composer.changed(coroutineScope3) | composer.changed(positionSourceState);
            Object objRememberedValue2 = composer.rememberedValue();
            if (zChanged3 || objRememberedValue2 == Composer.Companion.getEmpty()) {
                objRememberedValue2 = new NavigateAction(coroutineScope3, positionSourceState);
                composer.updateRememberedValue(objRememberedValue2);
            }
            MembershipMenuItem.show(strStringResource2, 2131231404, 0.88f, 0L, (Function0) objRememberedValue2, composer, 384, 8);
            String strStringResource3 = Field25519.stringResource(2132020167, composer);
            boolean zChanged4 = composer.changed(coroutineScope3) | composer.changed(positionSourceState);
            Object objRememberedValue3 = composer.rememberedValue();
            if (zChanged4 || objRememberedValue3 == Composer.Companion.getEmpty()) {
                objRememberedValue3 = new SupportAction(coroutineScope3, positionSourceState);
                composer.updateRememberedValue(objRememberedValue3);
            }
            MembershipMenuItem.show(strStringResource3, 2131231271, 0.0f, 0L, (Function0) objRememberedValue3, composer, 0, 12);
            String strStringResource4 = Field25519.stringResource(2132018886, composer);
            boolean zChanged5 = composer.changed(coroutineScope3) | composer.changed(positionSourceState);
            Object objRememberedValue4 = composer.rememberedValue();
            if (zChanged5 || objRememberedValue4 == Composer.Companion.getEmpty()) {
                objRememberedValue4 = new SwitchableAction2(0, coroutineScope3, positionSourceState);
                composer.updateRememberedValue(objRememberedValue4);
            }
            MembershipMenuItem.show(strStringResource4, 2131231513, 0.0f, 0L, (Function0) objRememberedValue4, composer, 0, 12);
            // Closes the node opened by startNode above; each startNode needs exactly one endNode
            // before the body returns.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
