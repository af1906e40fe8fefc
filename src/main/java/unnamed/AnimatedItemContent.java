package unnamed;

public final class AnimatedItemContent implements pbh {
    public final Modifier4 modifier;
    public final Object key;
    public final PagerItem item;
    public final ItemPlacementAnimator animator;
    public final jic content;
    public final int defaults;

    public AnimatedItemContent(Modifier4 modifier, Object key, PagerItem item, ItemPlacementAnimator animator, jic content, int changed, int defaults) {
        this.modifier = modifier;
        this.key = key;
        this.item = item;
        this.animator = animator;
        this.content = content;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        pzc composer = (pzc) obj;
        ((Integer) obj2).getClass();
        int mask = Bits.mask(29185);
        PageTransitionKt.AnimatedItem(this.modifier, this.key, this.item, this.animator, this.content, composer, mask, this.defaults);
        return UnitValue.UNIT;
    }
}
