/*
 * Composable body, run in a box scope, that emits a full-width Box node with a graphics layer, an
 * optional border and optional pointer input. It remembers an offset holder starting at 0, a
 * composition coroutine scope, onClick held as state, a border drawer and a drag handler, and the
 * drawer, handler and layer callback all share that offset and scope. After the modifiers are
 * chained onto the box, either the supplied content runs with the pointer modifier or the fallback
 * content is drawn. Remembered slots are read in a fixed order on every composition, so the order
 * of the rememberedValue calls must not change.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;

public final class SelectableContentLambda implements Function3 {
   public final Function0 onClick;
   public final boolean showBorder;
   public final boolean hasPointerInput;
   public final Function3 content;
   public final Function2 defaultContent;

   public SelectableContentLambda(Function0 onClick, boolean showBorder, boolean hasPointerInput, Function3 content, Function2 defaultContent) {
      this.onClick = onClick;
      this.showBorder = showBorder;
      this.hasPointerInput = hasPointerInput;
      this.content = content;
      this.defaultContent = defaultContent;
   }

   @Override
   public final Object invoke(Object o, Object o1, Object o2) {
      zs0 boxScope = (zs0) o;
      Composer composer = (Composer) o1;
      ((Integer) o2).getClass();
      // Both content lambdas receive 0 as their changed mask rather than one derived from o2.
      Integer changed = 0;
      boxScope.getClass();
      Object offsetValue = composer.rememberedValue();
      Object empty = Composer.Companion.getEmpty();
      // The j8p(0.0F) holder is created only on the first composition and reused afterwards, so
      // every object built below shares one instance.
      if (offsetValue == empty) {
         offsetValue = new j8p(0.0F);
         composer.updateRememberedValue(offsetValue);
      }

      c3m offset = (c3m) offsetValue;
      Object scopeValue = composer.rememberedValue();
      if (scopeValue == empty) {
         cxe emptyContext = ygf.a_4;
         // Remembered without keys, so the scope lasts as long as this composition and is not
         // rebuilt on recomposition.
         scopeValue = EffectsKt.createCompositionCoroutineScope(composer.getApplyCoroutineContext(), composer);
         composer.updateRememberedValue(scopeValue);
      }

      CoroutineScope scope = (CoroutineScope) scopeValue;
      // onClickState goes to both the border drawer and the drag handler, and a change in it also
      // rebuilds the drag handler.
      MutableState onClickState = uru.m(this.onClick, composer);
      boolean showBorder = this.showBorder;
      // The border slot is rebuilt only when showBorder changes; false stores null, which later
      // leaves the border modifier off.
      boolean borderChanged = composer.changed(showBorder);
      Object borderValue = composer.rememberedValue();
      if (borderChanged || borderValue == empty) {
         if (showBorder) {
            borderValue = new viu(offset, new BorderDrawer(scope, offset, onClickState));
         } else {
            borderValue = null;
         }

         composer.updateRememberedValue(borderValue);
      }

      viu border = (viu) borderValue;
      Modifier modifier = Modifier.Companion;
      Modifier pointerModifier;
      if (this.hasPointerInput) {
         // Each branch uses its own group key, which keeps the slot table consistent when
         // hasPointerInput flips between compositions.
         composer.startReplaceGroup(-1484041456);
         Unit key = Unit.INSTANCE;
         // The handler is rebuilt when onClickState or the scope changes. Unit is used as the
         // pointerInput key, so the key itself never changes.
         boolean invalid = composer.changed(onClickState) | composer.changedInstance(scope);
         Object handler = composer.rememberedValue();
         if (invalid || handler == empty) {
            handler = new DragHandler(scope, offset, onClickState);
            composer.updateRememberedValue(handler);
         }

         pointerModifier = SuspendingPointerInputFilterKt.pointerInput(modifier, key, (PointerInputEventHandler) handler);
         composer.endReplaceGroup();
      } else {
         // An empty group keeps the group structure parallel to the other branch.
         composer.startReplaceGroup(-1017667625);
         composer.endReplaceGroup();
         pointerModifier = modifier;
      }

      Object sizeCallback = composer.rememberedValue();
      if (sizeCallback == empty) {
         sizeCallback = new SingleParamCallbackHolder(offset, 0);
         composer.updateRememberedValue(sizeCallback);
      }

      // A fraction of 1.0F fills all of the available width.
      Modifier filled = SizeKt.fillMaxWidth(GraphicsLayerModifierKt.graphicsLayer(modifier, (Function1) sizeCallback), 1.0F);
      Modifier bordered = border != null ? y7m.a(filled, border, null) : filled;
      Function3 content = this.content;
      // Custom content receives the pointer modifier itself, so it is only applied to the box otherwise.
      Modifier combined = bordered.a0(content == null ? pointerModifier : modifier);
      MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
      // Folds the long composite key hash into an int for the node.
      int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
      CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
      Modifier materialized = ComposedModifierKt.materializeModifier(composer, combined);
      ComposeUiNode.Companion.getClass();
      Function0 factory = ComposeUiNode.Companion.getConstructor();
      // With no applier there is no node tree to emit into, so composition stops with an
      // exception.
      if (composer.getApplier() == null) {
         ComposablesKt.invalidApplier();
         throw null;
      }

      composer.startReusableNode();
      // A new node is created while inserting; on recomposition the existing node is reused and
      // the setters below update only what changed.
      if (composer.getInserting()) {
         composer.createNode(factory);
      } else {
         composer.useNode();
      }

      NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
      NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
      Integer compositeKeyHash = hashCode;
      NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), compositeKeyHash);
      NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
      NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
      // Exactly one of content or defaultContent runs, each in its own replace group, so switching
      // between them replaces the children.
      if (content != null) {
         composer.startReplaceGroup(-1500532884);
         content.invoke(pointerModifier, composer, changed);
      } else {
         composer.startReplaceGroup(-1500531598);
         this.defaultContent.invoke(composer, changed);
      }

      // Closes whichever content group was opened above, before the node is ended.
      composer.endReplaceGroup();
      composer.endNode();
      return Unit.INSTANCE;
   }
}
