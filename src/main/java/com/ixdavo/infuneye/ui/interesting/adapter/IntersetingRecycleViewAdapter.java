package com.ixdavo.infuneye.ui.interesting.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixdavo.infuneye.R;
import com.ixdavo.infuneye.entity.ImageSizeData;
import com.ixdavo.infuneye.entity.IterEntity;
import com.ixdavo.infuneye.interfaces.NoDoubleClickListener;
import com.ixdavo.infuneye.util.Arith;
import com.ixdavo.infuneye.util.DateTimeUtil;
import com.ixdavo.infuneye.util.ImageLoader;
import com.ixdavo.infuneye.util.ImageUtils;

import java.util.List;

/**
 * 有趣界面瀑布流recycleview adapter
 */

public class IntersetingRecycleViewAdapter extends RecyclerView.Adapter<IntersetingRecycleViewAdapter.IntersetingRecycleViewViewHolder> {
    /**
     * Adapter for a staggered list of IterEntity post cards. Each card shows the author's avatar,
     * a cover image, name, date, like count and title. A video post shows its video cover plus a
     * play icon. The cover's height is derived from itemWidth and the size parsed from the link,
     * and the sizes used are written back onto the entity through setImageSizeData. Taps on the
     * card or the avatar go to onClick with the position and the view, and taps on the like area
     * go to onLikeClick with 1 or -1.
     */
    private List<IterEntity> dataList;

    private OnItemClickListener mOnItemClickListener;
    /**
     * Column width in pixels shared by every card.
     */
    private int itemWidth;
    /**
     * No bounds check; an out-of-range position throws.
     */
    public IterEntity getIterEntity(int position) {
        return dataList.get(position);
    }

    public IntersetingRecycleViewAdapter(int itemWidth, List<IterEntity> dataList) {
        this.itemWidth=itemWidth;
        this.dataList=dataList;
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(int position, View tag);

        void onLikeClick(int value, int position);
    }

    @NonNull
    @Override
    public IntersetingRecycleViewAdapter.IntersetingRecycleViewViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.staggered_recycler_view_item, parent, false);
        return new IntersetingRecycleViewAdapter.IntersetingRecycleViewViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final IntersetingRecycleViewViewHolder holder, final int position) {

        final IterEntity iterEntity = dataList.get(position);
        // The card listener is set only if a listener exists at bind time. Rows bound before
        // setOnItemClickListener get it on their next bind.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onClick(holder.getLayoutPosition(), v);
                }
            });
        }

        ImageLoader.getInstance().displayCircleCropTransform(iterEntity.getHeadPortraitDfs(), holder.img_user_icon, R.mipmap.default_protrait, R.mipmap.default_protrait);

        String pic;
        // An isVideo of 0 uses the post picture; any other value uses the video cover and shows
        // the icon.
        if (iterEntity.getIsVideo() == 0) {
            pic = iterEntity.getPic();
            holder.video_icon.setVisibility(View.GONE);
        } else {
            pic = iterEntity.getVideopic();
            holder.video_icon.setVisibility(View.VISIBLE);
        }

        ImageSizeData imageSizeData = ImageUtils.extractImageSizeFromLink(pic);
        ImageSizeData imageSizeDataTemp = new ImageSizeData();
        RequestOptions requestOptions = new RequestOptions()
                .error(R.mipmap.loading)
                .placeholder(R.mipmap.loading);
        if (imageSizeData != null) {
            // Height keeps the aspect ratio at the column width. For example, itemWidth 300 and an
            // 800x1200 image give 300*1200/800 = 450. A width of zero would throw
            // ArithmeticException.
            int Bheight = itemWidth * imageSizeData.getHeight() / imageSizeData.getWidth();
            requestOptions = requestOptions.override(itemWidth, Bheight);
            pic = ImageUtils.createAliOssImageHandle(pic, Bheight, itemWidth);
            ((RelativeLayout.LayoutParams) holder.iv_tupian.getLayoutParams()).height = Bheight;
            holder.iv_tupian.setLayoutParams(holder.iv_tupian.getLayoutParams());
            imageSizeDataTemp.setWidth(itemWidth);
            imageSizeDataTemp.setHeight(Bheight);
            imageSizeDataTemp.setResizePic(pic);
        }
        // Every bind overwrites the entity's size data. When no size was parsed, the entity gets a
        // fresh ImageSizeData with nothing set here.
        iterEntity.setImageSizeData(imageSizeDataTemp);

        Glide.with(holder.itemView.getContext())
                .load(pic)
                .apply(requestOptions)
                .into(holder.iv_tupian);

        holder.tv_name.setText(dataList.get(position).getUserName());
        String captureTime = DateTimeUtil.getDays(dataList.get(position).getRecDate());
        // Dashes in the formatted date become dots.
        holder.tv_time.setText(captureTime.replaceAll("-", "."));
        // like_number is shown when likeNumber is null; otherwise likeNumber's int value is
        // formatted by Arith.resultDiv.
        if (iterEntity.getLikeNumber() == null)
            holder.tv_guanzu_num.setText(String.valueOf(iterEntity.getLike_number()));
        else

            holder.tv_guanzu_num.setText(Arith.resultDiv(iterEntity.getLikeNumber().intValue()));
        holder.tv_content.setText(iterEntity.getTitle());
        // Both "1" and "1.0" count as liked.
        if ("1".equals(iterEntity.getIsLike()) || "1.0".equals(iterEntity.getIsLike()))
            holder.iv_guanzu.setBackgroundResource(R.mipmap.icon_quwuxiangqing_dianzan);
        else
            holder.iv_guanzu.setBackgroundResource(R.mipmap.heart_default);


        // This listener is set on every bind and checks for a listener only when tapped.
        holder.img_user_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onClick(holder.getLayoutPosition(), v);
            }
        });


        if (mOnItemClickListener != null) {
            // NoDoubleClickListener wraps the like tap, and the entity is read at the current
            // layout position. An isLike of "0" or "0.0" sends 1; any other value, null included,
            // sends -1.
            holder.ll_zan.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    if ("0".equals(dataList.get(holder.getLayoutPosition()).getIsLike()) || "0.0".equals(dataList.get(holder.getLayoutPosition()).getIsLike()))
                        mOnItemClickListener.onLikeClick(1, holder.getLayoutPosition());
                    else
                        mOnItemClickListener.onLikeClick(-1, holder.getLayoutPosition());
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    class IntersetingRecycleViewViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_name, tv_time, tv_guanzu_num, tv_content;
        private ImageView img_user_icon, iv_guanzu, iv_tupian,video_icon;
        private LinearLayout ll_zan;

        private IntersetingRecycleViewViewHolder(View view) {

            super(view);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            tv_content = (TextView) view.findViewById(R.id.tv_content);
            tv_guanzu_num = (TextView) view.findViewById(R.id.tv_guanzu_num);

            img_user_icon = (ImageView) view.findViewById(R.id.img_user_icon);
            iv_guanzu = (ImageView) view.findViewById(R.id.iv_guanzu);
            iv_tupian = (ImageView) view.findViewById(R.id.iv_tupian);
            ll_zan=(LinearLayout) view.findViewById(R.id.ll_zan);
            video_icon=(ImageView) view.findViewById(R.id.video_icon);
        }

    }
}
