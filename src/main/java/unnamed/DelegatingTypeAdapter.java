/*
 * Answers source-group and source lookups by mapping the request through RequestMapper, locating
 * it in the delegate SlotStorage and reading that slot.
 */
package unnamed;

public final class DelegatingTypeAdapter extends ChildSourceInfoCollector
{
    public final SlotStorage delegate;
    
    public DelegatingTypeAdapter(final SlotStorage delegate) {
        this.delegate = delegate;
    }
    
    @Override
    public final int getSourceGroup(final Request3 request3) {
        final Request3 mapped = RequestMapper.map(request3);
        final SlotStorage delegate = this.delegate;
        // locate runs on the mapped request, not the original, so both methods resolve the same
        // slot for a given request.
        return delegate.sourceGroupAt(delegate.locate(mapped));
    }
    
    @Override
    public final TreeNode resolveSource(final Request3 request3) {
        final Request3 mapped = RequestMapper.map(request3);
        final SlotStorage delegate = this.delegate;
        return delegate.sourceAt(delegate.locate(mapped));
    }
}
