/*
 * Part of the backend stand-in (see Backend.java): the state, as named JSON tables, seeded from
 * the data/*.json files on the class path; uploads are kept too and served back by path.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Store {
    /** The seed files (in stubs/backend/data), one per area. */
    private static final String[] SEEDS = {"start.json", "hotel.json", "account.json", "owner.json", "stay.json", "shop.json", "order.json", "home.json", "wallet.json"};

    private JSONObject tables;
    private final Map<String, byte[]> uploads = new HashMap<>();
    private int nextId;

    Store() {
        reset();
    }

    synchronized void reset() {
        tables = new JSONObject(true);
        uploads.clear();
        nextId = 1000;
        for (String seed : SEEDS) {
            try (InputStream in = Store.class.getResourceAsStream("/" + seed)) {
                byte[] bytes = in.readAllBytes();
                merge(JSON.parseObject(new String(bytes, StandardCharsets.UTF_8)));
            } catch (IOException | NullPointerException e) {
                throw new IllegalStateException("seed " + seed, e);
            }
        }
    }

    /** Seeds of several areas add to the same table; a row with the id of an earlier row adds its fields to it. */
    private void merge(JSONObject seed) {
        for (String name : seed.keySet()) {
            Object value = seed.get(name);
            if (!(value instanceof JSONArray) || !(tables.get(name) instanceof JSONArray)) {
                tables.put(name, value);
                continue;
            }
            for (Object o : (JSONArray) value) {
                JSONObject row = (JSONObject) o, same = row.containsKey("id") ? find(name, "id", row.getString("id")) : null;
                if (same != null) same.putAll(row);
                else table(name).add(row);
            }
        }
    }

    public JSONArray table(String name) {
        JSONArray t = tables.getJSONArray(name);
        if (t == null) {
            t = new JSONArray();
            tables.put(name, t);
        }
        return t;
    }

    public JSONObject object(String name) {
        JSONObject o = tables.getJSONObject(name);
        if (o == null) {
            o = new JSONObject(true);
            tables.put(name, o);
        }
        return o;
    }

    /** The first row whose field equals value, or null. */
    public JSONObject find(String table, String field, String value) {
        for (Object row : table(table)) {
            if (value.equals(((JSONObject) row).getString(field))) return (JSONObject) row;
        }
        return null;
    }

    /** The rows whose field equals value. */
    public List<JSONObject> where(String table, String field, String value) {
        List<JSONObject> out = new ArrayList<>();
        for (Object row : table(table)) if (value.equals(((JSONObject) row).getString(field))) out.add((JSONObject) row);
        return out;
    }

    public String newId() {
        return String.valueOf(nextId++);
    }

    /** Keeps an upload and returns the path it is served under. */
    public String keep(byte[] file) {
        String path = "/upload/" + newId() + ".png";
        uploads.put(path, file);
        return path;
    }

    byte[] upload(String path) {
        return uploads.get(path);
    }
}
