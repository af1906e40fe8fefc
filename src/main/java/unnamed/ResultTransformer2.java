package unnamed;

public interface ResultTransformer2 {
    Modifier3 getSource();

    Modifier3 transform(Modifier3 subSource, Alignment dest);
}
