/*
 * Composes one cell of an image grid. It finds the image attachment whose id sits at the given
 * index. If one exists, it emits a square, clipped, clickable box that loads the attachment's
 * local file through Coil and shows it via ItemColumnContent. The click handler is a CropLaunch
 * kept in the composer's remembered slot and rebuilt only when one of its checked inputs changes.
 * When no matching attachment exists, an empty replace group is emitted instead, so the group
 * opened here is always closed.
 */
package unnamed

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import coil3.compose.AsyncImagePainter
import java.io.File

class ImageGridItem(
    private val imageIds: List<String>,
    private val items: SnapshotStateList<RecordingAttachment>,
    private val imageCache: ImageLoader,
    private val fetcher: SettingsHeaderFetcher,
    private val decoder: AttachmentDecoder,
    private val scope: AttachmentScope,
    private val onImageClick: ClickCallback,
    private val parentItems: SnapshotStateList<ImagePagerItem>,
) : (Int, Composer, Int) -> Unit {
    override fun invoke(index: Int, composer: Composer, changed: Int) {
        var dirty = changed
        // When bits 6 of changed are clear, the caller gave no verdict on index, so the composer
        // compares it itself: 4 means changed, 2 means the same.
        if ((dirty and 6) == 0) {
            dirty = dirty or
                (if (composer.changed(index)) 4 else 2)
        }
        // Example: dirty 0x12 gives (0x12 and 0x13) = 18, so parameters count as unchanged and the
        // body may be skipped. Dirty 0x14 gives 0x10, so the body runs.
        if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
            // Index must lie within imageIds, or this lookup throws.
            val imageId = imageIds[index]
            // Only an attachment of kind IMAGE with the same id qualifies, and the first match is
            // used.
            val item = items.firstOrNull { it.id == imageId && it.type == AttachmentKind.IMAGE }
            if (item != null) {
                // The found and not-found branches use different group keys, so their slot
                // contents are not mixed.
                composer.startReplaceGroup(411437695)
                val imageModifier = androidx.compose.foundation.layout.b.e(Modifier, 1.0f)
                    .aspectRatio(1f)
                    .clip(AppShapes.defaults.thumbnail)
                // The remembered lambda is reused across recompositions. It is rebuilt only when
                // one of these inputs changed or nothing has been remembered yet.
                val invalid = composer.changedInstance(imageCache) or
                    composer.changed(fetcher) or
                    composer.changed(decoder) or
                    composer.changed(scope) or
                    composer.changedInstance(items) or
                    composer.changedInstance(imageId) or
                    composer.changed(onImageClick)
                var onClickLambda = composer.rememberedValue()
                if (invalid || onClickLambda === Composer.Empty) {
                    onClickLambda = CropLaunch(
                        imageCache,
                        fetcher,
                        decoder,
                        scope,
                        items,
                        parentItems,
                        onImageClick,
                        imageId,
                    )
                    composer.updateRememberedValue(onClickLambda)
                }
                @Suppress("UNCHECKED_CAST")
                val boxModifier = imageModifier.clickable(onClick = onClickLambda as () -> Unit)

                // Box layout node that holds the thumbnail
                val measurePolicy = boxMeasurePolicy(Alignment.TopStart, false)
                val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materialize(boxModifier)
                if (composer.applier !is Applier<*>) {
                    invalidApplier()
                }
                composer.startReusableNode()
                // On first insertion a new layout node is created; on later compositions the
                // existing node is reused and only its properties are updated below.
                if (composer.inserting) {
                    composer.createNode(ComposeUiNode.Constructor)
                } else {
                    composer.useNode()
                }
                NodeUpdates.set(composer, ComposeUiNode.SetMeasurePolicy, measurePolicy)
                NodeUpdates.set(composer, ComposeUiNode.SetResolvedCompositionLocals, localMap)
                NodeUpdates.set(composer, ComposeUiNode.SetCompositeKeyHash, compositeKeyHash)
                NodeUpdates.init(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                NodeUpdates.set(composer, ComposeUiNode.SetModifier, materialized)

                // The attachment's local path is loaded as a file Uri. The painter's intrinsic
                // size feeds the remembered item state on the next line.
                val imagePainter: AsyncImagePainter =
                    coil3.compose.g.a(Uri.fromFile(File(item.localPath)), composer, 0)
                val scaleState = rememberItemState(imagePainter.intrinsicSize, composer, 3)
                ItemColumnContent(
                    null,
                    item.id,
                    scaleState,
                    onImageClick,
                    rememberContentLambda(-828793356, true, PainterImageContent(imagePainter), composer),
                    composer,
                    29184,
                    1,
                )
                // Closes the layout node opened by startReusableNode.
                composer.endNode()
            } else {
                composer.startReplaceGroup(411437694)
            }

            // Closes whichever replace group either branch started.
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
