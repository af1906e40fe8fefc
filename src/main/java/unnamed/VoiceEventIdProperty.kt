/*
 * Property reference for SkillListItem's id: get casts the receiver to SkillListItem and returns
 * its id, and the companion holds one shared instance.
 */
package unnamed

import kotlin.jvm.internal.PropertyReference1Impl

class VoiceEventIdProperty(owner: Class<*>, name: String, signature: String, flags: Int) :
    PropertyReference1Impl(owner, name, signature, flags) {

    override fun get(receiver: Any?): Any? = (receiver as SkillListItem).id

    companion object {
        @JvmField
        val instance = VoiceEventIdProperty(SkillListItem::class.java, "id", "getId()Ljava/lang/String;", 0)
    }
}
