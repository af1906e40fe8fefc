package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextComposable implements Function2 {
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
        Composer composer = (Composer) obj;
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
        return Unit.INSTANCE;
    }
}
