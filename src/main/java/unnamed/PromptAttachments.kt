/*
 * Maps an attachments XML element for Simple XML. Because each list is inline, its items appear as
 * repeated voice_note, website, video or audio children with no wrapper, and a missing list
 * defaults to empty.
 */
package unnamed

import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name = "attachments")
data class PromptAttachments(
    @field:ElementList(entry = "voice_note", inline = true)
    var voiceNotes: List<PromptAttVoiceNote> = emptyList(),

    @field:ElementList(entry = "website", inline = true)
    var website: List<PromptWebsite> = emptyList(),

    @field:ElementList(entry = "video", inline = true)
    var video: List<PromptVideo> = emptyList(),

    @field:ElementList(entry = "audio", inline = true)
    var audio: List<PromptAttAudio> = emptyList(),
)
