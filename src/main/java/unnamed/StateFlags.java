/*
 * Three boolean queries reporting whether something is closed, busy or ready.
 */
package unnamed;

public interface StateFlags {
  public abstract boolean isClosed();

  public abstract boolean isBusy();

  public abstract boolean isReady();
}
