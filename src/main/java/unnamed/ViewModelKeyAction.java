/*
 * Action that marks an audio source guide key: it writes true to the view model's cache at once
 * and launches an AudioCacheCoroutine with a preferences key built from the same key and flag.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ViewModelKeyAction implements Function0 {
    public final AddAudioViewModel viewModel;
    public final String key;
    public final boolean forceRefresh;

    public ViewModelKeyAction(AddAudioViewModel addAudioViewModel, String str, boolean z) {
        this.viewModel = addAudioViewModel;
        this.key = str;
        this.forceRefresh = z;
    }

    @Override
    public final Object invoke() {
        AddAudioViewModel addAudioViewModel = viewModel;
        addAudioViewModel.getClass();
        String key2 = key;
        // Both the view model and the key fail with a NullPointerException when null.
        key2.getClass();
        boolean z = forceRefresh;
        // The cache write happens synchronously, before the launched coroutine runs; the key is
        // built twice from the same inputs.
        addAudioViewModel.cache.put(AudioSourceGuideKt.audioSourceGuideKey(key2, z), Boolean.TRUE);
        String audioSourceGuideKey = AudioSourceGuideKt.audioSourceGuideKey(key2, z);
        PreferencesHolder.Key2<Boolean> key2Var = new PreferencesHolder.Key2<>(audioSourceGuideKey);
        // invoke does not wait for the coroutine.
        BuildersKt.launch(ViewModelScopes.viewModelScope(addAudioViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AudioCacheCoroutine(addAudioViewModel, key2Var, null));
        return Unit.INSTANCE;
    }
}
