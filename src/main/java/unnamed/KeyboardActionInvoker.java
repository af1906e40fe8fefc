package unnamed;

import com.lorleto.prirelia.keyboard.ime.PrireLiaKeyboardContentKt;

public final class KeyboardActionInvoker implements pbh {
    public final zah primaryAction;
    public final zah secondaryAction;
    public final zxl modifier;
    public final int $changed;

    public KeyboardActionInvoker(int i, zah primaryAction, zah secondaryAction, zxl modifier) {
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.modifier = modifier;
        this.$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        pzc composer = (pzc) obj;
        ((Integer) obj2).getClass();
        PrireLiaKeyboardContentKt.HintBubble(pmq.b(this.$changed | 1), composer, this.primaryAction, this.secondaryAction, this.modifier);
        return jvx.a;
    }
}
