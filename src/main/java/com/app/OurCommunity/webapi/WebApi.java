/*
 * Declares the server endpoints as Retrofit service methods. Most are Retrofit 1 form posts: the
 * caller's map becomes form fields, the method returns at once, and the typed Callback later gets
 * the reply parsed into its type argument, or a RetrofitError. A few send a Gson-serialized object
 * as the request body, and the last three are Retrofit 2 uploads that return a Call. Both client
 * builders add the "accesstoken" header from Prefs to each request, read when the request is sent,
 * so a newly stored token applies without rebuilding either client.
 */
package com.app.OurCommunity.webapi;

import com.app.OurCommunity.model.AddUserJson;
import com.app.OurCommunity.model.NotificationReportLogResponse;
import com.app.OurCommunity.model.PlaceOrder;
import com.app.OurCommunity.model.UpdateProfileJson;
import com.app.OurCommunity.model.UpdateUserJson;
import com.app.OurCommunity.model.complex_search.ComplexSearchResponse;
import com.app.OurCommunity.model.general_tab_data.GeneralTabResponse;
import com.app.OurCommunity.model.get_services.GetServicesResponse;
import com.app.OurCommunity.model.user_chat.UserChatListResponse;
import com.app.OurCommunity.model.user_detail.UserDetailResponse;
import com.app.OurCommunity.response.BadgeCount;
import com.app.OurCommunity.response.PostResponse;
import com.app.OurCommunity.response.RestoreData;
import com.app.OurCommunity.response.accesscontrol.AccessMessageResponse;
import com.app.OurCommunity.response.accesscontrol.CreateVisitResponse;
import com.app.OurCommunity.response.accesscontrol.CreateVisitorResponse;
import com.app.OurCommunity.response.accesscontrol.DeleteVisitorResponse;
import com.app.OurCommunity.response.accesscontrol.GetVisitorHistoryResponse;
import com.app.OurCommunity.response.accesscontrol.GetVisitorResponse;
import com.app.OurCommunity.response.accesscontrol.UserAuthorisationResponse;
import com.app.OurCommunity.response.additionaluser.AddAdditionalUserResponse;
import com.app.OurCommunity.response.additionaluser.AdditionalUserListResponse;
import com.app.OurCommunity.response.create.createnotification.EstateUserResponse;
import com.app.OurCommunity.response.create.createnotification.NotificationResponse;
import com.app.OurCommunity.response.facility.GetFacilityResponse;
import com.app.OurCommunity.response.forum.ForumListingResponse;
import com.app.OurCommunity.response.home.CallDetailResponse;
import com.app.OurCommunity.response.home.GetAppReviewData;
import com.app.OurCommunity.response.home.RestoreNotification;
import com.app.OurCommunity.response.home.TotalNotificationResponse;
import com.app.OurCommunity.response.login.LoginResponse;
import com.app.OurCommunity.response.login.LoginVoteResponse;
import com.app.OurCommunity.response.login.UpdateTokenResponse;
import com.app.OurCommunity.response.mail.GetEmailResponse;
import com.app.OurCommunity.response.notification.ActionResponse;
import com.app.OurCommunity.response.notification.GetVisitRequestResponse;
import com.app.OurCommunity.response.notificationsetting.GetNotificationResponse;
import com.app.OurCommunity.response.notificationsetting.NotificationPrefResponse;
import com.app.OurCommunity.response.pulsefibre.DeleteCartResponse;
import com.app.OurCommunity.response.pulsefibre.MarketPartnerListResponse;
import com.app.OurCommunity.response.pulsefibre.UpdateOrderResponse;
import com.app.OurCommunity.response.releasenote.ReleaseNotesListResponse;
import com.app.OurCommunity.response.search.SearchResponse;
import com.app.OurCommunity.response.signup.ValidPhonenoResponse;
import com.app.OurCommunity.response.tickets.ForwardEmailsResponse;
import com.app.OurCommunity.response.tickets.comments.CommentListResponse;
import com.app.OurCommunity.response.tickets.deletelistview.DeleteListViewResponse;
import com.app.OurCommunity.response.tickets.getcount.GetCountResponse;
import com.app.OurCommunity.response.tickets.newgenerallist.NewsAndGeneralResponse;
import com.app.OurCommunity.response.tickets.newsgeneraldetail.NewGeneralDetailResponse;
import com.app.OurCommunity.response.tickets.voting.VotingDetailResponse;
import com.app.OurCommunity.response.tickets.voting.VotingItemResponse;
import com.app.OurCommunity.response.todotask.AssigneeListResponse;
import com.app.OurCommunity.response.upcommingfeatures.UpcomingFeatureListResponse;
import com.app.OurCommunity.response.vehicle.VehicleListResponse;
import com.google.gson.JsonElement;

import com.app.OurCommunity.response.home.RulesPdfResponse;
import com.app.OurCommunity.response.signup.Estatepropertieslist;
import com.app.OurCommunity.response.home.GeneralTabDataResponse;
import com.app.OurCommunity.response.homefeed.HomefeedResponse;
import com.app.OurCommunity.adapter.placedetail.Place;
import java.util.ArrayList;
import com.app.OurCommunity.model.getServiceProvider.GetServiceProviderResponse;
import com.app.OurCommunity.model.user_chat.ChatMessageListResponse;
import com.app.OurCommunity.response.pulsefibre.OrderHistoryResponse;
import com.app.OurCommunity.response.pulsefibre.PartnerDetailResponse;
import com.app.OurCommunity.response.pulsefibre.PlaceOrderResponse;
import com.app.OurCommunity.response.pulsefibre.ProductListResponse;
import com.app.OurCommunity.response.todotask.TaskListResponse;
import java.util.Map;

import okhttp3.MultipartBody;
import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.FieldMap;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;
import retrofit2.Call;

/**
 * The server's calls. Retrofit 1 methods (form posts answered through a Callback) are used through
 * RestClient.get(params); the multipart uploads at the end use Retrofit 2 through ServiceGenerator.
 * Every path is the method's name.
 */
public interface WebApi {

    // Calls made by the screens directly

    @FormUrlEncoded
    @POST("/addSilentAlert")
    void addSilentAlert(@FieldMap Map<String, ?> params, Callback<PostResponse> callback);

    /**
     * A reply with a 2xx status reaches success() even when its PostResponse carries a failure
     * code, so callers of these status-only calls must check the code themselves, as completeTask
     * does with "1" and "10".
     */
    @FormUrlEncoded
    @POST("/addVehicle")
    void addVehicle(@FieldMap Map<String, ?> params, Callback<PostResponse> callback);

    /**
     * The server sees the path string, not the method name, so renaming the method is harmless but
     * changing the string changes the URL.
     */
    @FormUrlEncoded
    @POST("/AlterupdateRequest")
    void AlterupdateRequest(@FieldMap Map<String, ?> params, Callback<PostResponse> callback);

    /**
     * If the JSON does not fit ComplexSearchResponse, the conversion error arrives in failure()
     * and success() is never called.
     */
    @FormUrlEncoded
    @POST("/complexsearch")
    void complexsearch(@FieldMap Map<String, ?> params, Callback<ComplexSearchResponse> callback);

    /**
     * Returns only the status object; the updated list has to be fetched again with getvehicle.
     */
    @FormUrlEncoded
    @POST("/deleteVehicle")
    void deleteVehicle(@FieldMap Map<String, ?> params, Callback<PostResponse> callback);

    /**
     * A form post with text fields only; file bytes go through the multipart uploads at the end of
     * this interface.
     */
    @FormUrlEncoded
    @POST("/editProfileImage")
    void editProfileImage(@FieldMap Map<String, ?> params, Callback<PostResponse> callback);

    @FormUrlEncoded
    @POST("/editVehicle")
    void editVehicle(@FieldMap Map<String, ?> params, Callback<PostResponse> callback);

    @FormUrlEncoded
    @POST("/estateUser")
    void estateUser(@FieldMap Map<String, ?> params, Callback<EstateUserResponse> callback);

    /**
     * Parsed into GeneralTabResponse, a different class from the GeneralTabDataResponse of
     * generalTabData, so the two replies cannot be swapped.
     */
    @FormUrlEncoded
    @POST("/generalTabDataForChat")
    void generalTabDataForChat(@FieldMap Map<String, ?> params, Callback<GeneralTabResponse> callback);

    @FormUrlEncoded
    @POST("/getAppReviewData")
    void getAppReviewData(@FieldMap Map<String, ?> params, Callback<GetAppReviewData> callback);

    /**
     * BadgeCount here and GetCountResponse for count are separate classes; a field added to one is
     * not read from the other.
     */
    @FormUrlEncoded
    @POST("/getcount")
    void getcount(@FieldMap Map<String, ?> params, Callback<BadgeCount> callback);

    /**
     * getnotification and notification parse into different classes, so each reply is read only
     * through its own type.
     */
    @FormUrlEncoded
    @POST("/getnotification")
    void getnotification(@FieldMap Map<String, ?> params, Callback<GetNotificationResponse> callback);

    /**
     * getrestore parses into RestoreData, restorenotification into RestoreNotification.
     */
    @FormUrlEncoded
    @POST("/getrestore")
    void getrestore(@FieldMap Map<String, ?> params, Callback<RestoreData> callback);

    @FormUrlEncoded
    @POST("/getServices")
    void getServices(@FieldMap Map<String, ?> params, Callback<GetServicesResponse> callback);

    @FormUrlEncoded
    @POST("/inboxListing")
    void inboxListing(@FieldMap Map<String, ?> params, Callback<UserChatListResponse> callback);

    /**
     * Answered with the same status object as the other PostResponse calls.
     */
    @FormUrlEncoded
    @POST("/logout")
    void logout(@FieldMap Map<String, ?> params, Callback<PostResponse> callback);

    @FormUrlEncoded
    @POST("/marketpartnerlist")
    void marketpartnerlist(@FieldMap Map<String, ?> params, Callback<MarketPartnerListResponse> callback);

    @FormUrlEncoded
    @POST("/notification")
    void notification(@FieldMap Map<String, ?> params, Callback<NotificationPrefResponse> callback);

    @FormUrlEncoded
    @POST("/resentEmailchangeRequest")
    void resentEmailchangeRequest(@FieldMap Map<String, ?> params, Callback<PostResponse> callback);

    @FormUrlEncoded
    @POST("/restorenotification")
    void restorenotification(@FieldMap Map<String, ?> params, Callback<RestoreNotification> callback);

    /**
     * Parsed into ForwardEmailsResponse from the tickets package.
     */
    @FormUrlEncoded
    @POST("/searchForwardedEmail")
    void searchForwardedEmail(@FieldMap Map<String, ?> params, Callback<ForwardEmailsResponse> callback);

    /**
     * Its reply class comes from the model package, not the response package used by most calls
     * here.
     */
    @FormUrlEncoded
    @POST("/sendNotificationLogs")
    void sendNotificationLogs(@FieldMap Map<String, ?> params, Callback<NotificationReportLogResponse> callback);

    @FormUrlEncoded
    @POST("/shareit")
    void shareit(@FieldMap Map<String, ?> params, Callback<PostResponse> callback);

    @FormUrlEncoded
    @POST("/upComingFeatureList")
    void upComingFeatureList(@FieldMap Map<String, ?> params, Callback<UpcomingFeatureListResponse> callback);

    @FormUrlEncoded
    @POST("/update_report")
    void update_report(@FieldMap Map<String, ?> params, Callback<PostResponse> callback);

    @FormUrlEncoded
    @POST("/updateAppTour")
    void updateAppTour(@FieldMap Map<String, ?> params, Callback<PostResponse> callback);

    @FormUrlEncoded
    @POST("/updatedEmailStatus")
    void updatedEmailStatus(@FieldMap Map<String, ?> params, Callback<PostResponse> callback);

    @FormUrlEncoded
    @POST("/updateReadComment")
    void updateReadComment(@FieldMap Map<String, ?> params, Callback<PostResponse> callback);

    @FormUrlEncoded
    @POST("/userCompleteDetailsNew")
    void userCompleteDetailsNew(@FieldMap Map<String, ?> params, Callback<UserDetailResponse> callback);

    /**
     * The vote reply is parsed into LoginVoteResponse from the login package.
     */
    @FormUrlEncoded
    @POST("/uservote")
    void uservote(@FieldMap Map<String, ?> params, Callback<LoginVoteResponse> callback);

    // Calls made by the presenters

    @FormUrlEncoded
    @POST("/detailvisitor")
    void detailvisitor(@FieldMap Map<String, ?> params, Callback<GetVisitorHistoryResponse> callback);

    @FormUrlEncoded
    @POST("/access_message")
    void access_message(@FieldMap Map<String, ?> params, Callback<AccessMessageResponse> callback);

    /**
     * addvisitor and editvisitor both parse into CreateVisitorResponse, so that class must hold
     * the fields of both replies.
     */
    @FormUrlEncoded
    @POST("/addvisitor")
    void addvisitor(@FieldMap Map<String, ?> params, Callback<CreateVisitorResponse> callback);

    /**
     * authorisation, sendotp and resendotp share UserAuthorisationResponse; a change to that class
     * affects all three.
     */
    @FormUrlEncoded
    @POST("/authorisation")
    void authorisation(@FieldMap Map<String, ?> params, Callback<UserAuthorisationResponse> callback);

    @FormUrlEncoded
    @POST("/sendotp")
    void sendotp(@FieldMap Map<String, ?> params, Callback<UserAuthorisationResponse> callback);

    @FormUrlEncoded
    @POST("/resendotp")
    void resendotp(@FieldMap Map<String, ?> params, Callback<UserAuthorisationResponse> callback);

    /**
     * addvisit and updatevisit share CreateVisitResponse.
     */
    @FormUrlEncoded
    @POST("/addvisit")
    void addvisit(@FieldMap Map<String, ?> params, Callback<CreateVisitResponse> callback);

    /**
     * deleterequest and deletevisitor share DeleteVisitorResponse.
     */
    @FormUrlEncoded
    @POST("/deleterequest")
    void deleterequest(@FieldMap Map<String, ?> params, Callback<DeleteVisitorResponse> callback);

    @FormUrlEncoded
    @POST("/deletevisitor")
    void deletevisitor(@FieldMap Map<String, ?> params, Callback<DeleteVisitorResponse> callback);

    @FormUrlEncoded
    @POST("/editvisitor")
    void editvisitor(@FieldMap Map<String, ?> params, Callback<CreateVisitorResponse> callback);

    @FormUrlEncoded
    @POST("/getvisitor")
    void getvisitor(@FieldMap Map<String, ?> params, Callback<GetVisitorResponse> callback);

    @FormUrlEncoded
    @POST("/unlink")
    void unlink(@FieldMap Map<String, ?> params, Callback<PostResponse> callback);

    @FormUrlEncoded
    @POST("/updatevisit")
    void updatevisit(@FieldMap Map<String, ?> params, Callback<CreateVisitResponse> callback);

    @FormUrlEncoded
    @POST("/deleteuser")
    void deleteuser(@FieldMap Map<String, ?> params, Callback<PostResponse> callback);

    /**
     * Unlike sendotp, this OTP call answers with the plain status object.
     */
    @FormUrlEncoded
    @POST("/sendotp_pinuser")
    void sendotp_pinuser(@FieldMap Map<String, ?> params, Callback<PostResponse> callback);

    /**
     * The list of additional users; adduser and edituser below change it with JSON bodies instead
     * of form fields.
     */
    @FormUrlEncoded
    @POST("/getAdditionaluser")
    void getAdditionaluser(@FieldMap Map<String, ?> params, Callback<AdditionalUserListResponse> callback);

    @FormUrlEncoded
    @POST("/addapproval")
    void addapproval(@FieldMap Map<String, ?> params, Callback<PostResponse> callback);

    @FormUrlEncoded
    @POST("/addforum")
    void addforum(@FieldMap Map<String, ?> params, Callback<PostResponse> callback);

    @FormUrlEncoded
    @POST("/addReport")
    void addReport(@FieldMap Map<String, ?> params, Callback<PostResponse> callback);

    @FormUrlEncoded
    @POST("/addvote")
    void addvote(@FieldMap Map<String, ?> params, Callback<PostResponse> callback);

    @FormUrlEncoded
    @POST("/createnotification")
    void createnotification(@FieldMap Map<String, ?> params, Callback<NotificationResponse> callback);

    /**
     * Reads back the vehicles that addVehicle, editVehicle and deleteVehicle change.
     */
    @FormUrlEncoded
    @POST("/getvehicle")
    void getvehicle(@FieldMap Map<String, ?> params, Callback<VehicleListResponse> callback);

    @FormUrlEncoded
    @POST("/addfacility")
    void addfacility(@FieldMap Map<String, ?> params, Callback<PostResponse> callback);

    @FormUrlEncoded
    @POST("/getfacility")
    void getfacility(@FieldMap Map<String, ?> params, Callback<GetFacilityResponse> callback);

    @FormUrlEncoded
    @POST("/closeforumlisting")
    void closeforumlisting(@FieldMap Map<String, ?> params, Callback<PostResponse> callback);

    @FormUrlEncoded
    @POST("/editforum")
    void editforum(@FieldMap Map<String, ?> params, Callback<PostResponse> callback);

    @FormUrlEncoded
    @POST("/forumlisting")
    void forumlisting(@FieldMap Map<String, ?> params, Callback<ForumListingResponse> callback);

    @FormUrlEncoded
    @POST("/note")
    void note(@FieldMap Map<String, ?> params, Callback<ReleaseNotesListResponse> callback);

    @FormUrlEncoded
    @POST("/totalcount")
    void totalcount(@FieldMap Map<String, ?> params, Callback<TotalNotificationResponse> callback);

    /**
     * Parsed into LoginResponse, the class the task screens rebuild from the stored
     * "loginresponse" JSON, whose first data entry supplies "userid" and "estate_id".
     */
    @FormUrlEncoded
    @POST("/userdetail")
    void userdetail(@FieldMap Map<String, ?> params, Callback<LoginResponse> callback);

    @FormUrlEncoded
    @POST("/number")
    void number(@FieldMap Map<String, ?> params, Callback<CallDetailResponse> callback);

    @FormUrlEncoded
    @POST("/property")
    void property(@FieldMap Map<String, ?> params, Callback<PostResponse> callback);

    @FormUrlEncoded
    @POST("/getemail")
    void getemail(@FieldMap Map<String, ?> params, Callback<GetEmailResponse> callback);

    @FormUrlEncoded
    @POST("/emailcount")
    void emailcount(@FieldMap Map<String, ?> params, Callback<PostResponse> callback);

    @FormUrlEncoded
    @POST("/visitorrequest")
    void visitorrequest(@FieldMap Map<String, ?> params, Callback<GetVisitRequestResponse> callback);

    @FormUrlEncoded
    @POST("/actionrequest")
    void actionrequest(@FieldMap Map<String, ?> params, Callback<ActionResponse> callback);

    @FormUrlEncoded
    @POST("/deletecarthistory")
    void deletecarthistory(@FieldMap Map<String, ?> params, Callback<DeleteCartResponse> callback);

    @FormUrlEncoded
    @POST("/getsearch")
    void getsearch(@FieldMap Map<String, ?> params, Callback<SearchResponse> callback);

    @FormUrlEncoded
    @POST("/validnumber")
    void validnumber(@FieldMap Map<String, ?> params, Callback<ValidPhonenoResponse> callback);

    /**
     * addcomment, addpetcomment, addgeneralcomment, addinsurancecomment and addforumcomment each
     * post to their own path but share the status reply.
     */
    @FormUrlEncoded
    @POST("/addcomment")
    void addcomment(@FieldMap Map<String, ?> params, Callback<PostResponse> callback);

    @FormUrlEncoded
    @POST("/addpetcomment")
    void addpetcomment(@FieldMap Map<String, ?> params, Callback<PostResponse> callback);

    @FormUrlEncoded
    @POST("/addgeneralcomment")
    void addgeneralcomment(@FieldMap Map<String, ?> params, Callback<PostResponse> callback);

    @FormUrlEncoded
    @POST("/addinsurancecomment")
    void addinsurancecomment(@FieldMap Map<String, ?> params, Callback<PostResponse> callback);

    @FormUrlEncoded
    @POST("/addforumcomment")
    void addforumcomment(@FieldMap Map<String, ?> params, Callback<PostResponse> callback);

    @FormUrlEncoded
    @POST("/closevote")
    void closevote(@FieldMap Map<String, ?> params, Callback<PostResponse> callback);

    @FormUrlEncoded
    @POST("/deletelistview")
    void deletelistview(@FieldMap Map<String, ?> params, Callback<DeleteListViewResponse> callback);

    @FormUrlEncoded
    @POST("/deletenewgenral")
    void deletenewgenral(@FieldMap Map<String, ?> params, Callback<PostResponse> callback);

    @FormUrlEncoded
    @POST("/editvote")
    void editvote(@FieldMap Map<String, ?> params, Callback<PostResponse> callback);

    /**
     * Parsed into GetCountResponse, not the BadgeCount of getcount.
     */
    @FormUrlEncoded
    @POST("/count")
    void count(@FieldMap Map<String, ?> params, Callback<GetCountResponse> callback);

    @FormUrlEncoded
    @POST("/insuranceaction")
    void insuranceaction(@FieldMap Map<String, ?> params, Callback<PostResponse> callback);

    @FormUrlEncoded
    @POST("/markasread")
    void markasread(@FieldMap Map<String, ?> params, Callback<PostResponse> callback);

    /**
     * newgenral and newgenralsearch share NewsAndGeneralResponse, so one list view can show either
     * reply.
     */
    @FormUrlEncoded
    @POST("/newgenral")
    void newgenral(@FieldMap Map<String, ?> params, Callback<NewsAndGeneralResponse> callback);

    @FormUrlEncoded
    @POST("/newgenralsearch")
    void newgenralsearch(@FieldMap Map<String, ?> params, Callback<NewsAndGeneralResponse> callback);

    /**
     * Parsed into NewGeneralDetailResponse, the type FragmentTaskDetail gets in onSuccess and
     * reads its first request detail from.
     */
    @FormUrlEncoded
    @POST("/newgenraldetail")
    void newgenraldetail(@FieldMap Map<String, ?> params, Callback<NewGeneralDetailResponse> callback);

    @FormUrlEncoded
    @POST("/reportaction")
    void reportaction(@FieldMap Map<String, ?> params, Callback<PostResponse> callback);

    /**
     * Comments come back as CommentListResponse, while the add-comment calls above only return a
     * status.
     */
    @FormUrlEncoded
    @POST("/reportcomment")
    void reportcomment(@FieldMap Map<String, ?> params, Callback<CommentListResponse> callback);

    @FormUrlEncoded
    @POST("/userapproval")
    void userapproval(@FieldMap Map<String, ?> params, Callback<PostResponse> callback);

    @FormUrlEncoded
    @POST("/votecast")
    void votecast(@FieldMap Map<String, ?> params, Callback<PostResponse> callback);

    @FormUrlEncoded
    @POST("/votingdetail")
    void votingdetail(@FieldMap Map<String, ?> params, Callback<VotingDetailResponse> callback);

    /**
     * votingList and votingSearchList share VotingItemResponse.
     */
    @FormUrlEncoded
    @POST("/votingList")
    void votingList(@FieldMap Map<String, ?> params, Callback<VotingItemResponse> callback);

    @FormUrlEncoded
    @POST("/votingSearchList")
    void votingSearchList(@FieldMap Map<String, ?> params, Callback<VotingItemResponse> callback);

    @FormUrlEncoded
    @POST("/agentlist")
    void agentlist(@FieldMap Map<String, ?> params, Callback<AssigneeListResponse> callback);

    /**
     * creaetList and editcreaetList keep these path spellings, and the server is reached at
     * exactly these strings.
     */
    @FormUrlEncoded
    @POST("/creaetList")
    void creaetList(@FieldMap Map<String, ?> params, Callback<PostResponse> callback);

    @FormUrlEncoded
    @POST("/editcreaetList")
    void editcreaetList(@FieldMap Map<String, ?> params, Callback<PostResponse> callback);

    /**
     * Parsed into UpdateTokenResponse from the login package.
     */
    @FormUrlEncoded
    @POST("/updatetoken")
    void updatetoken(@FieldMap Map<String, ?> params, Callback<UpdateTokenResponse> callback);

    @POST("/adduser")
    void adduser(@Body AddUserJson addUserJson, Callback<AddAdditionalUserResponse> callback);

    /**
     * Same body form as adduser; both replies parse into AddAdditionalUserResponse.
     */
    @POST("/edituser")
    void edituser(@Body UpdateUserJson updateUserJson, Callback<AddAdditionalUserResponse> callback);

    /**
     * The order is sent as a serialized PlaceOrder body; placeorder below posts form fields and
     * parses a PlaceOrderResponse instead.
     */
    @POST("/updateorder")
    void updateorder(@Body PlaceOrder placeOrder, Callback<UpdateOrderResponse> callback);

    /**
     * A JSON body like adduser, answered with the status object.
     */
    @POST("/updateprofile")
    void updateprofile(@Body UpdateProfileJson updateProfileJson, Callback<PostResponse> callback);

    // Calls of the screens that the first commit names but lacks

    @FormUrlEncoded
    @POST("/login")
    void login(@FieldMap Map<String, ?> params, Callback<LoginResponse> callback);

    /**
     * Parsed into RulesPdfResponse from the home package.
     */
    @FormUrlEncoded
    @POST("/tooltip")
    void tooltip(@FieldMap Map<String, ?> params, Callback<RulesPdfResponse> callback);

    @FormUrlEncoded
    @POST("/estatePropertyList")
    void estatePropertyList(@FieldMap Map<String, ?> params, Callback<Estatepropertieslist> callback);

    @FormUrlEncoded
    @POST("/registration")
    void registration(@FieldMap Map<String, ?> params, Callback<PostResponse> callback);

    @FormUrlEncoded
    @POST("/generalTabData")
    void generalTabData(@FieldMap Map<String, ?> params, Callback<GeneralTabDataResponse> callback);

    /**
     * The reply must be a JSON array at the top level, since the callback's type is an ArrayList;
     * an object there makes Gson fail and failure() is called.
     */
    @FormUrlEncoded
    @POST("/homefeed")
    void homefeed(@FieldMap Map<String, ?> params, Callback<ArrayList<HomefeedResponse>> callback);

    @FormUrlEncoded
    @POST("/saveAppReview")
    void saveAppReview(@FieldMap Map<String, ?> params, Callback<PostResponse> callback);

    @FormUrlEncoded
    @POST("/addPet")
    void addPet(@FieldMap Map<String, ?> params, Callback<PostResponse> callback);

    /**
     * Also a top-level array, parsed into Place objects from the placedetail adapter package.
     */
    @FormUrlEncoded
    @POST("/nearbyPlaces")
    void nearbyPlaces(@FieldMap Map<String, ?> params, Callback<ArrayList<Place>> callback);

    @FormUrlEncoded
    @POST("/generalapproval")
    void generalapproval(@FieldMap Map<String, ?> params, Callback<PostResponse> callback);

    @FormUrlEncoded
    @POST("/petapproval")
    void petapproval(@FieldMap Map<String, ?> params, Callback<PostResponse> callback);

    @FormUrlEncoded
    @POST("/addinsurance")
    void addinsurance(@FieldMap Map<String, ?> params, Callback<PostResponse> callback);

    @FormUrlEncoded
    @POST("/updateinsurance")
    void updateinsurance(@FieldMap Map<String, ?> params, Callback<PostResponse> callback);

    @FormUrlEncoded
    @POST("/editnotification")
    void editnotification(@FieldMap Map<String, ?> params, Callback<PostResponse> callback);

    /**
     * Parsed into OrderHistoryResponse; deleteorder below returns only the status object.
     */
    @FormUrlEncoded
    @POST("/orderhistory")
    void orderhistory(@FieldMap Map<String, ?> params, Callback<OrderHistoryResponse> callback);

    @FormUrlEncoded
    @POST("/deleteorder")
    void deleteorder(@FieldMap Map<String, ?> params, Callback<PostResponse> callback);

    @FormUrlEncoded
    @POST("/productlist")
    void productlist(@FieldMap Map<String, ?> params, Callback<ProductListResponse> callback);

    @FormUrlEncoded
    @POST("/addtocart")
    void addtocart(@FieldMap Map<String, ?> params, Callback<PostResponse> callback);

    @FormUrlEncoded
    @POST("/removecart")
    void removecart(@FieldMap Map<String, ?> params, Callback<PostResponse> callback);

    @FormUrlEncoded
    @POST("/updatecart")
    void updatecart(@FieldMap Map<String, ?> params, Callback<PostResponse> callback);

    /**
     * Unlike updateorder, a form post whose reply parses into PlaceOrderResponse.
     */
    @FormUrlEncoded
    @POST("/placeorder")
    void placeorder(@FieldMap Map<String, ?> params, Callback<PlaceOrderResponse> callback);

    @FormUrlEncoded
    @POST("/marketpartnerdetail")
    void marketpartnerdetail(@FieldMap Map<String, ?> params, Callback<PartnerDetailResponse> callback);

    @FormUrlEncoded
    @POST("/requestquote")
    void requestquote(@FieldMap Map<String, ?> params, Callback<PostResponse> callback);

    @FormUrlEncoded
    @POST("/getServiceProvider")
    void getServiceProvider(@FieldMap Map<String, ?> params, Callback<GetServiceProviderResponse> callback);

    @FormUrlEncoded
    @POST("/chatmessages")
    void chatmessages(@FieldMap Map<String, ?> params, Callback<ChatMessageListResponse> callback);

    @FormUrlEncoded
    @POST("/sendmessage")
    void sendmessage(@FieldMap Map<String, ?> params, Callback<PostResponse> callback);

    @FormUrlEncoded
    @POST("/joinaspro")
    void joinaspro(@FieldMap Map<String, ?> params, Callback<PostResponse> callback);

    /**
     * FragmentTaskDetail sends "userid" and "taskid"; it treats code "1" as done and "10" as a
     * forced logout.
     */
    @FormUrlEncoded
    @POST("/completetask")
    void completetask(@FieldMap Map<String, ?> params, Callback<PostResponse> callback);

    @FormUrlEncoded
    @POST("/tasklist")
    void tasklist(@FieldMap Map<String, ?> params, Callback<TaskListResponse> callback);

    // Multipart uploads (Retrofit 2); the reply is read as raw JSON

    @retrofit2.http.Multipart
    @retrofit2.http.POST("uploadPhoto")
    Call<JsonElement> uploadPhoto(@retrofit2.http.Part MultipartBody.Part file);

    @retrofit2.http.Multipart
    @retrofit2.http.POST("addPdf")
    Call<JsonElement> addPdf(@retrofit2.http.Part MultipartBody.Part file);

    /**
     * Nothing is sent until the returned Call is executed or enqueued; enqueue delivers on the
     * main thread through ServiceGenerator's executor, and a Call runs only once, so a retry needs
     * clone().
     */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("uploadsign")
    Call<JsonElement> uploadsign(@retrofit2.http.Part MultipartBody.Part file);
}
