package unnamed;


import java.util.Collection;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.unit.TextUnitKt;

public final class TodoCardContent implements Function2 {

    /**
     * Together with maxWidth, feeds NumberUtils.coerceIn to produce the minimum height of the card
     * column.
     */
    public final float minWidth;

    public final float maxWidth;

    public final boolean isLoading;

    /**
     * When null and not loading, the progress indicator is shown; otherwise its data, selection
     * and now drive the content.
     */
    public final TodoWidgetSnapshot result;

    public final boolean showDetails;

    /**
     * Passed unchanged to both card content lambdas; it is not called directly here.
     */
    public final Function1 onAction;

    public TodoCardContent(float f, float f2, boolean z, TodoWidgetSnapshot todoWidgetSnapshot, boolean z2, Function1 singleParamCallback) {
        this.minWidth = f;
        this.maxWidth = f2;
        this.isLoading = z;
        this.result = todoWidgetSnapshot;
        this.showDetails = z2;
        this.onAction = singleParamCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composerW = (Composer) obj;
        int intValue = (Integer) obj2;
        // When the low two bits of the mask equal 2, no input is marked changed and the composer
        // may skip the body. Any other value runs it: for example, mask 3 gives 3 & 3 = 3, which
        // is not 2.
        if (composerW.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            ScrollState scrollState = ScrollModifiers.rememberScrollState(composerW);
            Modifier.Companion modifierCompanion = Modifier.Companion;
            float f = this.minWidth;
            // The trailing 14 is the default mask for verticalScroll's remaining optional
            // arguments.
            Modifier modifierIntermediate = ScrollModifiers.verticalScroll(modifierCompanion, scrollState, false, 14);
            float f2 = this.maxWidth;
            // Only the minimum height is set: 0.0f with mask 2 leaves the maximum at its default,
            // so the card can grow past this height and scroll.
            Modifier modifierIntermediate2 = ComposeUnits.heightIn(modifierIntermediate, ((Dp) NumberUtils.coerceIn(new Dp(f), new Dp(f2))).value, 0.0f, 2);
            Modifier modifierIntermediate3 = ComposeUnits.padding(modifierIntermediate2, 24.0f);
            Arrangement.ArrangementTop arrangementTop = Arrangement.INSTANCE.getTop();
            Alignment.HorizontalAlignment horizontalAlignment = Alignment.Companion.getCenterHorizontally();
            // Outer column: items stacked from the top and centred horizontally, inside 24 dp
            // padding on every side.
            MeasurePolicy columnMeasurePolicyRememberCachedAlignment = ColumnKt.columnMeasurePolicy(arrangementTop, horizontalAlignment, composerW, 0);
            int iHashCode = composerW.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap callBuilderFactoryF = composerW.getCurrentCompositionLocalMap();
            Modifier modifierMaterialized = ComposedModifierKt.materializeModifier(composerW, modifierIntermediate3);
            ComposeUiNode.companionHolder.getClass();
            Function0 constructor = ComposeUiNode.instance.layoutNodeConstructor;
            // Without an applier the node cannot be attached, so failInvalidApplier is called and
            // this body stops.
            if (composerW.getApplier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            composerW.startReusableNode();
            // Creates a layout node on first insertion and reuses the existing one afterwards; the
            // NodeUpdater calls below then refresh its properties.
            if (composerW.getInserting()) {
                composerW.createNode(constructor);
            } else {
                composerW.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(composerW, setMeasurePolicy, columnMeasurePolicyRememberCachedAlignment);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(composerW, setLocalMap, callBuilderFactoryF);
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            Integer areEqualPair = iHashCode;
            NodeUpdater.set(composerW, setCompositeKeyHash, areEqualPair);
            Function1 applyCheck = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            NodeUpdater.reconcile(composerW, applyCheck);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(composerW, setModifier, modifierMaterialized);
            // Header row: children bottom-aligned and start-arranged; it holds a 40 dp icon, a 12
            // dp gap and a text column.
            MeasurePolicy rowLayoutRowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getBottom(), composerW, 48);
            int iHashCode2 = composerW.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap callBuilderFactoryF2 = composerW.getCurrentCompositionLocalMap();
            Modifier modifierMaterialized2 = ComposedModifierKt.materializeModifier(composerW, modifierCompanion);
            if (composerW.getApplier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            composerW.startReusableNode();
            if (composerW.getInserting()) {
                composerW.createNode(constructor);
            } else {
                composerW.useNode();
            }
            NodeUpdater.set(composerW, setMeasurePolicy, rowLayoutRowMeasurePolicy);
            NodeUpdater.set(composerW, setLocalMap, callBuilderFactoryF2);
            // setKeyHash combines the key-hash set and the deactivated-node check that the outer
            // column performs in two separate calls.
            NodeUpdater.setKeyHash(iHashCode2, composerW, setCompositeKeyHash, composerW, applyCheck);
            NodeUpdater.set(composerW, setModifier, modifierMaterialized2);
            IconHolder.drawIcon(PainterResources_androidKt.painterResource(2131231563, composerW, 0), null, ComposeUnits.size(modifierCompanion, 40.0f), ColorResources_androidKt.colorResource(2131099962, composerW, 0), composerW, 440, 0);
            FieldMath.emitLayoutNode(composerW, ComposeUnits.width(modifierCompanion, 12.0f));
            MeasurePolicy columnMeasurePolicyRememberCachedAlignment2 = ColumnKt.columnMeasurePolicy(arrangementTop, horizontalAlignment, composerW, 0);
            int iHashCode3 = composerW.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap callBuilderFactoryF3 = composerW.getCurrentCompositionLocalMap();
            Modifier modifierMaterialized3 = ComposedModifierKt.materializeModifier(composerW, modifierCompanion);
            if (composerW.getApplier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            composerW.startReusableNode();
            if (composerW.getInserting()) {
                composerW.createNode(constructor);
            } else {
                composerW.useNode();
            }
            NodeUpdater.set(composerW, setMeasurePolicy, columnMeasurePolicyRememberCachedAlignment2);
            NodeUpdater.set(composerW, setLocalMap, callBuilderFactoryF3);
            NodeUpdater.setKeyHash(iHashCode3, composerW, setCompositeKeyHash, composerW, applyCheck);
            NodeUpdater.set(composerW, setModifier, modifierMaterialized3);
            // The title uses the primary text colour from the theme composition local, at 19 sp
            // with the emphasis decoration.
            String title = StringResources_androidKt.stringResource(2132020523, composerW, 0);
            long titleSize = TextUnitKt.getSp(19);
            TextDecorationSpan emphasis = TextDecorationSpan.emphasis;
            CompositionLocalKey themeColorsKey = ThemeLocals.localColors;
            // The last three integers are the changed masks and the default mask for the optional
            // text arguments; the default mask differs per call depending on which arguments are
            // supplied.
            ComposeUnits.text(title, null, ((ThemeColors) composerW.consume(themeColorsKey)).textPrimary(), titleSize, null, emphasis, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerW, 199680, 0, 131026);
            String subtitle = SpacerStrings.spaceThenString(2.0f, 2132017691, composerW, composerW, modifierCompanion);
            long subtitleSize = TextUnitKt.getSp(14);
            // The subtitle reuses the primary text colour at 45% alpha; the description below uses
            // 55%.
            ComposeUnits.text(subtitle, null, CalendarColor.withAlpha(((ThemeColors) composerW.consume(themeColorsKey)).textPrimary(), 0.45f), subtitleSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerW, 3072, 0, 131058);
            // Closes the text column and then the header row, returning to the outer column.
            composerW.endNode();
            composerW.endNode();
            // Spacers of 18 dp and 20 dp separate the header, the description and the
            // state-dependent section.
            FieldMath.emitLayoutNode(composerW, ComposeUnits.height(modifierCompanion, 18.0f));
            String description = StringResources_androidKt.stringResource(2132020518, composerW, 0);
            long descriptionSize = TextUnitKt.getSp(14);
            ComposeUnits.text(description, null, CalendarColor.withAlpha(((ThemeColors) composerW.consume(themeColorsKey)).textPrimary(), 0.55f), descriptionSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerW, 3072, 0, 131058);
            FieldMath.emitLayoutNode(composerW, ComposeUnits.height(modifierCompanion, 20.0f));
            // Loading wins over every other state: even when a snapshot exists, only the loading
            // text is shown.
            if (this.isLoading) {
                composerW.startReplaceableGroup(1866838727);
                ComposeUnits.text(StringResources_androidKt.stringResource(2132020520, composerW, 0), null, ColorResources_androidKt.colorResource(2131099923, composerW, 0), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerW, 0, 0, 131066);
                composerW.endReplaceableGroup();
            } else {
                TodoWidgetSnapshot snapshot = this.result;
                // No snapshot yet: a 24 dp progress indicator is shown in place of text.
                if (snapshot == null) {
                    composerW.startReplaceableGroup(1866843009);
                    Modifier modifierN = ComposeUnits.size(modifierCompanion, 24.0f);
                    OutlineProgress.linearProgress(0.0f, 0, 6, 28, ColorResources_androidKt.colorResource(2131099923, composerW, 0), 0L, composerW, modifierN);
                    composerW.endReplaceableGroup();
                } else {
                    TodoWidgetData2 todoWidgetData2 = snapshot.data;
                    // A snapshot without a uid shows a notice text instead of the widget content.
                    if (todoWidgetData2.uid == null) {
                        composerW.startReplaceableGroup(1866847403);
                        ComposeUnits.text(StringResources_androidKt.stringResource(2132020521, composerW, 0), null, ColorResources_androidKt.colorResource(2131099923, composerW, 0), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerW, 0, 0, 131066);
                        composerW.endReplaceableGroup();
                    } else {
                        composerW.startReplaceableGroup(2037880833);
                        // The built widget data comes from the data, the selection and now, and is
                        // shared by both bars below.
                        NoteReference2 noteReference2_buildWidgetData = TodoWidgetSnapshotKt.buildWidgetData(todoWidgetData2, snapshot.selection, snapshot.now);
                        ComposeUnits.text(StringResources_androidKt.stringResource(2132020526, composerW, 0), null, ColorResources_androidKt.colorResource(2131099923, composerW, 0), TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerW, 3072, 0, 131058);
                        Modifier modifierSpacerThenSized = LayoutSpacers.spacerThenSized(modifierCompanion, 8.0f, composerW, modifierCompanion, 1.0f);
                        Shape shape = RoundedShape.shape(24.0f);
                        long jColorResource = ColorResources_androidKt.colorResource(2131100921, composerW, 0);
                        boolean showDetails = this.showDetails;
                        Function1 singleParamCallback = this.onAction;
                        // composableLambda with a fixed key and tracking enabled wraps
                        // SourceCardContent so the bar content can recompose on its own; 1572870
                        // and 56 are the changed and default masks.
                        LinearBar.drawBar(modifierSpacerThenSized, shape, jColorResource, 0L, 0.0f, ComposableLambdaFactory.composableLambda(88187239, true, new SourceCardContent(noteReference2_buildWidgetData, showDetails, singleParamCallback), composerW), composerW, 1572870, 56);
                        // With an empty card list no second bar is drawn, but a group is still
                        // opened, so both branches leave the same nesting to close.
                        if (((Collection) todoWidgetData2.cards).isEmpty()) {
                            composerW.startReplaceableGroup(2030526424);
                        } else {
                            ComposerSpacing.placeSpacer(12.0f, 2038856527, composerW, composerW, modifierCompanion);
                            ComposeUnits.text(StringResources_androidKt.stringResource(2132020232, composerW, 0), null, ColorResources_androidKt.colorResource(2131099923, composerW, 0), TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerW, 3072, 0, 131058);
                            Modifier modifierSpacerThenSized2 = LayoutSpacers.spacerThenSized(modifierCompanion, 8.0f, composerW, modifierCompanion, 1.0f);
                            Shape shape2 = RoundedShape.shape(24.0f);
                            long jColorResource2 = ColorResources_androidKt.colorResource(2131100921, composerW, 0);
                            LinearBar.drawBar(modifierSpacerThenSized2, shape2, jColorResource2, 0L, 0.0f, ComposableLambdaFactory.composableLambda(487694018, true, new CardListContent(snapshot, noteReference2_buildWidgetData, showDetails, singleParamCallback), composerW), composerW, 1572870, 56);
                        }
                        // These two ends close the innermost group left by the branch above and
                        // then group 2037880833; any change to either branch must keep the starts
                        // and ends balanced.
                        composerW.endReplaceableGroup();
                        composerW.endReplaceableGroup();
                    }
                }
            }
            // Closes the outer column opened at the start of this body.
            composerW.endNode();
        } else {
            // Skipping keeps the previously emitted nodes of this group unchanged.
            composerW.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
