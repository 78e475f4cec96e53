/*
 * Fragment counterpart of the data-binding base activity. onCreateView takes the host activity as
 * context, replaces the RxJava container, fetches the preferences singleton, then asks the
 * subclass for its view before calling initView and initListener. It offers the same login-gated
 * navigation by class name, header building, reusable progress dialog, network-aware toasts, chat
 * launcher and analytics event helper. It does not register with ActivityManager or report
 * onResume and onPause to analytics.
 */
package com.ixdavo.infuneye.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import cn.xiaoneng.coreapi.ChatParamsBody;
import cn.xiaoneng.uiapi.Ntalker;

import com.ixdavo.infuneye.activity.LoginActivity;
import com.ixdavo.infuneye.entity.HeadEntity;
import com.ixdavo.infuneye.entity.TokenEntity;
import com.ixdavo.infuneye.ui.me.activity.XNChatActivity;
import com.ixdavo.infuneye.util.Md5Util;
import com.ixdavo.infuneye.util.StringHelper;
import com.ixdavo.infuneye.util.SysInfo;
import com.ixdavo.infuneye.util.UncacheSharedPreferencesManager;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseDatabindFragment extends Fragment implements View.OnClickListener {
   /** 上下文 */
   protected Context mContext;
   /** Rx资源管理器 */
   protected CompositeDisposable compositeDisposable;
   /** 缓存操作类 */
   protected UncacheSharedPreferencesManager setting;

   @Nullable
   @Override
   public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      super.onCreateView(inflater, container, savedInstanceState);
      // The host activity, which is available here because onCreateView runs only after attach.
      mContext = getActivity();
      // onCreateView runs again when a kept fragment rebuilds its view, for example when it comes
      // back from the back stack, so subscriptions tied to the old view are dropped before a new
      // container replaces it.
      if (compositeDisposable != null) {
         compositeDisposable.clear();
      }
      compositeDisposable = new CompositeDisposable();
      setting = UncacheSharedPreferencesManager.getInstance();
      // The content view is built before initView so the subclass can look up its widgets; both
      // init calls run before the view is attached to the container.
      View view = getContentView(inflater, container, savedInstanceState);
      initView();
      initListener();
      return view;
   }



   /**
    * 初始化view控件
    */
   protected abstract void initView();

   /**
    * 初始化监听器
    */
   protected abstract void initListener();

   @NonNull
   protected abstract View getContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

   /**
    * The container is cleared only here and on view re-creation, not in onDestroyView, so
    * subscriptions outlive a destroyed view until one of those happens.
    */
   @Override
   public void onDestroy() {
      super.onDestroy();
      if (compositeDisposable != null) {
         compositeDisposable.clear();
      }
   }

   private HeadEntity headEntity = new HeadEntity();
   private TokenEntity tokenEntity = new TokenEntity();

   /**
    * Same header building as the activity base, also overwriting one reused instance on each call.
    */
   protected HeadEntity getHeadEntity() {
      headEntity.setApp_version(SysInfo.getInstance().getVersionName());
      headEntity.setDevice_name(SysInfo.getInstance().getPhoneModel());
      headEntity.setDevice_id(Md5Util.getMD5Str(SysInfo.getInstance().getImei()));
      headEntity.setDevice_type(SysInfo.getInstance().getOsPlatform());
      headEntity.setSystem_version(SysInfo.getInstance().getOsVersion());
      tokenEntity.setUserId(setting.getUserId());
      tokenEntity.setAccessToken(setting.getUserToken());
      tokenEntity.setAccount(setting.getUserAccount());
      tokenEntity.setExpires("-1");
      tokenEntity.setExpireDate(setting.getExpDate());
      headEntity.setToken(tokenEntity);
      return headEntity;
   }

   /**
    * Unlike the activity version, this does not hide the keyboard. Its list includes MyActivity,
    * ConversationActivity and IntegralHistoryActivity, and a logged-out user is redirected to
    * LoginActivity with the extras kept.
    */
   protected void startActivity(Class<?> cls, @Nullable Bundle mBundle) {
      Intent mIntent = new Intent(mContext, cls);
      if (mBundle != null) {
         mIntent.putExtras(mBundle);
      }
      switch (cls.getSimpleName()) {
         case "CreateTeamActivity":
         case "MyTeamActivity":
         case "MyIntrestActivity":
         case "PublishSuccessActivity":
         case "SelectCateActivity":
         case "CommentsActivity":
         case "MessageActivity":
         case "MessageTipsActivity":
         case "ReplaceGoodsActivity":
         case "MyActivityList":
         case "MyActivity":
         case "InteraglChangeActivity":
         case "RankingsActivity":
         case "MyCollectionActivity":
         case "MyFansActivity":
         case "TeamDetailActivity":
         case "MyFocusActivity":
         case "NewFocusActivity":
         case "ProductCollectionActivity":
         case "SetNameActivity":
         case "SettingActivity":
         case "SystemMessageActivity":
         case "TeamStatusActivity":
         case "ConversationActivity":
         case "IntegralHistoryActivity":
            if (setting.isLoginStatu()) {
               startActivity(mIntent);
            } else {
               mIntent.setClass(mContext, LoginActivity.class);
               startActivity(mIntent);
            }
            break;
         default:
            startActivity(mIntent);
            break;
      }
   }

   /**
    * Uses Fragment.startActivityForResult, so the result comes back to this fragment's
    * onActivityResult; the login redirect uses plain startActivity and returns nothing.
    */
   protected void startActivityFroResult(Class<?> cls, @Nullable Bundle mBundle, int requestCode) {
      Intent mIntent = new Intent(mContext, cls);
      if (mBundle != null) {
         mIntent.putExtras(mBundle);
      }
      switch (cls.getSimpleName()) {
         case "CreateTeamActivity":
         case "MyTeamActivity":
         case "PublishSuccessActivity":
         case "SelectCateActivity":
         case "CommentsActivity":
         case "MessageActivity":
         case "ReplaceGoodsActivity":
         case "RankingsActivity":
         case "MessageTipsActivity":
         case "MyActivityList":
         case "MyCollectionActivity":
         case "MyFansActivity":
         case "TeamDetailActivity":
         case "MyFocusActivity":
         case "NewFocusActivity":
         case "ProductCollectionActivity":
         case "SetNameActivity":
         case "SettingActivity":
         case "SystemMessageActivity":
         case "TeamStatusActivity":
         case "ActivitiesListActivity":
            if (setting.isLoginStatu()) {
               startActivityForResult(mIntent, requestCode);
            } else {
               mIntent.setClass(mContext, LoginActivity.class);
               startActivity(mIntent);
            }
            break;
         default:
            startActivityForResult(mIntent, requestCode);
            break;
      }
   }

   private ProgressDialog progressDialog;

   public void showProgressDialog(String message) {
      if (progressDialog == null) {
         // Built once from the host activity at first show, then reused for later messages.
         progressDialog = new ProgressDialog(getActivity());
      }
      progressDialog.setCancelable(progressDialogCancelable);
      progressDialog.setMessage(message);
      progressDialog.show();
   }

   public void showProgressDialog(@StringRes int message) {
      if (progressDialog == null) {
         progressDialog = new ProgressDialog(getActivity());
      }
      progressDialog.setCancelable(progressDialogCancelable);
      progressDialog.setMessage(getString(message));
      progressDialog.show();
   }

   public void dismissProgressDialog() {
      if (progressDialog != null) {
         progressDialog.dismiss();
         // Resets to cancelable so a non-cancelable setting applies only up to the next dismiss.
         progressDialogCancelable = true;
      }
   }

   private boolean progressDialogCancelable = true;

   public void setProgressDialogCancelable(boolean cancelable) {
      this.progressDialogCancelable = cancelable;
   }

   /**
    * Same message mapping as the activity, shown through mContext; an empty message shows nothing.
    */
   protected void showToast(String msg) {
      if (!StringHelper.isEmpty(msg)) {
         if (msg.contains("Unable to resolve host")) {
            Toast.makeText(mContext, "当前网络不可用，请检查网络连接！", Toast.LENGTH_SHORT).show();
         } else if (msg.contains("timed out")) {
            Toast.makeText(mContext, "网络连接超时！", Toast.LENGTH_SHORT).show();
         } else if (msg.contains("Failed to connect")) {
            Toast.makeText(mContext, "当前网络不可用，请检查网络连接！", Toast.LENGTH_SHORT).show();
         } else {
            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
         }
      }
   }

   protected void showToast(@StringRes int msg) {
      Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
   }

   /**
    * Same fixed chat parameters as the activity version, except the name passed to startChat is
    * empty.
    */
   protected void stepIntoKeFu() {
      ChatParamsBody chatParamsBody = new ChatParamsBody();
      chatParamsBody.startPageTitle = "1111111女装/女士精品 - 服饰 - 搜索店铺 - ECMall演示站";
      chatParamsBody.startPageUrl = "http://img.meicicdn.com/p/51/050010/h-050010-1.jpg";
      chatParamsBody.itemparams.clientgoodsinfo_type = 0;
      chatParamsBody.itemparams.appgoodsinfo_type = 0;
      chatParamsBody.itemparams.goods_id = "ntalker_test";
      chatParamsBody.itemparams.clicktoshow_type = 1;
      Ntalker.getBaseInstance().startChat(mContext, "YOUR_NTALKER_SETTING_ID", "", chatParamsBody,
            XNChatActivity.class);
   }

   Map<String,String> map = new HashMap<>();
   /**
    * Unlike the activity version there is no label argument: event id and map key are value as
    * text with "1", sent with a count of 1.
    */
   public void coustomEventCount(int value){
      map.clear();
      map.put(String.valueOf(value),"1");
      MobclickAgent.onEventValue(mContext, String.valueOf(value), map,1);
   }
}
