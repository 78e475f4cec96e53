/*
 * Base activity for data-binding screens. onCreate fixes the setup order: full-screen hook, layout
 * binding from getContentViewId, status bar colour, RxJava container, preferences singleton and
 * ActivityManager registration, and only then the subclass initView and initListener. The
 * navigation helpers match the target's simple class name against fixed lists and send the user to
 * LoginActivity when the stored login flag is off. Shared helpers cover request header building,
 * toasts that rewrite network errors, one reused progress dialog, analytics in onResume and
 * onPause, hiding the keyboard on touch, and launching the customer chat.
 */
package com.ixdavo.infuneye.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import cn.xiaoneng.coreapi.ChatParamsBody;
import cn.xiaoneng.uiapi.Ntalker;

import com.githang.statusbar.StatusBarCompat;
import com.ixdavo.infuneye.R;
import com.ixdavo.infuneye.activity.LoginActivity;
import com.ixdavo.infuneye.entity.HeadEntity;
import com.ixdavo.infuneye.entity.TokenEntity;
import com.ixdavo.infuneye.ui.me.activity.XNChatActivity;
import com.ixdavo.infuneye.util.ActivityManager;
import com.ixdavo.infuneye.util.Md5Util;
import com.ixdavo.infuneye.util.StringHelper;
import com.ixdavo.infuneye.util.SysInfo;
import com.ixdavo.infuneye.util.UncacheSharedPreferencesManager;
import com.ixdavo.infuneye.util.UtilHelpers;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description 数据绑定基类
 */
public abstract class BaseDatabindActivity<T extends ViewDataBinding> extends AppCompatActivity implements
		View.OnClickListener {
	/** 上下文 */
	protected Context mContext;

	/**
	 * Gets this activity in onCreate and loses it in onDestroy, so the stack holds only live
	 * activities.
	 */
	protected ActivityManager mActivityManager;
	/** Rx资源管理器 */
	protected CompositeDisposable compositeDisposable;
	/** 缓存操作类 */
	protected UncacheSharedPreferencesManager setting;
	/** ViewDataBinding */
	protected T viewBinding;

	/**
	 * Read by onCreate only when useOtherStatusBarColor is true.
	 */
	protected int color;

	protected String hint_please_call_admin;

	/**
	 * One instance is reused for every getHeadEntity call, so a caller that kept an earlier result
	 * sees later overwrites.
	 */
	private HeadEntity headEntity = new HeadEntity();
	private TokenEntity tokenEntity = new TokenEntity();


	/**
	 * 初始化view控件
	 */
	protected abstract void initView();

	/**
	 * 初始化监听器
	 */
	protected abstract void initListener();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs before setContentView because window features must be requested before content is
		// set.
		requestFullScreen();
		viewBinding = DataBindingUtil.setContentView(this, getContentViewId());
		mContext = this;
		// A subclass picks its colour by calling setOtherStatusBarColor before super.onCreate, or
		// by overriding getUseOtherStatusBarColor; otherwise the bar is white.
		if (!getUseOtherStatusBarColor()) {
			StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
		} else {
			StatusBarCompat.setStatusBarColor(this, color);
		}
		hint_please_call_admin = getString(R.string.hint_please_call_admin);
		compositeDisposable = new CompositeDisposable();
		setting = UncacheSharedPreferencesManager.getInstance();
		mActivityManager = ActivityManager.getInstance();
		mActivityManager.pushOneActivity(this);
		// Runs last so subclasses can already use viewBinding, mContext, setting and
		// compositeDisposable.
		initView();
		initListener();
	}

	/**
	 * 请求全屏
	 */
	protected void requestFullScreen() {
	}

	/**
	 * 是否使用其他StatusBar颜色 默认为false
	 */
	protected boolean useOtherStatusBarColor = false;

	protected void setOtherStatusBarColor(boolean useOther, int color) {
		this.useOtherStatusBarColor = useOther;
		this.color = color;
	}

	protected boolean getUseOtherStatusBarColor() {
		return useOtherStatusBarColor;
	}

	/**
	 * The soft keyboard is hidden before any start. For a listed screen, a logged-out user is sent
	 * to LoginActivity with the same extras. For example, SettingActivity with bundle b while
	 * logged out opens LoginActivity carrying b.
	 */
	protected void startActivity(Class<?> cls, Bundle mBundle) {
		Intent mIntent = new Intent(mContext, cls);
		if (mBundle != null) {
			mIntent.putExtras(mBundle);
		}
		((InputMethodManager) BaseDatabindActivity.this.getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
				getWindow().getDecorView().getWindowToken(), 0);
		// The gate matches simple class names, so a renamed or new screen is gated only if its
		// name string is added here.
		switch (cls.getSimpleName()) {
			case "SelectCateActivity":
			case "PublishCommentActivity":
			case "PublishSuccessActivity":
			case "TeamActivity":
			case "MyTeamActivity":
			case "CreateTeamActivity":
			case "MyIntrestActivity":
			case "ReportActivity":
			case "CommentsActivity":
			case "MessageActivity":
			case "MessageTipsActivity":
			case "MyActivityList":
			case "MyCollectionActivity":
			case "MyFansActivity":
			case "InteraglChangeActivity":
			case "RankingsActivity":
			case "MyFocusActivity":
			case "NewFocusActivity":
			case "ProductCollectionActivity":
			case "SetNameActivity":
			case "SettingActivity":
			case "InviteFriendsActivity":
			case "SystemMessageActivity":
			case "TeamStatusActivity":
			case "MemberListActivity":
			case "TeamDetailActivity":
			case "ReplaceGoodsActivity":
			case "ActivitiesListActivity":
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
	 * Setting the transition right after the start makes it apply to this opening with a slide-up
	 * animation.
	 */
	protected void startAnimActivityForResult(Class<?> cls, int requestCode, Bundle mBundle) {
		startActivityFroResult(cls, mBundle, requestCode);
		overridePendingTransition(R.anim.push_up_in, android.R.anim.fade_out);
	}

	protected void finishAnimActivity(){
		finish();
		overridePendingTransition(android.R.anim.fade_in, R.anim.push_down_out);
	}

	/**
	 * This gate's list is not the same as startActivity's; for example, MyIntrestActivity and
	 * InteraglChangeActivity appear only there, so a new gated screen needs adding to both.
	 */
	protected void startActivityFroResult(Class<?> cls, Bundle mBundle, int requestCode) {
		Intent mIntent = new Intent(mContext, cls);
		if (mBundle != null) {
			mIntent.putExtras(mBundle);
		}
		switch (cls.getSimpleName()) {
			case "SelectCateActivity":
			case "PublishSuccessActivity":
			case "TeamActivity":
			case "MyTeamActivity":
			case "CreateTeamActivity":
			case "ReportActivity":
			case "TeamDetailActivity":
			case "CommentsActivity":
			case "MessageActivity":
			case "MessageTipsActivity":
			case "MyActivityList":
			case "MyCollectionActivity":
			case "MyFansActivity":
			case "MyFocusActivity":
			case "NewFocusActivity":
			case "ProductCollectionActivity":
			case "SetNameActivity":
			case "SettingActivity":
			case "RankingsActivity":
			case "ReplaceGoodsActivity":
			case "PublishCommentActivity":
			case "SystemMessageActivity":
			case "TeamStatusActivity":
			case "ActivitiesListActivity":
				if (setting.isLoginStatu()) {
					startActivityForResult(mIntent, requestCode);
				} else {
					// The login screen is opened with plain startActivity, so no result comes back
					// for requestCode in this case.
					mIntent.setClass(mContext, LoginActivity.class);
					startActivity(mIntent);
				}
				break;
			default:
				startActivityForResult(mIntent, requestCode);
				break;
		}
	}

	protected abstract int getContentViewId();

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// clear disposes every subscription made during the activity's life.
		if (compositeDisposable != null) {
			compositeDisposable.clear();
		}
		// Matches the push in onCreate.
		mActivityManager.popOneActivity(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	/**
	 * Fills the header from device info and the stored login: the device id is the MD5 of the
	 * IMEI, and expires is always "-1" while the expiry date comes from preferences.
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
	 * Known network exception texts become fixed Chinese messages. "Unable to resolve host" and
	 * "Failed to connect" show the network-unavailable text, "timed out" shows the timeout text,
	 * any other text is shown as is, and an empty message shows nothing.
	 */
	protected void showToast(String msg){
		if (!StringHelper.isEmpty(msg)) {
			if (msg.contains("Unable to resolve host")) {
				Toast.makeText(this, "当前网络不可用，请检查网络连接！", Toast.LENGTH_SHORT).show();
			} else if (msg.contains("timed out")) {
				Toast.makeText(this, "网络连接超时！", Toast.LENGTH_SHORT).show();
			} else if (msg.contains("Failed to connect")) {
				Toast.makeText(mContext, "当前网络不可用，请检查网络连接！", Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
			}
		}

	}

	protected void showToast(@StringRes int msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Created on first show and reused afterwards.
	 */
	private ProgressDialog progressDialog;

	public void showProgressDialog(String message) {
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(this);
		}
		progressDialog.setCancelable(progressDialogCancelable);
		progressDialog.setMessage(message);
		progressDialog.show();
	}

	public void showProgressDialog(@StringRes int message) {
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(this);
		}
		progressDialog.setCancelable(progressDialogCancelable);
		progressDialog.setMessage(getString(message));
		progressDialog.show();
	}

	public void dismissProgressDialog() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			// Resetting to cancelable means setProgressDialogCancelable(false) lasts only until
			// the next dismiss.
			progressDialogCancelable = true;
		}
	}

	private boolean progressDialogCancelable = true;

	public void setProgressDialogCancelable(boolean cancelable) {
		this.progressDialogCancelable = cancelable;
	}

	/**
	 * Starts an Ntalker chat with fixed page title, page URL and goods fields, opening
	 * XNChatActivity.
	 */
	protected void stepIntoKeFu() {
		ChatParamsBody chatParamsBody = new ChatParamsBody();
		chatParamsBody.startPageTitle = "1111111女装/女士精品 - 服饰 - 搜索店铺 - ECMall演示站";
		chatParamsBody.startPageUrl = "http://img.meicicdn.com/p/51/050010/h-050010-1.jpg";
		chatParamsBody.itemparams.clientgoodsinfo_type = 0;
		chatParamsBody.itemparams.appgoodsinfo_type = 0;
		chatParamsBody.itemparams.goods_id = "ntalker_test";
		chatParamsBody.itemparams.clicktoshow_type = 1;
		Ntalker.getBaseInstance().startChat(mContext, "YOUR_NTALKER_SETTING_ID", "测试名字", chatParamsBody,
				XNChatActivity.class);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Only ACTION_DOWN triggers the keyboard check, once per gesture, and the event is still
		// dispatched normally.
		if(ev.getAction() == MotionEvent.ACTION_DOWN){
			UtilHelpers.hideKeyboard(ev, getCurrentFocus(),this);
		}
		return super.dispatchTouchEvent(ev);
	}

	Map<String,String> map = new HashMap<>();
	/**
	 * Sends an analytics event whose id is value as text, with the map {value:"1"} and a count of
	 * 1; when value is 100, "lable" carries content, e.g. (100,"x") sends event "100" with
	 * {"100":"1","lable":"x"}. The shared map is cleared first so keys from the previous call are
	 * not sent.
	 */
	public void coustomEventCount(int value,String content){
		map.clear();
		map.put(String.valueOf(value),"1");
		if (value == 100){
			map.put("lable",content);
		}
		MobclickAgent.onEventValue(mContext,String.valueOf(value),map,1);
	}
}
