/*
 * Registers each received item with its owner: every invoke appends an entry pairing the item with
 * this collector's channel to owner.items and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ItemCollector implements Function1 {
   public final ItemRegistry owner;
   public final SendChannel channel;

   public ItemCollector(ItemRegistry owner, SendChannel channel) {
      this.owner = owner;
      this.channel = channel;
   }

   @Override
   public final Object invoke(Object item) {
      this.owner.items.add(new ItemRegistry.Entry(item, this.channel));
      return Unit.INSTANCE;
   }
}
