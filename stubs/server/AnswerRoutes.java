// Stand-in for the app's server, the reward face's part: the answer home, the crossword levels,
// lives and energy, red packets, sign-ins, tasks, rank, grades, withdrawals, phone binding, the
// sign-in services' logins and the YiDun checks. Answers come from data/answer_*.json and the
// user's state.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class AnswerRoutes {
    static final int MAX_LIVES = 5;
    /** Seconds for one life to come back. */
    static final int LIFE_SECONDS = 300;
    static final int FREE_VIDEOS = 3;
    static final int WITHDRAW_MIN = 30;
    /** Cents paid for each level passed. */
    static final int LEVEL_CENTS = 10;

    private AnswerRoutes() {
    }

    static void register(StubServer s) {
        s.route("answer/home", (p, u) -> home(u));
        s.route("answer/question", (p, u) -> question(u));
        s.route("answer/result", (p, u) -> result(u));
        s.route("answer/energy", (p, u) -> energy(u));
        s.route("answer/add_life", (p, u) -> addLife(u));
        s.route("answer/red_pocket", (p, u) -> redPocket(u));
        s.route("answer/double_red", AnswerRoutes::doubleRed);
        s.route("answer/sign_in_list", (p, u) -> signInList(u));
        s.route("answer/sign_in", AnswerRoutes::signIn);
        s.route("answer/tasks", AnswerRoutes::tasks);
        s.route("answer/task_red", AnswerRoutes::taskRed);
        s.route("answer/rank", (p, u) -> rank(u));
        s.route("answer/grades", (p, u) -> grades(u));
        s.route("answer/upgrade", AnswerRoutes::upgrade);
        s.route("answer/setup", (p, u) -> setup());
        s.route("answer/exit_app", (p, u) -> exitApp(u));
        s.route("answer/withdraw", AnswerRoutes::withdraw);
        s.route("answer/send_code", AnswerRoutes::sendCode);
        s.route("answer/bind_mobile", AnswerRoutes::bindMobile);
        s.route("answer/signup", (p, u) -> signup(u));
        s.route("answer/rta_target", (p, u) -> new JsonObject());
        s.route("answer/rta_withdraw", (p, u) -> rtaWithdraw(u));
        s.route("answer/yidun_phone", AnswerRoutes::yiDunPhone);
        s.route("answer/yidun_verify", AnswerRoutes::yiDunVerify);
        s.route("answer/yidun_error", (p, u) -> count(u, "yidun_errors", "num"));
        s.route("answer/yqs_done", (p, u) -> partnerTask(u, 88, p.getOrDefault("taskId", "")));
        s.route("answer/yyy_done", (p, u) -> partnerTask(u, 4, null));
        s.route("login/wechat", AnswerRoutes::wechatLogin);
        s.route("login/alipay", AnswerRoutes::alipayLogin);
    }

    // ---- money, lives, levels ----

    static String yuan(int cents) {
        return String.format("%d.%02d", cents / 100, cents % 100);
    }

    static int cents(String yuan) {
        return Math.round(Float.parseFloat(yuan) * 100);
    }

    private static void pay(StubServer.User u, int cents) {
        u.state.put("money", u.getInt("money", 0) + cents);
    }

    static boolean flag(StubServer.User u, String key) {
        return Boolean.TRUE.equals(u.state.get(key));
    }

    /** Lives come back one per LIFE_SECONDS since the last was used; the time of the next is kept. */
    private static int lives(StubServer.User u) {
        int lives = u.getInt("lives", MAX_LIVES);
        long since = ((Number) u.state.getOrDefault("life_at", 0L)).longValue();
        if (lives < MAX_LIVES && since > 0) {
            int back = (int) ((System.currentTimeMillis() - since) / 1000 / LIFE_SECONDS);
            if (back > 0) {
                lives = Math.min(MAX_LIVES, lives + back);
                u.state.put("life_at", since + back * LIFE_SECONDS * 1000L);
                u.state.put("lives", lives);
            }
        }
        return lives;
    }

    private static int nextLifeSeconds(StubServer.User u) {
        if (lives(u) >= MAX_LIVES) return 0;
        long since = ((Number) u.state.getOrDefault("life_at", System.currentTimeMillis())).longValue();
        return (int) Math.max(1, LIFE_SECONDS - (System.currentTimeMillis() - since) / 1000);
    }

    /** Two lives won in the lucky draw. */
    static void addDrawnLives(StubServer.User u) {
        setLives(u, Math.min(MAX_LIVES, lives(u) + 2));
    }

    private static void setLives(StubServer.User u, int lives) {
        if (u.getInt("lives", MAX_LIVES) >= MAX_LIVES && lives < MAX_LIVES) {
            u.state.put("life_at", System.currentTimeMillis());
        }
        u.state.put("lives", lives);
    }

    private static int level(StubServer.User u) {
        return u.getInt("level", 1);
    }

    private static JsonArray gradesData() {
        return StubServer.data("answer_grades").getAsJsonArray();
    }

    /** The highest grade whose first level the user has reached. */
    private static JsonObject gradeOf(int level) {
        JsonObject grade = null;
        for (JsonElement e : gradesData()) {
            if (e.getAsJsonObject().get("min_level").getAsInt() <= level) grade = e.getAsJsonObject();
        }
        return grade;
    }

    private static JsonObject live(StubServer.User u) {
        JsonObject live = new JsonObject();
        live.addProperty("lives", lives(u));
        live.addProperty("max_lives", MAX_LIVES);
        return live;
    }

    // ---- the home and the answer page ----

    private static Object home(StubServer.User u) {
        int level = level(u);
        JsonObject home = new JsonObject();
        home.addProperty("uname", "用户" + u.uid);
        home.addProperty("money", yuan(u.getInt("money", 0)));
        home.addProperty("level", level);
        home.addProperty("role_name", gradesData().get(u.getInt("role", 1) - 1).getAsJsonObject().get("level_name").getAsString());
        home.addProperty("lives", lives(u));
        home.addProperty("max_lives", MAX_LIVES);
        home.addProperty("is_bind_mobile", u.state.containsKey("phone") ? 1 : 0);
        home.addProperty("phone", (String) u.state.get("phone"));
        home.addProperty("can_upgrade", gradeOf(level).get("role_level").getAsInt() > u.getInt("role", 1) ? 1 : 0);
        home.addProperty("is_signup", flag(u, "signup") ? 1 : 0);
        home.add("sign_in", energySignIn(u));
        return home;
    }

    /** The week of the energy sign-in: a day is claimable (is_signed 1) on its date only. */
    private static JsonObject energySignIn(StubServer.User u) {
        int today = today(u);
        JsonArray days = new JsonArray();
        for (int d = 1; d <= 7; d++) {
            boolean taken = flag(u, "energy_day_" + d);
            JsonObject day = new JsonObject();
            day.addProperty("day", d);
            day.addProperty("today", today);
            day.addProperty("is_today", d == today);
            day.addProperty("is_signed", d == today && !taken ? 1 : 0);
            day.addProperty("select", d == today);
            day.addProperty("status", taken ? "已领取" : "未领取");
            day.addProperty("money_title", "体力+1");
            days.add(day);
        }
        JsonObject result = new JsonObject();
        result.add("daily_gold", days);
        return result;
    }

    /** The day of the user's sign-in week (1-7), counted from their first sign-in list. */
    private static int today(StubServer.User u) {
        String first = (String) u.state.computeIfAbsent("first_day", k -> LocalDate.now().toString());
        return (int) Math.min(7, ChronoUnit.DAYS.between(LocalDate.parse(first), LocalDate.now()) + 1);
    }

    /** The current level's board. Starting a level takes a life; with none left the keys stay locked. */
    private static Object question(StubServer.User u) {
        int level = level(u);
        int lives = lives(u);
        if (u.getInt("started", 0) != level && lives > 0) {
            setLives(u, lives - 1);
            u.state.put("started", level);
        }
        JsonArray boards = StubServer.data("answer_levels").getAsJsonArray();
        JsonObject q = boards.get((level - 1) % boards.size()).getAsJsonObject();
        JsonObject live = live(u);
        // the level is played with the lives it started with: the one it took counts while it is played
        if (u.getInt("started", 0) == level) live.addProperty("lives", Math.min(MAX_LIVES, lives(u) + 1));
        q.add("live", live);
        JsonObject cg = new JsonObject();
        cg.addProperty("level", level);
        long revive = ((Number) u.state.getOrDefault("revive_until", 0L)).longValue();
        cg.addProperty("partTime", Math.max(0, (int) ((revive - System.currentTimeMillis()) / 1000)));
        JsonArray strip = new JsonArray();
        for (int n = Math.max(1, level - 2); n <= level + 3; n++) {
            JsonObject l = new JsonObject();
            l.addProperty("gkNum", n);
            l.addProperty("gkStatus", n < level ? 1 : n == level ? 2 : n == level + 1 ? 0 : 3);
            if (n % 5 == 0) l.addProperty("withdraMsg", "可提现0.30元");
            strip.add(l);
        }
        cg.add("levels", strip);
        q.add("cgInfo", cg);
        return q;
    }

    /** The current level is solved: the next opens and its reward is paid. */
    private static Object result(StubServer.User u) throws StubServer.ApiError {
        int level = level(u);
        if (u.getInt("started", 0) != level) throw new StubServer.ApiError(4001, "请先完成本关");
        u.state.put("level", level + 1);
        u.state.put("passed", u.getInt("passed", 0) + 1);
        pay(u, LEVEL_CENTS);
        JsonObject r = new JsonObject();
        r.addProperty("money", yuan(LEVEL_CENTS));
        r.addProperty("level", level + 1);
        r.addProperty("msg", "恭喜通过第" + level + "关");
        return r;
    }

    private static Object energy(StubServer.User u) {
        JsonObject e = new JsonObject();
        e.addProperty("sheng_ming_start", lives(u));
        e.addProperty("sheng_ming_and", MAX_LIVES);
        e.addProperty("next_live_time", nextLifeSeconds(u));
        e.addProperty("increas_nums", 2);
        e.addProperty("ksp_lq_num", u.getInt("videos", FREE_VIDEOS));
        e.addProperty("draws_num", HomeRoutes.drawsLeft(u));
        return e;
    }

    /** A watched video: +2 lives, one of today's free videos used; revives a level at 0 lives. */
    private static Object addLife(StubServer.User u) throws StubServer.ApiError {
        int videos = u.getInt("videos", FREE_VIDEOS);
        if (videos <= 0) throw new StubServer.ApiError(4002, "今天免费次数已用完，请明日再来！");
        u.state.put("videos", videos - 1);
        setLives(u, Math.min(MAX_LIVES, lives(u) + 2));
        return live(u);
    }

    // ---- red packets, sign-ins, tasks ----

    private static int newUserMoney() {
        return cents(StubServer.data("config").getAsJsonObject().getAsJsonObject("user_data").get("money").getAsString());
    }

    private static Object redPocket(StubServer.User u) throws StubServer.ApiError {
        if (u.state.containsKey("red_did")) throw new StubServer.ApiError(4003, "红包已领取");
        String did = "d" + u.uid;
        u.state.put("red_did", did);
        pay(u, newUserMoney());
        JsonObject r = new JsonObject();
        r.addProperty("money", yuan(newUserMoney()));
        r.addProperty("did", did);
        return r;
    }

    private static Object doubleRed(Map<String, String> p, StubServer.User u) throws StubServer.ApiError {
        if (!p.getOrDefault("did", "").equals(u.state.get("red_did")) || flag(u, "red_double")) {
            throw new StubServer.ApiError(4003, "红包已领取");
        }
        u.state.put("red_double", true);
        pay(u, newUserMoney());
        JsonObject r = new JsonObject();
        r.addProperty("money", yuan(newUserMoney()));
        return r;
    }

    private static final int[] SIGN_IN_CENTS = {30, 50, 80, 100, 150, 200, 300};

    /** The new user's cash sign-in week: today's cell is claimable until claimed. */
    private static Object signInList(StubServer.User u) {
        int today = today(u);
        JsonArray days = new JsonArray();
        for (int d = 1; d <= 7; d++) {
            JsonObject day = new JsonObject();
            day.addProperty("day", d);
            day.addProperty("is_today", d == today);
            day.addProperty("is_signed", flag(u, "cash_day_" + d) ? 1 : 0);
            day.addProperty("max_money", yuan(SIGN_IN_CENTS[d - 1]));
            day.addProperty("status", flag(u, "cash_day_" + d) ? "已领取" : d < today ? "已失效" : "未领取");
            days.add(day);
        }
        JsonObject r = new JsonObject();
        r.add("daily_gold", days);
        r.addProperty("withdraw_id", "w" + today);
        return r;
    }

    /**
     * type 1: today's energy sign-in (+1 life). type 2: today's cash, paid straight to the account
     * of pay_type (2 Alipay, else WeChat): not bound, nothing is paid and is_bind is 0.
     */
    private static Object signIn(Map<String, String> p, StubServer.User u) throws StubServer.ApiError {
        int today = today(u);
        JsonObject r = new JsonObject();
        if ("1".equals(p.get("type"))) {
            if (flag(u, "energy_day_" + today)) throw new StubServer.ApiError(4012, "今天已签到");
            u.state.put("energy_day_" + today, true);
            u.state.put("signed_today", true);
            setLives(u, Math.min(MAX_LIVES, lives(u) + 1));
            r.addProperty("money", "0");
            r.addProperty("is_bind", 1);
            return r;
        }
        if (flag(u, "cash_day_" + today)) throw new StubServer.ApiError(4012, "今天已签到");
        boolean alipay = "2".equals(p.get("pay_type"));
        r.addProperty("pay_type", alipay ? 2 : 1);
        if (!flag(u, alipay ? "alipay" : "wechat")) {
            r.addProperty("money", "0");
            r.addProperty("is_bind", 0);
            return r;
        }
        u.state.put("cash_day_" + today, true);
        u.state.put("signed_today", true);
        r.addProperty("money", yuan(SIGN_IN_CENTS[today - 1]));
        r.addProperty("is_bind", 1);
        return r;
    }

    /** A task's status: 2 claimed, 1 done and to claim, 0 to do. */
    private static int taskStatus(StubServer.User u, JsonObject t) {
        int id = t.get("id").getAsInt();
        if (flag(u, "task_" + id)) return 2;
        switch (t.get("type").getAsInt()) {
            case 1: return flag(u, "signed_today") ? 1 : 0;
            case 6:
            case 7: return u.getInt("passed", 0) >= t.get("levels").getAsInt() ? 1 : 0;
            case 8: return 1;
            default: return 0;
        }
    }

    private static Object tasks(Map<String, String> p, StubServer.User u) {
        int tab = Integer.parseInt(p.getOrDefault("is_new", "1"));
        JsonArray list = new JsonArray();
        boolean[] claimable = new boolean[3];
        for (JsonElement e : StubServer.data("answer_tasks").getAsJsonArray()) {
            JsonObject t = e.getAsJsonObject();
            int status = taskStatus(u, t);
            int of = t.get("is_new").getAsInt();
            if (status == 1) claimable[of] = true;
            if (of != tab) continue;
            JsonObject item = new JsonObject();
            item.addProperty("id", t.get("id").getAsInt());
            item.addProperty("type", t.get("type").getAsInt());
            item.addProperty("status", status);
            item.addProperty("status_name", status == 2 ? "已领取" : status == 1 ? "领取" : "去完成");
            item.addProperty("msg", t.get("msg").getAsString() + " +" + t.get("red").getAsString() + "元");
            if (t.has("url")) item.addProperty("url", t.get("url").getAsString());
            list.add(item);
        }
        JsonObject r = new JsonObject();
        r.add("taskList", list);
        r.addProperty("is_new_1", claimable[1] ? 1 : 0);
        r.addProperty("is_new_2", claimable[2] ? 1 : 0);
        return r;
    }

    private static JsonObject task(String id) throws StubServer.ApiError {
        for (JsonElement e : StubServer.data("answer_tasks").getAsJsonArray()) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        throw new StubServer.ApiError(4009, "任务不存在");
    }

    private static Object taskRed(Map<String, String> p, StubServer.User u) throws StubServer.ApiError {
        JsonObject t = task(p.getOrDefault("task_id", ""));
        if (taskStatus(u, t) != 1) throw new StubServer.ApiError(4009, "任务未完成");
        u.state.put("task_" + t.get("id").getAsInt(), true);
        pay(u, cents(t.get("red").getAsString()));
        JsonObject r = new JsonObject();
        r.addProperty("red", t.get("red").getAsString());
        return r;
    }

    /** A partner task (4 shake, 88 the activity of this id) reported done pays its red packet at once, once. */
    private static Object partnerTask(StubServer.User u, int type, String id) throws StubServer.ApiError {
        for (JsonElement e : StubServer.data("answer_tasks").getAsJsonArray()) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("type").getAsInt() != type || (id != null && !t.get("id").getAsString().equals(id))) continue;
            if (flag(u, "task_" + t.get("id").getAsInt())) throw new StubServer.ApiError(4009, "任务已完成");
            u.state.put("task_" + t.get("id").getAsInt(), true);
            pay(u, cents(t.get("red").getAsString()));
            JsonObject r = new JsonObject();
            r.addProperty("money", t.get("red").getAsString());
            return r;
        }
        throw new StubServer.ApiError(4009, "任务不存在");
    }

    // ---- rank, grades, upgrade, settings ----

    private static JsonObject rankRow(String name, int guan, String gold) {
        JsonObject r = new JsonObject();
        r.addProperty("uname", name);
        r.addProperty("pic", "");
        r.addProperty("guan", "第" + guan + "关");
        r.addProperty("gold", gold);
        return r;
    }

    /** Both boards (by level, by gold earned), the user ranked among the others. */
    private static Object rank(StubServer.User u) {
        List<Object[]> rows = new ArrayList<>();
        for (JsonElement e : StubServer.data("answer_rank").getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            rows.add(new Object[]{o.get("uname").getAsString(), o.get("guan").getAsInt(), cents(o.get("gold").getAsString())});
        }
        Object[] me = {"用户" + u.uid, level(u), u.getInt("money", 0)};
        rows.add(me);
        JsonObject r = new JsonObject();
        rows.sort((a, b) -> (Integer) b[1] - (Integer) a[1]);
        JsonArray levels = new JsonArray();
        for (Object[] row : rows) levels.add(rankRow((String) row[0], (Integer) row[1], yuan((Integer) row[2])));
        rows.sort((a, b) -> (Integer) b[2] - (Integer) a[2]);
        JsonArray golds = new JsonArray();
        for (Object[] row : rows) golds.add(rankRow((String) row[0], (Integer) row[1], yuan((Integer) row[2])));
        r.add("level_list", levels);
        r.add("gold_list", golds);
        r.add("level_user_rank", rankRow((String) me[0], (Integer) me[1], yuan((Integer) me[2])));
        r.add("user_gold_rank", rankRow((String) me[0], (Integer) me[1], yuan((Integer) me[2])));
        return r;
    }

    private static Object grades(StubServer.User u) {
        int level = level(u);
        JsonArray all = gradesData();
        JsonObject current = gradeOf(level);
        int role = current.get("role_level").getAsInt();
        JsonObject r = new JsonObject();
        r.add("level_rs", all);
        r.add("dangqian", current);
        r.addProperty("is_zhuangyuang", role == all.size());
        if (role < all.size()) {
            JsonObject next = all.get(role).getAsJsonObject();
            r.addProperty("msg", "再闯" + (next.get("min_level").getAsInt() - level) + "关升级为" + next.get("level_name").getAsString());
        }
        return r;
    }

    /** The role catches up with the grade the levels reached; an upgrade after an ad pays more. */
    private static Object upgrade(Map<String, String> p, StubServer.User u) throws StubServer.ApiError {
        int grade = gradeOf(level(u)).get("role_level").getAsInt();
        if (grade <= u.getInt("role", 1)) throw new StubServer.ApiError(4010, "还不能升级，继续闯关吧");
        u.state.put("role", grade);
        int cents = "1".equals(p.get("is_look_ad")) ? 50 : 20;
        pay(u, cents);
        JsonObject r = new JsonObject();
        r.addProperty("role_name", gradeOf(level(u)).get("level_name").getAsString());
        r.addProperty("money", yuan(cents));
        return r;
    }

    private static Object setup() {
        JsonObject r = new JsonObject();
        r.add("lists", StubServer.data("answer_setup"));
        return r;
    }

    /** Holds the user with the reward of the level they are on. */
    private static Object exitApp(StubServer.User u) {
        JsonObject r = new JsonObject();
        r.addProperty("msg", "闯过第" + level(u) + "关就能领" + yuan(LEVEL_CENTS) + "元，确定要离开吗？");
        return r;
    }

    // ---- withdraw, phone, sign-in services, checks ----

    /** The whole balance to the bound account of pay_type (2 Alipay, else WeChat), phone bound first. */
    private static Object withdraw(Map<String, String> p, StubServer.User u) throws StubServer.ApiError {
        int money = u.getInt("money", 0);
        if (money < WITHDRAW_MIN) throw new StubServer.ApiError(4004, "满" + yuan(WITHDRAW_MIN) + "元可提现");
        if (!p.getOrDefault("phone", "").equals(u.state.get("phone"))) {
            throw new StubServer.ApiError(4005, "请先绑定手机号");
        }
        boolean alipay = "2".equals(p.get("pay_type"));
        if (!flag(u, alipay ? "alipay" : "wechat")) {
            throw new StubServer.ApiError(4006, alipay ? "未绑定支付宝" : "未绑定微信");
        }
        u.state.put("money", 0);
        JsonObject r = new JsonObject();
        r.addProperty("money", yuan(money));
        return r;
    }

    /**
     * "Sends" a random six-digit code by SMS: no SMS leaves this machine, so the message is printed
     * on the server's output; the code is kept in the user's state (sms_code) until it binds the phone.
     */
    private static Object sendCode(Map<String, String> p, StubServer.User u) throws StubServer.ApiError {
        String phone = p.getOrDefault("phone", "");
        if (!phone.matches("1[3-9][0-9]{9}")) throw new StubServer.ApiError(4007, "手机号不正确");
        u.state.put("sms_phone", phone);
        String code = String.format("%06d", new java.util.Random().nextInt(1_000_000));
        u.state.put("sms_code", code);
        System.out.println("SMS to " + phone + ": 验证码 " + code);
        JsonObject r = new JsonObject();
        r.addProperty("time", 60);
        return r;
    }

    private static Object bindMobile(Map<String, String> p, StubServer.User u) throws StubServer.ApiError {
        if (!p.getOrDefault("phone", "").equals(u.state.get("sms_phone"))
                || !p.getOrDefault("yzm", "").equals(u.state.get("sms_code"))) {
            throw new StubServer.ApiError(4008, "验证码错误");
        }
        u.state.remove("sms_code");
        u.state.put("phone", p.get("phone"));
        JsonObject r = new JsonObject();
        r.addProperty("phone", p.get("phone"));
        return r;
    }

    private static Object signup(StubServer.User u) {
        JsonObject r = new JsonObject();
        if (flag(u, "signup")) {
            r.addProperty("bm_is_success", "0");
            r.addProperty("msg", "您已报名");
        } else {
            u.state.put("signup", true);
            r.addProperty("bm_is_success", "1");
        }
        return r;
    }

    /** The RTA target's cash, once, to the bound Alipay account. */
    private static Object rtaWithdraw(StubServer.User u) throws StubServer.ApiError {
        if (!flag(u, "alipay")) throw new StubServer.ApiError(4011, "请先绑定支付宝");
        if (flag(u, "rta_paid")) throw new StubServer.ApiError(4013, "已打款");
        u.state.put("rta_paid", true);
        JsonObject r = new JsonObject();
        r.addProperty("money", yuan(newUserMoney()));
        return r;
    }

    /** The one-tap phone auth's token names the phone (the stand-in SDK's "yd-<phone>"). */
    private static Object yiDunPhone(Map<String, String> p, StubServer.User u) throws StubServer.ApiError {
        String token = p.getOrDefault("token", "");
        // The phone number is read from the token itself. With YiDun's one-tap login, the server
        // instead exchanges the token and accessToken with YiDun to get the number.
        if (!token.matches("yd-1[3-9][0-9]{9}") || p.getOrDefault("accessToken", "").isEmpty()) {
            throw new StubServer.ApiError(4014, "一键登录校验失败");
        }
        u.state.put("phone", token.substring(3));
        return new JsonObject();
    }

    private static Object yiDunVerify(Map<String, String> p, StubServer.User u) {
        JsonObject r = new JsonObject();
        // This passes on a non-empty validate string and the expected captcha id alone. With
        // YiDun's captcha, the server sends the validate string to YiDun's verification API, which
        // is not called here.
        boolean pass = !p.getOrDefault("validate", "").isEmpty() && "answer-captcha".equals(p.get("captcha_id"));
        r.addProperty("is_pass", pass ? 1 : 0);
        return r;
    }

    private static Object count(StubServer.User u, String key, String name) {
        u.state.put(key, u.getInt(key, 0) + 1);
        JsonObject r = new JsonObject();
        r.addProperty(name, u.getInt(key, 0));
        return r;
    }

    /** A WeChat auth code (the stand-in SDK's "wx-...") logs the user in with WeChat. */
    private static Object wechatLogin(Map<String, String> p, StubServer.User u) throws StubServer.ApiError {
        // Only the code's prefix is checked, and the openid is built from the uid. In WeChat's
        // OAuth login, a server exchanges the code with WeChat for the access token and openid.
        if (!p.getOrDefault("code", "").startsWith("wx-")) throw new StubServer.ApiError(4015, "微信授权失败");
        u.state.put("wechat", true);
        JsonObject r = new JsonObject();
        r.addProperty("openid", "o" + u.uid);
        r.addProperty("nickname", "微信用户" + u.uid);
        return r;
    }

    /** An Alipay auth code (the stand-in SDK's "ali-...") logs the user in and binds the account. */
    private static Object alipayLogin(Map<String, String> p, StubServer.User u) throws StubServer.ApiError {
        // Only the prefix is checked. In Alipay's login, a server exchanges the auth_code with
        // Alipay's token API for the user id.
        if (!p.getOrDefault("auth_code", "").startsWith("ali-")) throw new StubServer.ApiError(4016, "支付宝授权失败");
        u.state.put("alipay", true);
        return new JsonObject();
    }
}
