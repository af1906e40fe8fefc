package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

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
        // A null viewModel or key fails at these checks, before any state changes.
        addAudioViewModel.getClass();
        String key2 = key;
        key2.getClass();
        boolean z = forceRefresh;
        // The flag goes into the in-memory cache at once and is then persisted under the same key
        // in a launched coroutine. Readers of the cache see it before the write finishes.
        addAudioViewModel.cache.put(AudioSourceGuideKt.audioSourceGuideKey(key2, z), Boolean.TRUE);
        String audioSourceGuideKey = AudioSourceGuideKt.audioSourceGuideKey(key2, z);
        PreferencesHolder.Key2<Boolean> key2Var = new PreferencesHolder.Key2<>(audioSourceGuideKey);
        CoroutineLauncher4.launch(ViewModelScopes.viewModelScope(addAudioViewModel), null, null, new AudioCacheCoroutine(addAudioViewModel, key2Var, null), 3);
        return Unit.INSTANCE;
    }
}
