package unnamed;

import android.webkit.WebView;

import java.io.File;
import java.util.Collection;
import java.util.List;

public final class DualDispatch implements SingleParamCallback {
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
      switch(kind) {
      case 0: {
         ValueHolder7 fileHolder = (f4m)first;
         ValueHolder7 webViewHolder = (f4m)second;
         String message = (String)input;
         File file = (File)fileHolder.getValue();
         if (file != null) {
            WebView webView = (WebView)webViewHolder.getValue();
            if (webView != null) {
               webView.evaluateJavascript(FileMover.readText(file, l3c.b), null);
            }
         }

         return UnitValue.UNIT;
      }
      default: {
         List fixedEntries = (List)first;
         List lazyEntries = (List)second;
         qgp.a builder = (qgp.a)input;
         int index = 0;
         if (fixedEntries != null) {
            int size = ((Collection)fixedEntries).size();
            for(int fixedIndex = 0; fixedIndex < size; ++fixedIndex) {
               v6p entry = (v6p)fixedEntries.get(fixedIndex);
               qgp.a.i(builder, (qgp)entry.a, ((LongValue2)entry.b).value);
            }
         }

         if (lazyEntries != null) {
            int size = ((Collection)lazyEntries).size();
            for(; index < size; ++index) {
               v6p entry = (v6p)lazyEntries.get(index);
               qgp key = (qgp)entry.a;
               ThunkCallback supplier = (ThunkCallback)entry.b;
               qgp.a.i(builder, key, supplier != null ? ((LongValue2)supplier.invoke()).value : 0L);
            }
         }

         return UnitValue.UNIT;
      }
      }
   }
}
