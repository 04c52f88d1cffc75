package app.scheduling;

import io.reactivex.Scheduler;

/**
 * Declares no members; all behaviour comes from io.reactivex.Scheduler.
 */
public final class MainThreadScheduler extends Scheduler
{
}
