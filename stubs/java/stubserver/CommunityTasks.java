// To-do task (task manager) endpoints of the server stand-in.
// Collection "tasks" (seed/community.json): one record a task, shaped as response.tickets.newsgeneraldetail.RequestDetail
// so a detail answer (requestType 29) can return it: id, estateId, title, label, description, selectedAssignees
// (comma list of users ids), assigneeRole, name (the assignees' names), dueDate ("yyyy-MM-dd HH:mm:ss" or ""),
// reminder ("0" none, "1".."3"), attachment (comma list of uploaded files), reporterId, reporterRole,
// status (0 pending, 1 complete), completedBy, createdAt, updatedAt. Assignees get an unread row in the account area's
// "notifications" (category "task", requestType 29, requestId = id).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.CommunityRecords.LOGGED_OUT;
import static stubserver.CommunityRecords.answer;
import static stubserver.CommunityRecords.estateOf;
import static stubserver.CommunityRecords.id;
import static stubserver.CommunityRecords.member;
import static stubserver.CommunityRecords.now;
import static stubserver.CommunityRecords.number;
import static stubserver.CommunityRecords.param;
import static stubserver.CommunityRecords.text;

final class CommunityTasks {

    private CommunityTasks() {
    }

    static void register(StubServer server) {
        server.add("agentlist", CommunityTasks::agentlist);
        server.add("creaetList", (params, store) -> saveTask(params, store, false));
        server.add("editcreaetList", (params, store) -> saveTask(params, store, true));
        server.add("tasklist", CommunityTasks::tasklist);
        server.add("completetask", CommunityTasks::completetask);
    }

    /** The members a task can be assigned to: the estate's management team. */
    static List<JsonObject> agents(Store store, String estateId) {
        List<JsonObject> agents = new ArrayList<>();
        for (JsonObject p : CommunityRecords.people(store, estateId)) {
            if (CommunityRecords.manager(p)) {
                agents.add(p);
            }
        }
        return agents;
    }

    static boolean involved(JsonObject task, JsonObject member) {
        return text(task, "estateId").equals(estateOf(member)) && (text(task, "reporterId").equals(id(member))
                || CommunityRecords.items(text(task, "selectedAssignees")).contains(id(member)));
    }

    /** response.todotask.AssigneeListResponse. */
    private static Object agentlist(Map<String, String> params, Store store) {
        JsonObject member = member(store, params);
        if (member == null) {
            return answer(10, LOGGED_OUT);
        }
        JsonArray data = new JsonArray();
        for (JsonObject a : agents(store, estateOf(member))) {
            JsonObject d = new JsonObject();
            d.addProperty("id", number(a, "id"));
            d.addProperty("name", text(a, "name"));
            d.addProperty("surName", text(a, "surName"));
            d.addProperty("userRole", number(a, "userRole"));
            data.add(d);
        }
        JsonObject o = answer(1, "");
        o.add("data", data);
        return o;
    }

    private static Object saveTask(Map<String, String> params, Store store, boolean edit) {
        JsonObject member = member(store, params);
        if (member == null) {
            return answer("10", LOGGED_OUT);
        }
        if (!CommunityRecords.manager(member)) {
            return answer("0", "Only the estate's management can manage tasks.");
        }
        String label = param(params, "label");
        String description = param(params, "description");
        if (label.isEmpty() || description.isEmpty()) {
            return answer("0", "Please select a category and add a description.");
        }
        // assign_to lists the picked members as "<users id>-<role>" ("2-14,5-14"), or the stored ids on an unchanged edit.
        List<String> assignees = new ArrayList<>();
        for (String item : CommunityRecords.items(param(params, "assign_to"))) {
            assignees.add(item.split("-")[0]);
        }
        List<String> names = new ArrayList<>();
        for (String a : assignees) {
            JsonObject agent = CommunityRecords.user(store, a);
            if (agent == null || !estateOf(agent).equals(estateOf(member)) || !CommunityRecords.manager(agent)) {
                return answer("0", "Please select the assignee again.");
            }
            names.add(CommunityRecords.fullName(agent));
        }
        if (assignees.isEmpty()) {
            return answer("0", "Please select the assignee.");
        }
        JsonObject task;
        if (edit) {
            task = store.find("tasks", "id", param(params, "taskid"));
            if (task == null || !involved(task, member)) {
                return answer("0", "This task does not exist anymore.");
            }
            if (number(task, "status") == 1) {
                return answer("0", "A completed task cannot be edited.");
            }
        } else {
            task = new JsonObject();
            task.addProperty("estateId", estateOf(member));
            task.addProperty("reporterId", id(member));
            task.addProperty("reporterRole", param(params, "reporter_role"));
            task.addProperty("status", 0);
            task.addProperty("createdAt", now());
        }
        String due = param(params, "due_date");
        task.addProperty("title", param(params, "title"));
        task.addProperty("label", label);
        task.addProperty("description", description);
        task.addProperty("selectedAssignees", String.join(",", assignees));
        task.addProperty("assigneeRole", CommunityRecords.toInt(param(params, "assignee_role"), 0));
        task.addProperty("name", String.join(", ", names));
        task.addProperty("dueDate", due);
        task.addProperty("reminder", due.isEmpty() ? "0" : param(params, "setReminder").isEmpty() ? "0" : param(params, "setReminder"));
        task.addProperty("attachment", param(params, "image"));
        task.addProperty("updatedAt", now());
        if (!edit) {
            int taskId = store.insert("tasks", "id", task);
            task.addProperty("id", String.valueOf(taskId));
        }
        for (String a : assignees) {
            if (!a.equals(id(member))) {
                CommunityRecords.unread(store, a, text(task, "id"), 29, label + ": " + description, "task");
            }
        }
        return answer("1", edit ? "Task updated successfully." : "Task created successfully.");
    }

    /** response.todotask.TaskListResponse: the member's pending and completed tasks (reported or assigned), newest first. */
    private static Object tasklist(Map<String, String> params, Store store) {
        JsonObject member = member(store, params);
        JsonObject o = new JsonObject();
        JsonArray pending = new JsonArray();
        JsonArray complete = new JsonArray();
        if (member == null) {
            o.addProperty("success", 10);
            o.addProperty("message", LOGGED_OUT);
        } else {
            List<JsonObject> tasks = store.where("tasks", t -> involved(t, member));
            tasks.sort((a, b) -> text(b, "updatedAt").compareTo(text(a, "updatedAt")));
            for (JsonObject t : tasks) {
                JsonObject row = CommunityRecords.notification(store, id(member), text(t, "id"), 29);
                JsonObject item = CommunityRecords.pick(t, "id", "label", "description", "name", "updatedAt");
                item.addProperty("isRead", row == null ? 1 : number(row, "read"));
                if (number(t, "status") == 1) {
                    complete.add(item);
                } else {
                    item.addProperty("isReminder", text(t, "reminder").isEmpty() || text(t, "reminder").equals("0") ? 0 : 1);
                    pending.add(item);
                }
            }
            o.addProperty("success", 1);
            o.addProperty("message", "");
        }
        o.add("pendingTask", pending);
        o.add("completeTask", complete);
        return o;
    }

    /** Marks a pending task complete. */
    private static Object completetask(Map<String, String> params, Store store) {
        JsonObject member = member(store, params);
        if (member == null) {
            return answer("10", LOGGED_OUT);
        }
        JsonObject task = store.find("tasks", "id", param(params, "taskid"));
        if (task == null || !involved(task, member)) {
            return answer("0", "This task does not exist anymore.");
        }
        if (number(task, "status") == 1) {
            return answer("0", "This task is already complete.");
        }
        task.addProperty("status", 1);
        task.addProperty("completedBy", CommunityRecords.fullName(member));
        task.addProperty("updatedAt", now());
        if (!text(task, "reporterId").equals(id(member))) {
            CommunityRecords.unread(store, text(task, "reporterId"), text(task, "id"), 29,
                    "Task completed: " + text(task, "label"), "task");
        }
        return answer("1", "Task marked as complete.");
    }
}
