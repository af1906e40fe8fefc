package unnamed

import android.view.MotionEvent
import android.view.View

/**
 * Forwards touch actions to [view] as touch events and all other actions as generic motion events.
 */
class TouchDispatchLambda(val view: View) : (@JvmSuppressWildcards MotionEvent) -> Boolean {
  override fun invoke(event: @JvmSuppressWildcards MotionEvent): Boolean = when (event.actionMasked) {
    // actionMasked strips the pointer index, so POINTER_DOWN and POINTER_UP match for every
    // pointer. Hover, scroll and similar actions take the generic path.
    MotionEvent.ACTION_DOWN,
    MotionEvent.ACTION_UP,
    MotionEvent.ACTION_MOVE,
    MotionEvent.ACTION_CANCEL,
    MotionEvent.ACTION_OUTSIDE,
    MotionEvent.ACTION_POINTER_DOWN,
    MotionEvent.ACTION_POINTER_UP -> view.dispatchTouchEvent(event)

    else -> view.dispatchGenericMotionEvent(event)
  }
}
