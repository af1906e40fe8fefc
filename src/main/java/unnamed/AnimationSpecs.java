/*
 * Holds three shared composable lambdas wrapping the FadeInContent, FadeOutContent and
 * SlideContent bodies. The static initializer builds each of them once.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class AnimationSpecs {
   public static final ComposableLambdaImpl fadeInSpec;
   public static final ComposableLambdaImpl fadeOutSpec;
   public static final ComposableLambdaImpl slideSpec;

   static {
      FadeInContent fadeIn = new FadeInContent();
      // Passing false builds the lambda untracked. Its block is fixed for the life of the class.
      fadeInSpec = new ComposableLambdaImpl(988962553, false, fadeIn);
      FadeOutContent fadeOut = new FadeOutContent();
      fadeOutSpec = new ComposableLambdaImpl(2054144087, false, fadeOut);
      SlideContent slide = new SlideContent(0);
      slideSpec = new ComposableLambdaImpl(285441170, false, slide);
   }
}
