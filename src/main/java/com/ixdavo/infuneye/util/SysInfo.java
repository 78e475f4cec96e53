/*
 * Singleton that collects device and app facts once, while the class initializes, and serves them
 * through getters. The constructor reads the application context, then records the OS and phone
 * identifiers, the screen metrics and the package version. If that context is null, the
 * constructor returns early and every field keeps its default of null or 0. dip2px and px2dip read
 * the current density on each call instead of using the cached value.
 */
package com.ixdavo.infuneye.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.ixdavo.infuneye.app.BaseApplication;

public class SysInfo {
	/**
	 * Created eagerly at class load, so the application instance must exist before SysInfo is
	 * first touched.
	 */
	private static SysInfo instance = new SysInfo();
	public Context mContext = null;

	private String mImsi;
	private String mImei;
	private String mOsPlatform;
	private String mOsVersion;
	private String mPhoneModel;
	private String mPixel;
	private int mScreenWidth;
	private int mScreenHeight;
	private float mDensity;
	private int mDensityDpi;
	private int mVersionCode;
	private String mVersionName;
	
	public void init(Context context) {
	}

	public static SysInfo getInstance() {
		return instance;
	}

	private SysInfo() {
		mContext = BaseApplication.getInstance();
		if(mContext == null) {
			return;
		}

		setOs();
		setPixel();
		setVersion();
	}

	private void setOs() {
		mOsPlatform = "android";
		TelephonyManager phoneMgr = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
		// These calls need the READ_PHONE_STATE permission. Without it, Android throws
		// SecurityException, and the values that were not read stay null.
		try {
			mImsi = phoneMgr.getSubscriberId();
			mImei = phoneMgr.getDeviceId();
		} catch (SecurityException e) {
			e.printStackTrace();
		}
		mOsVersion = android.os.Build.VERSION.RELEASE;
		mPhoneModel = android.os.Build.MODEL;
	}

	private void setPixel() {
		WindowManager winMgr = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics metrics = new DisplayMetrics();
		Display display = winMgr.getDefaultDisplay();
		display.getMetrics(metrics);
		mScreenWidth = metrics.widthPixels;
		mScreenHeight = metrics.heightPixels;
		mDensity = metrics.density;
		mDensityDpi = metrics.densityDpi;

		if(mScreenWidth > mScreenHeight) {
			// The longer side always comes first: a 1080 x 1920 portrait screen gives "1920x1080".
			mPixel = mScreenWidth + "x" + mScreenHeight;
		} else {
			mPixel = mScreenHeight + "x" + mScreenWidth;
		}
	}

	private void setVersion() {
		PackageInfo info;
		try {
			// A failure here is caught and leaves mVersionName null and mVersionCode 0.
			info = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
			mVersionName = info.versionName;
			mVersionCode = info.versionCode;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public String getImsi(){
		return mImsi;
	}

	public String getImei(){
		return mImei;
	}

	public String getOsPlatform(){
		return mOsPlatform;
	}

	public String getOsVersion(){
		return mOsVersion;
	}

	public String getPhoneModel(){
		return mPhoneModel;
	}

	public String getPixel(){
		return mPixel;
	}

	public int getWidth(){
		return mScreenWidth;
	}
	public int getHeight(){
		return mScreenHeight;
	}
	public float getDensity(){
		return mDensity;
	}
	public int getDensityDpi(){
		return mDensityDpi;
	}

	public int getVersionCode() {
		return mVersionCode;
	}

	public String getVersionName() {
		return mVersionName;
	}
	
	public static int dip2px(float dpValue) { 
		Context context = BaseApplication.getInstance();
		final float scale = context.getResources().getDisplayMetrics().density; 
	    // Adding 0.5 before truncating rounds positive values to the nearest pixel: 3dp at density
	    // 2.625 gives 7.875 + 0.5, so 8.
	    return (int) (dpValue * scale + 0.5f); 
	} 

	public static int px2dip(float pxValue) { 
		Context context = BaseApplication.getInstance();
		final float scale = context.getResources().getDisplayMetrics().density; 
	    // 10px at density 1.5 gives 6.67 + 0.5, truncated to 7.
	    return (int) (pxValue / scale + 0.5f); 
	}
}
