/*
 * Size filter that accepts sizes no taller than maxHeight, inclusive: with a limit of 720, height
 * 720 passes and 1080 fails.
 */
package unnamed;

final class MaxHeightConstraint implements com.otaliastudios.cameraview.size.SizeSelectors.Filter {
    final int maxHeight;

    MaxHeightConstraint(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    @Override
    public boolean accepts(com.otaliastudios.cameraview.size.Size output) {
        return output.getHeight() <= this.maxHeight;
    }
}
