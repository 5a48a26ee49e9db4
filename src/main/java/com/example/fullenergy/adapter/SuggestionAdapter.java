/*
 * Shows suggestion categories as a single-choice list. A row's text is enabled when its bean's
 * isSelected is 1. Tapping a row reports the bean id through OnBtClickLisenter, marks only that
 * row selected and redraws the whole list.
 */
package com.example.fullenergy.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.fullenergy.R;
import com.example.fullenergy.base.BaseRecyclerViewAdapter;
import com.example.fullenergy.base.BaseViewHolder;
import com.example.fullenergy.bean.SuggestionBean;

import java.util.List;

public class SuggestionAdapter extends BaseRecyclerViewAdapter<SuggestionBean> {

    private final Context mContext;
    private OnBtClickLisenter onBtClickLisenter;

    public SuggestionAdapter(Context context, List<SuggestionBean> list, int layoutId) {
        super(context, list, layoutId);
        mContext = context;
    }

    public void setOnBtClickLisenter(OnBtClickLisenter onBtClickLisenter) {
        this.onBtClickLisenter = onBtClickLisenter;
    }

    public interface OnBtClickLisenter {
        public void onClick(String index);
    }

    @Override
    protected void bindData(BaseViewHolder vh, SuggestionBean dataBean, int position) {
        LinearLayout llItem = vh.getView(R.id.ll_item);
        TextView tvSuggestionType = vh.getView(R.id.tv_suggestion_type);
        tvSuggestionType.setText(dataBean.getName());
        // An isSelected of exactly 1 enables the text; 0 or any other value disables it.
        if (dataBean.getIsSelected() == 1) {
            tvSuggestionType.setEnabled(true);
        } else {
            tvSuggestionType.setEnabled(false);
        }
        llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before the selection flags change, and onBtClickLisenter must
                // already be set.
                onBtClickLisenter.onClick(dataBean.getId());
                List<SuggestionBean> data = getDatas();
                // select only the clicked item
                for (int i = 0; i < data.size(); i++) {
                    // position is the one captured at bind time. For example, with three items,
                    // tapping row 1 leaves the flags at 0, 1, 0.
                    if (i == position) {
                        data.get(i).setIsSelected(1);
                    } else {
                        data.get(i).setIsSelected(0);
                    }
                }
                // A full rebind makes every row's enabled state follow the new flags.
                notifyDataSetChanged();
            }
        });
    }
}
