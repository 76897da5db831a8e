package com.pelnorio.android.mycommunity.core.retrofit;

import android.accounts.Account;
import android.accounts.AccountManager;

import com.pelnorio.android.mycommunity.MyCommunityApp;
import com.pelnorio.android.mycommunity.auth.payload.LoginErrorPayload;
import com.pelnorio.android.mycommunity.auth.viewModel.LoginViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import io.reactivex.Single;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import retrofit2.http.GET;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * Token services reach the server set by "mycommunity.server" with the logged-in user's token, and
 * every failure comes back as a RetrofitException of the right kind.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceFactoryTest {

    private static final String TYPE = "com.pelnorio.MyCommunity.PearlIsland";

    /**
     * The same path through both an RxJava 2 Single and an RxJava 1 Observable, so errors are
     * checked in both.
     */
    interface PingService {
        @GET("mycommunity/ping")
        Single<Map<String, Object>> ping();

        @GET("mycommunity/ping")
        rx.Observable<Map<String, Object>> pingV1();
    }

    private MockWebServer server;
    private MyCommunityApp app;
    private AccountManager accountManager;
    private Account account;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        // Redirects every service to the mock server; cleared in tearDown so later tests do not
        // reach a closed port.
        System.setProperty(ServiceFactory.SERVER_PROPERTY, server.url("/").toString());
        app = (MyCommunityApp) RuntimeEnvironment.getApplication();
        accountManager = AccountManager.get(app);
        account = new Account("jane@example.com", TYPE);
        // The token is stored under the "access_token" type, which the token services read.
        accountManager.addAccountExplicitly(account, null, null);
        accountManager.setAuthToken(account, "access_token", "token-1");
        // The session's username selects whose token is sent.
        app.getSession().setUsername("jane@example.com");
        // The flag is static and outlives a test, so it is reset first.
        LoginViewModel.pendingAfter401Log = false;
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty(ServiceFactory.SERVER_PROPERTY);
        server.shutdown();
    }

    @Test
    public void tokenServiceSendsTheUsersBearerTokenToTheConfiguredServer() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"ok\":true}"));

        ServiceFactory.createTokenService(app, PingService.class).ping().blockingGet();

        RecordedRequest request = server.takeRequest();
        assertEquals("/mycommunity/ping", request.getPath());
        // The stored token is sent with the "Bearer " prefix.
        assertEquals("Bearer token-1", request.getHeader("Authorization"));
    }

    @Test
    public void explicitBaseUrlsAreRedirectedToo_andNoUserMeansNoToken() throws Exception {
        // With no user in the session, the request goes out without an Authorization header.
        app.getSession().setUsername(null);
        server.enqueue(new MockResponse().setBody("{\"ok\":true}"));

        // The explicit base URL is also replaced by the configured server, keeping only the path.
        ServiceFactory.createTokenServiceForUrl(app, "https://gateway.example/", PingService.class, TYPE, "access_token")
                .pingV1().toBlocking().single();

        RecordedRequest request = server.takeRequest();
        assertEquals("/mycommunity/ping", request.getPath());
        assertNull(request.getHeader("Authorization"));
    }

    @Test
    public void httpErrorIsKindHttpWithReadableBody() {
        // A 400 response with a JSON body must come back readable as a login error payload.
        server.enqueue(new MockResponse().setResponseCode(400).setBody("{\"message\":\"Bad credentials\"}"));

        RetrofitException error = callExpectingError(ServiceFactory.createCredentialService(app, PingService.class));

        assertEquals(RetrofitException.Kind.HTTP, error.getKind());
        LoginErrorPayload payload = error.getErrorBodyAs(LoginErrorPayload.class);
        assertEquals("Bad credentials", payload.getMessage());
    }

    @Test
    public void rejectedTokenIsDroppedAndMarksTheReLogin() {
        server.enqueue(new MockResponse().setResponseCode(401));

        RetrofitException error = callExpectingError(ServiceFactory.createTokenService(app, PingService.class));

        assertEquals(RetrofitException.Kind.HTTP, error.getKind());
        // A 401 clears the stored token and marks that a re-login is due.
        assertNull(accountManager.peekAuthToken(account, "access_token"));
        assertTrue(LoginViewModel.pendingAfter401Log);
    }

    @Test
    public void connectionFailureIsKindNetwork_inRxJava1Too() {
        // Dropping the connection before any response gives a network error, which has no body to
        // read.
        server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START));

        try {
            ServiceFactory.createTokenService(app, PingService.class).pingV1().toBlocking().single();
            fail();
        } catch (RetrofitException e) {
            assertEquals(RetrofitException.Kind.NETWORK, e.getKind());
            assertNull(e.getErrorBodyAs(LoginErrorPayload.class));
        }
    }

    /**
     * RetrofitException is unchecked, so blockingGet rethrows it as is.
     */
    private static RetrofitException callExpectingError(PingService service) {
        try {
            service.ping().blockingGet();
        } catch (RetrofitException e) {
            return e;
        }
        // A call that succeeds fails the test.
        throw new AssertionError("no error");
    }
}
