/*
 * Simple XML mapping of a voice_note element whose optional children are written in the order
 * remarks, summary, original_text, markers. Elements absent on read leave their fields null.
 */
package unnamed

import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Order
import org.simpleframework.xml.Root

@Root(name = "voice_note")
@Order(elements = ["remarks", "summary", "original_text", "markers"])
data class PromptAttVoiceNote(
    @field:Element(name = "remarks", required = false) var remarks: String? = null,
    @field:Element(name = "summary", required = false) var summary: String? = null,
    @field:Element(name = "original_text", required = false) var originalText: String? = null,
    @field:ElementList(name = "markers", required = false) var markers: List<PromptAttVoiceMarker>? = null,
)
