package unnamed

/**
 * The base of the list screens (the assistant list): a Compose screen whose content is set by
 * setComposeContent.
 */
open class BaseListActivity : BaseComposeActivity()
