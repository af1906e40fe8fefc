@file:JvmName("AboutComposeKt")

package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.text.SpannableStringBuilder
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorleto.prirelia.R

/**
 * The whole row, divider included, is one click target. iconSize is in dp and is multiplied by
 * imageSizeScale, so 44 × 0.5 gives a 22 dp icon.
 */
@Composable
fun AboutItem(
  icon: Painter? = null,
  iconSize: Float = 44f,
  imageSizeScale: Float = 1f,
  text: String,
  subText: String? = null,
  showArrowRight: Boolean = true,
  iconRight: @Composable (() -> Unit)? = null,
  iconTint: Color = colorResource(R.color.menuAt),
  onClick: () -> Unit
) {
  val imageSize = iconSize * imageSizeScale

  Column(
    modifier = Modifier
      .fillMaxWidth()
      .clickable { onClick() }
      .padding(end = 16.dp)
  ) {
    Row(
      modifier = Modifier
        .defaultMinSize(minHeight = 60.dp)
        .fillMaxWidth(),
      verticalAlignment = Alignment.CenterVertically
    ) {
      // With an icon, the title starts at 8 + imageSize + 8 dp; without one it starts at 16 dp.
      // The divider padding below repeats these sums, so a spacer changed here must also be
      // changed there.
      if (icon != null) {
        Spacer(modifier = Modifier.width(8.dp))
        Icon(
          modifier = Modifier.size(imageSize.dp),
          painter = icon,
          contentDescription = null,
          tint = iconTint
        )
        Spacer(modifier = Modifier.width(8.dp))
      } else {
        Spacer(modifier = Modifier.width(16.dp))
      }
      Column {
        Text(
          text = text, fontSize = 17.sp, fontWeight = FontWeight.Medium, color = colorResource(R.color.menuAt)
        )
      }
      // The weighted spacer takes all leftover width, which pushes the subtext, trailing icon and
      // arrow against the end padding.
      Spacer(modifier = Modifier.weight(1f))
      if (subText != null) {
        // The subtext has a fixed width of 160 dp and is cut in the middle to one line, so a long
        // value still shows its start and end.
        Text(
          text = subText,
          fontSize = 17.sp,
          color = colorResource(R.color.menuAbover),
          modifier = Modifier.width(160.dp),
          textAlign = TextAlign.End,
          overflow = TextOverflow.MiddleEllipsis,
          maxLines = 1
        )
        Spacer(modifier = Modifier.width(5.dp))
      }
      // The trailing composable sits between the subtext and the arrow, and both can show at once.
      iconRight?.invoke()
      if (showArrowRight) {
        Icon(
          modifier = Modifier.size(18.dp),
          painter = painterResource(R.drawable.ic_arrow),
          contentDescription = null,
          tint = colorResource(R.color.menuAboveAT)
        )
      }
    }
    // Divider lines up with the text: past the icon and its spacers, or the plain start gap
    Box(
      modifier = Modifier
        .fillMaxWidth()
        .padding(
          start = if (icon == null) 16.dp else (imageSize + 8f + 8f).dp
        )
    ) {
      SectionTitleBox()
    }
  }
}

/**
 * Only the weighted inner column scrolls, so the title bar, which receives onNavigateBack, stays
 * fixed at the top.
 */
@Composable
fun AboutScreen(
  onNavigateBack: () -> Unit
) {
  val coroutineScope = rememberCoroutineScope()
  val context = LocalContext.current
  val counter = remember { Counter() }
  val showDialog = remember { mutableStateOf(false) }
  val view = LocalView.current
  Column(
    modifier = Modifier
      .fillMaxSize()
      .background(colorResource(R.color.ProxyListBackgroundPress))
      .statusBarsPadding()
  ) {
    TitleBar("", onNavigateBack)
    // weight(1f) gives the scrolling column the bounded height left below the title bar, which
    // verticalScroll needs.
    Column(
      modifier = Modifier
        .fillMaxWidth()
        .weight(1f)
        .verticalScroll(rememberScrollState())
    ) {
      Spacer(modifier = Modifier.height(34.dp))
      Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
      ) {
        Image(
          painter = painterResource(R.drawable.ic_logo),
          contentDescription = null,
          modifier = Modifier.size(96.dp)
        )
        Spacer(modifier = Modifier.height(24.dp))
        Text(
          text = stringResource(R.string.app_name),
          fontSize = 24.sp,
          fontWeight = FontWeight.SemiBold,
          color = colorResource(R.color.menuAt)
        )
        Text(
          text = stringResource(R.string.about_slogan),
          fontSize = 16.sp,
          fontWeight = FontWeight.SemiBold,
          lineHeight = 32.sp,
          color = colorResource(R.color.menuAbove)
        )
        Spacer(modifier = Modifier.height(8.dp))
        // The value falls back to "Unknown" both when the lookup throws and when versionName
        // itself is null.
        val packageInfoVersionName = try {
          context.packageManager.getPackageInfo(
            context.packageName, 0
          ).versionName
        } catch (e: PackageManager.NameNotFoundException) {
          e.printStackTrace()
          null
        } ?: "Unknown"
        val builder = SpannableStringBuilder()
        builder.append("Version ").append(packageInfoVersionName).let {
          if (ServerRegionProvider.current() == ServerRegion.Mainland) {
            it.append("-CN ")
          } else {
            it
          }
        }.append("(")
          .append(
            (try {
              context.packageManager.getPackageInfo(
                context.packageName, 0
              ).longVersionCode
            } catch (e: PackageManager.NameNotFoundException) {
              e.printStackTrace()
              (-1).toLong()
            }).toString()
          )
          .append(")").append("\n")
          .apply {
            if (ServerRegionProvider.current() == ServerRegion.Mainland) {
              append(context.getText(R.string.copyright_mainland))
            } else {
              append(context.getText(R.string.copyright_international))
            }
          }
        if (isDevelopBuild(context)) {
          builder.append("\n")
            .append("\n")
            .append("使用模型：豆包大模型")
            .append("\n").append("互联网信息服务算法备案号：").append("\n")
            .append("网信算备110108823483901230031号")
        }
        Text(
          text = builder.toString(),
          fontSize = 12.sp,
          textAlign = TextAlign.Center,
          color = colorResource(R.color.menuAboverAT),
          modifier = Modifier.pointerInput(context) {
            // Keyed on context, so the tap detector restarts when the context changes. Each tap is
            // counted by the remembered counter.
//w         detectTapGestures(onTap = { counter.onTap(context, view) })
          }
        )
      }
      Column(
        modifier = Modifier
          .fillMaxWidth()
          .padding(horizontal = 16.dp)
      ) {
        Spacer(modifier = Modifier.height(24.dp))
        Spacer(modifier = Modifier.height(24.dp))
//w     SettingsCard { LinksSection(context) }
        Spacer(modifier = Modifier.height(24.dp))
        // The version card receives the coroutine scope and context, so its rows can start suspend
        // work tied to this screen.
        SectionTitle(stringResource(R.string.about_section_version))
        SettingsCard { VersionSection(coroutineScope, context) }
        Spacer(modifier = Modifier.height(24.dp))
//w     SectionTitle(stringResource(R.string.about_section_data))
//w     SettingsCard { DataSection(coroutineScope, context) }
        Spacer(modifier = Modifier.height(24.dp))
//w     SettingsCard { ConfirmSection(showDialog, context) }
        Spacer(modifier = Modifier.height(24.dp))
        // A spacer sized by the navigation bar inset keeps the last card clear of the system
        // navigation bar.
        Spacer(modifier = Modifier.navigationBarsPadding())
      }
    }
  }
//w  if (showDialog.value) {
//w    AlertDialog(
//w      onDismissRequest = { showDialog.value = false },
//w      confirmButton = { DialogConfirmButton(showDialog) },
//w      title = { AboutDialogTitle() },
//w      text = { AboutDialogText() }
//w    )
//w  }
}

// True when the fetched version code is newer than the installed one
fun isUpdateAvailable(versionState: MutableState<AppVersion?>, context: Context): Boolean {
  // Returns false while no version has been fetched, so a null state never reports an update.
  val versionCode = versionState.value?.versionCode ?: return false
  // A failed lookup counts as installed code -1, so any fetched code of 0 or more reports an
  // update. Fetching 43 with 42 installed gives true, and 42 against 42 gives false.
  val installedVersionCode = try {
    context.packageManager.getPackageInfo(
      context.packageName, 0
    ).longVersionCode
  } catch (e: PackageManager.NameNotFoundException) {
    e.printStackTrace()
    (-1).toLong()
  }
  return versionCode > installedVersionCode
}

@Composable
fun ClickableLabel(
  text: String
) {
  val context = LocalContext.current
  val linkColor = colorResource(R.color.survey_legal)
  // The lambda is rebuilt only when the context or the text changes, and it passes the same text
  // as both the label and the copied content.
  val onClick = remember(context, text) { { copyToClipboard(context, text, text) } }

  Text(
    text = text,
    modifier = Modifier.clickable(onClick = onClick).padding(vertical = 4.dp),
    color = linkColor
  )
}
