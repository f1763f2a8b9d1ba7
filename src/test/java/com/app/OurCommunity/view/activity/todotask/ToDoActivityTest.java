/*
 * Exercises the to-do screen end to end against the test server: listing pending and completed
 * tasks, opening a task's detail, completing it, creating a task and editing one. A notification
 * intent opening a task's detail is also covered. Each test logs in, opens the screen, drives the
 * views through the shared tap and row helpers, and then checks both what the screen shows and
 * what the server store now holds. The detail and form screens are fragments swapped into the
 * frame container. The helpers therefore look up whatever fragment is on top there, and tests wait
 * on it before reading any views.
 */
package com.app.OurCommunity.view.activity.todotask;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.app.OurCommunity.R;
import com.app.OurCommunity.ServerTest;
import com.app.OurCommunity.view.activity.notificationdetail.NotificationDetailActivity;
import com.app.OurCommunity.view.fragment.todao_task.AddToDoFragment;
import com.app.OurCommunity.view.fragment.todao_task.FragmentTaskDetail;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ToDoActivityTest extends ServerTest {


    /**
     * Logs in as the manager and opens the to-do screen from the home tile. It returns only once
     * the task list has an adapter, so callers can read rows without waiting again.
     */
    private static ToDoActivity openTasks() throws Exception {
        ToDoActivity tasks = (ToDoActivity) fromHome(loginAs("manager@example.com", "secret2"), R.id.layout_todo);
        RecyclerView list = tasks.findViewById(R.id.task_list);
        // The adapter is set only after the task list arrives from the server. Rows read before
        // then would not exist.
        waitUntil(() -> list.getAdapter() != null);
        return tasks;
    }

    /**
     * Reads the shown text of a view found by id under the parent. It throws a ClassCastException
     * if that view is not a TextView.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static View top(FragmentActivity screen, Class<? extends Fragment> type) {
        Fragment top = screen.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        // Returns null while a different fragment, or none, sits in the frame container. This lets
        // waitUntil conditions poll for a fragment switch without throwing.
        return type.isInstance(top) ? top.getView() : null;
    }

    /** The row of a task in the list shown, by its number. */
    private static View taskRow(ToDoActivity tasks, String number) {
        // Finds the row by its ticket number, such as "#TDL1", rather than by position. This way
        // the tests do not depend on the order the server sends tasks in.
        RecyclerView list = tasks.findViewById(R.id.task_list);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (text(row(list, i), R.id.tv_ticket_no).equals(number)) {
                return row(list, i);
            }
        }
        // A missing ticket fails the test here with the number in the message, instead of with a
        // null view later on.
        throw new AssertionError("no task " + number);
    }

    private static View openTask(ToDoActivity tasks, String number) throws Exception {
        tap(taskRow(tasks, number));
        // Waiting for the fragment alone is not enough, because its fields fill in after the
        // detail request returns. A non-empty description marks that load as finished.
        waitUntil(() -> top(tasks, FragmentTaskDetail.class) != null
                && text(top(tasks, FragmentTaskDetail.class), R.id.tv_task_description).length() > 0);
        return top(tasks, FragmentTaskDetail.class);
    }

    @Test
    public void managerSeesPendingAndCompletedTasks() throws Exception {
        ToDoActivity tasks = openTasks();
        // The tab labels carry the count of tasks in each state. The fixture holds two pending
        // tasks and one completed task.
        assertEquals("Pending (2)", text(tasks.getWindow().getDecorView(), R.id.tab_pending));
        assertEquals("Completed (1)", text(tasks.getWindow().getDecorView(), R.id.tab_completed));
        View gate = taskRow(tasks, "#TDL1");
        assertEquals("Maintenance", text(gate, R.id.tv_notification_title));
        assertEquals("Repair the main gate motor", text(gate, R.id.tv_description));

        // Switching to the completed tab swaps the list's contents, so the row lookup below finds
        // the completed task.
        tap(tasks.findViewById(R.id.tab_completed));
        assertEquals("Garden", text(taskRow(tasks, "#TDL2"), R.id.tv_notification_title));
    }

    @Test
    public void managerOpensATaskAndCompletesIt() throws Exception {
        ToDoActivity tasks = openTasks();
        View detail = openTask(tasks, "#TDL1");
        assertEquals("Maintenance", text(detail, R.id.tv_task_label));
        assertEquals("Assigned to: Sam Reed", text(detail, R.id.tv_task_assignee));
        assertEquals("Due: 2030-06-01 09:00:00", text(detail, R.id.tv_task_due));

        tap(detail.findViewById(R.id.tv_complete_task));
        waitUntil(() -> "Task marked as complete.".equals(ShadowToast.getTextOfLatestToast()));
        // Completing a task changes its record in the store to status 1.
        assertEquals(1, server.store().find("tasks", "id", "1").get("status").getAsInt());
        // The counts update only after the list reloads. One task moves from pending to completed,
        // giving "Completed (2)" and "Pending (1)".
        waitUntil(() -> text(tasks.getWindow().getDecorView(), R.id.tab_completed).equals("Completed (2)"));
        assertEquals("Pending (1)", text(tasks.getWindow().getDecorView(), R.id.tab_pending));
    }

    @Test
    public void managerCreatesATask() throws Exception {
        ToDoActivity tasks = openTasks();
        tap(tasks.findViewById(R.id.tv_add_task));
        waitUntil(() -> top(tasks, AddToDoFragment.class) != null);
        View form = top(tasks, AddToDoFragment.class);

        tap(form.findViewById(R.id.tv_task));
        // Submitting before a category is chosen is rejected with a toast, before any other field
        // is checked.
        assertEquals("Please Select Category", ShadowToast.getTextOfLatestToast());

        tap(form.findViewById(R.id.tvSelectCategory));
        // The category picker is a popup window rather than a dialog, so it is fetched through the
        // application's shadow.
        PopupWindow categories = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = categories.getContentView().findViewById(R.id.listViewAltApp);
        // Position 5 in the category list is expected to be "Gate", as the next assertion checks.
        list.performItemClick(null, 5, 5);
        assertEquals("Gate", text(form, R.id.tvSelectCategory));

        tap(form.findViewById(R.id.tvSelectAssignee));
        Dialog assignees = ShadowDialog.getLatestDialog();
        // The assignee dialog loads its list from the server, so rows are tapped only once it has
        // an adapter.
        waitUntil(() -> ((RecyclerView) assignees.findViewById(R.id.rv_unit)).getAdapter() != null);
        tap(row(assignees.findViewById(R.id.rv_unit), 0));
        tap(assignees.findViewById(R.id.tv_done));
        assertEquals("Sam", text(form, R.id.tvSelectAssignee));

        ((EditText) form.findViewById(R.id.message)).setText("Oil the gate hinges");
        tap(form.findViewById(R.id.monthlybutton));
        tap(form.findViewById(R.id.tv_task));
        waitUntil(() -> "Task created Successfully!".equals(ShadowToast.getTextOfLatestToast()));
        List<JsonObject> created = server.store().where("tasks", t -> t.get("description").getAsString().equals("Oil the gate hinges"));
        assertEquals("Gate", created.get(0).get("label").getAsString());
        // The first assignee row is stored by its id, "2", not by the name shown on the form.
        assertEquals("2", created.get(0).get("selectedAssignees").getAsString());
        // Creating a task adds one to the two pending tasks of the fixture, giving "Pending (3)".
        waitUntil(() -> text(tasks.getWindow().getDecorView(), R.id.tab_pending).equals("Pending (3)"));
    }

    @Test
    public void managerEditsAPendingTaskFromItsDetail() throws Exception {
        ToDoActivity tasks = openTasks();
        View detail = openTask(tasks, "#TDL3");
        tap(detail.findViewById(R.id.tv_edit_task));
        waitUntil(() -> top(tasks, AddToDoFragment.class) != null);
        View form = top(tasks, AddToDoFragment.class);
        EditText description = form.findViewById(R.id.message);
        // The edit form comes pre-filled from the task's detail.
        assertEquals("Replace the CCTV camera at gate B", description.getText().toString());
        assertEquals("Security", text(form, R.id.tvSelectCategory));

        description.setText("Replace both CCTV cameras at gate B");
        tap(form.findViewById(R.id.tv_task));
        waitUntil(() -> "Task edited Successfully!".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject task = server.store().find("tasks", "id", "3");
        assertEquals("Replace both CCTV cameras at gate B", task.get("description").getAsString());
        // Saving an edit that changes only the description leaves the task's existing attachment
        // in place.
        assertEquals("cctv_gate_b.png", task.get("attachment").getAsString());
        // After the edit the screen goes back to the detail fragment, which shows the new
        // description once it reloads.
        waitUntil(() -> text(top(tasks, FragmentTaskDetail.class), R.id.tv_task_description).equals("Replace both CCTV cameras at gate B"));
    }

    @Test
    public void aTaskNotificationOpensTheTaskDetail() throws Exception {
        loginAs("manager@example.com", "secret2");
        // Builds the same kind of intent a task notification produces, with the task id in
        // "requestid". The screen is started directly rather than reached through home.
        Intent push = new Intent(RuntimeEnvironment.getApplication(), NotificationDetailActivity.class)
                .putExtra("requestType", "29").putExtra("requestid", "3").putExtra("userType", "1");
        NotificationDetailActivity screen = Robolectric.buildActivity(NotificationDetailActivity.class, push).setup().get();
        waitUntil(() -> top(screen, FragmentTaskDetail.class) != null
                && text(top(screen, FragmentTaskDetail.class), R.id.tv_task_label).equals("Security"));
        // The detail of task id 3 carries ticket number "#TDL3", the same task the edit test opens
        // from the list.
        assertEquals("#TDL3", text(top(screen, FragmentTaskDetail.class), R.id.tv_task_no));
        assertEquals("Replace the CCTV camera at gate B", text(top(screen, FragmentTaskDetail.class), R.id.tv_task_description));
    }
}
