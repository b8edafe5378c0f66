/*
 * Replacement server (see ReplacementServer): the account. Sign-in (passport) is a plain stand-in:
 * it keeps the seed's users (and those registered), checks their passwords and answers each
 * user's token as the login string. Also the shop logout and the update check, which compares
 * the version the app sends with the seed's "appUpdate".
 */
package replacement;

import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

final class AccountEndpoints {
    private AccountEndpoints() {
    }

    static void register(ReplacementServer server) {
        server.on("/passport/UserLogin", query -> {
            JSONObject user = byName(server, query.getOrDefault("u", ""));
            if (user == null || !user.optString("password").equals(query.get("p"))) return ReplacementServer.fail("用户名或密码错误", null);
            return withLogin(user, "登录成功");
        });
        server.on("/passport/UserReg", query -> {
            String name = query.getOrDefault("UserName", "").trim();
            String password = query.getOrDefault("PassWord", "");
            if (name.isEmpty() || password.isEmpty()) return ReplacementServer.fail("请输入用户名和密码", null);
            if (byName(server, name) != null) return ReplacementServer.fail("用户名已存在", null);
            JSONArray users = server.data.getJSONArray("users");
            int id = 1;
            for (int i = 0; i < users.length(); i++) id = Math.max(id, users.getJSONObject(i).optInt("id") + 1);
            JSONObject user = new JSONObject().put("id", id).put("name", name).put("password", password)
                    .put("phone", query.getOrDefault("UserPhone", "")).put("email", query.getOrDefault("UserEmail", ""))
                    .put("token", UUID.randomUUID().toString());
            users.put(user);
            return withLogin(user, "注册成功");
        });
        server.on("/passport/UserNameEdit", query -> {
            JSONObject user = server.user(query);
            String name = query.getOrDefault("NewUserName", "").trim();
            if (user == null) return ReplacementServer.fail("请先登录", null);
            if (!user.optString("password").equals(query.get("PassWord"))) return ReplacementServer.fail("密码错误", null);
            if (name.isEmpty()) return ReplacementServer.fail("请输入新用户名", null);
            JSONObject other = byName(server, name);
            if (other != null && other != user) return ReplacementServer.fail("用户名已存在", null);
            user.put("name", name);
            return withLogin(user, "用户名已修改");
        });
        server.on("/passport/UserPswEdit", query -> {
            JSONObject user = server.user(query);
            String password = query.getOrDefault("NewPassWord", "");
            if (user == null) return ReplacementServer.fail("请先登录", null);
            if (!user.optString("password").equals(query.get("OldPassWord"))) return ReplacementServer.fail("原密码错误", null);
            if (password.isEmpty()) return ReplacementServer.fail("请输入新密码", null);
            user.put("password", password);
            return new JSONObject().put("StatusInfo", ReplacementServer.status(true, "密码已修改", null));
        });
        // The shop session ends: the user's shopLoggedIn turns false.
        server.on("/weshop/login/WsUserLogout", query -> {
            JSONObject user = server.user(query);
            if (user == null) return ReplacementServer.fail("未登录", null);
            user.put("shopLoggedIn", false);
            return ReplacementServer.ok(new JSONObject());
        });
        // Success means the seed's version is newer than the app's; no appUpdate in the seed is a 404.
        server.on("/utility/Update", query -> {
            JSONObject update = server.data.optJSONObject("appUpdate");
            if (update == null) return null;
            if (compare(update.optString("version"), query.getOrDefault("Version", "")) <= 0) {
                return ReplacementServer.fail("已是最新版本", null);
            }
            return ReplacementServer.ok(new JSONObject(update.toString()));
        });
    }

    private static JSONObject byName(ReplacementServer server, String name) throws Exception {
        JSONArray users = server.data.getJSONArray("users");
        for (int i = 0; i < users.length(); i++) {
            if (users.getJSONObject(i).optString("name").equals(name)) return users.getJSONObject(i);
        }
        return null;
    }

    private static JSONObject withLogin(JSONObject user, String message) throws Exception {
        return new JSONObject().put("loginString", user.optString("token"))
                .put("StatusInfo", ReplacementServer.status(true, message, null));
    }

    /** Dotted versions, number by number. */
    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && x[i].matches("\\d+") ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length && y[i].matches("\\d+") ? Integer.parseInt(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }
}
