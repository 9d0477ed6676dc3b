// Stand-in for the app's server, tool face: the idiom levels and their crossword questions, the
// dictionary, idiom details, allusions, guess-the-poem, the "mine" menus, the user's collection and
// the version check. Answers come from data/tool_*.json and the user's state.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;

final class ToolRoutes {
    /** Idioms a page of the collection holds. */
    static final int PAGE_SIZE = 8;

    private ToolRoutes() {
    }

    static void register(StubServer s) {
        s.route("tool/levels", ToolRoutes::levels);
        s.route("tool/question", ToolRoutes::question);
        s.route("tool/answer", ToolRoutes::answer);
        s.route("tool/star", (p, u) -> {
            toggle(u, idiom(intParam(p, "idiom_id")));
            JsonObject o = new JsonObject();
            o.addProperty("is_success", 1);
            return o;
        });
        s.route("tool/collect", (p, u) -> {
            JsonObject o = new JsonObject();
            o.addProperty("is_collection", toggle(u, idiom(intParam(p, "idiom_id"))) ? 1 : 0);
            return o;
        });
        s.route("tool/dictionary", ToolRoutes::dictionary);
        s.route("tool/idiom", ToolRoutes::idiomDetail);
        s.route("tool/allusion", ToolRoutes::allusion);
        s.route("tool/poetry", ToolRoutes::poetry);
        s.route("tool/user", (p, u) -> menu(u, "user"));
        s.route("tool/mine", (p, u) -> menu(u, "mine"));
        s.route("tool/collect_list", ToolRoutes::collectList);
        s.route("tool/update", (p, u) -> {
            // the app's latest version, as the home's update check also answers it
            JsonObject latest = HomeRoutes.conf().getAsJsonObject("update");
            JsonObject o = new JsonObject();
            boolean newer = latest.get("version_code").getAsInt() > intParam(p, "version");
            o.addProperty("is_update", newer ? 1 : 0);
            o.addProperty("version_name", latest.get("version_name").getAsString());
            return o;
        });
    }

    // ---- idiom levels ----

    private static JsonObject levels(Map<String, String> p, StubServer.User u) {
        JsonArray list = new JsonArray();
        for (JsonElement e : StubServer.data("tool_levels").getAsJsonObject().getAsJsonArray("levels")) {
            JsonObject l = e.getAsJsonObject();
            int level = l.get("level").getAsInt();
            int max = l.get("max").getAsInt();
            int ans = u.getInt("level" + level, 0);
            l.addProperty("ans_num", ans);
            // The question the level opens on: the first unanswered one (the last once all are).
            l.addProperty("questions_num", Math.min(ans + 1, max));
            list.add(l);
        }
        JsonObject o = new JsonObject();
        o.add("level_list", list);
        return o;
    }

    private static JsonObject level(int level) {
        for (JsonElement e : StubServer.data("tool_levels").getAsJsonObject().getAsJsonArray("levels")) {
            if (e.getAsJsonObject().get("level").getAsInt() == level) return e.getAsJsonObject();
        }
        return null;
    }

    /**
     * Serves question questions_num of the level; one already answered gives way to the next one
     * (the first unanswered, or the following one once the level is cleared). An unknown level has
     * no questions.
     */
    private static JsonObject question(Map<String, String> p, StubServer.User u) throws StubServer.ApiError {
        int levelNo = intParam(p, "level");
        int num = intParam(p, "questions_num");
        JsonObject o = new JsonObject();
        JsonObject level = level(levelNo);
        if (level == null) {
            o.add("questions", null);
            o.addProperty("questions_num", num);
            return o;
        }
        int max = level.get("max").getAsInt();
        int ans = u.getInt("level" + levelNo, 0);
        if (num <= ans) num = ans < max ? ans + 1 : num + 1;
        if (num < 1 || num > max) num = 1;
        JsonArray boards = StubServer.data("tool_levels").getAsJsonObject().getAsJsonArray("boards");
        JsonObject board = boards.get((levelNo + num - 2) % boards.size()).getAsJsonObject();
        JsonArray idioms = new JsonArray();
        List<String> keys = new ArrayList<>();
        for (JsonElement e : board.getAsJsonArray("idioms")) {
            JsonObject b = e.getAsJsonObject();
            JsonObject idiom = idiom(b.get("id").getAsInt());
            String word = idiom.get("word").getAsString();
            JsonArray chars = new JsonArray();
            JsonArray grids = new JsonArray();
            JsonArray cells = b.getAsJsonArray("grids");
            for (int i = 0; i < cells.size(); i++) {
                String ch = word.substring(i, i + 1);
                boolean space = b.getAsJsonArray("spaces").contains(cells.get(i));
                if (space) keys.add(ch);
                chars.add(ch);
                JsonObject g = new JsonObject();
                g.add("id", cells.get(i));
                g.addProperty("space", space);
                grids.add(g);
            }
            JsonObject q = new JsonObject();
            q.add("id", idiom.get("id"));
            q.add("chars", chars);
            q.add("grids", grids);
            q.add("pinyin", idiom.get("pinyin"));
            q.add("shiyi", idiom.get("shiyi"));
            q.addProperty("is_collection", collection(u).contains(idiom.get("id").getAsInt()) ? 1 : 0);
            idioms.add(q);
        }
        for (JsonElement k : board.getAsJsonArray("extra_keys")) keys.add(k.getAsString());
        JsonObject questions = new JsonObject();
        questions.add("idiom", idioms);
        questions.add("answer_str", StubServer.GSON.toJsonTree(keys));
        o.add("questions", questions);
        o.addProperty("questions_num", num);
        return o;
    }

    /** The level's question is solved: the level's progress moves up to it. */
    private static JsonObject answer(Map<String, String> p, StubServer.User u) throws StubServer.ApiError {
        int levelNo = intParam(p, "level");
        JsonObject level = level(levelNo);
        if (level == null) throw new StubServer.ApiError(400, "关卡不存在");
        int num = Math.min(intParam(p, "questions_num"), level.get("max").getAsInt());
        u.state.put("level" + levelNo, Math.max(num, u.getInt("level" + levelNo, 0)));
        JsonObject o = new JsonObject();
        o.addProperty("is_success", 1);
        return o;
    }

    // ---- dictionary, detail, allusion, collection ----

    static JsonArray idioms() {
        return StubServer.data("tool_idioms").getAsJsonArray();
    }

    private static JsonObject idiom(int id) throws StubServer.ApiError {
        for (JsonElement e : idioms()) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        throw new StubServer.ApiError(404, "成语不存在");
    }

    @SuppressWarnings("unchecked")
    private static List<Integer> collection(StubServer.User u) {
        return (List<Integer>) u.state.computeIfAbsent("collection", k -> Collections.synchronizedList(new ArrayList<Integer>()));
    }

    /** Collects the idiom, or uncollects it when collected; true when it is collected now. */
    private static boolean toggle(StubServer.User u, JsonObject idiom) {
        Integer id = idiom.get("id").getAsInt();
        List<Integer> list = collection(u);
        if (list.remove(id)) return false;
        list.add(id);
        return true;
    }

    /** The idiom as the dictionary pages read it: its four characters apart, and the user's star. */
    private static JsonObject item(JsonObject idiom, StubServer.User u) {
        JsonObject o = idiom.deepCopy();
        String word = idiom.get("word").getAsString();
        for (int i = 0; i < 4; i++) o.addProperty("word" + (i + 1), word.substring(i, i + 1));
        o.addProperty("is_collection", collection(u).contains(idiom.get("id").getAsInt()) ? 1 : 0);
        return o;
    }

    /** The idiom of the day (by date) and every idiom as the recommended list. */
    private static JsonObject dictionary(Map<String, String> p, StubServer.User u) {
        JsonArray all = idioms();
        JsonArray list = new JsonArray();
        for (JsonElement e : all) list.add(item(e.getAsJsonObject(), u));
        JsonObject o = new JsonObject();
        o.add("day_one_info", list.get(LocalDate.now().getDayOfYear() % list.size()));
        o.add("cy_list", list);
        return o;
    }

    /**
     * An idiom's detail. Its next idiom follows the list it was opened from: the user's collection,
     * newest first (sy_type 2), or the dictionary.
     */
    private static JsonObject idiomDetail(Map<String, String> p, StubServer.User u) throws StubServer.ApiError {
        JsonObject info = item(idiom(intParam(p, "idiom_id")), u);
        int id = info.get("id").getAsInt();
        List<Integer> order = new ArrayList<>();
        if ("2".equals(p.get("sy_type"))) {
            order.addAll(collection(u));
            Collections.reverse(order);
        } else {
            for (JsonElement e : idioms()) order.add(e.getAsJsonObject().get("id").getAsInt());
        }
        int at = order.indexOf(id);
        info.addProperty("next_idiomid", at >= 0 && at + 1 < order.size() ? order.get(at + 1) : 0);
        JsonObject o = new JsonObject();
        o.add("info", info);
        return o;
    }

    /** One allusion after another, per user. */
    private static JsonObject allusion(Map<String, String> p, StubServer.User u) {
        JsonArray all = idioms();
        int n = u.getInt("allusion", 0);
        u.state.put("allusion", n + 1);
        JsonObject r = item(all.get(n % all.size()).getAsJsonObject(), u);
        JsonObject o = new JsonObject();
        o.add("r_list", r);
        return o;
    }

    /** A page (from 1) of the user's collection, newest first. */
    private static JsonObject collectList(Map<String, String> p, StubServer.User u) throws StubServer.ApiError {
        int page = intParam(p, "page");
        List<Integer> ids = new ArrayList<>(collection(u));
        Collections.reverse(ids);
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i >= 0 && i < Math.min(ids.size(), page * PAGE_SIZE); i++) {
            JsonObject o = new JsonObject();
            o.add("cy_name", idiom(ids.get(i)).get("word"));
            o.addProperty("idiom_id", ids.get(i));
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("last_page", (ids.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        o.add("list", list);
        return o;
    }

    // ---- guess the poem ----

    /**
     * The user's next question: each request moves on by one, and after the last of the challenge
     * (count) it starts again. Blanks are the poem's hidden characters; the picks are those
     * characters and some others, shuffled. finish: the challenge is passed.
     */
    private static JsonObject poetry(Map<String, String> p, StubServer.User u) {
        JsonObject data = StubServer.data("tool_poems").getAsJsonObject();
        int count = data.get("count").getAsInt();
        int num = u.getInt("poetry", 0) % count + 1;
        u.state.put("poetry", num);
        JsonArray poems = data.getAsJsonArray("poems");
        JsonObject poem = poems.get((num - 1) % poems.size()).getAsJsonObject();
        String text = poem.get("text").getAsString();
        JsonArray blanks = poem.getAsJsonArray("blanks");
        JsonArray cells = new JsonArray();
        List<String> picks = new ArrayList<>();
        for (int i = 0; i < text.length(); i++) {
            JsonObject c = new JsonObject();
            String ch = text.substring(i, i + 1);
            boolean blank = blanks.contains(new com.google.gson.JsonPrimitive(i));
            c.addProperty("text", ch);
            c.addProperty("view", !blank);
            if (blank) picks.add(ch);
            cells.add(c);
        }
        for (String ch : poem.get("extra").getAsString().split("")) picks.add(ch);
        Collections.shuffle(picks, new Random(num));
        JsonObject o = new JsonObject();
        o.addProperty("num", num);
        o.addProperty("finish", num >= count);
        o.add("idiom", cells);
        o.add("answer", StubServer.GSON.toJsonTree(picks));
        return o;
    }

    // ---- mine ----

    /** The "mine" menu (user: the five-tab face's, mine: the Xiaomi face's settings). */
    private static JsonObject menu(StubServer.User u, String which) {
        JsonObject data = StubServer.data("tool_menu").getAsJsonObject();
        JsonArray list = data.getAsJsonArray(which);
        String accountUrl = data.get("account_url").getAsString() + u.uid;
        for (JsonElement e : list) {
            JsonObject item = e.getAsJsonObject();
            String text = item.get("text").getAsString();
            if ("zhgl".equals(item.get("url").getAsString()) || "注销账户".equals(text)) {
                item.addProperty("zx_url", accountUrl);
            }
        }
        JsonObject o = new JsonObject();
        o.add("aboutList", list);
        o.addProperty("user_img", "");
        return o;
    }

    private static int intParam(Map<String, String> p, String name) throws StubServer.ApiError {
        try {
            return Integer.parseInt(p.getOrDefault(name, ""));
        } catch (NumberFormatException e) {
            throw new StubServer.ApiError(400, "参数错误: " + name);
        }
    }
}
