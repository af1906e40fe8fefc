/*
 * One guide page: title, gesture animation resource, and device top padding.
 */
package unnamed

data class RingGuidePage(val title: String, val gestureAnimationRes: Int, val deviceTopPadding: Dp)
