// Stand-in for ConvenientBanner's holder factory (banner library not served in the version the app
// uses): names the page layout and makes the holder for each inflated page.
package com.bigkoo.convenientbanner.holder;

import android.view.View;

public interface CBViewHolderCreator {
    Holder createHolder(View itemView);

    int getLayoutId();
}
