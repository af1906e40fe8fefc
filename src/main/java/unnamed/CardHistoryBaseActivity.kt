package unnamed

/**
 * The base of the todo card history (the first commit lacks it; Hilt's generated base of
 * TodoCardHistoryActivity, which injects no field): a BaseActivity. Its view model comes from the
 * activity's own factory until the DI's view model binding is back.
 */
abstract class CardHistoryBaseActivity : BaseActivity()
