/*
 * Adapts the auto-play helper's item callbacks to VideoItem: a newly current item gets setActive
 * and the outgoing item gets deactivate, each receiving the same container and position.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

public class ActiveItemCallback implements VideoAutoPlayHelper.ItemCallback<VideoItem> {

  @Override
  public void activateNewCurrentItem(@NonNull VideoItem item,
      @NonNull View container, int position) {
    item.setActive(container, position);
  }

  @Override
  public void deactivateCurrentItem(@NonNull VideoItem item,
      @NonNull View container, int position) {
    item.deactivate(container, position);
  }
}
