package com.ixdavo.infuneye;

import static com.ixdavo.infuneye.TestApp.click;
import static com.ixdavo.infuneye.TestApp.data;
import static com.ixdavo.infuneye.TestApp.start;
import static com.ixdavo.infuneye.TestApp.type;
import static com.ixdavo.infuneye.TestApp.waitFor;
import static com.ixdavo.infuneye.TestApp.waitForText;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import backend.BackendServer;

import com.google.gson.Gson;
import com.ixdavo.infuneye.constant.GlobalVariable;
import com.ixdavo.infuneye.dto.TeamDto;
import com.ixdavo.infuneye.tencentQcloudIM.activity.ChatActivity;
import com.ixdavo.infuneye.tencentQcloudIM.activity.GroupInfoActivity;
import com.ixdavo.infuneye.tencentQcloudIM.business.InitBusiness;
import com.ixdavo.infuneye.ui.me.activity.ConversationActivity;
import com.ixdavo.infuneye.ui.me.activity.InviteFriendsActivity;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = TestApp.backend();
        TestApp.registerDirect("13500000001", "甲", "abc123");
        TestApp.registerDirect("13500000002", "乙", "abc123");
    }

    private String logInAs(String phone) throws Exception {
        String id = TestApp.registerAndLoginExisting(phone, "abc123");
        InitBusiness.login(id);
        return id;
    }

    private TeamDto captainTeam(String token) {
        backend.call("platform-user/team/createGoodsTeamVo", "{\"teamImage\":\"http://media.example/image/t_1x1.png\",\"teamName\":\"摄影小队\",\"teamBrief\":\"一起拍照片\"}", token);
        return new Gson().fromJson(data(backend.call("platform-user/team/searchMyTeamByUserId", "{\"teamType\":\"0\"}", token))
                .getAsJsonArray().get(0), TeamDto.class);
    }

    @Test
    public void aMessageSentReachesTheOthersConversationsAndChat() throws Exception {
        String second = logInAs("13500000002");
        logInAs("13500000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("identify", second).putExtra("type", TIMConversationType.C2C).putExtra("input", true);
        ChatActivity chat = start(ChatActivity.class, intent);
        click(chat, R.id.btn_send);
        assertEquals(0, ((ListView) chat.findViewById(R.id.list)).getCount());
        type(chat, R.id.input, "你好，乙");
        click(chat, R.id.btn_send);
        waitForText(chat, "你好，乙");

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
        String captain = TestApp.token("13500000001", "abc123");
        TeamDto team = captainTeam(captain);
        String second = logInAs("13500000002");
        logInAs("13500000001");
        backend.call("platform-goods/attention/isAttention", "{\"publishUserId\":\"" + second + "\",\"isAttention\":\"1\"}",
                com.ixdavo.infuneye.util.UncacheSharedPreferencesManager.getInstance().getUserToken());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InviteFriendsActivity.class).putExtra("teamBean", team);
        InviteFriendsActivity invite = start(InviteFriendsActivity.class, intent);
        waitForText(invite, "乙");
        click(invite, R.id.tv_focus_handle);
        waitFor(() -> TIMManager.getInstance().getConversation(TIMConversationType.C2C, second).getLastMsg() != null);

        logInAs("13500000002");
        waitFor(() -> GlobalVariable.getCustomInviteImMsgGlobalList().size() == 1);
        assertEquals(team.getId(), GlobalVariable.getCustomInviteImMsgGlobalList().get(0).getGroupId());
    }

    @Test
    public void groupInfoShowsTheTeam() throws Exception {
        String captain = TestApp.token("13500000001", "abc123");
        TeamDto team = captainTeam(captain);
        logInAs("13500000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupInfoActivity.class).putExtra("identify", team.getId());
        GroupInfoActivity info = start(GroupInfoActivity.class, intent);
        waitForText(info, "摄影小队");
        waitForText(info, "甲");
    }
}
