/*
 * A value record tying an account and session to an ErrorReason and a StillCurrentState.
 */
package unnamed

data class RingAskAiNotice(val accountId:String,val sessionId:String,val kind:ErrorReason,val stillCurrent:StillCurrentState)
