/*
 * Shows a paged list of comments for the item whose id arrives in the launching intent, and lets a
 * signed-in user like, reply to, delete and expand them. getComments fills mList, which the
 * CommentAdapter renders. The two adapter listeners record the clicked row in pos, parentId and
 * childPostion, and the later network callbacks read those fields to decide which row to update.
 * Each request wraps a header and a body into one JSON string under the key "yfy_data", runs on an
 * IO thread and delivers its result on the main thread. The request maps, wrappers and bodies are
 * fields reused across calls, not objects built per request.
 */
package com.ixdavo.infuneye.ui.interesting.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.ixdavo.infuneye.R;
import com.ixdavo.infuneye.activity.LoginActivity;
import com.ixdavo.infuneye.base.BaseDatabindActivity;
import com.ixdavo.infuneye.databinding.ActivityIntrestCommentListBinding;
import com.ixdavo.infuneye.dto.ChildCommentResult;
import com.ixdavo.infuneye.dto.CommentLikeDot;
import com.ixdavo.infuneye.dto.CommentResultDto;
import com.ixdavo.infuneye.dto.CommonParamsDto;
import com.ixdavo.infuneye.dto.DissCussDto;
import com.ixdavo.infuneye.dto.MultipleTypeData;
import com.ixdavo.infuneye.dto.ReplyDto;
import com.ixdavo.infuneye.dto.RequestDto;
import com.ixdavo.infuneye.entity.CodeResult;
import com.ixdavo.infuneye.interfaces.AdapterChildClickListener;
import com.ixdavo.infuneye.interfaces.AdapterClickListener;
import com.ixdavo.infuneye.network.ApiManager;
import com.ixdavo.infuneye.ui.activities.activity.MemberDetailActivity;
import com.ixdavo.infuneye.ui.activities.adapter.CommentAdapter;
import com.ixdavo.infuneye.util.DebugLog;
import com.ixdavo.infuneye.util.JsonUtils;
import com.ixdavo.infuneye.util.MultipleTypeDataHelper;
import com.ixdavo.infuneye.util.StringHelper;
import com.ixdavo.infuneye.viewObject.ApiResponseBody;
import com.ixdavo.infuneye.widget.CommentDialog;
import com.ixdavo.infuneye.widget.PullLoadMoreRecyclerView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 趣闻评论列表界面
 *
 */
public class IntrestCommentActivity extends BaseDatabindActivity<ActivityIntrestCommentListBinding> implements PullLoadMoreRecyclerView.PullLoadMoreListener {
    private String id;//趣闻商品ID
    private CommentDialog dialog = null;
    private CommentAdapter mAdapter;
    /**
     * Overwritten with the top page number of each comment in a loaded page, so after a load it
     * holds the last item's value. The paging check in onLoadMore does not read it.
     */
    private int totalPage = 1;
    /**
     * Id of the top-level comment most recently clicked in the adapter. It is sent as the parent
     * for new replies, as the liked discussion id, and as the parent when expanding replies.
     */
    private String parentId;
    /**
     * Row index in mList of the most recently clicked comment. The reply, like, expand and delete
     * callbacks read it when their response arrives, not when the request is sent.
     */
    private int pos;
    /**
     * Index, inside the clicked row's reply list, of the reply last tapped in the child listener.
     * The delete callback removes that entry.
     */
    private int childPostion;
    /**
     * Page size sent when fetching more replies. chidPageNo below is sent as the page number and
     * is not changed anywhere in this class.
     */
    private int chiPageSize = 10;
    private int chidPageNo = 1;//子评论页码
    private int max = 10;//每页多少条
    /**
     * Top-level page currently loaded, starting at 1. onRefresh resets it and onLoadMore advances
     * it.
     */
    private int mCount = 1;

    /**
     * Rows backing the adapter. The adapter is built on this same list, so every change here must
     * be followed by a notify call to show on screen.
     */
    private List<MultipleTypeData> mList = new ArrayList<>();

    /**
     * Wraps each loaded comment with view type 1 before it is appended to mList. It is cleared at
     * the start of each successful page load.
     */
    private MultipleTypeDataHelper helper = new MultipleTypeDataHelper();
    /**
     * Body for like requests, reused and overwritten by each commentLike call.
     */
    CommentLikeDot commentLikeDot = new CommentLikeDot();
    CommonParamsDto paramsDto = new CommonParamsDto();
    RequestDto requestDto = new RequestDto();
    /**
     * Request map shared by the like, reply, expand and delete calls. Each call clears it first,
     * so only its own "yfy_data" entry is sent.
     */
    Map<String, String> hashMap = new HashMap<>();
    /**
     * Used only by getComments, together with request below, so list loads never share a map with
     * the other calls.
     */
    Map<String, String> commentMap = new HashMap<>();
    RequestDto request = new RequestDto();
    /**
     * Body for list loads. getComments replaces it with a fresh object each time, while
     * loadMoreChildComment and deleteMyComments only set fields on whichever instance is current.
     */
    CommonParamsDto comment = new CommonParamsDto();

    @Override
    public void initView() {
        // The item id is sent with every request as the goods id, so each list load and each
        // action is tied to this item.
        id = getIntent().getStringExtra("id");
        getIntent().getIntExtra("count", 0);
        viewBinding.layoutCommonHeader.tvTitle.setText("热帖");
        RecyclerView recyclerView = viewBinding.pullLoadMoreRecyclerView.getRecyclerView();
        recyclerView.setVerticalScrollBarEnabled(true);
        //设置上拉刷新与下拉刷新
        viewBinding.pullLoadMoreRecyclerView.setPullRefreshEnable(true);
        viewBinding.pullLoadMoreRecyclerView.setPushRefreshEnable(true);
        //设置上拉刷新文本
        viewBinding.pullLoadMoreRecyclerView.setFooterViewText("正在加载...");
        //设置线性布局
        viewBinding.pullLoadMoreRecyclerView.setLinearLayout();
        viewBinding.pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
        // The adapter receives mList itself, so additions and removals made here appear once the
        // adapter is notified. The first page is requested right away, with mCount at 1.
        mAdapter = new CommentAdapter(true, mList);
        recyclerView.setAdapter(mAdapter);
        getComments();
    }

    @Override
    protected void initListener() {
        // This activity is the click listener for both views, and onClick below tells them apart
        // by view id.
        viewBinding.layoutIntrestBottomEditComment.tvPublish.setOnClickListener(this);
        viewBinding.layoutCommonHeader.ivBack.setOnClickListener(this);
        viewBinding.layoutIntrestBottomEditComment.etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Hides the keyboard when the done key is pressed. Returning false leaves the
                // event to the editor's default handling as well.
                if (i == EditorInfo.IME_ACTION_DONE) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(),
                            0);
                }
                return false;
            }
        });

        mAdapter.setAdapterClickListener(new AdapterClickListener() {
            @Override
            public void onClick(int viewTyp, int position) {
                // Every action first records the clicked comment's id and row, so that later
                // replies, likes and expansions target that comment.
                MultipleTypeData dot = mList.get(position);
                DissCussDto dto = (DissCussDto) dot.getData();
                parentId = dto.getId();
                pos = position;
                switch (viewTyp) {
                    case R.id.tv_reply://整条评论回复
                        // Shows the bottom input bar and forces the keyboard open. The reply sent
                        // from that bar uses the parentId just stored. Signed-out users are sent
                        // to login instead.
                        if (setting.isLoginStatu()) {
                            viewBinding.layoutIntrestBottomEditComment.llComment.setVisibility(View.VISIBLE);
                            viewBinding.layoutIntrestBottomEditComment.etContent.requestFocus();
                            InputMethodManager imm = (InputMethodManager) getSystemService(
                                    Context.INPUT_METHOD_SERVICE);
                            imm.showSoftInput(viewBinding.layoutIntrestBottomEditComment.etContent, InputMethodManager.SHOW_FORCED);
                        } else {
                            startActivity(LoginActivity.class, null);
                        }
                        break;
                    case R.id.rl_zan://点赞
                        // Users cannot like their own comment. Otherwise the request asks for the
                        // opposite of the current state: an empty or "0" flag sends "1", and any
                        // other value sends "0".
                        if (setting.getUserId().equals(dto.getUserId())) {
                            showToast("您不能对自己的评论点赞哦！");
                        } else {
                            String isLike;
                            if (StringHelper.isEmpty(dto.getIsLikeDiscussion()) || dto.getIsLikeDiscussion().equals("0")) {
                                isLike = "1";
                            } else {
                                isLike = "0";
                            }
                            commentLike(dto.getUserId(), isLike, position);
                        }
                        break;
                    case R.id.img_user_icon://头像点击
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("id", dto.getUserId());
                        startActivity(MemberDetailActivity.class, bundle);
                        break;
                    // Opens the delete-or-reply dialog for the top-level comment. child is false,
                    // so a delete removes the whole row.
                    case R.id.tv_comment://整条评论
                        handlerComment(parentId, dto.getUserId(), false);
                        break;
                    case R.id.tv_more:// 获取更多数据
                        // While fewer replies are loaded than the total, fetches more after those
                        // already shown; with 2 of 7 loaded, for example, it sends a count of 2.
                        // Once all are loaded, the same button collapses the list to its first two
                        // replies. That branch reads indices 0 and 1, so it needs at least two
                        // entries.
                        if (dto.getReplyList().size() < dto.getReplyTotal()) {
                            loadMoreChildComment(dto.getReplyList().size());
                        } else {
                            // 已全部展开时收起，只保留前两条
                            List<ReplyDto> replyList = new ArrayList<>();
                            for (int i = 0; i < 2; i++) {
                                replyList.add(dto.getReplyList().get(i));
                            }
                            dto.getReplyList().clear();
                            dto.getReplyList().addAll(replyList);
                            mAdapter.notifyItemChanged(pos);
                        }
                        break;
                }
            }
        });

        // In this listener, posi is the reply or image index inside the row and postion is the row
        // index. Both are stored for the delete callback.
        mAdapter.setChildClickListener(new AdapterChildClickListener() {
            @Override
            public void onChildClick(int vType, int posi, int postion) {
                MultipleTypeData dot = mList.get(postion);
                DissCussDto dto = (DissCussDto) dot.getData();
                childPostion = posi;
                pos = postion;
                if (vType == R.id.tv_comment_child) {
                    //子评论回复
                    String id = dto.getReplyList().get(posi).getId();
                    String userId = dto.getReplyList().get(posi).getUserId();
                    handlerComment(id, userId, true);
                } else {
                    //图片放大
                    Bundle bundle = new Bundle();
                    // Splits the row's comma-separated picture string into a list and opens the
                    // photo viewer at the tapped index. With three pictures and a tap at index 1,
                    // for example, the viewer opens on the second picture.
                    ArrayList<String> images = StringHelper.ArrayToList(dto.getPictures().split("[,]"));
                    bundle.putStringArrayList("PHOTOVIEWACTIVITY_EXTRA_KEY", images);
                    bundle.putInt("PHOTOVIEWACTIVITY_EXTRA_POSITION_KEY", posi);
                    startActivity(PhotoViewActivity.class, bundle);
                }
            }
        });
    }

    /**
     * 点赞
     */
    private void commentLike(String userId, String isLike, int position) {
        // Fills the shared like body with the clicked comment id from parentId, the given user id,
        // the item id and the requested state, then posts it.
        hashMap.clear();
        commentLikeDot.setDiscussionId(parentId);
        commentLikeDot.setDiscussionRelId(userId);
        commentLikeDot.setGoodsId(id);
        commentLikeDot.setIsLike(isLike);
        requestDto.setYfy_header(getHeadEntity());
        requestDto.setYfy_body(commentLikeDot);
        hashMap.put("yfy_data", JsonUtils.getJsonFromObject(requestDto));
        ApiManager.getGoodsApi().commentLike(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponseBody<CodeResult>>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Each subscription is added to the base class's compositeDisposable, like
                        // those of the other requests in this class.
                        compositeDisposable.add(disposable);
                    }

                    @Override
                    public void onNext(ApiResponseBody<CodeResult> body) {
                        DebugLog.i("IntrestDetailActivity->onNext:==" + body.toString());
                        switch (body.getYfy_check().getStatus()) {
                            case 0:
                                // On success, the row at the index captured when the like was sent
                                // is updated in place instead of reloaded. Liking adds one and
                                // unliking subtracts one, so a count of 4 becomes 5 or 3. The
                                // "flag" extra with RESULT_OK tells the calling screen that
                                // something changed.
                                DissCussDto dto = (DissCussDto) mList.get(position).getData();
                                if (isLike.equals("1")) {
                                    // 点赞
                                    int num = dto.getLikeNumber() + 1;
                                    dto.setIsLikeDiscussion("1");
                                    dto.setLikeNumber(num);
                                } else {
                                    // 取消点赞
                                    int num = dto.getLikeNumber() - 1;
                                    dto.setIsLikeDiscussion("0");
                                    dto.setLikeNumber(num);
                                }
                                Intent intent = new Intent();
                                intent.putExtra("flag", 1);
                                setResult(RESULT_OK, intent);
                                mAdapter.notifyItemChanged(position);
                                break;
                            // Status -2 sends the user to login and closes this screen.
                            case -2:
                                startActivity(LoginActivity.class, null);
                                finish();
                                break;
                            // Status 3001 removes the row at pos, the most recently clicked one,
                            // and shows the server's message.
                            case 3001:
                                mList.remove(pos);
                                mAdapter.notifyDataSetChanged();
                                showToast(body.getYfy_check().getDesc());
                                break;
                            // Status 2001 shows the message, returns RESULT_OK and closes the
                            // screen. Any other status only shows the message.
                            case 2001:
                                showToast(body.getYfy_check().getDesc());
                                setResult(RESULT_OK);
                                finish();
                                break;
                            default:
                                showToast(body.getYfy_check().getDesc());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        DebugLog.i("IntrestDetailActivity->onNext:==" + e.getMessage());
                        showToast(e.getMessage());
                        // Errors call onComplete, so the loading indicator is stopped on both the
                        // success and the failure path.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        viewBinding.pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                    }
                });
    }

    /**
     * 评论操作弹窗（删除或回复）
     */
    private void handlerComment(final String id, final String userId, final boolean child) {
        if (setting.isLoginStatu()) {
            // The dialog's listener keeps the id, userId and child values from the call that
            // created it. A new dialog is built on every call, so it always holds current values.
            dialog = null;
            if (dialog == null) {
                dialog = new CommentDialog(mContext, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener makes the same choice as the label set below: tapping the
                        // button on one's own comment deletes it, and on anyone else's it shows
                        // the input bar. The child flag passes through unchanged to the delete
                        // request.
                        if (v.getId() == R.id.tv_reply) {
                            if (setting.getUserId().equals(userId)) {
                                deleteMyComments(id, child);
                            } else {
                                //回复
                                viewBinding.layoutIntrestBottomEditComment.llComment.setVisibility(View.VISIBLE);
                            }
                            // Dismisses and drops the dialog after either action, so the next call
                            // builds a fresh one.
                            dialog.dismiss();
                            dialog = null;
                        }
                    }
                });
            }
            // Own comments get a delete label and other people's comments get a reply label,
            // matching the action the listener takes.
            if (setting.getUserId().equals(userId)) {
                dialog.setData("删除");
            } else {
                dialog.setData("回复");
            }
            dialog.show();
        } else {
            startActivity(LoginActivity.class, null);
        }
    }

    @Override
    public void onClick(View v) {
        // Handles the two views registered in initListener: publishing sends the typed reply, and
        // back closes the screen.
        int id = v.getId();
        if (id == R.id.tv_publish) {//发布评论
            publishComment();
        } else if (id == R.id.iv_back) {
            finish();
        }
    }

    /**
     * 发表评论
     */
    private void publishComment() {
        if (setting.isLoginStatu()) {
            // Content is trimmed before it is checked, so "  a  " counts as one character and
            // fails the two-character minimum.
            String content = viewBinding.layoutIntrestBottomEditComment.etContent.getText().toString().trim();
            if (StringHelper.isEmpty(content)) {
                showToast("评论内容不能为空！");
            } else if (content.length() < 2) {
                showToast("评论至少2个字哦！");
            } else {
                // Hides the keyboard before the reply is sent.
                InputMethodManager imm = (InputMethodManager) getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(),
                        0);
                submitComment(content);
            }
        } else {
            startActivity(LoginActivity.class, null);
        }
    }

    /**
     * 提交评论
     *
     * @param content 评论内容
     */
    private void submitComment(String content) {
        // Sends the content as a reply to parentId, the comment most recently clicked. Until a
        // comment has been clicked, parentId is still null.
        hashMap.clear();
        paramsDto.setGoodsId(id);
        paramsDto.setContent(content);
        paramsDto.setParentId(parentId);
        requestDto.setYfy_body(paramsDto);
        requestDto.setYfy_header(getHeadEntity());
        hashMap.put("yfy_data", JsonUtils.getJsonFromObject(requestDto));
        ApiManager.getGoodsApi().replyComment(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponseBody<ReplyDto>>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        compositeDisposable.add(disposable);
                    }

                    @Override
                    public void onNext(ApiResponseBody<ReplyDto> body) {
                        DebugLog.i("IntrestDetailActivity->onNext:comment=" + body.toString());

                        switch (body.getYfy_check().getStatus()) {
                            case 0:
                                // On success, the input is cleared and hidden, and the returned
                                // reply is appended to the row at pos. The row's total goes up by
                                // one, so the expand button's comparison of loaded against total
                                // stays in step.
                                viewBinding.layoutIntrestBottomEditComment.etContent.setText("");
                                viewBinding.layoutIntrestBottomEditComment.llComment.setVisibility(View.GONE);
                                showToast("回复成功！");
                                ReplyDto reply = body.getResponseData(ReplyDto.class);
                                DissCussDto dto = (DissCussDto) mList.get(pos).getData();
                                dto.getReplyList().add(reply);
                                dto.setReplyTotal(dto.getReplyTotal() + 1);
                                mAdapter.notifyItemChanged(pos);
                                break;
                            case -2:
                                startActivity(LoginActivity.class, null);
                                finish();
                                break;
                            // Status 3001 clears and hides the input, then removes the row at pos.
                            case 3001:
                                viewBinding.layoutIntrestBottomEditComment.etContent.setText("");
                                viewBinding.layoutIntrestBottomEditComment.llComment.setVisibility(View.GONE);
                                showToast(body.getYfy_check().getDesc());
                                mList.remove(pos);
                                mAdapter.notifyDataSetChanged();
                                break;
                            case 2001:
                                showToast(body.getYfy_check().getDesc());
                                setResult(RESULT_OK);
                                finish();
                                break;
                            default:
                                showToast(body.getYfy_check().getDesc());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        DebugLog.i("IntrestDetailActivity->onNext:comment=" + e.getMessage());
                        showToast(e.getMessage());
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        viewBinding.pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                    }
                });
    }

    /**
     * 加载回复更多
     *
     * @param childCount 子评论数量
     */
    private void loadMoreChildComment(int childCount) {
        hashMap.clear();
        requestDto.setYfy_header(getHeadEntity());
        // The same comment object is also used by getComments and deleteMyComments. Values set
        // there, such as goodsId and commentId, remain in the body sent here, and parentId set
        // here stays in the delete body until getComments replaces the object.
        comment.setPageNo(chidPageNo);
        // countNow tells the server how many replies are already shown, sent as a string. The
        // replies that come back are appended after the existing ones.
        comment.setCountNow(String.valueOf(childCount));
        comment.setPageSize(chiPageSize);
        comment.setParentId(parentId);
        requestDto.setYfy_body(comment);
        hashMap.put("yfy_data", JsonUtils.getJsonFromObject(requestDto));
        ApiManager.getGoodsApi().discussMore(hashMap)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponseBody<ChildCommentResult>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        compositeDisposable.add(disposable);
                    }

                    @Override
                    public void onNext(ApiResponseBody<ChildCommentResult> body) {
                        DebugLog.i("IntrestCommentActivity->onNext:更多=" + body.toString());
                        switch (body.getYfy_check().getStatus()) {
                            case 0:
                                // Appends the returned replies to the row at pos and redraws only
                                // that row, passing 0 as the change payload.
                                ChildCommentResult result = body.getResponseData(ChildCommentResult.class);
                                List<ReplyDto> comments = result.getData();
                                DissCussDto dto = (DissCussDto) mList.get(pos).getData();
                                dto.getReplyList().addAll(comments);
                                mAdapter.notifyItemChanged(pos, 0);
                                break;
                            case -2:
                                startActivity(LoginActivity.class, null);
                                finish();
                                break;
                            case 2001:
                                showToast(body.getYfy_check().getDesc());
                                setResult(RESULT_OK);
                                finish();
                                break;
                            default:
                                showToast(body.getYfy_check().getDesc());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        DebugLog.i("IntrestCommentActivity->onNext:更多=" + e.getMessage());
                        showToast(e.getMessage());
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        viewBinding.pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                    }
                });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_intrest_comment_list;
    }

    @Override
    public void onRefresh() {
        // Going back to page 1 makes getComments clear the list before filling it, so a refresh
        // replaces the contents instead of appending.
        mCount = 1;
        getComments();
    }

    @Override
    public void onLoadMore() {
        //加载更多
        if (mList.size() < mCount * max) {
            viewBinding.pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
        } else {
            mCount++;
            getComments();
        }
    }

    private void getComments() {
        // A fresh body for each load drops fields left by the delete and expand calls, such as
        // commentId and parentId.
        comment = new CommonParamsDto();
        request.setYfy_header(getHeadEntity());
        comment.setGoodsId(id);
        comment.setPageNo(mCount);
        comment.setPageSize(max);
        request.setYfy_body(comment);
        // The first request is built with header, goods id and paging, and is logged before
        // sending.
        commentMap.put("yfy_data", JsonUtils.getJsonFromObject(request));
        DebugLog.i("IntrestCommentActivity->getComments:params=" + JsonUtils.getJson(commentMap));
        ApiManager.getGoodsApi().intrestComments(commentMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponseBody<CommentResultDto>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        compositeDisposable.add(disposable);
                    }

                    @Override
                    public void onNext(ApiResponseBody<CommentResultDto> body) {
                        DebugLog.i("IntrestCommentActivity->onNext:" + body.toString());
                        switch (body.getYfy_check().getStatus()) {
                            case 0:
                                CommentResultDto dto = body.getResponseData(CommentResultDto.class);
                                List<DissCussDto> dtos = dto.getData();
                                // mList is cleared only for page 1, so a refresh replaces the list
                                // and later pages append to it.
                                helper.clear();
                                if(mCount == 1){
                                    mList.clear();
                                }
                                // A null or empty page leaves mList unchanged, but the adapter is
                                // still notified.
                                if (dtos != null && dtos.size() > 0) {
                                    for (DissCussDto item : dtos) {
                                        helper.add(1, item);
                                        totalPage = item.getTopPageNo();
                                    }
                                    mList.addAll(helper.getDatas());
                                }
                                mAdapter.notifyDataSetChanged();
                                break;
                            case -2:
                                startActivity(LoginActivity.class, null);
                                finish();
                                break;
                            case 2001:
                                showToast(body.getYfy_check().getDesc());
                                setResult(RESULT_OK);
                                finish();
                                break;
                            default:
                                showToast(body.getYfy_check().getDesc());
                                break;
                        }
                        // Stops the refresh or load-more indicator whatever the status. onComplete
                        // is left empty because this line already does it.
                        viewBinding.pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast(e.getMessage());
                        // A failed page load steps mCount back, so the next load-more asks for the
                        // same page again. For example, a failure on page 3 returns mCount to 2,
                        // and the next pull requests page 3 again. Page 1 never drops below 1.
                        if (mCount > 1) {
                            mCount--;
                        }
                        viewBinding.pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * @param id    评论Id
     * @param child 是否是子评论
     */
    private void deleteMyComments(String id, boolean child) {
        hashMap.clear();
        requestDto.setYfy_header(getHeadEntity());
        // Sets the item id and the comment to delete on the shared body. The outer class's id is
        // named explicitly because the parameter id hides it.
        comment.setGoodsId(IntrestCommentActivity.this.id);
        comment.setCommentId(id);
        requestDto.setYfy_body(comment);
        String json = JsonUtils.getJsonFromObject(requestDto);
        hashMap.put("yfy_data", json);
        DebugLog.i("IntrestCommentActivity->deleteMyComments请求体:" + json);
        ApiManager.getGoodsApi().commentDelete(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponseBody<CodeResult>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        compositeDisposable.add(disposable);
                    }

                    @Override
                    public void onNext(ApiResponseBody<CodeResult> body) {
                        DebugLog.i("IntrestCommentActivity->onNext:=" + body.toString());
                        switch (body.getYfy_check().getStatus()) {
                            case 0:
                                showToast("删除成功！");
                                // For a reply, removes the entry at childPostion from the row at
                                // pos and lowers that row's total by one. For a top-level comment,
                                // removes the whole row. Both indices are the ones stored by the
                                // last click, read when the response arrives.
                                if (child) {
                                    DissCussDto dto = (DissCussDto) mList.get(pos).getData();
                                    dto.setReplyTotal(dto.getReplyTotal() - 1);
                                    dto.getReplyList().remove(childPostion);
                                } else {
                                    mList.remove(pos);
                                }
                                mAdapter.notifyDataSetChanged();
                                break;
                            case -2:
                                startActivity(LoginActivity.class, null);
                                finish();
                                break;
                            case 2001:
                                showToast(body.getYfy_check().getDesc());
                                setResult(RESULT_OK);
                                finish();
                                break;
                            default:
                                showToast(body.getYfy_check().getDesc());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        DebugLog.i("IntrestCommentActivity->onError:=" + e.getMessage());
                        showToast(e.getMessage());
                        // As in the other requests, an error stops the loading indicator through
                        // onComplete after the message is shown.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        viewBinding.pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                    }
                });
    }
}
