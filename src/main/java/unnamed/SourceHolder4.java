/*
 * Holds one UseCaseManager reference, fixed at construction.
 */
package unnamed;

public final class SourceHolder4 {
    public final UseCaseManager source;


    public SourceHolder4(UseCaseManager notesAudioPlayerController) {
        this.source = notesAudioPlayerController;
    }
}
