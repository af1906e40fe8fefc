/*
 * Composable callback that draws the add-audio tape information window from the captured source
 * and target lists and view model, with the composer as first argument.
 */
package unnamed;

import java.util.List;
import androidx.compose.runtime.Composer;

public final class RecordingCallback implements PairCallback {
    public final List<String> $sources;
    public final List<String> $targets;
    public final AddAudioViewModel $viewModel;

    public RecordingCallback(List list, List list2, AddAudioViewModel addAudioViewModel, int i) {
        this.$sources = list;
        this.$targets = list2;
        this.$viewModel = addAudioViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // obj2 is not read; the changed flags always come from ChangedFlags.update(1).
        int changed = ChangedFlags.update(1);
        AudioTapeUi.addAudioTapeInformationWindow(this.$sources, this.$targets, this.$viewModel, composer, changed);
        return UnitResult.INSTANCE;
    }
}
