/*
 * Displays one mail passed in as JSON arguments and, when an unread mail is shown, tells the
 * server it was read. onCreateView decodes the saved login and the mail, fills the views through
 * showMail, and calls markAsRead only for a mail whose read flag is "0". The presenter reports
 * back through onSuccess, which posts the refresh event. goBack either pops the fragment back
 * stack or closes the activity.
 */
package com.app.OurCommunity.view.fragment.mail;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.app.OurCommunity.R;
import com.app.OurCommunity.adapter.FragmentSlidingImageAdapter;
import com.app.OurCommunity.customview.CustomLoaderDialog;
import com.app.OurCommunity.model.MessageEvent;
import com.app.OurCommunity.presenters.mail.mail_unread_count.MailCountPresenterImplt;
import com.app.OurCommunity.presenters.mail.mail_unread_count.MailCountView;
import com.app.OurCommunity.response.PostResponse;
import com.app.OurCommunity.response.login.LoginResponse;
import com.app.OurCommunity.response.mail.Email;
import com.google.gson.Gson;
import com.pixplicity.easyprefs.library.Prefs;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

/**
 * One community mail: number, subject, sender, date, body and its attachments (a pager of
 * images / PDF panels). An unread mail is marked read on the server when it is opened; the
 * list then reloads through the sticky "REFRESH_MAIL" event.
 */
public class MailDetailFragment extends Fragment implements MailCountView {
    /**
     * Decoded from the "email" argument. It stays null when the fragment has no arguments, and
     * then nothing is shown or marked.
     */
    Email email;
    LoginResponse loginResponse;
    CustomLoaderDialog loadingDialog;

    /**
     * Email is not Serializable, so it travels in the arguments as its JSON text.
     */
    public static MailDetailFragment newInstance(Email email) {
        MailDetailFragment fragment = new MailDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("email", new Gson().toJson(email));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mail_detail, container, false);
        loadingDialog = new CustomLoaderDialog(getActivity());
        loginResponse = new Gson().fromJson(Prefs.getString("loginresponse", ""), LoginResponse.class);
        if (getArguments() != null) {
            // The fragment must be created through newInstance for this key to hold the mail's
            // JSON.
            email = new Gson().fromJson(getArguments().getString("email", ""), Email.class);
        }

        view.findViewById(R.id.rv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });

        if (email != null) {
            showMail(view);
            // Only a read flag of "0", compared without case, triggers markAsRead; any other
            // value, null included, leaves the server untouched.
            if ("0".equalsIgnoreCase(email.getRead())) {
                markAsRead();
            }
        }
        return view;
    }

    /**
     * Assumes email is non-null. The mail number is "#EMA" followed by the id, so id 42 shows
     * "#EMA42". Subject and body lose every backslash before display, and a null sender or date
     * shows as empty text.
     */
    void showMail(View view) {
        ((TextView) view.findViewById(R.id.tv_mail_no)).setText("#EMA" + email.getEmId());
        if (email.getSubject() != null) {
            ((TextView) view.findViewById(R.id.tv_subject)).setText(email.getSubject().replace("\\", ""));
        }
        ((TextView) view.findViewById(R.id.tv_sender)).setText(email.getSender() != null ? email.getSender() : "");
        ((TextView) view.findViewById(R.id.tv_date)).setText(email.getDate() != null ? email.getDate() : "");
        TextView content = view.findViewById(R.id.tv_content);
        if (email.getContent() != null) {
            // The body may carry HTML markup; links in it stay tappable.
            String body = email.getContent().replace("\\", "");
            // From API 24 the two-argument fromHtml is used with legacy mode; older versions only
            // have the one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                content.setText(Html.fromHtml(body, Html.FROM_HTML_MODE_LEGACY));
            } else {
                content.setText(Html.fromHtml(body));
            }
            // Without LinkMovementMethod, links rendered from the HTML would not respond to taps.
            content.setMovementMethod(LinkMovementMethod.getInstance());
        }
        // The attachments label and pager stay hidden unless the mail has at least one attachment.
        if (email.getAttachments() != null && email.getAttachments().size() > 0) {
            ViewPager pager = view.findViewById(R.id.attachment_pager);
            view.findViewById(R.id.tv_attachments).setVisibility(View.VISIBLE);
            pager.setVisibility(View.VISIBLE);
            pager.setAdapter(new FragmentSlidingImageAdapter(getActivity(), email, true));
        }
    }

    void markAsRead() {
        // Without a logged-in user entry there is no user id to send, so the mail stays unread on
        // the server.
        if (loginResponse == null || loginResponse.getData() == null || loginResponse.getData().isEmpty()) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("userid", loginResponse.getData().get(0).getId());
        map.put("email_id", "" + email.getEmId());
        new MailCountPresenterImplt(this).emailcount(map);
    }

    void goBack() {
        if (getActivity() == null) {
            return;
        }
        FragmentManager fm = getActivity().getSupportFragmentManager();
        // With more than one back-stack entry the top one is popped at once; with one or none the
        // whole activity finishes instead.
        if (fm.getBackStackEntryCount() > 1) {
            fm.popBackStackImmediate();
        } else {
            getActivity().finish();
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onSuccess(PostResponse postResponse) {
        // Only a success value of "1" refreshes the list. EventBus keeps a sticky post, so a
        // subscriber that registers later still receives it.
        if (postResponse != null && "1".equalsIgnoreCase(postResponse.getSuccess())) {
            // The mail list underneath reloads, so this mail no longer shows as unread.
            EventBus.getDefault().postSticky(new MessageEvent("REFRESH_MAIL"));
        }
    }

    @Override
    public void onError(String error) {

    }
}
