/*
 * Immutable snapshot of a load: a status, optional data and an int error message. Loading and
 * error states can carry data too, and equality and hash codes cover all three fields.
 */
package com.pelnorio.android.mycommunity.core.framework;

public final class Resource<T> {

    public enum Status {
        LOADING,
        LOADED,
        ERROR
    }

    public final Status status;
    public final T data;
    /**
     * Set to 0 by the LOADING and LOADED factories; for ERROR it is the value passed to error.
     */
    public final int errorMessage;

    public static <T> Resource<T> loading() {
        return loading(null);
    }

    public static <T> Resource<T> loading(T data) {
        return new Resource<>(Status.LOADING, data, 0);
    }

    public static <T> Resource<T> loaded(T data) {
        return new Resource<>(Status.LOADED, data, 0);
    }

    public static <T> Resource<T> error(int errorMessage) {
        return error(errorMessage, null);
    }

    public static <T> Resource<T> error(int errorMessage, T data) {
        return new Resource<>(Status.ERROR, data, errorMessage);
    }

    /**
     * Public, so callers can pair any status with any data and message without the factory
     * defaults.
     */
    public Resource(Status status, T data, int errorMessage) {
        this.status = status;
        this.data = data;
        this.errorMessage = errorMessage;
    }

    public boolean isLoading() {
        return Status.LOADING == status;
    }

    public boolean isError() {
        return Status.ERROR == status;
    }

    public boolean isLoaded() {
        return Status.LOADED == status;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Resource<?> resource = (Resource<?>) o;

        if (errorMessage != resource.errorMessage) return false;
        if (status != resource.status) return false;
        // Data is compared with equals, so two resources holding equal but distinct data objects
        // are equal.
        return data != null ? data.equals(resource.data) : resource.data == null;

    }

    @Override
    public int hashCode() {
        int result = status.hashCode();
        result = 31 * result + (data != null ? data.hashCode() : 0);
        result = 31 * result + errorMessage;
        return result;
    }

    @Override
    public String toString() {
        return "Resource{" +
                "status=" + status +
                ", data=" + data +
                ", errorMessage=" + errorMessage +
                '}';
    }
}
