package unnamed

/**
 * The base of the todo history (the first commit lacks it; Hilt's generated base of
 * TodoHistoryActivity, which injects no field): a BaseActivity. Its view model comes from the
 * activity's own factory until the DI's view model binding is back.
 */
abstract class HistoryBaseActivity : BaseActivity()
