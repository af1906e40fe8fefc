/*
 * Compose content for a text-editing card. It is a padded, clipped column holding a fixed-height
 * box with a text field bound to TextEditorState, a spacer, and a row of two equally weighted
 * buttons. Each layout node is emitted by hand through the Composer using the same sequence of
 * steps. The field's change and done callbacks and both button actions are objects built around
 * the same state. They are cached in remembered slots and rebuilt only when the values they
 * capture change.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.foundation.layout.RowKt;


public final class ScreenContentComposable implements Function2 {
    /**
     * scope is a ResultState applied to the text field's modifier through
     * ResultStateModifier.bind; scope2 is the coroutine scope handed to the done and submit
     * actions.
     */
    public final ResultState scope;
    public final TextEditorState state;
    public final CoroutineScope scope2;
    public final Function3 onAction;

    public ScreenContentComposable(final ResultState scope, final TextEditorState state, final CoroutineScope scope2, final Function3 onAction) {
        this.scope = scope;
        this.state = state;
        this.scope2 = scope2;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer) o;
        final int intValue = (Integer) o2;
        // shouldExecute is told skipping is possible only when the mask's low two bits equal 2,
        // meaning no argument changed, and it receives bit 0 as the force flag. When it returns
        // false, the earlier output is kept through skipToGroupEnd.
        if (composer.shouldExecute((intValue & 0x3) != 0x2, intValue & 0x1)) {
            final Modifier.Companion companion = Modifier.Companion;
            // Outer card: full width, symmetric padding of 16 and 0, clipped to cardShape, filled
            // with a resource colour, then 16 of inner padding. Because that padding comes after
            // the background, the colour covers the full clipped area and only the content is
            // inset.
            final Modifier g = SizeKt.fillMaxWidth(SizeModifiers.wrap(companion), 1.0f);
            final AppDimensHolder appDimensHolder = ColorPalette.dimens;
            final Modifier h = PaddingKt.paddingSymmetric(g, 16.0f, 0.0f, 2);
            final AppShapes shapes = ColorPalette.shapes;
            final Modifier c2 = ClipKt.clip(h, shapes.cardShape);
            final long a3 = ColorResources_androidKt.colorResource(2131099768, composer, 0);
            final ShapeDefaults.BorderSpec a4 = ShapeDefaults.DEFAULT;
            final Modifier f = PaddingKt.padding(FlowDurationOps.background(c2, a3, a4), 16.0f);
            final MeasurePolicy a5 = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.INSTANCE.start, composer, 0);
            // The key hash, composition locals and materialized modifier are read before the node
            // starts. All of them are written into the node right after it is created or reused.
            final int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            final androidx.compose.runtime.CompositionLocalMap CompositionLocalMap = composer.getCurrentCompositionLocalMap();
            final Modifier c4 = ComposedKt.materialize(composer, f);
            ComposeUiNode.Companion.getClass();
            final Function0 a6 = ComposeUiNode.Companion.CONSTRUCTOR;
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // On first composition the node is created with ComposeUiNode's constructor; on
            // recomposition the existing node is reused in place.
            if (composer.getInserting()) {
                composer.createNode(a6);
            }
            else {
                composer.useNode();
            }
            // These setter functions are fetched once here and reused for the box and row nodes
            // below.
            final Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(composer, setMeasurePolicy, a5);
            final Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(composer, setLocalMap, CompositionLocalMap);
            final Integer value = hashCode;
            final Function2 g2 = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdater.set(composer, g2, value);
            final Function1 h3 = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            NodeUpdater.reconcile(composer, h3);
            final Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(composer, setModifier, c4);
            // Inner box: full width, fixed height of 160, clipped to panelShape with its own
            // background and 16 of padding. Its content is aligned to the top start.
            final Modifier c5 = ClipKt.clip(ComposeUnits.height(SizeKt.fillMaxWidth(companion, 1.0f), 160.0f), shapes.panelShape);
            final long a7 = ColorResources_androidKt.colorResource(2131099795, composer, 0);
            final Modifier f2 = PaddingKt.padding(FlowDurationOps.background(c5, a7, a4), 16.0f);
            final MeasurePolicy MeasurePolicy = BoxMeasurePolicies.boxMeasurePolicy(Alignment.INSTANCE.topStart, false);
            final int hashCode2 = Long.hashCode(composer.getCompositeKeyHashCode());
            final androidx.compose.runtime.CompositionLocalMap pep2 = composer.getCurrentCompositionLocalMap();
            final Modifier c6 = ComposedKt.materialize(composer, f2);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(a6);
            }
            else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, MeasurePolicy);
            NodeUpdater.set(composer, setLocalMap, pep2);
            NodeUpdater.setKeyHash(hashCode2, composer, g2, composer, h3);
            NodeUpdater.set(composer, setModifier, c6);
            // Text style: resource colour, 16sp font size and 21sp line height; the other values
            // are passed as null or zero.
            final TextStyleSpec textStyle = new TextStyleSpec(ColorResources_androidKt.colorResource(2131099920, composer, 0), TextUnitKt.getSp(16), null, null, 0L, null, 0, 0, TextUnitKt.getSp(21), 0, 16646140);
            final Modifier fieldModifier = ResultStateModifier.bind(SizeKt.fillMaxSize(companion, 1.0f), scope);
            final TextEditorState state = this.state;
            final TextFieldValue value2 = (TextFieldValue) state.valueState.getValue();
            final SolidColor solidColor = new SolidColor(ColorResources_androidKt.colorResource(2131099920, composer, 0));
            final CoroutineScope scope2 = this.scope2;
            final boolean q1 = composer.changed(scope2);
            final Function3 onAction = this.onAction;
            // The changed checks are combined with | rather than ||, so every check runs on every
            // pass. Each check uses a slot, and skipping one would shift the slots read after it.
            final boolean changed = q1 | composer.changed(onAction) | composer.changedInstance(state);
            Object o3 = composer.rememberedValue();
            final Object empty = Composer.Companion.getEmpty();
            // rememberedValue returns Empty on first composition, so the action is built then and
            // again whenever scope2, onAction or state changes. Otherwise the cached instance is
            // reused and the field receives the same callback object.
            if (changed || o3 == empty) {
                o3 = new MemoryEditDialogAction(scope2, onAction, state);
                composer.updateRememberedValue(o3);
            }
            final Function1 onDone = (Function1) o3;
            final KeyboardActionsSpec keyboardActions = new KeyboardActionsSpec(onDone, null, null, 62);
            final KeyboardOptionsSpec keyboardOptions = new KeyboardOptionsSpec(0, 7, 119);
            final boolean stateChanged = composer.changedInstance(state);
            Object o4 = composer.rememberedValue();
            // The change handler captures only state, so it is rebuilt only when state changes.
            if (stateChanged || o4 == empty) {
                o4 = new TextChangeHandler(state, 0);
                composer.updateRememberedValue(o4);
            }
            // The decoration is created through composableLambda with a fixed key and tracking on,
            // wrapping a FieldDecoration for the same state.
            BasicTextFields.basicTextField(value2, (Function1) o4, fieldModifier, false, false, textStyle, keyboardOptions, keyboardActions, false, 0, 0, null, null, null, solidColor,
                    ComposableLambdas.composableLambda(382510586, true, new FieldDecoration(state), composer), composer, 1572864, 196608, 16152);
            // A spacer of 16 separates the text box from the button row.
            SpacerHelper.spacer(composer, companion, 16.0f, composer);
            final Modifier rowModifier = SizeKt.fillMaxWidth(companion, 1.0f);
            // The buttons are spaced 12 apart and centred vertically in the row.
            final MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(new Arrangement.SpacedBy(12.0f, true, new SpacingAlignment()), Alignment.INSTANCE.centerVertically, composer, 0);
            final int hashCode3 = Long.hashCode(composer.getCompositeKeyHashCode());
            final androidx.compose.runtime.CompositionLocalMap pep3 = composer.getCurrentCompositionLocalMap();
            final Modifier c7 = ComposedKt.materialize(composer, rowModifier);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(a6);
            }
            else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, rowPolicy);
            NodeUpdater.set(composer, setLocalMap, pep3);
            NodeUpdater.setKeyHash(hashCode3, composer, g2, composer, h3);
            NodeUpdater.set(composer, setModifier, c7);
            if (!(1.0f > 0.0)) {
                ComposeErrors.illegalArgument("invalid weight; must be greater than zero");
            }
            // Both buttons take weight 1 with fill on, so they split the width left after spacing
            // equally. In a row 312 wide, each gets (312 - 12) / 2 = 150.
            final LayoutWeight weight1 = new LayoutWeight(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0f, true);
            final String s = StringResources_androidKt.stringResource(2132018139, composer, 0);
            final long a8 = ColorResources_androidKt.colorResource(2131099924, composer, 0);
            final long a9 = ColorResources_androidKt.colorResource(2131099920, composer, 0);
            // The first button's action is keyed on state alone; the second's is keyed on scope2,
            // onAction and state, matching what each one captures.
            final boolean stateChanged2 = composer.changedInstance(state);
            Object o5 = composer.rememberedValue();
            if (stateChanged2 || o5 == empty) {
                o5 = new DismissAction(state, 0);
                composer.updateRememberedValue(o5);
            }
            DialogButtons.actionButton(weight1, s, a8, a9, (Function0) o5, composer, 0);
            if (!(1.0f > 0.0)) {
                ComposeErrors.illegalArgument("invalid weight; must be greater than zero");
            }
            final LayoutWeight weight2 = new LayoutWeight(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0f, true);
            final String s1 = StringResources_androidKt.stringResource(2132018371, composer, 0);
            final long a10 = ColorResources_androidKt.colorResource(2131099920, composer, 0);
            final long a11 = ColorResources_androidKt.colorResource(2131100965, composer, 0);
            final boolean changed2 = composer.changed(scope2) | composer.changed(onAction) | composer.changedInstance(state);
            Object o6 = composer.rememberedValue();
            if (changed2 || o6 == empty) {
                o6 = new SubmitAction(scope2, onAction, state);
                composer.updateRememberedValue(o6);
            }
            DialogButtons.actionButton(weight2, s1, a10, a11, (Function0) o6, composer, 0);
            composer.endNode();
            composer.endNode();
        }
        else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
