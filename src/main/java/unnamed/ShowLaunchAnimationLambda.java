package unnamed;

public final class ShowLaunchAnimationLambda implements pbh {
   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      pzc composer = (pzc)composerArg;
      // changedArg is ignored, and pmq.b(1) is always passed.
      IntroduceScreenKt.showLaunchAnimation(pmq.b(1), composer);
      return jvx.a;
   }
}
