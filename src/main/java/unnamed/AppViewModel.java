/*
 * Application-scoped view model that exposes the user repository; construction throws
 * NullPointerException if either repository argument is null.
 */
package unnamed;

import android.app.Application;

import java.util.Objects;

public final class AppViewModel extends ApplicationViewModel  {
  public final UserRepository repository;

  public AppViewModel(NoteRepository2 noteRepository, UserRepository repository, Application application) {
    super(application);
    Objects.requireNonNull(noteRepository);
    Objects.requireNonNull(repository);
    this.repository = repository;
  }
}
