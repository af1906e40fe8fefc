/*
 * Rebalances child views between two containers of a TaskExecutor3 against the anchor's inner
 * width. run() first moves every child of visibleContainer except its last into the front of
 * overflowContainer, keeping their order. It then sums the width of overflowView and of each
 * overflow child except the last. If the sum is too wide, the more button is shown and counted,
 * and chips are taken from the front of overflowContainer until the sum fits; those chips are then
 * put back before visibleContainer's last child. If the sum fits, animator may be started instead.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public final class ChipRowLayouter implements Runnable {

    public final TaskExecutor3 owner;

    public ChipRowLayouter(TaskExecutor3 owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        TaskExecutor3 owner = this.owner;
        ValueAnimator animator = owner.animator;
        View moreButton = owner.moreButton;
        View anchor = owner.anchor;
        ViewGroup visibleContainer = owner.visibleContainer;
        ViewGroup overflowContainer = owner.overflowContainer;

        // Nothing happens unless both containers exist.
        if (overflowContainer != null && visibleContainer != null) {
            // Width left for children: the anchor's width minus its left and right padding.
            int availableWidth = anchor.getWidth() - anchor.getPaddingLeft() - anchor.getPaddingRight();
            int overflowVisibility;

            while(true) {
                // The loop leaves only from this branch, which runs once, after visibleContainer
                // is down to its last child.
                if (visibleContainer.getChildCount() <= 1) {
                    if (moreButton != null) {
                        moreButton.setVisibility(View.GONE);
                    }

                    int reservedWidth = TaskExecutor3.measureWidth(owner.overflowView);
                    // Number of overflow children minus one; the last overflow child is left out
                    // of both the width sum and the chips that can move.
                    overflowVisibility = overflowContainer.getChildCount() - 1;

                    int childIndex;
                    for(childIndex = 0; childIndex < overflowVisibility; ++childIndex) {
                        reservedWidth += TaskExecutor3.measureWidth(overflowContainer.getChildAt(childIndex));
                    }

                    // Example: available 300, overflowView 100, chips 80, 90 and 70 give a sum of
                    // 340. Adding a 40-wide more button makes 380. Removing the 80 chip gives 300,
                    // which fits, so only the first chip moves.
                    if (reservedWidth > availableWidth) {
                        if (moreButton != null) {
                            moreButton.setVisibility(View.VISIBLE);
                            reservedWidth += TaskExecutor3.measureWidth(moreButton);
                        }

                        List<View> chipsToMove = new ArrayList();

                        for(childIndex = 0; childIndex < overflowVisibility; ++childIndex) {
                            View chipView = overflowContainer.getChildAt(childIndex);
                            reservedWidth -= TaskExecutor3.measureWidth(chipView);
                            chipsToMove.add(chipView);
                            if (reservedWidth <= availableWidth) {
                                break;
                            }
                        }

                        // removeViews(0, n) is correct because the chips collected are exactly the
                        // first n overflow children.
                        if (!chipsToMove.isEmpty()) {
                            overflowContainer.removeViews(0, chipsToMove.size());

                            for(childIndex = 0; childIndex < chipsToMove.size(); ++childIndex) {
                                // Inserting at count minus one keeps visibleContainer's last child
                                // at the end and the moved chips in their original order.
                                int indexToInsert = visibleContainer.getChildCount() - 1;
                                visibleContainer.addView((View)chipsToMove.get(childIndex), indexToInsert);
                            }
                        }

                        return;
                    }

                    View indicator = owner.indicator;
                    // Visibility 0 is View.VISIBLE; fadeAnimator is cancelled before animator
                    // starts, and neither is touched if animator has already started.
                    if (indicator != null && indicator.getVisibility() == 0) {
                        if (!animator.isStarted()) {
                            owner.fadeAnimator.cancel();
                            animator.start();
                        }
                    }
                    break;
                }

                // Moves the second-to-last visible child to the front of overflowContainer, so
                // repeated passes keep the original order.
                overflowVisibility = visibleContainer.getChildCount() - 2;
                View chipViewx = visibleContainer.getChildAt(overflowVisibility);
                visibleContainer.removeViewAt(overflowVisibility);
                overflowContainer.addView(chipViewx, 0);
            }
        }
    }
}
