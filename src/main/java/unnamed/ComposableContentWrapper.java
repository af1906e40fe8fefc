package unnamed;

public final class ComposableContentWrapper implements Function2 {
    public final SidebarAd content;
    public final ThunkCallback header;
    public final ThunkCallback footer;
    public final ThunkCallback body;

    /**
     * Arguments are stored one name over: content holds onAdClick, header holds content, footer
     * holds header and body holds footer. flags is ignored.
     */
    public ComposableContentWrapper(SidebarAd onAdClick, ThunkCallback content, ThunkCallback header, ThunkCallback footer, int flags) {
        this.content = onAdClick;
        this.header = content;
        this.footer = header;
        this.body = footer;
    }

    @Override
    public final Object invoke(Object obj, Object changedArg) {
        Composer composer = (Composer) obj;
        ((Integer) changedArg).getClass();
        int changed = Bits.changedFlags(1);
        SidebarDesktopGuide.DismissibleSidebarPlacementBanner(content, header, footer, body, composer, changed);
        return UnitValue.UNIT;
    }
}
