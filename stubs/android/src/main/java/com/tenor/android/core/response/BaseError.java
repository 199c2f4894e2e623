// Stand-in for Tenor's Android core BaseError (com.tenor.android.core, not served by any registry):
// what went wrong with a request.
package com.tenor.android.core.response;

public class BaseError {
    private final String message;

    public BaseError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
