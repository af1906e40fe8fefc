/*
 * Contract for a platform text input session over TextFieldValue; c, e and g have empty defaults,
 * so implementations must supply only a, b, d, f and h.
 */
package unnamed;

import androidx.compose.ui.text.input.TextFieldValue;

@ile
public interface PlatformTextInputService {
    void a();

    void b(TextFieldValue previous, TextFieldValue current);

    default void c() {
    }

    void d();

    default void e(TextFieldValue value, zmo mapping, ylw layout, xew transform, zpq rect, zpq otherRect) {
    }

    void f(TextFieldValue value, rzi options, wew editListener, qck actionListener);

    default void g(zpq rect) {
    }

    void h();
}
