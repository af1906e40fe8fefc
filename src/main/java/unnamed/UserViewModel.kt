package unnamed

import android.app.Application
import android.os.Build
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

class UserViewModel(
    private val application: Application,
    private val userRepository: UserRepository
) : BaseViewModel(application) {

    private val configManager = ConfigManager.getInstance(application)

    /**
     * An empty stored colour counts as unset and falls back to the default.
     */
    private val userCardBgColor = MutableStateFlow(
        ConfigManager.getInstance(application).getString(
            TerminalClient.USER_CARD_COLOR,
            "",
        ).takeIf { it.isNotEmpty() }
            ?: "#C2E7E9"
    )

    /**
     * With no stored value this defaults to 0 on Android 12 (API 31) and later, otherwise -1.
     */
    private val appearanceFlow =
        application.preferencesStore.data.map { LedgerReader.readValue(it, "appearance") as Int? ?: if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            0
        } else {
            -1
        } }

    private val userState = MutableStateFlow(IdleState)

    private val userEvents = MutableSharedFlow<Any>()

    private val preferencesFlow = application.preferencesStore.data

    private val secondaryPreferencesFlow = application.preferencesStore.data
}
