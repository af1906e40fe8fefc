/*
 * Kotlin callback that clears the editor state's source by setting it to null.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissCallback3 implements Function0 {
   public final TextEditorState state;

   public DismissCallback3(TextEditorState state) {
      this.state = state;
   }

   @Override
   public final Object invoke() {
      this.state.setSource(null);
      return Unit.INSTANCE;
   }
}
