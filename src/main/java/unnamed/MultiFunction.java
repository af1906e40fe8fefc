/*
 * A Function1 whose behaviour depends on kind. Kind 0 takes a pointer offset and returns Unit; any
 * other kind maps a Context through LanguageOption.bulgarianLocalized.
 */
package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MultiFunction implements Function1 {
    public final int kind;

    public MultiFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    PointerOffset offset = (PointerOffset) obj;
                    return Unit.INSTANCE;
                }
            default:
                return LanguageOption.bulgarianLocalized((Context) obj);
        }
    }
}
