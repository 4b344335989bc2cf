/* Stand-in for OkGo's StringCallback (com.lzy.okgo.callback), which no registry serves: delivers
 * the reply body as a String. Written from this app's calls only. */
package com.lzy.okgo.callback;

import okhttp3.Response;

public abstract class StringCallback extends AbsCallback<String> {

    @Override
    public String convertResponse(Response response) throws Exception {
        return response.body().string();
    }
}
