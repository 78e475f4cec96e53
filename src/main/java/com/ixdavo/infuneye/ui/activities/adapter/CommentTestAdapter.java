/*
 * Renders a flat list of MultipleTypeData entries as discussion threads. An entry of type 1
 * becomes a top-level comment card, type 2 becomes a reply row, and any other type becomes a
 * footer showing the reply total. getItemViewType maps each entry's type to one of three holder
 * classes, onCreateViewHolder inflates the matching layout, and onBindViewHolder casts the entry's
 * payload to DissCussDto or ReplyDto to fill it. Taps on a comment's pictures go to the
 * AdapterChildClickListener with positions. All other bound clicks go to one AdapterClickListener
 * as (clicked view id, row layout position).
 */
package com.ixdavo.infuneye.ui.activities.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixdavo.infuneye.R;
import com.ixdavo.infuneye.dto.DissCussDto;
import com.ixdavo.infuneye.dto.MultipleTypeData;
import com.ixdavo.infuneye.dto.ReplyDto;
import com.ixdavo.infuneye.interfaces.AdapterChildClickListener;
import com.ixdavo.infuneye.interfaces.AdapterClickListener;
import com.ixdavo.infuneye.ui.discover.adapter.GridSpacingItemDecoration;
import com.ixdavo.infuneye.ui.interesting.adapter.ImageAdapter;
import com.ixdavo.infuneye.util.ImageLoader;
import com.ixdavo.infuneye.util.StringHelper;
import com.ixdavo.infuneye.util.SysInfo;
import com.ixdavo.infuneye.widget.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class CommentTestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * View-type codes returned by getItemViewType; they are not the same numbers as
   * MultipleTypeData's own type values (1, 2, other).
   */
  public static final int TYPE_HEADER = 0;
  public static final int TYPE_BODY = 1;
  public static final int TYPE_FOOTRE = 2;


  /**
   * Receives picture taps inside a comment card's image grid: the two positions ImageAdapter
   * reports, plus the layout position of the comment row that holds the grid.
   */
  private AdapterChildClickListener childClickListener;

  public void setChildClickListener(AdapterChildClickListener childClickListener) {
    this.childClickListener = childClickListener;
  }

  /**
   * Receives reply, comment-text, like, reply-row and footer clicks; the clicked view's id is
   * passed so one callback can tell these targets apart.
   */
  private AdapterClickListener mListener;

  public void setAdapterClickListener(AdapterClickListener listener) {
    mListener = listener;
  }

  private List<MultipleTypeData> dataList = new ArrayList<>();
  /**
   * Grid cell width, computed once when the adapter is built: screen width minus 126dp and three
   * gaps, split into three columns. For example, on a 1080-px-wide screen where dip2px(5) gives 15
   * and dip2px(126) gives 378, realSpac = 1080 - 378 - 45 = 657 and itemWidth = 219.
   */
  int space = SysInfo.dip2px(5);
  int realSpac = SysInfo.getInstance().getWidth() - SysInfo.dip2px(126) - 3 * space;
  int itemWidth = realSpac / 3;

  private Boolean showChild;

  /**
   * The caller's list replaces the default empty one and must not be null, since getItemCount
   * calls size() on it directly.
   */
  public CommentTestAdapter(Boolean showChild, List<MultipleTypeData> dataList) {
    this.showChild = showChild;
    this.dataList = dataList;
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    if (viewType == TYPE_HEADER) {
      View view = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.item_intrest_test, parent, false);

      return new ViewHolder(view);
    } else if (viewType == TYPE_BODY) {

      View view = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.item__test1, parent, false);
      return new ChildHolder(view);
    }

    // Any view type other than header or body falls through to the footer layout.
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item__test2, parent, false);
    return new FootHolder(view);
  }

  @Override
  public int getItemViewType(int position) {

    MultipleTypeData data = dataList.get(position);
    // Type 1 maps to header and 2 maps to body; every other value, including 0, maps to footer.
    if (data.getType() == 1) {
      return TYPE_HEADER;
    } else if (data.getType() == 2) {
      return TYPE_BODY;
    } else {
      return TYPE_FOOTRE;
    }
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int pos) {
    // The type is recomputed from the same entry, so the holder and payload casts below match what
    // onCreateViewHolder produced. A payload of the wrong class for its type would throw
    // ClassCastException.
    int viewType = getItemViewType(pos);
    Context context = holder.itemView.getContext();
    MultipleTypeData data = dataList.get(pos);
    switch (viewType) {
      case TYPE_HEADER:
        DissCussDto itemBean = (DissCussDto) data.getData();

        ViewHolder viewHolder = (ViewHolder) holder;
        // The layout manager is set on every bind; the spacing decoration is added once when the
        // holder is created.
        viewHolder.recyclerView.setLayoutManager(new GridLayoutManager(context, 3));

        ImageLoader.getInstance()
            .displayUrl(itemBean.getUserPic(), viewHolder.imgUserIcon);
        viewHolder.tvName.setText(itemBean.getUserName());
        viewHolder.tvComment.setText(itemBean.getContent());
        // String.valueOf turns the count into text rather than calling the setText overload that
        // reads an int as a string resource id.
        viewHolder.tvZanCount.setText(String.valueOf(itemBean.getLikeNumber()));
        // The timestamp is handed to DateUtils, which reads it as epoch milliseconds and renders
        // it relative to now.
        viewHolder.tvContentTitle.setText(DateUtils.getRelativeTimeSpanString(itemBean.getDateTime()));
        // An empty or null flag, or "0", shows the grey like icon; any other value shows the red
        // one. Both branches set the image, so a recycled holder never keeps the previous row's
        // state.
        if (StringHelper.isEmpty(itemBean.getIsLikeDiscussion()) || itemBean
            .getIsLikeDiscussion().equals("0")) {
          ImageLoader.getInstance().displayRes(R.mipmap.btn_dianzan, viewHolder.iv_zan);
        } else {
          ImageLoader.getInstance().displayRes(R.mipmap.btn_dianzan_red, viewHolder.iv_zan);
        }
        // Listeners are rebuilt on every bind and read holder.getLayoutPosition() at click time,
        // so the reported position follows the row even after items shift.
        viewHolder.tvReply.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            if (null != mListener) {
              mListener.onClick(v.getId(), holder.getLayoutPosition());
            }
          }
        });
        viewHolder.tvComment.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            if (null != mListener) {
              mListener.onClick(v.getId(), holder.getLayoutPosition());
            }
          }
        });
        viewHolder.rl_zan.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            if (null != mListener) {
              mListener.onClick(v.getId(), holder.getLayoutPosition());
            }
          }
        });
        // Pictures come as one comma-separated string. For example, "a,b" splits into two cells,
        // each itemWidth wide; an empty value hides the grid instead.
        if (!StringHelper.isEmpty(itemBean.getPictures())) {
          viewHolder.recyclerView.setVisibility(View.VISIBLE);
          // A fresh ImageAdapter is created on each bind, so its click listener is attached right
          // after, through getAdapter(), to that same instance.
          viewHolder.recyclerView.setAdapter(new ImageAdapter(itemBean.getPictures().split("[,]"),
              itemWidth));
          ((ImageAdapter) viewHolder.recyclerView.getAdapter())
              .setOnItemClickListener(new ImageAdapter.OnItemClickListener() {
                @Override
                public void onClick(int itemPos, int parentPos) {
                  if (null != childClickListener) {
                    childClickListener.onChildClick(itemPos, parentPos, holder.getLayoutPosition());
                  }
                }
              });
        } else {
          viewHolder.recyclerView.setVisibility(View.GONE);
        }

        break;
      case TYPE_BODY:
        ReplyDto replyDto = (ReplyDto) data.getData();
        ChildHolder childHolder = (ChildHolder) holder;
        // String.valueOf renders a null user name as the text "null" rather than leaving the view
        // empty.
        childHolder.tvCommentName.setText(String.valueOf(replyDto.getUserName()));
        childHolder.tvCommentChild.setText(replyDto.getContent());
        childHolder.tvCommentChild.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            if (null != mListener) {
              //点击子条目，但是执行的动作是父条目一致
              mListener.onClick(v.getId(), holder.getLayoutPosition());
            }
          }
        });
        break;
      case TYPE_FOOTRE:
        // The footer's payload is a DissCussDto, and only its reply total is used, embedded in the
        // label text.
        DissCussDto dissCussDto1 = (DissCussDto) data.getData();
        FootHolder footHolder = (FootHolder) holder;
        footHolder.tvTotal.setText("共" + dissCussDto1.getReplyTotal() + "条回复");
        footHolder.tvTotal.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            if (null != mListener) {
              mListener.onClick(v.getId(), holder.getLayoutPosition());
            }
          }
        });
        break;
    }
  }

  @Override
  public int getItemCount() {
    return dataList.size();
  }


  private OnItemClickListener mOnItemClickListener;

  public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
    mOnItemClickListener = onItemClickListener;
  }

  public interface OnItemClickListener {

    void onClick(int postion);
  }

  public class ViewHolder extends RecyclerView.ViewHolder {

    private ImageView iv_zan;

    private RecyclerView recyclerViewChild;

    private TextView tvMore;

    private RelativeLayout rl_info;

    private TextView tvTotal;

    private RecyclerView recyclerView;

    private TextView tvZanCount;

    private TextView tvReply;

    private TextView tvContentTitle;

    private TextView tvComment;

    private TextView tvName;

    private RoundImageView imgUserIcon;

    private RelativeLayout rl_zan;

    public ViewHolder(View itemView) {
      super(itemView);
      iv_zan = (ImageView) itemView.findViewById(R.id.iv_zan);
      tvMore = (TextView) itemView.findViewById(R.id.tv_more);
      tvTotal = (TextView) itemView.findViewById(R.id.tv_total);
      recyclerView = (RecyclerView) itemView.findViewById(R.id.recycler_view);
      // The decoration is built with 3 columns, which must stay equal to the span count of the
      // GridLayoutManager set in onBindViewHolder; otherwise spacing and columns disagree.
      recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, space, false));
      tvZanCount = (TextView) itemView.findViewById(R.id.tv_zan_count);
      tvReply = (TextView) itemView.findViewById(R.id.tv_reply);
      tvContentTitle = (TextView) itemView.findViewById(R.id.tv_content_title);
      tvComment = itemView.findViewById(R.id.tv_comment);
      tvName = itemView.findViewById(R.id.tv_name);
      imgUserIcon = itemView.findViewById(R.id.img_user_icon);
      recyclerViewChild = (RecyclerView) itemView.findViewById(R.id.recycler_view_child);
      rl_zan = (RelativeLayout) itemView.findViewById(R.id.rl_zan);
      rl_info = (RelativeLayout) itemView.findViewById(R.id.rl_info);
    }
  }

  public class FootHolder extends RecyclerView.ViewHolder {
    private TextView tvMore;
    private TextView tvTotal;
    private RelativeLayout rl_info;

    public FootHolder(View itemView) {
      super(itemView);
      tvMore = itemView.findViewById(R.id.tv_more);
      tvTotal = itemView.findViewById(R.id.tv_total);
      rl_info = itemView.findViewById(R.id.rl_info);
    }
  }

  public class ChildHolder extends RecyclerView.ViewHolder {
    private TextView tvCommentName;
    private TextView tvCommentChild;
    private TextView tvChildTime;
    private TextView tvReplyChild;
    private TextView tvZanCountChild;

    public ChildHolder(View itemView) {
      super(itemView);
      tvCommentName = itemView.findViewById(R.id.tv_comment_name);
      tvCommentChild = itemView.findViewById(R.id.tv_comment_child);
      tvChildTime = itemView.findViewById(R.id.tv_child_time);
      tvReplyChild = itemView.findViewById(R.id.tv_reply_child);
      tvZanCountChild = itemView.findViewById(R.id.tv_zan_count_child);
    }
  }
}
