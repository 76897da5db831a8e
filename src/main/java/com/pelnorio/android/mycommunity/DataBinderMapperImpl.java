/*
 * Builds the binding object for an inflated layout from its resource id and its tagged root view,
 * and maps a layout tag string back to its resource id. Each of the 122 known layouts gets an
 * internal id from 1 to 122. A static SparseIntArray, filled once, maps each R.layout id to its
 * internal id. getDataBinder reads the view's tag, picks one of three creator methods by
 * integer-dividing (internalId - 1) by 50, and that creator checks the tag against one exact
 * string before building the binding. getLayoutId does the reverse lookup through a string-keyed
 * HashMap in a nested class. The constants, the lookup puts, the switch cases and the tag strings
 * must be changed together whenever a layout is added or removed.
 */
package com.pelnorio.android.mycommunity;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnorio.android.mycommunity.databinding.ActivityBaseDrawerBindingImpl;
import com.pelnorio.android.mycommunity.databinding.ActivityDashboardBindingImpl;
import com.pelnorio.android.mycommunity.databinding.ActivityManagerConnectBindingImpl;
import com.pelnorio.android.mycommunity.databinding.FragmentAccommodationRatingBindingImpl;
import com.pelnorio.android.mycommunity.databinding.FragmentAccountsPayableDetailsBindingImpl;
import com.pelnorio.android.mycommunity.databinding.FragmentAnnualBudgetBindingImpl;
import com.pelnorio.android.mycommunity.databinding.FragmentAttachmentsListBindingImpl;
import com.pelnorio.android.mycommunity.databinding.FragmentBalanceSheetDetailsBindingImpl;
import com.pelnorio.android.mycommunity.databinding.FragmentBillingAddressBindingImpl;
import com.pelnorio.android.mycommunity.databinding.FragmentBillingEventListBindingImpl;
import com.pelnorio.android.mycommunity.databinding.FragmentBuyAServiceBindingImpl;
import com.pelnorio.android.mycommunity.databinding.FragmentChangeLanguageBindingImpl;
import com.pelnorio.android.mycommunity.databinding.FragmentChangePasswordBindingImpl;
import com.pelnorio.android.mycommunity.databinding.FragmentChooseUnitStepBindingImpl;
import com.pelnorio.android.mycommunity.databinding.FragmentCollectionsBindingImpl;
import com.pelnorio.android.mycommunity.databinding.FragmentCompletedRepairDetailsStepBindingImpl;
import com.pelnorio.android.mycommunity.databinding.FragmentCreateDiscussionBindingImpl;
import com.pelnorio.android.mycommunity.databinding.FragmentCreateRequestBindingImpl;
import com.pelnorio.android.mycommunity.databinding.FragmentCreditCardDetailsBindingImpl;
import com.pelnorio.android.mycommunity.databinding.FragmentDashboardBindingImpl;
import com.pelnorio.android.mycommunity.databinding.FragmentDocumentsBindingImpl;
import com.pelnorio.android.mycommunity.databinding.FragmentEditPostCommentBindingImpl;
import com.pelnorio.android.mycommunity.databinding.FragmentEditRequestCommentBindingImpl;
import com.pelnorio.android.mycommunity.databinding.FragmentFeedbackBindingImpl;
import com.pelnorio.android.mycommunity.databinding.FragmentFinancialOverviewDetailsBindingImpl;
import com.pelnorio.android.mycommunity.databinding.FragmentFinancialsBindingImpl;
import com.pelnorio.android.mycommunity.databinding.FragmentForgotPasswordBindingImpl;
import com.pelnorio.android.mycommunity.databinding.FragmentGeneralLedgerDetailsBindingImpl;
import com.pelnorio.android.mycommunity.databinding.FragmentIncomeVsExpenditureBindingImpl;
import com.pelnorio.android.mycommunity.databinding.FragmentInsuranceClaimCommentListBindingImpl;
import com.pelnorio.android.mycommunity.databinding.FragmentInsuranceClaimDetailsBindingImpl;
import com.pelnorio.android.mycommunity.databinding.FragmentInsuranceClaimDocumentListBindingImpl;
import com.pelnorio.android.mycommunity.databinding.FragmentInsuranceClaimsListBindingImpl;
import com.pelnorio.android.mycommunity.databinding.FragmentInsuranceDetailsBindingImpl;
import com.pelnorio.android.mycommunity.databinding.FragmentInsuranceListBindingImpl;
import com.pelnorio.android.mycommunity.databinding.FragmentInvoiceCommentListBindingImpl;
import com.pelnorio.android.mycommunity.databinding.FragmentInvoiceDetailsBindingImpl;
import com.pelnorio.android.mycommunity.databinding.FragmentInvoiceListBindingImpl;
import com.pelnorio.android.mycommunity.databinding.FragmentInvoiceRejectReasonBindingImpl;
import com.pelnorio.android.mycommunity.databinding.FragmentLoginBindingImpl;
import com.pelnorio.android.mycommunity.databinding.FragmentManagerDetailsBindingImpl;
import com.pelnorio.android.mycommunity.databinding.FragmentMeetingsBindingImpl;
import com.pelnorio.android.mycommunity.databinding.FragmentPaymentBindingImpl;
import com.pelnorio.android.mycommunity.databinding.FragmentPostDetailsBindingImpl;
import com.pelnorio.android.mycommunity.databinding.FragmentPostsBindingImpl;
import com.pelnorio.android.mycommunity.databinding.FragmentProblemDetailsStepBindingImpl;
import com.pelnorio.android.mycommunity.databinding.FragmentPropertyChargesBindingImpl;
import com.pelnorio.android.mycommunity.databinding.FragmentRepairDescriptionStepBindingImpl;
import com.pelnorio.android.mycommunity.databinding.FragmentRepairDetailsStepBindingImpl;
import com.pelnorio.android.mycommunity.databinding.FragmentRequestDetailsBindingImpl;
import com.pelnorio.android.mycommunity.databinding.FragmentRequestListBindingImpl;
import com.pelnorio.android.mycommunity.databinding.FragmentSecureCodeBindingImpl;
import com.pelnorio.android.mycommunity.databinding.FragmentServiceDetailsBindingImpl;
import com.pelnorio.android.mycommunity.databinding.FragmentSignUpChooseCommunityBindingImpl;
import com.pelnorio.android.mycommunity.databinding.FragmentSignUpInitialSceneBindingImpl;
import com.pelnorio.android.mycommunity.databinding.FragmentSignUpSearchSceneBindingImpl;
import com.pelnorio.android.mycommunity.databinding.FragmentSingleChoiceStepBindingImpl;
import com.pelnorio.android.mycommunity.databinding.FragmentStatementDetailsBindingImpl;
import com.pelnorio.android.mycommunity.databinding.FragmentStatementListBindingImpl;
import com.pelnorio.android.mycommunity.databinding.FragmentStoreServicesListBindingImpl;
import com.pelnorio.android.mycommunity.databinding.FragmentStoreServicesSearchBindingImpl;
import com.pelnorio.android.mycommunity.databinding.FragmentSummaryStepBindingImpl;
import com.pelnorio.android.mycommunity.databinding.FragmentSupportRequestListBindingImpl;
import com.pelnorio.android.mycommunity.databinding.FragmentUserDetailsStepBindingImpl;
import com.pelnorio.android.mycommunity.databinding.FragmentUserProfileBindingImpl;
import com.pelnorio.android.mycommunity.databinding.ListItemAccommodationBindingImpl;
import com.pelnorio.android.mycommunity.databinding.ListItemAccountsPayableLedgerDetailBindingImpl;
import com.pelnorio.android.mycommunity.databinding.ListItemAccountsPayableLedgerTotalBindingImpl;
import com.pelnorio.android.mycommunity.databinding.ListItemAnnualBudgetCategoryTotalBindingImpl;
import com.pelnorio.android.mycommunity.databinding.ListItemAnnualBudgetDetailBindingImpl;
import com.pelnorio.android.mycommunity.databinding.ListItemAttachmentBindingImpl;
import com.pelnorio.android.mycommunity.databinding.ListItemBalanceSheetSectionHeaderBindingImpl;
import com.pelnorio.android.mycommunity.databinding.ListItemBalanceSheetSectionItemBindingImpl;
import com.pelnorio.android.mycommunity.databinding.ListItemBalanceSheetSectionTotalBindingImpl;
import com.pelnorio.android.mycommunity.databinding.ListItemBillingEventBindingImpl;
import com.pelnorio.android.mycommunity.databinding.ListItemBookingDetailsBindingImpl;
import com.pelnorio.android.mycommunity.databinding.ListItemCommentBindingImpl;
import com.pelnorio.android.mycommunity.databinding.ListItemCommunityBindingImpl;
import com.pelnorio.android.mycommunity.databinding.ListItemDashboardHeaderBindingImpl;
import com.pelnorio.android.mycommunity.databinding.ListItemDocumentBindingImpl;
import com.pelnorio.android.mycommunity.databinding.ListItemDocumentHeaderBindingImpl;
import com.pelnorio.android.mycommunity.databinding.ListItemDrawerHeaderPropertyBindingImpl;
import com.pelnorio.android.mycommunity.databinding.ListItemDrawerHeaderServiceBindingImpl;
import com.pelnorio.android.mycommunity.databinding.ListItemDrawerNavigationBindingImpl;
import com.pelnorio.android.mycommunity.databinding.ListItemEmptyBindingImpl;
import com.pelnorio.android.mycommunity.databinding.ListItemEventBindingImpl;
import com.pelnorio.android.mycommunity.databinding.ListItemGeneralLedgerDetailBindingImpl;
import com.pelnorio.android.mycommunity.databinding.ListItemGeneralLedgerDetailsTotalBalanceBindingImpl;
import com.pelnorio.android.mycommunity.databinding.ListItemIncomeExpenditureDetailsTotalBindingImpl;
import com.pelnorio.android.mycommunity.databinding.ListItemIncomeVsExpenditureDetailBindingImpl;
import com.pelnorio.android.mycommunity.databinding.ListItemInsuranceBindingImpl;
import com.pelnorio.android.mycommunity.databinding.ListItemInsuranceClaimBindingImpl;
import com.pelnorio.android.mycommunity.databinding.ListItemInsuranceHeaderBindingImpl;
import com.pelnorio.android.mycommunity.databinding.ListItemInsuredItemBindingImpl;
import com.pelnorio.android.mycommunity.databinding.ListItemInvoiceAccountBindingImpl;
import com.pelnorio.android.mycommunity.databinding.ListItemInvoiceBindingImpl;
import com.pelnorio.android.mycommunity.databinding.ListItemInvoiceDocumentBindingImpl;
import com.pelnorio.android.mycommunity.databinding.ListItemLanguageBindingImpl;
import com.pelnorio.android.mycommunity.databinding.ListItemLevySummaryBindingImpl;
import com.pelnorio.android.mycommunity.databinding.ListItemLoadingIndicatorBindingImpl;
import com.pelnorio.android.mycommunity.databinding.ListItemMeetingBindingImpl;
import com.pelnorio.android.mycommunity.databinding.ListItemMessageBindingImpl;
import com.pelnorio.android.mycommunity.databinding.ListItemPropertyChargeBindingImpl;
import com.pelnorio.android.mycommunity.databinding.ListItemRaiseClaimOptionBindingImpl;
import com.pelnorio.android.mycommunity.databinding.ListItemRequestBindingImpl;
import com.pelnorio.android.mycommunity.databinding.ListItemStatementBindingImpl;
import com.pelnorio.android.mycommunity.databinding.ListItemStoreServiceItemCardViewBindingImpl;
import com.pelnorio.android.mycommunity.databinding.ListItemStoreServiceItemListBindingImpl;
import com.pelnorio.android.mycommunity.databinding.ListItemStoreServiceRowBindingImpl;
import com.pelnorio.android.mycommunity.databinding.ListItemSupportRequestBindingImpl;
import com.pelnorio.android.mycommunity.databinding.ListItemSystemCommentBindingImpl;
import com.pelnorio.android.mycommunity.databinding.ListItemThumbnailBindingImpl;
import com.pelnorio.android.mycommunity.databinding.ListItemUnitCollectionBindingImpl;
import com.pelnorio.android.mycommunity.databinding.ListLoadMoreBindingImpl;
import com.pelnorio.android.mycommunity.databinding.PanelAttachmentsBindingImpl;
import com.pelnorio.android.mycommunity.databinding.PanelDrawerPropertiesSectionBindingImpl;
import com.pelnorio.android.mycommunity.databinding.PanelWallPostFooterBindingImpl;
import com.pelnorio.android.mycommunity.databinding.PanelWallPostHeaderBindingImpl;
import com.pelnorio.android.mycommunity.databinding.ViewBillingBalanceBindingImpl;
import com.pelnorio.android.mycommunity.databinding.ViewInsuranceClaimCardBindingImpl;
import com.pelnorio.android.mycommunity.databinding.ViewNavigationDrawerBindingImpl;
import com.pelnorio.android.mycommunity.databinding.ViewRequestCardBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Mapper for this module's layouts that has no instance fields: all tables are static, so every
 * instance answers the same way. An unknown layout id gives null rather than an exception. Every
 * binding comes from a constructor call here, and the result is handed straight to the caller
 * without being kept.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1 because SparseIntArray.get returns 0 for an absent key, and
   * getDataBinder treats only values above 0 as known layouts. An id of 0 could not be told apart
   * from "not found". The values run without gaps to 122, in the same order as the puts in the
   * static block.
   */
  private static final int LAYOUT_ACTIVITYBASEDRAWER = 1;

  /**
   * Id 2 is its own layout, separate from fragment_dashboard at id 20. Each has its own tag
   * string, so a view inflated from one cannot be bound as the other.
   */
  private static final int LAYOUT_ACTIVITYDASHBOARD = 2;

  private static final int LAYOUT_ACTIVITYMANAGERCONNECT = 3;

  /**
   * Ids 4 to 65 are the fragment_ layouts. The exact number matters only through (id - 1) / 50,
   * which chooses the creator method whose switch must hold the case.
   */
  private static final int LAYOUT_FRAGMENTACCOMMODATIONRATING = 4;

  private static final int LAYOUT_FRAGMENTACCOUNTSPAYABLEDETAILS = 5;

  private static final int LAYOUT_FRAGMENTANNUALBUDGET = 6;

  private static final int LAYOUT_FRAGMENTATTACHMENTSLIST = 7;

  private static final int LAYOUT_FRAGMENTBALANCESHEETDETAILS = 8;

  private static final int LAYOUT_FRAGMENTBILLINGADDRESS = 9;

  private static final int LAYOUT_FRAGMENTBILLINGEVENTLIST = 10;

  private static final int LAYOUT_FRAGMENTBUYASERVICE = 11;

  private static final int LAYOUT_FRAGMENTCHANGELANGUAGE = 12;

  private static final int LAYOUT_FRAGMENTCHANGEPASSWORD = 13;

  private static final int LAYOUT_FRAGMENTCHOOSEUNITSTEP = 14;

  private static final int LAYOUT_FRAGMENTCOLLECTIONS = 15;

  private static final int LAYOUT_FRAGMENTCOMPLETEDREPAIRDETAILSSTEP = 16;

  private static final int LAYOUT_FRAGMENTCREATEDISCUSSION = 17;

  private static final int LAYOUT_FRAGMENTCREATEREQUEST = 18;

  private static final int LAYOUT_FRAGMENTCREDITCARDDETAILS = 19;

  private static final int LAYOUT_FRAGMENTDASHBOARD = 20;

  private static final int LAYOUT_FRAGMENTDOCUMENTS = 21;

  private static final int LAYOUT_FRAGMENTEDITPOSTCOMMENT = 22;

  private static final int LAYOUT_FRAGMENTEDITREQUESTCOMMENT = 23;

  private static final int LAYOUT_FRAGMENTFEEDBACK = 24;

  private static final int LAYOUT_FRAGMENTFINANCIALOVERVIEWDETAILS = 25;

  private static final int LAYOUT_FRAGMENTFINANCIALS = 26;

  private static final int LAYOUT_FRAGMENTFORGOTPASSWORD = 27;

  private static final int LAYOUT_FRAGMENTGENERALLEDGERDETAILS = 28;

  private static final int LAYOUT_FRAGMENTINCOMEVSEXPENDITURE = 29;

  private static final int LAYOUT_FRAGMENTINSURANCECLAIMCOMMENTLIST = 30;

  private static final int LAYOUT_FRAGMENTINSURANCECLAIMDETAILS = 31;

  private static final int LAYOUT_FRAGMENTINSURANCECLAIMDOCUMENTLIST = 32;

  private static final int LAYOUT_FRAGMENTINSURANCECLAIMSLIST = 33;

  private static final int LAYOUT_FRAGMENTINSURANCEDETAILS = 34;

  private static final int LAYOUT_FRAGMENTINSURANCELIST = 35;

  private static final int LAYOUT_FRAGMENTINVOICECOMMENTLIST = 36;

  private static final int LAYOUT_FRAGMENTINVOICEDETAILS = 37;

  private static final int LAYOUT_FRAGMENTINVOICELIST = 38;

  private static final int LAYOUT_FRAGMENTINVOICEREJECTREASON = 39;

  private static final int LAYOUT_FRAGMENTLOGIN = 40;

  private static final int LAYOUT_FRAGMENTMANAGERDETAILS = 41;

  private static final int LAYOUT_FRAGMENTMEETINGS = 42;

  private static final int LAYOUT_FRAGMENTPAYMENT = 43;

  private static final int LAYOUT_FRAGMENTPOSTDETAILS = 44;

  private static final int LAYOUT_FRAGMENTPOSTS = 45;

  private static final int LAYOUT_FRAGMENTPROBLEMDETAILSSTEP = 46;

  private static final int LAYOUT_FRAGMENTPROPERTYCHARGES = 47;

  private static final int LAYOUT_FRAGMENTREPAIRDESCRIPTIONSTEP = 48;

  private static final int LAYOUT_FRAGMENTREPAIRDETAILSSTEP = 49;

  /**
   * Id 50 is the last id handled by createBindingFirst, since (50 - 1) / 50 = 0. This is why
   * getDataBinder subtracts 1 before dividing.
   */
  private static final int LAYOUT_FRAGMENTREQUESTDETAILS = 50;

  /**
   * Id 51 starts the second group: (51 - 1) / 50 = 1, so fragment_request_list is handled by
   * createBindingSecond. Inserting a new id below this one would move this and every later layout
   * by one. The layout at the edge of a group would then cross into the next group and need its
   * case moved.
   */
  private static final int LAYOUT_FRAGMENTREQUESTLIST = 51;

  private static final int LAYOUT_FRAGMENTSECURECODE = 52;

  private static final int LAYOUT_FRAGMENTSERVICEDETAILS = 53;

  private static final int LAYOUT_FRAGMENTSIGNUPCHOOSECOMMUNITY = 54;

  private static final int LAYOUT_FRAGMENTSIGNUPINITIALSCENE = 55;

  private static final int LAYOUT_FRAGMENTSIGNUPSEARCHSCENE = 56;

  private static final int LAYOUT_FRAGMENTSINGLECHOICESTEP = 57;

  private static final int LAYOUT_FRAGMENTSTATEMENTDETAILS = 58;

  private static final int LAYOUT_FRAGMENTSTATEMENTLIST = 59;

  private static final int LAYOUT_FRAGMENTSTORESERVICESLIST = 60;

  private static final int LAYOUT_FRAGMENTSTORESERVICESSEARCH = 61;

  private static final int LAYOUT_FRAGMENTSUMMARYSTEP = 62;

  private static final int LAYOUT_FRAGMENTSUPPORTREQUESTLIST = 63;

  private static final int LAYOUT_FRAGMENTUSERDETAILSSTEP = 64;

  private static final int LAYOUT_FRAGMENTUSERPROFILE = 65;

  /**
   * Ids 66 to 113 are the list_item_ layouts. Id 66 gives (66 - 1) / 50 = 1, so these start inside
   * the second creator method.
   */
  private static final int LAYOUT_LISTITEMACCOMMODATION = 66;

  private static final int LAYOUT_LISTITEMACCOUNTSPAYABLELEDGERDETAIL = 67;

  private static final int LAYOUT_LISTITEMACCOUNTSPAYABLELEDGERTOTAL = 68;

  private static final int LAYOUT_LISTITEMANNUALBUDGETCATEGORYTOTAL = 69;

  private static final int LAYOUT_LISTITEMANNUALBUDGETDETAIL = 70;

  private static final int LAYOUT_LISTITEMATTACHMENT = 71;

  private static final int LAYOUT_LISTITEMBALANCESHEETSECTIONHEADER = 72;

  private static final int LAYOUT_LISTITEMBALANCESHEETSECTIONITEM = 73;

  private static final int LAYOUT_LISTITEMBALANCESHEETSECTIONTOTAL = 74;

  private static final int LAYOUT_LISTITEMBILLINGEVENT = 75;

  private static final int LAYOUT_LISTITEMBOOKINGDETAILS = 76;

  private static final int LAYOUT_LISTITEMCOMMENT = 77;

  private static final int LAYOUT_LISTITEMCOMMUNITY = 78;

  private static final int LAYOUT_LISTITEMDASHBOARDHEADER = 79;

  private static final int LAYOUT_LISTITEMDOCUMENT = 80;

  private static final int LAYOUT_LISTITEMDOCUMENTHEADER = 81;

  private static final int LAYOUT_LISTITEMDRAWERHEADERPROPERTY = 82;

  private static final int LAYOUT_LISTITEMDRAWERHEADERSERVICE = 83;

  private static final int LAYOUT_LISTITEMDRAWERNAVIGATION = 84;

  private static final int LAYOUT_LISTITEMEMPTY = 85;

  private static final int LAYOUT_LISTITEMEVENT = 86;

  private static final int LAYOUT_LISTITEMGENERALLEDGERDETAIL = 87;

  private static final int LAYOUT_LISTITEMGENERALLEDGERDETAILSTOTALBALANCE = 88;

  private static final int LAYOUT_LISTITEMINCOMEEXPENDITUREDETAILSTOTAL = 89;

  private static final int LAYOUT_LISTITEMINCOMEVSEXPENDITUREDETAIL = 90;

  private static final int LAYOUT_LISTITEMINSURANCE = 91;

  private static final int LAYOUT_LISTITEMINSURANCECLAIM = 92;

  private static final int LAYOUT_LISTITEMINSURANCEHEADER = 93;

  private static final int LAYOUT_LISTITEMINSUREDITEM = 94;

  private static final int LAYOUT_LISTITEMINVOICE = 95;

  private static final int LAYOUT_LISTITEMINVOICEACCOUNT = 96;

  private static final int LAYOUT_LISTITEMINVOICEDOCUMENT = 97;

  private static final int LAYOUT_LISTITEMLANGUAGE = 98;

  private static final int LAYOUT_LISTITEMLEVYSUMMARY = 99;

  /**
   * Id 100 is the last one in the second group: (100 - 1) / 50 = 1.
   */
  private static final int LAYOUT_LISTITEMLOADINGINDICATOR = 100;

  /**
   * Id 101 starts the third group: (101 - 1) / 50 = 2, so list_item_meeting and every later layout
   * are handled by createBindingThird.
   */
  private static final int LAYOUT_LISTITEMMEETING = 101;

  private static final int LAYOUT_LISTITEMMESSAGE = 102;

  private static final int LAYOUT_LISTITEMPROPERTYCHARGE = 103;

  private static final int LAYOUT_LISTITEMRAISECLAIMOPTION = 104;

  private static final int LAYOUT_LISTITEMREQUEST = 105;

  private static final int LAYOUT_LISTITEMSTATEMENT = 106;

  private static final int LAYOUT_LISTITEMSTORESERVICEITEMCARDVIEW = 107;

  private static final int LAYOUT_LISTITEMSTORESERVICEITEMLIST = 108;

  private static final int LAYOUT_LISTITEMSTORESERVICEROW = 109;

  private static final int LAYOUT_LISTITEMSUPPORTREQUEST = 110;

  private static final int LAYOUT_LISTITEMSYSTEMCOMMENT = 111;

  private static final int LAYOUT_LISTITEMTHUMBNAIL = 112;

  private static final int LAYOUT_LISTITEMUNITCOLLECTION = 113;

  /**
   * list_load_more sits between the list_item_ and panel_ layouts at id 114. It is routed like its
   * neighbours: (114 - 1) / 50 = 2.
   */
  private static final int LAYOUT_LISTLOADMORE = 114;

  /**
   * Ids 115 to 118 are the panel_ layouts and ids 119 to 122 the view_ layouts, all in the third
   * group.
   */
  private static final int LAYOUT_PANELATTACHMENTS = 115;

  private static final int LAYOUT_PANELDRAWERPROPERTIESSECTION = 116;

  private static final int LAYOUT_PANELWALLPOSTFOOTER = 117;

  private static final int LAYOUT_PANELWALLPOSTHEADER = 118;

  private static final int LAYOUT_VIEWBILLINGBALANCE = 119;

  private static final int LAYOUT_VIEWINSURANCECLAIMCARD = 120;

  private static final int LAYOUT_VIEWNAVIGATIONDRAWER = 121;

  /**
   * Highest internal id: (122 - 1) / 50 = 2. A layout with id 151 or more would give a bucket
   * value of 3, which getDataBinder's switch has no case for, so that layout would silently get
   * null until a fourth creator method and case were added.
   */
  private static final int LAYOUT_VIEWREQUESTCARD = 122;

  /**
   * Maps R.layout resource ids to the internal ids above. The 122 is only a starting capacity,
   * equal to the number of puts in the static block, so the array does not need to grow while it
   * is filled. Lookups use binary search over the sorted keys, and an absent key reads as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(122);

  static {
    // This static block runs once when the class is initialised, before any method can read the
    // table. Each put pairs one resource id with its internal constant. If two resource ids were
    // equal, the later put would overwrite the earlier one. A layout left out here makes
    // getDataBinder return null for it even though its creator case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnorio.MyCommunity.PearlIsland.R.layout.activity_base_drawer, LAYOUT_ACTIVITYBASEDRAWER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnorio.MyCommunity.PearlIsland.R.layout.activity_dashboard, LAYOUT_ACTIVITYDASHBOARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnorio.MyCommunity.PearlIsland.R.layout.activity_manager_connect, LAYOUT_ACTIVITYMANAGERCONNECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnorio.MyCommunity.PearlIsland.R.layout.fragment_accommodation_rating, LAYOUT_FRAGMENTACCOMMODATIONRATING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnorio.MyCommunity.PearlIsland.R.layout.fragment_accounts_payable_details, LAYOUT_FRAGMENTACCOUNTSPAYABLEDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnorio.MyCommunity.PearlIsland.R.layout.fragment_annual_budget, LAYOUT_FRAGMENTANNUALBUDGET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnorio.MyCommunity.PearlIsland.R.layout.fragment_attachments_list, LAYOUT_FRAGMENTATTACHMENTSLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnorio.MyCommunity.PearlIsland.R.layout.fragment_balance_sheet_details, LAYOUT_FRAGMENTBALANCESHEETDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnorio.MyCommunity.PearlIsland.R.layout.fragment_billing_address, LAYOUT_FRAGMENTBILLINGADDRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnorio.MyCommunity.PearlIsland.R.layout.fragment_billing_event_list, LAYOUT_FRAGMENTBILLINGEVENTLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnorio.MyCommunity.PearlIsland.R.layout.fragment_buy_a_service, LAYOUT_FRAGMENTBUYASERVICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnorio.MyCommunity.PearlIsland.R.layout.fragment_change_language, LAYOUT_FRAGMENTCHANGELANGUAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnorio.MyCommunity.PearlIsland.R.layout.fragment_change_password, LAYOUT_FRAGMENTCHANGEPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnorio.MyCommunity.PearlIsland.R.layout.fragment_choose_unit_step, LAYOUT_FRAGMENTCHOOSEUNITSTEP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnorio.MyCommunity.PearlIsland.R.layout.fragment_collections, LAYOUT_FRAGMENTCOLLECTIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnorio.MyCommunity.PearlIsland.R.layout.fragment_completed_repair_details_step, LAYOUT_FRAGMENTCOMPLETEDREPAIRDETAILSSTEP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnorio.MyCommunity.PearlIsland.R.layout.fragment_create_discussion, LAYOUT_FRAGMENTCREATEDISCUSSION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnorio.MyCommunity.PearlIsland.R.layout.fragment_create_request, LAYOUT_FRAGMENTCREATEREQUEST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnorio.MyCommunity.PearlIsland.R.layout.fragment_credit_card_details, LAYOUT_FRAGMENTCREDITCARDDETAILS);
        // fragment_dashboard maps to 20 and activity_dashboard to 2. These are two separate
        // entries, because the resource ids and the tags differ.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnorio.MyCommunity.PearlIsland.R.layout.fragment_dashboard, LAYOUT_FRAGMENTDASHBOARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnorio.MyCommunity.PearlIsland.R.layout.fragment_documents, LAYOUT_FRAGMENTDOCUMENTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnorio.MyCommunity.PearlIsland.R.layout.fragment_edit_post_comment, LAYOUT_FRAGMENTEDITPOSTCOMMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnorio.MyCommunity.PearlIsland.R.layout.fragment_edit_request_comment, LAYOUT_FRAGMENTEDITREQUESTCOMMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnorio.MyCommunity.PearlIsland.R.layout.fragment_feedback, LAYOUT_FRAGMENTFEEDBACK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnorio.MyCommunity.PearlIsland.R.layout.fragment_financial_overview_details, LAYOUT_FRAGMENTFINANCIALOVERVIEWDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnorio.MyCommunity.PearlIsland.R.layout.fragment_financials, LAYOUT_FRAGMENTFINANCIALS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnorio.MyCommunity.PearlIsland.R.layout.fragment_forgot_password, LAYOUT_FRAGMENTFORGOTPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnorio.MyCommunity.PearlIsland.R.layout.fragment_general_ledger_details, LAYOUT_FRAGMENTGENERALLEDGERDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnorio.MyCommunity.PearlIsland.R.layout.fragment_income_vs_expenditure, LAYOUT_FRAGMENTINCOMEVSEXPENDITURE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnorio.MyCommunity.PearlIsland.R.layout.fragment_insurance_claim_comment_list, LAYOUT_FRAGMENTINSURANCECLAIMCOMMENTLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnorio.MyCommunity.PearlIsland.R.layout.fragment_insurance_claim_details, LAYOUT_FRAGMENTINSURANCECLAIMDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnorio.MyCommunity.PearlIsland.R.layout.fragment_insurance_claim_document_list, LAYOUT_FRAGMENTINSURANCECLAIMDOCUMENTLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnorio.MyCommunity.PearlIsland.R.layout.fragment_insurance_claims_list, LAYOUT_FRAGMENTINSURANCECLAIMSLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnorio.MyCommunity.PearlIsland.R.layout.fragment_insurance_details, LAYOUT_FRAGMENTINSURANCEDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnorio.MyCommunity.PearlIsland.R.layout.fragment_insurance_list, LAYOUT_FRAGMENTINSURANCELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnorio.MyCommunity.PearlIsland.R.layout.fragment_invoice_comment_list, LAYOUT_FRAGMENTINVOICECOMMENTLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnorio.MyCommunity.PearlIsland.R.layout.fragment_invoice_details, LAYOUT_FRAGMENTINVOICEDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnorio.MyCommunity.PearlIsland.R.layout.fragment_invoice_list, LAYOUT_FRAGMENTINVOICELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnorio.MyCommunity.PearlIsland.R.layout.fragment_invoice_reject_reason, LAYOUT_FRAGMENTINVOICEREJECTREASON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnorio.MyCommunity.PearlIsland.R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnorio.MyCommunity.PearlIsland.R.layout.fragment_manager_details, LAYOUT_FRAGMENTMANAGERDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnorio.MyCommunity.PearlIsland.R.layout.fragment_meetings, LAYOUT_FRAGMENTMEETINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnorio.MyCommunity.PearlIsland.R.layout.fragment_payment, LAYOUT_FRAGMENTPAYMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnorio.MyCommunity.PearlIsland.R.layout.fragment_post_details, LAYOUT_FRAGMENTPOSTDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnorio.MyCommunity.PearlIsland.R.layout.fragment_posts, LAYOUT_FRAGMENTPOSTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnorio.MyCommunity.PearlIsland.R.layout.fragment_problem_details_step, LAYOUT_FRAGMENTPROBLEMDETAILSSTEP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnorio.MyCommunity.PearlIsland.R.layout.fragment_property_charges, LAYOUT_FRAGMENTPROPERTYCHARGES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnorio.MyCommunity.PearlIsland.R.layout.fragment_repair_description_step, LAYOUT_FRAGMENTREPAIRDESCRIPTIONSTEP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnorio.MyCommunity.PearlIsland.R.layout.fragment_repair_details_step, LAYOUT_FRAGMENTREPAIRDETAILSSTEP);
        // Last put for the first group, id 50.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnorio.MyCommunity.PearlIsland.R.layout.fragment_request_details, LAYOUT_FRAGMENTREQUESTDETAILS);
        // First put for the second group, id 51. The order of puts does not affect lookups,
        // because SparseIntArray keeps its keys sorted by resource id whatever order they are
        // inserted in.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnorio.MyCommunity.PearlIsland.R.layout.fragment_request_list, LAYOUT_FRAGMENTREQUESTLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnorio.MyCommunity.PearlIsland.R.layout.fragment_secure_code, LAYOUT_FRAGMENTSECURECODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnorio.MyCommunity.PearlIsland.R.layout.fragment_service_details, LAYOUT_FRAGMENTSERVICEDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnorio.MyCommunity.PearlIsland.R.layout.fragment_sign_up_choose_community, LAYOUT_FRAGMENTSIGNUPCHOOSECOMMUNITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnorio.MyCommunity.PearlIsland.R.layout.fragment_sign_up_initial_scene, LAYOUT_FRAGMENTSIGNUPINITIALSCENE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnorio.MyCommunity.PearlIsland.R.layout.fragment_sign_up_search_scene, LAYOUT_FRAGMENTSIGNUPSEARCHSCENE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnorio.MyCommunity.PearlIsland.R.layout.fragment_single_choice_step, LAYOUT_FRAGMENTSINGLECHOICESTEP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnorio.MyCommunity.PearlIsland.R.layout.fragment_statement_details, LAYOUT_FRAGMENTSTATEMENTDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnorio.MyCommunity.PearlIsland.R.layout.fragment_statement_list, LAYOUT_FRAGMENTSTATEMENTLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnorio.MyCommunity.PearlIsland.R.layout.fragment_store_services_list, LAYOUT_FRAGMENTSTORESERVICESLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnorio.MyCommunity.PearlIsland.R.layout.fragment_store_services_search, LAYOUT_FRAGMENTSTORESERVICESSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnorio.MyCommunity.PearlIsland.R.layout.fragment_summary_step, LAYOUT_FRAGMENTSUMMARYSTEP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnorio.MyCommunity.PearlIsland.R.layout.fragment_support_request_list, LAYOUT_FRAGMENTSUPPORTREQUESTLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnorio.MyCommunity.PearlIsland.R.layout.fragment_user_details_step, LAYOUT_FRAGMENTUSERDETAILSSTEP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnorio.MyCommunity.PearlIsland.R.layout.fragment_user_profile, LAYOUT_FRAGMENTUSERPROFILE);
        // The list_item_ entries start here, ids 66 to 113.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnorio.MyCommunity.PearlIsland.R.layout.list_item_accommodation, LAYOUT_LISTITEMACCOMMODATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnorio.MyCommunity.PearlIsland.R.layout.list_item_accounts_payable_ledger_detail, LAYOUT_LISTITEMACCOUNTSPAYABLELEDGERDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnorio.MyCommunity.PearlIsland.R.layout.list_item_accounts_payable_ledger_total, LAYOUT_LISTITEMACCOUNTSPAYABLELEDGERTOTAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnorio.MyCommunity.PearlIsland.R.layout.list_item_annual_budget_category_total, LAYOUT_LISTITEMANNUALBUDGETCATEGORYTOTAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnorio.MyCommunity.PearlIsland.R.layout.list_item_annual_budget_detail, LAYOUT_LISTITEMANNUALBUDGETDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnorio.MyCommunity.PearlIsland.R.layout.list_item_attachment, LAYOUT_LISTITEMATTACHMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnorio.MyCommunity.PearlIsland.R.layout.list_item_balance_sheet_section_header, LAYOUT_LISTITEMBALANCESHEETSECTIONHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnorio.MyCommunity.PearlIsland.R.layout.list_item_balance_sheet_section_item, LAYOUT_LISTITEMBALANCESHEETSECTIONITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnorio.MyCommunity.PearlIsland.R.layout.list_item_balance_sheet_section_total, LAYOUT_LISTITEMBALANCESHEETSECTIONTOTAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnorio.MyCommunity.PearlIsland.R.layout.list_item_billing_event, LAYOUT_LISTITEMBILLINGEVENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnorio.MyCommunity.PearlIsland.R.layout.list_item_booking_details, LAYOUT_LISTITEMBOOKINGDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnorio.MyCommunity.PearlIsland.R.layout.list_item_comment, LAYOUT_LISTITEMCOMMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnorio.MyCommunity.PearlIsland.R.layout.list_item_community, LAYOUT_LISTITEMCOMMUNITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnorio.MyCommunity.PearlIsland.R.layout.list_item_dashboard_header, LAYOUT_LISTITEMDASHBOARDHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnorio.MyCommunity.PearlIsland.R.layout.list_item_document, LAYOUT_LISTITEMDOCUMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnorio.MyCommunity.PearlIsland.R.layout.list_item_document_header, LAYOUT_LISTITEMDOCUMENTHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnorio.MyCommunity.PearlIsland.R.layout.list_item_drawer_header_property, LAYOUT_LISTITEMDRAWERHEADERPROPERTY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnorio.MyCommunity.PearlIsland.R.layout.list_item_drawer_header_service, LAYOUT_LISTITEMDRAWERHEADERSERVICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnorio.MyCommunity.PearlIsland.R.layout.list_item_drawer_navigation, LAYOUT_LISTITEMDRAWERNAVIGATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnorio.MyCommunity.PearlIsland.R.layout.list_item_empty, LAYOUT_LISTITEMEMPTY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnorio.MyCommunity.PearlIsland.R.layout.list_item_event, LAYOUT_LISTITEMEVENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnorio.MyCommunity.PearlIsland.R.layout.list_item_general_ledger_detail, LAYOUT_LISTITEMGENERALLEDGERDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnorio.MyCommunity.PearlIsland.R.layout.list_item_general_ledger_details_total_balance, LAYOUT_LISTITEMGENERALLEDGERDETAILSTOTALBALANCE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnorio.MyCommunity.PearlIsland.R.layout.list_item_income_expenditure_details_total, LAYOUT_LISTITEMINCOMEEXPENDITUREDETAILSTOTAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnorio.MyCommunity.PearlIsland.R.layout.list_item_income_vs_expenditure_detail, LAYOUT_LISTITEMINCOMEVSEXPENDITUREDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnorio.MyCommunity.PearlIsland.R.layout.list_item_insurance, LAYOUT_LISTITEMINSURANCE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnorio.MyCommunity.PearlIsland.R.layout.list_item_insurance_claim, LAYOUT_LISTITEMINSURANCECLAIM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnorio.MyCommunity.PearlIsland.R.layout.list_item_insurance_header, LAYOUT_LISTITEMINSURANCEHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnorio.MyCommunity.PearlIsland.R.layout.list_item_insured_item, LAYOUT_LISTITEMINSUREDITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnorio.MyCommunity.PearlIsland.R.layout.list_item_invoice, LAYOUT_LISTITEMINVOICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnorio.MyCommunity.PearlIsland.R.layout.list_item_invoice_account, LAYOUT_LISTITEMINVOICEACCOUNT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnorio.MyCommunity.PearlIsland.R.layout.list_item_invoice_document, LAYOUT_LISTITEMINVOICEDOCUMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnorio.MyCommunity.PearlIsland.R.layout.list_item_language, LAYOUT_LISTITEMLANGUAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnorio.MyCommunity.PearlIsland.R.layout.list_item_levy_summary, LAYOUT_LISTITEMLEVYSUMMARY);
        // Last put for the second group, id 100.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnorio.MyCommunity.PearlIsland.R.layout.list_item_loading_indicator, LAYOUT_LISTITEMLOADINGINDICATOR);
        // First put for the third group, id 101.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnorio.MyCommunity.PearlIsland.R.layout.list_item_meeting, LAYOUT_LISTITEMMEETING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnorio.MyCommunity.PearlIsland.R.layout.list_item_message, LAYOUT_LISTITEMMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnorio.MyCommunity.PearlIsland.R.layout.list_item_property_charge, LAYOUT_LISTITEMPROPERTYCHARGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnorio.MyCommunity.PearlIsland.R.layout.list_item_raise_claim_option, LAYOUT_LISTITEMRAISECLAIMOPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnorio.MyCommunity.PearlIsland.R.layout.list_item_request, LAYOUT_LISTITEMREQUEST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnorio.MyCommunity.PearlIsland.R.layout.list_item_statement, LAYOUT_LISTITEMSTATEMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnorio.MyCommunity.PearlIsland.R.layout.list_item_store_service_item_card_view, LAYOUT_LISTITEMSTORESERVICEITEMCARDVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnorio.MyCommunity.PearlIsland.R.layout.list_item_store_service_item_list, LAYOUT_LISTITEMSTORESERVICEITEMLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnorio.MyCommunity.PearlIsland.R.layout.list_item_store_service_row, LAYOUT_LISTITEMSTORESERVICEROW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnorio.MyCommunity.PearlIsland.R.layout.list_item_support_request, LAYOUT_LISTITEMSUPPORTREQUEST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnorio.MyCommunity.PearlIsland.R.layout.list_item_system_comment, LAYOUT_LISTITEMSYSTEMCOMMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnorio.MyCommunity.PearlIsland.R.layout.list_item_thumbnail, LAYOUT_LISTITEMTHUMBNAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnorio.MyCommunity.PearlIsland.R.layout.list_item_unit_collection, LAYOUT_LISTITEMUNITCOLLECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnorio.MyCommunity.PearlIsland.R.layout.list_load_more, LAYOUT_LISTLOADMORE);
        // The panel_ entries, ids 115 to 118.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnorio.MyCommunity.PearlIsland.R.layout.panel_attachments, LAYOUT_PANELATTACHMENTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnorio.MyCommunity.PearlIsland.R.layout.panel_drawer_properties_section, LAYOUT_PANELDRAWERPROPERTIESSECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnorio.MyCommunity.PearlIsland.R.layout.panel_wall_post_footer, LAYOUT_PANELWALLPOSTFOOTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnorio.MyCommunity.PearlIsland.R.layout.panel_wall_post_header, LAYOUT_PANELWALLPOSTHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnorio.MyCommunity.PearlIsland.R.layout.view_billing_balance, LAYOUT_VIEWBILLINGBALANCE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnorio.MyCommunity.PearlIsland.R.layout.view_insurance_claim_card, LAYOUT_VIEWINSURANCECLAIMCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnorio.MyCommunity.PearlIsland.R.layout.view_navigation_drawer, LAYOUT_VIEWNAVIGATIONDRAWER);
        // Last of the 122 puts. The table size, the capacity passed above and the highest internal
        // id all equal 122.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnorio.MyCommunity.PearlIsland.R.layout.view_request_card, LAYOUT_VIEWREQUESTCARD);
  }

  /**
   * Builds bindings for internal ids 1 to 50, the ids for which (internalId - 1) / 50 == 0. Each
   * case accepts only one tag string and returns a new binding built over the given component and
   * root view. Any other tag throws an IllegalArgumentException. An id with no case here drops out
   * of the switch and returns null. The caller has already checked that the tag is not null.
   */
  private ViewDataBinding createBindingFirst(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Every case is a block that ends in a return or a throw, so control never falls through from
    // one case into the next.
    switch(internalId) {
      case  LAYOUT_ACTIVITYBASEDRAWER: {
        // The literal is on the left of equals, so the test runs for any tag object. A String with
        // other text fails it, and so does a tag of another type, even if that type's toString
        // would print the same text.
        if ("layout/activity_base_drawer_0".equals(tag)) {
          // The component may be null. It is passed through unchanged and this mapper does not
          // inspect it.
          return new ActivityBaseDrawerBindingImpl(component, view);
        }
        // Reached when the layout is activity_base_drawer but the root view carries another tag,
        // for example "layout/activity_dashboard_0". The message joins the received tag by string
        // concatenation, so a tag of any type is printed through its toString.
        throw new IllegalArgumentException("The tag for activity_base_drawer is invalid. Received: " + tag);
      }
      // activity_dashboard is internal id 2: (2 - 1) / 50 = 0 sends it to this method.
      case  LAYOUT_ACTIVITYDASHBOARD: {
        if ("layout/activity_dashboard_0".equals(tag)) {
          return new ActivityDashboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dashboard is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMANAGERCONNECT: {
        if ("layout/activity_manager_connect_0".equals(tag)) {
          return new ActivityManagerConnectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_manager_connect is invalid. Received: " + tag);
      }
      // fragment_accommodation_rating is id 4, the first fragment_ case. Like every case here, it
      // needs the exact tag "layout/<resource name>_0".
      case  LAYOUT_FRAGMENTACCOMMODATIONRATING: {
        if ("layout/fragment_accommodation_rating_0".equals(tag)) {
          return new FragmentAccommodationRatingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_accommodation_rating is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTACCOUNTSPAYABLEDETAILS: {
        if ("layout/fragment_accounts_payable_details_0".equals(tag)) {
          return new FragmentAccountsPayableDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_accounts_payable_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTANNUALBUDGET: {
        if ("layout/fragment_annual_budget_0".equals(tag)) {
          return new FragmentAnnualBudgetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_annual_budget is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTATTACHMENTSLIST: {
        if ("layout/fragment_attachments_list_0".equals(tag)) {
          return new FragmentAttachmentsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_attachments_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBALANCESHEETDETAILS: {
        if ("layout/fragment_balance_sheet_details_0".equals(tag)) {
          return new FragmentBalanceSheetDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_balance_sheet_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBILLINGADDRESS: {
        if ("layout/fragment_billing_address_0".equals(tag)) {
          return new FragmentBillingAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_billing_address is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBILLINGEVENTLIST: {
        if ("layout/fragment_billing_event_list_0".equals(tag)) {
          return new FragmentBillingEventListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_billing_event_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBUYASERVICE: {
        if ("layout/fragment_buy_a_service_0".equals(tag)) {
          return new FragmentBuyAServiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_buy_a_service is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHANGELANGUAGE: {
        if ("layout/fragment_change_language_0".equals(tag)) {
          return new FragmentChangeLanguageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_change_language is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHANGEPASSWORD: {
        if ("layout/fragment_change_password_0".equals(tag)) {
          return new FragmentChangePasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_change_password is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHOOSEUNITSTEP: {
        if ("layout/fragment_choose_unit_step_0".equals(tag)) {
          return new FragmentChooseUnitStepBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_choose_unit_step is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOLLECTIONS: {
        if ("layout/fragment_collections_0".equals(tag)) {
          return new FragmentCollectionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_collections is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMPLETEDREPAIRDETAILSSTEP: {
        if ("layout/fragment_completed_repair_details_step_0".equals(tag)) {
          return new FragmentCompletedRepairDetailsStepBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_completed_repair_details_step is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCREATEDISCUSSION: {
        if ("layout/fragment_create_discussion_0".equals(tag)) {
          return new FragmentCreateDiscussionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_create_discussion is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCREATEREQUEST: {
        if ("layout/fragment_create_request_0".equals(tag)) {
          return new FragmentCreateRequestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_create_request is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCREDITCARDDETAILS: {
        if ("layout/fragment_credit_card_details_0".equals(tag)) {
          return new FragmentCreditCardDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_credit_card_details is invalid. Received: " + tag);
      }
      // fragment_dashboard, id 20. It is kept apart from activity_dashboard because the tag test
      // at each case differs.
      case  LAYOUT_FRAGMENTDASHBOARD: {
        if ("layout/fragment_dashboard_0".equals(tag)) {
          return new FragmentDashboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDOCUMENTS: {
        if ("layout/fragment_documents_0".equals(tag)) {
          return new FragmentDocumentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_documents is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEDITPOSTCOMMENT: {
        if ("layout/fragment_edit_post_comment_0".equals(tag)) {
          return new FragmentEditPostCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_post_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEDITREQUESTCOMMENT: {
        if ("layout/fragment_edit_request_comment_0".equals(tag)) {
          return new FragmentEditRequestCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_request_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFEEDBACK: {
        if ("layout/fragment_feedback_0".equals(tag)) {
          return new FragmentFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFINANCIALOVERVIEWDETAILS: {
        if ("layout/fragment_financial_overview_details_0".equals(tag)) {
          return new FragmentFinancialOverviewDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_financial_overview_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFINANCIALS: {
        if ("layout/fragment_financials_0".equals(tag)) {
          return new FragmentFinancialsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_financials is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFORGOTPASSWORD: {
        if ("layout/fragment_forgot_password_0".equals(tag)) {
          return new FragmentForgotPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_forgot_password is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGENERALLEDGERDETAILS: {
        if ("layout/fragment_general_ledger_details_0".equals(tag)) {
          return new FragmentGeneralLedgerDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_general_ledger_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINCOMEVSEXPENDITURE: {
        if ("layout/fragment_income_vs_expenditure_0".equals(tag)) {
          return new FragmentIncomeVsExpenditureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_income_vs_expenditure is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINSURANCECLAIMCOMMENTLIST: {
        if ("layout/fragment_insurance_claim_comment_list_0".equals(tag)) {
          return new FragmentInsuranceClaimCommentListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_insurance_claim_comment_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINSURANCECLAIMDETAILS: {
        if ("layout/fragment_insurance_claim_details_0".equals(tag)) {
          return new FragmentInsuranceClaimDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_insurance_claim_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINSURANCECLAIMDOCUMENTLIST: {
        if ("layout/fragment_insurance_claim_document_list_0".equals(tag)) {
          return new FragmentInsuranceClaimDocumentListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_insurance_claim_document_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINSURANCECLAIMSLIST: {
        if ("layout/fragment_insurance_claims_list_0".equals(tag)) {
          return new FragmentInsuranceClaimsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_insurance_claims_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINSURANCEDETAILS: {
        if ("layout/fragment_insurance_details_0".equals(tag)) {
          return new FragmentInsuranceDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_insurance_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINSURANCELIST: {
        if ("layout/fragment_insurance_list_0".equals(tag)) {
          return new FragmentInsuranceListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_insurance_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINVOICECOMMENTLIST: {
        if ("layout/fragment_invoice_comment_list_0".equals(tag)) {
          return new FragmentInvoiceCommentListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_invoice_comment_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINVOICEDETAILS: {
        if ("layout/fragment_invoice_details_0".equals(tag)) {
          return new FragmentInvoiceDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_invoice_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINVOICELIST: {
        if ("layout/fragment_invoice_list_0".equals(tag)) {
          return new FragmentInvoiceListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_invoice_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINVOICEREJECTREASON: {
        if ("layout/fragment_invoice_reject_reason_0".equals(tag)) {
          return new FragmentInvoiceRejectReasonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_invoice_reject_reason is invalid. Received: " + tag);
      }
      // fragment_login, id 40. Trace: getDataBinder finds 40 in the table, (40 - 1) / 50 = 0
      // selects this method, and the tag "layout/fragment_login_0" passes, so a
      // FragmentLoginBindingImpl is returned.
      case  LAYOUT_FRAGMENTLOGIN: {
        if ("layout/fragment_login_0".equals(tag)) {
          return new FragmentLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMANAGERDETAILS: {
        if ("layout/fragment_manager_details_0".equals(tag)) {
          return new FragmentManagerDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_manager_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMEETINGS: {
        if ("layout/fragment_meetings_0".equals(tag)) {
          return new FragmentMeetingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_meetings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAYMENT: {
        if ("layout/fragment_payment_0".equals(tag)) {
          return new FragmentPaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPOSTDETAILS: {
        if ("layout/fragment_post_details_0".equals(tag)) {
          return new FragmentPostDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_post_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPOSTS: {
        if ("layout/fragment_posts_0".equals(tag)) {
          return new FragmentPostsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_posts is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROBLEMDETAILSSTEP: {
        if ("layout/fragment_problem_details_step_0".equals(tag)) {
          return new FragmentProblemDetailsStepBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_problem_details_step is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROPERTYCHARGES: {
        if ("layout/fragment_property_charges_0".equals(tag)) {
          return new FragmentPropertyChargesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_property_charges is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREPAIRDESCRIPTIONSTEP: {
        if ("layout/fragment_repair_description_step_0".equals(tag)) {
          return new FragmentRepairDescriptionStepBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_repair_description_step is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREPAIRDETAILSSTEP: {
        if ("layout/fragment_repair_details_step_0".equals(tag)) {
          return new FragmentRepairDetailsStepBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_repair_details_step is invalid. Received: " + tag);
      }
      // fragment_request_details, id 50, is the last case this method handles. The next id, 51,
      // belongs to createBindingSecond.
      case  LAYOUT_FRAGMENTREQUESTDETAILS: {
        if ("layout/fragment_request_details_0".equals(tag)) {
          return new FragmentRequestDetailsBindingImpl(component, view);
        }
        // A view inflated from another layout but passed with fragment_request_details's resource
        // id ends here, because the tag names the layout the view really came from.
        throw new IllegalArgumentException("The tag for fragment_request_details is invalid. Received: " + tag);
      }
    }
    // Reached only for an id that has no case above. getDataBinder passes only ids whose bucket is
    // 0, that is 1 to 50, and each of those has a case here.
    return null;
  }

  /**
   * Builds bindings for internal ids 51 to 100, the ids for which (internalId - 1) / 50 == 1. It
   * works like createBindingFirst: one exact tag per case, a new binding on a match,
   * IllegalArgumentException on a mismatch and null for an id with no case. Keeping about 50 cases
   * per method keeps each switch smaller than one switch over all 122 layouts.
   */
  private ViewDataBinding createBindingSecond(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // fragment_request_list, id 51: (51 - 1) / 50 = 1, so it is handled here and not in
      // createBindingFirst.
      case  LAYOUT_FRAGMENTREQUESTLIST: {
        if ("layout/fragment_request_list_0".equals(tag)) {
          return new FragmentRequestListBindingImpl(component, view);
        }
        // Same failure rule as every case: the layout is known, but the root's tag names a
        // different layout, or the tag is not a String.
        throw new IllegalArgumentException("The tag for fragment_request_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSECURECODE: {
        if ("layout/fragment_secure_code_0".equals(tag)) {
          return new FragmentSecureCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_secure_code is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSERVICEDETAILS: {
        if ("layout/fragment_service_details_0".equals(tag)) {
          return new FragmentServiceDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_service_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSIGNUPCHOOSECOMMUNITY: {
        if ("layout/fragment_sign_up_choose_community_0".equals(tag)) {
          return new FragmentSignUpChooseCommunityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sign_up_choose_community is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSIGNUPINITIALSCENE: {
        if ("layout/fragment_sign_up_initial_scene_0".equals(tag)) {
          return new FragmentSignUpInitialSceneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sign_up_initial_scene is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSIGNUPSEARCHSCENE: {
        if ("layout/fragment_sign_up_search_scene_0".equals(tag)) {
          return new FragmentSignUpSearchSceneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sign_up_search_scene is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSINGLECHOICESTEP: {
        if ("layout/fragment_single_choice_step_0".equals(tag)) {
          return new FragmentSingleChoiceStepBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_single_choice_step is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTATEMENTDETAILS: {
        if ("layout/fragment_statement_details_0".equals(tag)) {
          return new FragmentStatementDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_statement_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTATEMENTLIST: {
        if ("layout/fragment_statement_list_0".equals(tag)) {
          return new FragmentStatementListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_statement_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTORESERVICESLIST: {
        if ("layout/fragment_store_services_list_0".equals(tag)) {
          return new FragmentStoreServicesListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_store_services_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTORESERVICESSEARCH: {
        if ("layout/fragment_store_services_search_0".equals(tag)) {
          return new FragmentStoreServicesSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_store_services_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUMMARYSTEP: {
        if ("layout/fragment_summary_step_0".equals(tag)) {
          return new FragmentSummaryStepBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_summary_step is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUPPORTREQUESTLIST: {
        if ("layout/fragment_support_request_list_0".equals(tag)) {
          return new FragmentSupportRequestListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_support_request_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERDETAILSSTEP: {
        if ("layout/fragment_user_details_step_0".equals(tag)) {
          return new FragmentUserDetailsStepBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_details_step is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERPROFILE: {
        if ("layout/fragment_user_profile_0".equals(tag)) {
          return new FragmentUserProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_profile is invalid. Received: " + tag);
      }
      // list_item_accommodation, id 66, is the first list_item_ case: (66 - 1) / 50 = 1.
      case  LAYOUT_LISTITEMACCOMMODATION: {
        if ("layout/list_item_accommodation_0".equals(tag)) {
          return new ListItemAccommodationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_accommodation is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMACCOUNTSPAYABLELEDGERDETAIL: {
        if ("layout/list_item_accounts_payable_ledger_detail_0".equals(tag)) {
          return new ListItemAccountsPayableLedgerDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_accounts_payable_ledger_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMACCOUNTSPAYABLELEDGERTOTAL: {
        if ("layout/list_item_accounts_payable_ledger_total_0".equals(tag)) {
          return new ListItemAccountsPayableLedgerTotalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_accounts_payable_ledger_total is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMANNUALBUDGETCATEGORYTOTAL: {
        if ("layout/list_item_annual_budget_category_total_0".equals(tag)) {
          return new ListItemAnnualBudgetCategoryTotalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_annual_budget_category_total is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMANNUALBUDGETDETAIL: {
        if ("layout/list_item_annual_budget_detail_0".equals(tag)) {
          return new ListItemAnnualBudgetDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_annual_budget_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMATTACHMENT: {
        if ("layout/list_item_attachment_0".equals(tag)) {
          return new ListItemAttachmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_attachment is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMBALANCESHEETSECTIONHEADER: {
        if ("layout/list_item_balance_sheet_section_header_0".equals(tag)) {
          return new ListItemBalanceSheetSectionHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_balance_sheet_section_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMBALANCESHEETSECTIONITEM: {
        if ("layout/list_item_balance_sheet_section_item_0".equals(tag)) {
          return new ListItemBalanceSheetSectionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_balance_sheet_section_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMBALANCESHEETSECTIONTOTAL: {
        if ("layout/list_item_balance_sheet_section_total_0".equals(tag)) {
          return new ListItemBalanceSheetSectionTotalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_balance_sheet_section_total is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMBILLINGEVENT: {
        if ("layout/list_item_billing_event_0".equals(tag)) {
          return new ListItemBillingEventBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_billing_event is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMBOOKINGDETAILS: {
        if ("layout/list_item_booking_details_0".equals(tag)) {
          return new ListItemBookingDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_booking_details is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMCOMMENT: {
        if ("layout/list_item_comment_0".equals(tag)) {
          return new ListItemCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMCOMMUNITY: {
        if ("layout/list_item_community_0".equals(tag)) {
          return new ListItemCommunityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_community is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMDASHBOARDHEADER: {
        if ("layout/list_item_dashboard_header_0".equals(tag)) {
          return new ListItemDashboardHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_dashboard_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMDOCUMENT: {
        if ("layout/list_item_document_0".equals(tag)) {
          return new ListItemDocumentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_document is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMDOCUMENTHEADER: {
        if ("layout/list_item_document_header_0".equals(tag)) {
          return new ListItemDocumentHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_document_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMDRAWERHEADERPROPERTY: {
        if ("layout/list_item_drawer_header_property_0".equals(tag)) {
          return new ListItemDrawerHeaderPropertyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_drawer_header_property is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMDRAWERHEADERSERVICE: {
        if ("layout/list_item_drawer_header_service_0".equals(tag)) {
          return new ListItemDrawerHeaderServiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_drawer_header_service is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMDRAWERNAVIGATION: {
        if ("layout/list_item_drawer_navigation_0".equals(tag)) {
          return new ListItemDrawerNavigationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_drawer_navigation is invalid. Received: " + tag);
      }
      // list_item_empty, id 85. Like every case, it succeeds only with its own tag.
      case  LAYOUT_LISTITEMEMPTY: {
        if ("layout/list_item_empty_0".equals(tag)) {
          return new ListItemEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMEVENT: {
        if ("layout/list_item_event_0".equals(tag)) {
          return new ListItemEventBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_event is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMGENERALLEDGERDETAIL: {
        if ("layout/list_item_general_ledger_detail_0".equals(tag)) {
          return new ListItemGeneralLedgerDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_general_ledger_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMGENERALLEDGERDETAILSTOTALBALANCE: {
        if ("layout/list_item_general_ledger_details_total_balance_0".equals(tag)) {
          return new ListItemGeneralLedgerDetailsTotalBalanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_general_ledger_details_total_balance is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMINCOMEEXPENDITUREDETAILSTOTAL: {
        if ("layout/list_item_income_expenditure_details_total_0".equals(tag)) {
          return new ListItemIncomeExpenditureDetailsTotalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_income_expenditure_details_total is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMINCOMEVSEXPENDITUREDETAIL: {
        if ("layout/list_item_income_vs_expenditure_detail_0".equals(tag)) {
          return new ListItemIncomeVsExpenditureDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_income_vs_expenditure_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMINSURANCE: {
        if ("layout/list_item_insurance_0".equals(tag)) {
          return new ListItemInsuranceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_insurance is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMINSURANCECLAIM: {
        if ("layout/list_item_insurance_claim_0".equals(tag)) {
          return new ListItemInsuranceClaimBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_insurance_claim is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMINSURANCEHEADER: {
        if ("layout/list_item_insurance_header_0".equals(tag)) {
          return new ListItemInsuranceHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_insurance_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMINSUREDITEM: {
        if ("layout/list_item_insured_item_0".equals(tag)) {
          return new ListItemInsuredItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_insured_item is invalid. Received: " + tag);
      }
      // list_item_invoice (id 95) and list_item_invoice_account (id 96) are separate entries with
      // separate tags. Because the tags are compared with equals, neither can match the other even
      // though one name begins with the other.
      case  LAYOUT_LISTITEMINVOICE: {
        if ("layout/list_item_invoice_0".equals(tag)) {
          return new ListItemInvoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_invoice is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMINVOICEACCOUNT: {
        if ("layout/list_item_invoice_account_0".equals(tag)) {
          return new ListItemInvoiceAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_invoice_account is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMINVOICEDOCUMENT: {
        if ("layout/list_item_invoice_document_0".equals(tag)) {
          return new ListItemInvoiceDocumentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_invoice_document is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMLANGUAGE: {
        if ("layout/list_item_language_0".equals(tag)) {
          return new ListItemLanguageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_language is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMLEVYSUMMARY: {
        if ("layout/list_item_levy_summary_0".equals(tag)) {
          return new ListItemLevySummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_levy_summary is invalid. Received: " + tag);
      }
      // list_item_loading_indicator, id 100, is the last case in this group: (100 - 1) / 50 = 1.
      case  LAYOUT_LISTITEMLOADINGINDICATOR: {
        if ("layout/list_item_loading_indicator_0".equals(tag)) {
          return new ListItemLoadingIndicatorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_loading_indicator is invalid. Received: " + tag);
      }
    }
    // Reached only for an id with no case above. With the current table, every id from 51 to 100
    // has one.
    return null;
  }

  /**
   * Builds bindings for internal ids 101 to 122, the ids for which (internalId - 1) / 50 == 2. It
   * uses the same tag-check-then-construct pattern as the other two creators. This group holds 22
   * cases, so it has room for 28 more ids (123 to 150) before a fourth group would be needed.
   */
  private ViewDataBinding createBindingThird(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // list_item_meeting, id 101: (101 - 1) / 50 = 2 sends it to this method.
      case  LAYOUT_LISTITEMMEETING: {
        if ("layout/list_item_meeting_0".equals(tag)) {
          return new ListItemMeetingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_meeting is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMMESSAGE: {
        if ("layout/list_item_message_0".equals(tag)) {
          return new ListItemMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_message is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMPROPERTYCHARGE: {
        if ("layout/list_item_property_charge_0".equals(tag)) {
          return new ListItemPropertyChargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_property_charge is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMRAISECLAIMOPTION: {
        if ("layout/list_item_raise_claim_option_0".equals(tag)) {
          return new ListItemRaiseClaimOptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_raise_claim_option is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMREQUEST: {
        if ("layout/list_item_request_0".equals(tag)) {
          return new ListItemRequestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_request is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMSTATEMENT: {
        if ("layout/list_item_statement_0".equals(tag)) {
          return new ListItemStatementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_statement is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMSTORESERVICEITEMCARDVIEW: {
        if ("layout/list_item_store_service_item_card_view_0".equals(tag)) {
          return new ListItemStoreServiceItemCardViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_store_service_item_card_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMSTORESERVICEITEMLIST: {
        if ("layout/list_item_store_service_item_list_0".equals(tag)) {
          return new ListItemStoreServiceItemListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_store_service_item_list is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMSTORESERVICEROW: {
        if ("layout/list_item_store_service_row_0".equals(tag)) {
          return new ListItemStoreServiceRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_store_service_row is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMSUPPORTREQUEST: {
        if ("layout/list_item_support_request_0".equals(tag)) {
          return new ListItemSupportRequestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_support_request is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMSYSTEMCOMMENT: {
        if ("layout/list_item_system_comment_0".equals(tag)) {
          return new ListItemSystemCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_system_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMTHUMBNAIL: {
        if ("layout/list_item_thumbnail_0".equals(tag)) {
          return new ListItemThumbnailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_thumbnail is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMUNITCOLLECTION: {
        if ("layout/list_item_unit_collection_0".equals(tag)) {
          return new ListItemUnitCollectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_unit_collection is invalid. Received: " + tag);
      }
      // list_load_more, id 114. Its name breaks the list_item_ prefix, but it is handled the same
      // way.
      case  LAYOUT_LISTLOADMORE: {
        if ("layout/list_load_more_0".equals(tag)) {
          return new ListLoadMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_load_more is invalid. Received: " + tag);
      }
      // panel_attachments, id 115, the first of the four panel_ layouts.
      case  LAYOUT_PANELATTACHMENTS: {
        if ("layout/panel_attachments_0".equals(tag)) {
          return new PanelAttachmentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for panel_attachments is invalid. Received: " + tag);
      }
      case  LAYOUT_PANELDRAWERPROPERTIESSECTION: {
        if ("layout/panel_drawer_properties_section_0".equals(tag)) {
          return new PanelDrawerPropertiesSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for panel_drawer_properties_section is invalid. Received: " + tag);
      }
      case  LAYOUT_PANELWALLPOSTFOOTER: {
        if ("layout/panel_wall_post_footer_0".equals(tag)) {
          return new PanelWallPostFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for panel_wall_post_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_PANELWALLPOSTHEADER: {
        if ("layout/panel_wall_post_header_0".equals(tag)) {
          return new PanelWallPostHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for panel_wall_post_header is invalid. Received: " + tag);
      }
      // view_billing_balance, id 119, the first of the four view_ layouts.
      case  LAYOUT_VIEWBILLINGBALANCE: {
        if ("layout/view_billing_balance_0".equals(tag)) {
          return new ViewBillingBalanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_billing_balance is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWINSURANCECLAIMCARD: {
        if ("layout/view_insurance_claim_card_0".equals(tag)) {
          return new ViewInsuranceClaimCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_insurance_claim_card is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWNAVIGATIONDRAWER: {
        if ("layout/view_navigation_drawer_0".equals(tag)) {
          return new ViewNavigationDrawerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_navigation_drawer is invalid. Received: " + tag);
      }
      // view_request_card, id 122: (122 - 1) / 50 = 2. It is the highest id in the table and the
      // last case.
      case  LAYOUT_VIEWREQUESTCARD: {
        if ("layout/view_request_card_0".equals(tag)) {
          return new ViewRequestCardBindingImpl(component, view);
        }
        // Same tag-mismatch failure as every other case, and it is the last case in the table.
        throw new IllegalArgumentException("The tag for view_request_card is invalid. Received: " + tag);
      }
    }
    // Reached only for an id with no case here. Ids 123 to 150 would land in this method and
    // return null, because no case exists for them.
    return null;
  }

  /**
   * Single-root entry point. It looks up the internal id for the resource id, requires a non-null
   * tag on the view and sends the work to the creator for that id's group of 50. The result is a
   * new binding, or null for a layout that is not in the table. It throws RuntimeException for an
   * untagged root of a known layout and IllegalArgumentException when the tag belongs to another
   * layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An absent resource id reads as 0, for example a layout without a binding or a layout id from
    // another module. A 0 skips the rest of the method and returns null.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(internalId > 0) {
      // The tag is read only once the layout is known, so an untagged view of an unknown layout
      // gets null and no exception.
      Object tag = view.getTag();
      if(tag == null) {
        // A missing tag is reported as a plain RuntimeException. A present but wrong tag is
        // reported later by the creator as IllegalArgumentException. The two cases can be told
        // apart by the exception type.
        throw new RuntimeException("view must have a tag");
      }
      // Integer division puts ids into groups of 50: ids 1–50 give 0, 51–100 give 1 and 101–122
      // give 2. Subtracting 1 first keeps id 50 in group 0. Without it, 50 / 50 = 1 would send id
      // 50 to createBindingSecond, which has no case for it and would return null.
      switch((internalId - 1) / 50) {
        case 0: {
          return createBindingFirst(component, view, internalId, tag);
        }
        case 1: {
          return createBindingSecond(component, view, internalId, tag);
        }
        case 2: {
          return createBindingThird(component, view, internalId, tag);
        }
      }
    }
    // Reached for unknown layouts, and for any group value other than 0, 1 or 2.
    return null;
  }

  /**
   * Overload for a layout whose root is several views. Only the first view's tag is checked. No
   * layout in this table has a case that builds a binding from several roots.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the table is read, so views[0] below is always in
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload: 0 means the layout is unknown, and the method skips
    // straight to returning null.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(internalId > 0) {
          // Only the first root's tag is read. Later views in the array are not checked, and a
          // null element after index 0 is never touched.
          Object tag = views[0].getTag();
          if(tag == null) {
              // The same precondition as the single-view path: a known layout whose first root has
              // no tag throws.
              throw new RuntimeException("view must have a tag");
          }
    }
    // Every call that gets this far returns null, whether or not the layout is known. After the
    // tag check, this method builds no binding for any input.
    return null;
  }

  /**
   * Reverse lookup from a tag such as "layout/fragment_login_0" to its R.layout id. A null tag or
   * a tag missing from the map gives 0, the same "not found" value the SparseIntArray uses. The
   * result can be passed back to getDataBinder, which turns it into the table's internal id, for
   * example 40 for fragment_login.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered with 0 directly instead of being passed to HashMap.get.
    if (tag == null) {
      return 0;
    }
    // The first read of sKeys initialises InnerLayoutIdLookup, so its 122 puts run on the first
    // getLayoutId call. In the shown code, nothing else reads sKeys. Callers that only use
    // getDataBinder never fill this map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The explicit null check avoids auto-unboxing a null Integer, which would throw
    // NullPointerException for an unknown tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * The bindings of this app address their variables by number only, so there are no names to
   * report.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  /**
   * Builds a fresh list on every call, holding one newly created base-adapters mapper from the
   * data binding library. Nothing is cached, so each call returns a distinct list and a distinct
   * mapper instance.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single add below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the tag-to-resource-id map. As a separate nested class, its static block runs the
   * first time sKeys is read, not when the outer class is initialised. This keeps the 122 string
   * entries out of memory for code paths that never call getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag literals the creator methods compare against, and values are R.layout
     * ids. Changing a tag here without changing the matching case, or the reverse, breaks the
     * round trip from getLayoutId to getDataBinder for that layout. The 122 is only a starting
     * capacity.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(122);

    static {
      // Each key ends in "_0", the same suffix the matching case in the creator methods tests for.
      // The value is the same R.layout id used as the key in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/activity_base_drawer_0", com.pelnorio.MyCommunity.PearlIsland.R.layout.activity_base_drawer);
      sKeys.put("layout/activity_dashboard_0", com.pelnorio.MyCommunity.PearlIsland.R.layout.activity_dashboard);
      sKeys.put("layout/activity_manager_connect_0", com.pelnorio.MyCommunity.PearlIsland.R.layout.activity_manager_connect);
      sKeys.put("layout/fragment_accommodation_rating_0", com.pelnorio.MyCommunity.PearlIsland.R.layout.fragment_accommodation_rating);
      sKeys.put("layout/fragment_accounts_payable_details_0", com.pelnorio.MyCommunity.PearlIsland.R.layout.fragment_accounts_payable_details);
      sKeys.put("layout/fragment_annual_budget_0", com.pelnorio.MyCommunity.PearlIsland.R.layout.fragment_annual_budget);
      sKeys.put("layout/fragment_attachments_list_0", com.pelnorio.MyCommunity.PearlIsland.R.layout.fragment_attachments_list);
      sKeys.put("layout/fragment_balance_sheet_details_0", com.pelnorio.MyCommunity.PearlIsland.R.layout.fragment_balance_sheet_details);
      sKeys.put("layout/fragment_billing_address_0", com.pelnorio.MyCommunity.PearlIsland.R.layout.fragment_billing_address);
      sKeys.put("layout/fragment_billing_event_list_0", com.pelnorio.MyCommunity.PearlIsland.R.layout.fragment_billing_event_list);
      sKeys.put("layout/fragment_buy_a_service_0", com.pelnorio.MyCommunity.PearlIsland.R.layout.fragment_buy_a_service);
      sKeys.put("layout/fragment_change_language_0", com.pelnorio.MyCommunity.PearlIsland.R.layout.fragment_change_language);
      sKeys.put("layout/fragment_change_password_0", com.pelnorio.MyCommunity.PearlIsland.R.layout.fragment_change_password);
      sKeys.put("layout/fragment_choose_unit_step_0", com.pelnorio.MyCommunity.PearlIsland.R.layout.fragment_choose_unit_step);
      sKeys.put("layout/fragment_collections_0", com.pelnorio.MyCommunity.PearlIsland.R.layout.fragment_collections);
      sKeys.put("layout/fragment_completed_repair_details_step_0", com.pelnorio.MyCommunity.PearlIsland.R.layout.fragment_completed_repair_details_step);
      sKeys.put("layout/fragment_create_discussion_0", com.pelnorio.MyCommunity.PearlIsland.R.layout.fragment_create_discussion);
      sKeys.put("layout/fragment_create_request_0", com.pelnorio.MyCommunity.PearlIsland.R.layout.fragment_create_request);
      sKeys.put("layout/fragment_credit_card_details_0", com.pelnorio.MyCommunity.PearlIsland.R.layout.fragment_credit_card_details);
      // fragment_dashboard and activity_dashboard have separate keys and separate resource ids, so
      // each tag resolves only to its own layout.
      sKeys.put("layout/fragment_dashboard_0", com.pelnorio.MyCommunity.PearlIsland.R.layout.fragment_dashboard);
      sKeys.put("layout/fragment_documents_0", com.pelnorio.MyCommunity.PearlIsland.R.layout.fragment_documents);
      sKeys.put("layout/fragment_edit_post_comment_0", com.pelnorio.MyCommunity.PearlIsland.R.layout.fragment_edit_post_comment);
      sKeys.put("layout/fragment_edit_request_comment_0", com.pelnorio.MyCommunity.PearlIsland.R.layout.fragment_edit_request_comment);
      sKeys.put("layout/fragment_feedback_0", com.pelnorio.MyCommunity.PearlIsland.R.layout.fragment_feedback);
      sKeys.put("layout/fragment_financial_overview_details_0", com.pelnorio.MyCommunity.PearlIsland.R.layout.fragment_financial_overview_details);
      sKeys.put("layout/fragment_financials_0", com.pelnorio.MyCommunity.PearlIsland.R.layout.fragment_financials);
      sKeys.put("layout/fragment_forgot_password_0", com.pelnorio.MyCommunity.PearlIsland.R.layout.fragment_forgot_password);
      sKeys.put("layout/fragment_general_ledger_details_0", com.pelnorio.MyCommunity.PearlIsland.R.layout.fragment_general_ledger_details);
      sKeys.put("layout/fragment_income_vs_expenditure_0", com.pelnorio.MyCommunity.PearlIsland.R.layout.fragment_income_vs_expenditure);
      sKeys.put("layout/fragment_insurance_claim_comment_list_0", com.pelnorio.MyCommunity.PearlIsland.R.layout.fragment_insurance_claim_comment_list);
      sKeys.put("layout/fragment_insurance_claim_details_0", com.pelnorio.MyCommunity.PearlIsland.R.layout.fragment_insurance_claim_details);
      sKeys.put("layout/fragment_insurance_claim_document_list_0", com.pelnorio.MyCommunity.PearlIsland.R.layout.fragment_insurance_claim_document_list);
      sKeys.put("layout/fragment_insurance_claims_list_0", com.pelnorio.MyCommunity.PearlIsland.R.layout.fragment_insurance_claims_list);
      sKeys.put("layout/fragment_insurance_details_0", com.pelnorio.MyCommunity.PearlIsland.R.layout.fragment_insurance_details);
      sKeys.put("layout/fragment_insurance_list_0", com.pelnorio.MyCommunity.PearlIsland.R.layout.fragment_insurance_list);
      sKeys.put("layout/fragment_invoice_comment_list_0", com.pelnorio.MyCommunity.PearlIsland.R.layout.fragment_invoice_comment_list);
      sKeys.put("layout/fragment_invoice_details_0", com.pelnorio.MyCommunity.PearlIsland.R.layout.fragment_invoice_details);
      sKeys.put("layout/fragment_invoice_list_0", com.pelnorio.MyCommunity.PearlIsland.R.layout.fragment_invoice_list);
      sKeys.put("layout/fragment_invoice_reject_reason_0", com.pelnorio.MyCommunity.PearlIsland.R.layout.fragment_invoice_reject_reason);
      sKeys.put("layout/fragment_login_0", com.pelnorio.MyCommunity.PearlIsland.R.layout.fragment_login);
      sKeys.put("layout/fragment_manager_details_0", com.pelnorio.MyCommunity.PearlIsland.R.layout.fragment_manager_details);
      sKeys.put("layout/fragment_meetings_0", com.pelnorio.MyCommunity.PearlIsland.R.layout.fragment_meetings);
      sKeys.put("layout/fragment_payment_0", com.pelnorio.MyCommunity.PearlIsland.R.layout.fragment_payment);
      sKeys.put("layout/fragment_post_details_0", com.pelnorio.MyCommunity.PearlIsland.R.layout.fragment_post_details);
      sKeys.put("layout/fragment_posts_0", com.pelnorio.MyCommunity.PearlIsland.R.layout.fragment_posts);
      sKeys.put("layout/fragment_problem_details_step_0", com.pelnorio.MyCommunity.PearlIsland.R.layout.fragment_problem_details_step);
      sKeys.put("layout/fragment_property_charges_0", com.pelnorio.MyCommunity.PearlIsland.R.layout.fragment_property_charges);
      sKeys.put("layout/fragment_repair_description_step_0", com.pelnorio.MyCommunity.PearlIsland.R.layout.fragment_repair_description_step);
      sKeys.put("layout/fragment_repair_details_step_0", com.pelnorio.MyCommunity.PearlIsland.R.layout.fragment_repair_details_step);
      // fragment_request_details, the last layout of the first creator group. The string map has
      // no groups: every tag is looked up directly, in constant expected time.
      sKeys.put("layout/fragment_request_details_0", com.pelnorio.MyCommunity.PearlIsland.R.layout.fragment_request_details);
      sKeys.put("layout/fragment_request_list_0", com.pelnorio.MyCommunity.PearlIsland.R.layout.fragment_request_list);
      sKeys.put("layout/fragment_secure_code_0", com.pelnorio.MyCommunity.PearlIsland.R.layout.fragment_secure_code);
      sKeys.put("layout/fragment_service_details_0", com.pelnorio.MyCommunity.PearlIsland.R.layout.fragment_service_details);
      sKeys.put("layout/fragment_sign_up_choose_community_0", com.pelnorio.MyCommunity.PearlIsland.R.layout.fragment_sign_up_choose_community);
      sKeys.put("layout/fragment_sign_up_initial_scene_0", com.pelnorio.MyCommunity.PearlIsland.R.layout.fragment_sign_up_initial_scene);
      sKeys.put("layout/fragment_sign_up_search_scene_0", com.pelnorio.MyCommunity.PearlIsland.R.layout.fragment_sign_up_search_scene);
      sKeys.put("layout/fragment_single_choice_step_0", com.pelnorio.MyCommunity.PearlIsland.R.layout.fragment_single_choice_step);
      sKeys.put("layout/fragment_statement_details_0", com.pelnorio.MyCommunity.PearlIsland.R.layout.fragment_statement_details);
      sKeys.put("layout/fragment_statement_list_0", com.pelnorio.MyCommunity.PearlIsland.R.layout.fragment_statement_list);
      sKeys.put("layout/fragment_store_services_list_0", com.pelnorio.MyCommunity.PearlIsland.R.layout.fragment_store_services_list);
      sKeys.put("layout/fragment_store_services_search_0", com.pelnorio.MyCommunity.PearlIsland.R.layout.fragment_store_services_search);
      sKeys.put("layout/fragment_summary_step_0", com.pelnorio.MyCommunity.PearlIsland.R.layout.fragment_summary_step);
      sKeys.put("layout/fragment_support_request_list_0", com.pelnorio.MyCommunity.PearlIsland.R.layout.fragment_support_request_list);
      sKeys.put("layout/fragment_user_details_step_0", com.pelnorio.MyCommunity.PearlIsland.R.layout.fragment_user_details_step);
      sKeys.put("layout/fragment_user_profile_0", com.pelnorio.MyCommunity.PearlIsland.R.layout.fragment_user_profile);
      sKeys.put("layout/list_item_accommodation_0", com.pelnorio.MyCommunity.PearlIsland.R.layout.list_item_accommodation);
      sKeys.put("layout/list_item_accounts_payable_ledger_detail_0", com.pelnorio.MyCommunity.PearlIsland.R.layout.list_item_accounts_payable_ledger_detail);
      sKeys.put("layout/list_item_accounts_payable_ledger_total_0", com.pelnorio.MyCommunity.PearlIsland.R.layout.list_item_accounts_payable_ledger_total);
      sKeys.put("layout/list_item_annual_budget_category_total_0", com.pelnorio.MyCommunity.PearlIsland.R.layout.list_item_annual_budget_category_total);
      sKeys.put("layout/list_item_annual_budget_detail_0", com.pelnorio.MyCommunity.PearlIsland.R.layout.list_item_annual_budget_detail);
      sKeys.put("layout/list_item_attachment_0", com.pelnorio.MyCommunity.PearlIsland.R.layout.list_item_attachment);
      sKeys.put("layout/list_item_balance_sheet_section_header_0", com.pelnorio.MyCommunity.PearlIsland.R.layout.list_item_balance_sheet_section_header);
      sKeys.put("layout/list_item_balance_sheet_section_item_0", com.pelnorio.MyCommunity.PearlIsland.R.layout.list_item_balance_sheet_section_item);
      sKeys.put("layout/list_item_balance_sheet_section_total_0", com.pelnorio.MyCommunity.PearlIsland.R.layout.list_item_balance_sheet_section_total);
      sKeys.put("layout/list_item_billing_event_0", com.pelnorio.MyCommunity.PearlIsland.R.layout.list_item_billing_event);
      sKeys.put("layout/list_item_booking_details_0", com.pelnorio.MyCommunity.PearlIsland.R.layout.list_item_booking_details);
      sKeys.put("layout/list_item_comment_0", com.pelnorio.MyCommunity.PearlIsland.R.layout.list_item_comment);
      sKeys.put("layout/list_item_community_0", com.pelnorio.MyCommunity.PearlIsland.R.layout.list_item_community);
      sKeys.put("layout/list_item_dashboard_header_0", com.pelnorio.MyCommunity.PearlIsland.R.layout.list_item_dashboard_header);
      sKeys.put("layout/list_item_document_0", com.pelnorio.MyCommunity.PearlIsland.R.layout.list_item_document);
      sKeys.put("layout/list_item_document_header_0", com.pelnorio.MyCommunity.PearlIsland.R.layout.list_item_document_header);
      sKeys.put("layout/list_item_drawer_header_property_0", com.pelnorio.MyCommunity.PearlIsland.R.layout.list_item_drawer_header_property);
      sKeys.put("layout/list_item_drawer_header_service_0", com.pelnorio.MyCommunity.PearlIsland.R.layout.list_item_drawer_header_service);
      sKeys.put("layout/list_item_drawer_navigation_0", com.pelnorio.MyCommunity.PearlIsland.R.layout.list_item_drawer_navigation);
      sKeys.put("layout/list_item_empty_0", com.pelnorio.MyCommunity.PearlIsland.R.layout.list_item_empty);
      sKeys.put("layout/list_item_event_0", com.pelnorio.MyCommunity.PearlIsland.R.layout.list_item_event);
      sKeys.put("layout/list_item_general_ledger_detail_0", com.pelnorio.MyCommunity.PearlIsland.R.layout.list_item_general_ledger_detail);
      sKeys.put("layout/list_item_general_ledger_details_total_balance_0", com.pelnorio.MyCommunity.PearlIsland.R.layout.list_item_general_ledger_details_total_balance);
      sKeys.put("layout/list_item_income_expenditure_details_total_0", com.pelnorio.MyCommunity.PearlIsland.R.layout.list_item_income_expenditure_details_total);
      sKeys.put("layout/list_item_income_vs_expenditure_detail_0", com.pelnorio.MyCommunity.PearlIsland.R.layout.list_item_income_vs_expenditure_detail);
      sKeys.put("layout/list_item_insurance_0", com.pelnorio.MyCommunity.PearlIsland.R.layout.list_item_insurance);
      sKeys.put("layout/list_item_insurance_claim_0", com.pelnorio.MyCommunity.PearlIsland.R.layout.list_item_insurance_claim);
      sKeys.put("layout/list_item_insurance_header_0", com.pelnorio.MyCommunity.PearlIsland.R.layout.list_item_insurance_header);
      sKeys.put("layout/list_item_insured_item_0", com.pelnorio.MyCommunity.PearlIsland.R.layout.list_item_insured_item);
      // The keys for list_item_invoice and list_item_invoice_account differ only by a suffix.
      // HashMap matches whole strings, so each tag resolves only to its own layout.
      sKeys.put("layout/list_item_invoice_0", com.pelnorio.MyCommunity.PearlIsland.R.layout.list_item_invoice);
      sKeys.put("layout/list_item_invoice_account_0", com.pelnorio.MyCommunity.PearlIsland.R.layout.list_item_invoice_account);
      sKeys.put("layout/list_item_invoice_document_0", com.pelnorio.MyCommunity.PearlIsland.R.layout.list_item_invoice_document);
      sKeys.put("layout/list_item_language_0", com.pelnorio.MyCommunity.PearlIsland.R.layout.list_item_language);
      sKeys.put("layout/list_item_levy_summary_0", com.pelnorio.MyCommunity.PearlIsland.R.layout.list_item_levy_summary);
      sKeys.put("layout/list_item_loading_indicator_0", com.pelnorio.MyCommunity.PearlIsland.R.layout.list_item_loading_indicator);
      sKeys.put("layout/list_item_meeting_0", com.pelnorio.MyCommunity.PearlIsland.R.layout.list_item_meeting);
      sKeys.put("layout/list_item_message_0", com.pelnorio.MyCommunity.PearlIsland.R.layout.list_item_message);
      sKeys.put("layout/list_item_property_charge_0", com.pelnorio.MyCommunity.PearlIsland.R.layout.list_item_property_charge);
      sKeys.put("layout/list_item_raise_claim_option_0", com.pelnorio.MyCommunity.PearlIsland.R.layout.list_item_raise_claim_option);
      sKeys.put("layout/list_item_request_0", com.pelnorio.MyCommunity.PearlIsland.R.layout.list_item_request);
      sKeys.put("layout/list_item_statement_0", com.pelnorio.MyCommunity.PearlIsland.R.layout.list_item_statement);
      sKeys.put("layout/list_item_store_service_item_card_view_0", com.pelnorio.MyCommunity.PearlIsland.R.layout.list_item_store_service_item_card_view);
      sKeys.put("layout/list_item_store_service_item_list_0", com.pelnorio.MyCommunity.PearlIsland.R.layout.list_item_store_service_item_list);
      sKeys.put("layout/list_item_store_service_row_0", com.pelnorio.MyCommunity.PearlIsland.R.layout.list_item_store_service_row);
      sKeys.put("layout/list_item_support_request_0", com.pelnorio.MyCommunity.PearlIsland.R.layout.list_item_support_request);
      sKeys.put("layout/list_item_system_comment_0", com.pelnorio.MyCommunity.PearlIsland.R.layout.list_item_system_comment);
      sKeys.put("layout/list_item_thumbnail_0", com.pelnorio.MyCommunity.PearlIsland.R.layout.list_item_thumbnail);
      sKeys.put("layout/list_item_unit_collection_0", com.pelnorio.MyCommunity.PearlIsland.R.layout.list_item_unit_collection);
      sKeys.put("layout/list_load_more_0", com.pelnorio.MyCommunity.PearlIsland.R.layout.list_load_more);
      sKeys.put("layout/panel_attachments_0", com.pelnorio.MyCommunity.PearlIsland.R.layout.panel_attachments);
      sKeys.put("layout/panel_drawer_properties_section_0", com.pelnorio.MyCommunity.PearlIsland.R.layout.panel_drawer_properties_section);
      sKeys.put("layout/panel_wall_post_footer_0", com.pelnorio.MyCommunity.PearlIsland.R.layout.panel_wall_post_footer);
      sKeys.put("layout/panel_wall_post_header_0", com.pelnorio.MyCommunity.PearlIsland.R.layout.panel_wall_post_header);
      sKeys.put("layout/view_billing_balance_0", com.pelnorio.MyCommunity.PearlIsland.R.layout.view_billing_balance);
      sKeys.put("layout/view_insurance_claim_card_0", com.pelnorio.MyCommunity.PearlIsland.R.layout.view_insurance_claim_card);
      sKeys.put("layout/view_navigation_drawer_0", com.pelnorio.MyCommunity.PearlIsland.R.layout.view_navigation_drawer);
      // Last of the 122 entries. The number of keys equals the number of puts in the outer static
      // block, so every layout known to getDataBinder can also be found through getLayoutId.
      sKeys.put("layout/view_request_card_0", com.pelnorio.MyCommunity.PearlIsland.R.layout.view_request_card);
    }
  }
}
