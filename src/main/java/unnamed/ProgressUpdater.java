package unnamed;

public final class ProgressUpdater implements pbh {
    public final ShareImageSheetState target;
    public final boolean animated;
    public final float progress;

    public ProgressUpdater(ShareImageSheetState shareImageSheetState, float f, boolean z, int i) {
        this.target = shareImageSheetState;
        this.progress = f;
        this.animated = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        pzc composer = (pzc) obj;
        ((Integer) obj2).getClass();
        int i = pmq.b(1);
        ShareImageUi.drawSharePreview(this.target, this.progress, this.animated, composer, i);
        return jvx.a;
    }
}
