package unnamed

/**
 * The base of the todo history (the first commit lacks it; Hilt's generated base of
 * TodoHistoryActivity, which injects no field): the card history's base, a BaseActivity with its
 * Hilt activity component (its view model from Hilt's factory, binding 72).
 */
abstract class HistoryBaseActivity : CardHistoryBaseActivity()
