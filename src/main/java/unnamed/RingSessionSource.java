package unnamed;

public interface RingSessionSource {
  TodoDao status();

  NoteRepository reader();
}
