// Replacement of the ItemDecorationHelper library by arvin (net.arvin.itemdecorationhelper), written for this project: only the members the app calls.
package net.arvin.itemdecorationhelper;

import android.content.Context;
import android.view.View;

/** Tells the sticky decoration each item's group and the header view to draw above a group. */
public abstract class DefaultHeaderCallBack {
    protected Context context;

    public DefaultHeaderCallBack(Context context) {
        this.context = context;
    }

    /** Null draws no header for that item. */
    public abstract GroupData getGroupData(int position);

    public abstract View getStickyHeaderView(int position);

    /** Lets go of the context. */
    public void onDestroy() {
        context = null;
    }
}
