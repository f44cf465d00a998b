// Stand-in for the app's backend, which cannot be had: posts, comments, likes, collections, reports, messages,
// uploads, adverts, app version, feedback and site info (api/1/feed/*, api/1/comment/*, api/1/message/*,
// api/1/common/*).
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Collections;
import java.util.List;

final class SocialApi {
    private SocialApi() {
    }

    /** Reference data the app only reads: adverts and an app version (site pages are served under site/). */
    private static void seed(Store st) {
        for (int i = 1; i <= 2; i++) {
            JsonObject a = new JsonObject();
            a.addProperty("title", "广告" + i);
            a.addProperty("image", "site/advert" + i + ".png");
            a.addProperty("open_type", "web");
            JsonObject op = new JsonObject();
            op.addProperty("id", i);
            op.addProperty("url", "site/advert" + i);
            a.add("open_parameter", op);
            a.addProperty("product_type", i);
            st.add("adverts", a);
        }
        JsonObject v = new JsonObject();
        v.addProperty("version", "1.0.0");
        v.addProperty("version_code", 1);
        v.addProperty("down_url", "site/app.apk");
        v.addProperty("description", "");
        st.add("versions", v);
        for (String name : new String[]{"萌宠日常", "遛狗打卡", "喵星人"}) {
            JsonObject t = new JsonObject();
            t.addProperty("name", name);
            st.add("topics", t);
        }
    }

    /** Relative "site/..." links of the seeded data made absolute on this server. */
    private static JsonElement abs(BackendServer s, JsonElement e) {
        return JsonParser.parseString(e.toString().replace("\"site/", "\"" + s.baseUrl() + "site/"));
    }

    /** Leaves a message for user `to` from user `from` (type system, like, comment, at); one about a post opens it. */
    static JsonObject message(BackendServer s, String type, long to, long from, String content, JsonObject openParameter) {
        if (to == from) return null;
        JsonObject m = new JsonObject();
        m.addProperty("user_id", to);
        m.addProperty("from_user_id", from);
        m.addProperty("type", type);
        m.addProperty("title", type);
        m.addProperty("content", content);
        m.addProperty("status", 0);
        m.addProperty("open_type", openParameter != null ? "feed" : from != 0 ? "user" : "web");
        JsonObject op = openParameter != null ? openParameter : new JsonObject();
        if (!op.has("id")) op.addProperty("id", from);
        m.addProperty("open_parameter", op.toString());
        return s.store.add("messages", m);
    }

    private static JsonObject messageView(BackendServer s, JsonObject m) {
        JsonObject v = m.deepCopy();
        JsonArray users = new JsonArray();
        JsonObject from = s.store.get("users", m.get("from_user_id").getAsLong());
        if (from != null) users.add(AccountApi.view(s, from, m.get("user_id").getAsLong()));
        v.add("user", users);
        return v;
    }

    private static BackendServer.Handler messages(BackendServer s, String type) {
        return r -> {
            List<JsonObject> list = s.store.find("messages", m -> Store.is(m, "user_id", r.uid()) && Store.is(m, "type", type));
            Collections.reverse(list);
            JsonArray a = new JsonArray();
            for (JsonObject m : r.page(list)) a.add(messageView(s, m));
            return a;
        };
    }

    private static JsonObject myMessage(BackendServer s, Req r) {
        JsonObject m = s.store.get("messages", r.needL("id"));
        if (m == null || !Store.is(m, "user_id", r.uid())) throw BackendServer.fail("消息不存在");
        return m;
    }

    static JsonObject feed(BackendServer s, Long id) {
        JsonObject f = s.store.get("feeds", id);
        if (f == null) throw BackendServer.fail("动态不存在");
        return f;
    }

    private static boolean mark(BackendServer s, String coll, long uid, long feedId) {
        return s.store.first(coll, o -> Store.is(o, "user_id", uid) && Store.is(o, "feed_id", feedId)) != null;
    }

    /** A post as DynamicDetailBeanV2 reads it, seen by viewer. */
    static JsonObject feedView(BackendServer s, JsonObject f, long viewer) {
        long id = Store.id(f);
        JsonObject v = f.deepCopy();
        v.add("user", AccountApi.view(s, s.store.get("users", f.get("user_id").getAsLong()), viewer));
        v.addProperty("has_like", viewer != 0 && mark(s, "likes", viewer, id));
        v.addProperty("has_collect", viewer != 0 && mark(s, "collections", viewer, id));
        v.addProperty("like_count", s.store.find("likes", o -> Store.is(o, "feed_id", id)).size());
        v.addProperty("share_url", s.baseUrl() + "site/feed_" + id);
        v.addProperty("feed_comment_count", s.store.find("comments", o -> Store.is(o, "object_id", id)
                && Store.is(o, "object_type", "feed")).size());
        return v;
    }

    private static int likes(BackendServer s, JsonObject f) {
        long id = Store.id(f);
        return s.store.find("likes", o -> Store.is(o, "feed_id", id)).size();
    }

    private static int topicUses(BackendServer s, JsonObject t) {
        JsonElement id = t.get("id");
        return s.store.find("feeds", f -> f.has("topics") && f.getAsJsonArray("topics").contains(id)).size();
    }

    /** Marks (like / collect) feed_id for the user, or removes the mark. */
    private static BackendServer.Handler toggle(BackendServer s, String coll, boolean on) {
        return r -> {
            JsonObject f = feed(s, r.needL("feed_id"));
            long id = Store.id(f), me = r.uid();
            s.store.removeIf(coll, o -> Store.is(o, "user_id", me) && Store.is(o, "feed_id", id));
            if (on) {
                JsonObject o = new JsonObject();
                o.addProperty("user_id", me);
                o.addProperty("feed_id", id);
                s.store.add(coll, o);
                if (coll.equals("likes")) {
                    JsonObject op = new JsonObject();
                    op.addProperty("id", id);
                    message(s, "like", f.get("user_id").getAsLong(), me, "赞了你的动态", op);
                }
            }
            return new JsonObject();
        };
    }

    /** The answer of the calls that the app reads without the envelope (zhiyicx BaseJson / BaseJsonV2). */
    private static BackendServer.Bare bare(JsonObject data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", true);
        o.addProperty("code", 0);
        o.addProperty("message", "success");
        o.addProperty("id", Store.id(data));
        o.add("data", data);
        return new BackendServer.Bare(o);
    }

    static void install(BackendServer s) {
        seed(s.store);
        // posts
        s.route("api/1/feed/send_group_feed", true, r -> {
            if (r.body == null) throw BackendServer.fail("缺少参数: body");
            JsonObject f = JsonParser.parseString(r.body).getAsJsonObject();
            if (!f.has("feed_content") && f.has("content")) f.add("feed_content", f.get("content"));
            JsonArray images = new JsonArray();
            if (f.has("images") && f.get("images").isJsonArray()) {
                for (JsonElement e : f.getAsJsonArray("images")) {
                    JsonObject up = s.store.get("uploads", e.getAsLong());
                    if (up == null) throw BackendServer.fail("图片不存在: " + e);
                    JsonObject i = new JsonObject();
                    i.addProperty("file", e.getAsLong());
                    i.add("url", up.get("url"));
                    images.add(i);
                }
            }
            f.add("images", images);
            f.remove("id");
            f.addProperty("user_id", r.uid());
            s.store.add("feeds", f);
            f.addProperty("feed_id", Store.id(f));
            return bare(f);
        });
        s.route("api/1/feed/get_user_feed_list", false, r -> {
            long uid = AccountApi.uidOrMe(r);
            Long before = r.l("offset");
            List<JsonObject> list = s.store.find("feeds", f -> Store.is(f, "user_id", uid)
                    && (before == null || before <= 0 || Store.id(f) < before));
            Collections.reverse(list);
            int limit = r.i("limit", 0);
            JsonArray a = new JsonArray();
            for (JsonObject f : limit > 0 && list.size() > limit ? list.subList(0, limit) : list) a.add(feedView(s, f, r.uid()));
            return a;
        });
        s.route("api/1/feed/like_feed", true, toggle(s, "likes", true));
        s.route("api/1/feed/cancel_like_feed", true, toggle(s, "likes", false));
        s.route("api/1/feed/collections_feed", true, toggle(s, "collections", true));
        s.route("api/1/feed/cancel_collections_feed", true, toggle(s, "collections", false));
        s.route("api/1/feed/delete_feed", true, r -> {
            JsonObject f = feed(s, r.needL("feed_id"));
            if (!Store.is(f, "user_id", r.uid())) throw BackendServer.fail("没有权限删除该动态");
            long id = Store.id(f);
            s.store.removeIf("feeds", o -> o == f);
            for (String c : new String[]{"likes", "collections"}) s.store.removeIf(c, o -> Store.is(o, "feed_id", id));
            s.store.removeIf("comments", o -> Store.is(o, "object_id", id) && Store.is(o, "object_type", "feed"));
            return new JsonObject();
        });
        // feed pages: "new" newest first, "hot" most liked first, "follow" posts of the people I follow
        s.route("api/1/feed/get_feed_list", false, r -> {
            String type = r.s("type") == null ? "new" : r.s("type");
            List<Long> followed = AccountApi.followIds(s, r.uid(), false);
            List<JsonObject> list = s.store.find("feeds", f -> !type.equals("follow")
                    || followed.contains(f.get("user_id").getAsLong()));
            Collections.reverse(list);
            if (type.equals("hot")) list.sort((a, b) -> likes(s, b) - likes(s, a));
            JsonArray a = new JsonArray();
            for (JsonObject f : r.page(list)) a.add(feedView(s, f, r.uid()));
            return a;
        });
        s.route("api/1/feed/get_feed_detail", false, r -> feedView(s, feed(s, r.needL("feed_id")), r.uid()));
        s.route("api/1/feed/get_like_user_list", false, r -> {
            long id = Store.id(feed(s, r.needL("feed_id")));
            List<JsonObject> likes = s.store.find("likes", o -> Store.is(o, "feed_id", id));
            Collections.reverse(likes);
            JsonArray a = new JsonArray();
            for (JsonObject l : r.page(likes))
                a.add(AccountApi.view(s, s.store.get("users", l.get("user_id").getAsLong()), r.uid()));
            return a;
        });
        s.route("api/1/feed/send_feed", true, r -> {
            if (r.body == null) throw BackendServer.fail("缺少参数: body");
            JsonObject in = JsonParser.parseString(r.body).getAsJsonObject();
            JsonObject f = new JsonObject();
            for (String k : new String[]{"feed_title", "feed_content", "feed_mark", "topics", "at_users"})
                if (in.has(k)) f.add(k, in.get(k));
            JsonArray images = new JsonArray();
            if (in.has("images")) {
                for (JsonElement e : in.getAsJsonArray("images")) {
                    JsonObject up = s.store.first("uploads", u -> Store.is(u, "url", e.getAsString()));
                    if (up == null) throw BackendServer.fail("图片不存在: " + e.getAsString());
                    JsonObject i = new JsonObject();
                    i.addProperty("file", Store.id(up));
                    i.add("url", up.get("url"));
                    images.add(i);
                }
            }
            boolean noText = !f.has("feed_content") || f.get("feed_content").getAsString().trim().isEmpty();
            if (noText && images.size() == 0) throw BackendServer.fail("动态内容不能为空");
            f.add("images", images);
            f.addProperty("user_id", r.uid());
            s.store.add("feeds", f);
            JsonObject op = new JsonObject();
            op.addProperty("id", Store.id(f));
            if (in.has("at_users"))
                for (JsonElement u : in.getAsJsonArray("at_users")) message(s, "at", u.getAsLong(), r.uid(), "@了你", op);
            return feedView(s, f, r.uid());
        });
        s.route("api/1/feed/get_topic_list", false, r -> {
            String name = r.s("name");
            List<JsonObject> list = s.store.find("topics", t -> name == null || t.get("name").getAsString().contains(name));
            if (name == null) list.sort((a, b) -> topicUses(s, b) - topicUses(s, a));
            return Req.arr(r.page(list));
        });
        s.route("api/1/comment/get_comment_list", false, r -> {
            String type = r.s("object_type") == null ? "feed" : r.s("object_type");
            long objectId = r.needL("object_id");
            List<JsonObject> list = s.store.find("comments", c -> Store.is(c, "object_type", type)
                    && Store.is(c, "object_id", objectId));
            Collections.reverse(list);
            JsonArray a = new JsonArray();
            for (JsonObject c : r.page(list)) {
                JsonObject v = c.deepCopy();
                v.addProperty("feed_mark", objectId);
                a.add(v);
            }
            return a;
        });
        s.route("api/1/comment/delete_comment", true, r -> {
            JsonObject c = s.store.get("comments", r.needL("comment_id"));
            if (c == null) throw BackendServer.fail("评论不存在");
            if (!Store.is(c, "user_id", r.uid())) throw BackendServer.fail("没有权限删除该评论");
            s.store.removeIf("comments", o -> o == c);
            return new JsonObject();
        });
        // comments: on a feed (object_type "feed"), optionally answering another comment (reply_id)
        s.route("api/1/comment/send_comment", true, r -> {
            String type = r.s("object_type") == null ? "feed" : r.s("object_type");
            long objectId = r.needL("object_id");
            String content = r.need("content");
            JsonObject c = r.copy(new JsonObject(), "object_id:i", "reply_id:i", "content", "content>comment_content");
            c.addProperty("object_type", type);
            c.addProperty("user_id", r.uid());
            JsonObject op = new JsonObject();
            op.addProperty("id", objectId);
            if (type.equals("feed")) message(s, "comment", feed(s, objectId).get("user_id").getAsLong(), r.uid(), content, op);
            JsonObject replied = s.store.get("comments", r.l("reply_id"));
            if (replied != null) c.add("reply_to_user_id", replied.get("user_id"));
            if (replied != null) message(s, "comment", replied.get("user_id").getAsLong(), r.uid(), content, op);
            String[] parts = content.split("@");
            for (int i = 1; i < parts.length; i++) {
                String name = parts[i].split("\\s")[0];
                JsonObject at = s.store.first("users", u -> Store.is(u, "name", name));
                if (at != null) message(s, "at", Store.id(at), r.uid(), content, op);
            }
            s.store.add("comments", c);
            c.addProperty("comment_id", Store.id(c));
            return bare(c);
        });
        // reports
        s.route("api/1/common/report", true, r -> {
            JsonObject o = r.copy(new JsonObject(), "type", "id>target_id", "reason");
            r.need("type");
            r.need("id");
            o.addProperty("user_id", r.uid());
            s.store.add("reports", o);
            o.addProperty("message", "举报成功");
            return o;
        });
        // messages
        s.route("api/1/message/get_unread_message", true, r -> {
            JsonArray a = new JsonArray();
            for (String t : new String[]{"system", "like", "comment", "at", "follow"}) {
                JsonObject u = new JsonObject();
                u.addProperty("type", t);
                u.addProperty("count", s.store.find("messages", m -> Store.is(m, "user_id", r.uid())
                        && Store.is(m, "type", t) && Store.is(m, "status", 0)).size());
                a.add(u);
            }
            return a;
        });
        s.route("api/1/message/get_system_message_list", true, messages(s, "system"));
        s.route("api/1/message/get_like_message_list", true, messages(s, "like"));
        s.route("api/1/message/get_comment_message_list", true, messages(s, "comment"));
        s.route("api/1/message/get_at_message_list", true, messages(s, "at"));
        s.route("api/1/message/read_message", true, r -> {
            JsonObject m = myMessage(s, r);
            m.addProperty("status", 1);
            return messageView(s, m);
        });
        s.route("api/1/message/delete_message", true, r -> {
            JsonObject m = myMessage(s, r);
            s.store.removeIf("messages", o -> o == m);
            return new JsonObject();
        });
        // uploads: every file part is stored and served back under files/
        s.route("api/1/common/upload_file", false, r -> {
            if (r.uploads.isEmpty()) throw BackendServer.fail("缺少参数: file");
            JsonObject o = null;
            for (Req.Upload u : r.uploads) {
                String url = s.saveFile(u.name, u.type, u.bytes);
                o = new JsonObject();
                o.addProperty("url", url);
                o.addProperty("netUrl", url);
                o.addProperty("net_url", url);
                o.addProperty("name", u.name);
                o.addProperty("size", u.bytes.length);
                o.addProperty("user_id", r.uid());
                s.store.add("uploads", o);
            }
            return o;
        });
        // reference data and feedback
        s.route("api/1/common/get_home_advert", false, r -> abs(s, Req.arr(s.store.find("adverts", a -> true))));
        s.route("api/1/common/get_app_version", false, r -> {
            List<JsonObject> v = s.store.find("versions", o -> true);
            return abs(s, v.get(v.size() - 1));
        });
        s.route("api/1/common/feedback", false, r -> {
            JsonObject o = r.copy(new JsonObject(), "content", "feedback_id");
            r.need("content");
            o.addProperty("user_id", r.uid());
            return s.store.add("feedbacks", o);
        });
        s.route("api/1/common/get_about_info", false, r -> {
            JsonObject w = new JsonObject();
            w.addProperty("website", "site/");
            w.addProperty("user_service_url", "site/user_service");
            w.addProperty("about_url", "site/about");
            JsonArray help = new JsonArray();
            for (int t = 1; t <= 2; t++) {
                JsonObject h = new JsonObject();
                h.addProperty("type", t);
                h.addProperty("url", "site/device_help_" + t);
                help.add(h);
            }
            w.add("device_help", help);
            return abs(s, w);
        });
    }
}
