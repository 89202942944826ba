package unnamed;

public class QuitableThread extends Thread {
  /**
   * volatile, so a quit() call from another thread is seen by the thread reading the flag.
   */
  volatile boolean quited;

  public QuitableThread(String name) {
    super(name);
  }

  /**
   * @return true if the thread has been quited.
   */
  public boolean isQuited() {
    return quited;
  }

  public void quit() {
    quited = true;
  }

  @Override public void run() {
    if (quited) return;

  }
}
