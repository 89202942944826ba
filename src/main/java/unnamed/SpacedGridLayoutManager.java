/*
 * Lays out the children of a RecyclerViewBox as a grid of equal square cells separated by spacing.
 * onMeasure sizes every child and returns the total height, and onLayout places them row by row
 * with the same cell size.
 */
package unnamed;

import android.view.View;

import com.zalvitro.pi.views.recyclerviewbox.RecyclerViewBox;

/**
 * Places the images of a RecyclerViewBox in square cells with the given spacing: one image at two
 * thirds of the width, four in two columns, otherwise three columns.
 */
public class SpacedGridLayoutManager extends RecyclerViewBox.LayoutManager {

    private final int spacing;

    public SpacedGridLayoutManager(int spacing) {
        this.spacing = spacing;
    }

    private int columns(int count) {
        return count == 4 ? 2 : 3;
    }

    private int cellSize(int count, int width) {
        if (count == 1) {
            // Every count other than one uses the three-column cell size. This includes four
            // images in two columns, so that grid leaves the third column's width empty.
            return width * 2 / 3;
        }
        return (width - 2 * spacing) / 3;
    }

    @Override
    public int onMeasure(RecyclerViewBox box, int width) {
        int count = box.getChildCount();
        if (count == 0) {
            return 0;
        }
        int cell = cellSize(count, width);
        int spec = View.MeasureSpec.makeMeasureSpec(cell, View.MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            box.getChildAt(i).measure(spec, spec);
        }
        // Ceiling division: 5 images in 3 columns give (5+2)/3 = 2 rows, and the height is 2 cells
        // plus one spacing.
        int rows = (count + columns(count) - 1) / columns(count);
        return rows * cell + (rows - 1) * spacing;
    }

    @Override
    public void onLayout(RecyclerViewBox box, int left, int top, int width) {
        int count = box.getChildCount();
        if (count == 0) {
            return;
        }
        int cell = cellSize(count, width);
        int columns = columns(count);
        for (int i = 0; i < count; i++) {
            int x = left + (i % columns) * (cell + spacing);
            int y = top + (i / columns) * (cell + spacing);
            box.getChildAt(i).layout(x, y, x + cell, y + cell);
        }
    }
}
