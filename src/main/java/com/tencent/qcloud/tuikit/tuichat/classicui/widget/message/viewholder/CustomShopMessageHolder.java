/*
 * Renders a product card for a chat message and opens a product detail page when the card is
 * tapped. The constructor looks up the card's views once. layoutVariableViews, run on each bind,
 * reads the product fields from CustomShopMessageBean, falling back to empty strings and type 1
 * for any other bean, then fills image, name, spec, price and intro and installs a click listener.
 * The listener captures the shop ID and product type of the current bind, so each rebind replaces
 * it with the newer message's values.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.TextUtils;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder;
import com.tencent.qcloud.tuikit.timcommon.component.impl.GlideEngine;
import com.tencent.qcloud.tuikit.timcommon.util.ScreenUtil;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomShopMessageBean;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

/**
 * 商品消息类
 */
public class CustomShopMessageHolder extends MessageContentHolder {

    public static final String TAG = "CustomShopMessageHolder";

    private TextView tv_intro;
    private ImageView tv_shop_image;
    private TextView titleView;
    private TextView contentView;
    private TextView priceView;


    public CustomShopMessageHolder(View itemView) {
        super(itemView);
        // Lookups are by the ids of custom_shop_message_layout; note titleView receives the shop
        // name and contentView the spec, while the title goes into tv_intro.
        tv_intro = itemView.findViewById(R.id.tv_intro);
        tv_shop_image = itemView.findViewById(R.id.tv_shop_image);
        titleView = itemView.findViewById(R.id.tv_shop_name);
        contentView = itemView.findViewById(R.id.tv_shop_spec);
        priceView = itemView.findViewById(R.id.tv_shop_price);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.custom_shop_message_layout;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        // Defaults used when msg is not a CustomShopMessageBean, so the card still binds with
        // blank text and a bare yuan-sign price.
        String name = "";
        String intro = "";
        String spec = "";
        String price = "";
        String imgUrl = "";
        String shopId = "";
        String title = "";
        int prodType = 1;
        if (msg instanceof CustomShopMessageBean) {
            String name_temp = ((CustomShopMessageBean) msg).getShopName();
            String info_temp = ((CustomShopMessageBean) msg).getIntro();
            String spec_temp = ((CustomShopMessageBean) msg).getShopSpec();
            String price_temp = ((CustomShopMessageBean) msg).getShopPrice();
            String img_temp = ((CustomShopMessageBean) msg).getShopImg();
            String shopId_temp = ((CustomShopMessageBean) msg).getShopID();
            String title_temp = ((CustomShopMessageBean) msg).getTitle();
            int prodType_temp = ((CustomShopMessageBean) msg).prodType();
            name = name_temp;
            intro = info_temp;
            spec = spec_temp;
            price = price_temp;
            imgUrl = img_temp;
            shopId = shopId_temp;
            title = title_temp;
            prodType = prodType_temp;
        }
        // Loads with 4dp rounded corners and no placeholder; the listener only logs failures, and
        // returning false from both callbacks leaves Glide's normal handling of the target in
        // place.
        GlideEngine.loadCornerImageWithoutPlaceHolder(tv_shop_image, imgUrl, new RequestListener() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                TUIChatLog.e(TAG, "onLoadFailed e=" + e);
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }
        }, ScreenUtil.dip2px(4));
        titleView.setText(name);
        contentView.setText(spec);
        // 积分商品以四舍五入后的积分显示价格
        if (prodType == 2) {
            try {
                // Example: a price of "99.5" parses to 99.5, Math.round gives 100, and the view
                // shows "100积分".
                double priceD = Double.parseDouble(price);
                priceView.setText(Math.round(priceD) + "积分");
            } catch (NumberFormatException | NullPointerException e) {
                TUIChatLog.e(TAG, "parse price failed, price=" + price + ", e=" + e);
                priceView.setText(price + "积分");
            }
        } else {
            // Any other type, including the default 1, shows the price string unformatted after a
            // yuan sign, e.g. "￥99.5".
            priceView.setText("￥" + price);
        }
        // Intro and title are joined with no separator, and the title is dropped entirely when
        // intro is empty.
        if (!TextUtils.isEmpty(intro))
            tv_intro.setText(intro + title);
        else
            tv_intro.setText("");

        // The frame must be clickable for the listener below; the card gets 8dp elevation and 10dp
        // corners converted with tuicore's ScreenUtil.
        msgContentFrame.setClickable(true);
        getCardView().setCardElevation(com.tencent.qcloud.tuicore.util.ScreenUtil.dip2px(8));
        getCardView().setRadius(com.tencent.qcloud.tuicore.util.ScreenUtil.dip2px(10));
        setHighLightBackground(Color.WHITE);
        // Copied into effectively final locals so the anonymous listener can capture this bind's
        // values.
        String finalShopId = shopId;
        int finalProdType = prodType;
        msgContentFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("prodId", finalShopId);
                // isIntegral is true only for type 2, matching the points-price branch above;
                // prodId is an empty string when the bean had no parsed record.
                bundle.putBoolean("isIntegral", finalProdType == 2);
                ARouter.getInstance().build("/shopping/com/weltero/shopping/act/ShopDetailAct").with(bundle).navigation();
            }
        });
    }
}
