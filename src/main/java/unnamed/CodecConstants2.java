/*
 * Builds two composable lambdas once, when the class loads. Each wraps a fixed block under its own
 * fixed key, so every caller shares the same two instances.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class CodecConstants2 {
   public static final ComposableLambdaImpl firstCodec;
   public static final ComposableLambdaImpl secondCodec;

   static {
      FirstCodecBlock firstBlock = new FirstCodecBlock();
      firstCodec = new ComposableLambdaImpl(1012263566, false, firstBlock);
      PaddedNumberLabel secondBlock = new PaddedNumberLabel();
      secondCodec = new ComposableLambdaImpl(1341128514, false, secondBlock);
   }
}
