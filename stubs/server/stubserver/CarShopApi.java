// Stands in for the app's backend: placeholder.
package stubserver;

final class CarShopApi extends Api {
    @Override
    void register() {
    }
}
