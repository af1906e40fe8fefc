/*
 * Composes a scrollable card body: an outer column holding a row with an icon and a two-line title
 * block, a description, and a surface whose content is a PlanSelectionContent. It emits three
 * nested layout nodes, outer column, row and inner column, each opened with startNode and closed
 * with endNode in reverse order. horizontalPadding bounds the column height, while innerPadding,
 * enabled, settings and onClick are used only to build PlanSelectionContent.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.unit.TextUnitKt;


public final class ShadowedCardContent implements Function2 {
    public final float horizontalPadding;
    public final float innerPadding;
    public final boolean enabled;
    public final CalendarSettings settings;
    public final Function1 onClick;

    public ShadowedCardContent(float horizontalPadding, float innerPadding, boolean z, CalendarSettings calendarSettings,
                               Function1 function1) {
        this.horizontalPadding = horizontalPadding;
        this.innerPadding = innerPadding;
        this.enabled = z;
        this.settings = calendarSettings;
        this.onClick = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2)  {
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        // When the low two bits of the changed flags equal 2 the composer may skip the whole body;
        // bit 0 forces execution.
        if (composer.shouldExecute((num.intValue() & 3) != 2, num.intValue() & 1)) {
            ScrollPosition scrollStateRememberScrollState = RememberScope.rememberScrollState(composer);
            Modifier.Companion companion = Modifier.Companion;
            // heightIn receives horizontalPadding as its first bound; the scroll state is
            // remembered, so the scroll position survives recomposition.
            Modifier modifier4PackageProviderFactory = ComposeUnits.heightIn(RememberScope.scrollable(companion, scrollStateRememberScrollState, false, 14), this.horizontalPadding, 0.0f, 2);
            float padding = 24;
            Modifier paddedModifier = ComposeUnits.padding(modifier4PackageProviderFactory, padding);
            Arrangement.Vertical vertical = Arrangement.INSTANCE.getTop();
            AlignmentTypes.Horizontal horizontalAlignment = Alignment.Companion.getStart();
            MeasurePolicy columnMeasurePolicyRememberCachedAlignment = ColumnKt.columnMeasurePolicy(vertical, horizontalAlignment, composer, 0);
            Integer numValueOf = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap callBuilderFactoryCompositionContext = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, paddedModifier);
            // One node constructor is fetched here and reused for all three nodes below.
            Function0 aVar = ComposeUiNode.Companion.getConstructor();
            if (composer.getApplier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(aVar);
            } else {
                composer.useNode();
            }
            // The setters are kept in locals so the row and the inner column can reuse them.
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(composer, setMeasurePolicy, columnMeasurePolicyRememberCachedAlignment);
            Function2 setCompositionLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(composer, setCompositionLocals, callBuilderFactoryCompositionContext);
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdater.set(composer, setCompositeKeyHash, numValueOf);
            Function1 applyCheck = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            NodeUpdater.reconcile(composer, applyCheck);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(composer, setModifier, materialized);
            // The row places its children from the start and centers them vertically: a 40-size
            // icon, a 12-wide spacer and the inner column.
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getCenterVertically(), composer, 48);
            int numValueOf2 = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap callBuilderFactoryCompositionContext2 = composer.getCurrentCompositionLocalMap();
            Modifier materialized2 = ComposedModifierKt.materializeModifier(composer, companion);
            if (composer.getApplier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(aVar);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, rowMeasurePolicy);
            NodeUpdater.set(composer, setCompositionLocals, callBuilderFactoryCompositionContext2);
            // For the nested nodes, setKeyHash applies the key hash together with the
            // deactivated-node assertion in one call, where the outer node uses separate set and
            // reconcile calls.
            NodeUpdater.setKeyHash(numValueOf2, composer, setCompositeKeyHash, composer, applyCheck);
            NodeUpdater.set(composer, setModifier, materialized2);
            IconComposables.icon(PainterResources_androidKt.painterResource(2131231563, composer, 0), null, ComposeUnits.size(companion, 40.0f), ColorResources_androidKt.colorResource(2131099962, composer, 0), composer, 440, 0);
            FieldMath.emitLayoutNode(composer, ComposeUnits.width(companion, 12.0f));
            MeasurePolicy columnMeasurePolicyRememberCachedAlignment2 = ColumnKt.columnMeasurePolicy(vertical, horizontalAlignment, composer, 0);
            int numValueOf3 = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap callBuilderFactoryCompositionContext3 = composer.getCurrentCompositionLocalMap();
            Modifier materialized3 = ComposedModifierKt.materializeModifier(composer, companion);
            if (composer.getApplier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(aVar);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, columnMeasurePolicyRememberCachedAlignment2);
            NodeUpdater.set(composer, setCompositionLocals, callBuilderFactoryCompositionContext3);
            NodeUpdater.setKeyHash(numValueOf3, composer, setCompositeKeyHash, composer, applyCheck);
            NodeUpdater.set(composer, setModifier, materialized3);
            // The title uses 19 sp in the theme's onSurface color with
            // TextDecorationSpan.defaultStyle; the trailing integer arguments are passed through
            // unchanged.
            FormatterKt.text(Field25519.stringResource(2132018122, composer),
                null,
                ((ModifierChain) composer.consume(ThemeLocals.localColors)).getOnSurface(),
                TextUnitKt.getSp(19),
                null,
                TextDecorationSpan.defaultStyle,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                199680,
                0,
                131026 );
            String label = LabelFormatter.formatLabel(2.0f, 2132017691, composer, composer, companion);
            long labelSize = TextUnitKt.getSp(14);
            // The secondary label is 14 sp in onSurface at 45% alpha, dimmer than the 55% of the
            // description below.
            FormatterKt.text(label,
                null,
                ColorAlpha.withAlpha(((ModifierChain) composer.consume(ThemeLocals.localColors)).getOnSurface(), 0.45F),
                labelSize,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                3072,
                0,
                131058 );
            // The first endNode closes the inner column and the second closes the row; the outer
            // column stays open for the description and the surface.
            composer.endNode();
            composer.endNode();
            // A spacer of height 18 separates the row from the description, and another of height
            // 20 comes before the surface.
            FieldMath.emitLayoutNode(composer, ComposeUnits.height(companion, 18.0f));
            String description = Field25519.stringResource(2132018111, composer);
            long descriptionSize = TextUnitKt.getSp(14);
            FormatterKt.text(description,
                null,
                ColorAlpha.withAlpha(((ModifierChain) composer.consume(ThemeLocals.localColors)).getOnSurface(), 0.55F),
                descriptionSize,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                3072,
                0,
                131058 );
            FieldMath.emitLayoutNode(composer, ComposeUnits.height(companion, 20.0f));
            // The surface color is one of two ARGB constants chosen by the theme's isDarkTheme
            // flag; the same value goes to PlanSelectionContent so the inner content matches the
            // surface.
            long surfaceColor = Colors.fromArgb(((ModifierChain) composer.consume(ThemeLocals.localColors)).isDarkTheme() ? 4294111991L : 4280558628L);
            // The 24-corner shape goes to PlanSelectionContent, while the surface itself uses the
            // theme shapes with medium replaced by a 16-corner shape.
            CornerShape roundedShape = RoundedShape.roundedCorners(24.0f);
            // The surface gets a copy of the theme colors built with surfaceColor, and its content
            // is wrapped by rememberRestartable under a fixed key.
            ScreenRecomposeHelper.surface(ModifierChain.copy((ModifierChain) composer.consume(ThemeLocals.localColors), surfaceColor, 8159),
                null,
                CardShapes.withMedium((CardShapes) composer.consume(ShapeLocals.localShapes), RoundedShape.roundedCorners(16.0f)),
                RememberUtilsKt.rememberRestartable(-2015055318, true,
                    new PlanSelectionContent(roundedShape, surfaceColor, this.innerPadding, this.enabled, this.settings, this.onClick),
                    composer),
                composer,
                3072,
                2);
            // This last endNode closes the outer column opened at the top; moving or dropping it
            // leaves the node tree unbalanced.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
