/*
 * Measures the single child with the incoming constraints. When both n and the boolean read
 * through o0d.a for AnimationDefaults.animationSpec are true, it raises the reported width and
 * height to pixel values derived from AnimationDefaults.defaultSize. The child is then handed to
 * RowPlacement with the final size.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;

/**
 * Layout node that, while enforcement is on, enlarges the measured size to at least the default size.
 */
public final class IntrinsicSizeNode extends Modifier.c
        implements n0d,
        fzj {

    @Override
    public final MeasureResult d(MeasureScope scope, Measurable measurable, long constraints) {
        boolean flag;
        if (n && (Boolean) o0d.a(this, AnimationDefaults.animationSpec)) {
            flag = true;
        } else {
            flag = false;
        }

        long defaultSize = AnimationDefaults.defaultSize;

        // The child sees the original constraints, so any enlargement changes only the reported
        // size, not how the child itself was measured.
        Placeable placeable = measurable.t(constraints);

        int width = placeable.a_4;
        if (flag) {
            // The size only grows, never shrinks: a child 20 px wide against a converted minimum
            // of 48 reports 48, while a 60 px child keeps 60.
            width = Math.max(width, scope.h0(DurationSettings.b(defaultSize)));
        }

        int height = placeable.b;
        if (flag) {
            height = Math.max(height, scope.h0(DurationSettings.a(defaultSize)));
        }

        RowPlacement rowplacement = new RowPlacement(width, height, placeable);

        return scope.P0(width, height, Arrangement.INSTANCE.getStart(), rowplacement);
    }
}
