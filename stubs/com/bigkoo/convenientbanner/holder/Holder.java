// Stand-in for ConvenientBanner's page holder (the banner library is not served in the version the
// app uses): made for each page's inflated view, then given that page's data.
package com.bigkoo.convenientbanner.holder;

import android.view.View;

public abstract class Holder<T> {

    public Holder(View itemView) {
        initView(itemView);
    }

    protected abstract void initView(View itemView);

    public abstract void updateUI(T data);
}
