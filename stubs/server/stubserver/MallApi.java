// Stands in for the app's backend: placeholder.
package stubserver;

final class MallApi extends Api {
    @Override
    void register() {
    }

    static boolean paid(Store st, String orderId) {
        return false;
    }
}
