package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The app's current language tag, set by the screens when they start and read by the date
 * formatters.
 */
object PreferenceHolder {
    val instance: PreferenceHolder
        get() = this

    val languageTag = MutableStateFlow<String?>(null)
}
