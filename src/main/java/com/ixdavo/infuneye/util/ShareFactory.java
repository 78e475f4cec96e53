/*
 * Opens a Umeng share board for a web link and handles the outcome through a UMShareListener that
 * each constructor builds. showShareUrl hands that listener and the board config to a ShareAction.
 * When a share succeeds and the request objects are set, the listener records which platform was
 * used in commonParamsDto, serializes requestDto into the "yfy_data" map entry and posts it to
 * goodsShare. A reply with status 0 or 2001 then sends the SHARE_SUCCESS broadcast. Otherwise the
 * outcome is only shown as a toast.
 */
package com.ixdavo.infuneye.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.ixdavo.infuneye.dto.CommonParamsDto;
import com.ixdavo.infuneye.dto.RequestDto;
import com.ixdavo.infuneye.entity.CodeResult;
import com.ixdavo.infuneye.network.ApiManager;
import com.ixdavo.infuneye.viewObject.ApiResponseBody;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class ShareFactory {

    /**
     * Assigned in either constructor and passed as the ShareAction callback, so share results
     * always come back through it.
     */
    UMShareListener shareListener;
    Context context;
    /**
     * Shared by every board this instance opens; the constructors hide its page indicator.
     */
    ShareBoardConfig config = new ShareBoardConfig();
    /**
     * Reused for each report and cleared first, so it only ever holds the single "yfy_data" entry.
     */
    HashMap<String, String> hashMap = new HashMap<>();
    RequestDto requestDto;
    CommonParamsDto commonParamsDto;
    //分享类型 1：只提示分享结果 其他：分享后请求接口
    private int type;

    /**
     * In this constructor the request objects stay null, so only the toast messages are possible
     * whatever the type.
     */
    public ShareFactory(Context context, int type) {
        this.context = context;
        this.type = type;
        config.setIndicatorVisibility(false);
        shareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                // With this constructor requestDto and commonParamsDto stay null, so without them
                // a successful share only shows the success toast.
                if (ShareFactory.this.type != 1 && commonParamsDto != null && requestDto != null) {
                    // Platform names map to share-way codes: "qq" gives "2", "wxsession" gives
                    // "1", and any other name, for example the WeChat moments platform, gives "0".
                    if (platform.getName().equals("qq")) {
                        commonParamsDto.setShareWay("2");
                    } else if (platform.getName().equals("wxsession")) {
                        commonParamsDto.setShareWay("1");//1=分享到微信好友，2=分享到QQ好友，0=其他（微信朋友圈）
                    } else {
                        commonParamsDto.setShareWay("0");
                    }
                    requestDto.setYfy_body(commonParamsDto);
                    hashMap.clear();
                    // The body is set on requestDto before serializing, so the JSON carries the
                    // share way chosen just above.
                    hashMap.put("yfy_data", JsonUtils.getJsonFromObject(requestDto));
                    requestToServer(hashMap);
                } else {
                    Toast.makeText(ShareFactory.this.context, " 分享成功啦", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                Toast.makeText(ShareFactory.this.context, " 分享失败啦" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                Toast.makeText(ShareFactory.this.context, " 分享取消了", Toast.LENGTH_SHORT).show();
            }
        };
    }

    /**
     * The type field is not set here, so it keeps its default of 0 and every successful share is
     * reported to the server instead of showing a toast.
     */
    public ShareFactory(Context context, RequestDto requestDto, CommonParamsDto commonParamsDto) {
        this.context = context;
        this.requestDto = requestDto;
        this.commonParamsDto = commonParamsDto;
        config.setIndicatorVisibility(false);
        shareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                // With type still 0 this test always passes, so the else branch with the success
                // toast does not run for this constructor.
                if (ShareFactory.this.type != 1) {
                    if (platform.getName().equals("qq")) {
                        ShareFactory.this.commonParamsDto.setShareWay("2");
                    } else if (platform.getName().equals("wxsession")) {
                        ShareFactory.this.commonParamsDto.setShareWay("1");//1=分享到微信好友，2=分享到QQ好友，0=其他（微信朋友圈）
                    } else {
                        ShareFactory.this.commonParamsDto.setShareWay("0");
                    }
                    ShareFactory.this.requestDto.setYfy_body(ShareFactory.this.commonParamsDto);
                    hashMap.clear();
                    hashMap.put("yfy_data", JsonUtils.getJsonFromObject(ShareFactory.this.requestDto));
                    requestToServer(hashMap);
                } else {
                    Toast.makeText(ShareFactory.this.context, " 分享成功啦", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                Toast.makeText(ShareFactory.this.context, " 分享失败啦" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                Toast.makeText(ShareFactory.this.context, " 分享取消了", Toast.LENGTH_SHORT).show();
            }
        };
    }

    /**
     * The context is cast to Activity, so this needs an Activity context. The title is used as
     * both title and description, and imgPath becomes the thumbnail; the board offers WeChat,
     * WeChat moments and QQ.
     */
    public void showShareUrl(String imgPath, String title, String shareUrl) {
        final SHARE_MEDIA[] displaylist = new SHARE_MEDIA[]{SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,
                SHARE_MEDIA.QQ};
        UMImage umImage = new UMImage(this.context, imgPath);
        UMWeb web = new UMWeb(shareUrl);
        web.setTitle(title);//标题
        web.setThumb(umImage);  //缩略图
        web.setDescription(title);//描述
        new ShareAction((Activity) this.context).withMedia(web)
                .setDisplayList(displaylist)
                .setCallback(this.shareListener).open(this.config);
    }


    /**
     * 请求服务器——分享后
     */
    private void requestToServer(HashMap<String, String> hashMap) {
        // The request runs on the io scheduler and its reply is handled on the main thread, so the
        // broadcast and any UI work happen there.
        Observable<ApiResponseBody<CodeResult>> observable = ApiManager.getGoodsApi().goodsShare(hashMap);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponseBody<CodeResult>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ApiResponseBody<CodeResult> mCodeResult) {
                        DebugLog.i("sjz==fx=" + mCodeResult.toString());
                        // Both status 0 and status 2001 count as success here; any other status,
                        // or an error handled by the empty onError, sends no broadcast.
                        if (mCodeResult.getYfy_check().getStatus() == 0 ||
                                mCodeResult.getYfy_check().getStatus() == 2001) {
                            sendLoginSuccessBroadcast();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 分享成功后 发送广播
     */
    private void sendLoginSuccessBroadcast() {
        Intent intent = new Intent();
        // Receivers must register for this exact action string to hear that a reported share
        // succeeded.
        intent.setAction("android.intent.action.infuneye.SHARE_SUCCESS");
        context.sendBroadcast(intent);
    }

    /**
     * Names are compared ignoring case: "sina" gives 新浪微博, "wechat" or "wxcircle" gives 微信, and
     * any other name, including unknown ones, falls back to "QQ".
     */
    private String getText(String name) {
        String string = "QQ";
        if (name.equalsIgnoreCase("sina")) {
            string = "新浪微博";
        } else if (name.equalsIgnoreCase("wechat") || name.equalsIgnoreCase("wxcircle")) {
            string = "微信";
        }
        return string;
    }

}
