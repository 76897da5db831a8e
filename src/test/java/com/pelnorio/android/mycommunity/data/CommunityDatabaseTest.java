package com.pelnorio.android.mycommunity.data;

import android.app.Application;

import androidx.room.EmptyResultSetException;
import androidx.room.Room;

import com.pelnorio.android.mycommunity.data.entity.Author;
import com.pelnorio.android.mycommunity.data.entity.BillingEvent;
import com.pelnorio.android.mycommunity.data.entity.BillingBalance;
import com.pelnorio.android.mycommunity.data.entity.ManagerDetails;
import com.pelnorio.android.mycommunity.data.entity.Meeting;
import com.pelnorio.android.mycommunity.data.entity.Message;
import com.pelnorio.android.mycommunity.data.entity.Post;
import com.pelnorio.android.mycommunity.data.entity.PropertyId;
import com.pelnorio.android.mycommunity.data.entity.Request;
import com.pelnorio.android.mycommunity.data.entity.RequestComment;
import com.pelnorio.android.mycommunity.data.entity.SupportRequest;
import com.pelnorio.android.mycommunity.data.entity.UserProfile;
import com.pelnorio.android.mycommunity.data.plazaBeans.MoneyBean;
import com.pelnorio.android.mycommunity.data.plazaBeans.ReferenceBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import io.reactivex.subscribers.TestSubscriber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Rows written and read back through the DAOs of the Room database.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommunityDatabaseTest {

    private CommunityDatabase db;

    @Before
    public void setUp() {
        // Each test gets a fresh in-memory database, so rows never carry over. Main-thread queries
        // let the DAOs be called directly.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), CommunityDatabase.class)
                .allowMainThreadQueries()
                .build();
    }

    @After
    public void tearDown() {
        db.close();
    }

    /**
     * Property 7, lot 3, region "AU" is the key the queries below filter on; their arguments must
     * match it.
     */
    private static PropertyId property() {
        PropertyId id = new PropertyId();
        id.setPropertyRefId(7);
        id.setLotRefId(3);
        id.setRegion("AU");
        return id;
    }

    private static Author author() {
        Author author = new Author();
        author.setUserId(42);
        author.setFirstName("Ann");
        author.setLastName("Lee");
        // The roles are a list, read back in the same order.
        author.setUserRoles(Arrays.asList("LOT_OWNER", "BOARD"));
        return author;
    }

    @Test
    public void requestsCommentsAndMessagesKeepAuthorAndProperty() {
        Request request = new Request();
        request.setId(100);
        request.setTitle("Leaking tap");
        request.setStatus("open");
        request.setUsername("ann@example.com");
        request.setAuthor(author());
        request.setPropertyId(property());
        db.getRequestDao().insert(request);

        // The arguments are property ref, lot ref, region, user name, status and a limit of 10.
        List<Request> requests = db.getRequestDao().loadRequests(7, 3, "AU", "ann@example.com", "open", 10);
        assertEquals(1, requests.size());
        Request stored = requests.get(0);
        assertTrue(stored.isOpen());
        // A freshly built author() compares equal, so the author and property come back with the
        // same values.
        assertEquals(author(), stored.getAuthor());
        assertEquals(property(), stored.getPropertyId());
        // The user name is first and last name joined by a space: "Ann" + "Lee" = "Ann Lee".
        assertEquals("Ann Lee", stored.getAuthor().getUserName());

        RequestComment comment = new RequestComment();
        comment.setId(5);
        comment.setComment("On it");
        comment.setParentRequestId(100);
        comment.setAuthor(author());
        comment.setPropertyId(property());
        db.getRequestCommentDao().insert(comment);
        List<RequestComment> comments = db.getRequestCommentDao().queryComments(7, 3, "AU", 100, 10);
        assertEquals(1, comments.size());
        assertEquals(Arrays.asList("LOT_OWNER", "BOARD"), comments.get(0).getAuthor().getUserRoles());
        // 42 is the author's own user id, so the author may edit the comment.
        assertTrue(comments.get(0).canBeEditedBy(42));

        Message message = new Message();
        message.setId(9);
        message.setType(Post.TYPE_DISCUSSION);
        message.setMessage("Hello");
        message.setIsShownOnDashboard(true);
        message.setAuthor(author());
        message.setPropertyId(property());
        db.getPostDao().insert(message);
        List<Message> messages = db.getPostDao().queryMessages(7, 3, "AU", Post.TYPE_DISCUSSION).blockingGet();
        assertEquals(1, messages.size());
        assertEquals("Hello", messages.get(0).getMessage());
        assertEquals(author(), messages.get(0).getAuthor());
    }

    @Test
    public void billingBalanceStoresMoneyInCents() {
        MoneyBean current = new MoneyBean();
        current.setCurrencyCode("AUD");
        current.setCurrencySymbol("$");
        // Three decimals are stored in whole cents: 12.345 is 1234.5 cents, rounded up at the half
        // to 1235, and read back as 12.35.
        current.setAmount(new BigDecimal("12.345"));
        BillingBalance balance = new BillingBalance();
        balance.setUser("ann");
        balance.setCurrentBalance(current);
        db.getBillingBalanceDao().insert(balance);

        BillingBalance stored = db.getBillingBalanceDao().findByUser("ann").blockingGet();
        // equals on BigDecimal checks the scale too, so the value must come back as 12.35 exactly.
        assertEquals(new BigDecimal("12.35"), stored.getCurrentBalance().getAmount());
        assertEquals("AUD", stored.getCurrentBalance().getCurrencyCode());
    }

    @Test
    public void billingEventsKeepEmbeddedMoneyAndPackageReference() {
        ReferenceBean reference = new ReferenceBean();
        reference.setReferenceNumber("PKG-1");
        reference.setUrl("https://example.com/pkg/1");
        // E1 still has 5.50 to pay; E2 has nothing remaining.
        BillingEvent unpaid = billingEvent("E1", money("20.00"), money("5.50"));
        unpaid.setSalesTax(money("1.10"));
        unpaid.setPackageReference(reference);
        BillingEvent paid = billingEvent("E2", money("10.00"), money("0"));
        db.getBillingEventDao().insertAll(Arrays.asList(unpaid, paid));

        assertEquals(2, db.getBillingEventDao().findByUser("ann").size());
        // Only the unpaid event, E1, comes back here, while findByUser returned both.
        List<BillingEvent> outstanding = db.getBillingEventDao().findByStatus("ann");
        assertEquals(Collections.singletonList(unpaid), outstanding);
        assertEquals(new BigDecimal("5.50"), outstanding.get(0).getAmountRemaining().getAmount());
    }

    @Test
    public void meetingsSyncReplacesRowsAndObserversSeeTheChange() {
        // Subscribing before the writes means every emission after them is captured.
        TestSubscriber<List<Meeting>> subscriber = db.getMeetingDao().observeMeetings(7, 3, "AU").test();
        db.getMeetingDao().syncEntities(db, Arrays.asList(meeting("AGM"), meeting("EGM")));
        // The second sync replaces the property's meetings, so AGM and EGM are gone.
        db.getMeetingDao().syncEntities(db, Collections.singletonList(meeting("Committee")));

        // The first emission may come before or after the writes; the last one must show only the
        // latest synced list.
        List<Meeting> last = awaitValue(subscriber, 1);
        assertEquals(1, last.size());
        assertEquals("Committee", last.get(0).getType());
        assertEquals(property(), last.get(0).getPropertyId());
    }

    @Test
    public void managerDetailsAndProfilesAreReplacedPerKey() {
        db.getManagerDetailsDao().insert(managerDetails("First"));
        // Both rows use property id 7, so the second insert replaces the first.
        db.getManagerDetailsDao().insert(managerDetails("Second"));
        assertEquals("Second", db.getManagerDetailsDao().observeManagerDetails(7).blockingFirst().getName());

        // With no row, the Single fails with EmptyResultSetException instead of emitting anything.
        db.getUserProfileDao().getByUserName("ann").test().assertError(EmptyResultSetException.class);
        UserProfile profile = new UserProfile();
        profile.setUserName("ann");
        profile.setFirstName("Ann");
        db.getUserProfileDao().insert(profile);
        assertEquals("Ann", db.getUserProfileDao().getByUserName("ann").blockingGet().getFirstName());
    }

    @Test
    public void supportRequestsAreFilteredByUserAndOpenFlagNewestFirst() {
        db.getSupportRequestDao().insertAll(Arrays.asList(
                supportRequest("R1", "ann", true, 1000),
                supportRequest("R2", "ann", true, 2000),
                supportRequest("R3", "ann", false, 3000),
                supportRequest("R4", "bob", true, 4000)));

        List<SupportRequest> open = db.getSupportRequestDao().getFiltered("ann", true);
        assertEquals(2, open.size());
        // Newest first: R2 (2000) comes before R1 (1000). R3 is closed and R4 belongs to bob.
        assertEquals("R2", open.get(0).getReferenceText());
        assertEquals(2000, open.get(0).getCreationDateTimeInMilliseconds());
        assertEquals("R3", db.getSupportRequestDao().getFiltered("ann", false).get(0).getReferenceText());

        // clearAllTables empties every table, the support requests included.
        db.clearAllTables();
        assertTrue(db.getSupportRequestDao().getFiltered("ann", true).isEmpty());
    }

    /**
     * Returns the latest emitted list once it has the expected size, giving up after 5 seconds.
     */
    private static <T> T awaitValue(TestSubscriber<T> subscriber, int expectedSize) {
        long deadline = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < deadline) {
            List<T> values = subscriber.values();
            // Only the last value counts, because earlier emissions may show the tables between
            // writes.
            if (!values.isEmpty() && ((List<?>) values.get(values.size() - 1)).size() == expectedSize) {
                return values.get(values.size() - 1);
            }
            // Waits for one more value or the subscriber's own timeout; the loop then checks the
            // deadline again.
            subscriber.awaitCount(values.size() + 1);
        }
        throw new AssertionError("No list of size " + expectedSize + " was emitted: " + subscriber.values());
    }

    private static MoneyBean money(String amount) {
        MoneyBean money = new MoneyBean();
        money.setCurrencyCode("AUD");
        money.setCurrencySymbol("$");
        money.setAmount(new BigDecimal(amount));
        return money;
    }

    private static BillingEvent billingEvent(String reference, MoneyBean amount, MoneyBean remaining) {
        BillingEvent event = new BillingEvent();
        event.setReference(reference);
        event.setUser("ann");
        event.setDescription("Cleaning");
        // These dates are the current time; no test here reads them back.
        event.setCreationTime(Calendar.getInstance());
        event.setEffectiveStartDate(Calendar.getInstance());
        event.setEffectiveEndDate(Calendar.getInstance());
        event.setAmount(amount);
        event.setAmountRemaining(remaining);
        return event;
    }

    private static Meeting meeting(String type) {
        Meeting meeting = new Meeting();
        meeting.setType(type);
        meeting.setPropertyId(property());
        return meeting;
    }

    private static ManagerDetails managerDetails(String name) {
        ManagerDetails details = new ManagerDetails();
        details.setName(name);
        details.setPropertyId(7);
        return details;
    }

    private static SupportRequest supportRequest(String reference, String user, boolean open, long created) {
        SupportRequest request = new SupportRequest();
        request.setReferenceText(reference);
        request.setUser(user);
        request.setOpen(open);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(created);
        request.setCreationDateTime(calendar);
        return request;
    }
}
