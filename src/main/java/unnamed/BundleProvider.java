/*
 * Supplies the state to save for a SavedStateSource. When the source has a writer, it lets that
 * writer fill a fresh Bundle and returns the Bundle; with no writer, it returns null.
 */
package unnamed;

import android.os.Bundle;

import java.util.Arrays;
import kotlin.jvm.functions.Function0;

public final class BundleProvider implements Function0 {
    public final SavedStateSource source;

    public BundleProvider(SavedStateSource source) {
        this.source = source;
    }

    @Override
    public final Object invoke() {
        BundleWriter writer = this.source.writer;
        Object obj = null;
        if (writer != null) {
            // Zero pairs, so bundleOf yields an empty Bundle for the writer to fill.
            Pair[] pairArr = new Pair[0];
            Bundle bundle = Bundles.bundleOf(Arrays.copyOf(pairArr, 0));
            writer.write(bundle);
            // An empty bundle means there is nothing to save.
            if (!bundle.isEmpty()) {
                obj = bundle;
            }
            return obj;
        }
        return null;
    }
}
