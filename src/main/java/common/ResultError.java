/*
 * An immutable record that keeps a billing failure's ErrorType, message and the service's response
 * code together.
 */
package common;

import enums.ErrorType;

/** A billing error: its kind, the billing service's response code and its message. */
public class ResultError {
    public final ErrorType errorType;
    public final String message;
    public final int responseCode;

    public ResultError(ErrorType errorType, String message, int responseCode) {
        this.errorType = errorType;
        this.message = message;
        this.responseCode = responseCode;
    }
}
