package com.pelnorio.android.mycommunity.core.retrofit;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * The error every service built by {@link ServiceFactory} reports, with the kind of failure and,
 * for HTTP errors, the response whose body can be read with {@link #getErrorBodyAs(Class)}.
 */
public class RetrofitException extends RuntimeException {

    /**
     * What went wrong.
     */
    public enum Kind {
        /**
         * The server answered with a non-2xx status.
         */
        HTTP,
        /**
         * An IOException happened while talking to the server.
         */
        NETWORK,
        /**
         * A permission the request needs has not been granted.
         */
        MISSING_PERMISSION,
        /**
         * Any other error.
         */
        UNEXPECTED
    }

    /**
     * Set only for HTTP errors and null for every other kind, so getErrorBodyAs returns null for
     * those.
     */
    private final Response<?> response;
    private final Kind kind;
    /**
     * Kept so the error body is read with the same converter, and therefore the same Gson, as the
     * service's responses.
     */
    private final Retrofit retrofit;

    private RetrofitException(String message, Response<?> response, Kind kind, Throwable cause, Retrofit retrofit) {
        super(message, cause);
        this.response = response;
        this.kind = kind;
        this.retrofit = retrofit;
    }

    /**
     * Wraps any error of a service call into a RetrofitException of the matching kind; a
     * RetrofitException is returned as it is.
     */
    static RetrofitException from(Throwable throwable, Retrofit retrofit) {
        // Errors that are already mapped pass through unchanged, so mapping twice never nests
        // them.
        if (throwable instanceof RetrofitException) {
            return (RetrofitException) throwable;
        }
        if (throwable instanceof HttpException) {
            final Response<?> response = ((HttpException) throwable).response();
            // The message is the status code and reason phrase, e.g. "404 Not Found".
            return new RetrofitException(response.code() + " " + response.message(), response, Kind.HTTP, throwable, retrofit);
        }
        // Must stay before the IOException check: MissingPermissionException is an IOException and
        // would otherwise be reported as NETWORK.
        if (throwable instanceof MissingPermissionException) {
            return new RetrofitException(throwable.getMessage(), null, Kind.MISSING_PERMISSION, throwable, retrofit);
        }
        if (throwable instanceof IOException) {
            return new RetrofitException(throwable.getMessage(), null, Kind.NETWORK, throwable, retrofit);
        }
        return new RetrofitException(throwable.getMessage(), null, Kind.UNEXPECTED, throwable, retrofit);
    }

    public Kind getKind() {
        return kind;
    }

    /**
     * Parses the error body of an HTTP error with the service's converter.
     *
     * @return the body as the given type, or null when there is no body or it can't be read as
     * that type.
     */
    public <T> T getErrorBodyAs(Class<T> type) {
        if (response == null || response.errorBody() == null) {
            return null;
        }
        final Converter<ResponseBody, T> converter = retrofit.responseBodyConverter(type, new Annotation[0]);
        try {
            return converter.convert(response.errorBody());
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
