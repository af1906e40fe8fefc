package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** The account history screen's state: the accounts that signed in on this phone, latest first. */
class DeviceState3(val app: Application) : AndroidViewModel(app) {
    val items = MutableStateFlow<List<AccountHistoryItem>>(emptyList())

    suspend fun load() {
        items.value = getAccountHistoryItems(app)
    }
}
