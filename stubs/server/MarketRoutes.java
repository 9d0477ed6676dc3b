// Part of the stand-in for the app's server: the market/mvvm screens' routes (crossword levels,
// exams, quizzes, question banks, topics, the user page), answered from data/market_*.json and the
// user's state.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

final class MarketRoutes {

    private MarketRoutes() {
    }

    static void register(StubServer s) {
        s.route("idiom/crossword", MarketRoutes::crossword);
        s.route("idiom/crossword/pass", MarketRoutes::crosswordPass);
        s.route("exam/challenge", MarketRoutes::challenge);
        s.route("exam/adv", MarketRoutes::advExam);
        s.route("idiom/quiz", MarketRoutes::quiz);
        s.route("idiom/quiz/check", MarketRoutes::quizCheck);
        s.route("idiom/distinguish", MarketRoutes::distinguish);
        s.route("idiom/banks", (p, u) -> list(pages().get("banks")));
        s.route("idiom/bank", MarketRoutes::bank);
        s.route("idiom/topics", (p, u) -> list(pages().get("topics")));
        s.route("idiom/study", MarketRoutes::study);
        s.route("user/page", MarketRoutes::userPage);
    }

    private static JsonObject pages() {
        return StubServer.data("market_pages").getAsJsonObject();
    }

    private static List<JsonObject> idioms() {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : StubServer.data("market_idioms").getAsJsonArray()) all.add(e.getAsJsonObject());
        return all;
    }

    private static List<JsonObject> idiomsWhere(String key, int value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject i : idioms()) if (i.get(key).getAsInt() == value) found.add(i);
        return found;
    }

    private static JsonObject list(JsonElement items) {
        JsonObject o = new JsonObject();
        o.add("list", items);
        return o;
    }

    private static int intParam(Map<String, String> p, String key, int def) throws StubServer.ApiError {
        String v = p.get(key);
        if (v == null || v.isEmpty()) return def;
        try {
            return Integer.parseInt(v);
        } catch (NumberFormatException e) {
            throw new StubServer.ApiError(400, "参数错误: " + key);
        }
    }

    /** Takes the user's counter under key and moves it on. */
    private static int next(StubServer.User u, String key) {
        int n = u.getInt(key, 0);
        u.state.put(key, n + 1);
        return n;
    }

    /** An idiom as the screens read it: name, word1..word4 and its explanation. */
    private static JsonObject idiom(JsonObject src) {
        JsonObject o = new JsonObject();
        String name = src.get("name").getAsString();
        o.addProperty("id", src.get("id").getAsInt());
        o.addProperty("name", name);
        for (int i = 0; i < 4; i++) o.addProperty("word" + (i + 1), String.valueOf(name.charAt(i)));
        for (String k : new String[]{"pinyin", "shiyi", "thesaurus", "antonym"}) o.add(k, src.get(k));
        o.addProperty("difficulty", src.get("cate").getAsInt());
        return o;
    }

    // ---- crossword levels: pages_per_level pages each; the user's pages passed kept per level ----

    private static Object crossword(Map<String, String> p, StubServer.User u) throws StubServer.ApiError {
        int level = intParam(p, "level", 1);
        JsonObject data = StubServer.data("market_crosswords").getAsJsonObject();
        int perLevel = data.get("pages_per_level").getAsInt();
        JsonArray pages = data.getAsJsonArray("pages");
        // Past the ninth level there is nothing left to play: start runs past end.
        int passed = level > 9 ? perLevel + 1 : u.getInt("cw_passed_" + level, 0);
        JsonObject page = pages.get(((level - 1) * perLevel + passed) % pages.size()).getAsJsonObject();
        JsonArray items = new JsonArray();
        List<String> keys = new ArrayList<>();
        for (JsonElement e : page.getAsJsonArray("idioms")) {
            JsonObject src = e.getAsJsonObject();
            String name = src.get("name").getAsString();
            JsonArray chars = new JsonArray();
            JsonArray grids = new JsonArray();
            JsonArray cells = src.getAsJsonArray("cells");
            List<Integer> blanks = new ArrayList<>();
            for (JsonElement b : src.getAsJsonArray("blanks")) blanks.add(b.getAsInt());
            for (int i = 0; i < 4; i++) {
                chars.add(String.valueOf(name.charAt(i)));
                JsonObject g = new JsonObject();
                g.addProperty("id", cells.get(i).getAsInt());
                g.addProperty("space", blanks.contains(cells.get(i).getAsInt()));
                grids.add(g);
                if (blanks.contains(cells.get(i).getAsInt())) keys.add(String.valueOf(name.charAt(i)));
            }
            JsonObject item = new JsonObject();
            item.add("chars", chars);
            item.add("grids", grids);
            items.add(item);
        }
        for (JsonElement e : page.getAsJsonArray("others")) keys.add(e.getAsString());
        // The right keys are spread among the others, in an order fixed by the page.
        JsonArray answer = new JsonArray();
        for (int i = 0; i < keys.size(); i++) answer.add(keys.get((i * 5 + passed) % keys.size()));
        JsonObject question = new JsonObject();
        question.add("idiom", items);
        question.add("answer_str", answer);
        JsonObject o = new JsonObject();
        o.addProperty("start", passed);
        o.addProperty("end", perLevel);
        o.add("idiom", question);
        return o;
    }

    private static Object crosswordPass(Map<String, String> p, StubServer.User u) throws StubServer.ApiError {
        int level = intParam(p, "level", 1);
        int perLevel = StubServer.data("market_crosswords").getAsJsonObject().get("pages_per_level").getAsInt();
        int passed = u.getInt("cw_passed_" + level, 0) + 1;
        boolean levelDone = passed >= perLevel;
        u.state.put("cw_passed_" + level, levelDone ? 0 : passed);
        JsonObject o = new JsonObject();
        o.addProperty("num", levelDone ? "1" : "0");
        return o;
    }

    // ---- exam: four idioms a round, moving on each round ----

    private static Object challenge(Map<String, String> p, StubServer.User u) throws StubServer.ApiError {
        int level = intParam(p, "level_id", 1);
        List<JsonObject> all = idioms();
        int round = next(u, "exam_round_" + level);
        JsonArray four = new JsonArray();
        for (int i = 0; i < 4; i++) four.add(idiom(all.get(((level - 1) * 3 + round * 4 + i) % all.size())));
        JsonObject o = new JsonObject();
        o.add("idiom", four);
        return o;
    }

    /** The highest level whose need the user's right answers reach. */
    private static JsonObject levelReached(StubServer.User u) {
        JsonObject reached = null;
        for (JsonElement e : pages().getAsJsonArray("levels")) {
            if (e.getAsJsonObject().get("need").getAsInt() <= u.getInt("answer_right", 0)) reached = e.getAsJsonObject();
        }
        return reached;
    }

    private static Object advExam(Map<String, String> p, StubServer.User u) {
        JsonObject now = levelReached(u);
        JsonArray levels = new JsonArray();
        for (JsonElement e : pages().getAsJsonArray("levels")) {
            JsonObject l = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("img", "");
            o.add("max_name", l.get("max_name"));
            o.add("min_name", l.get("min_name"));
            o.addProperty("flag", l.get("need").getAsInt() <= u.getInt("answer_right", 0));
            o.addProperty("level_now", l.equals(now));
            levels.add(o);
        }
        JsonObject tongJi = new JsonObject();
        tongJi.addProperty("all", u.getInt("answer_all", 0));
        tongJi.addProperty("right", u.getInt("answer_right", 0));
        JsonObject o = new JsonObject();
        o.addProperty("pic", "");
        o.add("level_name", now.get("max_name"));
        o.add("tong_ji", tongJi);
        o.add("level_list", levels);
        return o;
    }

    // ---- quiz by question bank: one character left out, four choices ----

    private static Object quiz(Map<String, String> p, StubServer.User u) throws StubServer.ApiError {
        int cate = intParam(p, "cate_id", 1);
        List<JsonObject> bank = idiomsWhere("cate", cate);
        if (bank.isEmpty()) throw new StubServer.ApiError(404, "该词库暂无题目");
        int n = next(u, "quiz_n_" + cate);
        JsonObject q = idiom(bank.get(n % bank.size()));
        int blank = (n + n / bank.size()) % 4;
        String right = q.get("word" + (blank + 1)).getAsString();
        q.addProperty("word" + (blank + 1), "");
        // Three other characters from the same place of the idioms after this one, and the right
        // one among them.
        List<JsonObject> all = idioms();
        List<String> choices = new ArrayList<>();
        for (int i = 1; i < all.size() && choices.size() < 3; i++) {
            String c = String.valueOf(all.get((q.get("id").getAsInt() - 1 + i) % all.size()).get("name").getAsString().charAt(blank));
            if (!c.equals(right) && !choices.contains(c)) choices.add(c);
        }
        choices.add(n % (choices.size() + 1), right);
        JsonArray answer = new JsonArray();
        for (String c : choices) answer.add(c);
        q.addProperty("idiom_id", q.get("id").getAsInt());
        q.addProperty("right", right);
        q.add("answer_str", answer);
        u.state.put("quiz_right_" + q.get("id").getAsInt(), right);
        return q;
    }

    private static Object quizCheck(Map<String, String> p, StubServer.User u) throws StubServer.ApiError {
        Object right = u.state.get("quiz_right_" + p.get("idiom_id"));
        if (right == null) throw new StubServer.ApiError(404, "题目不存在");
        boolean ok = right.equals(p.get("answer"));
        u.state.put("answer_all", u.getInt("answer_all", 0) + 1);
        if (ok) u.state.put("answer_right", u.getInt("answer_right", 0) + 1);
        JsonObject o = new JsonObject();
        o.addProperty("flag", ok);
        return o;
    }

    private static Object distinguish(Map<String, String> p, StubServer.User u) {
        JsonArray all = StubServer.data("market_distinguish").getAsJsonArray();
        JsonObject src = all.get(next(u, "distinguish_n") % all.size()).getAsJsonObject();
        String name = src.get("name").getAsString();
        int blank = src.get("blank").getAsInt();
        JsonObject q = new JsonObject();
        for (int i = 0; i < 4; i++) q.addProperty("word" + (i + 1), i == blank ? "" : String.valueOf(name.charAt(i)));
        q.addProperty("right", String.valueOf(name.charAt(blank)));
        q.add("answer_str", src.get("choices"));
        JsonObject o = new JsonObject();
        o.add("list", q);
        return o;
    }

    // ---- question banks and topics ----

    private static Object bank(Map<String, String> p, StubServer.User u) throws StubServer.ApiError {
        JsonArray items = new JsonArray();
        for (JsonObject i : idiomsWhere("cate", intParam(p, "cate_id", 1))) items.add(idiom(i));
        return list(items);
    }

    private static Object study(Map<String, String> p, StubServer.User u) throws StubServer.ApiError {
        int type = intParam(p, "type", 0);
        List<JsonObject> topic = idiomsWhere("topic", type);
        if (topic.isEmpty()) throw new StubServer.ApiError(404, "该专题暂无成语");
        return list(idiom(topic.get(next(u, "study_n_" + type) % topic.size())));
    }

    private static Object userPage(Map<String, String> p, StubServer.User u) throws StubServer.ApiError {
        JsonObject o = new JsonObject();
        o.addProperty("userPic", "");
        o.addProperty("user_uname", "成语达人");
        o.addProperty("userId", u.uid);
        o.add("levelName", levelReached(u).get("max_name"));
        JsonArray rows = pages().getAsJsonArray("user_rows");
        // The update row goes only to the page that asks for it (its update button reads the notice):
        // whether a version newer than the one the app sent is out. The other pages list rows that open a page.
        boolean newer = HomeRoutes.conf().getAsJsonObject("update").get("version_code").getAsInt() > intParam(p, "version_code", 0);
        for (Iterator<JsonElement> it = rows.iterator(); it.hasNext(); ) {
            JsonObject row = it.next().getAsJsonObject();
            if (!"检查更新".equals(row.get("text").getAsString())) continue;
            if (p.containsKey("update")) row.addProperty("notice", String.valueOf(newer));
            else it.remove();
        }
        o.add("list", rows);
        return o;
    }
}
