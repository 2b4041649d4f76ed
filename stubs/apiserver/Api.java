// Stand-in for the app's backend API server (see ApiServer): the base of the endpoint groups, one
// per controller family; handle answers one request by its path.
package apiserver;

import java.io.IOException;

abstract class Api {

    final Store store;
    final Views views;
    final Happiness happiness;

    Api(Store store, Views views, Happiness happiness) {
        this.store = store;
        this.views = views;
        this.happiness = happiness;
    }

    /**
     * The Result of the request: a map or list, or null for an endpoint that answers no data.
     */
    abstract Object handle(Call call) throws ApiException, IOException;

    static ApiException unknown(Call call) {
        return new ApiException(ApiException.NOT_FOUND, "未知接口 " + call.path);
    }
}
