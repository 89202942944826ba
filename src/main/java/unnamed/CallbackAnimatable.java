/*
 * Animatable whose callers can register start and end hooks through AnimationCallbackCompat. Each
 * compat callback lazily creates one platform Animatable2.AnimationCallback adapter that wraps it.
 */
package unnamed;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

public interface CallbackAnimatable extends Animatable {
  void clearAnimationCallbacks();

  void registerAnimationCallback(@NonNull AnimationCallbackCompat animationCallbackCompat);

  boolean unregisterAnimationCallback(
      @NonNull AnimationCallbackCompat animationCallbackCompat);

  abstract class AnimationCallbackCompat {
    Animatable2.AnimationCallback compatCallback;

    public void onAnimationStart(@NonNull Drawable drawable) {
    }

    public void onAnimationEnd(@NonNull Drawable drawable) {
    }

    /**
     * Created on first use and then cached, so every later call returns the same adapter object.
     */
    Animatable2.AnimationCallback getCompatCallback() {
      if (compatCallback == null) {
        compatCallback = new AnimationCallbackAdapter(this);
      }

      return compatCallback;
    }
  }
}
