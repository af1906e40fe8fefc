/*
 * Animates a closed outline with travelling waves. The constructor samples a fixed cubic path at
 * 384 points spaced evenly by arc length, and stores for each point a unit normal and a
 * curvature-based offset cap. It also builds per-sample weights that damp motion along one stretch
 * of the outline. buildFrame turns the current state fields into a Frame of displaced points,
 * scale and rotation: it either ripples the samples along their normals or, while morphing, blends
 * a target frame's points toward the rest points. draw strokes any Path through one shared Paint,
 * with design point (256, 256) placed on a pivot. reset zeroes the animation state.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import kotlin.math.abs
import kotlin.math.hypot
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

class WavyOutline {
    /**
     * Closed outline built from eight cubic segments in init; it is the shape that samples are
     * measured from.
     */
    val outline: Path

    /**
     * 384 samples in path order, starting at the moveTo point; index i sits at arc length length *
     * i / 384.
     */
    val samples: ArrayList<Sample>

    data class Point(
        val x: Double,
        val y: Double
    )

    /**
     * One sampled outline point, with (nx, ny) as the unit tangent turned a quarter turn, and cap
     * as the largest offset the soft limit in buildFrame approaches there.
     */
    data class Sample(
        val point: Point,
        val nx: Double,
        val ny: Double,
        val cap: Double
    )

    /**
     * Undisplaced sample positions, in the same order as samples; morph frames blend toward these.
     */
    val points: ArrayList<Point>
    /**
     * Per-sample multiplier in the range 0.35 to 1.0 that scales the wave displacement in
     * buildFrame.
     */
    val weights: DoubleArray

    var time = 0.0
    var shift = 0.0
    /**
     * Raised to the power 1.3 in buildFrame, so it feeds both the wave offset and the scale.
     */
    var energy = 0.0
    var pulse = 0.0
    var drift = 0.0
    /**
     * Adds to the wave drive with factor 0.8 and to the scale with factor 0.06.
     */
    var amplitude = 0.0
    /**
     * Sets the phase of the breathing sine, which has a period of 6.4 units, and is passed on as
     * Frame.motionTime.
     */
    var motionPhase = 0.0
    /**
     * Subtracted inside the wave sines, so raising it moves the 12-lobe pattern along the sample
     * order.
     */
    var wavePhase = 0.0
    /**
     * Rotation reported by non-morph frames unless still is set.
     */
    var restRotation = 0.0

    var paused = false

    var morphing = false
    var morphProgress = 0.0
    /**
     * When morphing is set and this is null, buildFrame returns the rest points unchanged and
     * marks the frame original.
     */
    var morphTarget: Frame? = null
    var rotationBase = 0.0
    var motionTimeBase = 0.0
    /**
     * reset sets this back to null.
     */
    var cachedFrame: Frame? = null

    /**
     * When true, buildFrame drops the breathing term and reports scale 1.0 and rotation 0.0;
     * energy and amplitude still displace the points.
     */
    var still = false

    /**
     * Output of buildFrame. original is true only for a morph frame built without a target.
     */
    data class Frame(
        val points: List<Point>,
        val rotation: Double,
        val scale: Double,
        val motionTime: Double,
        val original: Boolean
    )

    init {
        outline = Path().apply {
            moveTo(134.354f, 134.357f)
            cubicTo(172.511f, 96.2014f, 224.131f, 79.7161f, 273.923f, 84.9014f)
            cubicTo(283.963f, 85.947f, 290.998f, 94.7552f, 292.535f, 104.87f)
            cubicTo(296.827f, 133.11f, 309.846f, 160.28f, 331.593f, 182.026f)
            cubicTo(353.009f, 203.443f, 379.686f, 216.396f, 407.465f, 220.883f)
            cubicTo(417.565f, 222.514f, 426.309f, 229.63f, 427.261f, 239.68f)
            cubicTo(431.931f, 288.976f, 415.392f, 339.9f, 377.645f, 377.647f)
            cubicTo(310.462f, 444.83f, 201.537f, 444.83f, 134.354f, 377.647f)
            cubicTo(67.1721f, 310.465f, 67.1719f, 201.54f, 134.354f, 134.357f)
            close()
        }

        /**
         * forceClosed is true, so measuring wraps across the close() back to the start.
         */
        val measure = PathMeasure(outline, true)
        /**
         * d never reaches the full length, so the last sample lies one step before the start and
         * no point is duplicated.
         */
        val count = 384
        val positions = Array(count) { FloatArray(2) }
        val tangents = Array(count) { FloatArray(2) }
        for (i in 0 until count) {
            val d = measure.length * i / count
            measure.getPosTan(d, positions[i], tangents[i])
        }
        samples = ArrayList<Sample>().apply {
            for (i in 0 until count) {
                val t = tangents[i]
                // The floor keeps a zero-length tangent from dividing by zero in the normal below.
                val tangentLength = hypot(t[0].toDouble(), t[1].toDouble()).coerceAtLeast(1e-6)
                // Neighbours wrap around the index range, so sample 0 uses sample 383 as its
                // previous point.
                val prev = positions[(i - 1 + count) % count]
                val p = positions[i]
                val next = positions[(i + 1) % count]
                val a = hypot((prev[0] - p[0]).toDouble(), (prev[1] - p[1]).toDouble())
                val b = hypot((next[0] - p[0]).toDouble(), (next[1] - p[1]).toDouble())
                val c = hypot((next[0] - prev[0]).toDouble(), (next[1] - prev[1]).toDouble())
                // The cross product gives twice the triangle's area, so a*b*c/(2*area) equals
                // a*b*c/(4*triangle area). Nearly collinear points fall back to 60, the loosest
                // cap.
                val area = abs(
                    (p[0] - prev[0]) * (next[1] - prev[1]).toDouble() -
                        (p[1] - prev[1]) * (next[0] - prev[0]).toDouble()
                )
                // Circumradius of the triangle through the neighbouring samples
                val radius = if (area < 1e-4) 60.0 else a * b * c / (2.0 * area)
                // Clamping the radius to 6..60 means tight corners still allow some offset and
                // flat stretches cannot grow without bound.
                add(
                    Sample(
                        point = Point(p[0].toDouble(), p[1].toDouble()),
                        nx = t[1].toDouble() / tangentLength,
                        ny = -t[0].toDouble() / tangentLength,
                        cap = radius.coerceIn(6.0, 60.0)
                    )
                )
            }
        }
        points = ArrayList<Point>().apply {
            for (sample in samples) add(sample.point)
        }

        /**
         * These coordinates are the end points of the first and fourth cubic in outline, so the
         * indices bracket the three cubics between them.
         */
        val rightIndex = NearestSearch.nearestIndex(samples, 273.923, 84.9014)
        val leftIndex = NearestSearch.nearestIndex(samples, 427.261, 239.68)
        /**
         * 384 * 0.075 = 28.8 samples, which is the width of the weight ramp.
         */
        val fade = count * 0.075
        val sampleCount = samples.size
        /**
         * Samples from rightIndex to leftIndex get distance 0 and the base weight 0.35. Outside
         * that span the weight rises smoothly and reaches 1.0 at 28.8 samples away.
         */
        weights = DoubleArray(sampleCount) { index ->
            val distance = when {
                index < rightIndex -> (rightIndex - index).toDouble()
                index > leftIndex -> (index - leftIndex).toDouble()
                else -> 0.0
            }
            val x = (distance / fade).coerceIn(0.0, 1.0)
            // This equals 0.65 times smootherstep, 6x^5 - 15x^4 + 10x^3. For example, a distance
            // of 14.4 gives x = 0.5, smootherstep 0.5, smooth 0.325 and a weight of 0.675.
            val smooth = (x * (x * 6.0 - 15.0) + 10.0) * (0.65 * x * x * x)
            0.35 + smooth
        }
    }

    /**
     * Three closed outlines given as path data using only move, quadratic and close commands, each
     * parsed by SvgPathFactory.create.
     */
    val shapes: List<Path> = listOf(
        SvgPathFactory.create("M450.527 249.658Q451.522 256.000 451.960 262.436Q452.398 268.873 452.247 275.345Q452.096 281.817 451.338 288.260Q450.580 294.704 449.217 301.056Q447.853 307.407 445.902 313.604Q443.951 319.801 441.446 325.789Q438.941 331.777 435.928 337.511Q432.915 343.245 429.448 348.692Q425.982 354.139 422.119 359.278Q418.257 364.417 414.056 369.237Q409.855 374.057 405.368 378.557Q400.881 383.058 396.154 387.242Q391.426 391.426 386.494 395.301Q381.562 399.176 376.452 402.747Q371.343 406.318 366.076 409.587Q360.808 412.857 355.397 415.822Q349.985 418.787 344.440 421.440Q338.894 424.093 333.224 426.420Q327.554 428.747 321.770 430.731Q315.987 432.715 310.104 434.338Q304.221 435.962 298.257 437.208Q292.292 438.454 286.269 439.311Q280.246 440.167 274.189 440.626Q268.131 441.084 262.066 441.145Q256.000 441.205 249.952 440.873Q243.905 440.541 237.899 439.827Q231.893 439.113 225.950 438.032Q220.007 436.951 214.144 435.520Q208.281 434.088 202.514 432.322Q196.747 430.555 191.087 428.465Q185.428 426.375 179.890 423.971Q174.352 421.566 168.949 418.850Q163.547 416.134 158.298 413.105Q153.049 410.077 147.978 406.732Q142.906 403.386 138.041 399.720Q133.175 396.055 128.550 392.065Q123.924 388.076 119.575 383.765Q115.227 379.455 111.194 374.832Q107.161 370.208 103.480 365.289Q99.800 360.370 96.504 355.179Q93.208 349.988 90.320 344.558Q87.433 339.128 84.968 333.496Q82.503 327.865 80.465 322.071Q78.426 316.278 76.806 310.364Q75.186 304.449 73.966 298.450Q72.747 292.451 71.904 286.399Q71.062 280.348 70.570 274.267Q70.077 268.186 69.908 262.093Q69.739 256.000 69.871 249.905Q70.003 243.809 70.424 237.716Q70.844 231.624 71.549 225.537Q72.254 219.451 73.250 213.375Q74.246 207.299 75.552 201.244Q76.857 195.189 78.498 189.172Q80.138 183.156 82.143 177.204Q84.148 171.252 86.549 165.403Q88.950 159.553 91.773 153.853Q94.596 148.153 97.860 142.656Q101.124 137.159 104.836 131.924Q108.549 126.689 112.704 121.774Q116.859 116.859 121.436 112.319Q126.014 107.779 130.981 103.662Q135.948 99.546 141.261 95.889Q146.574 92.232 152.180 89.060Q157.786 85.888 163.628 83.212Q169.471 80.537 175.493 78.357Q181.515 76.178 187.662 74.484Q193.809 72.790 200.030 71.564Q206.252 70.338 212.505 69.556Q218.759 68.775 225.008 68.415Q231.256 68.054 237.471 68.092Q243.686 68.131 249.843 68.548Q256.000 68.965 262.078 69.746Q268.157 70.527 274.138 71.660Q280.120 72.792 285.987 74.268Q291.855 75.744 297.592 77.554Q303.329 79.365 308.918 81.503Q314.508 83.642 319.933 86.097Q325.359 88.552 330.607 91.311Q335.855 94.070 340.914 97.117Q345.973 100.163 350.836 103.477Q355.698 106.791 360.363 110.351Q365.029 113.911 369.498 117.697Q373.968 121.483 378.250 125.476Q382.531 129.469 386.633 133.655Q390.735 137.841 394.665 142.212Q398.595 146.583 402.359 151.137Q406.122 155.692 409.717 160.434Q413.311 165.176 416.725 170.116Q420.139 175.056 423.350 180.203Q426.561 185.351 429.535 190.717Q432.509 196.083 435.200 201.673Q437.892 207.262 440.247 213.072Q442.602 218.883 444.562 224.900Q446.522 230.917 448.027 237.116Q449.532 243.315 450.527 249.658Z"),
        SvgPathFactory.create("M436.305 250.116Q437.071 256.000 437.330 261.951Q437.589 267.902 437.318 273.869Q437.046 279.835 436.232 285.762Q435.418 291.688 434.062 297.518Q432.706 303.348 430.822 309.026Q428.938 314.705 426.551 320.180Q424.165 325.656 421.311 330.885Q418.457 336.115 415.179 341.062Q411.901 346.009 408.247 350.648Q404.593 355.287 400.615 359.600Q396.636 363.914 392.382 367.894Q388.129 371.874 383.649 375.521Q379.169 379.169 374.505 382.490Q369.842 385.811 365.032 388.818Q360.222 391.825 355.298 394.532Q350.373 397.239 345.357 399.661Q340.341 402.084 335.252 404.236Q330.163 406.388 325.013 408.283Q319.862 410.177 314.658 411.823Q309.454 413.469 304.200 414.872Q298.946 416.275 293.644 417.436Q288.343 418.598 282.995 419.515Q277.648 420.432 272.256 421.099Q266.865 421.766 261.432 422.174Q256.000 422.582 250.532 422.720Q245.064 422.858 239.567 422.714Q234.071 422.570 228.556 422.130Q223.042 421.690 217.524 420.941Q212.005 420.192 206.498 419.121Q200.992 418.049 195.517 416.643Q190.042 415.236 184.622 413.483Q179.202 411.730 173.864 409.621Q168.525 407.511 163.297 405.037Q158.069 402.563 152.986 399.720Q147.902 396.876 142.999 393.660Q138.096 390.444 133.412 386.858Q128.729 383.271 124.306 379.321Q119.883 375.371 115.764 371.069Q111.645 366.767 107.873 362.132Q104.100 357.496 100.715 352.552Q97.330 347.608 94.372 342.387Q91.413 337.165 88.915 331.705Q86.416 326.244 84.405 320.588Q82.393 314.932 80.888 309.128Q79.382 303.325 78.392 297.425Q77.403 291.525 76.927 285.582Q76.452 279.638 76.480 273.701Q76.509 267.764 77.019 261.882Q77.529 256.000 78.490 250.214Q79.451 244.428 80.826 238.774Q82.200 233.119 83.945 227.621Q85.690 222.123 87.759 216.799Q89.829 211.474 92.178 206.331Q94.527 201.187 97.114 196.223Q99.701 191.259 102.490 186.466Q105.279 181.673 108.242 177.038Q111.205 172.403 114.324 167.911Q117.443 163.419 120.709 159.056Q123.975 154.693 127.388 150.449Q130.802 146.204 134.373 142.074Q137.944 137.944 141.687 133.932Q145.431 129.920 149.367 126.041Q153.303 122.163 157.452 118.442Q161.600 114.721 165.980 111.193Q170.359 107.665 174.981 104.373Q179.603 101.081 184.472 98.076Q189.341 95.070 194.451 92.404Q199.561 89.737 204.897 87.464Q210.232 85.190 215.763 83.359Q221.295 81.528 226.986 80.181Q232.676 78.835 238.478 78.006Q244.279 77.177 250.140 76.886Q256.000 76.594 261.863 76.846Q267.726 77.097 273.536 77.883Q279.346 78.670 285.051 79.969Q290.756 81.268 296.311 83.046Q301.866 84.824 307.235 87.038Q312.604 89.251 317.760 91.850Q322.917 94.449 327.847 97.381Q332.777 100.312 337.476 103.526Q342.175 106.740 346.650 110.188Q351.124 113.637 355.386 117.280Q359.648 120.923 363.715 124.731Q367.781 128.538 371.670 132.489Q375.559 136.441 379.287 140.526Q383.014 144.612 386.590 148.831Q390.166 153.051 393.593 157.412Q397.020 161.773 400.292 166.289Q403.564 170.804 406.662 175.489Q409.761 180.173 412.659 185.041Q415.557 189.909 418.217 194.971Q420.877 200.032 423.256 205.289Q425.634 210.547 427.682 215.995Q429.730 221.443 431.396 227.066Q433.063 232.689 434.301 238.461Q435.539 244.232 436.305 250.116Z"),
        SvgPathFactory.create("M414.511 250.798Q414.300 256.000 413.738 261.151Q413.176 266.302 412.265 271.377Q411.353 276.453 410.102 281.428Q408.850 286.404 407.273 291.257Q405.696 296.111 403.817 300.825Q401.938 305.539 399.785 310.103Q397.632 314.666 395.238 319.075Q392.844 323.484 390.241 327.743Q387.638 332.001 384.857 336.121Q382.075 340.241 379.138 344.237Q376.201 348.234 373.124 352.125Q370.046 356.016 366.832 359.817Q363.619 363.619 360.263 367.340Q356.907 371.062 353.393 374.704Q349.879 378.346 346.186 381.896Q342.493 385.446 338.596 388.879Q334.699 392.311 330.575 395.586Q326.451 398.860 322.082 401.925Q317.714 404.991 313.094 407.786Q308.473 410.581 303.606 413.042Q298.739 415.504 293.643 417.567Q288.548 419.630 283.257 421.239Q277.966 422.847 272.523 423.955Q267.081 425.062 261.540 425.638Q256.000 426.213 250.420 426.242Q244.840 426.270 239.279 425.755Q233.719 425.241 228.234 424.201Q222.750 423.161 217.390 421.630Q212.030 420.098 206.836 418.116Q201.642 416.134 196.644 413.750Q191.646 411.365 186.865 408.626Q182.084 405.887 177.533 402.839Q172.983 399.790 168.669 396.473Q164.356 393.155 160.284 389.601Q156.212 386.046 152.385 382.280Q148.558 378.514 144.982 374.554Q141.405 370.595 138.087 366.456Q134.769 362.317 131.720 358.010Q128.671 353.703 125.905 349.239Q123.139 344.775 120.671 340.166Q118.203 335.557 116.045 330.820Q113.887 326.082 112.049 321.235Q110.212 316.388 108.698 311.452Q107.185 306.516 105.995 301.514Q104.804 296.513 103.928 291.468Q103.051 286.423 102.475 281.356Q101.898 276.288 101.604 271.213Q101.310 266.139 101.279 261.069Q101.249 256.000 101.465 250.943Q101.680 245.885 102.131 240.844Q102.581 235.802 103.260 230.778Q103.940 225.753 104.851 220.749Q105.763 215.744 106.919 210.765Q108.075 205.786 109.493 200.844Q110.912 195.903 112.617 191.018Q114.323 186.133 116.340 181.332Q118.358 176.532 120.710 171.853Q123.062 167.174 125.766 162.658Q128.470 158.143 131.534 153.838Q134.598 149.533 138.017 145.485Q141.437 141.437 145.198 137.690Q148.958 133.942 153.031 130.529Q157.105 127.117 161.455 124.065Q165.804 121.013 170.388 118.333Q174.971 115.654 179.742 113.346Q184.513 111.038 189.427 109.090Q194.341 107.141 199.358 105.531Q204.376 103.920 209.465 102.620Q214.554 101.320 219.690 100.302Q224.827 99.283 229.997 98.522Q235.167 97.760 240.364 97.237Q245.560 96.714 250.780 96.420Q256.000 96.127 261.243 96.066Q266.487 96.005 271.751 96.192Q277.015 96.378 282.292 96.835Q287.569 97.292 292.844 98.050Q298.119 98.808 303.369 99.900Q308.618 100.992 313.809 102.448Q319.000 103.904 324.093 105.750Q329.185 107.596 334.133 109.847Q339.082 112.098 343.839 114.758Q348.597 117.419 353.118 120.480Q357.639 123.542 361.882 126.984Q366.125 130.426 370.058 134.218Q373.990 138.010 377.587 142.113Q381.184 146.216 384.431 150.588Q387.677 154.961 390.566 159.558Q393.455 164.156 395.987 168.936Q398.519 173.717 400.698 178.643Q402.877 183.568 404.710 188.605Q406.544 193.643 408.037 198.763Q409.530 203.884 410.687 209.063Q411.843 214.242 412.664 219.458Q413.484 224.675 413.965 229.907Q414.446 235.140 414.584 240.368Q414.722 245.597 414.511 250.798Z")
    )

    /**
     * still, morphProgress, rotationBase and motionTimeBase keep their current values.
     */
    fun reset() {
        time = 0.0
        shift = 0.0
        energy = 0.0
        pulse = 0.0
        drift = 0.0
        amplitude = 0.0
        lastTime = Long.MIN_VALUE
        motionPhase = 0.0
        wavePhase = 0.0
        restRotation = 0.0
        paused = false
        morphing = false
        morphTarget = null
        cachedFrame = null
    }

    /**
     * Reads the state fields without changing them, so calling it twice with no state change gives
     * equal frames.
     */
    fun buildFrame(): Frame {
        return if (morphing) {
            val targetFrame = morphTarget
            if (targetFrame == null) {
                Frame(points, rotationBase, 1.0, motionTimeBase, true)
            } else {
                val targetPoints = targetFrame.points
                // The blend completes at 80% of morphProgress. For example, morphProgress 0.2
                // gives progress 0.25 and blend (3 - 0.5) * 0.0625 = 0.156.
                val progress = (morphProgress / 0.80).coerceIn(0.0, 1.0)
                // Smoothstep easing of the morph progress
                val blend = (3.0 - progress * 2.0) * (progress * progress)
                val buffer = ArrayList<Point>(targetPoints.size)
                // The loop runs over the target's indices and reads points at the same index. The
                // target must therefore have at most 384 points, and the result has the target's
                // point count.
                for (i in targetPoints.indices) {
                    val target = targetPoints[i]
                    val source = points[i]
                    buffer.add(
                        Point(
                            target.x + (source.x - target.x) * blend,
                            target.y + (source.y - target.y) * blend
                        )
                    )
                }
                val targetScale = targetFrame.scale
                // Scale moves from the target's scale to 1.0 with the same blend; a target scale
                // of 0.8 at blend 0.5 gives 0.9.
                Frame(buffer, rotationBase, targetScale + (1.0 - targetScale) * blend, motionTimeBase, false)
            }
        } else {
            val motion = if (still) 0.0 else sin(motionPhase * 2.0 * Math.PI / 6.4)
            // Ranges from 0.37 to 0.73 as motion swings between -1 and 1.
            val extra = 0.55 + 0.18 * motion
            val energyBase = energy.pow(1.3) + amplitude * 0.8
            // With energy and amplitude at 0 and motion at 0, drive is 0.55 / 12, so desired is
            // 0.55 and the outline ripples by at most 0.55 units. When still, a zero energyBase
            // leaves every point at rest.
            val drive = energyBase + if (still) 0.0 else extra / 12.0
            val sampleCount = 12.0
            val phase = wavePhase
            val buffer = ArrayList<Point>(samples.size)
            for (i in samples.indices) {
                val sample = samples[i]
                val angle = 2.0 * Math.PI * i / samples.size
                val desired = sampleCount * drive
                // Soft limit of the offset by the local curvature radius
                val offset = desired / sqrt(1.0 + (desired / sample.cap).pow(2.0))
                // The coefficients sum to 1.0, so |wave| ≤ 1. The three terms give 12, 3 and 2
                // lobes around the outline, moving at different rates as phase changes.
                val wave = 0.45 * sin(sampleCount * angle - phase) +
                    0.35 * sin(3.0 * angle - 0.46 * phase + 0.75) +
                    0.20 * sin(2.0 * angle + 0.27 * phase + 1.5)
                // The displacement is therefore bounded by offset * weight, which is at most 60
                // units.
                val value = wave * offset * weights[i]
                buffer.add(
                    Point(
                        sample.point.x + sample.nx * value,
                        sample.point.y + sample.ny * value
                    )
                )
            }
            // With energy 1, amplitude 0 and motion 0, energyBase is 1 and the scale is 1.023.
            val scale = if (still) 1.0 else amplitude * 0.06 + (energyBase * 0.023 + (motion * 0.0055 + 1.0))
            Frame(buffer, if (still) 0.0 else restRotation, scale, motionPhase, false)
        }
    }

    fun draw(
        canvas: Canvas,
        path: Path,
        cx: Float,
        cy: Float,
        scale: Float,
        rotationDegrees: Double,
        strokeWidth: Float,
        color: Int,
        alpha: Int
    ) {
        // restore undoes every transform below, so the caller's canvas matrix is unchanged after
        // the call.
        canvas.save()
        // The pivot sits at cx and cy. The steps apply in reverse to the path: shift by
        // -256, then scale, then rotate, then move to the pivot.
        canvas.translate(cx, cy)
        canvas.rotate(rotationDegrees.toFloat())
        canvas.scale(scale, scale)
        canvas.translate(-256f, -256f)
        // One Paint is shared by every call, and the colour, alpha and width set here stay on it
        // after drawing.
        val style = paint
        style.color = color
        // Setting the colour also replaces the paint's alpha with the colour's alpha channel, so
        // alpha must be set after the colour to take effect.
        style.alpha = alpha
        style.strokeWidth = strokeWidth
        canvas.drawPath(path, style)
        canvas.restore()
    }

    object NearestSearch {
        fun nearestIndex(list: ArrayList<Sample>, px: Double, py: Double): Int {
            // Empty input throws rather than returning an index.
            if (list.isEmpty()) throw NoSuchElementException()
            var best = 0
            var bestDistance = dist(list[0].point, px, py)
            for (i in 1 until list.size) {
                val distance = dist(list[i].point, px, py)
                // The strict comparison keeps the lowest index when two samples are equally near.
                if (bestDistance > distance) {
                    best = i
                    bestDistance = distance
                }
            }
            return best
        }

        private fun dist(point: Point, px: Double, py: Double): Double {
            // Squared distance ranks points in the same order as true distance, without a square
            // root.
            return point.x.let { (it - px).pow(2.0) } + point.y.let { (it - py).pow(2.0) }
        }
    }

    /**
     * Holds Long.MIN_VALUE at construction and again after reset.
     */
    var lastTime: Long = Long.MIN_VALUE
    val scratchPath = Path()
    /**
     * Round caps and joins avoid sharp corners where the rippled stroke bends tightly.
     */
    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
    }
}
