package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Whether the main screen is in the foreground (the first commit lacks it; written from the main
 * screen's calls): set as it resumes and pauses; its rating check waits for it.
 */
object AppVisibility {
    val mainResumed = MutableStateFlow(false)
}
