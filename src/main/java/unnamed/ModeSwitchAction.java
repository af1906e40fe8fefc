package unnamed;

public final class ModeSwitchAction implements ThunkCallback {
   public final DeviceInfo deviceInfo;
   public final TopicRecord topic;
   public final f4m modeState;
   public final SidebarNavigator navigator;

   public ModeSwitchAction(f4m modeState, DeviceInfo deviceInfo, SidebarNavigator navigator, TopicRecord topic) {
      this.modeState = modeState;
      this.deviceInfo = deviceInfo;
      this.navigator = navigator;
      this.topic = topic;
   }

   @Override
   public final Object invoke() {
      ModeType mode = ModeType.ORIGINAL;
      DeviceInfo deviceInfo = this.deviceInfo;
      DeviceMode deviceMode = new DeviceMode(deviceInfo, mode);
      this.modeState.setValue(deviceMode);
      TopicRecord topic = this.topic;
      ListItem.KeyedItem item = new ListItem.KeyedItem(topic);
      this.navigator.selectItem(item);
      return UnitValue.UNIT;
   }
}
