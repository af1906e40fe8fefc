package unnamed;

public final class PositionalInvoker implements Function2 {
   public final int index;
   public final boolean selected;
   public final ThunkCallback onClick;
   public final AskOption option;
   public final String label;

   // The last argument is not kept; the item is always recomposed with changed flags of 1.
   public PositionalInvoker(int index, String label, AskOption option, boolean selected, ThunkCallback onClick, int changed) {
      this.index = index;
      this.label = label;
      this.option = option;
      this.selected = selected;
      this.onClick = onClick;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      int changedBits = Bits.changedBits(1);
      AskUserInputUi.renderOptionItem(this.index, this.label, this.option, this.selected, this.onClick, composer, changedBits);
      return UnitValue.UNIT;
   }
}
