/*
 * Function1 that either publishes a list into Compose state or opens an asset stream, chosen by
 * kind. Kind 0 stores the incoming list into the MutableState when a state was supplied. Any other
 * kind treats the value as a relative path, opens it under the rime/ asset folder of the engine's
 * context and returns the open InputStream, which the caller must close.
 */
package unnamed;

import com.lorleto.prirelia.keyboard.ime.RimeEngine;

import java.io.InputStream;
import java.util.List;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ListOrStreamAction implements Function1 {
   public final int kind;
   public final Object target;

   public ListOrStreamAction(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke(Object value) {
      try {
         int kind = this.kind;
         Object target = this.target;
         switch(kind) {
         case 0: {
            MutableState state = (MutableState)target;
            List list = (List)value;
            if (state != null) {
               state.setValue(list);
            }

            return Unit.INSTANCE;
         }
         default: {
            RimeEngine engine = (RimeEngine)target;
            String path = (String)value;
            boolean nativeAvailable = RimeEngine.nativeAvailable;
            // A path such as dict.yaml becomes rime/dict.yaml, and a missing asset makes open
            // throw IOException.
            InputStream stream = engine.appContext.getAssets().open("rime/".concat(path));
            return stream;
         }
         }
      } catch (Throwable thrown) {
         // This lets a checked IOException from open escape through invoke without being wrapped.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
