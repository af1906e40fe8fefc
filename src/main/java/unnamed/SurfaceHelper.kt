/*
 * Emits an EmittableBox into a Glance composition, writes the modifier and alignment into it
 * through two updater lambdas, and composes content as its children. Content skips its body when
 * the change bits show nothing new. It also registers itself to run again when its restart scope
 * is invalidated.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer
import androidx.glance.GlanceModifier
import androidx.glance.layout.Alignment
import androidx.glance.Applier
import androidx.glance.layout.EmittableBox

/**
 * Emits an [iif] node holding [modifier] and [alignment], then runs [content] inside it.
 * The alignment falls back to [nc0.c] when bit 2 of [defaults] is set.
 */
fun Content(
    modifier: GlanceModifier,
    alignment: Alignment?,
    content: Function2<Composer, Int, Unit>,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    var currentAlignment = alignment
    val composer1 = composer.startRestartGroup(1959221577)
    // Bit 4 marks a changed modifier and bit 2 an unchanged one; the alignment adds 32 or 16, or
    // 0x30 when its default is used.
    val dirty = (if (composer1.changed(modifier)) 4 else 2) or changed
    val alignmentDefault = defaults and 2
    // Skips only if the masked bits equal 146 while the composer can skip. Example: changed 0x80
    // with modifier 2 and alignment 16 gives 0x92 and skips, but a changed modifier gives 0x94,
    // which masks to 0x90.
    if (((if (alignmentDefault != 0) dirty or 0x30 else dirty or (if (composer1.changed(currentAlignment)) 32 else 16)) and 0x93) == 146 && composer1.skipping) {
        composer1.skipToGroupEnd()
    } else {
        if (alignmentDefault != 0) {
            currentAlignment = Alignment.TopStart
        }
        val factory = ContentNodeFactory.INSTANCE
        composer1.startReplaceableGroup(578571862)
        composer1.startReplaceableGroup(-548224868)
        if (composer1.applier !is Applier) {
            ayc.b()
            throw NullPointerException()
        }
        composer1.E()
        // A new EmittableBox is built only while inserting; otherwise the existing node is reused
        // and only the updaters apply.
        if (composer1.inserting) {
            composer1.createNode(factory)
        } else {
            composer1.useNode()
        }
        NodeUpdater.set(composer1, ContentModifierUpdater.INSTANCE, modifier)
        NodeUpdater.set(composer1, ContentAlignmentUpdater.INSTANCE, currentAlignment)
        content.invoke(composer1, 6)
        // Closes the node and then both replaceable groups, in reverse of the order they were
        // opened.
        composer1.endNode()
        composer1.endReplaceGroup()
        composer1.endReplaceGroup()
    }
    val finalAlignment = currentAlignment
    val scope = composer1.endRestartGroup()
    if (scope != null) {
        // A recomposition re-enters Content with changed 385 and the alignment as resolved here,
        // keeping the original defaults.
        scope.updateScope(object : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
            override fun invoke(p1: Any?, p2: Any?): Any? {
                Content(modifier, finalAlignment, content, p1 as Composer, 385, defaults)
                return Unit
            }
        })
    }
}

class ContentNodeFactory(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), Function0<Any?> {

    override fun invoke(): Any? {
        return EmittableBox()
    }

    companion object {
        @JvmField
        val INSTANCE = ContentNodeFactory(0, EmittableBox::class.java, "<init>", "<init>()V", 0)
    }
}

class ContentModifierUpdater(arity: Int) : Lambda<Any?>(arity), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        (p1 as EmittableBox).d = p2 as GlanceModifier
        return Unit
    }

    companion object {
        @JvmField
        val INSTANCE = ContentModifierUpdater(2)
    }
}

class ContentAlignmentUpdater(arity: Int) : Lambda<Any?>(arity), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        (p1 as EmittableBox).e = p2 as Alignment
        return Unit
    }

    companion object {
        @JvmField
        val INSTANCE = ContentAlignmentUpdater(2)
    }
}
