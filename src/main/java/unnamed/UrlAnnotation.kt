package unnamed

/**
 * URL 注解。
 */
@Stable
data class UrlAnnotation(val url: String) : AnnotatedString.Annotation
