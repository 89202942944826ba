/*
 * Runnable holding a texture id; when it runs, it reports that id to each listener registered on
 * the renderer's host.
 */
package unnamed;

class TextureCreatedNotifier implements Runnable {

    TextureCreatedNotifier(RenderHost.Renderer owner, int id){
        this.owner = owner;
        this.id = id;
    }
    final RenderHost.Renderer owner; //final outer
    final int id;
    
    @Override
    public void run() {
        // The listener collection is read when run executes, not when this object is built, so it
        // reaches the listeners present at that moment.
        for (RendererListener l : owner.host.listeners) {
            l.onRendererTextureCreated(id);
        }
    }
}
