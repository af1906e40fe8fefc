package unnamed;

public final class ChatGroupRequest implements SingleParamCallback {
   public final TwoParamCallback action;
   public final ChatGroup group;

   public ChatGroupRequest(TwoParamCallback action, ChatGroup group) {
      this.action = action;
      this.group = group;
   }

   @Override
   public final Object invoke(Object scope) {
      // The scope argument is ignored; the action always gets null first and the stored group
      // second.
      this.action.invoke(null, this.group);
      return UnitValue.UNIT;
   }
}
