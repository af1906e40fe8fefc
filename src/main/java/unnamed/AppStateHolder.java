package unnamed;

import android.app.Application;

public final class AppStateHolder {
    public final MutableState2 ready = StateFactory.create(Boolean.FALSE);
    public final AppStateRepository repository;
    public final MutableStateFlow dataFlow;

    public AppStateHolder(final Application application) {
        this.repository = new AppStateRepository(application);
        this.dataFlow = this.repository.dataFlow;
    }
}
