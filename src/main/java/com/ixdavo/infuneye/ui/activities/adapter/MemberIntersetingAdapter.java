/*
 * Shows a member's posts as cards with an image, title, date, like count and like state; video
 * posts show their cover image plus a video icon. The itemWidth given to the constructor scales
 * each image. When the image link carries its dimensions, Glide is asked for a bitmap itemWidth
 * wide and proportionally tall. setIterEntityList replaces the list and redraws; a row tap reports
 * its layout position.
 */
package com.ixdavo.infuneye.ui.activities.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixdavo.infuneye.R;
import com.ixdavo.infuneye.entity.ImageSizeData;
import com.ixdavo.infuneye.entity.IterEntity;
import com.ixdavo.infuneye.util.DateTimeUtil;
import com.ixdavo.infuneye.util.ImageUtils;

import java.util.List;

public class MemberIntersetingAdapter extends RecyclerView.Adapter<MemberIntersetingAdapter.ViewHolder> {

  private List<IterEntity> iterEntityList;
  private OnItemClickListener mOnItemClickListener;
  private int itemWidth;

  /**
   * itemWidth is the target pixel width passed to Glide's override, and is the base for each
   * image's height.
   */
  public MemberIntersetingAdapter(int itemWidth) {
    this.itemWidth = itemWidth;
  }

  public interface OnItemClickListener {

    void onClick(int postion);
  }

  public void setOnItemClickListener(MemberIntersetingAdapter.OnItemClickListener onItemClickListener) {
    mOnItemClickListener = onItemClickListener;
  }

  public void setIterEntityList(List<IterEntity> iterEntityList) {
    this.iterEntityList = iterEntityList;
    notifyDataSetChanged();
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_member_intrest, parent, false));
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {

    if (mOnItemClickListener != null) {
      holder.itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          mOnItemClickListener.onClick(holder.getLayoutPosition());
        }
      });
    }

    IterEntity iterEntity = iterEntityList.get(position);

    // A later Glide load into the same ImageView replaces this request, so the image left on
    // screen comes from the load further down.
    Glide.with(holder.itemView.getContext())
        .load(iterEntity.getPic())
        .apply(new RequestOptions()
            .error(R.mipmap.loading)
        ).into(holder.iv_tupian);

    String imageLink = "";
    // An isVideo value of 0 uses the picture link; any other value uses the video cover link. The
    // icon is set in both branches so a recycled holder is reset.
    if (iterEntity.getIsVideo() == 0) {
      imageLink = iterEntity.getPic();
      holder.video_icon.setVisibility(View.GONE);
    } else {
      imageLink = iterEntity.getVideopic();
      holder.video_icon.setVisibility(View.VISIBLE);
    }
    // A null result means no size was found in the link; Glide then keeps its default sizing.
    ImageSizeData sizeData = ImageUtils.extractImageSizeFromLink(imageLink);
    RequestOptions requestOptions = new RequestOptions()
        .error(R.mipmap.loading);
    if (sizeData != null) {
      // Multiplying before dividing keeps integer precision. For example, with itemWidth 360 and a
      // 1080x1440 image, height = 360 * 1440 / 1080 = 480. A width of 0 here would throw
      // ArithmeticException.
      int height = itemWidth * sizeData.getHeight() / sizeData.getWidth();
      requestOptions = requestOptions.override(itemWidth, height);
    }

    Glide.with(holder.itemView.getContext())
        .load(imageLink)
        .apply(requestOptions)
        .into(holder.iv_tupian);

    String days = DateTimeUtil.getDays(iterEntity.getRecDate());
    // Every "-" in the date text becomes ".".
    holder.tv_time.setText(days.replaceAll("-", "."));
    // The count comes from two fields: when getLikeNumber is null, the like_number field is shown
    // instead.
    if (iterEntity.getLikeNumber() == null) {
      holder.tv_guanzu_num.setText(String.valueOf(iterEntity.getLike_number()));
    } else {
      holder.tv_guanzu_num.setText(String.valueOf(iterEntity.getLikeNumber()));
    }
    holder.tv_content.setText(iterEntity.getTitle());
    String islike = iterEntity.getIsLike();
    // Putting "0" first means a null flag does not throw; null or any value other than "0" shows
    // the red heart.
    if ("0".equals(islike)) {
      holder.iv_guanzu.setBackgroundResource(R.mipmap.heart_default);
    } else {
      holder.iv_guanzu.setBackgroundResource(R.mipmap.heart_red);
    }
  }

  @Override
  public int getItemCount() {
    // A null list counts as zero rows until setIterEntityList is called.
    return iterEntityList == null ? 0 : iterEntityList.size();
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {

    private TextView tv_time;
    private TextView tv_content;
    private TextView tv_guanzu_num;
    private ImageView iv_guanzu;
    private ImageView iv_tupian;
    private ImageView video_icon;

    private ViewHolder(View itemView) {
      super(itemView);

      tv_time = (TextView) itemView.findViewById(R.id.tv_time);
      tv_content = itemView.findViewById(R.id.tv_content);
      tv_guanzu_num = itemView.findViewById(R.id.tv_guanzu_num);
      iv_guanzu = itemView.findViewById(R.id.iv_guanzu);
      iv_tupian = itemView.findViewById(R.id.iv_tupian);
      video_icon = itemView.findViewById(R.id.video_icon);
    }
  }
}
