/*
 * Single-method interface whose getCallerFrame returns another instance of the same interface.
 */
package unnamed;

public interface CallerFrameProvider {
    public abstract CallerFrameProvider getCallerFrame();
}
