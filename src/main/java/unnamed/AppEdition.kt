package unnamed

/**
 * Which edition of the app runs: the market it is built for, its UI translator and its settings.
 * The application sets them when it starts.
 */
object AppEdition {
    var market: Market = Market.Global

    var uiTranslator: UiTranslator? = null

    class Settings(val analyticsDisabled: Boolean = false)

    private val settings = Settings()

    fun settings(): Settings = settings
}

/** The market an edition is built for: mainland China or the rest of the world. */
enum class Market {
    Mainland,
    Global,
}

/** Translates the UI's texts; the mode picks which translation the edition uses. */
class UiTranslator(val mode: Int)
