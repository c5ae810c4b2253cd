/*
 * Holds typed references into the R.layout.item_recommend_goods view tree, whose RelativeLayout
 * root holds one RImageView and three TextView children. Callers reach it through inflate, which
 * creates the tree and forwards its root to bind, or by calling bind directly on a tree they
 * already have. bind fetches each child by id in turn and fails fast with a NullPointerException
 * on the first one that is absent.
 */
package com.weltero.mime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RImageView;
import com.weltero.mime.R;

public final class ItemRecommendGoodsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RImageView imgGoods;

    @NonNull
    public final TextView tvGoodsName;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvPriceUnit;

    private ItemRecommendGoodsBinding(@NonNull RelativeLayout rootView, @NonNull RImageView imgGoods,
            @NonNull TextView tvGoodsName, @NonNull TextView tvPrice, @NonNull TextView tvPriceUnit) {
        this.rootView = rootView;
        this.imgGoods = imgGoods;
        this.tvGoodsName = tvGoodsName;
        this.tvPrice = tvPrice;
        this.tvPriceUnit = tvPriceUnit;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same RelativeLayout on every call; it is the view that inflate added to the
        // parent when asked to.
        return rootView;
    }

    @NonNull
    public static ItemRecommendGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecommendGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, if given, only lends its layout params here. With true the inflater would
        // return the parent instead of this layout's root, and bind would then search from the
        // wrong view.
        View root = inflater.inflate(R.layout.item_recommend_goods, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecommendGoodsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Resource ids here are snake_case while the fields are camelCase, so an error message
            // names e.g. "com.weltero.mime:id/tv_price".
            id = R.id.img_goods;
            // The lookup searches beneath rootView, and the view found under this id must be an
            // RImageView. A view of another type under the same id fails with a ClassCastException
            // at this assignment.
            RImageView imgGoods = ViewBindings.findChildViewById(rootView, id);
            if (imgGoods == null) {
                break missingId;
            }

            id = R.id.tv_goods_name;
            TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsName == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_price_unit;
            TextView tvPriceUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceUnit == null) {
                break missingId;
            }

            return new ItemRecommendGoodsBinding((RelativeLayout) rootView, imgGoods, tvGoodsName, tvPrice,
                    tvPriceUnit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
