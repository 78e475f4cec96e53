/*
 * Lets a user edit a goods post that is already published. The screen loads the post's title,
 * text, category, team, pictures and video from the server and shows the media in a three-column
 * grid that ends in an add cell. The user can take a photo, record or pick a video, pick pictures,
 * or delete items. On publish, the fields are validated and media that is already online is kept
 * as it is. New local files go through AliOssUploadManager and then the VOD uploader, and once
 * every queued file reports success, the merged media list is submitted with the text fields.
 * editUploadFileDisplayBeanList is the shared state behind both the grid and the request, and a
 * 60-second timer plus a one-second button lock guard the publish step.
 */
package com.ixdavo.infuneye.ui.discover.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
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
import com.guoxiaoxing.phoenix.compress.video.VideoCompressor;
import com.guoxiaoxing.phoenix.compress.video.format.MediaFormatStrategyPresets;
import com.ixdavo.infuneye.R;
import com.ixdavo.infuneye.activity.LocalVideoPlayActivity;
import com.ixdavo.infuneye.activity.LoginActivity;
import com.ixdavo.infuneye.base.BaseDatabindActivity;
import com.ixdavo.infuneye.databinding.FragmentDiscoverBinding;
import com.ixdavo.infuneye.dto.CollectionBody;
import com.ixdavo.infuneye.dto.ReleaseGoodsRequestbody;
import com.ixdavo.infuneye.dto.RequestDto;
import com.ixdavo.infuneye.dto.TeamDto;
import com.ixdavo.infuneye.entity.CatEntity;
import com.ixdavo.infuneye.entity.CodeResult;
import com.ixdavo.infuneye.entity.UpdateGoodsResult;
import com.ixdavo.infuneye.interfaces.DialogConfirmListener;
import com.ixdavo.infuneye.network.ApiManager;
import com.ixdavo.infuneye.ui.discover.adapter.EditUploadRecyclerviewAdapter;
import com.ixdavo.infuneye.ui.discover.adapter.GridSpacingItemDecoration;
import com.ixdavo.infuneye.ui.discover.data.EditUploadFileDisplayBean;
import com.ixdavo.infuneye.ui.discover.data.UploadFileBean;
import com.ixdavo.infuneye.ui.discover.data.UploadFileDisplayBean;
import com.ixdavo.infuneye.ui.interesting.activity.PhotoViewActivity;
import com.ixdavo.infuneye.ui.interesting.activity.VideoPlayerActivity;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 编辑商品页面
 */

public class EditGoodsActivity extends BaseDatabindActivity<FragmentDiscoverBinding>
{
    /**
     * Intent extra key under which the caller passes the goods id; initView reads it into goodsId,
     * and both the fetch and the update requests send it.
     */
    public static final String GOODS_ID_KEY = "GOOD_ID_KEY";

    /**
     * Request codes given to startActivityForResult and startActivityFroResult, so that
     * onActivityResult can tell apart the camera, the video recorder, the gallery picker, the
     * category picker and the team picker.
     */
    private final int REQUEST_PICTURE_CAPTURE = 10000;
    private final int REQUEST_VIDEO_CAPTURE = 10001;
    private final int REQUEST_LOCAL_PICTURE_CAPTURE = 10005;
    private final int REQUEST_SELECT_CATE = 10006;
    private final int REQUEST_SELECT_TEAM = 10007;

    /**
     * Upper bound for the title length: afterTextChanged cuts longer input back to this many
     * characters, and publishing rejects titles outside the range of 4 to this value.
     */
    private final int TITLE_MAX_LENGTH = 20;
    /**
     * Most entries the grid list may hold, the add cell included. The add cell is re-appended only
     * while the size is below this, so the grid shows nine media items, or fewer items plus the
     * add cell.
     */
    private final int UPLOAD_MAX_FILE_SIZE = 9;


    /**
     * Adapter behind the grid. It is handed this same list instance, so every structural change to
     * the list is followed by notifyRemove or setUploadFileDisplayBeans.
     */
    private EditUploadRecyclerviewAdapter editUploadRecyclerviewAdapter;

    /**
     * 当拍照状态时使用暂时变量保存拍照成功后的照片
     */
    private UploadFileDisplayBean takeUploadFileDisplayBean;
    /**
     * 保存需要上传到Oss的本地文件
     */
    private List<UploadFileDisplayBean> needUploadOssFileBeans;
    /**
     * uploadOssSucceedSize用于记录上传到oss成功的图片
     */
    private int uploadOssSucceedSize = 0;
    /**
     * 用于保存已上传到Oss端的图片
     */
    private List<UploadFileBean> uploadOssSuccessFileBeans;
    /**
     * True when the current publish attempt queues a new local video; onUploadSucceed then expects
     * one extra success, for the video's cover image.
     */
    private boolean needUploadOssHaveVideo = false;
    /**
     * 压缩视频后的全路径
     */
    private String compressVideoFullPath;

    /**
     * Backs both the grid and the publish payload. Old entries hold server URLs, new entries wrap
     * a local UploadFileDisplayBean, and while the list is below the limit its last entry is an
     * empty add cell.
     */
    private List<EditUploadFileDisplayBean> editUploadFileDisplayBeanList = new ArrayList<>();

    /**
     * Read from the launching intent with a default of 0; only the value 1 makes a successful
     * publish also send the publish-success broadcast.
     */
    private int fromMyIntrest;

    /**
     * Id of the goods being edited; it is sent as goodsId in both the fetch request and the update
     * request.
     */
    private String goodsId;
    /**
     * Whether the grid currently holds a video. It blocks the recorder and limits the gallery to
     * images, and deleting the video entry clears it.
     */
    private boolean haveVideo = false;
    /**
     * 抓取商品数据
     */
    private UpdateGoodsResult updateGoodsResultOld;

    /**
     * 记录分类id
     */
    private String goodsCategory = "";
    /**
     * Team id sent with the edit; the empty string means no team, and teamId is then left out of
     * the request.
     */
    private String teamId = "";

    @Override
    protected int getContentViewId()
    {
        // The edit screen reuses the discover layout, so its views come from
        // FragmentDiscoverBinding.
        return R.layout.fragment_discover;
    }

    @Override
    protected void initView()
    {
        fromMyIntrest = getIntent().getIntExtra("fromMyIntrest", 0);
        goodsId = getIntent().getStringExtra(GOODS_ID_KEY);

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();

        // Cell width: space is 10dp in pixels and lastSpace is space minus a third of it. The
        // screen width minus 40dp of margins and three lastSpace gaps is split three ways. At
        // density 3 on a 1080px-wide screen, space is 30 and lastSpace is 20, so (1080 - 120 - 60)
        // / 3 gives 300px per cell.
        int space = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, displayMetrics);
        int lastSpace = space - space / 3;
        int mImageWidth = ((displayMetrics.widthPixels - (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, displayMetrics)) - lastSpace * (3)) / 3;


        viewBinding.uploadRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));

        editUploadRecyclerviewAdapter = new EditUploadRecyclerviewAdapter(mImageWidth);

        viewBinding.uploadRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, space, false));

        editUploadRecyclerviewAdapter.setOnItemClickListener(new EditUploadRecyclerviewAdapter.OnItemClickListener()
        {
            @Override
            public void onItemAddClick()
            {
                //在选择图片的时候把键盘隐藏掉
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // The keyboard is hidden first, then the chooser overlay with camera, video and
                // gallery options is revealed; onActivityResult and the cancel clicks hide the
                // overlay again.
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);

                viewBinding.selectPhotoLayout.editPhotoFullscreenLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onItemClick(int position, View view)
            {
                // Old entries carry server URLs and open the online viewers, while new entries
                // open a local preview of their file path. For an old video, the cover URL goes as
                // coverImageUrl and the title is left empty.
                if (editUploadFileDisplayBeanList.get(position).isOld())
                {
                    if (editUploadFileDisplayBeanList.get(position).isOldIsVideo())
                    {
                        //点击的是视频的话，跳转到视频预览页面
                        Bundle bundle = new Bundle();
                        bundle.putString("videoUrl", editUploadFileDisplayBeanList.get(position).getOldOssVideoPlayUrl());
                        bundle.putString("coverImageUrl", editUploadFileDisplayBeanList.get(position).getOldImageOssUrl());
                        bundle.putString("title", "");
                        startActivity(VideoPlayerActivity.class, bundle);
                    } else
                    {
                        //点击的是图片的话，跳转到图片预览页面
                        Bundle bundle = new Bundle();
                        List<String> showUrls = new ArrayList<String>();
                        showUrls.add(editUploadFileDisplayBeanList.get(position).getOldImageOssUrl());

                        // The viewer takes a list, so the single URL is wrapped in one; the flag
                        // false marks these as remote URLs.
                        bundle.putStringArrayList("PHOTOVIEWACTIVITY_EXTRA_KEY", (ArrayList<String>) showUrls);
                        bundle.putBoolean("PHOTOVIEWACTIVITY_EXTRA_ISLOCAL_KEY", false);

                        startActivity(PhotoViewActivity.class, bundle);
                    }
                } else
                {
                    UploadFileDisplayBean uploadFileDisplayBean = editUploadFileDisplayBeanList.get(position).getUploadFileDisplayBean();
                    if (uploadFileDisplayBean.isVideo())
                    {
                        //点击的是视频的话，跳转到本地视频预览页面
                        Bundle bundle = new Bundle();
                        bundle.putString("LOCAL_VIDEO_PATH_KEY", uploadFileDisplayBean.getFilePath());
                        startActivity(LocalVideoPlayActivity.class, bundle);
                    } else
                    {
                        //点击的是图片的话，跳转到本地图片预览页面
                        Bundle bundle = new Bundle();
                        List<String> showUrls = new ArrayList<String>();
                        showUrls.add(uploadFileDisplayBean.getFilePath());

                        bundle.putStringArrayList("PHOTOVIEWACTIVITY_EXTRA_KEY", (ArrayList<String>) showUrls);
                        bundle.putBoolean("PHOTOVIEWACTIVITY_EXTRA_ISLOCAL_KEY", true);

                        // Local pictures open with a shared-element transition from the tapped
                        // cell, matched through the image_transitions_name string; the
                        // remote-picture branch starts the viewer without it.
                        Intent intent = new Intent(mContext, PhotoViewActivity.class);
                        intent.putExtras(bundle);
                        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(EditGoodsActivity.this, view, getString(R.string.image_transitions_name));
                        startActivity(intent, options.toBundle());
                    }
                }
            }

            @Override
            public void onItemDelClick(int position)
            {
                // Deleting a video entry clears haveVideo, which lets another video be recorded or
                // picked, since the screen keeps at most one.
                if (editUploadFileDisplayBeanList.get(position).isOld())
                {
                    if (editUploadFileDisplayBeanList.get(position).isOldIsVideo())
                    {
                        haveVideo = false;
                    }
                } else
                {
                    if (editUploadFileDisplayBeanList.get(position).getUploadFileDisplayBean().isVideo())
                    {
                        haveVideo = false;
                    }
                }

                // A list of nine entries may be full of media with no add cell, so the last entry
                // decides. If it is the empty add cell (no OSS URL on an old entry, or no local
                // path on a new one), removing the item is enough; otherwise a fresh add cell is
                // appended after the removal. Example: nine pictures, delete one, and eight
                // pictures plus the add cell remain.
                if (editUploadFileDisplayBeanList.size() == 9)
                {
                    EditUploadFileDisplayBean editUploadFileDisplayBean = editUploadFileDisplayBeanList.get(8);
                    if (editUploadFileDisplayBean.isOld())
                    {
                        if (editUploadFileDisplayBean.getOldImageOssUrl() == null)
                        {
                            editUploadFileDisplayBeanList.remove(position);
                            editUploadRecyclerviewAdapter.notifyRemove(position);
                        } else
                        {
                            editUploadFileDisplayBeanList.remove(position);
                            editUploadRecyclerviewAdapter.notifyRemove(position);
                            EditUploadFileDisplayBean addEditUploadFileDisplayBean = new EditUploadFileDisplayBean();
                            editUploadFileDisplayBeanList.add(addEditUploadFileDisplayBean);
                            // setUploadFileDisplayBeans refreshes the whole adapter so that the
                            // newly appended add cell shows up.
                            editUploadRecyclerviewAdapter.setUploadFileDisplayBeans(editUploadFileDisplayBeanList);
                        }
                    } else
                    {
                        UploadFileDisplayBean uploadFileDisplayBean = editUploadFileDisplayBean.getUploadFileDisplayBean();
                        if (uploadFileDisplayBean == null || uploadFileDisplayBean.getFilePath() == null || uploadFileDisplayBean.getFilePath().equals(""))
                        {
                            editUploadFileDisplayBeanList.remove(position);
                            editUploadRecyclerviewAdapter.notifyRemove(position);
                        } else
                        {
                            editUploadFileDisplayBeanList.remove(position);
                            editUploadRecyclerviewAdapter.notifyRemove(position);
                            EditUploadFileDisplayBean addEditUploadFileDisplayBean = new EditUploadFileDisplayBean();
                            editUploadFileDisplayBeanList.add(addEditUploadFileDisplayBean);
                            editUploadRecyclerviewAdapter.setUploadFileDisplayBeans(editUploadFileDisplayBeanList);
                        }
                    }
                } else
                {
                    // Below nine entries the add cell is already present, so removing the item
                    // alone keeps the layout right.
                    editUploadFileDisplayBeanList.remove(position);
                    editUploadRecyclerviewAdapter.notifyRemove(position);
                }
            }
        });

        viewBinding.uploadRecyclerView.setAdapter(editUploadRecyclerviewAdapter);

        viewBinding.selectPhotoLayout.takeCamera.setVisibility(View.VISIBLE);

        fetchGoodsInfo();

    }

    @Override
    protected void initListener()
    {
        viewBinding.replasegoodsName.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // Replacing the text fires afterTextChanged again, but the shortened text is
                // exactly TITLE_MAX_LENGTH long, so the check fails and the recursion stops after
                // one round.
                if (s.toString().length() > TITLE_MAX_LENGTH)
                {
                    viewBinding.replasegoodsName.setText(s.toString().substring(0, TITLE_MAX_LENGTH));
                    showToast("标题字数应在4到20的范围内！");
                }
            }
        });

        // All these views are routed to onClick. rl_team is not registered here; it is registered
        // in setDataToView, and only for goods whose isTeam is 1.
        viewBinding.selectPhotoLayout.cancel.setOnClickListener(this);
        viewBinding.replase.setOnClickListener(this);
        viewBinding.tvTopBack.setOnClickListener(this);
        viewBinding.selectPhotoLayout.editPhotoFullscreenLayout.setOnClickListener(this);
        viewBinding.selectPhotoLayout.takePicture.setOnClickListener(this);
        viewBinding.selectPhotoLayout.takeCamera.setOnClickListener(this);
        viewBinding.selectPhotoLayout.selectLocalPicture.setOnClickListener(this);
        viewBinding.rlCate.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // The chooser overlay is hidden for every result, cancelled ones included.
        viewBinding.selectPhotoLayout.editPhotoFullscreenLayout.setVisibility(View.GONE);

        if (resultCode == Activity.RESULT_OK)
        {

            switch (requestCode)
            {
                case REQUEST_PICTURE_CAPTURE:
                    // The last entry is taken to be the add cell, since media is only added from
                    // the chooser while that cell is shown. It is dropped, the photo is appended,
                    // and a new add cell follows while the list is under nine entries.
                    editUploadFileDisplayBeanList.remove(editUploadFileDisplayBeanList.size() - 1);
                    editUploadRecyclerviewAdapter.notifyRemove(editUploadFileDisplayBeanList.size() - 1);
                    EditUploadFileDisplayBean editUploadFileDisplayBean = new EditUploadFileDisplayBean();
                    // takeUploadFileDisplayBean was filled with the output path before the camera
                    // started, and the camera wrote there through EXTRA_OUTPUT, so nothing is read
                    // from the result intent.
                    editUploadFileDisplayBean.setUploadFileDisplayBean(takeUploadFileDisplayBean);
                    editUploadFileDisplayBeanList.add(editUploadFileDisplayBean);
                    if (editUploadFileDisplayBeanList.size() < UPLOAD_MAX_FILE_SIZE)
                    {
                        EditUploadFileDisplayBean lastEditUploadFileDisplayBean = new EditUploadFileDisplayBean();
                        editUploadFileDisplayBeanList.add(lastEditUploadFileDisplayBean);
                    }
                    editUploadRecyclerviewAdapter.setUploadFileDisplayBeans(editUploadFileDisplayBeanList);

                    break;
                case REQUEST_LOCAL_PICTURE_CAPTURE:

                    editUploadFileDisplayBeanList.remove(editUploadFileDisplayBeanList.size() - 1);
                    editUploadRecyclerviewAdapter.notifyRemove(editUploadFileDisplayBeanList.size() - 1);

                    // If the first picked item is a video, only that item is kept and haveVideo is
                    // set. Otherwise each picked item is added with its own video flag taken from
                    // its mime type.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList.size() > 0)
                    {
                        if (PictureMimeType.isVideo(selectList.get(0).getPictureType()))
                        {

                            haveVideo = true;


                            //只能有一个视频
                            LocalMedia localMedia = selectList.get(0);
                            if (selectList.size() > 1)
                            {
                                showToast("只能选择一个视频...");
                            }

                            UploadFileDisplayBean uploadFileDisplayBean = new UploadFileDisplayBean(localMedia.getPath(), true);
                            EditUploadFileDisplayBean uploadFileDisplayBeanTemp = new EditUploadFileDisplayBean();
                            uploadFileDisplayBeanTemp.setUploadFileDisplayBean(uploadFileDisplayBean);
                            editUploadFileDisplayBeanList.add(uploadFileDisplayBeanTemp);
                        } else
                        {
                            for (LocalMedia localMedia : selectList)
                            {
                                UploadFileDisplayBean uploadFileDisplayBean = new UploadFileDisplayBean(localMedia.getPath(), PictureMimeType.isVideo(localMedia.getPictureType()));
                                EditUploadFileDisplayBean uploadFileDisplayBeanTemp = new EditUploadFileDisplayBean();
                                uploadFileDisplayBeanTemp.setUploadFileDisplayBean(uploadFileDisplayBean);
                                editUploadFileDisplayBeanList.add(uploadFileDisplayBeanTemp);
                            }
                        }

                        // Example: two old pictures plus the add cell (3 entries) allowed 9 - 3 +
                        // 1 = 7 picks. After dropping the add cell and adding 7 items, the list
                        // holds 9, so no add cell is appended.
                        if (editUploadFileDisplayBeanList.size() < UPLOAD_MAX_FILE_SIZE)
                        {
                            EditUploadFileDisplayBean uploadFileDisplayBeanTemp = new EditUploadFileDisplayBean();
                            editUploadFileDisplayBeanList.add(uploadFileDisplayBeanTemp);
                        }
                        editUploadRecyclerviewAdapter.setUploadFileDisplayBeans(editUploadFileDisplayBeanList);
                    }
                    break;
                case REQUEST_VIDEO_CAPTURE:
                    haveVideo = true;
                    // The recorder returns a Uri; ImageUtils turns it into a filesystem path that
                    // serves both the grid entry and the compressor.
                    Uri videoUri = data.getData();
                    String videoPath = ImageUtils.getRealPathFromUri(mContext, videoUri);

                    editUploadFileDisplayBeanList.remove(editUploadFileDisplayBeanList.size() - 1);
                    editUploadRecyclerviewAdapter.notifyRemove(editUploadFileDisplayBeanList.size() - 1);
                    // The entry starts with the path of the uncompressed recording.
                    // onTranscodeCompleted later swaps in the compressed file, so a publish
                    // started before that runs sends the original recording.
                    UploadFileDisplayBean fileDisplayBean = new UploadFileDisplayBean(videoPath, true);
                    EditUploadFileDisplayBean editUploadFileDisplayBean1 = new EditUploadFileDisplayBean();
                    editUploadFileDisplayBean1.setUploadFileDisplayBean(fileDisplayBean);
                    editUploadFileDisplayBeanList.add(editUploadFileDisplayBean1);
                    if (editUploadFileDisplayBeanList.size() < UPLOAD_MAX_FILE_SIZE)
                    {
                        EditUploadFileDisplayBean editUploadFileDisplayBeanLast = new EditUploadFileDisplayBean();
                        editUploadFileDisplayBeanList.add(editUploadFileDisplayBeanLast);
                    }
                    editUploadRecyclerviewAdapter.setUploadFileDisplayBeans(editUploadFileDisplayBeanList);

                    // The current time in milliseconds becomes the temp-file prefix in the public
                    // Downloads directory; createTempFile adds its own unique part and the .mp4
                    // suffix.
                    String timestamp = String.valueOf(System.currentTimeMillis());

                    File f = null;
                    try
                    {
                        final File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "");

                        // mkdir's result is ignored. If the directory is unusable, createTempFile
                        // throws IOException, which is only logged, and the entry keeps the
                        // uncompressed path.
                        dir.mkdir();
                        f = File.createTempFile(timestamp, ".mp4", dir);

                        // Kept in a field because the anonymous listener reads it when the
                        // transcode ends, after this method has returned.
                        compressVideoFullPath = f.getAbsolutePath();

                        startCompressVideo(videoPath, f, new VideoCompressor.Listener()
                        {
                            @Override
                            public void onTranscodeProgress(double progress)
                            {

                            }

                            @Override
                            public void onTranscodeCompleted()
                            {
                                DebugLog.i("EditGoodsActivity->onTranscodeCompleted:完成压缩");
                                // needBreak turns false at the first new video entry, so only that
                                // entry gets the compressed path; old entries are skipped because
                                // their video is already on the server.
                                boolean needBreak = true;
                                for (int i = 0; i < editUploadFileDisplayBeanList.size(); ++i)
                                {
                                    if (needBreak == false)
                                    {
                                        break;
                                    }
                                    if (!editUploadFileDisplayBeanList.get(i).isOld())
                                    {
                                        UploadFileDisplayBean uploadFileDisplayBean1 = editUploadFileDisplayBeanList.get(i).getUploadFileDisplayBean();
                                        if (uploadFileDisplayBean1.isVideo())
                                        {
                                            uploadFileDisplayBean1.setFilePath(compressVideoFullPath);
                                            needBreak = false;
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onTranscodeCanceled()
                            {

                            }

                            @Override
                            public void onTranscodeFailed(Exception exception)
                            {
                                // On failure the entry keeps the path of the original recording.
                                DebugLog.i("EditGoodsActivity->onTranscodeFailed:压缩视频失败" + exception.toString());
                            }
                        });
                    } catch (IOException e)
                    {
                        DebugLog.i("EditGoodsActivity->startCompressVideo:压缩视频失败" + "Failed to create temporary file.");
                    }
                    break;

                case REQUEST_SELECT_CATE:

                    // The category picker returns a CatEntity under the extra "bean"; its code is
                    // what the request sends, and its name is only displayed.
                    CatEntity keepBean = (CatEntity) data.getSerializableExtra("bean");
                    viewBinding.tvCate.setText(keepBean.getCatName());
                    goodsCategory = keepBean.getCatCode();
                    break;
                case REQUEST_SELECT_TEAM:
                    // The team picker returns a TeamDto under "teamDto". Its id replaces teamId,
                    // and the label switches to the highlight colour used for chosen values.
                    TeamDto teamDto = (TeamDto) data.getSerializableExtra("teamDto");
                    teamId = teamDto.getId();
                    viewBinding.tvTeam.setTextColor(0xff7eb7e1);
                    viewBinding.tvTeam.setText(teamDto.getTeamName());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Starts an asynchronous transcode of videoPath into f using the 960x540 export preset,
     * reporting to listener. If starting the transcode throws IOException, the error is only
     * printed.
     */
    private void startCompressVideo(String videoPath, File f, VideoCompressor.Listener listener)
    {
        try
        {

            //启动压缩
            VideoCompressor.with().asyncTranscodeVideo(
                    videoPath,
                    f.getAbsolutePath(),
                    MediaFormatStrategyPresets.createExportPreset960x540Strategy(),
                    listener);
        } catch (IOException e)
        {
            e.printStackTrace();
        }
    }


    private void fetchGoodsInfo()
    {

        // The request wraps a header from getHeadEntity and a CollectionBody carrying goodsId. It
        // is serialised to JSON and sent as the single form field yfy_data.
        Map<String, String> map = new HashMap<>();
        RequestDto requestDto = new RequestDto();
        requestDto.setYfy_header(getHeadEntity());
        CollectionBody collectionBody = new CollectionBody();
        collectionBody.setGoodsId(goodsId);
        requestDto.setYfy_body(collectionBody);
        DebugLog.i("EditGoodsActivity->fetchGoodsInfo:请求体：" + JsonUtils.getJsonFromObject(requestDto));

        map.put("yfy_data", JsonUtils.getJsonFromObject(requestDto));

        // The call runs on the IO scheduler and delivers on the main thread, so onNext can update
        // views; the subscription joins compositeDisposable so it can be cleared.
        ApiManager.getGoodsApi().getUpdateGoods(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponseBody<UpdateGoodsResult>>()
                {
                    @Override
                    public void onSubscribe(Disposable d)
                    {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(ApiResponseBody<UpdateGoodsResult> value)
                    {
                        DebugLog.i("EditGoodsActivity->onNext:" + value.toString());
                        // Status 0 fills the screen. Status -2 means the login token is invalid
                        // and leads to LoginActivity. Any other status shows the server's
                        // description and closes the editor, since there is nothing to edit.
                        switch (value.getYfy_check().getStatus())
                        {
                            //接口返回成功
                            case 0:
                                // Kept in updateGoodsResultOld because the team click handler
                                // later reads getIsActivity from it.
                                updateGoodsResultOld = value.getResponseData(UpdateGoodsResult.class);
                                setDataToView(updateGoodsResultOld);
                                break;
                            //token失效
                            case -2:
                                startActivity(LoginActivity.class, null);
                                finish();
                                break;
                            //接口返回失败/错误
                            default:
                                showToast(value.getYfy_check().getDesc());
                                finish();
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        DebugLog.e("EditGoodsActivity->onError:" + e.toString());
                        showToast(e.getMessage());
                        finish();
                    }

                    @Override
                    public void onComplete()
                    {

                    }
                });
    }


    private void setDataToView(UpdateGoodsResult updateGoodsResult)
    {
        // The category is filled from the loaded goods, so publishing without opening the category
        // picker keeps the existing category.
        goodsCategory = updateGoodsResult.getCatCode();

        viewBinding.replasegoodsName.setText(updateGoodsResult.getTitle());
        viewBinding.replasegoodsContent.setText(updateGoodsResult.getContentM());
        viewBinding.tvCate.setTextColor(0xff7eb7e1);
        viewBinding.tvCate.setText(updateGoodsResult.getCatName());
        if (StringHelper.isEmpty(updateGoodsResult.getTeamName()))
        {
            viewBinding.tvTeam.setText("非必选");
        } else
        {
            viewBinding.tvTeam.setTextColor(0xff7eb7e1);
            viewBinding.tvTeam.setText(updateGoodsResult.getTeamName());
        }
        if (!StringHelper.isEmpty(updateGoodsResult.getTeamId()))
        {
            teamId = updateGoodsResult.getTeamId();
        }
        // Only goods whose isTeam equals the string 1 get a click listener on the team row, so for
        // other goods the team cannot be changed.
        if (updateGoodsResult.getIsTeam().equals("1"))
        {
            viewBinding.rlTeam.setOnClickListener(this);
        }

        // An existing video is added first, so it precedes the pictures in the grid. Its entry
        // holds the cover image URL and the play URL, and haveVideo then blocks a second video.
        if (updateGoodsResult.getIsVideo().equals("1"))
        {
            haveVideo = true;
            EditUploadFileDisplayBean uploadFileDisplayBeanTemp = new EditUploadFileDisplayBean();
            uploadFileDisplayBeanTemp.setOldImageOssUrl(updateGoodsResult.getVideopic());
            uploadFileDisplayBeanTemp.setOldOssVideoPlayUrl(updateGoodsResult.getVideo());
            editUploadFileDisplayBeanList.add(uploadFileDisplayBeanTemp);
        }

        if (!StringHelper.isEmpty(updateGoodsResult.getPictures()))
        {
            // Pictures arrive as one comma-separated string, and each URL becomes an old entry.
            // For example, a value with two URLs yields two picture entries after the video, if
            // there is one.
            List<String> urls = StringHelper.ArrayToList(updateGoodsResult.getPictures().split("[,]"));
            for (String url : urls)
            {
                EditUploadFileDisplayBean uploadFileDisplayBeanTemp = new EditUploadFileDisplayBean();
                uploadFileDisplayBeanTemp.setOldImageOssUrl(url);
                editUploadFileDisplayBeanList.add(uploadFileDisplayBeanTemp);
            }
        }

        // Example: one video and eight pictures make nine entries, so no add cell is appended; one
        // video and two pictures make three, and the add cell becomes the fourth entry.
        if (editUploadFileDisplayBeanList.size() < UPLOAD_MAX_FILE_SIZE)
        {
            EditUploadFileDisplayBean uploadFileDisplayBeanTemp = new EditUploadFileDisplayBean();
            editUploadFileDisplayBeanList.add(uploadFileDisplayBeanTemp);
        }
        editUploadRecyclerviewAdapter.setUploadFileDisplayBeans(editUploadFileDisplayBeanList);

    }


    /**
     * 根据系统版本为文件创建Uri
     */
    private Uri createUri(String path)
    {
        File file = new File(path);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        {
            uri = FileProvider.getUriForFile(
                    mContext.getApplicationContext(),
                    "com.ixdavo.infuneye.fileprovider",
                    file);

        } else
        {
            uri = Uri.fromFile(file);
        }

        return uri;
    }


    /**
     * 提交全部数据（已有文件与新上传的文件）
     */
    private void startPushReleaseGoods(List<UploadFileBean> uploadOssSuccessFileBeans)
    {
        // Builds the edit request from the current screen state: category, optional team, goodsId,
        // title, text, and the media, which is split into the video fields and a comma-joined
        // picture list.
        Map<String, String> map = new HashMap<>();
        RequestDto requestDto = new RequestDto();
        requestDto.setYfy_header(getHeadEntity());
        ReleaseGoodsRequestbody releaseGoodsRequestbody = new ReleaseGoodsRequestbody();
        releaseGoodsRequestbody.setCatCode(goodsCategory);
        if (!teamId.equals(""))
        {
            releaseGoodsRequestbody.setTeamId(teamId);
        }
        releaseGoodsRequestbody.setGoodsId(goodsId);

        releaseGoodsRequestbody.setTitle(viewBinding.replasegoodsName.getText().toString());
        releaseGoodsRequestbody.setContentM(viewBinding.replasegoodsContent.getText().toString());


        // The list holds the old items first and the newly uploaded ones after, so pictures keep
        // that order. A video fills video and videopic instead of joining picDfs. Each picture is
        // followed by a comma unless it sits at the final index, so three pictures A, B and C give
        // A,B,C.
        StringBuilder picDfs = new StringBuilder();
        for (int i = 0; i < uploadOssSuccessFileBeans.size(); ++i)
        {
            if (uploadOssSuccessFileBeans.get(i).isVideo())
            {
                releaseGoodsRequestbody.setVideo(uploadOssSuccessFileBeans.get(i).getOssUrl());
                releaseGoodsRequestbody.setVideopic(uploadOssSuccessFileBeans.get(i).getVideoPicOssUrl());
            } else
            {
                if (i == uploadOssSuccessFileBeans.size() - 1)
                {
                    picDfs.append(uploadOssSuccessFileBeans.get(i).getOssUrl());
                } else
                {
                    picDfs.append(uploadOssSuccessFileBeans.get(i).getOssUrl()).append(",");
                }
            }
        }


        releaseGoodsRequestbody.setPicDfs(picDfs.toString());
        requestDto.setYfy_body(releaseGoodsRequestbody);
        DebugLog.i("EditGoodsActivity->startPushReleaseGoods:请求体：" + JsonUtils.getJsonFromObject(requestDto));

        map.put("yfy_data", JsonUtils.getJsonFromObject(requestDto));

        ApiManager.getGoodsApi().pushUpdateGoods(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponseBody<CodeResult>>()
                {
                    @Override
                    public void onSubscribe(Disposable d)
                    {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(ApiResponseBody<CodeResult> value)
                    {
                        DebugLog.i("EditGoodsActivity->onNext:发布成功：" + value.toString());
                        // Status handling mirrors fetchGoodsInfo: 0 succeeds, -2 leads to login,
                        // and anything else is reported as a failed edit, which closes the screen.
                        switch (value.getYfy_check().getStatus())
                        {
                            //接口返回成功
                            case 0:
                                dismissProgressDialog();
                                showToast("发布成功！");
                                // RESULT_OK reaches a caller that started this screen for a
                                // result; callers that passed fromMyIntrest 1 are also told
                                // through the broadcast.
                                setResult(Activity.RESULT_OK);
                                if (fromMyIntrest == 1)
                                {
                                    sendPublishSuccessBroadcast();
                                }
                                finish();
                                break;
                            //token失效
                            case -2:
                                startActivity(LoginActivity.class, null);
                                finish();
                                break;
                            //接口返回失败/错误
                            default:
                                dismissProgressDialog();
                                handlePushError();
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        // Network or parsing failures also close the editor through
                        // handlePushError, after the message toast.
                        DebugLog.e("EditGoodsActivity->onError:" + e.toString());
                        showToast(e.getMessage());
                        dismissProgressDialog();
                        handlePushError();
                    }

                    @Override
                    public void onComplete()
                    {

                    }
                });
    }

    /**
     * 发布成功后发送广播
     */
    private void sendPublishSuccessBroadcast()
    {
        // Sends an implicit broadcast with the PUBLISH_SUCCESS action, so any receiver registered
        // for that action learns that the goods changed.
        Intent mIntent = new Intent();
        mIntent.setAction("android.intent.action.infuneye.PUBLISH_SUCCESS");
        sendBroadcast(mIntent);
    }

    /**
     * Shared end for the failed publish paths: a toast is shown, then the activity closes, so
     * editing has to start again from the beginning.
     */
    private void handlePushError()
    {
        showToast("编辑失败！");
        finish();
    }

    /**
     * Set to true when a validated publish starts; the timeout acts only while it is true, and the
     * timeout is the only place that sets it back to false.
     */
    private boolean discovering = false;

    /**
     * If publishing is still in progress after 60 seconds, all subscriptions held by
     * compositeDisposable are cleared. This includes the upload and submit streams. Anything
     * added to it afterwards still runs.
     */
    private void startTimeout()
    {
        // Each publish click that passes validation adds its own timer. The timer fires once on
        // the main thread and checks discovering at that moment.
        compositeDisposable.add(Observable.timer(60, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>()
                {
                    @Override
                    public void accept(Long aLong) throws Exception
                    {
                        if (discovering == true)
                        {
                            compositeDisposable.clear();
                            discovering = false;
                            dismissProgressDialog();
                            showToast("发布超时，失败！");
                        }
                    }
                }));
    }

    //发布按钮点击后短暂禁用，防止重复点击
    private void makeReplaseButtonEnabled()
    {
        // Grey text and a disabled button for one second, after which the timer restores black
        // text and re-enables the button. This runs on every click, even when validation then
        // fails.
        viewBinding.replaseText.setTextColor(0xffaaaaaa);
        viewBinding.replase.setEnabled(false);

        compositeDisposable.add(Observable.timer(1000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>()
                {
                    @Override
                    public void accept(Long aLong) throws Exception
                    {
                        viewBinding.replaseText.setTextColor(0xff000000);
                        viewBinding.replase.setEnabled(true);
                    }
                }));
    }


    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            //编辑页面上面的结束
            case R.id.tv_top_back:
                // Confirmation is asked when the title, content or category is non-empty, or when
                // the grid holds more than the lone add cell (a size other than 1); otherwise the
                // screen closes at once.
                boolean needConfirm = false;
                if (viewBinding.replasegoodsName.getText().toString().length() > 0)
                {
                    needConfirm = true;
                }
                if (viewBinding.replasegoodsContent.getText().toString().length() > 0)
                {
                    needConfirm = true;
                }
                // Once the goods have loaded, goodsCategory holds their category, so from then on
                // this check alone brings up the confirmation.
                if (!goodsCategory.equals(""))
                {
                    needConfirm = true;
                }
                if (editUploadFileDisplayBeanList.size() != 1)
                {
                    needConfirm = true;
                }

                if (needConfirm)
                {
                    // The dialog has no title and uses the exit, give-up and continue strings; its
                    // onConfirm closes the screen.
                    new AlertDialogUtils(mContext).showWithCustomButtonText(
                            null,
                            getString(R.string.exit_editing),
                            getString(R.string.giveup_editing),
                            getString(R.string.continue_editing),
                            new DialogConfirmListener()
                            {
                                @Override
                                public void onConfirm()
                                {
                                    finish();
                                }
                            });
                } else
                {
                    finish();
                }

                break;

            case R.id.rl_cate:
                startActivityFroResult(SelectCateActivity.class, null, REQUEST_SELECT_CATE);
                break;

            case R.id.rl_team:
                Bundle bundle2 = new Bundle();
                // updateGoodsResultOld is already set here, because this row gets its listener
                // only in setDataToView, after the goods arrive. The selector is told whether
                // getIsActivity is non-zero and which team is currently chosen.
                bundle2.putBoolean("KEY_SHOW_ACTIVITY", updateGoodsResultOld.getIsActivity() !=0);
                bundle2.putString("selectTeamId", teamId);

                startActivityFroResult(SelectTeamActivity.class, bundle2, REQUEST_SELECT_TEAM);
                break;
            //编辑页面的发布
            case R.id.replase:
                //发布按钮点击后短暂禁用，防止重复点击
                makeReplaseButtonEnabled();

                // Checks run in order and stop at the first failure: title length from 4 to 20,
                // content of at least 4 characters, a chosen category, and at least one media item
                // (a size of 1 is only the add cell).
                int lengthName = viewBinding.replasegoodsName.getText().toString().length();
                if (lengthName < 4 || lengthName > 20)
                {
                    showToast("标题字数应在4到20的范围内！");
                } else if (viewBinding.replasegoodsContent.getText().toString().length() < 4)
                {
                    showToast("心得字数不得少于4个字！");
                } else if (goodsCategory.equals(""))
                {
                    showToast("请选择分类。");
                } else if (editUploadFileDisplayBeanList.size() == 1)
                {
                    showToast("发布照片与视频为空...");
                } else
                {
                    // The progress dialog cannot be cancelled by the user, so it closes only
                    // through success, an error path or the 60-second timeout.
                    setProgressDialogCancelable(false);
                    discovering = true;
                    startTimeout();

                    //先上传图片到oss

                    showProgressDialog("正在重新发布...");
                    // The trailing add cell is removed before the split, so it is neither treated
                    // as an old item nor queued for upload.
                    if (editUploadFileDisplayBeanList.get(editUploadFileDisplayBeanList.size() - 1).isAdd())
                    {
                        editUploadFileDisplayBeanList.remove(editUploadFileDisplayBeanList.size() - 1);
                        editUploadRecyclerviewAdapter.notifyRemove(editUploadFileDisplayBeanList.size() - 1);
                    }

                    uploadOssSuccessFileBeans = new ArrayList<>();
                    needUploadOssFileBeans = new ArrayList<>();
                    needUploadOssHaveVideo = false;

                    //将本地图片与在线图片分开
                    for (EditUploadFileDisplayBean editUploadFileDisplayBean : editUploadFileDisplayBeanList)
                    {
                        // Old items become UploadFileBean records with their server URLs; a video
                        // is marked as such and keeps its cover URL. These records go straight to
                        // uploadOssSuccessFileBeans, while new local files are collected for
                        // upload.
                        if (editUploadFileDisplayBean.isOld())
                        {
                            UploadFileBean uploadFileBean = new UploadFileBean();
                            if (editUploadFileDisplayBean.isOldIsVideo())
                            {
                                uploadFileBean.setVideo(true);
                                uploadFileBean.setVideoPicOssUrl(editUploadFileDisplayBean.getOldImageOssUrl());
                                uploadFileBean.setOssUrl(editUploadFileDisplayBean.getOldOssVideoPlayUrl());
                            } else
                            {
                                uploadFileBean.setOssUrl(editUploadFileDisplayBean.getOldImageOssUrl());
                            }
                            uploadOssSuccessFileBeans.add(uploadFileBean);
                        } else
                        {
                            if (editUploadFileDisplayBean.getUploadFileDisplayBean().isVideo())
                            {
                                // The flag is reset for each publish attempt, so it holds only
                                // when this attempt uploads a new video.
                                needUploadOssHaveVideo = true;
                            }
                            needUploadOssFileBeans.add(editUploadFileDisplayBean.getUploadFileDisplayBean());
                        }
                    }

                    // Reset on each attempt, because the success callback counts from zero against
                    // this attempt's total.
                    uploadOssSucceedSize = 0;
                    if (needUploadOssFileBeans.size() > 0)
                    {
                        // AliOssUploadManager turns the local files into UploadFileBean records,
                        // and the loop below reads their local paths and object keys, including
                        // the cover path and key of a video.
                        AliOssUploadManager.getInstance().startUpload(needUploadOssFileBeans, new Observer<List<UploadFileBean>>()
                        {
                            @Override
                            public void onSubscribe(Disposable d)
                            {
                                compositeDisposable.add(d);
                            }

                            @Override
                            public void onNext(final List<UploadFileBean> uploadFileBeans)
                            {
                                // A new VOD client is created for each emission; its callback
                                // counts successes against the files that the loop below queues.
                                VODUploadClientImpl uploader = new VODUploadClientImpl(getApplicationContext());
                                uploader.init("YOUR_ACCESS_KEY_ID", "YOUR_ACCESS_KEY_SECRET", new VODUploadCallback()
                                {
                                    @Override
                                    public void onUploadSucceed(UploadFileInfo info)
                                    {
                                        // 上传成功的文件信息
                                        uploadOssSucceedSize = 1 + uploadOssSucceedSize;
                                        // Example: two new pictures and one new video give three
                                        // records but four queued files (the video and its cover).
                                        // totalSize is then 3 + 1 = 4, so submission waits for the
                                        // fourth success.
                                        int totalSize;
                                        if (needUploadOssHaveVideo)
                                        {
                                            totalSize = uploadFileBeans.size() + 1;
                                        } else
                                        {
                                            totalSize = uploadFileBeans.size();
                                        }

                                        // Submission happens only once every queued file has
                                        // reported success. If any upload fails, the count never
                                        // reaches the total, nothing is submitted and the edit
                                        // ends as a failed publish.
                                        if (uploadOssSucceedSize == totalSize)
                                        {
                                            // The uploaded records are appended after the old
                                            // items before submitting, so the request lists
                                            // existing media first.
                                            uploadOssSuccessFileBeans.addAll(uploadFileBeans);
                                            //全部文件上传完成后提交商品数据
                                            startPushReleaseGoods(uploadOssSuccessFileBeans);
                                        }
                                        DebugLog.i("EditGoodsActivity->onUploadSucceed:" + info.getObject());
                                    }

                                    @Override
                                    public void onUploadFailed(UploadFileInfo info, String code, String message)
                                    {
                                        // 上传失败
                                        dismissProgressDialog();
                                        // Any failed file ends the attempt: the progress dialog
                                        // closes, and handlePushError finishes the activity.
                                        DebugLog.i("EditGoodsActivity->onUploadFailed:" + code + "   :" + message);
                                        // This callback may not arrive on the UI thread.
                                        compositeDisposable.add(Observable.just(message)
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(new Consumer<String>()
                                                {
                                                    @Override
                                                    public void accept(String str) throws Exception
                                                    {
                                                        handlePushError();
                                                    }
                                                }));
                                    }

                                    @Override
                                    public void onUploadProgress(UploadFileInfo info, long uploadedSize, long totalSize)
                                    {

                                    }

                                    @Override
                                    public void onUploadTokenExpired()
                                    {
                                        // 上传token过期
                                    }

                                    @Override
                                    public void onUploadRetry(String code, String message)
                                    {
                                        // 上传重试
                                    }

                                    @Override
                                    public void onUploadRetryResume()
                                    {
                                        // 上传重试后成功
                                    }

                                    @Override
                                    public void onUploadStarted(UploadFileInfo info)
                                    {
                                        // 开始上传
                                        DebugLog.i("EditGoodsActivity->onUploadStarted:");
                                    }
                                });

                                // Each record queues its local file under its object key, and a
                                // video record also queues its cover frame, which is why the
                                // expected total grows by one for a new video. start() is called
                                // only after the whole queue is built.
                                for (UploadFileBean uploadFileBean : uploadFileBeans)
                                {
                                    uploader.addFile(
                                            uploadFileBean.getLocalFilePath(),
                                            "oss-cn-shenzhen.aliyuncs.com",
                                            "infuneye-img",
                                            uploadFileBean.getObjectKey());
                                    DebugLog.i("EditGoodsActivity->onNext:待上传文件: " + uploadFileBean.toString());

                                    if (uploadFileBean.isVideo())
                                    {
                                        uploader.addFile(
                                                uploadFileBean.getVideoPicLocalPath(),
                                                "oss-cn-shenzhen.aliyuncs.com",
                                                "infuneye-img",
                                                uploadFileBean.getVideoPicObjectKey());
                                        DebugLog.i("EditGoodsActivity->onNext:待上传视频第一帧图像文件: " + uploadFileBean.toString());
                                    }
                                }
                                uploader.start();
                            }

                            @Override
                            public void onError(Throwable e)
                            {
                                // A failure while preparing the uploads ends the edit the same way
                                // as a failed submission.
                                dismissProgressDialog();
                                DebugLog.i("EditGoodsActivity->onError:" + e.toString());
                                showToast(e.getMessage());
                                handlePushError();
                            }

                            @Override
                            public void onComplete()
                            {

                            }
                        });
                    } else
                    {
                        //没有需要上传的新文件，直接提交商品数据
                        startPushReleaseGoods(uploadOssSuccessFileBeans);
                    }
                }
                break;
            //编辑页面的底部选择图片功能的实现
            case R.id.cancel:
                // Cancel and a tap on the dimmed overlay both just hide the chooser.
                viewBinding.selectPhotoLayout.editPhotoFullscreenLayout.setVisibility(View.GONE);
                break;
            case R.id.edit_photo_fullscreen_layout:
                viewBinding.selectPhotoLayout.editPhotoFullscreenLayout.setVisibility(View.GONE);
                break;
            case R.id.take_picture:
                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                // resolveActivity returns null when no camera app can handle the intent; starting
                // it would then throw ActivityNotFoundException, so a toast is shown instead.
                if (takePictureIntent.resolveActivity(getPackageManager()) != null)
                {
                    // The target path is created and stored in takeUploadFileDisplayBean before
                    // launch, because the camera writes to the EXTRA_OUTPUT Uri and
                    // onActivityResult reads the path back from this field.
                    String filePath = FileOperation.createFilePath(".jpg");

                    takeUploadFileDisplayBean = new UploadFileDisplayBean();
                    takeUploadFileDisplayBean.setFilePath(filePath);
                    takeUploadFileDisplayBean.setVideo(false);

                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, createUri(filePath));
                    startActivityForResult(takePictureIntent, REQUEST_PICTURE_CAPTURE);
                } else
                {
                    showToast("相机硬件错误");
                }
                break;
            case R.id.take_camera:
                // Returns before building the intent when a video is already in the grid, keeping
                // at most one video per post.
                if (haveVideo)
                {
                    showToast("一次发布只能有一个视频...");
                    return;
                }
                Intent takeVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                if (takeVideoIntent.resolveActivity(getPackageManager()) != null)
                {
                    // Recording is capped at 10 seconds, and quality 1 asks for high quality; the
                    // result is then compressed in onActivityResult.
                    takeVideoIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
                    takeVideoIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                    // When no recorder app exists, the click does nothing and shows no message.
                    startActivityForResult(takeVideoIntent, REQUEST_VIDEO_CAPTURE);
                }

                break;
            case R.id.select_local_picture:
                int maxSelectNum;
                int imagesType;
                // With a video already present, the gallery offers only images, so a second video
                // cannot be picked; otherwise it shows both images and videos.
                if (haveVideo)
                {
                    imagesType = PictureMimeType.ofImage();
                } else
                {
                    imagesType = PictureMimeType.ofAll();
                }
                // The list size includes the add cell, hence the +1. Example: five media items
                // plus the add cell make six entries, so 9 - 6 + 1 = 4 more can be picked,
                // bringing the total to nine.
                maxSelectNum = UPLOAD_MAX_FILE_SIZE - editUploadFileDisplayBeanList.size() + 1;
                // Only videos from 1 to 10 seconds long are listed, matching the recorder's limit.
                // The picked media comes back in onActivityResult under
                // REQUEST_LOCAL_PICTURE_CAPTURE.
                PictureSelector.create(EditGoodsActivity.this)
                        .openGallery(imagesType)// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                        .maxSelectNum(maxSelectNum)// 最大图片选择数量
                        .enablePreviewAudio(false) // 是否可播放音频
                        .isCamera(false)// 是否显示拍照按钮
                        .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                        .sizeMultiplier(0.5f)// glide 加载图片大小
                        .minimumCompressSize(100)// 小于100kb的图片不压缩
                        .synOrAsy(true)//同步true或异步false 压缩 默认同步
                        .videoMaxSecond(10)//显示多少秒以内的视频或音频也可适用
                        .videoMinSecond(1)//显示多少秒以上的视频或音频也可适用
                        .isDragFrame(false)
                        .forResult(REQUEST_LOCAL_PICTURE_CAPTURE);

                break;
        }
    }
}
