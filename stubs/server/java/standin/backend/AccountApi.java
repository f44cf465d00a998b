// Stand-in for the app's backend, which cannot be had: accounts, codes, tokens, third-party sign-in, follows,
// blacklist (api/1/user/*, api/1/common/send_verification_code, api/1/openLogin/*).
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class AccountApi {
    /** Keys of a stored user that no answer shows. */
    private static final List<String> PRIVATE = Arrays.asList("password", "device_token", "channel");

    private AccountApi() {
    }

    static JsonObject user(BackendServer s, String account) {
        return account == null ? null : s.store.first("users", u -> Store.is(u, "phone", account)
                || Store.is(u, "email", account) || Store.is(u, "name", account));
    }

    static boolean follows(BackendServer s, long who, long whom) {
        return s.store.first("follows", f -> Store.is(f, "user_id", who) && Store.is(f, "target_id", whom)) != null;
    }

    /** A user as the app's UserInfoBean reads it, seen by viewer (follow flags; to the user alone, has_password). */
    static JsonObject view(BackendServer s, JsonObject u, long viewer) {
        if (u == null) return null;
        long id = Store.id(u);
        JsonObject v = u.deepCopy();
        for (String k : PRIVATE) v.remove(k);
        v.addProperty("follower", viewer != 0 && follows(s, viewer, id));
        v.addProperty("following", viewer != 0 && follows(s, id, viewer));
        if (viewer == id) v.addProperty("has_password", u.has("password"));
        JsonObject extra = new JsonObject();
        extra.addProperty("user_id", id);
        extra.addProperty("followings_count", s.store.find("follows", f -> Store.is(f, "user_id", id)).size());
        extra.addProperty("followers_count", s.store.find("follows", f -> Store.is(f, "target_id", id)).size());
        extra.addProperty("feeds_count", s.store.find("feeds", f -> Store.is(f, "user_id", id)).size());
        int likes = 0;
        for (JsonObject f : s.store.find("feeds", f -> Store.is(f, "user_id", id)))
            likes += s.store.find("likes", l -> Store.is(l, "feed_id", Store.id(f))).size();
        extra.addProperty("likes_count", likes);
        v.add("extra", extra);
        return v;
    }

    static JsonArray views(BackendServer s, List<JsonObject> users, long viewer) {
        JsonArray a = new JsonArray();
        for (JsonObject u : users) a.add(view(s, u, viewer));
        return a;
    }

    static JsonObject auth(BackendServer s, JsonObject u) {
        long id = Store.id(u);
        JsonObject a = new JsonObject();
        a.addProperty("token", s.issueToken(id));
        a.addProperty("user_id", id);
        a.addProperty("token_request_time", System.currentTimeMillis());
        a.add("user", view(s, u, id));
        return a;
    }

    private static BackendServer.ApiError notRegistered() {
        JsonObject d = new JsonObject();
        d.addProperty("not_register", 1);
        return new BackendServer.ApiError(BackendServer.ERR, "账号未注册", d);
    }

    private static JsonObject newUser(BackendServer s, String verifiableType, String account, String password) {
        if (user(s, account) != null) throw BackendServer.fail("账号已被注册");
        JsonObject u = new JsonObject();
        u.addProperty(isMail(verifiableType, account) ? "email" : "phone", account);
        if (password != null) u.addProperty("password", password);
        u.addProperty("sex", 0);
        s.store.add("users", u);
        u.addProperty("user_id", Store.id(u));
        u.addProperty("domain", String.valueOf(Store.id(u))); // the ID rows show, until change_domain sets another
        return u;
    }

    private static boolean isMail(String type, String account) {
        return "mail".equals(type) || "email".equals(type) || (type == null && account.contains("@"));
    }

    private static List<JsonObject> usersByIds(BackendServer s, List<Long> ids) {
        List<JsonObject> out = new ArrayList<>();
        for (Long id : ids) {
            JsonObject u = s.store.get("users", id);
            if (u != null) out.add(u);
        }
        return out;
    }

    static List<Long> followIds(BackendServer s, long uid, boolean fans) {
        List<Long> ids = new ArrayList<>();
        for (JsonObject f : s.store.find("follows", f -> Store.is(f, fans ? "target_id" : "user_id", uid)))
            ids.add(f.get(fans ? "user_id" : "target_id").getAsLong());
        return ids;
    }

    private static Object follow(BackendServer s, Req r, boolean on) {
        long me = r.uid(), target = r.needL("uid");
        if (s.store.get("users", target) == null) throw BackendServer.fail("用户不存在");
        if (target == me) throw BackendServer.fail("不能关注自己");
        s.store.removeIf("follows", f -> Store.is(f, "user_id", me) && Store.is(f, "target_id", target));
        if (on) {
            JsonObject f = new JsonObject();
            f.addProperty("user_id", me);
            f.addProperty("target_id", target);
            s.store.add("follows", f);
            SocialApi.message(s, "system", target, me, "关注了你", null);
        }
        return "success";
    }

    static void install(BackendServer s) {
        installClient(s);
        s.route("api/1/common/send_verification_code", false, r -> {
            String account = r.need("account"), type = r.s("type");
            boolean known = user(s, account) != null;
            if (!known && ("login".equals(type) || "find_password".equals(type) || "forgot_password".equals(type)))
                throw notRegistered();
            if (known && "register".equals(type)) throw BackendServer.fail("账号已被注册");
            s.sendCode(account);
            return new JsonObject();
        });
        s.route("api/1/user/register", false, r -> {
            String account = r.need("account"), password = r.need("password");
            if (user(s, account) != null) throw BackendServer.fail("账号已被注册");
            s.checkCode(account, r.need("verifiable_code"));
            JsonObject u = newUser(s, r.s("verifiable_type"), account, password);
            return view(s, u, Store.id(u));
        });
        s.route("api/1/user/login", false, r -> {
            JsonObject u = user(s, r.need("account"));
            String password = r.need("password");
            if (u == null) throw notRegistered();
            if (!u.has("password") || !u.get("password").getAsString().equals(password))
                throw BackendServer.fail("密码错误");
            return auth(s, u);
        });
        s.route("api/1/user/verification_code_login", false, r -> {
            String account = r.need("account");
            JsonObject u = user(s, account);
            if (u == null) throw notRegistered();
            s.checkCode(account, r.need("verifiable_code"));
            return auth(s, u);
        });
        s.route("api/1/user/logout", true, r -> {
            s.tokens.remove(r.token);
            return new JsonObject();
        });
        s.route("api/1/user/forgot_password", false, r -> {
            String code = r.need("verifiable_code"), password = r.need("password");
            String account = r.s("account") != null ? r.s("account") : s.accountOfCode(code);
            JsonObject u = user(s, account);
            if (u == null) throw notRegistered();
            s.checkCode(account, code);
            u.addProperty("password", password);
            s.dropTokens(Store.id(u));
            return "success";
        });
        s.route("api/1/user/update_user_info", true, r -> {
            String name = r.s("name");
            if (name != null) {
                JsonObject other = s.store.first("users", u -> Store.is(u, "name", name));
                if (other != null && other != r.user) throw BackendServer.fail("用户名已被占用");
            }
            r.copy(r.user, "name", "bio", "sex:i", "birthday", "location", "avatar_url", "bg");
            return "success";
        });
        s.route("api/1/user/getting_user_info", false, r -> {
            Long uid = r.l("uid");
            if (uid == null && r.user == null) throw new BackendServer.ApiError(BackendServer.ERR_TOKEN, "请先登录", null);
            JsonObject u = uid == null ? r.user : s.store.get("users", uid);
            if (u == null) throw BackendServer.fail("用户不存在");
            return view(s, u, r.uid());
        });
        s.route("api/1/user/change_domain", true, r -> {
            r.user.addProperty("domain", r.need("domain"));
            return new JsonObject();
        });
        s.route("api/1/user/change_password", true, r -> {
            String old = r.s("old_password");
            if (old != null && !Store.is(r.user, "password", old)) throw BackendServer.fail("密码错误");
            r.user.addProperty("password", r.need("password"));
            return "success";
        });
        s.route("api/1/user/update_safe_info", true, r -> {
            String account = r.need("account");
            JsonObject other = user(s, account);
            if (other != null && other != r.user) throw BackendServer.fail("账号已被注册");
            String password = r.s("password");
            if (password != null && r.user.has("password") && !r.user.get("password").getAsString().equals(password))
                throw BackendServer.fail("密码错误");
            s.checkCode(account, r.need("verifiable_code"));
            r.user.addProperty("mail".equals(r.s("type")) || "email".equals(r.s("type")) ? "email" : "phone", account);
            if (password != null && !r.user.has("password")) r.user.addProperty("password", password);
            return new JsonObject();
        });
        // third-party sign-in: an identity (provider + access token or code) gets an oid; bound to a user it logs in
        s.prefix("api/1/openLogin/", false, r -> {
            String provider = r.p.get("provider"), key = r.s("access_token") != null ? r.s("access_token") : r.need("code");
            JsonObject t = s.store.first("thirds", o -> Store.is(o, "provider", provider) && Store.is(o, "key", key));
            if (t == null) {
                t = new JsonObject();
                t.addProperty("provider", provider);
                t.addProperty("key", key);
                t.addProperty("user_id", 0);
                s.store.add("thirds", t);
            }
            JsonObject u = s.store.get("users", t.get("user_id").getAsLong());
            if (u != null) return auth(s, u);
            JsonObject d = new JsonObject();
            d.addProperty("oid", Store.id(t));
            throw new BackendServer.ApiError(BackendServer.ERR_THIRD_NOT_REGISTERED, "该第三方账号未绑定", d);
        });
        s.prefix("api/1/openLogin/login_bind_", false, r -> {
            String account = r.need("account");
            JsonObject t = s.store.get("thirds", r.needL("oid"));
            if (t == null) throw BackendServer.fail("第三方账号不存在");
            s.checkCode(account, r.need("verifiable_code"));
            JsonObject u = user(s, account);
            if (u == null) u = newUser(s, r.s("verifiable_type"), account, null);
            t.addProperty("user_id", Store.id(u));
            return auth(s, u);
        });
        s.prefix("api/1/openLogin/bind_", true, r -> {
            String provider = r.p.get("provider"), key = r.s("access_token") != null ? r.s("access_token") : r.need("code");
            JsonObject t = s.store.first("thirds", o -> Store.is(o, "provider", provider) && Store.is(o, "key", key));
            if (t != null && t.get("user_id").getAsLong() != 0 && t.get("user_id").getAsLong() != r.uid())
                throw BackendServer.fail("该第三方账号已绑定其他用户");
            s.store.removeIf("thirds", o -> Store.is(o, "provider", provider) && Store.is(o, "user_id", r.uid()));
            if (t == null) {
                t = new JsonObject();
                t.addProperty("provider", provider);
                t.addProperty("key", key);
                s.store.add("thirds", t);
            }
            t.addProperty("user_id", r.uid());
            return new JsonObject();
        });
        s.prefix("api/1/openLogin/unbind_", true, r -> {
            String provider = r.p.get("provider");
            s.store.removeIf("thirds", o -> Store.is(o, "provider", provider) && Store.is(o, "user_id", r.uid()));
            return new JsonObject();
        });
        s.route("api/1/user/followers_user", true, r -> follow(s, r, true));
        s.route("api/1/user/unfollowers_user", true, r -> follow(s, r, false));
        s.route("api/1/user/update_device_token", true, r -> {
            r.copy(r.user, "device_token", "channel");
            return new JsonObject();
        });
        s.route("api/1/user/search_name", false, r -> {
            String names = r.s("name");
            List<JsonObject> out = new ArrayList<>();
            if (names != null) {
                List<String> list = Arrays.asList(names.split(","));
                // the app sends no type: a comma list of exact names (getBatchSpecifiedUserInfoByName) or a keyword (search)
                out = s.store.find("users", u -> u.has("name") && (list.contains(u.get("name").getAsString())
                        || u.get("name").getAsString().toLowerCase().contains(names.toLowerCase())));
            }
            return views(s, r.page(out), r.uid());
        });
        s.route("api/1/user/get_followers_user_list", false, r -> views(s,
                r.page(usersByIds(s, followIds(s, uidOrMe(r), false))), r.uid()));
        s.route("api/1/user/get_fans_list", false, r -> views(s,
                r.page(usersByIds(s, followIds(s, uidOrMe(r), true))), r.uid()));
        s.route("api/1/user/mutual_followers_list", false, r -> {
            long uid = uidOrMe(r);
            List<Long> fans = followIds(s, uid, true);
            String kw = r.s("keywork");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject u : usersByIds(s, followIds(s, uid, false)))
                if (fans.contains(Store.id(u)) && (kw == null || (u.has("name") && u.get("name").getAsString().contains(kw))))
                    out.add(u);
            return views(s, r.page(out), r.uid());
        });
        s.route("api/1/user/get_user_qrcode", false, r -> {
            long uid = uidOrMe(r);
            if (s.store.get("users", uid) == null) throw BackendServer.fail("用户不存在");
            JsonObject d = new JsonObject();
            d.addProperty("data", s.baseUrl() + "api/1/user/getting_user_info?uid=" + uid);
            return d;
        });
    }

    static long uidOrMe(Req r) {
        Long uid = r.l("uid");
        if (uid != null) return uid;
        if (r.user == null) throw new BackendServer.ApiError(BackendServer.ERR_TOKEN, "请先登录", null);
        return r.uid();
    }

    private static List<JsonObject> others(BackendServer s, Req r) {
        return s.store.find("users", u -> Store.id(u) != r.uid() && !blocked(s, r.uid(), Store.id(u)));
    }

    static boolean blocked(BackendServer s, long who, long whom) {
        return s.store.first("blacklist", b -> Store.is(b, "user_id", who) && Store.is(b, "target_id", whom)) != null;
    }

    private static Object block(BackendServer s, Req r, boolean on) {
        long target = r.needL("uid");
        if (s.store.get("users", target) == null) throw BackendServer.fail("用户不存在");
        s.store.removeIf("blacklist", b -> Store.is(b, "user_id", r.uid()) && Store.is(b, "target_id", target));
        if (on) {
            JsonObject b = new JsonObject();
            b.addProperty("user_id", r.uid());
            b.addProperty("target_id", target);
            s.store.add("blacklist", b);
        }
        return new JsonObject();
    }

    /** UserInfoClient: look-ups (the first four answer bare JSON), blacklist, location, bound accounts. */
    static void installClient(BackendServer s) {
        s.route("api/1/user/get_users", false, r -> {
            String ids = r.s("ids"), name = r.s("name");
            Long since = r.l("since");
            List<String> idList = ids == null ? null : Arrays.asList(ids.split(","));
            List<JsonObject> out = s.store.find("users", u -> (idList == null || idList.contains(String.valueOf(Store.id(u))))
                    && (name == null || u.has("name") && u.get("name").getAsString().contains(name))
                    && (since == null || Store.id(u) > since));
            if ("desc".equals(r.s("order"))) java.util.Collections.reverse(out);
            return new BackendServer.Bare(views(s, r.page(out), r.uid()));
        });
        s.route("api/1/user/find_by_phone", false, r -> {
            List<String> phones = new ArrayList<>();
            if (r.body != null) {
                for (com.google.gson.JsonElement e : com.google.gson.JsonParser.parseString(r.body).getAsJsonObject()
                        .getAsJsonArray("phones")) phones.add(e.getAsString());
            }
            return new BackendServer.Bare(views(s, s.store.find("users", u -> u.has("phone")
                    && phones.contains(u.get("phone").getAsString())), r.uid()));
        });
        s.route("api/1/user/get_follower_count", true, r -> {
            JsonObject c = new JsonObject();
            List<Long> fans = followIds(s, r.uid(), true);
            int mutual = 0;
            for (Long id : followIds(s, r.uid(), false)) if (fans.contains(id)) mutual++;
            c.addProperty("following", fans.size());
            c.addProperty("mutual", mutual);
            c.addProperty("system", s.store.find("messages", m -> Store.is(m, "user_id", r.uid())
                    && Store.is(m, "type", "system") && Store.is(m, "status", 0)).size());
            return new BackendServer.Bare(c);
        });
        s.route("api/1/user/check_unread_notification", true, r -> new BackendServer.Bare(new JsonObject()));
        s.route("api/1/user/get_hot_users", false, r -> {
            List<JsonObject> l = others(s, r);
            l.sort((a, b) -> followIds(s, Store.id(b), true).size() - followIds(s, Store.id(a), true).size());
            return views(s, r.page(l), r.uid());
        });
        s.route("api/1/user/get_new_users", false, r -> {
            List<JsonObject> l = others(s, r);
            java.util.Collections.reverse(l);
            return views(s, r.page(l), r.uid());
        });
        s.route("api/1/user/get_recommend_users", false, r ->
                views(s, s.store.find("users", u -> Store.id(u) != r.uid() && !follows(s, r.uid(), Store.id(u))
                        && !blocked(s, r.uid(), Store.id(u))), r.uid()));
        s.route("api/1/user/get_users_by_tag", false, r -> views(s, r.page(others(s, r)), r.uid()));
        s.route("api/1/user/update_location", true, r -> {
            r.copy(r.user, "latitude:d", "longitude:d");
            return new JsonObject();
        });
        s.route("api/1/user/get_nearby_users", false, r -> { // nearest first; "offset" is the app's page number (from 1)
            double lat = Double.parseDouble(r.need("latitude")), lon = Double.parseDouble(r.need("longitude"));
            java.util.function.ToLongFunction<JsonObject> metres = u -> {
                double dLat = Math.toRadians(u.get("latitude").getAsDouble() - lat);
                double dLon = Math.toRadians(u.get("longitude").getAsDouble() - lon) * Math.cos(Math.toRadians(lat));
                return Math.round(6371000 * Math.sqrt(dLat * dLat + dLon * dLon));
            };
            List<JsonObject> l = s.store.find("users", u -> u.has("latitude") && Store.id(u) != r.uid());
            l.sort(java.util.Comparator.comparingLong(metres));
            int limit = r.i("limit", 20), from = Math.max(0, r.i("offset", 1) - 1) * limit;
            JsonArray a = new JsonArray();
            for (JsonObject u : l.subList(Math.min(from, l.size()), Math.min(from + limit, l.size()))) {
                JsonObject n = new JsonObject();
                n.addProperty("user_id", Store.id(u));
                n.addProperty("distance", metres.applyAsLong(u));
                n.add("user", view(s, u, r.uid()));
                a.add(n);
            }
            return a;
        });
        s.route("api/1/user/get_blacklist", true, r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject b : s.store.find("blacklist", b -> Store.is(b, "user_id", r.uid())))
                l.add(s.store.get("users", b.get("target_id").getAsLong()));
            return views(s, r.page(l), r.uid());
        });
        s.route("api/1/user/add_blacklist", true, r -> block(s, r, true));
        s.route("api/1/user/remove_blacklist", true, r -> block(s, r, false));
        s.route("api/1/openLogin/get_bind_list", true, r -> {
            List<String> l = new ArrayList<>();
            for (JsonObject t : s.store.find("thirds", t -> Store.is(t, "user_id", r.uid()))) l.add(t.get("provider").getAsString());
            return l;
        });
        s.route("api/1/user/delete_safe_info", true, r -> {
            String account = r.need("account"), key = "mail".equals(r.s("type")) || "email".equals(r.s("type")) ? "email" : "phone";
            if (!Store.is(r.user, key, account)) throw BackendServer.fail("账号不匹配");
            s.checkCode(account, r.need("verifiable_code"));
            r.user.remove(key);
            return new JsonObject();
        });
    }
}
