package com.pelnorio.android.mycommunity.stub.server;

import com.pelnorio.android.mycommunity.auth.payload.LoginPayload;
import com.pelnorio.android.mycommunity.auth.service.AuthenticationService;
import com.pelnorio.android.mycommunity.data.entity.PostAttachment;
import com.pelnorio.android.mycommunity.data.entity.PostComment;
import com.pelnorio.android.mycommunity.data.entity.UserProfile;
import com.pelnorio.android.mycommunity.data.gson.GsonFactory;
import com.pelnorio.android.mycommunity.data.service.PostAttachmentService;
import com.pelnorio.android.mycommunity.data.service.PostCommentService;
import com.pelnorio.android.mycommunity.data.service.UserProfileService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

/**
 * Drives the stand-in server through the app's own Retrofit services: sign-in, a comment posted,
 * edited and listed, a photo uploaded and downloaded, and the refusals of a wrong password and of
 * a call without a token.
 */
public class StubServerTest {

    private static final String USER = "owner@pearlisland.example";

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void signedInUserPostsEditsAndUploads() throws Exception {
        AuthenticationService authentication = service(AuthenticationService.class, null);
        assertStatus(400, () -> authentication.login("password", USER, "wrong", "device-1", "MyCommunity").blockingGet());
        assertStatus(401, () -> service(UserProfileService.class, null).getUserProfile().blockingGet());

        String token = authentication.login("password", USER, "pearl123", "device-1", "MyCommunity").blockingGet().getAccessToken();
        UserProfile me = service(UserProfileService.class, token).getUserProfile().blockingGet();
        assertEquals(USER, me.getEmail());

        PostCommentService comments = service(PostCommentService.class, token);
        PostComment added = comments.addComment("discussions", 12, new PostCommentService.CommentPayload("Count me in")).blockingGet();
        assertEquals(me.getUserId(), added.getAuthor().getUserId());
        comments.updateComment(added.getId(), new PostCommentService.CommentPayload(null, "Count me in, twice", false)).blockingGet();
        List<PostComment> listed = comments.loadPostComments("discussions", 12, null, 10).blockingGet();
        assertEquals(added.getId(), listed.get(0).getId());
        assertEquals("Count me in, twice", listed.get(0).getComment());

        byte[] photo = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3};
        PostAttachment attachment = service(PostAttachmentService.class, token).uploadAttachment(12, "discussions",
                MultipartBody.Part.createFormData("file", "photo.jpg", RequestBody.create(MediaType.parse("image/jpeg"), photo)))
                .blockingFirst();
        byte[] downloaded = new OkHttpClient().newCall(new Request.Builder().url(attachment.getUrl()).build()).execute().body().bytes();
        assertArrayEquals(photo, downloaded);
    }

    private <S> S service(Class<S> serviceClass, String token) {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(token == null ? chain.request()
                : chain.request().newBuilder().header("Authorization", "Bearer " + token).build())).build();
        return new Retrofit.Builder().baseUrl(server.url() + "/").client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(GsonFactory.getGson()))
                .build().create(serviceClass);
    }

    private static void assertStatus(int status, Runnable call) {
        try {
            call.run();
            fail("Expected HTTP " + status);
        } catch (HttpException e) {
            assertEquals(status, e.code());
        }
    }
}
