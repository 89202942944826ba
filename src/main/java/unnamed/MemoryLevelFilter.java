/*
 * Filter that caps requests of type g at the memory level.
 */
package unnamed;

import net.mikaelzero.mojito.view.sketch.core.request.RequestLevel;

public class MemoryLevelFilter implements ImageRequestFilter {

    @Override
    public void filter(net.mikaelzero.mojito.view.sketch.core.request.k request) {
        if (request instanceof net.mikaelzero.mojito.view.sketch.core.request.g) {
            RequestLevel level = request.getRequestLevel();
            // A level at or below MEMORY's value is kept; a null level or a higher one is
            // replaced, and other request types pass unchanged.
            if (level == null || level.getLevel() > RequestLevel.MEMORY.getLevel()) {
                request.setRequestLevel(RequestLevel.MEMORY);
            }
        }
    }
}
