/*
 * Adapts a View click into a call on ClickCallback that carries the fixed callbackId, so one
 * callback can tell apart the views it serves.
 */
package unnamed;

import android.view.View;

public final class OnClickForwarder implements View.OnClickListener {
  final ClickCallback callback;

  final int callbackId;

  public OnClickForwarder(ClickCallback callback, int callbackId) {
    this.callback = callback;
    this.callbackId = callbackId;
  }

  @Override
  public void onClick(View v) {
    callback._internalCallbackOnClick(callbackId, v);
  }

  public interface ClickCallback {
    void _internalCallbackOnClick(int callbackId, View v);
  }
}
