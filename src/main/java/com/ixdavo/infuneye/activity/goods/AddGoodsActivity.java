/*
 * Runs the screen where a user composes a post: a title, body text, a team name, a category, an
 * optional brand and model, and a grid of photos and at most one video. onCreate reads the
 * AddGoodsEvent passed under USER, and its activity id picks the header text and which category
 * endpoint is queried. Media arrives through the capture screen, the crop step, the album picker
 * or the preview screen, all handled in onActivityResult, which refills the MediaAdapter and
 * records the grid in currentFocusView. Publishing runs checkForPublish and then a chain of Volley
 * callbacks: video first frame, video, photos, then publish. Each step stores the returned remote
 * URL in a field that publish later reads. On success the goods id and group id are returned to
 * the caller and the screen closes.
 */
package com.ixdavo.infuneye.activity.goods;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.PreviewActivity;
import com.dmcbig.mediapicker.entity.Media;
import com.dmcbig.mediapicker.utils.FileUtils;
import com.ixdavo.infuneye.R;
import com.ixdavo.infuneye.activity.base.BaseActivity;
import com.ixdavo.infuneye.adapter.MediaAdapter;
import com.ixdavo.infuneye.model.AddGoodsResult;
import com.ixdavo.infuneye.model.Category;
import com.ixdavo.infuneye.model.CategoryParent;
import com.ixdavo.infuneye.model.Trademark;
import com.ixdavo.infuneye.util.CommonUtil;
import com.ixdavo.infuneye.util.DensityUtil;
import com.ixdavo.infuneye.util.JsonUtil;
import com.ixdavo.infuneye.util.PromptUtil;
import com.ixdavo.infuneye.view.LoadingDialog;
import com.ixdavo.infuneye.view.SelectCategoryPopupWindow;
import com.ixdavo.infuneye.view.SelectMediaPopupWindow;
import com.ixdavo.infuneye.volley.FileUploadEntity;
import com.ixdavo.infuneye.volley.FileUploadRequest;
import com.ixdavo.infuneye.volley.VolleyRequest;
import com.ixdavo.infuneye.volley.VolleyResponse;
import com.ixdavo.infuneye.volley.VolleyUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.cordova.event.AddGoodsEvent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AddGoodsActivity extends BaseActivity implements AdapterView.OnItemClickListener, SelectMediaPopupWindow.OnSelectMediaListener {
    /**
     * Permission request code, used only by requestPermissions and onRequestPermissionsResult. It
     * shares the value 0 with TAKE_PHOTO_OR_SHOOT_VIDEO without conflict, because permission
     * results and activity results arrive through separate callbacks. The activity request codes 0
     * to 4 must stay distinct from one another, since onActivityResult switches on them.
     */
    private final int REQUEST_CAMERA_AND_WRITE_EXTERNAL_STORAGE = 0;
    private final int TAKE_PHOTO_OR_SHOOT_VIDEO = 0;  //take photo or shoot
    private final int SELECT_IMAGE_VIDEO_FROM_ALBUM = 1; //select image video
    private final int PREVIEW_PHOTO_VIDEO = 2;  //PREVIEW image video
    private final int CROP_PHOTO = 3;  //crop photo
    private final int TRADEMARK = 4;  //trademark


    @BindView(R.id.header_title)
    TextView headerTitle;
    @BindView(R.id.ed_title)
    EditText edTitle;
    @BindView(R.id.ed_content)
    EditText edContent;
    @BindView(R.id.tv_selected_category)
    TextView tvSelectedCategory;
    @BindView(R.id.bottomer)
    View bottomer;
    @BindView(R.id.media_container)
    GridView mediaContainer;
    @BindView(R.id.ll_trademark)
    View llTradeMark;
    @BindView(R.id.tv_selected_trademark)
    TextView tvSelectedTradeMark;
    @BindView(R.id.ll_model)
    View llModel;
    @BindView(R.id.ed_model)
    EditText edModel;
    @BindView(R.id.img_other_things)
    ImageView imgOtherThings;
    @BindView(R.id.ed_legion_name)
    EditText edLegionName;

    private SelectCategoryPopupWindow scpw;
    private MediaAdapter adapter;
    /**
     * The last form field the user left, compared by reference in checkForPublish so that field is
     * validated first. It is set when the content or team-name editor loses focus, and when media
     * is added or replaced. The title editor sets it only when losing focus also generates a
     * default team name.
     */
    private Object currentFocusView;
    /**
     * Local paths of the non-video media to upload, rebuilt on every publish attempt from the
     * adapter's selection.
     */
    private List<String> photos;  //upload file path
    /**
     * Raw response body of the photo upload, sent as the "pictures" parameter. When several photos
     * go up at once it is treated as a comma-separated list.
     */
    private String photosRemoteUrl;  //return remote url
    /**
     * Cover image URL sent as "pic": the first entry of photosRemoteUrl, or all of it when only
     * one photo was uploaded.
     */
    private String firstPhotoRemoteUrl; //when upload photos multi, the first photo remoteurl
    private String title;
    private String content;

    private List<Category> categories;
    private Category category;
    private SelectMediaPopupWindow smpw;
    /**
     * Target file returned by FileUtils.cropPhoto when the crop screen is launched. It is read
     * back when the CROP_PHOTO result arrives.
     */
    private File croppingPhoto;
    /**
     * Local path of the selected video. uploadVideoFirtFrame reads it to make a thumbnail, and
     * uploadVideo reads it to upload the file.
     */
    private String videoUrl;
    private String videoRemoteUrl;
    private String videoFirstFrameRemoteUrl;

    /**
     * One dialog shared by the whole publish chain. checkForPublish opens it; it is closed by any
     * upload error or by the publish response.
     */
    private LoadingDialog loadingDialog;
    /**
     * Context passed in by the caller. onCreate dereferences it without a null check, so the USER
     * extra must always be supplied.
     */
    private AddGoodsEvent user;
    private Trademark trademark;
    private String model;

    /**
     * Intent extra keys: USER is read in onCreate, and GOODS_ID and GROUP_ID carry the result back
     * after a successful publish.
     */
    public static final String GROUP_ID = "groupId";
    public static final String USER = "user";
    public static final String GOODS_ID = "goodsId";
    private String legionName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_goods);
        // Views must be bound before any listener below touches them. The EventBus registration is
        // undone in onDestroy.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        user = getIntent().getParcelableExtra(USER);
        // An empty activity id selects the general posting mode; a non-empty one selects activity
        // posting. This choice also decides which category endpoint queryCategoryList calls.
        headerTitle.setText(TextUtils.isEmpty(user.getActiveId()) ? "发布内容" : "发布趣物");
        adapter = new MediaAdapter(this);
        mediaContainer.setAdapter(adapter);
        mediaContainer.setOnItemClickListener(this);
        //生成默认小队名称
        edTitle.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String name = CommonUtil.getEditTextContent(edLegionName);
                    if (TextUtils.isEmpty(name)) {
                        name = CommonUtil.getEditTextContent(edTitle);
                        if (!TextUtils.isEmpty(name)) {
                            StringBuilder sb = new StringBuilder();
                            sb.append(user.getUserName()).append(":").append(name);
                            name = (sb.length() > 17) ? sb.substring(0, 17) : sb.toString();
                            name += "的小队";
                            edLegionName.setText(name);
                            // setSelection throws if the index is beyond the text the field
                            // actually holds, so a failure is only logged and the default text
                            // stays.
                            try {
                                edLegionName.setSelection(name.length());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Recorded only when a default name was generated, so checkForPublish
                            // then starts by re-checking the title.
                            currentFocusView = edTitle;
                        }
                    }
                }
            }
        });
        edContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    currentFocusView = edContent;
                }
            }
        });
        // A team name supplied by the caller is shown and locked. Because the field is then
        // non-empty, the title listener above never overwrites it.
        String name = user.getTeamName();
        if (!TextUtils.isEmpty(name)) {
            edLegionName.setText(name);
            edLegionName.setEnabled(false);
        } else {
            edLegionName.setEnabled(true);
        }
        edLegionName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    currentFocusView = edLegionName;
                }
            }
        });
        // Categories are prefetched silently, so the first tap on the category row can usually
        // open the popup without waiting.
        queryCategoryList(false);
    }

    private void queryCategoryList(boolean showCategories) {
        // An empty activity id selects the general category list; otherwise the activity-specific
        // list is fetched with that id.
        if (TextUtils.isEmpty(user.getActiveId())) {
            searchCategory(showCategories);
        } else {
            searchActCategory(showCategories);
        }
    }

    /**
     * Fetches the general category list. When show is true, a loading dialog is shown and the
     * popup opens once data arrives. A null parse result or an empty categoryParentList leaves
     * categories untouched, so a later tap on the category row triggers a new query. Errors only
     * close the dialog.
     */
    private void searchCategory(final boolean show) {
        VolleyRequest request = VolleyRequest.post("merchandise/searchCategoryAjax.json", null, new VolleyResponse() {
            @Override
            public void onStart() {
                super.onStart();
                if (show) {
                    loadingDialog = PromptUtil.showLoadingDialog(AddGoodsActivity.this);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                PromptUtil.closeLoadingDialog(loadingDialog);
            }

            @Override
            public void onResponse(String response) {
                PromptUtil.closeLoadingDialog(loadingDialog);
                CategoryParent result = JsonUtil.parseToObject(response, CategoryParent.class);
                if (result != null) {
                    if (result.categoryParentList != null && !result.categoryParentList.isEmpty()) {
                        categories = result.categoryParentList;
                        if (show) {
                            showCategories();
                        }
                    }
                }
            }
        });
        request.setTag(this);
        VolleyUtil.getInstance().addRequest(request);
    }

    /**
     * Same flow as searchCategory, but sends activeId and takes categories from the categoryList
     * field of the response instead of categoryParentList.
     */
    private void searchActCategory(final boolean show) {
        Map<String, String> params = new HashMap<>();
        params.put("activeId", user.getActiveId());
        VolleyRequest request = VolleyRequest.post("merchandise/searchActCategoryAjax.json", params, new VolleyResponse() {
            @Override
            public void onStart() {
                super.onStart();
                if (show) {
                    loadingDialog = PromptUtil.showLoadingDialog(AddGoodsActivity.this);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                PromptUtil.closeLoadingDialog(loadingDialog);
            }

            @Override
            public void onResponse(String response) {
                PromptUtil.closeLoadingDialog(loadingDialog);
                CategoryParent result = JsonUtil.parseToObject(response, CategoryParent.class);
                if (result != null) {
                    if (result.categoryList != null && !result.categoryList.isEmpty()) {
                        categories = result.categoryList;
                        if (show) {
                            showCategories();
                        }
                    }
                }
            }
        });
        request.setTag(this);
        VolleyUtil.getInstance().addRequest(request);

    }

    private void showCategories() {
        // The keyboard is hidden first so it does not sit over the bottom popup. Any popup already
        // showing is dismissed so only one is on screen.
        hideSoftKeyboard();
        if (scpw != null && scpw.isShowing()) {
            scpw.dismiss();
        }
        // The current category is passed in so the popup can reflect the existing choice. A null
        // choice from the popup resets the label to its default text.
        scpw = new SelectCategoryPopupWindow(this, categories, category, new SelectCategoryPopupWindow.OnClickOkListener() {
            @Override
            public void onClickOK(Category category) {
                AddGoodsActivity.this.category = category;
                tvSelectedCategory.setText(category == null ? "选择" : category.getCatName());
            }
        });
        scpw.showAtLocation(bottomer, Gravity.BOTTOM, 0, 0);
    }

    @OnClick({R.id.header_left_icon, R.id.header_right_text, R.id.ll_category, R.id.ll_other_things, R.id.ll_trademark})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_left_icon:
                finish();
                break;
            // Publishing is refused up front when there is no network, before any validation or
            // upload starts.
            case R.id.header_right_text:
                if (!CommonUtil.isNetworkConnected(this)) {
                    PromptUtil.toast(this, R.string.network_is_not_ok);
                    return;
                }
                checkForPublish();
                break;

            case R.id.ll_category:
                // With no categories loaded yet, the query runs with show = true, and the popup
                // opens from the response callback instead.
                if (categories == null || categories.isEmpty()) {
                    queryCategoryList(true);
                } else {
                    showCategories();
                }
                break;
            case R.id.ll_other_things:
                // Toggles the optional brand/model section. Collapsing it also clears the chosen
                // brand, the model text and the brand label, so hidden values are never published.
                // The arrow icon's width and height are swapped between wrap_content and 25dp
                // along with the image.
                if (llTradeMark.getVisibility() == View.VISIBLE) {
                    llModel.setVisibility(View.GONE);
                    trademark = null;
                    edModel.setText("");
                    llTradeMark.setVisibility(View.GONE);
                    tvSelectedTradeMark.setText("选择");
                    ViewGroup.LayoutParams llp = imgOtherThings.getLayoutParams();
                    llp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    llp.height = DensityUtil.dip2px(this, 25);
                    imgOtherThings.setImageResource(R.drawable.arrow_right);
                    imgOtherThings.setLayoutParams(llp);
                } else {
                    llTradeMark.setVisibility(View.VISIBLE);
                    llModel.setVisibility(View.VISIBLE);
                    ViewGroup.LayoutParams llp = imgOtherThings.getLayoutParams();
                    llp.width = DensityUtil.dip2px(this, 25);
                    llp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    imgOtherThings.setImageResource(R.drawable.arrow_bottom);
                    imgOtherThings.setLayoutParams(llp);
                }
                break;
            case R.id.ll_trademark:
                // The brand list is filtered by category code, so a category must be chosen first.
                // The chosen brand comes back through onActivityResult under TRADEMARK.
                if (category == null) {
                    PromptUtil.toast(this, "请选择分类");
                } else {
                    startActivityForResult(new Intent(this, TrademarkListActivity.class).putExtra("catCode", category.getCatCode()), TRADEMARK);
                }
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // An item with a non-zero resourceId is handled as the entry for adding media and opens
        // the capture/album popup. Any other item opens the preview screen at the tapped position,
        // with the whole current selection.
        Media media = (Media) parent.getItemAtPosition(position);
        if (media == null) {
            return;
        }
        if (media.resourceId != 0) {
            hideSoftKeyboard();
            if (smpw != null && smpw.isShowing()) {
                smpw.dismiss();
            }
            smpw = new SelectMediaPopupWindow(this, this);
            smpw.showAtLocation(bottomer, Gravity.BOTTOM, 0, 0);
        } else {
            // The preview screen reports back under PREVIEW_PHOTO_VIDEO, and its result replaces
            // the adapter's list.
            startActivityForResult(new Intent(this, PreviewActivity.class)
                    .putParcelableArrayListExtra("pre_raw_List", adapter.getSelected())
                    .putExtra("max_select_count", 10)
                    .putExtra("pre_position", position)
                    , PREVIEW_PHOTO_VIDEO);
        }
    }

    @Override
    public void onTakePhotoOrShootVideo() {
        // Capture starts at once only if every permission is already held. Otherwise a request is
        // issued, and onRequestPermissionsResult starts capture once all are granted.
        if (mayRequestCamera()) {
            takePhotoOrShootVideo();
        }
    }

    @Override
    public void onLocalAlbum() {
        // The picker is capped at 10 items and 10 * 1024 * 1024 = 10485760 bytes. It is pre-filled
        // with the current selection, and its result replaces the adapter list as a whole.
        Intent intent = new Intent(this, PickerActivity.class);
        intent.putExtra("select_mode", 101);
        intent.putExtra("max_select_size", 10 * 1024 * 1024L);
        intent.putExtra("max_select_count", 10);
        intent.putExtra("default_list", adapter.getSelected());
        startActivityForResult(intent, SELECT_IMAGE_VIDEO_FROM_ALBUM);
    }

    private void checkForPublish() {
        // The field the user last worked on is validated first, so its error is the one shown.
        // Every check is then repeated in a fixed order regardless.
        if (currentFocusView == edTitle) {  //用户在写标题
            title = CommonUtil.getEditTextContent(edTitle);
            if (TextUtils.isEmpty(title)) {
                PromptUtil.toast(this, "请填写标题");
                return;
            }
            if (title.length() > 30) {
                PromptUtil.toast(this, "标题不能超过30个字");
                return;
            }
        } else if (currentFocusView == edContent) { //用户在写内容
            content = CommonUtil.getEditTextContent(edContent);
            if (TextUtils.isEmpty(content)) {
                PromptUtil.toast(this, "请填写内容");
                return;
            }
        } else if (currentFocusView == edLegionName) {
            legionName = CommonUtil.getEditTextContent(edLegionName);
            if (TextUtils.isEmpty(legionName)) {
                PromptUtil.toast(this, "请填写小队名称");
                return;
            }
            if (legionName.length() > 20) {
                PromptUtil.toast(this, "小队名称不能超过20个字");
                return;
            }
        } else if (currentFocusView == mediaContainer) {
            // Video items (mediaType 3) are skipped here. Only images count toward the one-photo
            // minimum and the QR-code check.
            List<Media> selected = adapter.getSelected();
            photos = new ArrayList<>();
            for (Media media : selected) {
                if (media.mediaType == 3) {
                    continue;
                }
                if (media.containsQRCode) {
                    PromptUtil.toast(this, R.string.picture_contains_qr_code);
                    return;
                }
                photos.add(media.getUploadFilePath());

            }
            if (photos.isEmpty()) {
                PromptUtil.toast(this, "请至少上传一张图片");
                return;
            }
        }
        // Full validation in order: title of 1 to 30 characters, non-empty content, at least one
        // image and no image flagged with a QR code, a chosen category, a team name of 1 to 20
        // characters, and a model of at most 10 characters when the brand section is open. The
        // first failure toasts and aborts.
        title = CommonUtil.getEditTextContent(edTitle);
        if (TextUtils.isEmpty(title)) {
            PromptUtil.toast(this, "请填写标题");
            return;
        }
        if (title.length() > 30) {
            PromptUtil.toast(this, "标题不能超过30个字");
            return;
        }
        content = CommonUtil.getEditTextContent(edContent);
        if (TextUtils.isEmpty(content)) {
            PromptUtil.toast(this, "请填写内容");
            return;
        }
        Media video = null;
        List<Media> selected = adapter.getSelected();
        photos = new ArrayList<>();
        // The selection is split into image paths and a single video. If several video items were
        // selected, the last one seen is the one kept.
        for (Media media : selected) {
            if (media.mediaType == 3) {
                video = media;
                continue;
            }
            if (media.containsQRCode) {
                PromptUtil.toast(this, R.string.picture_contains_qr_code);
                return;
            }
            photos.add(media.getUploadFilePath());
        }
        if (photos.isEmpty()) {
            PromptUtil.toast(this, "请至少上传一张图片");
            return;
        }
        if (category == null) {
            PromptUtil.toast(this, "请选择分类");
            return;
        }
        legionName = CommonUtil.getEditTextContent(edLegionName);
        if (TextUtils.isEmpty(legionName)) {
            PromptUtil.toast(this, "请填写小队名称");
            return;
        }
        if (legionName.length() > 20) {
            PromptUtil.toast(this, "小队名称不能超过20个字");
            return;
        }
        // With the brand section hidden, the brand and model are cleared so publish sends empty
        // strings for them.
        if (llTradeMark.getVisibility() == View.VISIBLE) {
            model = CommonUtil.getEditTextContent(edModel);
            if (!TextUtils.isEmpty(model) && model.length() > 10) {
                PromptUtil.toast(this, "型号不能超过10个字");
                return;
            }
        } else {
            trademark = null;
            model = "";
        }
        // The dialog is opened here. The upload callbacks' onStart opens a new one only if this
        // one is no longer showing.
        loadingDialog = PromptUtil.showLoadingDialog(AddGoodsActivity.this);
        //检查是否有视频
        if (video != null) {
            // With a video, the chain runs first frame, then video, then photos, then publish.
            // Without one it starts at the photos.
            videoUrl = video.path;
            uploadVideoFirtFrame();
        } else {
            uploadPictures();
        }
    }

    /**
     * Makes a MINI_KIND thumbnail of the video and saves it via FileUtils.saveBitmap. If saving
     * yields no file, the video is dropped entirely and the chain continues with photos, or
     * publishes directly if there are none. Otherwise the frame goes to the photo endpoint under
     * the "photos" part. Its raw response body is kept as the first-frame URL, and then the video
     * itself is uploaded.
     */
    private void uploadVideoFirtFrame() {
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoUrl, MediaStore.Images.Thumbnails.MINI_KIND);
        File file = FileUtils.saveBitmap(this, bitmap); //get video first frame
        if (file == null) { //if saveBitmap fail
            if (photos != null && !photos.isEmpty()) {
                uploadPictures();
            } else {
                publish();
            }
        } else {
            FileUploadEntity entity = new FileUploadEntity();
            entity.addFile("photos", file);
            FileUploadRequest fur = new FileUploadRequest("merchandise/uploadPic.json", entity, new VolleyResponse() {
                @Override
                public void onStart() {
                    super.onStart();
                    if (loadingDialog == null || !loadingDialog.isShowing()) {
                        loadingDialog = PromptUtil.showLoadingDialog(AddGoodsActivity.this);
                    }
                }

                @Override
                public void onErrorResponse(VolleyError error) {
                    PromptUtil.closeLoadingDialog(loadingDialog);
                    PromptUtil.toast(AddGoodsActivity.this, R.string.upload_fail);
                }

                @Override
                public void onResponse(String response) {
                    videoFirstFrameRemoteUrl = response;
                    uploadVideo();
                }
            });
            fur.setTag(this);
            VolleyUtil.getInstance().addRequest(this, fur);
        }
    }

    /**
     * Uploads the video file under the "video" part and keeps the raw response body as
     * videoRemoteUrl. It then continues to the photos, or publishes if there are none. No onStart
     * override is needed because the dialog from the earlier step is still showing. A failure
     * closes it and stops the chain.
     */
    private void uploadVideo() {
        FileUploadEntity entity = new FileUploadEntity();
        entity.addFile("video", new File(videoUrl));
        FileUploadRequest fur = new FileUploadRequest("merchandise/uploadVid.json", entity, new VolleyResponse() {
            @Override
            public void onErrorResponse(VolleyError error) {
                PromptUtil.closeLoadingDialog(loadingDialog);
                PromptUtil.toast(AddGoodsActivity.this, R.string.upload_fail);
            }

            @Override
            public void onResponse(String response) {
                videoRemoteUrl = response;
                if (photos == null || photos.isEmpty()) {
                    publish();
                } else {
                    uploadPictures();
                }
            }
        });
        fur.setTag(this);
        VolleyUtil.getInstance().addRequest(this, fur);
    }

    /**
     * Sends every image path in one multipart request, all under the repeated "photos" part. For
     * more than one photo the response is split on commas and its first entry becomes the cover.
     * Example: two photos with response "a,b" give pic "a" and pictures "a,b". With one photo the
     * whole body is used for both.
     */
    private void uploadPictures() {
        FileUploadEntity entity = new FileUploadEntity();
        for (String photo : photos) {
            entity.addFile("photos", new File(photo));
        }
        FileUploadRequest fur = new FileUploadRequest("merchandise/uploadPic.json", entity, new VolleyResponse() {
            @Override
            public void onStart() {
                super.onStart();
                if (loadingDialog == null || !loadingDialog.isShowing()) {
                    loadingDialog = PromptUtil.showLoadingDialog(AddGoodsActivity.this);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                PromptUtil.closeLoadingDialog(loadingDialog);
                PromptUtil.toast(AddGoodsActivity.this, R.string.upload_fail);
            }

            @Override
            public void onResponse(String response) {
                photosRemoteUrl = response;
                if (photos.size() > 1) { //when upload multi photos, get the first photo remote url
                    String[] urls = photosRemoteUrl.split(",");
                    if (urls.length >= 1) {
                        firstPhotoRemoteUrl = urls[0];
                    }
                } else {
                    firstPhotoRemoteUrl = photosRemoteUrl;
                }
                publish();
            }
        });
        fur.setTag(this);
        VolleyUtil.getInstance().addRequest(this, fur);
    }

    /**
     * Sends the post using the URLs stored by the upload steps. videopic and video stay null in
     * the map when no video was uploaded in this activity. category is non-null here because
     * checkForPublish requires it before any upload starts.
     */
    private void publish() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", user.getUserId());
        params.put("activeId", user.getActiveId());
        params.put("title", title);
        params.put("contentM", content);
        params.put("videopic", videoFirstFrameRemoteUrl);
        params.put("video", videoRemoteUrl);
        params.put("pic", firstPhotoRemoteUrl);
        params.put("pictures", photosRemoteUrl);
        params.put("catCode", category.getCatCode());
        params.put("catName", category.getCatName());
        params.put("brandId", trademark == null ? "" : trademark.getId());
        params.put("brandName", trademark == null ? "" : trademark.getBrandName());
        params.put("modelType", model);
        params.put("groupName", legionName);
        params.put("teamId", user.getTeamId());
        VolleyRequest request = VolleyRequest.post("merchandise/addGoods.json", params, new VolleyResponse() {
            @Override
            public void onErrorResponse(VolleyError error) {
                PromptUtil.closeLoadingDialog(loadingDialog);
                PromptUtil.toast(AddGoodsActivity.this, R.string.add_fail);
            }

            @Override
            public void onResponse(String response) {
                PromptUtil.closeLoadingDialog(loadingDialog);
                AddGoodsResult data = JsonUtil.parseToObject(response, AddGoodsResult.class);
                if (data != null && data.check()) {
                    setResult(RESULT_OK, new Intent()
                            .putExtra(GOODS_ID, data.getGoodsId())
                            .putExtra(GROUP_ID, data.getGroupId()));
                    finish();
                }
            }
        });
        request.setTag(this);
        VolleyUtil.getInstance().addRequest(this, request);
    }

    private void takePhotoOrShootVideo() {
        // At 9 or more photos, the capture screen is told to allow video only, and the user is
        // told why.
        Intent takePhotoOrShootVideoIntent = new Intent(this, TakePhotoAndShootVideoActivity.class);
        if (adapter.getPhotoCount() >= 9) {
            PromptUtil.toast(this, R.string.msg_amount_limit_only_sheet_video);
            takePhotoOrShootVideoIntent.putExtra("operation", "operationOnlyShootVideo");
        }
        startActivityForResult(takePhotoOrShootVideoIntent, TAKE_PHOTO_OR_SHOOT_VIDEO);

    }

    private boolean mayRequestCamera() {
        // Below Android 6.0 permissions are granted at install time, so true is returned directly.
        // Otherwise every missing permission among camera, audio and storage is requested in one
        // call, and false defers capture to the permission callback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissions = new ArrayList<>();
            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.CAMERA);
            }
            if (checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.RECORD_AUDIO);
            }
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (!permissions.isEmpty()) {
                requestPermissions(permissions.toArray(new String[permissions.size()]), REQUEST_CAMERA_AND_WRITE_EXTERNAL_STORAGE);
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Capture resumes only if every requested permission was granted. An empty grantResults
        // array, as when the request is interrupted, counts as a denial. A denial does nothing
        // further.
        if (requestCode == REQUEST_CAMERA_AND_WRITE_EXTERNAL_STORAGE) {
            boolean granted = true;
            if (grantResults.length > 0) {
                for (int item : grantResults) {
                    if (item != PackageManager.PERMISSION_GRANTED) {
                        granted = false;
                        break;
                    }
                }
            } else {
                granted = false;
            }
            if (granted) {
                takePhotoOrShootVideo();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each case handles the request code it was launched with. A cancelled or empty result
        // leaves the media grid and the brand choice unchanged.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case TAKE_PHOTO_OR_SHOOT_VIDEO:
                if (resultCode != RESULT_OK) {
                    return;
                }
                if (data == null) {
                    return;
                }
                Media photo = data.getParcelableExtra("photo");
                Media video = data.getParcelableExtra("video");
                // A captured photo is not added directly. It goes through the crop screen first,
                // and the cropped file is added under CROP_PHOTO. A captured video is added as is.
                if (photo != null) {
                    croppingPhoto = FileUtils.cropPhoto(this, photo, CROP_PHOTO);
                } else if (video != null) {
                    adapter.add(video);
                    currentFocusView = mediaContainer;
                }
                break;
            case SELECT_IMAGE_VIDEO_FROM_ALBUM:
            case PREVIEW_PHOTO_VIDEO:
                // The picker and preview screens report a selection with this custom result code
                // instead of RESULT_OK. Any other code keeps the current list.
                if (resultCode == 19901026) {
                    List<Media> list = data.getParcelableArrayListExtra("select_result");
                    adapter.setList(list);
                    currentFocusView = mediaContainer;
                }
                break;
            case CROP_PHOTO:
                if (resultCode == RESULT_OK && data != null) {
                    // The crop target file must exist before it is wrapped in a Media, using its
                    // path, name and length, and added to the grid.
                    if (croppingPhoto != null && croppingPhoto.exists()) {
                        adapter.add(new Media(croppingPhoto.getPath(), croppingPhoto.getName(), 0L, 1
                                , croppingPhoto.length(), 0, ""));
                        currentFocusView = mediaContainer;
                    }
                }
                break;
            case TRADEMARK:
                if (resultCode == RESULT_OK && data != null) {
                    // The chosen brand is returned under "brand". After it is stored and shown,
                    // the keyboard opens on the model field, the next input in that section.
                    Trademark trademark = data.getParcelableExtra("brand");
                    if (trademark != null) {
                        this.trademark = trademark;
                        tvSelectedTradeMark.setText(this.trademark.getBrandName());
                        showKeyboard(edModel);
                    }
                }
                break;
        }
    }

    //===============================================================EventBus===========================================

    @Subscribe
    public void onCheckQrCodeResult(String error) {
        // EventBus subscriber for String events. Any non-empty string posted while this activity
        // is registered is shown as a toast.
        if (!TextUtils.isEmpty(error)) {
            PromptUtil.toast(this, error);
        }
    }

    //===============================================================Life===============================================
    @Override
    public void onDestroy() {
        // Undoes the registration made in onCreate so the destroyed activity stops receiving
        // events.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
