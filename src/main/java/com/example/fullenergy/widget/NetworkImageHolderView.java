package com.example.fullenergy.widget;

import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.fullenergy.R;

/**
 * One page of the banner: Glide loads the image URL into iv_banner of view_convenient_banner; an
 * empty URL shows the placeholder.
 */
public class NetworkImageHolderView extends Holder<String> {
    private ImageView ivBanner;

    public NetworkImageHolderView(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        // iv_banner must exist in the page layout, or updateUI fails on a null view.
        ivBanner = itemView.findViewById(R.id.iv_banner);
    }

    @Override
    public void updateUI(String url) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_logo2)
                .error(R.drawable.ic_logo2)
                .fallback(R.drawable.ic_logo2);
        // ic_logo2 shows while loading, when loading fails, and as the fallback for a null URL.
        Glide.with(ivBanner.getContext()).load(url).apply(options).into(ivBanner);
    }
}
