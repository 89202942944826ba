/*
 * Runnable that adds a listener to a RenderHost and replays the host's current state to it.
 */
package unnamed;

class RendererAttachTask implements Runnable {
    final RenderHost host;
    final RendererListener listener;

    RendererAttachTask(RenderHost host, RendererListener listener) {
        this.host = host;
        this.listener = listener;
    }

    @Override
    public void run() {
        host.listeners.add(listener);
        // The texture callback fires only when a renderer exists, but the filter callback always
        // follows, even if the filter is null.
        if (host.renderer != null) {
            int textureId = host.renderer.getTexture().getId();
            listener.onRendererTextureCreated(textureId);
        }
        listener.onRendererFilterChanged(host.filter);
    }
}
