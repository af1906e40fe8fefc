/*
 * Adds nothing to AbstractRequestAdapter; the constructor only forwards the RequestConfig.
 */
package unnamed;

public final class WrappedRequestAdapter2 extends AbstractRequestAdapter {
    public WrappedRequestAdapter2(final RequestConfig requestConfig) {
        super(requestConfig);
    }
}
