/*
 * Answers page questions for a paged layout by reading the PageLayout held by a BillingItemLoader.
 * Each method reads the current layout afresh, so the answers follow the loader's latest state.
 */
package unnamed;

import androidx.compose.foundation.gestures.Orientation;

public final class PagerLayoutAdapter implements i4k {
    public final BillingItemLoader loader;

    public PagerLayoutAdapter(BillingItemLoader billingItemLoader) {
        this.loader = billingItemLoader;
    }

    @Override
    public final int getPageCount() {
        return this.loader.getPageLayout().getPageCount();
    }

    @Override
    public final int getStartIndex() {
        // A negative first index is clamped to 0.
        return Math.max(0, this.loader.getFirstIndex());
    }

    @Override
    public final int getColumnCount() {
        BillingItemLoader billingItemLoader = this.loader;
        // An empty set of visible pages gives 0 columns, which matches hasContent returning false.
        if (billingItemLoader.getPageLayout().getVisiblePages().isEmpty()) {
            return 0;
        }
        PageLayout layout = billingItemLoader.getPageLayout();
        // The viewport size packs two ints into one long. A vertical layout uses the low 32 bits
        // and any other orientation uses the high 32 bits.
        int b = layout.getOrientation() == Orientation.Vertical ? (int) (layout.getViewportSize() & 4294967295L) : (int) (layout.getViewportSize() >> 32);
        int a = PageLayouts.pageSize(billingItemLoader.getPageLayout());
        // For example, an extent of 1000 with page size 300 gives 3. A page size of 0, or a page
        // larger than the extent (such as 2000), falls back to 1.
        if (a != 0 && b / a >= 1) {
            return b / a;
        }
        return 1;
    }

    @Override
    public final boolean hasContent() {
        return !this.loader.getPageLayout().getVisiblePages().isEmpty();
    }

    @Override
    public final int getLastIndex() {
        // Caps the last visible page index at pageCount minus 1.
        return Math.min(getPageCount() - 1, CollectionUtils2.lastElement(this.loader.getPageLayout().getVisiblePages()).getIndex());
    }
}
