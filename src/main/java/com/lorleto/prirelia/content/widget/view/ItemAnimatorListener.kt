/*
 * Reacts to the end of an item's fall by posting to the view's handler. On the first run it posts
 * 200, which starts the handle animation; otherwise it posts 100 with the item, so the handler
 * configures that item again.
 */
package com.lorleto.prirelia.content.widget.view

import android.animation.Animator
import android.os.Message

class ItemAnimatorListener(
    private val item: IntroduceAnimationView.AnimationItem,
    private val view: IntroduceAnimationView
) :
    Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        val animationHandler = view.animationHandler
        if (view.firstRun) {
            animationHandler.sendEmptyMessage(200)
            // firstRun is cleared right after posting, so the handler already sees false when it
            // processes 200.
            view.firstRun = false
        } else {
            val message = Message.obtain()
            message.what = 100
            message.obj = item
            animationHandler.sendMessage(message)
        }
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {

    }
}
