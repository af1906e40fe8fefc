package unnamed;

public final class HeaderPlacement implements pbh {

    public final zxl modifier;
    public final String title;
    public final zah leading;
    public final zah trailing;

    public HeaderPlacement(
            zxl modifier,
            String title,
            zah leading,
            zah trailing,
            int changed
    ) {
        this.modifier = modifier;
        this.title = title;
        this.leading = leading;
        this.trailing = trailing;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        pzc c = (pzc) composer;

        ((Integer) changed).getClass();

        int i =
                pmq.b(1);

        zxl modifier =
                this.modifier;

        String title =
                this.title;

        zah leading =
                this.leading;

        zah trailing =
                this.trailing;

        TemplateCreateScreens.TemplateCard(
                modifier,
                title,
                leading,
                trailing,
                c,
                i
        );

        return jvx.a;
    }
}
