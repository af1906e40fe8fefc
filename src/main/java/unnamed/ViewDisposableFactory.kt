/*
 * Builds disposal hooks for an AttachableView, each returning a function that undoes its
 * registration. ListenerDisposerFactory disposes the view on window detach.
 * AttachAwareDisposerFactory passes the view and its tree's Lifecycle to RemoveObserverAction,
 * waiting for the first attach when the view is not yet attached.
 */
package unnamed

import android.view.View
import androidx.lifecycle.Lifecycle
import kotlin.jvm.internal.Ref

internal interface ViewDisposableFactory {
    fun attachDisposable(view: AttachableView): Function0<Unit>

    object ListenerDisposerFactory : ViewDisposableFactory {
        override fun attachDisposable(view: AttachableView): Function0<Unit> {
            val listener: View.OnAttachStateChangeListener = object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View?) {
                }

                override fun onViewDetachedFromWindow(v: View?) {
                    // Runs on every detach; the returned function only removes this listener and
                    // never disposes the view itself.
                    view.dispose()
                }
            }
            view.addOnAttachStateChangeListener(listener)
            return { view.removeOnAttachStateChangeListener(listener) }
        }
    }

    object AttachAwareDisposerFactory : ViewDisposableFactory {
        override fun attachDisposable(view: AttachableView): Function0<Unit> {
            // When already attached, the tree must have a lifecycle owner now; without one, the
            // call goes to failIllegalState.
            if (view.isAttachedToWindow) {
                val lifecycle: Lifecycle =
                    ViewTreeOwners.lifecycleOwner(view)?.lifecycle ?: PreconditionsKt.failIllegalState(
                        "View tree for $view has no ViewTreeLifecycleOwner"
                    )
                return RemoveObserverAction.create(view, lifecycle)
            }
            // Holds the current undo action, swapped once the view first attaches.
            val disposer: Ref.ObjectRef<Function0<Unit>> = Ref.ObjectRef()
            val listener: View.OnAttachStateChangeListener = object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View?) {
                    disposer.element = RemoveObserverAction.create(
                        view, ViewTreeOwners.lifecycleOwner(view)?.lifecycle ?: PreconditionsKt.failIllegalState(
                            "View tree for $view has no ViewTreeLifecycleOwner"
                        )
                    )
                    // Removing itself makes this setup run only on the first attach.
                    view.removeOnAttachStateChangeListener(this)
                }

                override fun onViewDetachedFromWindow(v: View?) {
                }
            }
            view.addOnAttachStateChangeListener(listener)
            // Before any attach, undoing just removes the pending listener.
            disposer.element =
                { view.removeOnAttachStateChangeListener(listener) }
            // Reads the holder at call time, so it removes the listener before attach and runs the
            // lifecycle action after it.
            return {
                disposer.element.invoke()
            }
        }
    }
}
