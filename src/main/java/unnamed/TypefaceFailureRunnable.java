/*
 * When run, reports a typeface request failure with code 1 to the owner's callback.
 */
package unnamed;

class TypefaceFailureRunnable implements Runnable {
  final TypefaceCallbackDispatcher owner;

  TypefaceFailureRunnable(TypefaceCallbackDispatcher aElement) {
    owner = aElement;
  }

  @Override
  public void run() {
    owner.callback.onTypefaceRequestFailed(1);
  }
}
