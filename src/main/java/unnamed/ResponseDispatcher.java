/*
 * Runnable that delivers an okhttp Response to the owning callback's RequestTask, passing the
 * task's requestInfo and handler to handleResponse on whichever thread runs it.
 */
package unnamed;

import okhttp3.Response;

class ResponseDispatcher implements Runnable {

    final ResponseCallback2 owner;
    final Response response;


    ResponseDispatcher(ResponseCallback2 owner, Response response) {
        this.owner = owner;
        this.response = response;
    }


    @Override
    public void run() {
		RequestTask task = owner.request;
		task.handleResponse(task.requestInfo, response, owner.request.handler);
    }
}
