package unnamed

import androidx.fragment.app.Fragment

/**
 * The base of the app's fragment screens (imported as base.BaseFragment, ui.BaseFragment and other
 * names); the screens call no member of their own on it.
 */
open class BaseFragment : Fragment()
