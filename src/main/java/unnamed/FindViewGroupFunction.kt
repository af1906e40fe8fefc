package unnamed

import android.view.View
import android.view.ViewGroup

// Wraps the view in a ViewGroupChildIterator when it is a ViewGroup, otherwise null
private val findViewGroup: (View) -> ViewGroupChildIterator? = { v ->
    (v as? ViewGroup)?.let { ViewGroupChildIterator(it) }
}
