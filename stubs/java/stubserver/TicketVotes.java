// Voting items: a vote (ticketVotes) with its options, the members' ballots (ticketBallots: vId, userid, optionId),
// the results counted from the ballots.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import static stubserver.TicketRecords.answer;
import static stubserver.TicketRecords.member;
import static stubserver.TicketRecords.number;
import static stubserver.TicketRecords.param;
import static stubserver.TicketRecords.text;

final class TicketVotes {

    private TicketVotes() {
    }

    static JsonObject ballot(Store store, String vId, String userid) {
        for (JsonObject b : store.where("ticketBallots", o -> text(o, "vId").equals(vId) && text(o, "userid").equals(userid))) {
            return b;
        }
        return null;
    }

    /** The vote as VotingDetailFragment reads it: options with their totals, whether and how the member voted. */
    static JsonObject detail(Store store, JsonObject vote, JsonObject member) {
        JsonObject d = TicketDetails.of(store, "9", vote);
        String vId = text(vote, "vId");
        JsonArray options = new JsonArray();
        for (JsonElement e : vote.getAsJsonArray("options")) {
            JsonObject stored = e.getAsJsonObject();
            String optionId = text(stored, "votingOptionsId");
            JsonObject option = new JsonObject();
            option.addProperty("vId", vId);
            option.addProperty("votingOptionsId", optionId);
            option.addProperty("option", text(stored, "option"));
            option.addProperty("totalcount", store.where("ticketBallots", b -> text(b, "vId").equals(vId)
                    && text(b, "optionId").equals(optionId)).size());
            options.add(option);
        }
        d.add("options", options);
        JsonObject ballot = ballot(store, vId, text(member, "id"));
        d.addProperty("voted", ballot != null);
        d.addProperty("optedOption", ballot == null ? "" : text(ballot, "optionId"));
        return d;
    }

    /** votingdetail: {success 1, requestDetails: [vote]} (response.tickets.voting.VotingDetailResponse). */
    static JsonObject votingDetail(Map<String, String> params, Store store) {
        JsonObject member = member(store, param(params, "userid"));
        if (member == null) {
            return TicketRecords.unknownUser();
        }
        JsonArray details = new JsonArray();
        JsonObject vote = store.find("ticketVotes", "vId", param(params, "requestId"));
        if (vote != null && text(vote, "estateId").equals(text(member, "estateId"))) {
            details.add(detail(store, vote, member));
            TicketRecords.seen(store, "9", text(vote, "vId"), text(member, "id"));
        }
        JsonObject o = answer(1, details.size() > 0 ? "" : "This request does not exist anymore.");
        o.add("requestDetails", details);
        return o;
    }

    /** votecast: one ballot a member, on an open vote addressed to them. */
    static JsonObject cast(Map<String, String> params, Store store) {
        JsonObject member = member(store, param(params, "userid"));
        if (member == null) {
            return TicketRecords.unknownUser();
        }
        String userid = text(member, "id");
        JsonObject vote = store.find("ticketVotes", "vId", param(params, "votingid"));
        if (vote == null) {
            return answer("0", "This voting item does not exist anymore.");
        }
        if (number(vote, "status") != 1) {
            return answer("0", "This vote is closed.");
        }
        if (!text(vote, "estateId").equals(text(member, "estateId")) || !TicketRecords.addressed("9", vote, member)) {
            return answer("0", "This vote is not open to you.");
        }
        String optionId = param(params, "optionid");
        if (option(vote, optionId) == null) {
            return answer("0", "Please choose one of the options.");
        }
        if (ballot(store, text(vote, "vId"), userid) != null) {
            return answer("0", "You have already voted.");
        }
        JsonObject b = new JsonObject();
        b.addProperty("vId", text(vote, "vId"));
        b.addProperty("userid", userid);
        b.addProperty("optionId", optionId);
        b.addProperty("createdAt", TicketRecords.now());
        store.insert("ticketBallots", "id", b);
        return answer("1", "Thank you, your vote has been counted.");
    }

    static JsonObject option(JsonObject vote, String optionId) {
        for (JsonElement e : vote.getAsJsonArray("options")) {
            if (text(e.getAsJsonObject(), "votingOptionsId").equals(optionId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** closevote: a manager of the vote's estate closes it; the results stay. */
    static JsonObject close(Map<String, String> params, Store store) {
        JsonObject member = member(store, param(params, "userid"));
        if (member == null) {
            return TicketRecords.unknownUser();
        }
        JsonObject vote = store.find("ticketVotes", "vId", param(params, "votingid"));
        if (vote == null) {
            return answer("0", "This voting item does not exist anymore.");
        }
        if (!TicketRecords.manager(member) || !text(vote, "estateId").equals(text(member, "estateId"))) {
            return answer("0", "Only the estate's management can close a vote.");
        }
        if (number(vote, "status") == 0) {
            return answer("0", "This vote is already closed.");
        }
        vote.addProperty("status", 0);
        vote.addProperty("updatedAt", TicketRecords.now());
        TicketRecords.deliverAll(store, "9", vote, TicketRecords.title("9", vote), false, text(member, "id"));
        return answer("1", "The vote has been closed.");
    }

    /** addvote / editvote (with votingid): a manager creates or changes a vote; edited options keep their ballots. */
    static JsonObject save(Map<String, String> params, Store store) {
        JsonObject member = member(store, param(params, "userid"));
        if (member == null) {
            return TicketRecords.unknownUser();
        }
        if (!TicketRecords.manager(member)) {
            return answer("0", "Only the estate's management can create voting items.");
        }
        String title = param(params, "title");
        List<String> options = TicketRecords.split(param(params, "options"));
        if (title.isEmpty() || options.size() < 2) {
            return answer("0", "A voting item needs a title and at least two options.");
        }
        boolean edit = params.containsKey("votingid");
        JsonObject vote = edit ? store.find("ticketVotes", "vId", param(params, "votingid")) : new JsonObject();
        if (vote == null) {
            return answer("0", "This voting item does not exist anymore.");
        }
        boolean scheduled = param(params, "sendnow").equals("2");
        vote.addProperty("estateId", text(member, "estateId"));
        vote.addProperty("title", title);
        vote.addProperty("sub_title", param(params, "sub_title"));
        vote.addProperty("description", param(params, "description"));
        vote.addProperty("image", param(params, "image"));
        vote.addProperty("audience", param(params, "audience"));
        vote.addProperty("selectedAudience", selected(param(params, "selected_audience")));
        vote.addProperty("schedule", param(params, "schedule"));
        vote.addProperty("startDate", scheduled ? param(params, "start_date") : "");
        vote.addProperty("deliveryTime", scheduled ? param(params, "delivery_time") : "");
        vote.addProperty("updatedAt", TicketRecords.now());
        JsonArray old = edit ? vote.getAsJsonArray("options") : new JsonArray();
        JsonArray kept = new JsonArray();
        int next = 0;
        for (JsonElement e : old) {
            next = Math.max(next, number(e.getAsJsonObject(), "votingOptionsId"));
        }
        for (String text : options) {
            JsonObject option = null;
            for (JsonElement e : old) {
                if (text(e.getAsJsonObject(), "option").equals(text)) {
                    option = e.getAsJsonObject();
                }
            }
            if (option == null) {
                option = new JsonObject();
                option.addProperty("votingOptionsId", String.valueOf(++next));
                option.addProperty("option", text);
            }
            kept.add(option);
        }
        vote.add("options", kept);
        if (edit) {
            String vId = text(vote, "vId");
            for (JsonObject b : store.where("ticketBallots", o -> text(o, "vId").equals(vId) && option(vote, text(o, "optionId")) == null)) {
                store.list("ticketBallots").remove(b);
            }
        } else {
            vote.addProperty("userDetailsId", text(member, "id"));
            vote.addProperty("status", 1);
            vote.addProperty("createdAt", TicketRecords.now());
            store.insert("ticketVotes", "vId", vote);
        }
        TicketRecords.deliverAll(store, "9", vote, TicketRecords.title("9", vote), false, text(member, "id"));
        if (edit) {
            return answer("1", "The voting item has been updated.");
        }
        return answer("1", scheduled ? "The voting item has been scheduled." : "The voting item has been sent.");
    }

    /** The selected members as stored on notices and votes: a JSON list of ids, ["2","3"]. */
    static String selected(String ids) {
        JsonArray list = new JsonArray();
        for (String id : TicketRecords.ids(ids)) {
            list.add(id);
        }
        return list.size() == 0 ? "" : list.toString();
    }
}
