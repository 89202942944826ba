/*
 * Maps layout resource ids and view tags to binding classes for 174 layouts, each with its own
 * small code from 1 to 174. getDataBinder turns a layout id into a code through layoutCodes and
 * picks one of four switch methods by blocks of 50 codes. The chosen case checks the view's tag
 * string before it builds the matching BindingImpl. getLayoutId goes the other way, from tag
 * string to layout id through InnerLayoutIdLookup, and convertBrIdToString turns a variable id
 * into its name. All tables are filled in static initializers and nothing here writes to them
 * afterwards, so one layout's id, code and tag string must agree across layoutCodes,
 * InnerLayoutIdLookup and its switch case.
 */
package com.zalvitro.databinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ActivityVote3BindingImpl;
import unnamed.ActivityAboutBindingImpl;
import unnamed.ActivityAddresseditBindingImpl;
import unnamed.ActivityAddresslistBindingImpl;
import unnamed.ActivityAfterSaleApplyBindingImpl;
import unnamed.ActivityAfterSaleDetailGoodsBindingImpl;
import unnamed.ActivityAfterSaleInputShipmentBindingImpl;
import unnamed.ActivityAppointmentOrderDetailBindingImpl;
import unnamed.ActivityBlackListBindingImpl;
import unnamed.ActivityBuyCarWayBindingImpl;
import unnamed.ActivityChangeHobbiesBindingImpl;
import unnamed.ActivityControlBindingImpl;
import unnamed.ActivityControlTestBindingImpl;
import unnamed.ActivityDealeroutletsBindingImpl;
import unnamed.ActivityDeviceBindingImpl;
import unnamed.ActivityDynamicDetailBindingImpl;
import unnamed.ActivityEnclosureBindingImpl;
import unnamed.ActivityFinanceBuyCarBindingImpl;
import unnamed.ActivityFinanceOrderResultBindingImpl;
import unnamed.ActivityGiftProgressBindingImpl;
import unnamed.ActivityInvitationExtBindingImpl;
import unnamed.ActivityInviteGiftBindingImpl;
import unnamed.ActivityJoinedBindingImpl;
import unnamed.ActivityJoinedTopicBindingImpl;
import unnamed.ActivityLogOutBindingImpl;
import unnamed.ActivityLoginBindingImpl;
import unnamed.ActivityMaintenanceEvaluationBindingImpl;
import unnamed.ActivityMaintenanceLookBindingImpl;
import unnamed.ActivityModifyGestureBindingImpl;
import unnamed.ActivityOrderConfirmGoodsBindingImpl;
import unnamed.ActivityOrderDetailBindingImpl;
import unnamed.ActivityOrderPayResultBindingImpl;
import unnamed.ActivityPhotoBrowserBindingImpl;
import unnamed.ActivityQuestionAnswerEditBindingImpl;
import unnamed.ActivityReleaseQuestionBindingImpl;
import unnamed.ActivityReportBindingImpl;
import unnamed.ActivityReportResultBindingImpl;
import unnamed.ActivityResignBindingImpl;
import unnamed.ActivityRightBindingImpl;
import unnamed.ActivitySendCodeBindingImpl;
import unnamed.ActivitySettingBindingImpl;
import unnamed.ActivitySignupUserBindingImpl;
import unnamed.ActivityCarListBindingImpl;
import unnamed.ActivityTrustDeviceBindingImpl;
import unnamed.ActivityUserSearchBindingImpl;
import unnamed.ActivityVideoBindingImpl;
import unnamed.ActivityVote2BindingImpl;
import unnamed.ActivityVoteBindingImpl;
import unnamed.ActivityWeatherDetailBindingImpl;
import unnamed.ActivityWelcomeBindingImpl;
import unnamed.ActivityAfterSaleInputBankBindingImpl;
import unnamed.ActivityBindcarBindingImpl;
import unnamed.ActivityBindPhoneBindingImpl;
import unnamed.ActivityImproveApplicantInfoBindingImpl;
import unnamed.FragmentBuyCarInsideLookBindingImpl;
import unnamed.FragmentBuyCarOutLookBindingImpl;
import unnamed.FragmentBuyCarTypeBindingImpl;
import unnamed.ActivityBuyCarBindingImpl;
import unnamed.ActivityBuyCarOrderBindingImpl;
import unnamed.ActivityBuyCarOrderDetailBindingImpl;
import unnamed.ActivityGoodsDetailBindingImpl;
import unnamed.FragmentCarBindingImpl;
import unnamed.LayoutOrderCarBindingImpl;
import unnamed.ActivityChangeSignatureBindingImpl;
import unnamed.ActivityChangeNameBindingImpl;
import unnamed.ActivityOrderChargeTimeBindingImpl;
import unnamed.ActivityBaseCenterBindingImpl;
import unnamed.LayoutOrderBuyerInfoBindingImpl;
import unnamed.LayoutOrderFinalApprovalInfoBindingImpl;
import unnamed.LayoutOrderCarBuyerBindingImpl;
import unnamed.LayoutAfterSaleInfoBindingImpl;
import unnamed.FragmentQuestionBindingImpl;
import unnamed.FragmentDiscoverQuestionBindingImpl;
import unnamed.ActivityDynamicEditBindingImpl;
import unnamed.ActivityEnclosureNewBindingImpl;
import unnamed.FragmentEssenceBindingImpl;
import unnamed.ActivityEssenceListBindingImpl;
import unnamed.ActivityFeedbackBindingImpl;
import unnamed.FragmentAboutMeBindingImpl;
import unnamed.ActivityAfterSaleDetailCarBindingImpl;
import unnamed.FragmentBuyCarVersionBindingImpl;
import unnamed.FragmentDynamicBindingImpl;
import unnamed.FragmentExploreBindingImpl;
import unnamed.FragmentFinishedMaintenanceBindingImpl;
import unnamed.FragmentInfoRecommendBindingImpl;
import unnamed.FragmentMyDynamicBindingImpl;
import unnamed.FragmentNowBindingImpl;
import unnamed.FragmentOrderedMaintenanceBindingImpl;
import unnamed.FragmentShoppingMallBindingImpl;
import unnamed.ActivityGiftBindingImpl;
import unnamed.ItemHeaderInvitationBindingImpl;
import unnamed.LayoutOrderDetailBindingImpl;
import unnamed.ActivityInvitationBackupBindingImpl;
import unnamed.FragmentInviteBindingImpl;
import unnamed.ActivityInviteBindingImpl;
import unnamed.ActivityInviteGateBindingImpl;
import unnamed.LayoutOrderCarStatusBindingImpl;
import unnamed.LayoutOrderLogisticsNewBindingImpl;
import unnamed.LayoutOrderAddressBindingImpl;
import unnamed.ItemMaintenanceCarBindingImpl;
import unnamed.LayoutOrderConfirmBindingImpl;
import unnamed.ItemVehicleBindingImpl;
import unnamed.LayoutBaseRefreshLayoutBindingImpl;
import unnamed.LayoutCustomTitleBarBindingImpl;
import unnamed.LayoutFinanceOrderCarInfoBindingImpl;
import unnamed.LayoutOrderApplicationFormDetailBindingImpl;
import unnamed.LayoutOrderBuyCarWayBindingImpl;
import unnamed.LayoutOrderGoodsBindingImpl;
import unnamed.LayoutOrderGoodsNewBindingImpl;
import unnamed.LayoutOrderLogisticsBindingImpl;
import unnamed.LayoutOrderPriceBindingImpl;
import unnamed.LayoutProfileBindingImpl;
import unnamed.LayoutRefreshLayoutWithoutHeaderBindingImpl;
import unnamed.LayoutScanResultBindingImpl;
import unnamed.LayoutTaskCenterSubtitleSecBindingImpl;
import unnamed.ActivityFollowerBindingImpl;
import unnamed.ActivityLoginAccountBindingImpl;
import unnamed.ActivityMainBindingImpl;
import unnamed.ActivityMaintenanceCarListBindingImpl;
import unnamed.ActivityMaintenanceTimeBindingImpl;
import unnamed.ActivityMaintenanceAddBindingImpl;
import unnamed.ActivityMaintenanceBindingImpl;
import unnamed.FragmentMessageBindingImpl;
import unnamed.ActivityMessageDetailBindingImpl;
import unnamed.ActivityModifyPswBindingImpl;
import unnamed.ActivityModifySetNewPswBindingImpl;
import unnamed.ActivityMyInfoBindingImpl;
import unnamed.ActivityLikeBindingImpl;
import unnamed.ActivityProfileBindingImpl;
import unnamed.ActivityMypointsBindingImpl;
import unnamed.ActivityOrderConfirmFlowBindingImpl;
import unnamed.ActivityFinanceOrderDetailBindingImpl;
import unnamed.ActivityPasswordResetBindingImpl;
import unnamed.ActivityPhoneModifyBindingImpl;
import unnamed.ActivityPhoneSendCodeBindingImpl;
import unnamed.ActivityPoiSearchBindingImpl;
import unnamed.FragmentMyBindingImpl;
import unnamed.ActivityQuestionAnswerBindingImpl;
import unnamed.ActivityRankListBindingImpl;
import unnamed.ActivityRealNameBindingImpl;
import unnamed.LayoutAfterSaleProgressBindingImpl;
import unnamed.ActivityRichTextListBindingImpl;
import unnamed.ActivityReserveShopBindingImpl;
import unnamed.ActivityQuestionDetailBindingImpl;
import unnamed.ActivityRegisterBindingImpl;
import unnamed.LayoutOrderCarInfoBindingImpl;
import unnamed.ActivityReleaseDynamicBindingImpl;
import unnamed.ActivityRichTextDetailBindingImpl;
import unnamed.ActivityRichTextEditorBindingImpl;
import unnamed.ActivityRichTextPreviewBindingImpl;
import unnamed.ActivitySceneBindingImpl;
import unnamed.LayoutTaskCenterSubtitleOneBindingImpl;
import unnamed.ActivitySecureSettingBindingImpl;
import unnamed.LayoutOrderCouponBindingImpl;
import unnamed.LayoutOrderPriceNewBindingImpl;
import unnamed.ActivityUserLoanBuyCarOrderBindingImpl;
import unnamed.ActivityMyPublishBindingImpl;
import unnamed.ActivityDiscoverQuestionBindingImpl;
import unnamed.ActivityTaskcenterBindingImpl;
import unnamed.ItemHeaderPointsBindingImpl;
import unnamed.ActivityUserOrderBindingImpl;
import unnamed.ActivityRoadSaveBindingImpl;
import unnamed.ActivityTopicSearchBindingImpl;
import unnamed.FragmentTopicBindingImpl;
import unnamed.ActivityTopicDetailBindingImpl;
import unnamed.ActivityTopicListBindingImpl;
import unnamed.ActivityTryDriveBindingImpl;
import unnamed.ActivityUserGuideBindingImpl;
import unnamed.ActivityUserGoodsOrderBindingImpl;
import unnamed.ActivityVoteDetailBindingImpl;
import unnamed.ActivityWebBindingImpl;
import unnamed.FragmentYudoDayBindingImpl;
import unnamed.ActivityYudoDayBindingImpl;

/**
 * Has no instance fields: every method reads the static tables declared here or in the two nested
 * lookup classes, so instances behave alike and need no setup. The static block below fills
 * layoutCodes when this class is first initialized. The nested classes fill their own maps only
 * when their sKeys fields are first read, which Java defers until getLayoutId or
 * convertBrIdToString first runs.
 */
public class AppDataBinderMapper extends DataBinderMapper {
  /**
   * Codes start at 1, not 0, because getDataBinder reads layoutCodes with SparseIntArray.get,
   * which answers 0 for an id it does not hold, and it treats only a code above 0 as a hit. Code 1
   * also lands in the first group, since (1 - 1) / 50 is 0.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  /**
   * Like every LAYOUT_ constant, this one is used only inside this file, as a value in layoutCodes
   * and as a case label. Its number can change without edits elsewhere as long as it stays unique
   * and in the same group of 50. A duplicate number would give two equal case labels in one
   * switch, which Java rejects at compile time.
   */
  private static final int LAYOUT_ACTIVITYADDRESSEDIT = 2;

  private static final int LAYOUT_ACTIVITYADDRESSLIST = 3;

  private static final int LAYOUT_ACTIVITYAFTERSALEAPPLY = 4;

  private static final int LAYOUT_ACTIVITYAFTERSALEDETAILCAR = 5;

  private static final int LAYOUT_ACTIVITYAFTERSALEDETAILGOODS = 6;

  private static final int LAYOUT_ACTIVITYAFTERSALEINPUTBANK = 7;

  private static final int LAYOUT_ACTIVITYAFTERSALEINPUTSHIPMENT = 8;

  private static final int LAYOUT_ACTIVITYAPPOINTMENTORDERDETAIL = 9;

  private static final int LAYOUT_ACTIVITYBASECENTER = 10;

  private static final int LAYOUT_ACTIVITYBINDPHONE = 11;

  /**
   * Code 12 comes after code 11 for activity_bind_phone because codes run in the character order
   * of the layout names, and '_' sorts before 'c'. The same rule puts activity_log_out at 49,
   * ahead of activity_login at 50.
   */
  private static final int LAYOUT_ACTIVITYBINDCAR = 12;

  private static final int LAYOUT_ACTIVITYBLACKLIST = 13;

  private static final int LAYOUT_ACTIVITYBUYCAR = 14;

  private static final int LAYOUT_ACTIVITYBUYCARORDER = 15;

  private static final int LAYOUT_ACTIVITYBUYCARORDERDETAIL = 16;

  private static final int LAYOUT_ACTIVITYBUYCARWAY = 17;

  private static final int LAYOUT_ACTIVITYCARLIST = 18;

  private static final int LAYOUT_ACTIVITYCHANGEHOBBIES = 19;

  private static final int LAYOUT_ACTIVITYCHANGENAME = 20;

  private static final int LAYOUT_ACTIVITYCHANGESIGNATURE = 21;

  private static final int LAYOUT_ACTIVITYCONTROL = 22;

  private static final int LAYOUT_ACTIVITYCONTROLTEST = 23;

  private static final int LAYOUT_ACTIVITYDEALEROUTLETS = 24;

  private static final int LAYOUT_ACTIVITYDEVICE = 25;

  private static final int LAYOUT_ACTIVITYDISCOVERQUESTION = 26;

  private static final int LAYOUT_ACTIVITYDYNAMICDETAIL = 27;

  private static final int LAYOUT_ACTIVITYDYNAMICEDIT = 28;

  private static final int LAYOUT_ACTIVITYENCLOSURE = 29;

  private static final int LAYOUT_ACTIVITYENCLOSURENEW = 30;

  private static final int LAYOUT_ACTIVITYESSENCELIST = 31;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 32;

  private static final int LAYOUT_ACTIVITYFINANCEBUYCAR = 33;

  private static final int LAYOUT_ACTIVITYFINANCEORDERDETAIL = 34;

  private static final int LAYOUT_ACTIVITYFINANCEORDERRESULT = 35;

  private static final int LAYOUT_ACTIVITYFOLLOWER = 36;

  private static final int LAYOUT_ACTIVITYGIFT = 37;

  private static final int LAYOUT_ACTIVITYGIFTPROGRESS = 38;

  private static final int LAYOUT_ACTIVITYGOODSDETAIL = 39;

  private static final int LAYOUT_ACTIVITYIMPROVEAPPLICANTINFO = 40;

  private static final int LAYOUT_ACTIVITYINVITATIONBACKUP = 41;

  private static final int LAYOUT_ACTIVITYINVITATIONEXT = 42;

  private static final int LAYOUT_ACTIVITYINVITE = 43;

  private static final int LAYOUT_ACTIVITYINVITEGATE = 44;

  private static final int LAYOUT_ACTIVITYINVITEGIFT = 45;

  private static final int LAYOUT_ACTIVITYJOINED = 46;

  private static final int LAYOUT_ACTIVITYJOINEDTOPIC = 47;

  private static final int LAYOUT_ACTIVITYLIKE = 48;

  private static final int LAYOUT_ACTIVITYLOGOUT = 49;

  /**
   * Last code of the first group: (50 - 1) / 50 is 0, so getDataBinder sends it to
   * internalGetViewDataBinding0, whose final case handles it.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 50;

  /**
   * First code of the second group: (51 - 1) / 50 is 1, so its case sits in
   * internalGetViewDataBinding1, not in the method that holds code 50. Renumbering a constant
   * across a multiple of 50 means moving its case to the other method as well.
   */
  private static final int LAYOUT_ACTIVITYLOGINACCOUNT = 51;

  private static final int LAYOUT_ACTIVITYMAIN = 52;

  private static final int LAYOUT_ACTIVITYMAINTENANCE = 53;

  private static final int LAYOUT_ACTIVITYMAINTENANCEADD = 54;

  private static final int LAYOUT_ACTIVITYMAINTENANCECARLIST = 55;

  private static final int LAYOUT_ACTIVITYMAINTENANCEEVALUATION = 56;

  private static final int LAYOUT_ACTIVITYMAINTENANCELOOK = 57;

  private static final int LAYOUT_ACTIVITYMAINTENANCETIME = 58;

  private static final int LAYOUT_ACTIVITYMESSAGEDETAIL = 59;

  private static final int LAYOUT_ACTIVITYMODIFYGESTURE = 60;

  private static final int LAYOUT_ACTIVITYMODIFYPSW = 61;

  /**
   * Not the same layout as the one with code 174: activity_modify_set_new_psw has its own tag, its
   * own binding class and a first-group-free code, 62, handled in internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ACTIVITYMODIFYSETNEWPSW = 62;

  private static final int LAYOUT_ACTIVITYMYINFO = 63;

  private static final int LAYOUT_ACTIVITYMYPUBLISH = 64;

  /**
   * activity_mypoints gets 65, after activity_my_publish at 64, because names are compared
   * character by character and '_' sorts before 'p'.
   */
  private static final int LAYOUT_ACTIVITYMYPOINTS = 65;

  private static final int LAYOUT_ACTIVITYORDERCHARGETIME = 66;

  private static final int LAYOUT_ACTIVITYORDERCONFIRMFLOW = 67;

  private static final int LAYOUT_ACTIVITYORDERCONFIRMGOODS = 68;

  private static final int LAYOUT_ACTIVITYORDERDETAIL = 69;

  private static final int LAYOUT_ACTIVITYORDERPAYRESULT = 70;

  private static final int LAYOUT_ACTIVITYPASSWORDRESET = 71;

  private static final int LAYOUT_ACTIVITYPHONEMODIFY = 72;

  private static final int LAYOUT_ACTIVITYPHONESENDCODE = 73;

  private static final int LAYOUT_ACTIVITYPHOTOBROWSER = 74;

  private static final int LAYOUT_ACTIVITYPOISEARCH = 75;

  private static final int LAYOUT_ACTIVITYPROFILE = 76;

  private static final int LAYOUT_ACTIVITYQUESTIONANSWER = 77;

  private static final int LAYOUT_ACTIVITYQUESTIONANSWEREDIT = 78;

  private static final int LAYOUT_ACTIVITYQUESTIONDETAIL = 79;

  private static final int LAYOUT_ACTIVITYRANKLIST = 80;

  private static final int LAYOUT_ACTIVITYREALNAME = 81;

  private static final int LAYOUT_ACTIVITYREGISTER = 82;

  private static final int LAYOUT_ACTIVITYRELEASEDYNAMIC = 83;

  private static final int LAYOUT_ACTIVITYRELEASEQUESTION = 84;

  private static final int LAYOUT_ACTIVITYREPORT = 85;

  private static final int LAYOUT_ACTIVITYREPORTRESULT = 86;

  private static final int LAYOUT_ACTIVITYRESERVESHOP = 87;

  private static final int LAYOUT_ACTIVITYRESIGN = 88;

  private static final int LAYOUT_ACTIVITYRICHTEXTDETAIL = 89;

  private static final int LAYOUT_ACTIVITYRICHTEXTEDITOR = 90;

  private static final int LAYOUT_ACTIVITYRICHTEXTLIST = 91;

  private static final int LAYOUT_ACTIVITYRICHTEXTPREVIEW = 92;

  private static final int LAYOUT_ACTIVITYRIGHT = 93;

  private static final int LAYOUT_ACTIVITYROADSAVE = 94;

  private static final int LAYOUT_ACTIVITYSCENE = 95;

  private static final int LAYOUT_ACTIVITYSECURESETTING = 96;

  private static final int LAYOUT_ACTIVITYSENDCODE = 97;

  private static final int LAYOUT_ACTIVITYSETTING = 98;

  private static final int LAYOUT_ACTIVITYSIGNUPUSER = 99;

  /**
   * Code 100 is the last one in internalGetViewDataBinding1, since (100 - 1) / 50 is 1.
   */
  private static final int LAYOUT_ACTIVITYTASKCENTER = 100;

  /**
   * Code 101 opens the third group: (101 - 1) / 50 is 2, so internalGetViewDataBinding2 handles
   * it.
   */
  private static final int LAYOUT_ACTIVITYTOPICDETAIL = 101;

  private static final int LAYOUT_ACTIVITYTOPICLIST = 102;

  private static final int LAYOUT_ACTIVITYTOPICSEARCH = 103;

  private static final int LAYOUT_ACTIVITYTRUSTDEVICE = 104;

  private static final int LAYOUT_ACTIVITYTRYDRIVE = 105;

  private static final int LAYOUT_ACTIVITYUSERGOODSORDER = 106;

  private static final int LAYOUT_ACTIVITYUSERGUIDE = 107;

  private static final int LAYOUT_ACTIVITYUSERLOANBUYCARORDER = 108;

  private static final int LAYOUT_ACTIVITYUSERORDER = 109;

  private static final int LAYOUT_ACTIVITYUSERSEARCH = 110;

  private static final int LAYOUT_ACTIVITYVIDEO = 111;

  private static final int LAYOUT_ACTIVITYVOTE = 112;

  /**
   * activity_vote2 takes 113, between activity_vote at 112 and activity_vote3 at 114.
   * activity_vote_detail comes after both at 115, because digits sort before '_'.
   */
  private static final int LAYOUT_ACTIVITYVOTE2 = 113;

  private static final int LAYOUT_ACTIVITYVOTE3 = 114;

  private static final int LAYOUT_ACTIVITYVOTEDETAIL = 115;

  private static final int LAYOUT_ACTIVITYWEATHERDETAIL = 116;

  private static final int LAYOUT_ACTIVITYWEB = 117;

  private static final int LAYOUT_ACTIVITYWELCOME = 118;

  /**
   * Code 119 is the last activity code in name order. activity_set_new_password is also an
   * activity layout, but it sits outside this run at 174.
   */
  private static final int LAYOUT_ACTIVITYYUDODAY = 119;

  /**
   * Fragment layouts take codes 120 to 141, straight after the last activity code, 119, so the
   * third group holds both activities and fragments. The group split looks only at the number, not
   * at the kind of layout.
   */
  private static final int LAYOUT_FRAGMENTABOUTME = 120;

  private static final int LAYOUT_FRAGMENTBUYCARINSIDELOOK = 121;

  private static final int LAYOUT_FRAGMENTBUYCAROUTLOOK = 122;

  private static final int LAYOUT_FRAGMENTBUYCARTYPE = 123;

  private static final int LAYOUT_FRAGMENTBUYCARVERSION = 124;

  private static final int LAYOUT_FRAGMENTCAR = 125;

  private static final int LAYOUT_FRAGMENTDISCOVERQUESTION = 126;

  private static final int LAYOUT_FRAGMENTDYNAMIC = 127;

  private static final int LAYOUT_FRAGMENTESSENCE = 128;

  private static final int LAYOUT_FRAGMENTEXPLORE = 129;

  private static final int LAYOUT_FRAGMENTFINISHEDMAINTENANCE = 130;

  private static final int LAYOUT_FRAGMENTINFORECOMMEND = 131;

  private static final int LAYOUT_FRAGMENTINVITE = 132;

  private static final int LAYOUT_FRAGMENTMESSAGE = 133;

  private static final int LAYOUT_FRAGMENTMY = 134;

  private static final int LAYOUT_FRAGMENTMYDYNAMIC = 135;

  private static final int LAYOUT_FRAGMENTNOW = 136;

  private static final int LAYOUT_FRAGMENTORDEREDMAINTENANCE = 137;

  private static final int LAYOUT_FRAGMENTQUESTION = 138;

  private static final int LAYOUT_FRAGMENTSHOPPINGMALL = 139;

  private static final int LAYOUT_FRAGMENTTOPIC = 140;

  private static final int LAYOUT_FRAGMENTYUDODAY = 141;

  /**
   * Item layouts hold codes 142 to 145 and layout_ names hold 146 to 173, both in the same
   * character order of their names.
   */
  private static final int LAYOUT_ITEMHEADERINVITATION = 142;

  private static final int LAYOUT_ITEMHEADERPOINTS = 143;

  private static final int LAYOUT_ITEMMAINTENANCECAR = 144;

  private static final int LAYOUT_ITEMVEHICLE = 145;

  /**
   * layout_after_sale_info shares words with the activity_after_sale_ layouts at codes 4 to 8, but
   * it is a separate layout with its own code, tag and binding class.
   */
  private static final int LAYOUT_LAYOUTAFTERSALEINFO = 146;

  private static final int LAYOUT_LAYOUTAFTERSALEPROGRESS = 147;

  private static final int LAYOUT_LAYOUTBASEREFRESHLAYOUT = 148;

  private static final int LAYOUT_LAYOUTCUSTOMTITLEBAR = 149;

  /**
   * Code 150 is the last code of the third group, since (150 - 1) / 50 is 2.
   */
  private static final int LAYOUT_LAYOUTFINANCEORDERCARINFO = 150;

  /**
   * Code 151 opens the fourth group, handled by internalGetViewDataBinding3. That group holds
   * codes 151 to 174, which is 24 codes against 50 in each of the others.
   */
  private static final int LAYOUT_LAYOUTORDERADDRESS = 151;

  private static final int LAYOUT_LAYOUTORDERAPPLICATIONFORMDETAIL = 152;

  private static final int LAYOUT_LAYOUTORDERBUYCARWAY = 153;

  private static final int LAYOUT_LAYOUTORDERBUYERINFO = 154;

  private static final int LAYOUT_LAYOUTORDERCAR = 155;

  private static final int LAYOUT_LAYOUTORDERCARBUYER = 156;

  private static final int LAYOUT_LAYOUTORDERCARINFO = 157;

  private static final int LAYOUT_LAYOUTORDERCARSTATUS = 158;

  private static final int LAYOUT_LAYOUTORDERCONFIRM = 159;

  private static final int LAYOUT_LAYOUTORDERCOUPON = 160;

  private static final int LAYOUT_LAYOUTORDERDETAIL = 161;

  private static final int LAYOUT_LAYOUTORDERFINALAPPROVALINFO = 162;

  private static final int LAYOUT_LAYOUTORDERGOODS = 163;

  private static final int LAYOUT_LAYOUTORDERGOODSNEW = 164;

  private static final int LAYOUT_LAYOUTORDERLOGISTICS = 165;

  private static final int LAYOUT_LAYOUTORDERLOGISTICSNEW = 166;

  private static final int LAYOUT_LAYOUTORDERPRICE = 167;

  private static final int LAYOUT_LAYOUTORDERPRICENEW = 168;

  private static final int LAYOUT_LAYOUTPROFILE = 169;

  private static final int LAYOUT_LAYOUTREFRESHLAYOUTWITHOUTHEADER = 170;

  private static final int LAYOUT_LAYOUTSCANRESULT = 171;

  private static final int LAYOUT_LAYOUTTASKCENTERSUBTITLEONE = 172;

  /**
   * Code 173 ends the run ordered by name. activity_set_new_password takes 174 below, even though
   * its name would sort between activity_send_code and activity_setting, so code order is no guide
   * for that one entry.
   */
  private static final int LAYOUT_LAYOUTTASKCENTERSUBTITLESEC = 173;

  // Added by the port: activity_set_new_password has no pinned id, so its entries below use the
  // generated R value.
  private static final int LAYOUT_ACTIVITYSETNEWPASSWORD = 174;

  /**
   * Maps layout id to code and is read by both getDataBinder overloads. SparseIntArray keeps its
   * keys sorted and finds them by binary search, so a lookup among 174 keys takes about 8
   * comparisons. The constructor argument only sizes the first arrays, and put grows them when
   * more entries arrive.
   */
  private static final SparseIntArray layoutCodes = new SparseIntArray(173);

  static {
    // Each key must equal the id that InnerLayoutIdLookup gives for the same tag, here 2131492892
    // for layout/activity_about_0, so that getLayoutId followed by getDataBinder comes back to
    // code 1 and the activity_about case. An id present in one table but missing from the other
    // breaks that round trip for that layout only.
    layoutCodes.put(2131492892, LAYOUT_ACTIVITYABOUT);
    layoutCodes.put(2131492893, LAYOUT_ACTIVITYADDRESSEDIT);
    layoutCodes.put(2131492894, LAYOUT_ACTIVITYADDRESSLIST);
    layoutCodes.put(2131492895, LAYOUT_ACTIVITYAFTERSALEAPPLY);
    layoutCodes.put(2131492896, LAYOUT_ACTIVITYAFTERSALEDETAILCAR);
    layoutCodes.put(2131492897, LAYOUT_ACTIVITYAFTERSALEDETAILGOODS);
    layoutCodes.put(2131492898, LAYOUT_ACTIVITYAFTERSALEINPUTBANK);
    layoutCodes.put(2131492899, LAYOUT_ACTIVITYAFTERSALEINPUTSHIPMENT);
    layoutCodes.put(2131492900, LAYOUT_ACTIVITYAPPOINTMENTORDERDETAIL);
    // Keys need not be contiguous: this one follows 2131492900, and the ids between them are not
    // listed. Such an absent id reads back as 0 from layoutCodes, so getDataBinder returns null
    // for it without reading the view's tag.
    layoutCodes.put(2131492903, LAYOUT_ACTIVITYBASECENTER);
    layoutCodes.put(2131492904, LAYOUT_ACTIVITYBINDPHONE);
    layoutCodes.put(2131492905, LAYOUT_ACTIVITYBINDCAR);
    layoutCodes.put(2131492906, LAYOUT_ACTIVITYBLACKLIST);
    layoutCodes.put(2131492907, LAYOUT_ACTIVITYBUYCAR);
    layoutCodes.put(2131492908, LAYOUT_ACTIVITYBUYCARORDER);
    layoutCodes.put(2131492909, LAYOUT_ACTIVITYBUYCARORDERDETAIL);
    layoutCodes.put(2131492910, LAYOUT_ACTIVITYBUYCARWAY);
    layoutCodes.put(2131492912, LAYOUT_ACTIVITYCARLIST);
    layoutCodes.put(2131492913, LAYOUT_ACTIVITYCHANGEHOBBIES);
    layoutCodes.put(2131492914, LAYOUT_ACTIVITYCHANGENAME);
    layoutCodes.put(2131492915, LAYOUT_ACTIVITYCHANGESIGNATURE);
    layoutCodes.put(2131492916, LAYOUT_ACTIVITYCONTROL);
    layoutCodes.put(2131492917, LAYOUT_ACTIVITYCONTROLTEST);
    layoutCodes.put(2131492918, LAYOUT_ACTIVITYDEALEROUTLETS);
    layoutCodes.put(2131492919, LAYOUT_ACTIVITYDEVICE);
    layoutCodes.put(2131492920, LAYOUT_ACTIVITYDISCOVERQUESTION);
    layoutCodes.put(2131492921, LAYOUT_ACTIVITYDYNAMICDETAIL);
    layoutCodes.put(2131492922, LAYOUT_ACTIVITYDYNAMICEDIT);
    layoutCodes.put(2131492923, LAYOUT_ACTIVITYENCLOSURE);
    layoutCodes.put(2131492924, LAYOUT_ACTIVITYENCLOSURENEW);
    layoutCodes.put(2131492925, LAYOUT_ACTIVITYESSENCELIST);
    layoutCodes.put(2131492926, LAYOUT_ACTIVITYFEEDBACK);
    layoutCodes.put(2131492927, LAYOUT_ACTIVITYFINANCEBUYCAR);
    layoutCodes.put(2131492928, LAYOUT_ACTIVITYFINANCEORDERDETAIL);
    layoutCodes.put(2131492929, LAYOUT_ACTIVITYFINANCEORDERRESULT);
    layoutCodes.put(2131492930, LAYOUT_ACTIVITYFOLLOWER);
    layoutCodes.put(2131492931, LAYOUT_ACTIVITYGIFT);
    layoutCodes.put(2131492932, LAYOUT_ACTIVITYGIFTPROGRESS);
    layoutCodes.put(2131492933, LAYOUT_ACTIVITYGOODSDETAIL);
    layoutCodes.put(2131492935, LAYOUT_ACTIVITYIMPROVEAPPLICANTINFO);
    layoutCodes.put(2131492936, LAYOUT_ACTIVITYINVITATIONBACKUP);
    layoutCodes.put(2131492937, LAYOUT_ACTIVITYINVITATIONEXT);
    layoutCodes.put(2131492938, LAYOUT_ACTIVITYINVITE);
    layoutCodes.put(2131492939, LAYOUT_ACTIVITYINVITEGATE);
    layoutCodes.put(2131492940, LAYOUT_ACTIVITYINVITEGIFT);
    layoutCodes.put(2131492941, LAYOUT_ACTIVITYJOINED);
    layoutCodes.put(2131492942, LAYOUT_ACTIVITYJOINEDTOPIC);
    layoutCodes.put(2131492943, LAYOUT_ACTIVITYLIKE);
    layoutCodes.put(2131492944, LAYOUT_ACTIVITYLOGOUT);
    // Last entry that maps to a first-group code (50); the next line starts the second group with
    // code 51.
    layoutCodes.put(2131492945, LAYOUT_ACTIVITYLOGIN);
    layoutCodes.put(2131492946, LAYOUT_ACTIVITYLOGINACCOUNT);
    layoutCodes.put(2131492947, LAYOUT_ACTIVITYMAIN);
    layoutCodes.put(2131492948, LAYOUT_ACTIVITYMAINTENANCE);
    layoutCodes.put(2131492949, LAYOUT_ACTIVITYMAINTENANCEADD);
    layoutCodes.put(2131492950, LAYOUT_ACTIVITYMAINTENANCECARLIST);
    layoutCodes.put(2131492951, LAYOUT_ACTIVITYMAINTENANCEEVALUATION);
    layoutCodes.put(2131492952, LAYOUT_ACTIVITYMAINTENANCELOOK);
    layoutCodes.put(2131492953, LAYOUT_ACTIVITYMAINTENANCETIME);
    layoutCodes.put(2131492956, LAYOUT_ACTIVITYMESSAGEDETAIL);
    layoutCodes.put(2131492957, LAYOUT_ACTIVITYMODIFYGESTURE);
    layoutCodes.put(2131492958, LAYOUT_ACTIVITYMODIFYPSW);
    layoutCodes.put(2131492959, LAYOUT_ACTIVITYMODIFYSETNEWPSW);
    layoutCodes.put(2131492960, LAYOUT_ACTIVITYMYINFO);
    layoutCodes.put(2131492961, LAYOUT_ACTIVITYMYPUBLISH);
    layoutCodes.put(2131492962, LAYOUT_ACTIVITYMYPOINTS);
    layoutCodes.put(2131492963, LAYOUT_ACTIVITYORDERCHARGETIME);
    layoutCodes.put(2131492964, LAYOUT_ACTIVITYORDERCONFIRMFLOW);
    layoutCodes.put(2131492965, LAYOUT_ACTIVITYORDERCONFIRMGOODS);
    layoutCodes.put(2131492966, LAYOUT_ACTIVITYORDERDETAIL);
    layoutCodes.put(2131492967, LAYOUT_ACTIVITYORDERPAYRESULT);
    layoutCodes.put(2131492968, LAYOUT_ACTIVITYPASSWORDRESET);
    layoutCodes.put(2131492969, LAYOUT_ACTIVITYPHONEMODIFY);
    layoutCodes.put(2131492970, LAYOUT_ACTIVITYPHONESENDCODE);
    layoutCodes.put(2131492971, LAYOUT_ACTIVITYPHOTOBROWSER);
    layoutCodes.put(2131492972, LAYOUT_ACTIVITYPOISEARCH);
    layoutCodes.put(2131492973, LAYOUT_ACTIVITYPROFILE);
    layoutCodes.put(2131492974, LAYOUT_ACTIVITYQUESTIONANSWER);
    layoutCodes.put(2131492975, LAYOUT_ACTIVITYQUESTIONANSWEREDIT);
    layoutCodes.put(2131492976, LAYOUT_ACTIVITYQUESTIONDETAIL);
    layoutCodes.put(2131492977, LAYOUT_ACTIVITYRANKLIST);
    layoutCodes.put(2131492978, LAYOUT_ACTIVITYREALNAME);
    layoutCodes.put(2131492979, LAYOUT_ACTIVITYREGISTER);
    layoutCodes.put(2131492980, LAYOUT_ACTIVITYRELEASEDYNAMIC);
    layoutCodes.put(2131492981, LAYOUT_ACTIVITYRELEASEQUESTION);
    layoutCodes.put(2131492982, LAYOUT_ACTIVITYREPORT);
    layoutCodes.put(2131492983, LAYOUT_ACTIVITYREPORTRESULT);
    layoutCodes.put(2131492984, LAYOUT_ACTIVITYRESERVESHOP);
    layoutCodes.put(2131492985, LAYOUT_ACTIVITYRESIGN);
    layoutCodes.put(2131492986, LAYOUT_ACTIVITYRICHTEXTDETAIL);
    layoutCodes.put(2131492987, LAYOUT_ACTIVITYRICHTEXTEDITOR);
    layoutCodes.put(2131492988, LAYOUT_ACTIVITYRICHTEXTLIST);
    layoutCodes.put(2131492989, LAYOUT_ACTIVITYRICHTEXTPREVIEW);
    layoutCodes.put(2131492990, LAYOUT_ACTIVITYRIGHT);
    layoutCodes.put(2131492991, LAYOUT_ACTIVITYROADSAVE);
    layoutCodes.put(2131492992, LAYOUT_ACTIVITYSCENE);
    layoutCodes.put(2131492993, LAYOUT_ACTIVITYSECURESETTING);
    layoutCodes.put(2131492994, LAYOUT_ACTIVITYSENDCODE);
    layoutCodes.put(2131492995, LAYOUT_ACTIVITYSETTING);
    layoutCodes.put(2131492996, LAYOUT_ACTIVITYSIGNUPUSER);
    // Code 100 ends the second group and 101 on the next line starts the third. The keys still
    // rise by one here, so the group split shows only in the codes, not in the ids.
    layoutCodes.put(2131492997, LAYOUT_ACTIVITYTASKCENTER);
    layoutCodes.put(2131492998, LAYOUT_ACTIVITYTOPICDETAIL);
    layoutCodes.put(2131492999, LAYOUT_ACTIVITYTOPICLIST);
    layoutCodes.put(2131493000, LAYOUT_ACTIVITYTOPICSEARCH);
    layoutCodes.put(2131493001, LAYOUT_ACTIVITYTRUSTDEVICE);
    layoutCodes.put(2131493002, LAYOUT_ACTIVITYTRYDRIVE);
    layoutCodes.put(2131493003, LAYOUT_ACTIVITYUSERGOODSORDER);
    layoutCodes.put(2131493004, LAYOUT_ACTIVITYUSERGUIDE);
    layoutCodes.put(2131493005, LAYOUT_ACTIVITYUSERLOANBUYCARORDER);
    layoutCodes.put(2131493006, LAYOUT_ACTIVITYUSERORDER);
    layoutCodes.put(2131493007, LAYOUT_ACTIVITYUSERSEARCH);
    layoutCodes.put(2131493008, LAYOUT_ACTIVITYVIDEO);
    layoutCodes.put(2131493009, LAYOUT_ACTIVITYVOTE);
    layoutCodes.put(2131493010, LAYOUT_ACTIVITYVOTE2);
    layoutCodes.put(2131493011, LAYOUT_ACTIVITYVOTE3);
    layoutCodes.put(2131493012, LAYOUT_ACTIVITYVOTEDETAIL);
    layoutCodes.put(2131493013, LAYOUT_ACTIVITYWEATHERDETAIL);
    layoutCodes.put(2131493014, LAYOUT_ACTIVITYWEB);
    layoutCodes.put(2131493016, LAYOUT_ACTIVITYWELCOME);
    layoutCodes.put(2131493017, LAYOUT_ACTIVITYYUDODAY);
    // Fragment keys start here after a gap in the ids, while the codes simply go on from 119 to
    // 120. Codes and ids are independent numberings, tied together only by this table.
    layoutCodes.put(2131493054, LAYOUT_FRAGMENTABOUTME);
    layoutCodes.put(2131493056, LAYOUT_FRAGMENTBUYCARINSIDELOOK);
    layoutCodes.put(2131493057, LAYOUT_FRAGMENTBUYCAROUTLOOK);
    layoutCodes.put(2131493058, LAYOUT_FRAGMENTBUYCARTYPE);
    layoutCodes.put(2131493059, LAYOUT_FRAGMENTBUYCARVERSION);
    layoutCodes.put(2131493060, LAYOUT_FRAGMENTCAR);
    layoutCodes.put(2131493061, LAYOUT_FRAGMENTDISCOVERQUESTION);
    layoutCodes.put(2131493062, LAYOUT_FRAGMENTDYNAMIC);
    layoutCodes.put(2131493063, LAYOUT_FRAGMENTESSENCE);
    layoutCodes.put(2131493064, LAYOUT_FRAGMENTEXPLORE);
    layoutCodes.put(2131493065, LAYOUT_FRAGMENTFINISHEDMAINTENANCE);
    layoutCodes.put(2131493067, LAYOUT_FRAGMENTINFORECOMMEND);
    layoutCodes.put(2131493068, LAYOUT_FRAGMENTINVITE);
    layoutCodes.put(2131493070, LAYOUT_FRAGMENTMESSAGE);
    layoutCodes.put(2131493071, LAYOUT_FRAGMENTMY);
    layoutCodes.put(2131493072, LAYOUT_FRAGMENTMYDYNAMIC);
    layoutCodes.put(2131493073, LAYOUT_FRAGMENTNOW);
    layoutCodes.put(2131493074, LAYOUT_FRAGMENTORDEREDMAINTENANCE);
    layoutCodes.put(2131493076, LAYOUT_FRAGMENTQUESTION);
    layoutCodes.put(2131493077, LAYOUT_FRAGMENTSHOPPINGMALL);
    layoutCodes.put(2131493078, LAYOUT_FRAGMENTTOPIC);
    layoutCodes.put(2131493079, LAYOUT_FRAGMENTYUDODAY);
    layoutCodes.put(2131493116, LAYOUT_ITEMHEADERINVITATION);
    layoutCodes.put(2131493117, LAYOUT_ITEMHEADERPOINTS);
    layoutCodes.put(2131493132, LAYOUT_ITEMMAINTENANCECAR);
    layoutCodes.put(2131493181, LAYOUT_ITEMVEHICLE);
    layoutCodes.put(2131493188, LAYOUT_LAYOUTAFTERSALEINFO);
    layoutCodes.put(2131493189, LAYOUT_LAYOUTAFTERSALEPROGRESS);
    layoutCodes.put(2131493190, LAYOUT_LAYOUTBASEREFRESHLAYOUT);
    layoutCodes.put(2131493200, LAYOUT_LAYOUTCUSTOMTITLEBAR);
    // Last entry for the third group (code 150); from the next line on, entries resolve through
    // internalGetViewDataBinding3.
    layoutCodes.put(2131493203, LAYOUT_LAYOUTFINANCEORDERCARINFO);
    layoutCodes.put(2131493213, LAYOUT_LAYOUTORDERADDRESS);
    layoutCodes.put(2131493214, LAYOUT_LAYOUTORDERAPPLICATIONFORMDETAIL);
    layoutCodes.put(2131493215, LAYOUT_LAYOUTORDERBUYCARWAY);
    layoutCodes.put(2131493216, LAYOUT_LAYOUTORDERBUYERINFO);
    layoutCodes.put(2131493217, LAYOUT_LAYOUTORDERCAR);
    layoutCodes.put(2131493218, LAYOUT_LAYOUTORDERCARBUYER);
    layoutCodes.put(2131493219, LAYOUT_LAYOUTORDERCARINFO);
    layoutCodes.put(2131493220, LAYOUT_LAYOUTORDERCARSTATUS);
    layoutCodes.put(2131493221, LAYOUT_LAYOUTORDERCONFIRM);
    layoutCodes.put(2131493222, LAYOUT_LAYOUTORDERCOUPON);
    layoutCodes.put(2131493223, LAYOUT_LAYOUTORDERDETAIL);
    layoutCodes.put(2131493224, LAYOUT_LAYOUTORDERFINALAPPROVALINFO);
    layoutCodes.put(2131493225, LAYOUT_LAYOUTORDERGOODS);
    layoutCodes.put(2131493226, LAYOUT_LAYOUTORDERGOODSNEW);
    layoutCodes.put(2131493227, LAYOUT_LAYOUTORDERLOGISTICS);
    layoutCodes.put(2131493228, LAYOUT_LAYOUTORDERLOGISTICSNEW);
    layoutCodes.put(2131493229, LAYOUT_LAYOUTORDERPRICE);
    layoutCodes.put(2131493230, LAYOUT_LAYOUTORDERPRICENEW);
    layoutCodes.put(2131493231, LAYOUT_LAYOUTPROFILE);
    layoutCodes.put(2131493234, LAYOUT_LAYOUTREFRESHLAYOUTWITHOUTHEADER);
    layoutCodes.put(2131493236, LAYOUT_LAYOUTSCANRESULT);
    layoutCodes.put(2131493245, LAYOUT_LAYOUTTASKCENTERSUBTITLEONE);
    // Last entry written as a literal id; its code 173 reaches internalGetViewDataBinding3 because
    // (173 - 1) / 50 is 3.
    layoutCodes.put(2131493246, LAYOUT_LAYOUTTASKCENTERSUBTITLESEC);
    // InnerLayoutIdLookup reads the same com.zalvitro.pi.R.layout field for this layout's tag, and
    // the two must stay equal. If they ever held different numbers, getLayoutId would return an id
    // this table does not know, and getDataBinder would give null for that layout.
    layoutCodes.put(com.zalvitro.pi.R.layout.activity_set_new_password, LAYOUT_ACTIVITYSETNEWPASSWORD);
  }

  /**
   * Handles codes 1 to 50. getDataBinder calls it only after finding a code above 0 and a non-null
   * tag, and only when (code - 1) / 50 is 0. Each case compares the tag with one fixed string and
   * then either returns a new binding built from component and view or throws, so no case falls
   * through to the next. Each call builds a fresh object, and the method keeps no state.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // The switch has no default, so a code without a case here skips every case and reaches the
    // return null at the end.
    switch(internalId) {
      // Worked path: the tag layout/activity_about_0 gives id 2131492892 in getLayoutId, and
      // layoutCodes turns that id into code 1. (1 - 1) / 50 picks this method, and this case
      // builds ActivityAboutBindingImpl.
      case  LAYOUT_ACTIVITYABOUT: {
        // The string literal is the receiver of equals, so the test accepts a tag of any type. A
        // tag that is not a String, or a String that differs in case or in its _0 suffix, makes
        // equals false and leads to the throw below.
        if ("layout/activity_about_0".equals(tag)) {
          return new ActivityAboutBindingImpl(component, view);
        }
        // A known layout id with a wrong tag is treated as an error, not a miss: the caller gets
        // IllegalArgumentException instead of null. The message appends the received tag through
        // string concatenation, which calls its toString, so the text shows what the view actually
        // carried.
        throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDRESSEDIT: {
        if ("layout/activity_addressedit_0".equals(tag)) {
          return new ActivityAddresseditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_addressedit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDRESSLIST: {
        if ("layout/activity_addresslist_0".equals(tag)) {
          return new ActivityAddresslistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_addresslist is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAFTERSALEAPPLY: {
        if ("layout/activity_after_sale_apply_0".equals(tag)) {
          // Constant names drop the underscores of the layout names, so activity_after_sale_apply
          // becomes LAYOUT_ACTIVITYAFTERSALEAPPLY. In each case, only the tag string and the error
          // text keep the real name, and the tag string decides the outcome.
          return new ActivityAfterSaleApplyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_after_sale_apply is invalid. Received: " + tag);
      }
      // As in every case, the tag must match exactly before construction.
      case  LAYOUT_ACTIVITYAFTERSALEDETAILCAR: {
        if ("layout/activity_after_sale_detail_car_0".equals(tag)) {
          return new ActivityAfterSaleDetailCarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_after_sale_detail_car is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAFTERSALEDETAILGOODS: {
        if ("layout/activity_after_sale_detail_goods_0".equals(tag)) {
          return new ActivityAfterSaleDetailGoodsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_after_sale_detail_goods is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAFTERSALEINPUTBANK: {
        if ("layout/activity_after_sale_input_bank_0".equals(tag)) {
          return new ActivityAfterSaleInputBankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_after_sale_input_bank is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAFTERSALEINPUTSHIPMENT: {
        if ("layout/activity_after_sale_input_shipment_0".equals(tag)) {
          return new ActivityAfterSaleInputShipmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_after_sale_input_shipment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAPPOINTMENTORDERDETAIL: {
        if ("layout/activity_appointment_order_detail_0".equals(tag)) {
          return new ActivityAppointmentOrderDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_appointment_order_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBASECENTER: {
        if ("layout/activity_base_center_0".equals(tag)) {
          return new ActivityBaseCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_base_center is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBINDPHONE: {
        // activity_bind_phone has code 11, and activity_bindcar in the next case has code 12. The
        // two names part only after "bind", so swapping their tag strings would build the wrong
        // binding class for each layout.
        if ("layout/activity_bind_phone_0".equals(tag)) {
          return new ActivityBindPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bind_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBINDCAR: {
        // ActivityBindcarBindingImpl is spelled with a lower-case c, matching the layout name
        // activity_bindcar, while the bind_phone layout above uses ActivityBindPhoneBindingImpl.
        if ("layout/activity_bindcar_0".equals(tag)) {
          return new ActivityBindcarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bindcar is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBLACKLIST: {
        if ("layout/activity_black_list_0".equals(tag)) {
          return new ActivityBlackListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_black_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBUYCAR: {
        if ("layout/activity_buy_car_0".equals(tag)) {
          return new ActivityBuyCarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_buy_car is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBUYCARORDER: {
        if ("layout/activity_buy_car_order_0".equals(tag)) {
          return new ActivityBuyCarOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_buy_car_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBUYCARORDERDETAIL: {
        if ("layout/activity_buy_car_order_detail_0".equals(tag)) {
          return new ActivityBuyCarOrderDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_buy_car_order_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBUYCARWAY: {
        if ("layout/activity_buy_car_way_0".equals(tag)) {
          return new ActivityBuyCarWayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_buy_car_way is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARLIST: {
        if ("layout/activity_car_list_0".equals(tag)) {
          return new ActivityCarListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANGEHOBBIES: {
        if ("layout/activity_change_hobbies_0".equals(tag)) {
          return new ActivityChangeHobbiesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_hobbies is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANGENAME: {
        if ("layout/activity_change_name_0".equals(tag)) {
          return new ActivityChangeNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_name is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANGESIGNATURE: {
        if ("layout/activity_change_signature_0".equals(tag)) {
          return new ActivityChangeSignatureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_signature is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONTROL: {
        if ("layout/activity_control_0".equals(tag)) {
          return new ActivityControlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_control is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONTROLTEST: {
        if ("layout/activity_control_test_0".equals(tag)) {
          return new ActivityControlTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_control_test is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEALEROUTLETS: {
        if ("layout/activity_dealeroutlets_0".equals(tag)) {
          return new ActivityDealeroutletsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dealeroutlets is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICE: {
        if ("layout/activity_device_0".equals(tag)) {
          return new ActivityDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDISCOVERQUESTION: {
        if ("layout/activity_discover_question_0".equals(tag)) {
          return new ActivityDiscoverQuestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_discover_question is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDYNAMICDETAIL: {
        if ("layout/activity_dynamic_detail_0".equals(tag)) {
          return new ActivityDynamicDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dynamic_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDYNAMICEDIT: {
        if ("layout/activity_dynamic_edit_0".equals(tag)) {
          return new ActivityDynamicEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dynamic_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYENCLOSURE: {
        if ("layout/activity_enclosure_0".equals(tag)) {
          return new ActivityEnclosureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_enclosure is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYENCLOSURENEW: {
        if ("layout/activity_enclosure_new_0".equals(tag)) {
          return new ActivityEnclosureNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_enclosure_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYESSENCELIST: {
        if ("layout/activity_essence_list_0".equals(tag)) {
          return new ActivityEssenceListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_essence_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFEEDBACK: {
        if ("layout/activity_feedback_0".equals(tag)) {
          return new ActivityFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFINANCEBUYCAR: {
        if ("layout/activity_finance_buy_car_0".equals(tag)) {
          return new ActivityFinanceBuyCarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_finance_buy_car is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFINANCEORDERDETAIL: {
        if ("layout/activity_finance_order_detail_0".equals(tag)) {
          return new ActivityFinanceOrderDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_finance_order_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFINANCEORDERRESULT: {
        if ("layout/activity_finance_order_result_0".equals(tag)) {
          return new ActivityFinanceOrderResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_finance_order_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFOLLOWER: {
        if ("layout/activity_follower_0".equals(tag)) {
          return new ActivityFollowerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_follower is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGIFT: {
        if ("layout/activity_gift_0".equals(tag)) {
          return new ActivityGiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gift is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGIFTPROGRESS: {
        if ("layout/activity_gift_progress_0".equals(tag)) {
          return new ActivityGiftProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gift_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGOODSDETAIL: {
        if ("layout/activity_goods_detail_0".equals(tag)) {
          return new ActivityGoodsDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_goods_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYIMPROVEAPPLICANTINFO: {
        if ("layout/activity_improve_applicant_info_0".equals(tag)) {
          return new ActivityImproveApplicantInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_improve_applicant_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINVITATIONBACKUP: {
        if ("layout/activity_invitation_backup_0".equals(tag)) {
          return new ActivityInvitationBackupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_invitation_backup is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINVITATIONEXT: {
        if ("layout/activity_invitation_ext_0".equals(tag)) {
          return new ActivityInvitationExtBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_invitation_ext is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINVITE: {
        if ("layout/activity_invite_0".equals(tag)) {
          return new ActivityInviteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_invite is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINVITEGATE: {
        if ("layout/activity_invite_gate_0".equals(tag)) {
          return new ActivityInviteGateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_invite_gate is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINVITEGIFT: {
        if ("layout/activity_invite_gift_0".equals(tag)) {
          return new ActivityInviteGiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_invite_gift is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYJOINED: {
        if ("layout/activity_joined_0".equals(tag)) {
          return new ActivityJoinedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_joined is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYJOINEDTOPIC: {
        if ("layout/activity_joined_topic_0".equals(tag)) {
          return new ActivityJoinedTopicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_joined_topic is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLIKE: {
        if ("layout/activity_like_0".equals(tag)) {
          return new ActivityLikeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_like is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGOUT: {
        // The layout name activity_log_out has underscores that the constant LAYOUT_ACTIVITYLOGOUT
        // hides, so a tag of layout/activity_logout_0 would throw here.
        if ("layout/activity_log_out_0".equals(tag)) {
          return new ActivityLogOutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_log_out is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        // activity_login is the fiftieth and last case of this method. activity_login_account,
        // code 51, is handled in internalGetViewDataBinding1.
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
    }
    // Reached only for a code that has no case here. Codes 1 to 50 each have a case at present, so
    // this case list must stay in step with the constants in that range, or getDataBinder returns
    // null instead of a binding for the missing one.
    return null;
  }

  /**
   * Handles codes 51 to 100 under the same contract as internalGetViewDataBinding0. A matching tag
   * gives a new binding, any other tag throws IllegalArgumentException, and a code without a case
   * gives null.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Code 51 is the first in this group, since (51 - 1) / 50 is 1. Its layout name
      // activity_login_account extends activity_login, and the exact equals comparison keeps a tag
      // of one layout from being accepted for the other.
      case  LAYOUT_ACTIVITYLOGINACCOUNT: {
        if ("layout/activity_login_account_0".equals(tag)) {
          return new ActivityLoginAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_account is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAINTENANCE: {
        if ("layout/activity_maintenance_0".equals(tag)) {
          return new ActivityMaintenanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_maintenance is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAINTENANCEADD: {
        if ("layout/activity_maintenance_add_0".equals(tag)) {
          return new ActivityMaintenanceAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_maintenance_add is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAINTENANCECARLIST: {
        if ("layout/activity_maintenance_car_list_0".equals(tag)) {
          return new ActivityMaintenanceCarListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_maintenance_car_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAINTENANCEEVALUATION: {
        if ("layout/activity_maintenance_evaluation_0".equals(tag)) {
          return new ActivityMaintenanceEvaluationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_maintenance_evaluation is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAINTENANCELOOK: {
        if ("layout/activity_maintenance_look_0".equals(tag)) {
          return new ActivityMaintenanceLookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_maintenance_look is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAINTENANCETIME: {
        if ("layout/activity_maintenance_time_0".equals(tag)) {
          return new ActivityMaintenanceTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_maintenance_time is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMESSAGEDETAIL: {
        if ("layout/activity_message_detail_0".equals(tag)) {
          return new ActivityMessageDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_message_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMODIFYGESTURE: {
        if ("layout/activity_modify_gesture_0".equals(tag)) {
          return new ActivityModifyGestureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_modify_gesture is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMODIFYPSW: {
        if ("layout/activity_modify_psw_0".equals(tag)) {
          return new ActivityModifyPswBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_modify_psw is invalid. Received: " + tag);
      }
      // The tag spells psw, as the layout name activity_modify_set_new_psw does. A tag built from
      // the words set_new_password belongs to code 174 and its own case instead.
      case  LAYOUT_ACTIVITYMODIFYSETNEWPSW: {
        if ("layout/activity_modify_set_new_psw_0".equals(tag)) {
          return new ActivityModifySetNewPswBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_modify_set_new_psw is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYINFO: {
        if ("layout/activity_my_info_0".equals(tag)) {
          return new ActivityMyInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYPUBLISH: {
        if ("layout/activity_my_publish_0".equals(tag)) {
          return new ActivityMyPublishBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_publish is invalid. Received: " + tag);
      }
      // The tag and the class both spell mypoints without an underscore, unlike the neighbouring
      // my_info and my_publish layouts. A tag copied from their pattern, such as
      // layout/activity_my_points_0, would throw here.
      case  LAYOUT_ACTIVITYMYPOINTS: {
        if ("layout/activity_mypoints_0".equals(tag)) {
          return new ActivityMypointsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mypoints is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERCHARGETIME: {
        if ("layout/activity_order_charge_time_0".equals(tag)) {
          return new ActivityOrderChargeTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_charge_time is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERCONFIRMFLOW: {
        if ("layout/activity_order_confirm_flow_0".equals(tag)) {
          return new ActivityOrderConfirmFlowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_confirm_flow is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERCONFIRMGOODS: {
        if ("layout/activity_order_confirm_goods_0".equals(tag)) {
          return new ActivityOrderConfirmGoodsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_confirm_goods is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERDETAIL: {
        if ("layout/activity_order_detail_0".equals(tag)) {
          return new ActivityOrderDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERPAYRESULT: {
        if ("layout/activity_order_pay_result_0".equals(tag)) {
          return new ActivityOrderPayResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_pay_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPASSWORDRESET: {
        if ("layout/activity_password_reset_0".equals(tag)) {
          return new ActivityPasswordResetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_password_reset is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPHONEMODIFY: {
        if ("layout/activity_phone_modify_0".equals(tag)) {
          return new ActivityPhoneModifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_phone_modify is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPHONESENDCODE: {
        if ("layout/activity_phone_send_code_0".equals(tag)) {
          return new ActivityPhoneSendCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_phone_send_code is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPHOTOBROWSER: {
        if ("layout/activity_photo_browser_0".equals(tag)) {
          return new ActivityPhotoBrowserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_photo_browser is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPOISEARCH: {
        if ("layout/activity_poi_search_0".equals(tag)) {
          return new ActivityPoiSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_poi_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROFILE: {
        if ("layout/activity_profile_0".equals(tag)) {
          return new ActivityProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQUESTIONANSWER: {
        if ("layout/activity_question_answer_0".equals(tag)) {
          return new ActivityQuestionAnswerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_question_answer is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQUESTIONANSWEREDIT: {
        if ("layout/activity_question_answer_edit_0".equals(tag)) {
          return new ActivityQuestionAnswerEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_question_answer_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQUESTIONDETAIL: {
        if ("layout/activity_question_detail_0".equals(tag)) {
          return new ActivityQuestionDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_question_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRANKLIST: {
        if ("layout/activity_rank_list_0".equals(tag)) {
          return new ActivityRankListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_rank_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREALNAME: {
        if ("layout/activity_real_name_0".equals(tag)) {
          return new ActivityRealNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_real_name is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGISTER: {
        if ("layout/activity_register_0".equals(tag)) {
          return new ActivityRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRELEASEDYNAMIC: {
        if ("layout/activity_release_dynamic_0".equals(tag)) {
          return new ActivityReleaseDynamicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_release_dynamic is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRELEASEQUESTION: {
        if ("layout/activity_release_question_0".equals(tag)) {
          return new ActivityReleaseQuestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_release_question is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREPORT: {
        if ("layout/activity_report_0".equals(tag)) {
          return new ActivityReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_report is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREPORTRESULT: {
        if ("layout/activity_report_result_0".equals(tag)) {
          return new ActivityReportResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_report_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRESERVESHOP: {
        if ("layout/activity_reserve_shop_0".equals(tag)) {
          return new ActivityReserveShopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reserve_shop is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRESIGN: {
        if ("layout/activity_resign_0".equals(tag)) {
          return new ActivityResignBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_resign is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRICHTEXTDETAIL: {
        if ("layout/activity_rich_text_detail_0".equals(tag)) {
          return new ActivityRichTextDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_rich_text_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRICHTEXTEDITOR: {
        if ("layout/activity_rich_text_editor_0".equals(tag)) {
          return new ActivityRichTextEditorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_rich_text_editor is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRICHTEXTLIST: {
        if ("layout/activity_rich_text_list_0".equals(tag)) {
          return new ActivityRichTextListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_rich_text_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRICHTEXTPREVIEW: {
        if ("layout/activity_rich_text_preview_0".equals(tag)) {
          return new ActivityRichTextPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_rich_text_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRIGHT: {
        if ("layout/activity_right_0".equals(tag)) {
          return new ActivityRightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_right is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYROADSAVE: {
        if ("layout/activity_road_save_0".equals(tag)) {
          return new ActivityRoadSaveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_road_save is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCENE: {
        if ("layout/activity_scene_0".equals(tag)) {
          return new ActivitySceneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_scene is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSECURESETTING: {
        if ("layout/activity_secure_setting_0".equals(tag)) {
          return new ActivitySecureSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_secure_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSENDCODE: {
        if ("layout/activity_send_code_0".equals(tag)) {
          return new ActivitySendCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_send_code is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTING: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new ActivitySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSIGNUPUSER: {
        if ("layout/activity_signup_user_0".equals(tag)) {
          return new ActivitySignupUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_signup_user is invalid. Received: " + tag);
      }
      // Code 100, the last of this group. activity_topic_detail, code 101, is handled in
      // internalGetViewDataBinding2.
      case  LAYOUT_ACTIVITYTASKCENTER: {
        if ("layout/activity_taskcenter_0".equals(tag)) {
          return new ActivityTaskcenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_taskcenter is invalid. Received: " + tag);
      }
    }
    // Reached only for a code without a case here. getDataBinder returns this null to its caller
    // unchanged.
    return null;
  }

  /**
   * Handles codes 101 to 150, which span four kinds of layout name: the last activity layouts (101
   * to 119), every fragment layout (120 to 141), the item layouts (142 to 145) and the first
   * layout_ layouts (146 to 150). Where a case belongs follows from (code - 1) / 50 alone.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Code 101: (101 - 1) / 50 is 2, which is why this case starts a new method instead of
      // continuing internalGetViewDataBinding1.
      case  LAYOUT_ACTIVITYTOPICDETAIL: {
        if ("layout/activity_topic_detail_0".equals(tag)) {
          return new ActivityTopicDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_topic_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTOPICLIST: {
        if ("layout/activity_topic_list_0".equals(tag)) {
          return new ActivityTopicListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_topic_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTOPICSEARCH: {
        if ("layout/activity_topic_search_0".equals(tag)) {
          return new ActivityTopicSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_topic_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTRUSTDEVICE: {
        if ("layout/activity_trust_device_0".equals(tag)) {
          return new ActivityTrustDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_trust_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTRYDRIVE: {
        if ("layout/activity_try_drive_0".equals(tag)) {
          return new ActivityTryDriveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_try_drive is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERGOODSORDER: {
        if ("layout/activity_user_goods_order_0".equals(tag)) {
          return new ActivityUserGoodsOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_goods_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERGUIDE: {
        if ("layout/activity_user_guide_0".equals(tag)) {
          return new ActivityUserGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERLOANBUYCARORDER: {
        if ("layout/activity_user_loan_buy_car_order_0".equals(tag)) {
          return new ActivityUserLoanBuyCarOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_loan_buy_car_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERORDER: {
        if ("layout/activity_user_order_0".equals(tag)) {
          return new ActivityUserOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERSEARCH: {
        if ("layout/activity_user_search_0".equals(tag)) {
          return new ActivityUserSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEO: {
        if ("layout/activity_video_0".equals(tag)) {
          return new ActivityVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVOTE: {
        if ("layout/activity_vote_0".equals(tag)) {
          return new ActivityVoteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vote is invalid. Received: " + tag);
      }
      // The tag and the class put the digit right after vote with no underscore, so a tag such as
      // layout/activity_vote_2_0 would not match and would throw.
      case  LAYOUT_ACTIVITYVOTE2: {
        if ("layout/activity_vote2_0".equals(tag)) {
          return new ActivityVote2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vote2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVOTE3: {
        if ("layout/activity_vote3_0".equals(tag)) {
          return new ActivityVote3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vote3 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVOTEDETAIL: {
        if ("layout/activity_vote_detail_0".equals(tag)) {
          return new ActivityVoteDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vote_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEATHERDETAIL: {
        if ("layout/activity_weather_detail_0".equals(tag)) {
          return new ActivityWeatherDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_weather_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEB: {
        if ("layout/activity_web_0".equals(tag)) {
          return new ActivityWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWELCOME: {
        if ("layout/activity_welcome_0".equals(tag)) {
          return new ActivityWelcomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
      }
      // Code 119, the last activity layout in name order. The next case starts the fragment
      // layouts at 120 in this same method.
      case  LAYOUT_ACTIVITYYUDODAY: {
        if ("layout/activity_yudo_day_0".equals(tag)) {
          return new ActivityYudoDayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_yudo_day is invalid. Received: " + tag);
      }
      // Fragment bindings pass the same check as activity bindings: the view handed to
      // getDataBinder must carry the tag layout/fragment_about_me_0, or this case throws.
      case  LAYOUT_FRAGMENTABOUTME: {
        if ("layout/fragment_about_me_0".equals(tag)) {
          return new FragmentAboutMeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_about_me is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBUYCARINSIDELOOK: {
        if ("layout/fragment_buy_car_inside_look_0".equals(tag)) {
          return new FragmentBuyCarInsideLookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_buy_car_inside_look is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBUYCAROUTLOOK: {
        if ("layout/fragment_buy_car_out_look_0".equals(tag)) {
          return new FragmentBuyCarOutLookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_buy_car_out_look is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBUYCARTYPE: {
        if ("layout/fragment_buy_car_type_0".equals(tag)) {
          return new FragmentBuyCarTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_buy_car_type is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBUYCARVERSION: {
        if ("layout/fragment_buy_car_version_0".equals(tag)) {
          return new FragmentBuyCarVersionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_buy_car_version is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCAR: {
        if ("layout/fragment_car_0".equals(tag)) {
          return new FragmentCarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_car is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDISCOVERQUESTION: {
        if ("layout/fragment_discover_question_0".equals(tag)) {
          return new FragmentDiscoverQuestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_discover_question is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDYNAMIC: {
        if ("layout/fragment_dynamic_0".equals(tag)) {
          return new FragmentDynamicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dynamic is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTESSENCE: {
        if ("layout/fragment_essence_0".equals(tag)) {
          return new FragmentEssenceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_essence is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEXPLORE: {
        if ("layout/fragment_explore_0".equals(tag)) {
          return new FragmentExploreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_explore is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFINISHEDMAINTENANCE: {
        if ("layout/fragment_finished_maintenance_0".equals(tag)) {
          return new FragmentFinishedMaintenanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_finished_maintenance is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINFORECOMMEND: {
        if ("layout/fragment_info_recommend_0".equals(tag)) {
          return new FragmentInfoRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_info_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINVITE: {
        if ("layout/fragment_invite_0".equals(tag)) {
          return new FragmentInviteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_invite is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMESSAGE: {
        if ("layout/fragment_message_0".equals(tag)) {
          return new FragmentMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMY: {
        if ("layout/fragment_my_0".equals(tag)) {
          return new FragmentMyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYDYNAMIC: {
        if ("layout/fragment_my_dynamic_0".equals(tag)) {
          return new FragmentMyDynamicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_dynamic is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOW: {
        if ("layout/fragment_now_0".equals(tag)) {
          return new FragmentNowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_now is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDEREDMAINTENANCE: {
        if ("layout/fragment_ordered_maintenance_0".equals(tag)) {
          return new FragmentOrderedMaintenanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ordered_maintenance is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTQUESTION: {
        if ("layout/fragment_question_0".equals(tag)) {
          return new FragmentQuestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_question is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHOPPINGMALL: {
        if ("layout/fragment_shopping_mall_0".equals(tag)) {
          return new FragmentShoppingMallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shopping_mall is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTOPIC: {
        if ("layout/fragment_topic_0".equals(tag)) {
          return new FragmentTopicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_topic is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTYUDODAY: {
        if ("layout/fragment_yudo_day_0".equals(tag)) {
          return new FragmentYudoDayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_yudo_day is invalid. Received: " + tag);
      }
      // Item layouts start here at code 142. As with the screens above, the view handed in for an
      // item must carry that item's own tag string, or this case throws.
      case  LAYOUT_ITEMHEADERINVITATION: {
        if ("layout/item_header_invitation_0".equals(tag)) {
          return new ItemHeaderInvitationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_header_invitation is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHEADERPOINTS: {
        if ("layout/item_header_points_0".equals(tag)) {
          return new ItemHeaderPointsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_header_points is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMAINTENANCECAR: {
        if ("layout/item_maintenance_car_0".equals(tag)) {
          return new ItemMaintenanceCarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_maintenance_car is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVEHICLE: {
        if ("layout/item_vehicle_0".equals(tag)) {
          return new ItemVehicleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_vehicle is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTAFTERSALEINFO: {
        if ("layout/layout_after_sale_info_0".equals(tag)) {
          return new LayoutAfterSaleInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_after_sale_info is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTAFTERSALEPROGRESS: {
        if ("layout/layout_after_sale_progress_0".equals(tag)) {
          return new LayoutAfterSaleProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_after_sale_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBASEREFRESHLAYOUT: {
        if ("layout/layout_base_refresh_layout_0".equals(tag)) {
          return new LayoutBaseRefreshLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_base_refresh_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCUSTOMTITLEBAR: {
        if ("layout/layout_custom_title_bar_0".equals(tag)) {
          return new LayoutCustomTitleBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_custom_title_bar is invalid. Received: " + tag);
      }
      // Code 150 closes this group. layout_order_address at 151 is handled in
      // internalGetViewDataBinding3.
      case  LAYOUT_LAYOUTFINANCEORDERCARINFO: {
        if ("layout/layout_finance_order_car_info_0".equals(tag)) {
          return new LayoutFinanceOrderCarInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_finance_order_car_info is invalid. Received: " + tag);
      }
    }
    // Returned for a code that has no case in this method. The caller passes it on as the result
    // of getDataBinder.
    return null;
  }

  /**
   * Handles codes 151 to 174, the last group, with 24 cases. New codes from 175 to 200 would still
   * belong here. From 201 on, (code - 1) / 50 reaches 4, which getDataBinder has no case for, so
   * those codes would need a fifth method and a new case there.
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Code 151: (151 - 1) / 50 is 3.
      case  LAYOUT_LAYOUTORDERADDRESS: {
        if ("layout/layout_order_address_0".equals(tag)) {
          return new LayoutOrderAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_order_address is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTORDERAPPLICATIONFORMDETAIL: {
        if ("layout/layout_order_application_form_detail_0".equals(tag)) {
          return new LayoutOrderApplicationFormDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_order_application_form_detail is invalid. Received: " + tag);
      }
      // layout_order_buy_car_way (153) and layout_order_buyer_info (154) share the start
      // layout_order_buy, but each case accepts only its own full string, so a tag that merely
      // starts alike matches neither.
      case  LAYOUT_LAYOUTORDERBUYCARWAY: {
        if ("layout/layout_order_buy_car_way_0".equals(tag)) {
          return new LayoutOrderBuyCarWayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_order_buy_car_way is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTORDERBUYERINFO: {
        if ("layout/layout_order_buyer_info_0".equals(tag)) {
          return new LayoutOrderBuyerInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_order_buyer_info is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTORDERCAR: {
        if ("layout/layout_order_car_0".equals(tag)) {
          return new LayoutOrderCarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_order_car is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTORDERCARBUYER: {
        if ("layout/layout_order_car_buyer_0".equals(tag)) {
          return new LayoutOrderCarBuyerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_order_car_buyer is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTORDERCARINFO: {
        if ("layout/layout_order_car_info_0".equals(tag)) {
          return new LayoutOrderCarInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_order_car_info is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTORDERCARSTATUS: {
        if ("layout/layout_order_car_status_0".equals(tag)) {
          return new LayoutOrderCarStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_order_car_status is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTORDERCONFIRM: {
        if ("layout/layout_order_confirm_0".equals(tag)) {
          return new LayoutOrderConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_order_confirm is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTORDERCOUPON: {
        if ("layout/layout_order_coupon_0".equals(tag)) {
          return new LayoutOrderCouponBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_order_coupon is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTORDERDETAIL: {
        if ("layout/layout_order_detail_0".equals(tag)) {
          return new LayoutOrderDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_order_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTORDERFINALAPPROVALINFO: {
        if ("layout/layout_order_final_approval_info_0".equals(tag)) {
          return new LayoutOrderFinalApprovalInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_order_final_approval_info is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTORDERGOODS: {
        if ("layout/layout_order_goods_0".equals(tag)) {
          return new LayoutOrderGoodsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_order_goods is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTORDERGOODSNEW: {
        if ("layout/layout_order_goods_new_0".equals(tag)) {
          return new LayoutOrderGoodsNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_order_goods_new is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTORDERLOGISTICS: {
        if ("layout/layout_order_logistics_0".equals(tag)) {
          return new LayoutOrderLogisticsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_order_logistics is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTORDERLOGISTICSNEW: {
        if ("layout/layout_order_logistics_new_0".equals(tag)) {
          return new LayoutOrderLogisticsNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_order_logistics_new is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTORDERPRICE: {
        if ("layout/layout_order_price_0".equals(tag)) {
          return new LayoutOrderPriceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_order_price is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTORDERPRICENEW: {
        if ("layout/layout_order_price_new_0".equals(tag)) {
          return new LayoutOrderPriceNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_order_price_new is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPROFILE: {
        if ("layout/layout_profile_0".equals(tag)) {
          return new LayoutProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTREFRESHLAYOUTWITHOUTHEADER: {
        if ("layout/layout_refresh_layout_without_header_0".equals(tag)) {
          return new LayoutRefreshLayoutWithoutHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_refresh_layout_without_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSCANRESULT: {
        if ("layout/layout_scan_result_0".equals(tag)) {
          return new LayoutScanResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_scan_result is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTASKCENTERSUBTITLEONE: {
        if ("layout/layout_task_center_subtitle_one_0".equals(tag)) {
          return new LayoutTaskCenterSubtitleOneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_task_center_subtitle_one is invalid. Received: " + tag);
      }
      // Code 173, the last case ordered by name. The next case, code 174, follows it in this
      // method even though its name sorts earlier.
      case  LAYOUT_LAYOUTTASKCENTERSUBTITLESEC: {
        if ("layout/layout_task_center_subtitle_sec_0".equals(tag)) {
          return new LayoutTaskCenterSubtitleSecBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_task_center_subtitle_sec is invalid. Received: " + tag);
      }
      // Code 174 reaches this method because (174 - 1) / 50 is 3. Its layoutCodes key and its
      // InnerLayoutIdLookup value both come from
      // com.zalvitro.pi.R.layout.activity_set_new_password, so the tag
      // layout/activity_set_new_password_0 goes to that id and back to this case.
      case  LAYOUT_ACTIVITYSETNEWPASSWORD: {
        if ("layout/activity_set_new_password_0".equals(tag)) {
          // The class is named with its package because it is not among this file's imports; a
          // bare ActivitySetNewPasswordBindingImpl here would not compile.
          return new unnamed.ActivitySetNewPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_new_password is invalid. Received: " + tag);
      }
    }
    // Returned for codes that have no case here. Codes 175 to 200 would end up on this line unless
    // a case is added for them.
    return null;
  }

  /**
   * Turns a view into its binding. It looks up the code for layoutId and returns null at once for
   * an id it does not know. For a known id it requires a tag, picks the group method from the code
   * and returns that method's result. Because an unknown id never reads the tag, untagged views of
   * unlisted layouts give null rather than an exception.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for a missing key, and no code is 0, so 0 here means layoutId is
    // not in layoutCodes.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down, so the group method compares the same object the
      // null test below checked.
      final Object tag = view.getTag();
      // A known layout whose view carries no tag fails here with RuntimeException, before any
      // group method runs, so the group methods never receive a null tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layout codes are handled in groups of 50, one lookup method per group
      switch((localizedLayoutId - 1) / 50) {
        // Codes 1 to 50. Example: code 1 for activity_about gives (1 - 1) / 50 = 0 and lands here.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Codes 51 to 100. Example: code 51 for activity_login_account gives 50 / 50 = 1.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        // Codes 101 to 150. Example: code 150 gives 149 / 50 = 2 and still lands here, since
        // integer division drops the remainder.
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        // Codes 151 to 174. Example: code 174 gives 173 / 50 = 3.
        case 3: {
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for a layoutId not in layoutCodes, or for a code whose group number has no case
    // above. Either way the caller gets null, not an exception.
    return null;
  }

  /**
   * Overload that takes an array of views; of the array, only views[0] is looked at.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null first, so views[0] below is read only when at least one
    // element exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as in the single-view overload: 0 means layoutId is unknown, and then no tag is
    // read.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is tested. For a known layout whose first view has no tag, this
      // throws RuntimeException, as the single-view overload does.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Turns a tag string into its layout id by a HashMap lookup in InnerLayoutIdLookup; for example,
   * layout/activity_about_0 gives 2131492892. For the 174 tags listed it inverts the key side of
   * layoutCodes, so passing its result to getDataBinder leads back to the case that accepts the
   * same tag.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag answers 0 without reading InnerLayoutIdLookup, so a call with null does not
    // initialize that nested class.
    if (tag == null) {
      return 0;
    }
    // The first read of sKeys initializes InnerLayoutIdLookup and runs its static block; later
    // calls reuse the filled map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown tag gets null from HashMap.get and becomes 0, the same answer as a null tag. The
    // null test has to come before unboxing, because unboxing a null Integer throws
    // NullPointerException. A known tag unboxes to its id.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * The first call initializes InnerBrLookup and fills its table; later calls only read it. For id
   * 2 the answer is viewModel.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Looks up a binding variable id in InnerBrLookup. Only ids 0 to 3 are known.
    // SparseArray.get returns null for any other id, and that null is passed straight back to the
    // caller.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers this one relies on. Each call builds a new list of three new mapper objects
   * in the order shown, so a caller can keep or change the returned list without affecting later
   * calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 3 matches the three adds below, so the list does not grow while
    // being filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The three mappers come from the androidx.databinding.library.baseAdapters, com.chad.library
    // and me.goldze.mvvmhabit packages. Each is created with its no-argument constructor and
    // receives no state from this mapper.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new me.goldze.mvvmhabit.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the table that convertBrIdToString reads. As a static nested class, it is initialized
   * the first time sKeys is read, not when AppDataBinderMapper loads, so its table is not built
   * until a variable id is first converted.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 4 holds the four entries put below. SparseArray keeps its keys sorted, so get
     * is a binary search over 0 to 3.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Ids are consecutive from 0. A caller passing an id taken from the generated BR constants
      // for data, viewModel or vm gets back the matching name string. Any id outside 0 to 3 gets null.
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "viewModel");
      sKeys.put(3, "vm");
    }
  }

  /**
   * Holds the tag-to-id table used by getLayoutId; its static block runs on the first read of
   * sKeys. Every entry mirrors one layoutCodes entry: the same id, paired with the tag string that
   * the matching switch case accepts.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the full tag strings, including the layout/ prefix and the _0 suffix. HashMap
     * compares them with equals, so the lookup is exact and case-sensitive. The constructor
     * argument is an initial size only, and the map grows as entries are added.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(173);

    static {
      // First of the 174 pairs. Worked check: this tag maps to 2131492892, layoutCodes maps
      // 2131492892 to 1, and case LAYOUT_ACTIVITYABOUT accepts exactly this tag, which closes the
      // loop.
      sKeys.put("layout/activity_about_0", 2131492892);
      sKeys.put("layout/activity_addressedit_0", 2131492893);
      sKeys.put("layout/activity_addresslist_0", 2131492894);
      sKeys.put("layout/activity_after_sale_apply_0", 2131492895);
      sKeys.put("layout/activity_after_sale_detail_car_0", 2131492896);
      sKeys.put("layout/activity_after_sale_detail_goods_0", 2131492897);
      sKeys.put("layout/activity_after_sale_input_bank_0", 2131492898);
      sKeys.put("layout/activity_after_sale_input_shipment_0", 2131492899);
      sKeys.put("layout/activity_appointment_order_detail_0", 2131492900);
      sKeys.put("layout/activity_base_center_0", 2131492903);
      sKeys.put("layout/activity_bind_phone_0", 2131492904);
      sKeys.put("layout/activity_bindcar_0", 2131492905);
      sKeys.put("layout/activity_black_list_0", 2131492906);
      sKeys.put("layout/activity_buy_car_0", 2131492907);
      sKeys.put("layout/activity_buy_car_order_0", 2131492908);
      sKeys.put("layout/activity_buy_car_order_detail_0", 2131492909);
      sKeys.put("layout/activity_buy_car_way_0", 2131492910);
      sKeys.put("layout/activity_car_list_0", 2131492912);
      sKeys.put("layout/activity_change_hobbies_0", 2131492913);
      sKeys.put("layout/activity_change_name_0", 2131492914);
      sKeys.put("layout/activity_change_signature_0", 2131492915);
      sKeys.put("layout/activity_control_0", 2131492916);
      sKeys.put("layout/activity_control_test_0", 2131492917);
      sKeys.put("layout/activity_dealeroutlets_0", 2131492918);
      sKeys.put("layout/activity_device_0", 2131492919);
      sKeys.put("layout/activity_discover_question_0", 2131492920);
      sKeys.put("layout/activity_dynamic_detail_0", 2131492921);
      sKeys.put("layout/activity_dynamic_edit_0", 2131492922);
      sKeys.put("layout/activity_enclosure_0", 2131492923);
      sKeys.put("layout/activity_enclosure_new_0", 2131492924);
      sKeys.put("layout/activity_essence_list_0", 2131492925);
      sKeys.put("layout/activity_feedback_0", 2131492926);
      sKeys.put("layout/activity_finance_buy_car_0", 2131492927);
      sKeys.put("layout/activity_finance_order_detail_0", 2131492928);
      sKeys.put("layout/activity_finance_order_result_0", 2131492929);
      sKeys.put("layout/activity_follower_0", 2131492930);
      sKeys.put("layout/activity_gift_0", 2131492931);
      sKeys.put("layout/activity_gift_progress_0", 2131492932);
      sKeys.put("layout/activity_goods_detail_0", 2131492933);
      sKeys.put("layout/activity_improve_applicant_info_0", 2131492935);
      sKeys.put("layout/activity_invitation_backup_0", 2131492936);
      sKeys.put("layout/activity_invitation_ext_0", 2131492937);
      sKeys.put("layout/activity_invite_0", 2131492938);
      sKeys.put("layout/activity_invite_gate_0", 2131492939);
      sKeys.put("layout/activity_invite_gift_0", 2131492940);
      sKeys.put("layout/activity_joined_0", 2131492941);
      sKeys.put("layout/activity_joined_topic_0", 2131492942);
      sKeys.put("layout/activity_like_0", 2131492943);
      sKeys.put("layout/activity_log_out_0", 2131492944);
      // activity_login and activity_login_account on the next line are separate keys, and a hash
      // map does no prefix matching, so neither tag can pick up the other's id.
      sKeys.put("layout/activity_login_0", 2131492945);
      sKeys.put("layout/activity_login_account_0", 2131492946);
      sKeys.put("layout/activity_main_0", 2131492947);
      sKeys.put("layout/activity_maintenance_0", 2131492948);
      sKeys.put("layout/activity_maintenance_add_0", 2131492949);
      sKeys.put("layout/activity_maintenance_car_list_0", 2131492950);
      sKeys.put("layout/activity_maintenance_evaluation_0", 2131492951);
      sKeys.put("layout/activity_maintenance_look_0", 2131492952);
      sKeys.put("layout/activity_maintenance_time_0", 2131492953);
      sKeys.put("layout/activity_message_detail_0", 2131492956);
      sKeys.put("layout/activity_modify_gesture_0", 2131492957);
      sKeys.put("layout/activity_modify_psw_0", 2131492958);
      sKeys.put("layout/activity_modify_set_new_psw_0", 2131492959);
      sKeys.put("layout/activity_my_info_0", 2131492960);
      sKeys.put("layout/activity_my_publish_0", 2131492961);
      sKeys.put("layout/activity_mypoints_0", 2131492962);
      sKeys.put("layout/activity_order_charge_time_0", 2131492963);
      sKeys.put("layout/activity_order_confirm_flow_0", 2131492964);
      sKeys.put("layout/activity_order_confirm_goods_0", 2131492965);
      sKeys.put("layout/activity_order_detail_0", 2131492966);
      sKeys.put("layout/activity_order_pay_result_0", 2131492967);
      sKeys.put("layout/activity_password_reset_0", 2131492968);
      sKeys.put("layout/activity_phone_modify_0", 2131492969);
      sKeys.put("layout/activity_phone_send_code_0", 2131492970);
      sKeys.put("layout/activity_photo_browser_0", 2131492971);
      sKeys.put("layout/activity_poi_search_0", 2131492972);
      sKeys.put("layout/activity_profile_0", 2131492973);
      sKeys.put("layout/activity_question_answer_0", 2131492974);
      sKeys.put("layout/activity_question_answer_edit_0", 2131492975);
      sKeys.put("layout/activity_question_detail_0", 2131492976);
      sKeys.put("layout/activity_rank_list_0", 2131492977);
      sKeys.put("layout/activity_real_name_0", 2131492978);
      sKeys.put("layout/activity_register_0", 2131492979);
      sKeys.put("layout/activity_release_dynamic_0", 2131492980);
      sKeys.put("layout/activity_release_question_0", 2131492981);
      sKeys.put("layout/activity_report_0", 2131492982);
      sKeys.put("layout/activity_report_result_0", 2131492983);
      sKeys.put("layout/activity_reserve_shop_0", 2131492984);
      sKeys.put("layout/activity_resign_0", 2131492985);
      sKeys.put("layout/activity_rich_text_detail_0", 2131492986);
      sKeys.put("layout/activity_rich_text_editor_0", 2131492987);
      sKeys.put("layout/activity_rich_text_list_0", 2131492988);
      sKeys.put("layout/activity_rich_text_preview_0", 2131492989);
      sKeys.put("layout/activity_right_0", 2131492990);
      sKeys.put("layout/activity_road_save_0", 2131492991);
      sKeys.put("layout/activity_scene_0", 2131492992);
      sKeys.put("layout/activity_secure_setting_0", 2131492993);
      sKeys.put("layout/activity_send_code_0", 2131492994);
      sKeys.put("layout/activity_setting_0", 2131492995);
      sKeys.put("layout/activity_signup_user_0", 2131492996);
      sKeys.put("layout/activity_taskcenter_0", 2131492997);
      sKeys.put("layout/activity_topic_detail_0", 2131492998);
      sKeys.put("layout/activity_topic_list_0", 2131492999);
      sKeys.put("layout/activity_topic_search_0", 2131493000);
      sKeys.put("layout/activity_trust_device_0", 2131493001);
      sKeys.put("layout/activity_try_drive_0", 2131493002);
      sKeys.put("layout/activity_user_goods_order_0", 2131493003);
      sKeys.put("layout/activity_user_guide_0", 2131493004);
      sKeys.put("layout/activity_user_loan_buy_car_order_0", 2131493005);
      sKeys.put("layout/activity_user_order_0", 2131493006);
      sKeys.put("layout/activity_user_search_0", 2131493007);
      sKeys.put("layout/activity_video_0", 2131493008);
      sKeys.put("layout/activity_vote_0", 2131493009);
      sKeys.put("layout/activity_vote2_0", 2131493010);
      sKeys.put("layout/activity_vote3_0", 2131493011);
      sKeys.put("layout/activity_vote_detail_0", 2131493012);
      sKeys.put("layout/activity_weather_detail_0", 2131493013);
      sKeys.put("layout/activity_web_0", 2131493014);
      sKeys.put("layout/activity_welcome_0", 2131493016);
      sKeys.put("layout/activity_yudo_day_0", 2131493017);
      // Fragment tags start here and use the same layout/<name>_0 form as the activity tags above.
      sKeys.put("layout/fragment_about_me_0", 2131493054);
      sKeys.put("layout/fragment_buy_car_inside_look_0", 2131493056);
      sKeys.put("layout/fragment_buy_car_out_look_0", 2131493057);
      sKeys.put("layout/fragment_buy_car_type_0", 2131493058);
      sKeys.put("layout/fragment_buy_car_version_0", 2131493059);
      sKeys.put("layout/fragment_car_0", 2131493060);
      sKeys.put("layout/fragment_discover_question_0", 2131493061);
      sKeys.put("layout/fragment_dynamic_0", 2131493062);
      sKeys.put("layout/fragment_essence_0", 2131493063);
      sKeys.put("layout/fragment_explore_0", 2131493064);
      sKeys.put("layout/fragment_finished_maintenance_0", 2131493065);
      sKeys.put("layout/fragment_info_recommend_0", 2131493067);
      sKeys.put("layout/fragment_invite_0", 2131493068);
      sKeys.put("layout/fragment_message_0", 2131493070);
      sKeys.put("layout/fragment_my_0", 2131493071);
      sKeys.put("layout/fragment_my_dynamic_0", 2131493072);
      sKeys.put("layout/fragment_now_0", 2131493073);
      sKeys.put("layout/fragment_ordered_maintenance_0", 2131493074);
      sKeys.put("layout/fragment_question_0", 2131493076);
      sKeys.put("layout/fragment_shopping_mall_0", 2131493077);
      sKeys.put("layout/fragment_topic_0", 2131493078);
      sKeys.put("layout/fragment_yudo_day_0", 2131493079);
      sKeys.put("layout/item_header_invitation_0", 2131493116);
      sKeys.put("layout/item_header_points_0", 2131493117);
      sKeys.put("layout/item_maintenance_car_0", 2131493132);
      // The ids for item tags leave gaps between them. That causes no trouble, because layoutCodes
      // lists exactly the same ids, and an id listed in neither table is simply unknown to both.
      sKeys.put("layout/item_vehicle_0", 2131493181);
      sKeys.put("layout/layout_after_sale_info_0", 2131493188);
      sKeys.put("layout/layout_after_sale_progress_0", 2131493189);
      sKeys.put("layout/layout_base_refresh_layout_0", 2131493190);
      sKeys.put("layout/layout_custom_title_bar_0", 2131493200);
      sKeys.put("layout/layout_finance_order_car_info_0", 2131493203);
      sKeys.put("layout/layout_order_address_0", 2131493213);
      sKeys.put("layout/layout_order_application_form_detail_0", 2131493214);
      sKeys.put("layout/layout_order_buy_car_way_0", 2131493215);
      sKeys.put("layout/layout_order_buyer_info_0", 2131493216);
      sKeys.put("layout/layout_order_car_0", 2131493217);
      sKeys.put("layout/layout_order_car_buyer_0", 2131493218);
      sKeys.put("layout/layout_order_car_info_0", 2131493219);
      sKeys.put("layout/layout_order_car_status_0", 2131493220);
      sKeys.put("layout/layout_order_confirm_0", 2131493221);
      sKeys.put("layout/layout_order_coupon_0", 2131493222);
      sKeys.put("layout/layout_order_detail_0", 2131493223);
      sKeys.put("layout/layout_order_final_approval_info_0", 2131493224);
      sKeys.put("layout/layout_order_goods_0", 2131493225);
      sKeys.put("layout/layout_order_goods_new_0", 2131493226);
      sKeys.put("layout/layout_order_logistics_0", 2131493227);
      sKeys.put("layout/layout_order_logistics_new_0", 2131493228);
      sKeys.put("layout/layout_order_price_0", 2131493229);
      sKeys.put("layout/layout_order_price_new_0", 2131493230);
      sKeys.put("layout/layout_profile_0", 2131493231);
      sKeys.put("layout/layout_refresh_layout_without_header_0", 2131493234);
      sKeys.put("layout/layout_scan_result_0", 2131493236);
      sKeys.put("layout/layout_task_center_subtitle_one_0", 2131493245);
      // Last tag with a literal id; 2131493246 matches the last literal key in layoutCodes, and
      // both map through to code 173.
      sKeys.put("layout/layout_task_center_subtitle_sec_0", 2131493246);
      // Pairs with the last put in layoutCodes: both read the same com.zalvitro.pi.R.layout field,
      // so getLayoutId and getDataBinder agree for this tag whatever number that field holds.
      sKeys.put("layout/activity_set_new_password_0", com.zalvitro.pi.R.layout.activity_set_new_password);
    }
  }
}
