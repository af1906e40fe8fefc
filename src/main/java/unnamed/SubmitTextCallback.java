/*
 * One-argument callback that treats its input as the submitted tag text. It first calls onDismiss,
 * then hands onSubmit, the mutable state and the text to TagPickerSheetUi.insertHashtag, and
 * returns Unit.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SubmitTextCallback implements Function1 {
   public final MutableState scope;
   public final Function0 onDismiss;
   public final Function0 onSubmit;

   public SubmitTextCallback(Function0 onDismiss, Function0 onSubmit, MutableState scope) {
      this.onDismiss = onDismiss;
      this.onSubmit = onSubmit;
      this.scope = scope;
   }

   @Override
   public final Object invoke(Object value) {
      // A non-String value fails this cast.
      String it = (String) value;
      this.onDismiss.invoke();
      TagPickerSheetUi.insertHashtag(this.onSubmit, this.scope, it);
      return Unit.INSTANCE;
   }
}
