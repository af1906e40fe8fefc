/*
 * Shows a list of OnlineDevice entries: a top bar with a back action, a spinner while loading, and
 * a lazy list of device cards. A one-time effect calls refreshDevices. That function gets the list
 * from fetchDevices, sorts it with CurrentDeviceComparator and replaces the contents of the
 * remembered state list that the LazyColumn reads. Every card receives the same list and coroutine
 * scope.
 */
@file:JvmName("AccountDeviceKt")

package unnamed

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lorleto.prirelia.R

@Composable
fun AccountDevicePage(deviceState: DeviceState3, onBack: () -> Unit) {
    val context = LocalContext.current
    val scope = androidx.compose.runtime.rememberCoroutineScope()
    // Remembered across recompositions and changed in place, so the LazyColumn and every card
    // holding it see later refreshes.
    val devices = remember { mutableStateListOf<OnlineDevice>() }
    // Drives the spinner; the finally block sets it back to false whether the fetch succeeds or
    // throws.
    var loading by remember { mutableStateOf(false) }

    // Loads the device list once; errors are only printed
    LaunchedEffect(Unit) {
        try {
            loading = true
            refreshDevices(context, devices)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            loading = false
        }
    }

    Column(modifier = Modifier.fillMaxSize()) {
        Spacer(Modifier.statusBarsPadding())
        SettingsTopBar(stringResource(R.string.preference_records2), onBack)
        Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
            // The spinner box and the LazyColumn are siblings inside a Box, so the spinner is
            // drawn stacked over the list, not in place of it.
            if (loading) {
                Box(
                    modifier = Modifier.fillMaxWidth().height(400.dp),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(color = colorResource(R.color.pending))
                }
            }

            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                content = { items(devices) { DeviceLoginInfoCard(it, context, scope, devices) } }
            )
        }
    }
}

suspend fun refreshDevices(context: Context, devices: SnapshotStateList<OnlineDevice>) {
    // The fetch runs before clear, so if fetchDevices throws, the list keeps its old contents. The
    // sort is stable and false sorts before true, so the current device moves after all others,
    // which keep their fetched order.
    val newDevices = fetchDevices(context).sortedWith(CurrentDeviceComparator(context))
    devices.clear()
    devices.addAll(newDevices)
}

suspend fun fetchDevices(context: Context): List<OnlineDevice> {
    val api = ApiClientHolder2.getInstance(context)
    val fallback = ApiClientHolder(api.getUpdatedClientInfo())
    val (response, _) = resultToPair(getDeviceList(api.getConfigStore(), fallback))
    // A missing response, or any code other than CODE_0, returns an empty list instead of an
    // error.
    if (response == null || response.code != StatusCode.CODE_0.code) return emptyList()
    val result = ApiRequests.callWithDefaults(response, DeviceListResponse::class.java, api.cachedId)
    DebugLog.logMessage("getDeviceList response = $result", "OnPrireLia")
    // A null parsed result also gives an empty list.
    return result?.devices ?: emptyList()
}
