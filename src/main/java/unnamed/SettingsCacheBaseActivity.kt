package unnamed

/**
 * The base of the cache settings screen (SettingsCacheActivity): a Compose screen with nothing
 * injected.
 */
abstract class SettingsCacheBaseActivity : BaseComposeActivity()
