/*
 * Renders an invite page with a back bar, a scrollable card and a bottom row of share buttons. The
 * card shows the user's invite code, a QR code of the invite URL and a reward line. The card draws
 * itself through a GraphicsLayer, which is placed in a shared MutableState so the button handlers,
 * running in the page's coroutine scope, can turn it into an ImageBitmap. The snapshot then takes
 * one of three routes: a JPEG in the MediaStore DCIM collection, the replaceable onShareImage
 * hook, or a pictures file shared through a FileProvider URI. Each route returns silently while no
 * layer has been published.
 */
@file:JvmName("InviteImageKt")

package unnamed

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.os.Environment
import android.provider.MediaStore
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.rememberGraphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.FileProvider
import io.github.alexzhirkevich.qrose.QrCodePainter
import io.github.alexzhirkevich.qrose.options.QrBrush
import io.github.alexzhirkevich.qrose.options.QrColors
import io.github.alexzhirkevich.qrose.options.solid
import io.github.alexzhirkevich.qrose.rememberQrCodePainter
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.UUID
import com.lorleto.prirelia.R

/**
 * Global hook used by the cloud-share button. The default lambda ignores both arguments, so that
 * button does nothing until other code assigns this property.
 */
public var onShareImage: Function2<Context, Bitmap, Unit> = { context, bitmap -> }

@Composable
public fun InviteImagePage(onBack: () -> Unit) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // Holds the card's graphics layer for the share handlers, which sit outside the inner Column
    // where the layer is created. It stays null until the LaunchedEffect below runs.
    val imageCaptureScope = remember { mutableStateOf<GraphicsLayer?>(null) }
    val barColor = Color(4294921507L)
    val themeColor = Color(4280163870L)
    val redColor = Color(4286611584L)
    val highlightColor = Color(4290295992L)
    val whiteBackground = Color(4294967295L)
    val grayText = Color(4294243572L)

    // grayText is used as both the page background and the card background, so the exported card
    // matches what is on screen.
    Column(
        Modifier.fillMaxSize().background(grayText).statusBarsPadding()
    ) {
        Row(
            Modifier.fillMaxWidth().padding(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painterResource(R.drawable.arrow_left),
                null,
                Modifier.clip(CircleShape).clickable { onBack() }.padding(8.dp),
                themeColor
            )
            Spacer(Modifier.weight(1f))
        }
        // weight(1f) gives this scrolling column all the height left between the top bar and the
        // share row, so the share buttons stay pinned at the bottom while the card scrolls.
        Column(
            Modifier.weight(1f).fillMaxWidth().verticalScroll(rememberScrollState()).padding(top = 12.dp)
        ) {
            val graphicsLayer = rememberGraphicsLayer()
            // Publishes the layer after composition. It is keyed on the layer, so a new layer
            // instance is published again.
            LaunchedEffect(graphicsLayer) {
                imageCaptureScope.value = graphicsLayer
            }
            // The card is recorded into the graphics layer so it can be exported as an image
            Column(
                Modifier.fillMaxWidth()
                    .drawWithContent {
                        // record captures the card's drawing into the layer without showing it on
                        // screen. This includes the background modifier that follows in the chain,
                        // so the export is not transparent.
                        graphicsLayer.record { this@drawWithContent.drawContent() }
                        // Without this call the card would be recorded but never appear on screen.
                        drawLayer(graphicsLayer)
                    }
                    .background(grayText)
                    .padding(horizontal = 24.dp)
            ) {
                Spacer(Modifier.height(20.dp))
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    Image(
                        painterResource(R.drawable.baseline_logo),
                        null,
                        Modifier.size(48.dp).clip(AppDimens.shapes.item)
                    )
                    Spacer(Modifier.width(8.dp))
                    Column {
                        Text(
                            stringResource(R.string.invite_firends_content0),
                            color = themeColor,
                            fontSize = 16.sp, fontWeight = FontWeight.Medium
                        )
                        Spacer(Modifier.height(4.dp))
                        Text(
                            stringResource(R.string.invite_firends_content1),
                            color = redColor,
                            fontSize = 14.sp, fontWeight = FontWeight.Medium
                        )
                    }
                }
                Spacer(Modifier.height(16.dp))
                Text(
                    stringResource(R.string.invite_firends_title0),
                    color = themeColor, fontSize = 28.sp, fontWeight = FontWeight.Medium
                )
                Spacer(Modifier.height(12.dp))
                Text(
                    stringResource(R.string.invite_firends_title1),
                    color = themeColor, fontSize = 28.sp, fontWeight = FontWeight.Bold
                )
                Spacer(Modifier.height(8.dp))
                Text(
                    stringResource(R.string.invite_firends_title2),
                    color = redColor, fontSize = 18.sp, fontWeight = FontWeight.Bold
                )
                Spacer(Modifier.height(32.dp))
                // When there is no current user, the invite code falls back to an empty string.
                val inviteCode = AccountStore.get(context).user.current()?.inviteCode ?: ""
                Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                    InviteLinkCode(inviteCode)
                }
                Spacer(Modifier.height(48.dp))

                Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
                    // A null invite URL is encoded as an empty string.
                    val painter: QrCodePainter = rememberQrCodePainter(
                        inviteUrlFor(context).orEmpty(),
                        colors = QrColors(dark = QrBrush.solid(themeColor))
                    )
                    // The box is 90dp and the QR image fills 88% of it, about 79.2dp. That leaves
                    // roughly a 5.4dp white margin on each side behind the dark modules.
                    Box(
                        Modifier.size(90.dp).clip(AppDimens.shapes.card).background(whiteBackground),
                        contentAlignment = Alignment.Center
                    ) {
                        Image(painter, null, Modifier.fillMaxSize(0.88f))
                    }
                    Spacer(Modifier.height(16.dp))
                    // String.format without a Locale groups digits by the device default. In an
                    // English locale, a config value of 100000 renders as "100,000".
                    Text(
                        stringResource(
                            2132019918,
                            String.format(
                                "%,d",
                                RemoteConfig.get(context).getInt(ConfigKey.INVITE_INVITEE_TOKEN, 100000)
                            )
                        ),
                        color = redColor,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                }
                Spacer(Modifier.height(28.dp))
            }
        }
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center
        ) {
            // Every handler launches on rememberCoroutineScope, so a running job is cancelled when
            // this page leaves composition.
            ShareOptionItem(whiteBackground, themeColor, painterResource(2131231306), stringResource(2132018686)) {
                coroutineScope.launch {
                    saveImageJob(context, imageCaptureScope)
                }
            }
            // The cloud-share button and its leading spacer appear only in the Mainland region.
            // Keeping the spacer inside the if keeps the gaps at 36dp whether two or three buttons
            // show.
            if (RegionUtils.current() == Region.Mainland) {
                Spacer(Modifier.width(36.dp))
                ShareOptionItem(whiteBackground, themeColor, painterResource(R.drawable.share_cloud), stringResource(2132020492)) {
                    coroutineScope.launch {
                        shareImageCallbackJob(context, imageCaptureScope)
                    }
                }
            }
            Spacer(Modifier.width(36.dp))
            ShareOptionItem(whiteBackground, themeColor, painterResource(R.drawable.ic_share_black_24dp), stringResource(2132020033)) {
                coroutineScope.launch {
                    shareImageFileJob(context, imageCaptureScope)
                }
            }
        }
        Spacer(Modifier.height(12.dp))
        // A spacer sized to the navigation bar inset keeps the share row above the system
        // navigation bar.
        Spacer(Modifier.navigationBarsPadding())
    }
}

/**
 * Draws one share button: a circle filled with themeColor holding the icon, and a label in
 * textColor below it. The call sites pass the page's white as themeColor and its theme colour as
 * textColor. The circle is 50dp and the icon is 80% of that width, 40dp. The icon gets no tint, so
 * it uses the Material3 default content colour.
 */
@Composable
fun ShareOptionItem(
    themeColor: Color,
    textColor: Color,
    painterResource: Painter,
    insTitle :String,
    shareAppAction:()->Unit,
) {
    Column(
        Modifier.clip(AppDimens.shapes.item)
            .clickable {
                shareAppAction()
            }
            .padding(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(Modifier.size(50.dp).clip(CircleShape).background(themeColor)) {
            Icon(
                painterResource,
                "",
                Modifier.fillMaxWidth(0.8f).align(Alignment.Center)
            )
        }
        Spacer(Modifier.height(8.dp))
        Text(
            insTitle,
            color = textColor, fontSize = AppDimens.textSizes.body
        )

    }
}
/**
 * Returns null right away if the layer has not been published yet; it does not wait for it.
 * Otherwise it snapshots whatever the layer last recorded.
 */
suspend fun awaitImageBitmap(imageCaptureScope: MutableState<GraphicsLayer?>): ImageBitmap? {
    val layer = imageCaptureScope.value ?: return null
    return layer.toImageBitmap()
}
/**
 * 将图片保存到相册
 */
suspend fun saveBitmapToGallery(context: Context, vfImage: ImageBitmap,display_name: String) {
    // The MIME type below is JPEG to match the compress format used further down.
    val bitmap = vfImage.asAndroidBitmap()
    val contentValues = ContentValues().apply {
        put(MediaStore.Images.Media.DISPLAY_NAME, display_name)
        put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        // MediaStore honours RELATIVE_PATH from Android 10 (API 29), placing the file under DCIM.
        put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM)
    }

    val resolver = context.contentResolver
    // If insert returns null, or no stream opens, nothing is written and an IOException is raised.
    val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
        ?: throw IOException("Gallery entry could not be created")
    val output = resolver.openOutputStream(uri)
        ?: throw IOException("Gallery entry could not be opened")
    // quality 100 is the highest JPEG quality. `use` closes the stream even if compress throws.
    output.use { stream ->
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
    }
}
/**
 * Shows the success toast only after saveBitmapToGallery returns. Any exception is printed and
 * swallowed, so a failed save shows no message.
 */
private suspend fun saveImageJob(context: Context, imageCaptureScopeA: MutableState<GraphicsLayer?>) {
    val vfImage = awaitImageBitmap(imageCaptureScopeA) ?: return
    try {
        // A fresh random UUID feeds the name on each save, so repeated saves get different display
        // names.
        val md5 = UUID.randomUUID().toString().hashMd5()
        val display_name = "prireLia_$md5.jpg"
        saveBitmapToGallery(context, vfImage,display_name)
        showCustomToast(context, context.getString(R.string.invi_invite_share_txtsave_ok))
    } catch (ex: Exception) {
        ex.printStackTrace()
    }
}
/**
 * Hands the snapshot to the global onShareImage hook. With the default hook nothing happens.
 */
suspend fun shareImageCallbackJob(context: Context, imageCaptureScopeA: MutableState<GraphicsLayer?>) {
    val vfImage = awaitImageBitmap(imageCaptureScopeA) ?: return
    val bitmap = vfImage.asAndroidBitmap()
    onShareImage(context, bitmap)
}
suspend fun shareImageFileJob(context: Context, imageCaptureScopeA: MutableState<GraphicsLayer?>) {
    val vfImage = awaitImageBitmap(imageCaptureScopeA) ?: return
    val bitmap = vfImage.asAndroidBitmap()
    val imagesDir = ExternalStorageDirs.getPicturesSubdir(context, "Images")
    // The file name is fixed, and FileOutputStream truncates an existing file, so each share
    // overwrites the previous image.
    val file = File(imagesDir, "shared_image.jpeg")
    FileOutputStream(file).use { fos ->
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
    }
    // getUriForFile needs the authority to match a declared FileProvider and the file to lie under
    // one of its configured paths. Otherwise it throws IllegalArgumentException.
    val uri = FileProvider.getUriForFile(context, "${context.packageName}.provider", file)
    shareImage(context, uri)
}
