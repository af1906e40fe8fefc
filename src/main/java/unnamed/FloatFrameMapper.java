package unnamed;

public interface FloatFrameMapper {

   Modifier4 apply(float frameNumber, Modifier4 composition, boolean clipParentComposition);

   static Modifier4 applyDefault(FloatFrameMapper mapper, Modifier4 modifier, float value) {
      return mapper.apply(value, modifier, true);
   }
}
