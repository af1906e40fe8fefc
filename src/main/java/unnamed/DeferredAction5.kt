package unnamed

import androidx.compose.runtime.MutableState

import com.lorleto.prirelia.common.glance.calendar.CalendarWidgetSettingsActivity

import kotlin.jvm.internal.Ref

/**
 * Action selected by [kind]: either closes the calendar widget settings screen
 * (or asks for confirmation first), or reports whether the captured holder is
 * still the one registered for a key and is connected.
 */
class DeferredAction(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
) : () -> Any {
    override fun invoke(): Any {
        // Kind 0 expects the activity and two flags; any other kind expects registry, key and
        // holder ref. Mismatched types throw ClassCastException.
        when (kind) {
            0 -> {
                val activity = first as CalendarWidgetSettingsActivity
                val hasPendingChanges = second as MutableState<Boolean>
                val showConfirmation = third as MutableState<Boolean>
                if (hasPendingChanges.value) {
                    showConfirmation.value = true
                } else {
                    activity.finish()
                }
                // Kind 0 returns Unit, while the other branch returns a Boolean.
                return Unit
            }
            else -> {
                val registry = first as HolderRegistry
                val key = second as String
                val holderRef = third as Ref.ObjectRef<*>

                // The holder is a lateinit local captured by reference.
                fun holder(): ConnectionHolder =
                    (holderRef.element ?: throw UninitializedPropertyAccessException(
                        "lateinit property holder has not been initialized",
                    )) as ConnectionHolder

                // A key that is not registered yields null, which never matches the holder.
                val registered = registry.holders.value[key]
                // Identity comparison means an equal but different holder counts as replaced.
                // holder() throws while the ref is unset, even when the key is unregistered.
                return registered === holder() &&
                    holder().connection.state.value == ConnectionStatus.Connected
            }
        }
    }
}
