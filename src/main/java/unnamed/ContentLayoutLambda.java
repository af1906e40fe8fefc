/*
 * Composable content lambda that lays out the core of an editable text area. It builds a modifier
 * chain from the line limits, the layout state and the captured parameters, then emits one layout
 * node with a Box measure policy carrying that chain. Inside the node it places a RingNodeElement
 * Box and, when selection handles are visible, the primary handle and optionally the secondary
 * one. All inputs are captured in the constructor and read again on each recomposition, and invoke
 * skips its work when the composer reports no change.
 */
package unnamed;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.BoxKt;


public final class ContentLayoutLambda implements Function2 {
    /**
     * MultiLine supplies the min and max line counts; any other kind of limit makes both counts 1.
     */
    public final LineLimits constraints;
    public final bmw sheet;
    public final TextStyle3 state;
    public final boolean expanded;
    public final boolean enabled;
    public final RingConfig colors;
    public final wiw viewState;
    public final yu3 density;
    public final boolean visible;
    public final boolean compact;
    public final rhs shape;
    public final Orientation typography;
    public final ToolbarRequester theme;
    public final TextLayoutProvider navigator;
    public final boolean clip;
    public final Function2 onClick;
    public final etj action;

    public ContentLayoutLambda(LineLimits sVar, bmw textLayoutState, TextStyle3 toolbarStateVar, boolean z, boolean z2, RingConfig themeVar, wiw iconThemeVar, yu3 res2, boolean z3, boolean z4, rhs scrollStateVar, Orientation lineVar, ToolbarRequester cursorStyleVar, TextLayoutProvider screenVar, boolean z5, Function2 function2, etj keyboardActionVar) {
        this.constraints = sVar;
        this.sheet = textLayoutState;
        this.state = toolbarStateVar;
        this.expanded = z;
        this.enabled = z2;
        this.colors = themeVar;
        this.viewState = iconThemeVar;
        this.density = res2;
        this.visible = z3;
        this.compact = z4;
        this.shape = scrollStateVar;
        this.typography = lineVar;
        this.theme = cursorStyleVar;
        this.navigator = screenVar;
        this.clip = z5;
        this.onClick = function2;
        this.action = keyboardActionVar;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // A value of 2 in bits 0–1 means the arguments are known unchanged, which lets the
        // composer skip; bit 0 forces execution.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            LineLimits sVar = this.constraints;
            int i2;
            int i;
            // For example, MultiLine with minLines 2 and maxLines 5 gives i2 = 2 and i = 5, while
            // a single-line limit gives 1 and 1.
            if (sVar instanceof LineLimits.MultiLine) {
                LineLimits.MultiLine multiLine = (LineLimits.MultiLine) sVar;
                i2 = multiLine.minLines;
                i = multiLine.maxLines;
            } else {
                i = 1;
                i2 = 1;
            }
            bmw textLayoutState = this.sheet;
            SelectionLayoutSource selectionLayoutProvider = new SelectionLayoutSource(textLayoutState);
            Modifier baseModifier = LayoutModifiers.withLayout(Modifier.Companion, selectionLayoutProvider);
            // The min/max pair is validated before it reaches the modifier chain.
            LineCountValidator.checkLineRange(i2, i);
            TextStyle3 toolbarStateVar = this.state;
            // The line-limit element is only added when limits differ from the single-line default
            Modifier lineModifier = ModifierWrappers.wrap((i2 != 1 || i != Integer.MAX_VALUE ? baseModifier.andThen(new TextLayoutElement(toolbarStateVar, i2, i)) : baseModifier).andThen(new MinSizeModifierElement(toolbarStateVar)));
            boolean visible = this.visible;
            boolean compact = this.compact;
            // Passed to TextFieldCoreModifier as true only when the content is visible and not
            // compact.
            boolean z = visible && !compact;
            boolean z3 = this.expanded;
            boolean z4 = this.enabled;
            RingConfig themeVar = this.colors;
            wiw iconThemeVar = this.viewState;
            Modifier modifier2 = lineModifier.andThen(new TextFieldCoreModifier(z3, z4, textLayoutState, themeVar, iconThemeVar, this.density, z, this.shape, this.typography, this.theme, this.navigator));
            // The true argument passes the node's minimum constraints on to its child.
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Defaults.DEFAULT, true);
            // The key hash, the composition locals and the materialized modifier are captured
            // before startReusableNode and applied to the node below.
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap persistentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier modifier3 = ComposedModifierKt.materializeModifier(composer, modifier2);
            unnamed.Companion.getClass();
            Function0 layoutNodeConstructor = unnamed.Companion.layoutNodeConstructor;
            // Emitting a node requires an applier; without one, failInvalidApplier throws and the
            // throw null after it is never reached.
            if (composer.getApplier() != null) {
                composer.startReusableNode();
                // During the first composition a node is created from the constructor; on
                // recomposition the existing node is reused.
                if (composer.getInserting()) {
                    composer.createNode(layoutNodeConstructor);
                } else {
                    composer.useNode();
                }
                // Pushes the measure policy, the composition locals, the composite key hash and
                // the materialized modifier onto the node through the Companion setters, with
                // reconcile running applyCheck before the modifier is set.
                NodeUpdater.set(composer, unnamed.Companion.densitySetter, measurePolicy);
                NodeUpdater.set(composer, unnamed.Companion.modifierSetter, persistentCompositionLocalMap);
                Integer valueOf = Integer.valueOf(hashCode);
                NodeUpdater.set(composer, unnamed.Companion.compositeKeyHashSetter, valueOf);
                NodeUpdater.reconcile(composer, unnamed.Companion.applyCheck);
                NodeUpdater.set(composer, unnamed.Companion.measurePolicySetter, modifier3);
                boolean z5 = this.clip;
                Function2 function2 = this.onClick;
                etj keyboardActionVar = this.action;
                // The inner Box is drawn from the layout state, the colours, the toolbar state,
                // the clip flag, the click callback and the keyboard action.
                BoxKt.Box(new RingNodeElement(textLayoutState, themeVar, toolbarStateVar, z5, function2, keyboardActionVar), composer, 0);
                // Handles appear only when the content is visible and expanded and handlesVisible
                // is true; the secondary handle also requires compact to be false.
                if (visible && z3 && ((Boolean) iconThemeVar.handlesVisible.getValue()).booleanValue()) {
                    // Distinct replace-group keys keep the slot table aligned whichever branch
                    // runs; the empty groups mark branches that emit nothing.
                    composer.startReplaceGroup(-810654004);
                    DialogHost.primaryHandle(iconThemeVar, composer, 0);
                    if (!compact) {
                        composer.startReplaceGroup(-810526873);
                        DialogHost.secondaryHandle(iconThemeVar, composer, 0);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-810412514);
                        composer.endReplaceGroup();
                    }
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-810390690);
                    composer.endReplaceGroup();
                }
                // Closes the node opened by startReusableNode, making the Box and the handles its
                // children.
                composer.endNode();
            } else {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
        } else {
            // Nothing changed, so the previous output is kept.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
