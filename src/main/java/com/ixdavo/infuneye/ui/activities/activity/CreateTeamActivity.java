/*
 * Lets the user create a small team by shooting or picking a square avatar photo, uploading it,
 * and then posting the team's name, brief and avatar URL to the server. A tap on the header area
 * hides the keyboard and shows a photo-source sheet. The picker result returns through
 * onActivityResult, which passes the chosen file to uploadImage. uploadImage asks
 * AliOssUploadManager for upload targets, uploads them with a VOD upload client and, on success,
 * stores the OSS URL in teamImageOssUrl. The done button checks that URL and the text lengths
 * before createTeam posts to one of two goods-team endpoints, chosen by whether an activity id
 * came in with the intent.
 */
package com.ixdavo.infuneye.ui.activities.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.alibaba.sdk.android.vod.upload.VODUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.bumptech.glide.Glide;
import com.ixdavo.infuneye.R;
import com.ixdavo.infuneye.activity.LoginActivity;
import com.ixdavo.infuneye.base.BaseDatabindActivity;
import com.ixdavo.infuneye.databinding.ActivityCreateTeamBinding;
import com.ixdavo.infuneye.dto.CreateGoodsTeamRequestBody;
import com.ixdavo.infuneye.dto.RequestDto;
import com.ixdavo.infuneye.entity.CodeResult;
import com.ixdavo.infuneye.network.ApiManager;
import com.ixdavo.infuneye.ui.discover.data.UploadFileBean;
import com.ixdavo.infuneye.ui.discover.data.UploadFileDisplayBean;
import com.ixdavo.infuneye.util.AliOssUploadManager;
import com.ixdavo.infuneye.util.DebugLog;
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
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 创建团队
 */

public class CreateTeamActivity extends BaseDatabindActivity<ActivityCreateTeamBinding> {

    /**
     * Activity id read from the launching intent's "id" extra. When it is non-empty, it is put in
     * the request body and the team is created through createActGoodsTeam. Otherwise
     * createGoodsTeam is used.
     */
    private String id;
    /**
     * Set only inside onUploadSucceed. While it is empty, the done button refuses to submit. A
     * failed upload of a new photo leaves the previous URL in place.
     */
    private String teamImageOssUrl;//团队头像OSS地址
    /**
     * Latest picked image. Its local file path, not the remote URL, is what Glide loads into the
     * avatar view after a successful upload.
     */
    private UploadFileDisplayBean takeUploadFileDisplayBean;
    /**
     * Request codes passed to PictureSelector and matched in onActivityResult. The camera and
     * gallery results share one upload path there.
     */
    private final int REQUEST_PICTURE_CAPTURE = 10000;
    private final int REQUEST_LOCAL_PICTURE_CAPTURE = 10005;

    @Override
    protected void initView() {
        id = getIntent().getStringExtra("id");
        viewBinding.layoutCommonHeader.tvTitle.setText("创建小队");
        viewBinding.layoutCommonHeader.rightText.setText("完成");
        // The done view's click handler is registered here rather than in initListener. onClick
        // routes tv_ex to validation and createTeam.
        viewBinding.layoutCommonHeader.tvEx.setOnClickListener(this);
    }

    @Override
    protected void initListener() {
        viewBinding.layoutCommonHeader.ivBack.setOnClickListener(this);
        viewBinding.selectPhotoLayout.cancel.setOnClickListener(this);
        viewBinding.selectPhotoLayout.takePicture.setOnClickListener(this);
        viewBinding.selectPhotoLayout.selectLocalPicture.setOnClickListener(this);
        viewBinding.llHeader.setOnClickListener(this);
        viewBinding.selectPhotoLayout.editPhotoFullscreenLayout.setOnClickListener(this);
    }

    /**
     * Turns the done text grey and disables tv_ex, then a one-second timer restores black text and
     * re-enables it, which throttles repeated taps. The timer is added to compositeDisposable, so
     * clearing those disposables before it fires leaves the button disabled.
     */
    private void makeCreateButtonEnabled(){
        viewBinding.layoutCommonHeader.rightText.setTextColor(0xFFAAAAAA);
        viewBinding.layoutCommonHeader.tvEx.setEnabled(false);
        compositeDisposable.add(Observable.timer(1000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers
                .io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                viewBinding.layoutCommonHeader.rightText.setTextColor(0xFF000000);
                viewBinding.layoutCommonHeader.tvEx.setEnabled(true);
            }
        }));
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id. Ids not listed here fall through and do nothing.
        switch (view.getId()) {
            case R.id.select_photo_layout://选择图片蒙版布局
                viewBinding.selectPhotoLayout.editPhotoFullscreenLayout.setVisibility(View.GONE);
                break;
            case R.id.cancel://取消选择图片布局
                viewBinding.selectPhotoLayout.editPhotoFullscreenLayout.setVisibility(View.GONE);
                break;
            // Camera capture with cropping forced to a 1:1 square. The result arrives in
            // onActivityResult under REQUEST_PICTURE_CAPTURE.
            case R.id.take_picture:
                //拍照
                PictureSelector.create(CreateTeamActivity.this)
                        .openCamera(PictureMimeType.ofImage())
                        .withAspectRatio(1, 1)
                        .enableCrop(true)
                        .isDragFrame(false)
                        .minimumCompressSize(100)
                        .forResult(REQUEST_PICTURE_CAPTURE);
                break;
            // Single-image gallery pick (maxSelectNum(1)) with the same 1:1 crop and without a
            // camera tile. The result arrives under REQUEST_LOCAL_PICTURE_CAPTURE.
            case R.id.select_local_picture:
                //从手机相册 选择图片
                PictureSelector.create(CreateTeamActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .enablePreviewAudio(false)
                        .isCamera(false)
                        .isZoomAnim(true)
                        .sizeMultiplier(0.5f)  //图片高宽缩放比例
                        .minimumCompressSize(100)// 小于多少kb的图片不压缩
                        .synOrAsy(true)
                        .enableCrop(true)
                        .withAspectRatio(1, 1)
                        .isDragFrame(false)
                        .forResult(REQUEST_LOCAL_PICTURE_CAPTURE);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_header://点击头像
                // Drops the soft keyboard before the photo-source sheet is shown, so the keyboard
                // is not left over the sheet.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                viewBinding.selectPhotoLayout.editPhotoFullscreenLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_ex://完成
                // The button is throttled before validation, so even a tap that fails a check
                // below disables it for one second.
                makeCreateButtonEnabled();

                //检查输入参数
                if(StringHelper.isEmpty(teamImageOssUrl)){
                    showToast("请选择小队头像。");
                    return;
                }
                int teamNameLength = viewBinding.createTeamName.getText().toString().length();
                if(teamNameLength < 3 || teamNameLength > 10){
                    showToast("小队名称字数应在3到10的范围内！");
                    return;
                }
                int teamBriefLength = viewBinding.createTeamBrief.getText().toString().length();
                if(teamBriefLength < 3 || teamBriefLength > 20){
                    showToast("小队描述字数应在3到20的范围内！");
                    return;
                }
                //创建小队的Api请求
                createTeam();

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick skips this block, so the sheet stays open and nothing is uploaded.
        if (resultCode == RESULT_OK) {
            viewBinding.selectPhotoLayout.editPhotoFullscreenLayout.setVisibility(View.GONE);
            switch (requestCode) {
                case REQUEST_PICTURE_CAPTURE://选择拍照回调
                case REQUEST_LOCAL_PICTURE_CAPTURE://选择本地图片回调
                    // 图片、视频、音频选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    String fileDisplayPath = "";
                    // Only the last item's path survives the loop. For each item, the compressed
                    // path is taken when compression ran, otherwise the crop path.
                    for (LocalMedia media : selectList) {
                        if (media.isCompressed()) {//是否经过压缩
                            fileDisplayPath = media.getCompressPath();//压缩图片路径
                        } else {
                            fileDisplayPath = media.getCutPath();//裁剪的图片路径
                        }
                    }
                    // An empty path, as after an empty list, skips the upload entirely.
                    if (!fileDisplayPath.equals("")) {
                        takeUploadFileDisplayBean = new UploadFileDisplayBean(fileDisplayPath, false);
                        uploadImage(takeUploadFileDisplayBean);
                    }
                    break;
            }
        }
    }

    /**
     * 创建小队
     */
    private void createTeam(){
        // The dialog is made non-cancellable so it stays up for the whole request. Both onNext and
        // onError dismiss it.
        setProgressDialogCancelable(false);
        showProgressDialog("正在创建小队...");
        // The header and body are wrapped in a RequestDto, serialized to JSON, and sent as the
        // single map entry "yfy_data". The header comes from getHeadEntity.
        Map<String,String> map = new HashMap<>();
        RequestDto requestDto = new RequestDto();
        requestDto.setYfy_header(getHeadEntity());
        CreateGoodsTeamRequestBody requestBody = new CreateGoodsTeamRequestBody();
        requestBody.setTeamImage(teamImageOssUrl);
        // The activity id is added only when present. The same check later picks the endpoint, so
        // the body and the endpoint always agree.
        if(!StringHelper.isEmpty(id)){
            requestBody.setActivityId(id);
        }
        requestBody.setTeamName(viewBinding.createTeamName.getText().toString().trim());
        requestBody.setTeamBrief(viewBinding.createTeamBrief.getText().toString().trim());
        requestDto.setYfy_body(requestBody);
        String json = JsonUtils.getJsonFromObject(requestDto);
        map.put("yfy_data",json);
        DebugLog.i("CreateTeamActivity->createTeam:请求体" + json);
        Observer<ApiResponseBody<CodeResult>> observer = new Observer<ApiResponseBody<CodeResult>>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(ApiResponseBody<CodeResult> codeResultApiResponseBody) {
                DebugLog.i("CreateTeamActivity->onNext:返回：" + codeResultApiResponseBody.toString());
                dismissProgressDialog();
                // Status 0 toasts success and closes the screen. Status -2 shows the server's
                // desc, opens LoginActivity and closes this screen. Any other status shows the
                // desc and keeps the form open for another try.
                switch (codeResultApiResponseBody.getYfy_check().getStatus()) {
                    case 0://创建成功
                        showToast("创建成功。");
                        finish();
                        break;
                    case -2://未登录
                        showToast("创建失败。" + codeResultApiResponseBody.getYfy_check().getDesc());
                        startActivity(LoginActivity.class, null);
                        finish();
                        break;
                    default:
                        showToast("创建失败。" + codeResultApiResponseBody.getYfy_check().getDesc());
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                DebugLog.e("CreateTeamActivity->onError:创建失败" + e.toString());
                showToast("创建失败。");
            }

            @Override
            public void onComplete() {

            }
        };
        // Both calls share one observer, so responses are handled identically. Only the endpoint
        // differs.
        if(!StringHelper.isEmpty(id)){

            ApiManager.getGoodsApi().createActGoodsTeam(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        }else {
            ApiManager.getGoodsApi().createGoodsTeam(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        }
    }

    /**
     * 上传图片
     *
     * @param uploadFileDisplayBean
     */
    private void uploadImage(final UploadFileDisplayBean uploadFileDisplayBean) {
        // Dismissed on upload success, on upload failure and in onError. The progress, retry and
        // token callbacks leave it showing.
        showProgressDialog(R.string.uploading);
        // The manager takes a list, so the single picked image is wrapped in a one-element list.
        List<UploadFileDisplayBean> uploadFileDisplayBeans = new ArrayList<>();
        uploadFileDisplayBeans.add(uploadFileDisplayBean);
        // AliOssUploadManager turns the display bean into UploadFileBeans that carry a local path,
        // an object key and the final OSS URL. The actual transfer is started in onNext.
        AliOssUploadManager.getInstance().startUpload(uploadFileDisplayBeans, new Observer<List<UploadFileBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(final List<UploadFileBean> uploadFileBeans) {
                // A fresh upload client is built for every batch, using the application context
                // rather than the activity.
                final VODUploadClientImpl uploader = new VODUploadClientImpl(getApplicationContext());
                uploader.init("YOUR_ACCESS_KEY_ID", "YOUR_ACCESS_KEY_SECRET", new VODUploadCallback() {
                    @Override
                    public void onUploadSucceed(UploadFileInfo info) {
                        DebugLog.i("CreateTeamActivity->onUploadSucceed:" + info.getObject());
                        // Reads the URL from index 0, which is valid because only one file was
                        // queued. This field is what createTeam later sends as the team image.
                        teamImageOssUrl = uploadFileBeans.get(0).getOssUrl();
                        // Observable.just with observeOn(mainThread) moves the Glide load, dialog
                        // dismissal and toast onto the main thread, whatever thread the SDK uses
                        // for this callback.
                        compositeDisposable.add(Observable.just(teamImageOssUrl).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<String>() {
                                    @Override
                                    public void accept(String ossUrl) throws Exception {
                                        // Loads the local file instead of the uploaded URL, so the
                                        // new avatar shows without a download.
                                        Glide.with(mContext)
                                                .load(new File(takeUploadFileDisplayBean.getFilePath()))
                                                .into(viewBinding.imgUserIcon);
                                        dismissProgressDialog();
                                        showToast(R.string.upload_head_success);
                                    }
                                }));
                    }

                    @Override
                    public void onUploadFailed(UploadFileInfo info, String code, String message) {
                        // teamImageOssUrl is left untouched here, so an earlier successful upload
                        // still counts for the done check.
                        showToast(R.string.upload_error);
                        dismissProgressDialog();
                        DebugLog.i("CreateTeamActivity->onUploadFailed:" + code + "   :" + message);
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

                    @Override
                    public void onUploadStarted(UploadFileInfo info) {
                        DebugLog.i("CreateTeamActivity->onUploadStarted:");
                    }
                });
                // Each bean is queued under the endpoint and bucket given here, using its own
                // object key. Nothing is sent until start is called after the loop.
                for (UploadFileBean uploadFileBean : uploadFileBeans) {
                    uploader.addFile(uploadFileBean.getLocalFilePath(), "oss-cn-shenzhen.aliyuncs.com", "infuneye-img", uploadFileBean.getObjectKey());
                    DebugLog.i("CreateTeamActivity->onNext:待上传文件: " + uploadFileBean.toString());
                }
                uploader.start();
            }

            @Override
            public void onError(Throwable e) {
                showToast(R.string.upload_error);
                dismissProgressDialog();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_create_team;
    }
}
