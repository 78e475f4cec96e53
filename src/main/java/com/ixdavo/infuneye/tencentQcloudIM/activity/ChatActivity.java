/*
 * Shows one IM conversation, opened through navToChat or navToChatNotInput, which differ only in
 * whether the input bar is shown. onCreate looks up the conversation once and fills the title from
 * the group's public info or from the user's cached and fetched nickname. It then registers for
 * incoming messages and loads recent history. The shared messages list backs the adapter: history
 * replaces its contents, while incoming messages for this conversation and each sent message are
 * appended, each change followed by a redraw. A picture passes through two screens in turn, the
 * gallery picker and then a preview, before an ImageMessage is sent.
 */
package com.ixdavo.infuneye.tencentQcloudIM.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.ixdavo.infuneye.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.ixdavo.infuneye.constant.GlobalVariable;
import com.ixdavo.infuneye.interfaces.OnItemClickListener;
import com.ixdavo.infuneye.tencentQcloudIM.adapters.ChatAdapter;
import com.ixdavo.infuneye.tencentQcloudIM.fragment.ExpressionFragment;
import com.ixdavo.infuneye.tencentQcloudIM.model.EmojiEntity;
import com.ixdavo.infuneye.tencentQcloudIM.model.ImMessage;
import com.ixdavo.infuneye.tencentQcloudIM.model.ImageMessage;
import com.ixdavo.infuneye.tencentQcloudIM.model.MessageFactory;
import com.ixdavo.infuneye.tencentQcloudIM.model.TextMessage;
import com.ixdavo.infuneye.tencentQcloudIM.view.TemplateTitle;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.group.TIMGroupDetailInfo;
import com.tencent.imsdk.ext.group.TIMGroupManagerExt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A chat with a user or a team: its messages, and an input bar, for text and pictures, unless the
 * chat is read-only. A team chat's title action opens the team's information.
 */
public class ChatActivity extends FragmentActivity implements View.OnClickListener, TIMMessageListener {
    /**
     * This key is also used for the extra handed to GroupInfoActivity, so that screen has to read
     * "identify" too.
     */
    private static final String EXTRA_IDENTIFY = "identify";
    private static final String EXTRA_TYPE = "type";
    private static final String EXTRA_INPUT = "input";
    /**
     * The two request codes chain: the gallery result leads to the preview, and the preview result
     * sends the image.
     */
    private static final int REQUEST_PICK_IMAGE = 1;
    private static final int REQUEST_PREVIEW_IMAGE = 2;
    /**
     * The emoji panel offers exactly these strings, in this order. A click inserts the chosen
     * string at the cursor.
     */
    private static final String[] EMOJIS = {"😀", "😂", "😍", "😎", "😭", "😡", "👍", "👏", "🙏", "🎉", "❤", "🌹", "☕", "🍻"};

    /**
     * Owned by this activity and handed to ChatAdapter, so every change here must be followed by
     * notifyDataSetChanged.
     */
    private final List<ImMessage> messages = new ArrayList<>();
    private ChatAdapter adapter;
    private TIMConversation conversation;
    private EditText input;
    private String identify;
    private TIMConversationType type;

    public static void navToChat(Context context, String identify, TIMConversationType type) {
        start(context, identify, type, true);
    }

    public static void navToChatNotInput(Context context, String identify, TIMConversationType type) {
        start(context, identify, type, false);
    }

    /**
     * The conversation type travels as a Serializable extra and is cast back in onCreate.
     */
    private static void start(Context context, String identify, TIMConversationType type, boolean input) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra(EXTRA_IDENTIFY, identify);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_INPUT, input);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        identify = getIntent().getStringExtra(EXTRA_IDENTIFY);
        type = (TIMConversationType) getIntent().getSerializableExtra(EXTRA_TYPE);
        // This one conversation object is used to load history, to send, and to pick out which
        // incoming messages belong here.
        conversation = TIMManager.getInstance().getConversation(type, identify);
        final TemplateTitle title = (TemplateTitle) findViewById(R.id.chat_title);
        if (type == TIMConversationType.Group) {
            TIMGroupManagerExt.getInstance().getGroupPublicInfo(Collections.singletonList(identify), new TIMValueCallBack<List<TIMGroupDetailInfo>>() {
                @Override
                public void onError(int code, String desc) {
                }

                @Override
                public void onSuccess(List<TIMGroupDetailInfo> result) {
                    // Falls back to the raw id when the lookup returns no entries. Errors are
                    // ignored, so the title then stays as the layout left it.
                    title.setTitleText(result.isEmpty() ? identify : result.get(0).getGroupName());
                }
            });
            title.setMoreTextContext(getString(R.string.team_info));
            // Only team chats register this activity as the listener for the title's extra action.
            title.setMoreTextAction(this);
        } else {
            String name = GlobalVariable.getUserNickName(identify);
            // This relies on getUserNickName returning a non-null string for users it has no name
            // for.
            title.setTitleText(name.isEmpty() ? identify : name);
            // A user not met yet: the title takes the profile's nickname once it arrives.
            TIMFriendshipManager.getInstance().getUsersProfile(Collections.singletonList(identify), new TIMValueCallBack<List<TIMUserProfile>>() {
                @Override
                public void onError(int code, String desc) {
                }

                @Override
                public void onSuccess(List<TIMUserProfile> result) {
                    if (!result.isEmpty() && !TextUtils.isEmpty(result.get(0).getNickName())) {
                        GlobalVariable.putUserNickName(identify, result.get(0).getNickName());
                        title.setTitleText(result.get(0).getNickName());
                    }
                }
            });
        }
        adapter = new ChatAdapter(this, R.layout.item_message, messages);
        ((ListView) findViewById(R.id.list)).setAdapter(adapter);
        input = (EditText) findViewById(R.id.input);
        // A missing extra counts as true, so the input bar shows unless navToChatNotInput started
        // the screen.
        findViewById(R.id.input_panel).setVisibility(getIntent().getBooleanExtra(EXTRA_INPUT, true) ? View.VISIBLE : View.GONE);
        findViewById(R.id.btn_send).setOnClickListener(this);
        findViewById(R.id.btn_emoji).setOnClickListener(this);
        findViewById(R.id.btn_image).setOnClickListener(this);
        // Registered here and removed in onDestroy. Without that removal, the SDK would keep
        // calling a destroyed activity.
        TIMManager.getInstance().addMessageListener(this);
        // Runs after the listener is registered. A message that arrives before the load finishes
        // is wiped by clear(), and it reappears only if it falls within the 50 loaded messages.
        loadMessages();
    }

    @Override
    protected void onDestroy() {
        TIMManager.getInstance().removeMessageListener(this);
        super.onDestroy();
    }

    private void loadMessages() {
        // Asks for up to 50 messages. Both callbacks reach this activity, but nothing is shown
        // when the load fails.
        conversation.getMessage(50, null, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(List<TIMMessage> result) {
                messages.clear();
                // Walking backward reverses the returned order: a result of [c, b, a] becomes
                // messages [a, b, c].
                for (int i = result.size() - 1; i >= 0; i--) {
                    ImMessage message = MessageFactory.getMessage(result.get(i));
                    // MessageFactory can return null, and that message is then left out of the
                    // list.
                    if (message != null) {
                        messages.add(message);
                    }
                }
                adapter.notifyDataSetChanged();
                // Messages are marked read only after they have been put in the list.
                conversation.setReadMessage();
            }
        });
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> list) {
        for (TIMMessage message : list) {
            // The listener receives messages from every conversation, so only those for this one
            // are added.
            if (conversation.equals(message.getConversation())) {
                ImMessage imMessage = MessageFactory.getMessage(message);
                if (imMessage != null) {
                    messages.add(imMessage);
                }
            }
        }
        adapter.notifyDataSetChanged();
        conversation.setReadMessage();
        // Returning false passes the same messages on to any other registered listeners.
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_send:
                send();
                break;
            case R.id.btn_emoji:
                toggleEmoji();
                break;
            case R.id.btn_image:
                // Limits the picker to one image from the gallery, with the camera option turned
                // off.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .isCamera(false)
                        .forResult(REQUEST_PICK_IMAGE);
                break;
            case R.id.tv_ex:
                startActivity(new Intent(this, GroupInfoActivity.class).putExtra(EXTRA_IDENTIFY, identify));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled screen or one with no result data returns early, so neither step of the
        // picture flow goes on.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_PICK_IMAGE) {
            List<LocalMedia> picked = PictureSelector.obtainMultipleResult(data);
            if (!picked.isEmpty()) {
                // Only the first picked item is used, and it goes to the preview screen instead of
                // being sent straight away.
                startActivityForResult(new Intent(this, ImagePreviewActivity.class).putExtra("path", picked.get(0).getPath()), REQUEST_PREVIEW_IMAGE);
            }
        } else if (requestCode == REQUEST_PREVIEW_IMAGE) {
            // The preview returns the path and whether to send the original; a missing isOri
            // counts as false.
            send(new ImageMessage(data.getStringExtra("path"), data.getBooleanExtra("isOri", false)));
        }
    }

    private void send() {
        String text = input.getText().toString();
        // Whitespace-only input is ignored, but the text that is sent keeps its surrounding
        // spaces.
        if (text.trim().isEmpty()) {
            return;
        }
        input.setText("");
        send(new TextMessage(text));
    }

    private void send(ImMessage message) {
        // The message shows before the server answers. Both outcomes only redraw the list, so the
        // message stays in place either way.
        messages.add(message);
        adapter.notifyDataSetChanged();
        conversation.sendMessage(message.getMessage(), new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onSuccess(TIMMessage result) {
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void toggleEmoji() {
        View panel = findViewById(R.id.emoji_panel);
        // The panel's fragment is created only on the first tap. Later taps just toggle the
        // panel's visibility.
        if (getSupportFragmentManager().findFragmentById(R.id.emoji_panel) == null) {
            ArrayList<EmojiEntity> emojis = new ArrayList<>();
            for (String code : EMOJIS) {
                emojis.add(new EmojiEntity(code));
            }
            ExpressionFragment fragment = ExpressionFragment.create(emojis);
            fragment.setOnItemClickListener(new OnItemClickListener<EmojiEntity>() {
                @Override
                public void onItemClick(EmojiEntity data) {
                    input.getText().insert(input.getSelectionStart(), data.getCode());
                }
            });
            // commitNow attaches the fragment at once, so the next tap already finds it.
            // AllowingStateLoss avoids an exception if the state has already been saved.
            getSupportFragmentManager().beginTransaction().add(R.id.emoji_panel, fragment).commitNowAllowingStateLoss();
            panel.setVisibility(View.VISIBLE);
        } else {
            panel.setVisibility(panel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }
}
