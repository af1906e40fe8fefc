/*
 * Wraps a WrapperTarget by handing it to WrapperBase, adding nothing itself.
 */
package unnamed;

public final class ApiCallbackWrapper extends WrapperBase {
    public ApiCallbackWrapper(WrapperTarget target) {
        super(target);
    }
}
