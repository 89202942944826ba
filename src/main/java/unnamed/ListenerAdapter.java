/*
 * Bridges the GIF library's AnimationListener to an AnimatedGifView completion listener, passing
 * the loop count through unchanged; it also keeps a reference to its GifAnimationHelper.
 */
package unnamed;

import pl.droidsonroids.gif.AnimationListener;

class ListenerAdapter implements AnimationListener {
  final AnimatedGifView.OnAnimationCompletedListener listener;
  final GifAnimationHelper owner;

  ListenerAdapter(GifAnimationHelper aElement, AnimatedGifView.OnAnimationCompletedListener audioListener) {
    owner = aElement;
    listener = audioListener;
  }

  @Override
  public void onAnimationCompleted(int numberOfLoops) {
    listener.onAnimationCompleted(numberOfLoops);
  }
}
