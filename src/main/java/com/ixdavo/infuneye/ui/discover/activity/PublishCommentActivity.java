/*
 * Lets the user write a comment on an item, attach up to nine images, and post it to the server.
 * Camera shots and gallery picks are compressed, then posted as a Handler message that starts an
 * AsyncTask; the task scans each bitmap for a QR code and appends the images without QR text to
 * uploadFileDisplayBeans. While that list has room, its last entry is an empty add tile. On
 * publish the tile is dropped and the files are sent to OSS through AliOssUploadManager and a VOD
 * upload client; once every queued file reports success, startPushReleaseGoods sends the text and
 * the URLs. The grid adapter is re-fed from that same list after each change, so the list and the
 * grid stay in step.
 */
package com.ixdavo.infuneye.ui.discover.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.GridLayoutManager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import com.alibaba.sdk.android.vod.upload.VODUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.ixdavo.infuneye.R;
import com.ixdavo.infuneye.activity.LoginActivity;
import com.ixdavo.infuneye.base.BaseDatabindActivity;
import com.ixdavo.infuneye.databinding.ActivityPublishBinding;
import com.ixdavo.infuneye.dto.MultipleTypeData;
import com.ixdavo.infuneye.dto.ReleaseGoodsRequestbody;
import com.ixdavo.infuneye.dto.RequestDto;
import com.ixdavo.infuneye.entity.CodeResult;
import com.ixdavo.infuneye.network.ApiManager;
import com.ixdavo.infuneye.ui.discover.adapter.GridSpacingItemDecoration;
import com.ixdavo.infuneye.ui.discover.adapter.UploadRecyclerviewAdapter;
import com.ixdavo.infuneye.ui.discover.data.UploadFileBean;
import com.ixdavo.infuneye.ui.discover.data.UploadFileDisplayBean;
import com.ixdavo.infuneye.ui.interesting.activity.PhotoViewActivity;
import com.ixdavo.infuneye.util.AliOssUploadManager;
import com.ixdavo.infuneye.util.DebugLog;
import com.ixdavo.infuneye.util.FileOperation;
import com.ixdavo.infuneye.util.ImageUtils;
import com.ixdavo.infuneye.util.JsonUtils;
import com.ixdavo.infuneye.util.StringHelper;
import com.ixdavo.infuneye.viewObject.ApiResponseBody;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 发布评论界面
 */

public class PublishCommentActivity extends BaseDatabindActivity<ActivityPublishBinding> {

    /**
     * Request code that onActivityResult matches to handle a finished camera capture.
     */
    private final int REQUEST_PICTURE_CAPTURE = 10000;//照相机
    /**
     * Request code that onActivityResult matches to handle the gallery picker's result.
     */
    private final int REQUEST_LOCAL_PICTURE_CAPTURE = 10005;//选择相册照片
    private final int UPLOAD_MAX_FILE_SIZE = 9;//上传最大文件数
    /**
     * Cap on the length of uploadFileDisplayBeans, counting the add tile while it is present, so
     * nine real images leave no tile.
     */
    private final int UPLOAD_FILE_SIZE = 9;//最大可同时上传的数量
    /**
     * Count of OSS upload callbacks that reported success; initData and each publish reset it to 0
     * before counting starts.
     */
    private int uploadOssSucceedSize = 0;//统计上传OSS成功的数量
    private UploadRecyclerviewAdapter uploadRecyclerviewAdapter;
    /**
     * Backing list for the grid; the same instance is handed to the adapter on every refresh, and
     * an entry with an empty path is the add tile.
     */
    private List<UploadFileDisplayBean> uploadFileDisplayBeans;//上传图片或视频集合
    /**
     * Reused buffer for newly taken or picked images; it is cleared on each result and passed by
     * reference in the handler message to the decode task.
     */
    private List<UploadFileDisplayBean> tempData = new ArrayList<>();//临时数据
    /**
     * Bean made before the camera opens, so that onActivityResult knows the file path the camera
     * was told to write to.
     */
    private UploadFileDisplayBean takeUploadFileDisplayBean;//拍照
    /**
     * Posts new images to the decode task through a weak reference to this activity; onDestroy
     * drops its pending messages.
     */
    private MyHandler mHandler;
    /**
     * Item id from the launching intent's "id" extra, sent as goodsId when publishing; it is null
     * if the extra is missing.
     */
    private String id;//评论的物品ID

    @Override
    protected void initView() {
        // Created before any result can arrive, because onActivityResult posts to this handler.
        mHandler = new MyHandler(PublishCommentActivity.this);
        id = getIntent().getStringExtra("id");
        viewBinding.replasegoodsName.setVisibility(View.GONE);
        // Three-column grid; the item width below is derived for the same column count.
        viewBinding.uploadRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        //动态计算item尺寸
        DisplayMetrics dm = getResources().getDisplayMetrics();
        float sp =10;//间隔
        float dp = 40;//左右padding
        int manager = 3;//列数

        // Gap in pixels: 10dp converted with the screen density, e.g. 30px at density 3.
        int top = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,sp,dm);
        // Part of the gap allotted to each item: top minus a third of it, e.g. 30 - 10 = 20px.
        int left = top-top/manager;
        // Width per cell: screen width minus 40dp of padding minus three item gaps, split over
        // three columns; on a 1080px-wide screen at density 3 this is (1080 - 120 - 60) / 3 =
        // 300px.
        int view_width = (dm.widthPixels - (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,dp,dm) - 3 * left)  / 3;

        viewBinding.uploadRecyclerView.addItemDecoration(new GridSpacingItemDecoration(manager, top, false));
        uploadRecyclerviewAdapter = new UploadRecyclerviewAdapter(view_width);
        // Grid callbacks: the add tile opens the photo source sheet, an image opens the
        // full-screen viewer, and the delete icon removes that entry.
        uploadRecyclerviewAdapter.setOnItemClickListener(new UploadRecyclerviewAdapter.OnItemClickListener() {
            @Override
            public void onItemAddClick() {
                viewBinding.selectPhotoLayout.editPhotoFullscreenLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onItemClick(int position, View view) {

                // Only the image branch does anything; a click on a video entry returns without
                // action.
                if(uploadFileDisplayBeans.get(position).isVideo()){

                }else{
                    Bundle bundle = new Bundle();
                    ArrayList<String> paths = new ArrayList<>();
                    // Collects the paths of real images only, skipping the add tile; because the
                    // tile is always last, the clicked position still points to the same image in
                    // this list.
                    for (UploadFileDisplayBean bean :
                            uploadFileDisplayBeans) {
                        if(!StringHelper.isEmpty(bean.getFilePath())){
                            paths.add(bean.getFilePath());
                        }
                    }
                    bundle.putStringArrayList("PHOTOVIEWACTIVITY_EXTRA_KEY", paths);
                    bundle.putInt("PHOTOVIEWACTIVITY_EXTRA_POSITION_KEY", position);
                    bundle.putBoolean("PHOTOVIEWACTIVITY_EXTRA_ISLOCAL_KEY", true);
                    Intent intent = new Intent(mContext, PhotoViewActivity.class);
                    intent.putExtras(bundle);
                    ActivityOptionsCompat compat = ActivityOptionsCompat.makeSceneTransitionAnimation(PublishCommentActivity.this,
                            view, getString(R.string.image_transitions_name));
                    // Shared-element transition from the tapped cell, matched by the
                    // image_transitions_name string.
                    startActivity(intent, compat.toBundle());
                }

            }

            @Override
            public void onItemDelClick(int position) {
                // A list at the cap whose last entry has a path is full with no add tile, so after
                // the removal a new tile is appended to bring back the "add" cell; e.g. nine
                // images become eight images plus a tile.
                if(uploadFileDisplayBeans.size()==UPLOAD_FILE_SIZE){
                    if(uploadFileDisplayBeans.get(UPLOAD_FILE_SIZE-1).getFilePath() !=null
                            && !uploadFileDisplayBeans.get(UPLOAD_FILE_SIZE-1).getFilePath().equals("")){
                        uploadFileDisplayBeans.remove(position);
                        uploadRecyclerviewAdapter.notifyRemove(position);
                        final UploadFileDisplayBean bean = new UploadFileDisplayBean();
                        uploadFileDisplayBeans.add(bean);
                        uploadRecyclerviewAdapter.setUploadFileDisplayBeans(uploadFileDisplayBeans);
                    }else{
                        // At the cap with a tile already last, removal simply frees a slot, and
                        // the existing tile stays.
                        uploadFileDisplayBeans.remove(position);
                        uploadRecyclerviewAdapter.notifyRemove(position);
                    }
                }else{
                    uploadFileDisplayBeans.remove(position);
                    uploadRecyclerviewAdapter.notifyRemove(position);
                }
            }
        });
        viewBinding.uploadRecyclerView.setAdapter(uploadRecyclerviewAdapter);
        // Runs after the adapter is attached so the first setUploadFileDisplayBeans call has a
        // grid to draw into.
        initData();
    }

    /**
     * Resets to a single add tile, clears the text box and zeroes the success counter; it runs at
     * start-up, after a successful post and on back.
     */
    private void initData(){
        uploadFileDisplayBeans = new ArrayList<>();
        UploadFileDisplayBean bean=new UploadFileDisplayBean();
        uploadFileDisplayBeans.add(bean);
        uploadRecyclerviewAdapter.setUploadFileDisplayBeans(uploadFileDisplayBeans);
        viewBinding.replasegoodsContent.setText("");
        uploadOssSucceedSize = 0;
    }

    //FileProvider: 文件应共享  7.0以上
    private Uri createUri(String filePath) {
        File file = new File(filePath);
        Uri uri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(mContext.getApplicationContext(), "com.ixdavo.infuneye.fileprovider",file);
        } else {
            uri = Uri.fromFile(file);
        }
        return uri;
    }

    /**
     * 开始发布到服务器
     */
    private void startPushReleaseGoods(List<UploadFileBean> uploadFileBeans){
        Map<String, String> map = new HashMap<>();
        RequestDto<ReleaseGoodsRequestbody> dto = new RequestDto<>();
        dto.setYfy_header(getHeadEntity());
        ReleaseGoodsRequestbody requestbody = new ReleaseGoodsRequestbody();
        requestbody.setGoodsId(id);//评论的物品ID
        requestbody.setContent(viewBinding.replasegoodsContent.getText().toString());//帖子内容

        // Joins image URLs with commas and adds no comma after the last index, e.g. three images
        // a, b, c give "a,b,c".
        StringBuilder stringBuilder = new StringBuilder();//发布图片aliyunUrl列表字符串   分隔 (,)
        if (uploadFileBeans != null) {
            for (int i = 0; i < uploadFileBeans.size(); i++) {
                // A video bean fills the video and videopic fields instead of adding to the
                // picture list.
                if (uploadFileBeans.get(i).isVideo()) {
                    requestbody.setVideo(uploadFileBeans.get(i).getOssUrl());
                    requestbody.setVideopic(uploadFileBeans.get(i).getVideoPicOssUrl());
                } else {
                    if(i==uploadFileBeans.size()-1){
                        stringBuilder.append(uploadFileBeans.get(i).getOssUrl());
                    }else{
                        stringBuilder.append(uploadFileBeans.get(i).getOssUrl()).append(",");
                    }
                }
            }
            // Set only when a media list was passed; with null the pictures field is never set.
            requestbody.setPictures(stringBuilder.toString());
        }

        dto.setYfy_body(requestbody);
        DebugLog.i("PublishCommentActivity->startPushReleaseGoods:请求体：" + JsonUtils.getJsonFromObject(dto));
        map.put("yfy_data", JsonUtils.getJsonFromObject(dto));
        // Runs on the IO scheduler with results on the main thread, so the callbacks below can
        // touch views; compositeDisposable holds the subscription.
        ApiManager.getGoodsApi()
                .comment(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponseBody<CodeResult>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(ApiResponseBody<CodeResult> codeResultApiResponseBody) {
                        DebugLog.i("PublishCommentActivity->onNext:发布成功：" + codeResultApiResponseBody.toString());
                        // Branches on the status in yfy_check; the progress dialog stays up until
                        // one of these branches closes it.
                        switch (codeResultApiResponseBody.getYfy_check().getStatus()) {
                            // Success: state is reset, flag -1 goes back to the caller, the screen
                            // starts finishing, and 500ms later the dialog is closed and the
                            // success toast is shown.
                            case 0:
                                initData();
                                Intent intent = new Intent();
                                intent.putExtra("flag", -1);
                                PublishCommentActivity.this.setResult(RESULT_OK, intent);
                                finishAnimActivity();

                                Observable.timer(500, TimeUnit.MILLISECONDS)
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Observer<Long>() {
                                            @Override
                                            public void onSubscribe(Disposable d) {
                                                compositeDisposable.add(d);
                                            }

                                            @Override
                                            public void onNext(Long aLong) {
                                                dismissProgressDialog();
                                                showToast("发布成功！");
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                showToast(e.getMessage());
                                            }

                                            @Override
                                            public void onComplete() {

                                            }
                                        });
                                break;
                            // Status -2 opens the login screen and closes this one, leaving the
                            // dialog to close with the activity.
                            case -2:
                                startActivity(LoginActivity.class, null);
                                finish();
                                break;
                            // Status 2001 closes the dialog, returns RESULT_OK with flag 1, shows
                            // the server's desc text and finishes.
                            case 2001:
                                dismissProgressDialog();
                                Intent intents = new Intent();
                                intents.putExtra("flag", 1);
                                PublishCommentActivity.this.setResult(RESULT_OK, intents);
                                showToast(codeResultApiResponseBody.getYfy_check().getDesc());
                                finish();
                                break;
                            // Any other status shows the server's desc and keeps the screen open
                            // so the user can try again.
                            default:
                                dismissProgressDialog();
                                showToast(codeResultApiResponseBody.getYfy_check().getDesc());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        DebugLog.e("PublishCommentActivity->onError:" + e.toString());
                        dismissProgressDialog();
                        showToast("发布失败！");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void initListener() {
        // Every control routes to onClick below, which switches on the view id.
        viewBinding.selectPhotoLayout.cancel.setOnClickListener(this);
        viewBinding.replase.setOnClickListener(this);
        viewBinding.selectPhotoLayout.editPhotoFullscreenLayout.setOnClickListener(this);
        viewBinding.selectPhotoLayout.takePicture.setOnClickListener(this);
        viewBinding.selectPhotoLayout.takeCamera.setOnClickListener(this);
        viewBinding.selectPhotoLayout.selectLocalPicture.setOnClickListener(this);
        viewBinding.tvTopBack.setOnClickListener(this);
    }

    /** Puts back the add tile that publishing took off, unless the list is full. */
    private void restoreAddTile() {
        if (uploadFileDisplayBeans.size() < UPLOAD_FILE_SIZE
                && !StringHelper.isEmpty(uploadFileDisplayBeans.get(uploadFileDisplayBeans.size()-1).getFilePath())) {
            uploadFileDisplayBeans.add(new UploadFileDisplayBean());
            uploadRecyclerviewAdapter.setUploadFileDisplayBeans(uploadFileDisplayBeans);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Tapping cancel or the dimmed backdrop hides the photo source sheet.
            case R.id.cancel:
            case R.id.edit_photo_fullscreen_layout:
                //取消
                viewBinding.selectPhotoLayout.editPhotoFullscreenLayout.setVisibility(View.GONE);
                break;
            case R.id.replase:
                // Rejects an empty box first, then any text shorter than two characters once
                // trimmed; e.g. " a " trims to length 1 and is refused.
                if(viewBinding.replasegoodsContent.getText().toString().equals("")){
                    showToast("请说一下你的心得...");
                    return;
                }
                if(viewBinding.replasegoodsContent.getText().toString().trim().length()<2){
                    showToast("帖子内容至少2个字哦...");
                    return;
                }

                showProgressDialog("正在发布...");
                // Equivalent to size > 1: a one-entry list is treated as the add tile alone, so
                // the post goes out without media.
                if(uploadFileDisplayBeans.size()>UPLOAD_FILE_SIZE
                        || uploadFileDisplayBeans.size()>1){
                    // A last entry with a path means the list is full of images with no tile;
                    // otherwise the tile is removed so it is not uploaded.
                    if(uploadFileDisplayBeans.get(uploadFileDisplayBeans.size()-1).getFilePath() !=null
                            && !uploadFileDisplayBeans.get(uploadFileDisplayBeans.size()-1).getFilePath().equals("")){
                    }else{
                        //移除最后一个
                        uploadFileDisplayBeans.remove(uploadFileDisplayBeans.size()-1);
                    }
                    // Reset so the count compared in onUploadSucceed starts from 0 for this batch.
                    uploadOssSucceedSize = 0;

                    // The manager turns the display beans into UploadFileBean entries and delivers
                    // them through onNext; its onError undoes the tile removal.
                    AliOssUploadManager.getInstance().startUpload(uploadFileDisplayBeans, new Observer<List<UploadFileBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(final List<UploadFileBean> uploadFileBeans) {

                            String accessKeyId = "YOUR_ACCESS_KEY_ID";

                            String accessKeySecret = "YOUR_ACCESS_KEY_SECRET";

                            // A new client for each publish; its callback fires for each queued
                            // file in turn.
                            final VODUploadClientImpl uploader = new VODUploadClientImpl(mContext);

                            // Number of upload-success callbacks to wait for: one per image and
                            // two per video; e.g. two images and one video give 4.
                            int fileCount = 0;
                            for (UploadFileBean bean : uploadFileBeans) {
                                fileCount += bean.isVideo() ? 2 : 1;
                            }
                            final int uploadFileCount = fileCount;

                            VODUploadCallback callback = new VODUploadCallback() {

                                /**
                                 * 上传成功
                                 */
                                @Override
                                public void onUploadSucceed(UploadFileInfo info) {
                                    // Counts each finished upload callback. When it reaches the
                                    // number of queued files, the request is sent with the
                                    // collected OSS URLs. A single failed upload stops the count
                                    // from ever reaching that number, so nothing is posted after a
                                    // failure.
                                    uploadOssSucceedSize++;
                                    // Compared with the number of queued files. A video bean
                                    // queues two files, the video and its first frame.
                                    if(uploadOssSucceedSize==uploadFileCount){
                                        // uploadFileBeans is final and captured here, so the URLs
                                        // posted are those of the batch just uploaded.
                                        startPushReleaseGoods(uploadFileBeans);
                                    }
                                    DebugLog.i("PublishCommentActivity->onUploadSucceed:" + info.getObject());
                                }

                                @Override
                                public void onUploadFailed(UploadFileInfo info, String errCode, String message) {
                                    // The dialog is closed and the add tile restored so the user
                                    // can edit and publish again.
                                    dismissProgressDialog();
                                    restoreAddTile();
                                    showToast("发布失败！");
                                    DebugLog.i("PublishCommentActivity->onUploadFailed:" + errCode + "   :" + message);
                                }

                                @Override
                                public void onUploadProgress(UploadFileInfo info, long uploadedSize, long totalSize) {

                                }

                                @Override
                                public void onUploadTokenExpired() {

                                }

                                @Override
                                public void onUploadRetry(String code, String message) {

                                }

                                @Override
                                public void onUploadRetryResume() {

                                }

                                /**
                                 * 开始上传
                                 */
                                @Override
                                public void onUploadStarted(UploadFileInfo fileInfo) {
                                    DebugLog.i("PublishCommentActivity->onUploadStarted:");
                                }
                            };
                            // Keys and callback must be set before files are queued and start is
                            // called.
                            uploader.init(accessKeyId,accessKeySecret,callback);

                            // Queues every file to the same endpoint and bucket under the object
                            // key from its bean; a video also queues its frame image under its own
                            // key.
                            for (UploadFileBean bean:uploadFileBeans) {
                                uploader.addFile(bean.getLocalFilePath(), "oss-cn-shenzhen.aliyuncs.com", "infuneye-img", bean.getObjectKey());
                                DebugLog.i("PublishCommentActivity->onNext:待上传文件: "+bean.toString());
                                if (bean.isVideo()) {
                                    uploader.addFile(bean.getVideoPicLocalPath(), "oss-cn-shenzhen.aliyuncs.com", "infuneye-img", bean.getVideoPicObjectKey());
                                    DebugLog.i("PublishCommentActivity->onNext:待上传视频第一帧图像文件: "+ bean.toString());
                                }
                            }
                            // Uploads start here; all further results arrive through the callback
                            // above.
                            uploader.start();
                        }

                        @Override
                        public void onError(Throwable e) {
                            dismissProgressDialog();
                            restoreAddTile();
                            showToast(e.getMessage());
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
                }else{
                    startPushReleaseGoods(null);
                }
                break;
            case R.id.select_local_picture:
                // Room left counting the tile as taken, plus one because the tile itself will be
                // replaced; e.g. three images plus tile (size 4) allow 9 - 4 + 1 = 6 more.
                int imgNumTemp = 9 - uploadFileDisplayBeans.size();
                int imgNum = imgNumTemp+1;
                // Image-only picker with its own camera button off; the result returns under
                // REQUEST_LOCAL_PICTURE_CAPTURE.
                PictureSelector.create(PublishCommentActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(imgNum)// 最大图片选择数量
                        .enablePreviewAudio(false) // 是否可播放音频
                        .isCamera(false)// 是否开启点击相机按钮
                        .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                        .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                        .minimumCompressSize(100)
                        .synOrAsy(true)
                        .isDragFrame(false)//是否可拖动裁剪框(固定)
                        .forResult(REQUEST_LOCAL_PICTURE_CAPTURE);
                break;
            case R.id.take_picture:
                // Proceeds only if some app can handle the capture intent; otherwise a hardware
                // error toast is shown.
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                if (intent.resolveActivity(getPackageManager()) != null) {
                    // The output path is made before launch and kept in takeUploadFileDisplayBean,
                    // because the camera writes to EXTRA_OUTPUT instead of returning the image.
                    String filePath = FileOperation.createFilePath(".jpg");//拍照图片路径
                    takeUploadFileDisplayBean=new UploadFileDisplayBean();
                    takeUploadFileDisplayBean.setFilePath(filePath);//拍照图片路径
                    takeUploadFileDisplayBean.setVideo(false);//拍照不是视频
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, createUri(filePath));
                    startActivityForResult(intent, REQUEST_PICTURE_CAPTURE);
                } else
                    showToast("相机硬件错误");
                break;
            case R.id.tv_top_back:
                // Resets the list and text before leaving, with no result set for the caller.
                initData();
                finishAnimActivity();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        DebugLog.d("PublishCommentActivity->notifyActivityResult: " + requestCode + "    :" + resultCode);
        // A cancelled camera or picker leaves the list and the sheet unchanged.
        if (resultCode == RESULT_OK) {
            viewBinding.selectPhotoLayout.editPhotoFullscreenLayout.setVisibility(View.GONE);
            switch (requestCode) {
                case REQUEST_PICTURE_CAPTURE:
                    // Drops the add tile so new images go before it; the decode task adds a tile
                    // again if there is still room.
                    uploadFileDisplayBeans.remove(uploadFileDisplayBeans.size()-1);
                    uploadRecyclerviewAdapter.notifyRemove(uploadFileDisplayBeans.size()-1);
                    tempData.clear();
                    // The bitmap is compressed here on the main thread; the handler message only
                    // defers the QR scan.
                    Bitmap tempBitmaps = ImageUtils.compressPicture(takeUploadFileDisplayBean.getFilePath());
                    takeUploadFileDisplayBean.setBitmap(tempBitmaps);
                    tempData.add(takeUploadFileDisplayBean);
                    Message message1 = mHandler.obtainMessage(9999, tempData);
                    mHandler.sendMessage(message1);
                    break;

                // Same flow as the camera case, with one bean per picked file, each marked as not
                // a video.
                case REQUEST_LOCAL_PICTURE_CAPTURE:
                    uploadFileDisplayBeans.remove(uploadFileDisplayBeans.size()-1);
                    uploadRecyclerviewAdapter.notifyRemove(uploadFileDisplayBeans.size()-1);
                    List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
                    tempData.clear();
                    for (LocalMedia s :
                            localMedia) {
                        DebugLog.i("PublishCommentActivity->onActivityResult图片:" + s.getPath());
                        UploadFileDisplayBean bean = new UploadFileDisplayBean(s.getPath(), false);
                        Bitmap bitmap = ImageUtils.compressPicture(s.getPath());
                        bean.setBitmap(bitmap);
                        tempData.add(bean);
                    }
                    Message message = mHandler.obtainMessage(9999, tempData);
                    mHandler.sendMessage(message);
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes pending decode messages so none run against a destroyed activity.
        mHandler.removeCallbacksAndMessages(null);
    }
    @Override
    protected int getContentViewId() {
        return R.layout.activity_publish;
    }

    /**
     * Holds the activity only weakly, so a queued message does not keep a finished activity in
     * memory.
     */
    class MyHandler extends Handler {
        // 弱引用
        WeakReference<Activity> mWeakReference;

        private MyHandler(Activity activity) {
            mWeakReference = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            Activity activity = mWeakReference.get();
            if (activity != null) {
                // Message 9999 carries the list of new images; the task it starts runs on the
                // activity passed in as context.
                if (msg.what == 9999) {
                    List<UploadFileDisplayBean> list = (List<UploadFileDisplayBean>) msg.obj;
                    new DecodeAsyncTask(activity).execute(list);
                }
            }
        }
    }

    /**
     * 二维码扫描
     */
    public class DecodeAsyncTask extends AsyncTask<List<UploadFileDisplayBean>, Integer, List<MultipleTypeData>> {
        /**
         * Input list kept so onPostExecute can pick beans by the same index as the results.
         */
        private List<UploadFileDisplayBean> fileDisplayBean;

        private WeakReference<Context> mContext;
        private List<MultipleTypeData> results = new ArrayList<>();

        public DecodeAsyncTask(Context context) {
            this.mContext = new WeakReference<Context>(context);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected List<MultipleTypeData> doInBackground(List<UploadFileDisplayBean>... voids) {
            fileDisplayBean = voids[0];
            for (UploadFileDisplayBean bean : fileDisplayBean) {
                com.google.zxing.Result result = ImageUtils.decodeFromPicture(bean.getBitmap());
                MultipleTypeData multipleTypeData = new MultipleTypeData();
                if (result != null) {
                    multipleTypeData.setType(1);
                    multipleTypeData.setData(result);
                } else {
                    multipleTypeData.setType(-1);
                    multipleTypeData.setData(bean);
                }
                results.add(multipleTypeData);
            }
            return results;
        }

        @Override
        protected void onPostExecute(List<MultipleTypeData> results) {
            super.onPostExecute(results);
            List<UploadFileDisplayBean> list = new ArrayList<>();
            // Results keep input order, so index i in results matches index i in fileDisplayBean.
            for (int i = 0; i < results.size(); i++) {
                if (results.get(i).getType() == 1) {
                    String qrCodeResult = ((com.google.zxing.Result) results.get(i).getData()).getText();
                    // Images whose QR text is not empty are dropped with a toast; a decoded code
                    // with empty text still counts as a plain image.
                    if (!StringHelper.isEmpty(qrCodeResult)) {//含有二维码
                        showToast("含有二维码的图片已经被移除");
                    } else {
                        list.add(fileDisplayBean.get(i));
                    }
                } else {
                    list.add((UploadFileDisplayBean) results.get(i).getData());
                }
            }
            // Appends after the spot where the tile was removed; e.g. four images plus three new
            // ones give seven, then a tile makes eight.
            uploadFileDisplayBeans.addAll(list);
            // The tile is added back only under the cap, so a list that reaches nine images shows
            // no add cell.
            if (uploadFileDisplayBeans.size() < UPLOAD_FILE_SIZE) {
                final UploadFileDisplayBean bean = new UploadFileDisplayBean();
                uploadFileDisplayBeans.add(bean);
            }
            uploadRecyclerviewAdapter.setUploadFileDisplayBeans(uploadFileDisplayBeans);
        }
    }
}
