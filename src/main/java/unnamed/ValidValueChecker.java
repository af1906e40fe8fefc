package unnamed;

public final class ValidValueChecker implements IntPredicate {
   public static final ValidValueChecker INSTANCE = new ValidValueChecker();

   @Override
   public final boolean isValidValue(int number) {
      boolean valid;
      if (number != 0 && number != 1) {
         valid = false;
      } else {
         valid = true;
      }

      return valid;
   }
}
