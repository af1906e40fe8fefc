/*
 * Holds the suspended state of lottieComposition between resumptions. The fields keep its
 * arguments and locals, and label records the resume point.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@DebugMetadata(c = "com.airbnb.lottie.compose.RememberLottieCompositionKt", f = "rememberLottieComposition.kt", l = {150, 151,
        152}, m = "lottieComposition")
public final class LottieCompositionContinuation extends ContinuationImpl {
  public int label;
  public Object result;
  public Object spec;
  public String url;
  public String cacheKey;
  public Object context;

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Setting the sign bit marks this object as a resumption, so lottieComposition reuses it and
    // restores its values from these fields. That is why the call passes null for every argument.
    this.label |= 0x80000000;
    return LottieCompositionLoader.lottieComposition(null, null, null, null, null, null, this);
  }

  public LottieCompositionContinuation(Continuation completion) {
    super(completion);
  }

}
