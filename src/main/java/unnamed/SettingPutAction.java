/*
 * Marks an audio-source guide as shown. It stores TRUE in the view model's shownGuides under a key
 * built from the guide name and the enabled flag.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SettingPutAction implements Function0 {
    public final AddAudioViewModel viewModel;
    public final String guideKey;
    public final boolean enabled;

    public SettingPutAction(AddAudioViewModel addAudioViewModel, String str, boolean z) {
        this.viewModel = addAudioViewModel;
        this.guideKey = str;
        this.enabled = z;
    }

    @Override
    public final Object invoke() {
        AddAudioViewModel addAudioViewModel = this.viewModel;
        addAudioViewModel.getClass();
        String str = this.guideKey;
        str.getClass();
        // Repeating the call just overwrites the same key with TRUE.
        addAudioViewModel.shownGuides.put(AudioSourceGuideKt.audioSourceGuideKey(str, this.enabled), Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
