/*
 * Turns a Retrofit outcome into one object that holds a status code and either a body or an error
 * message. The HTTP status decides which of the two is set.
 */
package com.ixdavo.infuneye.network.vo;

import java.io.IOException;

import retrofit2.Response;

/**
 * The HTTP result of a call: its body when the server answered 2xx, else the error message.
 */
public class ApiResponse<T> {
    public final int code;
    public final T body;
    public final String errorMessage;

    public ApiResponse(Throwable error) {
        // A thrown failure gets code 500, so isHttpSuccessful reports false for it.
        code = 500;
        body = null;
        errorMessage = error.getMessage();
    }

    public ApiResponse(Response<T> response) {
        code = response.code();
        if (response.isSuccessful()) {
            body = response.body();
            errorMessage = null;
        } else {
            String message = null;
            if (response.errorBody() != null) {
                try {
                    // string() consumes the error body. A read failure leaves message null and
                    // falls through to the status line's reason.
                    message = response.errorBody().string();
                } catch (IOException ignored) {
                }
            }
            // An empty or blank error body falls back to the reason phrase, for example "Not
            // Found" for a 404.
            if (message == null || message.trim().length() == 0) {
                message = response.message();
            }
            errorMessage = message;
            body = null;
        }
    }

    public boolean isHttpSuccessful() {
        return code >= 200 && code < 300;
    }
}
