/*
 * Composable content for one note card: a full-width, clipped, padded column with a header row,
 * then the note text or a placeholder, then a grid of the note's images. The header holds a
 * tappable row of a round icon badge and the formatted timestamp, a weighted spacer, and a
 * clickable action chip. Every layout node follows the same steps: start a reusable node, create
 * or reuse it, set measure policy, composition locals, key hash and modifier, emit children, then
 * end the node. Pointer and click handlers are remembered and rebuilt only when the values they
 * capture change.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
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
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * Compose calls invoke with the composer and the changed-bit flags; every value the card draws
 * from is captured at construction.
 */
public final class NoteDetailCard implements Function2 {
    public final ImageAttachment note;
    public final CoroutineScope actions;
    /**
     * Handed, together with actions, note and onOpen, to each of the three pointer handlers built
     * below.
     */
    public final SearchRequestState imageClickHandler;
    public final Function3 onOpen;
    public final TranscriptBuffer viewModel;
    public final Function1 navigator;
    /**
     * Maps image ids to ImageAttachment2 entries; ids absent from the map are dropped and never
     * reach the grid.
     */
    public final Map imagesById;
    /**
     * Context, imageLoader and theme are only passed on to ImageGridContent.
     */
    public final Context context;
    public final AttachmentState imageLoader;
    public final MutableItemList theme;

    public NoteDetailCard(final ImageAttachment imageAttachment, final CoroutineScope transcriptionActions, final SearchRequestState searchRequestState, final Function3 function3, final TranscriptBuffer transcriptionViewModel, final Function1 function1, final Map map, final Context context, final AttachmentState imageLoader, final MutableItemList theme) {
        super();
        note = imageAttachment;
        actions = transcriptionActions;
        imageClickHandler = searchRequestState;
        onOpen = function3;
        viewModel = transcriptionViewModel;
        navigator = function1;
        imagesById = map;
        this.context = context;
        this.imageLoader = imageLoader;
        this.theme = theme;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer $composer = (Composer) o;
        final int changedFlags = (Integer) o2;
        // The low two bits of changedFlags decide whether the body may be skipped. When it runs,
        // the composer hands back remembered values by call position, so the order of
        // rememberedValue calls below has to stay fixed.
        if ($composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
            // The empty modifier that every chain below starts from.
            final Modifier.Companion base = Modifier.Companion.$$INSTANCE;
            final Modifier width = SizeKt.fillMaxWidth(base, 1.0f);
            final Unit u = Unit.INSTANCE;
            // The outer pointer handler captures nothing, so it is stored once on first
            // composition and reused afterwards.
            Object pointerHandler = $composer.rememberedValue();
            final Object empty = Composer.Companion.getEmpty();
            if (pointerHandler == empty) {
                pointerHandler = PointerHandler.INSTANCE;
                $composer.updateRememberedValue(pointerHandler);
            }
            // Pointer input is applied before clip, background and padding, so the whole card
            // area, padding included, receives it.
            final Modifier clipped = ClipKt.clip(
                    PointerInputKt.pointerInput(width, u, (PointerInputEventHandler) pointerHandler),
                    AppDimensHolder.shapes.medium);
            final long color = ColorResources_androidKt.colorResource(2131099795, $composer, 0);
            final ShapeDefaults.BorderSpec border = ShapeDefaults.DefaultBorder;
            // Padding of 16 units comes after the background, so the color fills the card while
            // the content is inset.
            final Modifier padding = ComposeUnits.padding(
                    BackgroundModifiers.background(clipped, color, border), 16.0f);

            // Card column
            final MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), $composer, 0);
            // The composite key hash ties this node to its position in the composition and is
            // stored on the node below.
            final int n = Long.hashCode($composer.getCompositeKeyHashCode());
            final androidx.compose.runtime.CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            final Modifier materializedX = ComposedKt.materialize($composer, padding);
            ComposeUiNode.Companion.getClass();
            final Function0 constructor = ComposeUiNode.Companion.getConstructor();
            // Nodes can only be emitted when the composer has an applier; otherwise
            // failInvalidApplier is called before anything is built.
            if ($composer.getApplier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            $composer.startReusableNode();
            // While inserting, a new node is made with the constructor; on recomposition the node
            // already at this position is reused.
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            // Measure policy, composition locals, key hash and modifier are set in this order, and
            // the same four setters are reused for every nested node below.
            final Function2 measurePolicySetter = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set($composer, measurePolicySetter, measurePolicy);
            final Function2 compositionLocalsSetter = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set($composer, compositionLocalsSetter, localMap);
            final Integer value = n;
            final Function2 compositeKeyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdater.set($composer, compositeKeyHashSetter, value);
            final Function1 applyCheck = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            // The deactivated-node check runs between the key hash and the modifier; later nodes
            // get the same two steps through setKeyHash.
            NodeUpdater.reconcile($composer, applyCheck);
            final Function2 modifierSetter = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set($composer, modifierSetter, materializedX);

            final ImageAttachment imageAttachment = note;
            String text = imageAttachment.getText();
            // A null text becomes the empty string, which later sends the body to the placeholder
            // or image-only branch.
            String stringOrEmpty = text == null ? "" : text;

            // Header row
            final Arrangement.Horizontal start = Arrangement.INSTANCE.getStart();
            final AlignmentTypes.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            final MeasurePolicy measurePolicy2 = RowKt.rowMeasurePolicy(start, centerVertically, $composer, 48);
            final int n2 = Long.hashCode($composer.getCompositeKeyHashCode());
            final androidx.compose.runtime.CompositionLocalMap localMap2 = $composer.getCurrentCompositionLocalMap();
            // The header row uses the bare modifier, so its size comes from its children.
            final Modifier materializedX2 = ComposedKt.materialize($composer, base);
            if ($composer.getApplier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            NodeUpdater.set($composer, measurePolicySetter, measurePolicy2);
            NodeUpdater.set($composer, compositionLocalsSetter, localMap2);
            NodeUpdater.setKeyHash(n2, $composer, compositeKeyHashSetter, $composer, applyCheck);
            NodeUpdater.set($composer, modifierSetter, materializedX2);

            final CoroutineScope actions = this.actions;
            // The handler is rebuilt when the scope, the note, the search state or onOpen changes.
            // The non-short-circuit | makes every changed call run, which keeps each argument's
            // remembered slot in step.
            boolean changed = $composer.changed(actions) | $composer.changed(imageAttachment);
            final SearchRequestState imageClickHandler = this.imageClickHandler;
            changed = changed | $composer.changed(imageClickHandler);
            final Function3 onOpen = this.onOpen;
            changed = changed | $composer.changed(onOpen);
            Object tap = $composer.rememberedValue();
            if (changed || tap == empty) {
                tap = new TranscriptionPointerHandler(actions, imageAttachment, imageClickHandler, onOpen);
                $composer.updateRememberedValue(tap);
            }
            // Unit is the pointerInput key here, so the key itself stays the same between
            // recompositions.
            final Modifier tapModifier = PointerInputKt.pointerInput(base, u, (PointerInputEventHandler) tap);

            // Tappable icon and timestamp
            final MeasurePolicy measurePolicy3 = RowKt.rowMeasurePolicy(start, centerVertically, $composer, 48);
            final int n3 = Long.hashCode($composer.getCompositeKeyHashCode());
            final androidx.compose.runtime.CompositionLocalMap localMap3 = $composer.getCurrentCompositionLocalMap();
            final Modifier materializedX3 = ComposedKt.materialize($composer, tapModifier);
            if ($composer.getApplier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            NodeUpdater.set($composer, measurePolicySetter, measurePolicy3);
            NodeUpdater.set($composer, compositionLocalsSetter, localMap3);
            NodeUpdater.setKeyHash(n3, $composer, compositeKeyHashSetter, $composer, applyCheck);
            NodeUpdater.set($composer, modifierSetter, materializedX3);

            // Circular icon badge
            final Modifier canvasModifier = ComposeUnits.size(base, 22.0f);
            final CornerShape circle = RoundedShape.DEFAULT;
            // The 22-unit square is clipped to the default rounded shape before its background, so
            // the color fills only that shape.
            final Modifier borderModifier = BackgroundModifiers.background(ClipKt.clip(canvasModifier, circle),
                    ColorResources_androidKt.colorResource(2131099920, $composer, 0), border);
            // The box centers its icon child; false means minimum constraints are not passed on to
            // children.
            final MeasurePolicy measurePolicy4 = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            final int n4 = Long.hashCode($composer.getCompositeKeyHashCode());
            final androidx.compose.runtime.CompositionLocalMap localMap4 = $composer.getCurrentCompositionLocalMap();
            final Modifier materializedX4 = ComposedKt.materialize($composer, borderModifier);
            if ($composer.getApplier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            NodeUpdater.set($composer, measurePolicySetter, measurePolicy4);
            NodeUpdater.set($composer, compositionLocalsSetter, localMap4);
            NodeUpdater.setKeyHash(n4, $composer, compositeKeyHashSetter, $composer, applyCheck);
            NodeUpdater.set($composer, modifierSetter, materializedX4);
            // The icon fills 72 percent of the badge: 22 × 0.72 ≈ 15.8 units.
            final Modifier modifier = SizeKt.fillMaxSize(base, 0.72f);
            ImageGridIconHolder.icon(NoteIcon.getVector(), null, modifier, ColorResources_androidKt.colorResource(2131100965, $composer, 0), $composer, 432, 0);
            // Closes the badge box; the timestamp that follows is its sibling inside the tappable
            // row.
            $composer.endNode();

            final AppDimens dimens = AppDimensHolder.dimens;
            // An 8-unit horizontal gap separates the badge from the timestamp.
            FieldMath.emitLayoutNode($composer, ComposeUnits.width(base, 8.0f));
            Double timeAsSeconds = imageAttachment.getTimestamp();
            // The timestamp is seconds held as a Double, null counting as zero; it is scaled to
            // milliseconds and truncated, so 12.3456 seconds becomes 12345 ms before formatting.
            final String timestamp = TextUtils3.formatDuration((long) ((timeAsSeconds != null ? timeAsSeconds.doubleValue() : 0.0) * 1000.0));
            final long timeColor = ColorResources_androidKt.colorResource(2131099920, $composer, 0);
            final SpanStyles underline = SpanStyles.underline;
            ComposeUnits.text(timestamp, null, timeColor, 0L, null, underline, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null, $composer, 196608, 0, 131034);
            // Closes the tappable row.
            $composer.endNode();

            // Weight 1 with fill true takes all leftover header width, which pushes the action
            // chip to the end of the row.
            FieldMath.emitLayoutNode($composer, new LayoutWeightElement(1.0f, true));

            // Action chip
            final Modifier chipBackground = BackgroundModifiers.background(ClipKt.clip(base, circle),
                    ColorResources_androidKt.colorResource(2131099925, $composer, 0), border);
            final TranscriptBuffer viewModel = this.viewModel;
            // The click handler is compared by identity for the view model and navigator and by
            // equality for the note; a change in any of them rebuilds it.
            boolean modifierPressed = $composer.changedInstance(viewModel);
            final Function1 navigator = this.navigator;
            boolean modifierPressed2 = modifierPressed | $composer.changedInstance(navigator) | $composer.changed(imageAttachment);
            Object onClick = $composer.rememberedValue();
            if (modifierPressed2 || onClick == empty) {
                onClick = new NoteActionClickHandler(viewModel, navigator, imageAttachment);
                $composer.updateRememberedValue(onClick);
            }
            // Clickable is applied before the 12 and 8 unit padding, so the padded area belongs to
            // the click target.
            final Modifier chipModifier = ComposeUnits.padding(
                    ComposeUnits.clickable(chipBackground, false, null, null, (Function0) onClick, 15), 12.0f, 8.0f);
            final MeasurePolicy measurePolicy5 = RowKt.rowMeasurePolicy(start, centerVertically, $composer, 48);
            final int n5 = Long.hashCode($composer.getCompositeKeyHashCode());
            final androidx.compose.runtime.CompositionLocalMap localMap5 = $composer.getCurrentCompositionLocalMap();
            final Modifier materializedX5 = ComposedKt.materialize($composer, chipModifier);
            if ($composer.getApplier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            NodeUpdater.set($composer, measurePolicySetter, measurePolicy5);
            NodeUpdater.set($composer, compositionLocalsSetter, localMap5);
            NodeUpdater.setKeyHash(n5, $composer, compositeKeyHashSetter, $composer, applyCheck);
            NodeUpdater.set($composer, modifierSetter, materializedX5);

            final Modifier iconModifier = ComposeUnits.size(base, 18.0f);
            // The icon vector is built once and cached
            ImageVector dataSaverOn = DataSaverOnIcon.cached;
            // Null until the first build; the built vector is then kept in the static field and
            // shared by later compositions.
            if (dataSaverOn == null) {
                // Default size and viewport are both 24 by 24, the coordinate space of the path
                // below.
                final ImageVector.Builder builder = new ImageVector.Builder("Filled.DataSaverOn", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                final int fillType = VectorDefaults.defaultFillType;
                final SolidBrush fill = new SolidBrush(ColorPalette.iconFill);
                // Three closed subpaths: a plus sign centered at 12,12, and two arcs that together
                // form a ring with gaps around it.
                final PathBuilder path = new PathBuilder();
                path.moveTo(11.0f, 8.0f);
                path.verticalLineToRelative(3.0f);
                path.horizontalLineTo(8.0f);
                path.verticalLineToRelative(2.0f);
                path.horizontalLineToRelative(3.0f);
                path.verticalLineToRelative(3.0f);
                path.horizontalLineToRelative(2.0f);
                path.verticalLineToRelative(-3.0f);
                path.horizontalLineToRelative(3.0f);
                path.verticalLineToRelative(-2.0f);
                path.horizontalLineToRelative(-3.0f);
                path.verticalLineTo(8.0f);
                path.horizontalLineTo(11.0f);
                path.close();
                path.moveTo(13.0f, 2.05f);
                path.verticalLineToRelative(3.03f);
                path.curveToRelative(3.39f, 0.49f, 6.0f, 3.39f, 6.0f, 6.92f);
                path.curveToRelative(0.0f, 0.9f, -0.18f, 1.75f, -0.48f, 2.54f);
                path.lineToRelative(2.6f, 1.53f);
                path.curveTo(21.68f, 14.83f, 22.0f, 13.45f, 22.0f, 12.0f);
                path.curveTo(22.0f, 6.82f, 18.05f, 2.55f, 13.0f, 2.05f);
                path.close();
                path.moveTo(12.0f, 19.0f);
                path.curveToRelative(-3.87f, 0.0f, -7.0f, -3.13f, -7.0f, -7.0f);
                path.curveToRelative(0.0f, -3.53f, 2.61f, -6.43f, 6.0f, -6.92f);
                path.verticalLineTo(2.05f);
                path.curveTo(5.94f, 2.55f, 2.0f, 6.81f, 2.0f, 12.0f);
                path.curveToRelative(0.0f, 5.52f, 4.47f, 10.0f, 9.99f, 10.0f);
                path.curveToRelative(3.31f, 0.0f, 6.24f, -1.61f, 8.06f, -4.09f);
                path.lineToRelative(-2.6f, -1.53f);
                path.curveTo(16.17f, 17.98f, 14.21f, 19.0f, 12.0f, 19.0f);
                path.close();
                // The path's nodes are added to the builder as one path with the solid fill before
                // build.
                ImageVector.Builder.a(builder, path._nodes, fill);
                dataSaverOn = builder.build();
                DataSaverOnIcon.cached = dataSaverOn;
            }
            ImageGridIconHolder.icon(dataSaverOn, null, iconModifier, ColorResources_androidKt.colorResource(2131099921, $composer, 0), $composer, 432, 0);
            final String label = SpacerStrings.stringAfterSpacer(4.0f, 2132019196, $composer, $composer, base);
            final long labelSize = ColorKt.textSize(14);
            ComposeUnits.text(label, null, ColorResources_androidKt.colorResource(2131099921, $composer, 0), labelSize, null, underline, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null, $composer, 199680, 0, 131026);
            // The first endNode closes the chip row and the second closes the header row.
            $composer.endNode();
            $composer.endNode();

            // An 8-unit vertical gap separates the header from the body.
            FieldMath.emitLayoutNode($composer, ComposeUnits.height(base, 8.0f));
            final List<String> imageIds = imageAttachment.getImageIds();
            // A null id list is treated as empty.
            Iterable parts = (Iterable) (imageIds != null ? imageIds : EmptyList.INSTANCE);
            final ArrayList collection = new ArrayList();
            // Only ids found in imagesById are kept, in list order; a repeated id adds the same
            // image twice.
            for (final String imageId : (Iterable<String>) parts) {
                ImageAttachment2 imageCard = (ImageAttachment2) imagesById.get(imageId);
                if (imageCard != null) {
                    collection.add(imageCard);
                }
            }

            // Note text, or a placeholder when there is neither text nor images
            if (stringOrEmpty.length() > 0) {
                // Each branch opens a replace group with its own key, so switching between text,
                // placeholder and nothing replaces the content instead of reusing the other
                // branch's slots.
                $composer.startReplaceGroup(1652696145);
                final Unit textKey = Unit.INSTANCE;
                // Same four inputs as the header tap handler, but stored in this branch's own
                // slot.
                boolean changed10 = $composer.changed(actions) | $composer.changed(imageAttachment) | $composer.changed(imageClickHandler) | $composer.changed(onOpen);
                Object textTap = $composer.rememberedValue();
                if (changed10 || textTap == empty) {
                    textTap = new NoteTextPointerHandler(actions, imageAttachment, imageClickHandler, onOpen);
                    $composer.updateRememberedValue(textTap);
                }
                final Modifier actions3 = PointerInputKt.pointerInput(base, textKey, (PointerInputEventHandler) textTap);
                final long fontSize = AppDimensHolder.dimens.smallLabel;
                // The text carries its own tap handler and uses the small label size from the app
                // dimens.
                ComposeUnits.text(stringOrEmpty, actions3,
                        ColorResources_androidKt.colorResource(2131099920, $composer, 0),
                        fontSize,
                        null, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, null, $composer, 0, 0, 131056);
                $composer.endReplaceGroup();
            } else {
                // With no text, the placeholder shows only when no image resolved; ids ["a"] with
                // no "a" in imagesById therefore still show it.
                if (collection.isEmpty()) {
                    $composer.startReplaceGroup(1653816206);
                    final Unit placeholderKey = Unit.INSTANCE;
                    boolean changed11 = $composer.changed(actions) | $composer.changed(imageAttachment) | $composer.changed(imageClickHandler) | $composer.changed(onOpen);
                    Object placeholderTap = $composer.rememberedValue();
                    if (changed11 || placeholderTap == empty) {
                        placeholderTap = new EmptyContentPointerHandler(actions, imageAttachment, imageClickHandler, onOpen);
                        $composer.updateRememberedValue(placeholderTap);
                    }
                    final Modifier b = PointerInputKt.pointerInput(base, placeholderKey, (PointerInputEventHandler) placeholderTap);
                    // Placeholder text and color both come from resources.
                    final String placeholder = StringResources_androidKt.stringResource(2132018530, $composer, 0);
                    final long placeholderColor = ColorResources_androidKt.colorResource(2131099922, $composer, 0);
                    final SpanStyles placeholderStyle = SpanStyles.underline;
                    ComposeUnits.text(placeholder,
                            b,
                            placeholderColor,
                            AppDimensHolder.dimens.smallLabel, null, placeholderStyle, null, 0L,
                            null, null, 0L,
                            0, false, 0, 0, null, null, $composer, 196608, 0, 131024);
                } else {
                    // Text is empty but images resolved: an empty group keeps the start and end
                    // calls balanced with the endReplaceGroup below.
                    $composer.startReplaceGroup(1549148364);
                }
                $composer.endReplaceGroup();
            }

            // Image grid
            final Modifier a = SizeKt.fillMaxWidth(base, 1.0f);
            // The grid gets the count of resolved images, not the raw id count, so unresolved ids
            // take no cell.
            final int size = collection.size();
            final AppDimens dimens2 = AppDimensHolder.dimens;
            // rememberComposableLambda keeps one lambda under this key and updates the
            // ImageGridContent it wraps, so new captured values reach the grid without replacing
            // the lambda.
            final ComposableLambda rememberComposableLambda = ComposableLambdaKt.rememberComposableLambda(1030099152, true,
                    new ImageGridContent(collection, this.context, actions, this.imageLoader, this.theme), $composer);
            SettingsComposablesKt.ImageGrid(a, size, 3, 12.0f, rememberComposableLambda, $composer, 24966, 0);
            // Closes the card column opened at the top.
            $composer.endNode();
        } else {
            // Skipping leaves the UI emitted by the last run in place.
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
