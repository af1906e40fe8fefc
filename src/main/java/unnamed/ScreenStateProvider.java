package unnamed;

public final class ScreenStateProvider implements TriFunction {
    public final PlayerState playerState;

    public ScreenStateProvider(PlayerState playerState) {
        this.playerState = playerState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier4 modifier4 = (Modifier4) obj;
        Composer composer = (Composer) obj2;
        ((Integer) obj3).intValue();
        composer.z(-1914520728);
        Density2 density2 = (Density2) composer.x(CompositionLocals.localDensity);
        // A new drag state is made only when the slot holds the empty marker, so later passes
        // reuse the stored one.
        Object remembered = composer.p();
        Composer.a.a empty = Composer.a.a;
        if (remembered == empty) {
            // The offset starts at zero.
            remembered = StateFactory.mutableStateOf(new DragEvent2(0L));
            composer.G(remembered);
        }
        MutableState mutableState = (MutableState) remembered;
        PlayerState playerState = this.playerState;
        // The getter is rebuilt when the player state changes, so it never keeps an old player.
        boolean playerChanged = composer.q(playerState);
        Object getter = composer.p();
        if (playerChanged || getter == empty) {
            getter = new OffsetGetter(playerState, mutableState);
            composer.G(getter);
        }
        ThunkCallback thunkCallback = (ThunkCallback) getter;
        // Likewise the setter is rebuilt when the density changes.
        boolean densityChanged = composer.y(density2);
        Object setter = composer.p();
        if (densityChanged || setter == empty) {
            setter = new OffsetSetter(density2, mutableState);
            composer.G(setter);
        }
        SingleParamCallback singleParamCallback = (SingleParamCallback) setter;
        StateSpec spec = ScreenStateDefaults.spec;
        // Getter and setter wrap the same mutable state object.
        OffsetModifierElement element = new OffsetModifierElement(thunkCallback, singleParamCallback);
        Modifier4 result = ModifierElements.attach(modifier4, InputKeys.DEFAULT, element);
        composer.g();
        return result;
    }
}
