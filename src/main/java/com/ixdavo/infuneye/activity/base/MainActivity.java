/*
 * Hosts the Cordova web app and bridges it to native screens and chat. On each create or new
 * intent it opens a goods page if the intent's data carries a goodsId and asks the server whether
 * a newer app version exists. EventBus events posted elsewhere open private, group or list chats,
 * connecting to the chat service first with the event's token when not yet connected, or start the
 * add-goods and phone-login screens. Registration with EventBus in onCreate is paired with
 * unregistering in onDestroy.
 */
package com.ixdavo.infuneye.activity.base;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.ixdavo.infuneye.App;
import com.ixdavo.infuneye.activity.goods.AddGoodsActivity;
import com.ixdavo.infuneye.activity.user.PhoneLoginActivity;
import com.ixdavo.infuneye.model.AppUpdate;
import com.ixdavo.infuneye.model.ResponseData;
import com.ixdavo.infuneye.util.CommonUtil;
import com.ixdavo.infuneye.util.JsonUtil;
import com.ixdavo.infuneye.volley.VolleyRequest;
import com.ixdavo.infuneye.volley.VolleyResponse;
import com.ixdavo.infuneye.volley.VolleyUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.HashMap;
import java.util.Map;

import org.apache.cordova.CordovaActivity;
import org.apache.cordova.event.AddGoodsEvent;
import org.apache.cordova.event.PhoneLoginEvent;
import org.apache.cordova.event.StartConversationEvent;
import org.apache.cordova.event.StartConversationListEvent;
import org.apache.cordova.event.StartGroupConversationEvent;
import org.apache.cordova.event.StartLegionPrivateConversationEvent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends CordovaActivity
{
	private App app;

	/**
	 * Request codes for startActivityForResult are 150 and 151, so onActivityResult can tell which
	 * screen answered.
	 */
	private final int ADD_GOODS = 150;
	private final int LOGIN = ADD_GOODS + 1;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// enable Cordova apps to be started in the background
		Bundle extras = getIntent().getExtras();
		if (extras != null && extras.getBoolean("cdvStartInBackground", false)) {
			moveTaskToBack(true);
		}

		// The launch page is requested before parseData, so a goods link in the intent is loaded
		// after it.
		loadUrl(launchUrl);
		app = (App)getApplication();
		// Registered here and unregistered in onDestroy, so the @Subscribe handlers below receive
		// events only while this activity exists.
		EventBus.getDefault().register(this);
		parseData(getIntent());
		compareVersion();
	}

	@Override
	protected void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
		// Replacing the stored intent keeps getIntent() pointing at the newest one rather than the
		// one that first created the activity.
		setIntent(intent);
		parseData(intent);
		compareVersion();
	}

	/**
	 * Reads only the goodsId query parameter of the intent's data; for a data URI ending in
	 * ?goodsId=12 it loads getGoodsDetail.html?isList=Y&id=12. Uri.encode escapes reserved
	 * characters in the id, and a missing or empty id loads nothing.
	 */
	private void parseData(Intent intent){
		Uri data = intent.getData();
		if(data != null){
			String goodsId = data.getQueryParameter("goodsId");
			if(!TextUtils.isEmpty(goodsId)){
				loadUrl("http://app.example/appinterface/homepage/getGoodsDetail.html?isList=Y&id=" + Uri.encode(goodsId));
			}
		}
	}

	/**
	 * Sends the platform name and the installed version name to the server. Only a response that
	 * parses, passes check(), and whose result parses as an AppUpdate reporting needUpdate() leads
	 * to a dialog. Network errors are dropped silently. Because both onCreate and onNewIntent call
	 * it, the check repeats on every new intent.
	 */
	private void compareVersion(){
		Map<String, String> params = new HashMap<>();
		params.put("phoneName", "android");
		params.put("version", CommonUtil.getVersionName(this));
		VolleyRequest request = VolleyRequest.post("version/compareVersion.json", params, new VolleyResponse() {

			@Override
			public void onErrorResponse(VolleyError error)
			{

			}

			@Override
			public void onResponse(String response)
			{
				ResponseData data = JsonUtil.parseToObject(response, ResponseData.class);
				if(data != null && data.check()){
					AppUpdate au = JsonUtil.parseToObject(data.getResult(), AppUpdate.class);
					if(au != null && au.needUpdate()){
						String url = au.getUrl();
						// The single button opens the update URL; the dialog has no negative
						// button, so dismissing it only works through the system back action or
						// touch outside.
						new AlertDialog.Builder(MainActivity.this)
								.setMessage("发现新的版本，请前往更新")
								.setPositiveButton("立即前往", new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialogInterface, int i) {
										CommonUtil.openUrl(MainActivity.this, url);
									}
								})
								.show();
					}
				}
			}
		});
		request.setTag(this);
		VolleyUtil.getInstance().addRequest(request);
	}

	/**
	 * Each chat handler follows the same pattern: if the chat connection is not up, connect with
	 * the event's token and open the chat in onSuccess; otherwise open it at once. A connect error
	 * shows a short toast.
	 */
	@Subscribe
	public void onEventMainThread(final StartConversationEvent event){
		// Only this handler stores its event on the App before connecting.
		app.setEvent(event);
		if(!app.isRongConnected()){
			RongIM.connect(event.getToken(), new RongIMClient.ConnectCallback() {
				@Override
				public void onTokenIncorrect() {

				}

				@Override
				public void onSuccess(String s) {
					RongIM.getInstance().startPrivateChat(MainActivity.this, event.getUserID(), event.getUserName());
				}

				@Override
				public void onError(RongIMClient.ErrorCode errorCode) {
					Toast.makeText(MainActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
				}
			});
		}else{
			RongIM.getInstance().startPrivateChat(MainActivity.this, event.getUserID(), event.getUserName());
		}
	}

	/**
	 * Same connect-then-open flow as the private chat handler, but it reads the id through
	 * getUserId() and does not store the event on the App.
	 */
	@Subscribe
	public void onEventMainThread(final StartLegionPrivateConversationEvent event){
		if(!app.isRongConnected()){
			RongIM.connect(event.getToken(), new RongIMClient.ConnectCallback() {
				@Override
				public void onTokenIncorrect() {

				}

				@Override
				public void onSuccess(String s) {
					RongIM.getInstance().startPrivateChat(MainActivity.this, event.getUserId(), event.getUserName());
				}

				@Override
				public void onError(RongIMClient.ErrorCode errorCode) {
					Toast.makeText(MainActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
				}
			});
		}else{
			RongIM.getInstance().startPrivateChat(MainActivity.this, event.getUserId(), event.getUserName());
		}
	}

	/**
	 * Opens the conversation list, connecting first with the event's token when needed.
	 */
	@Subscribe
	public void onEventMainThread(final StartConversationListEvent event){
		if(!app.isRongConnected()){
			RongIM.connect(event.getToken(), new RongIMClient.ConnectCallback() {
				@Override
				public void onTokenIncorrect() {

				}

				@Override
				public void onSuccess(String s) {
					startConversationList();
				}

				@Override
				public void onError(RongIMClient.ErrorCode errorCode) {
					Toast.makeText(MainActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
				}
			});
		}else{
			startConversationList();
		}
	}

	/**
	 * Opens a GROUP conversation whose target is the event's group id and whose title is its
	 * legion name.
	 */
	@Subscribe
	public void onEventMainThread(final StartGroupConversationEvent event){
		if(!app.isRongConnected()){
			RongIM.connect(event.getToken(), new RongIMClient.ConnectCallback() {
				@Override
				public void onTokenIncorrect() {

				}

				@Override
				public void onSuccess(String s) {
					RongIM.getInstance().startConversation(MainActivity.this, Conversation.ConversationType.GROUP, event.getGroupId(), event.getLegionName());
				}

				@Override
				public void onError(RongIMClient.ErrorCode errorCode) {
					Toast.makeText(MainActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
				}
			});
		}else{
			RongIM.getInstance().startConversation(MainActivity.this, Conversation.ConversationType.GROUP, event.getGroupId(), event.getLegionName());
		}
	}

	@Subscribe
	public void onEventMainThread(AddGoodsEvent event){
		// The event object itself is passed as the "user" extra. The created goods come back
		// through onActivityResult under ADD_GOODS.
		startActivityForResult(new Intent(this, AddGoodsActivity.class).putExtra("user", event), ADD_GOODS);
	}

	@Subscribe
	public void onEventMainThread(PhoneLoginEvent event){
		// The login screen is started under the LOGIN request code.
		startActivityForResult(new Intent(this, PhoneLoginActivity.class), LOGIN);
	}

	private void startConversationList() {
	    // The map is keyed by each conversation type's name string, as startConversationList takes
	    // it.
	    Map<String, Boolean> supportedConversation = new HashMap<String, Boolean>();
		supportedConversation.put(Conversation.ConversationType.PRIVATE.getName(), false); //会话列表是否显示私聊会话
		supportedConversation.put(Conversation.ConversationType.GROUP.getName(), false); //会话列表是否显示群聊会话
		RongIM.getInstance().startConversationList(MainActivity.this, supportedConversation);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent){
		super.onActivityResult(requestCode, resultCode, intent);
		// Cancelled or failed results reload nothing. A null intent under ADD_GOODS is skipped
		// too.
		if(resultCode == RESULT_OK){
			switch (requestCode){
				case ADD_GOODS:
					if(intent != null){
						String goodsId = intent.getStringExtra("goodsId");
						String groupId = intent.getStringExtra("groupId");
					    // With goodsId 7 and groupId 3 this loads
					    // addMyGroup.html?goodsId=7&groupId=3, with both values URI-encoded.
					    loadUrl("http://app.example/appinterface/homepage/addMyGroup.html?goodsId=" + Uri.encode(goodsId)
					    		+ "&groupId=" + Uri.encode(groupId));
					}
					break;
			}
		}
	}

	@Override
	public void onDestroy(){
		super.onDestroy();
		// Unregistering stops EventBus from holding and calling into this destroyed activity.
		EventBus.getDefault().unregister(this);
		// The version check is tagged with this activity, so its answer never reaches a destroyed one.
		VolleyUtil.getInstance().cancelRequst(this);
	}
}
