/*
 * Paints text with a shader tied to a gradient. Each draw pass passes the paint and textSize to
 * dp0.b and then installs the current shader from shaderLazy. Implementing UpdateAppearance tells
 * Android that the span changes how text looks, not its layout.
 */
package unnamed;

import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.MutableState;

public final class GradientTextSpan extends CharacterStyle implements UpdateAppearance {
    public final dau gradient;
    public final float textSize;
    public final MutableState shaderState;
    public final LazyHolder shaderLazy;

    public GradientTextSpan(final dau g, final float ts) {
        this.gradient = g;
        this.textSize = ts;
        // Structural equality means that writing an equal value does not count as a state change.
        this.shaderState = SnapshotStateKt.mutableStateOf(new ruu(9205357640488583168L), SnapshotStateKt.structuralEqualityPolicy());
        this.shaderLazy = SnapshotStateKt.e(new l7l(this, 1));
    }

    @Override
    public final void updateDrawState(final TextPaint tp) {
        dp0.b(tp, this.textSize);
        Shader s = (Shader) this.shaderLazy.getValue();
        tp.setShader(s);
    }
}
