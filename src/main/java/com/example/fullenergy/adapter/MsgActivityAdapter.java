/*
 * Binds message rows of two kinds chosen by getType. Type 1 uses thumb, title and url; type 2 uses
 * act_small_image, act_name and act_url. Each row shows the start date and loads its image through
 * Glide with one shared set of request options built in the constructor. Tapping the image hands
 * the chosen url, title and image to the registered OnItemClickListner.
 */
package com.example.fullenergy.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.fullenergy.R;
import com.example.fullenergy.base.BaseRecyclerViewAdapter;
import com.example.fullenergy.base.BaseViewHolder;
import com.example.fullenergy.bean.CouponMsgBean;
import com.example.fullenergy.widget.RoundedCornersTransformation;

import java.util.List;

public class MsgActivityAdapter extends BaseRecyclerViewAdapter<CouponMsgBean> {

    private final Context mContext;
    /**
     * Built once and reused for every image load, so all rows share the same crop, corners,
     * placeholder and error image.
     */
    private final RequestOptions options;

    public MsgActivityAdapter(Context context, List<CouponMsgBean> datas, int layoutID) {
        super(context, datas, layoutID);
        mContext = context;
        // One transform per top corner, each built with arguments 20 and 0.
        RoundedCornersTransformation leftTopTRoundedCornersTransformation = new RoundedCornersTransformation(20, 0,
                RoundedCornersTransformation.CornerType.TOP_LEFT);
        RoundedCornersTransformation rightTopTRoundedCornersTransformation = new RoundedCornersTransformation(20, 0,
                RoundedCornersTransformation.CornerType.TOP_RIGHT);
        // MultiTransformation applies its parts in the given order, so the image is center-cropped
        // first and its top corners are rounded afterwards.
        MultiTransformation topMultiTransformation = new MultiTransformation(
                new CenterCrop(), leftTopTRoundedCornersTransformation, rightTopTRoundedCornersTransformation);
        // The placeholder and error image go with the transform.
        RequestOptions placeholderOptions = new RequestOptions()
                .placeholder(R.drawable.ic_logo2)
                .error(R.drawable.ic_logo2);
        options = placeholderOptions.transform(topMultiTransformation);
    }

    @Override
    protected void bindData(BaseViewHolder holder, CouponMsgBean msgBean, int position) {
        ImageView ivActivityImg = holder.getView(R.id.iv_activity_img);
        TextView tvActivityName = holder.getView(R.id.tv_activity_name);
        TextView tvActivityTime = holder.getView(R.id.tv_activity_time);
        int type = msgBean.getType();
        // These start empty, so a type other than 1 or 2 still hands empty strings to the click
        // listener.
        String url = "";
        String actImg = "";
        String actName = "";
        // Keeps the first whitespace-separated token of start_time, so a value shaped like
        // "yyyy-MM-dd HH:mm:ss" shows only its date.
        tvActivityTime.setText(msgBean.getStart_time().split("\\s+")[0]);
        switch (type) {
            case 1:
                actImg = msgBean.getThumb();
                // When the image URL is empty, the recycled view's earlier image is cleared.
                if (!TextUtils.isEmpty(actImg)) {
                    Glide.with(mContext).load(msgBean.getThumb()).apply(options).into(ivActivityImg);
                } else {
                    Glide.with(mContext).clear(ivActivityImg);
                }
                actName = msgBean.getTitle();
                tvActivityName.setText(actName);
                url = msgBean.getUrl();
                break;
            case 2:
                actImg = msgBean.getAct_small_image();
                if (!TextUtils.isEmpty(actImg)) {
                    Glide.with(mContext).load(actImg).apply(options).into(ivActivityImg);
                } else {
                    Glide.with(mContext).clear(ivActivityImg);
                }
                msgBean.getId();
                actName = msgBean.getAct_name();
                tvActivityName.setText(actName);
                url = msgBean.getAct_url();
                break;
            default:
                break;
        }
        // The anonymous listener can only capture effectively final locals, and url, actName and
        // actImg are reassigned in the switch, so final copies are taken.
        String finalUrl = url;
        String finalTitle = actName;
        String finalActImg = actImg;
        // Only the image is clickable; it passes the values chosen for this row's type at bind
        // time.
        ivActivityImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListner.openUrl(finalUrl, finalTitle, finalActImg);
            }
        });
    }

    private MsgActivityAdapter.OnItemClickListner onItemClickListner;

    public void setOnItemClickListner(MsgActivityAdapter.OnItemClickListner onItemClickListner) {
        this.onItemClickListner = onItemClickListner;
    }

    public interface OnItemClickListner {
        void openUrl(String url, String title, String actImg);
    }
}
