package unnamed

/**
 * The base of the about screen (AboutComposeActivity): a Compose screen with nothing injected.
 */
abstract class AboutComposeBaseActivity : BaseComposeActivity()
