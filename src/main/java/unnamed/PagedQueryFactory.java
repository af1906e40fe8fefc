package unnamed;

/**
 * Opens pages of a shared BillingItemLoader.
 * <p>
 * The loader state is read without notifying snapshot read observers.
 */
public final class PagedQueryFactory {
    public final BillingItemLoader container;

    public PagedQueryFactory(BillingItemLoader container) {
        this.container = container;
    }

    /**
     * Opens the page with the given index.
     */
    public final LazyListMeasurer.Page openPage(int pageIndex) {
        BillingItemLoader parameters = container;
        StateSnapshot snapshot = StateSnapshot.Companion.getCurrentThreadSnapshot();
        // The observer is captured before the switch so the finally block can restore it with the
        // previous snapshot.
        ReadObserver readObserver = snapshot != null ? snapshot.getReadObserver() : null;
        StateSnapshot previous = StateSnapshot.Companion.makeCurrentNonObservable(snapshot);
        LoaderState state;
        try {
            state = (LoaderState) parameters.itemsState.getValue();
        } finally {
            // Runs even if getValue throws, so the thread never stays in the non-observable
            // snapshot.
            StateSnapshot.Companion.restoreNonObservable(snapshot, previous, readObserver);
        }

        // Only the cursor read above is passed on. A null state throws NullPointerException here.
        return parameters.pageFactory.create(pageIndex, state.cursor, parameters.config, new UnitResultFunction());
    }
}
