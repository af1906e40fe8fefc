/*
 * Composable content lambda that places a centred box at the aligned position given by its
 * Modifier argument and puts a clickable container inside it. The container gets a NoteListActions
 * built from the captured scope, callbacks, mode state and sort list and remembered across
 * recompositions. Its content is a restartable NoteListLambda carrying the enabled flag.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.layout.BoxKt;


public final class NoteListContent2 implements Function3 {
   public final CoroutineScope key;
   public final Function1 onSave;
   public final Function1 onCancel;
   public final ModeState onSelect;
   public final SnapshotStateList sortOrder;
   public final boolean enabled;


   public NoteListContent2(CoroutineScope key, Function1 onSave, Function1 onCancel, ModeState onSelect, SnapshotStateList sortOrder, boolean enabled) {
      this.key = key;
      this.onSave = onSave;
      this.onCancel = onCancel;
      this.onSelect = onSelect;
      this.sortOrder = sortOrder;
      this.enabled = enabled;
   }

   @Override
   public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
      // The first argument must be a non-null Modifier and the third an Integer; otherwise the
      // casts or getClass throw.
      Modifier scope = (Modifier)scopeArg;
      Composer composer = (Composer)composerArg;
      int changed = (Integer)changedArg;
      scope.getClass();
      // Bits 6 report whether the first argument changed; they are computed only when the caller
      // left them clear, giving 4 for changed and 2 for unchanged.
      if((changed & 6) == 0) {
         changed |= composer.changed(scope) ? 4 : 2;
      }

      // Skips only when changed & 19 equals 18: the values 2 and 16 set and 1 clear. With
      // changed=0 and an unchanged argument, changed becomes 2 and 2 & 19 = 2, so the body runs.
      if(composer.shouldExecute((changed & 19) != 18, changed & 1)) {
         Modifier alignedModifier = Modifier.align(scope, Modifier.Companion, null, 7);
         MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
         int keyHash = Long.hashCode(composer.getCompoundKeyHash());
         androidx.compose.runtime.CompositionLocalMap context = composer.getCurrentCompositionLocalMap();
         Modifier composedModifier = ComposedModifierKt.composed(composer, alignedModifier);
         ComposeUiNode.Companion.getClass();
         Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
         // Without an applier, composition fails here before any node is started.
         if(composer.getApplier() == null) {
            ComposerUtils.failInvalidApplier();
            throw null;
         } else {
            composer.startNode();
            // Creates the node on first insertion and reuses it on recomposition.
            if(composer.getInserting()) {
               composer.createNode(nodeConstructor);
            } else {
               composer.useNode();
            }

            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), context);
            Integer keyHashValue = keyHash;
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), keyHashValue);
            NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), composedModifier);
            // The non-short-circuit | makes every changedInstance call run on each composition,
            // which keeps their slot order fixed.
            CoroutineScope keyValue = this.key;
            boolean keyChanged = composer.changedInstance(keyValue);
            Function1 saveCallback = this.onSave;
            boolean saveChanged = keyChanged | composer.changedInstance(saveCallback);
            Function1 cancelCallback = this.onCancel;
            boolean cancelChanged = saveChanged | composer.changedInstance(cancelCallback);
            ModeState selectState = this.onSelect;
            boolean anyChanged = cancelChanged | composer.changedInstance(selectState);
            Object remembered = composer.rememberedValue();
            // NoteListActions is rebuilt when key, onSave, onCancel or onSelect is a different
            // instance, or on first composition; a new sortOrder instance alone keeps the old
            // actions, since sortOrder is not compared.
            if(anyChanged || remembered == Composer.Companion.getEmpty()) {
               NoteListActions actions = new NoteListActions(keyValue, saveCallback, cancelCallback, this.sortOrder, selectState);
               composer.updateRememberedValue(actions);
               remembered = actions;
            }

            // The remembered value is passed to ClickableContainer as a Function0; enabled reaches
            // the content only through NoteListLambda.
            ComposeScreens.ClickableContainer((Function0)remembered, RememberUtilsKt.rememberRestartable(-1827685850, true, new NoteListLambda(this.enabled), composer), composer, 48);
            composer.endNode();
         }
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
