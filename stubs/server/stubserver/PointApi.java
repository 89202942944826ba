// Stands in for the app's backend: placeholder.
package stubserver;

final class PointApi extends Api {
    @Override
    void register() {
    }
}
