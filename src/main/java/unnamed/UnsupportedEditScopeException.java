/*
 * Unchecked IllegalStateException that always carries a fixed message saying no supported external
 * edit scope exists.
 */
package unnamed;

public final class UnsupportedEditScopeException extends IllegalStateException {
  public UnsupportedEditScopeException() {
    super("No supported external edit scope");
  }
}
