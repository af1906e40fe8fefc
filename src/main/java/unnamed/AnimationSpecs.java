package unnamed;

public final class AnimationSpecs {
   public static final ComposableLambdaImpl fadeInSpec;
   public static final ComposableLambdaImpl fadeOutSpec;
   public static final ComposableLambdaImpl slideSpec;

   static {
      FadeInContent fadeIn = new FadeInContent();
      fadeInSpec = new ComposableLambdaImpl(988962553, fadeIn, false);
      FadeOutContent fadeOut = new FadeOutContent();
      fadeOutSpec = new ComposableLambdaImpl(2054144087, fadeOut, false);
      SlideContent slide = new SlideContent(0);
      slideSpec = new ComposableLambdaImpl(285441170, slide, false);
   }
}
