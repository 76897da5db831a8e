/*
 * Builds each repository together with its dependencies. The class has no fields, so every call
 * constructs new objects. Most repositories are *RoomImpl classes: they take the database from
 * CommunityDatabase.getInstance, one or more of its DAOs, and a service from ServiceFactory, built
 * either with the shared GsonFactory Gson or without it. Another group reads a content provider
 * through a BenderContentResolver around the context's ContentResolver, addressed by a literal
 * content URI or a Schema constant. Some repositories also get helpers for downloads, bitmap
 * multiparts or files from URIs.
 */
package com.pelnorio.android.mycommunity.data.repository;

import android.content.Context;
import android.net.Uri;

import bg.dalexiev.bender.content.BenderContentResolver;

import com.pelnorio.android.mycommunity.core.download.service.DownloadService;
import com.pelnorio.android.mycommunity.core.download.useCase.FileFactory;
import com.pelnorio.android.mycommunity.core.retrofit.ServiceFactory;
import com.pelnorio.android.mycommunity.core.upload.util.BitmapMultipartCreator;
import com.pelnorio.android.mycommunity.core.upload.util.FileFromUriCreator;
import com.pelnorio.android.mycommunity.data.CommunityDatabase;
import com.pelnorio.android.mycommunity.data.Schema;
import com.pelnorio.android.mycommunity.data.gson.GsonFactory;
import com.pelnorio.android.mycommunity.data.service.BasicUnitDetailsService;
import com.pelnorio.android.mycommunity.data.service.BillingAddressService;
import com.pelnorio.android.mycommunity.data.service.BillingBalanceService;
import com.pelnorio.android.mycommunity.data.service.BillingEventService;
import com.pelnorio.android.mycommunity.data.service.ChargeService;
import com.pelnorio.android.mycommunity.data.service.CountryService;
import com.pelnorio.android.mycommunity.data.service.CreditCardService;
import com.pelnorio.android.mycommunity.data.service.DashboardService;
import com.pelnorio.android.mycommunity.data.service.DocumentService;
import com.pelnorio.android.mycommunity.data.service.InsuranceClaimCommentService;
import com.pelnorio.android.mycommunity.data.service.InsuranceClaimDocumentService;
import com.pelnorio.android.mycommunity.data.service.InsuranceClaimService;
import com.pelnorio.android.mycommunity.data.service.InsuranceService;
import com.pelnorio.android.mycommunity.data.service.MeetingService;
import com.pelnorio.android.mycommunity.data.service.PostAttachmentService;
import com.pelnorio.android.mycommunity.data.service.PostCommentService;
import com.pelnorio.android.mycommunity.data.service.PostService;
import com.pelnorio.android.mycommunity.data.service.RequestAttachmentService;
import com.pelnorio.android.mycommunity.data.service.RequestCommentService;
import com.pelnorio.android.mycommunity.data.service.RequestLocationService;
import com.pelnorio.android.mycommunity.data.service.RequestService;
import com.pelnorio.android.mycommunity.data.service.RequestTypeService;
import com.pelnorio.android.mycommunity.data.service.StatementService;
import com.pelnorio.android.mycommunity.data.service.UserProfileService;
import com.pelnorio.android.mycommunity.data.service.ZnadooService;
import com.pelnorio.android.mycommunity.managerDetails.service.ManagerDetailsService;
import com.pelnorio.android.mycommunity.supportRequests.service.SupportRequestService;

/**
 * Every method is static. Repositories from separate calls share nothing created here, only
 * whatever CommunityDatabase.getInstance returns.
 */
public final class RepositoryFactory {

    /**
     * Gets the post DAO and the post attachment DAO from one database, plus a PostService built
     * with the shared Gson.
     */
    public static PostRepository createPostRepository(Context context) {
        // The database is passed to the constructor along with DAOs taken from it, so both refer
        // to the same database.
        CommunityDatabase database = CommunityDatabase.getInstance(context);
        return new PostRepositoryRoomImpl(
                database,
                database.getPostDao(),
                ServiceFactory.createTokenServiceWithGson(context, PostService.class, GsonFactory.getGson()),
                database.getPostAttachmentDao()
        );
    }

    /**
     * The comment repository also receives the post DAO, the same DAO that createPostRepository
     * wires in.
     */
    public static PostCommentRepository createPostCommentRepository(Context context) {
        CommunityDatabase database = CommunityDatabase.getInstance(context);
        return new PostCommentRepositoryRoomImpl(
                database,
                database.getPostCommentDao(),
                ServiceFactory.createTokenServiceWithGson(context, PostCommentService.class, GsonFactory.getGson()),
                database.getPostDao()
        );
    }

    /**
     * Upload helpers (bitmap multipart creator, file-from-URI creator) come before the
     * DownloadService here. Match the constructor's parameter order when changing this call.
     */
    public static PostAttachmentRepository createPostAttachmentRepository(Context context) {
        CommunityDatabase database = CommunityDatabase.getInstance(context);
        return new PostAttachmentRepositoryRoomImpl(
                database,
                database.getPostAttachmentDao(),
                ServiceFactory.createTokenServiceWithGson(context, PostAttachmentService.class, GsonFactory.getGson()),
                database.getPostDao(),
                new BitmapMultipartCreator(),
                FileFromUriCreator.create(context),
                new DownloadService(context, FileFactory.create()));
    }

    /**
     * Unlike the post repositories, the request services are built with createTokenService and no
     * Gson argument.
     */
    public static RequestRepository createRequestRepository(Context context) {
        CommunityDatabase database = CommunityDatabase.getInstance(context);
        return new RequestRepositoryRoomImpl(
                database,
                database.getRequestDao(),
                ServiceFactory.createTokenService(context, RequestService.class),
                database.getRequestAttachmentDao()
        );
    }

    /**
     * Takes only the comment DAO and its service, with no DAO from another table.
     */
    public static RequestCommentRepository createRequestCommentRepository(Context context) {
        CommunityDatabase database = CommunityDatabase.getInstance(context);
        return new RequestCommentRepositoryRoomImpl(
                database,
                database.getRequestCommentDao(),
                ServiceFactory.createTokenService(context, RequestCommentService.class)
        );
    }

    /**
     * The subtype DAO is passed alongside the type DAO, so one repository handles both tables.
     */
    public static RequestTypeRepository createRequestTypeRepository(Context context) {
        CommunityDatabase database = CommunityDatabase.getInstance(context);
        return new RequestTypeRepositoryRoomImpl(
                database,
                database.getRequestTypeDao(),
                ServiceFactory.createTokenService(context, RequestTypeService.class),
                database.getRequestSubTypeDao()
        );
    }

    /**
     * Same three-part wiring as request comments: database, one DAO and a service.
     */
    public static RequestLocationRepository createRequestLocationRepository(Context context) {
        CommunityDatabase database = CommunityDatabase.getInstance(context);
        return new RequestLocationRepositoryRoomImpl(
                database,
                database.getRequestLocationDao(),
                ServiceFactory.createTokenService(context, RequestLocationService.class)
        );
    }

    /**
     * Each call builds its own DownloadService with a new FileFactory; nothing is shared with
     * other repositories.
     */
    public static DocumentRepository createDocumentRepository(Context context) {
        CommunityDatabase database = CommunityDatabase.getInstance(context);
        return new DocumentRepositoryRoomImpl(
                database,
                database.getDocumentDao(),
                ServiceFactory.createTokenService(context, DocumentService.class),
                new DownloadService(context, FileFactory.create())
        );
    }

    /**
     * Wired the same way as documents: database, DAO, service and a new DownloadService.
     */
    public static MeetingRepository createMeetingRepository(Context context) {
        CommunityDatabase database = CommunityDatabase.getInstance(context);
        return new MeetingRepositoryRoomImpl(
                database,
                database.getMeetingDao(),
                ServiceFactory.createTokenService(context, MeetingService.class),
                new DownloadService(context, FileFactory.create())
        );
    }

    /**
     * Builds the charge service with the shared Gson and adds a DownloadService.
     */
    public static PropertyChargesRepository createPropertyChargesRepository(Context context) {
        CommunityDatabase database = CommunityDatabase.getInstance(context);
        return new PropertyChargesRepositoryRoomImpl(
                database,
                database.getChargeDao(),
                ServiceFactory.createTokenServiceWithGson(context, ChargeService.class, GsonFactory.getGson()),
                new DownloadService(context, FileFactory.create())
        );
    }

    /**
     * Takes no download helper; only the database, its DAO and a Gson-built service.
     */
    public static BasicUnitDetailsRepository createBasicUnitDetailsRepository(Context context) {
        CommunityDatabase database = CommunityDatabase.getInstance(context);
        return new BasicUnitDetailsRepositoryRoomImpl(
                database,
                database.getBasicUnitDetailsDao(),
                ServiceFactory.createTokenServiceWithGson(context, BasicUnitDetailsService.class,
                        GsonFactory.getGson()));
    }

    /**
     * Needs no database or service. The properties path of this literal URI names the table that
     * every PropertyRepositoryImpl command targets.
     */
    public static PropertyRepository createPropertyRepository(Context context) {
        return new PropertyRepositoryImpl(createContentResolver(context),
                Uri.parse("content://com.pelnorio.MyCommunity.PearlIsland.provider/properties"));
    }

    /**
     * The argument order here is DownloadService first and then FileFromUriCreator, the reverse of
     * createPostAttachmentRepository. Keep it aligned with this constructor.
     */
    public static RequestAttachmentRepository createRequestAttachmentRepository(Context context) {
        CommunityDatabase database = CommunityDatabase.getInstance(context);
        return new RequestAttachmentRepositoryRoomImpl(
                database,
                database.getRequestAttachmentDao(),
                ServiceFactory.createTokenService(context, RequestAttachmentService.class),
                database.getRequestDao(),
                new BitmapMultipartCreator(),
                new DownloadService(context, FileFactory.create()),
                FileFromUriCreator.create(context)
        );
    }

    /**
     * The profile service is built with the shared Gson.
     */
    public static UserProfileRepository createUserProfileRepository(Context context) {
        CommunityDatabase database = CommunityDatabase.getInstance(context);
        return new UserProfileRepositoryRoomImpl(
                database,
                database.getUserProfileDao(),
                ServiceFactory.createTokenServiceWithGson(context, UserProfileService.class,
                        GsonFactory.getGson())
        );
    }

    /**
     * Takes two provider URIs. The second is the same store_service_pack URI that
     * createServiceDetailsRepository uses, so both repositories read that table.
     */
    public static ServiceCategoryRepository createServiceCategoryRepository(Context context) {
        return new ServiceCategoryRepositoryImpl(
                createContentResolver(context),
                Uri.parse("content://com.pelnorio.MyCommunity.PearlIsland.provider/buy_a_service"),
                Uri.parse("content://com.pelnorio.MyCommunity.PearlIsland.provider/store_service_pack")
        );
    }

    /**
     * From here on, content-provider repositories take their URIs from Schema constants instead of
     * literals.
     */
    public static FinancialInfoRepository createFinancialInfoRepository(Context context) {
        return new FinancialInfoRepositoryImpl(createContentResolver(context), Schema.FinancialInfo.financialInfoUri);
    }

    /**
     * A details URI comes first and a chart URI second; keep that order for this constructor.
     */
    public static AnnualBudgetDetailsRepository createAnnualBudgetDetailsRepository(Context context) {
        return new AnnualBudgetDetailsRepositoryImpl(
                createContentResolver(context),
                Schema.AnnualBudgetDetails.annualBudgetDetailsUri,
                Schema.AnnualBudgetChart.annualBudgetChartUri
        );
    }

    /**
     * Same details-then-chart URI pairing as annual budget details.
     */
    public static CashCollectionRepository createCashCollectionRepository(Context context) {
        return new CashCollectionsRepositoryImpl(
                createContentResolver(context),
                Schema.CashCollections.cashCollectionsUri,
                Schema.CashCollectionsChart.cashCollectionsChartUri
        );
    }

    /**
     * Details URI first, chart URI second, as in the repositories above.
     */
    public static AccountsPayableDetailRepository createAccountsPayableDetailRepository(Context context) {
        return new AccountsPayableDetailRepositoryImpl(
                createContentResolver(context),
                Schema.AccountsPayableDetails.accountsPayableDetailsUri,
                Schema.AccountsPayableChart.accountsPayableChartUri
        );
    }

    /**
     * Single-URI repositories like this one get their own wrapper from createContentResolver.
     */
    public static BalanceSheetRepository createBalanceSheetRepository(Context context) {
        return new BalanceSheetRepositoryImpl(createContentResolver(context), Schema.BalanceSheets.balanceSheetsUri);
    }

    public static GeneralLedgerDetailRepository createGeneralLedgerDetailRepository(Context context) {
        return new GeneralLedgerDetailsRepositoryImpl(createContentResolver(context), Schema.GeneralLedgerDetails.generalLedgerDetailsUri);
    }

    /**
     * Details URI first, chart URI second.
     */
    public static IncomeExpenditureDetailRepository createIncomeExpenditureDetailRepository(Context context) {
        return new IncomeExpenditureDetailRepositoryImpl(
                createContentResolver(context),
                Schema.IncomeExpenditureDetails.incomeExpenditureDetailsUri,
                Schema.IncomeVsExpenditureChart.incomeVsExpenditureChartUri
        );
    }

    /**
     * Uses a literal URI that it shares with the second URI of createServiceCategoryRepository.
     */
    public static ServiceDetailsRepository createServiceDetailsRepository(Context context) {
        return new ServiceDetailsRepositoryImpl(createContentResolver(context),
                Uri.parse("content://com.pelnorio.MyCommunity.PearlIsland.provider/store_service_pack"));
    }

    /**
     * Each of the invoice repositories below gets one Schema URI and a new resolver wrapper.
     */
    public static InvoiceRepository createInvoiceRepository(Context context) {
        return new InvoiceRepositoryImpl(createContentResolver(context), Schema.Invoices.invoicesUri);
    }

    public static InvoiceAccountRepository createInvoiceAccountRepository(Context context) {
        return new InvoiceAccountRepositoryImpl(createContentResolver(context), Schema.InvoiceAccounts.invoiceAccountsUri);
    }

    public static InvoiceCommentsRepository createInvoiceCommentsRepository(Context context) {
        return new InvoiceCommentsRepositoryImpl(createContentResolver(context), Schema.InvoiceComments.invoiceCommentsUri);
    }

    public static InvoiceDocumentsRepository createInvoiceDocumentsRepository(Context context) {
        return new InvoiceDocumentsRepositoryImpl(createContentResolver(context), Schema.InvoiceDocuments.invoiceDocumentsUri);
    }

    /**
     * Same single-URI wiring as the invoice repositories.
     */
    public static MonthlyBalanceRepository createMonthlyBalanceRepository(Context context) {
        return new MonthlyBalanceRepositoryImpl(createContentResolver(context), Schema.MonthlyBalances.monthlyBalancesUri);
    }

    public static MonthlyCollectionDetailsRepository createMonthlyCollectionDetailsRepository(Context context) {
        return new MonthlyCollectionDetailsRepositoryImpl(createContentResolver(context), Schema.MonthlyCollectionDetails.monthlyCollectionDetailsUri);
    }

    public static UnitCollectionRepository createUnitCollectionRepository(Context context) {
        return new UnitCollectionRepositoryImpl(createContentResolver(context), Schema.UnitCollections.unitCollectionsUri);
    }

    /**
     * Here both DAOs come before the service, unlike most Room repositories where the service
     * follows a single DAO.
     */
    public static InsuranceRepository createInsuranceRepository(Context context) {
        CommunityDatabase database = CommunityDatabase.getInstance(context);
        return new InsuranceRepositoryRoomImpl(
                database,
                database.getInsuranceDao(),
                database.getInsuredItemDao(),
                ServiceFactory.createTokenService(context, InsuranceService.class)
        );
    }

    /**
     * Also receives the claim comment DAO and the claim document DAO, the same DAOs that the
     * comment and document repositories below are built on.
     */
    public static InsuranceClaimRepository createInsuranceClaimRepository(Context context) {
        CommunityDatabase database = CommunityDatabase.getInstance(context);
        return new InsuranceClaimRepositoryRoomImpl(
                database,
                database.getInsuranceClaimDao(),
                ServiceFactory.createTokenServiceWithGson(context, InsuranceClaimService.class,
                        GsonFactory.getGson()),
                database.getInsuranceClaimCommentDao(),
                database.getInsuranceClaimDocumentDao(),
                new DownloadService(context, FileFactory.create())
        );
    }

    /**
     * Receives the claim DAO as well, so it reaches the same claims table as
     * createInsuranceClaimRepository.
     */
    public static InsuranceClaimCommentRepository createInsuranceClaimCommentRepository(Context context) {
        CommunityDatabase database = CommunityDatabase.getInstance(context);
        return new InsuranceClaimCommentRepositoryRoomImpl(
                database,
                database.getInsuranceClaimCommentDao(),
                ServiceFactory.createTokenServiceWithGson(context, InsuranceClaimCommentService.class,
                        GsonFactory.getGson()),
                database.getInsuranceClaimDao()
        );
    }

    /**
     * The argument order is service, DownloadService, claim DAO and then the multipart creator.
     * Match this constructor, not the attachment repositories.
     */
    public static InsuranceClaimDocumentRepository createInsuranceClaimDocumentRepository(Context context) {
        CommunityDatabase database = CommunityDatabase.getInstance(context);
        return new InsuranceClaimDocumentRepositoryRoomImpl(
                database,
                database.getInsuranceClaimDocumentDao(),
                ServiceFactory.createTokenServiceWithGson(context, InsuranceClaimDocumentService.class,
                        GsonFactory.getGson()),
                new DownloadService(context, FileFactory.create()),
                database.getInsuranceClaimDao(),
                new BitmapMultipartCreator()
        );
    }

    /**
     * Uses the same InsuranceClaimService interface as createInsuranceClaimRepository, but without
     * the shared Gson and with no database.
     */
    public static InsuranceClaimUnitRepository createInsuranceClaimUnitRepository(Context context) {
        return new InsuranceClaimUnitRepositoryImpl(ServiceFactory.createTokenService(context, InsuranceClaimService.class));
    }

    /**
     * The billing, card, country, address and statement repositories below all use the database,
     * one DAO and a Gson-built service.
     */
    public static BillingBalanceRepository createBillingBalanceRepository(Context context) {
        CommunityDatabase database = CommunityDatabase.getInstance(context);
        return new BillingBalanceRepositoryRoomImpl(
                database,
                database.getBillingBalanceDao(),
                ServiceFactory.createTokenServiceWithGson(context, BillingBalanceService.class, GsonFactory.getGson())
                );
    }

    public static BillingEventRepository createBillingEventRepository(Context context) {
        CommunityDatabase database = CommunityDatabase.getInstance(context);
        return new BillingEventRepositoryRoomImpl(
                database,
                database.getBillingEventDao(),
                ServiceFactory.createTokenServiceWithGson(context, BillingEventService.class, GsonFactory.getGson())
        );
    }

    public static CreditCardRepository createCreditCardRepository(Context context) {
        CommunityDatabase database = CommunityDatabase.getInstance(context);
        return new CreditCardRepositoryRoomImpl(
                database,
                database.getCreditCardDao(),
                ServiceFactory.createTokenServiceWithGson(context, CreditCardService.class, GsonFactory.getGson())
        );
    }

    public static CountryRepository createCountryRepository(Context context) {
        CommunityDatabase database = CommunityDatabase.getInstance(context);
        return new CountryRepositoryRoomImpl(
                database,
                database.getCountryDao(),
                ServiceFactory.createTokenServiceWithGson(context, CountryService.class, GsonFactory.getGson())
        );
    }

    /**
     * The booking details DAO is paired with this service.
     */
    public static ZnadooRepository createZnadooRepository(Context context) {
        CommunityDatabase database = CommunityDatabase.getInstance(context);
        return new ZnadooRepositoryRoomImpl(
                database,
                database.getBookingDetailsDao(),
                ServiceFactory.createTokenServiceWithGson(context, ZnadooService.class, GsonFactory.getGson()));
    }

    public static BillingAddressRepository createBillingAddressRepository(Context context) {
        CommunityDatabase database = CommunityDatabase.getInstance(context);
        return new BillingAddressRepositoryRoomImpl(
                database,
                database.getBillingAddressDao(),
                ServiceFactory.createTokenServiceWithGson(context, BillingAddressService.class, GsonFactory.getGson())
        );
    }

    public static StatementRepository createStatementRepository(Context context) {
        CommunityDatabase database = CommunityDatabase.getInstance(context);
        return new StatementRepositoryRoomImpl(
                database,
                database.getStatementDao(),
                ServiceFactory.createTokenServiceWithGson(context, StatementService.class, GsonFactory.getGson())
        );
    }

    /**
     * Reuses the basic unit details, post and post attachment DAOs that the unit details and post
     * repositories use, so the dashboard works on the same tables.
     */
    public static DashboardRepository createDashboardRepository(Context context) {
        CommunityDatabase database = CommunityDatabase.getInstance(context);
        return new DashboardRepositoryRoomImpl(
                database,
                database.getBasicUnitDetailsDao(),
                database.getPostDao(),
                ServiceFactory.createTokenServiceWithGson(context, DashboardService.class,
                        GsonFactory.getGson()),
                database.getPostAttachmentDao()
        );
    }

    /**
     * The support request service is built with the shared Gson.
     */
    public static SupportRequestRepository createSupportRequestRepository(Context context) {
        CommunityDatabase database = CommunityDatabase.getInstance(context);
        return new SupportRequestRepositoryRoomImpl(
                database,
                database.getSupportRequestDao(),
                ServiceFactory.createTokenServiceWithGson(context, SupportRequestService.class,
                        GsonFactory.getGson())
        );
    }

    /**
     * Each call wraps the context's ContentResolver in a new BenderContentResolver, so every
     * content-provider repository gets its own wrapper.
     */
    private static BenderContentResolver createContentResolver(Context context) {
        return new BenderContentResolver(context.getContentResolver());
    }

    /**
     * The manager details service is built without the shared Gson.
     */
    public static ManagerDetailsRepository createManagerDetailsRepository(Context context) {
        CommunityDatabase database = CommunityDatabase.getInstance(context);
        return new ManagerDetailRepositoryRoomImpl(
                database,
                database.getManagerDetailsDao(),
                ServiceFactory.createTokenService(context, ManagerDetailsService.class)
        );
    }
}
