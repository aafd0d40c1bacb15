/*
 * Maps Android layout resource ids and root-view tag strings to the data-binding classes that wrap
 * inflated views, as an androidx DataBinderMapper. layoutCodes turns a resource id into a dense
 * local code from 1 to 136. getDataBinder then splits that code into groups of fifty and matches
 * the view's tag against exact strings to choose and construct the binding class, throwing when a
 * known layout's tag is missing or unrecognised. getLayoutId goes the other way, from a tag string
 * to a resource id, through the InnerLayoutIdLookup table. Both tables are filled once in static
 * initializers and afterwards only read, so a layout's code, its case label, its tag literals and
 * its table entries must be changed together.
 */
package com.norsazo;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norsazo.databinding.ActivityMainBinding;
import com.norsazo.databinding.AdapterAllColorsFragmentPalleteBinding;
import com.norsazo.databinding.AdapterColorPalleteForInspirationBinding;
import com.norsazo.databinding.AdapterColourHueBarForProductToColorBinding;
import com.norsazo.databinding.AdapterDeliveryOptionsBinding;
import com.norsazo.databinding.AdapterProductsToColorVisualizerBinding;
import com.norsazo.databinding.AdapterShoppingCartBinding;
import com.norsazo.databinding.ChangePasswordLayoutBinding;
import com.norsazo.databinding.CustomListDialogLayoutBinding;
import com.norsazo.databinding.DrawerMainBinding;
import com.norsazo.databinding.FragmentAccountDeleteMessageBinding;
import com.norsazo.databinding.FragmentAddressBinding;
import com.norsazo.databinding.FragmentAllColorForProductsBinding;
import com.norsazo.databinding.FragmentAllColoursVisualizerBaseBinding;
import com.norsazo.databinding.FragmentArticleDetailsBinding2;
import com.norsazo.databinding.FragmentColorDetailPageBinding2;
import com.norsazo.databinding.FragmentColorDetailPageCombinationTabBinding;
import com.norsazo.databinding.FragmentColorDetailPageProductTabBinding;
import com.norsazo.databinding.FragmentColorPickerTabBinding;
import com.norsazo.databinding.FragmentColorPillarBinding;
import com.norsazo.databinding.FragmentColourAccuracyBinding;
import com.norsazo.databinding.FragmentColourSearchBinding;
import com.norsazo.databinding.FragmentDeleteAccountWarningBinding;
import com.norsazo.databinding.FragmentDeleteAccountWarningTabletBinding;
import com.norsazo.databinding.FragmentDeliveryOptionsBinding;
import com.norsazo.databinding.FragmentDisplaySearchResultBinding;
import com.norsazo.databinding.FragmentEmptySearchResultBinding;
import com.norsazo.databinding.FragmentForgotPasswordBinding;
import com.norsazo.databinding.FragmentGoldenQuestionsBinding;
import com.norsazo.databinding.FragmentHomeBinding;
import com.norsazo.databinding.FragmentIdeaDetailsBinding;
import com.norsazo.databinding.FragmentInspirationBinding;
import com.norsazo.databinding.FragmentInspirationColorsBinding;
import com.norsazo.databinding.FragmentInspirationDetailsBinding;
import com.norsazo.databinding.FragmentLoginBinding;
import com.norsazo.databinding.FragmentLoginSuccessfulBinding;
import com.norsazo.databinding.FragmentMyIdeasBinding;
import com.norsazo.databinding.FragmentMyOrdersBinding;
import com.norsazo.databinding.FragmentMyProductBinding;
import com.norsazo.databinding.FragmentNewIdeaBinding;
import com.norsazo.databinding.FragmentNewProjectBinding;
import com.norsazo.databinding.FragmentNewsLetterBottomSheetBinding2;
import com.norsazo.databinding.FragmentOpeningAnimationBinding;
import com.norsazo.databinding.FragmentOrderDetailsBinding;
import com.norsazo.databinding.FragmentOrderSummaryBinding;
import com.norsazo.databinding.FragmentPaintCalculatorBinding;
import com.norsazo.databinding.FragmentPaintEstimateBinding2;
import com.norsazo.databinding.FragmentParentBinding;
import com.norsazo.databinding.FragmentPasswordResetBinding;
import com.norsazo.databinding.FragmentPaymentBinding;
import com.norsazo.databinding.FragmentPaymentConfirmationBinding;
import com.norsazo.databinding.FragmentProductCompareBinding;
import com.norsazo.databinding.FragmentProductDetailsPageBinding;
import com.norsazo.databinding.FragmentProductFilterBinding;
import com.norsazo.databinding.FragmentProductListBinding;
import com.norsazo.databinding.FragmentProductQuantityPaintcalcSectionBinding;
import com.norsazo.databinding.FragmentProductsMainBinding;
import com.norsazo.databinding.FragmentRecentColoursBottomSheetBinding;
import com.norsazo.databinding.FragmentSearchPageBinding;
import com.norsazo.databinding.FragmentSearchStoreBinding;
import com.norsazo.databinding.FragmentShoppingCartBinding;
import com.norsazo.databinding.FragmentSignUpBinding;
import com.norsazo.databinding.FragmentSignUpTermsConsentBinding;
import com.norsazo.databinding.FragmentSplashScreenBinding;
import com.norsazo.databinding.FragmentStoreFilterBinding;
import com.norsazo.databinding.FragmentStoreFinderBinding;
import com.norsazo.databinding.FragmentThirdPartyDetailBinding;
import com.norsazo.databinding.FragmentThirdPartyListBinding;
import com.norsazo.databinding.FragmentTooltipBinding;
import com.norsazo.databinding.FragmentTooltipTabletBinding;
import com.norsazo.databinding.FragmentTrendsColorOfTheYearBinding;
import com.norsazo.databinding.FragmentUserProfileBinding;
import com.norsazo.databinding.FragmentVideoGuideBinding;
import com.norsazo.databinding.FragmentVideoListBinding;
import com.norsazo.databinding.FragmentViewColorAnimateBinding;
import com.norsazo.databinding.FragmentViewImageBinding;
import com.norsazo.databinding.FragmentViewImagesBinding;
import com.norsazo.databinding.FullScreenProgressBarBinding;
import com.norsazo.databinding.ItemColorPillarBinding;
import com.norsazo.databinding.ItemColorPillarTabletBinding;
import com.norsazo.databinding.ItemColourHolderColorsBinding;
import com.norsazo.databinding.ItemInnerChildColorPillarBinding;
import com.norsazo.databinding.ItemInnerChildColorWallBinding;
import com.norsazo.databinding.ItemOrderSummaryBinding;
import com.norsazo.databinding.ItemOrderSummarySubtotalBinding;
import com.norsazo.databinding.ItemProductFilterRowItemBinding;
import com.norsazo.databinding.ItemProductListBinding;
import com.norsazo.databinding.ItemShoppingCartDiscountCodeBinding;
import com.norsazo.databinding.ItemVideoBinding;
import com.norsazo.databinding.ItemVideoGuideBinding;
import com.norsazo.databinding.ItemViewImageBinding;
import com.norsazo.databinding.LayoutAddIdeaItemBinding;
import com.norsazo.databinding.LayoutAddToCartRadioBtnsBinding;
import com.norsazo.databinding.LayoutAlertAddToCartBinding;
import com.norsazo.databinding.LayoutAlertAddToCartTabletBinding;
import com.norsazo.databinding.LayoutAlertDialogDeleteIdeasBinding2;
import com.norsazo.databinding.LayoutAlertDialogDeleteIdeasTabletBinding;
import com.norsazo.databinding.LayoutAllColorsBinding;
import com.norsazo.databinding.LayoutBottomSheetBinding;
import com.norsazo.databinding.LayoutBottomSheetColourcollectionBinding;
import com.norsazo.databinding.LayoutCheckoutContentAddToCartBinding;
import com.norsazo.databinding.LayoutColorHomeBinding;
import com.norsazo.databinding.LayoutColourHolderComponentBinding;
import com.norsazo.databinding.LayoutEmptyOrdersBinding;
import com.norsazo.databinding.LayoutEnterIdeaBinding;
import com.norsazo.databinding.LayoutHeightWidthBinding;
import com.norsazo.databinding.LayoutIdeaItemBinding;
import com.norsazo.databinding.LayoutItemBottomSheetBinding;
import com.norsazo.databinding.LayoutMakeANoteBinding;
import com.norsazo.databinding.LayoutMakeANoteTabletBinding;
import com.norsazo.databinding.LayoutMyColorsBinding;
import com.norsazo.databinding.LayoutNavDrawerBottomBinding;
import com.norsazo.databinding.LayoutNavDrawerVideoGuideBinding;
import com.norsazo.databinding.LayoutPackSizeBinding;
import com.norsazo.databinding.LayoutPageUnderDevelopmentBinding;
import com.norsazo.databinding.LayoutPageVisualizerBinding;
import com.norsazo.databinding.LayoutPaintEstimateInfoBinding;
import com.norsazo.databinding.LayoutRadiobuttonOptionsBinding;
import com.norsazo.databinding.LayoutRecentlyViewedItemIndividualTempBinding;
import com.norsazo.databinding.LayoutRecentlyViewedMutlipleElementItemBinding;
import com.norsazo.databinding.LayoutTotalAreaBinding;
import com.norsazo.databinding.NewsLetterLayoutBinding;
import com.norsazo.databinding.OrderGroupLayoutBinding;
import com.norsazo.databinding.PersonalDetailsCardBinding;
import com.norsazo.databinding.ProductColorSectionProductDetailPageBinding;
import com.norsazo.databinding.ProductCompareButtonBinding;
import com.norsazo.databinding.ProductCompareCardBinding;
import com.norsazo.databinding.ProductDescriptonProductDetailsPageSectionBinding;
import com.norsazo.databinding.ProductDetailPageIdeasShareSectionBinding;
import com.norsazo.databinding.ProductDetailsPageHazardDetailsBinding;
import com.norsazo.databinding.ProductDetailsPageMarketSectionLayoutBinding;
import com.norsazo.databinding.ProductDetailsPageOtherDescBinding;
import com.norsazo.databinding.ProductDetailsPageOtherDescriptionSectionBinding;
import com.norsazo.databinding.ProductDetailsPagePriceLayoutBinding;
import com.norsazo.databinding.ProductDetailsPageProductInfoSectionBinding;
import com.norsazo.databinding.ProductDetailsPageSizeSectionLayoutBinding;
import com.norsazo.databinding.ProductDetailsPageSpecialSectionParentBinding;
import com.norsazo.databinding.ProductHazardDetailsProductDetailsPageSectionBinding;
import com.norsazo.databinding.ProductImageNameLayoutBinding;
import com.norsazo.databinding.ProductTypeHeaderBinding;
import com.norsazo.databinding.SignupPasswordHintBinding;
import com.norsazo.databinding.SpecialSectionRowLayoutBinding;
import com.norsazo.de.dulux.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every method reads only the two static tables or builds new objects, so
 * separate instances of this mapper behave identically. Calls flow from getDataBinder into either
 * its own inline switches (codes 1 to 100) or getThirdGroupDataBinder (codes 101 upwards), while
 * getLayoutId and collectDependencies stand apart.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes run from 1 to 136 with no gaps, in the same order as the layout names. Code 0 is
   * left unused on purpose: SparseIntArray.get answers 0 for a missing key, and getDataBinder
   * treats only codes above 0 as known layouts, so a layout given code 0 would never be bound.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  /**
   * Each code is private, so its only uses are as a value in layoutCodes and as a case label in
   * the switches below; changing a number here moves the layout to whichever group (code - 1) / 50
   * now gives.
   */
  private static final int LAYOUT_ADAPTERALLCOLORSFRAGMENTPALLETE = 2;

  private static final int LAYOUT_ADAPTERCOLORPALLETEFORINSPIRATION = 3;

  private static final int LAYOUT_ADAPTERCOLOURHUEBARFORPRODUCTTOCOLOR = 4;

  private static final int LAYOUT_ADAPTERDELIVERYOPTIONS = 5;

  private static final int LAYOUT_ADAPTERPRODUCTSTOCOLORVISUALIZER = 6;

  private static final int LAYOUT_ADAPTERSHOPPINGCART = 7;

  /**
   * Codes 1 to 10 cover the activity, adapter, dialog and drawer layouts; all of them sit in the
   * first group handled inline by getDataBinder.
   */
  private static final int LAYOUT_CHANGEPASSWORDLAYOUT = 8;

  private static final int LAYOUT_CUSTOMLISTDIALOGLAYOUT = 9;

  private static final int LAYOUT_DRAWERMAIN = 10;

  private static final int LAYOUT_FRAGMENTACCOUNTDELETEMESSAGE = 11;

  private static final int LAYOUT_FRAGMENTADDRESS = 12;

  private static final int LAYOUT_FRAGMENTALLCOLORFORPRODUCTS = 13;

  private static final int LAYOUT_FRAGMENTALLCOLOURSVISUALIZERBASE = 14;

  private static final int LAYOUT_FRAGMENTARTICLEDETAILS = 15;

  private static final int LAYOUT_FRAGMENTCOLORDETAILPAGE = 16;

  private static final int LAYOUT_FRAGMENTCOLORDETAILPAGECOMBINATIONTAB = 17;

  private static final int LAYOUT_FRAGMENTCOLORDETAILPAGEPRODUCTTAB = 18;

  private static final int LAYOUT_FRAGMENTCOLORPICKERTAB = 19;

  private static final int LAYOUT_FRAGMENTCOLORPILLAR = 20;

  private static final int LAYOUT_FRAGMENTCOLOURACCURACY = 21;

  private static final int LAYOUT_FRAGMENTCOLOURSEARCH = 22;

  /**
   * Code 23 belongs to one of six layouts with a second, sw600dp tag form; its case builds a
   * different binding class for each of the two tags while sharing this single code.
   */
  private static final int LAYOUT_FRAGMENTDELETEACCOUNTWARNING = 23;

  private static final int LAYOUT_FRAGMENTDELIVERYOPTIONS = 24;

  private static final int LAYOUT_FRAGMENTDISPLAYSEARCHRESULT = 25;

  private static final int LAYOUT_FRAGMENTEMPTYSEARCHRESULT = 26;

  private static final int LAYOUT_FRAGMENTFORGOTPASSWORD = 27;

  private static final int LAYOUT_FRAGMENTGOLDENQUESTIONS = 28;

  /**
   * Code 29 is used as a worked example below: R.layout.fragment_home maps to 29, and (29 - 1) /
   * 50 = 0 sends it to the first group.
   */
  private static final int LAYOUT_FRAGMENTHOME = 29;

  private static final int LAYOUT_FRAGMENTIDEADETAILS = 30;

  private static final int LAYOUT_FRAGMENTINSPIRATION = 31;

  private static final int LAYOUT_FRAGMENTINSPIRATIONCOLORS = 32;

  private static final int LAYOUT_FRAGMENTINSPIRATIONDETAILS = 33;

  private static final int LAYOUT_FRAGMENTLOGIN = 34;

  private static final int LAYOUT_FRAGMENTLOGINSUCCESSFUL = 35;

  private static final int LAYOUT_FRAGMENTMYIDEAS = 36;

  private static final int LAYOUT_FRAGMENTMYORDERS = 37;

  private static final int LAYOUT_FRAGMENTMYPRODUCT = 38;

  private static final int LAYOUT_FRAGMENTNEWIDEA = 39;

  private static final int LAYOUT_FRAGMENTNEWPROJECT = 40;

  private static final int LAYOUT_FRAGMENTNEWSLETTERBOTTOMSHEET = 41;

  private static final int LAYOUT_FRAGMENTOPENINGANIMATION = 42;

  private static final int LAYOUT_FRAGMENTORDERDETAILS = 43;

  private static final int LAYOUT_FRAGMENTORDERSUMMARY = 44;

  private static final int LAYOUT_FRAGMENTPAINTCALCULATOR = 45;

  private static final int LAYOUT_FRAGMENTPAINTESTIMATE = 46;

  private static final int LAYOUT_FRAGMENTPARENT = 47;

  private static final int LAYOUT_FRAGMENTPASSWORDRESET = 48;

  private static final int LAYOUT_FRAGMENTPAYMENT = 49;

  /**
   * Code 50 is the last of the first group, since (50 - 1) / 50 = 0; code 51 on the next line
   * already gives 1.
   */
  private static final int LAYOUT_FRAGMENTPAYMENTCONFIRMATION = 50;

  /**
   * (51 - 1) / 50 = 1, so code 51 opens the second group and is matched in case 1 of
   * getDataBinder.
   */
  private static final int LAYOUT_FRAGMENTPRODUCTCOMPARE = 51;

  private static final int LAYOUT_FRAGMENTPRODUCTDETAILSPAGE = 52;

  private static final int LAYOUT_FRAGMENTPRODUCTFILTER = 53;

  private static final int LAYOUT_FRAGMENTPRODUCTLIST = 54;

  private static final int LAYOUT_FRAGMENTPRODUCTQUANTITYPAINTCALCSECTION = 55;

  private static final int LAYOUT_FRAGMENTPRODUCTSMAIN = 56;

  private static final int LAYOUT_FRAGMENTRECENTCOLOURSBOTTOMSHEET = 57;

  private static final int LAYOUT_FRAGMENTSEARCHPAGE = 58;

  private static final int LAYOUT_FRAGMENTSEARCHSTORE = 59;

  private static final int LAYOUT_FRAGMENTSHOPPINGCART = 60;

  private static final int LAYOUT_FRAGMENTSIGNUP = 61;

  private static final int LAYOUT_FRAGMENTSIGNUPTERMSCONSENT = 62;

  private static final int LAYOUT_FRAGMENTSPLASHSCREEN = 63;

  private static final int LAYOUT_FRAGMENTSTOREFILTER = 64;

  private static final int LAYOUT_FRAGMENTSTOREFINDER = 65;

  private static final int LAYOUT_FRAGMENTTHIRDPARTYDETAIL = 66;

  private static final int LAYOUT_FRAGMENTTHIRDPARTYLIST = 67;

  /**
   * Code 68 is another of the six layouts with a sw600dp tag form; both tags resolve to this same
   * code.
   */
  private static final int LAYOUT_FRAGMENTTOOLTIP = 68;

  private static final int LAYOUT_FRAGMENTTRENDSCOLOROFTHEYEAR = 69;

  private static final int LAYOUT_FRAGMENTUSERPROFILE = 70;

  private static final int LAYOUT_FRAGMENTVIDEOGUIDE = 71;

  private static final int LAYOUT_FRAGMENTVIDEOLIST = 72;

  private static final int LAYOUT_FRAGMENTVIEWCOLORANIMATE = 73;

  private static final int LAYOUT_FRAGMENTVIEWIMAGE = 74;

  private static final int LAYOUT_FRAGMENTVIEWIMAGES = 75;

  private static final int LAYOUT_FULLSCREENPROGRESSBAR = 76;

  /**
   * Code 77 also has a sw600dp tag form, which selects a separate tablet binding class in its
   * case.
   */
  private static final int LAYOUT_ITEMCOLORPILLAR = 77;

  private static final int LAYOUT_ITEMCOLOURHOLDERCOLORS = 78;

  private static final int LAYOUT_ITEMINNERCHILDCOLORPILLAR = 79;

  private static final int LAYOUT_ITEMINNERCHILDCOLORWALL = 80;

  private static final int LAYOUT_ITEMORDERSUMMARY = 81;

  private static final int LAYOUT_ITEMORDERSUMMARYSUBTOTAL = 82;

  private static final int LAYOUT_ITEMPRODUCTFILTERROWITEM = 83;

  /**
   * Code 84 is the worked example for the second group: (84 - 1) / 50 = 1.
   */
  private static final int LAYOUT_ITEMPRODUCTLIST = 84;

  private static final int LAYOUT_ITEMSHOPPINGCARTDISCOUNTCODE = 85;

  private static final int LAYOUT_ITEMVIDEO = 86;

  private static final int LAYOUT_ITEMVIDEOGUIDE = 87;

  private static final int LAYOUT_ITEMVIEWIMAGE = 88;

  private static final int LAYOUT_LAYOUTADDIDEAITEM = 89;

  private static final int LAYOUT_LAYOUTADDTOCARTRADIOBTNS = 90;

  /**
   * Codes 91 and 92 both have sw600dp tag forms; for 92 the tablet tag is tested before the plain
   * one, which makes no difference because the two strings can never both equal the same tag.
   */
  private static final int LAYOUT_LAYOUTALERTADDTOCART = 91;

  private static final int LAYOUT_LAYOUTALERTDIALOGDELETEIDEAS = 92;

  private static final int LAYOUT_LAYOUTALLCOLORS = 93;

  private static final int LAYOUT_LAYOUTBOTTOMSHEET = 94;

  private static final int LAYOUT_LAYOUTBOTTOMSHEETCOLOURCOLLECTION = 95;

  private static final int LAYOUT_LAYOUTCHECKOUTCONTENTADDTOCART = 96;

  private static final int LAYOUT_LAYOUTCOLORHOME = 97;

  private static final int LAYOUT_LAYOUTCOLOURHOLDERCOMPONENT = 98;

  private static final int LAYOUT_LAYOUTEMPTYORDERS = 99;

  /**
   * (100 - 1) / 50 = 1, so code 100 is the last one handled inline in case 1; the next code
   * crosses into the third group.
   */
  private static final int LAYOUT_LAYOUTENTERIDEA = 100;

  /**
   * (101 - 1) / 50 = 2, so this and every higher code is handed to getThirdGroupDataBinder rather
   * than matched inline.
   */
  private static final int LAYOUT_LAYOUTHEIGHTWIDTH = 101;

  private static final int LAYOUT_LAYOUTIDEAITEM = 102;

  private static final int LAYOUT_LAYOUTITEMBOTTOMSHEET = 103;

  /**
   * Code 104 is the sixth and last layout with a sw600dp tag form.
   */
  private static final int LAYOUT_LAYOUTMAKEANOTE = 104;

  private static final int LAYOUT_LAYOUTMYCOLORS = 105;

  private static final int LAYOUT_LAYOUTNAVDRAWERBOTTOM = 106;

  private static final int LAYOUT_LAYOUTNAVDRAWERVIDEOGUIDE = 107;

  private static final int LAYOUT_LAYOUTPACKSIZE = 108;

  private static final int LAYOUT_LAYOUTPAGEUNDERDEVELOPMENT = 109;

  private static final int LAYOUT_LAYOUTPAGEVISUALIZER = 110;

  private static final int LAYOUT_LAYOUTPAINTESTIMATEINFO = 111;

  private static final int LAYOUT_LAYOUTRADIOBUTTONOPTIONS = 112;

  private static final int LAYOUT_LAYOUTRECENTLYVIEWEDITEMINDIVIDUALTEMP = 113;

  private static final int LAYOUT_LAYOUTRECENTLYVIEWEDMUTLIPLEELEMENTITEM = 114;

  private static final int LAYOUT_LAYOUTTOTALAREA = 115;

  private static final int LAYOUT_NEWSLETTERLAYOUT = 116;

  private static final int LAYOUT_ORDERGROUPLAYOUT = 117;

  private static final int LAYOUT_PERSONALDETAILSCARD = 118;

  private static final int LAYOUT_PRODUCTCOLORSECTIONPRODUCTDETAILPAGE = 119;

  private static final int LAYOUT_PRODUCTCOMPAREBUTTON = 120;

  private static final int LAYOUT_PRODUCTCOMPARECARD = 121;

  private static final int LAYOUT_PRODUCTDESCRIPTONPRODUCTDETAILSPAGESECTION = 122;

  private static final int LAYOUT_PRODUCTDETAILPAGEIDEASSHARESECTION = 123;

  private static final int LAYOUT_PRODUCTDETAILSPAGEHAZARDDETAILS = 124;

  private static final int LAYOUT_PRODUCTDETAILSPAGEMARKETSECTIONLAYOUT = 125;

  private static final int LAYOUT_PRODUCTDETAILSPAGEOTHERDESC = 126;

  private static final int LAYOUT_PRODUCTDETAILSPAGEOTHERDESCRIPTIONSECTION = 127;

  private static final int LAYOUT_PRODUCTDETAILSPAGEPRICELAYOUT = 128;

  private static final int LAYOUT_PRODUCTDETAILSPAGEPRODUCTINFOSECTION = 129;

  private static final int LAYOUT_PRODUCTDETAILSPAGESIZESECTIONLAYOUT = 130;

  private static final int LAYOUT_PRODUCTDETAILSPAGESPECIALSECTIONPARENT = 131;

  private static final int LAYOUT_PRODUCTHAZARDDETAILSPRODUCTDETAILSPAGESECTION = 132;

  private static final int LAYOUT_PRODUCTIMAGENAMELAYOUT = 133;

  private static final int LAYOUT_PRODUCTTYPEHEADER = 134;

  private static final int LAYOUT_SIGNUPPASSWORDHINT = 135;

  /**
   * Highest code: (136 - 1) / 50 = 2. Codes up to 150 would still fit the third group, but a code
   * of 151 gives (151 - 1) / 50 = 3, for which getDataBinder has no case, so such a layout would
   * come back as null unless a new group case is added.
   */
  private static final int LAYOUT_SPECIALSECTIONROWLAYOUT = 136;

  /**
   * Keyed by R.layout resource id, valued by local code. The initial capacity of 136 equals the
   * number of puts in the static block, so the arrays are sized for every entry up front. It is
   * public and static, so one table is shared by all instances and is reachable from other
   * classes.
   */
  public static final SparseIntArray layoutCodes = new SparseIntArray(136);

  static {
    // Runs once when the class is initialised, before any lookup. SparseIntArray keeps its keys
    // sorted and finds them by binary search, so the order of these puts has no effect on lookups;
    // a second put with the same resource id would replace the earlier code.
    layoutCodes.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    // Each resource id appears once here; the tablet variants of a layout share its resource id,
    // so they need no entries of their own in this table.
    layoutCodes.put(R.layout.adapter_all_colors_fragment_pallete, LAYOUT_ADAPTERALLCOLORSFRAGMENTPALLETE);
    layoutCodes.put(R.layout.adapter_color_pallete_for_inspiration, LAYOUT_ADAPTERCOLORPALLETEFORINSPIRATION);
    layoutCodes.put(R.layout.adapter_colour_hue_bar_for_product_to_color, LAYOUT_ADAPTERCOLOURHUEBARFORPRODUCTTOCOLOR);
    layoutCodes.put(R.layout.adapter_delivery_options, LAYOUT_ADAPTERDELIVERYOPTIONS);
    layoutCodes.put(R.layout.adapter_products_to_color_visualizer, LAYOUT_ADAPTERPRODUCTSTOCOLORVISUALIZER);
    layoutCodes.put(R.layout.adapter_shopping_cart, LAYOUT_ADAPTERSHOPPINGCART);
    layoutCodes.put(R.layout.change_password_layout, LAYOUT_CHANGEPASSWORDLAYOUT);
    layoutCodes.put(R.layout.custom_list_dialog_layout, LAYOUT_CUSTOMLISTDIALOGLAYOUT);
    layoutCodes.put(R.layout.drawer_main, LAYOUT_DRAWERMAIN);
    layoutCodes.put(R.layout.fragment_account_delete_message, LAYOUT_FRAGMENTACCOUNTDELETEMESSAGE);
    layoutCodes.put(R.layout.fragment_address, LAYOUT_FRAGMENTADDRESS);
    layoutCodes.put(R.layout.fragment_all_color_for_products, LAYOUT_FRAGMENTALLCOLORFORPRODUCTS);
    layoutCodes.put(R.layout.fragment_all_colours_visualizer_base, LAYOUT_FRAGMENTALLCOLOURSVISUALIZERBASE);
    layoutCodes.put(R.layout.fragment_article_details, LAYOUT_FRAGMENTARTICLEDETAILS);
    layoutCodes.put(R.layout.fragment_color_detail_page, LAYOUT_FRAGMENTCOLORDETAILPAGE);
    layoutCodes.put(R.layout.fragment_color_detail_page_combination_tab, LAYOUT_FRAGMENTCOLORDETAILPAGECOMBINATIONTAB);
    layoutCodes.put(R.layout.fragment_color_detail_page_product_tab, LAYOUT_FRAGMENTCOLORDETAILPAGEPRODUCTTAB);
    layoutCodes.put(R.layout.fragment_color_picker_tab, LAYOUT_FRAGMENTCOLORPICKERTAB);
    layoutCodes.put(R.layout.fragment_color_pillar, LAYOUT_FRAGMENTCOLORPILLAR);
    layoutCodes.put(R.layout.fragment_colour_accuracy, LAYOUT_FRAGMENTCOLOURACCURACY);
    layoutCodes.put(R.layout.fragment_colour_search, LAYOUT_FRAGMENTCOLOURSEARCH);
    // Only one entry for fragment_delete_account_warning even though it has a sw600dp form: the
    // resource id is the same for both, and the tag string decides which binding class is built.
    layoutCodes.put(R.layout.fragment_delete_account_warning, LAYOUT_FRAGMENTDELETEACCOUNTWARNING);
    layoutCodes.put(R.layout.fragment_delivery_options, LAYOUT_FRAGMENTDELIVERYOPTIONS);
    layoutCodes.put(R.layout.fragment_display_search_result, LAYOUT_FRAGMENTDISPLAYSEARCHRESULT);
    layoutCodes.put(R.layout.fragment_empty_search_result, LAYOUT_FRAGMENTEMPTYSEARCHRESULT);
    layoutCodes.put(R.layout.fragment_forgot_password, LAYOUT_FRAGMENTFORGOTPASSWORD);
    layoutCodes.put(R.layout.fragment_golden_questions, LAYOUT_FRAGMENTGOLDENQUESTIONS);
    // This entry is the start of the worked example: looking up R.layout.fragment_home returns 29.
    layoutCodes.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    layoutCodes.put(R.layout.fragment_idea_details, LAYOUT_FRAGMENTIDEADETAILS);
    layoutCodes.put(R.layout.fragment_inspiration, LAYOUT_FRAGMENTINSPIRATION);
    layoutCodes.put(R.layout.fragment_inspiration_colors, LAYOUT_FRAGMENTINSPIRATIONCOLORS);
    layoutCodes.put(R.layout.fragment_inspiration_details, LAYOUT_FRAGMENTINSPIRATIONDETAILS);
    layoutCodes.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    layoutCodes.put(R.layout.fragment_login_successful, LAYOUT_FRAGMENTLOGINSUCCESSFUL);
    layoutCodes.put(R.layout.fragment_my_ideas, LAYOUT_FRAGMENTMYIDEAS);
    layoutCodes.put(R.layout.fragment_my_orders, LAYOUT_FRAGMENTMYORDERS);
    layoutCodes.put(R.layout.fragment_my_product, LAYOUT_FRAGMENTMYPRODUCT);
    layoutCodes.put(R.layout.fragment_new_idea, LAYOUT_FRAGMENTNEWIDEA);
    layoutCodes.put(R.layout.fragment_new_project, LAYOUT_FRAGMENTNEWPROJECT);
    layoutCodes.put(R.layout.fragment_news_letter_bottom_sheet, LAYOUT_FRAGMENTNEWSLETTERBOTTOMSHEET);
    layoutCodes.put(R.layout.fragment_opening_animation, LAYOUT_FRAGMENTOPENINGANIMATION);
    layoutCodes.put(R.layout.fragment_order_details, LAYOUT_FRAGMENTORDERDETAILS);
    layoutCodes.put(R.layout.fragment_order_summary, LAYOUT_FRAGMENTORDERSUMMARY);
    layoutCodes.put(R.layout.fragment_paint_calculator, LAYOUT_FRAGMENTPAINTCALCULATOR);
    layoutCodes.put(R.layout.fragment_paint_estimate, LAYOUT_FRAGMENTPAINTESTIMATE);
    layoutCodes.put(R.layout.fragment_parent, LAYOUT_FRAGMENTPARENT);
    layoutCodes.put(R.layout.fragment_password_reset, LAYOUT_FRAGMENTPASSWORDRESET);
    layoutCodes.put(R.layout.fragment_payment, LAYOUT_FRAGMENTPAYMENT);
    layoutCodes.put(R.layout.fragment_payment_confirmation, LAYOUT_FRAGMENTPAYMENTCONFIRMATION);
    layoutCodes.put(R.layout.fragment_product_compare, LAYOUT_FRAGMENTPRODUCTCOMPARE);
    layoutCodes.put(R.layout.fragment_product_details_page, LAYOUT_FRAGMENTPRODUCTDETAILSPAGE);
    layoutCodes.put(R.layout.fragment_product_filter, LAYOUT_FRAGMENTPRODUCTFILTER);
    layoutCodes.put(R.layout.fragment_product_list, LAYOUT_FRAGMENTPRODUCTLIST);
    layoutCodes.put(R.layout.fragment_product_quantity_paintcalc_section, LAYOUT_FRAGMENTPRODUCTQUANTITYPAINTCALCSECTION);
    layoutCodes.put(R.layout.fragment_products_main, LAYOUT_FRAGMENTPRODUCTSMAIN);
    layoutCodes.put(R.layout.fragment_recent_colours_bottom_sheet, LAYOUT_FRAGMENTRECENTCOLOURSBOTTOMSHEET);
    layoutCodes.put(R.layout.fragment_search_page, LAYOUT_FRAGMENTSEARCHPAGE);
    layoutCodes.put(R.layout.fragment_search_store, LAYOUT_FRAGMENTSEARCHSTORE);
    layoutCodes.put(R.layout.fragment_shopping_cart, LAYOUT_FRAGMENTSHOPPINGCART);
    layoutCodes.put(R.layout.fragment_sign_up, LAYOUT_FRAGMENTSIGNUP);
    layoutCodes.put(R.layout.fragment_sign_up_terms_consent, LAYOUT_FRAGMENTSIGNUPTERMSCONSENT);
    layoutCodes.put(R.layout.fragment_splash_screen, LAYOUT_FRAGMENTSPLASHSCREEN);
    layoutCodes.put(R.layout.fragment_store_filter, LAYOUT_FRAGMENTSTOREFILTER);
    layoutCodes.put(R.layout.fragment_store_finder, LAYOUT_FRAGMENTSTOREFINDER);
    layoutCodes.put(R.layout.fragment_third_party_detail, LAYOUT_FRAGMENTTHIRDPARTYDETAIL);
    layoutCodes.put(R.layout.fragment_third_party_list, LAYOUT_FRAGMENTTHIRDPARTYLIST);
    // fragment_tooltip likewise has one entry here for two tag forms.
    layoutCodes.put(R.layout.fragment_tooltip, LAYOUT_FRAGMENTTOOLTIP);
    layoutCodes.put(R.layout.fragment_trends_color_of_the_year, LAYOUT_FRAGMENTTRENDSCOLOROFTHEYEAR);
    layoutCodes.put(R.layout.fragment_user_profile, LAYOUT_FRAGMENTUSERPROFILE);
    layoutCodes.put(R.layout.fragment_video_guide, LAYOUT_FRAGMENTVIDEOGUIDE);
    layoutCodes.put(R.layout.fragment_video_list, LAYOUT_FRAGMENTVIDEOLIST);
    layoutCodes.put(R.layout.fragment_view_color_animate, LAYOUT_FRAGMENTVIEWCOLORANIMATE);
    layoutCodes.put(R.layout.fragment_view_image, LAYOUT_FRAGMENTVIEWIMAGE);
    layoutCodes.put(R.layout.fragment_view_images, LAYOUT_FRAGMENTVIEWIMAGES);
    layoutCodes.put(R.layout.full_screen_progress_bar, LAYOUT_FULLSCREENPROGRESSBAR);
    // item_color_pillar likewise has one entry here for two tag forms.
    layoutCodes.put(R.layout.item_color_pillar, LAYOUT_ITEMCOLORPILLAR);
    layoutCodes.put(R.layout.item_colour_holder_colors, LAYOUT_ITEMCOLOURHOLDERCOLORS);
    layoutCodes.put(R.layout.item_inner_child_color_pillar, LAYOUT_ITEMINNERCHILDCOLORPILLAR);
    layoutCodes.put(R.layout.item_inner_child_color_wall, LAYOUT_ITEMINNERCHILDCOLORWALL);
    layoutCodes.put(R.layout.item_order_summary, LAYOUT_ITEMORDERSUMMARY);
    layoutCodes.put(R.layout.item_order_summary_subtotal, LAYOUT_ITEMORDERSUMMARYSUBTOTAL);
    layoutCodes.put(R.layout.item_product_filter_row_item, LAYOUT_ITEMPRODUCTFILTERROWITEM);
    layoutCodes.put(R.layout.item_product_list, LAYOUT_ITEMPRODUCTLIST);
    layoutCodes.put(R.layout.item_shopping_cart_discount_code, LAYOUT_ITEMSHOPPINGCARTDISCOUNTCODE);
    layoutCodes.put(R.layout.item_video, LAYOUT_ITEMVIDEO);
    layoutCodes.put(R.layout.item_video_guide, LAYOUT_ITEMVIDEOGUIDE);
    layoutCodes.put(R.layout.item_view_image, LAYOUT_ITEMVIEWIMAGE);
    layoutCodes.put(R.layout.layout_add_idea_item, LAYOUT_LAYOUTADDIDEAITEM);
    layoutCodes.put(R.layout.layout_add_to_cart_radio_btns, LAYOUT_LAYOUTADDTOCARTRADIOBTNS);
    // layout_alert_add_to_cart and layout_alert_dialog_delete_ideas each keep a single entry here
    // though each accepts two tags.
    layoutCodes.put(R.layout.layout_alert_add_to_cart, LAYOUT_LAYOUTALERTADDTOCART);
    layoutCodes.put(R.layout.layout_alert_dialog_delete_ideas, LAYOUT_LAYOUTALERTDIALOGDELETEIDEAS);
    layoutCodes.put(R.layout.layout_all_colors, LAYOUT_LAYOUTALLCOLORS);
    layoutCodes.put(R.layout.layout_bottom_sheet, LAYOUT_LAYOUTBOTTOMSHEET);
    layoutCodes.put(R.layout.layout_bottom_sheet_colourcollection, LAYOUT_LAYOUTBOTTOMSHEETCOLOURCOLLECTION);
    layoutCodes.put(R.layout.layout_checkout_content_add_to_cart, LAYOUT_LAYOUTCHECKOUTCONTENTADDTOCART);
    layoutCodes.put(R.layout.layout_color_home, LAYOUT_LAYOUTCOLORHOME);
    layoutCodes.put(R.layout.layout_colour_holder_component, LAYOUT_LAYOUTCOLOURHOLDERCOMPONENT);
    layoutCodes.put(R.layout.layout_empty_orders, LAYOUT_LAYOUTEMPTYORDERS);
    layoutCodes.put(R.layout.layout_enter_idea, LAYOUT_LAYOUTENTERIDEA);
    layoutCodes.put(R.layout.layout_height_width, LAYOUT_LAYOUTHEIGHTWIDTH);
    layoutCodes.put(R.layout.layout_idea_item, LAYOUT_LAYOUTIDEAITEM);
    layoutCodes.put(R.layout.layout_item_bottom_sheet, LAYOUT_LAYOUTITEMBOTTOMSHEET);
    // layout_make_a_note likewise has one entry here for two tag forms.
    layoutCodes.put(R.layout.layout_make_a_note, LAYOUT_LAYOUTMAKEANOTE);
    layoutCodes.put(R.layout.layout_my_colors, LAYOUT_LAYOUTMYCOLORS);
    layoutCodes.put(R.layout.layout_nav_drawer_bottom, LAYOUT_LAYOUTNAVDRAWERBOTTOM);
    layoutCodes.put(R.layout.layout_nav_drawer_video_guide, LAYOUT_LAYOUTNAVDRAWERVIDEOGUIDE);
    layoutCodes.put(R.layout.layout_pack_size, LAYOUT_LAYOUTPACKSIZE);
    layoutCodes.put(R.layout.layout_page_under_development, LAYOUT_LAYOUTPAGEUNDERDEVELOPMENT);
    layoutCodes.put(R.layout.layout_page_visualizer, LAYOUT_LAYOUTPAGEVISUALIZER);
    layoutCodes.put(R.layout.layout_paint_estimate_info, LAYOUT_LAYOUTPAINTESTIMATEINFO);
    layoutCodes.put(R.layout.layout_radiobutton_options, LAYOUT_LAYOUTRADIOBUTTONOPTIONS);
    layoutCodes.put(R.layout.layout_recently_viewed_item_individual_temp, LAYOUT_LAYOUTRECENTLYVIEWEDITEMINDIVIDUALTEMP);
    layoutCodes.put(R.layout.layout_recently_viewed_mutliple_element_item, LAYOUT_LAYOUTRECENTLYVIEWEDMUTLIPLEELEMENTITEM);
    layoutCodes.put(R.layout.layout_total_area, LAYOUT_LAYOUTTOTALAREA);
    layoutCodes.put(R.layout.news_letter_layout, LAYOUT_NEWSLETTERLAYOUT);
    layoutCodes.put(R.layout.order_group_layout, LAYOUT_ORDERGROUPLAYOUT);
    layoutCodes.put(R.layout.personal_details_card, LAYOUT_PERSONALDETAILSCARD);
    layoutCodes.put(R.layout.product_color_section_product_detail_page, LAYOUT_PRODUCTCOLORSECTIONPRODUCTDETAILPAGE);
    layoutCodes.put(R.layout.product_compare_button, LAYOUT_PRODUCTCOMPAREBUTTON);
    layoutCodes.put(R.layout.product_compare_card, LAYOUT_PRODUCTCOMPARECARD);
    layoutCodes.put(R.layout.product_descripton_product_details_page_section, LAYOUT_PRODUCTDESCRIPTONPRODUCTDETAILSPAGESECTION);
    layoutCodes.put(R.layout.product_detail_page_ideas_share_section, LAYOUT_PRODUCTDETAILPAGEIDEASSHARESECTION);
    layoutCodes.put(R.layout.product_details_page_hazard_details, LAYOUT_PRODUCTDETAILSPAGEHAZARDDETAILS);
    layoutCodes.put(R.layout.product_details_page_market_section_layout, LAYOUT_PRODUCTDETAILSPAGEMARKETSECTIONLAYOUT);
    layoutCodes.put(R.layout.product_details_page_other_desc, LAYOUT_PRODUCTDETAILSPAGEOTHERDESC);
    layoutCodes.put(R.layout.product_details_page_other_description_section, LAYOUT_PRODUCTDETAILSPAGEOTHERDESCRIPTIONSECTION);
    layoutCodes.put(R.layout.product_details_page_price_layout, LAYOUT_PRODUCTDETAILSPAGEPRICELAYOUT);
    layoutCodes.put(R.layout.product_details_page_product_info_section, LAYOUT_PRODUCTDETAILSPAGEPRODUCTINFOSECTION);
    layoutCodes.put(R.layout.product_details_page_size_section_layout, LAYOUT_PRODUCTDETAILSPAGESIZESECTIONLAYOUT);
    layoutCodes.put(R.layout.product_details_page_special_section_parent, LAYOUT_PRODUCTDETAILSPAGESPECIALSECTIONPARENT);
    layoutCodes.put(R.layout.product_hazard_details_product_details_page_section, LAYOUT_PRODUCTHAZARDDETAILSPRODUCTDETAILSPAGESECTION);
    layoutCodes.put(R.layout.product_image_name_layout, LAYOUT_PRODUCTIMAGENAMELAYOUT);
    layoutCodes.put(R.layout.product_type_header, LAYOUT_PRODUCTTYPEHEADER);
    layoutCodes.put(R.layout.signup_password_hint, LAYOUT_SIGNUPPASSWORDHINT);
    // Last of 136 puts, matching both the capacity and the highest code.
    layoutCodes.put(R.layout.special_section_row_layout, LAYOUT_SPECIALSECTIONROWLAYOUT);
  }

  // Handles the layout codes from 101 upwards; the caller has already checked the tag.
  public static ViewDataBinding getThirdGroupDataBinder(DataBindingComponent component, View view,
      int id, Object tag) {
    // Takes an already computed local code, not a resource id; a caller other than getDataBinder
    // would have to look the code up in layoutCodes first and make sure tag is not null. Tags are
    // compared with String.equals on the literal, so a tag that is not a String never matches and
    // ends in the exception for that case.
    switch(id) {
      case  LAYOUT_LAYOUTHEIGHTWIDTH: {
        // Tag strings have the form "layout/" plus the layout name plus "_0". Calling equals on
        // the literal rather than on tag means the comparison works for any tag object the view
        // carries.
        if("layout/layout_height_width_0".equals(tag)) {
          return new LayoutHeightWidthBinding(view, component);
        }
        // A view with a tag from another layout, or a tag replaced by app code, ends here. The
        // message names the expected layout and appends the received tag through string
        // concatenation, which uses its toString.
        throw new IllegalArgumentException("The tag for layout_height_width is invalid. Received: " + tag);
      }
      // Every case in this method has the same shape: one exact tag test that returns a new
      // binding over the given view and component, then a throw; none of them falls through to the
      // next case.
      case  LAYOUT_LAYOUTIDEAITEM: {
        if("layout/layout_idea_item_0".equals(tag)) {
          return new LayoutIdeaItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for layout_idea_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMBOTTOMSHEET: {
        if("layout/layout_item_bottom_sheet_0".equals(tag)) {
          return new LayoutItemBottomSheetBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for layout_item_bottom_sheet is invalid. Received: " + tag);
      }
      // layout_make_a_note accepts two tags. The plain "layout/" form yields
      // LayoutMakeANoteBinding; the "layout-sw600dp/" form comes from the resource folder Android
      // selects on screens whose smallest width is at least 600dp, and yields
      // LayoutMakeANoteTabletBinding. Both forms share resource id and code 104, so only the tag
      // tells them apart.
      case  LAYOUT_LAYOUTMAKEANOTE: {
        if("layout/layout_make_a_note_0".equals(tag)) {
          return new LayoutMakeANoteBinding(view, component);
        }
        // Tested only after the plain form has failed; since the two literals differ, swapping the
        // order of these tests would not change which class is built.
        if("layout-sw600dp/layout_make_a_note_0".equals(tag)) {
          return new LayoutMakeANoteTabletBinding(view, component);
        }
        // Reached when the tag is neither of the two accepted forms, for example a tag belonging
        // to another layout.
        throw new IllegalArgumentException("The tag for layout_make_a_note is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMYCOLORS: {
        if("layout/layout_my_colors_0".equals(tag)) {
          return new LayoutMyColorsBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for layout_my_colors is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTNAVDRAWERBOTTOM: {
        if("layout/layout_nav_drawer_bottom_0".equals(tag)) {
          return new LayoutNavDrawerBottomBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for layout_nav_drawer_bottom is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTNAVDRAWERVIDEOGUIDE: {
        if("layout/layout_nav_drawer_video_guide_0".equals(tag)) {
          return new LayoutNavDrawerVideoGuideBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for layout_nav_drawer_video_guide is invalid. Received: " + tag);
      }
      // The binding class receives the view itself; the tag has already served its purpose once
      // this test passes.
      case  LAYOUT_LAYOUTPACKSIZE: {
        if("layout/layout_pack_size_0".equals(tag)) {
          return new LayoutPackSizeBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for layout_pack_size is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPAGEUNDERDEVELOPMENT: {
        if("layout/layout_page_under_development_0".equals(tag)) {
          return new LayoutPageUnderDevelopmentBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for layout_page_under_development is invalid. Received: " + tag);
      }
      // As with every case here, the exception is thrown inside the case block, so a bad tag never
      // reaches the null at the end of the method.
      case  LAYOUT_LAYOUTPAGEVISUALIZER: {
        if("layout/layout_page_visualizer_0".equals(tag)) {
          return new LayoutPageVisualizerBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for layout_page_visualizer is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPAINTESTIMATEINFO: {
        if("layout/layout_paint_estimate_info_0".equals(tag)) {
          return new LayoutPaintEstimateInfoBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for layout_paint_estimate_info is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTRADIOBUTTONOPTIONS: {
        if("layout/layout_radiobutton_options_0".equals(tag)) {
          return new LayoutRadiobuttonOptionsBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for layout_radiobutton_options is invalid. Received: " + tag);
      }
      // The tag literal, the exception text, the layoutCodes key and the sKeys key all carry the
      // layout name exactly as spelled; renaming the layout file means updating all four, or the
      // tag test fails for every inflated view.
      case  LAYOUT_LAYOUTRECENTLYVIEWEDITEMINDIVIDUALTEMP: {
        if("layout/layout_recently_viewed_item_individual_temp_0".equals(tag)) {
          return new LayoutRecentlyViewedItemIndividualTempBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for layout_recently_viewed_item_individual_temp is invalid. Received: " + tag);
      }
      // The literal must match the layout name letter for letter, spelling included; any
      // difference turns every bind of this layout into the exception below.
      case  LAYOUT_LAYOUTRECENTLYVIEWEDMUTLIPLEELEMENTITEM: {
        if("layout/layout_recently_viewed_mutliple_element_item_0".equals(tag)) {
          return new LayoutRecentlyViewedMutlipleElementItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for layout_recently_viewed_mutliple_element_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTOTALAREA: {
        if("layout/layout_total_area_0".equals(tag)) {
          return new LayoutTotalAreaBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for layout_total_area is invalid. Received: " + tag);
      }
      // The first case in this group whose layout name does not start with "layout_"; the switch
      // follows code order, not name prefixes.
      case  LAYOUT_NEWSLETTERLAYOUT: {
        if("layout/news_letter_layout_0".equals(tag)) {
          return new NewsLetterLayoutBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for news_letter_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDERGROUPLAYOUT: {
        if("layout/order_group_layout_0".equals(tag)) {
          return new OrderGroupLayoutBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for order_group_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PERSONALDETAILSCARD: {
        if("layout/personal_details_card_0".equals(tag)) {
          return new PersonalDetailsCardBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for personal_details_card is invalid. Received: " + tag);
      }
      case  LAYOUT_PRODUCTCOLORSECTIONPRODUCTDETAILPAGE: {
        if("layout/product_color_section_product_detail_page_0".equals(tag)) {
          return new ProductColorSectionProductDetailPageBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for product_color_section_product_detail_page is invalid. Received: " + tag);
      }
      case  LAYOUT_PRODUCTCOMPAREBUTTON: {
        if("layout/product_compare_button_0".equals(tag)) {
          return new ProductCompareButtonBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for product_compare_button is invalid. Received: " + tag);
      }
      case  LAYOUT_PRODUCTCOMPARECARD: {
        if("layout/product_compare_card_0".equals(tag)) {
          return new ProductCompareCardBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for product_compare_card is invalid. Received: " + tag);
      }
      // Case labels may appear in any order inside a switch; they follow code order here only for
      // reading, so a new case can go anywhere within the method as long as its code is between
      // 101 and 150.
      case  LAYOUT_PRODUCTDESCRIPTONPRODUCTDETAILSPAGESECTION: {
        if("layout/product_descripton_product_details_page_section_0".equals(tag)) {
          return new ProductDescriptonProductDetailsPageSectionBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for product_descripton_product_details_page_section is invalid. Received: " + tag);
      }
      case  LAYOUT_PRODUCTDETAILPAGEIDEASSHARESECTION: {
        if("layout/product_detail_page_ideas_share_section_0".equals(tag)) {
          return new ProductDetailPageIdeasShareSectionBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for product_detail_page_ideas_share_section is invalid. Received: " + tag);
      }
      case  LAYOUT_PRODUCTDETAILSPAGEHAZARDDETAILS: {
        if("layout/product_details_page_hazard_details_0".equals(tag)) {
          return new ProductDetailsPageHazardDetailsBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for product_details_page_hazard_details is invalid. Received: " + tag);
      }
      case  LAYOUT_PRODUCTDETAILSPAGEMARKETSECTIONLAYOUT: {
        if("layout/product_details_page_market_section_layout_0".equals(tag)) {
          return new ProductDetailsPageMarketSectionLayoutBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for product_details_page_market_section_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PRODUCTDETAILSPAGEOTHERDESC: {
        if("layout/product_details_page_other_desc_0".equals(tag)) {
          return new ProductDetailsPageOtherDescBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for product_details_page_other_desc is invalid. Received: " + tag);
      }
      case  LAYOUT_PRODUCTDETAILSPAGEOTHERDESCRIPTIONSECTION: {
        if("layout/product_details_page_other_description_section_0".equals(tag)) {
          return new ProductDetailsPageOtherDescriptionSectionBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for product_details_page_other_description_section is invalid. Received: " + tag);
      }
      // Each call constructs a new binding object; nothing is cached per view, so binding the same
      // view twice yields two separate binding objects.
      case  LAYOUT_PRODUCTDETAILSPAGEPRICELAYOUT: {
        if("layout/product_details_page_price_layout_0".equals(tag)) {
          return new ProductDetailsPagePriceLayoutBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for product_details_page_price_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PRODUCTDETAILSPAGEPRODUCTINFOSECTION: {
        if("layout/product_details_page_product_info_section_0".equals(tag)) {
          return new ProductDetailsPageProductInfoSectionBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for product_details_page_product_info_section is invalid. Received: " + tag);
      }
      case  LAYOUT_PRODUCTDETAILSPAGESIZESECTIONLAYOUT: {
        if("layout/product_details_page_size_section_layout_0".equals(tag)) {
          return new ProductDetailsPageSizeSectionLayoutBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for product_details_page_size_section_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PRODUCTDETAILSPAGESPECIALSECTIONPARENT: {
        if("layout/product_details_page_special_section_parent_0".equals(tag)) {
          return new ProductDetailsPageSpecialSectionParentBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for product_details_page_special_section_parent is invalid. Received: " + tag);
      }
      case  LAYOUT_PRODUCTHAZARDDETAILSPRODUCTDETAILSPAGESECTION: {
        if("layout/product_hazard_details_product_details_page_section_0".equals(tag)) {
          return new ProductHazardDetailsProductDetailsPageSectionBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for product_hazard_details_product_details_page_section is invalid. Received: " + tag);
      }
      case  LAYOUT_PRODUCTIMAGENAMELAYOUT: {
        if("layout/product_image_name_layout_0".equals(tag)) {
          return new ProductImageNameLayoutBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for product_image_name_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PRODUCTTYPEHEADER: {
        if("layout/product_type_header_0".equals(tag)) {
          return new ProductTypeHeaderBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for product_type_header is invalid. Received: " + tag);
      }
      // One of the last two cases; codes 135 and 136 are the only ones above 134 in use.
      case  LAYOUT_SIGNUPPASSWORDHINT: {
        if("layout/signup_password_hint_0".equals(tag)) {
          return new SignupPasswordHintBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for signup_password_hint is invalid. Received: " + tag);
      }
      // Highest code handled anywhere, 136.
      case  LAYOUT_SPECIALSECTIONROWLAYOUT: {
        if("layout/special_section_row_layout_0".equals(tag)) {
          return new SpecialSectionRowLayoutBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for special_section_row_layout is invalid. Received: " + tag);
      }
    }
    // Reached for any id with no case here, such as 5 or 137. getDataBinder sends this method only
    // codes whose group is 2, that is 101 to 150, and of those only 101 to 136 have cases.
    return null;
  }

  /**
   * Returns a new single-element list on each call. Its one entry is a new instance of the
   * data-binding library's base adapters mapper, named as the one mapper this mapper depends on.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single add that follows.
    ArrayList<DataBinderMapper> result = new ArrayList<>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  // The app's layouts bind no variables, so no BR id has a name here.
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  /**
   * Main path: resource id to local code through layoutCodes, then the tag check, then the group,
   * then an exact tag match that constructs the binding over the given view. The view passed in
   * must carry one of the tag strings listed for its layout, because the tag alone chooses between
   * a layout's plain and tablet binding classes.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so a resource id not listed in layoutCodes
    // yields 0. Example: R.layout.fragment_home gives 29.
    int id = layoutCodes.get(layoutId);
    // Only known layouts go further. For an unknown id the method skips the tag check entirely and
    // reaches the final return null without throwing.
    if(id > 0) {
      // View.getTag() reads the view's single untyped tag, not a keyed tag, so it is the same
      // object the string comparisons below test.
      final Object tag = view.getTag();
      // For every code from 1 to 136 the method either builds a binding or throws: a missing tag
      // throws here, and a wrong tag throws in its case. A null result therefore comes only from
      // an unknown layout id or a code without a case.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layout codes are handled in groups of 50.
      switch((id - 1) / 50) {
        // Group 0 holds codes 1 to 50. Worked example: for code 29, (29 - 1) / 50 = 0, and the
        // inner switch finds LAYOUT_FRAGMENTHOME.
        case 0: {
          // The inner switch tests the full code, not a remainder, so its labels are the constants
          // themselves.
          switch(id) {
            case  LAYOUT_ACTIVITYMAIN: {
              // The tag must equal the string exactly; equals on the literal also returns false
              // for a tag that is not a String, so such a view falls through to the exception.
              if("layout/activity_main_0".equals(tag)) {
                return new ActivityMainBinding(view, component);
              }
              // The thrown IllegalArgumentException carries the layout name and the received tag,
              // which is the quickest way to see which view was inflated from which layout.
              throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
            }
            case  LAYOUT_ADAPTERALLCOLORSFRAGMENTPALLETE: {
              if("layout/adapter_all_colors_fragment_pallete_0".equals(tag)) {
                return new AdapterAllColorsFragmentPalleteBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for adapter_all_colors_fragment_pallete is invalid. Received: " + tag);
            }
            case  LAYOUT_ADAPTERCOLORPALLETEFORINSPIRATION: {
              if("layout/adapter_color_pallete_for_inspiration_0".equals(tag)) {
                return new AdapterColorPalleteForInspirationBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for adapter_color_pallete_for_inspiration is invalid. Received: " + tag);
            }
            case  LAYOUT_ADAPTERCOLOURHUEBARFORPRODUCTTOCOLOR: {
              if("layout/adapter_colour_hue_bar_for_product_to_color_0".equals(tag)) {
                return new AdapterColourHueBarForProductToColorBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for adapter_colour_hue_bar_for_product_to_color is invalid. Received: " + tag);
            }
            case  LAYOUT_ADAPTERDELIVERYOPTIONS: {
              if("layout/adapter_delivery_options_0".equals(tag)) {
                return new AdapterDeliveryOptionsBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for adapter_delivery_options is invalid. Received: " + tag);
            }
            case  LAYOUT_ADAPTERPRODUCTSTOCOLORVISUALIZER: {
              if("layout/adapter_products_to_color_visualizer_0".equals(tag)) {
                return new AdapterProductsToColorVisualizerBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for adapter_products_to_color_visualizer is invalid. Received: " + tag);
            }
            case  LAYOUT_ADAPTERSHOPPINGCART: {
              if("layout/adapter_shopping_cart_0".equals(tag)) {
                return new AdapterShoppingCartBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for adapter_shopping_cart is invalid. Received: " + tag);
            }
            case  LAYOUT_CHANGEPASSWORDLAYOUT: {
              if("layout/change_password_layout_0".equals(tag)) {
                return new ChangePasswordLayoutBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for change_password_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_CUSTOMLISTDIALOGLAYOUT: {
              if("layout/custom_list_dialog_layout_0".equals(tag)) {
                return new CustomListDialogLayoutBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for custom_list_dialog_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_DRAWERMAIN: {
              if("layout/drawer_main_0".equals(tag)) {
                return new DrawerMainBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for drawer_main is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTACCOUNTDELETEMESSAGE: {
              if("layout/fragment_account_delete_message_0".equals(tag)) {
                return new FragmentAccountDeleteMessageBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for fragment_account_delete_message is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTADDRESS: {
              if("layout/fragment_address_0".equals(tag)) {
                return new FragmentAddressBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for fragment_address is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTALLCOLORFORPRODUCTS: {
              if("layout/fragment_all_color_for_products_0".equals(tag)) {
                return new FragmentAllColorForProductsBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for fragment_all_color_for_products is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTALLCOLOURSVISUALIZERBASE: {
              if("layout/fragment_all_colours_visualizer_base_0".equals(tag)) {
                return new FragmentAllColoursVisualizerBaseBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for fragment_all_colours_visualizer_base is invalid. Received: " + tag);
            }
            // For fragment_article_details the class built is FragmentArticleDetailsBinding2; the
            // class name and the layout name are not derived from each other here, so either can
            // change only if this case changes with it.
            case  LAYOUT_FRAGMENTARTICLEDETAILS: {
              if("layout/fragment_article_details_0".equals(tag)) {
                return new FragmentArticleDetailsBinding2(view, component);
              }
              throw new IllegalArgumentException("The tag for fragment_article_details is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCOLORDETAILPAGE: {
              if("layout/fragment_color_detail_page_0".equals(tag)) {
                return new FragmentColorDetailPageBinding2(view, component);
              }
              throw new IllegalArgumentException("The tag for fragment_color_detail_page is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCOLORDETAILPAGECOMBINATIONTAB: {
              if("layout/fragment_color_detail_page_combination_tab_0".equals(tag)) {
                return new FragmentColorDetailPageCombinationTabBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for fragment_color_detail_page_combination_tab is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCOLORDETAILPAGEPRODUCTTAB: {
              if("layout/fragment_color_detail_page_product_tab_0".equals(tag)) {
                return new FragmentColorDetailPageProductTabBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for fragment_color_detail_page_product_tab is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCOLORPICKERTAB: {
              if("layout/fragment_color_picker_tab_0".equals(tag)) {
                return new FragmentColorPickerTabBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for fragment_color_picker_tab is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCOLORPILLAR: {
              if("layout/fragment_color_pillar_0".equals(tag)) {
                return new FragmentColorPillarBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for fragment_color_pillar is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCOLOURACCURACY: {
              if("layout/fragment_colour_accuracy_0".equals(tag)) {
                return new FragmentColourAccuracyBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for fragment_colour_accuracy is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCOLOURSEARCH: {
              if("layout/fragment_colour_search_0".equals(tag)) {
                return new FragmentColourSearchBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for fragment_colour_search is invalid. Received: " + tag);
            }
            // fragment_delete_account_warning accepts the plain tag, which gives
            // FragmentDeleteAccountWarningBinding, and the layout-sw600dp tag, which gives
            // FragmentDeleteAccountWarningTabletBinding; code 23 serves both.
            case  LAYOUT_FRAGMENTDELETEACCOUNTWARNING: {
              if("layout/fragment_delete_account_warning_0".equals(tag)) {
                return new FragmentDeleteAccountWarningBinding(view, component);
              }
              // Tested only if the plain form failed; the outcome does not depend on this order
              // because the two literals differ.
              if("layout-sw600dp/fragment_delete_account_warning_0".equals(tag)) {
                return new FragmentDeleteAccountWarningTabletBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for fragment_delete_account_warning is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTDELIVERYOPTIONS: {
              if("layout/fragment_delivery_options_0".equals(tag)) {
                return new FragmentDeliveryOptionsBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for fragment_delivery_options is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTDISPLAYSEARCHRESULT: {
              if("layout/fragment_display_search_result_0".equals(tag)) {
                return new FragmentDisplaySearchResultBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for fragment_display_search_result is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTEMPTYSEARCHRESULT: {
              if("layout/fragment_empty_search_result_0".equals(tag)) {
                return new FragmentEmptySearchResultBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for fragment_empty_search_result is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTFORGOTPASSWORD: {
              if("layout/fragment_forgot_password_0".equals(tag)) {
                return new FragmentForgotPasswordBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for fragment_forgot_password is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTGOLDENQUESTIONS: {
              if("layout/fragment_golden_questions_0".equals(tag)) {
                return new FragmentGoldenQuestionsBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for fragment_golden_questions is invalid. Received: " + tag);
            }
            // End of the worked example: code 29 with tag "layout/fragment_home_0" returns a new
            // FragmentHomeBinding over the view.
            case  LAYOUT_FRAGMENTHOME: {
              if("layout/fragment_home_0".equals(tag)) {
                return new FragmentHomeBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTIDEADETAILS: {
              if("layout/fragment_idea_details_0".equals(tag)) {
                return new FragmentIdeaDetailsBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for fragment_idea_details is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTINSPIRATION: {
              if("layout/fragment_inspiration_0".equals(tag)) {
                return new FragmentInspirationBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for fragment_inspiration is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTINSPIRATIONCOLORS: {
              if("layout/fragment_inspiration_colors_0".equals(tag)) {
                return new FragmentInspirationColorsBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for fragment_inspiration_colors is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTINSPIRATIONDETAILS: {
              if("layout/fragment_inspiration_details_0".equals(tag)) {
                return new FragmentInspirationDetailsBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for fragment_inspiration_details is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTLOGIN: {
              if("layout/fragment_login_0".equals(tag)) {
                return new FragmentLoginBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTLOGINSUCCESSFUL: {
              if("layout/fragment_login_successful_0".equals(tag)) {
                return new FragmentLoginSuccessfulBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for fragment_login_successful is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTMYIDEAS: {
              if("layout/fragment_my_ideas_0".equals(tag)) {
                return new FragmentMyIdeasBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for fragment_my_ideas is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTMYORDERS: {
              if("layout/fragment_my_orders_0".equals(tag)) {
                return new FragmentMyOrdersBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for fragment_my_orders is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTMYPRODUCT: {
              if("layout/fragment_my_product_0".equals(tag)) {
                return new FragmentMyProductBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for fragment_my_product is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTNEWIDEA: {
              if("layout/fragment_new_idea_0".equals(tag)) {
                return new FragmentNewIdeaBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for fragment_new_idea is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTNEWPROJECT: {
              if("layout/fragment_new_project_0".equals(tag)) {
                return new FragmentNewProjectBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for fragment_new_project is invalid. Received: " + tag);
            }
            // The class for fragment_news_letter_bottom_sheet is
            // FragmentNewsLetterBottomSheetBinding2, another case where the binding name and
            // layout name differ.
            case  LAYOUT_FRAGMENTNEWSLETTERBOTTOMSHEET: {
              if("layout/fragment_news_letter_bottom_sheet_0".equals(tag)) {
                return new FragmentNewsLetterBottomSheetBinding2(view, component);
              }
              throw new IllegalArgumentException("The tag for fragment_news_letter_bottom_sheet is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTOPENINGANIMATION: {
              if("layout/fragment_opening_animation_0".equals(tag)) {
                return new FragmentOpeningAnimationBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for fragment_opening_animation is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTORDERDETAILS: {
              if("layout/fragment_order_details_0".equals(tag)) {
                return new FragmentOrderDetailsBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for fragment_order_details is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTORDERSUMMARY: {
              if("layout/fragment_order_summary_0".equals(tag)) {
                return new FragmentOrderSummaryBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for fragment_order_summary is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTPAINTCALCULATOR: {
              if("layout/fragment_paint_calculator_0".equals(tag)) {
                return new FragmentPaintCalculatorBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for fragment_paint_calculator is invalid. Received: " + tag);
            }
            // The class for fragment_paint_estimate is FragmentPaintEstimateBinding2, likewise
            // named apart from its layout.
            case  LAYOUT_FRAGMENTPAINTESTIMATE: {
              if("layout/fragment_paint_estimate_0".equals(tag)) {
                return new FragmentPaintEstimateBinding2(view, component);
              }
              throw new IllegalArgumentException("The tag for fragment_paint_estimate is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTPARENT: {
              if("layout/fragment_parent_0".equals(tag)) {
                return new FragmentParentBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for fragment_parent is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTPASSWORDRESET: {
              if("layout/fragment_password_reset_0".equals(tag)) {
                return new FragmentPasswordResetBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for fragment_password_reset is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTPAYMENT: {
              if("layout/fragment_payment_0".equals(tag)) {
                return new FragmentPaymentBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for fragment_payment is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTPAYMENTCONFIRMATION: {
              if("layout/fragment_payment_confirmation_0".equals(tag)) {
                return new FragmentPaymentConfirmationBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for fragment_payment_confirmation is invalid. Received: " + tag);
            }
          }
          // Codes 1 to 50 all have cases above, so this null is reached only if a code in that
          // range were put into layoutCodes without a matching case.
          return null;
        }
        // Group 1 holds codes 51 to 100. Example: code 84, item_product_list, gives (84 - 1) / 50
        // = 1 and is matched further down in this switch.
        case 1: {
          switch(id) {
            // First case of the second group, code 51.
            case  LAYOUT_FRAGMENTPRODUCTCOMPARE: {
              if("layout/fragment_product_compare_0".equals(tag)) {
                return new FragmentProductCompareBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for fragment_product_compare is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTPRODUCTDETAILSPAGE: {
              if("layout/fragment_product_details_page_0".equals(tag)) {
                return new FragmentProductDetailsPageBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for fragment_product_details_page is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTPRODUCTFILTER: {
              if("layout/fragment_product_filter_0".equals(tag)) {
                return new FragmentProductFilterBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for fragment_product_filter is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTPRODUCTLIST: {
              if("layout/fragment_product_list_0".equals(tag)) {
                return new FragmentProductListBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for fragment_product_list is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTPRODUCTQUANTITYPAINTCALCSECTION: {
              if("layout/fragment_product_quantity_paintcalc_section_0".equals(tag)) {
                return new FragmentProductQuantityPaintcalcSectionBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for fragment_product_quantity_paintcalc_section is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTPRODUCTSMAIN: {
              if("layout/fragment_products_main_0".equals(tag)) {
                return new FragmentProductsMainBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for fragment_products_main is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTRECENTCOLOURSBOTTOMSHEET: {
              if("layout/fragment_recent_colours_bottom_sheet_0".equals(tag)) {
                return new FragmentRecentColoursBottomSheetBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for fragment_recent_colours_bottom_sheet is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSEARCHPAGE: {
              if("layout/fragment_search_page_0".equals(tag)) {
                return new FragmentSearchPageBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for fragment_search_page is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSEARCHSTORE: {
              if("layout/fragment_search_store_0".equals(tag)) {
                return new FragmentSearchStoreBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for fragment_search_store is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSHOPPINGCART: {
              if("layout/fragment_shopping_cart_0".equals(tag)) {
                return new FragmentShoppingCartBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for fragment_shopping_cart is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSIGNUP: {
              if("layout/fragment_sign_up_0".equals(tag)) {
                return new FragmentSignUpBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for fragment_sign_up is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSIGNUPTERMSCONSENT: {
              if("layout/fragment_sign_up_terms_consent_0".equals(tag)) {
                return new FragmentSignUpTermsConsentBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for fragment_sign_up_terms_consent is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSPLASHSCREEN: {
              if("layout/fragment_splash_screen_0".equals(tag)) {
                return new FragmentSplashScreenBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for fragment_splash_screen is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSTOREFILTER: {
              if("layout/fragment_store_filter_0".equals(tag)) {
                return new FragmentStoreFilterBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for fragment_store_filter is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSTOREFINDER: {
              if("layout/fragment_store_finder_0".equals(tag)) {
                return new FragmentStoreFinderBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for fragment_store_finder is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTTHIRDPARTYDETAIL: {
              if("layout/fragment_third_party_detail_0".equals(tag)) {
                return new FragmentThirdPartyDetailBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for fragment_third_party_detail is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTTHIRDPARTYLIST: {
              if("layout/fragment_third_party_list_0".equals(tag)) {
                return new FragmentThirdPartyListBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for fragment_third_party_list is invalid. Received: " + tag);
            }
            // fragment_tooltip accepts a plain and a sw600dp tag, built as FragmentTooltipBinding
            // and FragmentTooltipTabletBinding respectively; both arrive here as code 68.
            case  LAYOUT_FRAGMENTTOOLTIP: {
              if("layout/fragment_tooltip_0".equals(tag)) {
                return new FragmentTooltipBinding(view, component);
              }
              if("layout-sw600dp/fragment_tooltip_0".equals(tag)) {
                return new FragmentTooltipTabletBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for fragment_tooltip is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTTRENDSCOLOROFTHEYEAR: {
              if("layout/fragment_trends_color_of_the_year_0".equals(tag)) {
                return new FragmentTrendsColorOfTheYearBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for fragment_trends_color_of_the_year is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTUSERPROFILE: {
              if("layout/fragment_user_profile_0".equals(tag)) {
                return new FragmentUserProfileBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for fragment_user_profile is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTVIDEOGUIDE: {
              if("layout/fragment_video_guide_0".equals(tag)) {
                return new FragmentVideoGuideBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for fragment_video_guide is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTVIDEOLIST: {
              if("layout/fragment_video_list_0".equals(tag)) {
                return new FragmentVideoListBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for fragment_video_list is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTVIEWCOLORANIMATE: {
              if("layout/fragment_view_color_animate_0".equals(tag)) {
                return new FragmentViewColorAnimateBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for fragment_view_color_animate is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTVIEWIMAGE: {
              if("layout/fragment_view_image_0".equals(tag)) {
                return new FragmentViewImageBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for fragment_view_image is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTVIEWIMAGES: {
              if("layout/fragment_view_images_0".equals(tag)) {
                return new FragmentViewImagesBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for fragment_view_images is invalid. Received: " + tag);
            }
            case  LAYOUT_FULLSCREENPROGRESSBAR: {
              if("layout/full_screen_progress_bar_0".equals(tag)) {
                return new FullScreenProgressBarBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for full_screen_progress_bar is invalid. Received: " + tag);
            }
            // item_color_pillar has the same two-tag pattern: the plain tag gives
            // ItemColorPillarBinding and the sw600dp tag gives ItemColorPillarTabletBinding.
            case  LAYOUT_ITEMCOLORPILLAR: {
              if("layout/item_color_pillar_0".equals(tag)) {
                return new ItemColorPillarBinding(view, component);
              }
              if("layout-sw600dp/item_color_pillar_0".equals(tag)) {
                return new ItemColorPillarTabletBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for item_color_pillar is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMCOLOURHOLDERCOLORS: {
              if("layout/item_colour_holder_colors_0".equals(tag)) {
                return new ItemColourHolderColorsBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for item_colour_holder_colors is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMINNERCHILDCOLORPILLAR: {
              if("layout/item_inner_child_color_pillar_0".equals(tag)) {
                return new ItemInnerChildColorPillarBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for item_inner_child_color_pillar is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMINNERCHILDCOLORWALL: {
              if("layout/item_inner_child_color_wall_0".equals(tag)) {
                return new ItemInnerChildColorWallBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for item_inner_child_color_wall is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMORDERSUMMARY: {
              if("layout/item_order_summary_0".equals(tag)) {
                return new ItemOrderSummaryBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for item_order_summary is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMORDERSUMMARYSUBTOTAL: {
              if("layout/item_order_summary_subtotal_0".equals(tag)) {
                return new ItemOrderSummarySubtotalBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for item_order_summary_subtotal is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMPRODUCTFILTERROWITEM: {
              if("layout/item_product_filter_row_item_0".equals(tag)) {
                return new ItemProductFilterRowItemBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for item_product_filter_row_item is invalid. Received: " + tag);
            }
            // Completes the group 1 example: code 84 with tag "layout/item_product_list_0" returns
            // a new ItemProductListBinding.
            case  LAYOUT_ITEMPRODUCTLIST: {
              if("layout/item_product_list_0".equals(tag)) {
                return new ItemProductListBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for item_product_list is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMSHOPPINGCARTDISCOUNTCODE: {
              if("layout/item_shopping_cart_discount_code_0".equals(tag)) {
                return new ItemShoppingCartDiscountCodeBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for item_shopping_cart_discount_code is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMVIDEO: {
              if("layout/item_video_0".equals(tag)) {
                return new ItemVideoBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for item_video is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMVIDEOGUIDE: {
              if("layout/item_video_guide_0".equals(tag)) {
                return new ItemVideoGuideBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for item_video_guide is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMVIEWIMAGE: {
              if("layout/item_view_image_0".equals(tag)) {
                return new ItemViewImageBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for item_view_image is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTADDIDEAITEM: {
              if("layout/layout_add_idea_item_0".equals(tag)) {
                return new LayoutAddIdeaItemBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for layout_add_idea_item is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTADDTOCARTRADIOBTNS: {
              if("layout/layout_add_to_cart_radio_btns_0".equals(tag)) {
                return new LayoutAddToCartRadioBtnsBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for layout_add_to_cart_radio_btns is invalid. Received: " + tag);
            }
            // layout_alert_add_to_cart accepts a plain tag for LayoutAlertAddToCartBinding and a
            // sw600dp tag for LayoutAlertAddToCartTabletBinding.
            case  LAYOUT_LAYOUTALERTADDTOCART: {
              if("layout/layout_alert_add_to_cart_0".equals(tag)) {
                return new LayoutAlertAddToCartBinding(view, component);
              }
              if("layout-sw600dp/layout_alert_add_to_cart_0".equals(tag)) {
                return new LayoutAlertAddToCartTabletBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for layout_alert_add_to_cart is invalid. Received: " + tag);
            }
            // Here the sw600dp tag is tested first, unlike the other two-tag cases; because a tag
            // can equal at most one literal, the order does not affect which class is returned.
            case  LAYOUT_LAYOUTALERTDIALOGDELETEIDEAS: {
              if("layout-sw600dp/layout_alert_dialog_delete_ideas_0".equals(tag)) {
                return new LayoutAlertDialogDeleteIdeasTabletBinding(view, component);
              }
              // The plain tag for this layout yields LayoutAlertDialogDeleteIdeasBinding2.
              if("layout/layout_alert_dialog_delete_ideas_0".equals(tag)) {
                return new LayoutAlertDialogDeleteIdeasBinding2(view, component);
              }
              throw new IllegalArgumentException("The tag for layout_alert_dialog_delete_ideas is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTALLCOLORS: {
              if("layout/layout_all_colors_0".equals(tag)) {
                return new LayoutAllColorsBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for layout_all_colors is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTBOTTOMSHEET: {
              if("layout/layout_bottom_sheet_0".equals(tag)) {
                return new LayoutBottomSheetBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for layout_bottom_sheet is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTBOTTOMSHEETCOLOURCOLLECTION: {
              if("layout/layout_bottom_sheet_colourcollection_0".equals(tag)) {
                return new LayoutBottomSheetColourcollectionBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for layout_bottom_sheet_colourcollection is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTCHECKOUTCONTENTADDTOCART: {
              if("layout/layout_checkout_content_add_to_cart_0".equals(tag)) {
                return new LayoutCheckoutContentAddToCartBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for layout_checkout_content_add_to_cart is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTCOLORHOME: {
              if("layout/layout_color_home_0".equals(tag)) {
                return new LayoutColorHomeBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for layout_color_home is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTCOLOURHOLDERCOMPONENT: {
              if("layout/layout_colour_holder_component_0".equals(tag)) {
                return new LayoutColourHolderComponentBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for layout_colour_holder_component is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTEMPTYORDERS: {
              if("layout/layout_empty_orders_0".equals(tag)) {
                return new LayoutEmptyOrdersBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for layout_empty_orders is invalid. Received: " + tag);
            }
            // Code 100, the last case of the second group.
            case  LAYOUT_LAYOUTENTERIDEA: {
              if("layout/layout_enter_idea_0".equals(tag)) {
                return new LayoutEnterIdeaBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for layout_enter_idea is invalid. Received: " + tag);
            }
          }
          // Codes 51 to 100 all have cases above, so this null is reached only if a code in that
          // range had no case.
          return null;
        }
        // The whole third group is delegated, passing the code and the tag already checked for
        // null; codes 137 to 150 would also be sent there and come back as null.
        case 2: {
          return getThirdGroupDataBinder(component, view, id, tag);
        }
      }
    }
    // Reached for unknown layout ids, whose code is 0, and for any group number other than 0, 1 or
    // 2, for example a future code of 151.
    return null;
  }

  /**
   * Array form, for a layout whose inflation gives several root views. Only the first view's tag
   * is checked, and only for a layout listed in layoutCodes; for every input that gets past the
   * check, the method returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    // The length test comes first so that an empty array is never indexed; with one or more views
    // and a known layout, a missing first tag throws the same RuntimeException as the single-view
    // form.
    if(view.length != 0 && layoutCodes.get(layoutId) > 0 && view[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string to an R.layout id; for example "layout/fragment_home_0" gives
   * R.layout.fragment_home. Both tag forms of a two-tag layout give the same id, and a null or
   * unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    Integer tmpVal = null;
    // HashMap would accept a null key and simply miss, so this test returns the same 0 that the
    // lookup would produce, only earlier.
    if (tag == null) {
      return 0;
    }
    // The lookup is exact and case-sensitive; a tag with extra text, another prefix or another
    // suffix misses and yields 0.
    tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test protects the unboxing: returning tmpVal directly for an absent key would throw
    // NullPointerException instead of giving 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Nested holder for the tag table. Its static block runs the first time sKeys is read, which in
   * this class happens on the first getLayoutId call with a non-null tag, so the table costs
   * nothing until then.
   */
  public static final class InnerLayoutIdLookup {
    /**
     * 142 entries: one for each of the 136 layouts plus a sw600dp form for each of the six two-tag
     * layouts. HashMap rounds the requested capacity up to a table of 256, whose resize threshold
     * at the default 0.75 load factor is 192, above 142, so filling the table never triggers a
     * resize.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(142);

    static {
      // Keys are exactly the tag strings that the cases in getDataBinder and
      // getThirdGroupDataBinder accept; values are resource ids, the same ones used as keys in
      // layoutCodes.
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/adapter_all_colors_fragment_pallete_0", R.layout.adapter_all_colors_fragment_pallete);
      sKeys.put("layout/adapter_color_pallete_for_inspiration_0", R.layout.adapter_color_pallete_for_inspiration);
      sKeys.put("layout/adapter_colour_hue_bar_for_product_to_color_0", R.layout.adapter_colour_hue_bar_for_product_to_color);
      sKeys.put("layout/adapter_delivery_options_0", R.layout.adapter_delivery_options);
      sKeys.put("layout/adapter_products_to_color_visualizer_0", R.layout.adapter_products_to_color_visualizer);
      sKeys.put("layout/adapter_shopping_cart_0", R.layout.adapter_shopping_cart);
      sKeys.put("layout/change_password_layout_0", R.layout.change_password_layout);
      sKeys.put("layout/custom_list_dialog_layout_0", R.layout.custom_list_dialog_layout);
      sKeys.put("layout/drawer_main_0", R.layout.drawer_main);
      sKeys.put("layout/fragment_account_delete_message_0", R.layout.fragment_account_delete_message);
      sKeys.put("layout/fragment_address_0", R.layout.fragment_address);
      sKeys.put("layout/fragment_all_color_for_products_0", R.layout.fragment_all_color_for_products);
      sKeys.put("layout/fragment_all_colours_visualizer_base_0", R.layout.fragment_all_colours_visualizer_base);
      sKeys.put("layout/fragment_article_details_0", R.layout.fragment_article_details);
      sKeys.put("layout/fragment_color_detail_page_0", R.layout.fragment_color_detail_page);
      sKeys.put("layout/fragment_color_detail_page_combination_tab_0", R.layout.fragment_color_detail_page_combination_tab);
      sKeys.put("layout/fragment_color_detail_page_product_tab_0", R.layout.fragment_color_detail_page_product_tab);
      sKeys.put("layout/fragment_color_picker_tab_0", R.layout.fragment_color_picker_tab);
      sKeys.put("layout/fragment_color_pillar_0", R.layout.fragment_color_pillar);
      sKeys.put("layout/fragment_colour_accuracy_0", R.layout.fragment_colour_accuracy);
      sKeys.put("layout/fragment_colour_search_0", R.layout.fragment_colour_search);
      sKeys.put("layout/fragment_delete_account_warning_0", R.layout.fragment_delete_account_warning);
      // A second key for the same resource id: getLayoutId gives fragment_delete_account_warning
      // for both forms, while getDataBinder builds a different class for each.
      sKeys.put("layout-sw600dp/fragment_delete_account_warning_0", R.layout.fragment_delete_account_warning);
      sKeys.put("layout/fragment_delivery_options_0", R.layout.fragment_delivery_options);
      sKeys.put("layout/fragment_display_search_result_0", R.layout.fragment_display_search_result);
      sKeys.put("layout/fragment_empty_search_result_0", R.layout.fragment_empty_search_result);
      sKeys.put("layout/fragment_forgot_password_0", R.layout.fragment_forgot_password);
      sKeys.put("layout/fragment_golden_questions_0", R.layout.fragment_golden_questions);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_idea_details_0", R.layout.fragment_idea_details);
      sKeys.put("layout/fragment_inspiration_0", R.layout.fragment_inspiration);
      sKeys.put("layout/fragment_inspiration_colors_0", R.layout.fragment_inspiration_colors);
      sKeys.put("layout/fragment_inspiration_details_0", R.layout.fragment_inspiration_details);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_login_successful_0", R.layout.fragment_login_successful);
      sKeys.put("layout/fragment_my_ideas_0", R.layout.fragment_my_ideas);
      sKeys.put("layout/fragment_my_orders_0", R.layout.fragment_my_orders);
      sKeys.put("layout/fragment_my_product_0", R.layout.fragment_my_product);
      sKeys.put("layout/fragment_new_idea_0", R.layout.fragment_new_idea);
      sKeys.put("layout/fragment_new_project_0", R.layout.fragment_new_project);
      sKeys.put("layout/fragment_news_letter_bottom_sheet_0", R.layout.fragment_news_letter_bottom_sheet);
      sKeys.put("layout/fragment_opening_animation_0", R.layout.fragment_opening_animation);
      sKeys.put("layout/fragment_order_details_0", R.layout.fragment_order_details);
      sKeys.put("layout/fragment_order_summary_0", R.layout.fragment_order_summary);
      sKeys.put("layout/fragment_paint_calculator_0", R.layout.fragment_paint_calculator);
      sKeys.put("layout/fragment_paint_estimate_0", R.layout.fragment_paint_estimate);
      sKeys.put("layout/fragment_parent_0", R.layout.fragment_parent);
      sKeys.put("layout/fragment_password_reset_0", R.layout.fragment_password_reset);
      sKeys.put("layout/fragment_payment_0", R.layout.fragment_payment);
      sKeys.put("layout/fragment_payment_confirmation_0", R.layout.fragment_payment_confirmation);
      sKeys.put("layout/fragment_product_compare_0", R.layout.fragment_product_compare);
      sKeys.put("layout/fragment_product_details_page_0", R.layout.fragment_product_details_page);
      sKeys.put("layout/fragment_product_filter_0", R.layout.fragment_product_filter);
      sKeys.put("layout/fragment_product_list_0", R.layout.fragment_product_list);
      sKeys.put("layout/fragment_product_quantity_paintcalc_section_0", R.layout.fragment_product_quantity_paintcalc_section);
      sKeys.put("layout/fragment_products_main_0", R.layout.fragment_products_main);
      sKeys.put("layout/fragment_recent_colours_bottom_sheet_0", R.layout.fragment_recent_colours_bottom_sheet);
      sKeys.put("layout/fragment_search_page_0", R.layout.fragment_search_page);
      sKeys.put("layout/fragment_search_store_0", R.layout.fragment_search_store);
      sKeys.put("layout/fragment_shopping_cart_0", R.layout.fragment_shopping_cart);
      sKeys.put("layout/fragment_sign_up_0", R.layout.fragment_sign_up);
      sKeys.put("layout/fragment_sign_up_terms_consent_0", R.layout.fragment_sign_up_terms_consent);
      sKeys.put("layout/fragment_splash_screen_0", R.layout.fragment_splash_screen);
      sKeys.put("layout/fragment_store_filter_0", R.layout.fragment_store_filter);
      sKeys.put("layout/fragment_store_finder_0", R.layout.fragment_store_finder);
      sKeys.put("layout/fragment_third_party_detail_0", R.layout.fragment_third_party_detail);
      sKeys.put("layout/fragment_third_party_list_0", R.layout.fragment_third_party_list);
      sKeys.put("layout/fragment_tooltip_0", R.layout.fragment_tooltip);
      // The sw600dp tooltip tag maps to the same id as the plain one, so a resource-id based
      // lookup cannot distinguish the two; only the tag string in getDataBinder does.
      sKeys.put("layout-sw600dp/fragment_tooltip_0", R.layout.fragment_tooltip);
      sKeys.put("layout/fragment_trends_color_of_the_year_0", R.layout.fragment_trends_color_of_the_year);
      sKeys.put("layout/fragment_user_profile_0", R.layout.fragment_user_profile);
      sKeys.put("layout/fragment_video_guide_0", R.layout.fragment_video_guide);
      sKeys.put("layout/fragment_video_list_0", R.layout.fragment_video_list);
      sKeys.put("layout/fragment_view_color_animate_0", R.layout.fragment_view_color_animate);
      sKeys.put("layout/fragment_view_image_0", R.layout.fragment_view_image);
      sKeys.put("layout/fragment_view_images_0", R.layout.fragment_view_images);
      sKeys.put("layout/full_screen_progress_bar_0", R.layout.full_screen_progress_bar);
      sKeys.put("layout/item_color_pillar_0", R.layout.item_color_pillar);
      // The sw600dp form of item_color_pillar likewise resolves to the plain layout's id.
      sKeys.put("layout-sw600dp/item_color_pillar_0", R.layout.item_color_pillar);
      sKeys.put("layout/item_colour_holder_colors_0", R.layout.item_colour_holder_colors);
      sKeys.put("layout/item_inner_child_color_pillar_0", R.layout.item_inner_child_color_pillar);
      sKeys.put("layout/item_inner_child_color_wall_0", R.layout.item_inner_child_color_wall);
      sKeys.put("layout/item_order_summary_0", R.layout.item_order_summary);
      sKeys.put("layout/item_order_summary_subtotal_0", R.layout.item_order_summary_subtotal);
      sKeys.put("layout/item_product_filter_row_item_0", R.layout.item_product_filter_row_item);
      sKeys.put("layout/item_product_list_0", R.layout.item_product_list);
      sKeys.put("layout/item_shopping_cart_discount_code_0", R.layout.item_shopping_cart_discount_code);
      sKeys.put("layout/item_video_0", R.layout.item_video);
      sKeys.put("layout/item_video_guide_0", R.layout.item_video_guide);
      sKeys.put("layout/item_view_image_0", R.layout.item_view_image);
      sKeys.put("layout/layout_add_idea_item_0", R.layout.layout_add_idea_item);
      sKeys.put("layout/layout_add_to_cart_radio_btns_0", R.layout.layout_add_to_cart_radio_btns);
      sKeys.put("layout/layout_alert_add_to_cart_0", R.layout.layout_alert_add_to_cart);
      // Both tags of layout_alert_add_to_cart resolve to one id.
      sKeys.put("layout-sw600dp/layout_alert_add_to_cart_0", R.layout.layout_alert_add_to_cart);
      // Here the sw600dp key is put before the plain one; insertion order has no effect on HashMap
      // lookups.
      sKeys.put("layout-sw600dp/layout_alert_dialog_delete_ideas_0", R.layout.layout_alert_dialog_delete_ideas);
      sKeys.put("layout/layout_alert_dialog_delete_ideas_0", R.layout.layout_alert_dialog_delete_ideas);
      sKeys.put("layout/layout_all_colors_0", R.layout.layout_all_colors);
      sKeys.put("layout/layout_bottom_sheet_0", R.layout.layout_bottom_sheet);
      sKeys.put("layout/layout_bottom_sheet_colourcollection_0", R.layout.layout_bottom_sheet_colourcollection);
      sKeys.put("layout/layout_checkout_content_add_to_cart_0", R.layout.layout_checkout_content_add_to_cart);
      sKeys.put("layout/layout_color_home_0", R.layout.layout_color_home);
      sKeys.put("layout/layout_colour_holder_component_0", R.layout.layout_colour_holder_component);
      sKeys.put("layout/layout_empty_orders_0", R.layout.layout_empty_orders);
      sKeys.put("layout/layout_enter_idea_0", R.layout.layout_enter_idea);
      sKeys.put("layout/layout_height_width_0", R.layout.layout_height_width);
      sKeys.put("layout/layout_idea_item_0", R.layout.layout_idea_item);
      sKeys.put("layout/layout_item_bottom_sheet_0", R.layout.layout_item_bottom_sheet);
      // Both tags of layout_make_a_note resolve to one id; the sw600dp key again comes first, with
      // no effect on lookups.
      sKeys.put("layout-sw600dp/layout_make_a_note_0", R.layout.layout_make_a_note);
      sKeys.put("layout/layout_make_a_note_0", R.layout.layout_make_a_note);
      sKeys.put("layout/layout_my_colors_0", R.layout.layout_my_colors);
      sKeys.put("layout/layout_nav_drawer_bottom_0", R.layout.layout_nav_drawer_bottom);
      sKeys.put("layout/layout_nav_drawer_video_guide_0", R.layout.layout_nav_drawer_video_guide);
      sKeys.put("layout/layout_pack_size_0", R.layout.layout_pack_size);
      sKeys.put("layout/layout_page_under_development_0", R.layout.layout_page_under_development);
      sKeys.put("layout/layout_page_visualizer_0", R.layout.layout_page_visualizer);
      sKeys.put("layout/layout_paint_estimate_info_0", R.layout.layout_paint_estimate_info);
      sKeys.put("layout/layout_radiobutton_options_0", R.layout.layout_radiobutton_options);
      sKeys.put("layout/layout_recently_viewed_item_individual_temp_0", R.layout.layout_recently_viewed_item_individual_temp);
      sKeys.put("layout/layout_recently_viewed_mutliple_element_item_0", R.layout.layout_recently_viewed_mutliple_element_item);
      // Entries from here to the end cover the codes 115 to 136 handled by
      // getThirdGroupDataBinder.
      sKeys.put("layout/layout_total_area_0", R.layout.layout_total_area);
      sKeys.put("layout/news_letter_layout_0", R.layout.news_letter_layout);
      sKeys.put("layout/order_group_layout_0", R.layout.order_group_layout);
      sKeys.put("layout/personal_details_card_0", R.layout.personal_details_card);
      sKeys.put("layout/product_color_section_product_detail_page_0", R.layout.product_color_section_product_detail_page);
      sKeys.put("layout/product_compare_button_0", R.layout.product_compare_button);
      sKeys.put("layout/product_compare_card_0", R.layout.product_compare_card);
      sKeys.put("layout/product_descripton_product_details_page_section_0", R.layout.product_descripton_product_details_page_section);
      sKeys.put("layout/product_detail_page_ideas_share_section_0", R.layout.product_detail_page_ideas_share_section);
      sKeys.put("layout/product_details_page_hazard_details_0", R.layout.product_details_page_hazard_details);
      sKeys.put("layout/product_details_page_market_section_layout_0", R.layout.product_details_page_market_section_layout);
      sKeys.put("layout/product_details_page_other_desc_0", R.layout.product_details_page_other_desc);
      sKeys.put("layout/product_details_page_other_description_section_0", R.layout.product_details_page_other_description_section);
      sKeys.put("layout/product_details_page_price_layout_0", R.layout.product_details_page_price_layout);
      sKeys.put("layout/product_details_page_product_info_section_0", R.layout.product_details_page_product_info_section);
      sKeys.put("layout/product_details_page_size_section_layout_0", R.layout.product_details_page_size_section_layout);
      sKeys.put("layout/product_details_page_special_section_parent_0", R.layout.product_details_page_special_section_parent);
      sKeys.put("layout/product_hazard_details_product_details_page_section_0", R.layout.product_hazard_details_product_details_page_section);
      sKeys.put("layout/product_image_name_layout_0", R.layout.product_image_name_layout);
      sKeys.put("layout/product_type_header_0", R.layout.product_type_header);
      sKeys.put("layout/signup_password_hint_0", R.layout.signup_password_hint);
      // Last of 142 puts. A new layout needs an entry here, a code and an entry in layoutCodes,
      // and a case in getDataBinder or getThirdGroupDataBinder according to (code - 1) / 50.
      sKeys.put("layout/special_section_row_layout_0", R.layout.special_section_row_layout);
    }
  }
}
