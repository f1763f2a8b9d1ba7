// The server stand-in's data: named collections of JSON records, loaded from the seed data file
// stubserver/seed/*.json and changed in memory by the endpoints.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class Store {

    private static final String[] SEED_FILES = {"account", "tickets", "community"};

    private final JsonObject data;
    private final Map<String, byte[]> uploads = new HashMap<>();

    Store(JsonObject data) {
        this.data = data;
    }

    /** The seed data: the collections of every file under stubserver/seed, one file an area of the app. */
    static Store fromSeed() throws IOException {
        JsonObject data = new JsonObject();
        for (String area : SEED_FILES) {
            try (Reader reader = new InputStreamReader(Store.class.getResourceAsStream("seed/" + area + ".json"), StandardCharsets.UTF_8)) {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseReader(reader).getAsJsonObject().entrySet()) {
                    data.add(e.getKey(), e.getValue());
                }
            }
        }
        return new Store(data);
    }

    /** The records of a collection; an unknown collection starts empty. */
    public JsonArray list(String collection) {
        if (!data.has(collection)) {
            data.add(collection, new JsonArray());
        }
        return data.getAsJsonArray(collection);
    }

    public List<JsonObject> where(String collection, Predicate<JsonObject> test) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : list(collection)) {
            if (test.test(e.getAsJsonObject())) {
                found.add(e.getAsJsonObject());
            }
        }
        return found;
    }

    /** The first record whose field equals value (compared as text), or null. */
    public JsonObject find(String collection, String field, String value) {
        for (JsonObject o : where(collection, o -> o.has(field) && !o.get(field).isJsonNull()
                && o.get(field).getAsString().equals(value))) {
            return o;
        }
        return null;
    }

    /** Adds a record with the next numeric id in its id field; returns that id. */
    public int insert(String collection, String idField, JsonObject record) {
        int max = 0;
        for (JsonElement e : list(collection)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(idField)) {
                max = Math.max(max, o.get(idField).getAsInt());
            }
        }
        record.addProperty(idField, max + 1);
        list(collection).add(record);
        return max + 1;
    }

    public boolean remove(String collection, String field, String value) {
        JsonObject found = find(collection, field, value);
        return found != null && list(collection).remove(found);
    }

    public void saveUpload(String name, byte[] content) {
        uploads.put(name, content);
    }

    public byte[] upload(String name) {
        return uploads.get(name);
    }
}
