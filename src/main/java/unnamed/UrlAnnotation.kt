package unnamed

import androidx.compose.ui.text.AnnotatedString

/**
 * URL 注解。
 */
@Stable
data class UrlAnnotation(val url: String) : AnnotatedString.Annotation
