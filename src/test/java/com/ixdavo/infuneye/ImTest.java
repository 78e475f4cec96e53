/*
 * Drives the app's instant-messaging screens under Robolectric against the local backend that
 * TestApp starts. The tests cover one-to-one chat, a team invitation and its acceptance, group
 * chat with a picture, chat titles and group info. Each test seeds users and teams through direct
 * backend calls, then switches the app's user with logInAs. Because logInAs goes through the login
 * screen and then logs the same id into IM, the stored token and the IM session both follow the
 * last call. Screens are built with TestApp.start and checked by running the main looper until an
 * expected text shows.
 */
package com.ixdavo.infuneye;

import static com.ixdavo.infuneye.TestApp.click;
import static com.ixdavo.infuneye.TestApp.data;
import static com.ixdavo.infuneye.TestApp.start;
import static com.ixdavo.infuneye.TestApp.type;
import static com.ixdavo.infuneye.TestApp.waitFor;
import static com.ixdavo.infuneye.TestApp.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import backend.BackendServer;

import com.google.gson.Gson;
import com.ixdavo.infuneye.constant.GlobalVariable;
import com.ixdavo.infuneye.dto.TeamDto;
import com.ixdavo.infuneye.tencentQcloudIM.activity.ChatActivity;
import com.ixdavo.infuneye.tencentQcloudIM.activity.GroupInfoActivity;
import com.ixdavo.infuneye.tencentQcloudIM.activity.ImagePreviewActivity;
import com.ixdavo.infuneye.tencentQcloudIM.business.InitBusiness;
import com.ixdavo.infuneye.tencentQcloudIM.db.CustomInviteImMsgDao;
import com.ixdavo.infuneye.tencentQcloudIM.db.CustomInviteImMsgDatabase;
import com.ixdavo.infuneye.ui.me.activity.ConversationActivity;
import com.ixdavo.infuneye.ui.me.activity.InviteFriendsActivity;
import com.ixdavo.infuneye.ui.me.activity.TeamStatusActivity;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CompletableFuture;

@RunWith(RobolectricTestRunner.class)
public class ImTest {
    /**
     * One server shared by every test, since TestApp keeps it in a static field; setUp empties it
     * before each test.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        // TestApp.backend() clears the backend's data and the TIMCloud state on every call, so the
        // two registrations below must come after it.
        backend = TestApp.backend();
        TestApp.registerDirect("13500000001", "甲", "abc123");
        TestApp.registerDirect("13500000002", "乙", "abc123");
    }

    /**
     * Logs the phone's user in through LoginActivity, which stores that user's token and id, then
     * logs the returned id into IM. Calling it for another phone switches both the stored login
     * and the IM user.
     */
    private String logInAs(String phone) throws Exception {
        String id = TestApp.registerAndLoginExisting(phone, "abc123");
        InitBusiness.login(id);
        return id;
    }

    /**
     * Creates a team as the token's user, then returns the first entry of that user's teamType "0"
     * list. The first entry is the new team only while the user owns just this one team, which
     * holds in each test that calls it.
     */
    private TeamDto captainTeam(String token) {
        backend.call("platform-user/team/createGoodsTeamVo", "{\"teamImage\":\"http://media.example/image/t_1x1.png\",\"teamName\":\"摄影小队\",\"teamBrief\":\"一起拍照片\"}", token);
        return new Gson().fromJson(data(backend.call("platform-user/team/searchMyTeamByUserId", "{\"teamType\":\"0\"}", token))
                .getAsJsonArray().get(0), TeamDto.class);
    }

    @Test
    public void aMessageSentReachesTheOthersConversationsAndChat() throws Exception {
        // The second user logs in first only to learn its id; the later login leaves the first
        // user as the sender.
        String second = logInAs("13500000002");
        logInAs("13500000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("identify", second).putExtra("type", TIMConversationType.C2C).putExtra("input", true);
        ChatActivity chat = start(ChatActivity.class, intent);
        // Sending with an empty input must add nothing, so the message list is still empty right
        // after.
        click(chat, R.id.btn_send);
        assertEquals(0, ((ListView) chat.findViewById(R.id.list)).getCount());
        type(chat, R.id.input, "你好，乙");
        click(chat, R.id.btn_send);
        waitForText(chat, "你好，乙");

        // As the receiver, the conversation list must show both the last message text and the
        // sender's nickname.
        logInAs("13500000002");
        ConversationActivity conversations = start(ConversationActivity.class);
        waitForText(conversations, "你好，乙");
        waitForText(conversations, "甲");
        ((ListView) conversations.findViewById(R.id.list)).performItemClick(null, 0, 0);
        Intent open = TestApp.waitForStarted();
        ChatActivity reply = start(ChatActivity.class, open);
        waitForText(reply, "你好，乙");
    }

    @Test
    public void anInvitationReachesTheInvitee() throws Exception {
        // The token comes straight from the backend, so the team exists before either user logs in
        // through the app.
        String captain = TestApp.token("13500000001", "abc123");
        TeamDto team = captainTeam(captain);
        String second = logInAs("13500000002");
        logInAs("13500000001");
        // Uses the token stored by the last logInAs, so the follow is made by the first user. The
        // invite screen opened next is expected to list the followed user.
        backend.call("platform-goods/attention/isAttention", "{\"publishUserId\":\"" + second + "\",\"isAttention\":\"1\"}",
                com.ixdavo.infuneye.util.UncacheSharedPreferencesManager.getInstance().getUserToken());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InviteFriendsActivity.class).putExtra("teamBean", team);
        InviteFriendsActivity invite = start(InviteFriendsActivity.class, intent);
        waitForText(invite, "乙");
        click(invite, R.id.tv_focus_handle);
        // The invitation is sent as an IM message, so the wait ends once the C2C conversation with
        // the invitee has a last message.
        waitFor(() -> TIMManager.getInstance().getConversation(TIMConversationType.C2C, second).getLastMsg() != null);

        String invitee = logInAs("13500000002");
        // After the invitee logs in, exactly one invitation must arrive in GlobalVariable's list,
        // and it must carry the team's id as its group id.
        waitFor(() -> GlobalVariable.getCustomInviteImMsgGlobalList().size() == 1);
        assertEquals(team.getId(), GlobalVariable.getCustomInviteImMsgGlobalList().get(0).getGroupId());
        ConversationActivity conversations = start(ConversationActivity.class);
        waitForText(conversations, "甲邀请您加入摄影小队小队");
        waitForText(conversations, "群组消息");
        // The conversation row must not show the epoch date, which is what a zero timestamp would
        // format to.
        assertFalse(TestApp.texts(conversations).contains("1970-01-01"));
        TeamStatusActivity status = start(TeamStatusActivity.class);
        waitForText(status, "摄影小队");
        click(status, R.id.positive_button);
        waitForText(status, "已同意");
        String inviteId = GlobalVariable.getCustomInviteImMsgGlobalList().get(0).getId();
        CustomInviteImMsgDao store = CustomInviteImMsgDatabase.getDatabaseInstance(RuntimeEnvironment.getApplication()).getCustomInviteImMsgDao();
        // The lookup runs on a common-pool thread and get() blocks for its result. Each poll
        // therefore reads the stored invitation again until it is marked completed.
        waitFor(() -> CompletableFuture.supplyAsync(() -> store.findCustomInviteImMsg(inviteId)).get().isCompleted());

        // Emptying the in-memory list and logging IM out and back in means the list is refilled
        // afresh. The status screen must still show the invitation as accepted afterwards.
        GlobalVariable.getCustomInviteImMsgGlobalList().clear();
        TIMManager.getInstance().logout(null);
        InitBusiness.login(invitee);
        waitFor(() -> GlobalVariable.getCustomInviteImMsgGlobalList().size() == 1);
        waitForText(start(TeamStatusActivity.class), "已同意");
    }

    @Test
    public void aTeamsChatIsListedWithItsNewestMessageAndSendsPictures() throws Exception {
        // The team is created with a token taken directly from the backend. The captain's
        // addGroupMember call below then puts the second user into the team's IM group, so that
        // user can open the group chat.
        TeamDto team = captainTeam(TestApp.token("13500000001", "abc123"));
        String second = logInAs("13500000002");
        backend.call("platform-im/tencent/addGroupMember", "{\"groupId\":\"" + team.getId() + "\",\"memberAccount\":\"" + second + "\"}",
                TestApp.token("13500000001", "abc123"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("identify", team.getId()).putExtra("type", TIMConversationType.Group).putExtra("input", true);
        ChatActivity chat = start(ChatActivity.class, intent);
        waitForText(chat, "小队信息");
        type(chat, R.id.input, "第一条");
        click(chat, R.id.btn_send);

        // The list is kept in an ActivityController rather than built with start, so it can be
        // paused and resumed later to reload after the picture is sent.
        logInAs("13500000001");
        org.robolectric.android.controller.ActivityController<ConversationActivity> list =
                org.robolectric.Robolectric.buildActivity(ConversationActivity.class).setup();
        waitForText(list.get(), "摄影小队");
        waitForText(list.get(), "第一条");
        logInAs("13500000002");
        ChatActivity again = start(ChatActivity.class, intent);
        // The image button starts a picker for result. The test writes a 30×20 PNG into the cache
        // directory and returns its file URI as that picker's result.
        click(again, R.id.btn_image);
        android.graphics.Bitmap picture = android.graphics.Bitmap.createBitmap(30, 20, android.graphics.Bitmap.Config.ARGB_8888);
        java.io.File file = new java.io.File(again.getCacheDir(), "chat.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            picture.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(again).receiveResult(shadowOf(again).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.fromFile(file)));
        // The chat answers the picked file by starting ImagePreviewActivity for result. The test
        // builds it, taps tv_ex, and passes the preview's result intent back to the chat, which
        // then sends the picture.
        Intent preview = shadowOf(again).getNextStartedActivityForResult().intent;
        ImagePreviewActivity previewed = start(ImagePreviewActivity.class, preview);
        click(previewed, R.id.tv_ex);
        shadowOf(again).receiveResult(preview, Activity.RESULT_OK, shadowOf(previewed).getResultIntent());

        logInAs("13500000001");
        // Pausing and resuming with the first user logged in refreshes the list, whose row should
        // now show the picture placeholder text.
        list.pause().resume();
        waitForText(list.get(), "[图片]");
        TIMMessage received = TIMManager.getInstance().getConversation(TIMConversationType.Group, team.getId()).getLastMsg();
        // The received image element's URL is a local path, and that file must exist on disk.
        assertTrue(new java.io.File(((TIMImageElem) received.getElement(0)).getImageList().get(0).getUrl()).isFile());
    }

    @Test
    public void aChatOpenedFromAProfileIsTitledWithTheNickname() throws Exception {
        // setUp registers only two users, so this test adds a third.
        TestApp.registerDirect("13500000003", "丙", "abc123");
        String third = logInAs("13500000003");
        logInAs("13500000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("identify", third).putExtra("type", TIMConversationType.C2C).putExtra("input", true);
        // Opened only with the peer's id, the chat must still show the peer's nickname.
        waitForText(start(ChatActivity.class, intent), "丙");
    }

    @Test
    public void groupInfoShowsTheTeam() throws Exception {
        String captain = TestApp.token("13500000001", "abc123");
        TeamDto team = captainTeam(captain);
        logInAs("13500000001");
        // Given only the team id, the screen must show the team name and the captain's nickname.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupInfoActivity.class).putExtra("identify", team.getId());
        GroupInfoActivity info = start(GroupInfoActivity.class, intent);
        waitForText(info, "摄影小队");
        waitForText(info, "甲");
    }
}
