/*
 * Holds session state, a sender built from the transport listener, and two work queues, regular
 * and large, whose enqueue buffers a part and hands a task to the executor only while none is
 * pending.
 */
package app.worker;

import com.evrizo.mobile.android.ui.viewmodels.DeferredActionRunnable;

import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import transport.TransportListener;

public final class ReportWorker
{

	public final ReportSender sender;
	public final WorkQueue regularQueue = new WorkQueue(false);
	public final WorkQueue largeQueue = new WorkQueue(true);
	public final SessionMetadata metadata = new SessionMetadata();
	public final AtomicMarkableReference<String> currentSessionId = new AtomicMarkableReference<>(null, false);
	public final com.google.firebase.crashlytics.internal.concurrency.a_2 executor;
	public String sessionId;

	public ReportWorker(
	    String sessionId,
	    TransportListener transportListener,
	    com.google.firebase.crashlytics.internal.concurrency.a_2 executor)
	{

		this.sessionId = sessionId;
		this.sender = new ReportSender(transportListener);
		this.executor = executor;

	}

	public final class WorkQueue
	{
		public final AtomicMarkableReference<EventBuffer> buffer;
		public final AtomicReference<Runnable> pendingTask = new AtomicReference<>(null);
		public final boolean isLarge;

		public WorkQueue(boolean isLarge)
		{
			this.isLarge = isLarge;
			EventBuffer initialBuffer = new EventBuffer(isLarge ? 8 * 1024 : 1024);
			this.buffer = new AtomicMarkableReference<>(initialBuffer, false);
		}

		public final boolean enqueue(String part, String externalSessionId)
		{
			synchronized (this)
			{
				// The put and the mark update share one lock, so no other enqueue on this queue
				// can interleave; a rejected put returns false and schedules nothing.
				if (!buffer.getReference().put(part, externalSessionId))
					return false;
				buffer.set(buffer.getReference(), true);
			}
			DeferredActionRunnable runnable = new DeferredActionRunnable(this, 16);
			// Submit the task only if no other task is already pending
			do
			{
				// Only a caller whose compareAndSet replaces null submits; if a task is already
				// pending the loop exits with the part still buffered, retrying only if the slot
				// emptied in the meantime.
				if (pendingTask.compareAndSet(null, runnable))
				{
					executor.b.a(runnable);
					return true;
				}
			} while (pendingTask.get() == null);
			return true;
		}
	}

}
