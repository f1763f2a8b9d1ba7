package com.app.OurCommunity.view.activity.ticket;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.OurCommunity.R;
import com.app.OurCommunity.customview.CustomLoaderDialog;
import com.app.OurCommunity.healper.ViewUtils;
import com.app.OurCommunity.other.CustomTextView;
import com.app.OurCommunity.presenters.tickets.getcounts.CountPresenter;
import com.app.OurCommunity.presenters.tickets.getcounts.CountPresenterImplt;
import com.app.OurCommunity.presenters.tickets.getcounts.CountView;
import com.app.OurCommunity.presenters.tickets.markread.MarkReadPresenter;
import com.app.OurCommunity.presenters.tickets.markread.MarkReadPresenterImplt;
import com.app.OurCommunity.presenters.tickets.markread.MarkReadView;
import com.app.OurCommunity.presenters.tickets.newsgeneral.NewsGeneralListPresentImplt;
import com.app.OurCommunity.presenters.tickets.newsgeneral.NewsGeneralListPresenter;
import com.app.OurCommunity.presenters.tickets.newsgeneral.NewsGeneralListView;
import com.app.OurCommunity.response.PostResponse;
import com.app.OurCommunity.response.home.RulesPdfResponse;
import com.app.OurCommunity.response.login.LoginResponse;
import com.app.OurCommunity.response.tickets.getcount.GetCountResponse;
import com.app.OurCommunity.response.tickets.newgenerallist.NewsAndGeneralResponse;
import com.app.OurCommunity.view.activity.mail.WebViewerActivity;
import com.app.OurCommunity.webapi.RestClient;
import com.google.gson.Gson;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.HashMap;

public class TicketActivity extends AppCompatActivity implements CountView, NewsGeneralListView, MarkReadView {
    String type = "0";
    @BindView(R.id.title)
    CustomTextView title;
    @BindView(R.id.notifycount)
    CustomTextView notifycount;
    @BindView(R.id.reportcount)
    CustomTextView reportcount;
    @BindView(R.id.approval_count)
    CustomTextView approval_count;
    @BindView(R.id.votingcount)
    CustomTextView votingcount;
    @BindView(R.id.insurance_count)
    CustomTextView insurance_count;
    @BindView(R.id.securitycount)
    CustomTextView securitycount;
    @BindView(R.id.notyfyoption)
    ImageView notyfyoption;
    @BindView(R.id.reportoption)
    ImageView reportoption;
    @BindView(R.id.approvaloption)
    ImageView approvaloption;
    @BindView(R.id.voting_option)
    ImageView voting_option;
    @BindView(R.id.insurance_option)
    ImageView insurance_option;
    @BindView(R.id.securityoption)
    ImageView securityoption;
    @BindView(R.id.cardNewsNotification)
    CardView cardNewsNotification;
    @BindView(R.id.cardIssuesReported)
    CardView cardIssuesReported;
    @BindView(R.id.cardApprovals)
    CardView cardApprovals;
    @BindView(R.id.cardVotingItems)
    CardView cardVotingItems;
    @BindView(R.id.cardInsuranceClaim)
    CardView cardInsuranceClaim;
    @BindView(R.id.cardSecurity)
    CardView cardSecurity;
    @BindView(R.id.option_image)
    ImageView option_image;

    MarkReadPresenter markReadPresenter;
    CustomLoaderDialog customLoaderDialog;
    GetCountResponse getCountResponse;
    CountPresenter countPresenter;

    NewsGeneralListPresenter newsGeneralListPresenter;
    String subtitle, userType;
    LoginResponse loginResponse;
    ViewUtils viewUtils;
    String marktype;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticket);
        ButterKnife.bind(this);
        customLoaderDialog = new CustomLoaderDialog(this);
        Prefs.Builder prefrence = new Prefs.Builder();
        prefrence.setContext(this).build();
        getdata();

    }


    public void getdata() {
        option_image.setVisibility(View.VISIBLE);
        option_image.setImageResource(R.drawable.three_dot);
        viewUtils = new ViewUtils(this);
        viewUtils.statusbar_color();
        userType = getIntent().getStringExtra("userType");
        subtitle = getIntent().getStringExtra("title");
        marktype = getIntent().getStringExtra("markunread");
        title.setText(subtitle);
        Gson gson = new Gson();
        loginResponse = gson.fromJson(Prefs.getString("loginresponse", ""), LoginResponse.class);
        getCount();
        getView();
    }

    public void getView() {
        if (loginResponse != null && loginResponse.getData() != null) {
            if (loginResponse.getData().get(0).getEstatefeature().getVotingItems().equalsIgnoreCase("1")) {
                cardVotingItems.setVisibility(View.VISIBLE);
            } else {
                cardVotingItems.setVisibility(View.GONE);
            }
            if (loginResponse.getData().get(0).getEstatefeature().getNotification().equalsIgnoreCase("1")) {
                cardNewsNotification.setVisibility(View.VISIBLE);
            } else {
                cardNewsNotification.setVisibility(View.GONE);
            }
            if (loginResponse.getData().get(0).getEstatefeature().getInsuranceClaim().equalsIgnoreCase("1")) {
                cardInsuranceClaim.setVisibility(View.VISIBLE);
            } else {
                cardInsuranceClaim.setVisibility(View.GONE);
            }
            if (subtitle.equalsIgnoreCase("Actions")) {
                if (loginResponse.getData().get(0).getEstatefeature().getAnonymousTipOff().equalsIgnoreCase("1") || loginResponse.getData().get(0).getEstatefeature().getPanicButton().equalsIgnoreCase("1")) {
                    cardSecurity.setVisibility(View.VISIBLE);
                } else {
                    cardSecurity.setVisibility(View.GONE);
                }
            } else {
                if (loginResponse.getData().get(0).getEstatefeature().getCommunityAlert().equalsIgnoreCase("1")) {
                    cardSecurity.setVisibility(View.VISIBLE);
                } else {
                    cardSecurity.setVisibility(View.GONE);
                }
            }
        }
    }

    String tooltip = "";

    public void getCount() {
        if (loginResponse != null && loginResponse.getData() != null) {
            countPresenter = new CountPresenterImplt(this);
            countPresenter.setcount("" + loginResponse.getData().get(0).getId(), userType);
        }
    }

    public void getMarkRead() {
        customLoaderDialog.show(false);
        if (loginResponse != null && loginResponse.getData() != null) {
            markReadPresenter = new MarkReadPresenterImplt(this);
            markReadPresenter.setmarkasread("" + loginResponse.getData().get(0).getId(), marktype);
        }
    }

    @OnClick(R.id.option_image)
    void Click() {
        PopupMenu popup = new PopupMenu(this, option_image);
        popup.inflate(R.menu.ticket_menu_popup);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_settings1:
                        getMarkRead();
                        return true;
                    case R.id.action_settings2:
                        open_tool();
                        return true;
                    default:
                        return false;
                }
            }
        });
        popup.show();
    }

    @OnClick(R.id.leftClick)
    void leftClick() {
        finish();
    }

    @OnClick(R.id.notyfyoption)
    void notifycountClick() {
        PopupMenu menu = new PopupMenu(this, notyfyoption, Gravity.RIGHT);
        menu.inflate(R.menu.menuoption1);
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_view_archive:
                        Intent serviceprovider = new Intent(TicketActivity.this, NewsGeneralActivity.class);
                        serviceprovider.putExtra("type", "0");
                        serviceprovider.putExtra("category", "1");
                        serviceprovider.putExtra("userType", userType);
                        serviceprovider.putExtra("is_archive", "1");

                        startActivity(serviceprovider);
                        return true;
                    case R.id.action_settings1:
                        HashMap getParam = new HashMap();
                        if (loginResponse != null && loginResponse.getData() != null) {
                            getParam.put("userid", loginResponse.getData().get(0).getId());
                        }
                        getParam.put("page", "1");
                        getParam.put("limit", "10");
                        getParam.put("userType", userType);
                        getParam.put("type", "1");
                        getParam.put("categoryType", "1");
                        getnewsgeneral(getParam);
                        return true;

                    default:
                        return false;
                }

            }
        });
        menu.show();
    }

    @OnClick(R.id.reportoption)
    void reportoptionClick() {
        PopupMenu menu = new PopupMenu(this, reportoption);
        menu.inflate(R.menu.menuoption3);
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_view_archive:
                        type = "0";
                        setreportClick(type, "1");
                        return true;

                    case R.id.action_settings1:
                        type = "0";
                        setreportClick(type, "0");
                        return true;

                    case R.id.action_settings2:
                        type = "1";
                        setreportClick(type, "0");
                        return true;

                    case R.id.action_settings3:
                        type = "2";
                        setreportClick(type, "0");
                        return true;
                    case R.id.action_settings4:
                        type = "3";
                        setreportClick(type, "0");
                        return true;
                    case R.id.action_settings5:
                        type = "4";
                        setreportClick(type, "0");
                        return true;
                    case R.id.action_settings6:
                        type = "5";
                        setreportClick(type, "0");
                        return true;
                    case R.id.mark_as_read:
                        type = "10";
                        Mark_As_Read(type, "3");

                        return true;

                    default:
                        return false;
                }
            }
        });
        menu.setGravity(Gravity.RIGHT);
        menu.show();
    }

    public void Mark_As_Read(String details, String archieve) {
        HashMap getParam2 = new HashMap();
        if (loginResponse != null && loginResponse.getData() != null) {
            getParam2.put("userid", loginResponse.getData().get(0).getId());
        }
        getParam2.put("page", "1");
        getParam2.put("limit", "10");
        getParam2.put("userType", userType);
        getParam2.put("type", details);
        getParam2.put("categoryType", archieve);
        getnewsgeneral(getParam2);
    }


    @OnClick(R.id.approvaloption)
    void approvaloptionClick() {
        PopupMenu menu = new PopupMenu(this, approvaloption);
        menu.inflate(R.menu.menuoption2);
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_view_archive:
                        approvalClick("0", "1");
                        return true;

                    case R.id.action_settings1:
                        approvalClick("0", "0");
                        return true;

                    case R.id.action_settings2:
                        approvalClick("1", "0");
                        return true;

                    case R.id.action_settings3:
                        approvalClick("2", "0");
                        return true;

                    case R.id.action_settings4:
                        approvalClick("3", "0");
                        return true;
                    case R.id.mark_as_read:
                        type = "10";
                        Mark_As_Read(type, "2");

                        return true;
                    default:
                        return false;
                }
            }
        });
        menu.setGravity(Gravity.RIGHT);
        menu.show();
    }

    @OnClick(R.id.voting_option)
    void voting_optionClick() {
        PopupMenu menu = new PopupMenu(this, voting_option);
        menu.inflate(R.menu.menuoption4);
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_view_archive:
                        setvotingClick("0", "1");
                        return true;
                    case R.id.action_settings1:
                        setvotingClick("1", "0");
                        return true;

                    case R.id.action_settings2:
                        setvotingClick("2", "0");
                        return true;

                    case R.id.action_settings3:
                        setvotingClick("0", "0");
                        return true;
                    case R.id.mark_as_read:
                        type = "10";
                        Mark_As_Read(type, "4");
                        return true;
                    default:
                        return false;
                }
            }
        });
        menu.setGravity(Gravity.RIGHT);
        menu.show();
    }

    @OnClick(R.id.insurance_option)
    void insurance_optionClick() {
        PopupMenu menu = new PopupMenu(this, insurance_option);
        menu.inflate(R.menu.menuoption5);
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_view_archive:
                        insuranceClick("0", "1");
                        return true;

                    case R.id.action_settings1:
                        insuranceClick("0", "0");
                        return true;

                    case R.id.action_settings2:
                        insuranceClick("1", "0");
                        return true;

                    case R.id.action_settings3:
                        insuranceClick("2", "0");
                        return true;

                    case R.id.action_settings4:
                        insuranceClick("4", "0");
                        return true;

                    case R.id.action_settings5:
                        insuranceClick("3", "0");
                        return true;

                    case R.id.action_settings6:
                        insuranceClick("5", "0");
                        return true;
                    case R.id.mark_as_read:
                        type = "10";
                        Mark_As_Read(type, "5");

                        return true;

                    default:
                        return false;
                }
            }
        });
        menu.setGravity(Gravity.RIGHT);
        menu.show();
    }

    @OnClick(R.id.securityoption)
    void securityoptionClick() {
        PopupMenu menu = new PopupMenu(this, securityoption);
        menu.inflate(R.menu.menuoption6);
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_view_archive:
                        securityclick("0", "1");
                        return true;

                    case R.id.action_settings1:
                        securityclick("4", "0");
                        return true;
                    case R.id.mark_as_read:
                        type = "10";
                        Mark_As_Read(type, "6");

                        return true;

                    default:
                        return false;
                }
            }
        });
        menu.show();
    }

    @OnClick(R.id.rv_leftClick)
    void rv_leftClick() {
        Intent serviceprovider = new Intent(TicketActivity.this, NewsGeneralActivity.class);
        serviceprovider.putExtra("type", "0");
        serviceprovider.putExtra("category", "1");
        serviceprovider.putExtra("userType", userType);
        serviceprovider.putExtra("is_archive", "0");

        startActivity(serviceprovider);
    }

    @OnClick(R.id.voting_items)
    void voting_itemsClick() {
        setvotingClick("0", "0");
    }

    public void setvotingClick(String details, String archieve) {
        Intent serviceprovider = new Intent(TicketActivity.this, VotingActivity.class);
        serviceprovider.putExtra("type", details);
        serviceprovider.putExtra("category", "4");
        serviceprovider.putExtra("userType", userType);
        serviceprovider.putExtra("is_archive", archieve);
        startActivity(serviceprovider);
    }

    @OnClick(R.id.ll_approval)
    void ll_approvalClick() {
        approvalClick("0", "0");
    }

    public void approvalClick(String details, String archieve) {
        Intent serviceprovider = new Intent(TicketActivity.this, ApprovalActivity.class);
        serviceprovider.putExtra("type", details);
        serviceprovider.putExtra("category", "2");
        serviceprovider.putExtra("userType", userType);
        serviceprovider.putExtra("is_archive", archieve);
        startActivity(serviceprovider);
    }

    @OnClick(R.id.layout_insurance)
    void layout_insuranceClick() {
        insuranceClick("0", "0");
    }

    public void insuranceClick(String details, String archieve) {
        Intent serviceprovider = new Intent(TicketActivity.this, InsuranceActivity.class);
        serviceprovider.putExtra("type", details);
        serviceprovider.putExtra("category", "5");
        serviceprovider.putExtra("userType", userType);
        serviceprovider.putExtra("is_archive", archieve);
        startActivity(serviceprovider);
    }

    @OnClick(R.id.layout_report)
    void layout_reportClick() {
        setreportClick("0", "0");
    }

    public void setreportClick(String details, String archieve) {
        Intent serviceprovider = new Intent(TicketActivity.this, IssueReportActivity.class);
        serviceprovider.putExtra("type", details);
        serviceprovider.putExtra("category", "3");
        serviceprovider.putExtra("userType", userType);
        serviceprovider.putExtra("is_archive", archieve);
        startActivity(serviceprovider);
    }

    @OnClick(R.id.layout_security)
    void layout_securityClick() {
        securityclick("0", "0");
    }

    public void securityclick(String details, String archieve) {
        Intent serviceprovider = new Intent(TicketActivity.this, SecurityActivity.class);
        serviceprovider.putExtra("type", details);
        serviceprovider.putExtra("category", "6");
        serviceprovider.putExtra("userType", userType);
        serviceprovider.putExtra("is_archive", archieve);
        startActivity(serviceprovider);
    }


    @Override
    public void hideProgress() {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onSuccess(GetCountResponse getCountResponse) {
        this.getCountResponse = getCountResponse;
        if (getCountResponse != null) {
            if (getCountResponse.getNewsAndGeneralCount() != null) {
                if (!getCountResponse.getNewsAndGeneralCount().equalsIgnoreCase("0")) {
                    notifycount.setVisibility(View.VISIBLE);
                    notifycount.setText(getCountResponse.getNewsAndGeneralCount());
                } else {
                    notifycount.setVisibility(View.INVISIBLE);
                }
            } else {
                notifycount.setVisibility(View.INVISIBLE);
            }
            if (getCountResponse.getReportCount() != null) {
                if (!getCountResponse.getReportCount().equalsIgnoreCase("0")) {
                    reportcount.setVisibility(View.VISIBLE);
                    reportcount.setText(getCountResponse.getReportCount());
                } else {
                    reportcount.setVisibility(View.INVISIBLE);
                }
            } else {
                reportcount.setVisibility(View.INVISIBLE);
            }
            if (getCountResponse.getApprovalCount() != null) {
                if (!getCountResponse.getApprovalCount().equalsIgnoreCase("0")) {
                    approval_count.setVisibility(View.VISIBLE);
                    approval_count.setText(getCountResponse.getApprovalCount());
                } else {
                    approval_count.setVisibility(View.INVISIBLE);
                }
            } else {
                approval_count.setVisibility(View.INVISIBLE);
            }
            if (getCountResponse.getVotingCount() != null) {
                if (!getCountResponse.getVotingCount().equalsIgnoreCase("0")) {
                    votingcount.setVisibility(View.VISIBLE);
                    votingcount.setText(getCountResponse.getVotingCount());
                } else {
                    votingcount.setVisibility(View.INVISIBLE);
                }
            } else {
                votingcount.setVisibility(View.INVISIBLE);
            }
            if (getCountResponse.getInsuranceCount() != null) {
                if (!getCountResponse.getInsuranceCount().equalsIgnoreCase("0")) {
                    insurance_count.setVisibility(View.VISIBLE);
                    insurance_count.setText(getCountResponse.getInsuranceCount());
                } else {
                    insurance_count.setVisibility(View.INVISIBLE);
                }
            } else {
                insurance_count.setVisibility(View.INVISIBLE);
            }
            if (getCountResponse.getSecurityCount() != null) {
                if (!getCountResponse.getSecurityCount().equalsIgnoreCase("0")) {
                    securitycount.setVisibility(View.VISIBLE);
                    securitycount.setText(getCountResponse.getSecurityCount());
                } else {
                    securitycount.setVisibility(View.INVISIBLE);
                }
            } else {
                securitycount.setVisibility(View.INVISIBLE);
            }

        }
    }

    @Override
    public void onSuccess(NewsAndGeneralResponse newsAndGeneralResponse) {
        customLoaderDialog.hide();
        // success code 10 means the session is no longer valid
        if (newsAndGeneralResponse != null && newsAndGeneralResponse.getSuccess() == 10) {
            ViewUtils.logoutFromApp(this);
        } else {
            if (newsAndGeneralResponse != null && newsAndGeneralResponse.getMessage() != null) {
                getCount();
                ViewUtils.showToast(this, newsAndGeneralResponse.getMessage());
            }

        }
    }

    @Override
    public void onSuccess(PostResponse postResponse) {
        customLoaderDialog.hide();
        getCount();
    }

    @Override
    public void onError(String message) {
        customLoaderDialog.hide();
    }

    public void getnewsgeneral(HashMap getparam) {
        customLoaderDialog.show(false);
        newsGeneralListPresenter = new NewsGeneralListPresentImplt(this);
        newsGeneralListPresenter.newgenral(getparam);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getCount();
    }

    public void open_tool() {
        Gson gson = new Gson();
        RulesPdfResponse toolPdfResponse = gson.fromJson(Prefs.getString("tool_tip", ""), RulesPdfResponse.class);

        if (toolPdfResponse != null && toolPdfResponse.getData() != null) {
            for (int i = 0; i < toolPdfResponse.getData().size(); i++) {
                if (userType.equalsIgnoreCase("2")) {
                    if (toolPdfResponse.getData().get(i).getFeature().equalsIgnoreCase("Tickets")) {
                        tooltip = toolPdfResponse.getData().get(i).getFileName();
                    }
                } else {
                    if (toolPdfResponse.getData().get(i).getFeature().equalsIgnoreCase("Actions")) {
                        tooltip = toolPdfResponse.getData().get(i).getFileName();
                    }
                }

            }
        }

        if (tooltip != null) {
            if (tooltip.equalsIgnoreCase("")) {
                ViewUtils.showToast(this, getString(R.string.tool_tip_message));
            } else {
                Intent intent = new Intent(TicketActivity.this, WebViewerActivity.class);
                intent.putExtra("titleMsg", tooltip);
                intent.putExtra("docURL", RestClient.apiUrl + "public/uploads/tooltips/" + tooltip);
                intent.putExtra("bucket", RestClient.apiUrl + "public/uploads/tooltips/" + tooltip);
                startActivity(intent);
            }
        }
    }
}
