/*
 * Callable reference to AskInputRow$selectSlashSkill with its first four arguments bound. When a
 * skill is picked, it is passed along with the stored text-change callback, field value,
 * skill-pick callback and slash-menu state. The superclass arguments give the reference arity 1,
 * its name and its JVM signature.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import com.lorleto.prirelia.common.ui.ask.AskSelectedSkill
import com.lorleto.prirelia.common.ui.ask.`AskInputRow$selectSlashSkill`
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics

class SelectSlashSkillReference(

    val onTextChange: Function1<TextFieldValue, Unit>,

    val fieldValue: TextFieldValue,

    val onSkillPick: Function1<AskSelectedSkill, Unit>,

    val showSlashMenu: MutableState<Boolean>,

) : FunctionReferenceImpl(
    1,
    Intrinsics.Kotlin::class.java,
    "selectSlashSkill",
    "AskInputRow\$selectSlashSkill(Lkotlin/jvm/functions/Function1;Landroidx/compose/ui/text/input/TextFieldValue;Lkotlin/jvm/functions/Function1;Landroidx/compose/runtime/MutableState;Lcom/lorleto/prirelia/common/ui/ask/AskSelectedSkill;)V",
    0
), Function1<AskSelectedSkill, Unit> {


    /**
     * fieldValue is the value captured at construction, not the field's current text.
     */
    override fun invoke(skill: AskSelectedSkill) {
        `AskInputRow$selectSlashSkill`(onTextChange, fieldValue, onSkillPick, showSlashMenu, skill)
    }


}
