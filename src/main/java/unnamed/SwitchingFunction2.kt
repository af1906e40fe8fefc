/*
 * Invokable that switches on kind: kind 0 builds an alarm toast message from an instant string
 * using the Context in payload, and any other kind passes a BLE device to the controller's device
 * handler and returns Unit.
 */
package unnamed

import android.content.Context
import com.pelbedex.ble.data.PelbeDexBleDevice
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import com.lorleto.prirelia.R

class SwitchingFunction2(
    private val payload: Any,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val context = payload as Context
            val triggerTime = p1 as String
            // An unparseable instant yields null instead of throwing, but a non-String argument
            // still fails the cast above.
            val zonedDateTime = runCatching {
                Instant.parse(triggerTime).atZone(ZoneId.systemDefault())
            }.getOrNull()
            if (zonedDateTime != null) {
                val triggerDate = zonedDateTime.toLocalDate()

                // Both dates are in the system zone, so the label is today, tomorrow or an ISO
                // yyyy-MM-dd date, followed by a 24-hour HH:mm time.
                val dateStr = when {
                    triggerDate == LocalDate.now() -> context.getString(R.string.today)
                    triggerDate == LocalDate.now().plusDays(1) -> context.getString(R.string.tomorrow)
                    else -> zonedDateTime.format(DateTimeFormatter.ISO_LOCAL_DATE)
                }
                val timeStr = zonedDateTime.format(DateTimeFormatter.ofPattern("HH:mm"))
                context.getString(R.string.set_alarm_toast, "$dateStr · $timeStr")
            } else {
                null
            }
        }
        else -> {
            val controller = payload as BleController
            controller.getDeviceHandler().handle(p1 as PelbeDexBleDevice)
            Unit
        }
    }
}
