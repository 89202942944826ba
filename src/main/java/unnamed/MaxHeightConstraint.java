package unnamed;

final class MaxHeightConstraint implements SizeRules.SizeConstraint {
    final int maxHeight;

    MaxHeightConstraint(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    @Override
    public boolean accepts(CameraSize output) {
        // The bound is inclusive, so a height equal to maxHeight passes. Width is not checked.
        return output.getHeight() <= this.maxHeight;
    }
}
