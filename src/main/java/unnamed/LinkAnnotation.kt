/*
 * Defines link annotations for annotated text: a sealed base with a URL variant and a tag-based
 * clickable variant, each holding optional link styles and an optional interaction listener. Both
 * variants compare and hash by all three fields, while their text form shows only the url or tag.
 */
package unnamed

import androidx.compose.ui.text.AnnotatedString

sealed class LinkAnnotation : AnnotatedString.Annotation {
    abstract val styles: TextLinkStyles?
    abstract val linkInteractionListener: LinkInteractionListener?

    class Url(
        val url: String,
        override val styles: TextLinkStyles?,
        override val linkInteractionListener: LinkInteractionListener?,
    ) : LinkAnnotation() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // The exact type check means a Clickable is never equal to a Url, even with matching
            // fields.
            if (other !is Url) return false

            if (url != other.url) return false
            if (styles != other.styles) return false
            if (linkInteractionListener != other.linkInteractionListener) return false

            return true
        }

        override fun hashCode(): Int {
            var result = url.hashCode()
            // Folds each field with multiplier 31, counting a null styles or listener as 0, so
            // equal objects get equal hashes.
            result = 31 * result + (styles?.hashCode() ?: 0)
            result = 31 * result + (linkInteractionListener?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            // Styles and listener are left out of the text.
            return "LinkAnnotation.Url(url=$url)"
        }
    }

    /**
     * Holds a tag string in place of a url and otherwise mirrors Url field for field.
     */
    class Clickable(
        val tag: String,
        override val styles: TextLinkStyles?,
        override val linkInteractionListener: LinkInteractionListener?,
    ) : LinkAnnotation() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Clickable) return false

            if (tag != other.tag) return false
            if (styles != other.styles) return false
            if (linkInteractionListener != other.linkInteractionListener) return false

            return true
        }

        override fun hashCode(): Int {
            var result = tag.hashCode()
            result = 31 * result + (styles?.hashCode() ?: 0)
            result = 31 * result + (linkInteractionListener?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "LinkAnnotation.Clickable(tag=$tag)"
        }
    }
}
