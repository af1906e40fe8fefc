/*
 * Lightweight cancellation exception with a fixed message about a remembered coroutine scope
 * leaving the composition.
 */
package unnamed;

public final class RememberScopeLeftException extends LightweightCancellationException {
  public RememberScopeLeftException() {
    super("rememberCoroutineScope left the composition");
  }
}
