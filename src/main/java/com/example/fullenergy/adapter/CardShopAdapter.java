/*
 * Fills shop card offers into list rows. Each row shows a thumbnail loaded by Glide with options
 * built once in the constructor, the name, the intro, the price, and an original price drawn with
 * strike-through. A discount badge shows only when getTrue_discount is "1". Tapping anywhere on a
 * row passes its bean to the listener's setOnClickImg. setOnClickBt is never called in this
 * adapter.
 */
package com.example.fullenergy.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.request.RequestOptions;
import com.example.fullenergy.R;
import com.example.fullenergy.base.BaseRecyclerViewAdapter;
import com.example.fullenergy.base.BaseViewHolder;
import com.example.fullenergy.bean.CardInfoBean;
import com.example.fullenergy.widget.RoundedCornersTransformation;

import java.util.List;

public class CardShopAdapter extends BaseRecyclerViewAdapter<CardInfoBean> {

    private final Context mContext;
    /**
     * One shared options object for every row, so each thumbnail gets the same placeholder, error
     * image and transforms.
     */
    private final RequestOptions options;
    private OnBtClickLisenter onBtClickLisenter;

    public CardShopAdapter(Context context, List<CardInfoBean> list, int mLayoutId) {
        super(context, list, mLayoutId);
        mContext = context;
        // The two transforms round only the top-left and top-right corners. MultiTransformation
        // applies its transforms in order, so CenterInside scales the image before the corners are
        // cut.
        RoundedCornersTransformation roundedCornersTransformation1 = new RoundedCornersTransformation(8, 0,
                RoundedCornersTransformation.CornerType.TOP_LEFT);
        RoundedCornersTransformation roundedCornersTransformation2 = new RoundedCornersTransformation(8, 0,
                RoundedCornersTransformation.CornerType.TOP_RIGHT);
        MultiTransformation multiTransformation = new MultiTransformation(new CenterInside(), roundedCornersTransformation1, roundedCornersTransformation2);
        // The placeholder and error image go with the corner transform.
        RequestOptions options = new RequestOptions().placeholder(R.drawable.ic_card_holder).
                error(R.drawable.ic_card_holder);
        this.options = options.transform(multiTransformation);
    }

    @Override
    protected void convert(BaseViewHolder holder, CardInfoBean bean, int position) {
        LinearLayout ll_item_all = holder.getView(R.id.ll_item_all);
        ImageView iv_card_type = holder.getView(R.id.iv_card_type);
        ImageView iv_discount = holder.getView(R.id.iv_discount);
        TextView tv_card_name = holder.getView(R.id.tv_card_name);
        TextView tv_card_info = holder.getView(R.id.tv_card_info);
        TextView tv_card_price = holder.getView(R.id.tv_card_price);
        TextView tv_card_price2 = holder.getView(R.id.tv_card_price2);
        // Glide ties the load to the context, and loading into a reused ImageView replaces any
        // earlier request for that view.
        Glide.with(mContext).load(bean.getThumb()).apply(options).into(iv_card_type);
        tv_card_name.setText(bean.getGoodsname());
        tv_card_info.setText(bean.getIntro());
        tv_card_price.setText("￥ " + bean.getPrice());
        // Only the exact string "1" counts as a discount, and a null value throws.
        boolean isDiscount = bean.getTrue_discount().equals("1");
        String cost_price = bean.getCost_price();
        // TextUtils.isEmpty is true for both null and "", so a missing cost price shows blank text
        // rather than a "null" price.
        boolean isEmpty = TextUtils.isEmpty(cost_price);
        // The view stays visible even with blank text, so the row's layout does not change size.
        tv_card_price2.setVisibility(View.VISIBLE);
        tv_card_price2.setText(isEmpty ? "" : "￥ " + cost_price);
        // Adds strike-through to the paint flags already set.
        tv_card_price2.setPaintFlags(tv_card_price2.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Both cases are set explicitly because a reused row may still show the badge.
        if (isDiscount) {
            iv_discount.setVisibility(View.VISIBLE);
        } else {
            iv_discount.setVisibility(View.GONE);
        }

        // The listener is read at click time and must be set by then, or a tap dereferences null.
        ll_item_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBtClickLisenter.setOnClickImg(bean);
            }
        });
    }

    public void setOnClickLisenter(OnBtClickLisenter onBtClickLisenter) {
        this.onBtClickLisenter = onBtClickLisenter;
    }

    public interface OnBtClickLisenter {
        void setOnClickBt(CardInfoBean card);

        void setOnClickImg(CardInfoBean card);
    }
}
