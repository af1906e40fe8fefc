package com.lorleto.prirelia.common.ui.login

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.painter.Painter

/**
 * One falling star of the introduction (ShowSplash, IntroduceAnimationCoroutine): its picture, its
 * place, size, turn and fall time, whether it was caught and whether it shows.
 */
class IntroduceStar(val painter: Painter) {
    val x = mutableStateOf(0F)
    val y = mutableStateOf(0F)
    val width = mutableStateOf(0F)
    val height = mutableStateOf(0F)
    val rotation = mutableStateOf(0F)
    val duration = mutableStateOf(0)
    val isHit = mutableStateOf(false)
    val isVisible = mutableStateOf(false)

    /** The animation body's name of [isVisible]. */
    val visible get() = isVisible
}
