/*
 * Holds app-level state for the UI: a Compose-observable ready flag and the repository's data
 * flow.
 */
package unnamed;

import android.app.Application;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class AppStateHolder {
    /**
     * Starts false. Structural equality means that writing an equal Boolean does not trigger
     * recomposition.
     */
    public final MutableState ready = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    public final AppStateRepository repository;
    public final MutableStateFlow<String> dataFlow;

    public AppStateHolder(final Application application) {
        this.repository = new AppStateRepository(application);
        // Exposes the repository's own flow object, so updates made through either reference are
        // seen by both.
        this.dataFlow = this.repository.dataFlow;
    }
}
