/*
 * Shows a fixed array of product type names, each in a padded TextView built in code rather than
 * inflated from a layout.
 */
package com.altania.wear.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.altania.wear.R;

public class ProductTypeAdapter extends BaseAdapter {
    private final Context mContext;
    private final String[] mProductTypes;

    public ProductTypeAdapter(Context context, String[] productTypes) {
        mContext = context;
        // A null array becomes empty, so getCount returns 0 instead of throwing.
        mProductTypes = productTypes == null ? new String[0] : productTypes;
    }

    @Override
    public int getCount() {
        return mProductTypes.length;
    }

    @Override
    public Object getItem(int position) {
        return mProductTypes[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast holds because every recycled row this adapter hands out is a TextView.
        TextView textView = (TextView) convertView;
        if (textView == null) {
            textView = new TextView(mContext);
            textView.setId(R.id.product_type_name);
            // Turns 16 dp into pixels: a density of 2.0 gives 32 px and 1.5 gives 24, and the cast
            // to int drops any fraction.
            int padding = (int) (16 * mContext.getResources().getDisplayMetrics().density);
            textView.setPadding(padding, padding, padding, padding);
        }
        textView.setText(mProductTypes[position]);
        return textView;
    }
}
