// Stand-in for the app's backend, which cannot be had: pets, breeds, foods, sharing, tags, devices, territories
// and walk trajectories (api/1/pet/*, api/1/device/*, api/1/territory/*, api/1/trajectory/*).
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

final class PetApi {
    private PetApi() {
    }

    /** Reference data the app only reads: categories 1 cat / 2 dog (as the breed picker sends them) with a few breeds,
     *  food brands with foods. */
    private static void seed(Store st) {
        String[][] breeds = {{"2", "金毛", "jinmao"}, {"2", "泰迪", "taidi"}, {"2", "柯基", "keji"}, {"2", "哈士奇", "hashiqi"},
                {"1", "英国短毛猫", "yingduan"}, {"1", "布偶猫", "buou"}, {"1", "中华田园猫", "tianyuan"}};
        for (String[] b : breeds) {
            JsonObject o = new JsonObject();
            o.addProperty("category_id", Integer.parseInt(b[0]));
            o.addProperty("name", b[1]);
            o.addProperty("avatar", "");
            st.add("breeds", o);
        }
        String[][] brands = {{"2", "皇家", "H"}, {"2", "冠能", "G"}, {"1", "渴望", "K"}, {"1", "爱肯拿", "A"}};
        for (String[] b : brands) {
            JsonObject o = new JsonObject();
            o.addProperty("pet_category_id", Integer.parseInt(b[0]));
            o.addProperty("name", b[1]);
            o.addProperty("icon", "");
            o.addProperty("index", b[2]);
            st.add("brands", o);
            for (String kind : new String[]{"成犬粮", "幼犬粮"}) {
                JsonObject f = new JsonObject();
                f.addProperty("name", b[1] + (b[0].equals("1") ? kind.replace("犬", "猫") : kind));
                f.addProperty("index", b[2]);
                f.addProperty("energy", 350);
                f.addProperty("type", 1);
                f.addProperty("pet_food_brand_id", Store.id(o));
                st.add("foods", f);
            }
        }
    }

    static JsonObject food(BackendServer s, Long id) {
        JsonObject f = s.store.get("foods", id);
        if (f == null) return null;
        JsonObject v = f.deepCopy();
        v.add("pet_food_brand", s.store.get("brands", f.get("pet_food_brand_id").getAsLong()));
        return v;
    }

    static Long lng(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsLong();
    }

    static JsonObject pet(BackendServer s, Long id) {
        JsonObject p = s.store.get("pets", id);
        if (p == null) throw BackendServer.fail("宠物不存在");
        return p;
    }

    static boolean owns(JsonObject pet, long uid) {
        return Store.is(pet, "user_id", uid);
    }

    static boolean mayRead(BackendServer s, JsonObject pet, long uid) {
        return owns(pet, uid) || s.store.first("shares", o -> Store.is(o, "pet_id", Store.id(pet)) && Store.is(o, "user_id", uid)) != null;
    }

    static JsonObject ownPet(BackendServer s, Req r) {
        JsonObject p = pet(s, r.needL("pet_id"));
        if (!owns(p, r.uid())) throw BackendServer.fail("没有权限操作该宠物");
        return p;
    }

    /** A pet as PetInfoBean reads it, with its breed, food, tag, devices and share count. */
    static JsonObject view(BackendServer s, JsonObject p) {
        long id = Store.id(p);
        JsonObject v = p.deepCopy();
        v.add("pet_breed", s.store.get("breeds", lng(p, "pet_breed_id")));
        v.add("food", food(s, lng(p, "food_id")));
        JsonObject tag = s.store.first("tags", t -> Store.is(t, "pet_id", id));
        if (tag != null) v.add("pet_tag", tag);
        v.add("devices", Req.arr(s.store.find("devices", d -> Store.is(d, "pet_id", id))));
        v.addProperty("user_count", s.store.find("shares", o -> Store.is(o, "pet_id", id)).size());
        return v;
    }

    private static final String[] PET_FIELDS = {"category_id>pet_category_id:i", "name", "sex:i", "sterilization:i",
            "birthday", "weight", "breed_id>pet_breed_id:i", "food_type", "food_id:i", "avatar", "color"};

    static JsonObject device(BackendServer s, Long id) {
        JsonObject d = s.store.get("devices", id);
        if (d == null) throw BackendServer.fail("设备不存在");
        return d;
    }

    static void install(BackendServer s) {
        seed(s.store);
        s.route("api/1/pet/add_pet", true, r -> {
            r.need("category_id");
            r.need("name");
            JsonObject p = new JsonObject();
            p.addProperty("user_id", r.uid());
            r.copy(p, PET_FIELDS);
            return view(s, s.store.add("pets", p));
        });
        s.route("api/1/pet/update_pet_info", true, r -> view(s, r.copy(ownPet(s, r), PET_FIELDS)));
        s.route("api/1/pet/delete_pet", true, r -> {
            long id = Store.id(ownPet(s, r));
            s.store.removeIf("pets", p -> Store.id(p) == id);
            for (String c : new String[]{"shares", "tags", "devices", "territories"})
                s.store.removeIf(c, o -> Store.is(o, "pet_id", id));
            return new JsonObject();
        });
        s.route("api/1/pet/get_pet_info", false, r -> view(s, pet(s, r.needL("pet_id"))));
        s.route("api/1/pet/get_user_pet_list", false, r -> {
            long uid = AccountApi.uidOrMe(r);
            JsonArray a = new JsonArray();
            for (JsonObject p : r.page(s.store.find("pets", p -> mayRead(s, p, uid)))) a.add(view(s, p));
            return a;
        });
        s.route("api/1/pet/get_pet_breeds", false, r ->
                s.store.find("breeds", b -> Store.is(b, "category_id", r.need("category_id"))));
        s.route("api/1/pet/get_pet_food_brands", false, r ->
                s.store.find("brands", b -> Store.is(b, "pet_category_id", r.need("category_id"))));
        s.route("api/1/pet/get_pet_food_list", false, r -> {
            JsonArray a = new JsonArray();
            for (JsonObject f : s.store.find("foods", f -> Store.is(f, "pet_food_brand_id", r.need("pet_food_brands_id"))))
                a.add(food(s, Store.id(f)));
            return a;
        });
        s.route("api/1/pet/get_pet_tag", false, r -> {
            long id = Store.id(pet(s, r.needL("pet_id")));
            return s.store.first("tags", t -> Store.is(t, "pet_id", id));
        });
        s.route("api/1/pet/add_pet_tag", true, r -> {
            long id = Store.id(ownPet(s, r));
            String tagId = r.need("pet_tag");
            JsonObject other = s.store.first("tags", t -> Store.is(t, "pet_tag", tagId));
            if (other != null && !Store.is(other, "pet_id", id)) throw BackendServer.fail("该标签已被绑定");
            JsonObject t = s.store.first("tags", o -> Store.is(o, "pet_id", id));
            if (t == null) {
                t = new JsonObject();
                t.addProperty("pet_id", id);
                s.store.add("tags", t);
            }
            return r.copy(t, "pet_tag", "tel", "email", "money", "wechat", "remarks");
        });
        s.route("api/1/pet/share_pet", true, r -> {
            long id = Store.id(ownPet(s, r)), uid = r.needL("uid");
            if (s.store.get("users", uid) == null) throw BackendServer.fail("用户不存在");
            if (uid == r.uid()) throw BackendServer.fail("不能分享给自己");
            if (s.store.first("shares", o -> Store.is(o, "pet_id", id) && Store.is(o, "user_id", uid)) != null)
                throw BackendServer.fail("已经分享给该用户");
            JsonObject o = new JsonObject();
            o.addProperty("pet_id", id);
            o.addProperty("user_id", uid);
            s.store.add("shares", o);
            return new JsonArray();
        });
        s.route("api/1/pet/get_user_list", false, r -> {
            JsonObject p = pet(s, r.needL("pet_id"));
            List<JsonObject> users = new ArrayList<>();
            for (JsonObject o : s.store.find("shares", o -> Store.is(o, "pet_id", Store.id(p))))
                users.add(s.store.get("users", o.get("user_id").getAsLong()));
            JsonObject d = new JsonObject();
            d.add("user", AccountApi.views(s, r.page(users), r.uid()));
            d.add("user_id", p.get("user_id"));
            return d;
        });
        s.route("api/1/pet/delete_share_pet", true, r -> {
            JsonObject p = pet(s, r.needL("pet_id"));
            long uid = r.needL("uid");
            if (!owns(p, r.uid()) && uid != r.uid()) throw BackendServer.fail("没有权限操作该宠物");
            s.store.removeIf("shares", o -> Store.is(o, "pet_id", Store.id(p)) && Store.is(o, "user_id", uid));
            return new JsonArray();
        });

        // devices: type 1 leash (mac), 2 feeder (uid + password)
        s.route("api/1/device/add_device", true, r -> {
            JsonObject p = pet(s, r.needL("pet_id"));
            if (!mayRead(s, p, r.uid())) throw BackendServer.fail("没有权限操作该宠物");
            String mac = r.need("mac");
            if (s.store.first("devices", d -> Store.is(d, "mac", mac)) != null) throw BackendServer.fail("设备已被绑定");
            JsonObject d = new JsonObject();
            d.addProperty("user_id", r.uid());
            r.copy(d, "type:i", "name", "mac", "pet_id:i", "password");
            return s.store.add("devices", d);
        });
        s.route("api/1/device/delete_device", true, r -> {
            JsonObject d = device(s, r.needL("device_id"));
            if (!mayRead(s, pet(s, lng(d, "pet_id")), r.uid())) throw BackendServer.fail("没有权限操作该设备");
            s.store.removeIf("devices", o -> o == d);
            return new JsonObject();
        });
        s.route("api/1/device/update_device", true, r -> {
            JsonObject d = device(s, r.needL("device_id"));
            if (!mayRead(s, pet(s, lng(d, "pet_id")), r.uid())) throw BackendServer.fail("没有权限操作该设备");
            return r.copy(d, "type:i", "mac", "name", "password");
        });
        s.route("api/1/device/is_bind", false, r -> { // 1: the mac is bound to this pet (its callers then add nothing)
            String mac = r.need("mac"), petId = r.need("pet_id");
            return s.store.first("devices", d -> Store.is(d, "mac", mac) && Store.is(d, "pet_id", petId)) != null ? 1 : 0;
        });
        s.route("api/1/device/get_device_img", false, r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : JsonParser.parseString(r.need("devices")).getAsJsonArray()) {
                JsonObject q = e.getAsJsonObject();
                JsonObject v = q.deepCopy();
                Long petId = lng(q, q.has("petId") ? "petId" : "pet_id");
                JsonObject img = s.store.first("device_imgs", i -> Store.is(i, "pet_id", petId)
                        && Store.is(i, "device_type", q.has("type") ? q.get("type").getAsString() : null));
                if (img != null) v.add("cover_img", img.get("compare_img"));
                // a leash's data is its pet's newest walk, {"startTime": seconds} (DeviceListItemForLeash)
                JsonObject last = new JsonObject();
                for (JsonObject t : s.store.find("trajectories", w -> Store.is(w, "pet_id", petId) && Store.is(q, "type", 1)))
                    if (!last.has("startTime") || t.get("start_time").getAsLong() > last.get("startTime").getAsLong())
                        last.add("startTime", t.get("start_time"));
                if (last.has("startTime")) v.addProperty("data", last.toString());
                out.add(v);
            }
            return out;
        });
        s.route("api/1/device/upload_device_img", true, r -> {
            Long petId = r.needL("pet_id");
            String type = r.s("device_type");
            JsonObject img = s.store.first("device_imgs", i -> Store.is(i, "pet_id", petId) && Store.is(i, "device_type", type));
            if (img == null) img = s.store.add("device_imgs", r.copy(new JsonObject(), "pet_id:i", "device_type:i"));
            return r.copy(img, "compare_img", "current_img");
        });
        // camera server look-up (MasterRequest GET p2pserver?device_id=): a bound feeder's camera is on this machine
        s.route("p2pserver", false, r -> {
            String mac = r.s("device_id");
            JsonArray list = new JsonArray();
            if (mac != null && s.store.first("devices", d -> Store.is(d, "mac", mac)) != null) {
                JsonObject o = new JsonObject();
                o.addProperty("device_id", mac);
                o.addProperty("p2pserver_ip", "127.0.0.1");
                o.addProperty("p2pserver_port", "9000");
                list.add(o);
            }
            JsonObject out = new JsonObject();
            out.add("device_list", list);
            out.addProperty("errcode", "0");
            return new BackendServer.Bare(out);
        });

        // territories (dots left on walks)
        s.route("api/1/territory/get_dot_list", false, r ->
                s.store.find("territories", t -> Store.is(t, "pet_id", r.need("pet_id"))));
        s.route("api/1/territory/up_dot", true, r -> {
            pet(s, r.needL("pet_id"));
            r.need("lat");
            r.need("long");
            JsonObject t = r.copy(new JsonObject(), "title", "pet_id:i", "lat:d", "long:d");
            t.addProperty("user_id", r.uid());
            return s.store.add("territories", t);
        });
        // TerritoryService.deleteTerritory sends the territory's own id
        s.route("api/1/territory/delete_dot", true, r -> {
            Long id = r.needL("id");
            s.store.removeIf("territories", t -> Store.id(t) == id);
            return new JsonObject();
        });

        // walk trajectories
        s.route("api/1/trajectory/up_trajectory", true, r -> {
            pet(s, r.needL("pet_id"));
            r.need("data");
            JsonObject t = r.copy(new JsonObject(), "pet_id:i", "mac", "start_time:i", "end_time:i", "start_location",
                    "end_location", "distance:i", "time:i", "data");
            t.addProperty("uid", r.uid());
            t.addProperty("user_id", r.uid());
            return s.store.add("trajectories", t);
        });
        s.route("api/1/trajectory/del_trajectory", true, r -> {
            long id = r.needL("trajectory_id");
            if (s.store.removeIf("trajectories", t -> Store.id(t) == id && Store.is(t, "user_id", r.uid())) == 0)
                throw BackendServer.fail("轨迹不存在");
            return new JsonObject();
        });
        s.route("api/1/trajectory/get_trajectory", false, r -> {
            JsonObject t = s.store.get("trajectories", r.needL("trajectory_id"));
            if (t == null) throw BackendServer.fail("轨迹不存在");
            return t;
        });
        s.route("api/1/trajectory/get_trajectory_List", false, r -> {
            Long from = r.l("start_time"), to = r.l("end_time");
            return s.store.find("trajectories", t -> Store.is(t, "pet_id", r.need("pet_id"))
                    && (r.s("mac") == null || Store.is(t, "mac", r.s("mac")))
                    && (from == null || t.has("start_time") && t.get("start_time").getAsLong() >= from)
                    && (to == null || t.has("end_time") && t.get("end_time").getAsLong() <= to));
        });
    }
}
