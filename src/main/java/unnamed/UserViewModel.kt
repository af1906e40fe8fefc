package unnamed

import android.app.Application
import android.os.Build
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

class UserViewModel(
    private val application: Application,
    val userRepository: UserRepository
) : BaseViewModel(application) {

    private val configManager = ConfigManager.getInstance(application)

    /**
     * An empty stored colour counts as unset and falls back to the default.
     */
//w private val userCardBgColor = MutableStateFlow(
//w     ConfigManager.getInstance(application).getString(
//w         TerminalClient.USER_CARD_COLOR,
//w         "",
//w     ).takeIf { it.isNotEmpty() }
//w         ?: "#C2E7E9"
//w )

    /**
     * With no stored value this defaults to 0 on Android 12 (API 31) and later, otherwise -1.
     */
//w private val appearanceFlow =
//w     application.preferencesStore.data.map { LedgerReader.readValue(it, "appearance") as Int? ?: if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
//w         0
//w     } else {
//w         -1
//w     } }

//w private val userState = MutableStateFlow(IdleState)

    private val userEvents = MutableSharedFlow<Any>()

//w private val preferencesFlow = application.preferencesStore.data

//w private val secondaryPreferencesFlow = application.preferencesStore.data
}
