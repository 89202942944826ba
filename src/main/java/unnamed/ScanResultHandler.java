package unnamed;

/**
 * Receives the codes found in one frame or picture (a list) and the width and height of the image
 * their boxes refer to.
 */
public interface ScanResultHandler {

    Object invoke(Object codes, Object width, Object height);
}
