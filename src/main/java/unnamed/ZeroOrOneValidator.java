/*
 * Stateless int check accepting only 0 and 1, shared through INSTANCE.
 */
package unnamed;

public final class ZeroOrOneValidator implements IntChecker {
  public static final ZeroOrOneValidator INSTANCE = new ZeroOrOneValidator();

  @Override
  public final boolean zza(int i) {
    return i == 0 || i == 1;
  }
}
