package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.lorleto.prirelia.common.data.db.AppDatabase
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The AI topics settings screen's state (SettingsAiTopicsViewModel was its other name): the
 * signed-in user's topics and whether the sidebar shows them.
 */
class AiTopicsViewModel(val app: Application) : AndroidViewModel(app) {
    /** The app database's topics. */
    val c: TopicDao get() = AppDatabase.getInstance(app).tagDao()

    val uiState = MutableStateFlow(SettingsAiTopicsUiState())
}
