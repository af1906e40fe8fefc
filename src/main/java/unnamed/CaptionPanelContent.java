package unnamed;

import android.content.Context;

import androidx.compose.ui.node.LayoutNode$a;

/**
 * Content lambda for the caption panel. It builds a full-width column that holds the caption
 * controls row and, only when showSecondaryActions is false, a row with pause and stop actions.
 */
public final class CaptionPanelContent implements TriFunction {
    public final boolean showSecondaryActions;
    public final boolean isHighlighted;
    public final Context context;
    public final unnamed.ThunkCallback onCaptionToggle;
    public final unnamed.CaptionStyle style;
    public final unnamed.ThunkCallback onFirstAction;
    public final unnamed.ThunkCallback onRemove;
    public final StateHolder content;
    public final unnamed.ThunkCallback onSecondaryAction;
    public final unnamed.ThunkCallback onTertiaryAction;

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        // The first argument is the content scope and the second is the composer. The third is
        // only null-checked through getClass and is never unboxed.
        ContentScope scope = (ContentScope) p0;
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        scope.getClass();
        Modifier4.ModifierCompanion companion = Modifier4.ModifierCompanion.a;
        Modifier4 fillWidth = androidx.compose.foundation.layout.b.g(companion, 1.0F);
        // Outer column node
        ColumnPolicy columnPolicy = ColumnPolicies.a(Arrangements.c, AlignmentDefaults.AlignmentsCompanion.n, composer, 48);
        int columnHash = Long.hashCode(composer.s());
        CompositionLocals columnLocals = composer.t();
        Modifier4 columnModifier = ModifierMaterializer.c(composer, fillWidth);
        ComposeUiNode.g0.getClass();
        LayoutNode$a nodeConstructor = ComposeUiNode.a.b_3;
        // Every node emission first needs an applier. Without one, composition stops here with an
        // exception.
        if (composer.C() == null) {
            ApplierChecks.b();
            throw null;
        }
        composer.v();
        // While inserting, a new node is built with nodeConstructor. Otherwise the existing node
        // is reused and only updated.
        if (composer.A()) {
            composer.I(nodeConstructor);
        } else {
            composer.c();
        }
        ComposeUiNode$a$c setMeasurePolicy = ComposeUiNode.a.f_3;
        // The measure policy, locals, key hash and modifier are set in this order. Each child node
        // below repeats the same sequence.
        NodeUpdater.b(composer, setMeasurePolicy, columnPolicy);
        ComposeUiNode$a$e setLocals = ComposeUiNode.a.e_3;
        NodeUpdater.b(composer, setLocals, columnLocals);
        Integer columnHashValue = columnHash;
        ComposeUiNode$a$b setKeyHash = ComposeUiNode.a.g;
        NodeUpdater.b(composer, setKeyHash, columnHashValue);
        ComposeUiNode$a$a applyKeyHash = ComposeUiNode.a.h;
        NodeUpdater.a(composer, applyKeyHash);
        ComposeUiNode$a$d setModifier = ComposeUiNode.a.d_3;
        NodeUpdater.b(composer, setModifier, columnModifier);
        long buttonColor = ColorResources.a(2131100883, composer);
        // The 32 and 4 values pad the controls row, with the trailing mask argument selecting
        // which side keeps its default.
        Modifier4 controlsPadding = PaddingKt.h(androidx.compose.foundation.layout.b.g(companion, 1.0F), 32.0F, 0.0F, 2);
        SharedDefault sharedDefault = SharedDefaults.a;
        Modifier4 controlsOuter = PaddingKt.h(controlsPadding, 0.0F, 4.0F, 1);
        Arrangements.Horizontal arrangement = Arrangements.a;
        AxisAlignment.Vertical alignThis = AlignmentDefaults.AlignmentsCompanion.k;
        // Caption controls row
        RowPolicy controlsPolicy = RowPolicies.a(arrangement, alignThis, composer, 48);
        int controlsHash = Long.hashCode(composer.s());
        CompositionLocals controlsLocals = composer.t();
        Modifier4 controlsModifier = ModifierMaterializer.c(composer, controlsOuter);
        if (composer.C() == null) {
            ApplierChecks.b();
            throw null;
        }
        composer.v();
        if (composer.A()) {
            composer.I(nodeConstructor);
        } else {
            composer.c();
        }
        NodeUpdater.b(composer, setMeasurePolicy, controlsPolicy);
        NodeUpdater.b(composer, setLocals, controlsLocals);
        CompositeKeyHelper.b(controlsHash, composer, setKeyHash, composer, applyKeyHash);
        NodeUpdater.b(composer, setModifier, controlsModifier);
        boolean highlighted = this.isHighlighted;
        // While highlighted, the color animates toward a fixed color constant; otherwise it
        // animates back to the resource button color.
        long animatedColor = ((ColorValue) ColorAnimation.a(highlighted ? ColorCodes.c(4278947327L) : buttonColor, null, "liveCaptionButtonColor", composer, 384, 10).getValue()).a;
        Context context = this.context;
        // These checks are joined with a non-short-circuit or, so each changed check runs and
        // reads its slot. The action is rebuilt only when context, the highlight flag or the
        // callback changes, or on first composition.
        boolean changed = composer.q(context) | composer.i(highlighted);
        unnamed.ThunkCallback callback2 = this.onCaptionToggle;
        boolean toggleChanged = changed | composer.y(callback2);
        Object toggleAction = composer.p();
        Composer$a$a empty = Composer.a.a;
        if (toggleChanged || toggleAction == empty) {
            toggleAction = new CaptionToggleAction(callback2, context, highlighted);
            composer.G(toggleAction);
        }
        CaptionComponents.d(buttonColor, animatedColor, (unnamed.ThunkCallback) toggleAction, RememberUtilsKt.rememberRestartable(-1558445258, true, new CaptionIconLambda(highlighted), composer), composer, 0);
        // The weight is the constant 1, so this check never fails. The weight is also capped at
        // Float.MAX_VALUE and fills the remaining space.
        if (!(1.0F > 0.0)) {
            ArgumentChecks.a("invalid weight; must be greater than zero");
        }
        FieldMath.emitLayoutNode(composer, new WeightLayout(!(1.0F > Float.MAX_VALUE) ? 1.0F : Float.MAX_VALUE, true));
        unnamed.CaptionStyle card = unnamed.CaptionStyle.CARD;
        // Styles other than CARD get the first action button and a 12 spacer. The two group keys
        // keep the two branches apart in the slot table.
        if (style != card) {
            composer.z(-1223106152);
            unnamed.ThunkCallback firstAction = this.onFirstAction;
            boolean firstChanged = composer.y(firstAction);
            Object firstLambda = composer.p();
            if (firstChanged || firstLambda == empty) {
                firstLambda = new FirstActionLambda(firstAction, 0);
                composer.G(firstLambda);
            }
            CaptionComponents.d(buttonColor, 0L, (unnamed.ThunkCallback) firstLambda, RememberUtilsKt.rememberRestartable(2075487739, true, new PauseIconLambda(this.content), composer), composer, 1);
            FieldMath.emitLayoutNode(composer, androidx.compose.foundation.layout.b.r(companion, 12.0F));
        } else {
            composer.z(-1252769773);
        }
        // This closes whichever branch group was started above.
        composer.g();
        Modifier4 bannerHeight = androidx.compose.foundation.layout.b.i(companion, 56.0F);
        RoundedShape clip = CornerShapes.a;
        // The banner is 56 high, with elevation 1 and clipped to the rounded shape before its
        // background is drawn.
        Modifier4 bannerBackground = Backgrounds.b(ClipModifier.c(Shadows.b(bannerHeight, 1.0F, clip, false, 0L, 0L, 28), clip), ColorResources.a(2131099795, composer), ShapeConstants.a);
        unnamed.ThunkCallback remove = this.onRemove;
        boolean removeChanged = composer.y(remove);
        Object removeLambda = composer.p();
        if (removeChanged || removeLambda == empty) {
            removeLambda = new RemoveActionLambda(remove);
            composer.G(removeLambda);
        }
        // The whole banner is clickable and runs onRemove. Its lambda is remembered like the
        // toggle action.
        Modifier4 h2 = PaddingKt.h(androidx.compose.foundation.b.b(bannerBackground, false, null, null, (unnamed.ThunkCallback) removeLambda, 15), 16.0F, 0.0F, 2);
        // Clickable banner row with icon and label
        RowPolicy bannerPolicy = RowPolicies.a(arrangement, alignThis, composer, 48);
        int bannerHash = Long.hashCode(composer.s());
        CompositionLocals bannerLocals = composer.t();
        Modifier4 bannerModifier = ModifierMaterializer.c(composer, h2);
        if (composer.C() == null) {
            ApplierChecks.b();
            throw null;
        }
        composer.v();
        if (composer.A()) {
            composer.I(nodeConstructor);
        } else {
            composer.c();
        }
        NodeUpdater.b(composer, setMeasurePolicy, bannerPolicy);
        NodeUpdater.b(composer, setLocals, bannerLocals);
        CompositeKeyHelper.b(bannerHash, composer, setKeyHash, composer, applyKeyHash);
        NodeUpdater.b(composer, setModifier, bannerModifier);
        Modifier4 iconSize = androidx.compose.foundation.layout.b.n(companion, 24.0F);
        IconComposables.b(PainterResources.a(R.drawable.ic_retry, composer, 0), null, iconSize, ColorResources.a(2131099962, composer), composer, 440, 0);
        Modifier4 textPadding = PaddingKt.h(companion, 4.0F, 0.0F, 2);
        TextHelper.b(StringResources.stringResource(R.string.caption_panel_live_caption_paused, composer), textPadding, ColorResources.a(2131099920, composer), TextUnits.d(17), null, TextDecorationSpan.h, null, 0L, null, null, 0L,
                0, false, 0, 0, null, null, composer, 199680, 0, 131024);
        // The first call closes the banner row and the second closes the controls row.
        composer.u();
        composer.u();
        // The pause and stop row sits under a 34 spacer and is 34 high with 24 horizontal padding.
        if (!showSecondaryActions) {
            SpacerGroupHelper.c(34.0F, -1598965082, composer, composer, companion);
            Modifier4 actionsPadding = PaddingKt.h(androidx.compose.foundation.layout.b.i(androidx.compose.foundation.layout.b.g(companion, 1.0F),
                    34.0F), 24.0F, 0.0F, 2);
            RowPolicy actionsPolicy = RowPolicies.a(arrangement, AlignmentDefaults.AlignmentsCompanion.j, composer, 0);
            int actionsHash = Long.hashCode(composer.s());
            CompositionLocals actionsLocals = composer.t();
            Modifier4 actionsModifier = ModifierMaterializer.c(composer, actionsPadding);
            if (composer.C() == null) {
                ApplierChecks.b();
                throw null;
            }
            composer.v();
            if (composer.A()) {
                composer.I(nodeConstructor);
            } else {
                composer.c();
            }
            NodeUpdater.b(composer, setMeasurePolicy, actionsPolicy);
            NodeUpdater.b(composer, setLocals, actionsLocals);
            CompositeKeyHelper.b(actionsHash, composer, setKeyHash, composer, applyKeyHash);
            NodeUpdater.b(composer, setModifier, actionsModifier);
            String pauseLabel = StringResources.stringResource(R.string.caption_panel_live_caption_pause, composer);
            unnamed.ThunkCallback secondaryAction = this.onSecondaryAction;
            boolean secondaryChanged = composer.y(secondaryAction);
            Object secondaryLambda = composer.p();
            if (secondaryChanged || secondaryLambda == empty) {
                secondaryLambda = new SecondaryActionLambda(secondaryAction, 0);
                composer.G(secondaryLambda);
            }
            CaptionComponents.c(pauseLabel, (unnamed.ThunkCallback) secondaryLambda, composer);
            String stopLabel = StringResources.stringResource(R.string.caption_panel_live_caption_stop, composer);
            unnamed.ThunkCallback tertiaryAction = onTertiaryAction;
            boolean tertiaryChanged = composer.y(tertiaryAction);
            Object tertiaryLambda = composer.p();
            if (tertiaryChanged || tertiaryLambda == empty) {
                tertiaryLambda = new TertiaryActionLambda(tertiaryAction);
                composer.G(tertiaryLambda);
            }
            CaptionComponents.c(stopLabel, (unnamed.ThunkCallback) tertiaryLambda, composer);
            composer.u();
        } else {
            composer.z(-1631311505);
        }
        // The first call closes the branch group and the second closes the outer column.
        composer.g();
        composer.u();
        return Unit.INSTANCE;
    }

    public CaptionPanelContent(boolean showSecondaryActions, boolean isHighlighted, Context context, unnamed.ThunkCallback onCaptionToggle, unnamed.CaptionStyle style, unnamed.ThunkCallback onFirstAction, unnamed.ThunkCallback onRemove, StateHolder content, unnamed.ThunkCallback onSecondaryAction, unnamed.ThunkCallback onTertiaryAction) {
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
