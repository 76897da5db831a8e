/*
 * Creates, opens, checks and empties the app's SQLite store through Room, and hands out one cached
 * DAO per data area. createOpenHelper wraps a set of schema callbacks in a RoomOpenHelper. Those
 * callbacks build the twenty-nine data tables with their indexes and foreign keys, drop them on a
 * destructive migration, turn on foreign-key enforcement at every open, and compare the live
 * schema with the expected one table by table. createInvalidationTracker names the same tables so
 * observed queries hear of writes to them. clearAllTables empties every table in one transaction,
 * then checkpoints and compacts the file. Each DAO getter builds its implementation once with this
 * database, under the instance lock.
 */
package com.pelnorio.android.mycommunity.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.pelnorio.android.mycommunity.data.dao.BasicUnitDetailsDao;
import com.pelnorio.android.mycommunity.data.dao.BasicUnitDetailsDao_Impl;
import com.pelnorio.android.mycommunity.data.dao.BillingAddressDao;
import com.pelnorio.android.mycommunity.data.dao.BillingAddressDao_Impl;
import com.pelnorio.android.mycommunity.data.dao.BillingBalanceDao;
import com.pelnorio.android.mycommunity.data.dao.BillingBalanceDao_Impl;
import com.pelnorio.android.mycommunity.data.dao.BillingEventDao;
import com.pelnorio.android.mycommunity.data.dao.BillingEventDao_Impl;
import com.pelnorio.android.mycommunity.data.dao.BookingDetailsDao;
import com.pelnorio.android.mycommunity.data.dao.BookingDetailsDao_Impl;
import com.pelnorio.android.mycommunity.data.dao.ChargeDao;
import com.pelnorio.android.mycommunity.data.dao.ChargeDao_Impl;
import com.pelnorio.android.mycommunity.data.dao.CountryDao;
import com.pelnorio.android.mycommunity.data.dao.CountryDao_Impl;
import com.pelnorio.android.mycommunity.data.dao.CreditCardDao;
import com.pelnorio.android.mycommunity.data.dao.CreditCardDao_Impl;
import com.pelnorio.android.mycommunity.data.dao.DocumentDao;
import com.pelnorio.android.mycommunity.data.dao.DocumentDao_Impl;
import com.pelnorio.android.mycommunity.data.dao.InsuranceClaimCommentDao;
import com.pelnorio.android.mycommunity.data.dao.InsuranceClaimCommentDao_Impl;
import com.pelnorio.android.mycommunity.data.dao.InsuranceClaimDao;
import com.pelnorio.android.mycommunity.data.dao.InsuranceClaimDao_Impl;
import com.pelnorio.android.mycommunity.data.dao.InsuranceClaimDocumentDao;
import com.pelnorio.android.mycommunity.data.dao.InsuranceClaimDocumentDao_Impl;
import com.pelnorio.android.mycommunity.data.dao.InsuranceDao;
import com.pelnorio.android.mycommunity.data.dao.InsuranceDao_Impl;
import com.pelnorio.android.mycommunity.data.dao.InsuredItemDao;
import com.pelnorio.android.mycommunity.data.dao.InsuredItemDao_Impl;
import com.pelnorio.android.mycommunity.data.dao.ManagerDetailsDao;
import com.pelnorio.android.mycommunity.data.dao.ManagerDetailsDao_Impl;
import com.pelnorio.android.mycommunity.data.dao.MeetingDao;
import com.pelnorio.android.mycommunity.data.dao.MeetingDao_Impl;
import com.pelnorio.android.mycommunity.data.dao.PostAttachmentDao;
import com.pelnorio.android.mycommunity.data.dao.PostAttachmentDao_Impl;
import com.pelnorio.android.mycommunity.data.dao.PostCommentDao;
import com.pelnorio.android.mycommunity.data.dao.PostCommentDao_Impl;
import com.pelnorio.android.mycommunity.data.dao.PostDao;
import com.pelnorio.android.mycommunity.data.dao.PostDao_Impl;
import com.pelnorio.android.mycommunity.data.dao.RequestAttachmentDao;
import com.pelnorio.android.mycommunity.data.dao.RequestAttachmentDao_Impl;
import com.pelnorio.android.mycommunity.data.dao.RequestCommentDao;
import com.pelnorio.android.mycommunity.data.dao.RequestCommentDao_Impl;
import com.pelnorio.android.mycommunity.data.dao.RequestDao;
import com.pelnorio.android.mycommunity.data.dao.RequestDao_Impl;
import com.pelnorio.android.mycommunity.data.dao.RequestLocationDao;
import com.pelnorio.android.mycommunity.data.dao.RequestLocationDao_Impl;
import com.pelnorio.android.mycommunity.data.dao.RequestSubTypeDao;
import com.pelnorio.android.mycommunity.data.dao.RequestSubTypeDao_Impl;
import com.pelnorio.android.mycommunity.data.dao.RequestTypeDao;
import com.pelnorio.android.mycommunity.data.dao.RequestTypeDao_Impl;
import com.pelnorio.android.mycommunity.data.dao.StatementDao;
import com.pelnorio.android.mycommunity.data.dao.StatementDao_Impl;
import com.pelnorio.android.mycommunity.data.dao.SupportRequestDao;
import com.pelnorio.android.mycommunity.data.dao.SupportRequestDao_Impl;
import com.pelnorio.android.mycommunity.data.dao.UserProfileDao;
import com.pelnorio.android.mycommunity.data.dao.UserProfileDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Concrete database behind CommunityDatabase. It supplies the open helper, the invalidation
 * tracker, the table wipe and the DAO getters. The only state it adds is the set of cached DAO
 * fields below. The open connection itself lives in the inherited mDatabase field, which the open
 * callback sets.
 */
public final class CommunityDatabase_Impl extends CommunityDatabase {
  /**
   * Each DAO field starts null and is filled once by its getter while the instance lock is held.
   * The fields are volatile so that a thread reading a non-null value without the lock also sees a
   * fully built DAO. That guarantee is what makes the unlocked first check in every getter sound.
   * This one is filled by getBasicUnitDetailsDao.
   */
  private volatile BasicUnitDetailsDao basicUnitDetailsDao;

  /**
   * Filled by getChargeDao on its first call. It stays null for the life of the instance if that
   * getter is never called.
   */
  private volatile ChargeDao chargeDao;

  /**
   * Filled by getUserProfileDao. Once set, it is never replaced or cleared.
   */
  private volatile UserProfileDao userProfileDao;

  /**
   * Filled by getSupportRequestDao. It follows the same volatile, write-once rule as every other
   * DAO field.
   */
  private volatile SupportRequestDao supportRequestDao;

  /**
   * Filled by getManagerDetailsDao on first use.
   */
  private volatile ManagerDetailsDao managerDetailsDao;

  /**
   * Filled by getMeetingDao. That getter's comment walks through the locking pattern in full.
   */
  private volatile MeetingDao meetingDao;

  /**
   * Filled by getInsuranceDao on first use.
   */
  private volatile InsuranceDao insuranceDao;

  /**
   * Filled by getInsuredItemDao on first use.
   */
  private volatile InsuredItemDao insuredItemDao;

  /**
   * Filled by getInsuranceClaimDao on first use.
   */
  private volatile InsuranceClaimDao insuranceClaimDao;

  /**
   * Filled by getInsuranceClaimCommentDao on first use.
   */
  private volatile InsuranceClaimCommentDao insuranceClaimCommentDao;

  /**
   * Filled by getInsuranceClaimDocumentDao on first use.
   */
  private volatile InsuranceClaimDocumentDao insuranceClaimDocumentDao;

  /**
   * Filled by getBillingBalanceDao on first use.
   */
  private volatile BillingBalanceDao billingBalanceDao;

  /**
   * Filled by getBillingEventDao on first use.
   */
  private volatile BillingEventDao billingEventDao;

  /**
   * Filled by getCreditCardDao on first use.
   */
  private volatile CreditCardDao creditCardDao;

  /**
   * Filled by getBillingAddressDao on first use.
   */
  private volatile BillingAddressDao billingAddressDao;

  /**
   * Filled by getCountryDao on first use.
   */
  private volatile CountryDao countryDao;

  /**
   * Filled by getBookingDetailsDao on first use.
   */
  private volatile BookingDetailsDao bookingDetailsDao;

  /**
   * Filled by getStatementDao on first use.
   */
  private volatile StatementDao statementDao;

  /**
   * Filled by getDocumentDao on first use.
   */
  private volatile DocumentDao documentDao;

  /**
   * Filled by getRequestDao on first use.
   */
  private volatile RequestDao requestDao;

  /**
   * Filled by getRequestTypeDao on first use.
   */
  private volatile RequestTypeDao requestTypeDao;

  /**
   * Filled by getRequestSubTypeDao on first use.
   */
  private volatile RequestSubTypeDao requestSubTypeDao;

  /**
   * Filled by getRequestLocationDao on first use.
   */
  private volatile RequestLocationDao requestLocationDao;

  /**
   * Filled by getRequestCommentDao on first use.
   */
  private volatile RequestCommentDao requestCommentDao;

  /**
   * Filled by getRequestAttachmentDao on first use.
   */
  private volatile RequestAttachmentDao requestAttachmentDao;

  /**
   * Filled by getPostDao on first use.
   */
  private volatile PostDao postDao;

  /**
   * Filled by getPostAttachmentDao on first use.
   */
  private volatile PostAttachmentDao postAttachmentDao;

  /**
   * Filled by getPostCommentDao on first use.
   */
  private volatile PostCommentDao postCommentDao;

  /**
   * Wraps the schema callbacks below in a RoomOpenHelper. It then asks the configured factory for
   * a SupportSQLiteOpenHelper built from the configuration's context and database name. Nothing is
   * opened here. The callbacks run only when a connection is first requested from the returned
   * helper. With the platform SQLiteOpenHelper, a null name gives an in-memory database.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's constructor argument is the schema version. The two strings passed after the
    // delegate are the identity hash and the legacy hash. RoomOpenHelper compares the identity
    // hash with the one stored in room_master_table, which catches a schema that changed without a
    // version change. It must therefore equal the value that createAllTables writes into that
    // table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(29) {
      // Runs on a brand-new database, and again after dropAllTables during a destructive
      // migration. Every statement uses IF NOT EXISTS, so an existing table or index is left
      // untouched instead of raising an error. Each table has an AUTOINCREMENT `_id` primary key,
      // which stops SQLite from reusing the id of a deleted row. Each also has a NOT NULL
      // `is_dirty` column with no default, so every insert must supply it.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // meetings keeps file details next to is_downloaded and local_uri, so each row carries its
        // own download state. property_id, lot_id and property_region are nullable and have no
        // foreign key. A meeting is therefore tied to a property only by value, and nothing in the
        // schema stops it from naming a property that has no other rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `meetings` (`type` TEXT, `time` TEXT, `location` TEXT, `file_url` TEXT, `file_name` TEXT, `file_type` TEXT, `is_downloaded` INTEGER NOT NULL, `local_uri` TEXT, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `is_dirty` INTEGER NOT NULL, `property_id` INTEGER, `lot_id` INTEGER, `property_region` TEXT)");
        // The index columns are ordered property_id, lot_id, property_region. SQLite can use it
        // for a filter on property_id alone, on the first two columns, or on all three. It cannot
        // use it for a filter on lot_id or property_region without property_id, because only a
        // leading run of index columns can be used.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_meetings_property_id_lot_id_property_region` ON `meetings` (`property_id`, `lot_id`, `property_region`)");
        // insurances has two identifiers: the local AUTOINCREMENT `_id` and a separate NOT NULL
        // `id`. The two child tables use different ones. insured_items points at `_id`, while
        // insurance_claims points at `id`. Anything that rewrites either column affects a
        // different set of children.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `insurances` (`id` INTEGER NOT NULL, `broker` TEXT, `from_date` INTEGER NOT NULL, `expiration_date` INTEGER NOT NULL, `insurance_company` TEXT, `payment` TEXT, `is_king_price` INTEGER NOT NULL, `policy_number` TEXT, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `is_dirty` INTEGER NOT NULL, `property_id` INTEGER, `lot_id` INTEGER, `property_region` TEXT)");
        // Starts with the same property triple as the other property-scoped indexes and adds
        // policy_number last. A lookup by property, lot, region and policy number can therefore be
        // answered from this index alone.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_insurances_property_id_lot_id_property_region_policy_number` ON `insurances` (`property_id`, `lot_id`, `property_region`, `policy_number`)");
        // Unique index on `id`. Besides rejecting a second row with the same id, it lets
        // insurance_claims name `id` as a foreign-key parent. SQLite requires a parent key to be
        // the primary key or to carry a unique index, and reports a foreign-key mismatch
        // otherwise.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_insurances_id` ON `insurances` (`id`)");
        // While foreign keys are on, insured_items.insurance_id must match some insurances `_id`.
        // ON DELETE CASCADE removes an insurance's items when that insurance row is deleted. ON
        // UPDATE NO ACTION means a change to a parent `_id` that still has items fails the
        // constraint; the children are not rewritten.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `insured_items` (`insurance_type` TEXT, `excess_amount` TEXT, `covered_amount` TEXT, `insurance_id` INTEGER NOT NULL, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `is_dirty` INTEGER NOT NULL, FOREIGN KEY(`insurance_id`) REFERENCES `insurances`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Indexes the child side of the foreign key. Without it, SQLite would scan the whole
        // insured_items table to find the rows to cascade each time an insurance row is deleted.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_insured_items_insurance_id` ON `insured_items` (`insurance_id`)");
        // Claims link to insurances through `id`, not `_id`. While foreign keys are on, a claim
        // whose insurance_id matches no insurances.id is refused. Deleting that insurance cascades
        // to its claims, and from each claim on to its comments and documents, which key on
        // reference_number.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `insurance_claims` (`name` TEXT, `description` TEXT, `reference_number` TEXT, `state` TEXT, `date` INTEGER, `creation_time` INTEGER, `documents_count` INTEGER NOT NULL, `comments_count` INTEGER NOT NULL, `type` TEXT, `policy_number` TEXT, `insurance_id` INTEGER NOT NULL, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `is_dirty` INTEGER NOT NULL, `property_id` INTEGER, `lot_id` INTEGER, `property_region` TEXT, FOREIGN KEY(`insurance_id`) REFERENCES `insurances`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // The unique reference_number is the parent key for claim comments and claim documents.
        // The column is nullable, and SQLite treats NULLs as distinct in a unique index. Any
        // number of claims without a reference can therefore coexist, but no comment or document
        // can match them by key.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_insurance_claims_reference_number` ON `insurance_claims` (`reference_number`)");
        // Non-unique five-column index. The property triple leads, followed by policy_number and
        // then type, so it serves filters that fix a leading run of those columns.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_insurance_claims_property_id_lot_id_property_region_policy_number_type` ON `insurance_claims` (`property_id`, `lot_id`, `property_region`, `policy_number`, `type`)");
        // Claim comments reference the claim's text reference_number, and deleting the claim
        // removes its comments through the cascade. A comment whose insurance_claim_reference is
        // NULL is not checked at all, because SQLite skips the foreign-key test when a child key
        // column is NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `insurance_claim_comments` (`insurance_claim_reference` TEXT, `comment` TEXT, `creation_date_time` INTEGER, `parent_state` TEXT, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `is_dirty` INTEGER NOT NULL, `label` TEXT, `actor_type` TEXT, FOREIGN KEY(`insurance_claim_reference`) REFERENCES `insurance_claims`(`reference_number`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Indexes the child key, so that cascades from a claim and per-claim comment lookups do
        // not scan the whole comments table.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_insurance_claim_comments_insurance_claim_reference` ON `insurance_claim_comments` (`insurance_claim_reference`)");
        // Claim documents use the same reference_number link and cascade as claim comments. They
        // also carry download_uri, is_downloaded and local_uri to track a local copy of the file.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `insurance_claim_documents` (`insurance_claim_reference` TEXT, `description` TEXT, `file_name` TEXT, `file_extension` TEXT, `creation_date` INTEGER, `download_uri` TEXT, `is_downloaded` INTEGER NOT NULL, `local_uri` TEXT, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `is_dirty` INTEGER NOT NULL, FOREIGN KEY(`insurance_claim_reference`) REFERENCES `insurance_claims`(`reference_number`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Child-key index for claim documents, needed for the same reason as the comments index.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_insurance_claim_documents_insurance_claim_reference` ON `insurance_claim_documents` (`insurance_claim_reference`)");
        // billing_balances holds two money groups flattened into prefixed columns,
        // current_balance_* and available_credit_*. Each group has a currency code, a symbol and
        // an INTEGER amount. All of them are nullable, so an absent group is stored as three NULLs
        // rather than rejected.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `billing_balances` (`user` TEXT, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `is_dirty` INTEGER NOT NULL, `current_balance_currency_code` TEXT, `current_balance_currency_symbol` TEXT, `current_balance_amount` INTEGER, `available_credit_currency_code` TEXT, `available_credit_currency_symbol` TEXT, `available_credit_amount` INTEGER)");
        // Unique on user, so there is at most one balance row per non-null user. Whether a second
        // insert for the same user fails or replaces the row depends on the conflict strategy of
        // the DAO that writes it.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_billing_balances_user` ON `billing_balances` (`user`)");
        // billing_events flattens four groups into prefixed columns: amount_*, amount_remaining_*,
        // the sales_tax columns and the package_reference columns. The schema check compares these
        // names character for character, so renaming any of them needs a migration and a matching
        // change in onValidateSchema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `billing_events` (`reference` TEXT, `creation_time` INTEGER, `effective_start_date` INTEGER, `effective_end_date` INTEGER, `description` TEXT, `type` TEXT, `sales_tax_percentage` INTEGER NOT NULL, `is_paid_by_package_holder` INTEGER NOT NULL, `is_subscription_active` INTEGER NOT NULL, `is_cancelled_before_active` INTEGER NOT NULL, `user` TEXT, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `is_dirty` INTEGER NOT NULL, `amount_currency_code` TEXT, `amount_currency_symbol` TEXT, `amount_amount` INTEGER, `amount_remaining_currency_code` TEXT, `amount_remaining_currency_symbol` TEXT, `amount_remaining_amount` INTEGER, `sales_taxcurrency_code` TEXT, `sales_taxcurrency_symbol` TEXT, `sales_taxamount` INTEGER, `package_referencereference_number` TEXT, `package_referenceurl` TEXT)");
        // Unique reference per billing event. Rows with a NULL reference never collide with each
        // other.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_billing_events_reference` ON `billing_events` (`reference`)");
        // Indexes user and then amount_remaining_amount. This fits queries that select one user's
        // events and then filter or sort them by the remaining amount.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_billing_events_user_amount_remaining_amount` ON `billing_events` (`user`, `amount_remaining_amount`)");
        // credit_cards keeps expiry_month and expiry_year as NOT NULL integers. Every other field
        // apart from the key and is_dirty is nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `credit_cards` (`holder` TEXT, `expiry_month` INTEGER NOT NULL, `expiry_year` INTEGER NOT NULL, `credit_card_number` TEXT, `security_code` TEXT, `type` TEXT, `user` TEXT, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `is_dirty` INTEGER NOT NULL)");
        // Unique on user, so there is at most one card row per non-null user.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_credit_cards_user` ON `credit_cards` (`user`)");
        // countries is a small code-and-name table, and billing addresses point into it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `countries` (`code` TEXT, `name` TEXT, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `is_dirty` INTEGER NOT NULL)");
        // The unique code column is the parent key that billing_addresses.country_code references.
        // Without this index, SQLite would reject writes to billing_addresses with a foreign-key
        // mismatch error while enforcement is on.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_countries_code` ON `countries` (`code`)");
        // booking_details keeps two NOT NULL numbers, booking_id and property_ref_id, next to the
        // local `_id`. Neither is a foreign key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `booking_details` (`booking_id` INTEGER NOT NULL, `person_first_name` TEXT, `person_last_name` TEXT, `check_in_at` INTEGER, `check_out_at` INTEGER, `property_external_id` TEXT, `room_name` TEXT, `status` TEXT, `comments` TEXT, `property_ref_id` INTEGER NOT NULL, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `is_dirty` INTEGER NOT NULL)");
        // Unique booking_id, so each booking is stored at most once.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_booking_details_booking_id` ON `booking_details` (`booking_id`)");
        // While foreign keys are on, billing_addresses.country_code must name an existing
        // countries.code unless it is NULL. Deleting a country deletes every address that uses its
        // code.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `billing_addresses` (`line_1` TEXT, `line_2` TEXT, `city` TEXT, `state` TEXT, `postcode` TEXT, `country_code` TEXT, `building_name` TEXT, `phone` TEXT, `user` TEXT, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `is_dirty` INTEGER NOT NULL, FOREIGN KEY(`country_code`) REFERENCES `countries`(`code`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Unique on user, so there is at most one billing address per non-null user.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_billing_addresses_user` ON `billing_addresses` (`user`)");
        // Child-key index for the country_code foreign key, so deleting a country does not scan
        // every address.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_billing_addresses_country_code` ON `billing_addresses` (`country_code`)");
        // statements holds issue, due and interval dates plus a flattened total_amount_remaining_*
        // money group. email_id is NOT NULL, so it must always be supplied.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `statements` (`reference` TEXT, `issue_date` INTEGER, `due_date` INTEGER, `interval_start` INTEGER, `interval_end` INTEGER, `email_id` INTEGER NOT NULL, `user` TEXT, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `is_dirty` INTEGER NOT NULL, `total_amount_remaining_currency_code` TEXT, `total_amount_remaining_currency_symbol` TEXT, `total_amount_remaining_amount` INTEGER)");
        // Unique reference per statement.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_statements_reference` ON `statements` (`reference`)");
        // Non-unique index for listing one user's statements.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_statements_user` ON `statements` (`user`)");
        // documents is scoped by the nullable property triple and has no foreign key. date_created
        // and is_downloaded are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `documents` (`file_type` TEXT, `document_url` TEXT, `file_name` TEXT, `file_description` TEXT, `date_created` INTEGER NOT NULL, `created_by` TEXT, `bucket` TEXT, `user_role` TEXT, `is_downloaded` INTEGER NOT NULL, `local_uri` TEXT, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `is_dirty` INTEGER NOT NULL, `property_id` INTEGER, `lot_id` INTEGER, `property_region` TEXT)");
        // Six-column index led by the property triple, then user_role, file_name and
        // file_description. Only filters that fix a leading run of these columns can use it.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_documents_property_id_lot_id_property_region_user_role_file_name_file_description` ON `documents` (`property_id`, `lot_id`, `property_region`, `user_role`, `file_name`, `file_description`)");
        // requests pairs a NOT NULL remote_id with the nullable property triple. The request's
        // author is stored in flattened author_* columns rather than in a separate table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `requests` (`remote_id` INTEGER NOT NULL, `type` TEXT, `title` TEXT, `content` TEXT, `created_date` INTEGER NOT NULL, `status` TEXT, `location` TEXT, `comment_count` INTEGER NOT NULL, `unit_number` TEXT, `attachment_count` INTEGER NOT NULL, `user` TEXT, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `is_dirty` INTEGER NOT NULL, `author_first_name` TEXT, `author_last_name` TEXT, `author_small_picture_url` TEXT, `author_big_picture_url` TEXT, `author_roles` TEXT, `author_id` INTEGER, `property_id` INTEGER, `lot_id` INTEGER, `property_region` TEXT)");
        // Unique on the property triple plus remote_id, and the parent key for request_comments
        // and request_attachments. If any of the four values is NULL, SQLite treats the row as
        // distinct. Two such rows with the same remote_id are then both accepted, and no child can
        // match either by key.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_requests_property_id_lot_id_property_region_remote_id` ON `requests` (`property_id`, `lot_id`, `property_region`, `remote_id`)");
        // Non-unique index for filtering a property's requests by user, then status, then type.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_requests_property_id_lot_id_property_region_user_status_type` ON `requests` (`property_id`, `lot_id`, `property_region`, `user`, `status`, `type`)");
        // request_types stores a name and a NOT NULL has_location flag. Sub-types hang off these
        // rows by `_id`.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `request_types` (`name` TEXT, `has_location` INTEGER NOT NULL, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `is_dirty` INTEGER NOT NULL)");
        // Unique name, so each type name appears at most once.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_request_types_name` ON `request_types` (`name`)");
        // Sub-types point at request_types by its `_id` primary key, so the parent side needs no
        // extra unique index. While foreign keys are on, deleting a type deletes its sub-types.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `request_sub_types` (`remote_id` INTEGER NOT NULL, `name` TEXT, `type_id` INTEGER NOT NULL, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `is_dirty` INTEGER NOT NULL, FOREIGN KEY(`type_id`) REFERENCES `request_types`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // remote_id is unique across all sub-types, whatever type they belong to.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_request_sub_types_remote_id` ON `request_sub_types` (`remote_id`)");
        // Child-key index on type_id. It serves the cascade from a type and listings of one type's
        // sub-types.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_request_sub_types_type_id` ON `request_sub_types` (`type_id`)");
        // request_locations pairs a NOT NULL remote_id with a nullable type.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `request_locations` (`remote_id` INTEGER NOT NULL, `type` TEXT, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `is_dirty` INTEGER NOT NULL)");
        // Unique remote_id per location.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_request_locations_remote_id` ON `request_locations` (`remote_id`)");
        // Comments reference their request through four columns that must match that request's
        // property_id, lot_id, property_region and remote_id. For example, a comment holding 7, 3,
        // R and parent_request_id 100 needs a request holding 7, 3, R and remote_id 100. Deleting
        // that request deletes the comment. A NULL in any of the four child columns skips the
        // check.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `request_comments` (`remote_id` INTEGER NOT NULL, `posted_date` INTEGER NOT NULL, `comment` TEXT, `parent_request_id` INTEGER NOT NULL, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `is_dirty` INTEGER NOT NULL, `author_first_name` TEXT, `author_last_name` TEXT, `author_small_picture_url` TEXT, `author_big_picture_url` TEXT, `author_roles` TEXT, `author_id` INTEGER, `property_id` INTEGER, `lot_id` INTEGER, `property_region` TEXT, FOREIGN KEY(`property_id`, `lot_id`, `property_region`, `parent_request_id`) REFERENCES `requests`(`property_id`, `lot_id`, `property_region`, `remote_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Unique per property triple, parent request and comment remote_id. The same comment
        // remote_id may therefore recur under a different request or property.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_request_comments_property_id_lot_id_property_region_parent_request_id_remote_id` ON `request_comments` (`property_id`, `lot_id`, `property_region`, `parent_request_id`, `remote_id`)");
        // Its columns match the four foreign-key columns exactly. It serves cascades from a
        // request and per-request comment lists.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_request_comments_property_id_lot_id_property_region_parent_request_id` ON `request_comments` (`property_id`, `lot_id`, `property_region`, `parent_request_id`)");
        // Attachments use the same four-column link and cascade to requests as comments. They add
        // is_cover_image and download-state columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `request_attachments` (`parent_request_id` INTEGER NOT NULL, `remote_id` INTEGER NOT NULL, `file_name` TEXT, `file_type` TEXT, `is_cover_image` INTEGER NOT NULL, `url` TEXT, `is_downloaded` INTEGER NOT NULL, `local_uri` TEXT, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `is_dirty` INTEGER NOT NULL, `property_id` INTEGER, `lot_id` INTEGER, `property_region` TEXT, FOREIGN KEY(`property_id`, `lot_id`, `property_region`, `parent_request_id`) REFERENCES `requests`(`property_id`, `lot_id`, `property_region`, `remote_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Child-key index on the four foreign-key columns.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_request_attachments_property_id_lot_id_property_region_parent_request_id` ON `request_attachments` (`property_id`, `lot_id`, `property_region`, `parent_request_id`)");
        // Unique per property triple, parent request and attachment remote_id.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_request_attachments_property_id_lot_id_property_region_parent_request_id_remote_id` ON `request_attachments` (`property_id`, `lot_id`, `property_region`, `parent_request_id`, `remote_id`)");
        // messages has no foreign keys. A row's identity is the combination in the unique index
        // below, and the author is flattened into author_* columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `messages` (`message` TEXT, `type` TEXT, `title` TEXT, `comment_count` INTEGER NOT NULL, `attachment_count` INTEGER NOT NULL, `is_show_on_dashboard` INTEGER NOT NULL, `is_show_on_committee_wall` INTEGER NOT NULL, `remote_id` INTEGER NOT NULL, `posted_timestamp` INTEGER NOT NULL, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `is_dirty` INTEGER NOT NULL, `property_id` INTEGER, `lot_id` INTEGER, `property_region` TEXT, `author_first_name` TEXT, `author_last_name` TEXT, `author_small_picture_url` TEXT, `author_big_picture_url` TEXT, `author_roles` TEXT, `author_id` INTEGER)");
        // Unique on remote_id, type, is_show_on_dashboard and the property triple. Because the
        // dashboard flag is part of the key, the same remote_id and type can be stored twice: once
        // with is_show_on_dashboard 0 and once with 1.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_messages_remote_id_type_is_show_on_dashboard_property_id_lot_id_property_region` ON `messages` (`remote_id`, `type`, `is_show_on_dashboard`, `property_id`, `lot_id`, `property_region`)");
        // events has the same counts, flags, remote_id, timestamp, property triple and author
        // columns as messages. It adds start_date, end_date, venue, description and cover_url.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `events` (`start_date` INTEGER NOT NULL, `end_date` INTEGER NOT NULL, `venue` TEXT, `description` TEXT, `cover_url` TEXT, `type` TEXT, `title` TEXT, `comment_count` INTEGER NOT NULL, `attachment_count` INTEGER NOT NULL, `is_show_on_dashboard` INTEGER NOT NULL, `is_show_on_committee_wall` INTEGER NOT NULL, `remote_id` INTEGER NOT NULL, `posted_timestamp` INTEGER NOT NULL, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `is_dirty` INTEGER NOT NULL, `property_id` INTEGER, `lot_id` INTEGER, `property_region` TEXT, `author_first_name` TEXT, `author_last_name` TEXT, `author_small_picture_url` TEXT, `author_big_picture_url` TEXT, `author_roles` TEXT, `author_id` INTEGER)");
        // Applies the same six-column uniqueness rule as messages to events.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_events_remote_id_type_is_show_on_dashboard_property_id_lot_id_property_region` ON `events` (`remote_id`, `type`, `is_show_on_dashboard`, `property_id`, `lot_id`, `property_region`)");
        // post_comments names its parent by parent_post_id, parent_post_type and
        // is_parent_shown_on_dashboard. No foreign key enforces that link, so deleting a message
        // or event leaves its comments in place unless other code removes them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `post_comments` (`comment` TEXT, `parent_post_id` INTEGER NOT NULL, `parent_post_type` TEXT, `is_parent_shown_on_dashboard` INTEGER NOT NULL, `remote_id` INTEGER NOT NULL, `posted_timestamp` INTEGER NOT NULL, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `is_dirty` INTEGER NOT NULL, `property_id` INTEGER, `lot_id` INTEGER, `property_region` TEXT, `author_first_name` TEXT, `author_last_name` TEXT, `author_small_picture_url` TEXT, `author_big_picture_url` TEXT, `author_roles` TEXT, `author_id` INTEGER)");
        // Unique on the property triple, the three parent fields and remote_id. A comment is
        // stored once per parent row, including per dashboard flag.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_post_comments_property_id_lot_id_property_region_parent_post_id_parent_post_type_is_parent_shown_on_dashboard_remote_id` ON `post_comments` (`property_id`, `lot_id`, `property_region`, `parent_post_id`, `parent_post_type`, `is_parent_shown_on_dashboard`, `remote_id`)");
        // post_attachments uses the same unenforced parent fields as post_comments, plus file and
        // download columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `post_attachments` (`parent_post_id` INTEGER NOT NULL, `parent_post_type` TEXT, `is_parent_shown_on_dashboard` INTEGER NOT NULL, `remote_id` INTEGER NOT NULL, `file_name` TEXT, `file_type` TEXT, `is_cover_image` INTEGER NOT NULL, `url` TEXT, `is_downloaded` INTEGER NOT NULL, `local_uri` TEXT, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `is_dirty` INTEGER NOT NULL, `property_id` INTEGER, `lot_id` INTEGER, `property_region` TEXT)");
        // Applies the same seven-column uniqueness rule as post_comments.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_post_attachments_property_id_lot_id_property_region_parent_post_id_parent_post_type_is_parent_shown_on_dashboard_remote_id` ON `post_attachments` (`property_id`, `lot_id`, `property_region`, `parent_post_id`, `parent_post_type`, `is_parent_shown_on_dashboard`, `remote_id`)");
        // property_charges holds transaction, invoice and file fields. transaction_issue_date,
        // invoice_due_data, payment_date and ordered_date are NOT NULL integers, while the fund
        // and balance amounts are stored as text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `property_charges` (`transaction_issue_date` INTEGER NOT NULL, `transaction_description` TEXT, `transaction_running_balance` TEXT, `invoice_period` TEXT, `document_url` TEXT, `administrative_fund` TEXT, `sinking_fund` TEXT, `invoice_due_data` INTEGER NOT NULL, `payment_date` INTEGER NOT NULL, `grace_days_number` TEXT, `file_type` TEXT, `file_name` TEXT, `file_description` TEXT, `ordered_date` INTEGER NOT NULL, `is_downloaded` INTEGER NOT NULL, `local_uri` TEXT, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `is_dirty` INTEGER NOT NULL, `property_id` INTEGER, `lot_id` INTEGER, `property_region` TEXT)");
        // Non-unique index on the property triple.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_property_charges_property_id_lot_id_property_region` ON `property_charges` (`property_id`, `lot_id`, `property_region`)");
        // The paymentSystem* columns use camel case while the rest of the schema uses underscores.
        // The validation map spells them the same way, so the two places must change together.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `basic_unit_details` (`balance` TEXT, `position` TEXT, `paymentSystemType` TEXT, `paymentSystemMethod` TEXT, `paymentSystemBaseUrl` TEXT, `currency` TEXT, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `is_dirty` INTEGER NOT NULL, `property_id` INTEGER, `lot_id` INTEGER, `property_region` TEXT)");
        // Unique on the property triple, giving one row per property, lot and region whenever all
        // three are non-null.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_basic_unit_details_property_id_lot_id_property_region` ON `basic_unit_details` (`property_id`, `lot_id`, `property_region`)");
        // In user_profiles, user_id, date_of_birth and home_community_id are NOT NULL integers;
        // the rest are nullable text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_profiles` (`user_id` INTEGER NOT NULL, `email` TEXT, `first_name` TEXT, `last_name` TEXT, `date_of_birth` INTEGER NOT NULL, `home_community_id` INTEGER NOT NULL, `avatar_url` TEXT, `phone` TEXT, `mobile` TEXT, `company_name` TEXT, `job_title` TEXT, `user_name` TEXT, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `is_dirty` INTEGER NOT NULL)");
        // Unique user_name; NULL names do not collide.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_profiles_user_name` ON `user_profiles` (`user_name`)");
        // support_requests has a NOT NULL open flag and a nullable creation time and reference.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `support_requests` (`summary` TEXT, `description` TEXT, `reference_text` TEXT, `creation_date_time` INTEGER, `status` TEXT, `open` INTEGER NOT NULL, `location_text` TEXT, `user` TEXT, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `is_dirty` INTEGER NOT NULL)");
        // Unique reference_text per support request.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_support_requests_reference_text` ON `support_requests` (`reference_text`)");
        // Non-unique index for listing one user's support requests.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_support_requests_user` ON `support_requests` (`user`)");
        // manager_details is the only table with a NOT NULL property_id. It also requires
        // remote_id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `manager_details` (`remote_id` INTEGER NOT NULL, `name` TEXT, `phone` TEXT, `www` TEXT, `slogon` TEXT, `logo` TEXT, `fax` TEXT, `address` TEXT, `location` TEXT, `postcode` TEXT, `email` TEXT, `property_id` INTEGER NOT NULL, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `is_dirty` INTEGER NOT NULL)");
        // Unique property_id, so there is one manager row per property.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_manager_details_property_id` ON `manager_details` (`property_id`)");
        // Bookkeeping table that Room reads on open to confirm the schema identity.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Writes the identity hash into the bookkeeping row, and INSERT OR REPLACE overwrites the
        // row if it already exists. The value must equal the identity hash handed to
        // RoomOpenHelper. If it differs, Room rejects the database on the next open as having an
        // unverifiable schema.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '03ca482fb3fb6c854b95484b0692379b')");
      }

      // Used when the helper falls back to a destructive migration. Every data table is dropped,
      // the registered callbacks receive onDestructiveMigration, and the helper then rebuilds
      // through createAllTables. room_master_table is not dropped here; its row is rewritten when
      // the tables are created again.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // IF EXISTS keeps the drop from failing on a table that the older schema never had.
        _db.execSQL("DROP TABLE IF EXISTS `meetings`");
        _db.execSQL("DROP TABLE IF EXISTS `insurances`");
        _db.execSQL("DROP TABLE IF EXISTS `insured_items`");
        _db.execSQL("DROP TABLE IF EXISTS `insurance_claims`");
        _db.execSQL("DROP TABLE IF EXISTS `insurance_claim_comments`");
        _db.execSQL("DROP TABLE IF EXISTS `insurance_claim_documents`");
        _db.execSQL("DROP TABLE IF EXISTS `billing_balances`");
        _db.execSQL("DROP TABLE IF EXISTS `billing_events`");
        _db.execSQL("DROP TABLE IF EXISTS `credit_cards`");
        _db.execSQL("DROP TABLE IF EXISTS `countries`");
        _db.execSQL("DROP TABLE IF EXISTS `booking_details`");
        _db.execSQL("DROP TABLE IF EXISTS `billing_addresses`");
        _db.execSQL("DROP TABLE IF EXISTS `statements`");
        _db.execSQL("DROP TABLE IF EXISTS `documents`");
        _db.execSQL("DROP TABLE IF EXISTS `requests`");
        _db.execSQL("DROP TABLE IF EXISTS `request_types`");
        _db.execSQL("DROP TABLE IF EXISTS `request_sub_types`");
        _db.execSQL("DROP TABLE IF EXISTS `request_locations`");
        _db.execSQL("DROP TABLE IF EXISTS `request_comments`");
        _db.execSQL("DROP TABLE IF EXISTS `request_attachments`");
        _db.execSQL("DROP TABLE IF EXISTS `messages`");
        _db.execSQL("DROP TABLE IF EXISTS `events`");
        _db.execSQL("DROP TABLE IF EXISTS `post_comments`");
        _db.execSQL("DROP TABLE IF EXISTS `post_attachments`");
        _db.execSQL("DROP TABLE IF EXISTS `property_charges`");
        _db.execSQL("DROP TABLE IF EXISTS `basic_unit_details`");
        _db.execSQL("DROP TABLE IF EXISTS `user_profiles`");
        _db.execSQL("DROP TABLE IF EXISTS `support_requests`");
        _db.execSQL("DROP TABLE IF EXISTS `manager_details`");
        // mCallbacks holds the RoomDatabase.Callback objects given to the builder and is null when
        // none were added. The index loop visits them in registration order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs once, right after the tables are first created. It only forwards the event to the
      // registered callbacks, in order.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open of the connection, whether after creation, after a migration or on a
      // plain reopen. The order matters: connection first, then enforcement, then tracking, then
      // user callbacks.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Publishes the open connection to the base class before tracker setup and callbacks run.
        mDatabase = _db;
        // SQLite starts each new connection with foreign-key enforcement off, so it is switched on
        // here at every open. Without this line, no REFERENCES clause is checked and no ON DELETE
        // CASCADE fires.
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up the change tracking behind observed queries on this connection, for the tables
        // listed in createInvalidationTracker.
        internalInitInvalidationTracker(_db);
        // User callbacks run last, so by the time they get the database, foreign keys and change
        // tracking are already active.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Called before migrations run; it removes any FTS sync triggers Room left in the database.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // For each table, builds the expected TableInfo, reads the live one with TableInfo.read and
      // compares the two, in the same table order as createAllTables. The first mismatch returns a
      // failed result naming the table, its entity class and both descriptions, and later tables
      // go unchecked. Success comes only when every table matches. Any change to a CREATE
      // statement must be mirrored here.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(
          SupportSQLiteDatabase _db) {
        // The capacity of 13 matches the column count. It only sizes the map and has no effect on
        // the comparison.
        final HashMap<String, TableInfo.Column> _columnsMeetings = new HashMap<String, TableInfo.Column>(13);
        // Column arguments are name, declared type, NOT NULL flag, primary-key position (0 for
        // none), default value and origin. false here matches the nullable TEXT column in the
        // CREATE statement.
        _columnsMeetings.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetings.put("time", new TableInfo.Column("time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetings.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetings.put("file_url", new TableInfo.Column("file_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetings.put("file_name", new TableInfo.Column("file_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetings.put("file_type", new TableInfo.Column("file_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // true marks the column NOT NULL, matching is_downloaded INTEGER NOT NULL.
        _columnsMeetings.put("is_downloaded", new TableInfo.Column("is_downloaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetings.put("local_uri", new TableInfo.Column("local_uri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Primary-key position 1, because `_id` is the only key column.
        _columnsMeetings.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetings.put("is_dirty", new TableInfo.Column("is_dirty", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetings.put("property_id", new TableInfo.Column("property_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetings.put("lot_id", new TableInfo.Column("lot_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetings.put("property_region", new TableInfo.Column("property_region", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys are expected for meetings, so the set stays empty. An extra key in the
        // live table would still count as a mismatch.
        final HashSet<TableInfo.ForeignKey> _foreignKeysMeetings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMeetings = new HashSet<TableInfo.Index>(1);
        // Index arguments are name, unique flag and the ordered column list. Order counts, so
        // listing the same columns in another order would fail the check.
        _indicesMeetings.add(new TableInfo.Index("index_meetings_property_id_lot_id_property_region", false, Arrays.asList("property_id", "lot_id", "property_region")));
        final TableInfo _infoMeetings = new TableInfo("meetings", _columnsMeetings, _foreignKeysMeetings, _indicesMeetings);
        // Reads the columns, foreign keys and indexes of the live table from the open database.
        final TableInfo _existingMeetings = TableInfo.read(_db, "meetings");
        // A difference in any column's type, nullability or key position, or in any foreign key or
        // index, counts as a mismatch.
        if (! _infoMeetings.equals(_existingMeetings)) {
          // The message shows the expected and the found descriptions, so a failed migration shows
          // exactly what differs.
          return new RoomOpenHelper.ValidationResult(false, "meetings(com.pelnorio.android.mycommunity.data.entity.Meeting).\n"
                  + " Expected:\n" + _infoMeetings + "\n"
                  + " Found:\n" + _existingMeetings);
        }
        // insurances expects 13 columns, including the NOT NULL `id` that claims reference.
        final HashMap<String, TableInfo.Column> _columnsInsurances = new HashMap<String, TableInfo.Column>(13);
        _columnsInsurances.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsurances.put("broker", new TableInfo.Column("broker", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsurances.put("from_date", new TableInfo.Column("from_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsurances.put("expiration_date", new TableInfo.Column("expiration_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsurances.put("insurance_company", new TableInfo.Column("insurance_company", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsurances.put("payment", new TableInfo.Column("payment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsurances.put("is_king_price", new TableInfo.Column("is_king_price", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsurances.put("policy_number", new TableInfo.Column("policy_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsurances.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsurances.put("is_dirty", new TableInfo.Column("is_dirty", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsurances.put("property_id", new TableInfo.Column("property_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsurances.put("lot_id", new TableInfo.Column("lot_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsurances.put("property_region", new TableInfo.Column("property_region", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInsurances = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInsurances = new HashSet<TableInfo.Index>(2);
        _indicesInsurances.add(new TableInfo.Index("index_insurances_property_id_lot_id_property_region_policy_number", false, Arrays.asList("property_id", "lot_id", "property_region", "policy_number")));
        // The unique flag is true, matching CREATE UNIQUE INDEX on `id`. This index is what makes
        // `id` a valid parent key for claims.
        _indicesInsurances.add(new TableInfo.Index("index_insurances_id", true, Arrays.asList("id")));
        final TableInfo _infoInsurances = new TableInfo("insurances", _columnsInsurances, _foreignKeysInsurances, _indicesInsurances);
        final TableInfo _existingInsurances = TableInfo.read(_db, "insurances");
        if (! _infoInsurances.equals(_existingInsurances)) {
          return new RoomOpenHelper.ValidationResult(false, "insurances(com.pelnorio.android.mycommunity.data.entity.Insurance).\n"
                  + " Expected:\n" + _infoInsurances + "\n"
                  + " Found:\n" + _existingInsurances);
        }
        // insured_items expects 6 columns.
        final HashMap<String, TableInfo.Column> _columnsInsuredItems = new HashMap<String, TableInfo.Column>(6);
        _columnsInsuredItems.put("insurance_type", new TableInfo.Column("insurance_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsuredItems.put("excess_amount", new TableInfo.Column("excess_amount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsuredItems.put("covered_amount", new TableInfo.Column("covered_amount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsuredItems.put("insurance_id", new TableInfo.Column("insurance_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsuredItems.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsuredItems.put("is_dirty", new TableInfo.Column("is_dirty", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInsuredItems = new HashSet<TableInfo.ForeignKey>(1);
        // ForeignKey arguments are parent table, ON DELETE action, ON UPDATE action, child columns
        // and parent columns. Here insurance_id points at insurances `_id`, with CASCADE on delete
        // and NO ACTION on update.
        _foreignKeysInsuredItems.add(new TableInfo.ForeignKey("insurances", "CASCADE", "NO ACTION", Arrays.asList("insurance_id"), Arrays.asList("_id")));
        final HashSet<TableInfo.Index> _indicesInsuredItems = new HashSet<TableInfo.Index>(1);
        _indicesInsuredItems.add(new TableInfo.Index("index_insured_items_insurance_id", false, Arrays.asList("insurance_id")));
        final TableInfo _infoInsuredItems = new TableInfo("insured_items", _columnsInsuredItems, _foreignKeysInsuredItems, _indicesInsuredItems);
        final TableInfo _existingInsuredItems = TableInfo.read(_db, "insured_items");
        if (! _infoInsuredItems.equals(_existingInsuredItems)) {
          return new RoomOpenHelper.ValidationResult(false, "insured_items(com.pelnorio.android.mycommunity.data.entity.InsuredItem).\n"
                  + " Expected:\n" + _infoInsuredItems + "\n"
                  + " Found:\n" + _existingInsuredItems);
        }
        // insurance_claims expects 16 columns.
        final HashMap<String, TableInfo.Column> _columnsInsuranceClaims = new HashMap<String, TableInfo.Column>(16);
        _columnsInsuranceClaims.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsuranceClaims.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsuranceClaims.put("reference_number", new TableInfo.Column("reference_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsuranceClaims.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsuranceClaims.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsuranceClaims.put("creation_time", new TableInfo.Column("creation_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsuranceClaims.put("documents_count", new TableInfo.Column("documents_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsuranceClaims.put("comments_count", new TableInfo.Column("comments_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsuranceClaims.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsuranceClaims.put("policy_number", new TableInfo.Column("policy_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsuranceClaims.put("insurance_id", new TableInfo.Column("insurance_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsuranceClaims.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsuranceClaims.put("is_dirty", new TableInfo.Column("is_dirty", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsuranceClaims.put("property_id", new TableInfo.Column("property_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsuranceClaims.put("lot_id", new TableInfo.Column("lot_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsuranceClaims.put("property_region", new TableInfo.Column("property_region", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInsuranceClaims = new HashSet<TableInfo.ForeignKey>(1);
        // Points at insurances `id`, whereas insured_items points at `_id`. Swapping the two
        // parent column names would fail this check.
        _foreignKeysInsuranceClaims.add(new TableInfo.ForeignKey("insurances", "CASCADE", "NO ACTION", Arrays.asList("insurance_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesInsuranceClaims = new HashSet<TableInfo.Index>(2);
        // Unique reference_number, the parent key for claim comments and documents.
        _indicesInsuranceClaims.add(new TableInfo.Index("index_insurance_claims_reference_number", true, Arrays.asList("reference_number")));
        _indicesInsuranceClaims.add(new TableInfo.Index("index_insurance_claims_property_id_lot_id_property_region_policy_number_type", false, Arrays.asList("property_id", "lot_id", "property_region", "policy_number", "type")));
        final TableInfo _infoInsuranceClaims = new TableInfo("insurance_claims", _columnsInsuranceClaims, _foreignKeysInsuranceClaims, _indicesInsuranceClaims);
        final TableInfo _existingInsuranceClaims = TableInfo.read(_db, "insurance_claims");
        if (! _infoInsuranceClaims.equals(_existingInsuranceClaims)) {
          return new RoomOpenHelper.ValidationResult(false, "insurance_claims(com.pelnorio.android.mycommunity.data.entity.InsuranceClaim).\n"
                  + " Expected:\n" + _infoInsuranceClaims + "\n"
                  + " Found:\n" + _existingInsuranceClaims);
        }
        // insurance_claim_comments expects 8 columns. Entry order in the map does not matter,
        // because columns are matched by name.
        final HashMap<String, TableInfo.Column> _columnsInsuranceClaimComments = new HashMap<String, TableInfo.Column>(8);
        _columnsInsuranceClaimComments.put("insurance_claim_reference", new TableInfo.Column("insurance_claim_reference", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsuranceClaimComments.put("comment", new TableInfo.Column("comment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsuranceClaimComments.put("creation_date_time", new TableInfo.Column("creation_date_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsuranceClaimComments.put("parent_state", new TableInfo.Column("parent_state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsuranceClaimComments.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsuranceClaimComments.put("is_dirty", new TableInfo.Column("is_dirty", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsuranceClaimComments.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsuranceClaimComments.put("actor_type", new TableInfo.Column("actor_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInsuranceClaimComments = new HashSet<TableInfo.ForeignKey>(1);
        // Text-to-text link from insurance_claim_reference to the claim's reference_number, with
        // cascade on delete.
        _foreignKeysInsuranceClaimComments.add(new TableInfo.ForeignKey("insurance_claims", "CASCADE", "NO ACTION", Arrays.asList("insurance_claim_reference"), Arrays.asList("reference_number")));
        final HashSet<TableInfo.Index> _indicesInsuranceClaimComments = new HashSet<TableInfo.Index>(1);
        _indicesInsuranceClaimComments.add(new TableInfo.Index("index_insurance_claim_comments_insurance_claim_reference", false, Arrays.asList("insurance_claim_reference")));
        final TableInfo _infoInsuranceClaimComments = new TableInfo("insurance_claim_comments", _columnsInsuranceClaimComments, _foreignKeysInsuranceClaimComments, _indicesInsuranceClaimComments);
        final TableInfo _existingInsuranceClaimComments = TableInfo.read(_db, "insurance_claim_comments");
        if (! _infoInsuranceClaimComments.equals(_existingInsuranceClaimComments)) {
          return new RoomOpenHelper.ValidationResult(false, "insurance_claim_comments(com.pelnorio.android.mycommunity.data.entity.InsuranceClaimComment).\n"
                  + " Expected:\n" + _infoInsuranceClaimComments + "\n"
                  + " Found:\n" + _existingInsuranceClaimComments);
        }
        // insurance_claim_documents expects 10 columns.
        final HashMap<String, TableInfo.Column> _columnsInsuranceClaimDocuments = new HashMap<String, TableInfo.Column>(10);
        _columnsInsuranceClaimDocuments.put("insurance_claim_reference", new TableInfo.Column("insurance_claim_reference", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsuranceClaimDocuments.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsuranceClaimDocuments.put("file_name", new TableInfo.Column("file_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsuranceClaimDocuments.put("file_extension", new TableInfo.Column("file_extension", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsuranceClaimDocuments.put("creation_date", new TableInfo.Column("creation_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsuranceClaimDocuments.put("download_uri", new TableInfo.Column("download_uri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsuranceClaimDocuments.put("is_downloaded", new TableInfo.Column("is_downloaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsuranceClaimDocuments.put("local_uri", new TableInfo.Column("local_uri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsuranceClaimDocuments.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsuranceClaimDocuments.put("is_dirty", new TableInfo.Column("is_dirty", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInsuranceClaimDocuments = new HashSet<TableInfo.ForeignKey>(1);
        // Same parent, columns and actions as the claim comments foreign key.
        _foreignKeysInsuranceClaimDocuments.add(new TableInfo.ForeignKey("insurance_claims", "CASCADE", "NO ACTION", Arrays.asList("insurance_claim_reference"), Arrays.asList("reference_number")));
        final HashSet<TableInfo.Index> _indicesInsuranceClaimDocuments = new HashSet<TableInfo.Index>(1);
        _indicesInsuranceClaimDocuments.add(new TableInfo.Index("index_insurance_claim_documents_insurance_claim_reference", false, Arrays.asList("insurance_claim_reference")));
        final TableInfo _infoInsuranceClaimDocuments = new TableInfo("insurance_claim_documents", _columnsInsuranceClaimDocuments, _foreignKeysInsuranceClaimDocuments, _indicesInsuranceClaimDocuments);
        final TableInfo _existingInsuranceClaimDocuments = TableInfo.read(_db, "insurance_claim_documents");
        if (! _infoInsuranceClaimDocuments.equals(_existingInsuranceClaimDocuments)) {
          return new RoomOpenHelper.ValidationResult(false, "insurance_claim_documents(com.pelnorio.android.mycommunity.data.entity.InsuranceClaimDocument).\n"
                  + " Expected:\n" + _infoInsuranceClaimDocuments + "\n"
                  + " Found:\n" + _existingInsuranceClaimDocuments);
        }
        // billing_balances expects 9 columns, six of them from the two flattened money groups.
        final HashMap<String, TableInfo.Column> _columnsBillingBalances = new HashMap<String, TableInfo.Column>(9);
        _columnsBillingBalances.put("user", new TableInfo.Column("user", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillingBalances.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillingBalances.put("is_dirty", new TableInfo.Column("is_dirty", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillingBalances.put("current_balance_currency_code", new TableInfo.Column("current_balance_currency_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillingBalances.put("current_balance_currency_symbol", new TableInfo.Column("current_balance_currency_symbol", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillingBalances.put("current_balance_amount", new TableInfo.Column("current_balance_amount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillingBalances.put("available_credit_currency_code", new TableInfo.Column("available_credit_currency_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillingBalances.put("available_credit_currency_symbol", new TableInfo.Column("available_credit_currency_symbol", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillingBalances.put("available_credit_amount", new TableInfo.Column("available_credit_amount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBillingBalances = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBillingBalances = new HashSet<TableInfo.Index>(1);
        // The unique user index keeps one balance row per user.
        _indicesBillingBalances.add(new TableInfo.Index("index_billing_balances_user", true, Arrays.asList("user")));
        final TableInfo _infoBillingBalances = new TableInfo("billing_balances", _columnsBillingBalances, _foreignKeysBillingBalances, _indicesBillingBalances);
        final TableInfo _existingBillingBalances = TableInfo.read(_db, "billing_balances");
        if (! _infoBillingBalances.equals(_existingBillingBalances)) {
          return new RoomOpenHelper.ValidationResult(false, "billing_balances(com.pelnorio.android.mycommunity.data.entity.BillingBalance).\n"
                  + " Expected:\n" + _infoBillingBalances + "\n"
                  + " Found:\n" + _existingBillingBalances);
        }
        // billing_events expects 24 columns, eleven of them flattened from its four groups.
        final HashMap<String, TableInfo.Column> _columnsBillingEvents = new HashMap<String, TableInfo.Column>(24);
        _columnsBillingEvents.put("reference", new TableInfo.Column("reference", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillingEvents.put("creation_time", new TableInfo.Column("creation_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillingEvents.put("effective_start_date", new TableInfo.Column("effective_start_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillingEvents.put("effective_end_date", new TableInfo.Column("effective_end_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillingEvents.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillingEvents.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillingEvents.put("sales_tax_percentage", new TableInfo.Column("sales_tax_percentage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillingEvents.put("is_paid_by_package_holder", new TableInfo.Column("is_paid_by_package_holder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillingEvents.put("is_subscription_active", new TableInfo.Column("is_subscription_active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillingEvents.put("is_cancelled_before_active", new TableInfo.Column("is_cancelled_before_active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillingEvents.put("user", new TableInfo.Column("user", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillingEvents.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillingEvents.put("is_dirty", new TableInfo.Column("is_dirty", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillingEvents.put("amount_currency_code", new TableInfo.Column("amount_currency_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillingEvents.put("amount_currency_symbol", new TableInfo.Column("amount_currency_symbol", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillingEvents.put("amount_amount", new TableInfo.Column("amount_amount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillingEvents.put("amount_remaining_currency_code", new TableInfo.Column("amount_remaining_currency_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillingEvents.put("amount_remaining_currency_symbol", new TableInfo.Column("amount_remaining_currency_symbol", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillingEvents.put("amount_remaining_amount", new TableInfo.Column("amount_remaining_amount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillingEvents.put("sales_taxcurrency_code", new TableInfo.Column("sales_taxcurrency_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillingEvents.put("sales_taxcurrency_symbol", new TableInfo.Column("sales_taxcurrency_symbol", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillingEvents.put("sales_taxamount", new TableInfo.Column("sales_taxamount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillingEvents.put("package_referencereference_number", new TableInfo.Column("package_referencereference_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillingEvents.put("package_referenceurl", new TableInfo.Column("package_referenceurl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Billing events have no foreign keys.
        final HashSet<TableInfo.ForeignKey> _foreignKeysBillingEvents = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBillingEvents = new HashSet<TableInfo.Index>(2);
        // Unique reference here, with the user and remaining-amount index added next as
        // non-unique.
        _indicesBillingEvents.add(new TableInfo.Index("index_billing_events_reference", true, Arrays.asList("reference")));
        _indicesBillingEvents.add(new TableInfo.Index("index_billing_events_user_amount_remaining_amount", false, Arrays.asList("user", "amount_remaining_amount")));
        final TableInfo _infoBillingEvents = new TableInfo("billing_events", _columnsBillingEvents, _foreignKeysBillingEvents, _indicesBillingEvents);
        final TableInfo _existingBillingEvents = TableInfo.read(_db, "billing_events");
        if (! _infoBillingEvents.equals(_existingBillingEvents)) {
          return new RoomOpenHelper.ValidationResult(false, "billing_events(com.pelnorio.android.mycommunity.data.entity.BillingEvent).\n"
                  + " Expected:\n" + _infoBillingEvents + "\n"
                  + " Found:\n" + _existingBillingEvents);
        }
        // credit_cards expects 9 columns.
        final HashMap<String, TableInfo.Column> _columnsCreditCards = new HashMap<String, TableInfo.Column>(9);
        _columnsCreditCards.put("holder", new TableInfo.Column("holder", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // expiry_month and expiry_year are the only NOT NULL columns here besides `_id` and
        // is_dirty.
        _columnsCreditCards.put("expiry_month", new TableInfo.Column("expiry_month", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreditCards.put("expiry_year", new TableInfo.Column("expiry_year", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreditCards.put("credit_card_number", new TableInfo.Column("credit_card_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreditCards.put("security_code", new TableInfo.Column("security_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreditCards.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreditCards.put("user", new TableInfo.Column("user", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreditCards.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreditCards.put("is_dirty", new TableInfo.Column("is_dirty", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCreditCards = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCreditCards = new HashSet<TableInfo.Index>(1);
        _indicesCreditCards.add(new TableInfo.Index("index_credit_cards_user", true, Arrays.asList("user")));
        final TableInfo _infoCreditCards = new TableInfo("credit_cards", _columnsCreditCards, _foreignKeysCreditCards, _indicesCreditCards);
        final TableInfo _existingCreditCards = TableInfo.read(_db, "credit_cards");
        if (! _infoCreditCards.equals(_existingCreditCards)) {
          return new RoomOpenHelper.ValidationResult(false, "credit_cards(com.pelnorio.android.mycommunity.data.entity.CreditCard).\n"
                  + " Expected:\n" + _infoCreditCards + "\n"
                  + " Found:\n" + _existingCreditCards);
        }
        // countries expects 4 columns.
        final HashMap<String, TableInfo.Column> _columnsCountries = new HashMap<String, TableInfo.Column>(4);
        _columnsCountries.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountries.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountries.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountries.put("is_dirty", new TableInfo.Column("is_dirty", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCountries = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCountries = new HashSet<TableInfo.Index>(1);
        // The unique code index is required for the billing_addresses foreign key to be valid.
        _indicesCountries.add(new TableInfo.Index("index_countries_code", true, Arrays.asList("code")));
        final TableInfo _infoCountries = new TableInfo("countries", _columnsCountries, _foreignKeysCountries, _indicesCountries);
        final TableInfo _existingCountries = TableInfo.read(_db, "countries");
        if (! _infoCountries.equals(_existingCountries)) {
          return new RoomOpenHelper.ValidationResult(false, "countries(com.pelnorio.android.mycommunity.data.entity.Country).\n"
                  + " Expected:\n" + _infoCountries + "\n"
                  + " Found:\n" + _existingCountries);
        }
        // booking_details expects 12 columns.
        final HashMap<String, TableInfo.Column> _columnsBookingDetails = new HashMap<String, TableInfo.Column>(12);
        _columnsBookingDetails.put("booking_id", new TableInfo.Column("booking_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("person_first_name", new TableInfo.Column("person_first_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("person_last_name", new TableInfo.Column("person_last_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("check_in_at", new TableInfo.Column("check_in_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("check_out_at", new TableInfo.Column("check_out_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("property_external_id", new TableInfo.Column("property_external_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("room_name", new TableInfo.Column("room_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("comments", new TableInfo.Column("comments", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("property_ref_id", new TableInfo.Column("property_ref_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("is_dirty", new TableInfo.Column("is_dirty", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookingDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBookingDetails = new HashSet<TableInfo.Index>(1);
        _indicesBookingDetails.add(new TableInfo.Index("index_booking_details_booking_id", true, Arrays.asList("booking_id")));
        final TableInfo _infoBookingDetails = new TableInfo("booking_details", _columnsBookingDetails, _foreignKeysBookingDetails, _indicesBookingDetails);
        final TableInfo _existingBookingDetails = TableInfo.read(_db, "booking_details");
        if (! _infoBookingDetails.equals(_existingBookingDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "booking_details(com.pelnorio.android.mycommunity.data.entity.BookingDetails).\n"
                  + " Expected:\n" + _infoBookingDetails + "\n"
                  + " Found:\n" + _existingBookingDetails);
        }
        // billing_addresses expects 11 columns.
        final HashMap<String, TableInfo.Column> _columnsBillingAddresses = new HashMap<String, TableInfo.Column>(11);
        _columnsBillingAddresses.put("line_1", new TableInfo.Column("line_1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillingAddresses.put("line_2", new TableInfo.Column("line_2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillingAddresses.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillingAddresses.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillingAddresses.put("postcode", new TableInfo.Column("postcode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillingAddresses.put("country_code", new TableInfo.Column("country_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillingAddresses.put("building_name", new TableInfo.Column("building_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillingAddresses.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillingAddresses.put("user", new TableInfo.Column("user", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillingAddresses.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillingAddresses.put("is_dirty", new TableInfo.Column("is_dirty", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBillingAddresses = new HashSet<TableInfo.ForeignKey>(1);
        // country_code points at countries.code, with cascade on delete.
        _foreignKeysBillingAddresses.add(new TableInfo.ForeignKey("countries", "CASCADE", "NO ACTION", Arrays.asList("country_code"), Arrays.asList("code")));
        final HashSet<TableInfo.Index> _indicesBillingAddresses = new HashSet<TableInfo.Index>(2);
        _indicesBillingAddresses.add(new TableInfo.Index("index_billing_addresses_user", true, Arrays.asList("user")));
        _indicesBillingAddresses.add(new TableInfo.Index("index_billing_addresses_country_code", false, Arrays.asList("country_code")));
        final TableInfo _infoBillingAddresses = new TableInfo("billing_addresses", _columnsBillingAddresses, _foreignKeysBillingAddresses, _indicesBillingAddresses);
        final TableInfo _existingBillingAddresses = TableInfo.read(_db, "billing_addresses");
        if (! _infoBillingAddresses.equals(_existingBillingAddresses)) {
          return new RoomOpenHelper.ValidationResult(false, "billing_addresses(com.pelnorio.android.mycommunity.data.entity.BillingAddress).\n"
                  + " Expected:\n" + _infoBillingAddresses + "\n"
                  + " Found:\n" + _existingBillingAddresses);
        }
        // statements expects 12 columns, three of them from the flattened total amount group.
        final HashMap<String, TableInfo.Column> _columnsStatements = new HashMap<String, TableInfo.Column>(12);
        _columnsStatements.put("reference", new TableInfo.Column("reference", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatements.put("issue_date", new TableInfo.Column("issue_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatements.put("due_date", new TableInfo.Column("due_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatements.put("interval_start", new TableInfo.Column("interval_start", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatements.put("interval_end", new TableInfo.Column("interval_end", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatements.put("email_id", new TableInfo.Column("email_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatements.put("user", new TableInfo.Column("user", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatements.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatements.put("is_dirty", new TableInfo.Column("is_dirty", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatements.put("total_amount_remaining_currency_code", new TableInfo.Column("total_amount_remaining_currency_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatements.put("total_amount_remaining_currency_symbol", new TableInfo.Column("total_amount_remaining_currency_symbol", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatements.put("total_amount_remaining_amount", new TableInfo.Column("total_amount_remaining_amount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStatements = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStatements = new HashSet<TableInfo.Index>(2);
        _indicesStatements.add(new TableInfo.Index("index_statements_reference", true, Arrays.asList("reference")));
        _indicesStatements.add(new TableInfo.Index("index_statements_user", false, Arrays.asList("user")));
        final TableInfo _infoStatements = new TableInfo("statements", _columnsStatements, _foreignKeysStatements, _indicesStatements);
        final TableInfo _existingStatements = TableInfo.read(_db, "statements");
        if (! _infoStatements.equals(_existingStatements)) {
          return new RoomOpenHelper.ValidationResult(false, "statements(com.pelnorio.android.mycommunity.data.entity.Statement).\n"
                  + " Expected:\n" + _infoStatements + "\n"
                  + " Found:\n" + _existingStatements);
        }
        // documents expects 15 columns.
        final HashMap<String, TableInfo.Column> _columnsDocuments = new HashMap<String, TableInfo.Column>(15);
        _columnsDocuments.put("file_type", new TableInfo.Column("file_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocuments.put("document_url", new TableInfo.Column("document_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocuments.put("file_name", new TableInfo.Column("file_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocuments.put("file_description", new TableInfo.Column("file_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocuments.put("date_created", new TableInfo.Column("date_created", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocuments.put("created_by", new TableInfo.Column("created_by", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocuments.put("bucket", new TableInfo.Column("bucket", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocuments.put("user_role", new TableInfo.Column("user_role", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocuments.put("is_downloaded", new TableInfo.Column("is_downloaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocuments.put("local_uri", new TableInfo.Column("local_uri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocuments.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocuments.put("is_dirty", new TableInfo.Column("is_dirty", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocuments.put("property_id", new TableInfo.Column("property_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocuments.put("lot_id", new TableInfo.Column("lot_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocuments.put("property_region", new TableInfo.Column("property_region", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDocuments = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDocuments = new HashSet<TableInfo.Index>(1);
        // This index's column list must keep this exact six-column order.
        _indicesDocuments.add(new TableInfo.Index("index_documents_property_id_lot_id_property_region_user_role_file_name_file_description", false, Arrays.asList("property_id", "lot_id", "property_region", "user_role", "file_name", "file_description")));
        final TableInfo _infoDocuments = new TableInfo("documents", _columnsDocuments, _foreignKeysDocuments, _indicesDocuments);
        final TableInfo _existingDocuments = TableInfo.read(_db, "documents");
        if (! _infoDocuments.equals(_existingDocuments)) {
          return new RoomOpenHelper.ValidationResult(false, "documents(com.pelnorio.android.mycommunity.data.entity.Document).\n"
                  + " Expected:\n" + _infoDocuments + "\n"
                  + " Found:\n" + _existingDocuments);
        }
        // requests expects 22 columns, including the six author_* columns.
        final HashMap<String, TableInfo.Column> _columnsRequests = new HashMap<String, TableInfo.Column>(22);
        _columnsRequests.put("remote_id", new TableInfo.Column("remote_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequests.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequests.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequests.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequests.put("created_date", new TableInfo.Column("created_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequests.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequests.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequests.put("comment_count", new TableInfo.Column("comment_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequests.put("unit_number", new TableInfo.Column("unit_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequests.put("attachment_count", new TableInfo.Column("attachment_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequests.put("user", new TableInfo.Column("user", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequests.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequests.put("is_dirty", new TableInfo.Column("is_dirty", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequests.put("author_first_name", new TableInfo.Column("author_first_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequests.put("author_last_name", new TableInfo.Column("author_last_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequests.put("author_small_picture_url", new TableInfo.Column("author_small_picture_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequests.put("author_big_picture_url", new TableInfo.Column("author_big_picture_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequests.put("author_roles", new TableInfo.Column("author_roles", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequests.put("author_id", new TableInfo.Column("author_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequests.put("property_id", new TableInfo.Column("property_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequests.put("lot_id", new TableInfo.Column("lot_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequests.put("property_region", new TableInfo.Column("property_region", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRequests = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRequests = new HashSet<TableInfo.Index>(2);
        // The unique four-column index is the parent key that comments and attachments reference.
        _indicesRequests.add(new TableInfo.Index("index_requests_property_id_lot_id_property_region_remote_id", true, Arrays.asList("property_id", "lot_id", "property_region", "remote_id")));
        _indicesRequests.add(new TableInfo.Index("index_requests_property_id_lot_id_property_region_user_status_type", false, Arrays.asList("property_id", "lot_id", "property_region", "user", "status", "type")));
        final TableInfo _infoRequests = new TableInfo("requests", _columnsRequests, _foreignKeysRequests, _indicesRequests);
        final TableInfo _existingRequests = TableInfo.read(_db, "requests");
        if (! _infoRequests.equals(_existingRequests)) {
          return new RoomOpenHelper.ValidationResult(false, "requests(com.pelnorio.android.mycommunity.data.entity.Request).\n"
                  + " Expected:\n" + _infoRequests + "\n"
                  + " Found:\n" + _existingRequests);
        }
        // request_types expects 4 columns.
        final HashMap<String, TableInfo.Column> _columnsRequestTypes = new HashMap<String, TableInfo.Column>(4);
        _columnsRequestTypes.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequestTypes.put("has_location", new TableInfo.Column("has_location", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequestTypes.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequestTypes.put("is_dirty", new TableInfo.Column("is_dirty", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRequestTypes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRequestTypes = new HashSet<TableInfo.Index>(1);
        _indicesRequestTypes.add(new TableInfo.Index("index_request_types_name", true, Arrays.asList("name")));
        final TableInfo _infoRequestTypes = new TableInfo("request_types", _columnsRequestTypes, _foreignKeysRequestTypes, _indicesRequestTypes);
        final TableInfo _existingRequestTypes = TableInfo.read(_db, "request_types");
        if (! _infoRequestTypes.equals(_existingRequestTypes)) {
          return new RoomOpenHelper.ValidationResult(false, "request_types(com.pelnorio.android.mycommunity.data.entity.RequestType).\n"
                  + " Expected:\n" + _infoRequestTypes + "\n"
                  + " Found:\n" + _existingRequestTypes);
        }
        // request_sub_types expects 5 columns.
        final HashMap<String, TableInfo.Column> _columnsRequestSubTypes = new HashMap<String, TableInfo.Column>(5);
        _columnsRequestSubTypes.put("remote_id", new TableInfo.Column("remote_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequestSubTypes.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequestSubTypes.put("type_id", new TableInfo.Column("type_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequestSubTypes.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequestSubTypes.put("is_dirty", new TableInfo.Column("is_dirty", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRequestSubTypes = new HashSet<TableInfo.ForeignKey>(1);
        // type_id points at request_types `_id`, with cascade on delete.
        _foreignKeysRequestSubTypes.add(new TableInfo.ForeignKey("request_types", "CASCADE", "NO ACTION", Arrays.asList("type_id"), Arrays.asList("_id")));
        final HashSet<TableInfo.Index> _indicesRequestSubTypes = new HashSet<TableInfo.Index>(2);
        _indicesRequestSubTypes.add(new TableInfo.Index("index_request_sub_types_remote_id", true, Arrays.asList("remote_id")));
        _indicesRequestSubTypes.add(new TableInfo.Index("index_request_sub_types_type_id", false, Arrays.asList("type_id")));
        final TableInfo _infoRequestSubTypes = new TableInfo("request_sub_types", _columnsRequestSubTypes, _foreignKeysRequestSubTypes, _indicesRequestSubTypes);
        final TableInfo _existingRequestSubTypes = TableInfo.read(_db, "request_sub_types");
        if (! _infoRequestSubTypes.equals(_existingRequestSubTypes)) {
          return new RoomOpenHelper.ValidationResult(false, "request_sub_types(com.pelnorio.android.mycommunity.data.entity.RequestSubType).\n"
                  + " Expected:\n" + _infoRequestSubTypes + "\n"
                  + " Found:\n" + _existingRequestSubTypes);
        }
        // request_locations expects 4 columns.
        final HashMap<String, TableInfo.Column> _columnsRequestLocations = new HashMap<String, TableInfo.Column>(4);
        _columnsRequestLocations.put("remote_id", new TableInfo.Column("remote_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequestLocations.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequestLocations.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequestLocations.put("is_dirty", new TableInfo.Column("is_dirty", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRequestLocations = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRequestLocations = new HashSet<TableInfo.Index>(1);
        _indicesRequestLocations.add(new TableInfo.Index("index_request_locations_remote_id", true, Arrays.asList("remote_id")));
        final TableInfo _infoRequestLocations = new TableInfo("request_locations", _columnsRequestLocations, _foreignKeysRequestLocations, _indicesRequestLocations);
        final TableInfo _existingRequestLocations = TableInfo.read(_db, "request_locations");
        if (! _infoRequestLocations.equals(_existingRequestLocations)) {
          return new RoomOpenHelper.ValidationResult(false, "request_locations(com.pelnorio.android.mycommunity.data.entity.RequestLocation).\n"
                  + " Expected:\n" + _infoRequestLocations + "\n"
                  + " Found:\n" + _existingRequestLocations);
        }
        // request_comments expects 15 columns.
        final HashMap<String, TableInfo.Column> _columnsRequestComments = new HashMap<String, TableInfo.Column>(15);
        _columnsRequestComments.put("remote_id", new TableInfo.Column("remote_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequestComments.put("posted_date", new TableInfo.Column("posted_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequestComments.put("comment", new TableInfo.Column("comment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequestComments.put("parent_request_id", new TableInfo.Column("parent_request_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequestComments.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequestComments.put("is_dirty", new TableInfo.Column("is_dirty", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequestComments.put("author_first_name", new TableInfo.Column("author_first_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequestComments.put("author_last_name", new TableInfo.Column("author_last_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequestComments.put("author_small_picture_url", new TableInfo.Column("author_small_picture_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequestComments.put("author_big_picture_url", new TableInfo.Column("author_big_picture_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequestComments.put("author_roles", new TableInfo.Column("author_roles", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequestComments.put("author_id", new TableInfo.Column("author_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequestComments.put("property_id", new TableInfo.Column("property_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequestComments.put("lot_id", new TableInfo.Column("lot_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequestComments.put("property_region", new TableInfo.Column("property_region", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRequestComments = new HashSet<TableInfo.ForeignKey>(1);
        // The four child columns map position by position onto the four parent columns. Both lists
        // must keep the same order as in the CREATE statement.
        _foreignKeysRequestComments.add(new TableInfo.ForeignKey("requests", "CASCADE", "NO ACTION", Arrays.asList("property_id", "lot_id", "property_region", "parent_request_id"), Arrays.asList("property_id", "lot_id", "property_region", "remote_id")));
        final HashSet<TableInfo.Index> _indicesRequestComments = new HashSet<TableInfo.Index>(2);
        _indicesRequestComments.add(new TableInfo.Index("index_request_comments_property_id_lot_id_property_region_parent_request_id_remote_id", true, Arrays.asList("property_id", "lot_id", "property_region", "parent_request_id", "remote_id")));
        _indicesRequestComments.add(new TableInfo.Index("index_request_comments_property_id_lot_id_property_region_parent_request_id", false, Arrays.asList("property_id", "lot_id", "property_region", "parent_request_id")));
        final TableInfo _infoRequestComments = new TableInfo("request_comments", _columnsRequestComments, _foreignKeysRequestComments, _indicesRequestComments);
        final TableInfo _existingRequestComments = TableInfo.read(_db, "request_comments");
        if (! _infoRequestComments.equals(_existingRequestComments)) {
          return new RoomOpenHelper.ValidationResult(false, "request_comments(com.pelnorio.android.mycommunity.data.entity.RequestComment).\n"
                  + " Expected:\n" + _infoRequestComments + "\n"
                  + " Found:\n" + _existingRequestComments);
        }
        // request_attachments expects 13 columns.
        final HashMap<String, TableInfo.Column> _columnsRequestAttachments = new HashMap<String, TableInfo.Column>(13);
        _columnsRequestAttachments.put("parent_request_id", new TableInfo.Column("parent_request_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequestAttachments.put("remote_id", new TableInfo.Column("remote_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequestAttachments.put("file_name", new TableInfo.Column("file_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequestAttachments.put("file_type", new TableInfo.Column("file_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequestAttachments.put("is_cover_image", new TableInfo.Column("is_cover_image", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequestAttachments.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequestAttachments.put("is_downloaded", new TableInfo.Column("is_downloaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequestAttachments.put("local_uri", new TableInfo.Column("local_uri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequestAttachments.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequestAttachments.put("is_dirty", new TableInfo.Column("is_dirty", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequestAttachments.put("property_id", new TableInfo.Column("property_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequestAttachments.put("lot_id", new TableInfo.Column("lot_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequestAttachments.put("property_region", new TableInfo.Column("property_region", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRequestAttachments = new HashSet<TableInfo.ForeignKey>(1);
        // Same composite link and cascade as request_comments.
        _foreignKeysRequestAttachments.add(new TableInfo.ForeignKey("requests", "CASCADE", "NO ACTION", Arrays.asList("property_id", "lot_id", "property_region", "parent_request_id"), Arrays.asList("property_id", "lot_id", "property_region", "remote_id")));
        final HashSet<TableInfo.Index> _indicesRequestAttachments = new HashSet<TableInfo.Index>(2);
        _indicesRequestAttachments.add(new TableInfo.Index("index_request_attachments_property_id_lot_id_property_region_parent_request_id", false, Arrays.asList("property_id", "lot_id", "property_region", "parent_request_id")));
        _indicesRequestAttachments.add(new TableInfo.Index("index_request_attachments_property_id_lot_id_property_region_parent_request_id_remote_id", true, Arrays.asList("property_id", "lot_id", "property_region", "parent_request_id", "remote_id")));
        final TableInfo _infoRequestAttachments = new TableInfo("request_attachments", _columnsRequestAttachments, _foreignKeysRequestAttachments, _indicesRequestAttachments);
        final TableInfo _existingRequestAttachments = TableInfo.read(_db, "request_attachments");
        if (! _infoRequestAttachments.equals(_existingRequestAttachments)) {
          return new RoomOpenHelper.ValidationResult(false, "request_attachments(com.pelnorio.android.mycommunity.data.entity.RequestAttachment).\n"
                  + " Expected:\n" + _infoRequestAttachments + "\n"
                  + " Found:\n" + _existingRequestAttachments);
        }
        // messages expects 20 columns.
        final HashMap<String, TableInfo.Column> _columnsMessages = new HashMap<String, TableInfo.Column>(20);
        _columnsMessages.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("comment_count", new TableInfo.Column("comment_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("attachment_count", new TableInfo.Column("attachment_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("is_show_on_dashboard", new TableInfo.Column("is_show_on_dashboard", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("is_show_on_committee_wall", new TableInfo.Column("is_show_on_committee_wall", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("remote_id", new TableInfo.Column("remote_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("posted_timestamp", new TableInfo.Column("posted_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("is_dirty", new TableInfo.Column("is_dirty", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("property_id", new TableInfo.Column("property_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("lot_id", new TableInfo.Column("lot_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("property_region", new TableInfo.Column("property_region", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("author_first_name", new TableInfo.Column("author_first_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("author_last_name", new TableInfo.Column("author_last_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("author_small_picture_url", new TableInfo.Column("author_small_picture_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("author_big_picture_url", new TableInfo.Column("author_big_picture_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("author_roles", new TableInfo.Column("author_roles", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("author_id", new TableInfo.Column("author_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessages = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMessages = new HashSet<TableInfo.Index>(1);
        // The six-column unique key. The set holds indexes by value, so where it sits among the
        // indexes is irrelevant.
        _indicesMessages.add(new TableInfo.Index("index_messages_remote_id_type_is_show_on_dashboard_property_id_lot_id_property_region", true, Arrays.asList("remote_id", "type", "is_show_on_dashboard", "property_id", "lot_id", "property_region")));
        final TableInfo _infoMessages = new TableInfo("messages", _columnsMessages, _foreignKeysMessages, _indicesMessages);
        final TableInfo _existingMessages = TableInfo.read(_db, "messages");
        if (! _infoMessages.equals(_existingMessages)) {
          return new RoomOpenHelper.ValidationResult(false, "messages(com.pelnorio.android.mycommunity.data.entity.Message).\n"
                  + " Expected:\n" + _infoMessages + "\n"
                  + " Found:\n" + _existingMessages);
        }
        // events expects 24 columns.
        final HashMap<String, TableInfo.Column> _columnsEvents = new HashMap<String, TableInfo.Column>(24);
        _columnsEvents.put("start_date", new TableInfo.Column("start_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("end_date", new TableInfo.Column("end_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("venue", new TableInfo.Column("venue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("cover_url", new TableInfo.Column("cover_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("comment_count", new TableInfo.Column("comment_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("attachment_count", new TableInfo.Column("attachment_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("is_show_on_dashboard", new TableInfo.Column("is_show_on_dashboard", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("is_show_on_committee_wall", new TableInfo.Column("is_show_on_committee_wall", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("remote_id", new TableInfo.Column("remote_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("posted_timestamp", new TableInfo.Column("posted_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("is_dirty", new TableInfo.Column("is_dirty", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("property_id", new TableInfo.Column("property_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("lot_id", new TableInfo.Column("lot_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("property_region", new TableInfo.Column("property_region", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("author_first_name", new TableInfo.Column("author_first_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("author_last_name", new TableInfo.Column("author_last_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("author_small_picture_url", new TableInfo.Column("author_small_picture_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("author_big_picture_url", new TableInfo.Column("author_big_picture_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("author_roles", new TableInfo.Column("author_roles", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("author_id", new TableInfo.Column("author_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEvents = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEvents = new HashSet<TableInfo.Index>(1);
        _indicesEvents.add(new TableInfo.Index("index_events_remote_id_type_is_show_on_dashboard_property_id_lot_id_property_region", true, Arrays.asList("remote_id", "type", "is_show_on_dashboard", "property_id", "lot_id", "property_region")));
        final TableInfo _infoEvents = new TableInfo("events", _columnsEvents, _foreignKeysEvents, _indicesEvents);
        final TableInfo _existingEvents = TableInfo.read(_db, "events");
        if (! _infoEvents.equals(_existingEvents)) {
          return new RoomOpenHelper.ValidationResult(false, "events(com.pelnorio.android.mycommunity.data.entity.Event).\n"
                  + " Expected:\n" + _infoEvents + "\n"
                  + " Found:\n" + _existingEvents);
        }
        // post_comments expects 17 columns.
        final HashMap<String, TableInfo.Column> _columnsPostComments = new HashMap<String, TableInfo.Column>(17);
        _columnsPostComments.put("comment", new TableInfo.Column("comment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostComments.put("parent_post_id", new TableInfo.Column("parent_post_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostComments.put("parent_post_type", new TableInfo.Column("parent_post_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostComments.put("is_parent_shown_on_dashboard", new TableInfo.Column("is_parent_shown_on_dashboard", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostComments.put("remote_id", new TableInfo.Column("remote_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostComments.put("posted_timestamp", new TableInfo.Column("posted_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostComments.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostComments.put("is_dirty", new TableInfo.Column("is_dirty", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostComments.put("property_id", new TableInfo.Column("property_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostComments.put("lot_id", new TableInfo.Column("lot_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostComments.put("property_region", new TableInfo.Column("property_region", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostComments.put("author_first_name", new TableInfo.Column("author_first_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostComments.put("author_last_name", new TableInfo.Column("author_last_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostComments.put("author_small_picture_url", new TableInfo.Column("author_small_picture_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostComments.put("author_big_picture_url", new TableInfo.Column("author_big_picture_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostComments.put("author_roles", new TableInfo.Column("author_roles", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostComments.put("author_id", new TableInfo.Column("author_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign key, because the parent link is by value only.
        final HashSet<TableInfo.ForeignKey> _foreignKeysPostComments = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPostComments = new HashSet<TableInfo.Index>(1);
        _indicesPostComments.add(new TableInfo.Index("index_post_comments_property_id_lot_id_property_region_parent_post_id_parent_post_type_is_parent_shown_on_dashboard_remote_id", true, Arrays.asList("property_id", "lot_id", "property_region", "parent_post_id", "parent_post_type", "is_parent_shown_on_dashboard", "remote_id")));
        final TableInfo _infoPostComments = new TableInfo("post_comments", _columnsPostComments, _foreignKeysPostComments, _indicesPostComments);
        final TableInfo _existingPostComments = TableInfo.read(_db, "post_comments");
        if (! _infoPostComments.equals(_existingPostComments)) {
          return new RoomOpenHelper.ValidationResult(false, "post_comments(com.pelnorio.android.mycommunity.data.entity.PostComment).\n"
                  + " Expected:\n" + _infoPostComments + "\n"
                  + " Found:\n" + _existingPostComments);
        }
        // post_attachments expects 15 columns.
        final HashMap<String, TableInfo.Column> _columnsPostAttachments = new HashMap<String, TableInfo.Column>(15);
        _columnsPostAttachments.put("parent_post_id", new TableInfo.Column("parent_post_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostAttachments.put("parent_post_type", new TableInfo.Column("parent_post_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostAttachments.put("is_parent_shown_on_dashboard", new TableInfo.Column("is_parent_shown_on_dashboard", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostAttachments.put("remote_id", new TableInfo.Column("remote_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostAttachments.put("file_name", new TableInfo.Column("file_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostAttachments.put("file_type", new TableInfo.Column("file_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostAttachments.put("is_cover_image", new TableInfo.Column("is_cover_image", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostAttachments.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostAttachments.put("is_downloaded", new TableInfo.Column("is_downloaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostAttachments.put("local_uri", new TableInfo.Column("local_uri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostAttachments.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostAttachments.put("is_dirty", new TableInfo.Column("is_dirty", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostAttachments.put("property_id", new TableInfo.Column("property_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostAttachments.put("lot_id", new TableInfo.Column("lot_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostAttachments.put("property_region", new TableInfo.Column("property_region", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPostAttachments = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPostAttachments = new HashSet<TableInfo.Index>(1);
        _indicesPostAttachments.add(new TableInfo.Index("index_post_attachments_property_id_lot_id_property_region_parent_post_id_parent_post_type_is_parent_shown_on_dashboard_remote_id", true, Arrays.asList("property_id", "lot_id", "property_region", "parent_post_id", "parent_post_type", "is_parent_shown_on_dashboard", "remote_id")));
        final TableInfo _infoPostAttachments = new TableInfo("post_attachments", _columnsPostAttachments, _foreignKeysPostAttachments, _indicesPostAttachments);
        final TableInfo _existingPostAttachments = TableInfo.read(_db, "post_attachments");
        if (! _infoPostAttachments.equals(_existingPostAttachments)) {
          return new RoomOpenHelper.ValidationResult(false, "post_attachments(com.pelnorio.android.mycommunity.data.entity.PostAttachment).\n"
                  + " Expected:\n" + _infoPostAttachments + "\n"
                  + " Found:\n" + _existingPostAttachments);
        }
        // property_charges expects 21 columns. Its message names the Charge entity class.
        final HashMap<String, TableInfo.Column> _columnsPropertyCharges = new HashMap<String, TableInfo.Column>(21);
        _columnsPropertyCharges.put("transaction_issue_date", new TableInfo.Column("transaction_issue_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertyCharges.put("transaction_description", new TableInfo.Column("transaction_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertyCharges.put("transaction_running_balance", new TableInfo.Column("transaction_running_balance", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertyCharges.put("invoice_period", new TableInfo.Column("invoice_period", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertyCharges.put("document_url", new TableInfo.Column("document_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertyCharges.put("administrative_fund", new TableInfo.Column("administrative_fund", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertyCharges.put("sinking_fund", new TableInfo.Column("sinking_fund", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertyCharges.put("invoice_due_data", new TableInfo.Column("invoice_due_data", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertyCharges.put("payment_date", new TableInfo.Column("payment_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertyCharges.put("grace_days_number", new TableInfo.Column("grace_days_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertyCharges.put("file_type", new TableInfo.Column("file_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertyCharges.put("file_name", new TableInfo.Column("file_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertyCharges.put("file_description", new TableInfo.Column("file_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertyCharges.put("ordered_date", new TableInfo.Column("ordered_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertyCharges.put("is_downloaded", new TableInfo.Column("is_downloaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertyCharges.put("local_uri", new TableInfo.Column("local_uri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertyCharges.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertyCharges.put("is_dirty", new TableInfo.Column("is_dirty", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertyCharges.put("property_id", new TableInfo.Column("property_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertyCharges.put("lot_id", new TableInfo.Column("lot_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertyCharges.put("property_region", new TableInfo.Column("property_region", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPropertyCharges = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPropertyCharges = new HashSet<TableInfo.Index>(1);
        _indicesPropertyCharges.add(new TableInfo.Index("index_property_charges_property_id_lot_id_property_region", false, Arrays.asList("property_id", "lot_id", "property_region")));
        final TableInfo _infoPropertyCharges = new TableInfo("property_charges", _columnsPropertyCharges, _foreignKeysPropertyCharges, _indicesPropertyCharges);
        final TableInfo _existingPropertyCharges = TableInfo.read(_db, "property_charges");
        if (! _infoPropertyCharges.equals(_existingPropertyCharges)) {
          return new RoomOpenHelper.ValidationResult(false, "property_charges(com.pelnorio.android.mycommunity.data.entity.Charge).\n"
                  + " Expected:\n" + _infoPropertyCharges + "\n"
                  + " Found:\n" + _existingPropertyCharges);
        }
        // basic_unit_details expects 11 columns. The paymentSystem* names keep their camel case
        // here too.
        final HashMap<String, TableInfo.Column> _columnsBasicUnitDetails = new HashMap<String, TableInfo.Column>(11);
        _columnsBasicUnitDetails.put("balance", new TableInfo.Column("balance", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasicUnitDetails.put("position", new TableInfo.Column("position", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasicUnitDetails.put("paymentSystemType", new TableInfo.Column("paymentSystemType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasicUnitDetails.put("paymentSystemMethod", new TableInfo.Column("paymentSystemMethod", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasicUnitDetails.put("paymentSystemBaseUrl", new TableInfo.Column("paymentSystemBaseUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasicUnitDetails.put("currency", new TableInfo.Column("currency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasicUnitDetails.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasicUnitDetails.put("is_dirty", new TableInfo.Column("is_dirty", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasicUnitDetails.put("property_id", new TableInfo.Column("property_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasicUnitDetails.put("lot_id", new TableInfo.Column("lot_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasicUnitDetails.put("property_region", new TableInfo.Column("property_region", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBasicUnitDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBasicUnitDetails = new HashSet<TableInfo.Index>(1);
        _indicesBasicUnitDetails.add(new TableInfo.Index("index_basic_unit_details_property_id_lot_id_property_region", true, Arrays.asList("property_id", "lot_id", "property_region")));
        final TableInfo _infoBasicUnitDetails = new TableInfo("basic_unit_details", _columnsBasicUnitDetails, _foreignKeysBasicUnitDetails, _indicesBasicUnitDetails);
        final TableInfo _existingBasicUnitDetails = TableInfo.read(_db, "basic_unit_details");
        if (! _infoBasicUnitDetails.equals(_existingBasicUnitDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "basic_unit_details(com.pelnorio.android.mycommunity.data.entity.BasicUnitDetails).\n"
                  + " Expected:\n" + _infoBasicUnitDetails + "\n"
                  + " Found:\n" + _existingBasicUnitDetails);
        }
        // user_profiles expects 14 columns.
        final HashMap<String, TableInfo.Column> _columnsUserProfiles = new HashMap<String, TableInfo.Column>(14);
        _columnsUserProfiles.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfiles.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfiles.put("first_name", new TableInfo.Column("first_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfiles.put("last_name", new TableInfo.Column("last_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfiles.put("date_of_birth", new TableInfo.Column("date_of_birth", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfiles.put("home_community_id", new TableInfo.Column("home_community_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfiles.put("avatar_url", new TableInfo.Column("avatar_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfiles.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfiles.put("mobile", new TableInfo.Column("mobile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfiles.put("company_name", new TableInfo.Column("company_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfiles.put("job_title", new TableInfo.Column("job_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfiles.put("user_name", new TableInfo.Column("user_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfiles.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfiles.put("is_dirty", new TableInfo.Column("is_dirty", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserProfiles = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserProfiles = new HashSet<TableInfo.Index>(1);
        _indicesUserProfiles.add(new TableInfo.Index("index_user_profiles_user_name", true, Arrays.asList("user_name")));
        final TableInfo _infoUserProfiles = new TableInfo("user_profiles", _columnsUserProfiles, _foreignKeysUserProfiles, _indicesUserProfiles);
        final TableInfo _existingUserProfiles = TableInfo.read(_db, "user_profiles");
        if (! _infoUserProfiles.equals(_existingUserProfiles)) {
          return new RoomOpenHelper.ValidationResult(false, "user_profiles(com.pelnorio.android.mycommunity.data.entity.UserProfile).\n"
                  + " Expected:\n" + _infoUserProfiles + "\n"
                  + " Found:\n" + _existingUserProfiles);
        }
        // support_requests expects 10 columns.
        final HashMap<String, TableInfo.Column> _columnsSupportRequests = new HashMap<String, TableInfo.Column>(10);
        _columnsSupportRequests.put("summary", new TableInfo.Column("summary", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSupportRequests.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSupportRequests.put("reference_text", new TableInfo.Column("reference_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSupportRequests.put("creation_date_time", new TableInfo.Column("creation_date_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSupportRequests.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSupportRequests.put("open", new TableInfo.Column("open", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSupportRequests.put("location_text", new TableInfo.Column("location_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSupportRequests.put("user", new TableInfo.Column("user", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSupportRequests.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSupportRequests.put("is_dirty", new TableInfo.Column("is_dirty", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSupportRequests = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSupportRequests = new HashSet<TableInfo.Index>(2);
        _indicesSupportRequests.add(new TableInfo.Index("index_support_requests_reference_text", true, Arrays.asList("reference_text")));
        _indicesSupportRequests.add(new TableInfo.Index("index_support_requests_user", false, Arrays.asList("user")));
        final TableInfo _infoSupportRequests = new TableInfo("support_requests", _columnsSupportRequests, _foreignKeysSupportRequests, _indicesSupportRequests);
        final TableInfo _existingSupportRequests = TableInfo.read(_db, "support_requests");
        if (! _infoSupportRequests.equals(_existingSupportRequests)) {
          return new RoomOpenHelper.ValidationResult(false, "support_requests(com.pelnorio.android.mycommunity.data.entity.SupportRequest).\n"
                  + " Expected:\n" + _infoSupportRequests + "\n"
                  + " Found:\n" + _existingSupportRequests);
        }
        // manager_details expects 14 columns.
        final HashMap<String, TableInfo.Column> _columnsManagerDetails = new HashMap<String, TableInfo.Column>(14);
        _columnsManagerDetails.put("remote_id", new TableInfo.Column("remote_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagerDetails.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagerDetails.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagerDetails.put("www", new TableInfo.Column("www", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagerDetails.put("slogon", new TableInfo.Column("slogon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagerDetails.put("logo", new TableInfo.Column("logo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagerDetails.put("fax", new TableInfo.Column("fax", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagerDetails.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagerDetails.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagerDetails.put("postcode", new TableInfo.Column("postcode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagerDetails.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Here property_id is NOT NULL, unlike in every other property-scoped table.
        _columnsManagerDetails.put("property_id", new TableInfo.Column("property_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagerDetails.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagerDetails.put("is_dirty", new TableInfo.Column("is_dirty", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysManagerDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesManagerDetails = new HashSet<TableInfo.Index>(1);
        _indicesManagerDetails.add(new TableInfo.Index("index_manager_details_property_id", true, Arrays.asList("property_id")));
        final TableInfo _infoManagerDetails = new TableInfo("manager_details", _columnsManagerDetails, _foreignKeysManagerDetails, _indicesManagerDetails);
        final TableInfo _existingManagerDetails = TableInfo.read(_db, "manager_details");
        if (! _infoManagerDetails.equals(_existingManagerDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "manager_details(com.pelnorio.android.mycommunity.data.entity.ManagerDetails).\n"
                  + " Expected:\n" + _infoManagerDetails + "\n"
                  + " Found:\n" + _existingManagerDetails);
        }
        // Reached only when all twenty-nine tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Nothing needs to happen after migrations for this schema.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "03ca482fb3fb6c854b95484b0692379b", "2c3729a8b8a50a2c08c116b3019e0c9a");
    // Builds the low-level helper configuration from the Room configuration's context and name. It
    // attaches the RoomOpenHelper as the callback, so create, upgrade and open events reach the
    // delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the database builder and decides which SQLite implementation backs
    // the helper.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Lists every data table so that writes to any of them can notify observed queries. The
   * shadow-table map is empty, so no table is treated as FTS content. The view map is empty
   * because no views exist. A table added to createAllTables must also be named here for its
   * changes to reach observers.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "meetings","insurances","insured_items","insurance_claims","insurance_claim_comments","insurance_claim_documents","billing_balances","billing_events","credit_cards","countries","booking_details","billing_addresses","statements","documents","requests","request_types","request_sub_types","request_locations","request_comments","request_attachments","messages","events","post_comments","post_attachments","property_charges","basic_unit_details","user_profiles","support_requests","manager_details");
  }

  /**
   * Empties every table in one transaction. Foreign keys are checked only at commit (or switched
   * off where deferring is not supported), so the tables can be emptied in any order.
   */
  @Override
  public void clearAllTables() {
    // Rejects calls on the main thread. The base class throws there unless main-thread queries
    // were allowed in the builder.
    super.assertNotMainThread();
    // Opens the writable connection, or reuses it if already open.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // defer_foreign_keys is used from API level 21 onward; on older levels, enforcement is
    // switched off instead.
    boolean _supportsDeferForeignKeys = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      // All deletes share one transaction, so a failure part way through leaves every table as it
      // was.
      super.beginTransaction();
      // defer_foreign_keys resets at the end of each transaction, so it is set only after the
      // transaction has begun.
      if (_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // Each table gets its own DELETE, even where a cascade from an earlier parent may already
      // have emptied it. That makes the result the same whether enforcement is on or off. For
      // example, insured_items is cleared explicitly after insurances, whether or not the cascade
      // removed its rows.
      _db.execSQL("DELETE FROM `meetings`");
      _db.execSQL("DELETE FROM `insurances`");
      _db.execSQL("DELETE FROM `insured_items`");
      _db.execSQL("DELETE FROM `insurance_claims`");
      _db.execSQL("DELETE FROM `insurance_claim_comments`");
      _db.execSQL("DELETE FROM `insurance_claim_documents`");
      _db.execSQL("DELETE FROM `billing_balances`");
      _db.execSQL("DELETE FROM `billing_events`");
      _db.execSQL("DELETE FROM `credit_cards`");
      _db.execSQL("DELETE FROM `countries`");
      _db.execSQL("DELETE FROM `booking_details`");
      _db.execSQL("DELETE FROM `billing_addresses`");
      _db.execSQL("DELETE FROM `statements`");
      _db.execSQL("DELETE FROM `documents`");
      _db.execSQL("DELETE FROM `requests`");
      _db.execSQL("DELETE FROM `request_types`");
      _db.execSQL("DELETE FROM `request_sub_types`");
      _db.execSQL("DELETE FROM `request_locations`");
      _db.execSQL("DELETE FROM `request_comments`");
      _db.execSQL("DELETE FROM `request_attachments`");
      _db.execSQL("DELETE FROM `messages`");
      _db.execSQL("DELETE FROM `events`");
      _db.execSQL("DELETE FROM `post_comments`");
      _db.execSQL("DELETE FROM `post_attachments`");
      _db.execSQL("DELETE FROM `property_charges`");
      _db.execSQL("DELETE FROM `basic_unit_details`");
      _db.execSQL("DELETE FROM `user_profiles`");
      _db.execSQL("DELETE FROM `support_requests`");
      _db.execSQL("DELETE FROM `manager_details`");
      // Marks success only after the last DELETE. An exception before this point makes
      // endTransaction roll every table back.
      super.setTransactionSuccessful();
    } finally {
      // Ends the transaction in every case, committing only if it was marked successful.
      super.endTransaction();
      // Restores enforcement on old platforms even when a DELETE threw.
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // Runs a full write-ahead-log checkpoint so the deletions reach the main database file. The
      // cursor it returns is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. It is skipped when this call was nested in an
      // outer transaction that is still open.
      if (!_db.inTransaction()) {
        // Rebuilds the database file to give back the space freed by the deletes.
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Returns the single MeetingDao for this database, building it on first use. The unlocked read
   * serves every call after the first. The second null check inside the lock stops two threads
   * that both saw null from building two instances. For example, threads A and B both read null; A
   * takes the lock, builds and stores the DAO; B enters next, finds it set and returns A's
   * instance.
   */
  @Override
  public MeetingDao getMeetingDao() {
    if (meetingDao != null) {
      return meetingDao;
    } else {
      synchronized(this) {
        if(meetingDao == null) {
          // Each DAO is constructed with this database and runs its queries through it.
          meetingDao = new MeetingDao_Impl(this);
        }
        return meetingDao;
      }
    }
  }

  /**
   * Same lazy, double-checked pattern as getMeetingDao, cached in insuranceDao.
   */
  @Override
  public InsuranceDao getInsuranceDao() {
    if (insuranceDao != null) {
      return insuranceDao;
    } else {
      // synchronized(this) uses the same monitor as every other getter here. While one DAO is
      // being built, first calls to the other getters wait briefly.
      synchronized(this) {
        if(insuranceDao == null) {
          insuranceDao = new InsuranceDao_Impl(this);
        }
        return insuranceDao;
      }
    }
  }

  /**
   * Returns the one InsuredItemDao, built on first call with the same locking as the other
   * getters.
   */
  @Override
  public InsuredItemDao getInsuredItemDao() {
    if (insuredItemDao != null) {
      return insuredItemDao;
    } else {
      synchronized(this) {
        if(insuredItemDao == null) {
          insuredItemDao = new InsuredItemDao_Impl(this);
        }
        return insuredItemDao;
      }
    }
  }

  /**
   * Returns the one InsuranceClaimDao. Once set, the field is never rebuilt.
   */
  @Override
  public InsuranceClaimDao getInsuranceClaimDao() {
    if (insuranceClaimDao != null) {
      return insuranceClaimDao;
    } else {
      synchronized(this) {
        if(insuranceClaimDao == null) {
          insuranceClaimDao = new InsuranceClaimDao_Impl(this);
        }
        return insuranceClaimDao;
      }
    }
  }

  /**
   * Returns the one InsuranceClaimCommentDao, built lazily under the instance lock.
   */
  @Override
  public InsuranceClaimCommentDao getInsuranceClaimCommentDao() {
    if (insuranceClaimCommentDao != null) {
      return insuranceClaimCommentDao;
    } else {
      synchronized(this) {
        if(insuranceClaimCommentDao == null) {
          insuranceClaimCommentDao = new InsuranceClaimCommentDao_Impl(this);
        }
        return insuranceClaimCommentDao;
      }
    }
  }

  /**
   * Returns the one InsuranceClaimDocumentDao, built lazily under the instance lock.
   */
  @Override
  public InsuranceClaimDocumentDao getInsuranceClaimDocumentDao() {
    if (insuranceClaimDocumentDao != null) {
      return insuranceClaimDocumentDao;
    } else {
      synchronized(this) {
        if(insuranceClaimDocumentDao == null) {
          insuranceClaimDocumentDao = new InsuranceClaimDocumentDao_Impl(this);
        }
        return insuranceClaimDocumentDao;
      }
    }
  }

  /**
   * Returns the one BillingBalanceDao. The fast path skips the lock once the field is set.
   */
  @Override
  public BillingBalanceDao getBillingBalanceDao() {
    if (billingBalanceDao != null) {
      return billingBalanceDao;
    } else {
      synchronized(this) {
        if(billingBalanceDao == null) {
          billingBalanceDao = new BillingBalanceDao_Impl(this);
        }
        return billingBalanceDao;
      }
    }
  }

  /**
   * Returns the one BillingEventDao, built lazily under the instance lock.
   */
  @Override
  public BillingEventDao getBillingEventDao() {
    if (billingEventDao != null) {
      return billingEventDao;
    } else {
      synchronized(this) {
        if(billingEventDao == null) {
          billingEventDao = new BillingEventDao_Impl(this);
        }
        return billingEventDao;
      }
    }
  }

  /**
   * Returns the one CreditCardDao, built lazily under the instance lock.
   */
  @Override
  public CreditCardDao getCreditCardDao() {
    if (creditCardDao != null) {
      return creditCardDao;
    } else {
      synchronized(this) {
        if(creditCardDao == null) {
          creditCardDao = new CreditCardDao_Impl(this);
        }
        return creditCardDao;
      }
    }
  }

  /**
   * Returns the one BillingAddressDao, built lazily under the instance lock.
   */
  @Override
  public BillingAddressDao getBillingAddressDao() {
    if (billingAddressDao != null) {
      return billingAddressDao;
    } else {
      synchronized(this) {
        if(billingAddressDao == null) {
          billingAddressDao = new BillingAddressDao_Impl(this);
        }
        return billingAddressDao;
      }
    }
  }

  /**
   * Returns the one CountryDao, built lazily under the instance lock.
   */
  @Override
  public CountryDao getCountryDao() {
    if (countryDao != null) {
      return countryDao;
    } else {
      synchronized(this) {
        if(countryDao == null) {
          countryDao = new CountryDao_Impl(this);
        }
        return countryDao;
      }
    }
  }

  /**
   * Returns the one BookingDetailsDao, built lazily under the instance lock.
   */
  @Override
  public BookingDetailsDao getBookingDetailsDao() {
    if (bookingDetailsDao != null) {
      return bookingDetailsDao;
    } else {
      synchronized(this) {
        if(bookingDetailsDao == null) {
          bookingDetailsDao = new BookingDetailsDao_Impl(this);
        }
        return bookingDetailsDao;
      }
    }
  }

  /**
   * Returns the one StatementDao, built lazily under the instance lock.
   */
  @Override
  public StatementDao getStatementDao() {
    if (statementDao != null) {
      return statementDao;
    } else {
      synchronized(this) {
        if(statementDao == null) {
          statementDao = new StatementDao_Impl(this);
        }
        return statementDao;
      }
    }
  }

  /**
   * Returns the one DocumentDao, built lazily under the instance lock.
   */
  @Override
  public DocumentDao getDocumentDao() {
    if (documentDao != null) {
      return documentDao;
    } else {
      synchronized(this) {
        if(documentDao == null) {
          documentDao = new DocumentDao_Impl(this);
        }
        return documentDao;
      }
    }
  }

  /**
   * Returns the one RequestDao, built lazily under the instance lock.
   */
  @Override
  public RequestDao getRequestDao() {
    if (requestDao != null) {
      return requestDao;
    } else {
      synchronized(this) {
        if(requestDao == null) {
          requestDao = new RequestDao_Impl(this);
        }
        return requestDao;
      }
    }
  }

  /**
   * Returns the one RequestTypeDao, built lazily under the instance lock.
   */
  @Override
  public RequestTypeDao getRequestTypeDao() {
    if (requestTypeDao != null) {
      return requestTypeDao;
    } else {
      synchronized(this) {
        if(requestTypeDao == null) {
          requestTypeDao = new RequestTypeDao_Impl(this);
        }
        return requestTypeDao;
      }
    }
  }

  /**
   * Returns the one RequestSubTypeDao, built lazily under the instance lock.
   */
  @Override
  public RequestSubTypeDao getRequestSubTypeDao() {
    if (requestSubTypeDao != null) {
      return requestSubTypeDao;
    } else {
      synchronized(this) {
        if(requestSubTypeDao == null) {
          requestSubTypeDao = new RequestSubTypeDao_Impl(this);
        }
        return requestSubTypeDao;
      }
    }
  }

  /**
   * Returns the one RequestLocationDao, built lazily under the instance lock.
   */
  @Override
  public RequestLocationDao getRequestLocationDao() {
    if (requestLocationDao != null) {
      return requestLocationDao;
    } else {
      synchronized(this) {
        if(requestLocationDao == null) {
          requestLocationDao = new RequestLocationDao_Impl(this);
        }
        return requestLocationDao;
      }
    }
  }

  /**
   * Returns the one RequestCommentDao, built lazily under the instance lock.
   */
  @Override
  public RequestCommentDao getRequestCommentDao() {
    if (requestCommentDao != null) {
      return requestCommentDao;
    } else {
      synchronized(this) {
        if(requestCommentDao == null) {
          requestCommentDao = new RequestCommentDao_Impl(this);
        }
        return requestCommentDao;
      }
    }
  }

  /**
   * Returns the one RequestAttachmentDao, built lazily under the instance lock.
   */
  @Override
  public RequestAttachmentDao getRequestAttachmentDao() {
    if (requestAttachmentDao != null) {
      return requestAttachmentDao;
    } else {
      synchronized(this) {
        if(requestAttachmentDao == null) {
          requestAttachmentDao = new RequestAttachmentDao_Impl(this);
        }
        return requestAttachmentDao;
      }
    }
  }

  /**
   * Returns the one PostDao, built lazily under the instance lock.
   */
  @Override
  public PostDao getPostDao() {
    if (postDao != null) {
      return postDao;
    } else {
      synchronized(this) {
        if(postDao == null) {
          postDao = new PostDao_Impl(this);
        }
        return postDao;
      }
    }
  }

  /**
   * Returns the one PostAttachmentDao, built lazily under the instance lock.
   */
  @Override
  public PostAttachmentDao getPostAttachmentDao() {
    if (postAttachmentDao != null) {
      return postAttachmentDao;
    } else {
      synchronized(this) {
        if(postAttachmentDao == null) {
          postAttachmentDao = new PostAttachmentDao_Impl(this);
        }
        return postAttachmentDao;
      }
    }
  }

  /**
   * Returns the one PostCommentDao, built lazily under the instance lock.
   */
  @Override
  public PostCommentDao getPostCommentDao() {
    if (postCommentDao != null) {
      return postCommentDao;
    } else {
      synchronized(this) {
        if(postCommentDao == null) {
          postCommentDao = new PostCommentDao_Impl(this);
        }
        return postCommentDao;
      }
    }
  }

  /**
   * Returns the one BasicUnitDetailsDao, built lazily under the instance lock.
   */
  @Override
  public BasicUnitDetailsDao getBasicUnitDetailsDao() {
    if (basicUnitDetailsDao != null) {
      return basicUnitDetailsDao;
    } else {
      synchronized(this) {
        if(basicUnitDetailsDao == null) {
          basicUnitDetailsDao = new BasicUnitDetailsDao_Impl(this);
        }
        return basicUnitDetailsDao;
      }
    }
  }

  /**
   * Returns the one ChargeDao, built lazily under the instance lock.
   */
  @Override
  public ChargeDao getChargeDao() {
    if (chargeDao != null) {
      return chargeDao;
    } else {
      synchronized(this) {
        if(chargeDao == null) {
          chargeDao = new ChargeDao_Impl(this);
        }
        return chargeDao;
      }
    }
  }

  /**
   * Returns the one UserProfileDao, built lazily under the instance lock.
   */
  @Override
  public UserProfileDao getUserProfileDao() {
    if (userProfileDao != null) {
      return userProfileDao;
    } else {
      synchronized(this) {
        if(userProfileDao == null) {
          userProfileDao = new UserProfileDao_Impl(this);
        }
        return userProfileDao;
      }
    }
  }

  /**
   * Returns the one SupportRequestDao, built lazily under the instance lock.
   */
  @Override
  public SupportRequestDao getSupportRequestDao() {
    if (supportRequestDao != null) {
      return supportRequestDao;
    } else {
      synchronized(this) {
        if(supportRequestDao == null) {
          supportRequestDao = new SupportRequestDao_Impl(this);
        }
        return supportRequestDao;
      }
    }
  }

  /**
   * Returns the one ManagerDetailsDao, built lazily under the instance lock, like every getter
   * above.
   */
  @Override
  public ManagerDetailsDao getManagerDetailsDao() {
    if (managerDetailsDao != null) {
      return managerDetailsDao;
    } else {
      synchronized(this) {
        if(managerDetailsDao == null) {
          managerDetailsDao = new ManagerDetailsDao_Impl(this);
        }
        return managerDetailsDao;
      }
    }
  }
}
