/*
 * A minimal chat screen. onCreate titles it with the group name from the launching intent, falling
 * back to the customer_service string when that name is empty, and lists the messages Ntalker
 * reports as already sent. Tapping send hands the trimmed text to Ntalker, appends it to the list
 * the ArrayAdapter wraps, and clears the field.
 */
package com.ixdavo.infuneye.ui.me.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.xiaoneng.uiapi.Ntalker;

import com.ixdavo.infuneye.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The customer-service chat that Ntalker.startChat opens: what the user sends goes to the chat
 * service and is listed here.
 */
public class XNChatActivity extends AppCompatActivity implements View.OnClickListener {
    private EditText etMessage;
    /**
     * The ArrayAdapter wraps this list, so adding to it and then notifying is how new lines
     * appear.
     */
    private final List<String> messages = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xn_chat);
        String groupName = getIntent().getStringExtra(Ntalker.EXTRA_GROUP_NAME);
        ((TextView) findViewById(R.id.tv_title)).setText(TextUtils.isEmpty(groupName) ? getString(R.string.customer_service) : groupName);
        etMessage = (EditText) findViewById(R.id.et_message);
        // Earlier sent messages are added before the adapter is built, so they come first in the
        // list.
        messages.addAll(Ntalker.getBaseInstance().getSentMessages());
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, messages);
        ((ListView) findViewById(R.id.list)).setAdapter(adapter);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_send).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_send:
                String text = etMessage.getText().toString().trim();
                // Blank input, including input of only spaces, sends nothing and leaves the field
                // as it is.
                if (text.length() > 0) {
                    Ntalker.getBaseInstance().sendTextMessage(text);
                    messages.add(text);
                    adapter.notifyDataSetChanged();
                    etMessage.setText("");
                }
                break;
            default:
                break;
        }
    }
}
