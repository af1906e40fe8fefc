/*
 * Builds the appearance settings screen in Compose from small text helpers, a tappable radio row,
 * a fixed-column grid and the page that combines them. The page marks the theme option whose id
 * equals the value collected from the view model's appearance flow, and sends each tap back
 * through setAppearance. For app icons it loads the subscription flag and current icon once, lays
 * the AppIcon entries out four to a row, and runs each tap through a coroutine. That coroutine
 * checks the premium gate, skips the icon already in use, applies the icon directly or after a
 * confirmation dialog, and finally re-reads the icon actually in use.
 */
package unnamed

import android.os.Build
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.launch
import com.lorleto.prirelia.R

/**
 * Footnote text followed by a 36dp gap so the next block starts well below it; its size comes from
 * the shared appTextSizes.footnote value.
 */
@Composable
fun SettingsFootnote(text: String) {
    Column {
        Text(
            text = text,
            color = colorResource(2131099920),
            fontSize = appTextSizes.footnote
        )
        Spacer(modifier = Modifier.height(36.dp))
    }
}

/**
 * Large page caption with 18dp of space above and 36dp below.
 */
@Composable
fun SettingsCaption(text: String) {
    Column {
        Spacer(modifier = Modifier.height(18.dp))
        Text(
            text = text,
            color = colorResource(2131099920),
            fontSize = 32.sp,
            fontWeight = FontWeight.Medium
        )
        Spacer(modifier = Modifier.height(36.dp))
    }
}

/**
 * Header text is shown uppercased; Kotlin's uppercase() uses the invariant locale, so the result
 * does not change with the device language.
 */
@Composable
fun SectionHeader(text: String) {
    Column {
        Text(
            text = text.uppercase(),
            color = colorResource(2131100946),
            fontSize = 13.sp,
            fontWeight = FontWeight.Medium
        )
        Spacer(modifier = Modifier.height(12.dp))
    }
}

/**
 * The callback always receives the opposite of the selected value it was given, so a selected row
 * reports false and an unselected row reports true.
 */
@Composable
fun SettingOption(selected: Boolean, text: String, onClick: (Boolean) -> Unit) {
    // The whole row reacts to taps, not only the radio button
    Row(
        modifier = Modifier.pointerInput(Unit) {
            // Row taps go through the same callback as the radio button, so both paths behave
            // alike.
            detectTapGestures(onTap = { onClick(!selected) })
        },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Selected and unselected states share one color, so only the filled dot tells them apart.
        RadioButton(
            selected = selected,
            onClick = { onClick(!selected) },
            colors = RadioButtonDefaults.colors(
                selectedColor = colorResource(2131100946),
                unselectedColor = colorResource(2131100946)
            )
        )
        // Weight 1f lets the label take all width left over after the radio button.
        Text(
            text = text,
            modifier = Modifier
                .padding(start = 8.dp)
                .weight(1f),
            color = colorResource(2131100945),
            fontSize = 18.sp
        )
    }
}

/**
 * Lays out count cells in rows of columns equal-width boxes, calling content with each cell's
 * index; columns must be greater than zero because it is used as a divisor, and a count of zero
 * draws nothing.
 */
@Composable
fun Grid(
    modifier: Modifier = Modifier,
    count: Int,
    columns: Int,
    spacing: Float = 0f,
    content: @Composable (Int) -> Unit,
) {
    // Rounds up so a partial last row still gets drawn; for example count 10 and columns 4 gives
    // 10 % 4 = 2, so 2 + 1 = 3 rows.
    val rows = if (count % columns == 0) count / columns else count / columns + 1
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(spacing.dp),
    ) {
        for (row in 0 until rows) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(spacing.dp)
            ) {
                for (col in 0 until columns) {
                    // Row-major index, for example row 2 and column 1 with 4 columns gives 2 * 4 +
                    // 1 = 9.
                    val index = row * columns + col
                    Box(modifier = Modifier.weight(1f)) {
                        // Cells past count stay as empty weighted boxes, so the last row keeps the
                        // same column widths as the others.
                        if (index < count) content(index)
                    }
                }
            }
        }
    }
}

@Composable
fun SettingAppearancePage(
    viewModel: UserViewModel,
    onUpgrade: () -> Unit,
    onBack: () -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current
    // Until the flow emits, the initial value is 0 on API level 31 and above and -1 below it; this
    // value is compared against each AppearanceMode id.
    val colorTheme by viewModel.appearanceFlow.collectAsState(initial = if (Build.VERSION.SDK_INT >= 31) 0 else -1)

    // The number of icons, used as the grid's cell count.
    val spanCount = AppIcon.entries.size
    // These defaults are only shown until the LaunchedEffect below replaces them with stored
    // values.
    val selectedAppIcon = remember { mutableStateOf(AppIcon.Default) }
    val isSubscribed = remember { mutableStateOf(false) }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
    ) {

        SettingsTopBar(title = "", onBack = onBack)

        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(top = 12.dp)
        ) {

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
            ) {

                SettingsCaption(text = stringResource(R.string.appearance))

                SectionHeader(text = stringResource(R.string.theme))

                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    AppearanceMode.entries.forEach { item ->

                        val isSelected = (colorTheme == item.id)
                        SettingOption(
                            text = item.label(context),
                            selected = isSelected,
                            onClick = { viewModel.setAppearance(context, item) }
                        )
                    }
                }

                Spacer(modifier = Modifier.height(24.dp))

                SectionHeader(text = stringResource(2132018882))
            }

            // Keyed on Unit, this runs once when the page enters composition; a null profile
            // counts as not subscribed.
            LaunchedEffect(Unit) {
                val sessionManager = ConfigManager.Factory.getInstance(context)
                val user = sessionManager.getProfile()

                isSubscribed.value = user?.isSubscribed() ?: false
                selectedAppIcon.value = AppIconManager.getCurrentIcon(context)
            }

            Grid(
                modifier = Modifier.fillMaxWidth(),
                count = spanCount,
                columns = 4
            ) { index ->
                val item = AppIcon.entries[index]
                val isSelected = selectedAppIcon.value == item
                AppIconItem(
                    icon = item,
                    selected = isSelected,
                    modifier = Modifier.pointerInput(Unit) {
                        // Each cell has its own item captured, and the steps run in order: premium
                        // gate, no-op for the current icon, then a direct change or one behind a
                        // confirmation dialog.
                        detectTapGestures(onTap = {
                            coroutineScope.launch {
                                // Premium icons require a subscription
                                if (!isSubscribed.value && item.isPremium) {
                                    onUpgrade()
                                    return@launch
                                }
                                // Tapping the icon that is already selected changes nothing.
                                if (selectedAppIcon.value == item) {
                                    return@launch
                                }
                                // When no confirmation is required, the icon is set, a toast is
                                // shown and the selection is refreshed.
                                if (!AppIconManager.requiresConfirmation(context)) {
                                    AppIconManager.setIcon(context, item)
                                    showToast(context, context.getString(2132019952))
                                    // Re-reading from AppIconManager, instead of assigning item,
                                    // keeps the highlight in line with what the manager reports.
                                    selectedAppIcon.value = AppIconManager.getCurrentIcon(context)
                                    return@launch
                                }
                                val title = context.getString(2132019954)
                                val message = context.getString(2132019953)
                                if (showConfirmDialog(context, title, message)) {
                                    AppIconManager.setIcon(context, item)
                                }
                                // Refreshed whether or not the dialog was accepted, so a declined
                                // change leaves the previous icon highlighted.
                                selectedAppIcon.value = AppIconManager.getCurrentIcon(context)
                            }
                        })
                    }
                )
            }

            Spacer(modifier = Modifier.height(24.dp))

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
            ) {

                SectionHeader(text = stringResource(2132019100))

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .pointerInput(Unit) {
                            // The whole row opens the app icon help, not only the icon or the
                            // text.
                            detectTapGestures(onTap = { openAppIconHelp(context) })
                        },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        painter = painterResource(2131231494),
                        contentDescription = null,
                        tint = colorResource(2131099920)
                    )
                    Text(
                        text = stringResource(2132019958),
                        color = colorResource(2131099920),
                        fontSize = appTextSizes.label
                    )
                }
            }

            Spacer(modifier = Modifier.height(36.dp))

            // Adds space equal to the navigation bar inset, so the last content can scroll clear
            // of the bar.
            Spacer(modifier = Modifier.navigationBarsPadding())
        }
    }
}
