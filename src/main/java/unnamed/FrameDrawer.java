/*
 * Callback that draws ContentLambda content for a long value inside composition.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public interface FrameDrawer {

    void drawAt(long value, ContentLambda content, Composer composer, int changed);
}
