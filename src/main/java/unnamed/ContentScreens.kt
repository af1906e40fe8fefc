/*
 * Provides composable building blocks for the debug screens, all built on shared text, row and box
 * helpers. ShowSection gives a full-screen frame with a title bar and a scrolling body. The
 * content functions render rows and actions inside it. ShowRiskForm keeps its slider values and
 * text input in remembered local state, while status, errors, history and the confirmation flag
 * come from the controller's uiState flow. Button actions and the dialog dismissal go back to the
 * controller.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The error text appears only while state.error is non-null, between the recording box and the
 * button.
 */
@Composable
fun ShowContent(
    state: CardPowerTestState,
    onClick: () -> Unit
) {
    ShowText(stringResource(id = 2132017386))
    MenuComponents.BackgroundBox {
        RecordingClickAction(state)
    }
    state.error?.let {
        ShowText(it)
    }
    Button(onClick = onClick) {
        RecordingButtonLabel(state)
    }
}

/**
 * A null, blank or whitespace-only value is shown as "--". Longer values wrap to at most three
 * lines and can be selected.
 */
@Composable
fun ShowValue(
    titleRes: Int,
    value: String?
) = MenuComponents.OptionRow(
    title = stringResource(id = titleRes),
    value = value
        ?.takeUnless(StringUtils2::isBlank)
        ?: "--",
    showArrow = false,
    valueSelectable = true,
    valueMaxLines = 3
)

@Composable
fun ShowSection(
    title: String,
    onBack: () -> Unit,
    content: @Composable ColumnScope.() -> Unit
) {
    // The outer column fills the screen and stays clear of the status and navigation bars. The
    // weighted inner column takes the space below the title bar, and only that part scrolls.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(2131099768), RectangleShape)
            .statusBarsPadding()
            .navigationBarsPadding()
    ) {
        TitleBar(title, onBack)
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            content()
        }
    }
}

@Composable
fun ShowText(text: String) = Text(
    text = text,
    color = colorResource(2131099922),
    fontSize = 14.sp,
)

/**
 * Each pair holds a string resource id for the title and a value that is shown through ShowValue.
 */
@Composable
fun ShowOptions(
    list: List<Pair<Int, String?>>,
    enabled: Boolean,
    onClick: () -> Unit
) = MenuComponents.BackgroundBox {
    // Rows appear in list order, and an empty list leaves the box empty.
    list.forEach { triplet ->
        ShowValue(triplet.first, triplet.second)
    }
}

@Composable
fun ShowRiskForm(controller: RingLightDebugController) {
    val uiState by controller.uiState.collectAsState()
    // These states start at 128, 0 and 255 and survive recomposition, but they are kept only on
    // this screen and not in the controller.
    val levelState = remember { mutableStateOf(128f) }
    val minState = remember { mutableStateOf(0f) }
    val maxState = remember { mutableStateOf(255f) }
    val inputState = remember { mutableStateOf("") }
    val inputErrorState = remember { mutableStateOf(false) }
    val sliderColors = SliderDefaults.colors(
        thumbColor = colorResource(2131099920),
        activeTrackColor = colorResource(2131099920),
        inactiveTrackColor = colorResource(2131099924),
    )

    ShowText(stringResource(id = 2132017363))
    MenuComponents.BackgroundBox {
        LevelSliders(sliderColors, levelState, minState, maxState)
    }
    MenuComponents.BackgroundBox {
        LevelActions(controller, levelState, minState, maxState)
    }

    OutlinedTextField(
        value = inputState.value,
        onValueChange = {
            inputState.value = it
            inputErrorState.value = false
        },
        modifier = Modifier.fillMaxWidth(),
        label = { InputLabel() },
        isError = inputErrorState.value,
        colors = TextFieldDefaults.outlinedTextFieldColors(
            textColor = colorResource(2131099920),
            cursorColor = colorResource(2131099920),
            focusedBorderColor = colorResource(2131099922),
            unfocusedBorderColor = colorResource(2131099923),
            focusedLabelColor = colorResource(2131099922),
        ),
    )

    if (inputErrorState.value) {
        ShowText(stringResource(id = 2132017359))
    }

    // submitInput receives the state holders themselves, so it can read the input and raise the
    // error flag.
    Button(onClick = { submitInput(controller, inputState, inputErrorState) }) {
        SubmitLabel()
    }

    // The status is matched by its ordinal, and an ordinal above 4 throws. A new status constant
    // therefore needs its own branch here.
    val statusRes = when (uiState.status.ordinal) {
        0 -> 2132017367
        1 -> 2132017375
        2 -> 2132017376
        3 -> 2132017382
        4 -> 2132017350
        else -> throw NoWhenBranchMatchedException()
    }
    ShowText(stringResource(id = statusRes))

    uiState.error?.let {
        ShowText(it)
    }

    // The heading and lines appear only when there is history, and the lines are shown in list
    // order.
    if (uiState.history.isNotEmpty()) {
        ShowText(stringResource(id = 2132017357))
        uiState.history.forEach { line ->
            ShowText(line)
        }
    }

    if (uiState.confirmingRisk) {
        // The dismiss action is keyed on the controller, so a new one is created only when the
        // controller instance changes. Tapping outside the dialog calls cancelRisk.
        val onDismiss = remember(controller) {
            RiskCancelAction(0, controller, RingLightDebugController::class.java, "cancelRisk", "cancelRisk()V", 0)
        }
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = { RiskConfirmButton(controller) },
            dismissButton = { RiskDismissButton(controller) },
            title = { RiskDialogTitle() },
            text = { RiskDialogText() },
        )
    }
}
