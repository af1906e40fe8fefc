package unnamed;

/**
 * Ignores the value, which must be an Offset or null, and always returns Unit.
 */
public final class NoOpSmoConsumer implements SingleParamCallback {
   @Override
   public final Object invoke(Object value) {
      Offset offset = (Offset)value;
      return UnitValue.UNIT;
   }
}
