/*
 * Shows the launch screen. On Android 6.0 and later it first asks for any of five runtime
 * permissions not yet granted and closes if any is refused; it then starts the instant-messaging
 * setup through InitBusiness. Next it either shows a three-page welcome pager, when the stored
 * welcome version compares lower than the app's version name, or waits one second and opens
 * HomeMainActivity. The pager's page-change callbacks move a row of indicator dots held in
 * indicatorImages, using lastPosition to find the dot to switch off.
 */
package com.ixdavo.infuneye.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixdavo.infuneye.R;
import com.ixdavo.infuneye.activity.adapter.WelcomePagerAdapter;
import com.ixdavo.infuneye.base.BaseDatabindActivity;
import com.ixdavo.infuneye.databinding.ActivitySplashBinding;
import com.ixdavo.infuneye.tencentQcloudIM.business.InitBusiness;
import com.ixdavo.infuneye.util.DebugLog;
import com.ixdavo.infuneye.util.SysInfo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SplashActivity extends BaseDatabindActivity<ActivitySplashBinding> implements ViewPager.OnPageChangeListener {

    /**
     * This request code is matched in onRequestPermissionsResult, and any other code is passed to
     * the superclass.
     */
    private final static int PERMISSION_CODES = 1001;

    @Override
    protected void initListener() {

    }


    @Override
    protected void requestFullScreen() {
        super.requestFullScreen();
        // 已有实例被带到前台时直接关闭
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_splash;
    }

    /**
     * Holds one ImageView per welcome page, in page order. It is only filled on the pager path,
     * which is also the only path that attaches the page listener using it.
     */
    private List<ImageView> indicatorImages;

    private int mIndicatorSelectedResId = R.mipmap.icon_selected;
    private int mIndicatorUnselectedResId = R.mipmap.icon_unselected;

    private int lastPosition = 0;//viewpage滑动前的位置索引。

    @Override
    protected void initView() {
        // Below Android 6.0 permissions are granted at install time, so setup starts straight
        // away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermission();
        } else {
            initTencentQcloudIM();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_CODES:
                // An empty result array, which the framework delivers when the request is
                // interrupted, is treated as a refusal.
                if (grantResults.length > 0) {
                    if (hasPermission(grantResults)) {
                        initTencentQcloudIM();
                    } else {
                        showToast(R.string.need_permission);
                        finish();
                    }
                } else {
                    showToast(R.string.need_permission);
                    finish();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Returns false if any entry is not granted, scanning the whole array without stopping early.
     * An empty array yields true, which is why the caller checks the length first.
     */
    private boolean hasPermission(int[] grantResults) {
        boolean hasPermission = true;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                hasPermission = false;
            }
        }
        return hasPermission;
    }

    private void initTencentQcloudIM() {
        DebugLog.i("SplashActivity->initTencentQcloudIM:");
        InitBusiness.start(getApplicationContext());
        String versionName = SysInfo.getInstance().getVersionName();
        // This is a String comparison, character by character. For example, stored "1.0" against
        // current "1.1" gives a negative result, so the guide shows, while equal strings give 0
        // and skip it.
        if (setting.getShowWelcomeVersion().compareTo(versionName) < 0) {//当前版本尚未显示过引导页
            viewBinding.splashImage.setVisibility(View.GONE);
            //创建指示器
            indicatorImages = new ArrayList<ImageView>();
            List<Integer> imageResIds = new ArrayList<>();
            imageResIds.add(R.mipmap.welcome_page1);
            imageResIds.add(R.mipmap.welcome_page2);
            imageResIds.add(R.mipmap.welcome_page3);

            // The click listener opens home and closes the splash, and the adapter decides which
            // view carries it.
            WelcomePagerAdapter adapter = new WelcomePagerAdapter(imageResIds, this, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(HomeMainActivity.class, null);
                    finish();
                }
            });
            // The dot count comes from the image list, so it matches the three pages.
            createIndicator(imageResIds.size());//创建指示器
            viewBinding.welcomeViewpager.setAdapter(adapter);
            viewBinding.welcomeViewpager.addOnPageChangeListener(this);
            // The version is saved as soon as the guide is set up, before the user finishes it, so
            // the guide shows only once per version name even if the user leaves early.
            setting.setShowWelcomeVersion(versionName);//记录已显示引导页的版本
        } else {
            // Fires once after 1000 ms on the main thread, and is added to compositeDisposable
            // alongside the activity's other subscriptions.
            compositeDisposable.add(
                    Observable.timer(1000, TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<Long>() {
                                @Override
                                public void accept(Long aLong) throws Exception {
                                    startActivity(HomeMainActivity.class, null);
                                    finish();
                                }
                            }));
        }
    }

    /**
     * Clears indicatorImages, though not the indicator container, then adds length dots of 30 by
     * 30 pixels with 20-pixel side margins. Dot 0 starts lit to match the pager's first page.
     */
    private void createIndicator(int length) {
        indicatorImages.clear();
        for (int i = 0; i < length; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // 创建宽30.长30线性布局组件
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(30, 30);
            params.leftMargin = 20;
            params.rightMargin = 20;
            if (i == 0) {
                //第一次进入或者切换界面时，第一张指示器设置为点亮
                imageView.setImageResource(mIndicatorSelectedResId);
            } else {
                //其余小圆点为未点亮
                imageView.setImageResource(mIndicatorUnselectedResId);
            }
            indicatorImages.add(imageView);
            viewBinding.indicator.addView(imageView, params);
        }
    }

    /**
     * Collects only the permissions still missing. If none are missing setup starts at once;
     * otherwise the answer arrives in onRequestPermissionsResult under PERMISSION_CODES.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void requestPermission() {
        List<String> permission = new ArrayList<>();
        for (String s : PERMISSIONS) {
            int result = ContextCompat.checkSelfPermission(this, s);
            if (result != PackageManager.PERMISSION_GRANTED) {
                permission.add(s);
            }
        }
        if (permission.size() > 0) {
            requestPermissions(permission.toArray(new String[permission.size()]), PERMISSION_CODES);
        } else {
            initTencentQcloudIM();
        }
    }


    private static final String[] PERMISSIONS = {Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Index 2 is the last of the three pages. Going from 1 to 2 leaves dot 1 lit while the row
        // is hidden; going back from 2 to 1 sets dot 2 unselected and dot 1 selected, so exactly
        // one dot shows lit again.
        if (position == 2) {//最后一页隐藏指示器，显示“立即体验”按钮
            viewBinding.indicator.setVisibility(View.INVISIBLE);
            viewBinding.iconGoto.setVisibility(View.VISIBLE);
        } else {
            if (lastPosition == 2) {//从最后一页返回时隐藏按钮，显示指示器
                viewBinding.iconGoto.setVisibility(View.INVISIBLE);
                viewBinding.indicator.setVisibility(View.VISIBLE);
            }
            indicatorImages.get(lastPosition).setImageResource(mIndicatorUnselectedResId);
            indicatorImages.get(position).setImageResource(mIndicatorSelectedResId);
        }
        // Updated on every page, including the last, so the next change knows which dot to turn
        // off.
        lastPosition = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View view) {

    }
}
