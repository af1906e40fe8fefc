package unnamed

/**
 * The daily page's back button (the first commit lacks it; written from its one call,
 * ScreenContentLambda2's `ScreenAction(dailyActivity, 0)` beside the page's back arrow): closes the
 * screen. Kind 0 is the only kind named.
 */
class ScreenAction(private val activity: BaseActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
