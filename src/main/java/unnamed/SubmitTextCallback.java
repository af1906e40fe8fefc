package unnamed;

public final class SubmitTextCallback implements SingleParamCallback {
   public final MutableState scope;
   public final ThunkCallback onDismiss;
   public final ThunkCallback onSubmit;

   public SubmitTextCallback(ThunkCallback onDismiss, ThunkCallback onSubmit, MutableState scope) {
      this.onDismiss = onDismiss;
      this.onSubmit = onSubmit;
      this.scope = scope;
   }

   @Override
   public final Object invoke(Object value) {
      String it = (String) value;
      this.onDismiss.invoke();
      TagPickerSheetUi.insertHashtag(this.onSubmit, this.scope, it);
      return UnitValue.UNIT;
   }
}
