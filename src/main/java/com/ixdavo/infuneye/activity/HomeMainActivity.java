/*
 * Runs the home screen's four tabs and two background checks. initView fills the parallel tabs and
 * fragments lists, shows tab 0, starts the version check and registers one receiver for log-in and
 * download-failure broadcasts; onDestroy unregisters it. A tab click maps the view to its list
 * index, and selectTab swaps fragments in one immediate transaction. notiyRefreshUnreadCount
 * fetches the personal center data and rebroadcasts the unread count, which
 * UnReadMessageCountReceiver reads with EXTRA_UNREAD_COUNT. IM log-in runs again on each resume
 * while logged in and on each log-in broadcast.
 */
package com.ixdavo.infuneye.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.ixdavo.infuneye.R;
import com.ixdavo.infuneye.base.BaseDatabindActivity;
import com.ixdavo.infuneye.databinding.ActivityHomeMainBinding;
import com.ixdavo.infuneye.tencentQcloudIM.business.InitBusiness;
import com.ixdavo.infuneye.ui.activities.fragment.ActivitiesFrag;
import com.ixdavo.infuneye.ui.home.fragment.TeamCopyFragment;
import com.ixdavo.infuneye.ui.interesting.fragment.IntersetingBaseFrag;
import com.ixdavo.infuneye.ui.me.fragment.MeFrag;

import com.ixdavo.infuneye.dto.RequestDto;
import com.ixdavo.infuneye.broadcastReceiver.LoginBroadcastReceiver;
import com.ixdavo.infuneye.entity.AppUpdateData;
import com.ixdavo.infuneye.entity.PersonalInfoResult;
import com.ixdavo.infuneye.interfaces.DialogConfirmListener;
import com.ixdavo.infuneye.network.ApiManager;
import com.ixdavo.infuneye.util.DebugLog;
import com.ixdavo.infuneye.util.HttpUtil;
import com.ixdavo.infuneye.util.JsonUtils;
import com.ixdavo.infuneye.util.SysInfo;
import com.ixdavo.infuneye.util.UpdateManager;
import com.ixdavo.infuneye.viewObject.ApiResponseBody;
import com.ixdavo.infuneye.widget.AlertDialogUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The home screen: the interest feed, activities, teams and me, one tab each.
 */
public class HomeMainActivity extends BaseDatabindActivity<ActivityHomeMainBinding> {
    /**
     * Action of the unread-count broadcast that notiyRefreshUnreadCount sends; a receiver must
     * register for this exact string to get the count.
     */
    public static final String ACTION_UNREAD_MESSAGE_COUNT = "android.intent.action.infuneye.ACTION_UNREADMESSAGECOUNT_SUCCESS";
    /**
     * Key of the long extra that carries the count; UnReadMessageCountReceiver reads it with a
     * default of 0.
     */
    public static final String EXTRA_UNREAD_COUNT = "count";

    /**
     * Parallel to tabs: the fragment at index i belongs to the tab view at index i, so both lists
     * must be filled in the same order.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<View> tabs = new ArrayList<>();
    /**
     * Index of the tab shown now. -1 means none, so the first selectTab call never returns early
     * and hides nothing.
     */
    private int currentTab = -1;

    /** Logs in to IM on every log-in, and tells the user when the update's download failed. */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter holds only the log-in action and the download-failure action, so any
            // other action reaching this receiver is the download failure.
            if (LoginBroadcastReceiver.ACTION_LOGIN_SUCCESS.equals(intent.getAction())) {
                InitBusiness.login(setting.getUserId());
            } else {
                showToast(getString(R.string.download_failed));
            }
        }
    };

    @Override
    protected int getContentViewId() {
        return R.layout.activity_home_main;
    }

    @Override
    protected void initView() {
        // This order fixes each tab's index (0 interest, 1 activity, 2 team, 3 me) and must match
        // the order of the fragments added below.
        tabs.add(viewBinding.tvTabInterest);
        tabs.add(viewBinding.tvTabActivity);
        tabs.add(viewBinding.tvTabTeam);
        tabs.add(viewBinding.tvTabMe);
        fragments.add(new IntersetingBaseFrag());
        fragments.add(new ActivitiesFrag());
        fragments.add(new TeamCopyFragment());
        fragments.add(new MeFrag());
        // Shows the first fragment at once; with currentTab still -1, nothing is hidden.
        selectTab(0);
        checkUpdate();
        IntentFilter filter = new IntentFilter(LoginBroadcastReceiver.ACTION_LOGIN_SUCCESS);
        // Both actions share one receiver, which tells them apart in onReceive.
        filter.addAction("android.intent.action.infuneye.ACTION_DOWNLOADAPK_FAIL");
        registerReceiver(receiver, filter);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in initView, so the receiver does not outlive the screen.
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    /**
     * Asks the backend for the newest version and offers to download it when it is newer than
     * this one.
     */
    private void checkUpdate() {
        RequestDto requestDto = new RequestDto();
        // The version check sends a header built without a token, unlike the header used for the
        // unread count.
        requestDto.setYfy_header(HttpUtil.getHeaderWithoutToken());
        Map<String, String> map = new HashMap<>();
        // The request body is the DTO serialized to JSON under the single form key yfy_data.
        map.put("yfy_data", JsonUtils.getJsonFromObject(requestDto));
        ApiManager.getImApi().fetchAppVersion(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponseBody<AppUpdateData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription joins the screen's other requests in
                        // compositeDisposable from the base class.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(ApiResponseBody<AppUpdateData> value) {
                        // A status of 0 in yfy_check counts as success; any other status leaves
                        // update null, and no dialog is shown.
                        final AppUpdateData update = value.getYfy_check().getStatus() == 0
                                ? value.getResponseData(AppUpdateData.class) : null;
                        // Only a strictly newer version prompts the user; an equal version, or a
                        // null on either side, gives false from isNewer.
                        if (update != null && isNewer(update.getVersion(), SysInfo.getInstance().getVersionName())) {
                            new AlertDialogUtils(mContext).show(getString(R.string.new_version, update.getVersion()),
                                    new DialogConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            // The download starts only after the user confirms the
                                            // dialog.
                                            new UpdateManager().startDownload(update);
                                        }
                                    });
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged; the user sees nothing and the check is not
                        // retried.
                        DebugLog.e("HomeMainActivity->checkUpdate:" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /** Whether version a is later than b, comparing their numbers part by part. */
    static boolean isNewer(String a, String b) {
        // Null on either side counts as not newer, so a missing server version never prompts.
        if (a == null || b == null) {
            return false;
        }
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            // Each non-digit becomes 0 before parsing, so "2b" reads as 20, and a missing part
            // counts as 0. Example: "1.10" against "1.9" gives 1 = 1, then 10 > 9, so true. "1.2"
            // against "1.2.0" has no differing part and gives false. An empty part, as in "1..2",
            // or a part too long for an int makes parseInt throw NumberFormatException.
            int p = i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0;
            int q = i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0;
            // The first part that differs decides the result; later parts are never looked at.
            if (p != q) {
                return p > q;
            }
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeats the IM log-in each time the screen returns while the user is logged in, besides
        // the log-in broadcast path.
        if (setting.isLoginStatu()) {
            InitBusiness.login(setting.getUserId());
        }
    }

    @Override
    protected void initListener() {
        // Relies on initView having filled tabs first; with an empty list, no tab gets this
        // listener.
        for (View tab : tabs) {
            tab.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        // indexOf gives -1 for any view that is not a tab, and that view is ignored.
        int index = tabs.indexOf(view);
        if (index >= 0) {
            selectTab(index);
        }
    }

    /**
     * Shows the tab's fragment, adding it the first time, and hides the one shown before.
     */
    private void selectTab(int index) {
        // Selecting the tab already shown does nothing, so repeated clicks don't rerun the
        // transaction.
        if (index == currentTab) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentTab >= 0) {
            // Hiding rather than removing keeps each fragment's state and views while another tab
            // is shown.
            transaction.hide(fragments.get(currentTab));
        }
        Fragment fragment = fragments.get(index);
        // A fragment is added only once, with its index as tag (for example "2" for the team tab);
        // later selections just show it again.
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.fl_content, fragment, String.valueOf(index));
        }
        // Runs the transaction at once, even after state was saved, so the next call's isAdded
        // check already sees this add.
        transaction.commitNowAllowingStateLoss();
        // Marks exactly one tab view as selected, the one at index.
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setSelected(i == index);
        }
        currentTab = index;
    }

    /**
     * Tells the Me tab how many messages are unread, as the backend counts them now.
     */
    public void notiyRefreshUnreadCount() {
        RequestDto requestDto = new RequestDto();
        // Unlike checkUpdate, this request carries the logged-in user's header from getHeadEntity.
        requestDto.setYfy_header(getHeadEntity());
        Map<String, String> map = new HashMap<>();
        map.put("yfy_data", JsonUtils.getJsonFromObject(requestDto));
        ApiManager.getLoginApi().fetchPersonalCenter(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponseBody<PersonalInfoResult>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(ApiResponseBody<PersonalInfoResult> value) {
                        // Only a status of 0 leads to a broadcast; other statuses and errors leave
                        // the shown count unchanged.
                        if (value.getYfy_check().getStatus() == 0) {
                            Intent intent = new Intent(ACTION_UNREAD_MESSAGE_COUNT);
                            String count = value.getResponseData(PersonalInfoResult.class).getUser().getUnreadMessage();
                            // A null or empty count is sent as 0L; a non-numeric one makes
                            // parseLong throw NumberFormatException. The extra is always a long,
                            // matching getLongExtra in UnReadMessageCountReceiver.
                            intent.putExtra(EXTRA_UNREAD_COUNT, count == null || count.isEmpty() ? 0L : Long.parseLong(count));
                            sendBroadcast(intent);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        DebugLog.e("HomeMainActivity->notiyRefreshUnreadCount:" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
