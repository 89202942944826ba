package unnamed;

import com.zalvitro.pi.model.event.GestureEvent;

/**
 * Receives the reply to a remote-control password check; null when the request failed.
 */
public interface RemoteControlListener {
    void onResponse(GestureEvent event);
}
