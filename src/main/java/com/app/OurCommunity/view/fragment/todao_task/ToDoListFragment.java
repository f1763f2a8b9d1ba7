/*
 * Lists the manager's pending and completed tasks from one request and switches between them with
 * two tabs. onCreateView wires the buttons and calls gettasks, which caches the reply; showList
 * then rebuilds the tab labels and picks an adapter from that cache and the selected tab. A row
 * click arrives through the two click interfaces and opens FragmentTaskDetail with the task id and
 * whether it is pending. Task screens added on top post sticky events that make this list reload
 * without the loader.
 */
package com.app.OurCommunity.view.fragment.todao_task;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.OurCommunity.R;
import com.app.OurCommunity.adapter.todotask.AdapterToDO_Complete;
import com.app.OurCommunity.adapter.todotask.AdapterToDo_Pending;
import com.app.OurCommunity.customview.CustomLoaderDialog;
import com.app.OurCommunity.healper.ViewUtils;
import com.app.OurCommunity.interfaces.todo.OnCompleteTaskClick;
import com.app.OurCommunity.interfaces.todo.OnPendingTaskClick;
import com.app.OurCommunity.model.MessageEvent;
import com.app.OurCommunity.response.login.LoginResponse;
import com.app.OurCommunity.response.todotask.CompleteTask;
import com.app.OurCommunity.response.todotask.PendingTask;
import com.app.OurCommunity.response.todotask.TaskListResponse;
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
 * The manager's tasks in two lists, pending and completed ("#TDL" rows). "+" opens the task form;
 * a row opens the task detail. The lists reload on the sticky "referesh_todo" and
 * "referesh_complete_pending_list" events (posted after a task is created, edited, completed or
 * forwarded).
 */
public class ToDoListFragment extends Fragment implements OnPendingTaskClick, OnCompleteTaskClick {
    RecyclerView taskList;
    TextView tabPending, tabCompleted, tvNoTask;
    CustomLoaderDialog loadingDialog;
    ViewUtils viewUtils;
    LoginResponse loginResponse;
    /**
     * The last reply, kept so a tab switch redraws from memory without a new request; it may be
     * null.
     */
    TaskListResponse taskListResponse;
    /**
     * Chooses the tab that showList draws; true selects pending.
     */
    boolean showPending = true;

    public static ToDoListFragment newInstance() {
        return new ToDoListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_to_do_list, container, false);
        viewUtils = new ViewUtils(getActivity());
        loadingDialog = new CustomLoaderDialog(getActivity());
        loginResponse = new Gson().fromJson(Prefs.getString("loginresponse", ""), LoginResponse.class);

        taskList = view.findViewById(R.id.task_list);
        taskList.setLayoutManager(new LinearLayoutManager(getActivity()));
        tabPending = view.findViewById(R.id.tab_pending);
        tabCompleted = view.findViewById(R.id.tab_completed);
        tvNoTask = view.findViewById(R.id.tv_no_task);

        // Back here finishes the activity directly, without looking at the back stack.
        view.findViewById(R.id.rv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
        view.findViewById(R.id.tv_add_task).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new task form is added over this list, which stays registered and receives the
                // refresh events.
                openFragment(AddToDoFragment.newInstance());
            }
        });
        tabPending.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching tabs only redraws from the cached reply; no request is made.
                showPending = true;
                showList();
            }
        });
        tabCompleted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPending = false;
                showList();
            }
        });

        // The first load shows the loader; reloads from events pass false and refresh quietly.
        gettasks(true);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void gettasks(boolean showLoader) {
        // Without a stored login no request is made and the tabs keep their layout text.
        if (loginResponse == null || loginResponse.getData() == null || loginResponse.getData().isEmpty()) {
            return;
        }
        // Offline, a dialog is shown and the old list stays as it was.
        if (!viewUtils.IsInternetOn()) {
            viewUtils.DialogInternet(0);
            return;
        }
        if (showLoader) {
            loadingDialog.show(false);
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("userid", "" + loginResponse.getData().get(0).getId());
        // The estate id of the same first user entry is sent along with the user id.
        map.put("estate_id", "" + loginResponse.getData().get(0).getEstateId());
        RestClient.get(map).tasklist(map, new Callback<TaskListResponse>() {
            @Override
            public void success(TaskListResponse response, Response res) {
                // Hidden in both outcomes; hide is also called when no loader was shown.
                loadingDialog.hide();
                if (getActivity() == null) {
                    return;
                }
                // A null reply is stored as is, and showList then counts both lists as zero.
                taskListResponse = response;
                showList();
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

    void showList() {
        // Missing lists count as zero, e.g. 3 pending and no completed list give "Pending (3)" and
        // "Completed (0)", and the completed tab then shows the empty message.
        int pending = taskListResponse != null && taskListResponse.getPendingTask() != null ? taskListResponse.getPendingTask().size() : 0;
        int completed = taskListResponse != null && taskListResponse.getCompleteTask() != null ? taskListResponse.getCompleteTask().size() : 0;
        tabPending.setText("Pending (" + pending + ")");
        tabCompleted.setText("Completed (" + completed + ")");
        // A null typeface keeps the current font family and only changes the style.
        tabPending.setTypeface(null, showPending ? Typeface.BOLD : Typeface.NORMAL);
        tabCompleted.setTypeface(null, showPending ? Typeface.NORMAL : Typeface.BOLD);
        tabPending.setTextColor(showPending ? Color.BLACK : Color.GRAY);
        tabCompleted.setTextColor(showPending ? Color.GRAY : Color.BLACK);

        // An adapter is set only when the selected tab has rows; otherwise the empty message
        // shows.
        if (showPending && pending > 0) {
            taskList.setAdapter(new AdapterToDo_Pending(getActivity(), taskListResponse, this));
            tvNoTask.setVisibility(View.GONE);
        } else if (!showPending && completed > 0) {
            taskList.setAdapter(new AdapterToDO_Complete(getActivity(), taskListResponse, this));
            tvNoTask.setVisibility(View.GONE);
        } else {
            // Setting a null adapter clears the rows left from the other tab or the previous
            // reply.
            taskList.setAdapter(null);
            tvNoTask.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPendingTaskClick(PendingTask pendingTask) {
        // The id is turned into text; true keeps the edit and complete buttons on the detail
        // screen.
        openFragment(taskDetail("" + pendingTask.getId(), true));
    }

    @Override
    public void onCompleteTaskClick(CompleteTask completeTask) {
        // false hides the edit and complete buttons on the detail screen.
        openFragment(taskDetail("" + completeTask.getId(), false));
    }

    FragmentTaskDetail taskDetail(String taskId, boolean isPending) {
        FragmentTaskDetail fragmentTaskDetail = FragmentTaskDetail.newInstance();
        Bundle bundle = new Bundle();
        // Passed explicitly, though FragmentTaskDetail uses the same value by default.
        bundle.putString("requesttype", "29");
        bundle.putString("requestid", taskId);
        bundle.putBoolean("isPending", isPending);
        fragmentTaskDetail.setArguments(bundle);
        return fragmentTaskDetail;
    }

    void openFragment(Fragment fragment) {
        if (getActivity() == null) {
            return;
        }
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // add keeps this fragment alive beneath, so back returns to it with its tab and cached
        // list intact.
        transaction.add(R.id.frame_container, fragment);
        transaction.addToBackStack(fragment.getClass().getSimpleName());
        transaction.commit();
    }

    /**
     * Sticky events are also delivered on registering, so events posted while this fragment was
     * unregistered are handled at its next onStart.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent messageEvent) {
        // The task form posts both events together, so only the second one reloads the lists.
        if (messageEvent.message.contains("referesh_todo")) {
            // Removed so the event is not delivered again when the fragment registers next time.
            EventBus.getDefault().removeStickyEvent(messageEvent);
        } else if (messageEvent.message.contains("referesh_complete_pending_list")) {
            EventBus.getDefault().removeStickyEvent(messageEvent);
            // Refreshes both lists without the loader once a task has changed.
            gettasks(false);
        }
    }
}
