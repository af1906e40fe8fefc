/*
 * Contract for a host that takes composable content, can be disposed, and reports whether it is
 * attached and whether it is disposed.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public interface ComposeHost {
    void dispose();

    void setContent(Function2<? super Composer, ? super Integer, Unit> function2);

    boolean isAttachedToWindow();

    boolean isDisposed();
}
