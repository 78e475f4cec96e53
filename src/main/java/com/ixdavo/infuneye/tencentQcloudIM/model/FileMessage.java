/*
 * Wraps a Tencent IM file message. One constructor takes a received message and fetches its
 * sender's info; the other builds an outgoing message from a local path. showMessage and save both
 * read the file element at index 0: showMessage shows only its name, and save downloads the file
 * into the cache folder under that name.
 */
package com.ixdavo.infuneye.tencentQcloudIM.model;

import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;
import android.widget.Toast;

import com.ixdavo.infuneye.R;
import com.ixdavo.infuneye.app.BaseApplication;
import com.ixdavo.infuneye.tencentQcloudIM.adapters.ChatAdapter;
import com.ixdavo.infuneye.tencentQcloudIM.util.FileUtil;
import com.ixdavo.infuneye.util.DebugLog;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFileElem;
import com.tencent.imsdk.TIMMessage;

import java.io.File;

public class FileMessage extends ImMessage {

    public FileMessage(TIMMessage message) {
        this.message = message;
        fetchIMUserInfo(this.getSender());
    }

    public FileMessage(String filePath) {
        message = new TIMMessage();
        TIMFileElem e = new TIMFileElem();
        e.setPath(filePath);
        // Keeps the text after the last slash, so /sdcard/docs/a.pdf gives a.pdf. With no slash,
        // lastIndexOf returns -1 and the whole path is kept.
        e.setFileName(filePath.substring(filePath.lastIndexOf("/") + 1));
        message.addElement(e);
    }

    @Override
    public void showMessage(ChatAdapter.ViewHolder viewHolder, Context context) {
        clearView(viewHolder);

        if (checkRevoke(viewHolder)) return;

        TIMFileElem e = (TIMFileElem) message.getElement(0);
        final TextView textView = new TextView(BaseApplication.getInstance().getApplicationContext());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setTextColor(getTextColor());
        textView.setText(e.getFileName());
        getBubbleView(viewHolder).addView(textView);
        showStatus(viewHolder);
    }

    @Override
    public String getSummary() {
        String revokeSummary = getRevokeSummary();
        // A revoked message reports the revoke text instead of the file label.
        if (revokeSummary != null) return revokeSummary;

        return BaseApplication.getInstance().getApplicationContext().getString(R.string.summary_file);
    }

    @Override
    public void save() {
        if (message == null) {
            return;
        }
        TIMFileElem e = (TIMFileElem) message.getElement(0);
        String filePath = e.getFileName();
        // Drops any directory part from the name again, so docs/a.pdf becomes a.pdf and the
        // download lands directly in the cache folder.
        String[] temp = filePath.split("/");
        filePath = temp[temp.length - 1];

        // A file with the same name already at the cache path stops the save: a toast is shown and
        // nothing is downloaded.
        if (new File(FileUtil.getCacheFilePath(filePath)).exists()) {
            Toast.makeText(BaseApplication.getInstance().getApplicationContext(),
                    BaseApplication.getInstance().getApplicationContext().getString(R.string.save_exist),
                    Toast.LENGTH_SHORT).show();
            return;
        }
        // The download runs asynchronously, and the callback only logs the outcome, so the user
        // sees nothing on success or failure.
        e.getToFile(FileUtil.getCacheFilePath(filePath), new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                //错误码code和错误描述desc，可用于定位请求失败原因
                DebugLog.e("FileMessage->onError:"+i+
                "   :"+s);
            }

            @Override
            public void onSuccess() {
                DebugLog.i("FileMessage->onSuccess成功:");
            }

        });
    }
}
