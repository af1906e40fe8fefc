/*
 * One Function1 class serves two separate callbacks, chosen by kind. Kind 0 takes a string, reads
 * a file from one state holder and runs the file's UTF-8 text as JavaScript in the WebView from
 * the other. Any other kind takes a placement scope and places two lists of placeables: one with
 * fixed long values and one whose values come from suppliers.
 */
package unnamed;

import android.webkit.WebView;

import java.io.File;
import java.util.Collection;
import java.util.List;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.Placeable;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.Charsets;

public final class DualDispatch implements Function1 {
   public final int kind;
   public final Object first;
   public final Object second;

   public DualDispatch(int kind, Object first, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object invoke(Object input) {
      int kind = this.kind;
      Object second = this.second;
      Object first = this.first;
      // first and second are cast according to kind, so a kind that doesn't match their real types
      // fails here with ClassCastException.
      switch(kind) {
      case 0: {
         MutableState fileHolder = (MutableState)first;
         MutableState webViewHolder = (MutableState)second;
         String message = (String)input;
         File file = (File)fileHolder.getValue();
         // The script runs only when both the file and the WebView are present; if either is null,
         // nothing happens.
         if (file != null) {
            WebView webView = (WebView)webViewHolder.getValue();
            if (webView != null) {
               // The whole file is read on the calling thread before evaluation, and no result
               // callback is registered.
               webView.evaluateJavascript(FileMover.readText(file, Charsets.UTF_8), null);
            }
         }

         return Unit.INSTANCE;
      }
      default: {
         List fixedEntries = (List)first;
         List lazyEntries = (List)second;
         Placeable.PlacementScope builder = (Placeable.PlacementScope)input;
         int index = 0;
         // Either list may be null and is then skipped; every fixed entry is placed before any
         // lazy entry.
         if (fixedEntries != null) {
            int size = ((Collection)fixedEntries).size();
            for(int fixedIndex = 0; fixedIndex < size; ++fixedIndex) {
               Pair entry = (Pair)fixedEntries.get(fixedIndex);
               Placeable.PlacementScope.i(builder, (Placeable)entry.getFirst(), ((LongValue2)entry.getSecond()).value);
            }
         }

         if (lazyEntries != null) {
            int size = ((Collection)lazyEntries).size();
            for(; index < size; ++index) {
               Pair entry = (Pair)lazyEntries.get(index);
               Placeable key = (Placeable)entry.getFirst();
               Function0 supplier = (Function0)entry.getSecond();
               // A null supplier places its entry with 0; otherwise the supplier runs at placement
               // time, so its value reflects the state at that moment.
               Placeable.PlacementScope.i(builder, key, supplier != null ? ((LongValue2)supplier.invoke()).value : 0L);
            }
         }

         return Unit.INSTANCE;
      }
      }
   }
}
