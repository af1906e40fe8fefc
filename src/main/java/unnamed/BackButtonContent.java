/*
 * Composable content for a back button: a clipped, bordered, clickable row with 16 by 8 padding
 * that holds a rotated arrow-in-circle icon and a back label, and runs the stored callback on
 * click. The row node is emitted by hand through the composer, in a fixed order: start node,
 * create or reuse it, set measure policy, locals, key hash and modifier, emit the two children,
 * then end node. The icon vector is built once and kept in a static field that every later call
 * reads.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.foundation.layout.RowKt;
import com.lorleto.prirelia.R;


public final class BackButtonContent implements ThunkCallback2 {

    /**
     * Click callback. It is compared with composer.changed, so the remembered click handler is
     * rebuilt only when a different callback is passed in.
     */
    public final Function0 onBackClick;

    public BackButtonContent(Function0 onBackClick) {
        this.onBackClick = onBackClick;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        ContentScope scope = (ContentScope) p1;
        Composer composer = (Composer) p2;
        ((Integer) p3).getClass();
        // Forces a NullPointerException on a null scope; the scope is not used after this.
        scope.getClass();

        // Clipping comes first, so the border drawn on top follows the same rounded outline. The
        // border color is read from a resource during composition.
        Modifier draw = VisibilityTransition2.drawCircleBorder(
                ClipKt.clip(Modifier.Companion, RoundedShape.shape),
                ColorResources_androidKt.colorResource(R.color.cui_gray_200_dark_400, composer, 0),
                ShapeDefaults.defaultShape
        );

        Function0 onBackClick = this.onBackClick;
        // The handler is kept in the composition slot and reused across recompositions. A new one
        // is made on first composition, when the slot is empty, or when the callback changed, so
        // clickable does not get a fresh object on every pass.
        boolean changed = composer.changed(onBackClick);
        Object onClick = composer.rememberedValue();
        if (changed || onClick == Composer.Companion.getEmpty()) {
            onClick = new ClickAdapter(onBackClick, 2);
            composer.updateRememberedValue(onClick);
        }
        // Clickable is applied after the clip and border, so the click area covers the bordered
        // shape and the padding added next lies inside it.
        Modifier then = ComposeUnits.clickable(
                draw,
                false,
                null,
                null,
                (Function0) onClick,
                15
        );
        DurationSettings durationSettings = ColorPalette.instance;
        Modifier padding = ComposeUnits.padding(then, 16.0F, 8.0F);

        // Row policy: children are laid out left to right with the horizontal arrangement and
        // aligned to the top.
        MeasurePolicy horizontalArrangement = RowKt.rowMeasurePolicy(
                Arrangement.horizontal,
                Alignment.Companion.getTop(),
                composer,
                48
        );
        // Key hash, composition locals and the materialized modifier are read before startNode and
        // then set on the node below.
        int currentCompositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
        androidx.compose.runtime.CompositionLocalMap compositionLocals = composer.getCurrentCompositionLocalMap();
        Modifier modifierMaterialized = ComposedModifierKt.materializeModifier(composer, padding);
        NodeSetters.sentinel.getClass();
        Function0 factory = NodeSetters.Companion.layoutNodeConstructor;
        // A node can only be emitted when the composer has an applier; otherwise
        // failInvalidApplier is called.
        if (composer.getApplier() == null) {
            ComposerUtils.failInvalidApplier();
            throw null;
        } else {
            composer.startNode();
            // On first composition a new layout node is created from the factory. On recomposition
            // the node already in this slot is reused, and only the setters below update it.
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            // Measure policy, locals, key hash and modifier are applied to the row node here,
            // after startNode and before the children.
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), horizontalArrangement);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), compositionLocals);
            Integer extracted = currentCompositeKeyHash;
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), extracted);
            NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), modifierMaterialized);
            // The icon is 24 units square and rotated by -45 degrees.
            Modifier iconModifier = ComposeUnits.size(RotateModifier.rotate(Modifier.Companion, -45.0F), 24.0F);
            // Built lazily: later calls reuse the cached vector instead of rebuilding the path.
            Session vector = ArrowCircleLeftIcon.cached;
            if (vector == null) {

                // A 24 by 24 viewport and default size, matching the path coordinates below, which
                // stay within 2 to 22.
                Session.ImageVectorBuilder imageVectorBuilder =
                        new Session.ImageVectorBuilder(
                                "Filled.ArrowCircleLeft",
                                24.0F,
                                24.0F,
                                24.0F,
                                24.0F,
                                0L,
                                0,
                                false,
                                96
                        );
                int colorVector = ViewDefaults.fillType;
                ColorValue colorVectorBuilder = new ColorValue(CalendarColor.defaultColor);
                // Outer shape: four curves trace a circle of radius 10 centred at (12,12),
                // starting from its left edge at (2,12).
                VectorPathBuilder builder = PathFactory.startAt(2.0F, 12.0F);
                builder.curveToRelative(0.0F, 5.52F, 4.48F, 10.0F, 10.0F, 10.0F);
                builder.reflectiveCurveToRelative(10.0F, -4.48F, 10.0F, -10.0F);
                builder.curveToRelative(0.0F, -5.52F, -4.48F, -10.0F, -10.0F, -10.0F);
                builder.curveTo(6.48F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F);
                builder.close();
                // Inner shape: a left-pointing arrow. Its shaft runs from x=12 to 16 between y=11
                // and 13, its tip is at (8,12) and its barbs are at y=8 and y=16.
                builder.moveTo(12.0F, 11.0F);
                builder.lineToRelative(4.0F, 0.0F);
                builder.verticalLineToRelative(2.0F);
                builder.lineToRelative(-4.0F, 0.0F);
                builder.lineToRelative(0.0F, 3.0F);
                builder.lineToRelative(-4.0F, -4.0F);
                builder.lineToRelative(4.0F, -4.0F);
                builder.lineTo(12.0F, 11.0F);
                builder.close();

                ((Session.ImageVectorBuilder) null).addPath(imageVectorBuilder, builder.nodes, colorVectorBuilder);
                vector = imageVectorBuilder.build();
                // Stored after the build, so the next call takes the cached branch.
                ArrowCircleLeftIcon.cached = vector;
            }

            // The icon has a null content description and is tinted with a color resource.
            IconRenderer.draw(vector,
                    null,
                    iconModifier,
                    ColorResources_androidKt.colorResource(R.color.cui_gray_0_dark_1000, composer, 0),
                    composer,
                    48,
                    0
            );
            String text = SpacedText.spacedString(8.0F, R.string.cui_mine_back, composer, composer, Modifier.Companion);
            // Label font size of 16 sp.
            long colorFont = FontSizes.sp(16);
            ComposeUnits.text(
                    text,
                    null,
                    ColorResources_androidKt.colorResource(R.color.cui_gray_0_dark_1000, composer, 0),
                    colorFont,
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
                    131058
            );
            // Closes the row node opened by startNode; both children must be emitted before this
            // call.
            composer.endNode();
            return Unit.INSTANCE;
        }
    }
}
