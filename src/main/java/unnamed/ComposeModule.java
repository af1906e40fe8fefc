/*
 * Supplies a one-element default extractor array holding a BasicExtractor, and a helper that opens
 * a replace group on one composer and emits a fixed-height spacer node on the other.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ComposeModule implements ExtractorSource {
    @Override
    public ChunkReader2[] createDefaultExtractors() {
        return new ChunkReader2[] {new BasicExtractor()};
    }

    public static void placeSpacer(float spaceInDp, int position, Composer composer, Composer composer2, Modifier.Companion modifier) {
        // No matching end call follows here, so whoever calls this must close the group it opens.
        composer.startReplaceGroup(position);
        FieldMath.emitLayoutNode(composer2, ComposeUnits.height(modifier, spaceInDp));
    }
}
