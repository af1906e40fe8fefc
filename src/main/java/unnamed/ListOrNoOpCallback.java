/*
 * Maps one argument by kind: kind 0 null-checks a List and returns the empty list whatever its
 * contents, and any other kind casts to Offset and returns Unit.
 */
package unnamed;

import java.util.List;
import androidx.compose.ui.geometry.Offset;
import kotlin.Unit;

public final class ListOrNoOpCallback implements Lambda1 {
    public final int kind;

    public ListOrNoOpCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((List) obj).getClass();
                return EmptyList.INSTANCE;
            default:
                Offset offset = (Offset) obj;
                return Unit.INSTANCE;
        }
    }
}
