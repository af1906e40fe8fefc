package unnamed

import android.view.View
import coil3.size.ViewSizeResolver

/**
 * A [ViewSizeResolver] for [view] that always subtracts its padding.
 *
 * @param view The view to resolve the size of.
 *
 */
public class RealViewSizeResolver<T : View> constructor(
    override val view: T,
) : ViewSizeResolver<T>{
    override fun equals(other: Any?): Boolean {
        // subtractPadding is ignored because it is always true, so equality still agrees with
        // hashCode.
        return this === other || other is RealViewSizeResolver<*>  && view == other.view
    }

    override fun hashCode(): Int {
        return view.hashCode() * 31 + subtractPadding.hashCode()
    }

    override fun toString(): String {
        return "RealViewSizeResolver(view=$view, subtractPadding=$subtractPadding)"
    }

    override val subtractPadding: Boolean get() = true
}
