package unnamed;

public final class TitleSubtitleRow implements rbh {
    public final String $title;
    public final String $subtitle;

    public TitleSubtitleRow(String title, String subtitle) {
        this.$title = title;
        this.$subtitle = subtitle;
    }

   @Override
   public final Object invoke(Object isVisible, Object o1, Object o2) {
      pzc $composer = (pzc) o1;
      int $changed = (Integer) o2;
      if ($composer.m($changed & 1, ($changed & 17) != 16)) {
         NoteComposables.showHeadingWithIcon(this.$title, this.$subtitle, $composer, 0);
      } else {
         $composer.f();
      }

      return jvx.a;
   }

}
