/*
 * Composable row content that shows a QuickOpenTarget's type icon followed by its name. The text
 * color depends on the enabled flag. Like other layout emitters, it builds a row layout node, sets
 * its measure policy, locals, key hash and modifier, then emits its children before closing the
 * node.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.layout.MeasurePolicy;


public final class TextLabelContent2 implements Function3 {

  public final QuickOpenTarget state;
  public final boolean enabled;

  public TextLabelContent2(QuickOpenTarget quickOpenTarget, boolean bl) {
    this.state = quickOpenTarget;
    this.enabled = bl;
  }

  @Override
  public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
    Unit result;
    Composer composer = (Composer)composerArg;
    int n = (Integer)changedArg;
    // The body runs only when the composer reports that the changed bits require it; otherwise the
    // group is skipped.
    if (!composer.shouldExecute((n & 0x11) != 16, n & 1)) {
      composer.skipToGroupEnd();
      result = Unit.INSTANCE;
      return result;
    }
    // Children are laid out from the row's start and centered vertically.
    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.rowStart, Alignment.Companion.rowCenter, composer, 48);
    n = Long.hashCode(composer.getCompositeKeyHashCode());
    androidx.compose.runtime.CompositionLocalMap localValueMap = composer.getCurrentCompositionLocalMap();
    Modifier.Companion modifierCompanion = Modifier.Companion;
    Modifier modifier = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
    ComposeUiNode.Companion.getClass();
    Function0 layoutNode$a = ComposeUiNode.Companion.getConstructor();
    // Without an applier no layout node can be emitted, so composition fails.
    if (composer.getApplier() == null) {
      ComposerUtils.failInvalidApplier();
      throw null;
    }
    // A new node is created when inserting and reused otherwise; endNode below must balance this
    // call on every path that gets here.
    composer.startReusableNode();
    if (composer.getInserting()) {
      composer.createNode(layoutNode$a);
    } else {
      composer.useNode();
    }
    // These node properties are written before any child is emitted, so the row is configured
    // first.
    NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy);
    NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localValueMap);
    Integer compositeKeyHash = n;
    NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), compositeKeyHash);
    NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
    NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), modifier);
    QuickOpenTarget target = this.state;
    boolean isEnabled = this.enabled;
    // The icon receives the same enabled flag as the text, so both reflect the same state.
    TopicUiKt.typeIcon(target, isEnabled, composer, 0, 0);
    String name = target.name;
    // ComposeUnits.padding applies 8.0f to the name text, separating it from the icon.
    Modifier padding = ComposeUnits.padding(modifierCompanion, 8.0f, 0.0f, 0.0f, 0.0f, 14);
    long color;
    // The enabled color comes from DefaultPluginProvider.timedMeasure with its own group key and a
    // resource id. The disabled branch wraps its theme lookup in a replace group with a different
    // key, so switching between the two branches keeps the composition slots consistent.
    if (isEnabled) {
      color = DefaultPluginProvider.timedMeasure(composer, 276612586, 2131099779, composer);
    } else {
      composer.startReplaceGroup(276614296);
      color = ((ModifierChain)composer.consume(ThemeLocals.colors)).textColor();
      composer.endReplaceGroup();
    }
    // The name is drawn with the chosen color and padding; the other arguments keep their
    // defaults.
    ComposeUnits.text(name, padding, color, 0L, null, null, null, 0L, null, null, 0L, 2, false, 2, 0, null, null, composer, 48, 3120, 120824);
    composer.endNode();
    result = Unit.INSTANCE;
    return result;
  }
}
