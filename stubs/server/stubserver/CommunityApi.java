// Stands in for the app's backend: placeholder.
package stubserver;

final class CommunityApi extends Api {
    @Override
    void register() {
    }

    static int likesReceived(Store st, String uid) {
        return 0;
    }
}
