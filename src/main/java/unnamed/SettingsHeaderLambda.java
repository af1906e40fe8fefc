/*
 * Composable content lambda that lays out a settings header: a column, padded by 36 and built from
 * the modifier argument, holding a title string in 18sp medium and a formatted label in 15sp. The
 * column node is emitted by hand. It is created on first composition or reused, its measure
 * policy, locals, key hash and modifier are set, the two texts are emitted, and then endNode
 * closes it.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;


public final class SettingsHeaderLambda implements Function3 {
  @Override
  public Object invoke(Object obj, Object obj2, Object obj3) {
    Modifier modifier3 = (Modifier) obj;
    Composer composer = (Composer) obj2;
    int flags = (Integer) obj3;
    // getClass() null-checks the modifier before it is read.
    modifier3.getClass();
    // Only when the caller's bits for the modifier (mask 6) are empty is the modifier compared,
    // adding 4 if it changed and 2 if not.
    if ((flags & 6) == 0) {
      flags |= composer.changed(modifier3) ? 4 : 2;
    }
    // 19 keeps bit 0, the modifier's unchanged bit and bit 16. 18 (2+16) means the modifier is
    // unchanged and bit 0 is clear, the one case in which shouldExecute is told nothing changed.
    if (!composer.shouldExecute((flags & 19) != 18, flags & 1)) {
      composer.skipToGroupEnd();
    } else {
      Modifier paddedModifier = ComposeUnits.padding(modifier3.a(), (float) 36.0d, 0.0f, 2);
      MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 6);
      int currentCompositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
      CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
      Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, paddedModifier);
      ComposeUiNode.Companion.getClass();
      Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
      // Nodes can only be emitted through an applier; without one, invalidApplier aborts before
      // the column is created.
      if (composer.getApplier() == null) {
        ComposablesKt.invalidApplier();
        throw null;
      }
      // Reusable node: it is created from the ComposeUiNode constructor while inserting; otherwise
      // the existing node is reused and only its properties are updated below.
      composer.startReusableNode();
      if (composer.getInserting()) {
        composer.createNode(nodeFactory);
      } else {
        composer.useNode();
      }
      // Setters run in the same order as the other hand-built layouts here: measure policy,
      // composition locals, key hash, node check, then modifier; the texts below become children
      // of this column.
      NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy);
      NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), currentCompositionLocalMap);
      Integer keyHash = currentCompositeKeyHash;
      NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), keyHash);
      NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
      NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), materializedModifier);
      String title = StringResources_androidKt.stringResource(2132017790, composer, 0);
      long titleSize = TextUnitKt.getSp(18);
      // The title uses one color resource at 18sp medium; the body line below uses a second
      // resource at 15sp.
      ComposeUnits.text(title, null, ColorResources_androidKt.colorResource(2131099922, composer, 0), titleSize, null, FontWeight.Companion.getMedium(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026);
      DurationSettings durationSettings = ColorPalette.settings;
      // formatLabel receives 12 and a string resource id together with the composer and the
      // modifier companion; its result becomes the body text.
      String strFormatLabel = LabelFormatter.formatLabel(12.0f, 2132017789, composer, composer, Modifier.Companion);
      long bodySize = TextUnitKt.getSp(15);
      ComposeUnits.text(strFormatLabel, null, ColorResources_androidKt.colorResource(2131099923, composer, 0), bodySize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
      // Closes the column opened by startReusableNode; every start needs this matching end.
      composer.endNode();
    }
    return Unit.INSTANCE;
  }
}
