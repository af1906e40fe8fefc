/*
 * Holds one measured item of a lazy layout: its child placeables, its packed size and, once
 * positioned, its packed offset, and it places those children into a PlacementScope. The
 * constructor takes the main-axis size from the largest child and packs the cross and main sizes
 * into one long. setPosition must run before place: it records the layout's main size, builds the
 * offset (mirrored for right-to-left) and sets the main-axis bounds that place checks animated
 * children against. The short-named overrides hand these values to the surrounding layout code.
 */
package unnamed;

import java.util.List;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.foundation.internal.InlineClassHelperKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimation;

public final class LazyMeasuredItem implements f2k, u5k {
    /**
     * Both bounds are written by setPosition: the minimum is the negated before-padding, and the
     * maximum is the layout's main size plus the after-padding.
     */
    public int minMainAxisOffset;
    public int maxMainAxisOffset;
    /**
     * Set by k() and read by h(); no code here clears it.
     */
    public boolean marked;
    public final int index;
    public final Object key;
    public final boolean isVertical;
    public final int crossAxisSize;
    public final LayoutDirection layoutDirection;
    public final int beforeContentPadding;
    public final int afterContentPadding;
    public final List<Placeable> placeables;
    public final long visualOffset;
    public final Object contentType;
    /**
     * Looked up per child index and key in place. A null result means that child is placed without
     * animation.
     */
    public final s4k<LazyMeasuredItem> animator;
    public final long constraints;
    public final int lane;
    public final int span;

    // Integer.MIN_VALUE until setPosition() has been called
    public int mainAxisLayoutSize;
    public final int mainAxisSize;
    public final int mainAxisSizeWithSpacings;

    // cross axis size and main axis size packed as (width << 32) | height
    public final long size;

    // (x << 32) | (y & 0xFFFFFFFF)
    public long offset;
    /**
     * Both stay -1 unless setPosition receives other values, and f() always passes -1.
     */
    public int row;
    public int column;

    public LazyMeasuredItem() {
        throw null;
    }

    public LazyMeasuredItem(int index, Object key, int crossAxisSize, int mainAxisSpacing,
                            LayoutDirection layoutDirection, int beforeContentPadding, int afterContentPadding,
                            List<Placeable> placeables, long visualOffset, Object contentType,
                            s4k<LazyMeasuredItem> animator, long constraints, int lane, int span) {
        this.index = index;
        this.key = key;
        // Fixed to true, so every isVertical check in this class takes the vertical branch.
        this.isVertical = true;
        this.crossAxisSize = crossAxisSize;
        this.layoutDirection = layoutDirection;
        this.beforeContentPadding = beforeContentPadding;
        this.afterContentPadding = afterContentPadding;
        this.placeables = placeables;
        this.visualOffset = visualOffset;
        this.contentType = contentType;
        this.animator = animator;
        this.constraints = constraints;
        this.lane = lane;
        this.span = span;
        this.mainAxisLayoutSize = Integer.MIN_VALUE;
        // The main-axis size is the largest child extent, and it stays 0 when there are no
        // placeables. For example, children of 40 and 60 give 60.
        int childCount = placeables.size();
        int maxSize = 0;

        for (int i = 0; i < childCount; i++) {
            Placeable placeable = placeables.get(i);
            int placeableSize;
            if (isVertical) {
                placeableSize = placeable.b;
            } else {
                placeableSize = placeable.a_4;
            }
            maxSize = Math.max(maxSize, placeableSize);
        }

        this.mainAxisSize = maxSize;
        // Spacing may be negative, so the sum is clamped at 0. Spacing 8 with size 60 gives 68,
        // while spacing -100 gives 0.
        int withSpacings = mainAxisSpacing + mainAxisSize;
        int coercedSize;
        if (withSpacings >= 0) {
            coercedSize = withSpacings;
        } else {
            coercedSize = 0;
        }
        this.mainAxisSizeWithSpacings = coercedSize;

        long packed;
        // When vertical, the cross size goes in the high half and the main size in the low half.
        // For example, cross 100 and main 60 give (100 << 32) | 60.
        if (isVertical) {
            packed = (long) crossAxisSize << 32 | 0xffffffffL & mainAxisSize;
        } else {
            packed = crossAxisSize & 0xffffffffL | (long) mainAxisSize << 32;
        }

        this.size = packed;
        // Offset, row and column hold placeholder values until setPosition overwrites them.
        this.offset = 0L;
        this.row = -1;
        this.column = -1;
    }

    @Override
    public long a() {
        return this.size;
    }

    @Override
    public int b() {
        return this.placeables.size();
    }

    @Override
    public long c() {
        return this.offset;
    }

    @Override
    public int d() {
        return this.lane;
    }

    @Override
    public int e() {
        return this.span;
    }

    @Override
    public void f(int mainAxisOffset, int crossAxisOffset, int layoutWidth, int layoutHeight) {
        // Positions the item without grid coordinates, which leaves row and column at -1.
        this.setPosition(mainAxisOffset, crossAxisOffset, layoutWidth, layoutHeight, -1, -1);
    }

    @Override
    public long g() {
        return this.constraints;
    }

    @Override
    public int getColumn() {
        return this.column;
    }

    @Override
    public int getIndex() {
        return this.index;
    }

    @Override
    public Object getKey() {
        return this.key;
    }

    @Override
    public int getRow() {
        return this.row;
    }

    @Override
    public boolean h() {
        return this.marked;
    }

    @Override
    public boolean i() {
        return this.isVertical;
    }

    @Override
    public int j() {
        return this.mainAxisSizeWithSpacings;
    }

    @Override
    public void k() {
        this.marked = true;
    }

    @Override
    public Object l(int index) {
        return this.placeables.get(index).b();
    }

    @Override
    public long m(int index) {
        // Every index gets the same item-wide offset.
        return this.offset;
    }

    /**
     * Takes the main-axis half of a packed offset, which is the low 32 bits when vertical,
     * matching how setPosition packs it. For example, (380 << 32) | 120 yields 120.
     */
    public final int extractMainAxis(long offset) {
        int mainAxis;
        if (isVertical) {
            mainAxis = (int) (offset & 0xffffffffL);
        } else {
            mainAxis = (int) (offset >> 32);
        }
        return mainAxis;
    }

    /**
     * Places every placeable of this item, applying a running placement animation if there is one.
     */
    public final void place(Placeable.PlacementScope scope, boolean isLookingAhead) {
        if (mainAxisLayoutSize == Integer.MIN_VALUE) {
            InlineClassHelperKt.throwIllegalArgumentException("position() should be called first");
        }

        List<Placeable> placeables = this.placeables;
        int count = placeables.size();

        for (int i = 0; i < count; i++) {
            Placeable placeable = placeables.get(i);
            int minOffset;
            if (isVertical) {
                // A child's lower bound is lowered by its own extent, so it counts as out of range
                // only once it is wholly before the start. With a bound of -16 and an extent of
                // 60, this gives -76.
                minOffset = minMainAxisOffset - placeable.b;
            } else {
                minOffset = minMainAxisOffset - placeable.a_4;
            }
            int maxOffset = maxMainAxisOffset;
            long position = offset;

            LazyLayoutItemAnimation placementAnimation = animator.a(i, key);
            aqh layer;
            if (placementAnimation != null) {
                if (isLookingAhead) {
                    // During lookahead only the current position is stored in r, and no animated
                    // offset is applied.
                    placementAnimation.r = position;
                } else {
                    long rawOffset;
                    // If r equals the sentinel tested here, the current position is used as the
                    // base instead.
                    if (!v7j.b(placementAnimation.r, 9223372034707292159L)) {
                        rawOffset = placementAnimation.r;
                    } else {
                        rawOffset = position;
                    }
                    // The target comes from the base offset and the animation's current q value
                    // through v7j.d. Only the main-axis parts are compared with the bounds below.
                    long targetOffset = v7j.d(rawOffset, ((v7j) placementAnimation.q.getValue()).a);
                    // the animation is dropped when both offsets lie beyond the same bound
                    if (extractMainAxis(position) <= minOffset && extractMainAxis(targetOffset) <= minOffset
                            || extractMainAxis(position) >= maxOffset && extractMainAxis(targetOffset) >= maxOffset) {
                        placementAnimation.b();
                    }
                    // The animated target replaces the position even when the animation was just
                    // stopped above.
                    position = targetOffset;
                }
                layer = placementAnimation.n;
            } else {
                layer = null;
            }

            // visualOffset is applied on top of the possibly animated position. Outside lookahead,
            // the animation also keeps this final value in m.
            long finalOffset = v7j.d(position, visualOffset);
            if (!isLookingAhead && placementAnimation != null) {
                placementAnimation.m = finalOffset;
            }
            // Children that have an animation layer go through the layer-taking placement calls,
            // and the others use the plain calls. Each kind has its own vertical and horizontal
            // form.
            if (isVertical) {
                if (layer != null) {
                    Placeable.PlacementScope.b(scope, placeable);
                    placeable.Y(
                            v7j.d(finalOffset, placeable.e_3),
                            0.0F,
                            layer
                    );
                } else {
                    Placeable.PlacementScope.p(scope, placeable, finalOffset);
                }
            } else if (layer != null) {
                Placeable.PlacementScope.m(scope, placeable, finalOffset, layer);
            } else {
                Placeable.PlacementScope.l(scope, placeable, finalOffset);
            }
        }
    }

    public final void setPosition(int mainAxisOffset, int crossAxisOffset, int layoutWidth, int layoutHeight,
                                  int row, int column) {
        // The main layout size is the height when vertical and the width otherwise; the cross size
        // is the other one.
        int mainLayoutSize;
        if (isVertical) {
            mainLayoutSize = layoutHeight;
        } else {
            mainLayoutSize = layoutWidth;
        }
        mainAxisLayoutSize = mainLayoutSize;
        int crossLayoutSize = layoutWidth;
        if (!isVertical) {
            crossLayoutSize = layoutHeight;
        }

        // Right-to-left mirrors the cross offset within the layout width. Width 500, offset 20 and
        // cross size 100 give 380.
        if (isVertical && layoutDirection == LayoutDirection.Rtl) {
            crossAxisOffset = crossLayoutSize - crossAxisOffset - crossAxisSize;
        }

        long high;
        long low;
        if (isVertical) {
            high = (long) crossAxisOffset << 32;
            low = mainAxisOffset;
        } else {
            high = (long) mainAxisOffset << 32;
            low = crossAxisOffset;
        }

        // The low half is masked so that a negative main offset such as -16 does not fill the high
        // half with sign bits.
        offset = low & 0xffffffffL | high;

        this.row = row;
        this.column = column;

        // The bounds reach past the layout by the paddings. Paddings 16 and 24 with height 800
        // give a range of -16 to 824.
        minMainAxisOffset = -beforeContentPadding;
        maxMainAxisOffset = mainLayoutSize + afterContentPadding;
    }
}
