package com.lorleto.prirelia.common.ui.main.ring

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lorleto.prirelia.common.R
import com.prirelia.ring.sdk.ScanDevice
import kotlinx.coroutines.launch
import unnamed.RingDeviceManagerHolder

/**
 * The ring connect screen: a ring's Bluetooth name to connect it by, a scan whose rings are listed
 * (a tap connects one), and clearing the record of files downloaded from the ring.
 */
@Composable
fun RingConnectScreen(
    deviceNameState: MutableState<String>,
    connectingState: MutableState<Boolean>,
    busy: Boolean,
    onConnect: (String) -> Unit,
    onConnectByName: suspend () -> Unit,
    onScan: suspend () -> Unit,
    onClearCache: suspend () -> Unit,
    scanDevices: List<ScanDevice> = RingDeviceManagerHolder.getInstance(LocalContext.current).scanResults,
) {
    val scope = rememberCoroutineScope()
    Column(Modifier.padding(16.dp)) {
        OutlinedTextField(
            value = deviceNameState.value,
            onValueChange = { deviceNameState.value = it },
            label = { Text(stringResource(R.string.ring_connect_name_hint)) },
            modifier = Modifier.fillMaxWidth(),
        )
        Row {
            Button(
                onClick = { connectingState.value = true; scope.launch { onConnectByName() } },
                enabled = !busy,
            ) { Text(stringResource(if (connectingState.value) R.string.ring_connect_connecting else R.string.ring_connect_by_name)) }
            Button(onClick = { scope.launch { onScan() } }, enabled = !busy, modifier = Modifier.padding(start = 8.dp)) {
                Text(stringResource(R.string.ring_connect_scan))
            }
        }
        Button(onClick = { scope.launch { onClearCache() } }) { Text(stringResource(R.string.ring_connect_clear_cache)) }
        LazyColumn {
            // A copy: the scan adds to the list from its own thread while the list is measured.
            items(scanDevices.toList(), key = { it.id }) { device ->
                Text(
                    "${device.name}  ${device.id}",
                    Modifier.fillMaxWidth().clickable { onConnect(device.name) }.padding(vertical = 12.dp),
                )
            }
        }
    }
}
