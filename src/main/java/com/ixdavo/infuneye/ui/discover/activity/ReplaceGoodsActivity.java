/*
 * Lets the user compose and publish a post with a title, a content text, a category, the team
 * passed in the launch intent, and up to nine photos or one video shown in a three-column grid.
 * The grid's last tile is an empty bean that acts as the "add" button. Camera and gallery results
 * come back through onActivityResult. Pictures are compressed to bitmaps and handed through
 * MyHandler to DecodeAsyncTask, which drops images that contain QR code text and restores the add
 * tile. A video is added directly and transcoded in the background. Publishing validates the form,
 * starts a 60 second timeout, uploads every file (plus a video's first frame) and, once every
 * upload has succeeded, sends the request built by startPushReleaseGoods; any failure resets the
 * whole form through initData.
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
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.GridLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.alibaba.sdk.android.vod.upload.VODUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.google.zxing.Result;
import com.guoxiaoxing.phoenix.compress.video.VideoCompressor;
import com.guoxiaoxing.phoenix.compress.video.format.MediaFormatStrategyPresets;
import com.ixdavo.infuneye.R;
import com.ixdavo.infuneye.activity.LocalVideoPlayActivity;
import com.ixdavo.infuneye.activity.LoginActivity;
import com.ixdavo.infuneye.base.BaseDatabindActivity;
import com.ixdavo.infuneye.databinding.FragmentDiscoverBinding;
import com.ixdavo.infuneye.dto.MultipleTypeData;
import com.ixdavo.infuneye.dto.ReleaseGoodsRequestbody;
import com.ixdavo.infuneye.dto.RequestDto;
import com.ixdavo.infuneye.dto.TeamDto;
import com.ixdavo.infuneye.entity.CatEntity;
import com.ixdavo.infuneye.entity.CodeResult;
import com.ixdavo.infuneye.interfaces.DialogConfirmListener;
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
import com.ixdavo.infuneye.widget.AlertDialogUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 发布捡漏
 */
public class ReplaceGoodsActivity extends BaseDatabindActivity<FragmentDiscoverBinding> {
    /**
     * Absolute path of the temporary .mp4 that the transcoder writes into. It is written into the
     * video bean only when onTranscodeCompleted fires, so a publish before that point uploads the
     * original recording.
     */
    private String compressVideoFullPath;
    /**
     * Model shared with the adapter. When it holds fewer than nine entries, its tail is an empty
     * bean with no file path that serves as the add tile. Because of this, a size of 1 means
     * nothing has been picked, and several branches strip or re-append that tail.
     */
    private List<UploadFileDisplayBean> uploadFileDisplayBeans;
    private UploadRecyclerviewAdapter uploadRecyclerviewAdapter;

    /**
     * Bean created before the camera is launched, holding the file path the camera is told to
     * write to; onActivityResult reads it back under REQUEST_PICTURE_CAPTURE.
     */
    private UploadFileDisplayBean takeUploadFileDisplayBean;

    /**
     * Request codes that let onActivityResult tell apart the camera, video, gallery, category and
     * team results.
     */
    private final int REQUEST_PICTURE_CAPTURE = 10000;
    private final int REQUEST_VIDEO_CAPTURE = 10001;
    private final int REQUEST_LOCAL_PICTURE_CAPTURE = 10005;
    private final int REQUEST_SELECT_CATE = 10006;
    private final int REQUEST_SELECT_TEAM = 10007;
    /**
     * Upper bound that the title watcher truncates to; the publish check separately requires a
     * title of 4 to 20 characters.
     */
    private final int TITLE_MAX_LENGTH = 20;

    /**
     * Enforces the one-video rule. It becomes true when a video is added and false when the video
     * tile is deleted or initData runs. While it is true, video capture is refused and the gallery
     * is narrowed to images, and the expected upload count gains one for the first-frame image.
     */
    private boolean haveVideo = false;
    /**
     * Total number of grid tiles allowed, the add tile included; when nine real files are present,
     * the add tile is not shown.
     */
    private final int UPLOAD_MAX_FILE_SIZE = 9;//上传文件的最大数量
    /**
     * Incremented by each successful upload callback and compared against the expected total to
     * decide when to send the publish request; reset before every publish and in initData.
     */
    private int uploadOssSucceedSize = 0; //上传成功的总数

    /**
     * Reused buffer of picked pictures that is sent to the decode task through a Message. It is
     * cleared at the start of each camera or gallery batch.
     */
    private List<UploadFileDisplayBean> tempData = new ArrayList<>();

    /**
     * Routes picture batches from onActivityResult to a DecodeAsyncTask; created in initView and
     * cleared of pending messages in onDestroy.
     */
    private MyHandler mHandler;

    /**
     * Category code chosen in SelectCateActivity; an empty string means none is chosen, and
     * publish is refused in that case.
     */
    private String goodsCategory = "";
    /**
     * Team id taken from the launch intent or from the team picker; it is sent only when
     * non-empty.
     */
    private String teamId = "";
    /**
     * Intent flag; the value 1 makes the request carry the team's activity id in actId.
     */
    private int fromTeamFrg;
    private String actId;
    /**
     * True from the moment a publish starts until initData or the timeout clears it; the timeout
     * callback acts only while it is still true.
     */
    private boolean discovering = false;
    /**
     * Held apart from compositeDisposable so that initData can cancel a pending timeout without
     * touching other subscriptions.
     */
    private Disposable startTimeoutDisposable;


    @Override
    protected int getContentViewId() {
        return R.layout.fragment_discover;
    }

    @Override
    protected void initView() {
        mHandler = new MyHandler(this);

        // Worked example at density 3 on a 1080 px wide screen: spacing is 30 px and itemSpacing
        // is 30 - 10 = 20 px. The usable width is 1080 - 120 - 60 = 900 px, so each tile is 300 px
        // wide.
        viewBinding.uploadRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, dm);
        int itemSpacing = spacing - spacing / 3;
        int screenWith = dm.widthPixels - (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, dm) - itemSpacing * 3;
        viewBinding.uploadRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, spacing, false));
        uploadRecyclerviewAdapter = new UploadRecyclerviewAdapter(screenWith / 3);
        // Tile callbacks from the adapter: the add tile opens the picker overlay, a filled tile
        // opens a preview, and the delete icon removes the entry.
        uploadRecyclerviewAdapter.setOnItemClickListener(new UploadRecyclerviewAdapter.OnItemClickListener() {
            @Override
            public void onItemAddClick() {
                // Hides the soft keyboard before showing the full-screen picker overlay so that
                // the keyboard does not cover it.
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                viewBinding.selectPhotoLayout.editPhotoFullscreenLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onItemClick(int position, View view) {
                // A video tile opens the local player with its file path. An image tile opens the
                // photo viewer over all image tiles, starting at the tapped image.
                if (uploadFileDisplayBeans.get(position).isVideo()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("LOCAL_VIDEO_PATH_KEY", uploadFileDisplayBeans.get(position).getFilePath());
                    startActivity(LocalVideoPlayActivity.class, bundle);
                } else {
                    Bundle photoviewBundle = new Bundle();
                    ArrayList<String> datas = new ArrayList<>();
                    int imagePosition = 0;
                    // Collects only tiles with a path that are not videos, so the add tile and the
                    // video are skipped. The tapped bean's index within this filtered list is
                    // found by reference. Example: for [video, imgA, imgB, add], tapping position
                    // 2 gives datas [A, B] and imagePosition 1.
                    for (UploadFileDisplayBean uploadFileDisplayBean : uploadFileDisplayBeans) {
                        if (!StringHelper.isEmpty(uploadFileDisplayBean.getFilePath()) && !uploadFileDisplayBean.isVideo()) {
                            if (uploadFileDisplayBean == uploadFileDisplayBeans.get(position)) imagePosition = datas.size();
                            datas.add(uploadFileDisplayBean.getFilePath());
                        }
                    }
                    photoviewBundle.putStringArrayList("PHOTOVIEWACTIVITY_EXTRA_KEY", datas);
                    photoviewBundle.putInt("PHOTOVIEWACTIVITY_EXTRA_POSITION_KEY", imagePosition);
                    photoviewBundle.putBoolean("PHOTOVIEWACTIVITY_EXTRA_ISLOCAL_KEY", true);
                    Intent photoviewIntent = new Intent(mContext, PhotoViewActivity.class);
                    photoviewIntent.putExtras(photoviewBundle);
                    // Uses a shared-element transition from the tapped tile into the viewer, keyed
                    // by the image_transitions_name string.
                    ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(ReplaceGoodsActivity.this, view, getString(R.string.image_transitions_name));
                    startActivity(photoviewIntent, optionsCompat.toBundle());
                }
            }

            @Override
            public void onItemDelClick(int position) {
                // Deleting the video tile clears the flag, so another video can be captured or
                // picked.
                if (uploadFileDisplayBeans.get(position).isVideo()) {
                    haveVideo = false;
                }

                // A list of nine whose ninth entry has a path is full and has no add tile, so
                // after the removal an empty bean is appended to bring the add tile back.
                // Otherwise the add tile is already at the tail, and a plain removal is enough.
                if (uploadFileDisplayBeans.size() == 9) {
                    if (uploadFileDisplayBeans.get(8).getFilePath() != null && !uploadFileDisplayBeans.get(8).getFilePath().equals("")) {
                        UploadFileDisplayBean uploadFileDisplayBean = new UploadFileDisplayBean();
                        uploadFileDisplayBeans.remove(position);
                        uploadRecyclerviewAdapter.notifyRemove(position);
                        uploadFileDisplayBeans.add(uploadFileDisplayBean);
                        uploadRecyclerviewAdapter.setUploadFileDisplayBeans(uploadFileDisplayBeans);
                    } else {
                        uploadFileDisplayBeans.remove(position);
                        uploadRecyclerviewAdapter.notifyRemove(position);
                    }
                } else {
                    uploadFileDisplayBeans.remove(position);
                    uploadRecyclerviewAdapter.notifyRemove(position);
                }
            }
        });
        viewBinding.uploadRecyclerView.setAdapter(uploadRecyclerviewAdapter);
        // Shows the video capture option in the picker overlay.
        viewBinding.selectPhotoLayout.takeCamera.setVisibility(View.VISIBLE);
        // Resets the form; this requires the "teamDto" extra to be present in the launch intent.
        initData();
    }

    @Override
    protected void initListener() {
        // Keeps the title at no more than TITLE_MAX_LENGTH characters by truncating it as the user
        // types or pastes.
        viewBinding.replasegoodsName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: pasting 25 characters keeps the first 20. The setText call fires this
                // watcher again, but the new length is 20, so the branch is not taken a second
                // time.
                if (s.toString().length() > TITLE_MAX_LENGTH) {
                    viewBinding.replasegoodsName.setText(s.toString().substring(0, TITLE_MAX_LENGTH));
                    showToast("标题字数应在4到20的范围内！");
                }
            }
        });
        // Every click is routed to onClick, which switches on the view id.
        viewBinding.selectPhotoLayout.cancel.setOnClickListener(this);
        viewBinding.replase.setOnClickListener(this);
        viewBinding.selectPhotoLayout.editPhotoFullscreenLayout.setOnClickListener(this);
        viewBinding.selectPhotoLayout.takePicture.setOnClickListener(this);
        viewBinding.selectPhotoLayout.takeCamera.setOnClickListener(this);
        viewBinding.selectPhotoLayout.selectLocalPicture.setOnClickListener(this);
        viewBinding.rlCate.setOnClickListener(this);
        viewBinding.tvTopBack.setOnClickListener(this);
    }

    /**
     * Returns the form to its starting state: only the add tile, empty title and content, no
     * category, and team data reloaded from the intent. It runs at start-up, after a successful
     * publish and after any failure.
     */
    private void initData() {
        // Cancels a pending publish timeout so that it cannot fire against the fresh form.
        if (startTimeoutDisposable != null) startTimeoutDisposable.dispose();
        discovering = false;
        uploadFileDisplayBeans = new ArrayList<>();
        UploadFileDisplayBean uploadFileDisplayBean = new UploadFileDisplayBean();
        uploadFileDisplayBeans.add(uploadFileDisplayBean);
        uploadRecyclerviewAdapter.setUploadFileDisplayBeans(uploadFileDisplayBeans);
        viewBinding.replasegoodsName.setText("");
        viewBinding.replasegoodsContent.setText("");
        goodsCategory = "";
        // The team comes from a Serializable extra; teamDto is dereferenced without a check, so
        // the extra must be present.
        TeamDto teamDto = (TeamDto) getIntent().getSerializableExtra("teamDto");
        viewBinding.tvTeam.setTextColor(0xff7eb7e1);
        viewBinding.tvTeam.setText(teamDto.getTeamName());

        // Defaults to 0 when the extra is missing, in which case no activity id is sent.
        fromTeamFrg = getIntent().getIntExtra("fromTeamFrg", 0);
        teamId = teamDto.getId();
        actId = teamDto.getActivityId();
        // Resets the category label to its placeholder; goodsCategory was already cleared above.
        viewBinding.tvCate.setText("必选");

        haveVideo = false;
        uploadOssSucceedSize = 0;
    }


    private Uri createUri(String imagePath) {
        File image = new File(imagePath);
        Uri fileUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            fileUri = FileProvider.getUriForFile(mContext.getApplicationContext(), "com.ixdavo.infuneye.fileprovider", image);
        } else {
            fileUri = Uri.fromFile(image);
        }

        return fileUri;


    }

    /**
     * 用上传后的文件地址组装请求体并提交发布
     */
    private void startPushReleaseGoods(List<UploadFileBean> uploadFileDisplayBeans) {
        Map<String, String> map = new HashMap<>();
        RequestDto requestDto = new RequestDto();
        requestDto.setYfy_header(getHeadEntity());
        ReleaseGoodsRequestbody releaseGoodsRequestbody = new ReleaseGoodsRequestbody();
        releaseGoodsRequestbody.setCatCode(goodsCategory);
        // Omits the team id entirely when it is empty, instead of sending an empty value.
        if (!teamId.equals("")) releaseGoodsRequestbody.setTeamId(teamId);
        // Attaches the team's activity id only when the screen was opened with fromTeamFrg equal
        // to 1.
        if (fromTeamFrg == 1) releaseGoodsRequestbody.setActiveId(actId);

        releaseGoodsRequestbody.setTitle(viewBinding.replasegoodsName.getText().toString());
        releaseGoodsRequestbody.setContentM(viewBinding.replasegoodsContent.getText().toString());

        StringBuilder pics = new StringBuilder();
        for (int i = 0; i < uploadFileDisplayBeans.size(); i++) {
            UploadFileBean uploadFileDisplayBean = uploadFileDisplayBeans.get(i);
            // A video bean fills the video and video-cover fields. Every other bean's URL is
            // appended to the comma-joined picture string.
            if (uploadFileDisplayBean.isVideo()) {
                releaseGoodsRequestbody.setVideo(uploadFileDisplayBean.getOssUrl());
                releaseGoodsRequestbody.setVideopic(uploadFileDisplayBean.getVideoPicOssUrl());
            } else {
                // Adds a comma after every image except the one at the last list index. Example:
                // images a, b, c give "a,b,c".
                if (i == uploadFileDisplayBeans.size() - 1) {
                    pics.append(uploadFileDisplayBeans.get(i).getOssUrl());
                } else {
                    pics.append(uploadFileDisplayBeans.get(i).getOssUrl());
                    pics.append(",");
                }
            }
        }
        releaseGoodsRequestbody.setPicDfs(pics.toString());
        requestDto.setYfy_body(releaseGoodsRequestbody);
        DebugLog.i("ReplaceGoodsActivity->startPushReleaseGoods:请求体：" + JsonUtils.getJsonFromObject(requestDto));
        // The entire request is serialised to JSON and sent as the "yfy_data" form value.
        map.put("yfy_data", JsonUtils.getJsonFromObject(requestDto));

        // The request runs on the io scheduler and reports on the main thread. Its subscription
        // goes into compositeDisposable, so the publish timeout's clear() cancels it.
        ApiManager
                .getGoodsApi()
                .pushReleaseGoods(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponseBody<CodeResult>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(ApiResponseBody<CodeResult> codeResult) {
                        DebugLog.i("ReplaceGoodsActivity->onNext:发布成功：" + codeResult.toString());
                        // Status 0 resets the form, returns RESULT_OK and closes the screen.
                        // Status -2 sends the user to login. Statuses 1001 and 1003 report team
                        // problems and return result code 1. Any other status shows the server's
                        // description and resets the form.
                        switch (codeResult.getYfy_check().getStatus()) {
                            case 0:
                                initData();
                                dismissProgressDialog();
                                showToast("发布成功！");
                                setResult(RESULT_OK);
                                finish();
                                break;
                            case -2:
                                startActivity(LoginActivity.class, null);
                                finish();
                                break;
                            case 1001:
                                showToast(R.string.team_disbanded);
                                setResult(1);
                                finish();
                                break;
                            case 1003:
                                showToast(R.string.team_you_are_fired);
                                setResult(1);
                                finish();
                                break;
                            default:
                                showToast(codeResult.getYfy_check().getDesc());
                                dismissProgressDialog();
                                handlePushError();
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        DebugLog.e("ReplaceGoodsActivity->onError:" + e.toString());
                        showToast(e.getMessage());
                        dismissProgressDialog();
                        handlePushError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 发布失败处理
     */
    private void handlePushError() {
        showToast("发布失败！");
        initData();
    }

    /**
     * 使发布按钮失效1s
     */
    private void makeReplaseButtonEnabled(){
        viewBinding.replaseText.setTextColor(0xffaaaaaa);
        viewBinding.replase.setEnabled(false);
        compositeDisposable.add(Observable.timer(1000L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        viewBinding.replaseText.setTextColor(0xff000000);
                        viewBinding.replase.setEnabled(true);
                    }
                }));
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        viewBinding.selectPhotoLayout.editPhotoFullscreenLayout.setVisibility(View.GONE);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_VIDEO_CAPTURE:
                    // Removes the add tile, appends the recorded video, and re-appends the add
                    // tile while fewer than nine entries exist. It then starts transcoding the
                    // recording into a temporary file.
                    haveVideo = true;
                    Uri videoUri = data.getData();
                    String filePath = ImageUtils.getRealPathFromUri(mContext, videoUri);
                    uploadFileDisplayBeans.remove(uploadFileDisplayBeans.size() - 1);
                    uploadRecyclerviewAdapter.notifyRemove(uploadFileDisplayBeans.size() - 1);


                    UploadFileDisplayBean uploadFileDisplayBean = new UploadFileDisplayBean();
                    uploadFileDisplayBean.setFilePath(filePath);
                    uploadFileDisplayBean.setVideo(true);
                    uploadFileDisplayBeans.add(uploadFileDisplayBean);

                    // Example: one image, then a video, gives [img, video]; since 2 < 9, the add
                    // tile returns as the third entry.
                    if (uploadFileDisplayBeans.size() < 9) {
                        UploadFileDisplayBean uploadFileDisplayBean1 = new UploadFileDisplayBean();
                        uploadFileDisplayBeans.add(uploadFileDisplayBean1);
                    }

                    uploadRecyclerviewAdapter.setUploadFileDisplayBeans(uploadFileDisplayBeans);
                    String timeStamp = String.valueOf(System.currentTimeMillis());
                    // 创建保存压缩视频的文件
                    File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "");
                    try {
                        mediaStorageDir.mkdir();
                        File compressVideoFile = File.createTempFile(timeStamp, ".mp4", mediaStorageDir);
                        compressVideoFullPath = compressVideoFile.getAbsolutePath();

                        // Transcoding runs asynchronously. On completion, the first video bean's
                        // path is swapped to the compressed file so that the smaller file is
                        // uploaded; someData stops the loop after that first video.
                        startCompressVideo(filePath, compressVideoFile, new VideoCompressor.Listener() {
                            @Override
                            public void onTranscodeCompleted() {
                                DebugLog.i("ReplaceGoodsActivity->onTranscodeCompleted:完成压缩");
                                boolean someData = true;
                                for (int i = 0; i< uploadFileDisplayBeans.size() && someData;i++) {
                                    UploadFileDisplayBean displayBean = uploadFileDisplayBeans.get(i);
                                    if (displayBean.isVideo()) {
                                        displayBean.setFilePath(compressVideoFullPath);
                                        someData = false;
                                    }
                                }
                            }

                            @Override
                            public void onTranscodeCanceled() {

                            }

                            @Override
                            public void onTranscodeFailed(Exception exception) {
                                DebugLog.i("ReplaceGoodsActivity->onTranscodeFailed:压缩视频失败" + exception.toString());
                            }

                            @Override
                            public void onTranscodeProgress(double progress) {

                            }
                        });
                    } catch (IOException e) {
                        // If the temporary file cannot be created, no transcoding starts and the
                        // original recording path stays in the bean.
                        DebugLog.i("ReplaceGoodsActivity->startCompressVideo:压缩视频失败Failed to create temporary file.");
                    }

                    break;
                case REQUEST_PICTURE_CAPTURE:
                    // Removes the add tile and compresses the photo the camera wrote at the
                    // prepared path into a bitmap for QR decoding. The single-item batch then goes
                    // to the handler, and DecodeAsyncTask appends it and restores the add tile.
                    tempData.clear();
                    uploadFileDisplayBeans.remove(uploadFileDisplayBeans.size() - 1);
                    uploadRecyclerviewAdapter.notifyRemove(uploadFileDisplayBeans.size() - 1);

                    Bitmap bitmap = ImageUtils.compressPicture(takeUploadFileDisplayBean.getFilePath());
                    takeUploadFileDisplayBean.setBitmap(bitmap);
                    tempData.add(takeUploadFileDisplayBean);

                    Message message = mHandler.obtainMessage(9999, tempData);
                    mHandler.sendMessage(message);


                    break;

                case REQUEST_LOCAL_PICTURE_CAPTURE:
                    // Removes the add tile before handling the gallery selection; each branch
                    // below appends its media and then the add tile.
                    uploadFileDisplayBeans.remove(uploadFileDisplayBeans.size() - 1);
                    uploadRecyclerviewAdapter.notifyRemove(uploadFileDisplayBeans.size() - 1);
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // 例如 LocalMedia 里面返回三种path
                    // 1.media.getPath(); 为原图path
                    // 2.media.getCutPath();为裁剪后path，需判断media.isCut();切勿直接使用
                    // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();切勿直接使用
                    // 如果裁剪并压缩了，以取压缩路径为准，因为是先裁剪后压缩的
                    if (selectList.size() > 0) {
                        // The first item's type decides the branch. If it is a video, only that
                        // item is used and a toast warns when more were picked. Otherwise every
                        // item is treated as a picture and goes through the QR filter.
                        if (PictureMimeType.isVideo(selectList.get(0).getPictureType())) {
                            haveVideo = true;
                            LocalMedia localMedia = selectList.get(0);
                            if (selectList.size() > 1) showToast("只能选择一个视频...");

                            UploadFileDisplayBean localVideoBean = new UploadFileDisplayBean(localMedia.getPath(),true);
                            uploadFileDisplayBeans.add(localVideoBean);
                            if (uploadFileDisplayBeans.size() < 9) {
                                UploadFileDisplayBean uploadFileDisplayBean1 = new UploadFileDisplayBean();
                                uploadFileDisplayBeans.add(uploadFileDisplayBean1);
                            }

                            uploadRecyclerviewAdapter.setUploadFileDisplayBeans(uploadFileDisplayBeans);

                        } else {

                            tempData.clear();

                            UploadFileDisplayBean fileBean = null;
                            for (LocalMedia localMedia : selectList) {
                                // Each picked picture gets a compressed bitmap, which
                                // DecodeAsyncTask scans for QR codes.
                                fileBean = new UploadFileDisplayBean(localMedia.getPath(), PictureMimeType.isVideo(localMedia.getPictureType()));
                                fileBean.setBitmap(ImageUtils.compressPicture(localMedia.getPath()));
                                tempData.add(fileBean);
                            }
                            Message message1 = mHandler.obtainMessage(9999, tempData);
                            mHandler.sendMessage(message1);
                        }
                    }
                    break;

                case REQUEST_SELECT_CATE:
                    // The category picker returns a CatEntity: its name is shown and its code is
                    // kept for the request.
                    CatEntity catEntity = (CatEntity) data.getSerializableExtra("bean");
                    viewBinding.tvCate.setTextColor(0xff7eb7e1);
                    viewBinding.tvCate.setText(catEntity.getCatName());
                    goodsCategory = catEntity.getCatCode();
                    break;
                case REQUEST_SELECT_TEAM:
                    // The team picker returns a TeamDto whose id replaces teamId.
                    TeamDto teamDto = (TeamDto) data.getSerializableExtra("teamDto");
                    teamId = teamDto.getId();
                    viewBinding.tvTeam.setText(teamDto.getTeamName());
                    break;

                default:
                    break;
            }
        }
    }


    /**
     * 开启视频的压缩过程
     * 要注意，videoCompressor执行的过程是异步的，所以这个的返回值没什么用，有用的还是listener的结果
     *
     * @param filePath           压缩视频的路径
     * @param compressVideoFile  目标文件
     * @param videoCompressorLis listener
     */
    private void startCompressVideo(String filePath, File compressVideoFile, VideoCompressor.Listener videoCompressorLis) {
        try {
            VideoCompressor.with().asyncTranscodeVideo(filePath, compressVideoFile.getAbsolutePath(),
                    MediaFormatStrategyPresets.createExportPreset960x540Strategy(), videoCompressorLis);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    //启动发布超时计时
    private void startTimeout() {
        // Sixty seconds after the tap, an unfinished publish is abandoned. Clearing
        // compositeDisposable cancels every subscription in it, including the button re-enable
        // timer, while later additions to the same container still run.
        startTimeoutDisposable = Observable
                .timer(60, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Acts only while a publish is still in progress. Clearing
                        // compositeDisposable stops the pending network subscriptions and their
                        // callbacks.
                        if (discovering) {
                            compositeDisposable.clear();
                            discovering = false;
                            dismissProgressDialog();
                            showToast("发布超时，失败！");
                        }
                    }
                });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.take_picture:
                //设置拍照的Intent
                Intent photoCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // 启动相机Activity
                if (photoCaptureIntent.resolveActivity(getPackageManager()) != null) {
                    // The target path is created and stored in takeUploadFileDisplayBean before
                    // launching the camera, so that the result handler knows which file to read.
                    // The resolveActivity check avoids launching when no camera app exists.
                    String imagePath = FileOperation.createFilePath(".jpg");
                    takeUploadFileDisplayBean = new UploadFileDisplayBean();
                    takeUploadFileDisplayBean.setFilePath(imagePath);
                    takeUploadFileDisplayBean.setVideo(false);
                    photoCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, createUri(imagePath));
                    startActivityForResult(photoCaptureIntent, REQUEST_PICTURE_CAPTURE);
                } else {
                    showToast("相机硬件错误");
                }
                break;

            case R.id.take_camera:
                // Refuses a second video while one is already in the grid.
                if (haveVideo) {
                    showToast("一次发布只能有一个视频...");
                    break;
                }

                Intent videoCaptureIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                // 启动相机Activity
                if (videoCaptureIntent.resolveActivity(getPackageManager()) != null) {
                    // Limits the recording to 10 seconds and asks for high quality
                    // (EXTRA_VIDEO_QUALITY 1).
                    videoCaptureIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
                    videoCaptureIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                    startActivityForResult(videoCaptureIntent, REQUEST_VIDEO_CAPTURE);
                }
                break;

            case R.id.select_local_picture:
                //进入相册 以下是例子：不需要的api可以不写
                int chooseMode = haveVideo ? PictureMimeType.ofImage() : PictureMimeType.ofAll();

                // The list includes the add tile, hence the +1. Example: three images plus the add
                // tile give size 4, so 9 - 4 + 1 = 6 more may be picked.
                int maxSelectNum = UPLOAD_MAX_FILE_SIZE - uploadFileDisplayBeans.size() + 1;

                PictureSelector.create(this)
                        .openGallery(chooseMode)// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                        .maxSelectNum(maxSelectNum)// 最大图片选择数量 int
                        .enablePreviewAudio(false)
                        .isCamera(false)// 是否显示拍照按钮 true or false
                        .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                        .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                        .minimumCompressSize(100)// 小于100kb的图片不压缩
                        .synOrAsy(true)//同步true或异步false 压缩 默认同步
                        .videoMaxSecond(10)//显示多少秒以内的视频or音频也可适用 int
                        .videoMinSecond(1)//显示多少秒以内的视频or音频也可适用 int
                        .isDragFrame(false)// 是否可拖动裁剪框(固定)
                        .forResult(REQUEST_LOCAL_PICTURE_CAPTURE);//结果回调onActivityResult code
                break;

            case R.id.cancel:
            case R.id.edit_photo_fullscreen_layout:
                // Tapping cancel or the dimmed background closes the picker overlay.
                viewBinding.selectPhotoLayout.editPhotoFullscreenLayout.setVisibility(View.GONE);
                break;

            case R.id.replase:
                // The button is disabled for one second first, so this happens even when
                // validation fails below.
                makeReplaseButtonEnabled();

                // Validates in order: a title of 4 to 20 characters, content of at least 4
                // characters, a chosen category, and at least one file (size 1 means only the add
                // tile is present).
                int titleLength = viewBinding.replasegoodsName.getText().toString().length();
                if (titleLength < 4 || titleLength > 20) {
                    showToast("标题字数应在4到20的范围内！");
                    return;
                }
                int contentLength = viewBinding.replasegoodsContent.getText().toString().length();
                if (contentLength < 4) {
                    showToast("心得字数不得少于4个字！");
                    return;
                }
                if (goodsCategory.equals("")) {
                    showToast("请选择分类。");
                    return;
                }
                if (uploadFileDisplayBeans.size() == 1) {
                    showToast("发布照片与视频为空...");
                    break;
                }
                // Shows a non-cancelable progress dialog, marks the publish as running, and starts
                // the 60 second timeout.
                setProgressDialogCancelable(false);
                discovering = true;
                startTimeout();
                showProgressDialog("正在发布...");

                // Strips the trailing add tile so that only real files are uploaded. A full list
                // of nine has no add tile, so nothing is removed from it.
                if (uploadFileDisplayBeans.get(uploadFileDisplayBeans.size() - 1).getFilePath() == null || uploadFileDisplayBeans.get(uploadFileDisplayBeans.size() - 1).getFilePath().equals("")) {
                    uploadFileDisplayBeans.remove(uploadFileDisplayBeans.size() - 1);
                    uploadRecyclerviewAdapter.notifyRemove(uploadFileDisplayBeans.size() - 1);
                }

                uploadOssSucceedSize = 0;
                // AliOssUploadManager turns the display beans into UploadFileBean entries carrying
                // local paths and object keys. Its subscription joins compositeDisposable, so the
                // timeout can cancel it.
                AliOssUploadManager.getInstance().startUpload(uploadFileDisplayBeans, new Observer<List<UploadFileBean> >() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(final List<UploadFileBean>list) {
                        // A new upload client is created for each emitted list; its callbacks
                        // count successes until every queued file has finished.
                        VODUploadClientImpl uploader = new VODUploadClientImpl(getApplicationContext());
                        uploader.init("YOUR_ACCESS_KEY_ID", "YOUR_ACCESS_KEY_SECRET", new VODUploadCallback() {
                            @Override
                            public void onUploadSucceed(UploadFileInfo uploadFileInfo) {
                                uploadOssSucceedSize++;
                                // 视频还会额外上传一张首帧图
                                int sumSize = haveVideo ? list.size() + 1 : list.size();
                                if (uploadOssSucceedSize == sumSize) {
                                    startPushReleaseGoods(list);
                                }

                                DebugLog.i("ReplaceGoodsActivity->onUploadSucceed:" + uploadFileInfo.getObject());

                            }

                            @Override
                            public void onUploadFailed(final UploadFileInfo uploadFileInfo, String code, String message) {
                                // A failed file dismisses the dialog, shows a toast and resets the form.
                                // uploadOssSucceedSize then never reaches sumSize, so the push is
                                // not sent.
                                dismissProgressDialog();
                                DebugLog.i("ReplaceGoodsActivity->onUploadFailed:" + code + "   :" + message);
                                // The toast and reset are delivered on the main thread through
                                // observeOn.
                                compositeDisposable.add(Observable.just(message)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Consumer<String>() {
                                            @Override
                                            public void accept(String str) throws Exception {
                                                showToast(str);
                                                handlePushError();
                                            }
                                        }));
                            }

                            @Override
                            public void onUploadProgress(UploadFileInfo uploadFileInfo, long uploadedSize, long totalSize) {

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

                            @Override
                            public void onUploadStarted(UploadFileInfo uploadFileInfo) {
                                DebugLog.i("ReplaceGoodsActivity->onUploadStarted:" );
                            }
                        });


                        // Each file is queued under its object key, and a video additionally
                        // queues its first-frame image under its own key. This is why the expected
                        // count adds one when there is a video.
                        for (UploadFileBean fileBean : list) {
                            uploader.addFile(fileBean.getLocalFilePath(), "oss-cn-shenzhen.aliyuncs.com", "infuneye-img", fileBean.getObjectKey());
                            DebugLog.i("ReplaceGoodsActivity->onNext:待上传文件: " + fileBean.toString());
                            if (fileBean.isVideo()) {
                                uploader.addFile(fileBean.getVideoPicLocalPath(), "oss-cn-shenzhen.aliyuncs.com", "infuneye-img", fileBean.getVideoPicObjectKey());
                                DebugLog.i("ReplaceGoodsActivity->onNext:待上传视频第一帧图像文件: " + fileBean.toString());
                            }
                        }
                        uploader.start();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure while preparing the upload list is handled like a rejected
                        // publish: the dialog is dismissed, a toast is shown and the form is
                        // reset.
                        dismissProgressDialog();
                        showToast(e.getMessage());
                        handlePushError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
                break;

            case R.id.rl_cate:
                // Opens the category picker; its result arrives under REQUEST_SELECT_CATE.
                startActivityFroResult(SelectCateActivity.class, null, REQUEST_SELECT_CATE);
                break;
            case R.id.tv_top_back:
                boolean addedCate = false;
                boolean writeTitle = false;
                boolean writeContent = false;
                // Any entered title, content, chosen category, or grid size other than 1 counts as
                // unsaved work and asks for confirmation before leaving. An untouched form closes
                // at once.
                if (viewBinding.replasegoodsName.getText().toString().length() > 0) writeTitle = true;
                if (viewBinding.replasegoodsContent.getText().toString().length() > 0) writeContent = true;
                if (!goodsCategory.equals("")) addedCate = true;

                if(writeTitle || writeContent || addedCate || uploadFileDisplayBeans.size() != 1){
                    AlertDialogUtils dialogUtils = new AlertDialogUtils(mContext);
                    dialogUtils.showWithCustomButtonText(null, getString(R.string.exit_editing), getString(R.string.giveup_editing)
                            , getString(R.string.continue_editing), new DialogConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    finish();
                                }
                            });
                }else{
                    finish();
                }
                break;
            case R.id.rl_team:
                // Passes the current team id to the picker, whose choice returns under
                // REQUEST_SELECT_TEAM.
                Bundle bundle = new Bundle();
                bundle.putString("selectTeamId", teamId);
                startActivityFroResult(SelectTeamActivity.class, bundle, REQUEST_SELECT_TEAM);
                break;
            default:
                break;
        }

    }


    /**
     * Scans each picked picture for a QR code off the main thread, then appends the pictures
     * without one to the grid.
     */
    public class DecodeAsyncTask extends AsyncTask<List<UploadFileDisplayBean>, Integer, List<MultipleTypeData>> {
        private List<UploadFileDisplayBean> fileDisplayBean;
        private List<MultipleTypeData> results = new ArrayList<>();
        private WeakReference<Context> mContext;

        public DecodeAsyncTask(Context mContext) {
            this.mContext = new WeakReference<>(mContext);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected List<MultipleTypeData> doInBackground(List<UploadFileDisplayBean>... lists) {
            // Only the first vararg is read; it is the list sent in the handler message.
            fileDisplayBean = lists[0];
            for (UploadFileDisplayBean displayBean : fileDisplayBean) {
                // A non-null Result marks a detected code (type 1). Otherwise the bean itself is
                // stored with type -1 so that it can be added back unchanged.
                Result result = ImageUtils.decodeFromPicture(displayBean.getBitmap());
                MultipleTypeData data = new MultipleTypeData();
                if (result != null) {
                    data.setType(1);
                    data.setData(result);
                } else {
                    data.setType(-1);
                    data.setData(displayBean);
                }
                results.add(data);
            }
            return results;
        }

        @Override
        protected void onPostExecute(List<MultipleTypeData> resultList) {
            super.onPostExecute(resultList);
            List<UploadFileDisplayBean> pictureList = new ArrayList<>();
            // Results are produced one per bean and in the same order, so index i in resultList
            // matches index i in fileDisplayBean.
            for (int i = 0; i < resultList.size(); i++) {
                int type = resultList.get(i).getType();
                // For type 1 the data is a Result and never an UploadFileDisplayBean, so this
                // branch takes the original bean from fileDisplayBean at the same index.
                if (type == 1) {
                    Result result = (Result) resultList.get(i).getData();
                    // A detected code with non-empty text drops the image with a toast; a Result
                    // with empty text keeps the original bean.
                    if (!StringHelper.isEmpty(result.getText()))
                        showToast("含有二维码的图片已经被移除");
                    else
                        pictureList.add(fileDisplayBean.get(i));
                } else {
                    pictureList.add((UploadFileDisplayBean) resultList.get(i).getData());
                }
            }
            // Example: after the add tile was removed the list held 2 entries; 3 kept pictures
            // make 5, and since 5 < 9 the add tile is appended, giving 6.
            uploadFileDisplayBeans.addAll(pictureList);
            if (uploadFileDisplayBeans.size() < UPLOAD_MAX_FILE_SIZE) {
                UploadFileDisplayBean uploadFileDisplayBean1 = new UploadFileDisplayBean();
                uploadFileDisplayBeans.add(uploadFileDisplayBean1);
            }
            uploadRecyclerviewAdapter.setUploadFileDisplayBeans(uploadFileDisplayBeans);

        }
    }


    /**
     * Holds the activity weakly, so a queued message does not keep it alive. Message 9999 starts a
     * DecodeAsyncTask on the picture list carried in msg.obj.
     */
    class MyHandler extends Handler {
        WeakReference<Activity> mWeakReference;

        private MyHandler(Activity weakReference) {
            mWeakReference = new WeakReference<Activity>(weakReference);
        }

        @Override
        public void handleMessage(Message msg) {
            Activity activity = mWeakReference.get();
            // If the activity has already been collected, the message is dropped and no decode
            // starts.
            if (activity != null) {
                if (msg.what == 9999) {
                    List<UploadFileDisplayBean> bitmap = (List<UploadFileDisplayBean>) msg.obj;
                    new DecodeAsyncTask(activity).execute(bitmap);
                }
            }
        }
    }


    /**
     * Removes queued handler messages so that no decode task starts after the activity is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
    }

}
