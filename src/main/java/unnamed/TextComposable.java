package unnamed;

public final class TextComposable implements pbh {
    public final boolean $enabled;
    public final int $index;
    public final boolean $isChecked;

    public TextComposable(boolean z, boolean z2, int i) {
        this.$isChecked = z;
        this.$enabled = z2;
        this.$index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        pzc composer = (pzc) obj;
        int changed = (Integer) obj2;
        if (composer.m(changed & 1, (changed & 3) != 2)) {
            if (this.$isChecked) {
                composer.z(-583752305);
                AskUserInputUi.renderCheckbox(this.$enabled, composer, 0);
                composer.g();
            } else {
                composer.z(-583662033);
                AskUserInputUi.renderText(String.valueOf(this.$index + 1), composer, 0);
                composer.g();
            }
        } else {
            composer.f();
        }
        return UnitValue.UNIT;
    }
}
