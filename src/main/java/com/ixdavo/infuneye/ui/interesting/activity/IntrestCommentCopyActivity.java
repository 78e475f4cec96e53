/*
 * Shows a paged comment list for the item whose id arrives in the "id" extra, with nested replies,
 * likes, a reply-or-delete dialog, deletion and a photo viewer. getComments fetches one page and
 * flattens each comment and its replies into typed rows in dataList, which CommentTestAdapter
 * renders. Pull-to-refresh resets to page 1, and load-more moves forward while pages remain.
 * Adapter clicks are routed by view id to reply paging, the dialog, like toggling or the input
 * bar. Each of those posts a request and updates dataList on the main thread, using request
 * objects and maps held in fields that every call refills before it serializes them.
 */
package com.ixdavo.infuneye.ui.interesting.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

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
import com.ixdavo.infuneye.ui.activities.adapter.CommentTestAdapter;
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
 * Implementing PullLoadMoreListener lets this activity receive the list's refresh and load-more
 * gestures in onRefresh and onLoadMore. The base class lets it act as the click listener for the
 * back and publish views.
 */
public class IntrestCommentCopyActivity extends BaseDatabindActivity<ActivityIntrestCommentListBinding> implements PullLoadMoreRecyclerView.PullLoadMoreListener{

    /**
     * A new dialog is built on each handlerComment call, and its click listener dismisses it
     * through this field.
     */
    private CommentDialog dialog = null;

    /**
     * Starts at 1, so onLoadMore makes no request before the first page arrives. It is replaced by
     * getTopPageNo of the first comment on each non-empty page.
     */
    private int totalPage =1;  //总页数
    private int chiPageSize =10;  //要加载的评论的每页大小
    /**
     * Page of replies most recently requested, for the comment being expanded. Each top-level
     * comment keeps its own count in chidPageNos.
     */
    private int chidPageNo=0; //要加载的评论的当前页数
    /**
     * Keyed by top-level comment id. A missing key means no reply page has been requested for that
     * comment yet.
     */
    private Map<String,Integer> chidPageNos=new HashMap<>();

    private String id;
    /**
     * Comment rows (DissCussDto) and reply rows (ReplyDto) in display order. The adapter callbacks
     * pass an index into this list as position.
     */
    private List<MultipleTypeData> dataList=new ArrayList<>();
    /**
     * Used as a scratch buffer: it is cleared before each batch of rows is built, then copied into
     * dataList.
     */
    private MultipleTypeDataHelper helper=new MultipleTypeDataHelper();
    private CommentTestAdapter mAdapter;  //数据展示

    private int max=10; //默认每页显示10条评论
    /**
     * Page number for the top-level list, counted from 1. Page 1 replaces the rows, and later
     * pages append to them.
     */
    private int mCount=1; //评论列表的当前页数

    /**
     * Holds only the comments of the page just received.
     */
    private List<DissCussDto> mList=new ArrayList<>();

    /**
     * These four objects are shared by commentLike, submitComment, loadMoreChildComment and
     * deleteMyComments. Each call clears hashMap and sets a new header and body on requestDto.
     */
    CommentLikeDot commentLikeDot=new CommentLikeDot();
    CommonParamsDto paramsDto=new CommonParamsDto();
    RequestDto requestDto=new RequestDto();
    Map<String,String> hashMap=new HashMap<>();

    /**
     * getComments builds its request here. The comment params object is also filled by
     * loadMoreChildComment and deleteMyComments, so a value one of them sets (parent id, page,
     * comment id) stays on it for later requests unless it is overwritten.
     */
    Map<String,String> commentMap=new HashMap<>();
    RequestDto request=new RequestDto();
    CommonParamsDto comment=new CommonParamsDto();

    @Override
    public void initView() {

        // Sent as goodsId in the list, like and delete requests.
        id=getIntent().getStringExtra("id");
        getIntent().getIntExtra("count",0);

        viewBinding.layoutCommonHeader.tvTitle.setText("热帖");

        RecyclerView recyclerView=viewBinding.pullLoadMoreRecyclerView.getRecyclerView();
        recyclerView.setVerticalScrollBarEnabled(true);

        viewBinding.pullLoadMoreRecyclerView.setPullRefreshEnable(true);
        viewBinding.pullLoadMoreRecyclerView.setPushRefreshEnable(true);
        viewBinding.pullLoadMoreRecyclerView.setFooterViewText("正在加载...");
        viewBinding.pullLoadMoreRecyclerView.setLinearLayout();
        viewBinding.pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);

        mAdapter=new CommentTestAdapter(false,dataList);
        recyclerView.setAdapter(mAdapter);

        // mCount is still 1 here, so a successful response clears dataList before filling it.
        getComments();
    }


    @Override
    protected void initListener() {

        viewBinding.layoutIntrestBottomEditComment.tvPublish.setOnClickListener(this);
        viewBinding.layoutCommonHeader.ivBack.setOnClickListener(this);

        mAdapter.setAdapterClickListener(new AdapterClickListener() {
            @Override
            public void onClick(int type, int position) {

                // Reply rows hold a ReplyDto. Every other click id is taken to come from a comment
                // row and is cast to DissCussDto.
                if (type==R.id.tv_comment_child){

                    //二级评论点击
                    ReplyDto dto= (ReplyDto) dataList.get(position).getData();
                    // Replies use the same reply-or-delete dialog as comments, keyed on the
                    // reply's own id and author.
                    handlerComment(dto.getId(),dto.getUserId(),position);

                }else {

                    //评论列表
                    DissCussDto dissCussDto= (DissCussDto) dataList.get(position).getData();

                    switch (type){

                        case R.id.tv_total:  //加载更多评论

                            // Requests the next page of replies for this comment. The rows are
                            // inserted at this row's index.
                            loadMoreChildComment(dissCussDto.getId(),position);

                            break;


                        case R.id.tv_comment:  //回复评论or删除评论

                            handlerComment(dissCussDto.getId(),dissCussDto.getUserId(),position);

                            break;


                        case R.id.rl_zan:  //点赞评论

                            //如果用户对自己的评论点赞
                            if (setting.getUserId().equals(dissCussDto.getUserId())) {
                                showToast("您不能对自己的评论点赞哦！");
                            } else {

                                //如果点赞状态为空或者是未点赞

                                String isLike=(dissCussDto.getIsLikeDiscussion().isEmpty()||dissCussDto.getIsLikeDiscussion().equals("0"))?"1":"0";

                                commentLike(dissCussDto.getId(),dissCussDto.getUserId(),isLike,position);
                            }


                            break;


                        case R.id.tv_reply:  //回复按钮

                            // The reply button only reveals the input bar. If no user is logged
                            // in, it opens the login screen instead.
                            if (setting.isLoginStatu()) {

                                viewBinding.layoutIntrestBottomEditComment.llComment.setVisibility(View.VISIBLE);
                            } else {
                                startActivity(LoginActivity.class, null);
                            }

                            break;

                    }

                }

            }
        });


        //评论列表点击图片
        mAdapter.setChildClickListener(new AdapterChildClickListener() {
            @Override
            public void onChildClick(int type, int pos, int position) {

                // position is the comment's row. pos is the index of the tapped picture within
                // that comment's pictures.
                DissCussDto dissCussDto= (DissCussDto) dataList.get(position).getData();

                Bundle bundle=new Bundle();
                // Pictures are stored as one comma-separated string. For example, "a,b" gives a
                // two-item list, and pos 1 opens "b".
                bundle.putStringArrayList("PHOTOVIEWACTIVITY_EXTRA_KEY",  StringHelper.ArrayToList(dissCussDto.getPictures().split("[,]")) );
                bundle.putInt("PHOTOVIEWACTIVITY_EXTRA_POSITION_KEY",pos);
                startActivity(PhotoViewActivity.class,bundle);
            }
        });


    }


    //评论的点赞和取消赞
    private void commentLike(String id,String relId,String isLike,int position){

        hashMap.clear();
        // relId carries the comment author's user id, and goodsId carries the item id from the
        // intent.
        commentLikeDot.setDiscussionId(id);
        commentLikeDot.setDiscussionRelId(relId);
        commentLikeDot.setGoodsId(this.id);
        commentLikeDot.setIsLike(isLike);
        requestDto.setYfy_header(getHeadEntity());
        requestDto.setYfy_body(commentLikeDot);

        // The request is serialized to JSON at this point, so later changes to the shared
        // requestDto do not affect this call.
        hashMap.put("yfy_data", JsonUtils.getJsonFromObject(requestDto));
        ApiManager.getGoodsApi().commentLike(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponseBody<CodeResult>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(ApiResponseBody<CodeResult> apiResponseBody) {
                        DebugLog.i("IntrestCommentCopyActivity->onNext:=="+apiResponseBody.toString());

                        // Status -2 sends the user to login and closes this screen, 0 means
                        // success, and any other status shows the server's description.
                        switch (apiResponseBody.getYfy_check().getStatus()){

                            case -2:

                                startActivity(LoginActivity.class,null);
                                finish();

                                break;

                            case 0:

                                // The row is read again by index when the response arrives, and
                                // its like state and count are updated in place.
                                DissCussDto dissCussDto= (DissCussDto) dataList.get(position).getData();

                                //点赞
                                int likeNum;

                                //如果点赞，数量加一，不然减一

                                if (isLike.equals("1")){

                                    // The new count comes from the row's own DissCussDto, which
                                    // stays correct after reply rows are inserted.
                                    likeNum=dissCussDto.getLikeNumber()+1;
                                    dissCussDto.setIsLikeDiscussion("1");
                                    dissCussDto.setLikeNumber(likeNum);

                                }else {

                                    likeNum=dissCussDto.getLikeNumber()-1;
                                    dissCussDto.setIsLikeDiscussion("0");
                                    dissCussDto.setLikeNumber(likeNum);
                                }

                                // Only this one row is redrawn, because no rows were added or
                                // removed.
                                mAdapter.notifyItemChanged(position);

                                break;

                            default:

                                showToast(apiResponseBody.getYfy_check().getDesc());

                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        DebugLog.i("IntrestCommentCopyActivity->onNext:=="+e.getMessage());
                        showToast(e.getMessage());

                        // Calling onComplete here ends the pull/load indicator on failure too.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {

                        viewBinding.pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                    }
                });

    }


    //处理评论
    private void handlerComment(String id,String userId,int position){

        //如果已经登录
        if (setting.isLoginStatu()) {

            dialog=new CommentDialog(mContext, new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (v.getId()==R.id.tv_reply){

                        // For the author, the dialog's button deletes the comment. For anyone else
                        // it opens the input bar.
                        if (setting.getUserId().equals(userId)){

                            deleteMyComments(id,position);

                        }else {

                            //如果用户登录，并且不是自己的评论，弹出评论输入框

                            viewBinding.layoutIntrestBottomEditComment.llComment.setVisibility(View.VISIBLE);
                        }

                        dialog.dismiss();
                    }
                }
            });

            // The dialog's label follows the same author test the click handler uses, so the label
            // always matches the action taken.
            if (setting.getUserId().equals(userId)){ //如果是用户自己的评论
                dialog.setData("删除");
            }else {
                dialog.setData("回复");
            }
            dialog.show();

        } else {
            startActivity(LoginActivity.class, null);
        }


    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){

            case R.id.iv_back:  //返回

                finish();

                break;

            case R.id.tv_publish:  //发表评论

                //评论
                if (setting.isLoginStatu()) {

                    // Whitespace is trimmed first, so input made only of spaces is rejected as
                    // empty.
                    String comment = viewBinding.layoutIntrestBottomEditComment.etContent.getText().toString().trim();
                    if (StringHelper.isEmpty(comment)) {
                        showToast("评论内容不能为空！");
                        return;
                    }

                } else {
                    startActivity(LoginActivity.class, null);
                }

                break;
        }

    }

    //提交评论
    private void submitComment(String comment,String parentId) {

        // Posts a comment or reply for this item. parentId links a reply to its comment. On
        // success the input is emptied, the bar is hidden and a toast is shown.
        hashMap.clear();
        paramsDto.setGoodsId(id);
        paramsDto.setContent(comment);
        paramsDto.setParentId(parentId);
        requestDto.setYfy_body(paramsDto);
        requestDto.setYfy_header(getHeadEntity());

        hashMap.put("yfy_data", JsonUtils.getJsonFromObject(requestDto));
        ApiManager.getGoodsApi().replyComment(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponseBody<ReplyDto>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(ApiResponseBody<ReplyDto> apiResponseBody) {
                        DebugLog.i("IntrestDetailActivity->onNext:comment="+apiResponseBody.toString());

                        switch (apiResponseBody.getYfy_check().getStatus()){

                            case -2:

                                startActivity(LoginActivity.class,null);
                                finish();

                                break;

                            case 0:

                                viewBinding.layoutIntrestBottomEditComment.etContent.setText("");
                                viewBinding.layoutIntrestBottomEditComment.llComment.setVisibility(View.GONE);

                                showToast("回复成功！");

                                ReplyDto replyDto=apiResponseBody.getResponseData(ReplyDto.class);

                                break;

                            default:

                                showToast(apiResponseBody.getYfy_check().getDesc());
                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        DebugLog.i("IntrestDetailActivity->onNext:comment="+e.getMessage());
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

    //查看更多评论
    private void loadMoreChildComment(String id,int position){

        hashMap.clear();

        // The page counter goes up before the request is sent. For example, the first tap for
        // comment "c1" asks for page 1 and the second tap asks for page 2.
        chidPageNo=(chidPageNos.containsKey(id)?chidPageNos.get(id):0)+1;  //子评论的当前页数加一
        chidPageNos.put(id,chidPageNo);

        requestDto.setYfy_header(getHeadEntity());
        comment.setPageNo(chidPageNo);
        comment.setPageSize(chiPageSize);
        // Sets the parent id on the shared params object, which getComments also sends.
        comment.setParentId(id);
        requestDto.setYfy_body(comment);

        hashMap.put("yfy_data", JsonUtils.getJsonFromObject(requestDto));
        ApiManager.getGoodsApi().discussMore(hashMap)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponseBody<ChildCommentResult>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(ApiResponseBody<ChildCommentResult> apiResponseBody) {
                        DebugLog.i("IntrestCommentCopyActivity->onNext:更多="+apiResponseBody.toString());

                        switch (apiResponseBody.getYfy_check().getStatus()){

                            case -2:
                                startActivity(LoginActivity.class,null);
                                finish();
                                break;

                            case 0:

                                ChildCommentResult childCommentResult=apiResponseBody.getResponseData(ChildCommentResult.class);
                                List<ReplyDto> data=childCommentResult.getData();

                                helper.clear();

                                for (ReplyDto dto:data){

                                    // Each reply becomes a type-2 row, the same type getComments
                                    // uses for replies it lists inline.
                                    helper.add(2,dto);
                                }

                                // Inserts before position, which pushes the clicked row down by
                                // the number of replies. The whole list is notified.
                                dataList.addAll(position,helper.getDatas());
                                mAdapter.notifyDataSetChanged();

                                break;

                            default:

                                showToast(apiResponseBody.getYfy_check().getDesc());
                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        DebugLog.i("IntrestCommentCopyActivity->onNext:更多="+e.getMessage());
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
    public void onRefresh() {

        // Resetting to page 1 makes the next successful response clear dataList, so the list is
        // rebuilt rather than appended to.
        mCount=1;

        getComments();
    }

    @Override
    public void onLoadMore() {

        // Load-more only requests a page while one remains. For example, with totalPage 3, page 2
        // goes to 3 and fetches, but page 3 makes no request.
        if (mCount<totalPage){

            mCount++;

            getComments();
        }

        // The indicator is stopped right away, whether or not a request was sent.
        viewBinding.pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
    }


    //获取评论列表
    private void getComments(){

        commentMap.clear();

        // getComments uses its own request and map, apart from the ones the click actions share.
        request.setYfy_header(getHeadEntity());
        comment.setGoodsId(id);
        comment.setPageNo(mCount);
        comment.setPageSize(max);
        request.setYfy_body(comment);

        commentMap.put("yfy_data", JsonUtils.getJsonFromObject(request));
        DebugLog.i("IntrestCommentCopyActivity->getComments:params="+JsonUtils.getJson(commentMap));

        ApiManager.getGoodsApi().intrestComments(commentMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponseBody<CommentResultDto>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(ApiResponseBody<CommentResultDto> apiResponseBody) {
                        DebugLog.i("IntrestCommentCopyActivity->onNext:"+apiResponseBody.toString());

                        switch (apiResponseBody.getYfy_check().getStatus()){

                            case -2:
                                startActivity(LoginActivity.class,null);
                                finish();
                                break;

                            case 0:

                                CommentResultDto commentResultDto=apiResponseBody.getResponseData(CommentResultDto.class);
                                List<DissCussDto> data= commentResultDto.getData();


                                // Only a first-page response clears the list. Later pages are
                                // appended after the rows already shown.
                                if (mCount==1){
                                    dataList.clear();
                                }
                                helper.clear();
                                mList.clear();

                                // An empty page leaves mList empty, so the loop below adds no rows.
                                if (data!=null&&data.size()>0){

                                    mList.addAll(data);

                                    // The total page count is read from the first comment of the
                                    // page.
                                    totalPage=mList.get(0).getTopPageNo();  //获取总页数
                                }

                                // Each comment becomes a type-1 row, then one type-2 row per
                                // inline reply, then a type-3 row that holds the same DissCussDto.
                                // For example, comment A with 2 replies and comment B with none
                                // give 1,2,2,3,1,3, which is 6 rows.
                                for (DissCussDto dissCussDto:mList){

                                    helper.add(1,dissCussDto);  //评论数据

                                    if (dissCussDto.getReplyList()!=null&&dissCussDto.getReplyList().size()>0){
                                        for (ReplyDto replyDto:dissCussDto.getReplyList()){
                                            helper.add(2,replyDto);
                                        }
                                    }

                                    helper.add(3,dissCussDto);

                                }


                                // The helper holds only this page's rows, so they are appended
                                // after the earlier pages.
                                dataList.addAll(helper.getDatas());

                                mAdapter.notifyDataSetChanged();

                                break;

                            default:

                                showToast(apiResponseBody.getYfy_check().getDesc());
                        }

                        // The indicator is stopped for every response status.
                        viewBinding.pullLoadMoreRecyclerView.setPullLoadMoreCompleted();

                    }

                    @Override
                    public void onError(Throwable e) {

                        showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    //删除我的评论
    private void deleteMyComments(String id,int position){

        hashMap.clear();
        requestDto.setYfy_header(getHeadEntity());
        comment.setGoodsId(this.id);
        // Uses the shared params object, whose page and parent fields still hold earlier values.
        comment.setCommentId(id);
        requestDto.setYfy_body(comment);

        hashMap.put("yfy_data", JsonUtils.getJsonFromObject(requestDto));
        ApiManager.getGoodsApi().commentDelete(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponseBody<CodeResult>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ApiResponseBody<CodeResult> apiResponseBody) {
                        DebugLog.i("IntrestCommentCopyActivity->onNext:="+apiResponseBody.toString());

                        switch (apiResponseBody.getYfy_check().getStatus()){

                            case -2:

                                startActivity(LoginActivity.class,null);
                                finish();

                                break;

                            case 0:

                                showToast("删除成功！");

                                // Only the single row at this index is removed. Any reply rows
                                // next to it stay in the list.
                                dataList.remove(position);
                                mAdapter.notifyDataSetChanged();

                                break;

                            default:

                                showToast(apiResponseBody.getYfy_check().getDesc());
                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        DebugLog.i("IntrestCommentCopyActivity->onError:="+e.getMessage());
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_intrest_comment_list;
    }
}
