package com.lorleto.prirelia.common.ui.account

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorleto.prirelia.R
import kotlinx.coroutines.launch
import androidx.compose.material3.HorizontalDivider as SettingsDivider
import unnamed.AccountEntries
import unnamed.DevicesEntry
import unnamed.SectionTitle
import unnamed.AppShapes
import unnamed.ConfigManager as AccountRepository
import unnamed.MembershipInfo
import unnamed.ProfileHeader
import unnamed.SettingsCard
import unnamed.SyncEntry
import unnamed.SettingsTopBar as SettingsRow
import unnamed.openProfile
import unnamed.showMemberInfo
import unnamed.startUpgrade as openUpgrade

private val queryGoogleProductSubscribe: suspend () -> Int = { 0 }

@Composable
fun AccountComposePage(activity: AccountComposeActivity, onBack: () -> Unit) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val profileFlow = AccountRepository.getInstance(context).profileFlow
    // The flow holds its value, so the stored profile is the initial state
    val profile by profileFlow.collectAsState()

    Column(modifier = Modifier.fillMaxSize().background(colorResource(R.color.page_background))) {
        SettingsRow(stringResource(R.string.account_page_title), onBack)
        // weight(1f) lets this scrolling column take whatever height is left below the title row,
        // so only the content scrolls.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(horizontal = 16.dp)
                .verticalScroll(rememberScrollState())
        ) {
            Spacer(modifier = Modifier.height(12.dp))
            // Copied into a local val so the smart cast to non-null holds inside the click
            // lambdas, which a delegated property cannot give.
            val value = profile
            // The profile and membership cards appear only once a profile exists; the sections
            // below render either way.
            if (value != null) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(AppShapes.card)
                        .background(colorResource(R.color.dialog_background))
                        .clickable { openProfile(context) }
                ) {
                    Spacer(modifier = Modifier.height(16.dp))
                    ProfileHeader(value)
                    Spacer(modifier = Modifier.height(16.dp))
                }
                Spacer(modifier = Modifier.height(24.dp))
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(AppShapes.card)
                        .background(colorResource(R.color.dialog_background))
                        .padding(16.dp)
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painter = painterResource(R.drawable.ic_account_membership),
                            contentDescription = null,
                            modifier = Modifier.size(22.dp)
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        Text(
                            text = stringResource(R.string.account_membership_title),
                            color = colorResource(R.color.text_primary),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium
                        )
                        Spacer(modifier = Modifier.weight(1f))
                        Image(
                            painter = painterResource(R.drawable.ic_account_info),
                            contentDescription = null,
                            modifier = Modifier
                                .size(22.dp)
                                .clip(CircleShape)
                                .clickable { showMemberInfo(context, value) }
                        )
                    }
                    Spacer(modifier = Modifier.height(12.dp))
                    SettingsDivider()
                    Spacer(modifier = Modifier.height(12.dp))
                    MembershipInfo(value)
                    Spacer(modifier = Modifier.height(24.dp))
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(AppShapes.button)
                            .background(colorResource(R.color.text_primary))
                            .clickable { openUpgrade(context) }
                            .padding(horizontal = 16.dp, vertical = 12.dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.ic_account_upgrade),
                            contentDescription = null,
                            modifier = Modifier.size(24.dp),
                            tint = colorResource(R.color.text_on_primary)
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        Text(
                            text = stringResource(R.string.account_upgrade_button),
                            color = colorResource(R.color.text_on_primary),
                            fontWeight = FontWeight.Medium
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.height(24.dp))
            SettingsCard {
                AccountEntries(context)
            }
//w         Spacer(modifier = Modifier.height(24.dp))
//w         Column(
//w             modifier = Modifier
//w                 .fillMaxWidth()
//w                 .clip(AppShapes.card)
//w                 .background(colorResource(2131099795))
//w                 .padding(16.dp)
//w         ) {
//w             // A null profile counts as zero bytes, so the storage card still renders with 0
//w             // usage before any profile is available.
//w             val usedBytes = profile?.spaceSize ?: 0L
//w             // Divides by 2^30 bytes, so 536870912 bytes gives 0.5.
//w             val usedGb = usedBytes / 1.073741824E9
//w             // Capacity comes from the plan for the member tier, which is computed from the
//w             // possibly null profile.
//w             val totalGb = AppConfig.getInstance(context).memberPlans().forTier(memberTier(profile)).spaceSize
//w             Row(
//w                 modifier = Modifier.fillMaxWidth(),
//w                 verticalAlignment = Alignment.CenterVertically
//w             ) {
//w                 Icon(
//w                     painter = painterResource(2131231127),
//w                     contentDescription = null,
//w                     modifier = Modifier.size(32.dp),
//w                     tint = colorResource(2131099920)
//w                 )
//w                 Spacer(modifier = Modifier.width(8.dp))
//w                 Text(
//w                     text = stringResource(2132020121),
//w                     color = colorResource(2131099920),
//w                     fontSize = 17.sp,
//w                     fontWeight = FontWeight.SemiBold
//w                 )
//w                 Spacer(modifier = Modifier.weight(1f))
//w                 Image(
//w                     painter = painterResource(2131231499),
//w                     contentDescription = null,
//w                     modifier = Modifier
//w                         .size(22.dp)
//w                         .clip(CircleShape)
//w                         .clickable { showStorageInfo(context) }
//w                 )
//w             }
//w             Spacer(modifier = Modifier.height(12.dp))
//w             SettingsDivider()
//w             Spacer(modifier = Modifier.height(12.dp))
//w             Row(
//w                 modifier = Modifier.fillMaxWidth(),
//w                 verticalAlignment = Alignment.CenterVertically
//w             ) {
//w                 val text = buildAnnotatedString {
//w                     val used = usedGb.toFloat()
//w                     withStyle(SpanStyle(color = colorResource(2131099920), fontWeight = FontWeight.Medium)) {
//w                         // One decimal for usage, while totalGb is appended as it stands; 0.5
//w                         // used of 10 reads "0.5/10 GB".
//w                         append(String.format("%.1f", used) + "/" + totalGb + " GB")
//w                     }
//w                     append(" ")
//w                     withStyle(SpanStyle(color = colorResource(2131099922), fontWeight = FontWeight.SemiBold)) {
//w                         // Usage below 0.1 GB is shown as 0 percent
//w                         val percent = if (usedGb < 0.1f) 0f else (used / totalGb * 100f).toInt()
//w                         // Because the percent is already whole, the one-decimal format always
//w                         // ends in ".0", e.g. "5.0".
//w                         append(stringResource(2132020123, String.format("%.1f", percent.toFloat())))
//w                     }
//w                 }
//w                 Text(
//w                     text = text,
//w                     color = colorResource(2131099922),
//w                     fontSize = 15.sp
//w                 )
//w                 Spacer(modifier = Modifier.weight(1f))
//w             }
//w         }
            Spacer(modifier = Modifier.height(24.dp))
            SectionTitle(stringResource(R.string.account_devices_title))
            SettingsCard {
                // remember keeps the count across recompositions; it reads 0 until the fetch
                // finishes, and stays 0 if the fetch fails.
                val dcount = remember { mutableStateOf(0) }
                // Keyed on Unit, so the device fetch runs once when this card enters composition,
                // not on every recomposition.
                LaunchedEffect(Unit) {
                    LoadItemCount(context, dcount).load()
                }
                DevicesEntry(context, dcount.value)
            }
        Spacer(modifier = Modifier.height(24.dp))
        SettingsCard {
            // Launched in the composition-bound scope, so a running sync is cancelled if the
            // page leaves composition.
            SyncEntry(onClick = {
                scope.launch { AccountComposeSync(activity).run() }
            })
        }
            Spacer(modifier = Modifier.height(36.dp))
            // Adds space equal to the navigation bar height so the last card can scroll clear of
            // the system bar.
            Spacer(modifier = Modifier.navigationBarsPadding())
        }
    }
}
