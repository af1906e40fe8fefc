/*
 * Column-scoped composable body that emits one Column node and places a single menu list item
 * inside it. When hasIcon is set, it remembers a BoundCallback keyed on the click callback and
 * label. It wraps that callback in a ShowMessageOrAction together with the context and the
 * disabled flag. Without an icon, the item gets no click action. The item's content is a
 * restartable lambda built from the context, description and icon flag.
 */
package unnamed;

import android.content.Context;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.ColumnKt;


public final class LabeledButtonContent implements Function3 {
   public final boolean disabled;
   public final boolean hasIcon;
   public final Function1 onClick;
   public final String label;
   public final String contentDescription;
   public final Context context;

   public LabeledButtonContent(boolean disabled, boolean hasIcon, Function1 onClick, String label, String contentDescription, Context context) {
      this.disabled = disabled;
      this.hasIcon = hasIcon;
      this.onClick = onClick;
      this.label = label;
      this.contentDescription = contentDescription;
      this.context = context;
   }

   @Override
   public final Object invoke(Object scope, Object composer, Object changed) {
      this.invoke((ColumnScope)scope, (Composer)composer, ((Integer)changed).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(ColumnScope scope, Composer composer, int changed) {
      scope.getClass();
      // The body is skipped only when bits 0 and 4 of the mask read exactly 16 (0b10000) and the
      // composer allows skipping. Any other pattern runs it.
      if (!composer.shouldExecute((changed & 17) != 16, changed & 1)) {
         composer.skipToGroupEnd();
      } else {
         boolean disabled = this.disabled;
         float alpha;
         if (disabled) {
            alpha = 0.4F;
         } else {
            alpha = 1.0F;
         }

         Modifier modifier = AlphaModifier.alpha(Modifier.Companion, alpha);
         MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.defaultVertical, Alignment.Companion.defaultHorizontal, composer, 0);
         // The composite key hash is narrowed from long to int with Long.hashCode before it is
         // stored on the node.
         int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
         androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
         Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
         ComposeUiNode.Companion.getClass();
         Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
         androidx.compose.runtime.Applier applier = composer.getApplier();
         // A node can only be emitted with a non-null applier. Otherwise the else branch reports
         // an invalid applier.
         if (applier != null) {
            composer.startReusableNode();
            // While inserting new content, a fresh node is built from the UI node constructor. On
            // recomposition, the existing node is reused instead.
            if (composer.getInserting()) {
               composer.createNode(nodeConstructor);
            } else {
               composer.useNode();
            }

            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), keyHash);
            NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
            ShowMessageOrAction clickAction;
            if (this.hasIcon) {
               // Each branch has its own group key, so the remembered slot of one branch is never
               // read by the other when hasIcon flips.
               composer.startReplaceGroup(-776776801);
               boolean callbackChanged = composer.changed(this.onClick);
               Function1 callback = this.onClick;
               boolean labelChanged = composer.changed(this.label);
               String label = this.label;
               Object remembered = composer.rememberedValue();
               Object thunk;
               // A new BoundCallback is created when the callback or the label has changed, or on
               // first composition while the slot is still empty. Otherwise the stored callback is
               // reused, so the click action keeps the same thunk across recompositions.
               if (callbackChanged | labelChanged || remembered == Composer.Companion.getEmpty()) {
                  BoundCallback created = new BoundCallback(1, callback, label);
                  remembered = created;
                  thunk = created;
                  composer.updateRememberedValue(remembered);
               } else {
                  thunk = remembered;
               }

               Function0 onClickThunk = (Function0)thunk;
               clickAction = new ShowMessageOrAction(onClickThunk, this.context, disabled);
               composer.endReplaceGroup();
            } else {
               composer.startReplaceGroup(-776670006);
               composer.endReplaceGroup();
               clickAction = null;
            }

            LabeledButtonContent self = this;
            String description = this.contentDescription;
            boolean hasIcon = this.hasIcon;
            Context context = this.context;
            // The content lambda is passed as restartable content under a fixed key. It captures
            // the current context, description and icon flag on each pass.
            ComposableLambdaImpl content = RememberUtilsKt.rememberRestartable(-289638848, true, new LabeledButtonLabel(context, description, hasIcon), composer);
            MenuComponents.ListItem(null, 0.0F, SpecRegistry.springSpec, self.contentDescription, null, false, clickAction, false, false, 0, content, null, false, composer, 196998, 6, 7058);
            // Closes the node opened by startReusableNode; every path that opens it must reach
            // this call.
            composer.endNode();
         } else {
            ComposeErrors.invalidApplier();
            throw null;
         }
      }
   }
}
