/*
 * Decides whether a styled text should be laid out ahead of time on a background executor and, if
 * so, submits the layout task. The executor comes from a composition local whose default comes
 * from a provider. Text length and core count gate the dispatch, and the core count check is
 * computed once and then cached in a static field.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import androidx.compose.runtime.Composer;

public final class ParallelDispatch {
    /**
     * Null until shouldRunParallel first checks an eligible length, then holds the cached result.
     */
    public static Boolean multiThreaded;
    public static final CachedValueFactory LocalSystemDispatcher;

    static {
        DefaultExecutorProvider provider = new DefaultExecutorProvider();
        LocalSystemDispatcher = new CachedValueFactory<>(provider);
    }

    public static final void dispatchBackgroundDraw(StyledText str, TextStyleInfo style, Fonts.Resolver fontResolver, List spanStyles, Composer composer) {
        Executor executor = (Executor) composer.consume(LocalSystemDispatcher);
        // With no executor, or with a text outside the length range, an empty group is opened and
        // closed instead, so both paths leave one group.
        if (executor != null && shouldRunParallel(str.text.length())) {
            composer.startReplaceGroup(-518737659);
            LayoutDir layoutDirection = (LayoutDir) composer.consume(UiLocals.LAYOUT_DIRECTION);
            DensityInfo density = (DensityInfo) composer.consume(UiLocals.DENSITY);
            try {
                // Layout direction and density are read here in composition and handed to the
                // task, which runs on the executor.
                executor.execute(new TextLayoutTask(style, layoutDirection, spanStyles, str, density, fontResolver));
            } catch (RejectedExecutionException e) {
                // A refused task is simply skipped.
            }
            composer.endReplaceGroup();
            return;
        }
        composer.startReplaceGroup(-517090505);
        composer.endReplaceGroup();
    }

    // Only mid-sized texts on devices with at least four cores are laid out in the background.
    public static final boolean shouldRunParallel(int i) {
        // Lengths 8 through 999 qualify; for example, 7 or 1000 characters return false without
        // reading the core count.
        if (i >= 8 && i < 1000) {
            if (multiThreaded == null) {
                multiThreaded = Runtime.getRuntime().availableProcessors() >= 4;
            }
            Boolean threads4Or8 = multiThreaded;
            threads4Or8.getClass();
            if (threads4Or8) {
                return true;
            }
        }
        return false;
    }
}
