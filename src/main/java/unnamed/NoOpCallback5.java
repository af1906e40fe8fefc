/*
 * Accepts an Offset, checking only its type, and returns Unit with no other effect.
 */
package unnamed;

import androidx.compose.ui.geometry.Offset;
import kotlin.Unit;

public final class NoOpCallback5 implements Lambda1 {
    @Override
    public final Object invoke(Object obj) {
        Offset offset = (Offset) obj;
        return Unit.INSTANCE;
    }
}
