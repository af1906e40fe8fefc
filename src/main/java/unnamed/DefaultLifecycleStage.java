/*
 * A Stateful continuation that only forwards its part to BaseContinuation.
 */
package unnamed;

public final class DefaultLifecycleStage extends BaseContinuation implements Stateful {
  public DefaultLifecycleStage(MessagePrototype part) {
    super(part);
  }
}
