package unnamed;

public final class StateSink implements SingleParamCallback {
   public final DownloadListener output;

   public StateSink(DownloadListener output) {
      this.output = output;
   }

   @Override
   public final Object invoke(Object offset) {
      long value = ((PackedOffset)offset).value;
      ChatRecord record = ChatRecords.Defaults.RECORD;
      this.output.report(value, record);
      return UnitValue.INSTANCE;
   }
}
