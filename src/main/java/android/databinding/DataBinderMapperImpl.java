/*
 * Turns an Android layout resource id and its inflated root view into the matching typed data
 * binding object, and maps tag strings and local property ids back to layout ids and names.
 * getDataBinder picks a case by layoutId and reads the root view's tag. It builds the binding only
 * when that tag equals the exact string expected for that layout, and throws otherwise.
 * getLayoutId goes the other way, from a tag such as "layout/activity_login_0" to
 * R.layout.activity_login, and returns 0 when nothing matches. convertBrIdToString indexes the
 * one-entry InnerBrLookup table, and the View[] overload of getDataBinder returns null for any
 * input.
 */
package android.databinding;

import android.view.View;

import com.ixdavo.infuneye.databinding.ActivityCommentListBinding;
import com.ixdavo.infuneye.databinding.ActivityConversationBinding;
import com.ixdavo.infuneye.databinding.ActivityCreateTeamBinding;
import com.ixdavo.infuneye.databinding.ActivityForgetPasswordBinding;
import com.ixdavo.infuneye.databinding.ActivityForgetPsdBinding;
import com.ixdavo.infuneye.databinding.ActivityGrounpinfoBinding;
import com.ixdavo.infuneye.databinding.ActivityHomeMainBinding;
import com.ixdavo.infuneye.databinding.ActivityIntegralChangeBinding;
import com.ixdavo.infuneye.databinding.ActivityIntegralHistoryBinding;
import com.ixdavo.infuneye.databinding.ActivityIntrestCommentListBinding;
import com.ixdavo.infuneye.databinding.ActivityIntrestDetailBinding;
import com.ixdavo.infuneye.databinding.ActivityInviteFriendBinding;
import com.ixdavo.infuneye.databinding.ActivityLocalvideoPlayBinding;
import com.ixdavo.infuneye.databinding.ActivityLoginBinding;
import com.ixdavo.infuneye.databinding.ActivityMainNewBinding;
import com.ixdavo.infuneye.databinding.ActivityMemberDetailBinding;
import com.ixdavo.infuneye.databinding.ActivityMemberlistBinding;
import com.ixdavo.infuneye.databinding.ActivityMessageBinding;
import com.ixdavo.infuneye.databinding.ActivityMessageTipsBinding;
import com.ixdavo.infuneye.databinding.ActivityMyTeamBinding;
import com.ixdavo.infuneye.databinding.ActivityMyTeamMainBinding;
import com.ixdavo.infuneye.databinding.ActivityNotitleWebviewBinding;
import com.ixdavo.infuneye.databinding.ActivityPhotoViewBinding;
import com.ixdavo.infuneye.databinding.ActivityPublicSuccessBinding;
import com.ixdavo.infuneye.databinding.ActivityPublishBinding;
import com.ixdavo.infuneye.databinding.ActivityRankingsBinding;
import com.ixdavo.infuneye.databinding.ActivityRegisterBinding;
import com.ixdavo.infuneye.databinding.ActivityReloginBinding;
import com.ixdavo.infuneye.databinding.ActivityReportBinding;
import com.ixdavo.infuneye.databinding.ActivitySearchBinding;
import com.ixdavo.infuneye.databinding.ActivitySearchResultBinding;
import com.ixdavo.infuneye.databinding.ActivitySelectTeamBinding;
import com.ixdavo.infuneye.databinding.ActivitySetNameBinding;
import com.ixdavo.infuneye.databinding.ActivitySettingBinding;
import com.ixdavo.infuneye.databinding.ActivitySplashBinding;
import com.ixdavo.infuneye.databinding.ActivityStrategeListBinding;
import com.ixdavo.infuneye.databinding.ActivityTablistBinding;
import com.ixdavo.infuneye.databinding.ActivityTeamBinding;
import com.ixdavo.infuneye.databinding.ActivityTeamDetailBinding;
import com.ixdavo.infuneye.databinding.ActivityUpdatePsdBinding;
import com.ixdavo.infuneye.databinding.ActivityVideoPlayBinding;
import com.ixdavo.infuneye.databinding.ActivityWebviewBinding;
import com.ixdavo.infuneye.databinding.ActivityWebviewTitleBinding;
import com.ixdavo.infuneye.databinding.EmptyActLayoutBinding;
import com.ixdavo.infuneye.databinding.FragmentActivitesBinding;
import com.ixdavo.infuneye.databinding.FragmentActivitesListBinding;
import com.ixdavo.infuneye.databinding.FragmentBaseintersetingBinding;
import com.ixdavo.infuneye.databinding.FragmentDiscoverBinding;
import com.ixdavo.infuneye.databinding.FragmentHomeBinding;
import com.ixdavo.infuneye.databinding.FragmentHomeMainBinding;
import com.ixdavo.infuneye.databinding.FragmentIntersetBinding;
import com.ixdavo.infuneye.databinding.FragmentIntersetingBinding;
import com.ixdavo.infuneye.databinding.FragmentIntersetingMainBinding;
import com.ixdavo.infuneye.databinding.FragmentLeftMainBinding;
import com.ixdavo.infuneye.databinding.FragmentMeBinding;
import com.ixdavo.infuneye.databinding.FragmentMyTeamBinding;
import com.ixdavo.infuneye.databinding.FragmentMyTeamTotalBinding;
import com.ixdavo.infuneye.databinding.FragmentPersonBinding;
import com.ixdavo.infuneye.databinding.FragmentTeamBinding;
import com.ixdavo.infuneye.databinding.FragmentTeamIntersetingBinding;
import com.ixdavo.infuneye.databinding.FragmentTeamMainBinding;
import com.ixdavo.infuneye.databinding.IntrestFooterBinding;
import com.ixdavo.infuneye.databinding.ItemActivityBinding;
import com.ixdavo.infuneye.databinding.ItemConversationBinding;
import com.ixdavo.infuneye.databinding.ItemHelpBinding;
import com.ixdavo.infuneye.databinding.ItemRankingsBinding;
import com.ixdavo.infuneye.databinding.ItemReportBinding;
import com.ixdavo.infuneye.databinding.ItemTeamtBinding;
import com.ixdavo.infuneye.databinding.LayoutCommentEmptyBinding;
import com.ixdavo.infuneye.databinding.LayoutCommonHeaderBinding;
import com.ixdavo.infuneye.databinding.LayoutEmptyBinding;
import com.ixdavo.infuneye.databinding.LayoutIntrestBottomEditCommentBinding;
import com.ixdavo.infuneye.databinding.LayoutLoadingBinding;
import com.ixdavo.infuneye.databinding.LayoutNullBinding;
import com.ixdavo.infuneye.databinding.MemberDetailHeaderBinding;
import com.ixdavo.infuneye.databinding.MemberFooterBinding;
import com.ixdavo.infuneye.databinding.MemberHeaderBinding;
import com.ixdavo.infuneye.databinding.MoreIntersetCatActivityBinding;
import com.ixdavo.infuneye.databinding.RankingHeaderBinding;
import com.ixdavo.infuneye.databinding.SelectPhotoLayoutBinding;
import com.ixdavo.infuneye.databinding.TeamDetailHeaderBinding;
import com.ixdavo.infuneye.databinding.TopTeamFragmentBinding;

/**
 * Holds no instance fields, so every result depends only on the arguments passed and, for
 * convertBrIdToString, on the static sKeys array.
 */
class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Sets nothing up, because all lookup data lives in switch labels and in the static sKeys table,
   * so an instance carries no state of its own.
   */
  public DataBinderMapperImpl() {
  }

  /**
   * Returns a binding for a single-root layout, or null when layoutId matches no case. Each
   * matched case runs its steps in a fixed order: require a non-null tag, then require the exact
   * tag string, and only then construct the binding from bindingComponent and view. A null view
   * fails at view.getTag() with a NullPointerException before any check, but only when layoutId
   * matches a case.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // The cases are split across several switch statements on the same layoutId. Every case body
    // ends in return or throw, so control moves to the next switch only when no label in this one
    // matched. The split therefore does not change which binding is produced. Case labels must be
    // compile-time constants, so the R.layout fields used here have to be static final ints.
    switch(layoutId) {
        // Example: layoutId R.layout.activity_comment_list with a root tagged
        // "layout/activity_comment_list_0" passes both checks below and yields a new
        // ActivityCommentListBinding. The braces give the local tag its own scope, so each case
        // can declare the same name again.
        case com.ixdavo.infuneye.R.layout.activity_comment_list: {
          // The tag is read from the view passed in, not from any child, so the caller must pass
          // the root that carries the layout's tag.
          final Object tag = view.getTag();
          // A missing tag raises RuntimeException, while a wrong tag below raises
          // IllegalArgumentException, so a caller can tell an untagged view from one tagged for
          // another layout.
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          // The constant is the receiver of equals, so the comparison is by string content and
          // accepts a tag of any type. A non-String tag, such as an Integer, simply compares
          // unequal and leads to the exception below.
          if(!"layout/activity_comment_list_0".equals(tag)) {
            // The received tag is appended through string concatenation, which calls its toString.
            // For example, a tag "layout/activity_comment_list_1" ends the message with "Received:
            // layout/activity_comment_list_1".
            throw new IllegalArgumentException("The tag for activity_comment_list is invalid. Received: " + tag);
          }
          // Construction happens only after both checks pass, so this constructor only ever
          // receives a view whose tag matches activity_comment_list.
          return new ActivityCommentListBinding(bindingComponent, view);
        }
        // Uses the same guard-then-construct steps, keyed to activity_conversation. If the
        // expected tag string here is edited without editing the matching case in getLayoutId, the
        // two lookups stop agreeing for this layout.
        case com.ixdavo.infuneye.R.layout.activity_conversation: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/activity_conversation_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_conversation is invalid. Received: " + tag);
          }
          return new ActivityConversationBinding(bindingComponent, view);
        }
        // Last case of the first group. If layoutId is none of these three ids, execution leaves
        // this switch and tries the next one.
        case com.ixdavo.infuneye.R.layout.activity_create_team: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/activity_create_team_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_create_team is invalid. Received: " + tag);
          }
          return new ActivityCreateTeamBinding(bindingComponent, view);
        }
    }
    // Second group, reached only when the first switch found no match. It covers the two
    // forget-password layouts and activity_grounpinfo.
    switch(layoutId) {
        // activity_forget_password and activity_forget_psd are separate layouts with separate ids
        // and tag strings. A view inflated from one fails the tag check if it is passed with the
        // other's id.
        case com.ixdavo.infuneye.R.layout.activity_forget_password: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/activity_forget_password_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_forget_password is invalid. Received: " + tag);
          }
          // The declared return type is the common ViewDataBinding, so a caller casts the result
          // to ActivityForgetPasswordBinding. That cast holds only because this case builds
          // exactly that class for this id.
          return new ActivityForgetPasswordBinding(bindingComponent, view);
        }
        case com.ixdavo.infuneye.R.layout.activity_forget_psd: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/activity_forget_psd_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_forget_psd is invalid. Received: " + tag);
          }
          return new ActivityForgetPsdBinding(bindingComponent, view);
        }
        case com.ixdavo.infuneye.R.layout.activity_grounpinfo: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/activity_grounpinfo_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_grounpinfo is invalid. Received: " + tag);
          }
          return new ActivityGrounpinfoBinding(bindingComponent, view);
        }
    }
    // Third and largest group, running from activity_integral_change through activity_photo_view.
    // Like every later group, it is reached only when all earlier switches missed.
    switch(layoutId) {
        case com.ixdavo.infuneye.R.layout.activity_integral_change: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/activity_integral_change_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_integral_change is invalid. Received: " + tag);
          }
          return new ActivityIntegralChangeBinding(bindingComponent, view);
        }
        case com.ixdavo.infuneye.R.layout.activity_integral_history: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          // Example: with layoutId activity_integral_history and a root tagged
          // "layout/activity_integral_change_0", the previous case is skipped and this case
          // matches. This check then throws IllegalArgumentException with "The tag for
          // activity_integral_history is invalid. Received: layout/activity_integral_change_0".
          if(!"layout/activity_integral_history_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_integral_history is invalid. Received: " + tag);
          }
          return new ActivityIntegralHistoryBinding(bindingComponent, view);
        }
        case com.ixdavo.infuneye.R.layout.activity_intrest_comment_list: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/activity_intrest_comment_list_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_intrest_comment_list is invalid. Received: " + tag);
          }
          return new ActivityIntrestCommentListBinding(bindingComponent, view);
        }
        case com.ixdavo.infuneye.R.layout.activity_intrest_detail: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/activity_intrest_detail_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_intrest_detail is invalid. Received: " + tag);
          }
          return new ActivityIntrestDetailBinding(bindingComponent, view);
        }
        case com.ixdavo.infuneye.R.layout.activity_invite_friend: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/activity_invite_friend_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_invite_friend is invalid. Received: " + tag);
          }
          return new ActivityInviteFriendBinding(bindingComponent, view);
        }
        // activity_localvideo_play lives in this group and activity_video_play in the last one.
        // Each has its own id and tag, so each resolves independently of the other.
        case com.ixdavo.infuneye.R.layout.activity_localvideo_play: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/activity_localvideo_play_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_localvideo_play is invalid. Received: " + tag);
          }
          return new ActivityLocalvideoPlayBinding(bindingComponent, view);
        }
        // Example: getDataBinder(c, root, R.layout.activity_login) with a null tag on root throws
        // RuntimeException("view must have a tag") before the string check. With the tag
        // "layout/activity_login_0", it returns new ActivityLoginBinding(c, root).
        case com.ixdavo.infuneye.R.layout.activity_login: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/activity_login_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
          }
          return new ActivityLoginBinding(bindingComponent, view);
        }
        case com.ixdavo.infuneye.R.layout.activity_main_new: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/activity_main_new_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_main_new is invalid. Received: " + tag);
          }
          return new ActivityMainNewBinding(bindingComponent, view);
        }
        case com.ixdavo.infuneye.R.layout.activity_member_detail: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/activity_member_detail_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_member_detail is invalid. Received: " + tag);
          }
          return new ActivityMemberDetailBinding(bindingComponent, view);
        }
        case com.ixdavo.infuneye.R.layout.activity_memberlist: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/activity_memberlist_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_memberlist is invalid. Received: " + tag);
          }
          return new ActivityMemberlistBinding(bindingComponent, view);
        }
        case com.ixdavo.infuneye.R.layout.activity_message: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/activity_message_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_message is invalid. Received: " + tag);
          }
          return new ActivityMessageBinding(bindingComponent, view);
        }
        case com.ixdavo.infuneye.R.layout.activity_message_tips: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/activity_message_tips_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_message_tips is invalid. Received: " + tag);
          }
          return new ActivityMessageTipsBinding(bindingComponent, view);
        }
        // The tag strings for activity_my_team and activity_my_team_main share the prefix
        // "layout/activity_my_team". equals compares whole strings, so
        // "layout/activity_my_team_main_0" does not satisfy this case's check.
        case com.ixdavo.infuneye.R.layout.activity_my_team: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/activity_my_team_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_my_team is invalid. Received: " + tag);
          }
          return new ActivityMyTeamBinding(bindingComponent, view);
        }
        case com.ixdavo.infuneye.R.layout.activity_my_team_main: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/activity_my_team_main_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_my_team_main is invalid. Received: " + tag);
          }
          return new ActivityMyTeamMainBinding(bindingComponent, view);
        }
        // Despite the similar name, activity_notitle_webview is handled here in the third group,
        // while activity_webview and activity_webview_title are handled in a later switch.
        case com.ixdavo.infuneye.R.layout.activity_notitle_webview: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/activity_notitle_webview_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_notitle_webview is invalid. Received: " + tag);
          }
          return new ActivityNotitleWebviewBinding(bindingComponent, view);
        }
        // Last case of the third group. A miss here carries layoutId into the fourth switch.
        case com.ixdavo.infuneye.R.layout.activity_photo_view: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/activity_photo_view_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_photo_view is invalid. Received: " + tag);
          }
          return new ActivityPhotoViewBinding(bindingComponent, view);
        }
    }
    // Fourth group: activity_public_success, activity_publish and activity_rankings.
    switch(layoutId) {
        case com.ixdavo.infuneye.R.layout.activity_public_success: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/activity_public_success_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_public_success is invalid. Received: " + tag);
          }
          return new ActivityPublicSuccessBinding(bindingComponent, view);
        }
        case com.ixdavo.infuneye.R.layout.activity_publish: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/activity_publish_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_publish is invalid. Received: " + tag);
          }
          return new ActivityPublishBinding(bindingComponent, view);
        }
        // activity_rankings, item_rankings and ranking_header are three distinct layouts, spread
        // over three groups. Each expects only its own tag string.
        case com.ixdavo.infuneye.R.layout.activity_rankings: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/activity_rankings_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_rankings is invalid. Received: " + tag);
          }
          return new ActivityRankingsBinding(bindingComponent, view);
        }
    }
    // Fifth group, running from activity_register through activity_update_psd.
    switch(layoutId) {
        case com.ixdavo.infuneye.R.layout.activity_register: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/activity_register_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
          }
          return new ActivityRegisterBinding(bindingComponent, view);
        }
        case com.ixdavo.infuneye.R.layout.activity_relogin: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/activity_relogin_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_relogin is invalid. Received: " + tag);
          }
          return new ActivityReloginBinding(bindingComponent, view);
        }
        case com.ixdavo.infuneye.R.layout.activity_report: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/activity_report_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_report is invalid. Received: " + tag);
          }
          return new ActivityReportBinding(bindingComponent, view);
        }
        // Example of a mismatch: passing R.layout.activity_search with a root tagged
        // "layout/activity_search_result_0" lands here and throws IllegalArgumentException naming
        // activity_search. That happens even though the tag is valid for the
        // activity_search_result case just below.
        case com.ixdavo.infuneye.R.layout.activity_search: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/activity_search_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
          }
          return new ActivitySearchBinding(bindingComponent, view);
        }
        case com.ixdavo.infuneye.R.layout.activity_search_result: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/activity_search_result_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_search_result is invalid. Received: " + tag);
          }
          return new ActivitySearchResultBinding(bindingComponent, view);
        }
        case com.ixdavo.infuneye.R.layout.activity_select_team: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/activity_select_team_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_select_team is invalid. Received: " + tag);
          }
          return new ActivitySelectTeamBinding(bindingComponent, view);
        }
        // Example: id activity_set_name and tag "layout/activity_set_name_0" return
        // ActivitySetNameBinding, and getLayoutId on that tag returns the same id.
        case com.ixdavo.infuneye.R.layout.activity_set_name: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/activity_set_name_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_set_name is invalid. Received: " + tag);
          }
          return new ActivitySetNameBinding(bindingComponent, view);
        }
        case com.ixdavo.infuneye.R.layout.activity_setting: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/activity_setting_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
          }
          return new ActivitySettingBinding(bindingComponent, view);
        }
        case com.ixdavo.infuneye.R.layout.activity_splash: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/activity_splash_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
          }
          return new ActivitySplashBinding(bindingComponent, view);
        }
        case com.ixdavo.infuneye.R.layout.activity_stratege_list: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/activity_stratege_list_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_stratege_list is invalid. Received: " + tag);
          }
          return new ActivityStrategeListBinding(bindingComponent, view);
        }
        case com.ixdavo.infuneye.R.layout.activity_tablist: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/activity_tablist_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_tablist is invalid. Received: " + tag);
          }
          return new ActivityTablistBinding(bindingComponent, view);
        }
        case com.ixdavo.infuneye.R.layout.activity_team: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/activity_team_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_team is invalid. Received: " + tag);
          }
          return new ActivityTeamBinding(bindingComponent, view);
        }
        case com.ixdavo.infuneye.R.layout.activity_team_detail: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/activity_team_detail_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_team_detail is invalid. Received: " + tag);
          }
          return new ActivityTeamDetailBinding(bindingComponent, view);
        }
        // Last case of the fifth group. After it come two small groups and then the fragment
        // layouts.
        case com.ixdavo.infuneye.R.layout.activity_update_psd: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/activity_update_psd_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_update_psd is invalid. Received: " + tag);
          }
          return new ActivityUpdatePsdBinding(bindingComponent, view);
        }
    }
    // Sixth group, holding only the two webview layouts.
    switch(layoutId) {
        case com.ixdavo.infuneye.R.layout.activity_webview: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/activity_webview_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
          }
          return new ActivityWebviewBinding(bindingComponent, view);
        }
        case com.ixdavo.infuneye.R.layout.activity_webview_title: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/activity_webview_title_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_webview_title is invalid. Received: " + tag);
          }
          return new ActivityWebviewTitleBinding(bindingComponent, view);
        }
    }
    // Seventh group: the two fragment_activites layouts and fragment_baseinterseting.
    switch(layoutId) {
        case com.ixdavo.infuneye.R.layout.fragment_activites: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/fragment_activites_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_activites is invalid. Received: " + tag);
          }
          return new FragmentActivitesBinding(bindingComponent, view);
        }
        // The tag "layout/fragment_activites_0" belongs to the case above, so using it with this
        // id throws, even though the names share a prefix.
        case com.ixdavo.infuneye.R.layout.fragment_activites_list: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/fragment_activites_list_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_activites_list is invalid. Received: " + tag);
          }
          return new FragmentActivitesListBinding(bindingComponent, view);
        }
        case com.ixdavo.infuneye.R.layout.fragment_baseinterseting: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/fragment_baseinterseting_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_baseinterseting is invalid. Received: " + tag);
          }
          return new FragmentBaseintersetingBinding(bindingComponent, view);
        }
    }
    // Eighth group, running from fragment_home to fragment_team_main. fragment_discover is not
    // here but in the last switch, which is consulted only after this one misses.
    switch(layoutId) {
        case com.ixdavo.infuneye.R.layout.fragment_home: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/fragment_home_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
          }
          return new FragmentHomeBinding(bindingComponent, view);
        }
        case com.ixdavo.infuneye.R.layout.fragment_home_main: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/fragment_home_main_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_home_main is invalid. Received: " + tag);
          }
          return new FragmentHomeMainBinding(bindingComponent, view);
        }
        // fragment_interset, fragment_interseting and fragment_interseting_main are three cases
        // with three distinct expected tags. A tag from one of them never satisfies another.
        case com.ixdavo.infuneye.R.layout.fragment_interset: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/fragment_interset_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_interset is invalid. Received: " + tag);
          }
          return new FragmentIntersetBinding(bindingComponent, view);
        }
        case com.ixdavo.infuneye.R.layout.fragment_interseting: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/fragment_interseting_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_interseting is invalid. Received: " + tag);
          }
          return new FragmentIntersetingBinding(bindingComponent, view);
        }
        case com.ixdavo.infuneye.R.layout.fragment_interseting_main: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/fragment_interseting_main_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_interseting_main is invalid. Received: " + tag);
          }
          return new FragmentIntersetingMainBinding(bindingComponent, view);
        }
        case com.ixdavo.infuneye.R.layout.fragment_left_main: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/fragment_left_main_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_left_main is invalid. Received: " + tag);
          }
          return new FragmentLeftMainBinding(bindingComponent, view);
        }
        // The check reads whatever object the root holds at call time. If the tag has been
        // replaced, for example by View.setTag elsewhere, this check fails even for the right
        // layout.
        case com.ixdavo.infuneye.R.layout.fragment_me: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/fragment_me_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
          }
          return new FragmentMeBinding(bindingComponent, view);
        }
        // fragment_my_team and fragment_my_team_total are separate cases, and each builds its own
        // binding class from the same kind of arguments.
        case com.ixdavo.infuneye.R.layout.fragment_my_team: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/fragment_my_team_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_my_team is invalid. Received: " + tag);
          }
          return new FragmentMyTeamBinding(bindingComponent, view);
        }
        case com.ixdavo.infuneye.R.layout.fragment_my_team_total: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/fragment_my_team_total_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_my_team_total is invalid. Received: " + tag);
          }
          return new FragmentMyTeamTotalBinding(bindingComponent, view);
        }
        // Example: id fragment_person with a root tagged "layout/fragment_person_0" returns new
        // FragmentPersonBinding(bindingComponent, view).
        case com.ixdavo.infuneye.R.layout.fragment_person: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/fragment_person_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_person is invalid. Received: " + tag);
          }
          return new FragmentPersonBinding(bindingComponent, view);
        }
        case com.ixdavo.infuneye.R.layout.fragment_team: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/fragment_team_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_team is invalid. Received: " + tag);
          }
          return new FragmentTeamBinding(bindingComponent, view);
        }
        case com.ixdavo.infuneye.R.layout.fragment_team_interseting: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/fragment_team_interseting_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_team_interseting is invalid. Received: " + tag);
          }
          return new FragmentTeamIntersetingBinding(bindingComponent, view);
        }
        // Last case of the eighth group. The remaining fragment layout, fragment_discover, is
        // resolved only if every switch in between also misses.
        case com.ixdavo.infuneye.R.layout.fragment_team_main: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/fragment_team_main_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_team_main is invalid. Received: " + tag);
          }
          return new FragmentTeamMainBinding(bindingComponent, view);
        }
    }
    // Ninth group, holding only item_rankings and item_report. The other item_ layouts are
    // resolved in the last switch.
    switch(layoutId) {
        case com.ixdavo.infuneye.R.layout.item_rankings: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/item_rankings_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_rankings is invalid. Received: " + tag);
          }
          return new ItemRankingsBinding(bindingComponent, view);
        }
        case com.ixdavo.infuneye.R.layout.item_report: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/item_report_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_report is invalid. Received: " + tag);
          }
          return new ItemReportBinding(bindingComponent, view);
        }
    }
    // Tenth group: layout_comment_empty, layout_common_header and layout_empty. The remaining
    // layout_ ones follow in the next switch.
    switch(layoutId) {
        case com.ixdavo.infuneye.R.layout.layout_comment_empty: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/layout_comment_empty_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for layout_comment_empty is invalid. Received: " + tag);
          }
          return new LayoutCommentEmptyBinding(bindingComponent, view);
        }
        case com.ixdavo.infuneye.R.layout.layout_common_header: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/layout_common_header_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for layout_common_header is invalid. Received: " + tag);
          }
          return new LayoutCommonHeaderBinding(bindingComponent, view);
        }
        // layout_empty, layout_comment_empty and empty_act_layout are different layouts with
        // different tags and binding classes, although their names overlap.
        case com.ixdavo.infuneye.R.layout.layout_empty: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/layout_empty_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for layout_empty is invalid. Received: " + tag);
          }
          return new LayoutEmptyBinding(bindingComponent, view);
        }
    }
    // Eleventh group: layout_intrest_bottom_edit_comment, layout_loading and layout_null.
    switch(layoutId) {
        case com.ixdavo.infuneye.R.layout.layout_intrest_bottom_edit_comment: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/layout_intrest_bottom_edit_comment_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for layout_intrest_bottom_edit_comment is invalid. Received: " + tag);
          }
          return new LayoutIntrestBottomEditCommentBinding(bindingComponent, view);
        }
        case com.ixdavo.infuneye.R.layout.layout_loading: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/layout_loading_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for layout_loading is invalid. Received: " + tag);
          }
          return new LayoutLoadingBinding(bindingComponent, view);
        }
        // The layout is named layout_null, but this case still returns a non-null
        // LayoutNullBinding once both checks pass. The null results of getDataBinder come only
        // from unmatched ids.
        case com.ixdavo.infuneye.R.layout.layout_null: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/layout_null_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for layout_null is invalid. Received: " + tag);
          }
          return new LayoutNullBinding(bindingComponent, view);
        }
    }
    // Twelfth group: the member_ header and footer layouts plus more_interset_cat_activity.
    switch(layoutId) {
        case com.ixdavo.infuneye.R.layout.member_detail_header: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/member_detail_header_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for member_detail_header is invalid. Received: " + tag);
          }
          return new MemberDetailHeaderBinding(bindingComponent, view);
        }
        case com.ixdavo.infuneye.R.layout.member_footer: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/member_footer_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for member_footer is invalid. Received: " + tag);
          }
          return new MemberFooterBinding(bindingComponent, view);
        }
        case com.ixdavo.infuneye.R.layout.member_header: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/member_header_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for member_header is invalid. Received: " + tag);
          }
          return new MemberHeaderBinding(bindingComponent, view);
        }
        case com.ixdavo.infuneye.R.layout.more_interset_cat_activity: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/more_interset_cat_activity_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for more_interset_cat_activity is invalid. Received: " + tag);
          }
          return new MoreIntersetCatActivityBinding(bindingComponent, view);
        }
    }
    // The final group mixes layouts of several kinds, such as activity_home_main,
    // activity_video_play, empty_act_layout and the remaining item_ layouts. If an id ever
    // appeared in two groups, the earlier switch would always win and the later case would never
    // run.
    switch(layoutId) {
        case com.ixdavo.infuneye.R.layout.activity_home_main: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/activity_home_main_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_home_main is invalid. Received: " + tag);
          }
          return new ActivityHomeMainBinding(bindingComponent, view);
        }
        case com.ixdavo.infuneye.R.layout.activity_video_play: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/activity_video_play_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_video_play is invalid. Received: " + tag);
          }
          return new ActivityVideoPlayBinding(bindingComponent, view);
        }
        case com.ixdavo.infuneye.R.layout.empty_act_layout: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/empty_act_layout_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for empty_act_layout is invalid. Received: " + tag);
          }
          return new EmptyActLayoutBinding(bindingComponent, view);
        }
        case com.ixdavo.infuneye.R.layout.fragment_discover: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/fragment_discover_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_discover is invalid. Received: " + tag);
          }
          return new FragmentDiscoverBinding(bindingComponent, view);
        }
        // Example: id intrest_footer with a root tagged "layout/intrest_footer_0" returns
        // IntrestFooterBinding. Any other tag on that root throws IllegalArgumentException naming
        // intrest_footer.
        case com.ixdavo.infuneye.R.layout.intrest_footer: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/intrest_footer_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for intrest_footer is invalid. Received: " + tag);
          }
          return new IntrestFooterBinding(bindingComponent, view);
        }
        case com.ixdavo.infuneye.R.layout.item_activity: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/item_activity_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_activity is invalid. Received: " + tag);
          }
          return new ItemActivityBinding(bindingComponent, view);
        }
        case com.ixdavo.infuneye.R.layout.item_conversation: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/item_conversation_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_conversation is invalid. Received: " + tag);
          }
          return new ItemConversationBinding(bindingComponent, view);
        }
        case com.ixdavo.infuneye.R.layout.item_help: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/item_help_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_help is invalid. Received: " + tag);
          }
          return new ItemHelpBinding(bindingComponent, view);
        }
        case com.ixdavo.infuneye.R.layout.item_teamt: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/item_teamt_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_teamt is invalid. Received: " + tag);
          }
          return new ItemTeamtBinding(bindingComponent, view);
        }
        case com.ixdavo.infuneye.R.layout.ranking_header: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/ranking_header_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for ranking_header is invalid. Received: " + tag);
          }
          return new RankingHeaderBinding(bindingComponent, view);
        }
        case com.ixdavo.infuneye.R.layout.select_photo_layout: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/select_photo_layout_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for select_photo_layout is invalid. Received: " + tag);
          }
          return new SelectPhotoLayoutBinding(bindingComponent, view);
        }
        case com.ixdavo.infuneye.R.layout.team_detail_header: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/team_detail_header_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for team_detail_header is invalid. Received: " + tag);
          }
          return new TeamDetailHeaderBinding(bindingComponent, view);
        }
        // Last case of all. A layoutId that misses here has missed every switch and reaches the
        // null return below.
        case com.ixdavo.infuneye.R.layout.top_team_fragment: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/top_team_fragment_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for top_team_fragment is invalid. Received: " + tag);
          }
          return new TopTeamFragmentBinding(bindingComponent, view);
        }
    }
    // Reached only when layoutId matched no case, for instance the 0 that getLayoutId returns for
    // an unknown tag. The view's tag is never read on this path, so an untagged or null view does
    // not throw here.
    return null;
  }

  /**
   * Overload for a binding that spans an array of root views. It ignores all its arguments and
   * returns null for every layoutId, so a caller reaching it gets no binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    return null;
  }

  /**
   * Reverse lookup from a root view's tag string to its layout id. Java's switch on String
   * compares by hashCode and then equals, so only an exact, case-sensitive match counts. For
   * example, "layout/fragment_me_0" yields R.layout.fragment_me, while "layout/fragment_me_1" or
   * "Layout/fragment_me_0" yields 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null is handled first because a switch on a null String throws NullPointerException. Here
    // null maps to 0 instead.
    if (tag == null) {
      return 0;
    }
    // The case order here differs from the grouping in getDataBinder and has no effect: String
    // labels in one switch must be distinct, so at most one can match.
    switch(tag) {
      // Example: "layout/fragment_person_0" returns R.layout.fragment_person. Passing that id
      // together with a root carrying this tag to getDataBinder builds FragmentPersonBinding, so
      // the two methods round-trip for this layout.
      case "layout/fragment_person_0":
        return com.ixdavo.infuneye.R.layout.fragment_person;
      case "layout/activity_forget_psd_0":
        return com.ixdavo.infuneye.R.layout.activity_forget_psd;
      case "layout/team_detail_header_0":
        return com.ixdavo.infuneye.R.layout.team_detail_header;
      case "layout/activity_integral_history_0":
        return com.ixdavo.infuneye.R.layout.activity_integral_history;
      case "layout/activity_set_name_0":
        return com.ixdavo.infuneye.R.layout.activity_set_name;
      case "layout/empty_act_layout_0":
        return com.ixdavo.infuneye.R.layout.empty_act_layout;
      case "layout/fragment_me_0":
        return com.ixdavo.infuneye.R.layout.fragment_me;
      case "layout/activity_public_success_0":
        return com.ixdavo.infuneye.R.layout.activity_public_success;
      case "layout/item_help_0":
        return com.ixdavo.infuneye.R.layout.item_help;
      case "layout/activity_notitle_webview_0":
        return com.ixdavo.infuneye.R.layout.activity_notitle_webview;
      case "layout/activity_message_tips_0":
        return com.ixdavo.infuneye.R.layout.activity_message_tips;
      case "layout/layout_comment_empty_0":
        return com.ixdavo.infuneye.R.layout.layout_comment_empty;
      case "layout/activity_publish_0":
        return com.ixdavo.infuneye.R.layout.activity_publish;
      case "layout/member_detail_header_0":
        return com.ixdavo.infuneye.R.layout.member_detail_header;
      case "layout/activity_setting_0":
        return com.ixdavo.infuneye.R.layout.activity_setting;
      case "layout/activity_search_result_0":
        return com.ixdavo.infuneye.R.layout.activity_search_result;
      case "layout/activity_update_psd_0":
        return com.ixdavo.infuneye.R.layout.activity_update_psd;
      case "layout/activity_create_team_0":
        return com.ixdavo.infuneye.R.layout.activity_create_team;
      case "layout/activity_report_0":
        return com.ixdavo.infuneye.R.layout.activity_report;
      case "layout/item_teamt_0":
        return com.ixdavo.infuneye.R.layout.item_teamt;
      case "layout/activity_intrest_detail_0":
        return com.ixdavo.infuneye.R.layout.activity_intrest_detail;
      case "layout/fragment_team_main_0":
        return com.ixdavo.infuneye.R.layout.fragment_team_main;
      case "layout/fragment_home_0":
        return com.ixdavo.infuneye.R.layout.fragment_home;
      case "layout/top_team_fragment_0":
        return com.ixdavo.infuneye.R.layout.top_team_fragment;
      case "layout/item_report_0":
        return com.ixdavo.infuneye.R.layout.item_report;
      case "layout/activity_my_team_main_0":
        return com.ixdavo.infuneye.R.layout.activity_my_team_main;
      case "layout/fragment_left_main_0":
        return com.ixdavo.infuneye.R.layout.fragment_left_main;
      case "layout/fragment_team_0":
        return com.ixdavo.infuneye.R.layout.fragment_team;
      case "layout/activity_video_play_0":
        return com.ixdavo.infuneye.R.layout.activity_video_play;
      case "layout/fragment_interseting_0":
        return com.ixdavo.infuneye.R.layout.fragment_interseting;
      case "layout/activity_intrest_comment_list_0":
        return com.ixdavo.infuneye.R.layout.activity_intrest_comment_list;
      case "layout/activity_tablist_0":
        return com.ixdavo.infuneye.R.layout.activity_tablist;
      case "layout/layout_null_0":
        return com.ixdavo.infuneye.R.layout.layout_null;
      case "layout/layout_common_header_0":
        return com.ixdavo.infuneye.R.layout.layout_common_header;
      case "layout/fragment_activites_0":
        return com.ixdavo.infuneye.R.layout.fragment_activites;
      case "layout/layout_loading_0":
        return com.ixdavo.infuneye.R.layout.layout_loading;
      case "layout/activity_localvideo_play_0":
        return com.ixdavo.infuneye.R.layout.activity_localvideo_play;
      case "layout/fragment_interset_0":
        return com.ixdavo.infuneye.R.layout.fragment_interset;
      case "layout/fragment_interseting_main_0":
        return com.ixdavo.infuneye.R.layout.fragment_interseting_main;
      case "layout/activity_memberlist_0":
        return com.ixdavo.infuneye.R.layout.activity_memberlist;
      case "layout/activity_home_main_0":
        return com.ixdavo.infuneye.R.layout.activity_home_main;
      case "layout/more_interset_cat_activity_0":
        return com.ixdavo.infuneye.R.layout.more_interset_cat_activity;
      case "layout/activity_login_0":
        return com.ixdavo.infuneye.R.layout.activity_login;
      case "layout/activity_team_detail_0":
        return com.ixdavo.infuneye.R.layout.activity_team_detail;
      case "layout/intrest_footer_0":
        return com.ixdavo.infuneye.R.layout.intrest_footer;
      case "layout/layout_empty_0":
        return com.ixdavo.infuneye.R.layout.layout_empty;
      case "layout/ranking_header_0":
        return com.ixdavo.infuneye.R.layout.ranking_header;
      case "layout/layout_intrest_bottom_edit_comment_0":
        return com.ixdavo.infuneye.R.layout.layout_intrest_bottom_edit_comment;
      case "layout/activity_my_team_0":
        return com.ixdavo.infuneye.R.layout.activity_my_team;
      case "layout/activity_message_0":
        return com.ixdavo.infuneye.R.layout.activity_message;
      case "layout/activity_webview_title_0":
        return com.ixdavo.infuneye.R.layout.activity_webview_title;
      case "layout/fragment_home_main_0":
        return com.ixdavo.infuneye.R.layout.fragment_home_main;
      case "layout/activity_conversation_0":
        return com.ixdavo.infuneye.R.layout.activity_conversation;
      case "layout/activity_search_0":
        return com.ixdavo.infuneye.R.layout.activity_search;
      case "layout/fragment_my_team_total_0":
        return com.ixdavo.infuneye.R.layout.fragment_my_team_total;
      case "layout/activity_main_new_0":
        return com.ixdavo.infuneye.R.layout.activity_main_new;
      case "layout/activity_forget_password_0":
        return com.ixdavo.infuneye.R.layout.activity_forget_password;
      case "layout/item_conversation_0":
        return com.ixdavo.infuneye.R.layout.item_conversation;
      case "layout/member_header_0":
        return com.ixdavo.infuneye.R.layout.member_header;
      case "layout/activity_team_0":
        return com.ixdavo.infuneye.R.layout.activity_team;
      case "layout/activity_integral_change_0":
        return com.ixdavo.infuneye.R.layout.activity_integral_change;
      case "layout/activity_invite_friend_0":
        return com.ixdavo.infuneye.R.layout.activity_invite_friend;
      case "layout/item_rankings_0":
        return com.ixdavo.infuneye.R.layout.item_rankings;
      case "layout/select_photo_layout_0":
        return com.ixdavo.infuneye.R.layout.select_photo_layout;
      case "layout/activity_photo_view_0":
        return com.ixdavo.infuneye.R.layout.activity_photo_view;
      case "layout/activity_webview_0":
        return com.ixdavo.infuneye.R.layout.activity_webview;
      case "layout/item_activity_0":
        return com.ixdavo.infuneye.R.layout.item_activity;
      case "layout/activity_member_detail_0":
        return com.ixdavo.infuneye.R.layout.activity_member_detail;
      case "layout/activity_rankings_0":
        return com.ixdavo.infuneye.R.layout.activity_rankings;
      case "layout/fragment_my_team_0":
        return com.ixdavo.infuneye.R.layout.fragment_my_team;
      case "layout/activity_stratege_list_0":
        return com.ixdavo.infuneye.R.layout.activity_stratege_list;
      case "layout/activity_select_team_0":
        return com.ixdavo.infuneye.R.layout.activity_select_team;
      case "layout/activity_splash_0":
        return com.ixdavo.infuneye.R.layout.activity_splash;
      case "layout/activity_comment_list_0":
        return com.ixdavo.infuneye.R.layout.activity_comment_list;
      case "layout/fragment_discover_0":
        return com.ixdavo.infuneye.R.layout.fragment_discover;
      case "layout/activity_relogin_0":
        return com.ixdavo.infuneye.R.layout.activity_relogin;
      case "layout/fragment_baseinterseting_0":
        return com.ixdavo.infuneye.R.layout.fragment_baseinterseting;
      case "layout/fragment_team_interseting_0":
        return com.ixdavo.infuneye.R.layout.fragment_team_interseting;
      case "layout/activity_grounpinfo_0":
        return com.ixdavo.infuneye.R.layout.activity_grounpinfo;
      case "layout/activity_register_0":
        return com.ixdavo.infuneye.R.layout.activity_register;
      case "layout/fragment_activites_list_0":
        return com.ixdavo.infuneye.R.layout.fragment_activites_list;
      case "layout/member_footer_0":
        return com.ixdavo.infuneye.R.layout.member_footer;
      // Unknown tags leave the switch here and fall through to the shared return of 0, the same
      // value given for null.
      default:
        break;
    }
    // 0 is the "not found" result for both null and unmatched tags. Passed back into
    // getDataBinder, it matches no case and so produces null rather than an exception.
    return 0;
  }

  /**
   * Turns a local property id into its name by indexing sKeys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Both bounds are checked, because a negative index and one at or past the end would each
    // throw ArrayIndexOutOfBoundsException. With the single entry, localId 0 returns "_all", and 1
    // or -1 return null.
    if (localId >= 0 && localId < InnerBrLookup.sKeys.length) {
      return (InnerBrLookup.sKeys[localId]);
    }
    // null marks an id with no name, in the same way that getDataBinder returns null for an
    // unknown layout.
    return null;
  }

  /**
   * Keeps the id-to-name table in its own nested class. Java initializes that class, and so builds
   * the array, on the first access to sKeys from convertBrIdToString, not when
   * DataBinderMapperImpl is loaded.
   */
  private static class InnerBrLookup {
    /**
     * The array index is the local id, so entry 0 is "_all". A name appended here becomes
     * reachable at the next index without any change to convertBrIdToString, because its bounds
     * check reads sKeys.length.
     */
    static String[] sKeys = new String[]{
      "_all"
    };
  }
}
