package unnamed;

public final class ComposeScreenContent2 implements pbh {
    public final f4v content;
    public final ImagePagerState theme;

    public ComposeScreenContent2(f4v content, ImagePagerState theme) {
        this.content = content;
        this.theme = theme;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        pzc composer = (pzc) obj;
        int i = (Integer) obj2;
        if (composer.m(i & 1, (i & 3) != 2)) {
            Object p = composer.p();
            if (p == pzc.a.a) {
                p = new StateHolder();
                composer.G(p);
            }
            NoteAttachmentsKt.renderImagesPreviewPager(false, false, content, theme, (SingleParamCallback) p, null, composer, 29104, 33);
        } else {
            composer.f();
        }
        return UnitValue.UNIT;
    }
}
