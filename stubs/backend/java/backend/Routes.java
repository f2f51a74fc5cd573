/* Part of the backend stand-in (see Backend.java): one area's paths, and the envelope helpers. */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.security.GeneralSecurityException;
import java.security.KeyPairGenerator;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

public abstract class Routes {
    /** The backend this area answers for, and its state. */
    protected Backend b;
    protected Store s;

    /** Keeps backend and its store for the area's paths and helpers, then adds its paths. */
    public final void register(Backend backend) {
        b = backend;
        s = backend.store;
        paths();
    }

    protected abstract void paths();

    public static JSONObject ok(Object data) {
        return Backend.json("code", "1", "info", "成功", "data", data);
    }

    public static JSONObject ok(String info, Object data) {
        return Backend.json("code", "1", "info", info, "data", data);
    }

    public static JSONObject fail(String info) {
        return Backend.json("code", "0", "info", info);
    }

    public static JSONObject code(String code, String info) {
        return Backend.json("code", code, "info", info);
    }

    /** The request member's rows of table; none without a member. */
    protected List<JSONObject> mine(String table, Backend.Request r) {
        return r.get("member_id").isEmpty() ? new ArrayList<>() : s.where(table, "member_id", r.get("member_id"));
    }

    /** The request member's room order whose field equals value, or null. */
    protected JSONObject order(Backend.Request r, String field, String value) {
        for (JSONObject o : mine("orders", r)) if (o.getString(field).equals(value)) return o;
        return null;
    }

    /** An order row as the app reads it: its house's details, its image as a full URL, the end of the stay for a renewal. */
    protected JSONObject shown(JSONObject o) {
        JSONObject v = o.clone(), house = s.find("houses", "id", o.getString("housing_id"));
        if (house != null) for (String k : HOUSE) v.putIfAbsent(k, house.get(k));
        v.put("area_url", b.url() + o.getString("area_url"));
        v.put("end_time_housing", o.getString("end_time"));
        return v;
    }

    private static final String[] HOUSE = {"fast", "measure", "single", "floor", "house_num", "deta_address", "lat", "lng", "price"};

    private static String alipayKey;

    /** The merchant's signing key the app signs Alipay orders with (PKCS8, Base64), made at start. */
    public static synchronized String alipayKey() {
        if (alipayKey == null) {
            try {
                KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
                g.initialize(2048);
                alipayKey = Base64.getEncoder().encodeToString(g.generateKeyPair().getPrivate().getEncoded());
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }
        return alipayKey;
    }

    /** One page (next = 1, 2, …) of rows, 10 a page, with the page count in "pages". */
    public static JSONObject page(List<?> rows, int next) {
        int pages = Math.max(1, (rows.size() + 9) / 10);
        int from = Math.max(0, (next - 1) * 10);
        JSONArray data = new JSONArray();
        if (from < rows.size()) data.addAll(rows.subList(from, Math.min(rows.size(), from + 10)));
        JSONObject o = ok(data);
        o.put("pages", pages);
        return o;
    }
}
