/*
 * Renders a settings page whose single action deletes the app's external cache directory. The size
 * of that directory is computed into a remembered MutableState when the page first composes, and
 * again after each deletion. The clean button launches clearCache on the page's coroutine scope,
 * which deletes, recounts and then shows a toast.
 */
@file:JvmName("SettingsCacheKt")

package unnamed

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import java.io.File
import com.lorleto.prirelia.R

@Composable
fun SettingsCachePage(onBack: () -> Unit) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current

    Column(modifier = Modifier.fillMaxSize().systemBarsPadding()) {
        ActionRow(title = stringResource(id = R.string.back), onClick = onBack)
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 20.dp)
        ) {
            val cacheSize = remember { mutableStateOf<String?>(null) }

            // Keyed on Unit, so the size is computed once per entry into composition, not on each
            // recomposition.
            LaunchedEffect(Unit) {
                updateCacheSize(cacheSize, context)
            }
            Spacer(modifier = Modifier.height(20.dp))
            SettingsCard {
                ActionRow(title = stringResource(id = R.string.settings_cache_clean), onClick = {
                    scope.launch { clearCache(cacheSize, context) }
                })
            }
            Text(
                text = stringResource(id = R.string.settings_cache_tip),
                modifier = Modifier.padding(start = 12.dp, top = 4.dp),
                color = colorResource(id = R.color.ring_status_idle),
                fontSize = AppDimens.captionTextSize
            )
        }
    }
}

fun updateCacheSize(cacheSize: MutableState<String?>, context: Context) {
    // A null external cache dir leaves the state untouched.
    val cacheDir = context.externalCacheDir ?: return
    val sizeInBytes = directorySize(cacheDir)
    // Divides by 1024³ as a double, so GB is shown from 1 GiB up. For example, 1,610,612,736 bytes
    // gives "1.50 GB" and 5,242,880 bytes gives "5.00 MB". The format uses the default locale, so
    // the decimal mark may differ.
    val gb = sizeInBytes / (1024 * 1024 * 1024).toDouble()
    val size = if (gb >= 1) {
        "%.2f GB".format(gb)
    } else {
        val mb = sizeInBytes / (1024 * 1024).toDouble()
        "%.2f MB".format(mb)
    }
    cacheSize.value = size
}

/**
 * Missing paths count as 0, files as their length, and directories as the sum of their children. A
 * null listFiles result counts as 0.
 */
fun directorySize(file: File): Long {
    if (!file.exists()) {
        return 0L
    }
    if (file.isFile) {
        return file.length()
    }
    return file.listFiles()?.sumOf { directorySize(it) } ?: 0L
}

private fun clearCache(cacheSize: MutableState<String?>, context: Context) {
    val cacheDir = context.externalCacheDir ?: return
    val file = File(cacheDir.absolutePath)
    if (file.exists()) {
        // deleteRecursively removes the directory itself as well as its contents. The size is then
        // recounted from whatever remains, which is 0 if the directory is gone.
        file.deleteRecursively()
    }
    updateCacheSize(cacheSize, context)
    showToast(context, R.string.settings_cache_clean_success)
}
