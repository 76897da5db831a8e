/*
 * Builds the one Gson used to read and write Plaza API data the first time it is requested, then
 * hands that same instance to every later caller. The builder wires in PropertyDeserializer,
 * DateTypeAdapter for Calendar and its subclasses, and one deserializer per Plaza response class.
 * It also adds comment and document deserializers for insurance claims that double as instance
 * creators, a polymorphic factory for Post keyed on "type", and StringConverter for String.
 * Because all of these live on the same Gson, a nested context.deserialize in any one of them
 * reaches the others; for example, a comment's "creationDateTime" is handed to DateTypeAdapter.
 */
package com.pelnorio.android.mycommunity.data.gson;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pelnorio.android.mycommunity.core.gson.PolymorphicTypeAdapterFactory;
import com.pelnorio.android.mycommunity.data.entity.Event;
import com.pelnorio.android.mycommunity.data.entity.InsuranceClaimComment;
import com.pelnorio.android.mycommunity.data.entity.InsuranceClaimDocument;
import com.pelnorio.android.mycommunity.data.entity.Message;
import com.pelnorio.android.mycommunity.data.entity.Post;
import com.pelnorio.android.mycommunity.data.entity.Property;
import com.pelnorio.android.mycommunity.data.plazaBeans.BillingAddressResponse;
import com.pelnorio.android.mycommunity.data.plazaBeans.BillingBalanceResponse;
import com.pelnorio.android.mycommunity.data.plazaBeans.BillingEventsResponse;
import com.pelnorio.android.mycommunity.data.plazaBeans.CountriesResponse;
import com.pelnorio.android.mycommunity.data.plazaBeans.CreditCardResponse;
import com.pelnorio.android.mycommunity.data.plazaBeans.FileMetaDataResponse;
import com.pelnorio.android.mycommunity.data.plazaBeans.InsuranceClaimCommentResponse;
import com.pelnorio.android.mycommunity.data.plazaBeans.InsuranceClaimDocumentResponse;
import com.pelnorio.android.mycommunity.data.plazaBeans.InsuranceClaimResponse;
import com.pelnorio.android.mycommunity.data.plazaBeans.InsuranceClaimsResponse;
import com.pelnorio.android.mycommunity.data.plazaBeans.StatementDetailsResponse;
import com.pelnorio.android.mycommunity.data.plazaBeans.StatementsResponse;
import com.pelnorio.android.mycommunity.data.plazaBeans.SupportRequestListResponse;

import java.lang.reflect.Type;
import java.util.Calendar;

public final class GsonFactory {

    private GsonFactory() {
        // Private constructor because this class
        // must not be instantiated
    }

    /**
     * Holds the cached instance. It stays null until the first getGson call finishes building and
     * is never reset afterwards.
     */
    private static Gson gson;

    /**
     * Builds the Plaza API JSON serializer once and caches it.
     *
     * @return A configured JSON serializer for communicating with the Plaza API.
     */
    public static Gson getGson() {
        // The outer null test skips the lock once the instance is built. The inner test, made
        // while holding the class lock, keeps two threads that both saw null from each building a
        // Gson.
        if (gson == null) {
            synchronized (GsonFactory.class) {
                if (gson == null) {
                    // registerTypeHierarchyAdapter is used for Calendar because
                    // Calendar.getInstance returns a subclass such as GregorianCalendar, which an
                    // exact-type registration would not match; the other registerTypeAdapter calls
                    // match only their exact class. The factory further down links Post's "type"
                    // values DISCUSSION, NOTICE and COMMITTEE_DISCUSSION to Message, and EVENT and
                    // PROMOTION to Event.
                    gson = new GsonBuilder()
                        .registerTypeAdapter(Property.class, new PropertyDeserializer())
                        .registerTypeHierarchyAdapter(Calendar.class, new DateTypeAdapter())
                        .registerTypeAdapter(BillingBalanceResponse.class, new BillingBalanceResponseDeserializer())
                        .registerTypeAdapter(BillingEventsResponse.class, new BillingEventsResponseDeserializer())
                        .registerTypeAdapter(CreditCardResponse.class, new CreditCardResponseDeserializer())
                        .registerTypeAdapter(CountriesResponse.class, new CountriesResponseDeserializer())
                        .registerTypeAdapter(BillingAddressResponse.class, new BillingAddressResponseDeserializer())
                        .registerTypeAdapter(SupportRequestListResponse.class, new SupportRequestListResponseDeserializer())
                        .registerTypeAdapter(StatementsResponse.class, new StatementResponseDeserializer())
                        .registerTypeAdapter(StatementDetailsResponse.class, new StatementDetailsResponseDeserializer())
                        .registerTypeAdapter(InsuranceClaimsResponse.class, new InsuranceClaimsResponseDeserializer())
                        .registerTypeAdapter(InsuranceClaimResponse.class, new InsuranceClaimResponseDeserializer())
                        .registerTypeAdapter(InsuranceClaimComment.class, new PlazaCommentDeserializer<InsuranceClaimComment>() {
                            // This anonymous subclass is both a JsonDeserializer and an
                            // InstanceCreator, so the one registration covers reading an
                            // InsuranceClaimComment and creating one. createInstance ignores the
                            // requested type and returns a new empty comment each time.
                            @Override
                            public InsuranceClaimComment createInstance(Type type) {
                                return createComment(type);
                            }

                            public InsuranceClaimComment createComment(Type type) {
                                return new InsuranceClaimComment();
                            }
                        })
                        .registerTypeAdapter(InsuranceClaimDocument.class, new PlazaDocumentDeserializer<InsuranceClaimDocument>() {
                            // The same dual role applies here: each call creates a new, empty
                            // InsuranceClaimDocument no matter which type is requested.
                            @Override
                            public InsuranceClaimDocument createInstance(Type type) {
                                return createDocument(type);
                            }

                            public InsuranceClaimDocument createDocument(Type type) {
                                return new InsuranceClaimDocument();
                            }
                        })
                        .registerTypeAdapter(InsuranceClaimCommentResponse.class, new InsuranceClaimCommentResponseDeserializer())
                        .registerTypeAdapter(InsuranceClaimDocumentResponse.class, new InsuranceClaimDocumentResponseDeserializer())
                        .registerTypeAdapter(FileMetaDataResponse.class, new FileMetaDataResponseDeserializer())
                        .registerTypeAdapterFactory(PolymorphicTypeAdapterFactory
                                .of(Post.class, "type")
                                .registerSubtype(Message.class, "DISCUSSION", "NOTICE", "COMMITTEE_DISCUSSION")
                                .registerSubtype(Event.class, "EVENT", "PROMOTION")
                        )
                        .registerTypeAdapter(String.class, new StringConverter())
                        .create();
                }
            }
        }
        // Every caller receives this same instance, so an adapter registered here takes effect for
        // all Plaza parsing.
        return gson;
    }
}
