package unnamed

import org.simpleframework.xml.Element
import org.simpleframework.xml.Order
import org.simpleframework.xml.Root

/** A web link of a note in the prompt's attachments (NoteRecord.toXml): its remark, the link, the
 * assistant's note on it, its summary and the reader's text. */
@Root(name = "website")
@Order(elements = ["remarks", "link", "ai_for_you", "summary", "web_content"])
data class PromptWebsite(
    @field:Element(name = "remarks", required = false) var remarks: String? = null,
    @field:Element(name = "link", required = false) var link: String? = null,
    @field:Element(name = "ai_for_you", required = false) var aiForYou: String? = null,
    @field:Element(name = "summary", required = false) var summary: String? = null,
    @field:Element(name = "web_content", required = false) var webContent: String? = null,
)
