package unnamed;

/**
 * Re-invokes SearchDivider with the captured value and colour; pmq.b(1) supplies the flags, not
 * the incoming mask.
 */
public final class IconContent2 implements pbh {
    public final long color;
    public final int value;

    public IconContent2(int changed, int value, long color) {
        this.color = color;
        this.value = value;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        pzc composer = (pzc) composerObj;
        ((Integer) changedObj).intValue();
        SearchUiKt.SearchDivider(pmq.b(1), this.value, this.color, composer);
        return jvx.a;
    }
}
