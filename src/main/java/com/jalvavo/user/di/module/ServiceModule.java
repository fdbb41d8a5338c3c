/*
 * Dagger module that holds the Service instance passed to its constructor.
 */
package com.jalvavo.user.di.module;

import android.app.Service;

@SuppressWarnings("unused")
@dagger.Module
public class ServiceModule {

    /**
     * Assigned once at construction and never reassigned.
     */
    private final Service mService;

    public ServiceModule(Service service) {
        mService = service;
    }

}
