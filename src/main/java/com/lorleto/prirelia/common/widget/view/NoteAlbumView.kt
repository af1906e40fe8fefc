/*
 * Lays out one to three image thumbnails as a small stacked album inside a ConstraintLayout, with
 * an optional inflated overlay. The constructor reads size, corner radius and an overlay flag from
 * styled attributes, then adds three fixed image views and the overlay, all centred on the parent.
 * setImagesUri stores the URIs and passes them to setImages. setImages picks a layout by list size
 * and submits the Glide requests on the calling thread. It then launches a coroutine that blocks
 * on the futures on a cached thread pool and applies each drawable, or a placeholder on failure,
 * through applyImageLayout; loadJob keeps only the newest such coroutine so that a later call
 * cancels the earlier one.
 */
package com.lorleto.prirelia.common.widget.view

import android.content.Context
import android.graphics.Color
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.FutureTarget
import com.lorleto.prirelia.common.R
import e6.l_2
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.Executors
import kotlin.random.Random
import transform.CropTransformation
import ui.OverlayOutlineProvider
import ui.ViewCoroutineScope

/**
 * Implements View.OnClickListener so that setOnAlbumImageClickListener can register this same
 * instance on its own child views.
 */
class NoteAlbumView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0),
    View.OnClickListener {
    /**
     * Holds the last list given to setImagesUri; it is cleared and refilled in place and the list
     * object itself is never replaced.
     */
    private val imageUris = ArrayList<Uri>()
    /**
     * Returns the backing list itself, typed as a read-only List, so callers see later
     * setImagesUri changes without holding a copy.
     */
    val images: List<Uri>
        get() = imageUris

    /**
     * Both margins are resource dimensions already converted to pixels, kept as Float.
     */
    private val marginSmall = resources.getDimension(R.dimen.card_margin_small)
    private val marginLarge = resources.getDimension(R.dimen.card_margin_large)

    /**
     * Applied to the overlay on both axes when setAudioAndImages shows it beside one or more
     * images.
     */
    private val imageScale = 0.9f
    /**
     * Chosen once per instance: nextInt(-1, 2) yields -1, 0 or 1 because the upper bound is
     * exclusive, so the tilt is -2, 0 or 2 degrees. Layouts rotate one image by this value and its
     * partner by the negation, and a 0 draw leaves both untilted.
     */
    private val randomAngle = Random(System.currentTimeMillis()).nextInt(-1, 2) * 2f

    /**
     * Load coroutines are launched here; the view updates that follow each withContext run back in
     * this scope's own context.
     */
    private val imageViewScope = ViewCoroutineScope()

    /**
     * Only setImages stores its coroutine here, and it cancels the previous one first, so
     * drawables for an older list are not applied once withContext returns into a cancelled job.
     */
    private var loadJob: Job? = null

    /**
     * A cached pool creates threads on demand and reuses idle ones, so each blocking
     * FutureTarget.get() gets a thread without queuing behind another.
     */
    private val loaderDispatcher = Executors.newCachedThreadPool().asCoroutineDispatcher()

    /**
     * Stays null unless the third styled attribute is true; code inside this class checks for null
     * before using it.
     */
    private var overlayView: View? = null
    /**
     * Side length in pixels of every image view and of the overlay at creation, and the base from
     * which each layout derives its image heights.
     */
    private val imageSize: Int
    private val cornerRadius: Float

    /**
     * By default ViewGroup draws children in the order they were added: firstImage lowest,
     * thirdImage above the other two, and the overlay, when present, above all three.
     */
    private val firstImage: AppCompatImageView
    private val secondImage: AppCompatImageView
    private val thirdImage: AppCompatImageView

    /**
     * Declares no members; it serves only as the parameter type of setOnAlbumImageClickListener.
     */
    interface OnAlbumImageClickListener

    /**
     * Property initializers and this block run in source order, so imageSize and cornerRadius are
     * assigned here before createImageView reads them for the image params and outlines.
     */
    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.NoteAlbumView, 0, 0)
        // Index 0 of the styleable; getDimensionPixelOffset truncates to whole pixels and falls
        // back to the thumbnail_size resource when the attribute is absent.
        imageSize = typedArray.getDimensionPixelOffset(
            0,
            resources.getDimensionPixelOffset(R.dimen.thumbnail_size)
        )
        // Index 1, kept as a Float for Outline.setRoundRect, with thumbnail_corner_radius as the
        // fallback.
        cornerRadius = typedArray.getDimension(
            1,
            resources.getDimension(R.dimen.thumbnail_corner_radius)
        )

        val hasOverLayView =
            typedArray.getBoolean(2, false)

        // Every read above must happen before recycle, after which the TypedArray must not be
        // used.
        typedArray.recycle()

        // Each call adds its view as a child, so the order of these three lines also fixes the
        // drawing order of the images.
        firstImage = createImageView()
        secondImage = createImageView()
        thirdImage = createImageView()

        if (hasOverLayView) {
            // Inflated without a parent so that the explicit ConstraintLayout params below decide
            // its size and placement; it is added last, above the images.
            overlayView =
                LayoutInflater.from(context).inflate(R.layout.overlay_album_image, null, false)
                    .also { overlayView ->
                        overlayView.id = View.generateViewId()
                        // Clipped to the outline supplied by OverlayOutlineProvider, which
                        // receives this album view.
                        overlayView.clipToOutline = true
                        overlayView.outlineProvider = OverlayOutlineProvider(this@NoteAlbumView)
                        // Starts as an imageSize square constrained on all four sides to the
                        // parent, so it is centred like the image views.
                        addView(
                            overlayView,
                            ConstraintLayout.LayoutParams(imageSize, imageSize).also { params ->
                                params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                                params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                                params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                                params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                            }
                        )
                    }
        }
    }

    /**
     * A getter rather than a stored value, so each failed load gets a fresh GradientDrawable and
     * no two image views share one drawable instance.
     */
    private val placeholderDrawable: Drawable
        get() {
            // A solid-colour rectangle with no corners of its own; the image view's rounded
            // outline still clips it.
            val drawable = GradientDrawable()
            drawable.shape = GradientDrawable.RECTANGLE
            drawable.setColor(Color.parseColor("#808080"))
            return drawable
        }

    /**
     * Creates an image view and adds it to this layout as an imageSize square centred by
     * constraints to all four parent edges; every call adds another child.
     */
    fun createImageView(): AppCompatImageView {
        return AppCompatImageView(context).also { imageView ->
            imageView.id = View.generateViewId()
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            // With clipToOutline set, the drawable is clipped to the rounded rect below and not
            // only to the view bounds.
            imageView.clipToOutline = true
            imageView.outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    // The outline is inset 1 px on every side and is read from the view's current
                    // size; for a 300 x 200 view it is the rect (1, 1, 299, 199) with cornerRadius
                    // corners.
                    val l = 1
                    val t = 1
                    val r = view.width - 1
                    val b = view.height - 1
                    outline.setRoundRect(l, t, r, b, cornerRadius)
                }
            }
            addView(imageView, ConstraintLayout.LayoutParams(imageSize, imageSize).also { params ->
                params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            })
        }
    }

    /**
     * Resizes and places one image view for a loaded drawable: width wraps the drawable, height is
     * fixed, margins are 10 px on each side, and the constrain lambda edits the parent
     * constraints. The same LayoutParams object is reused, so constraints set or unset by an
     * earlier call remain unless the lambda changes them.
     */
    private fun applyImageLayout(
        image: AppCompatImageView,
        drawable: Drawable,
        height: Int,
        rotation: Float,
        translationY: Float,
        constrain: (ConstraintLayout.LayoutParams) -> Unit
    ) {
        val params = image.layoutParams as ConstraintLayout.LayoutParams
        params.width = ConstraintLayout.LayoutParams.WRAP_CONTENT
        params.height = height
        params.setMargins(10, 10, 10, 10)
        // The lambdas either unset endToEnd to pin the view to the start edge or unset
        // startToStart to pin it to the end; leaving both set keeps it centred.
        constrain(params)
        // Reassigning layoutParams is what makes the view request a new layout with the changed
        // values.
        image.layoutParams = params
        // Rotation and translation are drawing transforms applied after layout, so tilting does
        // not change the measured size.
        image.rotation = rotation
        image.translationY = translationY
        image.setImageDrawable(drawable)
    }

    /**
     * Builds a Glide request for data as a Drawable, sized by override(width, diameter) and passed
     * through CropTransformation(width, height), and submits it at once. The returned
     * FutureTarget's get() blocks until the load finishes or fails, so every get() in these files
     * runs on loaderDispatcher.
     */
    fun loadImage(data: Any?, width: Int, height: Int, diameter: Int): FutureTarget<Drawable> {
        return Glide.with(context).`as`(Drawable::class.java).load(data).override(width, diameter)
            .transform(CropTransformation(width, height)).r().d(l_2.a).submit()
    }

    /**
     * Copies the list into imageUris before laying out, so later changes to the caller's list do
     * not affect images; an empty list hides the whole view.
     */
    fun setImagesUri(images: List<Uri>) {
        this.imageUris.clear()
        this.imageUris.addAll(images)
        setImages(images = this.imageUris)
    }

    /**
     * Chooses one of three layouts by list size (1, 2, or 3 and more) and starts loads for at most
     * the first three items; items after index 2 are ignored.
     */
    private fun <T> setImages(images: List<T>) {
        // The overlay is hidden on every call because these layouts use only the image views.
        overlayView?.visibility = View.GONE
        // Cancelling before the new launch means only drawables for the newest list reach the
        // views.
        loadJob?.cancel()
        if (images.isEmpty()) {
            this.visibility = View.GONE
        } else {
            this.visibility = View.VISIBLE
            when (images.size) {
                1 -> {
                    // This view must already have layout params from its parent; otherwise a
                    // NullPointerException is thrown here.
                    val params = layoutParams
                        ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
                    // One image: the album wraps its content and only thirdImage is shown.
                    params.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                    layoutParams = params
                    thirdImage.visibility = View.VISIBLE
                    secondImage.visibility = View.GONE
                    firstImage.visibility = View.GONE
                    // For imageSize 300: request width 400 (4/3 of 300), crop height 168 (300 x
                    // 9/16 = 168.75, truncated), override 400 x 300.
                    val size = imageSize.toFloat()
                    val imageTarget = loadImage(
                        data = images[0],
                        width = (4f * size / 3f).toInt(),
                        height = (size * 9f / 16f).toInt(),
                        diameter = imageSize,
                    )
                    val imageHeight = imageSize

                    // The future was submitted above on the calling thread; this coroutine only
                    // waits for it on loaderDispatcher and then applies the result.
                    loadJob = imageViewScope.launch {
                        val drawable = withContext(loaderDispatcher) {
                            try {
                                imageTarget.get()
                            } catch (e: Exception) {
                                // Any exception from get(), including a failed load, becomes the
                                // placeholder, so the image view is filled either way.
                                placeholderDrawable
                            }
                        }
                        // Start and end stay tied to the parent, so the single image is centred at
                        // full imageSize height.
                        applyImageLayout(thirdImage, drawable, imageHeight, 0f, 0f) { params ->
                            params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                            params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                        }
                    }
                }

                2 -> {
                    val params = layoutParams
                        ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
                    // Two images: the album is imageSize tall, and thirdImage is drawn in front of
                    // secondImage.
                    params.height = imageSize
                    layoutParams = params
                    thirdImage.visibility = View.VISIBLE
                    secondImage.visibility = View.VISIBLE
                    firstImage.visibility = View.GONE

                    // For imageSize 300: imageHeight 240, request width 320 and crop height 135,
                    // override 320 x 240.
                    val imageHeight = (imageSize * 0.8f).toInt()
                    val height = imageHeight.toFloat()
                    val imageWidth = (4f * height / 3f).toInt()
                    val cropHeight = (height * 9f / 16f).toInt()

                    val frontImageTarget = loadImage(
                        data = images[0],
                        width = imageWidth,
                        height = cropHeight,
                        diameter = imageHeight,
                    )

                    val backImageTarget = loadImage(
                        data = images[1],
                        width = imageWidth,
                        height = cropHeight,
                        diameter = imageHeight,
                    )

                    loadJob = imageViewScope.launch {
                        lateinit var frontDrawable: Drawable
                        lateinit var backDrawable: Drawable
                        withContext(loaderDispatcher) {
                            // Both futures were already submitted, so Glide loads them together;
                            // awaiting each async in turn only collects the results, and the total
                            // wait is about that of the slower load.
                            frontDrawable = async {
                                try {
                                    frontImageTarget.get()
                                } catch (e: Exception) {
                                    placeholderDrawable
                                }
                            }.await()
                            backDrawable = async {
                                try {
                                    backImageTarget.get()
                                } catch (e: Exception) {
                                    placeholderDrawable
                                }
                            }.await()
                        }
                        // images[0] goes on thirdImage, pinned to the start edge and tilted by
                        // randomAngle.
                        applyImageLayout(thirdImage, frontDrawable, imageHeight, randomAngle, 0f) { params ->
                            params.endToEnd = ConstraintLayout.LayoutParams.UNSET
                        }
                        // images[1] goes on secondImage, pinned to the end edge and tilted the
                        // opposite way, so the pair fans out.
                        applyImageLayout(secondImage, backDrawable, imageHeight, -randomAngle, 0f) { params ->
                            params.startToStart = ConstraintLayout.LayoutParams.UNSET
                        }
                    }
                }

                else -> {
                    val params = layoutParams
                        ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
                    // Three or more: all three image views are shown in an album imageSize tall.
                    params.height = imageSize
                    layoutParams = params
                    thirdImage.visibility = View.VISIBLE
                    secondImage.visibility = View.VISIBLE
                    firstImage.visibility = View.VISIBLE

                    // For imageSize 300: imageHeight 210, crop height 157 (210 x 21/28 = 157.5,
                    // truncated), with request width and override both 210.
                    val imageHeight = (imageSize * 0.7f).toInt()
                    val cropHeight = (imageHeight * 21f / 28f).toInt()

                    val firstTarget = loadImage(images[0], imageHeight, cropHeight, imageHeight)
                    val secondTarget = loadImage(images[1], imageHeight, cropHeight, imageHeight)
                    val thirdTarget = loadImage(images[2], imageHeight, cropHeight, imageHeight)

                    loadJob = imageViewScope.launch {
                        lateinit var firstDrawable: Drawable
                        lateinit var secondDrawable: Drawable
                        lateinit var thirdDrawable: Drawable
                        withContext(loaderDispatcher) {
                            firstDrawable = async {
                                try {
                                    firstTarget.get()
                                } catch (e: Exception) {
                                    placeholderDrawable
                                }
                            }.await()
                            secondDrawable = async {
                                try {
                                    secondTarget.get()
                                } catch (e: Exception) {
                                    placeholderDrawable
                                }
                            }.await()
                            thirdDrawable = async {
                                try {
                                    thirdTarget.get()
                                } catch (e: Exception) {
                                    placeholderDrawable
                                }
                            }.await()
                        }
                        // images[0] goes on the top view pinned to start, and images[1] on the
                        // middle view, whose constraints the empty lambda leaves as earlier calls
                        // set them (centred from creation). images[2] goes on the lowest view
                        // pinned to end.
                        applyImageLayout(thirdImage, firstDrawable, imageHeight, randomAngle, 0f) { params ->
                            params.endToEnd = ConstraintLayout.LayoutParams.UNSET
                        }
                        applyImageLayout(secondImage, secondDrawable, imageHeight, 0f, 0f) { }
                        applyImageLayout(firstImage, thirdDrawable, imageHeight, -randomAngle, 0f) { params ->
                            params.startToStart = ConstraintLayout.LayoutParams.UNSET
                        }
                    }
                }
            }
        }
    }

    /**
     * Lays images out around the overlay, using firstImage, secondImage and thirdImage under the
     * names frontImage, backImage and topLeftImage. With no images it shows the overlay alone if
     * there is one. With images, it shows the overlay tilted and scaled beside them when it
     * exists, and otherwise falls back to image-only layouts like those in setImages.
     */
    private fun <T> setAudioAndImages(images: List<T>) {
        val frontImage = firstImage
        val backImage = secondImage
        val topLeftImage = thirdImage
        val overlay = overlayView
        val viewSize = imageSize

        if (images.isEmpty()) {
            if (overlay != null) {
                // With no images the album stays visible only to show the overlay; without an
                // overlay the whole view is hidden.
                visibility = View.VISIBLE
                topLeftImage.visibility = View.GONE
                backImage.visibility = View.GONE
                frontImage.visibility = View.GONE
                // Renders the overlay in a software layer, using a Paint with anti-aliasing turned
                // on.
                overlay.setLayerType(View.LAYER_TYPE_SOFTWARE, Paint().apply {
                    isAntiAlias = true
                })
                // Resets transforms that the image branches below may have applied: full scale, no
                // rotation, no translation.
                overlay.scaleX = 1f
                overlay.scaleY = 1f
                val overlayParams = overlay.layoutParams as ConstraintLayout.LayoutParams
                // The overlay wraps its width at imageSize height and is constrained to the parent
                // end; constrainedWidth keeps the wrapped width within those constraints.
                overlayParams.width = ConstraintLayout.LayoutParams.WRAP_CONTENT
                overlayParams.height = viewSize
                overlayParams.setMargins(10, 10, 10, 10)
                overlayParams.endToStart = ConstraintLayout.LayoutParams.UNSET
                overlayParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                overlayParams.constrainedWidth = true
                overlay.layoutParams = overlayParams
                overlay.rotation = 0f
                overlay.translationY = 0f
            } else {
                visibility = View.GONE
            }
        } else {
            visibility = View.VISIBLE
            if (images.size == 1) {
                if (overlay != null) {
                    val params = layoutParams
                        ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
                    params.height = viewSize
                    layoutParams = params
                    // One image with an overlay: only backImage holds the image, next to the
                    // tilted overlay.
                    topLeftImage.visibility = View.GONE
                    backImage.visibility = View.VISIBLE
                    frontImage.visibility = View.GONE
                    // For imageSize 300: contentWidth 255, request width 340, crop height 143 (255
                    // x 9/16 = 143.4, truncated), override 340 x 255; backImage is laid out 255
                    // tall.
                    val contentWidth = (viewSize * 0.85f).toInt()
                    val content = contentWidth.toFloat()
                    val coverWidth = (4f * content / 3f).toInt()
                    val backImageHeight = (content * 9f / 16f).toInt()
                    overlay.setLayerType(View.LAYER_TYPE_SOFTWARE, Paint().apply {
                        isAntiAlias = true
                    })
                    // The overlay is tilted -3 degrees and shrunk to imageScale.
                    overlay.rotation = -3f
                    overlay.scaleX = imageScale
                    overlay.scaleY = imageScale
                    // Measuring with UNSPECIFIED specs gives the overlay's natural size in
                    // measuredWidth before the next layout pass; imageLayoutLoader later compares
                    // that width with this view's width.
                    overlay.measure(
                        View.MeasureSpec.makeMeasureSpec(
                            0,
                            View.MeasureSpec.UNSPECIFIED
                        ),
                        View.MeasureSpec.makeMeasureSpec(
                            0,
                            View.MeasureSpec.UNSPECIFIED
                        )
                    )

                    val backImageTarget = loadImage(images[0], coverWidth, backImageHeight, contentWidth)

                    imageViewScope.launch {
                        val backDrawable = withContext(loaderDispatcher) {
                            try {
                                backImageTarget.get()
                            } catch (e: Exception) {
                                placeholderDrawable
                            }
                        }
                        // The image is pinned to the start edge, tilted by randomAngle, and laid
                        // out contentWidth tall.
                        applyImageLayout(backImage, backDrawable, contentWidth, randomAngle, 0f) { params ->
                            params.endToEnd = ConstraintLayout.LayoutParams.UNSET
                        }
                    }
                } else {
                    val params = layoutParams
                        ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
                    // One image and no overlay: the same centred single-image layout as in
                    // setImages.
                    params.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                    layoutParams = params
                    topLeftImage.visibility = View.VISIBLE
                    backImage.visibility = View.GONE
                    frontImage.visibility = View.GONE
                    val size = viewSize.toFloat()
                    val topLeftImageTarget = loadImage(
                        images[0],
                        (4f * size / 3f).toInt(),
                        (size * 9f / 16f).toInt(),
                        viewSize
                    )

                    imageViewScope.launch {
                        val topLeftImageDrawable = withContext(loaderDispatcher) {
                            try {
                                topLeftImageTarget.get()
                            } catch (e: Exception) {
                                placeholderDrawable
                            }
                        }
                        applyImageLayout(topLeftImage, topLeftImageDrawable, viewSize, 0f, 0f) { }
                    }
                }
            } else {
                val params = layoutParams
                    ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
                // Two or more images use an album imageSize tall, and only images[0] and images[1]
                // are loaded.
                params.height = viewSize
                layoutParams = params
                if (overlay != null) {
                    topLeftImage.visibility = View.GONE
                    backImage.visibility = View.VISIBLE
                    frontImage.visibility = View.VISIBLE
                    // For imageSize 300: a 210 request width and override with crop height 157,
                    // the same sizes as the three-image layout of setImages.
                    val overlayImageWidth = (viewSize * 0.7f).toInt()
                    val overlayImageHeight = (overlayImageWidth * 21f / 28f).toInt()
                    overlay.setLayerType(View.LAYER_TYPE_SOFTWARE, Paint().apply {
                        isAntiAlias = true
                    })
                    overlay.rotation = -3f
                    overlay.scaleX = imageScale
                    overlay.scaleY = imageScale
                    overlay.measure(
                        View.MeasureSpec.makeMeasureSpec(
                            0,
                            View.MeasureSpec.UNSPECIFIED
                        ),
                        View.MeasureSpec.makeMeasureSpec(
                            0,
                            View.MeasureSpec.UNSPECIFIED
                        )
                    )

                    val loadFrontImageTarget = loadImage(
                        images[0],
                        overlayImageWidth,
                        overlayImageHeight,
                        overlayImageWidth
                    )
                    val loadBackImageTarget = loadImage(
                        images[1],
                        overlayImageWidth,
                        overlayImageHeight,
                        overlayImageWidth
                    )

                    imageViewScope.launch {
                        lateinit var frontImageDrawable: Drawable
                        lateinit var backImageDrawable: Drawable
                        // Both images are loaded off the main thread, falling back to the placeholder on failure.
                        withContext(loaderDispatcher) {
                            frontImageDrawable = async {
                                try {
                                    loadFrontImageTarget.get()
                                } catch (e: Exception) {
                                    placeholderDrawable
                                }
                            }.await()
                            backImageDrawable = async {
                                try {
                                    loadBackImageTarget.get()
                                } catch (e: Exception) {
                                    placeholderDrawable
                                }
                            }.await()
                        }
                        // images[0] ends up on backImage pinned to start and images[1] on
                        // frontImage pinned to end, each tilted in the opposite direction.
                        applyImageLayout(backImage, frontImageDrawable, overlayImageWidth, randomAngle, 0f) { params ->
                            params.endToEnd = ConstraintLayout.LayoutParams.UNSET
                        }
                        applyImageLayout(frontImage, backImageDrawable, overlayImageWidth, -randomAngle, 0f) { params ->
                            params.startToStart = ConstraintLayout.LayoutParams.UNSET
                        }
                    }
                } else {
                    // Without an overlay, topLeftImage and backImage are shown, matching the
                    // two-image layout of setImages.
                    topLeftImage.visibility = View.VISIBLE
                    backImage.visibility = View.VISIBLE
                    frontImage.visibility = View.GONE
                    // For imageSize 300: backApex 240, request width 320, crop height 135,
                    // override 320 x 240.
                    val backApex = (viewSize * 0.8f).toInt()
                    val apex = backApex.toFloat()
                    val backWidth = (4f * apex / 3f).toInt()
                    val backHeight = (apex * 9f / 16f).toInt()
                    val loadTopLeftImageTarget = loadImage(
                        images[0],
                        width = backWidth,
                        height = backHeight,
                        diameter = backApex
                    )
                    val loadFrontImageTarget = loadImage(
                        images[1],
                        width = backWidth,
                        height = backHeight,
                        diameter = backApex
                    )

                    imageViewScope.launch {
                        lateinit var topLeftImageDrawable: Drawable
                        lateinit var frontImageDrawable: Drawable
                        withContext(loaderDispatcher) {
                            topLeftImageDrawable = async {
                                try {
                                    loadTopLeftImageTarget.get()
                                } catch (e: Exception) {
                                    placeholderDrawable
                                }
                            }.await()
                            frontImageDrawable = async {
                                try {
                                    loadFrontImageTarget.get()
                                } catch (e: Exception) {
                                    placeholderDrawable
                                }
                            }.await()
                        }
                        // images[0] goes on topLeftImage pinned to start with randomAngle, and
                        // images[1] on backImage pinned to end with -randomAngle.
                        applyImageLayout(topLeftImage, topLeftImageDrawable, backApex, randomAngle, 0f) { params ->
                            params.endToEnd = ConstraintLayout.LayoutParams.UNSET
                        }
                        applyImageLayout(backImage, frontImageDrawable, backApex, -randomAngle, 0f) { params ->
                            params.startToStart = ConstraintLayout.LayoutParams.UNSET
                        }
                    }
                }
            }
        }
    }

    /**
     * Matches the clicked view's id against the overlay and image ids; while the overlay is
     * visible it returns before reaching the second match.
     */
    override fun onClick(v: View) {
        val frontImage = firstImage
        val topRightImage = secondImage
        overlayView?.also { overlayView ->
            if (overlayView.visibility == View.VISIBLE) {
                // Clicks on the album images are consumed without further action.
                when (v.id) {
                    overlayView.id, topRightImage.id -> Unit

                    frontImage.id -> Unit
                }
                return
            }
        }

        when (v.id) {
            frontImage.id, topRightImage.id -> Unit
        }
    }

    /**
     * Makes this view the click listener of the overlay, when present, and of all three image
     * views, so their clicks reach onClick.
     */
    fun setOnAlbumImageClickListener(listener: OnAlbumImageClickListener) {
        overlayView?.setOnClickListener(this)
        thirdImage.setOnClickListener(this)
        secondImage.setOnClickListener(this)
        firstImage.setOnClickListener(this)
    }
}
