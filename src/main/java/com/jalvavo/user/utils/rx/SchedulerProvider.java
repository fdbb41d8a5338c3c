/*
 * Interface that returns the RxJava Scheduler to use for computation, I/O and UI work.
 */
package com.jalvavo.user.utils.rx;

import io.reactivex.Scheduler;

public interface SchedulerProvider {

    Scheduler computation();

    Scheduler io();

    Scheduler ui();
}
