/*
 * Lists the user's IM conversations: one-to-one and group chats, plus one friend-request entry and
 * one group-management entry. It keeps the list sorted and current, and filters it by name from
 * the search box. Three presenters call back into this activity through the view interfaces. Each
 * callback edits conversationList and then calls refresh(), which sorts the list, redraws it and
 * looks up C2C profiles again. A non-empty search copies matching entries into
 * searchConversationList, which a second adapter shows in a separate list that replaces the main
 * one. groupList is filled by initConversationView and decides whether the empty-state view is
 * shown.
 */
package com.ixdavo.infuneye.ui.me.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;

import com.ixdavo.infuneye.R;
import com.ixdavo.infuneye.base.BaseDatabindActivity;
import com.ixdavo.infuneye.constant.GlobalVariable;
import com.ixdavo.infuneye.databinding.ActivityConversationBinding;
import com.ixdavo.infuneye.tencentQcloudIM.model.Conversation;
import com.ixdavo.infuneye.tencentQcloudIM.model.FriendshipConversation;
import com.ixdavo.infuneye.tencentQcloudIM.model.GroupManageConversation;
import com.ixdavo.infuneye.tencentQcloudIM.model.MessageFactory;
import com.ixdavo.infuneye.tencentQcloudIM.model.NomalConversation;
import com.ixdavo.infuneye.tencentQcloudIM.presenter.ConversationPresenter;
import com.ixdavo.infuneye.tencentQcloudIM.presenter.FriendshipManagerPresenter;
import com.ixdavo.infuneye.tencentQcloudIM.presenter.GroupManagerPresenter;
import com.ixdavo.infuneye.tencentQcloudIM.ui.ConversationView;
import com.ixdavo.infuneye.tencentQcloudIM.ui.FriendshipMessageView;
import com.ixdavo.infuneye.tencentQcloudIM.ui.GroupManageMessageView;
import com.ixdavo.infuneye.tencentQcloudIM.util.PushUtil;
import com.ixdavo.infuneye.ui.me.adapter.ConversationAdapter;
import com.ixdavo.infuneye.util.DebugLog;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.group.TIMGroupCacheInfo;
import com.tencent.imsdk.ext.group.TIMGroupPendencyItem;
import com.tencent.imsdk.ext.sns.TIMFriendFutureItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class ConversationActivity extends BaseDatabindActivity<ActivityConversationBinding>
        implements ConversationView, FriendshipMessageView, GroupManageMessageView {

    /**
     * Data behind the main adapter. It is ordered with Collections.sort, so the ordering defined
     * by Conversation decides the display order.
     */
    private List<Conversation> conversationList = new LinkedList<>();
    /**
     * Rebuilt on each non-empty search text. It holds the same Conversation objects as
     * conversationList, not copies.
     */
    private List<Conversation> searchConversationList = new LinkedList<>();
    private ConversationAdapter adapter;//会话列表适配器
    private ConversationAdapter searchAdapter;
    private ConversationPresenter presenter;//会话列表管理
    /**
     * Created on the first friend-request callback and reused afterwards, so later callbacks only
     * update it.
     */
    private FriendshipConversation friendshipConversation;//好友申请会话
    /**
     * Created on the first group-management callback and reused afterwards, so later callbacks
     * only update it.
     */
    private GroupManageConversation groupManageConversation;//群管理信息
    private FriendshipManagerPresenter friendshipManagerPresenter;//好友管理器，用于获取好友申请信息
    private GroupManagerPresenter groupManagerPresenter;//群管理器，用于获取群系统消息
    /**
     * Peers of the C2C and group conversations from the last initConversationView. Only its size
     * is read, to choose the empty state.
     */
    private List<String> groupList;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_conversation;
    }

    @Override
    protected void initView() {
        adapter = new ConversationAdapter(this, R.layout.item_conversation, conversationList);
        searchAdapter = new ConversationAdapter(this, R.layout.item_conversation, searchConversationList);
        //加载会话列表
        viewBinding.list.setAdapter(adapter);
        viewBinding.layoutCommonHeader.tvTitle.setText("私信");
        viewBinding.layoutCommonHeader.ivBack.setOnClickListener(this);
        viewBinding.list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The position indexes conversationList, which backs this adapter. After opening
                // the group-management entry, its last message is fetched again.
                conversationList.get(i).navToDetail(mContext);
                if (conversationList.get(i) instanceof GroupManageConversation) {
                    groupManagerPresenter.getGroupManageLastMessage();
                }
            }
        });

        viewBinding.searchList.setAdapter(searchAdapter);
        viewBinding.searchList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Positions in the search list index searchConversationList, not conversationList.
                searchConversationList.get(i).navToDetail(mContext);
                if (searchConversationList.get(i) instanceof GroupManageConversation) {
                    groupManagerPresenter.getGroupManageLastMessage();
                }
            }
        });
        friendshipManagerPresenter = new FriendshipManagerPresenter(this);
        groupManagerPresenter = new GroupManagerPresenter(this);
        presenter = new ConversationPresenter(this);
        //获取会话列表
        presenter.getConversation();
        registerForContextMenu(viewBinding.list);
        registerForContextMenu(viewBinding.searchList);
        viewBinding.list.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume re-sorts the list, redraws it and fetches profiles again, then resets
        // PushUtil's state.
        refresh();
        PushUtil.getInstance().reset();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.stop();
    }

    @Override
    protected void initListener() {
        viewBinding.tvSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String sea = s.toString();
                // An empty query brings back the main list, but only if it is currently hidden;
                // otherwise nothing changes.
                if (sea.equals("")) {
                    if (viewBinding.list.getVisibility() == View.GONE) {
                        viewBinding.list.setVisibility(View.VISIBLE);
                        viewBinding.searchList.setVisibility(View.GONE);
                        viewBinding.layoutSearchNull.getRoot().setVisibility(View.GONE);
                    }
                } else {
                    searchConversationList.clear();
                    for (int i = 0; i < conversationList.size(); i++) {
                        // Case-sensitive substring match on the display name. For example, "Li"
                        // matches "Lily" but not "lily".
                        if (conversationList.get(i).getName().contains(sea)) {
                            searchConversationList.add(conversationList.get(i));
                        }
                    }
                    if (searchConversationList.size() == 0) {
                        viewBinding.layoutSearchNull.nullIcon.setImageResource(R.mipmap.pic_no_massage);
                        viewBinding.layoutSearchNull.nullText.setText("没有搜索到相关私信记录");
                        viewBinding.layoutSearchNull.getRoot().setVisibility(View.VISIBLE);
                    } else {
                        viewBinding.layoutSearchNull.getRoot().setVisibility(View.GONE);
                    }

                    searchAdapter.notifyDataSetChanged();
                    // Any non-empty query shows the search list, even when it is empty, with the
                    // no-results placeholder on top.
                    viewBinding.list.setVisibility(View.GONE);
                    viewBinding.searchList.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    @Override
    public void initConversationView(List<TIMConversation> conversations) {
        // The list is rebuilt from the SDK's conversations. C2C and Group entries become
        // NomalConversation, and System conversations are skipped.
        conversationList.clear();
        groupList = new ArrayList<>();
        for (TIMConversation conversation : conversations) {
            switch (conversation.getType()) {
                case C2C:
                case Group:
                    Conversation c = new NomalConversation(conversation);
                    conversationList.add(c);
                    groupList.add(conversation.getPeer());
                    break;
                case System:
                    break;
            }

        }

        // Asks for the latest friend-request and group-management items; the answers arrive in
        // onGetFriendshipLastMessage and onGetGroupManageLastMessage.
        friendshipManagerPresenter.getFriendshipLastMessage();
        groupManagerPresenter.getGroupManageLastMessage();
        fetchIMUserInfo();
    }

    @Override
    public void updateMessage(TIMMessage msg) {
        // A null message only redraws the list.
        if (msg == null) {
            adapter.notifyDataSetChanged();
            return;
        }

        // A message in a System conversation refreshes the group-management entry instead of a
        // chat entry.
        if (msg.getConversation().getType() == TIMConversationType.System) {
            groupManagerPresenter.getGroupManageLastMessage();
            return;
        }
        // If an equal entry already exists, it is reused and taken out of the list so that its
        // cached name and avatar are kept. It is then re-added with the new last message, and the
        // sort moves it to its place.
        NomalConversation conversation = new NomalConversation(msg.getConversation());
        Iterator<Conversation> iterator = conversationList.iterator();
        while (iterator.hasNext()) {
            Conversation c = iterator.next();
            if (conversation.equals(c)) {
                conversation = (NomalConversation) c;
                iterator.remove();
                break;
            }
        }

        conversation.setLastMessage(MessageFactory.getMessage(msg));
        conversationList.add(conversation);
        Collections.sort(conversationList);
        refresh();
    }

    @Override
    public void updateFriendshipMessage() {
        friendshipManagerPresenter.getFriendshipLastMessage();
    }

    @Override
    public void removeConversation(String identify) {
        Iterator<Conversation> iterator = conversationList.iterator();
        while (iterator.hasNext()) {
            Conversation conversation = iterator.next();

            // Entries without an identifier are skipped, and only the first matching entry is
            // removed.
            if (conversation.getIdentify() != null && conversation.getIdentify().equals(identify)) {
                iterator.remove();
                adapter.notifyDataSetChanged();
                return;
            }
        }
    }

    @Override
    public void updateGroupInfo(TIMGroupCacheInfo info) {
        for (Conversation conversation : conversationList) {
            // The list is redrawn only if the changed group has an entry in it.
            if (conversation.getIdentify() != null && conversation.getIdentify().equals(info.getGroupInfo().getGroupId())) {
                adapter.notifyDataSetChanged();
                return;
            }
        }
    }

    @Override
    public void refresh() {
        Collections.sort(conversationList);
        adapter.notifyDataSetChanged();
        fetchIMUserInfo();
    }

    @Override
    public void onGetFriendshipLastMessage(TIMFriendFutureItem message, long unreadNum) {
        if (friendshipConversation == null) {
            friendshipConversation = new FriendshipConversation(message);
            conversationList.add(friendshipConversation);
        } else {
            friendshipConversation.setLastMessage(message);
        }
        // The unread count is replaced with the presenter's number, not added to the old one.
        friendshipConversation.setUnreadCount(unreadNum);
        Collections.sort(conversationList);
        refresh();
    }

    @Override
    public void onGetFriendshipMessage(List<TIMFriendFutureItem> messageList) {
        // The full list passed in is ignored; only the latest friend-request item is fetched
        // again.
        friendshipManagerPresenter.getFriendshipLastMessage();
    }

    @Override
    public void onGetGroupManageLastMessage(TIMGroupPendencyItem message, long unreadNum) {
        if (groupManageConversation == null) {
            groupManageConversation = new GroupManageConversation(message);
            conversationList.add(groupManageConversation);
        } else {
            groupManageConversation.setLastMessage(message);
        }
        groupManageConversation.setUnreadCount(unreadNum);
        Collections.sort(conversationList);
        refresh();
    }

    @Override
    public void onGetGroupManageMessage(List<TIMGroupPendencyItem> messageList) {
        // The group-management items are only logged.
        for (TIMGroupPendencyItem timGroupPendencyItem : messageList) {
            DebugLog.i("ConversationActivity->群管理系统消息的回调:" + timGroupPendencyItem.getHandledMsg()
                    + "\n:" + timGroupPendencyItem.getFromUser());
        }
    }

    /**
     * 获取总的未读消息数
     */
    private long getTotalUnreadNum() {
        // Adds up unread counts from every entry, including the friend-request and
        // group-management entries.
        long count = 0;
        for (Conversation conversation : conversationList) {
            count += conversation.getUnreadNum();
        }
        return count;
    }

    private void fetchIMUserInfo() {

        // The empty state depends on groupList from the last full load, not on the current size of
        // conversationList.
        if (groupList.size() == 0) {
            viewBinding.layoutNull.nullIcon.setImageResource(R.mipmap.pic_no_massage);
            viewBinding.layoutNull.nullText.setText("没有私信记录");
            viewBinding.layoutNull.getRoot().setVisibility(View.VISIBLE);
        } else {
            viewBinding.layoutNull.getRoot().setVisibility(View.GONE);
        }

        List<String> list = new ArrayList();

        Iterator<Conversation> iterator = conversationList.iterator();
        while (iterator.hasNext()) {
            Conversation conversation = iterator.next();
            // Group entries with an empty name are dropped from the list. Only C2C identifiers are
            // collected for the profile lookup.
            if (conversation.getName().equals("") && conversation.getType() == TIMConversationType.Group) {
                iterator.remove();
                continue;
            }
            switch (conversation.getType()) {
                case System:
                    break;
                case C2C:
                    list.add(conversation.getIdentify());
                    break;
                case Group:
                    break;
            }
        }

        //获取全部会话的头像和昵称
        TIMFriendshipManager.getInstance().getUsersProfile(list, new TIMValueCallBack<List<TIMUserProfile>>() {
            @Override
            public void onError(int i, String s) {
                DebugLog.i("TeamStatusActivity->onError:getUsersProfile failed: " + i + " desc");
            }

            @Override
            public void onSuccess(List<TIMUserProfile> result) {
                // Each profile updates the first C2C entry with the same identifier, and the flag
                // stops the inner loop after that match. The nickname is also stored in
                // GlobalVariable under that identifier.
                for (TIMUserProfile res : result) {
                    boolean flag = true;
                    for (int i = 0; i < conversationList.size() && flag; ++i) {
                        if (conversationList.get(i).getType() == TIMConversationType.C2C &&
                                conversationList.get(i).getIdentify().equals(res.getIdentifier())) {
                            //因为头像和昵称是在Conversation类中存储的,所以直接进行设置
                            conversationList.get(i).setHeadUrl(res.getFaceUrl());
                            conversationList.get(i).setName(res.getNickName());
                            GlobalVariable.putUserNickName(res.getIdentifier(), res.getNickName());
                            flag = false;
                        }
                    }
                }
                // The list is redrawn once, after every profile has been applied.
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            default:
                break;
        }
    }

}
