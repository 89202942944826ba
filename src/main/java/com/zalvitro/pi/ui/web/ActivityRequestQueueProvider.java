/*
 * Supplies the RequestQueue built in an ActivityMostBase constructor, returning that same queue on
 * every get call.
 */
package com.zalvitro.pi.ui.web;

import unnamed.Provider;
import unnamed.RequestQueue;

class ActivityRequestQueueProvider implements Provider<RequestQueue> {

    final ActivityMostBase activity;

    ActivityRequestQueueProvider(ActivityMostBase activity) {
        this.activity = activity;
    }


    @Override
    public RequestQueue get() {
        return this.activity.requestQueue;
    }

}
