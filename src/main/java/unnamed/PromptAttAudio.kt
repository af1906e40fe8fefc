/*
 * Simple XML mapping of an audio element whose optional children are written in the order remarks,
 * link, summary, audio_content, markers; any absent element leaves its field null.
 */
package unnamed

import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Order
import org.simpleframework.xml.Root

@Root(name = "audio")
@Order(elements = ["remarks", "link", "summary", "audio_content", "markers"])
data class PromptAttAudio(
    @field:Element(name = "remarks", required = false)
    var remarks: String? = null,

    @field:Element(name = "link", required = false)
    var link: String? = null,

    @field:Element(name = "summary", required = false)
    var summary: String? = null,

    @field:Element(name = "audio_content", required = false)
    var audioContent: String? = null,

    @field:ElementList(name = "markers", required = false)
    var markers: List<PromptAttVoiceMarker>? = null,
)
