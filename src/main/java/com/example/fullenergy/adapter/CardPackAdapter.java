/*
 * Fills each card in the user's card pack into a list row. Styling happens in two passes: first by
 * status, then by card type. Status is a string: "3" means in use, "2" used, "1" waiting. Card
 * type is also a string, "1" to "3", as the inline note describes. Both name and description use
 * one italic font loaded from assets in the constructor. The group header view appears only for an
 * in-use card at position 0, or for a waiting card whose previous row is not waiting.
 */
package com.example.fullenergy.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.fullenergy.R;
import com.example.fullenergy.base.BaseRecyclerViewAdapter;
import com.example.fullenergy.base.BaseViewHolder;
import com.example.fullenergy.bean.CardPackResponse;
import com.example.fullenergy.widget.ScaleTextView;

import java.util.List;

public class CardPackAdapter extends BaseRecyclerViewAdapter<CardPackResponse.ListsBean> {


    private final Context context;
    /**
     * Loaded once per adapter rather than on every bind.
     */
    private final Typeface typeface;
    private final Resources resource;

    public CardPackAdapter(Context context, List<CardPackResponse.ListsBean> list, int mLayoutId) {
        super(context, list, mLayoutId);
        this.context=context;
        resource = context.getResources();
        // Typeface.createFromAsset fails if this font file is not among the app's assets.
        typeface=Typeface.createFromAsset(context.getAssets(),"ali_hanyi_heiti.ttf");
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder holder, CardPackResponse.ListsBean listsBean, int position) {
        TextView tv_card_status = holder.getView(R.id.tv_card_status);
        TextView tv_card_status2 = holder.getView(R.id.tv_card_status2);
        ScaleTextView tv_card_type = holder.getView(R.id.tv_card_type);
        TextView tv_card_desc = holder.getView(R.id.tv_card_desc);
        TextView tv_card_use_time = holder.getView(R.id.tv_card_use_time);
        LinearLayout ll_card_info = holder.getView(R.id.ll_card_info);
        // Set on every bind because a reused holder may carry another row's styling.
        tv_card_type.setTypeface(typeface, Typeface.ITALIC);
        tv_card_desc.setTypeface(typeface, Typeface.ITALIC);
        tv_card_type.setText(listsBean.getCard_name());
        // Status is compared with equals on the string, so a null status throws. A value outside
        // "1" to "3" skips all of the status styling.
        String status = listsBean.getStatus();
        if(status.equals("3")){
            //使用中
            tv_card_status.setVisibility(position == 0 ?View.VISIBLE:View.GONE);
            tv_card_status.setText("使用中");
            tv_card_status2.setText("使用中");
            tv_card_status2.setTextColor(context.getResources().getColor(R.color.color_white));
            tv_card_status2.setBackgroundResource(R.drawable.bg_square_left_radius_orange);
            tv_card_type.setTextColor(resource.getColor(R.color.color_white));
            tv_card_desc.setTextColor(resource.getColor(R.color.color_white));
            tv_card_use_time.setVisibility(View.VISIBLE);

        }else if(status.equals("2")){
            //已使用
            tv_card_status.setVisibility(View.GONE);
            tv_card_status2.setText("已使用");
            tv_card_status2.setTextColor(context.getResources().getColor(R.color.color_FFBCBCBC));
            tv_card_status2.setBackgroundResource(R.drawable.bg_square_left_radius_white);
            // The card-type block below never changes the background for status "2", so used cards
            // keep this background.
            ll_card_info.setBackgroundResource(R.drawable.bg_card_used);
            tv_card_desc.setTextColor(resource.getColor(R.color.color_FFBCBCBC));
            tv_card_use_time.setVisibility(View.VISIBLE);
        }else if(status.equals("1")){
            // Shows the waiting header on the first waiting card, at the top or right after the
            // in-use card.
            tv_card_status.setVisibility(position == 0 || !"1".equals(mDatas.get(position - 1).getStatus()) ?View.VISIBLE:View.GONE);
            // Worked case: with statuses "3", "1", "1", the waiting header shows at position 1
            // because the row before it is "3", and is hidden at position 2. The previous row's
            // status is read from mDatas.
            tv_card_status.setText("待使用");
            tv_card_status2.setText("待使用");
            tv_card_status2.setTextColor(context.getResources().getColor(R.color.color_white));
            tv_card_status2.setBackgroundResource(R.drawable.bg_square_left_radius_grey);
            tv_card_type.setTextColor(resource.getColor(R.color.color_white));
            tv_card_desc.setTextColor(resource.getColor(R.color.color_white));
            // Waiting cards have no use or expiry line to show.
            tv_card_use_time.setVisibility(View.GONE);

        }
        // As with status, equals on a null card type throws.
        String cardtype = listsBean.getCard_type();//卡种类 1次数卡,2天数不限次卡,3天数定次卡
        if(cardtype.equals("3")){
            if(status.equals("3")){
                ll_card_info.setBackgroundResource(R.drawable.bg_card_type3);
                tv_card_desc.setTextColor(resource.getColor(R.color.color_FFB96E84));
                tv_card_desc.setText(" 有效期 "+listsBean.getTime_area()+"天内可换电"+listsBean.getNum()+"次 ");
                // Only the first whitespace-separated part of the expiry time, the date part, is
                // shown.
                String[] splt = listsBean.getTimecard_exp_time().split("\\s+");
                // In-use cards show getBuy_member as the remaining count, next to the getNum total
                // shown in the description.
                tv_card_use_time.setText(" 有效期截止: "+ splt[0]+"剩余 "+listsBean.getBuy_member()+"次 ");
            }else if(status.equals("2")){
                tv_card_desc.setText(" 有效期 "+listsBean.getTime_area()+"天内可换电"+listsBean.getNum()+"次 ");
                // Used cards show when they were used up instead of an expiry date.
                tv_card_use_time.setText(" 消耗时间: "+listsBean.getEnd_time());
            }else if(status.equals("1")){
                ll_card_info.setBackgroundResource(R.drawable.bg_card_type3);
                tv_card_desc.setTextColor(resource.getColor(R.color.color_FFB96E84));
                tv_card_desc.setText(" 有效期 "+listsBean.getTime_area()+"天内可换电"+listsBean.getNum()+"次 ");
            }
        }else if(cardtype.equals("2")){
            if(status.equals("3")){
                ll_card_info.setBackgroundResource(R.drawable.bg_card_type2);
                tv_card_desc.setTextColor(resource.getColor(R.color.color_FF59E3A6));
                tv_card_desc.setText(" 有效期"+listsBean.getTime_area()+"天内无限次换电 ");
                String[] splt1 = listsBean.getTimecard_exp_time().split("\\s+");
                // Unlimited cards show only the expiry date, with no remaining count.
                tv_card_use_time.setText(" 有效期截止: "+ splt1[0]);
            }else if(status.equals("2")){
                tv_card_desc.setText(" 有效期"+listsBean.getTime_area()+"天内无限次换电 ");
                tv_card_use_time.setText(" 消耗时间: "+listsBean.getEnd_time());
            }else if(status.equals("1")){
                ll_card_info.setBackgroundResource(R.drawable.bg_card_type2);
                tv_card_desc.setTextColor(resource.getColor(R.color.color_FF59E3A6));
                tv_card_desc.setText(" 有效期"+listsBean.getTime_area()+"天内无限次换电 ");
            }
        }else if(cardtype.equals("1")){
            if(status.equals("3")){
                ll_card_info.setBackgroundResource(R.drawable.bg_card_type1);
                tv_card_desc.setTextColor(resource.getColor(R.color.color_FFF1A476));
                tv_card_desc.setText(" 剩余"+listsBean.getBuy_member()+"次 ");
                // The status "3" block made the use-time line visible, and this hides it again for
                // count cards.
                tv_card_use_time.setVisibility(View.GONE);
            }else if(status.equals("2")){
                tv_card_use_time.setText("消耗时间: "+listsBean.getEnd_time());
                tv_card_desc.setText(" 可换电"+listsBean.getNum()+"次 ");
            }else if(status.equals("1")){
                ll_card_info.setBackgroundResource(R.drawable.bg_card_type1);
                tv_card_desc.setTextColor(resource.getColor(R.color.color_FFF1A476));
                // A waiting count card shows getNum as its remaining count, where an in-use one
                // shows getBuy_member.
                tv_card_desc.setText(" 剩余"+listsBean.getNum()+"次 ");
            }
        }
    }
}
