package unnamed;

public final class TextMeasureAction implements pbh {
   public final String $beforeText;
   public final long $eventDate;
   public final boolean $isCurrentMonth;
   public final int $changed;
   public final int $default;

   public TextMeasureAction(String beforeText, long eventDate, int changed, int defaults, boolean isCurrentMonth) {
      super();
      this.$beforeText = beforeText;
      this.$eventDate = eventDate;
      this.$isCurrentMonth = isCurrentMonth;
      this.$changed = changed;
      this.$default = defaults;
   }

   @Override
   public Object invoke(Object composer, Object changedFlags) {
      pzc composerInstance = (pzc) composer;
      ((Integer) changedFlags).getClass();
      // Bit 0 is forced on before pmq.b derives the flags passed on; e.g. changed 6 becomes 7.
      int updatedFlags = pmq.b(this.$changed | 1);
      DateTextKt.DateText(this.$beforeText, this.$eventDate, this.$isCurrentMonth, composerInstance, updatedFlags, this.$default);
      return jvx.a;
   }
}
