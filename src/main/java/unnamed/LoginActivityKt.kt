/*
 * Renders a Compose login screen where the user types an email address, or a phone number when
 * isPhoneLogin is set, and asks for a check code to be sent to it. The input text lives in this
 * composable. The trimmed text is matched against EMAIL_PATTERN and PHONE_PATTERN to enable the
 * send button. Pressing that button raises isLoading and hands the text to
 * LoginEmailCheckCoroutine, which calls sendCheckCodeForEmail and lowers isLoading again only if
 * that call returns false. Navigation and menu actions go to the caller's callbacks, and
 * openMainActivity starts MainActivity as the root of a fresh task.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorleto.prirelia.common.ui.main.MainActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.regex.Pattern
import com.lorleto.prirelia.R

val EMAIL_PATTERN: Pattern = Pattern.compile("^[A-Za-z0-9._%+-]+@([A-Za-z0-9-]+\\.)+[A-Za-z]{2,}$")
/**
 * Accepts an optional "+86" or "86" prefix followed by 11 digits starting with 13 to 19. So
 * "13812345678" and "+8613812345678" match, but "12812345678" does not; it is consulted only when
 * isPhoneLogin is true.
 */
val PHONE_PATTERN: Pattern = Pattern.compile("^((\\+86)|(86))?(13|14|15|16|17|18|19)[0-9]{9}$")

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun LoginScreen(
    emailPrefill: String,
    isPhoneLogin: Boolean,
    showEmailInfo: Boolean,
    onEmailChange: () -> Unit,
    onPasswordChange: () -> Unit,
    onLoginClick: () -> Unit,
    onRegisterClick: () -> Unit,
    onForgotPasswordClick: () -> Unit,
    sendCheckCodeForEmail: suspend (String) -> Boolean
) {
    // Keyed on emailPrefill, so a different prefill replaces whatever was typed, while the same
    // prefill keeps the typed text when the activity is recreated.
    var emailInput by rememberSaveable(emailPrefill) { mutableStateOf(emailPrefill) }
    // Plain remember, so the loading flag is not restored after recreation. It is kept as a
    // MutableState rather than a delegated var because setChecked and LoginEmailCheckCoroutine
    // write it from outside this function.
    val isLoading = remember { mutableStateOf(false) }
    // Controls whether the overflow DropdownMenu below is expanded; the MoreVert button sets it
    // and every menu path clears it.
    var passwordInput by remember { mutableStateOf(false) }
    // Attached to the TextField through the focusRequester modifier, which must be composed before
    // requestFocus is called on it.
    var sendCheckCodeResult = remember { FocusRequester() }
    // The software keyboard controller can be null, hence the safe calls to show and hide.
    val scope = LocalSoftwareKeyboardController.current
    val coroutineScope = rememberCoroutineScope()
    
    val blueColor = colorResource(id = R.color.login_text_primary)
    val textColor = colorResource(id = R.color.login_text_secondary)
    val errorColor = colorResource(id = R.color.login_field_background)
    
    val trimmedInput = emailInput.trim()
    // Empty input is rejected up front. Otherwise the email pattern always applies, and the phone
    // pattern is added only for phone login, so "13812345678" enables the button only when
    // isPhoneLogin is true. Because the trimmed text is checked, leading or trailing spaces
    // neither disable the button nor reach sendCheckCodeForEmail.
    val isEmailValid = trimmedInput.run {
        if (isEmpty()) false
        else EMAIL_PATTERN.matcher(this).matches() or
            if (isPhoneLogin) PHONE_PATTERN.matcher(this).matches() else false
    }
    
    // Focus the input and show the keyboard shortly after the screen opens
    LaunchedEffect(Unit) {
        // LaunchedEffect(Unit) runs this once when the screen enters composition. By the time the
        // delay ends, the TextField below has been composed with its focusRequester, so the
        // request has a target.
        delay(1000)
        sendCheckCodeResult.requestFocus()
        scope?.show()
    }
    
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.login_background))
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
                .navigationBarsPadding()
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(58.dp)
                    .padding(horizontal = 8.dp, vertical = 2.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A click hides the keyboard before calling onEmailChange, while a long press
                // calls onPasswordChange instead. clip comes before combinedClickable so the press
                // indication is round, and the trailing padding shrinks the drawn icon inside the
                // 52 dp touch area.
                Image(
                    painter = painterResource(id = R.drawable.ic_back),
                    contentDescription = stringResource(id = R.string.template_search_cancel),
                    modifier = Modifier
                        .size(52.dp)
                        .clip(RoundedCornerShape(26.dp))
                        .combinedClickable(
                            onLongClick = onPasswordChange,
                            onClick = {
                                scope?.hide()
                                onEmailChange()
                            }
                        )
                        .padding(14.dp),
                    colorFilter = ColorFilter.tint(blueColor)
                )
                
                Box {
                    IconButton(onClick = { passwordInput = true }) {
                        Icon(
                            imageVector = Icons.Default.MoreVert,
                            contentDescription = null,
                            tint = blueColor
                        )
                    }
                    DropdownMenu(
                        expanded = passwordInput,
                        onDismissRequest = { passwordInput = false }
                    ) {
                        // Each menu item sets passwordInput to false before calling its callback,
                        // so the menu is already closed when the callback runs.
                        DropdownMenuItem(
                            text = { Text(text = stringResource(id = R.string.login)) },
                            onClick = {
                                passwordInput = false
                                onLoginClick()
                            }
                        )
                        DropdownMenuItem(
                            text = { Text(text = stringResource(id = R.string.register)) },
                            onClick = {
                                passwordInput = false
                                onRegisterClick()
                            }
                        )
                        // The forgot-password entry exists only when showEmailInfo is true.
                        if (showEmailInfo) {
                            DropdownMenuItem(
                                text = { Text(text = stringResource(id = R.string.forget_password)) },
                                onClick = {
                                    passwordInput = false
                                    onForgotPasswordClick()
                                }
                            )
                        }
                    }
                }
            }
            
            Image(
                painter = painterResource(id = R.drawable.keyboard_recording_notification),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 28.dp)
                    .size(90.dp)
            )
            
            Text(
                text = stringResource(id = if (isPhoneLogin) R.string.login_title_phone else R.string.login_title_email),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 24.dp, top = 54.dp, end = 24.dp),
                color = blueColor,
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
            
            Text(
                text = stringResource(id = if (isPhoneLogin) R.string.login_desc_phone else R.string.login_desc_email),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 28.dp, top = 8.dp, end = 28.dp),
                color = textColor,
                fontSize = 16.sp,
                textAlign = TextAlign.Center
            )
            
            Spacer(modifier = Modifier.height(36.dp))
            
            // Shows the raw, untrimmed text. No keyboardActions are passed, so sending happens
            // only through the button below.
            TextField(
                value = emailInput,
                onValueChange = { emailInput = it },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 32.dp)
                    .focusRequester(sendCheckCodeResult),
                textStyle = TextStyle(color = blueColor, fontSize = 18.sp, textAlign = TextAlign.Center),
                placeholder = {
                    Text(
                        text = stringResource(id = if (isPhoneLogin) R.string.login_phone_hint else R.string.login_email_hint),
                        color = textColor
                    )
                },
                trailingIcon = if (emailInput.isNotEmpty()) {
                    {
                        // The clear button exists only while the field has text; the icon is null
                        // otherwise. Tapping it empties the input, which also disables the send
                        // button because empty input never validates.
                        IconButton(onClick = { emailInput = "" }) {
                            Icon(
                                imageVector = Icons.Default.Clear,
                                contentDescription = null,
                                tint = textColor
                            )
                        }
                    }
                } else {
                    null
                },
                keyboardOptions = KeyboardOptions(
                    keyboardType = if (isPhoneLogin) KeyboardType.Text else KeyboardType.Email,
                    imeAction = ImeAction.Done
                ),
                singleLine = true,
                shape = RoundedCornerShape(100.dp),
                colors = TextFieldDefaults.colors(
                    focusedContainerColor = errorColor,
                    unfocusedContainerColor = errorColor,
                    cursorColor = blueColor,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = colorResource(id = R.color.login_field_indicator)
                )
            )
            
            Spacer(modifier = Modifier.height(20.dp))
            
            // isLoading is raised synchronously on click, which disables the button while the
            // request runs. LoginEmailCheckCoroutine lowers the flag only when
            // sendCheckCodeForEmail returns false, so after a true result the button stays
            // disabled. The coroutine runs in this composition's scope and is cancelled if the
            // screen leaves composition.
            Button(
                onClick = {
                    setChecked(isLoading, true)
                    coroutineScope.launch {
                        LoginEmailCheckCoroutine(sendCheckCodeForEmail, trimmedInput, isLoading)()
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 32.dp)
                    .height(48.dp),
                enabled = isEmailValid && !isLoading.value,
                shape = RoundedCornerShape(100.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = blueColor,
                    contentColor = colorResource(id = R.color.login_button_text),
                    disabledContainerColor = Color(0xFF808080),
                    disabledContentColor = colorResource(id = R.color.login_button_text)
                )
            ) {
                Text(text = stringResource(id = R.string.send_check_code))
            }
        }
    }
}

/**
 * Writes through MutableState.value, so composables reading the state recompose; here that is the
 * send button's enabled check.
 */
fun setChecked(checked: MutableState<Boolean>, value: Boolean) {
    checked.value = value
}

/**
 * Sets LoginFlags.isChecked before launching and copies any extras from the calling activity's
 * intent onto the new one. NEW_TASK plus CLEAR_TASK finishes the existing task, login screen
 * included, so MainActivity becomes its root.
 */
fun openMainActivity(activity: Activity, isChecked: Boolean) {
    LoginFlags.isChecked = isChecked
    val intent = Intent(activity, MainActivity::class.java)
    activity.intent?.extras?.let { intent.putExtras(it) }
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    activity.startActivity(intent)
}
