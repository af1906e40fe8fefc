package unnamed;

public interface ClipSource {
   AnimationSpec<DragEvent2> getSegment(long start, long end);

   boolean getClip();
}
