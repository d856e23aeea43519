// Tests of the stand-in for the app's backend: the server rules the app's jobs rest on.
package stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Each test talks to its own freshly started server over real HTTP form posts and checks the
 * result codes and JSON the app relies on.
 */
public class StubServerTest {
    private StubServer server;

    @Before
    public void setUp() throws IOException {
        // Port 0 lets the system pick a free port; baseUrl() then reports the actual address.
        server = StubServer.start(0);
    }

    @After
    public void tearDown() {
        // Stopping after every test frees the port and drops all state, so tests never see each
        // other's users.
        server.stop();
    }

    /** POSTs form fields (name, value, ...) to base + "api/" + path and returns the reply wrapper. */
    private JsonObject post(String path, String... fields) throws IOException {
        StringBuilder body = new StringBuilder();
        // Fields are read in name/value pairs; an odd count throws ArrayIndexOutOfBoundsException
        // at fields[i + 1]. For example ("mobile","1","code","2") becomes "mobile=1&code=2".
        for (int i = 0; i < fields.length; i += 2) {
            if (body.length() > 0) {
                body.append('&');
            }
            body.append(URLEncoder.encode(fields[i], StandardCharsets.UTF_8)).append('=')
                    .append(URLEncoder.encode(fields[i + 1], StandardCharsets.UTF_8));
        }
        HttpURLConnection con = (HttpURLConnection) new URL(server.baseUrl() + "api/" + path).openConnection();
        con.setRequestMethod("POST");
        // Needed before getOutputStream, or the connection refuses to send a body.
        con.setDoOutput(true);
        con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = con.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // Every reply, failures included, must come back as HTTP 200; success or failure is
        // carried in the JSON "code" field.
        assertEquals(200, con.getResponseCode());
        return JsonParser.parseString(new String(con.getInputStream().readAllBytes(), StandardCharsets.UTF_8))
                .getAsJsonObject();
    }

    private static int code(JsonObject reply) {
        // In these tests 1 means success; -999 and 422 appear as failure codes below.
        return reply.get("code").getAsInt();
    }

    private String smsCode(String mobile) throws IOException {
        assertEquals(1, code(post("sms/sendVerifiCode", "mobile", mobile)));
        // Reads the issued code straight from the server's state, since no SMS is actually
        // delivered.
        return server.state().smsCodes.get(mobile).value;
    }

    /** Registers the mobile with password "pw" and returns a session token. */
    private String registerAndLogin(String mobile) throws IOException {
        // smsCode runs as an argument, so a fresh code is issued before the register post that
        // consumes it.
        assertEquals(1, code(post("member/register", "account", mobile, "nickName", "n" + mobile,
                "password", "pw", "confirmPassword", "pw", "code", smsCode(mobile))));
        JsonObject login = post("member/login", "account", mobile, "password", "pw", "deviceType", "android");
        assertEquals(1, code(login));
        assertEquals(mobile, login.getAsJsonObject("data").get("mobile").getAsString());
        // The token sits at the top level of the reply, beside data, not inside it.
        return login.get("token").getAsString();
    }

    @Test
    public void smsCodeIsIssuedAndChecked() throws IOException {
        String code = smsCode("13800000001");
        assertTrue(code.matches("[0-9]{6}"));
        // Picks a six-digit code that is guaranteed to differ from the issued one.
        String wrong = code.equals("000000") ? "111111" : "000000";
        assertNotEquals(1, code(post("sms/confirmVerifiCode", "mobile", "13800000001", "code", wrong)));
        JsonObject ok = post("sms/confirmVerifiCode", "mobile", "13800000001", "code", code);
        assertEquals(1, code(ok));
        assertFalse(ok.getAsJsonObject("data").get("codeToken").getAsString().isEmpty());
        // a code is used up once it has been accepted
        assertNotEquals(1, code(post("sms/confirmVerifiCode", "mobile", "13800000001", "code", code)));
        // checkUser reports its answer in the message text, not in the code.
        assertEquals("unregistered", post("member/checkUser", "account", "13800000001").get("message").getAsString());
        registerAndLogin("13800000001");
        assertEquals("registered", post("member/checkUser", "account", "13800000001").get("message").getAsString());
    }

    @Test
    public void loginWithWrongPasswordAnswersMinus999() throws IOException {
        registerAndLogin("13800000002");
        JsonObject reply = post("member/login", "account", "13800000002", "password", "not-pw");
        assertEquals(-999, code(reply));
        // A failed login must not hand out a token.
        assertFalse(reply.has("token"));
    }

    @Test
    public void listsArePaged() throws IOException {
        String token = registerAndLogin("13800000004");
        for (int i = 1; i <= 5; i++) {
            assertEquals(1, code(post("community/addCommunity", "token", token, "name", "c" + i)));
        }
        JsonObject page1 = post("community/listAllCommunity", "token", token, "pageNumber", "1", "pageSize", "2")
                .getAsJsonObject("data");
        JsonObject info = page1.getAsJsonObject("pageInfo");
        assertEquals(1, info.get("pageNumber").getAsInt());
        assertEquals(2, info.get("pageSize").getAsInt());
        // 5 rows at 2 per page gives ceil(5/2) = 3 pages.
        assertEquals(3, info.get("totalPage").getAsInt());
        assertEquals(5, info.get("totalRow").getAsInt());
        assertEquals(2, page1.getAsJsonArray("list").size());
        // Lists come newest first: c5 heads page 1, and c1 is alone on page 3.
        assertEquals("c5", page1.getAsJsonArray("list").get(0).getAsJsonObject().get("name").getAsString());
        JsonObject page3 = post("community/listAllCommunity", "token", token, "pageNumber", "3", "pageSize", "2")
                .getAsJsonObject("data");
        assertEquals(1, page3.getAsJsonArray("list").size());
        assertEquals("c1", page3.getAsJsonArray("list").get(0).getAsJsonObject().get("name").getAsString());
        // A page past the end answers an empty list, not an error.
        assertEquals(0, post("community/listAllCommunity", "token", token, "pageNumber", "4", "pageSize", "2")
                .getAsJsonObject("data").getAsJsonArray("list").size());
        // without pageSize every row comes as one page
        JsonObject all = post("community/getMyJoinedCommunityList", "token", token).getAsJsonObject("data");
        assertEquals(5, all.getAsJsonArray("list").size());
        assertEquals(1, all.getAsJsonObject("pageInfo").get("totalPage").getAsInt());
    }

    @Test
    public void sessionTokenIsChecked() throws IOException {
        String token = registerAndLogin("13800000003");
        // 422 is answered for a missing token, an unknown token and a logged-out token alike.
        assertEquals(422, code(post("member/getMemberRankType")));
        assertEquals(422, code(post("member/getMemberRankType", "token", "no-such-token")));
        assertEquals(1, code(post("member/getMemberRankType", "token", token)));
        // Logging out invalidates the token, which the next call confirms.
        assertEquals(1, code(post("member/logout", "token", token)));
        assertEquals(422, code(post("member/getMemberRankType", "token", token)));
    }
}
