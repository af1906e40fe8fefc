/*
 * Places a toolbar's children inside a layout placement scope: the header and background at the
 * origin, an action element centred horizontally and offset vertically, a footer positioned from
 * the toolbar height, and an optional badge. All inputs are captured at construction, and invoke
 * only reads them.
 */
package unnamed;

import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ToolbarLayoutMeasurer implements Function1 {
    public ToolbarLayoutMeasurer(
            Placeable headerPlaceable,
            Placeable backgroundPlaceable,
            Placeable actionPlaceable,
            int height,
            awy alignment,
            tlv measureScope,
            int toolbarHeight,
            int verticalOffset,
            Placeable footerPlaceable,
            w0g badge,
            Placeable badgePlaceable,
            Integer badgeOffset
    ) {
        super();
        this.headerPlaceable = headerPlaceable;
        this.backgroundPlaceable = backgroundPlaceable;
        this.actionPlaceable = actionPlaceable;
        this.height = height;
        this.alignment = alignment;
        this.measureScope = measureScope;
        this.toolbarHeight = toolbarHeight;
        this.verticalOffset = verticalOffset;
        this.footerPlaceable = footerPlaceable;
        this.badge = badge;
        this.badgePlaceable = badgePlaceable;
        this.badgeOffset = badgeOffset;
    }

    @Override
    public final Object invoke(Object obj) {
        Placeable.PlacementScope scope = (Placeable.PlacementScope) obj;
        // The header goes through the static h helper, and the other children go through scope.g
        // with 0.0f as the last argument.
        Placeable.PlacementScope.h(scope, headerPlaceable, 0, 0);

        scope.g(
                backgroundPlaceable,
                0,
                0,
                0.0f
        );

        Placeable actionPlaceable =
                this.actionPlaceable;

        int actionWidth =
                actionPlaceable.a_4;

        int totalWidth =
                height;

        // The field named height serves here as the total width; subtracting the action's a_4
        // gives the free horizontal space.
        int horizontalSpace =
                totalWidth - actionWidth;

        tlv measureScope =
                this.measureScope;

        LayoutDirection layoutDir =
                measureScope.getLayoutDirection();

        awy delegate =
                alignment;

        int start =
                delegate.d(
                        measureScope,
                        layoutDir
                );

        start += horizontalSpace;

        int end =
                delegate.a(
                        measureScope,
                        measureScope.getLayoutDirection()
                );

        // Worked example: height 300 and a_4 100 give a space of 200; if d returns 16 and a
        // returns 16, start is 216 and x is (216 - 16) / 2 = 100. Integer division rounds toward
        // zero.
        int centeredX =
                (start - end) / 2;

        // The vertical position is the toolbar height less the offset, for example 56 - 8 = 48.
        int toolbarY =
                toolbarHeight
                        - verticalOffset;

        Placeable actionDrawScope =
                this.actionPlaceable;

        scope.g(
                actionDrawScope,
                centeredX,
                toolbarY,
                0.0f
        );

        // The footer's y is toolbarHeight minus the footer's b value, for example 56 - 10 = 46.
        scope.g(
                footerPlaceable,
                0,
                toolbarHeight
                        - footerPlaceable.b,
                0.0f
        );

        w0g badgeEntry =
                badge;

        // Without a badge entry nothing more is placed. With one, badgeOffset must be non-null, or
        // getClass throws NullPointerException.
        if (badgeEntry != null) {
            int badgeX =
                    badgeEntry.a;

            Integer badgeOffset =
                    this.badgeOffset;

            badgeOffset.getClass();

            // The badge's x comes from the entry's a field, and its y is toolbarHeight less the
            // offset.
            int badgeY =
                    toolbarHeight
                            - badgeOffset.intValue();

            Placeable badgePlaceable =
                    this.badgePlaceable;

            scope.g(
                    badgePlaceable,
                    badgeX,
                    badgeY,
                    0.0f
            );
        }

        return Unit.INSTANCE;
    }

    public final Placeable headerPlaceable;
    public final Placeable backgroundPlaceable;
    public final Placeable actionPlaceable;
    public final int height;
    public final awy alignment;
    public final tlv measureScope;
    public final int toolbarHeight;
    public final int verticalOffset;
    public final Placeable footerPlaceable;
    public final w0g badge;
    public final Placeable badgePlaceable;
    public final Integer badgeOffset;
}
