package unnamed;

public final class ToolbarLayoutMeasurer implements bbh {
    public ToolbarLayoutMeasurer(
            qgp headerPlaceable,
            qgp backgroundPlaceable,
            qgp actionPlaceable,
            int height,
            awy alignment,
            tlv measureScope,
            int toolbarHeight,
            int verticalOffset,
            qgp footerPlaceable,
            w0g badge,
            qgp badgePlaceable,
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
        qgp.a scope = (qgp.a) obj;
        qgp.a.h(scope, headerPlaceable, 0, 0);

        scope.g(
                backgroundPlaceable,
                0,
                0,
                0.0f
        );

        qgp actionPlaceable =
                this.actionPlaceable;

        int actionWidth =
                actionPlaceable.a_4;

        int totalWidth =
                height;

        int horizontalSpace =
                totalWidth - actionWidth;

        tlv measureScope =
                this.measureScope;

        kyj layoutDir =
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

        int centeredX =
                (start - end) / 2;

        int toolbarY =
                toolbarHeight
                        - verticalOffset;

        qgp actionDrawScope =
                this.actionPlaceable;

        scope.g(
                actionDrawScope,
                centeredX,
                toolbarY,
                0.0f
        );

        scope.g(
                footerPlaceable,
                0,
                toolbarHeight
                        - footerPlaceable.b,
                0.0f
        );

        w0g badgeEntry =
                badge;

        if (badgeEntry != null) {
            int badgeX =
                    badgeEntry.a;

            Integer badgeOffset =
                    this.badgeOffset;

            badgeOffset.getClass();

            int badgeY =
                    toolbarHeight
                            - badgeOffset.intValue();

            qgp badgePlaceable =
                    this.badgePlaceable;

            scope.g(
                    badgePlaceable,
                    badgeX,
                    badgeY,
                    0.0f
            );
        }

        return jvx.a;
    }

    public final qgp headerPlaceable;
    public final qgp backgroundPlaceable;
    public final qgp actionPlaceable;
    public final int height;
    public final awy alignment;
    public final tlv measureScope;
    public final int toolbarHeight;
    public final int verticalOffset;
    public final qgp footerPlaceable;
    public final w0g badge;
    public final qgp badgePlaceable;
    public final Integer badgeOffset;
}
