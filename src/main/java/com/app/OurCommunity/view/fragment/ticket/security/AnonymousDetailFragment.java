/*
 * Shows the detail screen for one security request: an SOS alert, a community alert, or an
 * anonymous tip-off. onCreateView binds the views and creates the loader dialog, then getdata
 * reads the "requesttype", "requestid" and "notificationType" arguments and getdetail sends them,
 * with the stored user id, to NewsDetailPresenterImplt. The presenter answers through onSuccess or
 * onError. onSuccess keeps the response and calls setdetaildata, which picks a layout from the
 * request type and hands any comma-separated attachment paths to setRecyclerView for the image
 * pager. The stored response and login data are shared with the click handlers and the branches.
 */
package com.app.OurCommunity.view.fragment.ticket.security;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.OurCommunity.R;
import com.app.OurCommunity.adapter.ImageViewPager;
import com.app.OurCommunity.customview.CustomLoaderDialog;
import com.app.OurCommunity.healper.ViewUtils;
import com.app.OurCommunity.model.ActionRequiredNotificationsPojo;
import com.app.OurCommunity.model.MessageEvent;
import com.app.OurCommunity.model.ShareImageModel;
import com.app.OurCommunity.other.CustomTextView;
import com.app.OurCommunity.presenters.tickets.newsgeneraldetail.NewsDetailPresenterImplt;
import com.app.OurCommunity.presenters.tickets.newsgeneraldetail.NewsDetailView;
import com.app.OurCommunity.response.home.Pdf;
import com.app.OurCommunity.response.home.RulesPdfResponse;
import com.app.OurCommunity.response.login.Datum;
import com.app.OurCommunity.response.login.LoginResponse;
import com.app.OurCommunity.response.tickets.newsgeneraldetail.NewGeneralDetailResponse;
import com.app.OurCommunity.response.tickets.newsgeneraldetail.RequestDetail;
import com.app.OurCommunity.view.activity.home.HomeActivity;
import com.app.OurCommunity.view.activity.mail.WebViewerActivity;
import com.app.OurCommunity.view.activity.ticket.UserProfileActivity;
import com.app.OurCommunity.webapi.RestClient;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.pixplicity.easyprefs.library.Prefs;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AnonymousDetailFragment extends Fragment implements NewsDetailView {



    /**
     * ButterKnife fills these view fields in onCreateView, so they are null until bind has run;
     * anything that touches them must run after that.
     */
    @BindView(R.id.tabDots)
    TabLayout tabDots;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.sendby)
    CustomTextView sendby;
    @BindView(R.id.datetime)
    CustomTextView datetime;
    @BindView(R.id.refrence)
    CustomTextView refrence;
    @BindView(R.id.types)
    CustomTextView types;
    @BindView(R.id.description)
    CustomTextView description;
    @BindView(R.id.priority)
    CustomTextView priority;
    @BindView(R.id.title)
    CustomTextView title;
    @BindView(R.id.option_image)
    ImageView option_image;
    @BindView(R.id.detail_layout)
    LinearLayout detail_layout;

    @BindView(R.id.iv_location)
    ImageView iv_location;

    /**
     * requesttype selects the branch in setdetaildata. notificationType selects which tooltip
     * feature open_tool looks up. All three are copied from the arguments in getdata.
     */
    String requestid;
    String requesttype;
    String notificationType;
    /**
     * Set only in onSuccess when at least one detail is present. The profile click reads its first
     * detail, so it relies on a successful load having stored this first.
     */
    NewGeneralDetailResponse newGeneralDetailResponse;
   /**
    * setRecyclerView adds one entry per attachment to this list and never resets it.
    */
   List<ShareImageModel> imageViewsInstance = new ArrayList<>();
  /**
   * Holds the help file name that open_tool found. An empty string means none was found. The value
   * stays between calls, because open_tool only overwrites it when a feature matches.
   */
  String tooltip="";
    @BindView(R.id.tv_viewprofile)
    RelativeLayout tv_viewprofile;

    public AnonymousDetailFragment() {
    }

    /**
     * Sets no arguments. The caller must call setArguments with the three keys that getdata reads
     * before the fragment is created, or getArguments() returns null there.
     */
    public static AnonymousDetailFragment newInstance() {
        AnonymousDetailFragment fragment = new AnonymousDetailFragment();
        return fragment;
    }

    /**
     * Created in onCreateView before getdata, because getdetail shows this dialog right away.
     */
    CustomLoaderDialog customLoaderDialog;
    /**
     * Parsed from the "loginresponse" preference in getdetail. Its first Datum supplies the user
     * id for the request and the role checked in the community alert branch.
     */
    LoginResponse loginResponse;
    ViewUtils viewUtils;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The order matters: views are bound and the dialog created first, because getdata changes
        // option_image and getdetail calls customLoaderDialog.show.
        View view=  inflater.inflate(R.layout.fragment_anonymous_detail, container, false);
        ButterKnife.bind(this, view);
        customLoaderDialog = new CustomLoaderDialog(getActivity());
        getdata();
        return  view;
    }


    /**
     * Left empty; progress is shown through customLoaderDialog in getdetail and hidden in
     * onSuccess and onError instead.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }


    @OnClick(R.id.tv_viewprofile)
    void tv_viewprofileClick() {
        Intent intent = new Intent(getActivity(), UserProfileActivity.class);
        // The empty-string concatenation turns the user id into the String extra "residentid" that
        // UserProfileActivity receives.
        intent.putExtra("residentid", "" + newGeneralDetailResponse.getRequestDetails().get(0).getUserId());
        startActivity(intent);
    }

    @OnClick(R.id.option_image)
    void option_imageClick() {
       open_tool();
    }


    /**
     * Parses the "tool_tip" preference JSON and scans every entry. When notificationType is "2" it
     * looks for feature "Tickets", otherwise for "Actions"; the last match wins. Example: entries
     * [Tickets→a.pdf, Actions→b.pdf] with notificationType "1" give tooltip "b.pdf". An empty
     * preference makes Gson return null, so the loop is skipped.
     */
    public  void open_tool(){
        RulesPdfResponse loginResponse =  new Gson().fromJson(
                Prefs.getString("tool_tip", ""), RulesPdfResponse.class);
        if(loginResponse!=null&&loginResponse.getData()!=null){
            for (int i = 0; i <loginResponse.getData().size() ; i++) {
                if(notificationType.equalsIgnoreCase("2")){
                    if(loginResponse.getData().get(i).getFeature().equalsIgnoreCase("Tickets")){
                        tooltip=   loginResponse.getData().get(i).getFileName();
                    }

                }else {
                    if(loginResponse.getData().get(i).getFeature().equalsIgnoreCase("Actions")){
                        tooltip=   loginResponse.getData().get(i).getFileName();
                    }
                }
            }
        }

        // An empty tooltip shows the "no tooltip" toast. Otherwise the file is opened in
        // WebViewerActivity, with the same uploads/tooltips URL passed as both "docURL" and
        // "bucket".
        if(tooltip!=null){
            if(tooltip.equalsIgnoreCase("")){
                ViewUtils.showToast(getActivity(), getString(R.string.tool_tip_message));
            }else {
                Intent intent = new Intent(getActivity(), WebViewerActivity.class);
                intent.putExtra("titleMsg", tooltip);
                intent.putExtra("docURL", RestClient.apiUrl + "public/uploads/tooltips/"+tooltip);
                intent.putExtra("bucket", RestClient.apiUrl + "public/uploads/tooltips/"+tooltip);
                startActivity(intent);
            }

        }
    }


    @OnClick(R.id.back_btn)
    void onBackBtnClick() {
        // With more than one back stack entry, the top entry is popped at once. Otherwise
        // HomeActivity is started and this activity finished, so Back never leaves an empty host.
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        FragmentManager fm1 =  getActivity().getSupportFragmentManager();
        if (fm1.getBackStackEntryCount() > 1) {

            fm1.popBackStackImmediate();
            ft.commit();
        }else {
            startActivity(new Intent(getActivity(), HomeActivity.class));
            getActivity().finish();
        }
    }

    public  void  getdata(){
        option_image.setVisibility(View.VISIBLE);
        option_image.setImageResource(R.drawable.black_info);
        // Prefs must be built with a context before getdetail and open_tool read from it.
        new Prefs.Builder()
                .setContext(getActivity())
                .build();

        viewUtils = new ViewUtils(getActivity());
        viewUtils.statusbar_color();
        // These keys must match the ones the caller puts in the argument Bundle. A missing key
        // gives null, which setdetaildata would then compare.
        requesttype = getArguments().getString("requesttype");
        requestid =   getArguments().getString("requestid");
        notificationType =   getArguments().getString("notificationType");
        getdetail( requesttype,requestid);

    }

    public  void  getdetail(String requesttype,String requestid) {
        // The loader is shown before the login check. Only onSuccess or onError hides it, so when
        // no stored login exists no request is made and nothing hides the dialog.
        loginResponse =  new Gson().fromJson(
                Prefs.getString("loginresponse", ""), LoginResponse.class);
        customLoaderDialog.show(false);
        if(loginResponse!=null&&loginResponse.getData()!=null) {
            // The presenter receives these four keys. The user id comes from the first login
            // Datum, and requestType, notificationType and requestId are passed through unchanged.
            HashMap   stringMap = new HashMap<>();
            stringMap.put("userid", loginResponse.getData().get(0).getId());
            stringMap.put("requestType", requesttype);
            stringMap.put("notificationType", notificationType);
            stringMap.put("requestId", requestid);
            // The fragment is passed as the NewsDetailView, so the result comes back through
            // onSuccess or onError.
            NewsDetailPresenterImplt newsDetailPresenterImplt = new NewsDetailPresenterImplt(this);
            newsDetailPresenterImplt.newgenraldetail(stringMap);
        }
    }


    @Override
    public void onSuccess(NewGeneralDetailResponse response) {


         // The dialog is hidden before any checks, so it closes even when the response is null or
         // empty.
         customLoaderDialog.hide();
        if (response != null && response.getRequestDetails() != null) {

            // With zero details, only the toast is shown. detail_layout is not made visible and
            // newGeneralDetailResponse keeps its earlier value.
            if(response.getRequestDetails().size()>0) {
                newGeneralDetailResponse =  response;
                detail_layout.setVisibility(View.VISIBLE);
                setdetaildata(response);
            }else {
                ViewUtils.showToast(getActivity(), "This request does not exist anymore.");
            }

        }
    }


    @Override
    public void onError(String error) {

        customLoaderDialog.hide();

    }


    public  void   setdetaildata(final NewGeneralDetailResponse response){
        // The event is posted as sticky, so subscribers that register after this point still
        // receive "refresh_securitynotify". It is posted each time details are shown.
        EventBus.getDefault().postSticky(new MessageEvent("refresh_securitynotify"));

        // "27" is an SOS alert and "2" a community alert. Every other value falls through to the
        // anonymous tip-off layout.
        if (requesttype.equalsIgnoreCase("27")){
            tv_viewprofile.setVisibility(View.VISIBLE);
            title.setText("SOS Alert");
            refrence.setText(" Reference: #SOS"+response.getRequestDetails().get(0).getSilent_alertid());

            // Converts the server's 24-hour timestamp to a 12-hour form with day, month name, year
            // and AM/PM; for example, hour 18 becomes 06 PM. If parsing fails, datetime keeps its
            // previous text.
            String inputPattern = "yyyy-MM-dd HH:mm:ss";
            String outputPattern = "dd MMM yyyy, hh:mm a";

            String inputItemId = response.getRequestDetails().get(0).getUpdatedAt();

            SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
            SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);

            Date data = null;
            try {
                data = inputFormat.parse(inputItemId);
                String outputText = outputFormat.format(data);
                datetime.setText(outputText);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // The sender line appears only when a property number exists, formatted as "Sent by:
            // Name(Property N)".
            if(response.getRequestDetails().get(0).getPropertyNumber()!=null) {
                sendby.setVisibility(View.VISIBLE);
                sendby.setText("Sent by: " + response.getRequestDetails().get(0).getName()+"(Property "+ response.getRequestDetails().get(0).getPropertyNumber()+")");
            }

            // Backslashes are stripped from the title before it is shown. A null title hides the
            // types view.
            if(response.getRequestDetails().get(0).getTitle()!=null)
                types.setText(response.getRequestDetails().get(0).getTitle().replace("\\",""));
            else
                types.setVisibility(View.GONE);

            // This repeats the outer test, so the block runs for every SOS alert: the map image
            // replaces the attachment pager.
            if (requesttype.equalsIgnoreCase("27")) {
                iv_location.setVisibility(View.VISIBLE);
                pager.setVisibility(View.GONE);
                tabDots.setVisibility(View.GONE);
                // Builds a static map image URL with a red marker at latitude,longitude, zoom 13
                // and size 345x128. Picasso then fits and center-crops it into iv_location.
                String url = "http://maps.google.com/maps/api/staticmap?markers=color:red%7C" + response.getRequestDetails().get(0).getLatitude() + "," + response.getRequestDetails().get(0).getLongitude() + "&zoom=13&size=345x128&sensor=true&key=" + "YOUR_GOOGLE_MAPS_API_KEY";
                Picasso.with(getActivity())
                        .load(url).fit()
                        .centerCrop()
                        .into(iv_location);

                // A tap fires ACTION_VIEW on a maps URL of the form q=loc:lat,long followed by
                // "(Name Surname)" as the label. Any installed app that handles the URL can open
                // it.
                iv_location.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent myIntent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("http://maps.google.com/maps?q=loc:" + response.getRequestDetails().get(0).getLatitude() + "," + response.getRequestDetails().get(0).getLongitude() + " (" + response.getRequestDetails().get(0).getName() + " " + response.getRequestDetails().get(0).getSurName() + ")"));

                        startActivity(myIntent);
                    }
                });

                // Types "1", "2" and "3" each set a fixed label and a description built from the
                // sender's name. Any other type keeps the title text set above. A null name or
                // surname becomes "". Example: name "A", surname "B", property 5 gives "A  B,
                // Property Number 5 has…", with two spaces because name already ends in one.
                if(response.getRequestDetails().get(0).getType().equalsIgnoreCase("1")) {
                    String name ="",address  ="";
                    types.setText("Emergency Number");
                    if(response.getRequestDetails().get(0).getName()!=null)
                        name =response.getRequestDetails().get(0).getName() + " ";
                    if(response.getRequestDetails().get(0).getSurName()!=null)
                        address =response.getRequestDetails().get(0).getSurName() + ", ";
                    description.setText(name + " " + address + "Property Number " + response.getRequestDetails().get(0).getPropertyNumber()+" has contacted Emergency response! Please make sure they are OK. The app has recorded their geolocation. Click on below button to view location.");
                }else if(response.getRequestDetails().get(0).getType().equalsIgnoreCase("2")) {
                    String name ="",address  ="";
                    types.setText("Silent Alert");
                    if(response.getRequestDetails().get(0).getName()!=null)
                        name =response.getRequestDetails().get(0).getName() + " ";
                    if(response.getRequestDetails().get(0).getSurName()!=null)
                        address =response.getRequestDetails().get(0).getSurName() + ", ";
                    description.setText(name + " " + address + "Property Number " + response.getRequestDetails().get(0).getPropertyNumber()+" has requested immediate response! Please make sure they are OK. The app has recorded their geolocation. Click on below button to view location.");

                }else if(response.getRequestDetails().get(0).getType().equalsIgnoreCase("3")) {
                    String name ="",address  ="";
                    types.setText("Call Response");
                    if(response.getRequestDetails().get(0).getName()!=null)
                        name =response.getRequestDetails().get(0).getName() + " ";
                    if(response.getRequestDetails().get(0).getSurName()!=null)
                        address =response.getRequestDetails().get(0).getSurName() + ", ";
                    description.setText(name + " " + address + "Property Number " + response.getRequestDetails().get(0).getPropertyNumber()+" has requested immediate response! Please make sure they are OK. The app has recorded their geolocation. Click on below button to view location.");
                }


            }
        }
        else  if (requesttype.equalsIgnoreCase("2")){
            // Only users with role 14 see the view-profile button on community alerts.
            if(loginResponse.getData().get(0).getUserRole()==14){
                tv_viewprofile.setVisibility(View.VISIBLE);

            }else {
                tv_viewprofile.setVisibility(View.GONE);
            }

            title.setText("Community Alert");
            // The community reference uses the property number, with a space after "#COM".
            refrence.setText(" Reference: #COM "+response.getRequestDetails().get(0).getProperty_number());

            String inputPattern = "yyyy-MM-dd HH:mm:ss";
            // This output pattern drops the year, unlike the SOS branch.
            String outputPattern = "MMM dd, hh:mm a";

            String inputItemId = response.getRequestDetails().get(0).getUpdatedAt();

            SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
            SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);

            Date data = null;
            try {
                data = inputFormat.parse(inputItemId);
                String outputText = outputFormat.format(data);
                datetime.setText(outputText);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // The sender line appears only when a community alert id exists. The surname is
            // appended only when it is non-null.
            if(response.getRequestDetails().get(0).getCommunity_alert_id()!=null) {
                sendby.setVisibility(View.VISIBLE);
                if(response.getRequestDetails().get(0).getSurName()!=null) {
                    sendby.setText("Sent by: " + response.getRequestDetails().get(0).getName()+" "+response.getRequestDetails().get(0).getSurName());
                   }else {
                    sendby.setText("Sent by: " + response.getRequestDetails().get(0).getName());
                }
            }


            if(response.getRequestDetails().get(0).getTitle()!=null)
                types.setText(response.getRequestDetails().get(0).getTitle().replace("\\",""));
            else
                types.setVisibility(View.GONE);

            // A null description leaves the view's visibility as it was. An empty one hides it.
            if(response.getRequestDetails().get(0).getDescription()!=null) {
                if(response.getRequestDetails().get(0).getDescription().length()>0) {
                    description.setVisibility(View.VISIBLE);
                    description.setText(response.getRequestDetails().get(0).getDescription().replace("\\", ""));
                }else {
                    description.setVisibility(View.GONE);
                }
            }

            // The whole attachment string is wrapped in a single ImgArr. Splitting it on commas
            // into separate pages happens in setRecyclerView.
            if( response.getRequestDetails().get(0).getAttachment()!=null){

                if(response.getRequestDetails().get(0).getAttachment().length()==0){
                    pager.setVisibility(View.GONE);
                    tabDots.setVisibility(View.GONE);
                }else {
                    pager.setVisibility(View.VISIBLE);
                    tabDots.setVisibility(View.VISIBLE);
                    ArrayList<ActionRequiredNotificationsPojo.ImgArr> urlList = new ArrayList<>();
                    ActionRequiredNotificationsPojo.ImgArr mtPojo1 = new ActionRequiredNotificationsPojo.ImgArr();
                    mtPojo1.setImagePath(response.getRequestDetails().get(0).getAttachment());
                    urlList.add(mtPojo1);
                    setRecyclerView(urlList);
                }

            }else {
                pager.setVisibility(View.GONE);
                tabDots.setVisibility(View.GONE);
            }

            // This runs after the description step, so a non-empty rMessage replaces the
            // description text. An empty rMessage hides the view even if a description was set.
            if(response.getRequestDetails().get(0).getrMessage()!=null) {
                if(response.getRequestDetails().get(0).getrMessage().length()>0) {
                    description.setVisibility(View.VISIBLE);
                    description.setText(response.getRequestDetails().get(0).getrMessage().replace("\\", ""));
                }else {
                    description.setVisibility(View.GONE);
                }
            }

        }else {
            // Anonymous tip-offs never show the profile button, and the sender line is not
            // touched.
            tv_viewprofile.setVisibility(View.GONE);
            title.setText("Anonymous Tip-Off");
            refrence.setText(" Reference: #ANON"+response.getRequestDetails().get(0).getTip_off_id());
            String inputPattern = "yyyy-MM-dd HH:mm:ss";
            String outputPattern = "MMM dd, hh:mm a";

            String inputItemId = response.getRequestDetails().get(0).getUpdatedAt();

            SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
            SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);

            Date data = null;
            try {
                data = inputFormat.parse(inputItemId);
                String outputText = outputFormat.format(data);
                datetime.setText(outputText);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            if(response.getRequestDetails().get(0).getTitle()!=null)
                types.setText(response.getRequestDetails().get(0).getTitle().replace("\\",""));
            else
                types.setVisibility(View.GONE);

            // A null description leaves visibility unchanged; an empty one hides the view.
            if(response.getRequestDetails().get(0).getDescription()!=null) {
                if(response.getRequestDetails().get(0).getDescription().length()>0) {
                    description.setVisibility(View.VISIBLE);
                    description.setText(response.getRequestDetails().get(0).getDescription().replace("\\", ""));
                }else {
                    description.setVisibility(View.GONE);
                }
            }

            // The same attachment handling as the community branch: an empty string hides the
            // pager, and anything else goes to setRecyclerView.
            if( response.getRequestDetails().get(0).getAttachment()!=null){
                if(response.getRequestDetails().get(0).getAttachment().length()==0){
                    pager.setVisibility(View.GONE);
                    tabDots.setVisibility(View.GONE);
                }else {
                    pager.setVisibility(View.VISIBLE);
                    tabDots.setVisibility(View.VISIBLE);
                    ArrayList<ActionRequiredNotificationsPojo.ImgArr> urlList = new ArrayList<>();
                    ActionRequiredNotificationsPojo.ImgArr mtPojo1 = new ActionRequiredNotificationsPojo.ImgArr();
                    mtPojo1.setImagePath(response.getRequestDetails().get(0).getAttachment());
                    urlList.add(mtPojo1);
                    setRecyclerView(urlList);
                }
            }else {
                pager.setVisibility(View.GONE);
                tabDots.setVisibility(View.GONE);
            }

            // As in the community branch, a non-empty rMessage overrides the description shown
            // just above.
            if(response.getRequestDetails().get(0).getrMessage()!=null) {
                if(response.getRequestDetails().get(0).getrMessage().length()>0) {
                    description.setVisibility(View.VISIBLE);
                    description.setText(response.getRequestDetails().get(0).getrMessage().replace("\\", ""));
                }else {
                    description.setVisibility(View.GONE);
                }

            }
        }

    }



    /**
     * Holds the adapter that setRecyclerView creates.
     */
    ImageViewPager imageViewPager;
    /**
     * Reads only the first ImgArr and splits its path on commas into pages. Example: "a.jpg,b.pdf"
     * gives two pages; position 0 is marked as an image and position 1 is not. A null or empty
     * path leaves a zero-length array, so the adapter has no pages.
     */
    private void setRecyclerView(final ArrayList<ActionRequiredNotificationsPojo.ImgArr> mainImageArr) {

        String[] imageArr ;
        imageArr = new String[0];
        if(mainImageArr.get(0).getImagePath()==null){
            pager.setVisibility(View.GONE);
        }
        if(mainImageArr.get(0).getImagePath()!=null) {
            if (mainImageArr.get(0).getImagePath().length() == 0) {
                pager.setVisibility(View.GONE);
                tabDots.setVisibility(View.GONE);
            } else {
                imageArr = mainImageArr.get(0).getImagePath().split(",");
            }
        }

        // The "fromtodo" preference is reset to false before the adapter is built.
        Prefs.putBoolean("fromtodo", false);
        // getActivity() is null when the fragment is detached; then no adapter is set and the
        // pager keeps its previous one.
        if(getActivity()!=null){
            imageViewPager = new ImageViewPager(getActivity(),imageArr);
            pager.setAdapter(imageViewPager);
        }

        // With autoRefresh set to true, the dots follow later changes to the pager's adapter.
        tabDots.setupWithViewPager(pager, true);

        if(imageArr!=null&&imageArr.length>0){
            for (int i = 0; i <  imageArr.length ; i++) {
                ShareImageModel shareBitmap = new ShareImageModel();
                shareBitmap.setImageLoaded(false);
                shareBitmap.setPosition(i);
                // Any path containing ".pdf" anywhere keeps the model's default image flag; all
                // other paths are flagged as images.
                if(!imageArr[i].contains(".pdf")){
                    shareBitmap.setImage(true);
                }

                imageViewsInstance.add(shareBitmap);
            }
        }

        // All three callbacks are empty. Each call to setRecyclerView adds one more listener to
        // the pager.
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }



}
