package unnamed

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.lorleto.prirelia.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The divider under an about page row. */
@Composable
fun SectionTitleBox() {
    HorizontalDivider()
}

/**
 * The about page's version section: the update row. It says whether the version last fetched is
 * newer than the installed one; a tap runs the version check (VersionCheckTask) on the IO thread.
 */
@Composable
fun VersionSection(scope: CoroutineScope, context: Context) {
    val loading = remember { mutableStateOf(false) }
    val version: MutableState<AppVersion?> = remember { mutableStateOf(null) }
    val updateAvailable = isUpdateAvailable(version, context)
    Column {
        AboutItem(text = stringResource(if (updateAvailable) R.string.about_update_available else R.string.about_check_update)) {
            scope.launch(Dispatchers.IO) { VersionCheckTask(context, loading, context, version).run() }
        }
    }
}
