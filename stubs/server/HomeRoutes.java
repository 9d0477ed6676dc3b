// Part of the stand-in for the app's server: the com.quateto home face (home page, classic answer
// page, lives, lottery, withdrawals), answered from data/home*.json and each user's state.
package server;

import static server.AnswerRoutes.cents;
import static server.AnswerRoutes.flag;
import static server.AnswerRoutes.yuan;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * The user's state keys start with "h_" (apart from the cash, "money", in cents, which the faces
 * share). Lives refill one every live_refill_seconds up to max_live, and the daily
 * counts (tasks, refills, draws) start over on a new day. Rewards follow the count of right
 * answers ("passes"): 5n a new level, 5n+3 a withdrawal draw (won on every other one), 5n+2 a red
 * packet, otherwise a random red pack of coins to receive.
 */
final class HomeRoutes {
    private HomeRoutes() {
    }

    static void register(StubServer s) {
        s.route("home/info", (p, u) -> home(u));
        s.route("home/new_red", (p, u) -> newRed(u));
        s.route("home/bind_wx", HomeRoutes::bindWx);
        s.route("home/task/claim", HomeRoutes::claimTask);
        s.route("home/exit_tips", (p, u) -> exitTips(u));
        // app/update answers with the "update" entry of the home data as it stands, whatever the
        // user.
        s.route("app/update", (p, u) -> conf().get("update"));
        s.route("classic/page", (p, u) -> page(u, new JsonObject()));
        s.route("classic/answer", HomeRoutes::answer);
        s.route("classic/life", (p, u) -> lifePage(u, new JsonObject()));
        s.route("classic/life_info", (p, u) -> lifeInfo(u));
        s.route("classic/life/add", HomeRoutes::addLife);
        s.route("classic/red_pack/receive", HomeRoutes::receiveRedPack);
        s.route("classic/tx_status", HomeRoutes::txStatus);
        s.route("classic/tx_task", (p, u) -> txTask(u));
        s.route("classic/tx_task/finish", (p, u) -> finishTxTask(u));
        s.route("classic/upgrade/withdraw", (p, u) -> withdraw(u));
        s.route("classic/upgrade/bind_wx", HomeRoutes::bindWx);
        s.route("classic/upgrade/phone_auth", HomeRoutes::phoneAuth);
        s.route("auth/sms/send", HomeRoutes::sendSms);
        s.route("auth/sms/verify", HomeRoutes::verifySms);
        s.route("lottery/page", (p, u) -> lotteryPage(u));
        s.route("lottery/draw", (p, u) -> draw(u));
    }

    /**
     * Every setting read (max_live, tasks, money amounts, titles) goes through this "home" data.
     */
    static JsonObject conf() {
        return StubServer.data("home").getAsJsonObject();
    }

    private static int confInt(String key) {
        return conf().get(key).getAsInt();
    }

    /**
     * Adds n to an integer state key, counting a missing key as 0; a negative n subtracts, as
     * answer does for lives.
     */
    private static void add(StubServer.User u, String key, int n) {
        u.state.put(key, u.getInt(key, 0) + n);
    }

    /** Starts the day's counts over when the day has changed since the user's last request. */
    private static void newDay(StubServer.User u) {
        // The day is the server's local date in ISO form, so the counts start over at the server's
        // midnight.
        String today = LocalDate.now().toString();
        Object day = u.state.get("h_day");
        if (today.equals(day)) {
            return;
        }
        // Only these daily keys are cleared; level, passes, coins, cash and lives carry over from
        // day to day.
        for (String key : new String[]{"right_today", "red_today", "draws", "free_used", "ad_used",
                "claimed_1", "claimed_2", "claimed_3"}) {
            u.state.remove("h_" + key);
        }
        // On a user's very first request there is no earlier day, so no reset notice is raised;
        // answer reports the flag once and then clears it.
        if (day != null) {
            u.state.put("h_tasks_reset", true);
        }
        u.state.put("h_day", today);
    }

    // ---- home page ----

    private static int taskProgress(StubServer.User u, int id) {
        // Task id 1 counts today's right answers, id 2 today's received red packs, and any other
        // id today's counted draws.
        return u.getInt(id == 1 ? "h_right_today" : id == 2 ? "h_red_today" : "h_draws", 0);
    }

    private static JsonObject task(StubServer.User u, JsonObject t) {
        // The configured task is copied so that adding progress and status leaves the shared data
        // unchanged.
        JsonObject task = t.deepCopy();
        int id = t.get("id").getAsInt();
        int target = t.get("target").getAsInt();
        // Progress is capped at the target: with 7 right answers against a target of 5 it shows 5.
        int progress = Math.min(target, taskProgress(u, id));
        task.addProperty("progress", progress);
        // Status 2 once claimed today, 1 when done but unclaimed, 0 while under the target;
        // claimTask pays only status 1.
        task.addProperty("status", flag(u, "h_claimed_" + id) ? 2 : progress >= target ? 1 : 0);
        return task;
    }

    static JsonObject home(StubServer.User u) {
        // The day is rolled first so the tasks show today's progress and not yesterday's.
        newDay(u);
        JsonObject home = new JsonObject();
        // Cash is kept in cents in "money" and turned into yuan only for display.
        home.addProperty("money", yuan(u.getInt("money", 0)));
        home.addProperty("coins", u.getInt("h_coins", 0));
        home.addProperty("new_red", !flag(u, "h_new_red_taken"));
        home.addProperty("wx_bind", flag(u, "h_wx_bind"));
        home.add("feedback_url", conf().get("feedback_url"));
        JsonArray tasks = new JsonArray();
        for (JsonElement t : conf().getAsJsonArray("tasks")) {
            tasks.add(task(u, t.getAsJsonObject()));
        }
        home.add("tasks", tasks);
        return home;
    }

    private static JsonObject newRed(StubServer.User u) throws StubServer.ApiError {
        // The newcomer red packet is paid once per user; a second request fails with 3001.
        if (flag(u, "h_new_red_taken")) {
            throw new StubServer.ApiError(3001, "新人红包已领取");
        }
        u.state.put("h_new_red_taken", true);
        String money = conf().get("new_red_money").getAsString();
        // The configured amount is a yuan string, credited in cents to the shared cash and echoed
        // back as a float.
        add(u, "money", cents(money));
        JsonObject red = new JsonObject();
        red.addProperty("gold", Float.parseFloat(money));
        red.addProperty("did", "nr" + u.uid);
        return red;
    }

    private static JsonObject bindWx(Map<String, String> p, StubServer.User u) throws StubServer.ApiError {
        // open_id is preferred, then code; with neither the bind fails with 3003, and on success
        // the updated home page is returned.
        String id = p.getOrDefault("open_id", p.getOrDefault("code", ""));
        if (id.isEmpty()) {
            throw new StubServer.ApiError(3003, "微信授权失败");
        }
        u.state.put("h_wx_bind", true);
        return home(u);
    }

    private static JsonObject claimTask(Map<String, String> p, StubServer.User u) throws StubServer.ApiError {
        newDay(u);
        // A missing task_id reads as 0, which matches no task and ends in the 3002 error after the
        // loop.
        int id = Integer.parseInt(p.getOrDefault("task_id", "0"));
        for (JsonElement t : conf().getAsJsonArray("tasks")) {
            JsonObject task = task(u, t.getAsJsonObject());
            if (task.get("id").getAsInt() != id) {
                continue;
            }
            // The check runs on a freshly built task, so a second claim or an early one fails with
            // 3002 and pays nothing.
            if (task.get("status").getAsInt() != 1) {
                throw new StubServer.ApiError(3002, task.get("status").getAsInt() == 2 ? "奖励已领取" : "任务未完成");
            }
            u.state.put("h_claimed_" + id, true);
            add(u, "h_coins", task.get("reward").getAsInt());
            return home(u);
        }
        throw new StubServer.ApiError(3002, "任务不存在");
    }

    private static JsonObject exitTips(StubServer.User u) {
        newDay(u);
        JsonObject tips = new JsonObject();
        // Right answers still needed for the next level: with 7 passes 3 are left, and with 10
        // passes a full 5.
        int left = 5 - u.getInt("h_passes", 0) % 5;
        tips.addProperty("title", "确定要离开吗？");
        tips.addProperty("content", "再答对" + left + "题即可升级，领取" + conf().get("upgrade_money").getAsString() + "元现金");
        tips.addProperty("is_hige", true);
        return tips;
    }

    // ---- lives ----

    /** Adds the lives refilled since the last count. */
    private static void refill(StubServer.User u) {
        int max = confInt("max_live");
        int period = confInt("live_refill_seconds") * 1000;
        // A user with no life count yet starts full.
        int lives = u.getInt("h_lives", max);
        long now = System.currentTimeMillis();
        // At or above the maximum the count is clamped and the clock restarted, so refilling only
        // counts time spent below the maximum.
        if (lives >= max) {
            u.state.put("h_lives", max);
            u.state.put("h_live_time", now);
            return;
        }
        long since = ((Number) u.state.getOrDefault("h_live_time", now)).longValue();
        // Whole periods passed since the clock: with a 300-second period and the clock 700 s back,
        // n is 2 and the clock moves on 600 s, keeping the 100 s already earned toward the next
        // life.
        long n = (now - since) / period;
        u.state.put("h_lives", (int) Math.min(max, lives + n));
        u.state.put("h_live_time", since + n * period);
    }

    static JsonObject lives(StubServer.User u) {
        refill(u);
        JsonObject live = new JsonObject();
        live.addProperty("lives", u.getInt("h_lives", confInt("max_live")));
        live.addProperty("max_lives", confInt("max_live"));
        return live;
    }

    /**
     * The lives with the seconds until the next one refills (0: full), and the coins and cash, as
     * the page's bottom bar shows them.
     */
    private static JsonObject lifePage(StubServer.User u, JsonObject into) {
        into.addProperty("coins", u.getInt("h_coins", 0));
        into.addProperty("money", yuan(u.getInt("money", 0)));
        JsonObject live = lives(u);
        into.add("lives", live);
        // lives() has just run refill, which always writes h_live_time, so this read finds it set.
        long since = ((Number) u.state.get("h_live_time")).longValue();
        long left = confInt("live_refill_seconds") - (System.currentTimeMillis() - since) / 1000;
        boolean full = live.get("lives").getAsInt() >= confInt("max_live");
        // A count below the maximum never shows 0, which means full, so a refill that is due but
        // not yet counted shows 1.
        into.addProperty("live_next", full ? 0 : Math.max(1, left));
        return into;
    }

    private static JsonObject lifeInfo(StubServer.User u) throws StubServer.ApiError {
        newDay(u);
        // A full user is refused with 4005 before any counts are built.
        full(u);
        JsonObject info = new JsonObject();
        int free = confInt("free_refills") - u.getInt("h_free_used", 0);
        int ad = confInt("ad_refills") - u.getInt("h_ad_used", 0);
        int draws = confInt("day_draws") - u.getInt("h_draws", 0);
        // Status 1 while any free, video or draw refill is left today, otherwise 4.
        info.addProperty("status", free + ad + draws > 0 ? 1 : 4);
        info.addProperty("free_num", free);
        info.addProperty("ad_num", ad);
        info.addProperty("draw_num", draws);
        return info;
    }

    /** No life is given past the maximum. */
    private static void full(StubServer.User u) throws StubServer.ApiError {
        if (lives(u).get("lives").getAsInt() >= confInt("max_live")) {
            throw new StubServer.ApiError(4005, "体力已满");
        }
    }

    private static JsonObject addLife(Map<String, String> p, StubServer.User u) throws StubServer.ApiError {
        newDay(u);
        // Any way other than "free" is counted as a video refill.
        boolean free = "free".equals(p.get("way"));
        String used = free ? "h_free_used" : "h_ad_used";
        // The full check and the daily limit both come before the use is counted, so a refused
        // request uses nothing.
        full(u);
        if (u.getInt(used, 0) >= confInt(free ? "free_refills" : "ad_refills")) {
            throw new StubServer.ApiError(4002, free ? "今日免费次数已用完" : "今日视频次数已用完");
        }
        add(u, used, 1);
        // Refilling first settles the clock and makes the granted life add to the up-to-date
        // count, still capped at max_live.
        refill(u);
        u.state.put("h_lives", Math.min(confInt("max_live"), u.getInt("h_lives", 0) + 1));
        return lifePage(u, new JsonObject());
    }

    // ---- the classic answer page ----

    private static List<JsonObject> idioms() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : StubServer.data("home_idioms").getAsJsonArray()) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    /** The question of a level: its idiom with one character left out, and four to choose from. */
    private static JsonObject question(int level) {
        List<JsonObject> idioms = idioms();
        // Levels cycle through the idiom list: level 1 takes the first idiom, and level n plus the
        // list size takes the same idiom as level n.
        String idiom = idioms.get((level - 1) % idioms.size()).get("idiom").getAsString();
        // The gap moves with the level: level 1 leaves out the second character, level 4 the
        // first; every idiom needs at least four characters.
        int blank = level % 4;
        // The set keeps the right character and drops duplicates, so the loop runs until four
        // different characters are found; the list must offer at least four, or it never ends.
        Set<String> options = new LinkedHashSet<>();
        options.add(idiom.substring(blank, blank + 1));
        // Seeding with the level makes the options and their order the same on every call, so page
        // and answer build the very same question.
        Random random = new Random(level);
        while (options.size() < 4) {
            String other = idioms.get(random.nextInt(idioms.size())).get("idiom").getAsString();
            int i = random.nextInt(4);
            options.add(other.substring(i, i + 1));
        }
        List<String> shuffled = new ArrayList<>(options);
        java.util.Collections.shuffle(shuffled, random);
        JsonObject q = new JsonObject();
        q.addProperty("idiom", idiom.substring(0, blank) + "_" + idiom.substring(blank + 1));
        q.add("options", StubServer.GSON.toJsonTree(shuffled));
        q.addProperty("answer", idiom.substring(blank, blank + 1));
        q.addProperty("explain", idiom + "：" + idioms.get((level - 1) % idioms.size()).get("explain").getAsString());
        return q;
    }

    private static JsonObject page(StubServer.User u, JsonObject into) {
        newDay(u);
        // A user with no level yet is on level 1.
        int level = u.getInt("h_level", 1);
        JsonObject q = question(level);
        into.addProperty("level", level);
        // lifePage writes lives, coins and cash into the same object the level was written to.
        lifePage(u, into);
        into.add("idiom", q.get("idiom"));
        into.add("options", q.get("options"));
        // first is true only on the user's first classic page ever, since the flag is set right
        // after.
        into.addProperty("first", !flag(u, "h_classic_seen"));
        u.state.put("h_classic_seen", true);
        return into;
    }

    private static JsonObject answer(Map<String, String> p, StubServer.User u) throws StubServer.ApiError {
        newDay(u);
        int level = u.getInt("h_level", 1);
        // The level sent must be the current one, so an answer from an outdated page fails with
        // 4003 rather than being judged against another question.
        if (!String.valueOf(level).equals(p.get("level"))) {
            throw new StubServer.ApiError(4003, "题目已更新，请重试");
        }
        // lives() refills before this check, so lives earned back since the last request count.
        if (lives(u).get("lives").getAsInt() <= 0) {
            throw new StubServer.ApiError(4001, "体力值不足");
        }
        JsonObject q = question(level);
        JsonObject reply = new JsonObject();
        boolean right = q.get("answer").getAsString().equals(p.get("answer"));
        reply.addProperty("right", right);
        reply.add("answer", q.get("answer"));
        reply.add("explain", q.get("explain"));
        if (!right) {
            // Losing a life from full starts the refill clock at this moment.
            if (u.getInt("h_lives", 0) >= confInt("max_live")) {
                u.state.put("h_live_time", System.currentTimeMillis());
            }
            add(u, "h_lives", -1);
        } else {
            reward(u, reply);
        }
        // After a new day the reset notice rides on the next answer, once.
        if (flag(u, "h_tasks_reset")) {
            u.state.remove("h_tasks_reset");
            reply.addProperty("tasks_reset", true);
        }
        // The reply is completed with the next page (the new level after a right answer), so one
        // call returns the verdict and the next question.
        return page(u, reply);
    }

    /** A right answer: the next level, coins, and the reward this pass brings. */
    private static void reward(StubServer.User u, JsonObject reply) {
        // The reward below is picked from the pass count after this answer is added.
        u.state.put("h_level", u.getInt("h_level", 1) + 1);
        add(u, "h_passes", 1);
        add(u, "h_coins", 10);
        add(u, "h_right_today", 1);
        int passes = u.getInt("h_passes", 0);
        JsonObject task = task(u, conf().getAsJsonArray("tasks").get(0).getAsJsonObject());
        // progress equals h_right_today only while it is at most the target, and status 1 needs it
        // at the target, so the notice comes only on the answer that reaches the target exactly.
        if (task.get("status").getAsInt() == 1 && task.get("progress").getAsInt() == u.getInt("h_right_today", 0)) {
            reply.add("task_done", task);
        }
        // Flags the answer that reaches the target set by a won withdrawal draw.
        if (u.state.containsKey("h_tx_target") && passes == u.getInt("h_tx_target", 0)) {
            reply.addProperty("tx_task", 1);
        }
        // With 5 passes the reply names level 2 and title 1; counts past the title list reuse the
        // last title. The pending upgrade is kept in cents for txStatus and withdraw.
        if (passes % 5 == 0) {
            JsonArray titles = conf().getAsJsonArray("level_titles");
            JsonObject level = new JsonObject();
            level.addProperty("level", passes / 5 + 1);
            level.add("title", titles.get(Math.min(passes / 5, titles.size() - 1)));
            level.add("money", conf().get("upgrade_money"));
            reply.add("level_info", level);
            u.state.put("h_upgrade", cents(conf().get("upgrade_money").getAsString()));
        } else if (passes % 5 == 3) {
            // Draws at 3, 13, 23 passes lose and at 8, 18, 28 win; a win sets the withdrawal
            // target tx_task_answers passes ahead.
            boolean won = passes / 5 % 2 == 1;
            JsonObject draw = new JsonObject();
            draw.addProperty("flag", won ? "1" : "0");
            draw.add("money", conf().get("withdraw_money"));
            draw.addProperty("x_time", 10);
            reply.add("withdrawal", draw);
            if (won) {
                u.state.put("h_tx_target", passes + confInt("tx_task_answers"));
            }
        } else if (passes % 5 == 2) {
            JsonObject red = new JsonObject();
            // This packet is a fixed 0.05 yuan, credited at once as 5 cents.
            red.addProperty("money", "0.05");
            reply.add("red_pack", red);
            add(u, "money", 5);
        } else {
            // Passes 1 and 4 give 30 coins, 6 and 9 give 20, 11 gives 40; the coins wait for
            // receiveRedPack, and auto_receive is set on even passes.
            int coins = 20 + passes % 3 * 10;
            u.state.put("h_pending_red", coins);
            reply.addProperty("random_red", coins);
            reply.addProperty("auto_receive", passes % 2 == 0);
        }
    }

    private static JsonObject receiveRedPack(Map<String, String> p, StubServer.User u) throws StubServer.ApiError {
        int pending = u.getInt("h_pending_red", 0);
        // The coins sent must match the pending amount; none pending or a mismatch fails with
        // 4004, so each pack is paid once.
        if (pending == 0 || !String.valueOf(pending).equals(p.get("coins"))) {
            throw new StubServer.ApiError(4004, "红包已领取");
        }
        u.state.remove("h_pending_red");
        add(u, "h_coins", pending);
        // Received packs count toward task 2.
        add(u, "h_red_today", 1);
        return page(u, new JsonObject());
    }

    // ---- upgrades and withdrawals ----

    /** type "1": the level upgrade the user opened (status "1"); type "2": how its payout ended. */
    private static JsonObject txStatus(Map<String, String> p, StubServer.User u) {
        JsonObject up = new JsonObject();
        int upgrade = u.getInt("h_upgrade", 0);
        if ("1".equals(p.get("type")) && "1".equals(p.get("status"))) {
            // The pending amount turns from cents into yuan, so 300 gives 3.0; up_type "2" means
            // none is pending.
            up.addProperty("up_type", upgrade > 0 ? "1" : "2");
            up.addProperty("money", upgrade / 100.0);
        } else {
            // Any other call answers zero, and a status other than "1" also drops the pending
            // upgrade.
            if (!"1".equals(p.get("status"))) {
                u.state.remove("h_upgrade");
            }
            up.addProperty("up_type", "0");
            up.addProperty("money", 0);
        }
        return up;
    }

    private static JsonObject withdraw(StubServer.User u) throws StubServer.ApiError {
        int upgrade = u.getInt("h_upgrade", 0);
        // Checks run in order: something to pay (5003), identity verified (5001), WeChat bound
        // (5002); only the first failing one is reported.
        if (upgrade <= 0) {
            throw new StubServer.ApiError(5003, "没有可提现的金额");
        }
        if (!flag(u, "h_verified")) {
            throw new StubServer.ApiError(5001, "请先完成身份验证");
        }
        if (!flag(u, "h_wx_bind")) {
            throw new StubServer.ApiError(5002, "请先绑定微信");
        }
        // The pending upgrade moves into the withdrawn total, so it is paid out once.
        u.state.remove("h_upgrade");
        add(u, "h_withdrawn", upgrade);
        JsonObject result = new JsonObject();
        result.addProperty("money", yuan(upgrade));
        result.addProperty("tx_type", 1);
        return result;
    }

    private static JsonObject phoneAuth(Map<String, String> p, StubServer.User u) throws StubServer.ApiError {
        // Accepts 11 digits starting with 1 and a second digit from 3 to 9; success marks the user
        // verified just as verifySms does.
        if (!p.getOrDefault("phone", "").matches("1[3-9][0-9]{9}")) {
            throw new StubServer.ApiError(5004, "本机号码认证失败");
        }
        u.state.put("h_verified", true);
        u.state.put("h_phone", p.get("phone"));
        return new JsonObject();
    }

    private static JsonObject sendSms(Map<String, String> p, StubServer.User u) throws StubServer.ApiError {
        String phone = p.getOrDefault("phone", "");
        if (!phone.matches("1[3-9][0-9]{9}")) {
            throw new StubServer.ApiError(5005, "请输入正确的手机号");
        }
        // A six-digit code from 100000 to 999999; a new send replaces the earlier phone and code.
        String code = String.valueOf(100000 + new Random().nextInt(900000));
        u.state.put("h_sms_phone", phone);
        u.state.put("h_sms_code", code);
        // The SMS gateway's stand-in: the message goes to the server's output.
        System.out.println("sms to " + phone + ": 验证码 " + code);
        return new JsonObject();
    }

    private static JsonObject verifySms(Map<String, String> p, StubServer.User u) throws StubServer.ApiError {
        // Both the phone and the code must match the last send for this user.
        if (!p.getOrDefault("phone", "").equals(u.state.get("h_sms_phone"))
                || !p.getOrDefault("code", "").equals(u.state.get("h_sms_code"))) {
            throw new StubServer.ApiError(5006, "验证码错误");
        }
        // Removing the code makes it single-use; trying it again fails with 5006.
        u.state.remove("h_sms_code");
        u.state.put("h_verified", true);
        u.state.put("h_phone", p.get("phone"));
        return new JsonObject();
    }

    /** The withdrawal task a won draw opens: answer tx_task_answers more to get the money. */
    private static JsonObject txTask(StubServer.User u) {
        JsonObject task = new JsonObject();
        // A target of 0 means no withdrawal task is open.
        int target = u.getInt("h_tx_target", 0);
        int left = Math.max(0, target - u.getInt("h_passes", 0));
        task.addProperty("money", conf().get("withdraw_money").getAsString());
        task.addProperty("target", confInt("tx_task_answers"));
        // With target 18, 15 passes and 10 answers needed, 3 are left and progress is 7; passes
        // beyond the target keep left at 0.
        task.addProperty("progress", target == 0 ? 0 : confInt("tx_task_answers") - left);
        task.addProperty("done", target > 0 && left == 0);
        return task;
    }

    private static JsonObject finishTxTask(StubServer.User u) {
        JsonObject task = txTask(u);
        // Removing the target once paid means a repeat call finds no open task and pays nothing.
        if (task.get("done").getAsBoolean()) {
            u.state.remove("h_tx_target");
            add(u, "money", cents(task.get("money").getAsString()));
        }
        return task;
    }

    // ---- lottery ----

    private static JsonObject lotteryPage(StubServer.User u) {
        newDay(u);
        JsonObject page = new JsonObject();
        page.addProperty("day_draws_num", confInt("day_draws"));
        page.addProperty("user_draws_num", u.getInt("h_draws", 0));
        page.add("rotary_table_tips", conf().get("lottery_tips"));
        return page;
    }

    /** Today's draws left: one count for the lucky draw, whichever page it is opened from. */
    static int drawsLeft(StubServer.User u) {
        newDay(u);
        // Never below 0, even when the draws used exceed the daily limit.
        return Math.max(0, confInt("day_draws") - u.getInt("h_draws", 0));
    }

    /**
     * Draws go round: a prize (two lives, in the classic page's and the answer face's energy alike),
     * try again (the draw is not counted), ten coins.
     */
    private static JsonObject draw(StubServer.User u) throws StubServer.ApiError {
        newDay(u);
        // The limit is checked before the turn advances, so a refused draw leaves the cycle as it
        // was.
        if (u.getInt("h_draws", 0) >= confInt("day_draws")) {
            throw new StubServer.ApiError(6001, "本日抽奖次数已用尽");
        }
        // h_draw_turn is not among the daily keys, so the cycle 1, 2, 3 carries on across days.
        int type = u.getInt("h_draw_turn", 0) % 3 + 1;
        add(u, "h_draw_turn", 1);
        JsonObject result = new JsonObject();
        result.addProperty("type", type);
        // A try-again draw is not counted, but it still advances the turn, so the next draw is the
        // coins.
        if (type != 2) {
            add(u, "h_draws", 1);
        }
        if (type == 1) {
            // Refilling first settles the count and clock before the two lives are added, still
            // capped at max_live.
            refill(u);
            u.state.put("h_lives", Math.min(confInt("max_live"), u.getInt("h_lives", 0) + 2));
            AnswerRoutes.addDrawnLives(u);
            result.addProperty("prize", "体力+2");
        } else if (type == 3) {
            add(u, "h_coins", 10);
            result.addProperty("prize", "金币+10");
        } else {
            result.addProperty("prize", "再来一次");
        }
        return result;
    }
}
