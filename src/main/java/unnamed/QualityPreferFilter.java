/*
 * Request filter that turns on quality over speed for requests of type w; other request types pass
 * through unchanged.
 */
package unnamed;

public class QualityPreferFilter implements ImageRequestFilter {

    @Override
    public void filter(net.mikaelzero.mojito.view.sketch.core.request.k request) {
        if (request instanceof net.mikaelzero.mojito.view.sketch.core.request.w) {
            net.mikaelzero.mojito.view.sketch.core.request.w displayRequest = (net.mikaelzero.mojito.view.sketch.core.request.w) request;
            displayRequest.setInPreferQualityOverSpeed(true);
        }
    }
}
