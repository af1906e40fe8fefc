/*
 * Continuation state for the suspending UserRepository.updateAvatar call. It stores the resume
 * result, flags the resumption, and re-enters updateAvatar with itself so the method can continue
 * where it suspended.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

@SuspendDebugInfo(
   c = "com.lorleto.prirelia.common.repository.UserRepository",
   f = "UserRepository.kt",
   l = {199, 206},
   m = "updateAvatar",
   v = 1
)
public final class UpdateAvatarContinuation extends ContinuationImpl {
   public int state;
   public Object result;
   public final UserRepository owner;
   public UserRepository userRepository;
   public int savedInt;

   public UpdateAvatarContinuation(UserRepository owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit marks this call as a resumption, so updateAvatar can tell it apart
      // from a fresh call.
      this.state |= Integer.MIN_VALUE;
      return this.owner.updateAvatar(null, null, this);
   }
}
