package unnamed;

public interface ExtendedMarker extends ProtoList {

}
