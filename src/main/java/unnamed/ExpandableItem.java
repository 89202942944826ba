/*
 * Expandable list entry wrapping a node; its type is always 4.
 */
package unnamed;

public class ExpandableItem extends ExpandableItemBase {

    public ExpandableItem(ExpandableNode node) {
        super(node);
    }

    @Override
    public int getType() {
        return 4;
    }
}
