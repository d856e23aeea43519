/*
 * Dispatches data-binding lookups through fixed switch tables. getDataBinder takes a layout
 * resource id and the view already inflated from that layout, then returns the layout's binding by
 * calling the matching class's static bind with the view and the given binding component.
 * getLayoutId turns a root-view tag such as "layout/item_poi_0" into the same R.layout id, so its
 * result can be passed straight to getDataBinder. convertBrIdToString maps a small integer to a
 * property name held in a sorted array. The class holds only constants, so its methods can be
 * called in any order and return the same answer each time; an unmatched id or tag yields null or
 * 0.
 */
package android.databinding;

import android.view.View;

import com.jalnomex.kfx.R;
import com.jalnomex.kfx.community.databinding.ActivityAppendMemberItemBinding;
import com.jalnomex.kfx.community.databinding.ActivityCommAddCcommunityBinding;
import com.jalnomex.kfx.community.databinding.ActivityDetailBinding;
import com.jalnomex.kfx.community.databinding.ActivityEmptyHeaderBinding;
import com.jalnomex.kfx.community.databinding.ActivityGroupInfoBinding;
import com.jalnomex.kfx.community.databinding.ActivityHeaderBinding;
import com.jalnomex.kfx.community.databinding.ActivityItemBinding;
import com.jalnomex.kfx.community.databinding.ActivityMainListBinding;
import com.jalnomex.kfx.community.databinding.ActivitySelectorItemBinding;
import com.jalnomex.kfx.community.databinding.AddHotCommunityItemBinding;
import com.jalnomex.kfx.community.databinding.AddressbookHeaderBinding;
import com.jalnomex.kfx.community.databinding.ApplyForNeighbourhoodBinding;
import com.jalnomex.kfx.community.databinding.CommAddHotCommunityBinding;
import com.jalnomex.kfx.community.databinding.CommentBarBinding;
import com.jalnomex.kfx.community.databinding.CommentHeaderBinding;
import com.jalnomex.kfx.community.databinding.CommentItemBinding;
import com.jalnomex.kfx.community.databinding.CommentShowListItemBinding;
import com.jalnomex.kfx.community.databinding.CommunityCenterBinding;
import com.jalnomex.kfx.community.databinding.CommunityCenterCoordinatorBinding;
import com.jalnomex.kfx.community.databinding.DemandIsEmptyBinding;
import com.jalnomex.kfx.community.databinding.DoingDemandListItemBinding;
import com.jalnomex.kfx.community.databinding.FragmentCommAddHotCommunityBinding;
import com.jalnomex.kfx.community.databinding.FragmentCommAddressListBinding;
import com.jalnomex.kfx.community.databinding.FragmentCreatNeighbourhoodBinding;
import com.jalnomex.kfx.community.databinding.FragmentGrandMasterTestBinding;
import com.jalnomex.kfx.community.databinding.FragmentGroupAnnouncementBinding;
import com.jalnomex.kfx.community.databinding.FragmentGroupAssetsBinding;
import com.jalnomex.kfx.community.databinding.FragmentGroupInfoBinding;
import com.jalnomex.kfx.community.databinding.FragmentGroupInfoV2Binding;
import com.jalnomex.kfx.community.databinding.FragmentIssueAnnounceBinding;
import com.jalnomex.kfx.community.databinding.FragmentMyGroupChatScanqrBinding;
import com.jalnomex.kfx.community.databinding.FragmentNeighbourhoodBinding;
import com.jalnomex.kfx.community.databinding.FragmentUserContractInfoBinding;
import com.jalnomex.kfx.community.databinding.GroupAnnouncementDetailsBinding;
import com.jalnomex.kfx.community.databinding.GroupItemBinding;
import com.jalnomex.kfx.community.databinding.GroupItemV2Binding;
import com.jalnomex.kfx.community.databinding.GroupMemberBinding;
import com.jalnomex.kfx.community.databinding.GroupSettingBinding;
import com.jalnomex.kfx.community.databinding.ItemFinishNeedListBinding;
import com.jalnomex.kfx.community.databinding.ItemForwardOrLikeBinding;
import com.jalnomex.kfx.community.databinding.ItemGroupAnnouncementBinding;
import com.jalnomex.kfx.community.databinding.ItemGroupChatMemberBinding;
import com.jalnomex.kfx.community.databinding.ItemGroupMemberBinding;
import com.jalnomex.kfx.community.databinding.ItemImageBinding;
import com.jalnomex.kfx.community.databinding.ItemMyFriendBinding;
import com.jalnomex.kfx.community.databinding.ItemMyFriendSelecterBinding;
import com.jalnomex.kfx.community.databinding.ItemNearbypersonListBinding;
import com.jalnomex.kfx.community.databinding.ItemNeighbourhoodApplyBinding;
import com.jalnomex.kfx.community.databinding.ItemNeighbourhoodListBinding;
import com.jalnomex.kfx.community.databinding.ItemSomethingNewBinding;
import com.jalnomex.kfx.community.databinding.ItemThumbUpCommentsListBinding;
import com.jalnomex.kfx.community.databinding.ItemUserContractTwoImageBinding;
import com.jalnomex.kfx.community.databinding.LayoutActivityCommentBarBinding;
import com.jalnomex.kfx.community.databinding.MyContractBinding;
import com.jalnomex.kfx.community.databinding.MyDemandIsEmptyBinding;
import com.jalnomex.kfx.community.databinding.NeighbourhoodBinding;
import com.jalnomex.kfx.community.databinding.NeighbourhoodDetailBinding;
import com.jalnomex.kfx.community.databinding.NeighbourhoodDetailHeadBinding;
import com.jalnomex.kfx.community.databinding.NeighbourhoodHeadBinding;
import com.jalnomex.kfx.community.databinding.NeighbourhoodMemberHeadFragmentBinding;
import com.jalnomex.kfx.community.databinding.NeighbourhoodMemberListItemBinding;
import com.jalnomex.kfx.community.databinding.NeighbourhoodNeedListItemBinding;
import com.jalnomex.kfx.community.databinding.NeighboursSelectorItemBinding;
import com.jalnomex.kfx.community.databinding.NewFriendRequestItemBinding;
import com.jalnomex.kfx.community.databinding.PersonDetailBinding;
import com.jalnomex.kfx.community.databinding.PersonDynamicItemBinding;
import com.jalnomex.kfx.community.databinding.PersonHomePageBinding;
import com.jalnomex.kfx.community.databinding.PersonHomePageHeadBinding;
import com.jalnomex.kfx.community.databinding.PhoneAddressListBinding;
import com.jalnomex.kfx.community.databinding.PhoneAddressListFragmentBinding;
import com.jalnomex.kfx.community.databinding.PhoneContractItemBinding;
import com.jalnomex.kfx.community.databinding.PinyingTitleItemBinding;
import com.jalnomex.kfx.community.databinding.PostActivityBinding;
import com.jalnomex.kfx.community.databinding.PostSomethingNewBinding;
import com.jalnomex.kfx.community.databinding.SearchBinding;
import com.jalnomex.kfx.community.databinding.SelectablePhoneContractItemBinding;
import com.jalnomex.kfx.community.databinding.SelecterLinkmanHeaderBinding;
import com.jalnomex.kfx.community.databinding.SendFriendVerificationBinding;
import com.jalnomex.kfx.community.databinding.ShareAdvInfoBinding;
import com.jalnomex.kfx.community.databinding.SomethingEmptyHeaderBinding;
import com.jalnomex.kfx.community.databinding.SomethingNewHeaderBinding;
import com.jalnomex.kfx.community.databinding.SubmitContractBinding;
import com.jalnomex.kfx.community.databinding.UserContractItemBinding;
import com.jalnomex.kfx.community.databinding.UserContractOneImageItemBinding;
import com.jalnomex.kfx.community.databinding.UserContractThreeImageBinding;

/**
 * Package-private, so only types in this package can create or call it. It has no fields that
 * change, so any number of instances behave the same, and a caller may keep one instance or make a
 * new one for each lookup.
 */
class DataBinderMapper {
  final static int TARGET_MIN_SDK = 19;
  /**
   * Does nothing. Constructing the mapper initializes none of the binding classes named below,
   * because Java initializes a class only when one of its static methods first runs, and here that
   * happens only inside the matching case.
   */
  public DataBinderMapper() {
  }
  /**
   * Returns the binding for a view that was inflated from layout layoutId. It dispatches on the id
   * to the matching class's static bind(view, bindingComponent) and returns that result unchanged,
   * typed as ViewDataBinding. The view must be the root of that same layout, because each bind
   * call works on the view tree of its own layout. bindingComponent is passed through as given.
   * The method returns null when layoutId matches no case, for example the 0 that getLayoutId
   * gives for an unknown tag, so callers have to test for null before using the result.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // An int switch compiles here only because every R.layout field used is a compile-time
    // constant. Two cases with the same value would not compile, so each id selects at most one
    // binding class.
    switch(layoutId) {
      // Example: a view inflated from activity_activity_main_list, passed with
      // R.layout.activity_activity_main_list, lands here and comes back as an
      // ActivityMainListBinding typed as ViewDataBinding. A caller that needs that class's own
      // fields has to cast the result back.
      case R.layout.activity_activity_main_list: {
        return ActivityMainListBinding.bind(view, bindingComponent);
      }
      // Binding class names do not always mirror the layout name, as in applyfor_neighbourhood
      // giving ApplyForNeighbourhoodBinding. To change which class a layout binds to, find its
      // case by layout id rather than by guessing the class name.
      case R.layout.activity_applyfor_neighbourhood: {
        return ApplyForNeighbourhoodBinding.bind(view, bindingComponent);
      }
      // Classes written with a full package name come from packages other than the one imported at
      // the top. The layout id still comes from the single R class imported above, so layouts
      // owned by every package share one id space and one switch.
      case R.layout.activity_chat: {
        return com.easemob.easeui.binding.ActivityChatBinding.bind(view, bindingComponent);
      }
      // Apart from the qualified name, a case for a class in another package works the same way as
      // a case for an imported class. If such a class moves to another package, the qualified name
      // here has to change or this file stops compiling; for an imported class, only the import
      // line changes.
      case R.layout.activity_client_main: {
        return com.jalnomex.kfx.base.databinding.ActivityClientMainBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_comm_add_ccommunity: {
        return ActivityCommAddCcommunityBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_comm_add_hot_community: {
        // activity_comm_add_hot_community binds through CommAddHotCommunityBinding, while
        // fragment_comm_add_hot_community further down binds through
        // FragmentCommAddHotCommunityBinding. They are distinct classes for distinct layouts and
        // must not be swapped.
        return CommAddHotCommunityBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_community_center: {
        return CommunityCenterBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_community_center_coordinator: {
        return CommunityCenterCoordinatorBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_contract_substance: {
        return com.jalnomex.kfx.taskcontract.databinding.ActivityContractSubstanceBinding.bind(view, bindingComponent);
      }
      // Cases are listed in alphabetical order of layout name. An int switch picks its case by
      // value, so reordering or regrouping them changes no result; the ordering only makes a
      // layout easy to find.
      case R.layout.activity_default: {
        return com.jalnomex.kfx.core.databinding.ActivityDefaultBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_drag_photo: {
        return com.jalnomex.kfx.core.databinding.ActivityDragPhotoBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_forget_password_main: {
        // activity_forget_password_main binds through ForgetPasswordBinding, with no Activity or
        // Main in the class name. The case label, not the class name, is the link between the two.
        return com.jalnomex.kfx.base.databinding.ForgetPasswordBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_group_announcement_details: {
        return GroupAnnouncementDetailsBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_group_info: {
        return ActivityGroupInfoBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_group_member: {
        return GroupMemberBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_group_setting: {
        return GroupSettingBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_guide: {
        return com.jalnomex.kfx.base.databinding.GuideBinding.bind(view, bindingComponent);
      }
      // The v2 suffix appears only in the layout name here; the class is LoginBinding. Searching
      // the file for a V2 class name would miss this entry.
      case R.layout.activity_login_v2: {
        return com.jalnomex.kfx.base.databinding.LoginBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_main_need_list: {
        return com.jalnomex.kfx.taskcontract.databinding.MainNeedListActivityBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_main_task_list: {
        return com.jalnomex.kfx.taskcontract.databinding.MainTaskListActivityBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_my_contract: {
        return MyContractBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_my_qr_code: {
        return com.jalnomex.kfx.vipcenter.databinding.ActivityMyQrCodeBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_neighbourhood: {
        return NeighbourhoodBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_neighbourhood_detail: {
        return NeighbourhoodDetailBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_out_contract_property: {
        return com.jalnomex.kfx.taskcontract.databinding.ActivityOutContractPropertyBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_person_detail: {
        return PersonDetailBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_person_home_page_v2: {
        return PersonHomePageBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_phone_address_list: {
        return PhoneAddressListBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_report: {
        return com.jalnomex.kfx.base.databinding.ReportActivityBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_request_friend_two: {
        return com.jalnomex.kfx.base.databinding.ActivityRequestFriendTwoBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_scan_card: {
        return com.jalnomex.kfx.base.databinding.ScanCardActivityBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_scan_qr_code: {
        return com.jalnomex.kfx.base.databinding.ScanQrCodeActivityBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_search: {
        return SearchBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_send_friend_verification: {
        return SendFriendVerificationBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_submit_contract: {
        return SubmitContractBinding.bind(view, bindingComponent);
      }
      // Each of the vip-center layouts that follow needs two matching entries: its R.layout case
      // here and a "layout/<name>_0" case in getLayoutId. If the tag case is absent, the tag path
      // returns 0 and this case is never reached from a tag.
      case R.layout.activity_vip_credit_asset: {
        return com.jalnomex.kfx.vipcenter.databinding.VipCreditAssetBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_vip_share_asset: {
        return com.jalnomex.kfx.vipcenter.databinding.VipShareAssetBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_vip_updata_proof: {
        return com.jalnomex.kfx.vipcenter.databinding.VipUpdataProofBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_web: {
        return com.jalnomex.kfx.base.databinding.ActivityWebBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_withdraw_deposit: {
        return com.jalnomex.kfx.vipcenter.databinding.WithdrawDepositBinding.bind(view, bindingComponent);
      }
      // antivity_id_card_info binds through IdCardInfoBinding, while fragment_id_card_info,
      // further down, binds through FragmentIdCardInfoBinding. Both classes sit in the same
      // package, but each is tied to its own layout id, including the layout's own spelling.
      case R.layout.antivity_id_card_info: {
        return com.jalnomex.kfx.vipcenter.databinding.IdCardInfoBinding.bind(view, bindingComponent);
      }
      // This binding class sits in an adapter library's package rather than the app's, yet its
      // layout id comes from the same R class. It is therefore dispatched exactly like the app's
      // own layouts.
      case R.layout.bga_adapter_item_databinding_dummy: {
        return cn.bingoogolapple.androidcommon.adapter.databinding.BgaAdapterItemDatabindingDummyBinding.bind(view, bindingComponent);
      }
      case R.layout.fragment_add_address: {
        return com.jalnomex.kfx.base.databinding.AddAddressFragmentBinding.bind(view, bindingComponent);
      }
      case R.layout.fragment_bind_email: {
        return com.jalnomex.kfx.vipcenter.databinding.BindEmailBinding.bind(view, bindingComponent);
      }
      case R.layout.fragment_binding_alipay: {
        return com.jalnomex.kfx.vipcenter.databinding.BindingAlipayBinding.bind(view, bindingComponent);
      }
      case R.layout.fragment_binding_alipay_isok: {
        return com.jalnomex.kfx.vipcenter.databinding.BindingAlipayIsokBinding.bind(view, bindingComponent);
      }
      case R.layout.fragment_binding_idcard_first: {
        return com.jalnomex.kfx.vipcenter.databinding.BindingIdcardFirstBinding.bind(view, bindingComponent);
      }
      case R.layout.fragment_binding_idcard_second: {
        return com.jalnomex.kfx.vipcenter.databinding.BindingIdcardSecondBinding.bind(view, bindingComponent);
      }
      case R.layout.fragment_change_mobile: {
        return com.jalnomex.kfx.vipcenter.databinding.ChangeMobileFragmentBinding.bind(view, bindingComponent);
      }
      case R.layout.fragment_comm_add_hot_community: {
        return FragmentCommAddHotCommunityBinding.bind(view, bindingComponent);
      }
      case R.layout.fragment_comm_address_list: {
        return FragmentCommAddressListBinding.bind(view, bindingComponent);
      }
      // fragment_comm_address_list and fragment_common_address_list differ by only a few letters
      // but bind through different classes in different packages. A typo between the two ids would
      // compile and silently bind the wrong class.
      case R.layout.fragment_common_address_list: {
        return com.jalnomex.kfx.base.databinding.CommonAddressListBinding.bind(view, bindingComponent);
      }
      case R.layout.fragment_confirm_password: {
        return com.jalnomex.kfx.vipcenter.databinding.ConfirmPasswordFragmentBinding.bind(view, bindingComponent);
      }
      case R.layout.fragment_contract_property: {
        return com.jalnomex.kfx.taskcontract.databinding.ContractPropertyFragmentBinding.bind(view, bindingComponent);
      }
      case R.layout.fragment_creat_neighbourhood: {
        return FragmentCreatNeighbourhoodBinding.bind(view, bindingComponent);
      }
      case R.layout.fragment_demand_detail: {
        // The v1 and v2 demand-detail layouts keep separate cases and separate classes,
        // DemandDetailBinding and DemandDetailV2Binding. Either layout can be bound, and removing
        // one case makes only that layout return null.
        return com.jalnomex.kfx.taskcontract.databinding.DemandDetailBinding.bind(view, bindingComponent);
      }
      case R.layout.fragment_demand_detail_v2: {
        return com.jalnomex.kfx.taskcontract.databinding.DemandDetailV2Binding.bind(view, bindingComponent);
      }
      case R.layout.fragment_deposit_alipay: {
        return com.jalnomex.kfx.vipcenter.databinding.DepositAlipayFragmentBinding.bind(view, bindingComponent);
      }
      case R.layout.fragment_grand_master_test: {
        return FragmentGrandMasterTestBinding.bind(view, bindingComponent);
      }
      case R.layout.fragment_group_announcement: {
        return FragmentGroupAnnouncementBinding.bind(view, bindingComponent);
      }
      case R.layout.fragment_group_assets: {
        return FragmentGroupAssetsBinding.bind(view, bindingComponent);
      }
      case R.layout.fragment_group_info: {
        return FragmentGroupInfoBinding.bind(view, bindingComponent);
      }
      case R.layout.fragment_group_info_v2: {
        return FragmentGroupInfoV2Binding.bind(view, bindingComponent);
      }
      // As with the demand-detail pair, fragment_homepage and fragment_homepage_v2 are two ids
      // with two classes. A view inflated from one must be passed with that same id, or bind is
      // handed the other layout's view tree.
      case R.layout.fragment_homepage: {
        return com.jalnomex.kfx.base.databinding.HomepageBinding.bind(view, bindingComponent);
      }
      case R.layout.fragment_homepage_v2: {
        return com.jalnomex.kfx.base.databinding.HomepageV2Binding.bind(view, bindingComponent);
      }
      case R.layout.fragment_id_card_info: {
        return com.jalnomex.kfx.vipcenter.databinding.FragmentIdCardInfoBinding.bind(view, bindingComponent);
      }
      case R.layout.fragment_is_realname_vertify: {
        return com.jalnomex.kfx.vipcenter.databinding.FragmentIsRealnameVertifyBinding.bind(view, bindingComponent);
      }
      case R.layout.fragment_issue_announce: {
        return FragmentIssueAnnounceBinding.bind(view, bindingComponent);
      }
      case R.layout.fragment_kb_assets: {
        return com.jalnomex.kfx.vipcenter.databinding.FragmentKbAssetsBinding.bind(view, bindingComponent);
      }
      case R.layout.fragment_main_action: {
        return com.jalnomex.kfx.base.databinding.MainActionBinding.bind(view, bindingComponent);
      }
      case R.layout.fragment_merchant_enter: {
        return com.jalnomex.kfx.vipcenter.databinding.FragmentMerchantEnterBinding.bind(view, bindingComponent);
      }
      case R.layout.fragment_merchant_enter_auditing: {
        return com.jalnomex.kfx.vipcenter.databinding.FragmentMerchantEnterAuditingBinding.bind(view, bindingComponent);
      }
      case R.layout.fragment_merchant_enter_unpass: {
        return com.jalnomex.kfx.vipcenter.databinding.FragmentMerchantEnterUnpassBinding.bind(view, bindingComponent);
      }
      case R.layout.fragment_my_group_chat_scanqr: {
        return FragmentMyGroupChatScanqrBinding.bind(view, bindingComponent);
      }
      case R.layout.fragment_my_info: {
        return com.jalnomex.kfx.vipcenter.databinding.MyInfoBinding.bind(view, bindingComponent);
      }
      case R.layout.fragment_my_task: {
        return com.jalnomex.kfx.taskcontract.databinding.MyTaskBinding.bind(view, bindingComponent);
      }
      // fragment_neighbourhood gets FragmentNeighbourhoodBinding, while activity_neighbourhood
      // above gets NeighbourhoodBinding. The Fragment prefix is in one class name and not the
      // other, so use the case label to tell them apart.
      case R.layout.fragment_neighbourhood: {
        return FragmentNeighbourhoodBinding.bind(view, bindingComponent);
      }
      case R.layout.fragment_neighbourhood_member_head: {
        return NeighbourhoodMemberHeadFragmentBinding.bind(view, bindingComponent);
      }
      case R.layout.fragment_other_assets: {
        return com.jalnomex.kfx.vipcenter.databinding.OtherAssetsBinding.bind(view, bindingComponent);
      }
      case R.layout.fragment_phone_address_list: {
        return PhoneAddressListFragmentBinding.bind(view, bindingComponent);
      }
      case R.layout.fragment_poi_search: {
        return com.jalnomex.kfx.base.databinding.PoiSearchBinding.bind(view, bindingComponent);
      }
      // The class name ends in ActivityBinding although the layout is fragment_post_activity. Here
      // "activity" is part of the layout's own name, not the screen type.
      case R.layout.fragment_post_activity: {
        return PostActivityBinding.bind(view, bindingComponent);
      }
      case R.layout.fragment_post_demand: {
        return com.jalnomex.kfx.taskcontract.databinding.PostDemandBinding.bind(view, bindingComponent);
      }
      case R.layout.fragment_post_something_new: {
        return PostSomethingNewBinding.bind(view, bindingComponent);
      }
      case R.layout.fragment_purchase_task: {
        return com.jalnomex.kfx.taskcontract.databinding.PurchaseTaskBinding.bind(view, bindingComponent);
      }
      case R.layout.fragment_realname_vertify: {
        return com.jalnomex.kfx.vipcenter.databinding.FragmentRealnameVertifyBinding.bind(view, bindingComponent);
      }
      case R.layout.fragment_register_input_mobile: {
        return com.jalnomex.kfx.base.databinding.RegisterInputMobileBinding.bind(view, bindingComponent);
      }
      case R.layout.fragment_register_input_user_info: {
        return com.jalnomex.kfx.base.databinding.RegisterInputUserInfoBinding.bind(view, bindingComponent);
      }
      case R.layout.fragment_register_input_verification_code: {
        return com.jalnomex.kfx.base.databinding.RegisterInputVerificationCodeBinding.bind(view, bindingComponent);
      }
      case R.layout.fragment_request_me: {
        return com.jalnomex.kfx.base.databinding.RequestMeBinding.bind(view, bindingComponent);
      }
      case R.layout.fragment_reset_password: {
        return com.jalnomex.kfx.base.databinding.FragmentResetPasswordBinding.bind(view, bindingComponent);
      }
      // fragment_settting is the resource name as it stands, and it binds through SettingBinding.
      // The R field and the matching tag in getLayoutId must keep that exact spelling.
      case R.layout.fragment_settting: {
        return com.jalnomex.kfx.vipcenter.databinding.SettingBinding.bind(view, bindingComponent);
      }
      case R.layout.fragment_share_adv_info: {
        return ShareAdvInfoBinding.bind(view, bindingComponent);
      }
      case R.layout.fragment_show_merchant_enter: {
        return com.jalnomex.kfx.vipcenter.databinding.FragmentShowMerchantEnterBinding.bind(view, bindingComponent);
      }
      // This fragment layout binds through a class in the same outside package as activity_chat's
      // binding. Its layout id is still from the imported R, so it needs no special handling here.
      case R.layout.fragment_single_community: {
        return com.easemob.easeui.binding.FragmentSingleCommunityBinding.bind(view, bindingComponent);
      }
      case R.layout.fragment_system_message: {
        return com.jalnomex.kfx.base.databinding.FragmentSystemMessageBinding.bind(view, bindingComponent);
      }
      case R.layout.fragment_task_guide: {
        return com.jalnomex.kfx.taskcontract.databinding.TaskGuideBinding.bind(view, bindingComponent);
      }
      case R.layout.fragment_task_info_pager: {
        return com.jalnomex.kfx.taskcontract.databinding.TaskInfoPagerBinding.bind(view, bindingComponent);
      }
      case R.layout.fragment_task_overlay: {
        return com.jalnomex.kfx.taskcontract.databinding.TaskOverlayFragmentBinding.bind(view, bindingComponent);
      }
      case R.layout.fragment_user_contract_info: {
        return FragmentUserContractInfoBinding.bind(view, bindingComponent);
      }
      case R.layout.fragment_vip_center_v2: {
        return com.jalnomex.kfx.vipcenter.databinding.FragmentVipCenterV2Binding.bind(view, bindingComponent);
      }
      case R.layout.fragment_vip_list_of_name_all: {
        return com.jalnomex.kfx.vipcenter.databinding.FragmentVipListOfNameAllBinding.bind(view, bindingComponent);
      }
      case R.layout.fragment_vip_list_of_name_week: {
        return com.jalnomex.kfx.vipcenter.databinding.FragmentVipListOfNameWeekBinding.bind(view, bindingComponent);
      }
      case R.layout.fragment_voucher_center: {
        return com.jalnomex.kfx.vipcenter.databinding.FragmentVoucherCenterBinding.bind(view, bindingComponent);
      }
      case R.layout.fragment_voucher_center_success: {
        return com.jalnomex.kfx.vipcenter.databinding.FragmentVoucherCenterSuccessBinding.bind(view, bindingComponent);
      }
      case R.layout.item_active_assistance_list: {
        return com.easemob.easeui.binding.ItemActiveAssistanceListBinding.bind(view, bindingComponent);
      }
      // item_activity gives ActivityItemBinding and item_activity_append_member gives
      // ActivityAppendMemberItemBinding: the word order is reversed from the layout name.
      // item_activity_result, two cases down, instead keeps the layout order in
      // ItemActivityResultBinding.
      case R.layout.item_activity: {
        return ActivityItemBinding.bind(view, bindingComponent);
      }
      case R.layout.item_activity_append_member: {
        return ActivityAppendMemberItemBinding.bind(view, bindingComponent);
      }
      case R.layout.item_activity_result: {
        return com.jalnomex.kfx.base.databinding.ItemActivityResultBinding.bind(view, bindingComponent);
      }
      case R.layout.item_activity_selector: {
        return ActivitySelectorItemBinding.bind(view, bindingComponent);
      }
      case R.layout.item_add_hot_community: {
        return AddHotCommunityItemBinding.bind(view, bindingComponent);
      }
      case R.layout.item_authority_message: {
        return com.easemob.easeui.binding.ItemAuthorityMessageBinding.bind(view, bindingComponent);
      }
      case R.layout.item_await_task_sure_list: {
        return com.jalnomex.kfx.taskcontract.databinding.AwaitTaskSureListItemBinding.bind(view, bindingComponent);
      }
      case R.layout.item_chat: {
        return com.easemob.easeui.binding.ItemChatBinding.bind(view, bindingComponent);
      }
      case R.layout.item_comment: {
        return CommentItemBinding.bind(view, bindingComponent);
      }
      case R.layout.item_comment_show_list: {
        return CommentShowListItemBinding.bind(view, bindingComponent);
      }
      case R.layout.item_contract_journal_content: {
        return com.jalnomex.kfx.taskcontract.databinding.ContractJournalContentItemBinding.bind(view, bindingComponent);
      }
      case R.layout.item_contract_journal_title: {
        return com.jalnomex.kfx.taskcontract.databinding.ContractJournalTitleItemBinding.bind(view, bindingComponent);
      }
      case R.layout.item_credit_log_content: {
        return com.jalnomex.kfx.vipcenter.databinding.ItemCreditLogContentBinding.bind(view, bindingComponent);
      }
      case R.layout.item_credit_log_title: {
        return com.jalnomex.kfx.vipcenter.databinding.ItemCreditLogTitleBinding.bind(view, bindingComponent);
      }
      case R.layout.item_doing_demand_list: {
        return DoingDemandListItemBinding.bind(view, bindingComponent);
      }
      // item_doing_demand_list_v2 binds through DemandItemBinding in the task-contract package,
      // while item_doing_demand_list above binds through the imported DoingDemandListItemBinding.
      // A layout and its v2 can live in different packages.
      case R.layout.item_doing_demand_list_v2: {
        return com.jalnomex.kfx.taskcontract.databinding.DemandItemBinding.bind(view, bindingComponent);
      }
      case R.layout.item_doing_need_list: {
        return com.jalnomex.kfx.taskcontract.databinding.DoingNeedListItemBinding.bind(view, bindingComponent);
      }
      case R.layout.item_doing_need_list_v2: {
        return com.jalnomex.kfx.taskcontract.databinding.DoingNeedListV2ItemBinding.bind(view, bindingComponent);
      }
      case R.layout.item_dynamic_activity: {
        return com.jalnomex.kfx.base.databinding.ItemDynamicActivityBinding.bind(view, bindingComponent);
      }
      case R.layout.item_dynamic_buy_task: {
        return com.jalnomex.kfx.base.databinding.ItemDynamicBuyTaskBinding.bind(view, bindingComponent);
      }
      case R.layout.item_dynamic_publish_demand: {
        return com.jalnomex.kfx.base.databinding.ItemDynamicPublishDemandBinding.bind(view, bindingComponent);
      }
      case R.layout.item_dynamic_recommend_user_contract: {
        return com.jalnomex.kfx.base.databinding.ItemDynamicRecommendUserContractBinding.bind(view, bindingComponent);
      }
      case R.layout.item_dynamic_something_new: {
        return com.jalnomex.kfx.base.databinding.ItemDynamicSomethingNewBinding.bind(view, bindingComponent);
      }
      case R.layout.item_dynamic_task_finish: {
        return com.jalnomex.kfx.base.databinding.DynamicTaskFinishBinding.bind(view, bindingComponent);
      }
      case R.layout.item_finish_need_list: {
        return ItemFinishNeedListBinding.bind(view, bindingComponent);
      }
      case R.layout.item_finish_need_list_v2: {
        return com.jalnomex.kfx.taskcontract.databinding.FinishNeedListV2ItemBinding.bind(view, bindingComponent);
      }
      // The layout name spells "preperty" while the class says "Property". Searching for one
      // spelling will not find the other, and this applies to the title variant below as well.
      case R.layout.item_fiveg_preperty_list: {
        return com.jalnomex.kfx.vipcenter.databinding.FiveGPropertyItemBinding.bind(view, bindingComponent);
      }
      case R.layout.item_fiveg_preperty_list_title: {
        return com.jalnomex.kfx.vipcenter.databinding.FiveGPropertyTitleBinding.bind(view, bindingComponent);
      }
      case R.layout.item_forward_or_like: {
        return ItemForwardOrLikeBinding.bind(view, bindingComponent);
      }
      case R.layout.item_group_announcement: {
        return ItemGroupAnnouncementBinding.bind(view, bindingComponent);
      }
      case R.layout.item_group_chat_member: {
        return ItemGroupChatMemberBinding.bind(view, bindingComponent);
      }
      case R.layout.item_group_member: {
        return ItemGroupMemberBinding.bind(view, bindingComponent);
      }
      case R.layout.item_home_page_action: {
        return com.jalnomex.kfx.base.databinding.HomePageActionBinding.bind(view, bindingComponent);
      }
      case R.layout.item_homepage_theme_activity: {
        return com.jalnomex.kfx.base.databinding.HomepageThemeBinding.bind(view, bindingComponent);
      }
      case R.layout.item_image: {
        return ItemImageBinding.bind(view, bindingComponent);
      }
      case R.layout.item_location_record: {
        return com.jalnomex.kfx.base.databinding.LocationRecordBinding.bind(view, bindingComponent);
      }
      case R.layout.item_main_task_list: {
        return com.jalnomex.kfx.taskcontract.databinding.MainTaskListItemBinding.bind(view, bindingComponent);
      }
      case R.layout.item_main_task_list_two: {
        return com.jalnomex.kfx.taskcontract.databinding.MainTaskListTwoItemBinding.bind(view, bindingComponent);
      }
      case R.layout.item_main_task_title_list: {
        return com.jalnomex.kfx.taskcontract.databinding.MainTaskTitleListItemBinding.bind(view, bindingComponent);
      }
      case R.layout.item_my_completed_task: {
        return com.jalnomex.kfx.taskcontract.databinding.MyCompletedTaskItemBinding.bind(view, bindingComponent);
      }
      case R.layout.item_my_friend: {
        return ItemMyFriendBinding.bind(view, bindingComponent);
      }
      case R.layout.item_my_friend_selecter: {
        return ItemMyFriendSelecterBinding.bind(view, bindingComponent);
      }
      // item_my_group maps to GroupItemBinding and item_my_group_v2 to GroupItemV2Binding, so the
      // "my" in the layout name is dropped from the class. Each id still selects exactly one of
      // the two.
      case R.layout.item_my_group: {
        return GroupItemBinding.bind(view, bindingComponent);
      }
      case R.layout.item_my_group_v2: {
        return GroupItemV2Binding.bind(view, bindingComponent);
      }
      case R.layout.item_nearbyperson_list: {
        return ItemNearbypersonListBinding.bind(view, bindingComponent);
      }
      case R.layout.item_neighbourhood_apply_for_list: {
        return ItemNeighbourhoodApplyBinding.bind(view, bindingComponent);
      }
      case R.layout.item_neighbourhood_list: {
        return ItemNeighbourhoodListBinding.bind(view, bindingComponent);
      }
      case R.layout.item_neighbourhood_member_list: {
        return NeighbourhoodMemberListItemBinding.bind(view, bindingComponent);
      }
      case R.layout.item_neighbourhood_need_list: {
        return NeighbourhoodNeedListItemBinding.bind(view, bindingComponent);
      }
      case R.layout.item_neighbours_result: {
        return com.jalnomex.kfx.base.databinding.ItemNeighboursResultBinding.bind(view, bindingComponent);
      }
      case R.layout.item_neighbours_selector: {
        return NeighboursSelectorItemBinding.bind(view, bindingComponent);
      }
      case R.layout.item_new_friend_request: {
        return NewFriendRequestItemBinding.bind(view, bindingComponent);
      }
      case R.layout.item_notification_message_list: {
        return com.easemob.easeui.binding.ItemNotificationMessageListBinding.bind(view, bindingComponent);
      }
      case R.layout.item_person_dynamic: {
        return PersonDynamicItemBinding.bind(view, bindingComponent);
      }
      case R.layout.item_phone_contract: {
        return PhoneContractItemBinding.bind(view, bindingComponent);
      }
      // item_phone_contract_selectable puts "Selectable" at the front of its class name,
      // SelectablePhoneContractItemBinding, while item_phone_contract just above gets
      // PhoneContractItemBinding.
      case R.layout.item_phone_contract_selectable: {
        return SelectablePhoneContractItemBinding.bind(view, bindingComponent);
      }
      case R.layout.item_pinying_title: {
        return PinyingTitleItemBinding.bind(view, bindingComponent);
      }
      case R.layout.item_poi: {
        return com.jalnomex.kfx.base.databinding.ItemPoiBinding.bind(view, bindingComponent);
      }
      case R.layout.item_property_detail: {
        return com.jalnomex.kfx.taskcontract.databinding.PropertyDetailItemBinding.bind(view, bindingComponent);
      }
      case R.layout.item_property_detail_title: {
        return com.jalnomex.kfx.taskcontract.databinding.PropertyDetailTitleBinding.bind(view, bindingComponent);
      }
      case R.layout.item_report_reason: {
        return com.jalnomex.kfx.core.databinding.ItemReportReasonBinding.bind(view, bindingComponent);
      }
      case R.layout.item_request_friend: {
        return com.jalnomex.kfx.vipcenter.databinding.RequestFriendItemBinding.bind(view, bindingComponent);
      }
      case R.layout.item_share_board_action: {
        return com.jalnomex.kfx.core.databinding.ItemShareBoardActionBinding.bind(view, bindingComponent);
      }
      case R.layout.item_share_board_platform: {
        return com.jalnomex.kfx.core.databinding.ItemShareBoardPlatformBinding.bind(view, bindingComponent);
      }
      case R.layout.item_something_new: {
        return ItemSomethingNewBinding.bind(view, bindingComponent);
      }
      case R.layout.item_swollen_list_title: {
        return com.jalnomex.kfx.vipcenter.databinding.SwollenListTitleBinding.bind(view, bindingComponent);
      }
      case R.layout.item_system_message: {
        return com.jalnomex.kfx.base.databinding.ItemSystemMessageBinding.bind(view, bindingComponent);
      }
      case R.layout.item_task_assistant_list: {
        return com.easemob.easeui.binding.ItemTaskAssistantListBinding.bind(view, bindingComponent);
      }
      case R.layout.item_task_image: {
        return com.jalnomex.kfx.taskcontract.databinding.ItemTaskImageBinding.bind(view, bindingComponent);
      }
      case R.layout.item_task_record: {
        return com.jalnomex.kfx.taskcontract.databinding.ItemTaskRecordBinding.bind(view, bindingComponent);
      }
      case R.layout.item_task_result: {
        return com.jalnomex.kfx.base.databinding.ItemTaskResultBinding.bind(view, bindingComponent);
      }
      case R.layout.item_thumb_up_comments_list: {
        return ItemThumbUpCommentsListBinding.bind(view, bindingComponent);
      }
      // item_updata_image, item_update_image and item_update_task_image are three separate ids
      // bound through classes in three packages. They must stay separate cases even though the
      // names differ by a letter or a word.
      case R.layout.item_updata_image: {
        return com.jalnomex.kfx.vipcenter.databinding.UpdataImageItemBinding.bind(view, bindingComponent);
      }
      case R.layout.item_update_image: {
        return com.jalnomex.kfx.core.databinding.ItemUpdateImageBinding.bind(view, bindingComponent);
      }
      case R.layout.item_update_task_image: {
        return com.jalnomex.kfx.taskcontract.databinding.ItemUpdateTaskImageBinding.bind(view, bindingComponent);
      }
      case R.layout.item_user_contract: {
        return UserContractItemBinding.bind(view, bindingComponent);
      }
      case R.layout.item_user_contract_one_image: {
        return UserContractOneImageItemBinding.bind(view, bindingComponent);
      }
      case R.layout.item_user_contract_three_image: {
        return UserContractThreeImageBinding.bind(view, bindingComponent);
      }
      case R.layout.item_user_contract_two_image: {
        return ItemUserContractTwoImageBinding.bind(view, bindingComponent);
      }
      case R.layout.item_user_result: {
        return com.jalnomex.kfx.base.databinding.UserResultItemBinding.bind(view, bindingComponent);
      }
      case R.layout.item_vip_swollen_list: {
        return com.jalnomex.kfx.vipcenter.databinding.VipSwollenListItemBinding.bind(view, bindingComponent);
      }
      case R.layout.item_withdraw_deposit_footview: {
        return com.jalnomex.kfx.vipcenter.databinding.WithdrawDepositFootviewItemBinding.bind(view, bindingComponent);
      }
      case R.layout.item_withdraw_deposit_selectable: {
        return com.jalnomex.kfx.vipcenter.databinding.WithdrawDepositSelectableItemBinding.bind(view, bindingComponent);
      }
      // layout_activity_comment_bar and layout_comment_bar, below, are different layouts with
      // different classes, LayoutActivityCommentBarBinding and CommentBarBinding. Only the first
      // keeps the Layout prefix in its class name.
      case R.layout.layout_activity_comment_bar: {
        return LayoutActivityCommentBarBinding.bind(view, bindingComponent);
      }
      case R.layout.layout_activity_detail: {
        return ActivityDetailBinding.bind(view, bindingComponent);
      }
      case R.layout.layout_activity_empty_header: {
        return ActivityEmptyHeaderBinding.bind(view, bindingComponent);
      }
      case R.layout.layout_activity_header: {
        return ActivityHeaderBinding.bind(view, bindingComponent);
      }
      case R.layout.layout_addressbook_header: {
        return AddressbookHeaderBinding.bind(view, bindingComponent);
      }
      case R.layout.layout_alert_share_actionsheet: {
        return com.jalnomex.kfx.core.databinding.LayoutAlertShareActionsheetBinding.bind(view, bindingComponent);
      }
      case R.layout.layout_bottom_tab: {
        return com.jalnomex.kfx.core.databinding.BottomTabBinding.bind(view, bindingComponent);
      }
      case R.layout.layout_comment_bar: {
        return CommentBarBinding.bind(view, bindingComponent);
      }
      case R.layout.layout_comment_header: {
        return CommentHeaderBinding.bind(view, bindingComponent);
      }
      case R.layout.layout_default_swipe: {
        return com.jalnomex.kfx.core.databinding.LayoutDefaultSwipeBinding.bind(view, bindingComponent);
      }
      case R.layout.layout_demand_is_empty: {
        return DemandIsEmptyBinding.bind(view, bindingComponent);
      }
      case R.layout.layout_dialog_search_box: {
        return com.jalnomex.kfx.core.databinding.DialogSearchBoxLayoutBinding.bind(view, bindingComponent);
      }
      case R.layout.layout_homepage_head: {
        return com.jalnomex.kfx.base.databinding.HomepageHeadBinding.bind(view, bindingComponent);
      }
      case R.layout.layout_homepage_list_head: {
        return com.jalnomex.kfx.base.databinding.HomepageListHeadBinding.bind(view, bindingComponent);
      }
      case R.layout.layout_homepage_topbar: {
        return com.jalnomex.kfx.base.databinding.HomepageTopbarBinding.bind(view, bindingComponent);
      }
      // layout_message_header binds through the same outside chat package as activity_chat and
      // item_chat. All three follow the same rule as every other case: the layout id selects the
      // class, and the package plays no part in dispatch.
      case R.layout.layout_message_header: {
        return com.easemob.easeui.binding.LayoutMessageHeaderBinding.bind(view, bindingComponent);
      }
      case R.layout.layout_my_demand_is_empty: {
        return MyDemandIsEmptyBinding.bind(view, bindingComponent);
      }
      case R.layout.layout_neighbourhood_detail_head: {
        return NeighbourhoodDetailHeadBinding.bind(view, bindingComponent);
      }
      case R.layout.layout_person_home_page_head: {
        return PersonHomePageHeadBinding.bind(view, bindingComponent);
      }
      case R.layout.layout_pop_menu: {
        return com.jalnomex.kfx.core.databinding.PopMenuLayoutBinding.bind(view, bindingComponent);
      }
      case R.layout.layout_pop_menu_in_bottom: {
        return com.jalnomex.kfx.core.databinding.PopMenuInBottomBinding.bind(view, bindingComponent);
      }
      case R.layout.layout_scan_card: {
        return com.jalnomex.kfx.base.databinding.ScanCardBinding.bind(view, bindingComponent);
      }
      case R.layout.layout_search_bar: {
        return com.jalnomex.kfx.base.databinding.SearchBarBinding.bind(view, bindingComponent);
      }
      case R.layout.layout_selecter_linkman_header: {
        return SelecterLinkmanHeaderBinding.bind(view, bindingComponent);
      }
      case R.layout.layout_something_empty_header: {
        return SomethingEmptyHeaderBinding.bind(view, bindingComponent);
      }
      case R.layout.layout_something_new_header: {
        return SomethingNewHeaderBinding.bind(view, bindingComponent);
      }
      // layout_task_detail and layout_task_detail_without_actions are two layouts with two
      // classes. A view built from one must be bound with its own id, because each bind call
      // expects its own layout's view tree.
      case R.layout.layout_task_detail: {
        return com.jalnomex.kfx.taskcontract.databinding.TaskDetailBinding.bind(view, bindingComponent);
      }
      case R.layout.layout_task_detail_without_actions: {
        return com.jalnomex.kfx.taskcontract.databinding.TaskDetailWithoutActionsBinding.bind(view, bindingComponent);
      }
      case R.layout.layout_task_info: {
        return com.jalnomex.kfx.taskcontract.databinding.TaskInfoBinding.bind(view, bindingComponent);
      }
      case R.layout.layout_task_main_page: {
        return com.jalnomex.kfx.taskcontract.databinding.TaskMainPageLayoutBinding.bind(view, bindingComponent);
      }
      case R.layout.layout_two_tab_top_bar: {
        return com.jalnomex.kfx.core.databinding.TwoTabTopBarBinding.bind(view, bindingComponent);
      }
      // This layout name has no layout_ prefix, unlike layout_neighbourhood_detail_head. Its tag
      // in getLayoutId is "layout/neighbourhood_head_0", where "layout/" is the fixed tag prefix
      // and is not part of the name.
      case R.layout.neighbourhood_head: {
        return NeighbourhoodHeadBinding.bind(view, bindingComponent);
      }
      case R.layout.search_option: {
        return com.jalnomex.kfx.core.databinding.SearchOptionBinding.bind(view, bindingComponent);
      }
      case R.layout.vip_item_list_of_name_all: {
        return com.jalnomex.kfx.vipcenter.databinding.VipListOfNameAllItemBinding.bind(view, bindingComponent);
      }
      // Last case. A new layout with a binding would be added as another case in the same form,
      // paired with its tag case in getLayoutId; neither switch derives entries from the other.
      case R.layout.vip_item_list_of_name_week: {
        return com.jalnomex.kfx.vipcenter.databinding.VipListOfNameWeekItemBinding.bind(view, bindingComponent);
      }
    }
      // Reached for any id without a case: 0, or any layout id not listed above. Returning null
      // instead of throwing leaves the caller to decide what an unbound view means.
      return null;
  }
  /**
   * Overload for a binding built from several root views. It returns null for every argument, so
   * even a layout that the single-view overload binds yields null when passed here.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
    return null;
  }
  /**
   * Maps a root-view tag to its layout id. Only exact strings of the form "layout/" plus the
   * layout name plus "_0" match, and the comparison is case-sensitive over the whole string. So
   * "layout/item_poi_0" gives R.layout.item_poi, while "layout/item_poi_1", "layout/item_poi" and
   * "Layout/item_poi_0" all fall through and give 0. Zero is never a valid Android resource id, so
   * it can stand for "no binding".
   */
  int getLayoutId(String tag) {
    // The null check has to come first: in Java a switch on a null String throws
    // NullPointerException. Without the check, a view with no tag would throw here instead of
    // yielding 0.
    if (tag == null) {
      return 0;
    }
    // A String switch selects by hashCode and then equals, so case order has no effect on which id
    // is returned, and these cases are not sorted. A duplicate label would fail to compile, which
    // keeps each tag mapped to exactly one id.
    switch(tag) {
      // Example: the tag "layout/item_new_friend_request_0" returns
      // R.layout.item_new_friend_request. Passing that id to getDataBinder reaches its case there
      // and returns a NewFriendRequestItemBinding for the view.
      case "layout/item_new_friend_request_0": {
        return R.layout.item_new_friend_request;
      }
      case "layout/fragment_binding_alipay_0": {
        return R.layout.fragment_binding_alipay;
      }
      case "layout/item_image_0": {
        return R.layout.item_image;
      }
      case "layout/fragment_comm_address_list_0": {
        return R.layout.fragment_comm_address_list;
      }
      case "layout/activity_scan_card_0": {
        return R.layout.activity_scan_card;
      }
      case "layout/item_dynamic_activity_0": {
        return R.layout.item_dynamic_activity;
      }
      case "layout/item_nearbyperson_list_0": {
        return R.layout.item_nearbyperson_list;
      }
      case "layout/item_dynamic_task_finish_0": {
        return R.layout.item_dynamic_task_finish;
      }
      case "layout/item_group_chat_member_0": {
        return R.layout.item_group_chat_member;
      }
      case "layout/activity_comm_add_hot_community_0": {
        return R.layout.activity_comm_add_hot_community;
      }
      case "layout/fragment_issue_announce_0": {
        return R.layout.fragment_issue_announce;
      }
      // "layout/item_my_group_0" and "layout/item_my_group_v2_0" are whole-string matches. Neither
      // acts as a prefix of the other, so each needs its own case, and the v2 tag never falls into
      // this one.
      case "layout/item_my_group_0": {
        return R.layout.item_my_group;
      }
      case "layout/fragment_neighbourhood_member_head_0": {
        return R.layout.fragment_neighbourhood_member_head;
      }
      case "layout/activity_person_detail_0": {
        return R.layout.activity_person_detail;
      }
      case "layout/item_comment_0": {
        return R.layout.item_comment;
      }
      case "layout/layout_person_home_page_head_0": {
        return R.layout.layout_person_home_page_head;
      }
      case "layout/layout_bottom_tab_0": {
        return R.layout.layout_bottom_tab;
      }
      case "layout/neighbourhood_head_0": {
        return R.layout.neighbourhood_head;
      }
      case "layout/item_chat_0": {
        return R.layout.item_chat;
      }
      case "layout/item_active_assistance_list_0": {
        return R.layout.item_active_assistance_list;
      }
      case "layout/item_something_new_0": {
        return R.layout.item_something_new;
      }
      case "layout/activity_neighbourhood_detail_0": {
        return R.layout.activity_neighbourhood_detail;
      }
      case "layout/item_group_announcement_0": {
        return R.layout.item_group_announcement;
      }
      case "layout/item_await_task_sure_list_0": {
        return R.layout.item_await_task_sure_list;
      }
      case "layout/item_update_task_image_0": {
        return R.layout.item_update_task_image;
      }
      case "layout/activity_web_0": {
        return R.layout.activity_web;
      }
      case "layout/item_pinying_title_0": {
        return R.layout.item_pinying_title;
      }
      case "layout/activity_group_member_0": {
        return R.layout.activity_group_member;
      }
      case "layout/item_dynamic_something_new_0": {
        return R.layout.item_dynamic_something_new;
      }
      case "layout/fragment_change_mobile_0": {
        return R.layout.fragment_change_mobile;
      }
      case "layout/fragment_main_action_0": {
        return R.layout.fragment_main_action;
      }
      case "layout/item_user_contract_one_image_0": {
        return R.layout.item_user_contract_one_image;
      }
      case "layout/fragment_binding_idcard_second_0": {
        return R.layout.fragment_binding_idcard_second;
      }
      case "layout/activity_community_center_0": {
        return R.layout.activity_community_center;
      }
      case "layout/fragment_demand_detail_0": {
        return R.layout.fragment_demand_detail;
      }
      case "layout/layout_two_tab_top_bar_0": {
        return R.layout.layout_two_tab_top_bar;
      }
      case "layout/item_task_image_0": {
        return R.layout.item_task_image;
      }
      case "layout/layout_default_swipe_0": {
        return R.layout.layout_default_swipe;
      }
      case "layout/item_phone_contract_selectable_0": {
        return R.layout.item_phone_contract_selectable;
      }
      case "layout/fragment_homepage_0": {
        return R.layout.fragment_homepage;
      }
      case "layout/activity_main_task_list_0": {
        return R.layout.activity_main_task_list;
      }
      case "layout/fragment_task_info_pager_0": {
        return R.layout.fragment_task_info_pager;
      }
      case "layout/layout_comment_header_0": {
        return R.layout.layout_comment_header;
      }
      case "layout/layout_neighbourhood_detail_head_0": {
        return R.layout.layout_neighbourhood_detail_head;
      }
      case "layout/fragment_deposit_alipay_0": {
        return R.layout.fragment_deposit_alipay;
      }
      case "layout/activity_scan_qr_code_0": {
        return R.layout.activity_scan_qr_code;
      }
      case "layout/item_activity_append_member_0": {
        return R.layout.item_activity_append_member;
      }
      case "layout/fragment_group_announcement_0": {
        return R.layout.fragment_group_announcement;
      }
      case "layout/fragment_group_assets_0": {
        return R.layout.fragment_group_assets;
      }
      case "layout/fragment_register_input_user_info_0": {
        return R.layout.fragment_register_input_user_info;
      }
      case "layout/fragment_show_merchant_enter_0": {
        return R.layout.fragment_show_merchant_enter;
      }
      case "layout/item_update_image_0": {
        return R.layout.item_update_image;
      }
      case "layout/layout_alert_share_actionsheet_0": {
        return R.layout.layout_alert_share_actionsheet;
      }
      case "layout/fragment_merchant_enter_unpass_0": {
        return R.layout.fragment_merchant_enter_unpass;
      }
      case "layout/item_share_board_platform_0": {
        return R.layout.item_share_board_platform;
      }
      case "layout/item_vip_swollen_list_0": {
        return R.layout.item_vip_swollen_list;
      }
      case "layout/item_activity_result_0": {
        return R.layout.item_activity_result;
      }
      case "layout/layout_comment_bar_0": {
        return R.layout.layout_comment_bar;
      }
      case "layout/item_task_assistant_list_0": {
        return R.layout.item_task_assistant_list;
      }
      case "layout/layout_homepage_list_head_0": {
        return R.layout.layout_homepage_list_head;
      }
      case "layout/fragment_homepage_v2_0": {
        return R.layout.fragment_homepage_v2;
      }
      case "layout/activity_person_home_page_v2_0": {
        return R.layout.activity_person_home_page_v2;
      }
      case "layout/activity_report_0": {
        return R.layout.activity_report;
      }
      case "layout/item_group_member_0": {
        return R.layout.item_group_member;
      }
      case "layout/activity_submit_contract_0": {
        return R.layout.activity_submit_contract;
      }
      case "layout/activity_group_info_0": {
        return R.layout.activity_group_info;
      }
      case "layout/layout_pop_menu_in_bottom_0": {
        return R.layout.layout_pop_menu_in_bottom;
      }
      case "layout/activity_my_contract_0": {
        return R.layout.activity_my_contract;
      }
      case "layout/layout_activity_header_0": {
        return R.layout.layout_activity_header;
      }
      case "layout/fragment_reset_password_0": {
        return R.layout.fragment_reset_password;
      }
      case "layout/fragment_post_something_new_0": {
        return R.layout.fragment_post_something_new;
      }
      case "layout/layout_task_info_0": {
        return R.layout.layout_task_info;
      }
      case "layout/fragment_register_input_verification_code_0": {
        return R.layout.fragment_register_input_verification_code;
      }
      case "layout/activity_out_contract_property_0": {
        return R.layout.activity_out_contract_property;
      }
      case "layout/fragment_kb_assets_0": {
        return R.layout.fragment_kb_assets;
      }
      case "layout/activity_drag_photo_0": {
        return R.layout.activity_drag_photo;
      }
      case "layout/activity_forget_password_main_0": {
        return R.layout.activity_forget_password_main;
      }
      case "layout/layout_homepage_head_0": {
        return R.layout.layout_homepage_head;
      }
      case "layout/item_withdraw_deposit_footview_0": {
        return R.layout.item_withdraw_deposit_footview;
      }
      case "layout/item_add_hot_community_0": {
        return R.layout.item_add_hot_community;
      }
      case "layout/fragment_my_group_chat_scanqr_0": {
        return R.layout.fragment_my_group_chat_scanqr;
      }
      case "layout/activity_vip_updata_proof_0": {
        return R.layout.activity_vip_updata_proof;
      }
      case "layout/item_request_friend_0": {
        return R.layout.item_request_friend;
      }
      case "layout/fragment_comm_add_hot_community_0": {
        return R.layout.fragment_comm_add_hot_community;
      }
      case "layout/item_property_detail_0": {
        return R.layout.item_property_detail;
      }
      case "layout/layout_dialog_search_box_0": {
        return R.layout.layout_dialog_search_box;
      }
      case "layout/item_doing_demand_list_v2_0": {
        return R.layout.item_doing_demand_list_v2;
      }
      case "layout/layout_scan_card_0": {
        return R.layout.layout_scan_card;
      }
      case "layout/item_dynamic_buy_task_0": {
        return R.layout.item_dynamic_buy_task;
      }
      case "layout/item_my_friend_0": {
        return R.layout.item_my_friend;
      }
      case "layout/fragment_creat_neighbourhood_0": {
        return R.layout.fragment_creat_neighbourhood;
      }
      case "layout/fragment_grand_master_test_0": {
        return R.layout.fragment_grand_master_test;
      }
      case "layout/layout_demand_is_empty_0": {
        return R.layout.layout_demand_is_empty;
      }
      case "layout/fragment_share_adv_info_0": {
        return R.layout.fragment_share_adv_info;
      }
      case "layout/fragment_group_info_0": {
        return R.layout.fragment_group_info;
      }
      case "layout/activity_community_center_coordinator_0": {
        return R.layout.activity_community_center_coordinator;
      }
      case "layout/fragment_phone_address_list_0": {
        return R.layout.fragment_phone_address_list;
      }
      case "layout/fragment_add_address_0": {
        return R.layout.fragment_add_address;
      }
      case "layout/layout_activity_empty_header_0": {
        return R.layout.layout_activity_empty_header;
      }
      case "layout/fragment_post_activity_0": {
        return R.layout.fragment_post_activity;
      }
      case "layout/item_homepage_theme_activity_0": {
        return R.layout.item_homepage_theme_activity;
      }
      case "layout/activity_send_friend_verification_0": {
        return R.layout.activity_send_friend_verification;
      }
      case "layout/fragment_voucher_center_success_0": {
        return R.layout.fragment_voucher_center_success;
      }
      case "layout/fragment_contract_property_0": {
        return R.layout.fragment_contract_property;
      }
      case "layout/fragment_vip_list_of_name_week_0": {
        return R.layout.fragment_vip_list_of_name_week;
      }
      case "layout/item_user_contract_two_image_0": {
        return R.layout.item_user_contract_two_image;
      }
      case "layout/activity_withdraw_deposit_0": {
        return R.layout.activity_withdraw_deposit;
      }
      case "layout/item_phone_contract_0": {
        return R.layout.item_phone_contract;
      }
      case "layout/item_finish_need_list_v2_0": {
        return R.layout.item_finish_need_list_v2;
      }
      case "layout/fragment_demand_detail_v2_0": {
        return R.layout.fragment_demand_detail_v2;
      }
      case "layout/item_contract_journal_content_0": {
        return R.layout.item_contract_journal_content;
      }
      case "layout/fragment_vip_center_v2_0": {
        return R.layout.fragment_vip_center_v2;
      }
      case "layout/activity_guide_0": {
        return R.layout.activity_guide;
      }
      // The tag must spell the layout name exactly as the resource does, unusual spelling
      // included. "layout/antivity_id_card_info_0" returns only that layout's id, and
      // "layout/fragment_id_card_info_0" is a separate case.
      case "layout/antivity_id_card_info_0": {
        return R.layout.antivity_id_card_info;
      }
      case "layout/activity_vip_credit_asset_0": {
        return R.layout.activity_vip_credit_asset;
      }
      case "layout/activity_default_0": {
        return R.layout.activity_default;
      }
      case "layout/fragment_post_demand_0": {
        return R.layout.fragment_post_demand;
      }
      case "layout/item_system_message_0": {
        return R.layout.item_system_message;
      }
      case "layout/fragment_neighbourhood_0": {
        return R.layout.fragment_neighbourhood;
      }
      // The prefix "layout/" is fixed and the full resource name follows it, even when the name
      // itself begins with "activity". That is why "layout/activity_activity_main_list_0" contains
      // the word twice.
      case "layout/activity_activity_main_list_0": {
        return R.layout.activity_activity_main_list;
      }
      case "layout/item_fiveg_preperty_list_title_0": {
        return R.layout.item_fiveg_preperty_list_title;
      }
      case "layout/fragment_other_assets_0": {
        return R.layout.fragment_other_assets;
      }
      case "layout/item_my_completed_task_0": {
        return R.layout.item_my_completed_task;
      }
      case "layout/fragment_binding_idcard_first_0": {
        return R.layout.fragment_binding_idcard_first;
      }
      case "layout/layout_addressbook_header_0": {
        return R.layout.layout_addressbook_header;
      }
      case "layout/item_dynamic_recommend_user_contract_0": {
        return R.layout.item_dynamic_recommend_user_contract;
      }
      case "layout/activity_search_0": {
        return R.layout.activity_search;
      }
      case "layout/activity_chat_0": {
        return R.layout.activity_chat;
      }
      case "layout/item_notification_message_list_0": {
        return R.layout.item_notification_message_list;
      }
      case "layout/activity_main_need_list_0": {
        return R.layout.activity_main_need_list;
      }
      case "layout/fragment_confirm_password_0": {
        return R.layout.fragment_confirm_password;
      }
      case "layout/fragment_group_info_v2_0": {
        return R.layout.fragment_group_info_v2;
      }
      case "layout/fragment_bind_email_0": {
        return R.layout.fragment_bind_email;
      }
      case "layout/layout_task_detail_without_actions_0": {
        return R.layout.layout_task_detail_without_actions;
      }
      case "layout/item_forward_or_like_0": {
        return R.layout.item_forward_or_like;
      }
      case "layout/item_user_contract_0": {
        return R.layout.item_user_contract;
      }
      case "layout/item_fiveg_preperty_list_0": {
        return R.layout.item_fiveg_preperty_list;
      }
      case "layout/item_doing_demand_list_0": {
        return R.layout.item_doing_demand_list;
      }
      case "layout/layout_search_bar_0": {
        return R.layout.layout_search_bar;
      }
      case "layout/item_neighbours_selector_0": {
        return R.layout.item_neighbours_selector;
      }
      case "layout/search_option_0": {
        return R.layout.search_option;
      }
      case "layout/layout_homepage_topbar_0": {
        return R.layout.layout_homepage_topbar;
      }
      case "layout/fragment_purchase_task_0": {
        return R.layout.fragment_purchase_task;
      }
      case "layout/layout_activity_comment_bar_0": {
        return R.layout.layout_activity_comment_bar;
      }
      case "layout/item_user_contract_three_image_0": {
        return R.layout.item_user_contract_three_image;
      }
      case "layout/fragment_voucher_center_0": {
        return R.layout.fragment_voucher_center;
      }
      case "layout/item_my_group_v2_0": {
        return R.layout.item_my_group_v2;
      }
      case "layout/item_share_board_action_0": {
        return R.layout.item_share_board_action;
      }
      case "layout/activity_contract_substance_0": {
        return R.layout.activity_contract_substance;
      }
      case "layout/item_finish_need_list_0": {
        return R.layout.item_finish_need_list;
      }
      case "layout/item_withdraw_deposit_selectable_0": {
        return R.layout.item_withdraw_deposit_selectable;
      }
      case "layout/item_person_dynamic_0": {
        return R.layout.item_person_dynamic;
      }
      case "layout/fragment_single_community_0": {
        return R.layout.fragment_single_community;
      }
      case "layout/activity_request_friend_two_0": {
        return R.layout.activity_request_friend_two;
      }
      case "layout/fragment_common_address_list_0": {
        return R.layout.fragment_common_address_list;
      }
      case "layout/layout_my_demand_is_empty_0": {
        return R.layout.layout_my_demand_is_empty;
      }
      case "layout/fragment_realname_vertify_0": {
        return R.layout.fragment_realname_vertify;
      }
      case "layout/fragment_id_card_info_0": {
        return R.layout.fragment_id_card_info;
      }
      case "layout/item_credit_log_title_0": {
        return R.layout.item_credit_log_title;
      }
      case "layout/activity_my_qr_code_0": {
        return R.layout.activity_my_qr_code;
      }
      case "layout/item_dynamic_publish_demand_0": {
        return R.layout.item_dynamic_publish_demand;
      }
      case "layout/fragment_vip_list_of_name_all_0": {
        return R.layout.fragment_vip_list_of_name_all;
      }
      case "layout/item_task_record_0": {
        return R.layout.item_task_record;
      }
      case "layout/item_swollen_list_title_0": {
        return R.layout.item_swollen_list_title;
      }
      case "layout/activity_phone_address_list_0": {
        return R.layout.activity_phone_address_list;
      }
      case "layout/item_authority_message_0": {
        return R.layout.item_authority_message;
      }
      case "layout/activity_comm_add_ccommunity_0": {
        return R.layout.activity_comm_add_ccommunity;
      }
      case "layout/layout_task_detail_0": {
        return R.layout.layout_task_detail;
      }
      case "layout/item_contract_journal_title_0": {
        return R.layout.item_contract_journal_title;
      }
      case "layout/activity_client_main_0": {
        return R.layout.activity_client_main;
      }
      case "layout/fragment_task_guide_0": {
        return R.layout.fragment_task_guide;
      }
      case "layout/item_main_task_list_two_0": {
        return R.layout.item_main_task_list_two;
      }
      // The adapter library's layout is looked up like any other. Its tag resolves to the same
      // R.layout id that getDataBinder dispatches, so the library's binding class is reached
      // through this one mapper.
      case "layout/bga_adapter_item_databinding_dummy_0": {
        return R.layout.bga_adapter_item_databinding_dummy;
      }
      case "layout/layout_activity_detail_0": {
        return R.layout.layout_activity_detail;
      }
      case "layout/item_report_reason_0": {
        return R.layout.item_report_reason;
      }
      case "layout/item_home_page_action_0": {
        return R.layout.item_home_page_action;
      }
      case "layout/layout_pop_menu_0": {
        return R.layout.layout_pop_menu;
      }
      case "layout/fragment_my_info_0": {
        return R.layout.fragment_my_info;
      }
      case "layout/item_thumb_up_comments_list_0": {
        return R.layout.item_thumb_up_comments_list;
      }
      case "layout/item_poi_0": {
        return R.layout.item_poi;
      }
      case "layout/fragment_task_overlay_0": {
        return R.layout.fragment_task_overlay;
      }
      case "layout/fragment_request_me_0": {
        return R.layout.fragment_request_me;
      }
      case "layout/item_activity_0": {
        return R.layout.item_activity;
      }
      case "layout/activity_applyfor_neighbourhood_0": {
        return R.layout.activity_applyfor_neighbourhood;
      }
      case "layout/item_task_result_0": {
        return R.layout.item_task_result;
      }
      case "layout/activity_vip_share_asset_0": {
        return R.layout.activity_vip_share_asset;
      }
      case "layout/layout_selecter_linkman_header_0": {
        return R.layout.layout_selecter_linkman_header;
      }
      case "layout/item_user_result_0": {
        return R.layout.item_user_result;
      }
      case "layout/item_my_friend_selecter_0": {
        return R.layout.item_my_friend_selecter;
      }
      case "layout/item_main_task_title_list_0": {
        return R.layout.item_main_task_title_list;
      }
      case "layout/fragment_is_realname_vertify_0": {
        return R.layout.fragment_is_realname_vertify;
      }
      case "layout/item_credit_log_content_0": {
        return R.layout.item_credit_log_content;
      }
      case "layout/activity_group_announcement_details_0": {
        return R.layout.activity_group_announcement_details;
      }
      case "layout/fragment_system_message_0": {
        return R.layout.fragment_system_message;
      }
      // The three-t spelling must match the resource. "layout/fragment_setting_0" has no case and
      // would return 0, so getDataBinder would then give null for that view.
      case "layout/fragment_settting_0": {
        return R.layout.fragment_settting;
      }
      case "layout/fragment_poi_search_0": {
        return R.layout.fragment_poi_search;
      }
      case "layout/activity_neighbourhood_0": {
        return R.layout.activity_neighbourhood;
      }
      case "layout/item_location_record_0": {
        return R.layout.item_location_record;
      }
      case "layout/fragment_my_task_0": {
        return R.layout.fragment_my_task;
      }
      case "layout/fragment_register_input_mobile_0": {
        return R.layout.fragment_register_input_mobile;
      }
      case "layout/layout_message_header_0": {
        return R.layout.layout_message_header;
      }
      case "layout/item_neighbours_result_0": {
        return R.layout.item_neighbours_result;
      }
      case "layout/item_activity_selector_0": {
        return R.layout.item_activity_selector;
      }
      case "layout/layout_something_empty_header_0": {
        return R.layout.layout_something_empty_header;
      }
      case "layout/layout_task_main_page_0": {
        return R.layout.layout_task_main_page;
      }
      case "layout/item_comment_show_list_0": {
        return R.layout.item_comment_show_list;
      }
      case "layout/fragment_merchant_enter_auditing_0": {
        return R.layout.fragment_merchant_enter_auditing;
      }
      case "layout/item_updata_image_0": {
        return R.layout.item_updata_image;
      }
      case "layout/item_doing_need_list_v2_0": {
        return R.layout.item_doing_need_list_v2;
      }
      case "layout/vip_item_list_of_name_week_0": {
        return R.layout.vip_item_list_of_name_week;
      }
      case "layout/item_property_detail_title_0": {
        return R.layout.item_property_detail_title;
      }
      case "layout/item_main_task_list_0": {
        return R.layout.item_main_task_list;
      }
      case "layout/layout_something_new_header_0": {
        return R.layout.layout_something_new_header;
      }
      case "layout/fragment_user_contract_info_0": {
        return R.layout.fragment_user_contract_info;
      }
      case "layout/item_neighbourhood_apply_for_list_0": {
        return R.layout.item_neighbourhood_apply_for_list;
      }
      case "layout/item_neighbourhood_list_0": {
        return R.layout.item_neighbourhood_list;
      }
      case "layout/fragment_binding_alipay_isok_0": {
        return R.layout.fragment_binding_alipay_isok;
      }
      case "layout/fragment_merchant_enter_0": {
        return R.layout.fragment_merchant_enter;
      }
      case "layout/item_doing_need_list_0": {
        return R.layout.item_doing_need_list;
      }
      case "layout/item_neighbourhood_member_list_0": {
        return R.layout.item_neighbourhood_member_list;
      }
      case "layout/activity_group_setting_0": {
        return R.layout.activity_group_setting;
      }
      case "layout/item_neighbourhood_need_list_0": {
        return R.layout.item_neighbourhood_need_list;
      }
      case "layout/vip_item_list_of_name_all_0": {
        return R.layout.vip_item_list_of_name_all;
      }
      // Last tag case. Every case returns directly, so no case falls through into the next one or
      // into the final return.
      case "layout/activity_login_v2_0": {
        return R.layout.activity_login_v2;
      }
    }
    // Fallback for any tag without a case, for example a listed layout name with a suffix other
    // than _0. Passing this 0 on to getDataBinder gives null, so an unknown tag ends as a null
    // binding rather than an exception.
    return 0;
  }
  /**
   * Turns a numeric property id into its name by using the id as an index into
   * InnerBrLookup.sKeys. Valid ids run from 0 to sKeys.length - 1, which is 0 to 95 for the 96
   * names below: 0 gives "_all", 1 gives "activity", and 95 gives "viewHolder".
   */
  String convertBrIdToString(int id) {
    // Both bounds are checked, so a negative or too-large id returns null instead of throwing
    // ArrayIndexOutOfBoundsException. For example, -1 and 96 each return null. The length is read
    // on each call, so the check follows the array as it stands.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
      return null;
    }
    // A plain array read: the returned String is the array's own element, and Strings are
    // immutable, so nothing is allocated or copied per call.
    return InnerBrLookup.sKeys[id];
  }
  /**
   * A nested holder, so the name array is built only when convertBrIdToString first reads it. Java
   * initializes a static nested class on its first use, not when DataBinderMapper itself is
   * loaded.
   */
  private static class InnerBrLookup {
    /**
     * The names are sorted in plain character-code order, where uppercase letters and underscore
     * come before lowercase, as in layoutManager, layout_id_empty, layout_id_loading,
     * layoutmanager. "_all" sits at index 0. A name's position is its id, so inserting a name
     * shifts every later id by one, and an id computed before the insertion would then name a
     * different property. layoutManager and layoutmanager are separate entries, since lookups are
     * exact.
     */
    static String[] sKeys = new String[]{
      "_all"
      ,"activity"
      ,"activityType"
      ,"activityTypeKey"
      ,"adapter"
      ,"appendCount"
      ,"articleTitle"
      ,"autoLoadingMore"
      ,"canInvite"
      ,"candonext"
      ,"content"
      ,"creditScore"
      ,"data"
      ,"demandType"
      ,"demandTypeKey"
      ,"describe"
      ,"distance"
      ,"editable"
      ,"editor_mode"
      ,"endTime"
      ,"focusViewIndex"
      ,"hasAddressBook"
      ,"hasChatList"
      ,"hasPosition"
      ,"haveNewFriend"
      ,"hideSendMessage"
      ,"imageid"
      ,"index"
      ,"inviteCode"
      ,"inviteUrl"
      ,"isAllSelected"
      ,"isAssist"
      ,"isBinding"
      ,"isBindingAlipay"
      ,"isChangeMessage"
      ,"isEditable"
      ,"isForward"
      ,"isFriend"
      ,"isInputMobile"
      ,"isInputMode"
      ,"isMarkerShow"
      ,"isMultiSelectMode"
      ,"isMySelf"
      ,"isNoContent"
      ,"isOverZero"
      ,"isOwner"
      ,"isRealName"
      ,"isSearchMode"
      ,"isSesameIdentify"
      ,"isShowMessage"
      ,"isSuccess"
      ,"itemDivider"
      ,"itemEventHandler"
      ,"itemSpacing"
      ,"layoutManager"
      ,"layout_id_empty"
      ,"layout_id_error"
      ,"layout_id_loading"
      ,"layoutmanager"
      ,"leftTitle"
      ,"linkText"
      ,"loadMoreEnabled"
      ,"location"
      ,"mobile"
      ,"model"
      ,"neighbours"
      ,"nickName"
      ,"onCheckHandler"
      ,"onDeleteHandler"
      ,"onItemClickLisnter"
      ,"onLoadMoreListener"
      ,"onRefreshListener"
      ,"percent"
      ,"presenter"
      ,"refreshEnabled"
      ,"rightTitle"
      ,"searchContent"
      ,"searchType"
      ,"showFrom"
      ,"showNoUser"
      ,"showPassword"
      ,"showStartButton"
      ,"slideAnimParam"
      ,"spaceAfterLastItem"
      ,"spaceBeforeFirstItem"
      ,"startTime"
      ,"tag_education"
      ,"tag_feeling"
      ,"tag_income"
      ,"tag_industry"
      ,"title"
      ,"topBar_content_alpha"
      ,"unFold"
      ,"unReadTaskCount"
      ,"url"
      ,"viewHolder"
    };
  }
}
