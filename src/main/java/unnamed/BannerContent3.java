package unnamed;

public final class BannerContent3 implements pbh {
   public final ThunkCallback onClick;
   public final Session shape;
   public final DeviceInfo state;
   public final int flags;
   public final int changedFlags;
   public final long timeMillis;

   public BannerContent3(DeviceInfo state, long timeMillis, ThunkCallback onClick, Session shape, int flags, int changedFlags) {
      this.state = state;
      this.timeMillis = timeMillis;
      this.onClick = onClick;
      this.shape = shape;
      this.flags = flags;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      this.invoke((pzc)composer, ((Integer)changed).intValue());
      return UnitValue.UNIT;
   }

   public final void invoke(pzc composer, int changed) {
      BannerContent3 self = this;
      FavMenuItemsKt.FavTargetMenuItem(this.state, this.timeMillis, this.onClick, this.shape, composer, Bits.updateChangedFlags(this.flags | 1), self.changedFlags);
   }
}
