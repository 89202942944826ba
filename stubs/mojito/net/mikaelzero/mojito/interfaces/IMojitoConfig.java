// Stand-in for net.mikaelzero.mojito.interfaces.IMojitoConfig: the image viewer's settings.
package net.mikaelzero.mojito.interfaces;

public interface IMojitoConfig {

    /** Shown where an image fails to load. */
    int errorDrawableResId();

    /** A vertical drag past this share of the height closes the viewer. */
    float maxTransYRatio();

    /** Length of the close and spring-back animations, in ms. */
    long duration();

    boolean transparentNavigationBar();
}
