/*
 * Maps a request through RequestMapper and finds its index in the paging source's store, then
 * returns either the source's group for that index or the store's node at it.
 */
package unnamed;

public final class DelegatingAdapter extends ChildSourceInfoCollector {
    public final PagingSource source;

    public DelegatingAdapter(PagingSource source) {
        this.source = source;
    }

    @Override
    public final int getSourceGroup(Request3 request) {
        PagingSource source = this.source;
        return source.groupOf(source.store.indexOf(RequestMapper.map(request)));
    }

    @Override
    public final TreeNode resolveSource(Request3 request) {
        RecordStore recordStore = this.source.store;
        return recordStore.nodeAt(recordStore.indexOf(RequestMapper.map(request)));
    }
}
