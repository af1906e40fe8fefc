/*
 * Copies the sequence, the mode and three boolean flags from an OptionsBuilder into final fields.
 * Builder values that are null stay null.
 */
package unnamed;

public final class OptionsSnapshot {
  public final Long sequence;
  public final OptionMode mode;
  public final Boolean enabledA;
  public final Boolean enabledB;
  public final Boolean enabledC;

  public OptionsSnapshot(OptionsBuilder builder) {
    sequence = builder.sequence;
    mode = builder.mode;
    enabledA = builder.enabledA;
    enabledB = builder.enabledB;
    enabledC = builder.enabledC;
  }
}
