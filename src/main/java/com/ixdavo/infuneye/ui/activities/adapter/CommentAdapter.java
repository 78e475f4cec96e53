/*
 * Drives a RecyclerView that mixes four row kinds from one list of MultipleTypeData: a post
 * header, comment rows, an empty placeholder and a footer that links to all posts. getItemViewType
 * maps each item's type number to a view type. onCreateViewHolder inflates the matching layout and
 * holder, and onBindViewHolder casts the item's payload to IntrestDetailDto or DissCussDto by that
 * same type. Taps are not acted on here but forwarded to four optional listeners set after
 * construction. Header and footer taps go by view id or a fixed code, comment row taps by view id
 * and position, nested reply and image taps by child and parent position, and whole-row taps by
 * layout position.
 */
package com.ixdavo.infuneye.ui.activities.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.format.DateUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixdavo.infuneye.R;
import com.ixdavo.infuneye.dto.DissCussDto;
import com.ixdavo.infuneye.dto.IntrestDetailDto;
import com.ixdavo.infuneye.dto.MultipleTypeData;
import com.ixdavo.infuneye.interfaces.AdapterChildClickListener;
import com.ixdavo.infuneye.interfaces.AdapterClickListener;
import com.ixdavo.infuneye.interfaces.HeaderClickListener;
import com.ixdavo.infuneye.ui.discover.adapter.GridSpacingItemDecoration;
import com.ixdavo.infuneye.ui.interesting.adapter.ImageAdapter;
import com.ixdavo.infuneye.ui.interesting.adapter.IntrestCommentAdapter;
import com.ixdavo.infuneye.util.Arith;
import com.ixdavo.infuneye.util.ImageLoader;
import com.ixdavo.infuneye.util.StringHelper;
import com.ixdavo.infuneye.util.SysInfo;
import com.ixdavo.infuneye.widget.RoundImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Listener fields are read when a tap happens, not when a row is bound, so a listener set after
 * rows are already shown still takes effect; a listener left null makes the matching taps do
 * nothing.
 */
public class CommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * getItemViewType returns these for item types 0, 1 and 2, and TYPE_HEADER for any other type
     * number, so an unexpected type is bound as a header and its payload cast to IntrestDetailDto.
     */
    private static final int TYPE_MORE = 0;
    private static final int TYPE_COMMON = 1;
    private static final int TYPE_EMPTY = 2;
    private static final int TYPE_HEADER = 3;
    /**
     * The constructor replaces this list with the caller's list, held by reference and not copied,
     * so after the caller changes that list it must notify the adapter itself.
     */
    private List<MultipleTypeData> dataList = new ArrayList<>();
    private AdapterClickListener mListener;
    private HeaderClickListener headerClickListener;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Passed to every nested reply adapter, and together with a fully loaded reply list it
     * switches the more button to its collapse text.
     */
    private Boolean showChild;

    /**
     * Gap in pixels used by every image grid decoration, whether three columns or one.
     */
    int space = SysInfo.dip2px(5);
    /**
     * Width left for three thumbnails: screen width minus 42dp three times and minus three gaps.
     * For example, if dip2px(5) gave 15 and dip2px(126) gave 378 on a 1080-pixel screen, realSpac
     * is 1080 - 378 - 45 = 657. These fields are computed when the adapter is constructed, so
     * SysInfo must already know the width by then.
     */
    int realSpac = SysInfo.getInstance().getWidth() - SysInfo.dip2px(42 * 3) - space * 3;
    /**
     * In that example itemWidth is 657 / 3 = 219; integer division drops any remainder. The same
     * width is given to every ImageAdapter, including single-column ones.
     */
    int itemWidth = realSpac / 3;
    /**
     * Receives taps from nested reply rows and picture thumbnails, with the child's view id and
     * position plus the parent comment's position.
     */
    private AdapterChildClickListener childClickListener;

    /**
     * A null dataList makes getItemCount throw, since the list is used exactly as given.
     */
    public CommentAdapter(Boolean showChild, List<MultipleTypeData> dataList) {
        this.showChild = showChild;
        this.dataList = dataList;


    }

    public void setChildClickListener(AdapterChildClickListener childClickListener) {
        this.childClickListener = childClickListener;
    }

    /**
     * Gets comment row taps on the text, like area, reply, avatar and more button, with the tapped
     * view id and the position captured at bind time.
     */
    public void setAdapterClickListener(AdapterClickListener listener) {
        mListener = listener;
    }

    /**
     * Serves header, footer and hashtag taps; the int it receives is a view id or one of the fixed
     * tag codes.
     */
    public void setHeaderClickListener(HeaderClickListener headerClickListener) {
        this.headerClickListener = headerClickListener;
    }

    /**
     * Only whole-row taps on comment rows reach this listener.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType; anything other than the first three constants
        // inflates the header layout.
        if (viewType == TYPE_MORE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_foot, parent, false);
            return new FootHolder(view);
        } else if (viewType == TYPE_COMMON) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_intrest_detali, parent, false);
            return new ViewHolder(view);
        } else if (viewType == TYPE_EMPTY) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_comment_empty, parent, false);
            return new EmptyHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.intrest_header, parent, false);
            return new HeaderHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // position must lie within dataList; the item's getType alone picks the row kind.
        MultipleTypeData typeData = dataList.get(position);
        if (typeData.getType() == 0) {
            return TYPE_MORE;
        } else if (typeData.getType() == 1) {
            return TYPE_COMMON;
        } else if (typeData.getType() == 2) {
            return TYPE_EMPTY;
        } else {
            return TYPE_HEADER;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header rows show the post body followed by optional clickable activity and team tags,
        // then title, author, counts and collection state.
        if (getItemViewType(position) == TYPE_HEADER) {
            IntrestDetailDto intrestDetailDto = (IntrestDetailDto) dataList.get(position).getData();
            //本地主要为了要那个#xx#
            String contentM = intrestDetailDto.getContentM();
            // The buffer starts with the body so tag text can be appended; span offsets below
            // count from contentM.length(), where the tags begin.
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(contentM);
            //处理是否有活动id跟球队id
            if (!StringHelper.isEmpty(intrestDetailDto.getActiveName()) && !StringHelper.isEmpty(intrestDetailDto.getTeamName())) {
                // Each tag is wrapped as tab, #, name, #, tab, so a name "Run" gives "\t#Run#\t",
                // seven characters.
                String activityName = "\t#" + intrestDetailDto.getActiveName() + "#" + "\t";
                String teamName = "\t#" + intrestDetailDto.getTeamName() + "#" + "\t";
                stringBuffer
                        .append(activityName)
                        .append(teamName);

                // The spans only receive taps because the text view is given LinkMovementMethod
                // before the text is set.
                final SpannableString spanableInfo = new SpannableString(stringBuffer);
                //处理活动id
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (headerClickListener != null) {
                            // Tag spans pass fixed codes instead of a view id: 222 for the
                            // activity tag and 223 for the team tag.
                            headerClickListener.onHeaderClick(222);
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // Colors the tag text from resources and drops the underline that
                        // clickable spans draw by default.
                        ds.setColor(holder.itemView.getContext().getResources().getColor(R.color.orage));
                        ds.setUnderlineText(false);
                    }

                };
                ClickableSpan clickableSpan2 = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (headerClickListener != null) {
                            headerClickListener.onHeaderClick(223);
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(holder.itemView.getContext().getResources().getColor(R.color.blue1));
                        ds.setUnderlineText(false);
                    }

                };
                // The activity span starts where the body ends; with body "Hi" and activity tag
                // "\t#Run#\t" it starts at 2, and the team span below starts at 2 + 7 = 9.
                spanableInfo.setSpan(clickableSpan,
                        contentM.length(), contentM.length() + activityName.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanableInfo.setSpan(clickableSpan2, contentM.length() + activityName.length(),
                        contentM.length() + activityName.length() + teamName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ((HeaderHolder) holder).tv_content.setMovementMethod(LinkMovementMethod.getInstance());
                ((HeaderHolder) holder).tv_content.setText(spanableInfo);
            } else if (!StringHelper.isEmpty(intrestDetailDto.getActiveName())) {

                String activityName = "\t#" + intrestDetailDto.getActiveName() + "#" + "\t";
                // This branch builds its text by concatenation; with body "Hi" and the
                // seven-character tag the span covers 2 to 9, the whole tag including its tabs.
                String mContent = contentM + activityName;
                final SpannableString spanableInfo = new SpannableString(mContent);
                //处理活动id
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (headerClickListener != null) {
                            headerClickListener.onHeaderClick(222);
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(holder.itemView.getContext().getResources().getColor(R.color.orage));
                        ds.setUnderlineText(false);
                    }

                };
                spanableInfo.setSpan(clickableSpan,
                        contentM.length(), contentM.length() + activityName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ((HeaderHolder) holder).tv_content.setMovementMethod(LinkMovementMethod.getInstance());
                ((HeaderHolder) holder).tv_content.setText(spanableInfo);

            } else if (!StringHelper.isEmpty(intrestDetailDto.getTeamName())) {
                // Only the team tag is appended here, so the buffer holds body then team tag.
                String teamName = "\t#" + intrestDetailDto.getTeamName() + "#" + "\t";
                stringBuffer
                        .append(teamName);

                final SpannableString spanableInfo = new SpannableString(stringBuffer);
                //处理球队id
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (headerClickListener != null) {
                            headerClickListener.onHeaderClick(223);
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(holder.itemView.getContext().getResources().getColor(R.color.blue1));
                        ds.setUnderlineText(false);
                    }

                };

                // Same range rule as the activity-only case, using the team tag's length.
                spanableInfo.setSpan(clickableSpan, contentM.length(), contentM.length() + teamName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ((HeaderHolder) holder).tv_content.setMovementMethod(LinkMovementMethod.getInstance());
                ((HeaderHolder) holder).tv_content.setText(spanableInfo);
            } else {
                ((HeaderHolder) holder).tv_content.setText(contentM);
            }
            ((HeaderHolder) holder).tv_content_title.setText(intrestDetailDto.getTitle());
            ((HeaderHolder) holder).tv_name.setText(intrestDetailDto.getUserName());
            // The avatar is cropped to a circle, with the default portrait used both as
            // placeholder and as error image.
            ImageLoader.getInstance().displayCircleCropTransform(intrestDetailDto.getHeadPortraitDfs(), ((HeaderHolder) holder).user_icon, R.mipmap.default_protrait, R.mipmap.default_protrait);
            ((HeaderHolder) holder).tv_count.setText("共" + Arith.resultDiv(intrestDetailDto.getComments()) + "贴");
            // Any isFocus other than 0 shows the filled star.
            if (intrestDetailDto.getIsFocus() == 0) {
                ImageLoader.getInstance().displayRes(R.mipmap.star_normal, ((HeaderHolder) holder).iv_collection);
            } else {
                ImageLoader.getInstance().displayRes(R.mipmap.star, ((HeaderHolder) holder).iv_collection);
            }
            ((HeaderHolder) holder).tv_collection.setText(Arith.resultDiv(intrestDetailDto.getFocusNumber()) + "人喜欢它");
            ((HeaderHolder) holder).user_icon.setOnClickListener(new View.OnClickListener() {
                // Avatar, collection area and hot area all forward their own view id, so the
                // listener tells them apart by id.
                @Override
                public void onClick(View v) {
                    if (headerClickListener != null) {
                        headerClickListener.onHeaderClick(v.getId());
                    }
                }
            });
            ((HeaderHolder) holder).ll_collection.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (headerClickListener != null) {
                        headerClickListener.onHeaderClick(v.getId());
                    }
                }
            });
            ((HeaderHolder) holder).rl_hot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (headerClickListener != null) {
                        headerClickListener.onHeaderClick(v.getId());
                    }
                }
            });
        } else if (getItemViewType(position) == TYPE_EMPTY) {
            // Empty rows set nothing and the inflated layout is shown as is, but the payload cast
            // still requires an IntrestDetailDto.
            IntrestDetailDto intrestDetailDto = (IntrestDetailDto) dataList.get(position).getData();

        } else if (getItemViewType(position) == TYPE_MORE) {
            // The footer payload is also an IntrestDetailDto; its comment count fills the
            // all-posts link, whose tap is forwarded by view id like the header's.
            final IntrestDetailDto footBean = (IntrestDetailDto) dataList.get(position).getData();
            ((FootHolder) holder).tv_all.setText("查看全部" + Arith.resultDiv(footBean.getComments()) + "条热帖");
            ((FootHolder) holder).tv_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (headerClickListener != null) {
                        headerClickListener.onHeaderClick(v.getId());
                    }
                }
            });
        } else {
            // Comment rows need a DissCussDto payload; a different payload under type 1 throws on
            // this cast.
            final DissCussDto discussBean = (DissCussDto) dataList.get(position).getData();
            ViewHolder vh = (ViewHolder) holder;
            // Whole-row taps report getLayoutPosition, the holder's position at tap time, while
            // the other row listeners report the position captured when this row was bound.
            vh.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onClick(holder.getLayoutPosition());
                    }
                }
            });

            vh.tvComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onClick(v.getId(), position);
                    }
                }
            });
            // Shared by the nested layout managers made below.
            final Context context = holder.itemView.getContext();
            vh
                    .rl_zan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onClick(v.getId(), position);
                    }
                }
            });


            vh.tvReply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onClick(v.getId(), position);
                    }
                }
            });
            vh.tvComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onClick(v.getId(), position);
                    }
                }
            });

            vh.imgUserIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onClick(v.getId(), position);
                    }
                }
            });
            // A new layout manager and reply adapter are made on every bind, so a recycled row
            // never keeps the earlier comment's reply adapter.
            vh.recyclerViewChild.setLayoutManager(new LinearLayoutManager(context));
            final IntrestCommentAdapter commentAdapter = new IntrestCommentAdapter(showChild);
            commentAdapter.setAdapterClickListener(new AdapterClickListener() {
                @Override
                public void onClick(int view, int position1) {
                    if (childClickListener != null) {
                        // Reply taps pass the reply's view id and position plus this comment's
                        // bind position, so the receiver can find both the comment and the reply.
                        childClickListener.onChildClick(view, position1, position);
                    }

                }
            });
            vh.recyclerViewChild.setAdapter(commentAdapter);
            ImageLoader.getInstance().displayCircleCropTransform(discussBean.getUserPic(), vh.imgUserIcon, R.mipmap.default_protrait, R.mipmap.default_protrait);
            vh.tvName.setText(discussBean.getUserName());
            vh.tvComment.setText(discussBean.getContent());

            // The like count is formatted by Arith.resultDiv, as the header counts are.
            vh.tvZanCount.setText(Arith.resultDiv(discussBean.getLikeNumber()));

            // DateUtils gives a relative span from getDateTime, read as milliseconds, to now; a
            // text starting with "0分钟" (zero minutes) is replaced with "刚刚".
            String relativeTimeSpanString = DateUtils.getRelativeTimeSpanString(discussBean.getDateTime()).toString();
            if (relativeTimeSpanString.startsWith("0分钟")) {
                relativeTimeSpanString = "刚刚";
            }

            vh.tvContentTitle.setText(relativeTimeSpanString);
            // An empty value or "0" shows the plain like icon; any other value shows the red one.
            if (StringHelper.isEmpty(discussBean.getIsLikeDiscussion()) || discussBean.getIsLikeDiscussion().equals("0")) {
                ImageLoader.getInstance().displayRes(R.mipmap.btn_dianzan, vh.iv_zan);
            } else {
                ImageLoader.getInstance().displayRes(R.mipmap.btn_dianzan_red, vh.iv_zan);
            }

            // Rows with pictures show the image list; rows without simply hide it.
            if (!StringHelper.isEmpty(discussBean.getPictures())) {
                vh.recyclerView.setVisibility(View.VISIBLE);
                // The image grid's layout manager, decoration and adapter are set up on every
                // bind, replacing the decoration left by the row's earlier comment.
                if (vh.recyclerView.getTag() instanceof RecyclerView.ItemDecoration) {
                    vh.recyclerView.removeItemDecoration((RecyclerView.ItemDecoration) vh.recyclerView.getTag());
                }
                RecyclerView.ItemDecoration decoration;
                //多张图片用三列网格，单张图片用线性布局
                if (discussBean.getPictures().contains(",")) {
                    vh.recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
                    decoration = new GridSpacingItemDecoration(3, space, false);
                } else {
                    vh.recyclerView.setLayoutManager(new LinearLayoutManager(context));
                    decoration = new GridSpacingItemDecoration(1, space, false);
                }
                vh.recyclerView.addItemDecoration(decoration);
                // The tag of this RecyclerView holds only the current decoration, which lets the
                // removal above find it on the next bind of this holder.
                vh.recyclerView.setTag(decoration);
                // The pattern "[,]" splits on each comma, and every image is sized by itemWidth.
                vh.recyclerView.setAdapter(new ImageAdapter(discussBean.getPictures().split("[,]"), itemWidth));

                ((ImageAdapter) vh.recyclerView.getAdapter()).setOnItemClickListener(new ImageAdapter.OnItemClickListener() {
                    // Image taps share childClickListener with reply taps, passing the image's
                    // position and this comment's position, so the receiver relies on the view id
                    // to tell them apart.
                    @Override
                    public void onClick(int view, int position1) {
                        if (childClickListener != null) {
                            childClickListener.onChildClick(view, position1, position);
                        }

                    }
                });
            } else {
                vh.recyclerView.setVisibility(View.GONE);
            }

            // Replies show only when replyTotal is above 0; the total text also needs more than 1,
            // and the more button more than 2.
            if (discussBean.getReplyTotal() > 0) {
                commentAdapter.updateData(discussBean.getReplyList());
                vh.rl_info.setVisibility(View.VISIBLE);
                vh.recyclerViewChild.setVisibility(View.VISIBLE);
                if (discussBean.getReplyTotal() > 1) {
                    vh.tvTotal.setText("共" + discussBean.getReplyTotal() + "条评论");
                } else {
                    vh.tvTotal.setText("");
                }
                //查看更多
                if (discussBean.getReplyTotal() > 2) {
                    vh.tvMore.setVisibility(View.VISIBLE);
                    // With replyTotal 5, a five-item replyList and showChild true, the button
                    // offers to collapse; with only two replies loaded it offers more.
                    if (discussBean.getReplyTotal() == discussBean.getReplyList().size()&&showChild) {
                        vh.tvMore.setText("收起所有");
                    } else {
                        vh.tvMore.setText("查看更多");
                    }
                } else {
                    vh.tvMore.setVisibility(View.GONE);
                }
            } else {
                // Both the reply list and its info bar are hidden, and updateData is not called,
                // so the new reply adapter stays as constructed.
                vh.recyclerViewChild.setVisibility(View.GONE);
                vh.rl_info.setVisibility(View.GONE);
            }
            // The more button forwards its view id and bind position like the other row controls;
            // its listener is set whether or not the button is visible.
            vh.tvMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onClick(v.getId(), position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Every entry, whatever its type, is one row.
        return dataList.size();
    }

    /**
     * Holds a comment row's views, looked up once when the row is inflated and read on every bind
     * by the outer adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTotal;
        private TextView tvMore;
        private TextView tvName;
        private TextView tvComment;
        private RoundImageView imgUserIcon;
        private TextView tvReply;
        private RecyclerView recyclerViewChild;
        private RecyclerView recyclerView;
        private TextView tvZanCount;
        private ImageView iv_zan;
        private TextView tvContentTitle;
        private RelativeLayout rl_zan, rl_info;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_zan = (ImageView) itemView.findViewById(R.id.iv_zan);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvMore = (TextView) itemView.findViewById(R.id.tv_more);
            tvTotal = (TextView) itemView.findViewById(R.id.tv_total);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.recycler_view);
            tvZanCount = (TextView) itemView.findViewById(R.id.tv_zan_count);
            tvReply = (TextView) itemView.findViewById(R.id.tv_reply);
            tvContentTitle = (TextView) itemView.findViewById(R.id.tv_content_title);
            tvComment = (TextView) itemView.findViewById(R.id.tv_comment);
            imgUserIcon = (RoundImageView) itemView.findViewById(R.id.img_user_icon);
            recyclerViewChild = (RecyclerView) itemView.findViewById(R.id.recycler_view_child);
            rl_zan = (RelativeLayout) itemView.findViewById(R.id.rl_zan);
            rl_info = (RelativeLayout) itemView.findViewById(R.id.rl_info);
        }
    }

    /**
     * Holds the footer's all-posts link, the only view the footer binds.
     */
    public class FootHolder extends RecyclerView.ViewHolder {
        private TextView tv_all;

        public FootHolder(View itemView) {
            super(itemView);
            tv_all = (TextView) itemView.findViewById(R.id.tv_all);

        }
    }

    /**
     * Holds the empty row's text view, which onBindViewHolder does not change.
     */
    public class EmptyHolder extends RecyclerView.ViewHolder {

        private TextView null_text;

        public EmptyHolder(View itemView) {
            super(itemView);
            null_text = (TextView) itemView.findViewById(R.id.null_text);

        }
    }


    /**
     * Holds the header's views: body and title text, author name and avatar, post count, and the
     * collection star, text and area.
     */
    public class HeaderHolder extends RecyclerView.ViewHolder {
        private TextView tv_content, tv_name, tv_count, tv_collection, tv_content_title;
        private LinearLayout ll_collection;
        private RelativeLayout rl_hot;
        private ImageView iv_collection, user_icon;

        public HeaderHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_count = (TextView) itemView.findViewById(R.id.tv_count);
            ll_collection = (LinearLayout) itemView.findViewById(R.id.ll_collection);
            rl_hot = (RelativeLayout) itemView.findViewById(R.id.rl_hot);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            tv_content_title = (TextView) itemView.findViewById(R.id.tv_content_title);
            tv_collection = (TextView) itemView.findViewById(R.id.tv_collection);
            iv_collection = (ImageView) itemView.findViewById(R.id.iv_collection);
            user_icon = (ImageView) itemView.findViewById(R.id.user_icon);
        }
    }

    /**
     * Receives the adapter position of a tapped comment row, taken from getLayoutPosition at tap
     * time.
     */
    public interface OnItemClickListener {
        void onClick(int position);
    }
}
