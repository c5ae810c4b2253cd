/*
 * Binds one item_pay_way_list_base row, with a LinearLayout root, to an icon ImageView, an inner
 * LinearLayout and two text views. inflate builds the row, optionally adding it to parent, and
 * bind resolves the four children by ID, producing a binding only when every one is present and
 * throwing NullPointerException for the first that is not.
 */
package com.weltero.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.base.R;

public final class ItemPayWayListBaseBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final ImageView ivPayWayIcon;

    /**
     * A descendant found by R.id.llItemPay, distinct from the root LinearLayout returned by
     * getRoot.
     */
    public final LinearLayout llItemPay;

    /**
     * Looked up by the resource ID tv_gouxuan, not by an ID spelled like this field.
     */
    public final TextView tvGouxuan;

    public final TextView tvPayWayName;

    private ItemPayWayListBaseBinding(LinearLayout rootView, ImageView ivPayWayIcon,
                                     LinearLayout llItemPay, TextView tvGouxuan, TextView tvPayWayName) {
        this.rootView = rootView;
        this.ivPayWayIcon = ivPayWayIcon;
        this.llItemPay = llItemPay;
        this.tvGouxuan = tvGouxuan;
        this.tvPayWayName = tvPayWayName;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemPayWayListBaseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemPayWayListBaseBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                   boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_pay_way_list_base, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemPayWayListBaseBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.ivPayWayIcon;
            ImageView ivPayWayIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivPayWayIcon != null) {
                id = R.id.llItemPay;
                LinearLayout llItemPay = ViewBindings.findChildViewById(rootView, id);
                if (llItemPay != null) {
                    // The ID spelling here differs from the field's; the ID is what must match the
                    // layout.
                    id = R.id.tv_gouxuan;
                    TextView tvGouxuan = ViewBindings.findChildViewById(rootView, id);
                    if (tvGouxuan != null) {
                        id = R.id.tvPayWayName;
                        TextView tvPayWayName = ViewBindings.findChildViewById(rootView, id);
                        if (tvPayWayName != null) {
                            return new ItemPayWayListBaseBinding((LinearLayout) rootView,
                                    ivPayWayIcon, llItemPay, tvGouxuan, tvPayWayName);
                        }
                    }
                }
            }
        }
        // Example: a row lacking tvPayWayName passes the first three checks, leaves id at
        // R.id.tvPayWayName, and the thrown message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
