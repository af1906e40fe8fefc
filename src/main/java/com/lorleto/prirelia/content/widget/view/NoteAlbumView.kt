/*
 * Lays out up to three image thumbnails, with or without an audio card, inside one
 * ConstraintLayout. setAudio and setImagesUri copy their input into imageList and pass it to
 * setAudioAndImages or setImages, which choose a layout from the image count and from whether the
 * audio card was inflated. Each non-empty layout sets visibilities and the container height at
 * once, submits Glide requests through loadImage, then launches a coroutine in coroutineScope that
 * waits for the drawables on imageLoadDispatcher and applies sizes, constraints, rotation and
 * drawables. Both layout methods cancel loadJob first. onClick maps the tapped view to an index
 * that depends on whether the audio card is visible.
 */
package com.lorleto.prirelia.content.widget.view

import android.content.Context
import android.graphics.Color
import android.graphics.Outline
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.FutureTarget
import com.lorleto.prirelia.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.bumptech.glide.load.engine.DiskCacheStrategy
import unnamed.FixedSizeCropTransformation
import unnamed.ViewCoroutineScope
import unnamed.formatRelativeDate
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.Executors
import kotlin.random.Random

/**
 * A view that shows up to three rounded image thumbnails, optionally together with an audio card.
 * The layout adapts to the number of images and to whether the audio card is enabled.
 */
class NoteAlbumView
/**
 * Also acts as the View.OnClickListener for its own children, so one onClick handles the audio
 * card and all three thumbnails.
 */
constructor(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0),
    View.OnClickListener {

    // Set by setOnAlbumImageClickListener; while it is null every click is dropped by the safe
    // calls in onClick.
    private var listener: OnAlbumImageClickListener? = null

    // Cleared and refilled on each setAudio or setImagesUri call; images returns this same
    // instance, so a caller holding it sees later updates.
    private val imageList = arrayListOf<Uri>()
    val images: List<Uri>
        get() = imageList
    // Stored by setAudio and read only in onClick; while it is null the audio click reports empty
    // strings for id and path.
    private var selectedAudio: AlbumAudio? = null

    // Pixel size from the noteAlbum_size attribute or the album_size dimension; used as the
    // container height and as the base from which every thumbnail size is derived.
    private val audioSize: Int
    // Corner radius shared by the outline providers of the audio card and of every thumbnail.
    private val cornerRadius: Float
    // The getter builds a new solid rectangle on every read, so each failed image gets its own
    // drawable instance rather than a shared one.
    internal val placeholderDrawable: Drawable
        get() = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(Color.parseColor("#808080"))
        }

    /** Audio related vertical offsets in px */
    internal val singleAudioOffsetY =
        resources.getDimension(R.dimen.album_large_audio_header_offset_y)

    /** Audio related vertical offsets in px */
    private val multiAudioOffsetY =
        resources.getDimension(R.dimen.album_small_audio_header_offset_y)

    /** Rotation of the lone audio view, seeded with the current time */
    internal val randomRotation = Random(System.currentTimeMillis()).nextInt(-1, 2) * 2f

    // Stays null unless noteAlbum_audioLayoutEnabled is true; every layout branch and onClick test
    // it to choose between the audio and image-only arrangements.
    private var audioView: View? = null
    // Created last, so it is added last among the thumbnails and drawn above the other two when
    // they overlap.
    internal val firstImageView: AppCompatImageView
    internal val secondImageView: AppCompatImageView
    private val thirdImageView: AppCompatImageView
    val coroutineScope = ViewCoroutineScope()
    // A cached thread pool adds threads as needed, so several blocking Future.get calls can wait
    // at the same time without holding up the caller's thread.
    internal val imageLoadDispatcher = Executors.newCachedThreadPool().asCoroutineDispatcher()
    // Holds the latest image-applying coroutine; cancelled at the start of each layout call so a
    // previous job is stopped before new requests start.
    private var loadJob: Job? = null

    init {
        // Reads the three custom attributes, each falling back to a dimension resource or false
        // when absent.
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.NoteAlbumView, 0, 0)
        audioSize =
            attributes.getDimensionPixelOffset(
                R.styleable.NoteAlbumView_noteAlbum_size,
                resources.getDimensionPixelOffset(R.dimen.album_size)
            )
        cornerRadius =
            attributes.getDimension(
                R.styleable.NoteAlbumView_noteAlbum_imageCornerRadius,
                resources.getDimension(R.dimen.album_image_corner_radius)
            )
        val hasAudio = attributes.getBoolean(
            R.styleable.NoteAlbumView_noteAlbum_audioLayoutEnabled,
            false
        )
        // The TypedArray must be recycled only after every value has been read from it.
        attributes.recycle()

        // Each createImageView call adds the view at once, so this order sets drawing order: third
        // at the bottom, first on top, and the audio card, added after them, above all three.
        thirdImageView = createImageView()
        secondImageView = createImageView()
        firstImageView = createImageView()

        // Inflate audio view manually
        if (hasAudio) {
            // Inflated without a parent and added below with explicit params, so its size comes
            // from audioSize rather than from the layout file's root params.
            audioView = LayoutInflater.from(context).inflate(
                R.layout.view_album_audio,
                null,
                false
            ).apply {
                id = View.generateViewId()
                clipToOutline = true
                outlineProvider = object : ViewOutlineProvider() {
                    // Insets the rounded outline by one pixel on each side; a 200×100 view clips
                    // to the rectangle from (1,1) to (199,99).
                    private val outlineOffset = 1

                    override fun getOutline(view: View, outline: Outline) {
                        outline.setRoundRect(
                            outlineOffset,
                            outlineOffset,
                            view.width - outlineOffset,
                            view.height - outlineOffset,
                            cornerRadius
                        )
                    }
                }
                // Constrained to all four parent edges, so before any layout call the card sits
                // centred at height audioSize.
                addView(
                    this,
                    ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, audioSize).apply {
                        topToTop = LayoutParams.PARENT_ID
                        startToStart = LayoutParams.PARENT_ID
                        endToEnd = LayoutParams.PARENT_ID
                        bottomToBottom = LayoutParams.PARENT_ID
                    }
                )
            }
        }
    }

    // Replaces a thumbnail's params with WRAP_CONTENT width, the given height and 10 px margins,
    // then lets updateLayoutParams set the constraints; the cast holds because createImageView
    // added every thumbnail with ConstraintLayout params.
    internal fun styleImageView(
        imageView: AppCompatImageView,
        drawable: Drawable,
        imageHeight: Int,
        rotation: Float,
        translationY: Float,
        updateLayoutParams: (layoutParams: ConstraintLayout.LayoutParams) -> Unit
    ) {
        imageView.also {
            it.layoutParams = (it.layoutParams as ConstraintLayout.LayoutParams).apply {
                width = ViewGroup.LayoutParams.WRAP_CONTENT
                height = imageHeight
                setMargins(10, 10, 10, 10)
                // Runs after the defaults, so the caller's lambda can override any of the values
                // set above.
                updateLayoutParams.invoke(this)
            }
            it.rotation = rotation
            it.translationY = translationY
            it.setImageDrawable(drawable)
        }
    }

    // Blocks on the Glide future on imageLoadDispatcher; any exception from get, such as a failed
    // load, yields a fresh placeholder, so callers always receive a drawable.
    private suspend fun loadOrPlaceholder(future: FutureTarget<Drawable>): Drawable =
        withContext(imageLoadDispatcher) {
            try {
                future.get()
            } catch (e: Exception) {
                placeholderDrawable
            }
        }

    // Used by the single-image path of setImages: waits for the drawable like loadOrPlaceholder,
    // then shows it in firstImageView at full audioSize height, unrotated, anchored to the top and
    // centred between start and end.
    private suspend fun centerDrawableLoader(
        drawableFuture: FutureTarget<Drawable>
    ) {
        val drawable = withContext(imageLoadDispatcher) {
            try {
                drawableFuture.get()
            } catch (e: Exception) {
                placeholderDrawable
            }
        }

        styleImageView(
            imageView = firstImageView,
            drawable = drawable,
            imageHeight = audioSize,
            rotation = 0f,
            translationY = 0f
        ) {
            it.topToTop = LayoutParams.PARENT_ID
            it.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            // The bottom constraint set by createImageView is left in place, so the image stays
            // constrained on all four sides.
            it.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        }
    }

    /**
     * Shows the given audio in the audio view and lays out the given images around it.
     */
    fun setAudio(
        audioId: String,
        audioName: String,
        audioPath: String,
        date: Date,
        duration: Long,
        imagesUri: ArrayList<Uri>
    ) {
        // Stored before the views are updated so onClick can report this audio's id and path even
        // when no audio card exists.
        selectedAudio = AlbumAudio(
            id = audioId,
            title = audioName,
            path = audioPath,
            date = date,
            duration = duration
        )
        // Without an audio card the texts are skipped, but the audio is still stored and the
        // images are still laid out.
        audioView?.apply {
            // The non-null assertions require view_album_audio to contain views with the ids
            // title, date and duration; a missing one throws.
            findViewById<AppCompatTextView>(R.id.title)!!.text = audioName
            findViewById<AppCompatTextView>(R.id.date)!!.text = formatRelativeDate(
                this@NoteAlbumView.context,
                date,
                System.currentTimeMillis()
            )
            // Formats the duration in milliseconds as a UTC time from the epoch, so 125_000 ms
            // prints "02:05" and 3_725_000 ms, at or above one hour, switches to "01:02:05".
            findViewById<AppCompatTextView>(R.id.duration)!!.text = SimpleDateFormat(
                if (duration >= 3_600_000) "HH:mm:ss" else "mm:ss",
                Locale.US
            ).apply { timeZone = TimeZone.getTimeZone("UTC") }
                .format(Date(duration))
        }
        // The list is copied before layout so later changes to the caller's list do not affect the
        // view.
        imageList.apply {
            clear()
            addAll(imagesUri)
        }
        setAudioAndImages(imageList)
    }

    /** Shows up to three of the given images */
    fun setImagesUri(images: List<Uri>) {
        imageList.apply {
            clear()
            addAll(images)
        }
        // Goes through setImages, which hides the audio card even when one was inflated.
        setImages(imageList)
    }

    // Click handlers are attached only here, so no child reacts to taps until a listener has been
    // set.
    fun setOnAlbumImageClickListener(listener: OnAlbumImageClickListener) {
        this.listener = listener

        // Forward clicks of the audio view and of all image views
        audioView?.setOnClickListener(this)
        firstImageView.setOnClickListener(this)
        secondImageView.setOnClickListener(this)
        thirdImageView.setOnClickListener(this)
    }

    // Each thumbnail is added to this layout as soon as it is built, centred on all four parent
    // edges at height audioSize; later branches cast its params to ConstraintLayout.LayoutParams
    // and rely on this.
    private fun createImageView(): AppCompatImageView {
        return AppCompatImageView(context).apply {
            id = View.generateViewId()
            // With WRAP_CONTENT width and a fixed height, CENTER_CROP fills the view from the
            // drawable's own size.
            scaleType = ImageView.ScaleType.CENTER_CROP
            clipToOutline = true
            outlineProvider = object : ViewOutlineProvider() {
                private val outlineOffset = 1

                // Same one-pixel inset and radius as the audio card's outline, so thumbnails and
                // card share rounded corners.
                override fun getOutline(view: View, outline: Outline) {
                    outline.setRoundRect(
                        outlineOffset,
                        outlineOffset,
                        view.width - outlineOffset,
                        view.height - outlineOffset,
                        cornerRadius
                    )
                }
            }
            // Every new thumbnail starts centred; the visibility of each is set by the layout
            // methods.
            addView(
                this,
                ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, audioSize).apply {
                    topToTop = LayoutParams.PARENT_ID
                    startToStart = LayoutParams.PARENT_ID
                    endToEnd = LayoutParams.PARENT_ID
                    bottomToBottom = LayoutParams.PARENT_ID
                }
            )
        }
    }

    // Builds a Glide request sized centerCropWidth by fitInHeight, runs
    // FixedSizeCropTransformation with the crop width and height, caches on disk with ALL and
    // submits it; submit returns at once and the load runs in the background until Future.get
    // collects it.
    private fun loadImage(
        data: Any,
        centerCropWidth: Int,
        centerCropHeight: Int,
        fitInHeight: Int
    ): FutureTarget<Drawable> {
        // Uses the view's context, so the request is bound to that context's Glide lifecycle.
        return Glide.with(context)
            .asDrawable()
            .load(data)
            .override(centerCropWidth, fitInHeight)
            .transform(FixedSizeCropTransformation(centerCropWidth, centerCropHeight))
            .dontAnimate()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .submit()
    }

    // Four arrangements: no images (audio card alone or the whole view gone), one image, or two
    // images, each split by whether the audio card exists; entries past index 1 are never read
    // here.
    private fun setAudioAndImages(imagesData: List<Any>) {
        // Local copies of the views and of audioSize are the values the launched coroutines read.
        val thirdImageView = thirdImageView
        val secondImageView = secondImageView
        val firstImageView = firstImageView
        val audioViewTemp = audioView
        val audioSize = audioSize
        // Stops the previous job before anything changes, so it does not style the views after
        // this call has rearranged them.
        loadJob?.cancel()
        // Re-shows the card that setImages may have hidden; a no-op when no card exists.
        audioViewTemp?.visibility = VISIBLE

        if (imagesData.isEmpty()) {
            if (audioViewTemp != null) {
                // With only the audio card, the card is shown and all thumbnails are hidden.
                visibility = VISIBLE
                firstImageView.visibility = GONE
                secondImageView.visibility = GONE
                thirdImageView.visibility = GONE
                audioViewTemp.run {
                    // Restores the card to full audioSize height with its end re-anchored to the
                    // parent; constrainedWidth keeps the WRAP_CONTENT width inside those
                    // constraints.
                    layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                        width = ViewGroup.LayoutParams.WRAP_CONTENT
                        height = audioSize
                        setMargins(10, 10, 10, 10)
                        endToStart = LayoutParams.UNSET
                        endToEnd = LayoutParams.PARENT_ID
                        constrainedWidth = true
                    }
                    // randomRotation draws -1, 0 or 1 once per instance and doubles it, so the
                    // lone card tilts by -2, 0 or 2 degrees, the same on every call.
                    rotation = randomRotation
                    translationY = 0f
                }
            } else {
                // No card and no images: the whole view disappears and no load starts.
                visibility = GONE
            }

            return
        }

        visibility = VISIBLE

        val imageCount = imagesData.size

        // Exactly one image; the card case shows it in secondImageView, the image-only case in
        // firstImageView.
        if (imageCount == 1) {
            if (audioViewTemp != null) {
                // The container height is fixed to audioSize here, while the image-only branch
                // below uses WRAP_CONTENT.
                layoutParams = layoutParams.apply {
                    this.height = audioSize
                }
                firstImageView.visibility = GONE
                secondImageView.visibility = VISIBLE
                thirdImageView.visibility = GONE

                // For audioSize 200: scaledDownAudioSize 160, crop width 213 (160×4/3 truncated)
                // and crop height 90 (160×9/16).
                val scaledDownAudioSize = (audioSize * 0.8f).toInt()
                val centerCropWidth =
                    (scaledDownAudioSize.toFloat() * 4f / 3f).toInt()
                val centerCropHeight =
                    (scaledDownAudioSize.toFloat() * 9f / 16f).toInt()

                // Shrink the audio view
                audioViewTemp.layoutParams = (audioViewTemp.layoutParams as ConstraintLayout.LayoutParams).apply {
                    width = ViewGroup.LayoutParams.WRAP_CONTENT
                    height = scaledDownAudioSize
                    setMargins(10, 10, 10, 10)
                }
                // Apply styling on audioViewTemp
                audioViewTemp.rotation = -3f
                // The card is tilted and shifted down before measuring; the thumbnail's offset
                // below is derived from its width.
                audioViewTemp.translationY = singleAudioOffsetY

                // Measure the audio view before the image is placed next to it
                audioViewTemp.measure(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )

                // The UNSPECIFIED measure above gives the card's natural width, which the
                // coroutine reads later through measuredWidth.
                val drawableFuture = loadImage(
                    data = imagesData[0],
                    centerCropWidth = centerCropWidth,
                    centerCropHeight = centerCropHeight,
                    fitInHeight = scaledDownAudioSize
                )

                // Runs in coroutineScope; the card is already resized, and only the thumbnail
                // waits for the image.
                loadJob = coroutineScope.launch {
                    val centerDrawable = withContext(imageLoadDispatcher) {
                        try {
                            drawableFuture.get()
                        } catch (e: Exception) {
                            placeholderDrawable
                        }
                    }

                    secondImageView.apply {
                        clipToOutline = true

                        layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                            width = ViewGroup.LayoutParams.WRAP_CONTENT
                            height = scaledDownAudioSize
                            setMargins(10, 10, 10, 10)
                            bottomToBottom = LayoutParams.UNSET
                            horizontalBias = 0.25f
                            endToEnd = LayoutParams.UNSET
                            startToStart = LayoutParams.PARENT_ID
                        }

                        rotation = 3f
                        // The thumbnail drops by the larger of the fixed offset and the card's
                        // spare width; with offset 24, measured width 300 and size 160 it moves
                        // 140 px down, with width 150 it moves 24 px.
                        translationY = singleAudioOffsetY.coerceAtLeast(audioViewTemp.measuredWidth.toFloat() - scaledDownAudioSize)

                        setImageDrawable(centerDrawable)
                    }
                }
            } else {
                // Without a card the container wraps its content and the single image is centred
                // at full audioSize height.
                layoutParams = layoutParams.apply {
                    this.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT
                }
                firstImageView.visibility = VISIBLE
                secondImageView.visibility = GONE
                thirdImageView.visibility = GONE

                // For audioSize 200: crop width 266 (200×4/3 truncated) and crop height 112
                // (200×9/16 truncated).
                val centerCropWidth =
                    (audioSize.toFloat() * 4f / 3f).toInt()
                val centerCropHeight =
                    (audioSize.toFloat() * 9f / 16f).toInt()

                val drawableFuture = loadImage(
                    data = imagesData[0],
                    centerCropWidth = centerCropWidth,
                    centerCropHeight = centerCropHeight,
                    fitInHeight = audioSize
                )

                // Applies the drawable once loaded, clearing any rotation or offset left by an
                // earlier layout.
                loadJob = coroutineScope.launch {
                    val drawable = loadOrPlaceholder(drawableFuture)

                    firstImageView.also {
                        it.clipToOutline = true

                        it.layoutParams = (it.layoutParams as ConstraintLayout.LayoutParams).apply {
                            width = ViewGroup.LayoutParams.WRAP_CONTENT
                            height = audioSize
                            setMargins(10, 10, 10, 10)
                            startToStart = LayoutParams.PARENT_ID
                            topToTop = LayoutParams.PARENT_ID
                            bottomToBottom = LayoutParams.PARENT_ID
                            horizontalBias = 0.5f
                            endToEnd = LayoutParams.PARENT_ID
                        }
                        it.rotation = 0f
                        it.translationY = 0f

                        it.setImageDrawable(drawable)
                    }
                }
            }
        } else {
            // Two or more images fix the container height to audioSize in both sub-branches.
            layoutParams = layoutParams.apply {
                this.height = audioSize
            }

            // With a card, image 0 goes to secondImageView and image 1 to thirdImageView; this
            // matches the indices 0 and 1 reported by onClick while the card is visible.
            if (audioViewTemp != null) {
                firstImageView.visibility = GONE
                secondImageView.visibility = VISIBLE
                thirdImageView.visibility = VISIBLE

                // For audioSize 200: the card height becomes 150, thumbnails 140, crop height 105
                // (140×21/28); imageHeight sizes only the card.
                val imageHeight = (audioSize * 0.75f).toInt()
                val centerCropSize = (audioSize * 0.7f).toInt()
                val centerCropHeight = (centerCropSize * 21f / 28f).toInt()

                // Shrink the audio view
                audioViewTemp.layoutParams = (audioViewTemp.layoutParams as ConstraintLayout.LayoutParams).apply {
                    width = ViewGroup.LayoutParams.WRAP_CONTENT
                    height = imageHeight
                    setMargins(10, 10, 10, 10)
                }
                // Apply styling on audioViewTemp
                audioViewTemp.rotation = -3f
                audioViewTemp.translationY = multiAudioOffsetY

                // Measure the audio view before the images are placed next to it
                audioViewTemp.measure(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )

                // Both requests start before the coroutine, so the two images load in parallel
                // even though the coroutine waits for them one after the other.
                val secondDrawableFuture = loadImage(
                    data = imagesData[0],
                    centerCropWidth = centerCropSize,
                    centerCropHeight = centerCropHeight,
                    fitInHeight = centerCropSize
                )

                val thirdDrawableFuture = loadImage(
                    data = imagesData[1],
                    centerCropWidth = centerCropSize,
                    centerCropHeight = centerCropHeight,
                    fitInHeight = centerCropSize
                )

                // Neither thumbnail is updated until both drawables are ready, so the pair always
                // appears together.
                loadJob = coroutineScope.launch {
                    val secondDrawable = loadOrPlaceholder(secondDrawableFuture)
                    val thirdDrawable = loadOrPlaceholder(thirdDrawableFuture)

                    thirdImageView.also {
                        it.clipToOutline = true

                        it.layoutParams = (it.layoutParams as ConstraintLayout.LayoutParams).apply {
                            width = ViewGroup.LayoutParams.WRAP_CONTENT
                            height = centerCropSize
                            setMargins(10, 10, 10, 10)
                            startToStart = LayoutParams.PARENT_ID
                            bottomToBottom = LayoutParams.PARENT_ID
                            horizontalBias = 0.25f
                            endToEnd = LayoutParams.UNSET
                        }
                        it.rotation = 3f
                        // Same offset rule as the single-image case, using the thumbnail size
                        // centerCropSize.
                        it.translationY = multiAudioOffsetY.coerceAtLeast(audioViewTemp.measuredWidth.toFloat() - centerCropSize)

                        it.setImageDrawable(thirdDrawable)
                    }

                    secondImageView.also {
                        it.clipToOutline = true

                        it.layoutParams = (it.layoutParams as ConstraintLayout.LayoutParams).apply {
                            width = ViewGroup.LayoutParams.WRAP_CONTENT
                            height = centerCropSize
                            setMargins(10, 10, 10, 10)
                            startToStart = LayoutParams.PARENT_ID
                            endToEnd = LayoutParams.UNSET
                            bottomToBottom = LayoutParams.PARENT_ID
                            horizontalBias = 0.75f
                        }
                        it.rotation = -3f
                        it.translationY = multiAudioOffsetY.coerceAtLeast(audioViewTemp.measuredWidth.toFloat() - centerCropSize)

                        it.setImageDrawable(secondDrawable)
                    }
                }
            } else {
                // Without a card only two images are shown, side by side, and thirdImageView stays
                // hidden.
                firstImageView.visibility = VISIBLE
                secondImageView.visibility = VISIBLE
                thirdImageView.visibility = GONE

                // For audioSize 200: height 160, crop height 90 and crop width 213.
                val centerCropSize = (audioSize * 0.8f).toInt()
                val imageHeight =
                    (centerCropSize.toFloat() * 9f / 16f).toInt()
                val imageWidth =
                    (centerCropSize.toFloat() * 4f / 3f).toInt()

                val firstDrawableFuture = loadImage(
                    data = imagesData[0],
                    centerCropWidth = imageWidth,
                    centerCropHeight = imageHeight,
                    fitInHeight = centerCropSize
                )

                val secondDrawableFuture = loadImage(
                    data = imagesData[1],
                    centerCropWidth = imageWidth,
                    centerCropHeight = imageHeight,
                    fitInHeight = centerCropSize
                )

                loadJob = coroutineScope.launch {
                    val firstDrawable = loadOrPlaceholder(firstDrawableFuture)
                    val secondDrawable = loadOrPlaceholder(secondDrawableFuture)

                    // The first image is anchored to the start edge and the second to the end
                    // edge, both at the bottom, with no tilt.
                    firstImageView.also {
                        it.clipToOutline = true

                        it.layoutParams = (it.layoutParams as ConstraintLayout.LayoutParams).apply {
                            width = ViewGroup.LayoutParams.WRAP_CONTENT
                            height = centerCropSize
                            setMargins(10, 10, 10, 10)
                            startToStart = LayoutParams.PARENT_ID
                            bottomToBottom = LayoutParams.PARENT_ID
                            horizontalBias = 0.5f
                            endToEnd = LayoutParams.UNSET
                        }
                        it.rotation = 0f
                        it.translationY = 0f

                        it.setImageDrawable(firstDrawable)
                    }

                    secondImageView.also {
                        it.clipToOutline = true

                        it.layoutParams = (it.layoutParams as ConstraintLayout.LayoutParams).apply {
                            width = ViewGroup.LayoutParams.WRAP_CONTENT
                            height = centerCropSize
                            setMargins(10, 10, 10, 10)
                            startToStart = LayoutParams.UNSET
                            bottomToBottom = LayoutParams.PARENT_ID
                            horizontalBias = 0.5f
                            endToEnd = LayoutParams.PARENT_ID
                        }
                        it.rotation = 0f
                        it.translationY = 0f

                        it.setImageDrawable(secondDrawable)
                    }
                }
            }
        }
    }

    // Image-only arrangements for one, two, or three or more images; entries past index 2 are
    // never read, and the audio card is always hidden.
    private fun setImages(imagesData: List<Any>) {
        audioView?.visibility = GONE
        loadJob?.cancel()

        if (imagesData.isEmpty()) {
            // An empty list hides the whole view, so it takes no space.
            visibility = GONE
            return
        }

        visibility = VISIBLE

        val imageCount = imagesData.size
        val thirdImageView = thirdImageView
        val secondImageView = secondImageView
        val firstImageView = firstImageView
        val audioSize = audioSize

        if (imageCount == 1) {
            // One image lets the container wrap the image height instead of fixing it to
            // audioSize.
            layoutParams = layoutParams.apply {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }

            firstImageView.visibility = VISIBLE
            secondImageView.visibility = GONE
            thirdImageView.visibility = GONE

            val centerCropWidth =
                (audioSize.toFloat() * 4f / 3f).toInt()
            val centerCropHeight =
                (audioSize.toFloat() * 9f / 16f).toInt()

            val drawableFuture = loadImage(
                data = imagesData[0],
                centerCropWidth = centerCropWidth,
                centerCropHeight = centerCropHeight,
                fitInHeight = audioSize
            )

            // centerDrawableLoader does both the wait and the styling for this case.
            loadJob = coroutineScope.launch {
                centerDrawableLoader(
                    drawableFuture = drawableFuture
                )
            }
        } else if (imageCount == 2) {
            layoutParams = layoutParams.apply {
                this.height = audioSize
            }

            firstImageView.visibility = VISIBLE
            secondImageView.visibility = VISIBLE
            thirdImageView.visibility = GONE

            // For audioSize 200: thumbnails 160 high, crop width 213 and crop height 90.
            val centerCropSize = (audioSize * 0.8f).toInt()
            val centerCropWidth =
                (centerCropSize.toFloat() * 4f / 3f).toInt()
            val centerCropHeight =
                (centerCropSize.toFloat() * 9f / 16f).toInt()

            val firstDrawableFuture = loadImage(
                data = imagesData[0],
                centerCropWidth = centerCropWidth,
                centerCropHeight = centerCropHeight,
                fitInHeight = centerCropSize
            )

            val secondDrawableFuture = loadImage(
                data = imagesData[1],
                centerCropWidth = centerCropWidth,
                centerCropHeight = centerCropHeight,
                fitInHeight = centerCropSize
            )

            loadJob = coroutineScope.launch {
                val firstDrawable = loadOrPlaceholder(firstDrawableFuture)
                val secondDrawable = loadOrPlaceholder(secondDrawableFuture)

                // The first image is pinned to the top and start edges and the second to the
                // bottom and end edges, giving a diagonal pair.
                styleImageView(
                    imageView = firstImageView,
                    drawable = firstDrawable,
                    imageHeight = centerCropSize,
                    rotation = 0f,
                    translationY = 0f
                ) {
                    it.topToTop = LayoutParams.PARENT_ID
                    it.endToEnd = ConstraintLayout.LayoutParams.UNSET
                    it.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    it.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                    it.horizontalBias = 0.5f
                }

                styleImageView(
                    imageView = secondImageView,
                    drawable = secondDrawable,
                    imageHeight = centerCropSize,
                    rotation = 0f,
                    translationY = 0f
                ) {
                    it.startToStart = ConstraintLayout.LayoutParams.UNSET
                    it.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    it.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    it.horizontalBias = 0.75f
                }
            }
        } else {
            // Three or more images; only the first three are shown.
            layoutParams = layoutParams.apply {
                this.height = audioSize
            }

            firstImageView.visibility = VISIBLE
            secondImageView.visibility = VISIBLE
            thirdImageView.visibility = VISIBLE

            // For audioSize 200: thumbnails 140 high, crop height 105 (140×21/28).
            val centerCropSize = (audioSize * 0.7f).toInt()
            val centerCropHeight =
                (centerCropSize.toFloat() * 21f / 28f).toInt()

            val firstDrawableFuture = loadImage(
                data = imagesData[0],
                centerCropWidth = centerCropSize,
                centerCropHeight = centerCropHeight,
                fitInHeight = centerCropSize
            )

            val secondDrawableFuture = loadImage(
                data = imagesData[1],
                centerCropWidth = centerCropSize,
                centerCropHeight = centerCropHeight,
                fitInHeight = centerCropSize
            )

            val thirdDrawableFuture = loadImage(
                data = imagesData[2],
                centerCropWidth = centerCropSize,
                centerCropHeight = centerCropHeight,
                fitInHeight = centerCropSize
            )

            loadJob = coroutineScope.launch {
                val firstDrawable = loadOrPlaceholder(firstDrawableFuture)
                val secondDrawable = loadOrPlaceholder(secondDrawableFuture)
                val thirdDrawable = loadOrPlaceholder(thirdDrawableFuture)

                // The first two thumbnails sit at the bottom, tilted 3 and -3 degrees, one
                // anchored to each side; the third is anchored to the top.
                styleImageView(
                    imageView = firstImageView,
                    drawable = firstDrawable,
                    imageHeight = centerCropSize,
                    rotation = 3f,
                    translationY = 0f
                ) {
                    it.horizontalBias = 0.25f
                    it.startToStart = LayoutParams.PARENT_ID
                    it.endToEnd = LayoutParams.UNSET
                    it.topToTop = LayoutParams.UNSET
                    it.bottomToBottom = LayoutParams.PARENT_ID
                }

                styleImageView(
                    imageView = secondImageView,
                    drawable = secondDrawable,
                    imageHeight = centerCropSize,
                    rotation = -3f,
                    translationY = 0f
                ) {
                    it.startToStart = LayoutParams.UNSET
                    it.topToTop = LayoutParams.UNSET
                    it.horizontalBias = 0.75f
                    it.endToEnd = LayoutParams.PARENT_ID
                    it.bottomToBottom = LayoutParams.PARENT_ID
                }

                // The third image is drawn below the other two, because thirdImageView was added
                // to the layout first.
                styleImageView(
                    imageView = thirdImageView,
                    drawable = thirdDrawable,
                    imageHeight = centerCropSize,
                    rotation = 3f,
                    translationY = 0f
                ) {
                    it.horizontalBias = 1f
                    it.startToStart = LayoutParams.PARENT_ID
                    it.endToEnd = LayoutParams.UNSET
                    it.topToTop = LayoutParams.PARENT_ID
                    it.bottomToBottom = LayoutParams.UNSET
                }
            }
        }
    }

    // While the card is visible, only the card, secondImageView and thirdImageView report clicks,
    // as the audio and indices 0 and 1; otherwise thirdImageView gives 2, secondImageView 1, and
    // any other view 0.
    override fun onClick(v: View) {
        audioView?.let { safeAudioViewTemp ->
            if (safeAudioViewTemp.visibility == VISIBLE) {
                when (v.id) {
                    safeAudioViewTemp.id -> {
                        listener?.onAudioClick(
                            audioId = selectedAudio?.id ?: "",
                            audioPath = selectedAudio?.path ?: ""
                        )
                    }

                    secondImageView.id -> listener?.onImageClick(v, 0)

                    thirdImageView.id -> listener?.onImageClick(v, 1)
                }

                // Returning here keeps a click from also going through the image-only mapping
                // below, and it silently drops taps on firstImageView.
                return
            }
        }

        // Used when there is no visible card; the audio card is GONE then and gets no taps.
        val index = when (v.id) {
            thirdImageView.id -> 2
            secondImageView.id -> 1
            else -> 0
        }
        listener?.onImageClick(v, index)
    }

    // Callbacks sent from onClick: an image tap with the tapped view and its index, or an audio
    // tap with the stored id and path.
    interface OnAlbumImageClickListener {

        fun onImageClick(view: View, index: Int)

        fun onAudioClick(audioId: String, audioPath: String)
    }

    // Snapshot of the audio passed to setAudio; equality and hashing cover all five fields.
    class AlbumAudio(
        val id: String,
        val title: String,
        val path: String,
        val date: Date,
        val duration: Long,
    ) {

        /**
         * Compares identity, type, then the three strings and finally date and duration; any
         * difference makes the objects unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is AlbumAudio) return false

            if (id != other.id || title != other.title || path != other.path) return false

            if (date != other.date || duration != other.duration) return false

            return true
        }

        /**
         * Combines the same five fields that equals compares with a multiplier of 31, so equal
         * objects always hash alike.
         */
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = (result * 31) + title.hashCode()
            result = (result * 31) + path.hashCode()
            result = (result * 31) + date.hashCode()
            result = (result * 31) + duration.hashCode()

            return result
        }

        /**
         * Prints every field in declaration order.
         */
        override fun toString(): String {
            return "AlbumAudio(" +
                "id=$id, " +
                "title=$title, " +
                "path=$path, " +
                "date=$date, " +
                "duration=$duration" +
                ")"
        }
    }
}
