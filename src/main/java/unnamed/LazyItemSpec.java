/*
 * Describes one interval of a lazy list for IntervalList2: a key function, an item content
 * function, a type function and a span lambda, all fixed at construction. Only key and type are
 * exposed through the interface getters, so itemContent and span are read directly from the
 * fields.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LazyItemSpec implements IntervalList2.IntervalSpec {
   public final Function1<Integer, Object> key;
   public final Function2<TimestampProvider, Integer, TimestampValue> itemContent;
   public final ItemTypeFunction type;
   public final ComposableLambdaImpl span;

   public LazyItemSpec(ConstantFunction key, Function2 itemContent, ItemTypeFunction type, ComposableLambdaImpl span) {
      this.key = key;
      this.itemContent = itemContent;
      this.type = type;
      this.span = span;
   }

   @Override
   public final Function1<Integer, Object> getKey() {
      return this.key;
   }

   @Override
   public final Function1<Integer, Object> getType() {
      return this.type;
   }
}
