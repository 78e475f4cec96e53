/*
 * Shows a chat screen configured from the launching Uri. The Uri's "title" query parameter fills
 * the header title. A right-hand header action appears when the Uri text contains
 * "conversation/private". The event stored on App is shared state for two paths. At creation, if
 * App reports no connection, the code retries through CordovaActivity.xiaoNengConnect using that
 * event's id and name. Tapping the right action does the same retry when disconnected, and
 * otherwise opens an Ntalker chat with the event's setting id.
 */
package com.ixdavo.infuneye.activity.rongcloud;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.xiaoneng.uiapi.Ntalker;

import com.ixdavo.infuneye.App;
import com.ixdavo.infuneye.R;
import com.ixdavo.infuneye.activity.base.BaseActivity;

import org.apache.cordova.CordovaActivity;
import org.apache.cordova.event.StartConversationEvent;

public class ConversationActivity extends BaseActivity {

    @BindView(R.id.header_left_icon)
    ImageView headerLeftIcon;
    @BindView(R.id.header_title)
    TextView headerTitle;
    @BindView(R.id.header_right_text)
    TextView headerRightText;
    private App app;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversation);
        ButterKnife.bind(this);
        // The Uri is optional; when it is null, neither header change below is applied.
        Uri data = getIntent().getData();
        if (data != null) {
            String title = data.getQueryParameter("title");
            // An absent or empty title leaves the header text as the layout defines it.
            if (!TextUtils.isEmpty(title)) {
                headerTitle.setText(title);
            }
            // This is a substring test on the whole Uri string, so both the path and the query
            // count: ".../conversation/private?title=A" matches.
            if (data.toString().contains("conversation/private"))//私聊
            {
                headerRightText.setVisibility(View.VISIBLE);
            }
        }

        app = (App) getApplication();
        // A reconnect is attempted only when the flag is false and an event has been stored; with
        // no event nothing happens here.
        if (!app.isXnConnected()) {
            StartConversationEvent event = app.getEvent();
            if (event!=null){
                CordovaActivity.xiaoNengConnect(app.getEvent().getId(), app.getEvent().getName());
            }
        }
    }

    @OnClick({R.id.header_left_icon, R.id.header_right_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_left_icon:
                finish();
                break;
            case R.id.header_right_text:
                // When disconnected, the tap only shows a toast and starts a reconnect, then
                // returns without opening a chat, so the user has to tap again after the
                // connection succeeds.
                if (!app.isXnConnected()) {
                    Toast.makeText(this, "网络异常", Toast.LENGTH_SHORT).show();
                    StartConversationEvent event = app.getEvent();
                    if (event!=null){
                        CordovaActivity.xiaoNengConnect(app.getEvent().getId(), app.getEvent().getName());
                    }
                    return;
                }
                Ntalker.getBaseInstance().startChat(ConversationActivity.this, app.getEvent().getSettingid(), "", null);
                break;
        }
    }


}
