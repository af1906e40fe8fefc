/*
 * Function-reference wrapper for the skill pager sheet's dismiss action: calling it hides the
 * sheet by setting pagerState.isShowing to false and returns Unit.
 */
package com.lorleto.prirelia.common.ui.ask.skill

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics
import unnamed.Lambda0
import unnamed.SkillPagerState

class SkillPagerDismissReference(
    val pagerState: SkillPagerState,
) : FunctionReferenceImpl(
    0,
    Intrinsics.Kotlin::class.java,
    "dismiss",
    "SkillPagerActionSheet\$lambda\$0\$dismiss(Lcom/lorleto/prirelia/common/ui/ask/skill/SkillPagerState;)V",
    0,
), Lambda0<Any?> {

    override fun invoke(): Any? {
        pagerState.isShowing.setValue(false)
        return Unit
    }
}
