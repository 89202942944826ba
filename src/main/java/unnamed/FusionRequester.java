package unnamed;

/**
 * Adds requestFusion to FusionSource. It takes an id and returns an int.
 */
public interface FusionRequester<T> extends FusionSource<T> {
    int requestFusion(int id);
}
