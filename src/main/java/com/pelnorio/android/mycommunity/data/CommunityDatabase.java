/*
 * Gives one process-wide Room database stored in "community.db", with a DAO getter for each data
 * area that Room implements. getInstance builds the database lazily under a class-level lock. When
 * the file is first created, a callback installs SQLite triggers that tie each post_comments and
 * post_attachments row to a parent row in messages or events. The link uses six matching columns:
 * property, lot, region, remote id, type and the dashboard flag. Deleting a parent removes its
 * children, and inserting a child with no parent is rejected, so parents must be written first.
 */
package com.pelnorio.android.mycommunity.data;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.pelnorio.android.mycommunity.data.dao.BasicUnitDetailsDao;
import com.pelnorio.android.mycommunity.data.dao.BillingAddressDao;
import com.pelnorio.android.mycommunity.data.dao.BillingBalanceDao;
import com.pelnorio.android.mycommunity.data.dao.BillingEventDao;
import com.pelnorio.android.mycommunity.data.dao.BookingDetailsDao;
import com.pelnorio.android.mycommunity.data.dao.ChargeDao;
import com.pelnorio.android.mycommunity.data.dao.CountryDao;
import com.pelnorio.android.mycommunity.data.dao.CreditCardDao;
import com.pelnorio.android.mycommunity.data.dao.DocumentDao;
import com.pelnorio.android.mycommunity.data.dao.InsuranceClaimCommentDao;
import com.pelnorio.android.mycommunity.data.dao.InsuranceClaimDao;
import com.pelnorio.android.mycommunity.data.dao.InsuranceClaimDocumentDao;
import com.pelnorio.android.mycommunity.data.dao.InsuranceDao;
import com.pelnorio.android.mycommunity.data.dao.InsuredItemDao;
import com.pelnorio.android.mycommunity.data.dao.ManagerDetailsDao;
import com.pelnorio.android.mycommunity.data.dao.MeetingDao;
import com.pelnorio.android.mycommunity.data.dao.PostAttachmentDao;
import com.pelnorio.android.mycommunity.data.dao.PostCommentDao;
import com.pelnorio.android.mycommunity.data.dao.PostDao;
import com.pelnorio.android.mycommunity.data.dao.RequestAttachmentDao;
import com.pelnorio.android.mycommunity.data.dao.RequestCommentDao;
import com.pelnorio.android.mycommunity.data.dao.RequestDao;
import com.pelnorio.android.mycommunity.data.dao.RequestLocationDao;
import com.pelnorio.android.mycommunity.data.dao.RequestSubTypeDao;
import com.pelnorio.android.mycommunity.data.dao.RequestTypeDao;
import com.pelnorio.android.mycommunity.data.dao.StatementDao;
import com.pelnorio.android.mycommunity.data.dao.SupportRequestDao;
import com.pelnorio.android.mycommunity.data.dao.UserProfileDao;

/**
 * Room builds the concrete subclass, passed to Room.databaseBuilder below, which supplies every
 * abstract DAO getter.
 */
public abstract class CommunityDatabase extends RoomDatabase {

    public abstract DocumentDao getDocumentDao();
    public abstract RequestDao getRequestDao();
    public abstract RequestTypeDao getRequestTypeDao();
    public abstract RequestSubTypeDao getRequestSubTypeDao();
    public abstract RequestLocationDao getRequestLocationDao();
    public abstract RequestCommentDao getRequestCommentDao();
    public abstract RequestAttachmentDao getRequestAttachmentDao();
    public abstract PostDao getPostDao();
    public abstract PostAttachmentDao getPostAttachmentDao();
    public abstract PostCommentDao getPostCommentDao();
    public abstract BasicUnitDetailsDao getBasicUnitDetailsDao();
    public abstract ChargeDao getChargeDao();
    public abstract UserProfileDao getUserProfileDao();
    public abstract SupportRequestDao getSupportRequestDao();
    public abstract ManagerDetailsDao getManagerDetailsDao();
    public abstract MeetingDao getMeetingDao();
    public abstract InsuranceDao getInsuranceDao();
    public abstract InsuredItemDao getInsuredItemDao();
    public abstract InsuranceClaimDao getInsuranceClaimDao();
    public abstract InsuranceClaimCommentDao getInsuranceClaimCommentDao();
    public abstract InsuranceClaimDocumentDao getInsuranceClaimDocumentDao();
    public abstract BillingBalanceDao getBillingBalanceDao();
    public abstract BillingEventDao getBillingEventDao();
    public abstract CreditCardDao getCreditCardDao();
    public abstract BillingAddressDao getBillingAddressDao();
    public abstract CountryDao getCountryDao();
    public abstract BookingDetailsDao getBookingDetailsDao();
    public abstract StatementDao getStatementDao();

    /**
     * The shared database; it stays null until the first getInstance call, and is read and written
     * only inside that synchronized method.
     */
    private static CommunityDatabase instance;


    /**
     * Synchronized on the class so that two threads calling at once cannot each build a database.
     * Only the application context is handed to Room, so the long-lived singleton does not keep a
     * shorter-lived context such as an Activity alive.
     */
    public static synchronized CommunityDatabase getInstance(Context context) {
        if (instance == null) {

            // fallbackToDestructiveMigration makes Room drop and recreate the database when the
            // schema version changes and no migration is supplied. That erases every row, and
            // because the file is created anew, onCreate runs again and reinstalls the triggers.
            instance =
                Room.databaseBuilder(
                    context.getApplicationContext(), CommunityDatabase.class, "community.db"
                )
                .addCallback(
                    new Callback() {
                        // Room calls onCreate only when the database file is first created, not on
                        // each open, so these triggers exist only because they are made here.
                        // After each deleted messages row, the comments whose six parent columns
                        // equal that row's OLD values are removed. For example, deleting message
                        // remote_id 42 of property 7, lot 3 removes the comments with
                        // parent_post_id 42, the same type, property, lot, region and dashboard
                        // flag.
                        @Override
                        public void onCreate(SupportSQLiteDatabase db) {
                            // Triggers that remove orphaned post comments and attachments
                            // and reject comments and attachments without a parent post
                            db.execSQL(
                                "create trigger trg_clean_orphan_message_comments"
                                    + " after delete on messages"
                                    + " for each row begin"
                                    + " delete from post_comments"
                                    + " where property_id = OLD.property_id"
                                        + " and lot_id = OLD.lot_id"
                                        + " and property_region = OLD.property_region"
                                        + " and parent_post_id = OLD.remote_id"
                                        + " and parent_post_type = OLD.type"
                                        + " and is_parent_shown_on_dashboard = OLD.is_show_on_dashboard;"
                                    + " end;"
                            );
                            // The same cleanup for events. Comments for both parent tables share
                            // post_comments, so a message and an event with identical key columns
                            // would have the same children, and deleting either one removes them.
                            db.execSQL(
                                "create trigger trg_clean_orphan_event_comments"
                                    + " after delete on events"
                                    + " for each row begin"
                                    + " delete from post_comments"
                                    + " where property_id = OLD.property_id"
                                        + " and lot_id = OLD.lot_id"
                                        + " and property_region = OLD.property_region"
                                        + " and parent_post_id = OLD.remote_id"
                                        + " and parent_post_type = OLD.type"
                                        + " and is_parent_shown_on_dashboard = OLD.is_show_on_dashboard;"
                                    + " end;"
                            );
                            // Attachment counterpart of the message comment cleanup. The matching
                            // columns are the same, so a deleted message loses its comments and
                            // its attachments together.
                            db.execSQL(
                                "create trigger trg_clean_orphan_message_attachments"
                                    + " after delete on messages"
                                    + " for each row begin"
                                    + " delete from post_attachments"
                                    + " where property_id = OLD.property_id"
                                    + " and lot_id = OLD.lot_id"
                                    + " and property_region = OLD.property_region"
                                    + " and parent_post_id = OLD.remote_id"
                                    + " and parent_post_type = OLD.type"
                                    + " and is_parent_shown_on_dashboard = OLD.is_show_on_dashboard;"
                                    + " end;"
                            );
                            // Attachment cleanup for deleted events, mirroring the event comment
                            // trigger.
                            db.execSQL(
                                "create trigger trg_clean_orphan_event_attachments"
                                    + " after delete on events"
                                    + " for each row begin"
                                    + " delete from post_attachments"
                                    + " where property_id = OLD.property_id"
                                    + " and lot_id = OLD.lot_id"
                                    + " and property_region = OLD.property_region"
                                    + " and parent_post_id = OLD.remote_id"
                                    + " and parent_post_type = OLD.type"
                                    + " and is_parent_shown_on_dashboard = OLD.is_show_on_dashboard;"
                                    + " end;"
                            );
                            // Runs before each comment insert. EXISTS is true if either branch of
                            // the UNION ALL finds at least one matching messages or events row.
                            // When neither does, raise(fail, ...) stops the insert with an SQLite
                            // constraint error. Code that syncs posts must therefore store a post
                            // before its comments.
                            db.execSQL(
                                "create trigger trg_check_post_comment_parent"
                                    + " before insert on post_comments"
                                    + " for each row begin"
                                    + " select raise(fail, 'No parent for comment') where not exists ("
                                    + "select 1 from messages"
                                    + " where property_id = NEW.property_id"
                                        + " and lot_id = NEW.lot_id"
                                        + " and property_region = NEW.property_region"
                                        + " and remote_id = NEW.parent_post_id"
                                        + " and type = NEW.parent_post_type"
                                        + " and is_show_on_dashboard = NEW.is_parent_shown_on_dashboard"
                                    + " union all select 1 from events"
                                    + " where property_id = NEW.property_id"
                                        + " and lot_id = NEW.lot_id"
                                        + " and property_region = NEW.property_region"
                                        + " and remote_id = NEW.parent_post_id"
                                        + " and type = NEW.parent_post_type"
                                        + " and is_show_on_dashboard = NEW.is_parent_shown_on_dashboard"
                                    + ");"
                                    + " end;"
                            );
                            // Applies the same parent check to attachments, so attachments must
                            // also be inserted after their parent message or event.
                            db.execSQL(
                                "create trigger trg_check_post_attachment_parent"
                                    + " before insert on post_attachments"
                                    + " for each row begin"
                                    + " select raise(fail, 'No parent for comment') where not exists ("
                                    + "select 1 from messages"
                                    + " where property_id = NEW.property_id"
                                    + " and lot_id = NEW.lot_id"
                                    + " and property_region = NEW.property_region"
                                    + " and remote_id = NEW.parent_post_id"
                                    + " and type = NEW.parent_post_type"
                                    + " and is_show_on_dashboard = NEW.is_parent_shown_on_dashboard"
                                    + " union all select 1 from events"
                                    + " where property_id = NEW.property_id"
                                    + " and lot_id = NEW.lot_id"
                                    + " and property_region = NEW.property_region"
                                    + " and remote_id = NEW.parent_post_id"
                                    + " and type = NEW.parent_post_type"
                                    + " and is_show_on_dashboard = NEW.is_parent_shown_on_dashboard"
                                    + ");"
                                    + " end;"
                            );
                        }
                    }
                )
                .fallbackToDestructiveMigration()
                .build();
        }

        // Every caller gets this one instance, sharing its connection pool and the triggers
        // created above.
        return instance;
    }
}
