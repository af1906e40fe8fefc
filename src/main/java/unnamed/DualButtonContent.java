/*
 * Composable content lambda that builds a top-aligned column holding two icon-and-label rows
 * separated by a divider. Each row's click handler combines the shared DialogState with one of two
 * callbacks. The column is 220 wide with 12 of top padding. It gets a shadow sized by the holder
 * argument's s(), then clipping and a background from the app colours. Click handlers are kept in
 * the composer's remembered slots and rebuilt only when their callback changes. When nothing
 * relevant changed, the whole body can be skipped.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.layout.MeasurePolicy;


public final class DualButtonContent implements Function3 {
    public final Function0 onFirstClick;
    public final Function0 onSecondClick;
    public final DialogState state;

    public DualButtonContent(Function0 thunkCallback, Function0 thunkCallback2, DialogState dialogState) {
        super();
        this.onFirstClick = thunkCallback;
        this.onSecondClick = thunkCallback2;
        this.state = dialogState;
    }

    @Override
    public final Object invoke(Object v1, Object v2, Object v3) {
        PairedStateHolder n2ScreenColumn = (PairedStateHolder) v1;
        Composer composer = (Composer) v2;
        int changed = (Integer) v3;
        // getClass throws NullPointerException for a null holder before anything is composed.
        n2ScreenColumn.getClass();
        // If the caller supplied no change bits under mask 6, they are computed here: 4 when the
        // holder changed, 2 when it did not. changedInstance is used instead of changed when bit 8
        // is set.
        if ((6 & changed) == 0) {
            changed |= ((changed & 8) == 0 ? composer.changed(n2ScreenColumn) : composer.changedInstance(n2ScreenColumn)) ? 4 : 2;
        }
        // shouldExecute receives false only when changed & 19 equals 18; for example, changed = 18
        // gives 18 and may skip, while changed = 20 masks to 16 and passes true.
        if (composer.shouldExecute((changed & 19) != 18, changed & 1)) {
            DurationSettings dims = ColorPalette.a;
            Modifier modifier = ComposeUnits.width(PaddingKt.j(Modifier.Companion, 0f, 12f, 0f, 0f, 13), 220f);
            // Four spacing units when s() returns true, else 0, and this value goes to
            // ShadowModifiers.b as its size.
            float borderWidth = n2ScreenColumn.s() ? Spacing.unit * 4.0f : 0f;
            ThemeColors loginColor = ColorPalette.b;
            modifier = ShadowModifiers.b(modifier, borderWidth, loginColor.k, false, 0L, 0L, 28);
            Modifier finalModifier = ClipModifiers.c(modifier, loginColor.k);
            modifier = BackgroundModifiers.b(finalModifier, ((AppColors) composer.consume(LocalAppColors.a)).g(), DefaultShapes.a);
            // The key hash and composition locals are captured before the node starts so the
            // setters below can apply them to a new or reused node.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignments.a.m, composer, 0);
            int n = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap m = composer.getCurrentCompositionLocalMap();
            Modifier finalModifier2 = ModifierMaterializer.c(composer, modifier);
            ComposeUiNode.Companion.getClass();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            // A layout node cannot be emitted without an applier; failInvalidApplier is called and
            // throw null stops execution.
            if (composer.getApplier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // On first insertion a node is built from the ComposeUiNode constructor, otherwise the
            // existing one is reused. The setters then push the current policy, locals, key hash
            // and modifier either way.
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), m);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), n);
            NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), finalModifier2);
            String text = Field25519.stringResource(2132018323, composer);
            IconPainter firstIcon = PainterResources_androidKt.painterResource(2131231404, composer, 0);
            Function0 onFirstClickState = this.onFirstClick;
            boolean firstChanged = composer.changed(onFirstClickState);
            Object tempState = composer.rememberedValue();
            DialogState dialogState = this.state;
            Object emptySlot = Composer.Companion.getEmpty();
            // Remember the click handler until the callback changes
            if (firstChanged || tempState == emptySlot) {
                // The emptySlot test covers the first composition, when nothing has been
                // remembered yet.
                tempState = new StateThunkAction(1, dialogState, onFirstClickState);
                composer.updateRememberedValue(tempState);
            }
            AccountDetailsDialogKt.IconLabelRow(text, 0f, firstIcon, false, 0L, (Function0) tempState, composer, 512, 26);
            SearchUiKt.SearchDividerPacked(0L, 1, composer, 0);
            String secondText = Field25519.stringResource(2132020167, composer);
            IconPainter secondIcon = PainterResources_androidKt.painterResource(2131231402, composer, 0);
            Function0 onSecondClickState = this.onSecondClick;
            boolean secondChanged = composer.changed(onSecondClickState);
            Object secondState = composer.rememberedValue();
            // Same remember pattern for the second row. The two handlers occupy consecutive slots,
            // so their order must not change between compositions.
            if (secondChanged || secondState == emptySlot) {
                secondState = new StateThunkInvoker(1, dialogState, onSecondClickState);
                composer.updateRememberedValue(secondState);
            }
            AccountDetailsDialogKt.IconLabelRow(secondText, 0f, secondIcon, false, 0L, (Function0) secondState, composer, 512, 26);
            // Closes the node opened by startReusableNode, making both rows and the divider its
            // children.
            composer.endNode();

            return Unit.INSTANCE;
        } else {
            // Skipping leaves the previously composed column unchanged.
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
    }
}
