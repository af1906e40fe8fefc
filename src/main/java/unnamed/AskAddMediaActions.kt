/*
 * Groups the camera and gallery callbacks with a recent-images flag and three boolean permission
 * state values, passed around as one value.
 */
package unnamed

data class AskAddMediaActions(
  val openCamera: () -> Unit,
  val openGallery: () -> Unit,
  val requestGalleryPermissionIfNeeded: () -> Unit,
  val refreshGalleryPermission: () -> Unit,
  val recentImagesEnabled: Boolean,
  val hasGalleryPermission: StateValue<Boolean>,
  val cameraPermissionGranted: StateValue<Boolean>,
  val galleryPermissionGranted: StateValue<Boolean>,
)
