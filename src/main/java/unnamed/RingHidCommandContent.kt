/*
 * Shows and changes the HID mode of the current ring through its RingClient. The client is taken
 * once, when the screen is first composed. The local command helper runs a block on it, reads the
 * mode back with getHid, and stores either that mode or the error text in remembered state. The
 * first call passes an empty block, so it only reads the mode. The button calls setHid with the
 * values parsed from the three text fields, which are parsed again on every recomposition.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lorleto.prirelia.R
import com.lorleto.prirelia.common.ui.main.ring.RingHidCommandActivity
import com.prirelia.ring.sdk.HidMode
import com.prirelia.ring.sdk.RingClient
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * The ring HID command screen's content: the selected ring's HID mode (touch, gesture, system),
 * read from the ring, and a new mode to set on it, read back once the ring has taken it.
 */
class RingHidCommandContent(private val activity: RingHidCommandActivity) : Function2<Composer, Int, Unit> {
    /**
     * Wraps the screen so that invoke can forward the composer to it.
     */
    private val content: @Composable () -> Unit = { RingHidCommandScreen(activity) }

    /**
     * The cast lets invoke call the parameterless composable lambda as a (Composer, Int) function.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = (content as Any as (Composer, Int) -> Unit)(composer, changed)
}

@Composable
private fun RingHidCommandScreen(activity: RingHidCommandActivity) {
    // remember keeps the client found on first composition. A ring that connects later is not
    // picked up until the screen is composed anew.
    val client = remember { RingDeviceManagerHolder.getInstance(activity).currentDevice?.ringClient }
    // Stays null until a getHid call succeeds.
    var mode by remember { mutableStateOf<HidMode?>(null) }
    var error by remember { mutableStateOf<String?>(null) }
    // The fields hold raw text so that partial or invalid input can be typed. They are parsed only
    // below.
    var touch by remember { mutableStateOf("") }
    var gesture by remember { mutableStateOf("") }
    var system by remember { mutableStateOf("") }
    val scope = rememberCoroutineScope()

    // Runs a HID command on the ring, then shows the mode the ring reports, or the command's error.
    suspend fun command(block: suspend (RingClient) -> Unit) {
        // With no client nothing runs, so mode stays null and the no-ring text shows.
        if (client == null) return
        try {
            block(client)
            // The mode is read back after the block, so the screen shows what the ring reports
            // rather than what was sent.
            mode = client.getHid()
            // A successful command clears the error from an earlier one.
            error = null
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that leaving the screen stops the command instead of
            // reporting it as an error.
            throw e
        } catch (e: Exception) {
            // An exception without a message is shown through its toString.
            error = e.message ?: e.toString()
        }
    }
    // The key is the remembered client, which never changes, so this first read runs once.
    LaunchedEffect(client) { command {} }

    Column(Modifier.padding(16.dp)) {
        TextButton(onClick = activity::finish) { Text(stringResource(R.string.ring_files_back)) }
        // Before any mode is known, the text is the no-ring text when there is no client,
        // otherwise the loading text. The loading text also stays if the first read failed; in
        // that case the error shows below it.
        Text(
            mode?.let { stringResource(R.string.ring_hid_mode, it.touch.toInt(), it.gesture.toInt(), it.system.toInt()) }
                ?: stringResource(if (client == null) R.string.ring_hid_no_ring else R.string.ring_hid_loading)
        )
        error?.let { Text(it) }
        OutlinedTextField(touch, { touch = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.ring_hid_touch)) })
        OutlinedTextField(gesture, { gesture = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.ring_hid_gesture)) })
        OutlinedTextField(system, { system = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.ring_hid_system)) })
        // toLongOrNull gives null for blank or non-numeric text: " 12 " becomes 12, while "1a" and
        // "" both become null.
        val touchValue = touch.trim().toLongOrNull()
        val gestureValue = gesture.trim().toLongOrNull()
        // A blank system mode leaves the ring's system mode as it is.
        val systemValue = system.trim().toLongOrNull()
        // enabled guards the !! in onClick, so the click only runs when touch and gesture parse. A
        // blank system field gives null for setHid. Any other unparsable system text, such as "x",
        // disables the button.
        Button(
            onClick = { scope.launch { command { it.setHid(touchValue!!, gestureValue!!, systemValue) } } },
            enabled = client != null && touchValue != null && gestureValue != null && (system.isBlank() || systemValue != null),
        ) { Text(stringResource(R.string.ring_hid_set)) }
    }
}
