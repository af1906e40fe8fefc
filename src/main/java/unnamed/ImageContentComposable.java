package unnamed;

public final class ImageContentComposable implements pbh {
    public final zah callback;

    public ImageContentComposable(zah callback) {
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        pzc composer = (pzc) obj;
        int intValue = (Integer) obj2;
        if (composer.m(intValue & 1, (intValue & 3) != 2)) {
            TemplateCreateScreens.templateImage(t6p.a(2131231140, composer, 0), 0.0f, 0.0f, this.callback, composer, 8);
        } else {
            composer.f();
        }
        return jvx.a;
    }
}
