/*
 * On any item change, rebinds the holder to the row state; the boolean is ignored.
 */
package unnamed;

public final class RowStateListener implements RowState.Listener {
    @Override // unnamed.RowState.Listener
    public final void onItemChanged(RowState.Holder holder, RowState rowState, boolean z) {
        holder.bind(rowState);
    }
}
