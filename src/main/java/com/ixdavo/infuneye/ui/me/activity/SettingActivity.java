/*
 * Settings screen that loads the stored user record to show the avatar, name and app version, and
 * sends taps to sub-screens, avatar capture, cache clearing and logout. A camera or gallery result
 * goes through onActivityResult into uploadImageToOss, which first gets upload descriptors from
 * AliOssUploadManager and then runs a VOD upload client. When that upload succeeds, saveInfo sends
 * the new avatar URL to the server and redraws the avatar from the local file. Logout sends a
 * request, and only on status 0 does it clear push, IM and stored user state, close screens and
 * broadcast. Every Rx subscription is added to the inherited compositeDisposable, and the fields
 * header and takeUploadFileDisplayBean carry state between the picture result, the upload and the
 * save.
 */
package com.ixdavo.infuneye.ui.me.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.sdk.android.vod.upload.VODUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixdavo.infuneye.R;
import com.ixdavo.infuneye.activity.LoginActivity;
import com.ixdavo.infuneye.base.BaseDatabindActivity;
import com.ixdavo.infuneye.broadcastReceiver.db.JpuMessageDatabase;
import com.ixdavo.infuneye.constant.GlobalVariable;
import com.ixdavo.infuneye.databinding.ActivitySettingBinding;
import com.ixdavo.infuneye.db.UserInfoDataResultDao;
import com.ixdavo.infuneye.db.UserInfoDatabase;
import com.ixdavo.infuneye.dto.RequestDto;
import com.ixdavo.infuneye.dto.UpdateInfo;
import com.ixdavo.infuneye.dto.UpdateUserInfoDto;
import com.ixdavo.infuneye.entity.UserInfoDataResult;
import com.ixdavo.infuneye.interfaces.DialogConfirmListener;
import com.ixdavo.infuneye.network.ApiManager;
import com.ixdavo.infuneye.tencentQcloudIM.db.CustomInviteImMsgDatabase;
import com.ixdavo.infuneye.ui.discover.data.UploadFileBean;
import com.ixdavo.infuneye.ui.discover.data.UploadFileDisplayBean;
import com.ixdavo.infuneye.ui.interesting.activity.PhotoViewActivity;
import com.ixdavo.infuneye.util.ActivityManager;
import com.ixdavo.infuneye.util.AliOssUploadManager;
import com.ixdavo.infuneye.util.DebugLog;
import com.ixdavo.infuneye.util.ImageLoader;
import com.ixdavo.infuneye.util.JsonUtils;
import com.ixdavo.infuneye.util.SavePathBuilder;
import com.ixdavo.infuneye.util.StringHelper;
import com.ixdavo.infuneye.util.SysInfo;
import com.ixdavo.infuneye.viewObject.ApiResponseBody;
import com.ixdavo.infuneye.widget.AlertDialogUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SettingActivity extends BaseDatabindActivity<ActivitySettingBinding> {
    /**
     * Request codes handed to PictureSelector and startActivityFroResult; onActivityResult
     * switches on them, so each must stay distinct. The camera and gallery codes share one
     * handling branch.
     */
    private final int REQUEST_PICTURE_CAPTURE = 10000;
    private final int REQUEST_LOCAL_PICTURE_CAPTURE = 10005;
    private final int REQUEST_NICKNAME = 10086;
    private final int REQUEST_UPDATEPSD = 10087;


    /**
     * Read from the launching intent's "fromMine" extra, defaulting to 0; after logout, a value of
     * 1 closes the top two activities through ActivityManager instead of only this one.
     */
    private int fromMine = 0;

    private UserInfoDataResultDao userInfoDataResultDao;

    /**
     * Current avatar source: on load it comes from the setting store, and after a successful
     * upload it becomes the local file path. While it is empty, tapping the avatar does nothing.
     */
    private String header;
    /**
     * This activity, kept so saveInfo can check isFinishing and isDestroyed before loading into
     * the view.
     */
    private Activity context;
    //控件事件
    @Override
    protected void initView() {
        context=this;
        Intent intent = getIntent();
        // Any launch without the extra behaves as 0, so logout finishes only this screen.
        fromMine = intent.getIntExtra("fromMine",0);
        // The DAO is taken once here and reused by the initial load, the nickname save and the
        // logout reset.
        userInfoDataResultDao = UserInfoDatabase.getDatabaseInstance(getApplicationContext()).getUserInfoDataResultDao();
        viewBinding.layoutCommonHeader.tvTitle.setText("系统设置");
        // The stored record is read on an IO thread and handled on the main thread; adding the
        // disposable to the composite lets the base class drop it with the activity.
        userInfoDataResultDao.findUserInfoDataResult()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<UserInfoDataResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(UserInfoDataResult userInfoDataResult) {
                        DebugLog.i("SettingActivity->onSuccess:"+userInfoDataResult.toString());
                        // The avatar is taken from the setting store rather than from the record;
                        // only the displayed name comes from the database row.
                        header = setting.get_head_portrait();
                        // Circle-cropped with the default portrait as both placeholder and error
                        // image, so a missing or failing avatar still shows the default.
                        ImageLoader.getInstance().displayCircleCropTransform(header, viewBinding.imgUserIcon, R.mipmap.default_protrait, R.mipmap.default_protrait);
                        viewBinding.userName.setText(userInfoDataResult.getName());

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed read, for example when no row is stored, only shows the error
                        // message and leaves the default views.
                        showToast(e.getMessage());
                    }
                });
        viewBinding.tvVersion.setText(SysInfo.getInstance().getVersionName());
    }


    @Override
    protected void initListener() {
        // The activity itself is the click listener for every view below, so a view registered
        // here needs a matching case in onClick or it falls to default and is ignored.
        viewBinding.layoutCommonHeader.ivBack.setOnClickListener(this);
        viewBinding.llTips.setOnClickListener(this);
        viewBinding.buttomLogout.setOnClickListener(this);
        viewBinding.llName.setOnClickListener(this);
        viewBinding.llPsw.setOnClickListener(this);
        viewBinding.imgUserIcon.setOnClickListener(this);
        viewBinding.selectPhotoLayout.cancel.setOnClickListener(this);
        viewBinding.selectPhotoLayout.takePicture.setOnClickListener(this);
        viewBinding.selectPhotoLayout.selectLocalPicture.setOnClickListener(this);
        viewBinding.llHeader.setOnClickListener(this);
        viewBinding.selectPhotoLayout.editPhotoFullscreenLayout.setOnClickListener(this);
        viewBinding.llClear.setOnClickListener(this);
    }


    //点击事件
    @Override
    public void onClick(View v) {
        Bundle bundle;
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_tips:
                startActivity(MessageTipsActivity.class, null);
                break;
            case R.id.buttom_logout:
                loginOut();
                break;
            case R.id.ll_name:
                // The name currently on screen is passed so SetNameActivity can prefill it; the
                // edited name comes back through REQUEST_NICKNAME.
                bundle = new Bundle();
                bundle.putString("nickName",viewBinding.userName.getText().toString());
                startActivityFroResult(SetNameActivity.class, bundle,REQUEST_NICKNAME);
                break;
            case R.id.ll_psw:
                // When the password screen returns RESULT_OK, onActivityResult logs the user out
                // without the confirmation dialog.
                startActivityFroResult(UpdatePsdActivity.class,null,REQUEST_UPDATEPSD);
                break;
            case R.id.img_user_icon:
                // Without an avatar source there is nothing to preview, so the viewer is not
                // opened.
                if(StringHelper.isEmpty(header)){
                    return;
                }
                bundle = new Bundle();
                // The viewer receives a one-item list at position 0, and the shared element
                // transition uses the name from the image_transitions_name string so the avatar
                // animates into the viewer.
                ArrayList<String> photos=new ArrayList<>();
                photos.add(header);
                bundle.putStringArrayList("PHOTOVIEWACTIVITY_EXTRA_KEY",photos);
                bundle.putInt("PHOTOVIEWACTIVITY_EXTRA_POSITION_KEY",0);
                bundle.putBoolean("PHOTOVIEWACTIVITY_EXTRA_ISLOCAL_KEY", true);
                Intent intent = new Intent(mContext, PhotoViewActivity.class);
                intent.putExtras(bundle);
                startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(this, v, getString(R.string.image_transitions_name)).toBundle());
                break;
            case R.id.cancel:
                // Cancel hides the photo-choice overlay; tapping the overlay backdrop at
                // select_photo_layout does the same.
                viewBinding.selectPhotoLayout.editPhotoFullscreenLayout.setVisibility(View.GONE);
                break;
            case R.id.take_picture:
                // Camera capture with a forced 1:1 crop; images under 100 KB are not compressed,
                // and the result returns under REQUEST_PICTURE_CAPTURE.
                PictureSelector.create(this)
                        .openCamera(PictureMimeType.ofImage())
                        .withAspectRatio(1, 1)
                        .enableCrop(true)// 是否裁剪 true or false
                        .isDragFrame(false)
                        .minimumCompressSize(100)// 小于100kb的图片不压缩
                        .forResult(REQUEST_PICTURE_CAPTURE);
                break;
            case R.id.select_local_picture:
                // Gallery pick limited to one image, with no camera tile, a forced 1:1 crop,
                // thumbnails at half size and the same 100 KB compression floor; the result
                // returns under REQUEST_LOCAL_PICTURE_CAPTURE.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .enablePreviewAudio(false)
                        .isCamera(false)
                        .isZoomAnim(true)
                        .enableCrop(true)
                        .withAspectRatio(1, 1)
                        .sizeMultiplier(0.5f)
                        .minimumCompressSize(100)
                        .synOrAsy(true)
                        .isDragFrame(false)
                        .forResult(REQUEST_LOCAL_PICTURE_CAPTURE);
                break;
            case R.id.ll_header:
                // The avatar row only opens the overlay; the actual source is chosen by the
                // take_picture or select_local_picture buttons.
                viewBinding.selectPhotoLayout.editPhotoFullscreenLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.select_photo_layout:
                viewBinding.selectPhotoLayout.editPhotoFullscreenLayout.setVisibility(View.GONE);
                break;
            case R.id.ll_clear:
                String cachePath= SavePathBuilder.getCacheFilePath();
                // The dialog is made non-cancelable so it stays up while the deletion runs on the
                // IO thread.
                setProgressDialogCancelable(false);
                showProgressDialog("正在清理缓存...");
                // The path is wrapped in an Observable so the recursive delete runs in flatMap on
                // an IO thread; a missing cache directory is skipped and the stream still emits
                // true once.
                Observable.just(cachePath)
                        .flatMap(new Function<String, ObservableSource<Boolean>>() {
                            @Override
                            public ObservableSource<Boolean> apply(String path) throws Exception {
                                File cacheFile=new File(path);
                                if(cacheFile.exists()){
                                    deleteFile(cacheFile);
                                }
                                return Observable.just(true);
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Boolean>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                compositeDisposable.add(d);
                            }

                            @Override
                            public void onNext(Boolean aBoolean) {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // A failure while deleting is routed to onComplete, so the
                                // progress dialog is dismissed in every case and the same success
                                // message is shown.
                                onComplete();
                            }

                            @Override
                            public void onComplete() {
                                dismissProgressDialog();
                                showToast("清除缓存成功。");
                            }
                        });
                break;
            default:
                break;
        }
    }

    /**
     * Depth-first delete: children go before their directory, because File.delete removes only
     * empty directories. For cache/a/b.jpg, b.jpg is deleted, then a, then cache itself.
     */
    private void deleteFile(File file) {
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            for (File cFile : files) {
                deleteFile(cFile);
            }
            file.delete(); // 如要保留文件夹，只删除文件，请注释这行
        } else if (file.exists()) {
            file.delete();
        }
    }

    //退出登录
    private void loginOut() {
        // The logout request is sent only when the user confirms the dialog.
        new AlertDialogUtils(mContext).show("是否退出登录？", new DialogConfirmListener() {
            @Override
            public void onConfirm() {
                requestLoginOut();
            }
        });
    }
    /**
     * The request body carries only the header entity, serialized to JSON under the yfy_data form
     * key. This method is also called directly after a password change.
     */
    private void requestLoginOut(){
        Map<String, String> params = new HashMap<>();
        RequestDto<Integer> requestDto = new RequestDto();
        requestDto.setYfy_header(getHeadEntity());

        params.put("yfy_data", JsonUtils.getJsonFromObject(requestDto));
        // The network call runs on an IO thread and its callbacks run on the main thread.
        ApiManager.getLoginApi().loginOut(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(ApiResponseBody apiResponseBody) {
                        DebugLog.i("SettingActivity->onNext:" + apiResponseBody.toString());
                        // Only status 0 triggers the local teardown; the server's desc message is
                        // shown afterwards for every status, including success.
                        if (apiResponseBody.getYfy_check().getStatus() == 0) {
                            // The message databases are closed, and the JPush alias is cleared by
                            // setting an empty alias, with 10086 passed as the call's sequence
                            // argument.
                            JpuMessageDatabase.onDestroy();
                            CustomInviteImMsgDatabase.onDestroy();
                            JPushInterface.setAlias(getApplicationContext(), 10086, "");
                            // The IM logout result is only logged; the rest of the teardown goes
                            // on without waiting for it.
                            TIMManager.getInstance().logout(new TIMCallBack() {//登出
                                @Override
                                public void onError(int i, String s) {
                                    DebugLog.i("SettingActivity->onError:logout failed. code: " + i + " errmsg: " + s);
                                }

                                @Override
                                public void onSuccess() {
                                }
                            });
                            GlobalVariable.initApplyingTeamids();
                            // An empty UserInfoDataResult overwrites both the in-memory setting
                            // and the stored row, replacing the logged-in user's data.
                            UserInfoDataResult userInfoDataResult = new UserInfoDataResult();
                            setting.setLoginSuccessInfo(userInfoDataResult);//清除本地数据
                            Observable.just(userInfoDataResult)
                                    .flatMap(new Function<UserInfoDataResult, ObservableSource<Long>>() {
                                        @Override
                                        public ObservableSource<Long> apply(UserInfoDataResult userInfoDataResult) throws Exception {
                                            // insertNullUserInfoData runs on the IO thread inside
                                            // flatMap, and its returned Long is emitted once.
                                            return Observable.just(userInfoDataResultDao.insertNullUserInfoData(userInfoDataResult));
                                        }
                                    })
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Observer<Long>() {
                                        @Override
                                        public void onSubscribe(Disposable d) {
                                            compositeDisposable.add(d);
                                        }

                                        @Override
                                        public void onNext(Long aLong) {
                                            DebugLog.i("SettingActivity->onNext:");
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            showToast(e.getMessage());
                                            DebugLog.e("SettingActivity->onError:" + e.toString());
                                            // A database error still falls through to onComplete,
                                            // so screens close and the logout broadcast is sent
                                            // whether or not the reset was stored.
                                            onComplete();
                                        }

                                        @Override
                                        public void onComplete() {
                                            DebugLog.i("SettingActivity->onComplete:");
                                            // Opened from the Mine screen (fromMine 1), two
                                            // activities are finished so the screen beneath this
                                            // one closes too.
                                            if (fromMine == 1) {
                                                ActivityManager.getInstance().finishTopActivity(2);
                                            }else {
                                                finish();
                                            }
                                            // The broadcast is sent after the screens are
                                            // finished, so receivers react once this screen is
                                            // already closing.
                                            sendLogoutSuccessBroadcast();
                                        }
                                    });
                        }
                        showToast(apiResponseBody.getYfy_check().getDesc());
                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast(e.getMessage());
                        DebugLog.i("SettingActivity->onError:" + e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Implicit broadcast with a custom action; a receiver must register for exactly this action
     * string to learn of the logout.
     */
    private void sendLogoutSuccessBroadcast(){
        Intent intent=new Intent();
        intent.setAction("android.intent.action.infuneye.LOGOUT_SUCCESS");
        sendBroadcast(intent);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, and the overlay then stays as it was.
        if (resultCode == Activity.RESULT_OK) {
            // 图片选择结果回调
            viewBinding.selectPhotoLayout.editPhotoFullscreenLayout.setVisibility(View.GONE);
            switch (requestCode) {
                case REQUEST_PICTURE_CAPTURE:
                case REQUEST_LOCAL_PICTURE_CAPTURE:
                    // The loop keeps the last item's path and prefers the compressed path over the
                    // crop path; with maxSelectNum 1 there is one item. An empty list leaves the
                    // path as "", so no upload starts.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    String filePath = "";
                    for (LocalMedia bean : selectList) {
                        if (bean.isCompressed()) {
                            filePath = bean.getCompressPath();
                        } else {
                            filePath = bean.getCutPath();
                        }
                    }
                    if (!filePath.equals("")) {
                        // Kept in the field so saveInfo can later show the local file after the
                        // server accepts the URL.
                        takeUploadFileDisplayBean = new UploadFileDisplayBean(filePath, false);
                        uploadImageToOss(takeUploadFileDisplayBean);
                    }
                    break;
                case REQUEST_NICKNAME:
                    // The returned name is shown at once and written only to the local database
                    // here.
                    String nickName=data.getStringExtra("nickName");
                    viewBinding.userName.setText(nickName);
                    saveDataToDb(nickName);
                    break;
                case REQUEST_UPDATEPSD:
                    // A successful password change forces a logout with no confirmation dialog.
                    requestLoginOut();
                    break;

            }
        }
    }

    /**
     * Reads the stored row, sets the new name on it, and writes it back through
     * insertUserInfoDataResult. The write is nested in the read's success callback so it uses the
     * freshly read record. Errors in either step are only logged.
     */
    public void saveDataToDb(String userNIkeName) {
        userInfoDataResultDao.findUserInfoDataResult()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<UserInfoDataResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(UserInfoDataResult userInfoDataResult1) {
                        //修改名字更新本地数据库
                        userInfoDataResult1.setName(userNIkeName);
                        Observable.just(userInfoDataResult1)
                                .flatMap(new Function<UserInfoDataResult, ObservableSource<Long>>() {
                                    @Override
                                    public ObservableSource<Long> apply(UserInfoDataResult userInfoDataResult) throws Exception {
                                        // The insert runs on the IO thread inside flatMap; its
                                        // Long result is not used.
                                        return Observable.just(userInfoDataResultDao.insertUserInfoDataResult(userInfoDataResult));
                                    }
                                }).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<Long>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        compositeDisposable.add(d);
                                    }

                                    @Override
                                    public void onNext(Long aLong) {

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        DebugLog.e("SettingActivity->onError:" + e.toString());
                                    }

                                    @Override
                                    public void onComplete() {

                                    }
                                });

                    }

                    @Override
                    public void onError(Throwable e) {
                        DebugLog.e("SettingActivity->onError:" + e.toString());
                    }
                });
    }


    /**
     * The latest picked image, set in onActivityResult and read in saveInfo; a newer pick replaces
     * it.
     */
    private UploadFileDisplayBean takeUploadFileDisplayBean;

    //上传图片到服务器
    private void uploadImageToOss(UploadFileDisplayBean takeUploadFileDisplayBean) {
        // This dialog is dismissed on the failure paths below and in saveInfo once the server
        // answers.
        showProgressDialog(R.string.uploading);
        List<UploadFileDisplayBean> uploadFileDisplayBeans = new ArrayList<>();
        uploadFileDisplayBeans.add(takeUploadFileDisplayBean);
        // AliOssUploadManager turns the local bean into UploadFileBean descriptors carrying the
        // local path, object key and final OSS URL; the real transfer starts only in onNext.
        AliOssUploadManager.getInstance().startUpload(uploadFileDisplayBeans, new Observer<List<UploadFileBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(List<UploadFileBean> uploadFileBeans) {
                // A new upload client is built for each emitted descriptor list.
                VODUploadClientImpl uploader = new VODUploadClientImpl(getApplicationContext());

                // The callback is registered at init, so completion, failure and progress for this
                // upload come back through it.
                uploader.init("YOUR_ACCESS_KEY_ID", "YOUR_ACCESS_KEY_SECRET", new VODUploadCallback() {
                    @Override
                    public void onUploadSucceed(UploadFileInfo info) {
                        DebugLog.i("SettingActivity->onUploadSucceed:" + info.getObject());
                        // The URL of the first descriptor is saved; one image was queued, so it
                        // matches the uploaded file.
                        saveInfo(uploadFileBeans.get(0).getOssUrl());
                    }


                    @Override
                    public void onUploadFailed(UploadFileInfo info, String code, String message) {
                        // A failed transfer dismisses the dialog and stops here, so saveInfo is
                        // never called.
                        showToast(R.string.upload_error);
                        dismissProgressDialog();
                        DebugLog.i("SettingActivity->onUploadFailed:" + code + "   :" + message);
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
                        DebugLog.i("SettingActivity->onUploadStarted:");

                    }
                });
                // Each descriptor is queued with its local path and object key under a fixed
                // endpoint and bucket.
                for (UploadFileBean uploadFileBean : uploadFileBeans) {
                    uploader.addFile(uploadFileBean.getLocalFilePath(), "oss-cn-shenzhen.aliyuncs.com", "infuneye-img", uploadFileBean.getObjectKey());
                    DebugLog.i("SettingActivity->onNext:待上传文件: " + uploadFileBean.toString());
                }
                // Starts the queued uploads; the outcome is reported through the callback given to
                // init.
                uploader.start();

            }

            @Override
            public void onError(Throwable e) {

                // Failure to prepare the descriptors ends the flow before any transfer starts.
                showToast(R.string.upload_error);
                dismissProgressDialog();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 信息更新
     */
    private void saveInfo(String url) {
        DebugLog.i("SettingActivity->saveInfo头像:" + url);
        RequestDto<UpdateUserInfoDto> requestDto = new RequestDto();
        UpdateUserInfoDto updateUserInfoDto = new UpdateUserInfoDto();
        updateUserInfoDto.setHeadPortrait(url);
        requestDto.setYfy_header(getHeadEntity());
        requestDto.setYfy_body(updateUserInfoDto);

        Map<String, String> params = new HashMap<>();
        params.put("yfy_data", JsonUtils.getJsonFromObject(requestDto));


        ApiManager.getLoginApi().updateInfo(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponseBody<UpdateInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(ApiResponseBody<UpdateInfo> updateInfoApiResponseBody) {
                        DebugLog.i("SettingActivity->onNext:" + updateInfoApiResponseBody.toString());
                        // The upload dialog is dismissed on any server response, before the status
                        // is checked.
                        dismissProgressDialog();
                        switch (updateInfoApiResponseBody.getYfy_check().getStatus()) {
                            case 0:
                                // On status 0 the remote URL is stored in setting, while header
                                // points at the local file, so the preview and the redraw use the
                                // file already on the device.
                                setting.set_head_portrait(url);
                                header = takeUploadFileDisplayBean.getFilePath();
                                //头像修改成功 更新头像
                                if(context.isFinishing()||context.isDestroyed()){
                                    return;
                                }
                                Glide.with(context).load(new File(takeUploadFileDisplayBean.getFilePath()))
                                        .apply(RequestOptions.circleCropTransform().error(R.mipmap.default_protrait)
                                                .placeholder(R.mipmap.default_protrait))
                                        .into(viewBinding.imgUserIcon);
                                showToast(R.string.upload_head_success);
                                break;
                            // Status -2 opens LoginActivity and closes this screen.
                            case -2:
                                startActivity(LoginActivity.class, null);
                                finish();
                                break;
                            default:
                                // Any other status shows the server's description and leaves the
                                // old avatar on screen.
                                showToast(updateInfoApiResponseBody.getYfy_check().getDesc());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network error dismisses the dialog and leaves the stored avatar
                        // unchanged.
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
        return R.layout.activity_setting;
    }

}
