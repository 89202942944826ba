/*
 * Callback with one no-argument method, run on a click.
 */
package unnamed;

/**
 * 点击回调
 */
public interface ClickCallback {


    void onClick();


}
