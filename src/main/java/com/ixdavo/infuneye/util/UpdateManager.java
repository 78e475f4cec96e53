/*
 * Downloads an app update package with the system DownloadManager and opens the package installer
 * once the download finishes. startDownload first checks that the system downloads provider is
 * enabled, and if it is not, shows a dialog that leads to its settings. Otherwise it deletes any
 * earlier file of the same name in the public Downloads folder, enqueues the request, and
 * registers a completion receiver on the application context. The receiver acts only on the stored
 * downloadId, unregisters itself and calls installApk. installApk starts the installer only when
 * the archive's package name and signatures match this app's; otherwise it sends a failure
 * broadcast.
 */
package com.ixdavo.infuneye.util;

import android.app.DownloadManager;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;

import com.ixdavo.infuneye.R;
import com.ixdavo.infuneye.app.BaseApplication;
import com.ixdavo.infuneye.entity.AppUpdateData;
import com.ixdavo.infuneye.interfaces.DialogConfirmListener;
import com.ixdavo.infuneye.widget.AlertDialogUtils;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

public class UpdateManager {

    private NotificationCompat.Builder builder;
    private NotificationManager notificationManager;
    private String apkName;
    /**
     * Incremented at the start of each startDownload, so the first call uses 10087; the value
     * serves both as the notification channel id and as the id cancelled on completion.
     */
    private int notifyId = 10086;
    private DownloadManager downloadManager;
    private Context mContext;
    /**
     * 因为使用系统的下载，需保存id才能进行操作
     */
    private long downloadId;

    /**
     * Uses the application context from BaseApplication, so dialogs, the receiver and activity
     * launches are not tied to any screen.
     */
    public UpdateManager() {
        this.mContext = BaseApplication.getInstance().getApplicationContext();
        this.downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    public void startDownload(AppUpdateData appUpdateData) {
        notifyId++;
        // Any of the three disabled states of the system downloads provider means enqueue cannot
        // proceed, so the user is sent to enable it and the method returns.
        int downloadStatus = mContext.getPackageManager().getApplicationEnabledSetting("com.android.providers.downloads");
        if (downloadStatus == PackageManager.COMPONENT_ENABLED_STATE_DISABLED || downloadStatus == PackageManager
                .COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED || downloadStatus == PackageManager
                .COMPONENT_ENABLED_STATE_DISABLED_USER) {
            AlertDialogUtils alertDialogUtils = new AlertDialogUtils(mContext);
            alertDialogUtils.showWithOnlyPositive("温馨提示", "系统下载管理器被禁止，需手动打开", mContext.getString(R.string.positive), new DialogConfirmListener() {
                @Override
                public void onConfirm() {
                    try {
                        // Tries the details page of the downloads provider first and falls back to
                        // the general application list if no activity handles it; NEW_TASK is
                        // required because the start comes from a non-Activity context.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.parse("package:" + "com.android.providers.downloads"));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                    }
                }
            });
            return;
        }
        //获取下载链接
        String url = appUpdateData.getUrl();
        this.apkName = "infuneye.apk";
        // The file name is fixed, so an old copy is deleted first to keep the new download at
        // exactly the path that installApk reopens.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), apkName);
        if (file.exists()) {
            file.delete();
        }
        //创建Notification
        builder = new NotificationCompat.Builder(mContext.getApplicationContext(), String.valueOf(notifyId));
        notificationManager = (NotificationManager) mContext.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setContentTitle("下载");
        builder.setContentText("正在下载应范眼");
        //创建下载的信息
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle("应范眼");
        // Same directory and name that installApk builds from apkName, which is how the two
        // methods find the same file.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, apkName);
        //开始下载
        downloadId = downloadManager.enqueue(request);
        //监听下载完成
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        //下载完成的广播
        mContext.getApplicationContext().registerReceiver(downloadBroadcastReceiver, filter);


    }

    //广播监听下载完成
    private BroadcastReceiver downloadBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case DownloadManager.ACTION_DOWNLOAD_COMPLETE:
                    // Completions of other downloads are ignored.
                    if (downloadId != intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)) return;
                    // A null URI means the download did not succeed; the receiver then stays
                    // registered and nothing is installed.
                    if (downloadManager.getUriForDownloadedFile(downloadId) != null) {
                        //下载完成
                        notificationManager.cancel(notifyId);
                        mContext.getApplicationContext().unregisterReceiver(downloadBroadcastReceiver);
                        installApk();
                    }
                    break;
                default:
                    break;
            }

        }
    };


    private void installApk() {

        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), apkName);
        if (!file.exists())
            return;
        //判断apk包名
        String path = file.getAbsolutePath();
        String packageName = this.apkInfoPackageName(path);
        // apkInfoPackageName returns "" when the archive cannot be parsed, which never equals the
        // app's package name, so that case also takes the failure branch.
        if (packageName.equals(BaseApplication.getInstance().getPackageName()) && hasSameSignature(path)) {
            Intent intents = new Intent();
            intents.setAction(Intent.ACTION_VIEW);
            intents.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uriForFile = null;
            // From Android N, file URIs shared with other apps are rejected, so a FileProvider
            // content URI with a read grant is used; older versions take a plain file URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intents.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                uriForFile = FileProvider.getUriForFile(mContext.getApplicationContext(), "com.ixdavo.infuneye.fileprovider", file);
            } else {
                uriForFile = Uri.fromFile(file);
            }
            intents.setDataAndType(uriForFile, "application/vnd.android.package-archive");
            mContext.getApplicationContext().startActivity(intents);
        } else {
            Intent intent = new Intent();
            // Custom action sent app-wide so other components can react when the downloaded
            // package fails the name or signature check.
            intent.setAction("android.intent.action.infuneye.ACTION_DOWNLOADAPK_FAIL");
            BaseApplication.getInstance().getApplicationContext().sendBroadcast(intent);
        }
    }


    //判断apk的签名是否和当前应用的签名一致
    private boolean hasSameSignature(String apkPath) {
        PackageManager pm = BaseApplication.getInstance().getApplicationContext().getPackageManager();
        try {
            PackageInfo archive = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(BaseApplication.getInstance().getPackageName(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || installed == null || installed.signatures == null) {
                return false;
            }
            // Compared as sets, so order and duplicates do not matter, but both sides must hold
            // the same members: archive {A} against installed {A, B} gives false.
            return new HashSet<>(Arrays.asList(archive.signatures)).equals(new HashSet<>(Arrays.asList(installed.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    //判断apk中的包名是否和当前的应用包名一致
    private String apkInfoPackageName(String apkPath) {
        // Reads the package name declared inside the archive file; the empty default is returned
        // when PackageManager cannot parse it.
        String packageName = "";
        PackageManager pm = BaseApplication.getInstance().getApplicationContext().getPackageManager();
        PackageInfo info = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
        if (info != null) {
            ApplicationInfo appInfo = info.applicationInfo;
            appInfo.sourceDir = apkPath;
            appInfo.publicSourceDir = apkPath;

            packageName = appInfo.packageName;  //得到安装包名称

        }
        return packageName;
    }
}
