// Replacement of the ItemDecorationHelper library by arvin (net.arvin.itemdecorationhelper), written for this project: only the members the app calls.
package net.arvin.itemdecorationhelper;

/** Where an item stands in its group: the group's title, the item's index in it and the group's length. */
public class GroupData {
    private final String title;
    private int position;
    private int groupLength;

    public GroupData(String title) {
        this.title = title;
    }

    public GroupData position(int position) {
        this.position = position;
        return this;
    }

    public GroupData groupLength(int groupLength) {
        this.groupLength = groupLength;
        return this;
    }

    public String getTitle() {
        return title;
    }

    boolean isFirstInGroup() {
        return position == 0;
    }

    boolean isLastInGroup() {
        return position == groupLength - 1;
    }
}
