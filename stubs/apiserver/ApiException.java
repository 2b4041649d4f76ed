// Stand-in for the app's backend API server (see ApiServer): a request the server refuses, sent
// back as {"Status":status,"Result":message}.
package apiserver;

final class ApiException extends Exception {

    /** Bad or missing parameter, wrong code. */
    static final int BAD_REQUEST = 400;
    /** The hash parameter does not match the request. */
    static final int BAD_SIGN = 401;
    /** The user may not do this. */
    static final int FORBIDDEN = 403;
    /** No such endpoint or item. */
    static final int NOT_FOUND = 404;
    /** No AUTH header: not logged in. */
    static final int NO_AUTH = 551;
    /** An AUTH token the server does not know: the log-in has ended. */
    static final int BAD_AUTH = 552;
    /** The user has no nickname or gender yet. */
    static final int NO_PROFILE = 553;

    final int status;

    ApiException(int status, String message) {
        super(message);
        this.status = status;
    }
}
