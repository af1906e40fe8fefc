package unnamed;

public final class BooleanFlagLambda implements pbh {
    public final boolean flag;
    public final ThunkCallback callback;

    public BooleanFlagLambda(boolean z, ThunkCallback thunkCallback, int i) {
        this.flag = z;
        this.callback = thunkCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        pzc composer = (pzc) obj;
        ((Integer) obj2).getClass();
        int flags = Bits.updateFlags(1);
        SkillCreateKt.moreMenuButton(this.flag, this.callback, composer, flags);
        return UnitValue.UNIT;
    }
}
