// Replacement of the ItemDecorationHelper library by arvin (net.arvin.itemdecorationhelper), written for this project: only the members the app calls.
package net.arvin.itemdecorationhelper;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemDecorationFactory {
    private ItemDecorationFactory() {
    }

    public static class DividerBuilder {
        private int dividerHeight = 1;
        private int dividerColor;
        private boolean showLastDivider = true;

        public DividerBuilder dividerHeight(int dividerHeight) { this.dividerHeight = dividerHeight; return this; }

        public DividerBuilder dividerColor(int dividerColor) { this.dividerColor = dividerColor; return this; }

        public DividerBuilder showLastDivider(boolean showLastDivider) { this.showLastDivider = showLastDivider; return this; }

        public DividerItemDecoration build(RecyclerView recyclerView) {
            return new DividerItemDecoration(dividerHeight, dividerColor, showLastDivider);
        }
    }

    public static class StickyDividerBuilder {
        private int dividerHeight = 1;
        private int dividerColor;
        private DefaultHeaderCallBack callBack;

        public StickyDividerBuilder dividerHeight(int dividerHeight) { this.dividerHeight = dividerHeight; return this; }

        public StickyDividerBuilder dividerColor(int dividerColor) { this.dividerColor = dividerColor; return this; }

        public StickyDividerBuilder callback(DefaultHeaderCallBack callBack) { this.callBack = callBack; return this; }

        /** The decoration listens for header taps on recyclerView; the caller adds it to the list. */
        public StickyDividerItemDecoration build(RecyclerView recyclerView) {
            return new StickyDividerItemDecoration(recyclerView, dividerHeight, dividerColor, callBack);
        }
    }
}
