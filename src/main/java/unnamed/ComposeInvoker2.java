package unnamed;

public final class ComposeInvoker2 implements pbh {
    public final ItemProvider2 provider;
    public final int index;
    public final Object key;

    public ComposeInvoker2(int i, ItemProvider2 itemProvider2, Object obj) {
        this.provider = itemProvider2;
        this.index = i;
        this.key = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        pzc composer = (pzc) obj;
        int intValue = (Integer) obj2;
        if (composer.m(intValue & 1, (intValue & 3) != 2)) {
            this.provider.bindItem(this.index, this.key, composer, 0);
        } else {
            composer.f();
        }
        return UnitValue.UNIT;
    }
}
