/*
 * Composable content lambda that lays out a caption panel inside a full-width outer column. The
 * column holds a controls row and, when showSecondaryActions is false, an actions row with pause
 * and stop buttons. The controls row holds a caption toggle button, a weighted filler, an optional
 * first action button and a clickable paused banner. Each node is emitted by hand through the
 * Composer: start a reusable node, create or reuse it, then set the measure policy, composition
 * locals, key hash and modifier. Click handlers are remembered wrapper objects that are rebuilt
 * only when their captured inputs change.
 */
package unnamed;

import android.content.Context;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.SizeKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.res.StringResources_androidKt;
import com.lorleto.prirelia.R;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.ColumnKt;


public final class CaptionPanelContent implements Function3 {
    public final boolean showSecondaryActions;
    public final boolean isHighlighted;
    public final Context context;
    public final Function0 onCaptionToggle;
    public final unnamed.CaptionStyle style;
    public final Function0 onFirstAction;
    public final Function0 onRemove;
    public final StateHolder content;
    public final Function0 onSecondaryAction;
    public final Function0 onTertiaryAction;

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        ContentScope scope = (ContentScope) p0;
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // These getClass calls only null-check the arguments. The integer flags argument is
        // otherwise ignored, so nothing here skips recomposition.
        scope.getClass();
        Modifier.Companion companion = Modifier.Companion;
        // The outer column spans the full width and stacks its children from the top, centered
        // horizontally.
        Modifier fillWidth = SizeKt.fillMaxWidth(companion, 1.0F);
        // Outer column node
        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getCenterHorizontally(), composer, 48);
        // Hash of the current composition position, folded to an int, which is later handed to the
        // node's key-hash setter.
        int columnHash = Long.hashCode(composer.getCompositeKeyHashCode());
        androidx.compose.runtime.CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
        Modifier columnModifier = ModifierMaterializer.c(composer, fillWidth);
        ComposeUiNode.Companion.getClass();
        Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
        // Emitting a node needs an applier. Without one, ApplierChecks.b is called and the throw
        // stops execution from going on.
        if (composer.getApplier() == null) {
            ApplierChecks.b();
            throw null;
        }
        composer.startReusableNode();
        // On first composition a new node is built with the ComposeUiNode constructor; on
        // recomposition the existing node is reused instead.
        if (composer.getInserting()) {
            composer.createNode(nodeConstructor);
        } else {
            composer.useNode();
        }
        // The setter functions fetched here are reused for every inner node below, so each node
        // gets the same update sequence.
        Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
        NodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
        Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        NodeUpdater.set(composer, setLocals, columnLocals);
        Integer columnHashValue = columnHash;
        Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        NodeUpdater.set(composer, setKeyHash, columnHashValue);
        // Reconciliation runs after the key hash and before the modifier. Inner nodes do the
        // key-hash set and this step together through NodeUpdater.setKeyHash.
        Function1 applyKeyHash = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
        NodeUpdater.reconcile(composer, applyKeyHash);
        Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
        NodeUpdater.set(composer, setModifier, columnModifier);
        // Base button color from a resource. It is also the target the toggle color animates back
        // to when not highlighted.
        long buttonColor = ColorResources.a(2131100883, composer);
        Modifier controlsPadding = PaddingKt.h(SizeKt.fillMaxWidth(companion, 1.0F), 32.0F, 0.0F, 2);
        SharedDefault sharedDefault = SharedDefaults.a;
        // The controls row modifier is built in two PaddingKt.h passes over a full-width base.
        Modifier controlsOuter = PaddingKt.h(controlsPadding, 0.0F, 4.0F, 1);
        Arrangement.Horizontal arrangement = Arrangement.INSTANCE.getStart();
        AxisAlignment.Vertical alignThis = Alignment.Companion.getCenterVertically();
        // Caption controls row
        MeasurePolicy controlsPolicy = RowKt.rowMeasurePolicy(arrangement, alignThis, composer, 48);
        int controlsHash = Long.hashCode(composer.getCompositeKeyHashCode());
        androidx.compose.runtime.CompositionLocalMap controlsLocals = composer.getCurrentCompositionLocalMap();
        Modifier controlsModifier = ModifierMaterializer.c(composer, controlsOuter);
        if (composer.getApplier() == null) {
            ApplierChecks.b();
            throw null;
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(nodeConstructor);
        } else {
            composer.useNode();
        }
        NodeUpdater.set(composer, setMeasurePolicy, controlsPolicy);
        NodeUpdater.set(composer, setLocals, controlsLocals);
        NodeUpdater.setKeyHash(controlsHash, composer, setKeyHash, composer, applyKeyHash);
        NodeUpdater.set(composer, setModifier, controlsModifier);
        boolean highlighted = this.isHighlighted;
        // The toggle's color animates toward a fixed color while highlighted and back to the base
        // color otherwise. Only the a field of the animated value is used.
        long animatedColor = ((ColorValue) ColorAnimation.a(highlighted ? ColorCodes.c(4278947327L) : buttonColor, null, "liveCaptionButtonColor", composer, 384, 10).getValue()).a;
        Context context = this.context;
        // The toggle action is rebuilt when the context, the highlight flag or the callback
        // changes. The non-short-circuit | makes every changed call run, so the composer records
        // each input.
        boolean changed = composer.changedInstance(context) | composer.changed(highlighted);
        Function0 callback2 = this.onCaptionToggle;
        boolean toggleChanged = changed | composer.changed(callback2);
        Object toggleAction = composer.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        // The empty sentinel means nothing has been remembered yet at this slot, as on first
        // composition.
        if (toggleChanged || toggleAction == empty) {
            toggleAction = new CaptionToggleAction(callback2, context, highlighted);
            composer.updateRememberedValue(toggleAction);
        }
        // Caption toggle button built from the base color, the animated color, the remembered
        // click action and a restartable icon lambda under a fixed group key.
        CaptionComponents.d(buttonColor, animatedColor, (Function0) toggleAction, RememberUtilsKt.rememberRestartable(-1558445258, true, new CaptionIconLambda(highlighted), composer), composer, 0);
        if (!(1.0F > 0.0)) {
            ArgumentChecks.a("invalid weight; must be greater than zero");
        }
        // The weight is clamped to Float.MAX_VALUE, which leaves 1.0 here. With fill set to true,
        // this node takes the row width its siblings leave over and pushes the later children to
        // the end.
        FieldMath.emitLayoutNode(composer, new LayoutWeightElement(!(1.0F > Float.MAX_VALUE) ? 1.0F : Float.MAX_VALUE, true));
        unnamed.CaptionStyle card = unnamed.CaptionStyle.CARD;
        // Every style except CARD shows the first action button with a pause icon and a 12 dp gap
        // after it. Each branch opens a replace group with its own key, and the shared
        // endReplaceGroup closes it so the slot table stays aligned.
        if (style != card) {
            composer.startReplaceGroup(-1223106152);
            Function0 firstAction = this.onFirstAction;
            boolean firstChanged = composer.changed(firstAction);
            Object firstLambda = composer.rememberedValue();
            if (firstChanged || firstLambda == empty) {
                firstLambda = new FirstActionLambda(firstAction, 0);
                composer.updateRememberedValue(firstLambda);
            }
            CaptionComponents.d(buttonColor, 0L, (Function0) firstLambda, RememberUtilsKt.rememberRestartable(2075487739, true, new PauseIconLambda(this.content), composer), composer, 1);
            FieldMath.emitLayoutNode(composer, ComposeUnits.width(companion, 12.0F));
        } else {
            composer.startReplaceGroup(-1252769773);
        }
        composer.endReplaceGroup();
        Modifier bannerHeight = ComposeUnits.height(companion, 56.0F);
        RoundedShape clip = CornerShapes.a;
        // The same rounded shape is passed to both the shadow call and the clip so their outlines
        // match, and the background color comes from a resource.
        Modifier bannerBackground = Backgrounds.b(ClipKt.c(Shadows.b(bannerHeight, 1.0F, clip, false, 0L, 0L, 28), clip), ColorResources.a(2131099795, composer), ShapeConstants.a);
        Function0 remove = this.onRemove;
        boolean removeChanged = composer.changed(remove);
        Object removeLambda = composer.rememberedValue();
        if (removeChanged || removeLambda == empty) {
            removeLambda = new RemoveActionLambda(remove);
            composer.updateRememberedValue(removeLambda);
        }
        // clickable is applied before the padding, so the padded area is still part of the click
        // target that runs onRemove.
        Modifier h2 = PaddingKt.h(ComposeUnits.clickable(bannerBackground, false, null, null, (Function0) removeLambda, 15), 16.0F, 0.0F, 2);
        // Clickable banner row with icon and label
        MeasurePolicy bannerPolicy = RowKt.rowMeasurePolicy(arrangement, alignThis, composer, 48);
        int bannerHash = Long.hashCode(composer.getCompositeKeyHashCode());
        androidx.compose.runtime.CompositionLocalMap bannerLocals = composer.getCurrentCompositionLocalMap();
        Modifier bannerModifier = ModifierMaterializer.c(composer, h2);
        if (composer.getApplier() == null) {
            ApplierChecks.b();
            throw null;
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(nodeConstructor);
        } else {
            composer.useNode();
        }
        NodeUpdater.set(composer, setMeasurePolicy, bannerPolicy);
        NodeUpdater.set(composer, setLocals, bannerLocals);
        NodeUpdater.setKeyHash(bannerHash, composer, setKeyHash, composer, applyKeyHash);
        NodeUpdater.set(composer, setModifier, bannerModifier);
        Modifier iconSize = ComposeUnits.size(companion, 24.0F);
        // Retry icon sized at 24 dp and tinted from a resource, followed by the paused label,
        // whose size is given by TextUnits.d(17).
        IconComposables.b(PainterResources_androidKt.painterResource(R.drawable.ic_retry, composer, 0), null, iconSize, ColorResources.a(2131099962, composer), composer, 440, 0);
        Modifier textPadding = PaddingKt.h(companion, 4.0F, 0.0F, 2);
        ComposeUnits.text(StringResources_androidKt.stringResource(R.string.caption_panel_live_caption_paused, composer, 0), textPadding, ColorResources.a(2131099920, composer), TextUnits.d(17), null, TextDecorationSpan.h, null, 0L, null, null, 0L,
                0, false, 0, 0, null, null, composer, 199680, 0, 131024);
        // The first endNode closes the banner row and the second closes the controls row that
        // contains it.
        composer.endNode();
        composer.endNode();
        // Pause and stop buttons appear only when showSecondaryActions is false. In the other case
        // an empty replace group with its own key is opened for the shared endReplaceGroup to
        // close.
        if (!showSecondaryActions) {
            SpacerGroupHelper.c(34.0F, -1598965082, composer, composer, companion);
            // The actions row is full width, 34 dp tall, padded through PaddingKt.h and aligned to
            // the top.
            Modifier actionsPadding = PaddingKt.h(ComposeUnits.height(SizeKt.fillMaxWidth(companion, 1.0F),
                    34.0F), 24.0F, 0.0F, 2);
            MeasurePolicy actionsPolicy = RowKt.rowMeasurePolicy(arrangement, Alignment.Companion.getTop(), composer, 0);
            int actionsHash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap actionsLocals = composer.getCurrentCompositionLocalMap();
            Modifier actionsModifier = ModifierMaterializer.c(composer, actionsPadding);
            if (composer.getApplier() == null) {
                ApplierChecks.b();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, actionsPolicy);
            NodeUpdater.set(composer, setLocals, actionsLocals);
            NodeUpdater.setKeyHash(actionsHash, composer, setKeyHash, composer, applyKeyHash);
            NodeUpdater.set(composer, setModifier, actionsModifier);
            // The pause button runs onSecondaryAction and the stop button runs onTertiaryAction.
            // Each goes through a remembered wrapper that is rebuilt only when its callback
            // changes.
            String pauseLabel = StringResources_androidKt.stringResource(R.string.caption_panel_live_caption_pause, composer, 0);
            Function0 secondaryAction = this.onSecondaryAction;
            boolean secondaryChanged = composer.changed(secondaryAction);
            Object secondaryLambda = composer.rememberedValue();
            if (secondaryChanged || secondaryLambda == empty) {
                secondaryLambda = new SecondaryActionLambda(secondaryAction, 0);
                composer.updateRememberedValue(secondaryLambda);
            }
            CaptionComponents.c(pauseLabel, (Function0) secondaryLambda, composer);
            String stopLabel = StringResources_androidKt.stringResource(R.string.caption_panel_live_caption_stop, composer, 0);
            Function0 tertiaryAction = onTertiaryAction;
            boolean tertiaryChanged = composer.changed(tertiaryAction);
            Object tertiaryLambda = composer.rememberedValue();
            if (tertiaryChanged || tertiaryLambda == empty) {
                tertiaryLambda = new TertiaryActionLambda(tertiaryAction);
                composer.updateRememberedValue(tertiaryLambda);
            }
            CaptionComponents.c(stopLabel, (Function0) tertiaryLambda, composer);
            composer.endNode();
        } else {
            composer.startReplaceGroup(-1631311505);
        }
        composer.endReplaceGroup();
        // Closes the outer column, the first node opened.
        composer.endNode();
        return Unit.INSTANCE;
    }

    public CaptionPanelContent(boolean showSecondaryActions, boolean isHighlighted, Context context, Function0 onCaptionToggle, unnamed.CaptionStyle style, Function0 onFirstAction, Function0 onRemove, StateHolder content, Function0 onSecondaryAction, Function0 onTertiaryAction) {
        this.showSecondaryActions = showSecondaryActions;
        this.isHighlighted = isHighlighted;
        this.context = context;
        this.onCaptionToggle = onCaptionToggle;
        this.style = style;
        this.onFirstAction = onFirstAction;
        this.onRemove = onRemove;
        this.content = content;
        this.onSecondaryAction = onSecondaryAction;
        this.onTertiaryAction = onTertiaryAction;
    }
}
