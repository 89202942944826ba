/*
 * Callback receiving two int positions when a selection is made.
 */
package unnamed;

public interface SelectionListener {
    void onSelected(int position1, int position2);
}
