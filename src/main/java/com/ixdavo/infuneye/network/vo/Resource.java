/*
 * Pairs a value with a status and a message. The static builders decide which parts are set:
 * loading and success leave the message null, while error and blocked carry one. equals and
 * hashCode compare all three parts, so two instances with the same status, data and message count
 * as equal.
 */
package com.ixdavo.infuneye.network.vo;

import com.ixdavo.infuneye.network.ObjectsUtil;

/**
 * A value with its loading state: loading, success, error, or blocked (the server refused the
 * token).
 */
public class Resource<T> {
    public enum Status {
        LOADING, SUCCESS, ERROR, BLOCKED
    }

    public final Status status;
    public final T data;
    public final String message;

    public Resource(Status status, T data, String message) {
        this.status = status;
        this.data = data;
        this.message = message;
    }

    public static <T> Resource<T> loading(T data) {
        return new Resource<>(Status.LOADING, data, null);
    }

    public static <T> Resource<T> success(T data) {
        return new Resource<>(Status.SUCCESS, data, null);
    }

    public static <T> Resource<T> error(String msg, T data) {
        return new Resource<>(Status.ERROR, data, msg);
    }

    public static <T> Resource<T> blocked(String msg, T data) {
        return new Resource<>(Status.BLOCKED, data, msg);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Resource)) {
            return false;
        }
        Resource<?> other = (Resource<?>) o;
        // How null data or messages compare here depends on ObjectsUtil.equals.
        return status == other.status && ObjectsUtil.equals(data, other.data) && ObjectsUtil.equals(message, other.message);
    }

    @Override
    public int hashCode() {
        // status must not be null here, since its hashCode is called directly. The public
        // constructor does not prevent a null status.
        int result = status.hashCode();
        result = 31 * result + (data != null ? data.hashCode() : 0);
        // A null data or message adds 0. With status hash h and both null, the result is 31 * (31
        // * h) = 961 * h.
        return 31 * result + (message != null ? message.hashCode() : 0);
    }
}
