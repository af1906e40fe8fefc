package unnamed;

public final class ScopedComposable implements rbh {
    public final x2j $borderStroke;
    public final boolean $enabled;
    public final boolean $outlined;
    public final bqr $padding;
    public final zah $shape;

    public ScopedComposable(x2j indication, boolean z, boolean z2, bqr role, zah action) {
        this.$borderStroke = indication;
        this.$enabled = z;
        this.$outlined = z2;
        this.$padding = role;
        this.$shape = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        pzc composer = (pzc) obj2;
        composer.z(-1525724089);
        Object remembered = composer.p();
        if (remembered == pzc.a.a) {
            remembered = new j3m();
            composer.G(remembered);
        }
        i3m interactionSource = (i3m) remembered;
        zxl indicated = z2j.a(zxl.a.a, interactionSource, this.$borderStroke);
        bqr role = this.$padding;
        zah action = this.$shape;
        boolean z = this.$enabled;
        boolean z2 = this.$outlined;
        zxl add = indicated.a0(new vxs(z, interactionSource, null, false, z2, role, action));
        composer.g();
        return add;
    }
}
