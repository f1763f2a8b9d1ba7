/*
 * Shows one task from the task manager and lets a pending task be edited or completed.
 * onCreateView reads the arguments and the stored login, wires three buttons and starts the detail
 * request; the reply returns through onSuccess or onError, and onSuccess caches the response that
 * editTask later passes to the edit form. completeTask posts directly through RestClient and, on
 * success, posts a sticky refresh event for the list and leaves the screen. The fragment stays
 * registered on EventBus from onStart until onDestroy, so an edit made in a form stacked on top
 * can reload this detail.
 */
package com.app.OurCommunity.view.fragment.todao_task;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.app.OurCommunity.R;
import com.app.OurCommunity.adapter.AdapterTodoViewPager;
import com.app.OurCommunity.customview.CustomLoaderDialog;
import com.app.OurCommunity.healper.ViewUtils;
import com.app.OurCommunity.model.MessageEvent;
import com.app.OurCommunity.presenters.tickets.newsgeneraldetail.NewsDetailPresenterImplt;
import com.app.OurCommunity.presenters.tickets.newsgeneraldetail.NewsDetailView;
import com.app.OurCommunity.response.PostResponse;
import com.app.OurCommunity.response.login.LoginResponse;
import com.app.OurCommunity.response.tickets.newsgeneraldetail.NewGeneralDetailResponse;
import com.app.OurCommunity.response.tickets.newsgeneraldetail.RequestDetail;
import com.app.OurCommunity.webapi.RestClient;
import com.google.gson.Gson;
import com.pixplicity.easyprefs.library.Prefs;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Detail of one task ("#TDL"): category, assignee, due date, description and attachments. The
 * task is loaded with the general detail request, request type "29". A pending task can be
 * edited (AddToDoFragment, prefilled) or marked complete. Arguments: "requesttype", "requestid",
 * optional "isPending" (false for a task from the completed list).
 */
public class FragmentTaskDetail extends Fragment implements NewsDetailView {
    /**
     * Used when the arguments carry no "requesttype" or a null one.
     */
    String requesttype = "29";
    String requestid;
    /**
     * Stays true when there are no arguments, so the edit and complete buttons then show.
     */
    boolean isPending = true;
    /**
     * Rebuilt from the stored login JSON; it may be null, so every request method checks it and
     * its data list before reading the first entry.
     */
    LoginResponse loginResponse;
    CustomLoaderDialog loadingDialog;
    ViewUtils viewUtils;
    /**
     * Set only by a successful load; editTask does nothing until it is set.
     */
    NewGeneralDetailResponse newGeneralDetailResponse;
    /**
     * Kept because showTask looks its views up later, when the asynchronous reply arrives.
     */
    View view;

    public static FragmentTaskDetail newInstance() {
        return new FragmentTaskDetail();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_task_detail, container, false);
        viewUtils = new ViewUtils(getActivity());
        loadingDialog = new CustomLoaderDialog(getActivity());
        // Gson returns null when no login is stored, which later makes getdetail and completeTask
        // return without a request.
        loginResponse = new Gson().fromJson(Prefs.getString("loginresponse", ""), LoginResponse.class);
        if (getArguments() != null) {
            if (getArguments().getString("requesttype") != null) {
                requesttype = getArguments().getString("requesttype");
            }
            requestid = getArguments().getString("requestid");
            // Defaults to true, so a caller that omits "isPending" gets a pending task with its
            // buttons visible.
            isPending = getArguments().getBoolean("isPending", true);
        }
        ((TextView) view.findViewById(R.id.tv_task_no)).setText("#TDL" + (requestid != null ? requestid : ""));

        // Back pops this screen or finishes the activity, as decided in goBack.
        view.findViewById(R.id.rv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        view.findViewById(R.id.tv_edit_task).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editTask();
            }
        });
        view.findViewById(R.id.tv_complete_task).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                completeTask();
            }
        });

        // Only starts the request; the task fields fill in when onSuccess runs, after the view is
        // returned.
        getdetail();
        return view;
    }

    public void getdetail() {
        // Without a user entry or a task id no request is sent and no loader shown, so the screen
        // keeps its layout defaults.
        if (loginResponse == null || loginResponse.getData() == null || loginResponse.getData().isEmpty() || requestid == null) {
            return;
        }
        // Offline, a dialog is shown instead, and the loader is never opened.
        if (!viewUtils.IsInternetOn()) {
            viewUtils.DialogInternet(0);
            return;
        }
        // The loader opened here is closed in onSuccess or onError.
        loadingDialog.show(false);
        HashMap<String, String> map = new HashMap<>();
        // The id of the first user entry, turned into text by string concatenation, e.g. id 42
        // becomes "42".
        map.put("userid", "" + loginResponse.getData().get(0).getId());
        map.put("requestType", requesttype);
        map.put("notificationType", "0");
        map.put("requestId", requestid);
        // A new presenter per call, with this fragment as its view, so the answer comes back
        // through onSuccess or onError.
        new NewsDetailPresenterImplt(this).newgenraldetail(map);
    }

    /**
     * Each field is set only when the reply holds it, so a missing value leaves the layout's
     * default text; backslashes are stripped, e.g. "Tom\'s" shows as "Tom's".
     */
    void showTask(RequestDetail task) {
        if (task.getLabel() != null) {
            ((TextView) view.findViewById(R.id.tv_task_label)).setText(task.getLabel().replace("\\", ""));
        }
        if (task.getName() != null) {
            ((TextView) view.findViewById(R.id.tv_task_assignee)).setText("Assigned to: " + task.getName().replace("\\", ""));
        }
        // An empty due date is skipped like a null one, so no bare "Due: " label appears.
        if (task.getDueDate() != null && task.getDueDate().length() > 0) {
            ((TextView) view.findViewById(R.id.tv_task_due)).setText("Due: " + task.getDueDate());
        }
        if (task.getDescription() != null) {
            ((TextView) view.findViewById(R.id.tv_task_description)).setText(task.getDescription().replace("\\", ""));
        }
        // The attachment value is a comma-separated list, e.g. "a.jpg,b.png" gives a two-page
        // pager; a blank value keeps the pager hidden.
        if (task.getAttachment() != null && task.getAttachment().trim().length() > 0) {
            // Attachments are task-manager files, so the image slider uses the task folder.
            Prefs.putBoolean("fromtodo", true);
            ViewPager pager = view.findViewById(R.id.task_attachment_pager);
            pager.setVisibility(View.VISIBLE);
            pager.setAdapter(new AdapterTodoViewPager(getActivity(), task.getAttachment().split(",")));
        }
        // Completed tasks (isPending false) lose both action buttons, so they can only be viewed.
        view.findViewById(R.id.tv_edit_task).setVisibility(isPending ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.tv_complete_task).setVisibility(isPending ? View.VISIBLE : View.GONE);
    }

    /**
     * AddToDoFragment prefills from "pending_task" when both isEdit and isPending are set.
     */
    void editTask() {
        // Without a loaded detail there is nothing to prefill, so the tap is ignored.
        if (getActivity() == null || newGeneralDetailResponse == null) {
            return;
        }
        AddToDoFragment addToDoFragment = AddToDoFragment.newInstance();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isEdit", true);
        bundle.putBoolean("isPending", true);
        bundle.putSerializable("pending_task", newGeneralDetailResponse);
        addToDoFragment.setArguments(bundle);
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        // Added over this fragment rather than replacing it, so this detail stays alive and
        // registered, and can reload on the form's "referesh_todo" event.
        transaction.add(R.id.frame_container, addToDoFragment);
        transaction.addToBackStack(addToDoFragment.getClass().getSimpleName());
        transaction.commit();
    }

    /**
     * Needs the same login and task id as getdetail; the task id is sent as "taskid".
     */
    void completeTask() {
        if (loginResponse == null || loginResponse.getData() == null || loginResponse.getData().isEmpty() || requestid == null) {
            return;
        }
        if (!viewUtils.IsInternetOn()) {
            viewUtils.DialogInternet(0);
            return;
        }
        loadingDialog.show(false);
        HashMap<String, String> map = new HashMap<>();
        map.put("userid", "" + loginResponse.getData().get(0).getId());
        map.put("taskid", requestid);
        RestClient.get(map).completetask(map, new Callback<PostResponse>() {
            @Override
            public void success(PostResponse postResponse, Response response) {
                // Hidden before any check, so the loader closes even when the reply is unusable or
                // the fragment has been detached.
                loadingDialog.hide();
                if (getActivity() == null || postResponse == null || postResponse.getSuccess() == null) {
                    return;
                }
                // Code "10" logs the user out without showing the message.
                if (postResponse.getSuccess().equalsIgnoreCase("10")) {
                    ViewUtils.logoutFromApp(getActivity());
                    return;
                }
                // The server message is shown for every other code, so a refusal is reported here
                // as well.
                ViewUtils.showToast(getActivity(), postResponse.getMessage());
                if (postResponse.getSuccess().equalsIgnoreCase("1")) {
                    EventBus.getDefault().postSticky(new MessageEvent("referesh_complete_pending_list"));
                    goBack();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                loadingDialog.hide();
                if (getActivity() != null) {
                    ViewUtils.showToast(getActivity(), error.getLocalizedMessage());
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus throws when the same subscriber registers twice, and onStart runs again each
        // time the fragment becomes visible.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering only in onDestroy keeps events arriving while an edit form covers this
        // fragment.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * After an edit in AddToDoFragment ("referesh_todo") the detail underneath is reloaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent messageEvent) {
        // contains matches any message that includes this text; the other refresh event is ignored
        // here.
        if (messageEvent.message.contains("referesh_todo")) {
            getdetail();
        }
    }

    /**
     * With more than one back-stack entry only this fragment is popped; with one or none, e.g. a
     * count of 1, the whole activity finishes.
     */
    void goBack() {
        if (getActivity() == null) {
            return;
        }
        FragmentManager fm = getActivity().getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 1) {
            fm.popBackStackImmediate();
        } else {
            getActivity().finish();
        }
    }

    /**
     * Progress is handled with loadingDialog in getdetail and in the reply callbacks, so this
     * callback has nothing to do.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onSuccess(NewGeneralDetailResponse response) {
        // A reply that arrives after the fragment has left its activity is dropped once the loader
        // is closed.
        loadingDialog.hide();
        if (getActivity() == null) {
            return;
        }
        // Only the first request detail is shown; an empty or null list counts as not found and
        // leaves the cached response unchanged.
        if (response != null && response.getRequestDetails() != null && response.getRequestDetails().size() > 0) {
            newGeneralDetailResponse = response;
            showTask(response.getRequestDetails().get(0));
        } else {
            ViewUtils.showToast(getActivity(), "Task not found.");
        }
    }

    @Override
    public void onError(String error) {
        loadingDialog.hide();
        if (getActivity() != null) {
            ViewUtils.showToast(getActivity(), error);
        }
    }
}
