package unnamed;

public final class ItemCollector implements SingleParamCallback {
   public final ItemRegistry owner;
   public final SendChannel channel;

   public ItemCollector(ItemRegistry owner, SendChannel channel) {
      this.owner = owner;
      this.channel = channel;
   }

   @Override
   public final Object invoke(Object item) {
      // Each call appends an entry that pairs the item with this collector's channel.
      this.owner.items.add(new ItemRegistry.Entry(item, this.channel));
      return UnitValue.UNIT;
   }
}
